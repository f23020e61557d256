/*
 * Stand-in for the Kongzue DialogV3 library (not served here): a short success or error tip that
 * takes the place of the wait dialog and closes itself after 1.5 s.
 */
package com.kongzue.dialog.v3;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class TipDialog extends WaitDialog {

    private TipDialog(Context context) {
        super(context);
    }

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        TipDialog dialog = new TipDialog(activity);
        dialog.addText(type == TYPE.SUCCESS ? "✓" : "✕", 32);
        dialog.addText(message, 15);
        dialog.mContent.postDelayed(dialog::doDismiss, 1500);
        return showInstead(dialog);
    }

    /**
     * Only two types exist in this stub, while the library's TYPE also has WARNING and OTHER.
     */
    public enum TYPE {
        SUCCESS, ERROR
    }
}
