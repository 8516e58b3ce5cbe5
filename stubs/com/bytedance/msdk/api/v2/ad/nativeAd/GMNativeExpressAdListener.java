/** Plain stand-in for the mediation ad SDK: express native ad events, adding the render result. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener extends GMNativeAdListener {
    void onRenderFail(View view, String message, int code);
    void onRenderSuccess(float width, float height);
}
