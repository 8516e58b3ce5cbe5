package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

/** Stand-in: interstitial events. */
public interface GMInterstitialAdListener {
    void onInterstitialShow();
    void onInterstitialShowFail(AdError e);
    void onInterstitialAdClick();
    void onInterstitialClosed();
    void onAdOpened();
    void onAdLeftApplication();
}
