/** Plain stand-in for the billing service: keeps its settings, the user is always unpaid. */
package com.cml.cmlib.pay;

import android.content.Context;
import android.util.Log;

public class PayMgr {
    private static final PayMgr instance = new PayMgr();
    public int versionCode;
    public String platform;
    public String userAgreementUrl;

    public static PayMgr getInstance() {
        return instance;
    }

    public void init(Context context, int versionCode, String platform) {
        this.versionCode = versionCode;
        this.platform = platform;
        Log.i("PayMgr", "init " + versionCode + " " + platform);
    }

    public void setUserAgreementUrl(String url) {
        userAgreementUrl = url;
        Log.i("PayMgr", "setUserAgreementUrl " + url);
    }

    public boolean isVipExpire(Context context) {
        Log.i("PayMgr", "isVipExpire true");
        return true;
    }
}
