/*
 * Loads and shows a standard interstitial through GMInterstitialAd and reports each impression,
 * following the same flow as the full-screen class. loadAd guards with isLoading only and hands
 * off to loadAdWithCallback, which requests at once if the SDK config is loaded or registers
 * mSettingConfigCallback to do it later. The load callbacks reset isLoading and set isLoadSuccess
 * for isReady. showAd attaches interstitialListener before showing, and its close and show-fail
 * callbacks queue the next load. onTime shows a ready ad only when PayMgr's isVipExpire returns
 * true, and otherwise loads.
 */
package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.cml.cmlib.pay.PayMgr;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

import java.util.List;

/**
 * GroMore 插屏广告：加载、定时展示及展示数据上报。
 */
public class InterstitialAd extends AdTimer implements Application.ActivityLifecycleCallbacks{

    private String TAG = "InterstitialAd";
    /**
     * Replaced on every request and read through the field by all callbacks, so they act on
     * whichever instance is current.
     */
    private GMInterstitialAd mInterstitialAd;

    private boolean interstitialAdShowing = false;

    /**
     * Set by loadAd and cleared only by the load success or fail callbacks; while true, loadAd
     * ignores further calls.
     */
    private boolean isLoading = false;
    /**
     * Public so the owner can attach it after construction; every use checks it for null first.
     */
    public InterstitialListener mInterstitialListener = null;
    /**
     * Set only by the load success callback and cleared on load failure; isReady needs it together
     * with the SDK check.
     */
    private boolean isLoadSuccess = false;

    /**
     * Only stores the unit id in the base-class field; no request starts until loadAd or onTime
     * runs.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity);
        this.mAdUnitId = adUnitId;
    }

    /**
     * Called only from loadAd after isLoading is set; both branches end in loadInteractionAd, the
     * second once configLoad fires.
     */
    private void loadAdWithCallback() {
        //config加载成功时直接加载广告，否则注册回调等待config
        if(GMMediationAdSdk.configLoadSuccess()){
            LogUtil.e(TAG,"load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        }else {
            LogUtil.e(TAG,"load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * config配置回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //config加载完成后请求广告
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    /**
     * 插屏广告加载封装
     */
    private void loadInteractionAd() {

        // With no unit id or activity the method returns before building a request, and no
        // listener callback fires.
        if (TextUtils.isEmpty(mAdUnitId) || myActivity == null) {
            return;
        }

        // Each load releases mInterstitialAd and replaces it with a new instance. The callbacks
        // below read the field, not a captured local.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        mInterstitialAd = new GMInterstitialAd(myActivity, mAdUnitId);

        // 创建广告请求参数
        GMAdSlotInterstitial.Builder builder = new GMAdSlotInterstitial.Builder();
        // Unlike the full-screen request there is no mute, orientation or user id; the volume is
        // fixed at 0.5f and the image size at 600 by 600.
        builder.setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
          .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600,600)
          .setVolume(0.5f);
        // 下载类型取决于归因是否匹配
        if(TraceMgr.getInstance().isMatchAttribution()){
            // Download type is 0 when attribution matches and 1 otherwise; the value goes to the
            // builder unchanged.
            builder.setDownloadType(0);
        }else{
            builder.setDownloadType(1);
        }

        GMAdSlotInterstitial adSlot = builder.build();
        // 请求广告
        mInterstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // 加载失败，重置加载状态
                isLoading = false;
                isLoadSuccess = false;
                GmUtils.LogFailInfo(TAG,"onInterstitialLoadFail",adError);
                if (mInterstitialAd != null) {
                    LogUtil.d(TAG,"ad load infos: " + mInterstitialAd.getAdLoadInfoList());
                }
                // The flags are reset before the listener is told, so a handler that calls loadAd
                // again passes its guard.
                if(mInterstitialListener != null){
                    mInterstitialListener.onLoadFail();
                }
            }

            @Override public void onInterstitialLoad() {
                //获取adn多阶所有的eCPM
                List<GMAdEcpmInfo> multiBiddingEcpms = mInterstitialAd.getMultiBiddingEcpm();
                // The eCPM lists below are only logged; none of them affects readiness or what is
                // shown.
                if (multiBiddingEcpms != null) {
                    for (GMAdEcpmInfo info:multiBiddingEcpms) {
                        LogUtil.e(TAG,
                                "多阶+client相关信息 AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                        "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                        "  ReqBiddingType:" + info.getReqBiddingType() +
                                        "  PreEcpm:" + info.getPreEcpm() +
                                        "  LevelTag:" + info.getLevelTag() +
                                        "  ErrorMsg:" + info.getErrorMsg());
                    }
                }
                //获取广告最优的ecpm信息
                GMAdEcpmInfo bestEcpm = mInterstitialAd.getBestEcpm();
                if(bestEcpm != null){
                    LogUtil.e(TAG,
                            "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId()
                                    +"  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId()
                                    +"  ReqBiddingType:" + bestEcpm.getReqBiddingType()
                                    +"  PreEcpm:" + bestEcpm.getPreEcpm()
                                    +"  LevelTag:" + bestEcpm.getLevelTag()
                                    +"  ErrorMsg:" + bestEcpm.getErrorMsg());
                }
                //获取所有已经缓存ecpm信息
                List<GMAdEcpmInfo> cacheList = mInterstitialAd.getCacheList();
                if(cacheList != null){
                    for (GMAdEcpmInfo info:cacheList) {
                        LogUtil.e(TAG,
                                "***缓存池的全部信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                        "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                        "  ReqBiddingType:" + info.getReqBiddingType() +
                                        "  PreEcpm:" + info.getPreEcpm() +
                                        "  LevelTag:" + info.getLevelTag() +
                                        "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                isLoading = false;
                isLoadSuccess = true;
                LogUtil.e(TAG,"load interaction ad success ! ");
                if (mInterstitialAd != null) {
                    LogUtil.d(TAG,"ad load infos: " + mInterstitialAd.getAdLoadInfoList());
                }
                // onLoaded fires after the flags are set, so a listener can call showAd directly
                // from it.
                if(mInterstitialListener != null){
                    mInterstitialListener.onLoaded();
                }
            }
        });
    }

    // 插屏广告的交互监听回调
    GMInterstitialAdListener interstitialListener = new GMInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            LogUtil.d(TAG,"onInterstitialShow");
            interstitialAdShowing = true;
            // Clears isTimerWorking while the ad is on screen; the close callback sets it back to
            // true.
            isTimerWorking = false;

            if(!TextUtils.isEmpty(mAdUnitId) && mInterstitialAd != null){
                GMAdEcpmInfo showEcpm = mInterstitialAd.getShowEcpm();
                if(showEcpm != null){
                    int adNetworkPlatformId = showEcpm.getAdNetworkPlatformId();
                    String adNetworkRitId = showEcpm.getAdNetworkRitId();
                    String ecpm = TraceMgr.getInstance().changeGmEcpmUnit(showEcpm.getPreEcpm());
                    // Uploads the shown ad's network ids and converted price with the fixed code
                    // 3, where the full-screen class sends 7.
                    TraceMgr.getInstance().uploadMonitorServer(adNetworkPlatformId, mAdUnitId, adNetworkRitId, 3, null, 4, ecpm);
                }
            }
            if(mInterstitialListener != null){
                mInterstitialListener.onShow(null);
            }
        }

        @Override
        public void onInterstitialShowFail(AdError adError) {
            // A failed show only logs and asks for a new load; the listener is not told and
            // isTimerWorking is left unchanged.
            GmUtils.LogFailInfo(TAG,"onInterstitialShowFail",adError);
            loadAd();

        }

        @Override public void onInterstitialAdClick() {
            LogUtil.d(TAG,"onInterstitialAdClick");
        }

        @Override public void onInterstitialClosed() {
            LogUtil.d(TAG,"onInterstitialClosed");
            // Restores the timer flag cleared at show time, tells the listener onClose, then
            // requests the next ad.
            isTimerWorking = true;
            if(mInterstitialListener != null){
                mInterstitialListener.onClose();
            }
            loadAd();
        }

        @Override public void onAdOpened() {
            LogUtil.d(TAG,"onAdOpened");
        }

        @Override public void onAdLeftApplication() {
            LogUtil.d(TAG,"onAdLeftApplication");
        }
    };

    /**
     * 注销config回调并回收广告资源
     **/
    public void destroy() {
        // Unregistering first means a config that arrives later no longer starts a request for
        // this object.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    public boolean isReady() {
        // True only after a successful load, with an ad object that the SDK also reports as ready.
        return isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady();
    }

    public void loadAd() {
        // Checks only isLoading, not isReady, so a call while an ad is ready still starts a new
        // request, and loadInteractionAd destroys the ready instance first.
        if (!isLoading) {
            isLoading = true;
            loadAdWithCallback();
        }
    }

    public void showAd() {
        // Does nothing while no ad object exists, so the first call must come after loadAd has
        // created one.
        if (mInterstitialAd != null) {
            // When not ready, a load starts only if isRunTimer is false; unlike the full-screen
            // version there is no try/catch, so an exception from the show reaches the caller.
            if (isReady() && myActivity != null) {
                mInterstitialAd.setAdInterstitialListener(interstitialListener);
                mInterstitialAd.showAd(myActivity);
            }else if(!isRunTimer){
                loadAd();
            }
        }
    }

    @Override
    public void onTime() {
        // Runs the base onTime first; a ready ad is shown only when isVipExpire returns true, and
        // loadAd is called only when no ad is ready, which keeps the ready one from being
        // replaced.
        super.onTime();
        if(isReady()){
            if(PayMgr.getInstance().isVipExpire(myActivity)){
                showAd();
            }
        }else{
            loadAd();
        }
    }
}
