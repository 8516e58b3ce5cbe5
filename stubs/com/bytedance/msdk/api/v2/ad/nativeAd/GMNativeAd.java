/** Plain stand-in for the mediation ad SDK: one native ad, express (a view) or self-rendered (data). */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.List;

public class GMNativeAd extends GMBaseAd {
    private static final String URL = "https://127.0.0.1/";
    public int adImageMode = 3;
    public int interactionType = 4;
    public GMNativeAdAppInfo appInfo = new GMNativeAdAppInfo();
    public final boolean express;
    public final int width;
    public final int height;
    public GMNativeAdListener listener;
    public GMVideoListener videoListener;
    public GMDislikeCallback dislikeCallback;
    public ViewGroup container;
    public List<View> clickViews;
    public List<View> creativeViews;
    public GMViewBinder viewBinder;
    private View expressView;

    public GMNativeAd(Context context, String unitId, boolean express, int width, int height) {
        super(context, unitId);
        this.express = express;
        this.width = width;
        this.height = height;
        ecpm = new GMAdEcpmInfo(unitId);
        ready = true;
    }

    public boolean isExpressAd() {
        return express;
    }

    public int getAdImageMode() {
        return adImageMode;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /**
     * Fixed text here, as are the description, source, action text and image URLs; the SDK returns
     * the loaded ad's own content.
     */
    public String getTitle() {
        return "Ad title";
    }

    public String getDescription() {
        return "Ad description";
    }

    public String getSource() {
        return "Ad source";
    }

    public String getActionText() {
        return "Download";
    }

    public String getIconUrl() {
        return URL + "icon.png";
    }

    public String getImageUrl() {
        return URL + "1.png";
    }

    public List<String> getImageList() {
        return List.of(URL + "1.png", URL + "2.png", URL + "3.png");
    }

    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return appInfo;
    }

    public boolean hasDislike() {
        return true;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike();
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Only express ads with an express listener get a callback, and it is always success at the
     * slot size; the SDK can also report render failure.
     */
    public void render() {
        if (express && listener instanceof GMNativeExpressAdListener expressListener) {
            steps(0, () -> logged(GMNativeExpressAdListener.class, expressListener).onRenderSuccess(width, height));
        }
    }

    /**
     * A plain green view stands in for the rendered creative that the SDK gives.
     */
    public View getExpressView() {
        if (express && expressView == null) {
            expressView = new View(ctx);
            expressView.setBackgroundColor(0xFF4CAF50);
        }
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             GMViewBinder viewBinder) {
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.viewBinder = viewBinder;
        resume();
    }

    public void resume() {
        View.OnClickListener clickListener = clickedView -> {
            if (!destroyed) {
                logged(GMNativeAdListener.class, listener).onAdClick();
            }
        };
        bind(clickViews, clickListener);
        bind(creativeViews, clickListener);
    }

    private static void bind(List<View> views, View.OnClickListener clickListener) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        container = null;
        clickViews = null;
        creativeViews = null;
        viewBinder = null;
        listener = null;
        videoListener = null;
        dislikeCallback = null;
    }
}
