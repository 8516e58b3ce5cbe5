/** Plain stand-in for the mediation ad SDK: price info of a loaded ad. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String ritId;

    public GMAdEcpmInfo(String ritId) {
        this.ritId = ritId;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public String getPreEcpm() {
        return "1500";
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getLevelTag() {
        return "normal";
    }

    public String getErrorMsg() {
        return "";
    }
}
