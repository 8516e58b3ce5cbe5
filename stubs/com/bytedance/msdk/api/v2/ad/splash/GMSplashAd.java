package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/** Stand-in: splash ad; a coloured placeholder that dismisses after 3 s. */
public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener l;
    public GMSplashAd(Activity a, String unitId) { super(a, unitId); }
    public void setAdSplashListener(GMSplashAdListener l) { this.l = l; }

    public void loadAd(GMAdSlotSplash s, PangleNetworkRequestInfo info, GMSplashAdLoadCallback c) {
        var x = logged(GMSplashAdLoadCallback.class, c);
        load(x::onSplashAdLoadFail, x::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        var x = logged(GMSplashAdListener.class, l);
        if (!show(x::onAdShowFail)) return;
        View v = new View(container.getContext());
        v.setBackgroundColor(0xFF3F51B5);
        container.addView(v, -1, -1);
        steps(0, x::onAdShow);
        steps(3000, x::onAdDismiss);
    }
}
