/*
 * Starts the mediation ad SDK once per process. On the first init call, buildConfig builds a
 * TTAdConfig from the AdConstantGm app id and name, a user segment tagged with the sub-package
 * channel, the device Android ID and the privacy policy in privacyConfig, and hands it to
 * TTMediationAdSdk.initialize. A static flag makes later init calls do nothing. Banners under
 * Unity need a separate call with the Activity.
 */
package com.peltetor.adlib.ads.platGM.config;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTPrivacyConfig;
import com.bytedance.msdk.api.UserInfoForSegment;
import com.cml.cmlib.channel.ChannelMgr;
import com.cml.cmlib.util.Utils;
import com.peltetor.adlib.ads.platGM.AdConstantGm;

import java.util.HashMap;
import java.util.Map;

public class TTAdManagerHolder {

    /**
     * Set only after TTMediationAdSdk.initialize returns, so if initialize throws, the flag stays
     * false and the next init call tries again.
     */
    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    //unity中 banner需要设置activity
    public static void initUnitySdkBanner(Activity activity){
        TTMediationAdSdk.initUnityForBanner(activity);
    }


    private static void doInit(Context context) {
        if (!sInit) {
            TTMediationAdSdk.initialize(context, buildConfig(context));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        UserInfoForSegment userInfoForSegment = new UserInfoForSegment();
        userInfoForSegment.setUserId("msdk demo");
        userInfoForSegment.setGender("male");
        // One channel value feeds two fields: it is the channel as is, and the sub-channel is the
        // AdConstantGm.gm_subChannel prefix joined directly to it.
        String subPkgChannel = ChannelMgr.getSubPkgChannel(context);
        userInfoForSegment.setChannel(subPkgChannel);
        userInfoForSegment.setSubChannel(AdConstantGm.gm_subChannel+subPkgChannel);
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk demo user value group");
        Map<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("aaaa","test111");
        userInfoMap.put("bbbb","test222");
        userInfoForSegment.setCustomInfos(userInfoMap);


        // privacyConfig is a static field, so it is set when the class is initialized, before this
        // builder can read it.
        return new TTAdConfig.Builder()
                .appId(AdConstantGm.appId)
                .appName(AdConstantGm.appName)
                .openAdnTest(false)//true为开启
                .isPanglePaid(false)//设置穿山甲是否买量渠道
                .setPublisherDid(getAndroidId(context))//设置 穿山甲 信息流did
                .openDebugLog(Utils.isApkInDebug(context))//debug包开启调试日志
                .usePangleTextureView(true)//穿山甲 使用TextureView
                .setPangleTitleBarTheme(1)//穿山甲 落地页title栏主题
                .allowPangleShowNotify(true)//穿山甲 是否显示通知栏提示
                .allowPangleShowPageWhenScreenLock(true)//穿山甲 设置是否允许在锁屏出现信息流落地页
                .setPangleDirectDownloadNetworkType(4, 3)//穿山甲 配置允许直接下载的网络类型
                .needPangleClearTaskReset()
                .setUserInfoForSegment(userInfoForSegment)//穿山甲 传入流量分组信息
                .setPrivacyConfig(privacyConfig)//设置隐私配置信息
                .build();
    }

    /**
     * get android id
     */
    public static String getAndroidId(Context context) {
        String androidId=null;
        try {
          // Any exception here is printed and swallowed, so the caller gets null and the builder
          // receives a null publisher DID.
          androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 设置隐私策略
     */
    public static TTPrivacyConfig privacyConfig = new TTPrivacyConfig() {
        // Each of the three answers is a fixed constant, so the SDK gets the same policy on every
        // query: no phone state, no location, limited personalised ads.
        @Override
        public boolean isCanUsePhoneState() {//不允许读取手机状态信息
            return false;
        }

        @Override
        public boolean isLimitPersonalAds() {//限制个性化广告推荐
            return true;
        }

        @Override
        public boolean isCanUseLocation(){
            return false;
        }
    };

}
