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

/** Stand-in: one native ad, express (a view) or self-rendered (data). */
public class GMNativeAd extends GMBaseAd {
    private static final String URL = "https://127.0.0.1/";
    public int adImageMode = 3, interactionType = 4;
    public GMNativeAdAppInfo appInfo = new GMNativeAdAppInfo();
    public final boolean express;
    public final int width, height;
    public GMNativeAdListener listener;
    public GMVideoListener videoListener;
    public GMDislikeCallback dislikeCallback;
    public ViewGroup container;
    public List<View> clickViews, creativeViews;
    public GMViewBinder viewBinder;
    private View expressView;

    public GMNativeAd(Context c, String unitId, boolean express, int width, int height) {
        super(c, unitId);
        this.express = express;
        this.width = width;
        this.height = height;
        ecpm = new GMAdEcpmInfo(unitId);
        ready = true;
    }

    public boolean isExpressAd() { return express; }
    public int getAdImageMode() { return adImageMode; }
    public int getInteractionType() { return interactionType; }
    public String getTitle() { return "Ad title"; }
    public String getDescription() { return "Ad description"; }
    public String getSource() { return "Ad source"; }
    public String getActionText() { return "Download"; }
    public String getIconUrl() { return URL + "icon.png"; }
    public String getImageUrl() { return URL + "1.png"; }
    public List<String> getImageList() { return List.of(URL + "1.png", URL + "2.png", URL + "3.png"); }

    public GMNativeAdAppInfo getNativeAdAppInfo() { return appInfo; }
    public boolean hasDislike() { return true; }
    public GMAdDislike getDislikeDialog(Activity a) { return new GMAdDislike(); }
    public void setDislikeCallback(Activity a, GMDislikeCallback c) { dislikeCallback = c; }
    public void setNativeAdListener(GMNativeAdListener l) { listener = l; }
    public void setVideoListener(GMVideoListener l) { videoListener = l; }

    public void render() {
        if (express && listener instanceof GMNativeExpressAdListener x)
            steps(0, () -> logged(GMNativeExpressAdListener.class, x).onRenderSuccess(width, height));
    }

    public View getExpressView() {
        if (express && expressView == null) {
            expressView = new View(ctx);
            expressView.setBackgroundColor(0xFF4CAF50);
        }
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        viewBinder = binder;
        resume();
    }

    public void resume() {
        View.OnClickListener c = v -> {
            if (!destroyed) logged(GMNativeAdListener.class, listener).onAdClick();
        };
        bind(clickViews, c);
        bind(creativeViews, c);
    }

    private static void bind(List<View> views, View.OnClickListener c) {
        if (views != null) for (View v : views) if (v != null) v.setOnClickListener(c);
    }

    @Override
    public void destroy() {
        super.destroy();
        container = null;
        clickViews = creativeViews = null;
        viewBinder = null;
        listener = null;
        videoListener = null;
        dislikeCallback = null;
    }
}
