/** Plain stand-in for the analytics service: logs each call. */
package com.cml.cmlib.umeng;

import android.content.Context;
import android.util.Log;

public class UMengMgr {
    private static void log(String message) {
        Log.i("UMengMgr", message);
    }

    public static void preInit(Context context) {
        log("preInit");
    }

    public static void init() {
        log("init");
    }

    public static void sendEvt_sdkInit() {
        log("sendEvt_sdkInit");
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }
}
