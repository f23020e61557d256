/*
 * Runs the "mine" screen, where four tappable rows either close the screen, collect feedback in an
 * input dialog, open AboutActivity, or request and play one reward video ad. initView must run
 * before any click, because it wires the listeners and creates mTTAdNative, which loadAD uses.
 * loadAD stores the loaded ad in mttRewardVideoAd from the load callback, and the cache callback
 * then plays that stored ad. Those two callbacks share the field and depend on the load callback
 * arriving first.
 */
package com.simple.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.TTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.simple.colorful.R;

/**
 * 我的页面
 */
public class MineActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "我的";
    private LinearLayout feedback;
    private LinearLayout about;
    private ImageView back;
    private LinearLayout share;
    /**
     * Set in onRewardVideoAdLoad and read in onRewardVideoCached; it stays null until the first ad
     * has loaded.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Created once in initView and reused by every tap on the share row.
     */
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine);

        initView();
    }

    /**
     * Besides wiring clicks, this creates the ad loader that loadAD needs, so it has to run from
     * onCreate before the user can tap the share row.
     */
    private void initView() {
        feedback = findViewById(R.id.mine_feedback_layout);
        about = findViewById(R.id.mine_about_layout);
        share = findViewById(R.id.mine_share_layout);
        back = findViewById(R.id.mine_back);

        feedback.setOnClickListener(this);
        about.setOnClickListener(this);
        share.setOnClickListener(this);
        back.setOnClickListener(this);

        // The share row, which triggers the ad, is hidden only when AdConfig.isHuawei is true and
        // AdConfig.isAdOpen is false; every other combination shows it.
        if (AdConfig.isHuawei) {
            if (AdConfig.isAdOpen) {
                share.setVisibility(View.VISIBLE);
            } else {
                share.setVisibility(View.GONE);
            }
        } else {
            share.setVisibility(View.VISIBLE);
        }

        //step1:检查并申请穿山甲SDK所需的权限
        TTAdManagerHolder.checkAndRequestPermission(this);
        //step2:创建AdNative
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //step3:申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; any id not listed falls through to the empty
        // default.
        switch (v.getId()) {
            case R.id.mine_back:
                finish();
                break;
            case R.id.mine_feedback_layout:
                // These assignments are static library settings, so the iOS style and themes stay
                // in effect for later dialogs from that library, not only this one.
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                DialogSettings.theme = DialogSettings.THEME.LIGHT;
                DialogSettings.tipTheme = DialogSettings.THEME.DARK;
                // Shows a titled input dialog with one confirm button, whose listener is attached
                // below.
                InputDialog.show(MineActivity.this, "用户反馈", "请输入用户反馈内容", "确定")
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // On confirm, a long thank-you toast appears and the dialog is
                                // closed by the explicit doDismiss call.
                                Toast.makeText(MineActivity.this, "感谢您的反馈，我们将更加努力做到完美", Toast.LENGTH_LONG).show();
                                baseDialog.doDismiss();
                                return false;
                            }
                        });
                break;
            case R.id.mine_about_layout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.mine_share_layout:
                // Loading and playback happen asynchronously in loadAD, so this returns at once.
                loadAD();
                break;
            default:break;
        }
    }

    private void loadAD() {
        // The wait dialog goes up before the request so the user sees progress while the ad loads;
        // the tip dialogs in the callbacks below follow it.
        WaitDialog.show(MineActivity.this, "请稍候...");
        // Asks the SDK for a single ad under this code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setAdCount(1)//请求广告数量
                .setOrientation(1)//期望视频的播放方向：竖屏
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's numeric error code is appended to the error message text.
                TipDialog.show(MineActivity.this, "加载错误,稍后再试" + code, TipDialog.TYPE.ERROR);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stores the ad so onRewardVideoCached can play it. The listeners attached below
                // all have empty bodies, so playback, reward and download events cause no action
                // on this screen.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Playback starts only here, once the video is cached locally. It plays the ad
                // stored by onRewardVideoAdLoad rather than the parameter passed in.
                TipDialog.show(MineActivity.this, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);
                mttRewardVideoAd.showRewardVideoAd(MineActivity.this);
            }
        });
    }
}
