package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Map;

/** Stand-in: reward video ad; plays to the end and grants the slot's reward. */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener l;
    private GMAdSlotRewardVideo slot;
    public GMRewardAd(Activity a, String unitId) { super(a, unitId); }
    public void setRewardAdListener(GMRewardedAdListener l) { this.l = l; }

    public void loadAd(GMAdSlotRewardVideo s, GMRewardedAdLoadCallback c) {
        slot = s;
        var x = logged(GMRewardedAdLoadCallback.class, c);
        load(x::onRewardVideoLoadFail, x::onRewardVideoAdLoad, x::onRewardVideoCached);
    }

    public void showRewardAd(Activity a) {
        var x = logged(GMRewardedAdListener.class, l);
        if (!show(x::onRewardedAdShowFail)) return;
        RewardItem r = new RewardItem(true, slot.rewardAmount, slot.rewardName, Map.of("adnName", "pangle"));
        steps(0, x::onRewardedAdShow, x::onVideoComplete, () -> x.onRewardVerify(r), x::onRewardedAdClosed);
    }
}
