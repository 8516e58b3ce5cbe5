/*
 * Robolectric tests of the banner, interstitial, full-screen, full-screen video and reward video
 * ads. Each test builds one resumed activity whose content is a LinearLayout holding the
 * container, resets shared state through TestSupport, and, except where a test checks waiting,
 * calls AdMrg.preLoad2 before creating an ad. Ads report to an Events list; after each idle call
 * the tests compare its order, and the values in reports(), with what they expect.
 */
package com.peltetor.adlib.ads.platGM;

import static com.telnefen.dnxx.TestSupport.idle;
import static com.telnefen.dnxx.TestSupport.reports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.peltetor.adlib.ads.AdMrg;
import com.telnefen.dnxx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * setup() takes the activity through create, start and resume, so the timer test can later
     * pause, resume and destroy it through this controller.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    private final FrameLayout container = new FrameLayout(activity);
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        // Called first in every test, so assertions such as reports() holding exactly one value
        // count only what this test caused.
        TestSupport.reset();
        LinearLayout content = new LinearLayout(activity);
        content.addView(container);
        activity.setContentView(content);
    }

    @Test
    public void preLoadConfiguresTheSdkOnceAndWaitingAdsLoad() {
        // Created before preLoad2, so the banner has to wait: the container stays empty until the
        // SDK is set up, then holds the ad view.
        new BannerAd(activity, AdConstantGm.mPlacementId_banner_all, container);
        idle(100);
        assertEquals(0, container.getChildCount());

        AdMrg.preLoad2(activity);
        idle(100);
        assertEquals(1, container.getChildCount());
        TTAdConfig config = TTMediationAdSdk.getConfig();
        assertEquals(AdConstantGm.appId, config.appId);
        assertEquals(AdConstantGm.appName, config.appName);
        assertEquals("m_hw", config.userInfoForSegment.channel);
        assertEquals("msdk-sub-m_hw", config.userInfoForSegment.subChannel);
        assertFalse(config.privacyConfig.isCanUsePhoneState());
        assertSame(activity, TTMediationAdSdk.unityBannerActivity);

        // A second preLoad2 with another activity must leave the same config object in place, so
        // the SDK is configured only once.
        AdMrg.preLoad2(Robolectric.buildActivity(Activity.class).setup().get());
        assertSame(config, TTMediationAdSdk.getConfig());
    }

    @Test
    public void bannerLoadsShowsMovesClosesAndReloadsAfterShowFailure() {
        AdMrg.preLoad2(activity);
        BannerAd banner = new BannerAd(activity, AdConstantGm.mPlacementId_banner_all, container);
        idle(100);
        View adView = container.getChildAt(0);
        assertNotNull(adView);
        // reports() must hold exactly the single value 6 once the banner has loaded and shown.
        assertEquals(List.of(6), reports());

        FrameLayout other = new FrameLayout(activity);
        // showBanner moves the same ad view into the new parent, leaving the old container empty.
        banner.showBanner(other);
        assertEquals(0, container.getChildCount());
        assertSame(adView, other.getChildAt(0));

        // Calls the listener directly to replay a show failure; the first one must reload and put
        // a new view in place.
        banner.ttAdBannerListener.onAdShowFail(new AdError(1, "show failed"));
        idle(100);
        assertNotSame(adView, other.getChildAt(0));
        View reloaded = other.getChildAt(0);
        // A second failure must leave the reloaded view where it is, so a show failure reloads
        // only once.
        banner.ttAdBannerListener.onAdShowFail(new AdError(1, "show failed"));
        idle(100);
        assertSame(reloaded, other.getChildAt(0));

        // Closing removes the view from its parent; destroy after showing again in container must
        // empty that container too.
        banner.ttAdBannerListener.onAdClosed();
        assertEquals(0, other.getChildCount());
        banner.showBanner(container);
        banner.destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialLoadsShowsReportsAndReloadsAfterClose() {
        AdMrg.preLoad2(activity);
        InterstitialAd ad = new InterstitialAd(activity, "interstitial");
        ad.mInterstitialListener = events;
        ad.loadAd();
        idle(100);
        assertTrue(ad.isReady());
        ad.showAd();
        idle(100);
        // Show and close both arrive within the same idle, and the trailing loaded shows that the
        // interstitial reloads itself after closing.
        assertEquals(List.of("loaded", "show", "close", "loaded"), events);
        assertEquals(List.of(3), reports());
        // isTimerWorking must be set again after close, so a timer-driven instance goes back to
        // ticking.
        assertTrue(ad.isTimerWorking);
    }

    @Test
    public void interstitialLoadWithoutNetworkFails() {
        AdMrg.preLoad2(activity);
        TestSupport.setOffline();
        InterstitialAd ad = new InterstitialAd(activity, "interstitial");
        ad.mInterstitialListener = events;
        ad.loadAd();
        idle(100);
        assertFalse(ad.isReady());
        ad.showAd();
        idle(100);
        // Offline, loadAd reports loadFail, and showAd on the ad that is not ready reports a
        // second loadFail instead of showing.
        assertEquals(List.of("loadFail", "loadFail"), events);
    }

    @Test
    public void interFullScreenWaitsForTheConfigThenShowsAndReports() {
        // Created and loaded before preLoad2, this ad must stay silent until the SDK is set up and
        // then report loaded on its own.
        InterFullScreenAd ad = new InterFullScreenAd(activity, AdConstantGm.mPlacementId_interFullScreen_full_auto, true, false);
        ad.mInterFullScreenListener = events;
        ad.loadAd();
        idle(100);
        assertEquals(List.of(), events.take());
        AdMrg.preLoad2(activity);
        idle(100);
        assertEquals(List.of("loaded"), events.take());
        ad.showAd();
        idle(100);
        assertEquals(List.of("show", "close", "loaded"), events);
        assertEquals(List.of(7), reports());
    }

    @Test
    public void fullScreenVideoLoadsShowsReportsAndReloadsAfterClose() {
        AdMrg.preLoad2(activity);
        FullScreenVideoAd ad = new FullScreenVideoAd(activity, "fullScreenVideo", true, true, false);
        ad.mFullScreenVideoListener = events;
        ad.loadAd();
        idle(100);
        ad.showAd();
        idle(100);
        assertEquals(List.of("loaded", "show", "close", "loaded"), events);
        assertEquals(List.of(4), reports());
    }

    @Test
    public void rewardVideoHandsTheVerifiedRewardWithItsScene() throws Exception {
        AdMrg.preLoad2(activity);
        RewardVideoAd ad = new RewardVideoAd(activity, AdConstantGm.mPlacementId_rewardVideo_all, true, false);
        ad.setRewardVideoListener(events);
        // showAd before any load must add no event; the expected list starts with loaded.
        ad.showAd();
        ad.loadAd();
        idle(100);
        assertTrue(ad.isAdReady());
        ad.showAdWithSceneID("doubleCoins");
        idle(100);
        // playEnd comes before the reward, whose scene is the one passed to showAdWithSceneID, and
        // the ad reloads afterwards.
        assertEquals(List.of("loaded", "playEnd", "reward:doubleCoins", "loaded"), events);
        assertNotNull(events.rewardInfo);
        assertEquals(List.of(2), reports());

        // Reads the private listener by reflection to replay a verified reward and a close on the
        // ad already shown.
        Field field = RewardVideoAd.class.getDeclaredField("mTTRewardedAdListener");
        field.setAccessible(true);
        GMRewardedAdListener listener = (GMRewardedAdListener) field.get(ad);
        events.take();
        listener.onRewardVerify(new RewardItem(true, 1, "金币", Map.of()));
        listener.onRewardedAdClosed();
        // Exactly one reward, still tagged with the scene of the last showAdWithSceneID, and no
        // event from onRewardedAdClosed.
        assertEquals(List.of("reward:doubleCoins"), events.take());
    }

    @Test
    public void startedTimerLoadsThenShowsAndFollowsItsActivity() {
        AdMrg.preLoad2(activity);
        InterstitialAd ad = new InterstitialAd(activity, "interstitial");
        ad.mInterstitialListener = events;
        // With a 1000 ms interval the first tick loads the ad and the second shows it; each show
        // ends in close and a reload.
        ad.startTimer(1000);
        idle(1000);
        assertEquals(List.of("loaded"), events.take());
        idle(1000);
        assertEquals(List.of("show", "close", "loaded"), events.take());

        // Clearing isTimerWorking must skip three ticks without stopping the timer.
        ad.isTimerWorking = false;
        idle(3000);
        assertEquals(List.of(), events.take());
        ad.isTimerWorking = true;
        // While paused no tick runs; resume posts a full 1000 ms interval, after which the next
        // tick shows the ad.
        controller.pause();
        idle(3000);
        assertEquals(List.of(), events.take());
        controller.resume();
        idle(1000);
        assertEquals(List.of("show", "close", "loaded"), events.take());
        // Destroying the activity must stop the timer through AdTimer's lifecycle callback.
        controller.pause().stop().destroy();
        assertFalse(ad.isRunTimer);
    }
}
