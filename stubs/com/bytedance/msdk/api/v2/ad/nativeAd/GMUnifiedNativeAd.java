package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: native loader; delivers the slot's count of ads. */
public class GMUnifiedNativeAd extends GMBaseAd {
    public GMUnifiedNativeAd(Context c, String unitId) { super(c, unitId); }

    public void loadAd(GMAdSlotNative s, GMNativeAdLoadCallback c) {
        List<GMNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < s.adCount; i++) ads.add(new GMNativeAd(ctx, unitId, s.adStyleType == 1, s.width, s.height));
        var x = logged(GMNativeAdLoadCallback.class, c);
        load(x::onAdLoadedFail, () -> x.onAdLoaded(ads));
    }
}
