/*
 * Starts an activity, with a scale-up transition from a view on API 16 and later, and a plain
 * start on older versions.
 */
package com.belneren.signaturecreator.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;

public class ActivityLauncher {
    /**
     * A request code above zero starts the activity for a result; zero or a negative value starts
     * it plainly.
     */
    public static void startActivityWithAnimation(Activity activity, Intent intent, int requestCode, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The transition grows from the centre of v, starting at zero size, so v must be
            // non-null on this branch.
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
            if (requestCode > 0)
                activity.startActivityForResult(intent, requestCode, options.toBundle());
            else
                activity.startActivity(intent, options.toBundle());
        } else {
            if (requestCode > 0)
                activity.startActivityForResult(intent, requestCode);
            else
                activity.startActivity(intent);
        }
    }
}
