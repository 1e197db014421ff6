package org.velvemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.umeng.analytics.game.UMGameAgent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LuaQueriesTest {
    private tjMainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(tjMainActivity.class).setup().get();
    }

    @Test
    public void engineVersionIsManifestVersionName() {
        // Expects the manifest's versionName, here 1.0.0.
        assertEquals("1.0.0", tjMainActivity.getEngineVersion());
    }

    @Test
    public void deviceIdIsAndroidId() {
        // The Android ID is planted in the activity's content resolver before the query, so the
        // getter has to read it through Settings.Secure.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", tjMainActivity.getDeviceId_2());
    }

    @Test
    public void networkStateByActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mapping traced by these asserts: no active network gives 0 and Wi-Fi gives 1. Mobile
        // with extra info CMNET gives 2, and mobile with no extra info falls back to 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, tjMainActivity.getNetworkState());

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, null));
        assertEquals(1, tjMainActivity.getNetworkState());

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "CMNET"));
        assertEquals(2, tjMainActivity.getNetworkState());

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, null));
        assertEquals(0, tjMainActivity.getNetworkState());
    }

    /**
     * Builds a connected NetworkInfo of the given type. The mobile cases differ only in the extra
     * info set through the shadow.
     */
    private static NetworkInfo network(int type, String extraInfo) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(info).setExtraInfo(extraInfo);
        return info;
    }

    @Test
    public void analyticsReportsReachTheAgent() {
        // Each call should give one log line. event is reported as onEvent and save as
        // onKillProcess.
        AnalyInterface.pay(6, 60, 1);
        AnalyInterface.buy("sword", 2, 30);
        AnalyInterface.use("potion", 1, 5);
        AnalyInterface.event("level_up");
        AnalyInterface.save();

        List<String> reports = TjMainActivityTest.logs(UMGameAgent.TAG);
        // Only the last five lines are compared, because the log also holds setDebugMode, init and
        // onResume from the activity's startup.
        assertEquals(List.of("pay 6 60 1", "buy sword 2 30", "use potion 1 5", "onEvent level_up", "onKillProcess"),
                reports.subList(reports.size() - 5, reports.size()));
    }
}
