/*
 * Manages one WebView overlay on top of the game. It is held in static state and driven from Lua.
 * Every exported call posts its work to tjMainActivity.mtHandler, so calls run on the main thread
 * in the order Lua made them. init must be posted before show, setUrl or setFrame, because those
 * dereference webView without a null check; goBackward and goForward do check for null. setUrl and
 * the inner client share the clearHistoryOnLoad flag. The client keeps every navigation inside
 * this view.
 */
package org.velvemex;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class WebWidget {
    /**
     * Created only by init; calling init again builds and adds another view and layout and
     * replaces this reference.
     */
    private static WebView webView;
    /**
     * Set on the main thread by setUrl and cleared by onPageFinished, so both sides run on the
     * same thread.
     */
    private static boolean clearHistoryOnLoad;

    @Exporter.ExportLua
    public static void init() {
        tjMainActivity.mtHandler.post(new Runnable() {
            
            @Override
            public void run() {
                webView = new WebView(tjMainActivity.getActivity());
                webView.setVisibility(View.GONE);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new InsideWebViewClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);

                RelativeLayout layout = new RelativeLayout(tjMainActivity.getActivity());
                // Starts at 500x700 pixels in the top-left of a full-screen layout, hidden until
                // show(true); setFrame later replaces the size and position.
                layout.addView(webView, new RelativeLayout.LayoutParams(500, 700));
                // addContentView stacks the layout above the existing game view instead of
                // replacing it.
                tjMainActivity.getActivity().addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }

    @Exporter.ExportLua
    static void show(final boolean visible)
    {
        tjMainActivity.mtHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Exporter.ExportLua
    static void setUrl(final String url) {
        tjMainActivity.mtHandler.post(new Runnable() {
            
            @Override
            public void run() {
                // History is cleared once this page has loaded, so back navigation can't return to
                // earlier pages set through setUrl.
                clearHistoryOnLoad = true;
                webView.loadUrl(url);
            }
        });
    }

    @Exporter.ExportLua
    static void setFrame(final int x1, final int y1, final int x2, final int y2) {
        tjMainActivity.mtHandler.post(new Runnable() {
            
            @Override
            public void run() {
                // The cast holds because init adds webView to a RelativeLayout with
                // RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)webView.getLayoutParams();
                lp.leftMargin = x1;
                lp.topMargin = y1;
                lp.width = x2 - x1;
                lp.height = y2 - y1;
                webView.setLayoutParams(lp);
            }
        });
    }
    // move back one history entry
    @Exporter.ExportLua
    static void goBackward() {
        tjMainActivity.mtHandler.post(new Runnable() {
            
            @Override
            public void run() {
                if(null!=webView && webView.canGoBack())
                    webView.goBack();
            }
        });
    }

    @Exporter.ExportLua
    static void goForward() {
        tjMainActivity.mtHandler.post(new Runnable() {
            
            @Override
            public void run() {
                if(null!=webView && webView.canGoForward())
                    webView.goForward();
            }
        });
    }

    private static class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The flag is reset first, so only the first page to finish after setUrl clears
            // history; later link navigation keeps its entries.
            if (clearHistoryOnLoad) {
                clearHistoryOnLoad = false;
                view.clearHistory();
            }
        }
    }
}
