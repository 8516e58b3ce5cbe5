/*
 * main starts the config server on port 18765, runs launch through JUnit so Robolectric hosts it,
 * stops the server, prints any failure traces and exits with 0 on success or 1 otherwise. launch
 * drives the main looper for 150 steps; in each it prints new log lines with the listed tags,
 * builds activities that were started and tears down those finishing, and at the end it prints how
 * many remain open and whether loading completed.
 */
package com.telnefen.dnxx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.cml.cmlib.cloudctl.CloudConfigServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app in its host, Robolectric, as a phone would: the cloud-config server stand-in, then
 * the manifest's launcher activity on the channel the build was given (mvn -Dchannel=...). It plays
 * the system's part (opens each activity that is started, closes each that finishes, grants the
 * permissions) and prints what opens and each ad event and show report. Not a test: it asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Only log lines with these tags are printed; the others are skipped but still counted as
     * seen.
     */
    private static final List<String> TAGS = Arrays.asList("CloudMgr", "TraceMgr", "LsSdkMgr", "PayMgr", "UMengMgr", "AntiSysMgr", "msdk");

    public static void main(String[] args) throws Exception {
        // Set before runClasses creates the Robolectric runner, so this run uses it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The argument only labels the output; it is not handed to the app.
        System.out.println("channel: " + (args.length > 0 ? args[0] : "m_hw"));
        CloudConfigServer server = CloudConfigServer.start(18765);
        Result result = JUnitCore.runClasses(Launcher.class);
        server.stop();
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new LifecycleHandler() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                System.out.println("opened: " + activity.getClass().getName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                System.out.println("closed: " + activity.getClass().getName());
            }
        });
        // Granted before the launcher activity is built, so its permission checks pass from the
        // start.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        List<ActivityController<? extends Activity>> open = new ArrayList<>();
        open.add(Robolectric.buildActivity(StartActivity.class).setup());
        int printed = 0;
        // 150 steps of 100 ms idle cover about 15 s of looper time; the 10 ms real sleep in each
        // lets background threads progress between steps.
        for (int step = 0; step < 150; step++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            // printed holds the index of the next unseen log, so each line is printed once across
            // steps.
            for (; printed < logs.size(); printed++) {
                ShadowLog.LogItem item = logs.get(printed);
                if (TAGS.contains(item.tag)) {
                    System.out.println("  " + item.tag + ": " + item.msg);
                }
            }
            Intent next;
            // Drains every intent started since the last step, finding the class by name and
            // building it with its intent.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                open.add(Robolectric.buildActivity(cls, next).setup());
            }
            // Iterates over a copy because finished controllers are removed from open inside the
            // loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(open)) {
                if (controller.get().isFinishing()) {
                    // Runs pause, stop and destroy in order so the destroy callback, and with it
                    // the closed line, fires.
                    controller.pause().stop().destroy();
                    open.remove(controller);
                }
            }
        }
        System.out.println("still open: " + open.size() + ", loading complete: " + App.getInstance().isLoadingComplete);
    }
}
