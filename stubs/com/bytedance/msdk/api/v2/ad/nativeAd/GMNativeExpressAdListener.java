package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/** Stand-in: express native ad events, adding the render result. */
public interface GMNativeExpressAdListener extends GMNativeAdListener {
    void onRenderFail(View view, String msg, int code);
    void onRenderSuccess(float width, float height);
}
