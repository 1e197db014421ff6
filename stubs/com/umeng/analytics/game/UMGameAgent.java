// Stand-in for the UMeng game analytics agent, which is not served by any registry: it sends
// nothing and reports each call through android.util.Log.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    public static final String TAG = "UMGameAgent";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void pay(int pay, int coin, int source) {
        Log.d(TAG, "pay " + pay + " " + coin + " " + source);
    }

    public static void buy(String name, int amount, int price) {
        Log.d(TAG, "buy " + name + " " + amount + " " + price);
    }

    public static void use(String name, int amount, int price) {
        Log.d(TAG, "use " + name + " " + amount + " " + price);
    }

    public static void onEvent(Context context, String key) {
        Log.d(TAG, "onEvent " + key);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "onKillProcess");
    }
}
