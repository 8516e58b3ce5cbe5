/** Plain stand-in for the mediation ad SDK: privacy answers the app gives. */
package com.bytedance.msdk.api;

public interface TTPrivacyConfig {
    boolean isCanUsePhoneState();
    boolean isLimitPersonalAds();
    boolean isCanUseLocation();
}
