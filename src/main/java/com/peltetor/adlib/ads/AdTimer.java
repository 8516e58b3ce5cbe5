/*
 * Runs onTime on the main thread at a fixed interval for one activity; subclasses override onTime
 * and clear isTimerWorking to skip ticks without ending the schedule. startTimer first stops any
 * running schedule, then registers for the application's activity lifecycle callbacks and posts
 * the first tick one interval later, and each tick posts the next. Pausing myActivity removes the
 * pending tick, resuming it posts a fresh one, and destroying it calls stopTimer, which also
 * unregisters the callbacks.
 */
package com.peltetor.adlib.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the timed ads: once started, onTime runs every interval while isTimerWorking. A running
 * timer follows its activity: paused while it is paused, stopped when it is destroyed.
 */
public class AdTimer implements Application.ActivityLifecycleCallbacks {
    public Activity myActivity;
    public String mAdUnitId;
    public boolean isRunTimer = false;
    /**
     * Cleared by the subclasses while their ad is on screen.
     */
    public boolean isTimerWorking = true;
    private long mInterval;
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again after every run, even when isTimerWorking is false, so a cleared flag
     * only skips onTime; only removeCallbacks ends the chain.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (isTimerWorking) {
                onTime();
            }
            mTimerHandler.postDelayed(this, mInterval);
        }
    };

    public AdTimer(Activity activity) {
        myActivity = activity;
    }

    public void startTimer(long interval) {
        // Stopping first keeps a second startTimer from leaving two tick chains posted or
        // registering the callbacks twice.
        stopTimer();
        mInterval = interval;
        isRunTimer = true;
        myActivity.getApplication().registerActivityLifecycleCallbacks(this);
        mTimerHandler.postDelayed(mTick, mInterval);
    }

    public void stopTimer() {
        if (isRunTimer) {
            isRunTimer = false;
            mTimerHandler.removeCallbacks(mTick);
            myActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    public void onTime() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing before posting keeps one pending tick; after resume the next onTime comes a
        // full interval later, e.g. 1000 ms after resume, not the time left at pause.
        if (activity == myActivity && isRunTimer) {
            mTimerHandler.removeCallbacks(mTick);
            mTimerHandler.postDelayed(mTick, mInterval);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == myActivity) {
            mTimerHandler.removeCallbacks(mTick);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == myActivity) {
            stopTimer();
        }
    }
}
