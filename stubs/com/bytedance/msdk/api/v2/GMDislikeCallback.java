package com.bytedance.msdk.api.v2;

/** Stand-in: answers of the dislike dialog. */
public interface GMDislikeCallback {
    void onSelected(int position, String value);
    void onCancel();
    void onRefuse();
    void onShow();
}
