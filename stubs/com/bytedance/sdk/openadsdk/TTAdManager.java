/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): the ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public String getSDKVersion() {
        // A fixed string here, unlike the SDK, which reports its own version.
        return "0.1-stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The stand-in needs no permission and asks for none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
