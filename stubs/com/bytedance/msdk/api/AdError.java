package com.bytedance.msdk.api;

/** Stand-in: why a load or show failed. */
public class AdError {
    public int code, thirdSdkErrorCode;
    public String message, thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
