// Stand-in for the AppLog analytics service: the game events, reported through AppLog.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.onEvent("register", "method=" + method + " success=" + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int number,
            String channel, String currency, boolean isSuccess, int amount) {
        AppLog.onEvent("purchase", "type=" + type + " name=" + name + " id=" + id
                + " number=" + number + " channel=" + channel + " currency=" + currency
                + " success=" + isSuccess + " amount=" + amount);
    }
}
