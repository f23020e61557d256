/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): the init settings; the stand-in keeps none of them.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /**
     * Every setter drops its value and build returns an empty config, unlike the SDK's builder,
     * which keeps these settings.
     */
    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
