/*
 * Robolectric checks of two helpers: how ActivityLauncher passes a request code to the started
 * activity, and how many gallery columns ImageUtils picks for a screen width.
 */
package com.belneren.signaturecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belneren.signaturecreator.util.ActivityLauncher;
import com.belneren.signaturecreator.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void launcherStartsForResultOnlyAboveZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent("test.action");
        // 0 and -3 both arrive as -1, a start without a result, while 7 passes through; the same
        // Intent instance is started each time.
        for (int requestCode : new int[]{0, -3, 7}) {
            ActivityLauncher.startActivityWithAnimation(activity, intent, requestCode, new View(activity));
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertSame(intent, started.intent);
            assertEquals(requestCode > 0 ? requestCode : -1, started.requestCode);
        }
    }

    @Test
    public void galleryColumnsAreAtLeastTwo() {
        // A 200 dp width is raised to the minimum of two columns and 600 dp gives 5; xxhdpi at the
        // same dp width also gives 5, so the count follows dp width, not pixels.
        RuntimeEnvironment.setQualifiers("w200dp");
        assertEquals(2, ImageUtils.calculateGalleryColumns(Robolectric.buildActivity(Activity.class).setup().get()));
        RuntimeEnvironment.setQualifiers("w600dp");
        assertEquals(5, ImageUtils.calculateGalleryColumns(Robolectric.buildActivity(Activity.class).setup().get()));
        RuntimeEnvironment.setQualifiers("w600dp-xxhdpi");
        assertEquals(5, ImageUtils.calculateGalleryColumns(Robolectric.buildActivity(Activity.class).setup().get()));
    }
}
