/*
 * Helpers for laying out and filling image views: a density-based size conversion, a column count
 * for a gallery grid, and a Picasso load from a local file that hides a progress bar once it
 * finishes or fails.
 */
package com.belneren.signaturecreator.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belneren.signaturecreator.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageUtils {

    public static int dpToPx(int dp) {
        return (int) (dp / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int calculateGalleryColumns(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // widthPixels is the current display width, so rotating the screen changes the result.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int displayWidth = displaymetrics.widthPixels;

        int itemWidth = (int) activity.getResources().getDimension(R.dimen.gallery_thumbnail_width);
        // Integer division of screen width by thumbnail width, e.g. 1080 px over 300 px gives 3;
        // anything below 2 is raised to 2, so narrow screens still show two columns.
        int newSpanCount = displayWidth / itemWidth;
        if (newSpanCount < 2) newSpanCount = 2;

        return newSpanCount;
    }

    /**
     * Both callbacks hide the progress bar, show the image and notify the listener if one is set.
     * onError() also swaps in the default drawable.
     */
    public static void loadImageWithProgress(final Context context, final ImageView imageView, final ProgressBar progressBar, String path, final int defaultDrawable, final a.a.a.a.d listener) {
        File file = new File(path);
        // path is loaded as a file on disk; a missing or unreadable file ends in onError, which
        // shows the default drawable instead.
        Picasso.with(context)
                .load(file)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);

                        if (listener != null) listener.j();
                    }

                    @Override
                    public void onError() {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(context.getResources().getDrawable(defaultDrawable));

                        if (listener != null) listener.j();
                    }
                })
        ;
    }
}
