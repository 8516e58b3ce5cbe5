package com.bytedance.msdk.api.v2;

/** Stand-in: dislike dialog that shows and picks the first reason. */
public class GMAdDislike {
    public GMDislikeCallback callback;
    public void setDislikeCallback(GMDislikeCallback c) { callback = c; }

    public void showDislikeDialog() {
        GMBaseAd.post(() -> {
            var c = GMBaseAd.logged("GMAdDislike", GMDislikeCallback.class, callback);
            c.onShow();
            c.onSelected(0, "不感兴趣");
        }, 0);
    }
}
