package com.telnefen.dnxx;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cml.cmlib.antisys.AntiSysMgr;
import com.cml.cmlib.common.BaseActivity;
import com.cml.cmlib.common.WebViewActivity;
import com.cml.cmlib.pay.PayMgr;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.umeng.UMengMgr;
import com.cml.cmlib.util.PermissionsUtils;
import com.syyu.lc.lsg.LsSdkMgr;
import com.unity3d.player.MainActivity;
import com.peltetor.adlib.ads.AdMrg;
import com.peltetor.adlib.ads.SplashAdCustomListener;

/**
 * Launch screen. It ends with a single jump to MainActivity or to WebViewActivity, guarded by
 * hasHandleJump.
 */
public class StartActivity extends BaseActivity {
    private String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Waits at most 20 one-second poll ticks for the cloud config.
     */
    private int runTime = 0, maxRunTime = 20;
    private boolean runStop = false;

    private MyHandler myHandler = new MyHandler();
    private final int MSG_JUMP_TO_MAIN = 1000;
    private final int MSG_JUMP_TO_H5 = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        TraceMgr.getInstance().addGetNeedToMsgQue();
        TraceMgr.getInstance().info();
        if (Constants.isShowAntiIcon(StartActivity.this)) {
            AntiSysMgr.getInstance().createAntiIcon(StartActivity.this);
        }
        if (Constants.isShowGameTipArr(StartActivity.this)) {
            AntiSysMgr.getInstance().showGameTip(StartActivity.this);
        }
        PermissionsUtils.getInstance().checkPermissions(StartActivity.this, permissions, permissionsResult);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("TAG", "onResume");
        UMengMgr.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("TAG", "onPause");
        UMengMgr.onPause(this);
    }

    private void initSplashAd() {
        // All three callbacks preload, but only onNoAdError and onAdDismiss end the launch screen.
        AdMrg.showSplash(StartActivity.this, "firstSplash", new SplashAdCustomListener() {
            @Override
            public void onNoAdError() {
                AdMrg.preLoad2(StartActivity.this);
                myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
            }

            @Override
            public void onAdDismiss() {
                AdMrg.preLoad2(StartActivity.this);
                myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
            }

            @Override
            public void onLoaded() {
                AdMrg.preLoad2(StartActivity.this);
            }
        });
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_JUMP_TO_MAIN:
                    jumpToMainActivity();
                    break;
                case MSG_JUMP_TO_H5:
                    jumpToH5Activity();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Several paths can send a jump message. Only the first one acts.
     */
    boolean hasHandleJump = false;

    private void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
            startActivity(new Intent(StartActivity.this,
                    MainActivity.class));
            AdMrg.setSplashAdCustomListener(null);
        }
    }

    private void jumpToH5Activity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
            Intent splashToWebView = new Intent(StartActivity.this,
                    WebViewActivity.class);
            splashToWebView.putExtra("url", "https://www.cnblogs.com/sample-user/p/5682688.html");
            startActivity(splashToWebView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void delayInit(long delay) {
        // Listed channels get the popup enabled and match status 1 immediately, before the delay
        // starts.
        if (Constants.isOpenLsPopupRightNow(this)) {
            LsSdkMgr.setEnablePopForever(this, true);
            TraceMgr.getInstance().setMatchStatus(1);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                init();
            }
        }, delay);
    }

    private void init() {
        UMengMgr.init();
        UMengMgr.sendEvt_sdkInit();
        PayMgr.getInstance().setUserAgreementUrl(Constants.userAgreementUrl);
        PayMgr.getInstance().init(getApplicationContext(), BuildConfig.VERSION_CODE, "gm");
        // Controlled channels poll once per second for the config result. Other channels go
        // straight to the splash ad.
        if (Constants.isControl(StartActivity.this)) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            runTime = 0;
            runStop = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Stops a tick that was already queued when polling ended.
                    if (runStop) return;
                    // After 20 ticks, about 20 s, the wait ends. Non-AB channels go to
                    // MainActivity without a splash ad.
                    if (runTime >= maxRunTime) {
                        if (runnable != null && mHandler != null) {
                            runStop = true;
                            mHandler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        if (!Constants.isAbPageChannel(StartActivity.this)) {
                            myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
                        }
                        return;
                    }
                    if (App.getInstance().isLoadingComplete) {
                        if (runnable != null && mHandler != null) {
                            runStop = true;
                            mHandler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        // With a loaded config: an AB channel with the page open goes to H5.
                        // Otherwise the splash ad shows only when isopen == 1.
                        if (Constants.isControlLoadSucc()) {
                            if (Constants.isAbPageChannel(StartActivity.this)) {
                                if (Constants.isAbPageOpen()) {
                                    // L 页入口打开时跳转到 H5 页
                                    myHandler.sendEmptyMessage(MSG_JUMP_TO_H5);
                                    return;
                                }
                            }

                            if (Constants.isOpenAd()) {
                                initSplashAd();
                            } else {
                                myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
                            }
                        } else {
                            // The request failed and there is no config. AB channels get no jump
                            // from this branch.
                            if (!Constants.isAbPageChannel(StartActivity.this)) {
                                initSplashAd();
                            }
                        }
                    }
                    // Also reached after polling stops, so one more tick is posted. The runStop
                    // check at the top ends it.
                    runTime++;
                    mHandler.postDelayed(this, 1000);
                }
            };
            mHandler.post(runnable);
        } else {
            initSplashAd();
        }
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissions() {
            // Grant and denial take the same path: a 3000 ms delay for anti-icon channels, 1500 ms
            // otherwise.
            if (Constants.isShowAntiIcon(StartActivity.this)) {
                delayInit(3000);
            } else {
                delayInit(1500);
            }
        }

        @Override
        public void forbitPermissions() {
            if (Constants.isShowAntiIcon(StartActivity.this)) {
                delayInit(3000);
            } else {
                delayInit(1500);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded only while this activity is not finishing.
        if (!this.isFinishing()) {
            PermissionsUtils.getInstance().onRequestPermissionsResult(StartActivity.this, requestCode, permissions, grantResults);
        }
    }
}
