package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

/** Stand-in: full-screen interstitial load result. */
public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullLoadFail(AdError e);
    void onInterstitialFullAdLoad();
    void onInterstitialFullCached();
}
