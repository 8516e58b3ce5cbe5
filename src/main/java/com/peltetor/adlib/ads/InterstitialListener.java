/*
 * Load, load-failure, show and close callbacks of an interstitial ad.
 */
package com.peltetor.adlib.ads;

import com.peltetor.adlib.ads.obj.CustomAdInfo;

public interface InterstitialListener {
    void onLoaded();

    void onLoadFail();

    void onShow(CustomAdInfo info);

    void onClose();
}
