package com.bytedance.msdk.api.v2.slot.paltform;

/** Stand-in: another network's slot options (none here). */
public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() { return new GMAdSlotBaiduOption(); }
    }
}
