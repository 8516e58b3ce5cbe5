/*
 * Load, reward-with-scene and play-end callbacks of a reward video.
 */
package com.peltetor.adlib.ads;

import com.peltetor.adlib.ads.obj.CustomAdInfo;

public interface RewardVideoCustomListener {
    void onLoaded();

    void onReward(CustomAdInfo info, String scene);

    void onPlayEnd();
}
