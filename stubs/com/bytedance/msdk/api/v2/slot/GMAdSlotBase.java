package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/** Stand-in: settings common to every ad slot, kept as given. */
public abstract class GMAdSlotBase {
    public int downloadType, width, height, orientation;
    public boolean muted;
    public float volume;
    public String userID;
    public GMAdSlotGDTOption gdtOption;
    public GMAdSlotBaiduOption baiduOption;

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, S>, S extends GMAdSlotBase> {
        protected final S s;
        protected Builder(S s) { this.s = s; }
        public B setDownloadType(int v) { s.downloadType = v; return (B) this; }
        public B setImageAdSize(int w, int h) { s.width = w; s.height = h; return (B) this; }
        public B setMuted(boolean v) { s.muted = v; return (B) this; }
        public B setVolume(float v) { s.volume = v; return (B) this; }
        public B setUserID(String v) { s.userID = v; return (B) this; }
        public B setOrientation(int v) { s.orientation = v; return (B) this; }
        public B setGMAdSlotGDTOption(GMAdSlotGDTOption v) { s.gdtOption = v; return (B) this; }
        public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) { s.baiduOption = v; return (B) this; }
        public S build() { return s; }
    }
}
