/*
 * Loads and shows a full-screen interstitial through the GMInterstitialFullAd mediation API and
 * reports each impression. loadAd is the entry point: it sets isLoading, then either builds the
 * request at once or registers mSettingConfigCallback so loadInteractionFullAd runs when the SDK
 * config arrives. The load callbacks clear isLoading and set isLoadSuccess, which isReady combines
 * with the SDK's own readiness check. showAd attaches interstitialFullListener just before
 * showing, and that listener's close and show-fail callbacks start the next load. onTime shows a
 * ready ad only when PayMgr reports the VIP expired, and otherwise loads.
 */
package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.cml.cmlib.pay.PayMgr;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

import java.util.List;

/**
 * GroMore 全屏插屏广告：加载、定时展示及展示数据上报。
 */
public class InterFullScreenAd extends AdTimer implements Application.ActivityLifecycleCallbacks{

    private String TAG = "InterFullScreenAd";
    private GMInterstitialFullAd mInterstitialFullAd;
    /**
     * Holds 1 or 2, fixed in the constructor and passed to setOrientation on every request.
     */
    private int mOrientation;

    private boolean interFullAdShowing = false;

    /**
     * Set by loadAd and cleared only by the load success or fail callbacks; while it is true,
     * further loadAd calls do nothing.
     */
    private boolean isLoading = false;
    /**
     * Public so the owner can attach it after construction; every use checks it for null, so
     * leaving it unset only skips the notifications.
     */
    public InterstitialListener mInterFullScreenListener = null;
    /**
     * Drives both the volume and the muted flag of each request: true gives volume 0f with muted
     * on, false gives 0.5f with muted off.
     */
    private boolean mIsMuted;
    /**
     * Set true by either the load or the cached callback and false on load failure; isReady needs
     * it together with the SDK check.
     */
    private boolean isLoadSuccess = false;

    /**
     * Stores the unit id in the base-class field and fixes orientation and mute for all later
     * requests; no load starts here, so the first request comes from loadAd or onTime.
     */
    public InterFullScreenAd(Activity activity, String adUnitId, boolean isPortrait, boolean isMuted) {
        super(activity);
        this.mAdUnitId = adUnitId;
        // 播放方向：1 竖屏，2 横屏
        if(isPortrait){
            this.mOrientation = 1;
        } else {
            this.mOrientation = 2;
        }
        this.mIsMuted = isMuted;
    }

    /**
     * config配置回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadInteractionFullAd();
        }
    };

    /**
     * 全屏插屏广告加载封装
     */
    private void loadInteractionFullAd() {
        // With no unit id or activity the method returns before building a request, and no
        // listener callback fires.
        if (TextUtils.isEmpty(mAdUnitId) || myActivity == null) {
            return;
        }

        // Each load releases the previous ad object and builds a fresh one, and the callbacks below
        // read mInterstitialFullAd, so they always see the newest instance.
        if (mInterstitialFullAd != null) {
            mInterstitialFullAd.destroy();
        }
        mInterstitialFullAd = new GMInterstitialFullAd(myActivity, mAdUnitId);

        // 创建广告请求参数
        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder();
        // The Baidu and GDT options come from GMAdOptionUtil defaults and the image size is fixed
        // at 600 by 600.
        builder.setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
          .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
          .setImageAdSize(600,600)
          .setVolume(mIsMuted ? 0f : 0.5f)
          .setMuted(mIsMuted)
          .setUserID("user123")
          .setOrientation(mOrientation);

        // 下载类型取决于归因是否匹配
        if(TraceMgr.getInstance().isMatchAttribution()){
            builder.setDownloadType(0);
        }else{
            builder.setDownloadType(1);
        }

        GMAdSlotInterstitialFull adSlot = builder.build();
        // 请求广告
        mInterstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // 加载失败，重置加载状态
                isLoading = false;
                isLoadSuccess = false;
                GmUtils.LogFailInfo(TAG,"onInterstitialFullLoadFail",adError);
                if (mInterstitialFullAd != null) {
                    LogUtil.d(TAG,"ad load infos: " + mInterstitialFullAd.getAdLoadInfoList());
                }
                // The flags are reset before the listener hears of the failure, so a handler that
                // calls loadAd again passes its guard.
                if(mInterFullScreenListener != null){
                    mInterFullScreenListener.onLoadFail();
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
                //获取adn多阶所有的eCPM
                List<GMAdEcpmInfo> multiBiddingEcpms = mInterstitialFullAd.getMultiBiddingEcpm();
                // The multi-level list, the best eCPM and the cache list below are only logged;
                // none of them affects readiness or what is shown.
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
                GMAdEcpmInfo bestEcpm = mInterstitialFullAd.getBestEcpm();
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
                List<GMAdEcpmInfo> cacheList = mInterstitialFullAd.getCacheList();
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
                // Clearing isLoading lets a later loadAd go through once this ad has been shown
                // and isReady turns false.
                isLoading = false;
                isLoadSuccess = true;
                LogUtil.e(TAG,"load interaction ad success ! ");
                if (mInterstitialFullAd != null) {
                    LogUtil.d(TAG,"ad load infos: " + mInterstitialFullAd.getAdLoadInfoList());
                }
                // onLoaded fires after the flags are set, so a listener can call showAd directly
                // from it and isReady will pass its first two checks.
                if(mInterFullScreenListener != null){
                    mInterFullScreenListener.onLoaded();
                }
            }

            @Override
            public void onInterstitialFullCached() {
                // Caching also sets isLoadSuccess but leaves isLoading and the listener untouched;
                // only the load callbacks end the loading state.
                isLoadSuccess = true;
                LogUtil.d(TAG,"onFullVideoCached....缓存成功！");
            }
        });
    }

    // 全屏插屏广告的交互监听回调
    GMInterstitialFullAdListener interstitialFullListener = new GMInterstitialFullAdListener() {
        @Override
        public void onInterstitialFullShow() {
            LogUtil.d(TAG,"onInterstitialFullShow");
            interFullAdShowing = true;
            // Clears isTimerWorking while the ad is on screen; the close callback sets it back to
            // true.
            isTimerWorking = false;

            // The shown ad's network id, its network unit id and its price converted by
            // changeGmEcpmUnit are uploaded with this unit id; this class passes the fixed code 7
            // where InterstitialAd passes 3.
            if(!TextUtils.isEmpty(mAdUnitId) && mInterstitialFullAd != null){
                GMAdEcpmInfo showEcpm = mInterstitialFullAd.getShowEcpm();
                if(showEcpm != null){
                    int adNetworkPlatformId = showEcpm.getAdNetworkPlatformId();
                    String adNetworkRitId = showEcpm.getAdNetworkRitId();
                    String ecpm = TraceMgr.getInstance().changeGmEcpmUnit(showEcpm.getPreEcpm());
                    TraceMgr.getInstance().uploadMonitorServer(adNetworkPlatformId, mAdUnitId, adNetworkRitId, 7, null, 4, ecpm);
                }
            }
            if(mInterFullScreenListener != null){
                mInterFullScreenListener.onShow(null);
            }
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            // A failed show only logs and asks for a new load; the listener is not told,
            // isTimerWorking stays as it was, and loadAd reloads only if the ad is no longer
            // ready.
            GmUtils.LogFailInfo(TAG,"onInterstitialFullShowFail",adError);
            loadAd();
        }

        @Override
        public void onInterstitialFullClick() {
            LogUtil.d(TAG,"onInterstitialFullClick");
        }

        @Override
        public void onInterstitialFullClosed() {
            LogUtil.d(TAG,"onInterstitialFullClosed");
            // Restores the timer flag cleared at show time, tells the listener onClose, then
            // requests the next ad through loadAd's guard.
            isTimerWorking = true;
            if(mInterFullScreenListener != null){
                mInterFullScreenListener.onClose();
            }
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d(TAG,"onVideoComplete");
        }

        @Override
        public void onVideoError() {
            LogUtil.d(TAG,"onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {

        }


        @Override
        public void onSkippedVideo() {
            LogUtil.d(TAG,"onSkippedVideo");
        }

        @Override
        public void onAdOpened() {
            LogUtil.d(TAG,"onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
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
        if (mInterstitialFullAd != null) {
            mInterstitialFullAd.destroy();
        }
    }

    public boolean isReady() {
        // True only when a load or cache callback succeeded, an ad object exists and the SDK
        // reports it ready; after a failed load isLoadSuccess is false, so this is false whatever
        // the SDK says.
        return isLoadSuccess && mInterstitialFullAd != null && mInterstitialFullAd.isReady();
    }

    public void loadAd() {
        // This guard blocks overlapping requests and reloading over a ready ad. Like
        // InterstitialAd, it waits for the config when it has not loaded yet.
        if (!isLoading && !isReady()) {
            // Set before branching so a second call made while the config is still pending is
            // ignored as well.
            isLoading = true;
            if (GMMediationAdSdk.configLoadSuccess()) loadInteractionFullAd();
            else GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showAd() {
        try {
            // Does nothing while no ad object exists; the first object is created only by a load,
            // so callers start with loadAd.
            if (mInterstitialFullAd != null) {
                LogUtil.d(TAG,"77777：" + isReady());
                if (isReady() && myActivity != null) {
                    LogUtil.d(TAG,"8888：" + isReady());
                    LogUtil.d(TAG,"99999：" + isReady());
                    // The listener is attached before showAd so the show callback, which reports
                    // the impression, is received.
                    mInterstitialFullAd.setAdInterstitialFullListener(interstitialFullListener);
                    LogUtil.d(TAG,"10000：" + isReady());
                    mInterstitialFullAd.showAd(myActivity);
                    LogUtil.d(TAG,"111111：" + isReady());
                } else if(!isRunTimer){
                    loadAd();
                }
            }
        }catch (Exception e){
            LogUtil.e(TAG,"showAd:"+e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onTime() {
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
