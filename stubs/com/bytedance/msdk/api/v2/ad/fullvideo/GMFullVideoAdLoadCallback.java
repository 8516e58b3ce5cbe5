package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

/** Stand-in: full-screen video load result. */
public interface GMFullVideoAdLoadCallback {
    void onFullVideoLoadFail(AdError e);
    void onFullVideoAdLoad();
    void onFullVideoCached();
}
