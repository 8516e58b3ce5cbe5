package com.bytedance.msdk.api.v2.slot;

/** Stand-in: splash slot. */
public class GMAdSlotSplash extends GMAdSlotBase {
    public int timeOut, splashButtonType;

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotSplash> {
        public Builder() { super(new GMAdSlotSplash()); }
        public Builder setTimeOut(int v) { s.timeOut = v; return this; }
        public Builder setSplashButtonType(int v) { s.splashButtonType = v; return this; }
    }
}
