/*
 * Loads and shows a rewarded video for one ad unit through the GM mediation SDK, and passes load,
 * play-end and reward events to a RewardVideoCustomListener. loadAd starts a request, but if the
 * SDK config is not loaded yet it waits for mSettingConfigCallback. The load callback sets
 * isLoadSuccess, and isAdReady combines that flag with the SDK's own readiness check. showAd or
 * showAdWithSceneID plays the ad only when it is ready, attaching mTTRewardedAdListener, which
 * records a verified reward, reports it on close and then loads the next ad. The overridden onTime
 * either shows a ready ad or starts a load, and destroy unregisters the config callback and
 * releases the SDK ad.
 */
package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.cml.cmlib.pay.PayMgr;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.RewardVideoCustomListener;
import com.peltetor.adlib.ads.obj.CustomAdInfo;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardVideoAd extends AdTimer {
    private String TAG = "RewardVideoAd";

    public RewardVideoCustomListener mRewardListener;

    private GMRewardAd mttRewardAd;

    private boolean rewardVideoAdShowing = false;

    /**
     * isLoading blocks overlapping requests in loadAd and is cleared only by the load callbacks;
     * isLoadSuccess records whether the latest request delivered an ad.
     */
    private boolean isLoading = false;
    private boolean isLoadSuccess = false;
    /**
     * Holds the reward of the current show. It is cleared by each show call and set only in
     * onRewardVerify when the SDK verifies the reward, so a close without verification reports
     * from a null item.
     */
    private RewardItem mRewardAdInfo = null;
    private boolean bMute = false;  //是否需要静音播放
    private int mOrientation;

    /**
     * Scene id passed back with onReward. Only showAdWithSceneID assigns it, so showAd keeps
     * whatever value an earlier call left.
     */
    private String mSceneID = null;

    /**
     * loadAdWithCallback registers this when the SDK config is not loaded yet; it runs the real
     * load once the config arrives, and destroy unregisters it.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG,"load ad 在config 回调中加载广告");
            loadRewardAd();
        }
    };

    /**
     * Only stores settings; no request is made until loadAd is called.
     */
    public RewardVideoAd(Activity activity, String unitId,boolean bVertical,boolean bMute) {
        super(activity);

        mAdUnitId = unitId;

        //1 竖屏，2 横屏
        if(bVertical)
        {
            mOrientation = 1;
        } else {
            mOrientation = 2;
        }

        this.bMute = bMute;
    }

    /**
     * Reached only from loadAd, after isLoading has already been set to true.
     */
    private void loadAdWithCallback() {
        //判断config是否加载成功，直接加载广告 或者 等待config配置加载成功后再加载广告
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.e("AppConst.TAG","load ad 当前config配置存在，直接加载广告");
            loadRewardAd();
        } else {
            LogUtil.e("AppConst.TAG","load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardAd() {
        // With an empty unit id or no activity the method returns without a request, and no load
        // callback runs to clear isLoading.
        if (!TextUtils.isEmpty(mAdUnitId) && myActivity != null) {
            // Every load releases the previous GMRewardAd and replaces it in mttRewardAd with a
            // new one.
            if (null != mttRewardAd) {
                mttRewardAd.destroy();
            }
            mttRewardAd = new GMRewardAd(myActivity, mAdUnitId);
            //设置rewardItem 透传信息
            //【*需要*】setRewardItem 透传服务端参数
            final Map<String, String> map = new HashMap<>();
            map.put("pangle", "pangle media_extra");
            map.put("gdt","gdt custom data");
            map.put("ks","ks custom data");
            // Volume is 0.0 when muted and 1.0 otherwise, matching setMuted.
            GMAdSlotRewardVideo.Builder rewardVideoAdSlotBuilder = new GMAdSlotRewardVideo.Builder()
                    //静音播放设置
                    .setMuted(bMute)
                    .setVolume(bMute?0.0F:1.0F)
                    //广点通激励视频特殊配置
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    //百度激励视频特殊配置
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    //自定义规则透传参数
                    .setCustomData(map)
                    //【*需要*】 激励视频：设置激励奖励名称
                    .setRewardName("金币")
                    //【必填】 激励视频：设置激励奖励数量
                    .setRewardAmount(1)
                    //【*需要*】 激励视频：设置用户id，在回调中会回传该参数
                    .setUserID("user123")
                    //【可选】 激励视频：设置是否使用 SurfaceView
                    .setUseSurfaceView(true)
                    //激励视频设置横竖屏
                    .setOrientation(mOrientation);

            //下载类型按归因匹配结果区分
            if(TraceMgr.getInstance().isMatchAttribution())
            {
                rewardVideoAdSlotBuilder.setDownloadType(0);
            } else {
                rewardVideoAdSlotBuilder.setDownloadType(1);
            }

            GMAdSlotRewardVideo adSlot = rewardVideoAdSlotBuilder.build();

            mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
                @Override
                public void onRewardVideoCached() {
                    LogUtil.d(TAG,"onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                    isLoading = false;
                    isLoadSuccess = true;
                }

                @Override
                public void onRewardVideoAdLoad() {
                    // The bidding, best-eCPM and cache-pool queries below only feed log output.
                    List<GMAdEcpmInfo> multiBiddingEcpms = mttRewardAd.getMultiBiddingEcpm();
                    if (multiBiddingEcpms != null) {
                        for (GMAdEcpmInfo ecpmInfo : multiBiddingEcpms) {
                            LogUtil.e(TAG,
                                    "***多阶+client相关信息*** AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType()
                                            + "  PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg()
                            );
                        }
                    }
                    GMAdEcpmInfo bestEcpm = mttRewardAd.getBestEcpm();
                    if (bestEcpm != null) {
                        LogUtil.e(TAG,
                                "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId() + "  ReqBiddingType:" + bestEcpm.getReqBiddingType()
                                        + "  PreEcpm:" + bestEcpm.getPreEcpm() + "  LevelTag:" + bestEcpm.getLevelTag() + "  ErrorMsg:" + bestEcpm.getErrorMsg()
                        );
                    }
                    List<GMAdEcpmInfo> list = mttRewardAd.getCacheList();
                    if (list != null) {
                        for (GMAdEcpmInfo ecpmInfo : list) {
                            LogUtil.e(TAG,
                                    "***缓存池的全部信息*** AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType()
                                            + "  PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg()
                            );
                        }
                    }
                    // These flags let isAdReady report true and allow a later loadAd to start a
                    // fresh request.
                    isLoading = false;
                    isLoadSuccess = true;
                    LogUtil.e(TAG,"load RewardVideo ad success !" + mttRewardAd.isReady());
                    if (mttRewardAd != null) {
                        LogUtil.d(TAG,"reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                    }
                    if(mRewardListener != null)
                    {
                        mRewardListener.onLoaded();
                    }
                }

                @Override
                public void onRewardVideoLoadFail(AdError adError) {

                    isLoading = false;
                    isLoadSuccess = false;
                    GmUtils.LogFailInfo(TAG,"onRewardVideoLoadFail",adError);
                    if (mttRewardAd != null) {
                        LogUtil.d(TAG,"reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                    }

                }
            });
        }
    }

    /**
     * Unregistering first stops a pending config callback from creating a new ad after destroy.
     */
    public void destroy() {
        //销毁前要解注册
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (null != mttRewardAd) {
            mttRewardAd.destroy();
        }
    }

    /**
     * All three conditions must hold. For example, after a failed load isLoadSuccess is false, so
     * this returns false even though mttRewardAd still refers to the previous ad object.
     */
    public boolean isAdReady() {

        if(isLoadSuccess && mttRewardAd != null && mttRewardAd.isReady())
        {
            return true;
        }

        return false;
    }

    public void setRewardVideoListener(RewardVideoCustomListener listener)
    {
        mRewardListener = listener;
    }

    public void loadAd()
    {
        if (!isLoading) {
            isLoading = true;
            loadAdWithCallback();
        }
    }

    public void showAd()
    {
        // Clearing this means a reward verified during an earlier show is not reported when this
        // show closes.
        mRewardAdInfo = null;

        // Before the first loadAd creates an ad object, this returns without starting a load.
        if (null == mttRewardAd ) {
            return;
        }

        if(isAdReady() && myActivity != null)
        {
            mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
            mttRewardAd.showRewardAd(myActivity);
        } else {
            // When the ad is not ready, a reload is started here only while isRunTimer is false;
            // otherwise onTime handles loading.
            if(isRunTimer == false) {
                loadAd();
            }
        }
    }

    /**
     * Works like showAd but records the scene id, and records it only when the ad is actually
     * shown.
     */
    public void showAdWithSceneID(String strSceneID)
    {
        mRewardAdInfo = null;

        if (null == mttRewardAd ) {
            return;
        }

        if(isAdReady() && myActivity != null)
        {
            mSceneID = strSceneID;
            mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
            mttRewardAd.showRewardAd(myActivity);
        }else {
            if(isRunTimer == false) {
                loadAd();
            }
        }
    }

    /**
     * Attached right before each show call, so every show reports through the same flags and
     * fields.
     */
    private GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            LogUtil.d(TAG,"onRewardedAdShow");
            rewardVideoAdShowing = true;
            // Cleared while the ad plays and set back to true in onRewardedAdClosed.
            isTimerWorking = false;
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            GmUtils.LogFailInfo(TAG,"onRewardedAdShowFail",adError);
            // A failed show starts a reload; loadAd ignores it if a request is already in flight.
            loadAd();
        }

        @Override
        public void onRewardClick() {
            LogUtil.d(TAG,"onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            LogUtil.d(TAG,"onRewardedAdClosed");

            if(mRewardListener != null)
            {
                // mRewardAdInfo is null here unless onRewardVerify saw a verified reward during
                // this show.
                CustomAdInfo info = GmUtils.convertToCustomAdInfo(mRewardAdInfo);
                mRewardListener.onReward(info,mSceneID);
            }

            rewardVideoAdShowing = false;

            isTimerWorking = true;


            // Starts loading the next ad right after the close, so a later show can find one
            // ready.
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d(TAG,"onVideoComplete");
            if(mRewardListener != null)
            {
                mRewardListener.onPlayEnd();
            }
        }

        @Override
        public void onVideoError() {
            LogUtil.d(TAG,"onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Only a verified reward is stored and reported. The shown ad's eCPM is converted by
            // changeGmEcpmUnit and uploaded with the network platform id, the unit id and the
            // network's own slot id.
            if(rewardItem.rewardVerify()) {
                mRewardAdInfo = rewardItem;
                if (!TextUtils.isEmpty(mAdUnitId) && mttRewardAd != null) {
                    GMAdEcpmInfo ecpmInfo = mttRewardAd.getShowEcpm();
                    if (ecpmInfo != null) {
                        int ad_reward_sdkid = ecpmInfo.getAdNetworkPlatformId();
                        String ad_reward_id = ecpmInfo.getAdNetworkRitId();
                        String strEcpm = TraceMgr.getInstance().changeGmEcpmUnit(ecpmInfo.getPreEcpm());
                        TraceMgr.getInstance().uploadMonitorServer(ad_reward_sdkid, mAdUnitId, ad_reward_id, 2, null, 4, strEcpm);
                    }
                }
            }
            //获取rewardItem额外参数
            Map<String,Object> customMap = rewardItem.getCustomData();
            if (customMap != null) {
                // String.valueOf turns a missing adnName into the text "null", so the switch never
                // receives null and falls to default.
                String adnName = String.valueOf(customMap.get("adnName"));
                switch (adnName) {
                    case "gdt":
                        LogUtil.d(TAG,"rewardItem gdt: " + customMap.get("transId"));
                        break;
                    default:
                        break;
                }
            }
            LogUtil.d(TAG,"onRewardVerify：" + rewardItem.rewardVerify());
        }

        @Override
        public void onSkippedVideo() {
        }
    };

    @Override
    public void onTime() {
        // Base timer handling runs before the show-or-load decision below.
        super.onTime();

        if(isAdReady())
        {
            // A ready ad is shown automatically only when PayMgr reports the VIP status as expired
            // for this activity; if no ad is ready, a load is started instead.
            if(PayMgr.getInstance().isVipExpire(myActivity)) {
                showAd();
            }
        }else {
            loadAd();
        }
    }
}
