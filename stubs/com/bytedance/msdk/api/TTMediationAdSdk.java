package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/** Stand-in: init entry; keeps the config and marks the SDK configured. */
public class TTMediationAdSdk {
    private static TTAdConfig config;
    public static Activity unityBannerActivity;

    public static void initialize(Context context, TTAdConfig c) {
        config = c;
        GMMediationAdSdk.onConfigLoaded();
    }

    public static void initUnityForBanner(Activity a) { unityBannerActivity = a; }
    public static TTAdConfig getConfig() { return config; }
}
