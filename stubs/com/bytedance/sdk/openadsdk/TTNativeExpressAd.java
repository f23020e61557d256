/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a native express ad whose rendered view is the placeholder.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context mContext;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context) {
        mContext = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        View view = TTAdNative.placeholder(mContext);
        if (mListener != null) {
            // A fixed 280 by 120 size, and onAdShow is never called; the SDK reports the rendered
            // ad's own size.
            mListener.onRenderSuccess(view, 280, 120);
        }
    }

    public void destroy() {
        mListener = null;
    }

    /**
     * 2: opens a page (not a download).
     */
    public int getInteractionType() {
        return 2;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
