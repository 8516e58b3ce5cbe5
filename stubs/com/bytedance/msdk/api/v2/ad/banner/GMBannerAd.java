/** Plain stand-in for the mediation ad SDK: banner ad; a coloured placeholder view, shown once attached. */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View bannerView;
    private boolean shown;

    public GMBannerAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        var loggedCallback = logged(GMBannerAdLoadCallback.class, callback);
        load(loggedCallback::onAdFailedToLoad, loggedCallback::onAdLoaded);
    }

    public View getBannerView() {
        if (ecpm == null || destroyed) {
            return null;
        }
        if (bannerView == null) {
            // A plain coloured View stands in here for the ad content that the real SDK renders.
            bannerView = new View(ctx);
            bannerView.setBackgroundColor(0xFFFFC107);
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attachedView) {
                    if (shown || destroyed) {
                        return;
                    }
                    shown = true;
                    logged(GMBannerAdListener.class, listener).onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View detachedView) {
                }
            });
        }
        return bannerView;
    }
}
