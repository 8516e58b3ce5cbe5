/*
 * Static view helpers: detaching a view from a ViewGroup parent (nothing happens for null or any
 * other parent), dip to pixels rounded to nearest by adding 0.5 before truncating, and screen
 * width in pixels.
 */
package com.peltetor.adlib.ads.platGM.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
