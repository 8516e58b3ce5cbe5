/** Plain stand-in for the mediation ad SDK: told once the SDK config is there. */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
