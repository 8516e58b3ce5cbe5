package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/** Stand-in: full-screen interstitial ad; shows, then closes. */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener l;
    public GMInterstitialFullAd(Activity a, String unitId) { super(a, unitId); }
    public void setAdInterstitialFullListener(GMInterstitialFullAdListener l) { this.l = l; }

    public void loadAd(GMAdSlotInterstitialFull s, GMInterstitialFullAdLoadCallback c) {
        var x = logged(GMInterstitialFullAdLoadCallback.class, c);
        load(x::onInterstitialFullLoadFail, x::onInterstitialFullAdLoad, x::onInterstitialFullCached);
    }

    public void showAd(Activity a) {
        var x = logged(GMInterstitialFullAdListener.class, l);
        if (show(x::onInterstitialFullShowFail)) steps(0, x::onInterstitialFullShow, x::onInterstitialFullClosed);
    }
}
