/*
 * Robolectric tests of the splash flow: AdMrg.showSplash starts an activity, the helper takes that
 * intent and builds SplashActivity from it, and the tests check the logo area, the ad container,
 * the listener events and reports(). showSplash also stamps the time that
 * AdMrg.isCanShowSplashBackToFront compares against its cooldown.
 */
package com.peltetor.adlib.ads.platGM;

import static com.telnefen.dnxx.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.peltetor.adlib.R;
import com.peltetor.adlib.ads.AdMrg;
import com.peltetor.adlib.ads.SplashAdCustomListener;
import com.telnefen.dnxx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final List<String> events = new ArrayList<>();
    private final SplashAdCustomListener listener = new SplashAdCustomListener() {
        @Override
        public void onNoAdError() {
            events.add("noAd");
        }

        @Override
        public void onAdDismiss() {
            events.add("dismiss");
        }

        @Override
        public void onLoaded() {
            events.add("loaded");
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Each call builds a throwaway activity as the context; the started intent must carry the
     * splash placement id under the key mPlacementId_splash_all.
     */
    private SplashActivity showSplash(String scene) {
        AdMrg.showSplash(Robolectric.buildActivity(Activity.class).setup().get(), scene, listener);
        Intent intent = shadowOf(TestSupport.app()).getNextStartedActivity();
        assertEquals(AdConstantGm.mPlacementId_splash_all, intent.getStringExtra("mPlacementId_splash_all"));
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void splashShowsTheAdReportsItAndEndsAfterTheCountdown() {
        SplashActivity activity = showSplash("firstSplash");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logo_area).getVisibility());
        assertNotNull(activity.findViewById(R.id.app_logo).getBackground());
        idle(100);
        FrameLayout container = activity.findViewById(R.id.splash_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.mRootLoading).getVisibility());
        assertEquals(List.of(1), TestSupport.reports());
        assertEquals(List.of("loaded"), events);
        // In the 3000 ms that follow, the splash must dismiss, finish and empty its container.
        idle(3000);
        assertEquals(List.of("loaded", "dismiss"), events);
        assertTrue(activity.isFinishing());
        assertEquals(0, container.getChildCount());

        // Right after a splash the back-to-front check is false; after two more minutes of idle
        // the test expects the cooldown to have passed.
        assertFalse(AdMrg.isCanShowSplashBackToFront(activity));
        idle(2 * 60 * 1000);
        assertTrue(AdMrg.isCanShowSplashBackToFront(activity));
    }

    @Test
    public void kaSplashHidesTheLogo() {
        // The kaSplash scene hides the logo area, which firstSplash shows.
        SplashActivity activity = showSplash("kaSplash");
        assertEquals(View.GONE, activity.findViewById(R.id.logo_area).getVisibility());
    }

    @Test
    public void loadFailureDismissesAndFinishes() {
        // Offline the splash still ends: dismiss is reported, not noAd, the activity finishes, and
        // nothing goes to reports().
        TestSupport.setOffline();
        SplashActivity activity = showSplash("firstSplash");
        idle(100);
        assertEquals(List.of("dismiss"), events);
        assertTrue(activity.isFinishing());
        assertEquals(List.of(), TestSupport.reports());
    }
}
