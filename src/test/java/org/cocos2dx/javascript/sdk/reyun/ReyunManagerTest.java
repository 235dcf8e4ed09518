/*
 * Checks that ReyunManager passes each call on to Tracking exactly once and in call order, filling
 * the arguments the caller doesn't give with fixed values. The Tracking stub logs each call as the
 * event name followed by its argument list, which the test compares whole.
 */
package org.cocos2dx.javascript.sdk.reyun;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;

import com.reyun.game.sdk.Tracking;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReyunManagerTest {

    @Test
    public void eachCallIsReportedOnceWithTheFixedValues() {
        ReyunManager reyun = ReyunManager.getInstance();
        reyun.setRegisterWithAccountID("player1", "guest");
        reyun.setLoginWithAccountID("player1", 5);
        reyun.setEconomy("sword", 2, 9.5f);
        reyun.setQuest("quest3", Tracking.QuestStatus.DONE, "main");
        reyun.setEvent("open", Map.of("from", "share"));
        // Traced: register("player1", "guest") must add gender F, age "0", server "1" and name
        // "0". Login with level 5 adds server "0", name "0", F and age "0". Economy and quest each
        // get a count of 1, while price 9.5 and the map pass through unchanged.
        assertEquals(List.of("register [player1, guest, F, 0, 1, 0]",
                "login [player1, 5, 0, 0, F, 0]",
                "economy [sword, 2, 9.5, 1]",
                "quest [quest3, DONE, main, 1]",
                "event [open, {from=share}]"),
                ShadowLog.getLogsForTag("Tracking").stream().map(log -> log.msg).collect(toList()));
    }
}
