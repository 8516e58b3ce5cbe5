package com.bytedance.msdk.api.v2;

/** Stand-in: told once the SDK config is there. */
public interface GMSettingConfigCallback {
    void configLoad();
}
