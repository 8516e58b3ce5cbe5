/** Plain stand-in for the mediation ad SDK: init entry; keeps the config and marks the SDK configured. */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class TTMediationAdSdk {
    private static TTAdConfig config;
    public static Activity unityBannerActivity;

    public static void initialize(Context context, TTAdConfig adConfig) {
        config = adConfig;
        GMMediationAdSdk.onConfigLoaded();
    }

    public static void initUnityForBanner(Activity activity) {
        unityBannerActivity = activity;
    }

    public static TTAdConfig getConfig() {
        return config;
    }
}
