/*
 * Stand-in for the Kongzue DialogV3 library (not served here): a button listener; returning
 * false lets the dialog close.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
