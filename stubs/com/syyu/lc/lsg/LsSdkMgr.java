/** Plain stand-in for the lock-screen SDK: keeps and logs what it is given. */
package com.syyu.lc.lsg;

import android.content.Context;
import android.util.Log;

public class LsSdkMgr {
    private static final String T = "LsSdkMgr";
    public static boolean isInit, enablePopForever;
    public static String platform, appSid, appName;
    public static Class<?> mainActivity;

    public static void attachBaseContext(Context c, boolean b) { Log.i(T, "attachBaseContext " + b); }

    public static void init(Context c, Class<?> main, String p, String sid, String name) {
        isInit = true;
        mainActivity = main;
        platform = p;
        appSid = sid;
        appName = name;
        Log.i(T, "init " + p + " " + sid + " " + name + " " + (main == null ? null : main.getName()));
    }

    public static void onTerminate() { Log.i(T, "onTerminate"); }

    public static void setEnablePopForever(Context c, boolean b) {
        enablePopForever = b;
        Log.i(T, "setEnablePopForever " + b);
    }
}
