/** Plain stand-in for the mediation ad SDK: why a load or show failed. */
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public int thirdSdkErrorCode;
    public String message;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
