package com.telnefen.dnxx;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.cml.cmlib.cloudctl.CloudMgr;
import com.cml.cmlib.cloudctl.JsonParseUtils;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.umeng.UMengMgr;
import com.cml.cmlib.util.LogUtil;
import com.cml.cmlib.util.Utils;
import com.syyu.lc.lsg.LsSdkMgr;
import com.unity3d.player.MainActivity;

/**
 * Application entry point. Holds a static reference to itself and the isLoadingComplete flag that
 * StartActivity polls while the cloud config request is running.
 */
public class App extends Application {

    private static final String TAG = App.class.getName();

    private static App instance;
    public boolean isLoadingComplete = false;
    public static App getInstance() {
        return instance;
    }
    public LifecycleHandler mLifecycleHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mLifecycleHandler = new LifecycleHandler();
        // Registered in onCreate, before any activity starts, so the visible-activity count in
        // LifecycleHandler begins at zero.
        registerActivityLifecycleCallbacks(mLifecycleHandler);
        LogUtil.setOutPutLog(Utils.isApkInDebug(this));
        UMengMgr.preInit(this);
        init();
    }
    private void init() {
        // Cloud config is requested only for channels in the control list. For other channels
        // isLoadingComplete stays false, and nothing here initializes TraceMgr or LsSdkMgr.
        if (Constants.isControl(App.this)) {
            isLoadingComplete = false;
            CloudMgr.getInstance().getCloudConfig(App.this);
            CloudMgr.getInstance().setiGetCloudConfigCallBack(new CloudMgr.IGetCloudConfigCallBack() {
                @Override
                public void onSuccess(String json) {
                    LogUtil.e(TAG, "onSuccess: " + json);
                    // Set on both success and failure, so the poll in StartActivity stops waiting
                    // either way.
                    isLoadingComplete = true;
                    Constants.netWorkConfigObj = JsonParseUtils.parse(json);
                    // On an AB-page channel with abPage == 1, neither SDK below is initialized.
                    if (Constants.isAbPageChannel(App.this)) {
                        if (Constants.isAbPageOpen()) {
                            return;
                        }
                    }
                    if (Constants.isEnableKeyAction()) {
                        TraceMgr.getInstance().init(App.this, BuildConfig.VERSION_CODE, "gm", MainActivity.class);
                    }
                    if (Constants.isOpenAd()) {
                        LsSdkMgr.init(App.this, MainActivity.class, "AdPlatGm", Constants.appSid, Constants.appName);
                    }
                }

                @Override
                public void onFailure(int failResult, Exception e) {
                    LogUtil.e(TAG, "onFailure: " + e.getMessage());
                    // netWorkConfigObj is not assigned here, so non-AB channels initialize both
                    // SDKs without checking any cloud flag.
                    isLoadingComplete = true;
                    if (Constants.isAbPageChannel(App.this)) {
                        Toast.makeText(App.this, "网络异常", Toast.LENGTH_LONG).show();
                    } else {
                        TraceMgr.getInstance().init(App.this, BuildConfig.VERSION_CODE, "gm", MainActivity.class);
                        LsSdkMgr.init(App.this, MainActivity.class, "AdPlatGm", Constants.appSid, Constants.appName);
                    }
                }
            });
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // attachBaseContext runs before onCreate, so this call comes before everything in init().
        LsSdkMgr.attachBaseContext(App.this, false);
    }

    @Override
    public void onTerminate() {
        LsSdkMgr.onTerminate();
        super.onTerminate();
    }
}
