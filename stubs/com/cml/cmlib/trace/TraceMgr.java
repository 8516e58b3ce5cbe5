/** Plain stand-in for the attribution and ad-show report service: logs each call. */
package com.cml.cmlib.trace;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TraceMgr {
    private static final String TAG = "TraceMgr";
    private static final TraceMgr instance = new TraceMgr();
    public boolean isInit;
    private int matchStatus;

    public static TraceMgr getInstance() {
        return instance;
    }

    public void init(Context context, int versionCode, String platform, Class<?> mainActivity) {
        isInit = true;
        Log.i(TAG, "init " + versionCode + " " + platform + " "
                + (mainActivity == null ? null : mainActivity.getName()));
    }

    public void addGetNeedToMsgQue() {
        Log.i(TAG, "addGetNeedToMsgQue");
    }

    public void info() {
        Log.i(TAG, "info");
    }

    public void setMatchStatus(int status) {
        matchStatus = status;
        Log.i(TAG, "setMatchStatus " + status);
    }

    public boolean isMatchAttribution() {
        return matchStatus == 1;
    }

    /** eCPM in cents to yuan with two decimals; "0" when null or unparsable. */
    public String changeGmEcpmUnit(String cents) {
        try {
            return new BigDecimal(cents.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception exception) {
            return "0";
        }
    }

    public void uploadMonitorServer(int sdkType, String adUnitId, String sdkPid, int adType, String extra,
                                    int platform, String ecpm) {
        Log.i(TAG, "uploadMonitorServer type=" + adType + " sdkType=" + sdkType + " unit=" + adUnitId
                + " pid=" + sdkPid + " extra=" + extra + " platform=" + platform + " ecpm=" + ecpm);
    }
}
