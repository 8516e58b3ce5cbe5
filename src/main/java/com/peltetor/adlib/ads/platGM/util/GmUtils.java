/*
 * Helpers for mediation SDK objects: a null-checked conversion from a RewardItem into the
 * library's CustomAdInfo, and error logging that flattens an AdError into one line.
 */
package com.peltetor.adlib.ads.platGM.util;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.obj.CustomAdInfo;

public class GmUtils {

    public static CustomAdInfo convertToCustomAdInfo(RewardItem rewardItem){
        // A null reward item gives null, not an empty CustomAdInfo.
        if(rewardItem==null){
            return null;
        }
        CustomAdInfo customAdInfo=new CustomAdInfo();

        return customAdInfo;

    }


    /**
     * 打印出错信息
     */

    public static void LogFailInfo(String adTag, String errorTag, AdError adError){
        if(adError!=null){
            // Null or empty messages print as nothing rather than "null". With a null adError,
            // only the bare errorTag is logged.
            errorTag=errorTag+" code："+adError.code+"，message:"+(TextUtils.isEmpty(adError.message)?"":adError.message)
                    +"，thirdSdkErrorCode："+adError.thirdSdkErrorCode+"，thirdSdkErrorMessage："+(TextUtils.isEmpty(adError.thirdSdkErrorMessage)?"":adError.thirdSdkErrorMessage);
        }
        LogUtil.e(adTag,errorTag);

    }
}
