/** Plain stand-in for the mediation ad SDK: splash load result. */
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError adError);
    void onAdLoadTimeout();
    void onSplashAdLoadSuccess();
}
