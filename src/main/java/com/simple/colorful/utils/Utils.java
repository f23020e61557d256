/*
 * Small helpers for dp-to-pixel conversion, screen width and writing a bitmap out as a PNG file.
 */
package com.simple.colorful.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.625 is 26.25, plus 0.5
        // is 26.75, cast to 26.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        // Reads the system resources, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Writes the bitmap as a PNG into dir and returns the file's path, or null when it cannot be
     * written.
     */
    public static String saveImageToGallery(Bitmap bitmap, String dir) {
        // The millisecond timestamp keeps names distinct unless two saves fall in the same
        // millisecond.
        File file = new File(dir, "colorful_" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
