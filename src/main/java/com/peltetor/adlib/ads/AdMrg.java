package com.peltetor.adlib.ads;

import android.app.Activity;
import android.content.Context;

import com.peltetor.adlib.ads.platGM.AdConstantGm;
import com.peltetor.adlib.ads.platGM.SplashAdMgr;
import com.peltetor.adlib.ads.platGM.config.TTAdManagerHolder;

/**
 * Entry of the ad library for the app: splash screens and the start of the mediation SDK.
 */
public class AdMrg {
    /**
     * When the last splash was asked for; 0 before any splash.
     */
    private static long lastSplashTime = 0;

    public static void showSplash(Context context, String scene, SplashAdCustomListener listener) {
        lastSplashTime = System.currentTimeMillis();
        SplashAdMgr.getInstance().showSplash(context, scene, listener);
    }

    public static boolean isCanShowSplashBackToFront(Context context) {
        return lastSplashTime == 0 || System.currentTimeMillis() - lastSplashTime > AdConstantGm.showSplashBackToFrontCdTime;
    }

    public static void setSplashAdCustomListener(SplashAdCustomListener listener) {
        SplashAdMgr.getInstance().setListener(listener);
    }

    /**
     * Starts the mediation SDK; every ad that waits for its config loads then.
     */
    public static void preLoad2(Activity activity) {
        TTAdManagerHolder.init(activity.getApplicationContext());
        TTAdManagerHolder.initUnitySdkBanner(activity);
    }
}
