/** Plain stand-in for the mediation ad SDK: full-screen interstitial ad; shows, then closes. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Reports show then close unprompted, never click or video events; the SDK reports what the viewer
 * actually does.
 */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        var loggedCallback = logged(GMInterstitialFullAdLoadCallback.class, callback);
        load(loggedCallback::onInterstitialFullLoadFail, loggedCallback::onInterstitialFullAdLoad,
                loggedCallback::onInterstitialFullCached);
    }

    public void showAd(Activity activity) {
        var loggedListener = logged(GMInterstitialFullAdListener.class, listener);
        if (show(loggedListener::onInterstitialFullShowFail)) {
            steps(0, loggedListener::onInterstitialFullShow, loggedListener::onInterstitialFullClosed);
        }
    }
}
