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
    private static final CloudMgr instance = new CloudMgr();
    private IGetCloudConfigCallBack callback;

    public interface IGetCloudConfigCallBack {
        void onSuccess(String json);

        void onFailure(int failResult, Exception exception);
    }

    public static CloudMgr getInstance() {
        return instance;
    }

    public void setiGetCloudConfigCallBack(IGetCloudConfigCallBack callback) {
        this.callback = callback;
    }

    /** GETs the URL in meta-data "cloud_config_url"; the result reaches the callback on the main looper. */
    public void getCloudConfig(Context context) {
        String url = Utils.getAppMeta(context, "cloud_config_url");
        Handler handler = new Handler(Looper.getMainLooper());
        Log.i("CloudMgr", "request " + url);
        new Thread(() -> {
            int code = -1;
            String body = null;
            Exception failure = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                code = connection.getResponseCode();
                if (code == 200) {
                    try (InputStream input = connection.getInputStream()) {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        input.transferTo(output);
                        body = output.toString("UTF-8");
                    }
                } else {
                    failure = new Exception("HTTP " + code);
                }
                connection.disconnect();
            } catch (Exception exception) {
                failure = exception;
            }
            int finalCode = code;
            String finalBody = body;
            Exception finalFailure = failure;
            Log.i("CloudMgr", "result " + finalCode + " " + (finalBody != null ? finalBody : finalFailure));
            handler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (finalBody != null) {
                    callback.onSuccess(finalBody);
                } else {
                    callback.onFailure(finalCode == 200 ? -1 : finalCode, finalFailure);
                }
            });
        }).start();
    }
}
