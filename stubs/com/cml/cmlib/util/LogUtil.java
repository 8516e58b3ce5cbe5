/** Working replacement for the maker's common library: switchable logging. */
package com.cml.cmlib.util;

import android.util.Log;

public class LogUtil {
    private static boolean on;

    public static void setOutPutLog(boolean b) { on = b; }

    public static void d(String t, String m) { if (on) Log.d(t, m); }

    public static void i(String t, String m) { if (on) Log.i(t, m); }

    public static void e(String t, String m) { if (on) Log.e(t, m); }
}
