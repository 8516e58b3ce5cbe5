package com.bytedance.msdk.api.v2.slot;

/** Stand-in: interstitial slot. */
public class GMAdSlotInterstitial extends GMAdSlotBase {
    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotInterstitial> {
        public Builder() { super(new GMAdSlotInterstitial()); }
    }
}
