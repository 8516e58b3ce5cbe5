/*
 * Holds the app identity, feature switches, size values and placement ids that the ad classes in
 * this package read, all as static members shared process-wide with no instance needed. Several
 * placement ids are null, and callers must check for that before use; BannerAd, for one, loads
 * nothing when its unit id is null or empty.
 */
package com.peltetor.adlib.ads.platGM;

/**
 * description ： 广告常量
 */
public class AdConstantGm {
    /**
     * Unlike the rest, appId and appName are not final, so other code can reassign them at
     * runtime.
     */
    public static String appId = "5173772";
    public static String appName = "烧脑数独大师_android";

    public static final boolean isShowLockScreenFeedAdExpress = true;
    public static final boolean isShowLockScreenFeedAdNative = false;
    public static final String nativeTopOnPlacementID_LockScreenExpress = "947970560";
    /**
     * Null here, so code that reads this id must handle the case of no native lock-screen
     * placement.
     */
    public static final String nativeTopOnPlacementID_LockScreenNative = null;
    public static final String gm_subChannel = "msdk-sub-";
    public static final int lsFeedAdNativeWidth=100;
    public static final int lsFeedAdNativeHeight=64;
    /**
     * 2 * 60 * 1000 = 120000 milliseconds, kept as a long so it can be compared directly with
     * differences of System.currentTimeMillis().
     */
    public static final long showSplashBackToFrontCdTime = 2 * 60 * 1000;// 开屏展示后2分钟内切回前台不再展示开屏
    public static final String pangle_splash_slot_id = "887631202";
    public static final String pangle_splash_slot_id_lockScreen = "887631202";
    // Banner banner
    public static final String mPlacementId_banner_all = "947970558";
    //所有 插全 自渲染
    public static final String mPlacementId_interFullScreen_full_auto = "947970561";
    /**
     * The auto and manual full-screen variants hold the same id, so either choice requests the
     * same placement.
     */
    public static final String mPlacementId_interFullScreen_full_manual = "947970561";
    //所有 插半 自渲染
    public static final String mPlacementId_interFullScreen_half_auto = "947970559";
    /**
     * As with the full-screen pair, the auto and manual half-screen variants share one id.
     */
    public static final String mPlacementId_interFullScreen_half_manual = "947970559";

    // Splash 开屏
    public static final String mPlacementId_splash_all = "887705468";
    // Splash 锁屏
    public static final String mPlacementId_splash_all_lockScreen = "887705468";
    // Rewardvideo 激励视频
    public static final String mPlacementId_rewardVideo_all = "947970562";
    // Rewardvideo 自渲染
    public static final String mPlacementId_rewardVideo_all_auto = null;
    // Interstitial 插屏
    public static final String mPlacementId_interstitial_all = null;
    // Interstitial auto 插屏自渲染
    public static final String mPlacementId_interstitial_all_auto = null;
    // transcode 插屏转全屏
    public static final String mPlacementId_interstitial_all_fullScreenVideo = null;
    // transcode auto 插屏转全屏 自渲染
    public static final String mPlacementId_interstitial_all_fullScreenVideo_auto = null;
    // fullScreenVideo 全屏视频
    public static final String mPlacementId_all_fullScreenVideo_auto1 = null;
    //锁屏全屏广告代码位id
    public static final String mPlacementId_interstitial_all_unLockScreen = null;
    //锁屏全屏视频
    public static final String mPlacementId_all_fullScreenVideo_unLockScreen = null;
}
