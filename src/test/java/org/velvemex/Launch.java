package org.velvemex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in Robolectric and pauses it, printing android.util.Log to the console:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        // Without this, Robolectric keeps Log output in memory and nothing reaches the console.
        ShadowLog.stream = System.out;
        ActivityController<tjMainActivity> controller = Robolectric.buildActivity(tjMainActivity.class).setup();
        // Pausing also runs the onPause path, so its log lines print too.
        controller.pause();
    }
}
