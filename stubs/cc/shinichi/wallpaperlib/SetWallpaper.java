/*
 * Stand-in for the wallpaper library (not served here): only the members this project calls.
 * Offers a picture to the system's set-as screens through a FileProvider content URI.
 */
package cc.shinichi.wallpaperlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class SetWallpaper {

    public static void setWallpaper(Activity activity, String path, String authority) {
        Uri uri = FileProvider.getUriForFile(activity, authority, new File(path));
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("mimeType", "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "设为壁纸"));
    }
}
