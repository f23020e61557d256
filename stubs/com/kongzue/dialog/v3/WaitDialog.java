/*
 * Stand-in for the Kongzue DialogV3 library (not served here): a waiting dialog. Only one wait or
 * tip dialog is on screen: a new one takes the place of the last.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    private static WaitDialog sShowing;

    protected WaitDialog(Context context) {
        super(context, true);
    }

    public static WaitDialog show(AppCompatActivity activity, String message) {
        WaitDialog dialog = new WaitDialog(activity);
        dialog.mContent.addView(new ProgressBar(activity));
        dialog.addText(message, 15);
        return showInstead(dialog);
    }

    protected static <T extends WaitDialog> T showInstead(T dialog) {
        if (sShowing != null) {
            sShowing.doDismiss();
        }
        sShowing = dialog;
        dialog.mDialog.show();
        return dialog;
    }
}
