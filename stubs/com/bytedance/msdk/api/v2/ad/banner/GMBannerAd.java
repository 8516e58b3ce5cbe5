package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/** Stand-in: banner ad; a coloured placeholder view, shown once attached. */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener l;
    private View view;
    private boolean shown;
    public GMBannerAd(Activity a, String unitId) { super(a, unitId); }
    public void setAdBannerListener(GMBannerAdListener l) { this.l = l; }

    public void loadAd(GMAdSlotBanner s, GMBannerAdLoadCallback c) {
        var x = logged(GMBannerAdLoadCallback.class, c);
        load(x::onAdFailedToLoad, x::onAdLoaded);
    }

    public View getBannerView() {
        if (ecpm == null || destroyed) return null;
        if (view == null) {
            view = new View(ctx);
            view.setBackgroundColor(0xFFFFC107);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown || destroyed) return;
                    shown = true;
                    logged(GMBannerAdListener.class, l).onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
        return view;
    }
}
