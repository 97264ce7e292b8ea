/*
 * Robolectric tests that pin CacheManager's behaviour on emulated external storage: size
 * formatting, photo paths and statuses, the free-space threshold, the cleanup done while listing
 * photos, recursive deletion and the cache-size total. Each test starts with the app folder
 * deleted. The write helper creates files of an exact byte count, so the sizes are predictable.
 */
package com.belneren.signaturecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.belneren.signaturecreator.config.StoragePaths;
import com.belneren.signaturecreator.util.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Before
    public void emptyAppFolder() {
        // Leftover photos from another test would change listing results and counts.
        CacheManager.deleteRecursive(StoragePaths.appFolder);
    }

    @Test
    public void formatSizeUsesBinaryUnits() {
        // Zero and negative sizes both print as 0 Bytes; below 1024, plain bytes are shown with a
        // grouping comma.
        assertEquals("0 Bytes", CacheManager.formatSize(0));
        assertEquals("0 Bytes", CacheManager.formatSize(-1));
        assertEquals("1,023 Bytes", CacheManager.formatSize(1023));
        // 1536 / 1024 = 1.5, so one decimal is kept; an exact 1024 * 1024 drops it to 1 MB, and 2
        // shifted left by 40 prints as 2 TB.
        assertEquals("1.5 KB", CacheManager.formatSize(1536));
        assertEquals("1 MB", CacheManager.formatSize(1024 * 1024));
        assertEquals("2 TB", CacheManager.formatSize(2L << 40));
    }

    @Test
    public void photoPathStatusAndStorageChecks() throws IOException {
        // getPhotoPath appends .png and creates the app folder as a side effect, which the next
        // assertion checks.
        String path = CacheManager.getPhotoPath("name");
        assertEquals(StoragePaths.appFolder + "/name.png", path);
        assertTrue(new File(StoragePaths.appFolder).isDirectory());

        // Read-only storage counts as unavailable, and the status reports the storage problem even
        // for a file that exists.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(CacheManager.isExternalStorageAvailable());
        write(new File(path), 1);
        assertEquals("sd_card_not_available", CacheManager.getPhotoStatus(path));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("photo_available", CacheManager.getPhotoStatus(path));
        assertEquals("photo_not_available", CacheManager.getPhotoStatus(CacheManager.getPhotoPath("missing")));

        String root = Environment.getExternalStorageDirectory().getPath();
        // With the block count fixed at 1000, the space check fails at 511 free and available
        // blocks and passes at 512.
        ShadowStatFs.registerStats(root, 1000, 511, 511);
        assertFalse(CacheManager.hasEnoughSpace());
        ShadowStatFs.registerStats(root, 1000, 512, 512);
        assertTrue(CacheManager.hasEnoughSpace());
    }

    @Test
    public void listSavedPhotosKeepsPngsAndDeletesTheRest() throws IOException {
        write(new File(CacheManager.getPhotoPath("a")), 1);
        write(new File(CacheManager.getPhotoPath("b")), 1);
        write(new File(StoragePaths.appFolder, "c.txt"), 1);
        File folder = new File(StoragePaths.appFolder, "d");
        folder.mkdir();
        write(new File(folder, "e.png"), 1);

        List<String> photos = CacheManager.listSavedPhotos();
        // Sorted first, because the folder listing order is not fixed.
        Collections.sort(photos);
        assertEquals(Arrays.asList("a.png", "b.png"), photos);
        // Only the two PNGs remain: listing deleted both c.txt and folder d, even though d held a
        // PNG.
        assertEquals(2, new File(StoragePaths.appFolder).list().length);
    }

    @Test
    public void deleteRecursiveRemovesNestedFolders() throws IOException {
        File folder = new File(StoragePaths.appFolder, "nested");
        new File(folder, "inner").mkdirs();
        write(new File(folder, "one"), 1);
        write(new File(folder, "two"), 1);
        write(new File(folder, "inner/three"), 1);

        assertTrue(CacheManager.deleteRecursive(folder.getPath()));
        assertFalse(folder.exists());
        // A second call on a path that no longer exists returns false.
        assertFalse(CacheManager.deleteRecursive(folder.getPath()));
    }

    @Test
    public void cacheSizeCountsBothFoldersUntilCleared() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        write(new File(activity.getCacheDir(), "one"), 1024);
        new File(activity.getCacheDir(), "sub").mkdir();
        write(new File(activity.getCacheDir(), "sub/two"), 1024);
        write(new File(activity.getExternalFilesDir(null), "three"), 1024);
        // Three 1024-byte files, one in a cache subfolder and one in external files, sum to 3072
        // bytes, shown as 3 KB; clearCache then empties both places.
        assertEquals("3 KB", CacheManager.getCacheSize(activity));

        CacheManager.clearCache(activity);
        assertEquals("0 Bytes", CacheManager.getCacheSize(activity));
    }

    private static void write(File file, int size) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
