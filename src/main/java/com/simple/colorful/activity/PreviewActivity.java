/*
 * Shows a full-screen gradient built from colours passed in the launching Intent and lets the user
 * turn a dial to change its angle. The rendered view becomes an image that is either saved to the
 * public Downloads folder or set as the wallpaper. obtainParams must run before initUI, because
 * initUI reads colorArray. Both save paths capture the wallpaerPic view into a bitmap on the disk
 * IO executor, then return to the main thread for the toast or the wallpaper call.
 */
package com.simple.colorful.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;

import cc.shinichi.wallpaperlib.SetWallpaper;

import co.revely.gradient.RevelyGradient;

import com.renvonix.sdk.TTAdManagerHolder;
import com.blankj.swipepanel.SwipePanel;
import com.gyf.immersionbar.ImmersionBar;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;
import com.simple.colorful.AppExecutors;
import com.simple.colorful.ProjectApplication;
import com.simple.colorful.R;
import com.simple.colorful.base.BaseActivity;
import com.simple.colorful.utils.ImageUtils;
import com.simple.colorful.utils.ToastUtils;
import com.simple.colorful.utils.Utils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.paperdb.Paper;

import java.io.File;
import java.util.List;

public class PreviewActivity extends BaseActivity implements View.OnClickListener, OnCrollerChangeListener {
    /**
     * Passed to SetWallpaper together with the saved file path in setWallpaper.
     */
    private final String
            APP_AUTHORITY = "com.xiaookj.colorful.fileprovider";
    /**
     * Colour strings in a form Color.parseColor accepts. obtainParams fills this, and it must hold
     * at least one entry before initUI runs, because initUI always reads colorArray[0].
     */
    private String[] colorArray = null;
    private Croller croller;
    /**
     * Id added to the history list when the wallpaper is set; getStringExtra leaves it null if the
     * Intent lacks the extra.
     */
    private String objectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ImmersionBar.with(this)
                .transparentBar()
                .init();
        obtainParams();
        initUI();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
    }

    @Override
    public void onClick(View v) {
        // Setting the wallpaper asks for no runtime permission here. Downloading first requests
        // the storage group and calls downloadWallpaper only after it is granted; on denial
        // nothing happens.
        if (v.getId() == R.id.btnSettingWallpaper) {
            setWallpaper();
        } else if (v.getId() == R.id.imvDownloadWallpaper) {
            AndPermission.with(PreviewActivity.this).runtime().permission(Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            downloadWallpaper();
                        }
                    }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                }
            }).start();
        }
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {

    }

    @Override
    public void onStartTrackingTouch(Croller croller) {

    }

    @Override
    public void onStopTrackingTouch(Croller croller) {
        // The dial's progress is used directly as the gradient angle. Progress 45 gives the label
        // "45°" and a 45° gradient at alpha 0.3 over the first two colors (a single colour twice).
        int angle = croller.getProgress();
        this.croller.setLabel(angle + "°");
        RevelyGradient.linear()
                .angle(angle)
                .alpha(0.3f)
                .colors(new int[]{Color.parseColor(colorArray[0]), Color.parseColor(colorArray[colorArray.length > 1 ? 1 : 0])})
                .onBackgroundOf(findViewById(R.id.wallpaerView));
    }

    private void initUI() {
        croller = findViewById(R.id.croller);
        croller.setOnCrollerChangeListener(this);
        // A single colour is drawn as a 90° gradient from that colour to itself, giving a flat
        // fill. With two or more colours only the first two are used, so ["#FF0000", "#0000FF",
        // "#00FF00"] runs red to blue. onStopTrackingTouch later replaces this with the dial's
        // angle at alpha 0.3.
        if (colorArray.length != 1) {
            RevelyGradient.linear().angle(90).colors(new int[]{Color.parseColor(colorArray[0]), Color.parseColor(colorArray[1])}).onBackgroundOf(findViewById(R.id.wallpaerView));
        } else {
            RevelyGradient.linear().angle(90).colors(new int[]{Color.parseColor(colorArray[0]), Color.parseColor(colorArray[0])}).onBackgroundOf(findViewById(R.id.wallpaerView));
        }
        findViewById(R.id.btnSettingWallpaper).setOnClickListener(this);
        findViewById(R.id.imvDownloadWallpaper).setOnClickListener(this);

        // 侧滑退出页面
        SwipePanel swipePanel = new SwipePanel(this);
        // The left-edge swipe zone is sized from 100 through Utils.dip2px.
        swipePanel.setLeftEdgeSize(Utils.dip2px(ProjectApplication.getApplication(), 100));
        swipePanel.setLeftDrawable(R.drawable.base_back);
        swipePanel.wrapView(findViewById(R.id.relRootView));
        swipePanel.setOnFullSwipeListener(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(int direction) {
                // A full swipe from the left edge acts as a back gesture and closes the screen.
                finish();
                swipePanel.close(direction);
            }
        });

        // 侧滑提示
        if (Paper.book().read("SP_SLIDE_BACK", true)){
            findViewById(R.id.txvSlideBack).setVisibility(View.VISIBLE);
            Paper.book().write("SP_SLIDE_BACK", false);
        }
    }

    private void obtainParams() {
        Intent intent = getIntent();
        // Both extras come from the caller's Intent; getStringArrayExtra returns null when
        // BUNDLE_COLOR is absent.
        colorArray = intent.getStringArrayExtra("BUNDLE_COLOR");
        objectId = intent.getStringExtra("BUNDLE_OBJECT_ID");
    }

    private void downloadWallpaper() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Captures the wallpaerPic view's current drawing as a bitmap. This and the file
                // write run on the disk IO executor, and only the toast goes back to the main
                // thread.
                Bitmap bitmap = ImageUtils.getBitmapFromView(findViewById(R.id.wallpaerPic));
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // saveImageToGallery returns the saved file's path, which the toast then shows to
                // the user.
                String path = Utils.saveImageToGallery(bitmap, file.getAbsolutePath());
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("壁纸保存在：" + path);
                    }
                });
            }
        });
    }

    private void setWallpaper() {
        // 保存到历史壁纸里去
        ProjectApplication.getApplication().setHistoryList(objectId);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.getBitmapFromView(findViewById(R.id.wallpaerPic));
                // Unlike downloadWallpaper, this writes to the app's private files directory,
                // which needs no storage permission request. The resulting path is handed to
                // SetWallpaper on the main thread.
                File file = ProjectApplication.getApplication().getFilesDir();
                String path = Utils.saveImageToGallery(bitmap, file.getAbsolutePath());
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        SetWallpaper.setWallpaper(PreviewActivity.this, path, APP_AUTHORITY);
                    }
                });
            }
        });
    }
}
