/** Plain stand-in for the mediation ad SDK: config state and the callbacks waiting for it. */
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class GMMediationAdSdk {
    private static final Set<GMSettingConfigCallback> CALLBACKS = new LinkedHashSet<>();
    private static boolean loaded;

    public static boolean configLoadSuccess() {
        return loaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null && CALLBACKS.add(callback) && loaded) {
            deliver(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }

    public static void requestPermissionIfNecessary(Context context) {
    }

    /**
     * Called by the stub's initialize, so the config counts as loaded at once. The real SDK first
     * fetches its settings from its servers.
     */
    public static void onConfigLoaded() {
        loaded = true;
        for (GMSettingConfigCallback callback : CALLBACKS) {
            deliver(callback);
        }
    }

    private static void deliver(GMSettingConfigCallback callback) {
        GMBaseAd.post(() -> {
            if (CALLBACKS.remove(callback)) {
                GMBaseAd.logged("GMMediationAdSdk", GMSettingConfigCallback.class, callback).configLoad();
            }
        }, 0);
    }
}
