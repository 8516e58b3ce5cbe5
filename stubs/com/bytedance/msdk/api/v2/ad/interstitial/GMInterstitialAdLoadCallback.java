package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

/** Stand-in: interstitial load result. */
public interface GMInterstitialAdLoadCallback {
    void onInterstitialLoadFail(AdError e);
    void onInterstitialLoad();
}
