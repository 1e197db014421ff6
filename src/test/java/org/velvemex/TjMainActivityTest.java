package org.velvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elravik.framework.PluginWrapper;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TjMainActivityTest {
    /** The messages logged under a tag: the stand-ins and the native library report through Log. */
    static List<String> logs(String tag) {
        // Keeps messages in the order they were logged, so callers can compare whole lists or take
        // the tail.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** What the engine's native library was handed for each annotated method of clz. */
    static void assertExported(Class<?> clz) {
        List<String> exports = logs("cocos2dlua");
        for (Method m : clz.getDeclaredMethods()) {
            if (m.isAnnotationPresent(Exporter.ExportLua.class)) {
                // Builds lines such as org.velvemex.ExporterTest$Fixture.kept java.lang.String. A
                // method missing from the log fails with that line as the assertion message.
                String line = clz.getName() + "." + m.getName() + " " + m.getReturnType().getName();
                assertTrue(line, exports.contains(line));
            }
        }
    }

    @Test
    public void startRegistersExportsAndStartsSdks() {
        tjMainActivity activity = Robolectric.buildActivity(tjMainActivity.class).setup().get();

        // Startup must leave the static handler set and getActivity() returning this very
        // instance.
        assertNotNull(tjMainActivity.mtHandler);
        assertSame(activity, tjMainActivity.getActivity());
        assertExported(tjMainActivity.class);
        assertExported(ShareInterface.class);
        assertExported(AnalyInterface.class);
        assertExported(WebWidget.class);
        assertTrue(logs(PluginWrapper.TAG).contains("init org.velvemex.minglife"));
        assertTrue(logs(UMGameAgent.TAG).contains("init org.velvemex.minglife"));
    }

    @Test
    public void lifecycleReachesPluginsAndAnalytics() {
        ActivityController<tjMainActivity> controller = Robolectric.buildActivity(tjMainActivity.class).setup();
        controller.pause();
        Intent data = new Intent("result");
        controller.get().onActivityResult(7, Activity.RESULT_OK, data);
        Intent intent = new Intent("news");
        controller.newIntent(intent);

        // Plug-ins also receive result and new-intent events. setup() resumes the activity before
        // pause(), giving onResume then onPause.
        assertEquals(List.of("init org.velvemex.minglife", "onResume", "onPause",
                "onActivityResult 7 -1 " + data, "onNewIntent " + intent), logs(PluginWrapper.TAG));
        // Analytics gets debug mode switched on before init, then only resume and pause; result
        // and new-intent events do not reach it.
        assertEquals(List.of("setDebugMode true", "init org.velvemex.minglife", "onResume", "onPause"),
                logs(UMGameAgent.TAG));
    }
}
