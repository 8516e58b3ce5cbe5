/*
 * Holds one lazily created shared instance. showSplash turns a scene name into an intent for
 * SplashActivity and stores the listener that SplashActivity later calls with onLoaded and
 * onAdDismiss.
 */
package com.peltetor.adlib.ads.platGM;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cml.cmlib.pay.PayMgr;
import com.peltetor.adlib.ads.SplashAdCustomListener;

public class SplashAdMgr {
    private static SplashAdMgr instance;

    /**
     * Created on the first call and reused for every later call.
     */
    public static SplashAdMgr getInstance() {
        if (instance == null)
            instance = new SplashAdMgr();
        return instance;
    }

    public void showSplash(Context ctx, String scene, SplashAdCustomListener listener) {
        SplashAdDataObj data = new SplashAdDataObj();
        float scaleH;
        // "backToFrontSplash" returns early, launching nothing and keeping the old listener, when
        // isVipExpire is false. Both this scene and "firstSplash" request SDK permissions and use
        // scaleH 0.85. "kaSplash" uses the same ids without the permission request and uses scaleH
        // 1. Any other scene leaves the ids null, so SplashActivity loads no ad.
        if (scene.equals("firstSplash") || scene.equals("backToFrontSplash")) {
            if (scene.equals("backToFrontSplash") && !PayMgr.getInstance().isVipExpire(ctx))
                return;
            GMMediationAdSdk.requestPermissionIfNecessary(ctx);

            data.mPlacementId_splash_all = AdConstantGm.mPlacementId_splash_all;
            data.pangle_app_id = AdConstantGm.appId;
            data.pangle_splash_slot_id = AdConstantGm.pangle_splash_slot_id;
            scaleH = 0.85f;
        } else if (scene.equals("kaSplash")) {
            data.mPlacementId_splash_all = AdConstantGm.mPlacementId_splash_all;
            data.pangle_app_id = AdConstantGm.appId;
            data.pangle_splash_slot_id = AdConstantGm.pangle_splash_slot_id;
            scaleH = 1.f;
        } else
            scaleH = 0.85f;

        Intent intent = new Intent(ctx, SplashActivity.class);
        intent.putExtra("mPlacementId_splash_all", data.mPlacementId_splash_all);
        // Empty ids are left out so that SplashActivity's hasExtra checks keep its fields null.
        if (!TextUtils.isEmpty(data.pangle_app_id)) intent.putExtra("pangle_app_id", data.pangle_app_id);
        if (!TextUtils.isEmpty(data.pangle_splash_slot_id))
            intent.putExtra("pangle_splash_slot_id", data.pangle_splash_slot_id);
        intent.putExtra("scaleH", scaleH);
        intent.putExtra("scene", scene);
        // Stored just before the launch, replacing any earlier listener, so callbacks from this
        // activity go to it.
        mSplashAdListener = listener;
        ctx.startActivity(intent);
    }

    public void setListener(SplashAdCustomListener listener) {
        this.mSplashAdListener = listener;
    }

    public SplashAdCustomListener getListener() {
        return mSplashAdListener;
    }

    private SplashAdCustomListener mSplashAdListener;
}
