/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a reward video shown as the placeholder in a dialog;
 * showing it reports shown, closing the dialog reports closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public class TTRewardVideoAd {
    private RewardAdInteractionListener mListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(TTAdNative.placeholder(activity));
        dialog.setOnDismissListener(d -> {
            if (mListener != null) {
                mListener.onAdClose();
            }
        });
        // Only onAdShow and onAdClose are ever reported; onVideoComplete and onRewardVerify never
        // fire here, unlike the SDK after a watched video.
        dialog.show();
        if (mListener != null) {
            mListener.onAdShow();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
