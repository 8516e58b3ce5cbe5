package com.bytedance.msdk.api;

/** Stand-in: price info of a loaded ad. */
public class GMAdEcpmInfo {
    private final String ritId;

    public GMAdEcpmInfo(String ritId) {
        this.ritId = ritId;
    }

    public int getAdNetworkPlatformId() { return 1; }
    public String getAdNetworkRitId() { return ritId; }
    public String getPreEcpm() { return "1500"; }
    public int getReqBiddingType() { return 1; }
    public String getLevelTag() { return "normal"; }
    public String getErrorMsg() { return ""; }
}
