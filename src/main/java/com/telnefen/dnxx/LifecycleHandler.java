package com.telnefen.dnxx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.player.MainActivity;
import com.peltetor.adlib.ads.AdMrg;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks started minus stopped activities to detect when the app moves between background and
 * foreground.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_BACK_TO_FRONT = 1;
    public static final int STATE_FRONT_TO_BACK = 2;
    /**
     * Static state rewritten on every start and stop. The first visible activity sets
     * BACK_TO_FRONT, the last stopped sets FRONT_TO_BACK, and anything else sets NORMAL.
     */
    public static int sAppState = LifecycleHandler.STATE_NORMAL;
    private int mVisibleActivityCount = 0;
    private List<AppCompatActivity> activityList = new ArrayList<>();
    /**
     * Minimum gap of 5000 ms between foreground splash attempts. mLastADTime starts at 0, so the
     * first check passes.
     */
    private long mADInterval = 5000, mLastADTime = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityList.clear();
        if (++mVisibleActivityCount == 1) {
            sAppState = STATE_BACK_TO_FRONT;
            if (activity instanceof MainActivity && canShowAD()) {
                if (Constants.isShowAd(activity) && AdMrg.isCanShowSplashBackToFront(activity)) {
                    if (MainActivity.curActivity != null) {
                        MainActivity.curActivity.showSplashAd();
                    }
                }
                // Updated whether or not an ad was shown, so each qualifying return restarts the
                // 5-second window.
                mLastADTime = System.currentTimeMillis();
            }
        } else {
            sAppState = STATE_NORMAL;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--mVisibleActivityCount == 0) {
            sAppState = STATE_FRONT_TO_BACK;
            if (activity instanceof MainActivity) {
            }
        } else {
            sAppState = STATE_NORMAL;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private boolean canShowAD() {
        // Strictly greater: exactly 5000 ms after the last attempt still returns false.
        return System.currentTimeMillis() - mLastADTime > mADInterval;
    }
}
