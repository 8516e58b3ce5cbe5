/*
 * Load, load-failure and timer-end callbacks of a native ad.
 */
package com.peltetor.adlib.ads;

public interface NativeDemoListener {
    void onLoaded();

    void onLoadFail();

    void onTimeEnd();
}
