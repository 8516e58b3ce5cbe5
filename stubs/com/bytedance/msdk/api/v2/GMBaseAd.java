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

/** Stand-in: load, ready, eCPM and main-thread callbacks shared by every ad. */
public abstract class GMBaseAd {
    protected final Context ctx;
    protected final String unitId;
    protected GMAdEcpmInfo ecpm;
    protected boolean ready, destroyed;

    protected GMBaseAd(Context ctx, String unitId) {
        this.ctx = ctx;
        this.unitId = unitId;
    }

    static void post(Runnable r, long ms) { new Handler(Looper.getMainLooper()).postDelayed(r, ms); }

    @SuppressWarnings("unchecked")
    static <T> T logged(String tag, Class<T> type, T l) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Log.i("msdk", tag + " " + m.getName());
            try {
                return l == null ? null : m.invoke(l, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    protected <T> T logged(Class<T> type, T l) { return logged(getClass().getSimpleName(), type, l); }

    private void run(Runnable... rs) {
        for (Runnable r : rs) if (!destroyed) r.run();
    }

    protected void steps(long ms, Runnable... rs) { post(() -> run(rs), ms); }

    protected boolean online() {
        NetworkInfo n = ctx == null ? null : ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }

    protected void load(Consumer<AdError> fail, Runnable... ok) {
        post(() -> {
            if (destroyed) return;
            ready = online();
            if (ready) {
                ecpm = new GMAdEcpmInfo(unitId);
                run(ok);
            } else fail.accept(new AdError(-1, "no network"));
        }, 0);
    }

    protected boolean show(Consumer<AdError> fail) {
        boolean ok = isReady();
        ready = false;
        if (!ok) post(() -> fail.accept(new AdError(-2, "ad not ready")), 0);
        return ok;
    }

    public boolean isReady() { return ready && !destroyed; }

    public void destroy() { destroyed = true; }

    public GMAdEcpmInfo getShowEcpm() { return ecpm; }
    public GMAdEcpmInfo getBestEcpm() { return ecpm; }
    public List<GMAdEcpmInfo> getMultiBiddingEcpm() { return getCacheList(); }
    public List<GMAdEcpmInfo> getCacheList() { return ecpm == null ? new ArrayList<>() : new ArrayList<>(List.of(ecpm)); }
    public List<GMAdEcpmInfo> getAdLoadInfoList() { return getCacheList(); }
    public int getAdNetworkPlatformId() { return ecpm == null ? 0 : ecpm.getAdNetworkPlatformId(); }
    public String getAdNetworkRitId() { return ecpm == null ? null : ecpm.getAdNetworkRitId(); }
    public String getPreEcpm() { return ecpm == null ? null : ecpm.getPreEcpm(); }
}
