/** Plain stand-in for the billing service: keeps its settings, the user is always unpaid. */
package com.cml.cmlib.pay;

import android.content.Context;
import android.util.Log;

public class PayMgr {
    private static final PayMgr I = new PayMgr();
    public int versionCode;
    public String platform, userAgreementUrl;

    public static PayMgr getInstance() { return I; }

    public void init(Context c, int v, String p) {
        versionCode = v;
        platform = p;
        Log.i("PayMgr", "init " + v + " " + p);
    }

    public void setUserAgreementUrl(String u) {
        userAgreementUrl = u;
        Log.i("PayMgr", "setUserAgreementUrl " + u);
    }

    public boolean isVipExpire(Context c) {
        Log.i("PayMgr", "isVipExpire true");
        return true;
    }
}
