package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

/** Stand-in: splash load result. */
public interface GMSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError e);
    void onAdLoadTimeout();
    void onSplashAdLoadSuccess();
}
