package com.bytedance.msdk.api.v2.slot;

/** Stand-in: native slot; style 1 asks for express ads. */
public class GMAdSlotNative extends GMAdSlotBase {
    public int adStyleType, adCount = 1;

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotNative> {
        public Builder() { super(new GMAdSlotNative()); }
        public Builder setAdStyleType(int v) { s.adStyleType = v; return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
    }
}
