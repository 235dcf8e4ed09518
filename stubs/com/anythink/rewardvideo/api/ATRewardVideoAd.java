// Stand-in for the TopOn ad SDK's rewarded video ad: no ad network is reached. A load completes
// later on the main looper, and showing a ready ad uses it up and plays it through at once.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    private ATRewardVideoListener mListener;
    private boolean mReady = false;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        mHandler.post(() -> {
            mReady = true;
            mListener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity, String scenario) {
        ATAdInfo info = new ATAdInfo();
        if (!mReady || activity.isFinishing()) {
            mListener.onRewardedVideoAdPlayFailed(new AdError(mPlacementId + "/" + scenario
                    + ": no ready ad or the activity is finishing"), info);
            return;
        }
        mReady = false;
        mListener.onRewardedVideoAdPlayStart(info);
        mListener.onRewardedVideoAdPlayEnd(info);
        mListener.onReward(info);
        mListener.onRewardedVideoAdClosed(info);
    }
}
