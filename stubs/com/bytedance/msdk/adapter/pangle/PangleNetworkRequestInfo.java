package com.bytedance.msdk.adapter.pangle;

/** Stand-in: extra request info for one network's slot. */
public class PangleNetworkRequestInfo {
    public final String appId, slotId;

    public PangleNetworkRequestInfo(String appId, String slotId) {
        this.appId = appId;
        this.slotId = slotId;
    }
}
