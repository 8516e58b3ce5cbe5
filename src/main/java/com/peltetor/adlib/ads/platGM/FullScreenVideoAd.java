/*
 * Loads and shows a full-screen video ad through the GM mediation SDK, and reloads it after each
 * close or show failure. A load goes through loadAd, then loadAdWithCallback, which waits for the
 * SDK config if needed, then loadFsvAd, which builds the slot and receives load callbacks. The
 * flags isLoading and isLoadSuccess are shared by these steps: the first blocks duplicate
 * requests, and the second, together with the SDK's own readiness, decides whether showAd displays
 * or reloads. On each timer tick, onTime either shows the ready ad when the VIP check passes or
 * starts a new load.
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
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.cml.cmlib.pay.PayMgr;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

import java.util.List;

/**
 * 头条广告
 * 这是一个全屏视频广告
 */
public class FullScreenVideoAd extends AdTimer implements Application.ActivityLifecycleCallbacks {
    private String TAG = "TTFullVideoAd";

    private boolean fullVideoAdShowing = false;
    private GMFullVideoAd mTTFullVideoAd;
    /**
     * Set in loadAd and cleared only by the load-fail and load-success callbacks, so a second
     * loadAd during a request returns at once.
     */
    private boolean isLoading = false;

    public InterstitialListener mFullScreenVideoListener = null;
    private boolean mIsExpress = true;
    private int mOrientation;
    private boolean mIsMuted = false;//全屏视频广告声音
    /**
     * Becomes true on load success or video cache and false on load failure; isReady requires it
     * in addition to the SDK's readiness check.
     */
    private boolean isLoadSuccess = false;

    /**
     * isExpress is only stored; isMuted and the orientation code feed the slot built in loadFsvAd.
     */
    public FullScreenVideoAd(Activity activity, String adUnitId, boolean isPortrait,
                             boolean isExpress, boolean isMuted) {
        super(activity);
        mAdUnitId = adUnitId;
        // 1：竖屏，2：横屏
        if (isPortrait) {
            mOrientation = 1;
        } else {
            mOrientation = 2;
        }
        mIsExpress = isExpress;
        mIsMuted = isMuted;
    }

    /**
     * 为了确保sdk初始化成功后，再进行广告请求,因此放到了GMSettingConfigCallback中进行广告请求
     */
    private void loadAdWithCallback() {
        // When the config is already present, the ad loads at once; otherwise
        // mSettingConfigCallback is registered and loads it later, and it stays registered until
        // destroy unregisters it.
        if (GMMediationAdSdk.configLoadSuccess()) {
            //表示当前config配置存在，这时候可以直接进行广告的加载
            LogUtil.e("AppConst.TAG", "load ad 当前config配置存在，直接加载广告");
            loadFsvAd();
        } else {
            //配置不存在，等待config配置拉取
            LogUtil.e("AppConst.TAG", "load ad 当前config配置不存在，正在请求config配置....");
            //设置setting请求监听，等待config配置更新成功回调
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 为了展示广告，此处调用config回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //监听到Setting配置更新成功后，进行广告加载
            Log.e(TAG, "load ad 在config 回调中加载广告");
            // Runs the same load as the direct path, so a request made before config arrived is
            // carried out once the config is ready.
            loadFsvAd();
        }
    };

    private void loadFsvAd() {
        // These early returns leave isLoading as loadAd set it, because only the load callbacks
        // clear it.
        if (TextUtils.isEmpty(mAdUnitId)) return;
        if (myActivity == null) return;
        // Each load releases the current GMFullVideoAd and creates a new one to replace it. The
        // show listener is attached later in showAd, not here.
        if (mTTFullVideoAd != null) {
            mTTFullVideoAd.destroy();
        }
        mTTFullVideoAd = new GMFullVideoAd(myActivity, mAdUnitId);
        GMAdSlotFullVideo.Builder builder = new GMAdSlotFullVideo.Builder();
        // The slot carries the mute setting and the orientation code (1 or 2) chosen in the
        // constructor, plus a fixed user id.
        builder.setMuted(mIsMuted)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID("user123")
                .setOrientation(mOrientation);

        // The download type depends on the attribution check: 0 when isMatchAttribution is true, 1
        // otherwise.
        if (TraceMgr.getInstance().isMatchAttribution()) {
            builder.setDownloadType(0);
        } else {
            builder.setDownloadType(1);
        }

        GMAdSlotFullVideo adSlot = builder.build();

        mTTFullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // Clearing both flags lets the next loadAd start a new request and keeps isReady
                // false until a later load succeeds.
                isLoading = false;
                isLoadSuccess = false;
                GmUtils.LogFailInfo(TAG, "onFullVideoLoadFail", adError);
                if (mTTFullVideoAd != null) {
                    LogUtil.e(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
                if (mFullScreenVideoListener != null) {
                    mFullScreenVideoListener.onLoadFail();
                }
            }

            /**
             * 全屏视频加载成功的回调
             */
            @Override
            public void onFullVideoAdLoad() {
                // The ecpm lists read here are only written to the log; they do not affect the
                // flags or the listener.
                List<GMAdEcpmInfo> list = mTTFullVideoAd.getMultiBiddingEcpm();
                if (list != null) {
                    for (GMAdEcpmInfo gmAdEcpmInfo : list) {
                        LogUtil.e(TAG, "***多阶+client相关信息*** "
                                + "AdNetworkPlatformId" + gmAdEcpmInfo.getAdNetworkPlatformId()
                                + "  AdNetworkRitId:" + gmAdEcpmInfo.getAdNetworkRitId()
                                + "  ReqBiddingType:" + gmAdEcpmInfo.getReqBiddingType()
                                + "  PreEcpm:" + gmAdEcpmInfo.getPreEcpm() //服务器分发使用的ecpm
                                + "  LevelTag:" + gmAdEcpmInfo.getLevelTag() //服务器分发使用的标记
                                + "  ErrorMsg:" + gmAdEcpmInfo.getErrorMsg()
                        );
                    }
                }

                GMAdEcpmInfo gmAdEcpmInfo = mTTFullVideoAd.getBestEcpm();//最佳ecpm，代表当前广告填充/缓存池里面最优ecpm
                if (gmAdEcpmInfo != null) {
                    LogUtil.e(TAG, "***实时填充/缓存池中价格最优的代码位信息*** "
                            + "AdNetworkPlatformId" + gmAdEcpmInfo.getAdNetworkPlatformId()
                            + "  AdNetworkRitId:" + gmAdEcpmInfo.getAdNetworkRitId()
                            + "  ReqBiddingType:" + gmAdEcpmInfo.getReqBiddingType()
                            + "  PreEcpm:" + gmAdEcpmInfo.getPreEcpm()
                            + "  LevelTag:" + gmAdEcpmInfo.getLevelTag()
                            + "  ErrorMsg:" + gmAdEcpmInfo.getErrorMsg()
                    );
                }
                List<GMAdEcpmInfo> cacheList = mTTFullVideoAd.getCacheList();//缓存池，全价格优先级填充
                if (cacheList != null) {
                    for (GMAdEcpmInfo ecpm : cacheList) {
                        LogUtil.e(TAG, "***缓存池的全部信息*** " + ""
                                + "AdNetworkPlatformId" + ecpm.getAdNetworkPlatformId()
                                + "  AdNetworkRitId:" + ecpm.getAdNetworkRitId()
                                + "  ReqBiddingType:" + ecpm.getReqBiddingType()
                                + "  PreEcpm:" + ecpm.getPreEcpm()
                                + "  LevelTag:" + ecpm.getLevelTag()
                                + "  ErrorMsg:" + ecpm.getErrorMsg()
                        );
                    }
                }

                // The flags are updated only after the ecpm logging, and the listener's onLoaded
                // comes last, so a listener that calls isReady at that point sees isLoadSuccess as
                // true.
                isLoading = false;
                isLoadSuccess = true;
                LogUtil.d(TAG, "onFullVideoAdLoad....加载成功！");
                if (mTTFullVideoAd != null) {
                    LogUtil.d(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
                if (mFullScreenVideoListener != null) {
                    mFullScreenVideoListener.onLoaded();
                }
            }

            /**
             * 视频素材缓存成功
             */
            @Override
            public void onFullVideoCached() {
                // Caching also marks success, so isReady depends on the SDK's isReady even if the
                // load callback has not yet run.
                isLoadSuccess = true;
                LogUtil.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });
    }

    /**
     * Unregistering first keeps a pending config callback from starting a load after this object
     * is destroyed.
     */
    public void destroy() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

        if (mTTFullVideoAd != null) {
            mTTFullVideoAd.destroy();
        }
    }

    public boolean isReady() {

        // Both checks must pass. For example, after onFullVideoLoadFail, isLoadSuccess is false,
        // so this returns false whatever the SDK reports.
        if (isLoadSuccess && (mTTFullVideoAd != null && mTTFullVideoAd.isReady())) {
            return true;
        }

        return false;
    }

    /**
     * Setting isLoading before the config check means that even a request waiting on config blocks
     * further loads.
     */
    public void loadAd() {
        //正在加载时不重复请求广告
        if (isLoading) {
            return;
        }
        isLoading = true;

        loadAdWithCallback();
    }

    public void showAd() {
        // With no ad object yet, for example before the first load, this returns without
        // triggering a load.
        if (mTTFullVideoAd == null) return;

        // The show listener is attached just before showing, so the callbacks below run only for
        // ads displayed through this method.
        if (isReady() && myActivity != null) {
            mTTFullVideoAd.setFullVideoAdListener(ttFullVideoAdListener);
            mTTFullVideoAd.showFullAd(myActivity);
        } else {
            // While the timer runs, reloading is left to onTime; a load is started here only when
            // the timer is not running.
            if (!isRunTimer) {
                loadAd();
            }
        }
    }

    private GMFullVideoAdListener ttFullVideoAdListener = new GMFullVideoAdListener() {
        @Override
        public void onFullVideoAdShow() {
            if (!TextUtils.isEmpty(mAdUnitId)) {
                LogUtil.d(TAG, "onFullVideoAdShow：" + mAdUnitId);
            }
            fullVideoAdShowing = true;
            // Switched off while the ad is on screen and switched back on in onFullVideoAdClosed.
            isTimerWorking = false;

            if (!TextUtils.isEmpty(mAdUnitId) && mTTFullVideoAd != null) {

                GMAdEcpmInfo showEcpm = mTTFullVideoAd.getShowEcpm();
                if (showEcpm != null) {
                    int platId = showEcpm.getAdNetworkPlatformId();
                    String ritId = showEcpm.getAdNetworkRitId();
                    //此处不区分第一次显示或者返回时显示，直接向服务器上报成功
                    String rawEcpm = showEcpm.getPreEcpm();
                    // The SDK's ecpm string is converted by TraceMgr before it is uploaded with
                    // the platform id, unit id and network rit id.
                    String changeEcpm = TraceMgr.getInstance().changeGmEcpmUnit(rawEcpm);
                    TraceMgr.getInstance().uploadMonitorServer(platId, mAdUnitId, ritId, 4, null,
                            4, changeEcpm);
                }
            }

            if (mFullScreenVideoListener != null) {
                // The listener is told about the show even when no show ecpm is available to
                // report.
                mFullScreenVideoListener.onShow(null);
            }
        }

        @Override
        public void onFullVideoAdShowFail(AdError adError) {
            GmUtils.LogFailInfo(TAG, "onFullVideoAdShowFail", adError);
            //展示失败后重新加载广告
            loadAd();
        }

        @Override
        public void onFullVideoAdClick() {
            LogUtil.d(TAG, "onFullVideoAdClick");
        }

        @Override
        public void onFullVideoAdClosed() {
            LogUtil.d(TAG, "onFullVideoAdClosed");
            // The listener's onClose runs before the reload request, so it can react to the close
            // before a new load starts.
            isTimerWorking = true;
            if (mFullScreenVideoListener != null) {
                mFullScreenVideoListener.onClose();
            }
            //关闭后重新请求广告
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            LogUtil.d(TAG, "onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
        }

        @Override
        public void onSkippedVideo() {
            LogUtil.d(TAG, "onSkippedVideo");
        }
    };

    @Override
    public void onTime() {
        // The base class tick runs first, then this decides whether to show or load.
        super.onTime();

        // A ready ad is shown only when PayMgr reports the VIP as expired; otherwise the tick does
        // nothing, and the ready ad is kept for a later tick.
        if (isReady()) {
            if (PayMgr.getInstance().isVipExpire(myActivity)) {
                showAd();//循环显示广告
            }
        } else {
            // Calling this on every tick is harmless while a request is pending, because loadAd
            // returns early when isLoading is set.
            loadAd();//加载广告
        }
    }
}
