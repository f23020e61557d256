/*
 * Stand-in for the Kongzue DialogV3 library (not served here): the input dialog's button
 * listener, handed the typed text; returning false lets the dialog close.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
