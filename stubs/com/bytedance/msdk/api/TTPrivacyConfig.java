package com.bytedance.msdk.api;

/** Stand-in: privacy answers the app gives. */
public interface TTPrivacyConfig {
    boolean isCanUsePhoneState();
    boolean isLimitPersonalAds();
    boolean isCanUseLocation();
}
