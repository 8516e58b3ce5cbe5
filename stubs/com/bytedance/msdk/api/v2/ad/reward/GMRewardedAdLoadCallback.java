package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

/** Stand-in: reward video load result. */
public interface GMRewardedAdLoadCallback {
    void onRewardVideoCached();
    void onRewardVideoAdLoad();
    void onRewardVideoLoadFail(AdError e);
}
