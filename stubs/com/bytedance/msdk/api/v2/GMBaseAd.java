/** Plain stand-in for the mediation ad SDK: load, ready, eCPM and main-thread callbacks shared by every ad. */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class GMBaseAd {
    protected final Context ctx;
    protected final String unitId;
    protected GMAdEcpmInfo ecpm;
    protected boolean ready;
    protected boolean destroyed;

    protected GMBaseAd(Context ctx, String unitId) {
        this.ctx = ctx;
        this.unitId = unitId;
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    @SuppressWarnings("unchecked")
    static <T> T logged(String tag, Class<T> type, T target) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Log.i("msdk", tag + " " + method.getName());
            try {
                return target == null ? null : method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    protected <T> T logged(Class<T> type, T target) {
        return logged(getClass().getSimpleName(), type, target);
    }

    private void run(Runnable... actions) {
        for (Runnable action : actions) {
            if (!destroyed) {
                action.run();
            }
        }
    }

    protected void steps(long delayMillis, Runnable... actions) {
        post(() -> run(actions), delayMillis);
    }

    protected boolean online() {
        NetworkInfo networkInfo = ctx == null
                ? null
                : ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * This stub only checks connectivity and succeeds on the next main-looper turn. The real SDK
     * requests the ad from its ad networks, which takes time and can fail while online.
     */
    protected void load(Consumer<AdError> onFailure, Runnable... onSuccess) {
        post(() -> {
            if (destroyed) {
                return;
            }
            ready = online();
            if (ready) {
                ecpm = new GMAdEcpmInfo(unitId);
                run(onSuccess);
            } else {
                onFailure.accept(new AdError(-1, "no network"));
            }
        }, 0);
    }

    protected boolean show(Consumer<AdError> onFailure) {
        boolean wasReady = isReady();
        ready = false;
        if (!wasReady) {
            post(() -> onFailure.accept(new AdError(-2, "ad not ready")), 0);
        }
        return wasReady;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return getCacheList();
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return ecpm == null ? new ArrayList<>() : new ArrayList<>(List.of(ecpm));
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return getCacheList();
    }

    public int getAdNetworkPlatformId() {
        return ecpm == null ? 0 : ecpm.getAdNetworkPlatformId();
    }

    public String getAdNetworkRitId() {
        return ecpm == null ? null : ecpm.getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return ecpm == null ? null : ecpm.getPreEcpm();
    }
}
