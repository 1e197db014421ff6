/*
 * Forwards game analytics from Lua to UMGameAgent, passing the current activity wherever the agent
 * takes a context. The main activity calls init, onResume and onPause from its own lifecycle
 * callbacks, and Exporter registers the annotated methods so Lua can report payments, purchases,
 * item use, events and process shutdown.
 */
package org.velvemex;

import com.umeng.analytics.game.UMGameAgent;

public class AnalyInterface {
    /**
     * Runs from the activity's onCreate, after super.onCreate, so getActivity already returns the
     * live activity.
     */
    public static void init()
    {
        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(tjMainActivity.getActivity());
    }

    public static void onResume()
    {
        UMGameAgent.onResume(tjMainActivity.getActivity());
    }

    public static void onPause()
    {
        UMGameAgent.onPause(tjMainActivity.getActivity());
    }
    @Exporter.ExportLua
    public static void start(String jstr)
    {
    }

    @Exporter.ExportLua
    public static void pay(int pay, int coin, int source)
    {
        UMGameAgent.pay(pay,coin,source);
    }

    @Exporter.ExportLua
    public static void buy(String name, int amount, int price)
    {
        UMGameAgent.buy(name,amount,price);
    }

    @Exporter.ExportLua
    public static void use(String name, int amount, int price)
    {
        UMGameAgent.use(name,amount,price);
    }

    @Exporter.ExportLua
    public static void event(String key)
    {
        UMGameAgent.onEvent(tjMainActivity.getActivity(),key);
    }

    @Exporter.ExportLua
    public static void save()
    {
        // Maps Lua's save onto onKillProcess, so the agent gets its process-shutdown call.
        UMGameAgent.onKillProcess(tjMainActivity.getActivity());
    }
}
