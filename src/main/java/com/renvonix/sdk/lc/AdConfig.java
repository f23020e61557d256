/*
 * Holds two static flags that init fills from the device manufacturer and a boolean resource;
 * until init runs, both read false.
 */
package com.renvonix.sdk.lc;

import android.content.Context;
import android.os.Build;

import com.renvonix.sdk.xwebview.R;

/**
 * Ad switches read once at start: whether this is a Huawei device, and whether ads are open
 * (R.bool.ad_open, shipped with the app).
 */
public class AdConfig {
    public static boolean isHuawei;
    public static boolean isAdOpen;

    public static void init(Context context) {
        // equalsIgnoreCase accepts any letter case of the manufacturer string, and a null argument
        // simply yields false.
        isHuawei = "huawei".equalsIgnoreCase(Build.MANUFACTURER);
        isAdOpen = context.getResources().getBoolean(R.bool.ad_open);
    }
}
