/*
 * Initialises the openadsdk ad SDK once and hands out its manager, and also checks the runtime
 * permissions the ad flow relies on. init goes through doInit, which builds a TTAdConfig from
 * APP_ID and the app_name string resource, calls TTAdSdk.init, and then sets the static sInit
 * flag. get refuses to return TTAdSdk.getAdManager until that flag is set, so init must run first;
 * ProjectApplication does this in onCreate. Both permission methods look at the same five
 * permissions: checkAndRequestPermission also asks for any that are missing, while checkPermission
 * only reports.
 */
package com.renvonix.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renvonix.sdk.xwebview.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTAdManagerHolder {

    public final static String NativeExpressAd_mCodeId = "YOUR_NATIVE_EXPRESS_CODE_ID";//横幅
    public final static String RewardVideo_mCodeId = "YOUR_REWARD_VIDEO_CODE_ID";//全屏
    public final static String SPLASH_mCodeId = "YOUR_SPLASH_CODE_ID";//开屏
    private static final String APP_ID = "YOUR_APP_ID";
    public static final int AD_TIME_OUT = 5000;

    /**
     * Static flag shared by get and doInit; once it is true it stays true for the rest of the
     * process.
     */
    private static boolean sInit;

    /**
     * Throws RuntimeException when called before init, instead of returning a manager from an SDK
     * that was never initialised.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //接入网盟广告sdk的初始化操作
    private static void doInit(Context context) {
        // Later calls do nothing, so init can be called from more than one place without
        // configuring the SDK twice.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            // The flag is set only after TTAdSdk.init returns; if that call throws, the flag stays
            // false and the next init call tries again.
            sInit = true;
        }
    }

    /**
     * app_name is read from the context's resources, so the context must resolve that string. The
     * numeric arguments are passed to the builder unchanged.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .titleBarTheme(1)
                .appName(context.getResources().getString(R.string.app_name))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 2, 3, 5, 1)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    /**
     * Activity.checkSelfPermission and requestPermissions exist only from API 23 (M). The
     * annotation only silences lint, so callers must make sure the device runs M or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkAndRequestPermission(Activity activity) {
        // Collects every one of the five permissions that is not yet granted, in a fixed order.
        List<String> requestArr = new ArrayList<>();
        int state = activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.READ_PHONE_STATE);
        }

        state = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        state = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        state = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        state = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // When all five are granted, this returns true without showing any system dialog.
        if (requestArr.size() == 0) {
            return true;
        }
        // Copies the list into an array of exactly its size for requestPermissions.
        String[] requestPermissionsArr = new String[requestArr.size()];
        requestArr.toArray(requestPermissionsArr);

        // Request code 1024 comes back in onRequestPermissionsResult. The answer arrives
        // asynchronously, so false here means "asked", not "denied".
        activity.requestPermissions(requestPermissionsArr, 1024);
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(Activity activity) {
        List<String> requestArr = new ArrayList<>();
        int state = activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.READ_PHONE_STATE);
        }
        state = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        state = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        state = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        state = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (state != PackageManager.PERMISSION_GRANTED) {
            requestArr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // True only when no permission was found missing.
        return requestArr.size() == 0 ? true : false;
    }

}
