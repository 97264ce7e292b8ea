/*
 * Robolectric tests that launch MainActivity on each screen and lay its window out so the
 * RecyclerView binds rows. They then read row texts, click rows and check the started intents,
 * toasts, files and stored settings. The launch and texts helpers are shared with StartApp. Each
 * test starts with no saved photos and an empty settings table, so onCreate seeds fresh defaults.
 */
package com.belneren.signaturecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.belneren.signaturecreator.activity.MainActivity;
import com.belneren.signaturecreator.config.StoragePaths;
import com.belneren.signaturecreator.database.DatabaseAdapter;
import com.belneren.signaturecreator.util.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity on the given screen and lays its window out, so the list rows are bound. */
    static Activity launch(int screen) {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_SCREEN, screen);
        // setup runs the activity through create, start and resume, so onCreate has already chosen
        // the screen and set the adapter.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        layout(activity);
        return activity;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // A fixed 480 by 800 pixel measure and layout makes the RecyclerView create and bind its
        // rows, so they exist as children to read and click.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** The texts of the TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first with the parent before its children, so a row's title comes before its sub
        // lines.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    private static RecyclerView list(Activity activity) {
        // The RecyclerView is the content frame's only child because MainActivity passes it to
        // setContentView.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(Activity activity, int position) {
        // A child index stands for an adapter position only while the first row is at the top and
        // all rows fit, as they do in these short lists.
        return list(activity).getChildAt(position);
    }

    private static int startedScreen(Activity activity) {
        // Takes the intent off the shadow's queue, so each call sees the next launch, and checks
        // that the target is MainActivity itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra(MainActivity.EXTRA_SCREEN, -1);
    }

    private static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 10000 free blocks clears the space check that CacheManagerTest pins between 511 and 512.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), 10000, 10000, 10000);
    }

    /** The database helper is static and outlives a test: each test starts from the defaults. */
    @Before
    public void emptyStorage() {
        CacheManager.deleteRecursive(StoragePaths.appFolder);
        DatabaseAdapter.init(RuntimeEnvironment.getApplication());
        DatabaseAdapter.deleteAllSettings();
    }

    @Test
    public void mainScreenShowsGroupsAndOpensTheirScreens() {
        Activity activity = launch(MainActivity.SCREEN_MAIN);
        assertEquals(Arrays.asList("Create", "Auto Create", "Manual Create", "Collection"), texts(row(activity, 0)));
        assertEquals(Arrays.asList("Menu", "Settings", "Share App", "Rate & Review", "More Apps", "Privacy Policy", "Contact Us"), texts(row(activity, 1)));
        ViewGroup createLines = row(activity, 0).findViewById(R.id.linearLayoutMainItem);
        assertNotNull(((ImageView) createLines.getChildAt(0).findViewById(R.id.imageViewSubMainIcon)).getDrawable());

        createLines.getChildAt(0).performClick();
        assertEquals(MainActivity.SCREEN_FONTS, startedScreen(activity));
        createLines.getChildAt(2).performClick();
        assertEquals(MainActivity.SCREEN_GALLERY, startedScreen(activity));
        ((ViewGroup) row(activity, 1).findViewById(R.id.linearLayoutMainItem)).getChildAt(0).performClick();
        assertEquals(MainActivity.SCREEN_SETTINGS, startedScreen(activity));
        createLines.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Rebinding the Create row's holder to position 1 must leave exactly the Menu texts, so
        // the adapter replaces old sub lines rather than appending to them.
        RecyclerView.ViewHolder recycled = list(activity).getChildViewHolder(row(activity, 0));
        list(activity).getAdapter().onBindViewHolder(recycled, 1);
        assertEquals(texts(row(activity, 1)), texts(recycled.itemView));
    }

    @Test
    public void fontsScreenSavesTappedSignatureAsPng() {
        Activity activity = launch(MainActivity.SCREEN_FONTS);
        assertEquals(2, list(activity).getChildCount());
        assertEquals(Arrays.asList("Your Signature"), texts(row(activity, 1)));

        // Removed storage is refused before drawing, so no PNG appears.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        row(activity, 0).performClick();
        assertEquals("Storage is not available", ShadowToast.getTextOfLatestToast());
        assertTrue(CacheManager.listSavedPhotos().isEmpty());

        mountStorage();
        row(activity, 0).performClick();
        assertEquals("Signature saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CacheManager.listSavedPhotos().size());
    }

    @Test
    public void galleryShowsPngsAndOpensTappedOne() throws Exception {
        mountStorage();
        File photo = new File(CacheManager.getPhotoPath("photo"));
        write(photo);
        // A folder named like a PNG is listed as a photo, but its status is photo_not_available,
        // which drives the fallback thumbnail and the toast below.
        new File(CacheManager.getPhotoPath("unreadable")).mkdir();
        write(new File(StoragePaths.appFolder, "notes.txt"));

        Activity activity = launch(MainActivity.SCREEN_GALLERY);
        assertEquals(2, list(activity).getChildCount());
        // Building the gallery deleted notes.txt through listSavedPhotos.
        assertFalse(new File(StoragePaths.appFolder, "notes.txt").exists());
        // Rows follow the folder's listing order.
        int photoRow = CacheManager.listSavedPhotos().indexOf("photo.png");

        View progress = row(activity, 1 - photoRow).findViewById(R.id.progressBarGalleryThumbnail);
        // The thumbnail finishes after the first layout, so the loop polls up to 50 times,
        // sleeping 20 ms and running queued main-looper work, until the progress bar is gone.
        for (int i = 0; i < 50 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ImageView thumbnail = row(activity, 1 - photoRow).findViewById(R.id.imageViewGalleryThumbnail);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        // The unreadable entry ends with the ic_web drawable in place of a thumbnail.
        assertEquals(R.drawable.ic_web, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        row(activity, photoRow).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(photo), view.getData());
        assertEquals("image/png", view.getType());

        row(activity, 1 - photoRow).performClick();
        assertEquals("photo_not_available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyGalleryOffersAutoCreate() {
        Activity activity = launch(MainActivity.SCREEN_GALLERY);
        assertEquals(Arrays.asList("Auto Create", "No saved signature yet"), texts(row(activity, 0)));
        row(activity, 0).findViewById(R.id.linearLayoutNoConnectionItem).performClick();
        assertEquals(MainActivity.SCREEN_FONTS, startedScreen(activity));
    }

    @Test
    public void settingsStoreSwitchAndClearCache() throws IOException {
        Activity activity = launch(MainActivity.SCREEN_SETTINGS);
        Switch vibrate = row(activity, 0).findViewById(R.id.switchSettingItem);
        assertFalse(vibrate.isChecked());
        // One click both checks the switch and stores vibrate_yes.
        row(activity, 0).performClick();
        assertTrue(vibrate.isChecked());
        assertEquals("vibrate_yes", DatabaseAdapter.getSettings().getAwake());

        File cached = new File(activity.getCacheDir(), "cached");
        write(cached);
        row(activity, 1).performClick();
        // Laying out again lets the notifyItemChanged rebind happen before the detail text is
        // read.
        layout(activity);
        assertFalse(cached.exists());
        assertEquals("0 Bytes", ((TextView) row(activity, 1).findViewById(R.id.textViewSettingItemDetail)).getText().toString());
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
    }
}
