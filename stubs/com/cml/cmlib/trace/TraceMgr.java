/** Plain stand-in for the attribution and ad-show report service: logs each call. */
package com.cml.cmlib.trace;

import android.content.Context;
import android.util.Log;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class TraceMgr {
    private static final String T = "TraceMgr";
    private static final TraceMgr I = new TraceMgr();
    public boolean isInit;
    private int matchStatus;

    public static TraceMgr getInstance() { return I; }

    public void init(Context c, int v, String p, Class<?> main) {
        isInit = true;
        Log.i(T, "init " + v + " " + p + " " + (main == null ? null : main.getName()));
    }

    public void addGetNeedToMsgQue() { Log.i(T, "addGetNeedToMsgQue"); }

    public void info() { Log.i(T, "info"); }

    public void setMatchStatus(int s) {
        matchStatus = s;
        Log.i(T, "setMatchStatus " + s);
    }

    public boolean isMatchAttribution() { return matchStatus == 1; }

    /** eCPM in cents to yuan with two decimals; "0" when null or unparsable. */
    public String changeGmEcpmUnit(String cents) {
        try {
            return new BigDecimal(cents.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public void uploadMonitorServer(int sdkType, String adUnitId, String sdkPid, int adType, String extra, int platform, String ecpm) {
        Log.i(T, "uploadMonitorServer type=" + adType + " sdkType=" + sdkType + " unit=" + adUnitId + " pid=" + sdkPid
                + " extra=" + extra + " platform=" + platform + " ecpm=" + ecpm);
    }
}
