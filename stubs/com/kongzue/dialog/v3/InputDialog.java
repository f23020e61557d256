/*
 * Stand-in for the Kongzue DialogV3 library (not served here): a message dialog with a text
 * field whose text goes to the OK button's listener.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;

public class InputDialog extends MessageDialog {
    private final EditText mInput;
    private OnInputDialogButtonClickListener mOnOkButtonClickListener;

    private InputDialog(Context context, String title, String message, String okText) {
        super(context, title, message, okText);
        mInput = new EditText(context);
        mCustomView.addView(mInput);
    }

    public static InputDialog show(AppCompatActivity activity, String title, String message, String okText) {
        InputDialog dialog = new InputDialog(activity, title, message, okText);
        dialog.mDialog.show();
        return dialog;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        mOnOkButtonClickListener = listener;
        return this;
    }

    @Override
    protected boolean onOkClick(View v) {
        return mOnOkButtonClickListener != null && mOnOkButtonClickListener.onClick(this, v, mInput.getText().toString());
    }
}
