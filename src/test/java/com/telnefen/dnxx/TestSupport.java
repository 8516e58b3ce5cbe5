package com.telnefen.dnxx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cml.cmlib.trace.TraceMgr;
import com.peltetor.adlib.ads.AdMrg;
import com.peltetor.adlib.ads.platGM.config.TTAdManagerHolder;
import com.syyu.lc.lsg.LsSdkMgr;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the tests: the channel, the network, the main looper and the static state. */
public class TestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the manifest's channel meta-data as the package manager hands it out. */
    public static void setChannel(String channel) {
        Bundle meta = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
        if (channel == null) {
            meta.remove("channel");
        } else {
            meta.putString("channel", channel);
        }
    }

    public static void setOffline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the cloud-config request of the app to be answered on the main thread. */
    public static void awaitLoading(App app) throws InterruptedException {
        for (int i = 0; i < 250 && !app.isLoadingComplete; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The ad types of the show reports sent to TraceMgr, in order. */
    public static List<Integer> reports() {
        List<Integer> types = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TraceMgr")) {
            if (item.msg.startsWith("uploadMonitorServer type=")) {
                types.add(Integer.parseInt(item.msg.split("[= ]")[2]));
            }
        }
        return types;
    }

    /**
     * Lets the app's own start (config server not running) finish, then resets what the app keeps in
     * static fields, as at a fresh process start.
     */
    public static void reset() throws Exception {
        awaitLoading((App) app());
        // the app's clock starts near 0 here; a phone's is long past the app's 5 s and 2 min windows
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Constants.netWorkConfigObj = null;
        setStatic(AdMrg.class, "lastSplashTime", 0L);
        setStatic(TTAdManagerHolder.class, "sInit", false);
        setStatic(GMMediationAdSdk.class, "loaded", false);
        TraceMgr.getInstance().setMatchStatus(0);
        TraceMgr.getInstance().isInit = false;
        LsSdkMgr.isInit = false;
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
