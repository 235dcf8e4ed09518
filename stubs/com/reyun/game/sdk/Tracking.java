// Stand-in for Reyun's tracking service: each call is one log line in place of the upload.
package com.reyun.game.sdk;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class Tracking {

    public enum Gender { F }

    public enum QuestStatus { STARTED, DONE, FAILED }

    private static void report(String event, Object... values) {
        Log.i("Tracking", event + " " + Arrays.toString(values));
    }

    public static void setRegisterWithAccountID(String accountId, String accountType,
            Gender gender, String age, String serverId, String accountName) {
        report("register", accountId, accountType, gender, age, serverId, accountName);
    }

    public static void setLoginWithAccountID(String accountId, int level, String serverId,
            String accountName, Gender gender, String age) {
        report("login", accountId, level, serverId, accountName, gender, age);
    }

    public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice,
            int count) {
        report("economy", itemName, itemAmount, itemTotalPrice, count);
    }

    public static void setQuest(String questId, QuestStatus status, String questType,
            int count) {
        report("quest", questId, status, questType, count);
    }

    public static void setEvent(String eventName, Map extra) {
        report("event", eventName, extra);
    }
}
