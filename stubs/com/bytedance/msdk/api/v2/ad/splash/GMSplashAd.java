/** Plain stand-in for the mediation ad SDK: splash ad; a coloured placeholder that dismisses after 3 s. */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Slot and request info are ignored, so timeOut has no effect and onAdLoadTimeout is never
     * called, unlike the SDK.
     */
    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo requestInfo, GMSplashAdLoadCallback callback) {
        var loggedCallback = logged(GMSplashAdLoadCallback.class, callback);
        load(loggedCallback::onSplashAdLoadFail, loggedCallback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        var loggedListener = logged(GMSplashAdListener.class, listener);
        if (!show(loggedListener::onAdShowFail)) {
            return;
        }
        View splashView = new View(container.getContext());
        splashView.setBackgroundColor(0xFF3F51B5);
        container.addView(splashView, -1, -1);
        steps(0, loggedListener::onAdShow);
        steps(3000, loggedListener::onAdDismiss);
    }
}
