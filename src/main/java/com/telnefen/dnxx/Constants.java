package com.telnefen.dnxx;

import android.content.Context;

import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigObj;
import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigSubObj;
import com.cml.cmlib.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static switches of two kinds. Some come from the "channel" meta-data entry, and some from the
 * cloud config stored in netWorkConfigObj.
 */
public class Constants {

    // ---------------------------------controller--------------------------------------------
    public static final boolean isOpenLockScreen = true;
    public static final String privacyUrl = "http://www.app-host.example/private/privacy_shudu.html";
    public static final String userAgreementUrl = "http://www.app-host.example/private/user_shudu.html";
    /**
     * Every channel list uses an exact, case-sensitive match against the "channel" meta-data. A
     * null channel makes each check false, except isShowGameTipArr.
     */
    private static final String[] showPrivacyArr = new String[]{"m_hw", "m_tx", "m_taptap", "m_mz", "m_vivo", "xm"}; // 显示隐私政策的渠道
    private static final String[] alwaysShowPrivacyArr = new String[]{"m_tx"};
    private static final String[] showAntiIconArr = new String[]{"tt", "m_tt", "ks", "xm"};
    private static final String[] showRealNameArr = new String[]{"m_tx"};
    private static final String[] notShowGameTipArr = new String[]{"m_hw"};
    private static final String[] controlArr = new String[]{"m_hw", "m_hykb", "m_mz", "m_tx", "xm"}; // 云控
    private static final String[] openLsWindowRightNow = new String[]{"ks", "xm"};
    /**
     * This list is empty, so isAbPageChannel is always false and every AB-page branch is skipped
     * until a channel is added here.
     */
    private static final String[] abPageArr = new String[]{};
    public static final boolean isShowLoadAdk = true;
    public static final String[] networkNotConnectNotInit = new String[]{"tx"};

    public static boolean isShowPrivacy(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return Arrays.asList(showPrivacyArr).contains(channel);
        }
        return false;
    }

    public static boolean isAlwaysShowPrivacy(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return Arrays.asList(alwaysShowPrivacyArr).contains(channel);
        }
        return false;
    }

    public static boolean isShowAntiIcon(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return Arrays.asList(showAntiIconArr).contains(channel);
        }
        return false;
    }

    public static boolean isShowRealNameArr(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return Arrays.asList(showRealNameArr).contains(channel);
        }
        return false;
    }

    /**
     * This is an inverted list. The tip is shown for any channel not listed, including a null
     * channel.
     */
    public static boolean isShowGameTipArr(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return !Arrays.asList(notShowGameTipArr).contains(channel);
        }
        return true;
    }

    public static boolean isControl(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return Arrays.asList(controlArr).contains(channel);
        }
        return false;
    }

    public static boolean isOpenLsPopupRightNow(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return Arrays.asList(openLsWindowRightNow).contains(channel);
        }
        return false;
    }

    public static boolean isAbPageChannel(Context context) {
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            return Arrays.asList(abPageArr).contains(channel);
        }
        return false;
    }

    /**
     * Returns true only for a listed channel with no network connection. A connected listed
     * channel, or any unlisted one, gives false.
     */
    public static boolean isNetworkNotConnectNotInit(Context context) {
        boolean isNeed = false;
        String channel = Utils.getAppMeta(context, "channel");
        if (channel != null) {
            isNeed = Arrays.asList(networkNotConnectNotInit).contains(channel);
        }
        if (isNeed) {
            return !Utils.isNetworkConnected(context);
        }
        return false;
    }

    // ---------------------------------云控--------------------------------------------
    public static NetWorkConfigObj netWorkConfigObj = null;

    /**
     * 显示L页入口
     *
     * @return 显示L页入口标记
     */
    public static boolean isAbPageOpen() {
        // Each cloud flag is true only for the value 1. A null config or any other value gives
        // false.
        return (Constants.netWorkConfigObj != null && Constants.netWorkConfigObj.abPage == 1);
    }

    public static boolean isShowLock() {
        return (Constants.netWorkConfigObj != null && Constants.netWorkConfigObj.isShowLock == 1);
    }

    /**
     * 是否显示自动轮播广告
     *
     * @return 显示标记
     */
    public static boolean isShowAutoPlayAd() {
        return (Constants.netWorkConfigObj != null && Constants.netWorkConfigObj.isShowAutoAd == 1);
    }

    /**
     * 是否支持广告
     */
    public static boolean isOpenAd() {
        return (Constants.netWorkConfigObj != null && Constants.netWorkConfigObj.isopen == 1);
    }

    /***
     * 是否展示广告
     *
     * @param context 上下文
     * @return 显示标记
     */
    public static boolean isShowAd(Context context) {
        // Ads are shown unless all three hold: the channel is controlled, the config has loaded,
        // and isopen is not 1. Before the config arrives, or after a failure, this returns true.
        // Example: a controlled channel whose config has isopen 0 gives false.
        return !(isControl(context) && isControlLoadSucc() && !isOpenAd());
    }

    /**
     * 云控字段 e 是否为 1
     */
    public static boolean isEnableKeyAction() {
        // The null check is evaluated first, so e is never read from a null config.
        return isControlLoadSucc() && netWorkConfigObj.e == 1;
    }

    /**
     * 云控是否请求回来
     *
     * @return 请求回来标记
     */
    public static boolean isControlLoadSucc() {
        return Constants.netWorkConfigObj != null;
    }


    /**
     * 获取网络配置对象
     *
     * @return 网络配置对象集合
     */
    public static List<NetWorkConfigSubObj> getListNetWorkConfigSubObj() {
        // Returns null, not an empty list, for a missing config, a null apps list or zero entries.
        // Callers must check for null.
        if (Constants.netWorkConfigObj != null) {
            if (Constants.netWorkConfigObj.apps != null) {
                if (Constants.netWorkConfigObj.apps.size() > 0) {
                    return Constants.netWorkConfigObj.apps;
                }
            }
        }
        return null;
    }

    /**
     * 是否显示换量组件
     *
     * @param context 上下文
     * @return 显示换量组件的标记
     */
    public static boolean isShowLoadApk(Context context) {
        // Hides the component only when a loaded config on a controlled channel has a non-null but
        // empty apps list. A null apps list, or no config, keeps it shown.
        return !(isControl(context) && isControlLoadSucc() && netWorkConfigObj.apps != null && netWorkConfigObj.apps.size() <= 0);
    }

    // ---------------------------------换量apk列表--------------------------------------------
    public static String appSid = null;
    public static String appName = null;
    private static List<LoadApkObj> loadApkList = new ArrayList<>();

    public static void init() {
        // The list is cleared first, so repeated calls do not duplicate entries. The add order
        // sets the order of getLoadApkIds and getLoadApkNames.
        loadApkList.clear();
        String apk_1_id = "myly";
        String apk_1_name = "摸鱼乐园";
        String apk_1_url = "https://apps.download.example/download/basic/cur/c4ec0058740267eedd0df8075a0750a7174b3ea6";
        LoadApkObj loadApkObj_1 = new LoadApkObj();
        loadApkObj_1.id = apk_1_id;
        loadApkObj_1.name = apk_1_name;
        loadApkObj_1.link = apk_1_url;
        loadApkList.add(loadApkObj_1);
        String apk_2_id = "sand";
        String apk_2_name = "沙盒模拟大师";
        String apk_2_url = "https://apps.download.example/download/basic/cur/9036433e0eba88d2039511626c0ccd4cd3dd2a48";
        LoadApkObj loadApkObj_2 = new LoadApkObj();
        loadApkObj_2.id = apk_2_id;
        loadApkObj_2.name = apk_2_name;
        loadApkObj_2.link = apk_2_url;
        loadApkList.add(loadApkObj_2);
    }

    /**
     * Returns the link of the first entry whose id equals the argument. A null id or no match
     * gives null.
     */
    public static String getLoadApkUrlById(String id) {
        String url = null;
        for (int i = 0; i < loadApkList.size(); i++) {
            LoadApkObj loadApkObj = loadApkList.get(i);
            if (loadApkObj != null) {
                if (loadApkObj.id != null) {
                    if (id != null) {
                        if (loadApkObj.id.equals(id)) {
                            url = loadApkObj.link;
                            break;
                        }
                    }
                }
            }
        }
        return url;
    }

    public static String getLoadApkIds() {
        // Each id is followed by "|", so the two entries give "myly|sand|" with a trailing
        // separator. An empty list gives "", and null ids are skipped.
        String ids = "";
        for (int i = 0; i < loadApkList.size(); i++) {
            LoadApkObj loadApkObj = loadApkList.get(i);
            if (loadApkObj != null) {
                if (loadApkObj.id != null) {
                    ids += loadApkObj.id;
                    ids += "|";
                }
            }
        }
        return ids;
    }

    public static String getLoadApkNames() {
        // Same format as getLoadApkIds: every non-null name is followed by "|".
        String names = "";
        for (int i = 0; i < loadApkList.size(); i++) {
            LoadApkObj loadApkObj = loadApkList.get(i);
            if (loadApkObj != null) {
                if (loadApkObj.name != null) {
                    names += loadApkObj.name;
                    names += "|";
                }
            }
        }
        return names;
    }
}
