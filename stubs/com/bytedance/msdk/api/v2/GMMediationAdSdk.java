package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in: config state and the callbacks waiting for it. */
public class GMMediationAdSdk {
    private static final Set<GMSettingConfigCallback> CBS = new LinkedHashSet<>();
    private static boolean loaded;
    public static boolean configLoadSuccess() { return loaded; }

    public static void registerConfigCallback(GMSettingConfigCallback c) {
        if (c != null && CBS.add(c) && loaded) deliver(c);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback c) { CBS.remove(c); }
    public static void requestPermissionIfNecessary(Context c) {}

    public static void onConfigLoaded() {
        loaded = true;
        for (GMSettingConfigCallback c : CBS) deliver(c);
    }

    private static void deliver(GMSettingConfigCallback c) {
        GMBaseAd.post(() -> {
            if (CBS.remove(c)) GMBaseAd.logged("GMMediationAdSdk", GMSettingConfigCallback.class, c).configLoad();
        }, 0);
    }
}
