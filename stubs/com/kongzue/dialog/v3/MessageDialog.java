/*
 * Stand-in for the Kongzue DialogV3 library (not served here): a message dialog with a title,
 * a message, an optional custom view and OK / cancel buttons. A button whose listener returns
 * false (or that has none) closes the dialog.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    protected final FrameLayout mCustomView;
    private final TextView mTitle;
    private final Button mOkButton;
    private final Button mCancelButton;
    private OnDialogButtonClickListener mOnOkButtonClickListener;
    private OnDialogButtonClickListener mOnCancelButtonClickListener;

    /**
     * Title and message use fixed sizes of 18 and 15 and plain Buttons here, not the library's
     * styled layouts and text settings.
     */
    protected MessageDialog(Context context, String title, String message, String okText) {
        super(context, false);
        mTitle = addText(title, 18);
        addText(message, 15);
        mCustomView = new FrameLayout(context);
        mContent.addView(mCustomView);
        LinearLayout buttons = new LinearLayout(context);
        mContent.addView(buttons);
        mCancelButton = new Button(context);
        mCancelButton.setVisibility(View.GONE);
        mCancelButton.setOnClickListener(v -> closeUnless(mOnCancelButtonClickListener != null
                && mOnCancelButtonClickListener.onClick(this, v)));
        buttons.addView(mCancelButton);
        mOkButton = new Button(context);
        mOkButton.setText(okText);
        mOkButton.setOnClickListener(v -> closeUnless(onOkClick(v)));
        buttons.addView(mOkButton);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okText) {
        MessageDialog dialog = new MessageDialog(activity, title, message, okText);
        dialog.mDialog.show();
        return dialog;
    }

    protected boolean onOkClick(View v) {
        return mOnOkButtonClickListener != null && mOnOkButtonClickListener.onClick(this, v);
    }

    private void closeUnless(boolean handled) {
        if (!handled) {
            doDismiss();
        }
    }

    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        View view = LayoutInflater.from(mCustomView.getContext()).inflate(layoutResId, mCustomView, false);
        mCustomView.removeAllViews();
        mCustomView.addView(view);
        onBindView.onBind(this, view);
        return this;
    }

    public MessageDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        mOkButton.setText(text);
        mOnOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text) {
        mCancelButton.setText(text);
        mCancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        mOnCancelButtonClickListener = listener;
        return this;
    }

    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }
}
