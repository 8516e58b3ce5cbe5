/** Plain stand-in for the mediation ad SDK: init settings, kept as given. */
package com.bytedance.msdk.api;

public class TTAdConfig {
    public String appId;
    public String appName;
    public String publisherDid;
    public boolean openAdnTest;
    public boolean panglePaid;
    public boolean openDebugLog;
    public boolean usePangleTextureView;
    public boolean allowPangleShowNotify;
    public boolean allowPangleShowPageWhenScreenLock;
    public boolean needPangleClearTaskReset;
    public int pangleTitleBarTheme;
    public int[] pangleDirectDownloadNetworkType;
    public UserInfoForSegment userInfoForSegment;
    public TTPrivacyConfig privacyConfig;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder openAdnTest(boolean openAdnTest) {
            config.openAdnTest = openAdnTest;
            return this;
        }

        public Builder isPanglePaid(boolean panglePaid) {
            config.panglePaid = panglePaid;
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            config.publisherDid = publisherDid;
            return this;
        }

        public Builder openDebugLog(boolean openDebugLog) {
            config.openDebugLog = openDebugLog;
            return this;
        }

        public Builder usePangleTextureView(boolean usePangleTextureView) {
            config.usePangleTextureView = usePangleTextureView;
            return this;
        }

        public Builder setPangleTitleBarTheme(int pangleTitleBarTheme) {
            config.pangleTitleBarTheme = pangleTitleBarTheme;
            return this;
        }

        public Builder allowPangleShowNotify(boolean allowPangleShowNotify) {
            config.allowPangleShowNotify = allowPangleShowNotify;
            return this;
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean allowPangleShowPageWhenScreenLock) {
            config.allowPangleShowPageWhenScreenLock = allowPangleShowPageWhenScreenLock;
            return this;
        }

        public Builder setPangleDirectDownloadNetworkType(int... networkTypes) {
            config.pangleDirectDownloadNetworkType = networkTypes;
            return this;
        }

        public Builder needPangleClearTaskReset() {
            config.needPangleClearTaskReset = true;
            return this;
        }

        public Builder setUserInfoForSegment(UserInfoForSegment userInfoForSegment) {
            config.userInfoForSegment = userInfoForSegment;
            return this;
        }

        public Builder setPrivacyConfig(TTPrivacyConfig privacyConfig) {
            config.privacyConfig = privacyConfig;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
