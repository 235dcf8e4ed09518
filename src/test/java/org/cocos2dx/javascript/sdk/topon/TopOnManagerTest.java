/*
 * Drives the TopOnManager singleton against the ad stub, which finishes a load only when the main
 * looper runs and plays a ready ad through at once. Each test starts the activity so the first ad
 * is loaded. It then plays or closes the ad and reads the logged lines: the bridge's lines show
 * which JavaScript outcome reached the game, and the manager's show how many loads finished. The
 * exact-list assertions rely on the logs starting empty for each test.
 */
package org.cocos2dx.javascript.sdk.topon;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopOnManagerTest {

    private final TopOnManager manager = TopOnManager.getInstance();
    private AppActivity activity;

    @Before
    public void startWithFirstAdLoaded() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(toList());
    }

    private long loads() {
        shadowOf(Looper.getMainLooper()).idle();
        return logs("TopOnManager").stream().filter("onRewardedVideoAdLoaded"::equals).count();
    }

    @Test
    public void playOfReadyAdCompletesAndRequestsNext() {
        // The ad is ready, so the stub plays it through: a reward and then a close give
        // ldSPComplete. The ad is then used up, and the manager's new request brings the count of
        // loads to 2.
        manager.play("scenario");
        assertEquals(List.of("ldSPComplete()"), logs("Cocos2dxJavascriptJavaBridge"));
        assertFalse(manager.mRewardVideoAd.isAdReady());
        assertEquals(2, loads());
    }

    @Test
    public void playBeforeNextAdLoadsTellsFail2AndLoads() {
        manager.play("scenario");
        // The second play comes before the looper idles, so the next ad isn't ready. The game gets
        // ldSPFail2 and the manager requests again, for 1 + 1 + 1 = 3 loads.
        manager.play("scenario");
        assertEquals(List.of("ldSPComplete()", "ldSPFail2()"),
                logs("Cocos2dxJavascriptJavaBridge"));
        assertEquals(3, loads());
    }

    @Test
    public void closeBeforeRewardTellsFail() throws Exception {
        manager.play("scenario");
        // The stub keeps the registered listener in a private field, so reflection fetches it to
        // fire a second close with no reward since the last one, which the manager reports as
        // ldSPFail.
        Field listener = ATRewardVideoAd.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((ATRewardVideoListener) listener.get(manager.mRewardVideoAd))
                .onRewardedVideoAdClosed(new ATAdInfo());
        assertEquals(List.of("ldSPComplete()", "ldSPFail()"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void playIntoFinishingActivityTellsFail() {
        // A finishing activity makes the stub's show fail even though an ad is ready, so only
        // ldSPFail reaches the game.
        activity.finish();
        manager.play("scenario");
        assertEquals(List.of("ldSPFail()"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void reportsGoToAppLogUnderInitTongJiConfig() {
        // The report arguments reach AppLog unchanged, and each line carries the app ID and
        // channel that initTongJi passed at start.
        manager.tongJiRegister("player1");
        manager.tongJiPurchase("gift", "diamonds", "item7", 3, "wechat", "CNY", false, 6);
        String app = "appId=YOUR_APPLOG_APP_ID channel=wodehezunvyou event=";
        assertEquals(List.of("init appId=YOUR_APPLOG_APP_ID channel=wodehezunvyou",
                app + "register method=player1 success=true",
                app + "purchase type=gift name=diamonds id=item7 number=3 channel=wechat"
                        + " currency=CNY success=false amount=6"), logs("AppLog"));
    }
}
