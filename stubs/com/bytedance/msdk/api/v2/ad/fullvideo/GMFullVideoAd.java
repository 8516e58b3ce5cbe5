package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/** Stand-in: full-screen video ad; shows, then closes. */
public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener l;
    public GMFullVideoAd(Activity a, String unitId) { super(a, unitId); }
    public void setFullVideoAdListener(GMFullVideoAdListener l) { this.l = l; }

    public void loadAd(GMAdSlotFullVideo s, GMFullVideoAdLoadCallback c) {
        var x = logged(GMFullVideoAdLoadCallback.class, c);
        load(x::onFullVideoLoadFail, x::onFullVideoAdLoad, x::onFullVideoCached);
    }

    public void showFullAd(Activity a) {
        var x = logged(GMFullVideoAdListener.class, l);
        if (show(x::onFullVideoAdShowFail)) steps(0, x::onFullVideoAdShow, x::onFullVideoAdClosed);
    }
}
