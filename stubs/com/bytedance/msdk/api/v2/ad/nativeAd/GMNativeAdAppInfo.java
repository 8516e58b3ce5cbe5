/** Plain stand-in for the mediation ad SDK: app details of a download ad. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMNativeAdAppInfo {
    public String getAppName() {
        return "Demo App";
    }

    public String getAuthorName() {
        return "Demo Developer";
    }

    public long getPackageSizeBytes() {
        return 20L << 20;
    }

    public String getPermissionsUrl() {
        return "https://127.0.0.1/permissions";
    }

    public String getPrivacyAgreement() {
        return "https://127.0.0.1/privacy";
    }

    public String getVersionName() {
        return "1.0.0";
    }
}
