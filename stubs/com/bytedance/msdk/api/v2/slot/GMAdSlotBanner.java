package com.bytedance.msdk.api.v2.slot;

/** Stand-in: banner slot. */
public class GMAdSlotBanner extends GMAdSlotBase {
    public int bannerSize;
    public boolean allowShowCloseBtn;

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotBanner> {
        public Builder() { super(new GMAdSlotBanner()); }
        public Builder setBannerSize(int v) { s.bannerSize = v; return this; }
        public Builder setAllowShowCloseBtn(boolean v) { s.allowShowCloseBtn = v; return this; }
    }
}
