/** Plain stand-in for the mediation ad SDK: interstitial ad; shows, then closes. */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        var loggedCallback = logged(GMInterstitialAdLoadCallback.class, callback);
        load(loggedCallback::onInterstitialLoadFail, loggedCallback::onInterstitialLoad);
    }

    public void showAd(Activity activity) {
        var loggedListener = logged(GMInterstitialAdListener.class, listener);
        if (show(loggedListener::onInterstitialShowFail)) {
            // Show and close fire back to back, whereas a real interstitial stays open until the
            // user closes it.
            steps(0, loggedListener::onInterstitialShow, loggedListener::onInterstitialClosed);
        }
    }
}
