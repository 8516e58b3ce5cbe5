/*
 * Robolectric tests run StartActivity under different channel settings, permission answers,
 * cloud-config values and loading flags. Each test then reads back the activities that were
 * launched, from the application shadow's started-activity queue. Every test begins from
 * TestSupport.reset, so a splash time, config object or SDK flag set by one test does not carry
 * into the next. Time moves only when a test idles the main looper for a given number of
 * milliseconds, so each asserted delay checks work that was scheduled on the main thread. The last
 * test sends MainActivity to the background and back to check when a back-to-front splash is
 * shown.
 */
package com.telnefen.dnxx;

import static com.telnefen.dnxx.TestSupport.idle;
import static com.telnefen.dnxx.TestSupport.setChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cml.cmlib.antisys.AntiSysMgr;
import com.cml.cmlib.cloudctl.JsonParseUtils;
import com.cml.cmlib.pay.PayMgr;
import com.cml.cmlib.util.PermissionsUtils;
import com.peltetor.adlib.ads.platGM.SplashActivity;
import com.unity3d.player.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** The activities started since the last call: class name, and the scene for a splash. */
    static List<String> started() {
        // Each getNextStartedActivity call removes one intent, so this empties the queue and a
        // second call right after returns an empty list.
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(TestSupport.app()).getNextStartedActivity()) != null) {
            String scene = intent.getStringExtra("scene");
            if (intent.getComponent() == null) continue; // the permission request
            // Inserting at index 0 reverses the order in which intents come off the queue. The
            // regex strips everything up to the last dot, so "com.unity3d.player.MainActivity"
            // gives "MainActivity", and a splash with scene "firstSplash" gives
            // "SplashActivity:firstSplash".
            names.add(0, intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + (scene == null ? "" : ":" + scene));
        }
        return names;
    }

    /**
     * The tests that call this reach the splash without ever calling onRequestPermissionsResult.
     */
    private void grantPermissions() {
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void answeredPermissionRequestLeadsToTheSplashThenToMainOnce() {
        setChannel("tt");
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            // Cleared on each round, so the "gm" check below shows that this round set it and not
            // the previous one.
            PayMgr.getInstance().platform = null;
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertNotNull(activity.getWindow().getDecorView().findViewWithTag(AntiSysMgr.TAG_ICON));
            assertNotNull(ShadowToast.getLatestToast());
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            idle(30000);
            assertEquals(List.of(), started());
            // Gives the same answer for all four entries, so both a full grant and a full denial
            // must lead on to the splash.
            activity.onRequestPermissionsResult(PermissionsUtils.REQUEST_CODE, asked, new int[]{answer, answer, answer, answer});
            idle(3000);
            assertEquals("gm", PayMgr.getInstance().platform);
            // Peeked before started() empties the queue, so the splash's own intent, with its
            // scene extra, can be handed to buildActivity below.
            Intent splash = shadowOf(TestSupport.app()).peekNextStartedActivity();
            assertEquals(List.of("SplashActivity:firstSplash"), started());
            assertFalse(activity.isFinishing());
            Robolectric.buildActivity(SplashActivity.class, splash).setup();
            idle(3100);
            assertEquals(List.of("MainActivity"), started());
            // StartActivity stays open while the splash runs and is finishing only once
            // MainActivity has been started.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void hwChannelShowsNeitherAntiIconNorTip() {
        // No setChannel call here, so the manifest's own channel meta-data applies, and with it
        // neither the TAG_ICON view nor any toast appears.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(activity.getWindow().getDecorView().findViewWithTag(AntiSysMgr.TAG_ICON));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherChannelGoesToTheFirstSplashAfterTheDelayedInit() {
        setChannel("tt");
        grantPermissions();
        Robolectric.buildActivity(StartActivity.class).setup();
        idle(2900);
        assertEquals(List.of(), started());
        // Together with the check above, this puts the splash start after 2900 ms and no later
        // than 3100 ms after setup.
        idle(200);
        assertEquals(List.of("SplashActivity:firstSplash"), started());
    }

    @Test
    public void controlChannelPollsTheConfigBeforeTheSplash() {
        grantPermissions();
        String[] configs = {"{\"isopen\":1}", "{\"isopen\":0}", null};
        String[] expected = {"SplashActivity:firstSplash", "MainActivity", "SplashActivity:firstSplash"};
        for (int i = 0; i < configs.length; i++) {
            // Traced: isopen 1 starts the first splash, isopen 0 goes straight to MainActivity,
            // and a null config starts the splash just as an open one does.
            Constants.netWorkConfigObj = configs[i] == null ? null : JsonParseUtils.parse(configs[i]);
            ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
            idle(5000);
            assertEquals(List.of(expected[i]), started());
            // Destroys each round's activity before the next round builds a new one.
            controller.destroy();
        }
    }

    @Test
    public void pollGivesUpAfterTwentyTicks() {
        grantPermissions();
        App.getInstance().isLoadingComplete = false;
        Robolectric.buildActivity(StartActivity.class).setup();
        // Loading stays incomplete for 30 s. Over the whole 35 s only MainActivity starts and no
        // splash does, even after the flag turns true.
        idle(30000);
        App.getInstance().isLoadingComplete = true;
        idle(5000);
        assertEquals(List.of("MainActivity"), started());
    }

    @Test
    public void backToFrontSplashOnlyAfterTwoMinutes() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The splash on the very first setup relies on reset moving the clock an hour ahead and
        // zeroing AdMrg.lastSplashTime.
        assertEquals(List.of("SplashActivity:backToFrontSplash"), started());
        main.pause().stop();
        idle(60000);
        main.restart().resume();
        assertEquals(List.of(), started());
        main.pause().stop();
        // Neither background stretch reaches two minutes on its own, so the window is counted from
        // the splash at setup: 60 s + 61 s = 121 s.
        idle(61000);
        // Only restart is called with no resume, so the splash is started before the activity
        // resumes.
        main.restart();
        assertEquals(List.of("SplashActivity:backToFrontSplash"), started());
    }
}
