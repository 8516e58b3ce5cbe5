package com.bytedance.msdk.api.v2.slot;

/** Stand-in: full-screen video slot. */
public class GMAdSlotFullVideo extends GMAdSlotBase {
    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotFullVideo> {
        public Builder() { super(new GMAdSlotFullVideo()); }
    }
}
