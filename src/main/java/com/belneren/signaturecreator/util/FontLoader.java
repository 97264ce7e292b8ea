/*
 * Returns the file names in the app's fonts asset folder, sorted without regard to case.
 */
package com.belneren.signaturecreator.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * <p>
 * The type Font loader.
 */
public class FontLoader {

    /**
     * The constant TAG.
     */
    private static final String TAG = "b";

    /**
     * List font files array list.
     *
     * @param context the context
     * @return the array list
     */
    public static ArrayList<String> listFontFiles(Context context) {
        final AssetManager assManager = context.getAssets();
        String[] assets = null;
        try {
            // On an IOException the error is logged and assets stays null, which leads to an empty
            // list.
            assets = assManager.list("fonts");
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }

        ArrayList<String> fonts = new ArrayList<>();
        // The fixed-size array view is copied into an ArrayList, so callers get a resizable list.
        if (assets != null) fonts = new ArrayList<>(Arrays.asList(assets));
        Collections.sort(fonts, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Ignoring case puts e.g. arial.ttf before Bold.ttf, which plain compareTo would
                // reverse.
                return lhs.compareToIgnoreCase(rhs);
            }
        });

        return fonts;
    }

}
