package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in: reward video slot. */
public class GMAdSlotRewardVideo extends GMAdSlotBase {
    public Map<String, String> customData;
    public String rewardName;
    public int rewardAmount;
    public boolean useSurfaceView;

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotRewardVideo> {
        public Builder() { super(new GMAdSlotRewardVideo()); }
        public Builder setCustomData(Map<String, String> v) { s.customData = v; return this; }
        public Builder setRewardName(String v) { s.rewardName = v; return this; }
        public Builder setRewardAmount(int v) { s.rewardAmount = v; return this; }
        public Builder setUseSurfaceView(boolean v) { s.useSurfaceView = v; return this; }
    }
}
