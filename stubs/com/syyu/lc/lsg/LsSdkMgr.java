/** Plain stand-in for the lock-screen SDK: keeps and logs what it is given. */
package com.syyu.lc.lsg;

import android.content.Context;
import android.util.Log;

public class LsSdkMgr {
    private static final String TAG = "LsSdkMgr";
    public static boolean isInit;
    public static boolean enablePopForever;
    public static String platform;
    public static String appSid;
    public static String appName;
    public static Class<?> mainActivity;

    public static void attachBaseContext(Context context, boolean enabled) {
        Log.i(TAG, "attachBaseContext " + enabled);
    }

    public static void init(Context context, Class<?> mainActivityClass, String platformName, String sid,
                            String name) {
        isInit = true;
        mainActivity = mainActivityClass;
        platform = platformName;
        appSid = sid;
        appName = name;
        Log.i(TAG, "init " + platformName + " " + sid + " " + name + " "
                + (mainActivityClass == null ? null : mainActivityClass.getName()));
    }

    public static void onTerminate() {
        Log.i(TAG, "onTerminate");
    }

    public static void setEnablePopForever(Context context, boolean enabled) {
        enablePopForever = enabled;
        Log.i(TAG, "setEnablePopForever " + enabled);
    }
}
