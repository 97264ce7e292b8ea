/*
 * Measures, lists and deletes the app's files on disk. Sizes come from a recursive walk of the
 * internal cache folder and the app's external files folder, turned into readable text by
 * formatSize. Saved signatures are PNG files in the shared app folder from StoragePaths;
 * getPhotoPath and listSavedPhotos create that folder on demand, and listSavedPhotos deletes
 * anything in it that is not a PNG. The storage checks report whether external storage is mounted
 * writable and has at least 2 MiB free.
 */
package com.belneren.signaturecreator.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.belneren.signaturecreator.config.StoragePaths;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * <p>
 * The type Cache manager.
 */
public class CacheManager {

    /**
     * The constant TAG.
     */
    private static final String TAG = "c";

    /**
     * Gets folder size.
     *
     * @param f the f
     * @return the folder size
     */
    private static long getFolderSize(File f) {
        // Sums file lengths over the whole subtree, recursing into each subfolder; entries that
        // are neither file nor folder add nothing.
        long size = 0;
        for (File file : f.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getFolderSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Format size string.
     *
     * @param size the size
     * @return the string
     */
    public static String formatSize(long size) {
        // Zero and negative sizes return early, since log10 of them is undefined.
        if (size <= 0)
            return "0 Bytes";
        String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
        // digitGroups is the power of 1024 below size, e.g. 1536 gives log10(1536)/log10(1024) of
        // about 1.06, truncated to 1, and 1536/1024 prints as 1.5 KB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most one decimal and groups thousands, so 1048576 prints as 1 MB.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Gets cache size.
     *
     * @param activity the activity
     * @return the cache size
     */
    public static String getCacheSize(Activity activity) {
        long cache = 0, size = 0;
        File cacheDir = activity.getCacheDir();
        File externalFilesDir = activity.getExternalFilesDir(null);
        // A missing or non-folder location counts as zero bytes.
        if (cacheDir != null && cacheDir.isDirectory()) {
            cache = getFolderSize(cacheDir);
        }
        if (externalFilesDir != null && externalFilesDir.isDirectory()) {
            size = getFolderSize(externalFilesDir);
        }
        return formatSize(cache + size);
    }

    /**
     * Gets photo status.
     *
     * @param photo the photo
     * @return the photo status
     */
    public static String getPhotoStatus(String photo) {
        return photoStatus(photo);
    }

    /**
     * Gets photo path.
     *
     * @param photo the photo
     * @return the photo path
     */
    public static String getPhotoPath(String photo) {
        String folderPath = StoragePaths.appFolder;
        ensureDirectory(folderPath);
        // Takes a bare name, e.g. sig becomes the app folder followed by /sig.png.
        return folderPath + "/" + photo + ".png";
    }

    /**
     * List saved photos array list.
     *
     * @return the array list
     */
    public static ArrayList<String> listSavedPhotos() {
        ArrayList<String> allPhotosList = new ArrayList<>();
        String folderPath = StoragePaths.appFolder;
        ensureDirectory(folderPath);
        final File destDir = new File(folderPath);
        String[] imageFiles = destDir.list();
        // An empty or unreadable folder yields an empty list.
        if (imageFiles != null && imageFiles.length > 0) {
            // Only names ending in .png are returned, as bare file names without the folder; every
            // other entry, including subfolders, is deleted on the way.
            for (String s : imageFiles)
                if (s.endsWith(".png")) {
                    allPhotosList.add(s);
                } else {
                    deleteRecursive(destDir + "/" + s);
                }
        } else {
            allPhotosList.clear();
        }
        return allPhotosList;
    }

    /**
     * Clear cache.
     *
     * @param context the context
     */
    public static void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            File externalFilesDir = context.getExternalFilesDir(null);

            // deleteRecursive removes the folders themselves as well as their contents; exceptions
            // are logged here and not passed to the caller.
            if (cacheDir != null)
                deleteRecursive(cacheDir.getAbsolutePath());
            if (externalFilesDir != null)
                deleteRecursive(externalFilesDir.getAbsolutePath());

        } catch (Exception e) {
            Log.e(TAG, "deleteCache: " + e.toString());
        }
    }

    /**
     * Is external storage available boolean.
     *
     * @return the boolean
     */
    public static boolean isExternalStorageAvailable() {
        boolean mExternalStorageAvailable;
        boolean mExternalStorageWriteable;

        String state = Environment.getExternalStorageState();

        // Only a read-write mount returns true; a read-only mount is readable but still reported
        // as unavailable.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    /**
     * Has enough space boolean.
     *
     * @return the boolean
     */
    public static boolean hasEnoughSpace() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        stat.restat(Environment.getExternalStorageDirectory().getPath());

        long bytesAvailable;
        // Before API 18 the int getters are widened to long before multiplying, so large volumes
        // do not overflow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        else
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();

        // Whole MiB must exceed 1, so at least 2 MiB is needed; 1.9 MiB truncates to 1 and returns
        // false.
        long MiB = bytesAvailable / (1024 * 1024);
        return MiB > 1;
    }

    /**
     * Delete recursive boolean.
     *
     * @param fileOrDirectory the file or directory
     * @return the boolean
     */
    public static boolean deleteRecursive(String fileOrDirectory) {
        boolean success;
        File fileObj = new File(fileOrDirectory);
        // Children are removed depth first; the first failure stops the walk and returns false,
        // leaving the rest in place.
        if (fileObj.isDirectory()) {
            for (String child : fileObj.list()) {
                success = deleteRecursive(fileObj + "/" + child);
                if (!success)
                    return false;
            }
        }
        // A path that does not exist fails here and returns false.
        return fileObj.delete();
    }

    /**
     * Photo status string.
     *
     * @param photo the photo
     * @return the string
     */
    private static String photoStatus(String photo) {
        String state;
        // Storage is checked first, so an unavailable card reports sd_card_not_available whatever
        // the path; photo is a full path here, unlike getPhotoPath's bare name.
        if (isExternalStorageAvailable()) {
            File file = new File(photo);
            if (file.isFile()) {
                state = "photo_available";
            } else {
                state = "photo_not_available";
            }
        } else {
            state = "sd_card_not_available";
        }
        return state;
    }

    private static void ensureDirectory(String folderPath) {
        File folder = new File(folderPath);
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!folder.isDirectory())
            folder.mkdirs();
    }


}
