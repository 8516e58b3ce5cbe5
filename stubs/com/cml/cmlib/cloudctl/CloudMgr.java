/** Working replacement for the maker's common library: fetches the cloud config over HTTP. */
package com.cml.cmlib.cloudctl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.cml.cmlib.util.Utils;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CloudMgr {
    private static final CloudMgr I = new CloudMgr();
    private IGetCloudConfigCallBack cb;

    public interface IGetCloudConfigCallBack {
        void onSuccess(String json);

        void onFailure(int failResult, Exception e);
    }

    public static CloudMgr getInstance() { return I; }

    public void setiGetCloudConfigCallBack(IGetCloudConfigCallBack c) { cb = c; }

    /** GETs the URL in meta-data "cloud_config_url"; the result reaches the callback on the main looper. */
    public void getCloudConfig(Context ctx) {
        String url = Utils.getAppMeta(ctx, "cloud_config_url");
        Handler h = new Handler(Looper.getMainLooper());
        Log.i("CloudMgr", "request " + url);
        new Thread(() -> {
            int code = -1;
            String body = null;
            Exception ex = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(3000);
                c.setReadTimeout(3000);
                code = c.getResponseCode();
                if (code == 200) {
                    try (InputStream in = c.getInputStream()) {
                        ByteArrayOutputStream o = new ByteArrayOutputStream();
                        in.transferTo(o);
                        body = o.toString("UTF-8");
                    }
                } else {
                    ex = new Exception("HTTP " + code);
                }
                c.disconnect();
            } catch (Exception e) {
                ex = e;
            }
            int fc = code;
            String b = body;
            Exception fe = ex;
            Log.i("CloudMgr", "result " + fc + " " + (b != null ? b : fe));
            h.post(() -> {
                if (cb == null) return;
                if (b != null) cb.onSuccess(b);
                else cb.onFailure(fc == 200 ? -1 : fc, fe);
            });
        }).start();
    }
}
