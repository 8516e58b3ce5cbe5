/** Plain stand-in for the mediation ad SDK: full-screen video ad; shows, then closes. */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        var loggedCallback = logged(GMFullVideoAdLoadCallback.class, callback);
        load(loggedCallback::onFullVideoLoadFail, loggedCallback::onFullVideoAdLoad,
                loggedCallback::onFullVideoCached);
    }

    public void showFullAd(Activity activity) {
        var loggedListener = logged(GMFullVideoAdListener.class, listener);
        if (show(loggedListener::onFullVideoAdShowFail)) {
            // Show and close fire back to back, with no video played and no completion or reward
            // callback.
            steps(0, loggedListener::onFullVideoAdShow, loggedListener::onFullVideoAdClosed);
        }
    }
}
