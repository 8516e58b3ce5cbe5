/** Plain stand-in for the mediation ad SDK: reward video ad; plays to the end and grants the slot's reward. */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Map;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;
    private GMAdSlotRewardVideo slot;

    public GMRewardAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        this.slot = slot;
        var loggedCallback = logged(GMRewardedAdLoadCallback.class, callback);
        load(loggedCallback::onRewardVideoLoadFail, loggedCallback::onRewardVideoAdLoad,
                loggedCallback::onRewardVideoCached);
    }

    public void showRewardAd(Activity activity) {
        var loggedListener = logged(GMRewardedAdListener.class, listener);
        if (!show(loggedListener::onRewardedAdShowFail)) {
            return;
        }
        // Always verified, with the slot's amount and name and a fixed network entry; the SDK
        // verifies only when the viewer earns it.
        RewardItem reward = new RewardItem(true, slot.rewardAmount, slot.rewardName, Map.of("adnName", "pangle"));
        steps(0, loggedListener::onRewardedAdShow, loggedListener::onVideoComplete,
                () -> loggedListener.onRewardVerify(reward), loggedListener::onRewardedAdClosed);
    }
}
