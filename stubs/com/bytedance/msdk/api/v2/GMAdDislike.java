/** Plain stand-in for the mediation ad SDK: dislike dialog that shows and picks the first reason. */
package com.bytedance.msdk.api.v2;

public class GMAdDislike {
    public GMDislikeCallback callback;

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        GMBaseAd.post(() -> {
            var loggedCallback = GMBaseAd.logged("GMAdDislike", GMDislikeCallback.class, callback);
            loggedCallback.onShow();
            loggedCallback.onSelected(0, "不感兴趣");
        }, 0);
    }
}
