/*
 * Loads a mediation banner for one ad unit and places its view into a FrameLayout. Construction
 * starts loading at once: if the SDK config has already been fetched it loads directly, otherwise
 * it registers a config callback that loads once the config arrives. The load callback logs
 * bidding and cache details and attaches the view, and showBanner can later re-attach it to
 * another container. Show events report ecpm to TraceMgr, show failures trigger a throttled
 * reload, and destroy must be called to unregister the config callback and release the SDK ad.
 */
package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.Utils;
import com.peltetor.adlib.ads.platGM.util.GmUtils;
import com.peltetor.adlib.ads.platGM.util.UIUtils;

import java.util.List;

public class BannerAd {
    private String TAG = "BannerAd";
    /**
     * The current SDK banner, replaced on every load after the previous one is destroyed.
     */
    private GMBannerAd mTTBannerViewAd = null;
    private String mAdUnitId;
    private Activity mActivity = null;
    private FrameLayout mBannerContainer;

    /**
     * The container may be null here; the view is then not attached until showBanner supplies one.
     */
    public BannerAd(Activity activity, String adUnitId, FrameLayout frameLayout) {
        mActivity = activity;
        mAdUnitId = adUnitId;
        mBannerContainer = frameLayout;
        loadAdWithCallback();
    }


    /**
     * Runs from the constructor and from show-failure reloads. Either path ends in loadBannerAd,
     * which the isLoading flag keeps from overlapping.
     */
    private void loadAdWithCallback() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            //配置拉取成功，直接加载广告
            LogUtil.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            //配置拉取失败，监听配置，再去加载广告
            LogUtil.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // Field initializers run before the constructor body, so mSettingConfigCallback is
            // already set when the constructor calls this method.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.e(TAG, "load ad 在config 回调中加载广告");
            //config 配置回调，直接加载广告
            loadBannerAd();
        }
    };

    /**
     * Starts at 0, so the first show failure always passes the 10-second check.
     */
    private long lastTimeLoad;

    /**
     * One listener shared by every GMBannerAd that loadBannerAd creates.
     */
    GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {

        @Override
        public void onAdOpened() {
            LogUtil.d(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            LogUtil.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            LogUtil.d(TAG, "onAdClosed");

            // Only the view is cleared here; the SDK object lives on until the next load or
            // destroy.
            if (mBannerContainer != null) {
                mBannerContainer.removeAllViews();
            }
        }

        @Override
        public void onAdClicked() {
            LogUtil.d(TAG, "onAdClicked");
        }

        @Override
        public void onAdShow() {
            LogUtil.d(TAG, "onAdShow");
            //广告展示上报
            if (TextUtils.isEmpty(mAdUnitId) || mTTBannerViewAd == null) {
                return;
            }
            GMAdEcpmInfo showEcpm = mTTBannerViewAd.getShowEcpm();
            if (showEcpm == null) {
                return;
            }
            //----监测服务器上报:展示上报
            int sdkType = showEcpm.getAdNetworkPlatformId();
            String sdkPid = showEcpm.getAdNetworkRitId();
            // Converts the SDK's pre-ecpm into the unit TraceMgr expects before reporting.
            String ecpm = TraceMgr.getInstance().changeGmEcpmUnit(showEcpm.getPreEcpm());
            // Sends the network platform id, this unit id, the network slot id and the converted
            // ecpm; the literals 6 and 4 and the null are passed through unchanged.
            TraceMgr.getInstance().uploadMonitorServer(sdkType, mAdUnitId, sdkPid, 6, null, 4,
                    ecpm);
            //----
        }


        @Override
        public void onAdShowFail(AdError adError) {
            GmUtils.LogFailInfo(TAG, "banner onAdShowFail", adError);
            long currentTime = System.currentTimeMillis();
            // 展示失败后重新加载，间隔至少10秒
            if (currentTime - lastTimeLoad > 10 * 1000) {
                lastTimeLoad = currentTime;
                loadAdWithCallback();
            }
        }
    };


    /**
     * Set when a load starts and cleared only in the load callbacks, which blocks overlapping
     * requests.
     */
    private boolean isLoading = false;

    /**
     * 加载 Banner 广告
     */
    private void loadBannerAd() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // No ad is created without an activity and a unit id.
        if (mActivity == null || TextUtils.isEmpty(mAdUnitId)) return;
        // Destroys the previous banner before creating its replacement so the old SDK ad is
        // released.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        //step2:创建TTBannerViewAd对象
        mTTBannerViewAd = new GMBannerAd(mActivity, mAdUnitId);
        mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
        //step3:调用预加载方法loadAd()
        {
            // 宽度取屏幕宽度(dp)，高度按 6.4:1 计算
            int widthPixels = mActivity.getResources().getDisplayMetrics().widthPixels;
            int widthDp = Utils.px2dip(mActivity, widthPixels);
            // Example: if widthDp is 360, then 360 / 6.4 = 56.25, which the cast truncates to 56.
            int heightDp = (int) (widthDp/6.4f);
            LogUtil.d(TAG,"widthDp："+widthDp+" heightDp："+heightDp);
            GMAdSlotBanner.Builder bannerBuilder = new GMAdSlotBanner.Builder()
                    .setBannerSize(6).setImageAdSize(widthDp, heightDp)
                    .setAllowShowCloseBtn(true);
            // 按是否匹配归因设置下载类型
            if (TraceMgr.getInstance().isMatchAttribution()) {
                bannerBuilder.setDownloadType(0);
            } else {
                bannerBuilder.setDownloadType(1);
            }
            GMAdSlotBanner adSlot = bannerBuilder.build();
            mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    // Cleared first so that later loads are allowed whatever happens in the
                    // logging below.
                    isLoading = false;

                    //获取多阶+client相关信息
                    List<GMAdEcpmInfo> multiBiddingEcpm = mTTBannerViewAd.getMultiBiddingEcpm();
                    if (multiBiddingEcpm != null) {
                        for (GMAdEcpmInfo ecpm : multiBiddingEcpm) {
                            LogUtil.e(TAG, "***多阶+client相关信息*** AdNetworkPlatformId" + ecpm.getAdNetworkPlatformId()
                                    + "  AdNetworkRitId:" + ecpm.getAdNetworkRitId()
                                    + "  ReqBiddingType:" + ecpm.getReqBiddingType()
                                    + "  PreEcpm:" + ecpm.getPreEcpm()
                                    + "  LevelTag:" + ecpm.getLevelTag()
                                    + "  ErrorMsg:" + ecpm.getErrorMsg());
                        }
                    }

                    //获取实时填充/缓存池中价格最优的代码位信息
                    GMAdEcpmInfo best = mTTBannerViewAd.getBestEcpm();
                    if (best != null) {
                        LogUtil.e(TAG, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + best.getAdNetworkPlatformId()
                                + "  AdNetworkRitId:" + best.getAdNetworkRitId()
                                + "  ReqBiddingType:" + best.getReqBiddingType()
                                + "  PreEcpm:" + best.getPreEcpm()
                                + "  LevelTag:" + best.getLevelTag()
                                + "  ErrorMsg:" + best.getErrorMsg());
                    }

                    List<GMAdEcpmInfo> cacheList = mTTBannerViewAd.getCacheList();
                    if (cacheList != null) {
                        for (GMAdEcpmInfo ecpm : cacheList) {
                            LogUtil.e(TAG, "***缓存池的全部信息*** AdNetworkPlatformId" + ecpm.getAdNetworkPlatformId()
                                    + "  AdNetworkRitId:" + ecpm.getAdNetworkRitId()
                                    + "  ReqBiddingType:" + ecpm.getReqBiddingType()
                                    + "  PreEcpm:" + ecpm.getPreEcpm()
                                    + "  LevelTag:" + ecpm.getLevelTag()
                                    + "  ErrorMsg:" + ecpm.getErrorMsg());
                        }
                    }

                    if (mTTBannerViewAd != null) {
                        View adView = mTTBannerViewAd.getBannerView();
                        //先把广告view从原来的父容器中移除，再放到界面上
                        if (adView != null && mBannerContainer != null) {
                            // Android throws IllegalStateException when adding a view that already
                            // has a parent, so the view is detached first.
                            UIUtils.removeFromParent(adView);
                            mBannerContainer.removeAllViews();
                            mBannerContainer.addView(adView);
                        }
                        LogUtil.e(TAG, "adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() + "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
                    }

                    LogUtil.i(TAG, "banner load success ");
                    if (mTTBannerViewAd != null) {
                        LogUtil.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                    }
                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    // A load failure only clears the flag and logs; no retry starts here, and
                    // reloads come only from show failures.
                    isLoading = false;

                    GmUtils.LogFailInfo(TAG, "banner onAdFailedToLoad", adError);
                    if (mTTBannerViewAd != null) {
                        LogUtil.e(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                    }
                }
            });
        }
    }

    /**
     * Replaces the stored container even if no ad has loaded yet, so a later successful load
     * attaches the view here.
     */
    public void showBanner(FrameLayout frameLayout) {
        mBannerContainer = frameLayout;
        if (mTTBannerViewAd != null) {
            View adView = mTTBannerViewAd.getBannerView();
            //把广告view 放到界面上
            if (adView != null && mBannerContainer != null) {
                UIUtils.removeFromParent(adView);
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(adView);
            }
        }
    }

    /**
     * Unregistering first stops a late config callback from starting a load after destroy, and
     * nulling the container stops later callbacks from attaching views.
     */
    public void destroy() {
        //移除config监听
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();
            mBannerContainer = null;
        }
    }
}
