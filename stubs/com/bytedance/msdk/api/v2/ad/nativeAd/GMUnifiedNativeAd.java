/** Plain stand-in for the mediation ad SDK: native loader; delivers the slot's count of ads. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    public GMUnifiedNativeAd(Context context, String unitId) {
        super(context, unitId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        List<GMNativeAd> ads = new ArrayList<>();
        // Builds adCount local ads, express for style 1, instead of requesting them from ad
        // networks.
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new GMNativeAd(ctx, unitId, slot.adStyleType == 1, slot.width, slot.height));
        }
        var loggedCallback = logged(GMNativeAdLoadCallback.class, callback);
        load(loggedCallback::onAdLoadedFail, () -> loggedCallback.onAdLoaded(ads));
    }
}
