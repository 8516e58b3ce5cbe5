/*
 * Shows one full-screen splash ad through the mediation SDK's GMSplashAd, then closes itself.
 * onCreate reads the placement id and optional Pangle ids from the intent built by SplashAdMgr and
 * sets up the logo area. loadSplashAd then builds the slot and starts the load. On success the ad
 * is shown in mSplashContainer and SplashAdMgr's listener gets onLoaded. Load failure, skip,
 * dismissal, or returning after the activity was stopped all end in goToMainActivity, which
 * reports onAdDismiss and finishes. A show failure starts a fresh load, and the pause, click and
 * platform flags decide whether dismissal or onResume closes the splash.
 */
package com.peltetor.adlib.ads.platGM;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.R;
import com.peltetor.adlib.ads.Utils;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * mAdUnitId comes from the "mPlacementId_splash_all" extra, and without it no ad is loaded.
     * The two Pangle ids stay null when their extras are absent.
     */
    private String mAdUnitId, pangle_app_id, pangle_splash_slot_id;
    private GMSplashAd mTTSplashAd;

    private FrameLayout mSplashContainer;

    /**
     * Set in onStop, so the next onResume closes the splash whenever the user left the activity
     * while the ad was up.
     */
    private boolean mForceGoMain;

    private static final int AD_TIME_OUT = 10000;
    private static final String TAG = "SplashActivity";

    private static final int MSG_GO_MAIN = 1;

    private boolean mHasLoaded;
    /**
     * The three flags only matter together. When the ad's platform id is 6, the activity has
     * paused and the ad was clicked, onAdDismiss does not close the activity and onResume closes
     * it instead.
     */
    private boolean isBaiduSplashAd = false, baiduSplashAdClicked = false, onPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this and the fullscreen
        // flag come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.splash_ad_show);
        mSplashContainer = findViewById(R.id.splash_ad_container);

        Intent intent = getIntent();
        // With no intent, the logo setup and the ad load are both skipped, and the activity just
        // stays on the layout.
        if (intent == null) {
            return;
        }

        String scene = intent.getStringExtra("scene");
        //logo区域相关
        LinearLayout mLayoutLogo = findViewById(R.id.logo_area);
        if (null != mLayoutLogo) {
            // Only the "kaSplash" scene hides the logo area. Any other value, including a missing
            // extra, shows the app icon when one can be found.
            if (!TextUtils.isEmpty(scene) && scene.equals("kaSplash")) {//开屏卡，隐藏logo
                mLayoutLogo.setVisibility(View.GONE);
            } else {
                mLayoutLogo.setVisibility(View.VISIBLE);
                Drawable logo = Utils.getAppIcon(this);
                ImageView imgLogo = findViewById(R.id.app_logo);
                if (null != logo && null != imgLogo) {
                    imgLogo.setBackground(logo);
                }
            }
        }

        mAdUnitId = intent.getStringExtra("mPlacementId_splash_all");
        if (intent.hasExtra("pangle_app_id")) pangle_app_id = intent.getStringExtra("pangle_app_id");
        if (intent.hasExtra("pangle_splash_slot_id"))
            pangle_splash_slot_id = intent.getStringExtra("pangle_splash_slot_id");

        loadSplashAd();
    }

    private void loadSplashAd() {
        // An empty or missing placement id returns before the spinner is shown, and nothing here
        // finishes the activity.
        if (TextUtils.isEmpty(mAdUnitId)) return;

        // A reload after a failed show releases the previous ad before replacing it.
        if (null != mTTSplashAd) mTTSplashAd.destroy();
        // The show listener is attached before loadAd, so the show, click, skip and dismiss
        // callbacks all reach mSplashAdListener.
        mTTSplashAd = new GMSplashAd(this, mAdUnitId);
        mTTSplashAd.setAdSplashListener(mSplashAdListener);

        GMAdSlotSplash.Builder splashBuilder = new GMAdSlotSplash.Builder();
        splashBuilder.setImageAdSize(1080, 1920)
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1);

        if (TraceMgr.getInstance().isMatchAttribution()) {
            splashBuilder.setDownloadType(0);
        } else {
            splashBuilder.setDownloadType(1);
        }
        GMAdSlotSplash gmAdSlotSplash = splashBuilder.build();

        //配置三方的AdSlot，用于开发者二次mediation或者单独某个渠道单独配置，不理解可以不用配置
        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo(pangle_app_id, pangle_splash_slot_id);

        //加载开屏广告
        showLoading();
        // The spinner shown just above stays visible until one of the two result callbacks hides
        // it. onAdLoadTimeout only logs.
        mTTSplashAd.loadAd(gmAdSlotSplash, pangleNetworkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                GmUtils.LogFailInfo(TAG, "onSplashAdLoadFail", adError);
                hideLoading();
                mHasLoaded = true;
                //请求广告失败
                LogUtil.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                if (mTTSplashAd != null) {
                    LogUtil.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }

                // A failed load ends the splash at once, and goToMainActivity also fires the
                // listener's onAdDismiss.
                goToMainActivity();
            }

            @Override
            public void onAdLoadTimeout() {
                LogUtil.d(TAG, "onAdLoadTimeout");
            }

            //加载成功的回调
            @Override
            public void onSplashAdLoadSuccess() {
                LogUtil.d(TAG, "onSplashAdLoadSuccess");
                SplashActivity.this.hideLoading();
                if (mTTSplashAd != null) {
                    //获取所有流量方的分阶和Client竞价对应的ecpm
                    List<GMAdEcpmInfo> multiBiddingList = mTTSplashAd.getMultiBiddingEcpm();
                    if (multiBiddingList != null) {
                        for (GMAdEcpmInfo ecpmInfo : multiBiddingList) {
                            LogUtil.e(TAG, "多阶+client相关信息"
                                    + " AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId()
                                    + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId()
                                    + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType()
                                    + "  PreEcpm:" + ecpmInfo.getPreEcpm()
                                    + "  LevelTag:" + ecpmInfo.getLevelTag() //分阶类型
                                    + "  ErrorMsg:" + ecpmInfo.getErrorMsg()
                            );
                        }
                    }
                    //获取当前展示实时填充/缓存池中价格最优的代码位信息
                    GMAdEcpmInfo bestEcpmInfo = mTTSplashAd.getBestEcpm();
                    if (bestEcpmInfo != null) {
                        LogUtil.e(TAG, "***实时填充/缓存池中价格最优的代码位信息***"
                                + " AdNetworkPlatformId" + bestEcpmInfo.getAdNetworkPlatformId()
                                + "  AdNetworkRitId:" + bestEcpmInfo.getAdNetworkRitId()
                                + "  ReqBiddingType:" + bestEcpmInfo.getReqBiddingType()
                                + "  PreEcpm:" + bestEcpmInfo.getPreEcpm()
                                + "  LevelTag:" + bestEcpmInfo.getLevelTag() //分阶类型
                                + "  ErrorMsg:" + bestEcpmInfo.getErrorMsg()
                        );
                    }

                    //获取缓存池中的所有代码位信息，包含缓存失败的
                    List<GMAdEcpmInfo> fullBiddingList = mTTSplashAd.getCacheList();
                    if (fullBiddingList != null) {
                        for (GMAdEcpmInfo ecpmInfo : fullBiddingList) {
                            LogUtil.e(TAG, "***缓存池的全部信息***"
                                    + " AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId()
                                    + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId()
                                    + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType()
                                    + "  PreEcpm:" + ecpmInfo.getPreEcpm()
                                    + "  LevelTag:" + ecpmInfo.getLevelTag() //分阶类型
                                    + "  ErrorMsg:" + ecpmInfo.getErrorMsg()
                            );
                        }
                    }
                    // runOnUiThread runs the Runnable immediately when already on the UI thread
                    // and otherwise queues it. So the platform check and onLoaded below may run
                    // before the ad is attached to the container.
                    runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          if (mSplashContainer != null) {
                                              mTTSplashAd.showAd(mSplashContainer);
                                          }
                                      }
                                  }
                    );
                    // 6 为百度平台
                    isBaiduSplashAd = mTTSplashAd.getAdNetworkPlatformId() == 6;
                    LogUtil.e(TAG, "adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() + "   preEcpm: " + mTTSplashAd.getPreEcpm());

                    if (mTTSplashAd != null) {
                        LogUtil.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                    }
                    // The listener is whatever SplashAdMgr.showSplash or setListener stored last,
                    // and it may be null.
                    if (null != SplashAdMgr.getInstance().getListener()) {
                        SplashAdMgr.getInstance().getListener().onLoaded();
                    }
                }
                LogUtil.e(TAG, "load splash ad success ");
            }
        });
    }

    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            // Recorded for every click, but it is only read together with isBaiduSplashAd and
            // onPaused.
            baiduSplashAdClicked = true;
            showToast("开屏广告被点击");
            LogUtil.d(TAG, "onAdClicked");
        }

        //开屏广告成功展示时调用
        @Override
        public void onAdShow() {
            showToast("开屏广告展示");
            LogUtil.d(TAG, "onAdShow");
            //监测，上报广告展示
            if (!TextUtils.isEmpty(mAdUnitId) && mTTSplashAd != null) {
                GMAdEcpmInfo showEcpm = mTTSplashAd.getShowEcpm();
                if (showEcpm != null) {
                    int platformId = showEcpm.getAdNetworkPlatformId();
                    String ritId = showEcpm.getAdNetworkRitId();
                    String ecpm = TraceMgr.getInstance().changeGmEcpmUnit(showEcpm.getPreEcpm());
                    TraceMgr.getInstance().uploadMonitorServer(platformId, mAdUnitId, ritId, 1, null, 4, ecpm);
                }
            }
        }

        //开屏广告展示失败时调用
        @Override
        public void onAdShowFail(AdError adError) {
            showToast("开屏广告展示失败");
            GmUtils.LogFailInfo(TAG, "onAdShowFail", adError);
            // Retries by loading again: loadSplashAd destroys the failed ad and shows the spinner.
            // Each further show failure repeats the cycle.
            loadSplashAd();
        }

        @Override
        public void onAdSkip() {
            showToast("开屏广告点击跳过按钮");
            LogUtil.d(TAG, "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            showToast("开屏广告倒计时结束关闭");
            LogUtil.d(TAG, "onAdDismiss");
            // In the clicked-while-paused case of the flagged platform, onResume closes the
            // activity when the user comes back.
            if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
                return;
            }
            goToMainActivity();
        }
    };

    private void showToast(String msg) {
    }

    @Override
    protected void onResume() {
        // mForceGoMain is checked first, so any stop-then-resume closes the splash whatever the ad
        // state.
        if (mForceGoMain) {
            goToMainActivity();
        } else if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {//百度开屏广告，判断跳转时机：点击的时候，在onPause里有广告跳转标识。此处用于二次判断回来是否要跳转应用
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Never reset, so after the first pause the flag stays true for the rest of this activity.
        onPaused = true;//百度开屏广告，判断跳转时机：点击的时候，可能不会触发onAdSkip或者onAdDismiss回调，所以用一个标识
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Going to the background counts as a request to leave the splash on the next resume.
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the current ad, which may be a replacement made by a reload after a show
        // failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mTTSplashAd) mTTSplashAd.destroy();
            }
        });
    }

    private void goToMainActivity() {
        // The listener's onAdDismiss fires on every call to this method, whether the ad was seen,
        // skipped or failed to load.
        if (null != SplashAdMgr.getInstance().getListener()) {
            SplashAdMgr.getInstance().getListener().onAdDismiss();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the container is queued on the UI thread, and finish() runs right after
                // it is posted.
                if (null != mSplashContainer && mSplashContainer.getChildCount() > 0) {
                    mSplashContainer.removeAllViews();
                }
            }
        });
        finish();
    }

    public void showLoading() {
        LinearLayout mRootLoading = findViewById(R.id.mRootLoading);
        ImageView mImgLoading = findViewById(R.id.mImgLoading);
        if (mRootLoading != null && mImgLoading != null) {
            mRootLoading.setVisibility(View.VISIBLE);
            // Pivots at half the view's own width and height, so the image spins around its
            // center. Linear interpolation with INFINITE repeats gives one constant-speed turn
            // every 1300 duration units until the root is hidden.
            RotateAnimation animation = new RotateAnimation(0.0f, 360.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            animation.setDuration(1300);//设置动画持续时间
            animation.setRepeatCount(Animation.INFINITE);//设置重复次数
            animation.setStartOffset(0);
            mImgLoading.setAnimation(animation);
        }
    }

    public void hideLoading() {
        LinearLayout mRootLoading = findViewById(R.id.mRootLoading);
        if (mRootLoading != null) {
            mRootLoading.setVisibility(View.GONE);
        }
    }
}
