/*
 * Runs one rewarded-video ad, chosen by channel, and turns its callbacks into result calls on
 * PlatformManager. It also starts the AppLog analytics SDK and forwards register and purchase
 * events to it. The calls must come in order: initTopOnManager stores the activity, initTopon
 * creates, wires and loads the ad, and only then can play show it. The flag mRewarded links the
 * reward callback to the close callback, so a close counts as complete only if a reward came
 * first.
 */
package org.cocos2dx.javascript.sdk.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.platform.PlatformManager;

public class TopOnManager {

    private String TAG = "TopOnManager" ;
    private static TopOnManager _instance = null;
    /**
     * Set by initTopOnManager. It is used to build the ad, to show it, and by AppLog.init, so it
     * must be set before any of those calls.
     */
    private AppActivity mActivity;

    ATRewardVideoAd mRewardVideoAd = null;
    /**
     * Set to true by onReward, and read and cleared by onRewardedVideoAdClosed, so each ad view
     * starts with the flag false.
     */
    private boolean mRewarded = false;


    public static TopOnManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new TopOnManager();
        }
        return _instance;
    }

    public void initTopOnManager(AppActivity _activity) {
        this.mActivity = _activity;
    }

    /**
     * Only channels 1, 2, 3, 7 and 10 through 14 are given a placement here, and the listener and
     * load below need mRewardVideoAd to be set. Calling this again builds a new ad object and
     * drops the old one.
     */
    public void initTopon(){

        if(AppActivity.CHANNEL_ID == 1){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_1");
        }else if(AppActivity.CHANNEL_ID == 2){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_2");
        }else if(AppActivity.CHANNEL_ID == 3){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_3");
        }else if(AppActivity.CHANNEL_ID == 7){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_7");
        }else if(AppActivity.CHANNEL_ID == 10){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_10");
        }else if(AppActivity.CHANNEL_ID == 11){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_11");
        }else if(AppActivity.CHANNEL_ID == 12){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_12");
        }else if(AppActivity.CHANNEL_ID == 13){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_13");
        }else if(AppActivity.CHANNEL_ID == 14){
            mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_PLACEMENT_ID_14");
        }


        //Add Ad Load listener
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.printStackTrace());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed error:" + errorCode.printStackTrace());
                // A play failure goes to the platform as ldSPFail at once, without waiting for a
                // close, and mRewarded is left unchanged here.
                PlatformManager.getInstance().ldSPFail();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed ");
                // Requests the next ad as soon as one closes, so a later play() can find it ready.
                // Completion is reported after the reload request, and only if onReward came first.
                mRewardVideoAd.load();
                if (mRewarded) {
                    PlatformManager.getInstance().ldSPComplete();
                } else {
                    PlatformManager.getInstance().ldSPFail();
                }
                mRewarded = false;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked");
            }

            @Override
            public void onReward(ATAdInfo entity) {
                // get reward callback
                Log.i(TAG, "onReward");
                // Only records that the reward was earned; the platform hears of it later, in
                // onRewardedVideoAdClosed.
                mRewarded = true;
            }
        });
        // First load request. Later loads are started after each close and after each play call
        // that finds no ad ready.
        mRewardVideoAd.load();
    }

    /**
     * Needs initTopon to have run first. If no ad is ready, the platform gets ldSPFail2, which is
     * a separate signal from the play and close failures, and a load starts so a later call can
     * succeed. The id is passed as the second argument of show.
     */
    public void play(String id){
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mActivity, id);
        } else {
            PlatformManager.getInstance().ldSPFail2();
            mRewardVideoAd.load();
        }
    }

    /**
     * Needs mActivity to have been set by initTopOnManager. AppLog logging is switched off before
     * AppLog.init is called with this config.
     */
    public void initTongJi() {
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "wodehezunvyou");
        config.setUriConfig(0);

        AppLog.setEnableLog(false);
        config.setEnablePlay(true);

        AppLog.init(this.mActivity, config);
    }

    public void tongJiRegister(String account){
        // The second argument is true for every registration reported.
        GameReportHelper.onEventRegister(account,true);
    }
    
    public void tongJiPurchase(String type, String name, String id, int number, String channel, String biZhong, boolean isSucceed, int money){
        // Passes all eight arguments on in the same order, without checking them.
        GameReportHelper.onEventPurchase(type, name, id, number, channel, biZhong, isSucceed, money);
    }
}
