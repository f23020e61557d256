/*
 * Stand-in for the Kongzue DialogV3 library (not served here): a dialog window with a vertical
 * content panel styled by DialogSettings.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog {
    protected final Dialog mDialog;
    protected final LinearLayout mContent;
    protected final boolean mDark;

    /**
     * This stub builds the panel in code with fixed colours, padding and corner radii, unlike
     * DialogV3, which inflates its own layout for each style and theme.
     */
    protected BaseDialog(Context context, boolean tip) {
        mDark = (tip ? DialogSettings.tipTheme : DialogSettings.theme) == DialogSettings.THEME.DARK;
        boolean ios = DialogSettings.style == DialogSettings.STYLE.STYLE_IOS;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setGravity(ios ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        int padding = dp(16);
        mContent.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mDark ? Color.rgb(48, 48, 48) : Color.WHITE);
        background.setCornerRadius(ios ? dp(12) : dp(2));
        mContent.setBackground(background);
        mDialog.setContentView(mContent);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected TextView addText(CharSequence text, float size) {
        TextView view = new TextView(mContent.getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(mDark ? Color.WHITE : Color.BLACK);
        view.setGravity(mContent.getGravity());
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mContent.addView(view);
        return view;
    }

    protected int dp(float value) {
        return (int) (value * mContent.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void doDismiss() {
        mDialog.dismiss();
    }
}
