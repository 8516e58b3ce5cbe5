package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Stand-in: native ad events. */
public interface GMNativeAdListener {
    void onAdClick();
    void onAdShow();
}
