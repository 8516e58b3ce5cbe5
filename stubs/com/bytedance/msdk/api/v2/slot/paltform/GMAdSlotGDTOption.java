/** Plain stand-in for the mediation ad SDK: one network's extra slot options. */
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    public FrameLayout.LayoutParams nativeAdLogoParams;

    public static class Builder {
        private final GMAdSlotGDTOption option = new GMAdSlotGDTOption();

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams nativeAdLogoParams) {
            option.nativeAdLogoParams = nativeAdLogoParams;
            return this;
        }

        public GMAdSlotGDTOption build() {
            return option;
        }
    }
}
