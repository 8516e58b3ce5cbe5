package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

/** Stand-in: one network's extra slot options. */
public class GMAdSlotGDTOption {
    public FrameLayout.LayoutParams nativeAdLogoParams;

    public static class Builder {
        private final GMAdSlotGDTOption o = new GMAdSlotGDTOption();
        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams p) { o.nativeAdLogoParams = p; return this; }
        public GMAdSlotGDTOption build() { return o; }
    }
}
