/*
 * Exercises WebWidget's static calls, whose effects show only after the main looper runs, so
 * runHandler follows each group of calls. init adds a RelativeLayout holding one WebView as the
 * last child of the content view, and later calls act on that view. start() clears WebWidget's
 * static webView field so each test begins without a view.
 */
package org.velvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebWidgetTest {
    private tjMainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(tjMainActivity.class).setup().get();
        ReflectionHelpers.setStaticField(WebWidget.class, "webView", null);
    }

    private static void runHandler() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView initWebView() {
        WebWidget.init();
        runHandler();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The widget's layout is taken as the newest child of the content view and must hold
        // exactly the WebView.
        RelativeLayout layout = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(1, layout.getChildCount());
        return (WebView) layout.getChildAt(0);
    }

    @Test
    public void initShowUrlAndFrame() {
        WebView web = initWebView();
        // A new view starts hidden, with JavaScript and DOM storage on, and an InsideWebViewClient
        // as its client.
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        assertEquals("InsideWebViewClient", shadowOf(web).getWebViewClient().getClass().getSimpleName());

        WebWidget.setUrl("http://game/news");
        WebWidget.show(true);
        // setFrame takes two corners: (10,20) and (310,420) give margins 10 and 20 and a size of
        // 310-10 = 300 by 420-20 = 400.
        WebWidget.setFrame(10, 20, 310, 420);
        runHandler();
        assertEquals("http://game/news", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) web.getLayoutParams();
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);
        assertEquals(300, lp.width);
        assertEquals(400, lp.height);

        WebWidget.show(false);
        runHandler();
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void linksStayInsideAndHistoryMoves() {
        // Going back or forward before init, while no view exists, must not throw.
        WebWidget.goBackward();
        WebWidget.goForward();
        runHandler();

        WebView web = initWebView();
        // The client returns true and loads the link in the same view, so links stay inside the
        // widget.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://game/link"));
        assertEquals("http://game/link", shadowOf(web).getLastLoadedUrl());

        ShadowWebView shadow = shadowOf(web);
        // After one and then two are pushed, going back lands on one and going forward returns to
        // two.
        shadow.pushEntryToHistory("http://game/one");
        shadow.pushEntryToHistory("http://game/two");
        WebWidget.goBackward();
        runHandler();
        assertEquals("http://game/one", web.getUrl());
        WebWidget.goForward();
        runHandler();
        assertEquals("http://game/two", web.getUrl());
    }
}
