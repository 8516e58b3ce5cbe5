/*
 * Static helpers: the app's icon from its application info, and pixels to dip, rounded to nearest
 * by adding 0.5 before truncating.
 */
package com.peltetor.adlib.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Utils {

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
