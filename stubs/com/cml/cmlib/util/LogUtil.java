/** Working replacement for the maker's common library: switchable logging. */
package com.cml.cmlib.util;

import android.util.Log;

public class LogUtil {
    private static boolean outputEnabled;

    public static void setOutPutLog(boolean enabled) {
        outputEnabled = enabled;
    }

    public static void d(String tag, String message) {
        if (outputEnabled) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (outputEnabled) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (outputEnabled) {
            Log.e(tag, message);
        }
    }
}
