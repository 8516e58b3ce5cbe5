/** Plain stand-in for the analytics service: logs each call. */
package com.cml.cmlib.umeng;

import android.content.Context;
import android.util.Log;

public class UMengMgr {
    private static void l(String m) { Log.i("UMengMgr", m); }

    public static void preInit(Context c) { l("preInit"); }

    public static void init() { l("init"); }

    public static void sendEvt_sdkInit() { l("sendEvt_sdkInit"); }

    public static void onResume(Context c) { l("onResume " + c.getClass().getSimpleName()); }

    public static void onPause(Context c) { l("onPause " + c.getClass().getSimpleName()); }
}
