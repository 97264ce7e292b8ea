/*
 * Launches the main screen through the MainActivityTest helpers and prints the activity title,
 * then every TextView text under the content view in layout order, one per line. Nothing is
 * asserted, so it passes whenever the screen starts.
 */
package com.belneren.signaturecreator;

import android.app.Activity;

import com.belneren.signaturecreator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way it runs here: its launcher activity under Robolectric, the host on this
 * machine. Prints the texts of the rows its main screen shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = MainActivityTest.launch(MainActivity.SCREEN_MAIN);
        System.out.println(activity.getTitle());
        for (String text : MainActivityTest.texts(activity.findViewById(android.R.id.content)))
            System.out.println(text);
    }
}
