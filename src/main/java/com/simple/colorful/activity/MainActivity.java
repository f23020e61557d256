/*
 * Main screen that hosts three tab fragments (gradients, colors, history) on a ViewPager, with an
 * about button and an exit dialog that carries a native express ad. A back press calls
 * onBackPressedAd, which shows a confirmation dialog; its custom view supplies the ad container
 * and a message text. loadAD then requests one ad, and bindAdListener wires up its render, dislike
 * and download callbacks, so a successful render replaces the message with the ad view.
 * express_container, mTvBackMsg and mTTAd are shared by these callbacks, and the two views are set
 * only once the dialog has bound.
 */
package com.simple.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renvonix.sdk.TTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.simple.colorful.R;
import com.simple.colorful.base.BaseActivity;
import com.simple.colorful.fragment.ColorsFragment;
import com.simple.colorful.fragment.GradientsFragment;
import com.simple.colorful.fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private SlidingTabLayout tabLayout;
    private ViewPager vpPager;
    /**
     * The order here must follow R.array.tabs, because titles are paired with fragments by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    //穿山甲广告
    private TTNativeExpressAd mTTAd;
    /**
     * Makes the "download active" toast appear only once per activity instance; the flag is never
     * reset.
     */
    private boolean mHasShowDownloadActive = false;
    private FrameLayout express_container;
    private TextView mTvBackMsg;
    /**
     * Created in onCreate and used by every loadAD call.
     */
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFragments.add(GradientsFragment.newInstance());
        mFragments.add(ColorsFragment.newInstance());
        mFragments.add(HistoryFragment.newInstance());
        vpPager = findViewById(R.id.vpPager);
        tabLayout = findViewById(R.id.tl_8);
        String[] tabs = getResources().getStringArray(R.array.tabs);
        tabLayout.setViewPager(vpPager, tabs, this, mFragments);
        findViewById(R.id.imvAbout).setOnClickListener(this);
        // Uses TTAdSdk directly instead of the holder's get, so no init check happens on this
        // line.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imvAbout) {
            startActivity(new Intent(this, MineActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTTAd holds only the most recently loaded ad; earlier ones were destroyed on load.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through the dialog's OK
        // button.
        onBackPressedAd();
    }

    /**
     * 退出确认弹窗，弹窗内加载广告
     */
    public void onBackPressedAd() {
        // The global dialog style is reset on every back press, just before the dialog is shown.
        DialogSettings.init();
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme = DialogSettings.THEME.DARK;
        MessageDialog.show(this, "", "", "忍痛退出").setCustomView(R.layout.layout_interaction, new MessageDialog.OnBindView() {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                // These views live in the dialog. They are stored in fields so the ad callbacks
                // below can reach them later.
                express_container = v.findViewById(R.id.express_container);
                mTvBackMsg = v.findViewById(R.id.mTvMsg);
                //华为手机
                if (AdConfig.isHuawei) {
                    // On Huawei devices an ad loads only when AdConfig.isAdOpen is set; on all
                    // other devices it always loads.
                    if (AdConfig.isAdOpen) {
                        loadAD();
                    }
                } else {
                    loadAD();
                }

            }
        }).setTitle("是否真的要退出？！").setCancelable(false).setOkButton("忍痛退出", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // finish is followed by System.exit(0), which ends the whole process instead of
                // returning to the task.
                finish();
                System.exit(0);
                return false;
            }
        }).setCancelButton("再看一会").setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        });

    }

    /**
     * Requests a single express ad at accepted width 280 and height 0, with deep links allowed, on
     * the code id from TTAdManagerHolder.
     */
    private void loadAD() {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAdManagerHolder.NativeExpressAd_mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(280, 0)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // showToast does nothing, so the user sees only the direct Toast below.
                showToast("load error : " + code + ", " + message);
                String error = String.format(Locale.getDefault(),
                        "AdError, error code: %d, error msg: %s", code, message);
                Toast.makeText(MainActivity.this, error, Toast.LENGTH_SHORT).show();
                // Clears the container and leaves the dialog's message text visible.
                express_container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, and any previously rendered ad stays in
                // place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // An ad from an earlier back press is released before the field takes the new one.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // A single ad gives index 0, and two or more give index 1; for example, a list of
                // two ads makes the second one current.
                if (ads.size() == 1) {
                    mTTAd = ads.get(0);
                } else {
                    mTTAd = ads.get(1);
                }
                bindAdListener(mTTAd);
                // Rendering is asynchronous; the view arrives in onRenderSuccess or a failure in
                // onRenderFail.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showToast("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                showToast("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                showToast(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                showToast("渲染成功");
                // The message is hidden and the container cleared before the view is added, so
                // rendering again never stacks two ad views.
                mTvBackMsg.setVisibility(View.GONE);
                express_container.removeAllViews();
                express_container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告设置下载监听
        if (ad.getInteractionType() != 4) {
            // Only ads whose interaction type equals 4 get the download listener.
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showToast("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The toast fires only on the first progress callback, because active downloads
                // report repeatedly.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    showToast("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showToast("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showToast("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showToast("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showToast("点击安装");
            }
        });
    }


    /**
     * Attaches the SDK dislike dialog. Choosing a reason removes the ad view and shows the message
     * text again.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(MainActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mTvBackMsg.setVisibility(View.VISIBLE);
                express_container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * The body is empty, so every showToast call above has no visible effect.
     */
    private void showToast(String msg) {
    }

}
