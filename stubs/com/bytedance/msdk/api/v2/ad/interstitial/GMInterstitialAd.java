package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/** Stand-in: interstitial ad; shows, then closes. */
public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener l;
    public GMInterstitialAd(Activity a, String unitId) { super(a, unitId); }
    public void setAdInterstitialListener(GMInterstitialAdListener l) { this.l = l; }

    public void loadAd(GMAdSlotInterstitial s, GMInterstitialAdLoadCallback c) {
        var x = logged(GMInterstitialAdLoadCallback.class, c);
        load(x::onInterstitialLoadFail, x::onInterstitialLoad);
    }

    public void showAd(Activity a) {
        var x = logged(GMInterstitialAdListener.class, l);
        if (show(x::onInterstitialShowFail)) steps(0, x::onInterstitialShow, x::onInterstitialClosed);
    }
}
