/*
 * Load, dismiss and no-ad callbacks of a splash ad.
 */
package com.peltetor.adlib.ads;

public interface SplashAdCustomListener {
    void onNoAdError();

    void onAdDismiss();

    void onLoaded();
}
