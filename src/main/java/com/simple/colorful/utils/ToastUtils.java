/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.simple.colorful.utils;

import android.widget.Toast;

import com.simple.colorful.ProjectApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(ProjectApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
