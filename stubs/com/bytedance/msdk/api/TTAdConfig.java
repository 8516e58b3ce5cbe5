package com.bytedance.msdk.api;

/** Stand-in: init settings, kept as given. */
public class TTAdConfig {
    public String appId, appName, publisherDid;
    public boolean openAdnTest, panglePaid, openDebugLog, usePangleTextureView, allowPangleShowNotify,
            allowPangleShowPageWhenScreenLock, needPangleClearTaskReset;
    public int pangleTitleBarTheme;
    public int[] pangleDirectDownloadNetworkType;
    public UserInfoForSegment userInfoForSegment;
    public TTPrivacyConfig privacyConfig;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();
        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder openAdnTest(boolean v) { c.openAdnTest = v; return this; }
        public Builder isPanglePaid(boolean v) { c.panglePaid = v; return this; }
        public Builder setPublisherDid(String v) { c.publisherDid = v; return this; }
        public Builder openDebugLog(boolean v) { c.openDebugLog = v; return this; }
        public Builder usePangleTextureView(boolean v) { c.usePangleTextureView = v; return this; }
        public Builder setPangleTitleBarTheme(int v) { c.pangleTitleBarTheme = v; return this; }
        public Builder allowPangleShowNotify(boolean v) { c.allowPangleShowNotify = v; return this; }
        public Builder allowPangleShowPageWhenScreenLock(boolean v) { c.allowPangleShowPageWhenScreenLock = v; return this; }
        public Builder setPangleDirectDownloadNetworkType(int... v) { c.pangleDirectDownloadNetworkType = v; return this; }
        public Builder needPangleClearTaskReset() { c.needPangleClearTaskReset = true; return this; }
        public Builder setUserInfoForSegment(UserInfoForSegment v) { c.userInfoForSegment = v; return this; }
        public Builder setPrivacyConfig(TTPrivacyConfig v) { c.privacyConfig = v; return this; }
        public TTAdConfig build() { return c; }
    }
}
