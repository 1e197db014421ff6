// Stand-in for the SDK plug-in framework (login, pay, ads), which is not served by any registry:
// it loads no plug-ins and reports each call through android.util.Log.
package com.elravik.framework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PluginWrapper {
    public static final String TAG = "PluginWrapper";

    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }
}
