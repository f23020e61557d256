/*
 * Fills the about screen with the build's version name and a text whose clickable spans come from
 * ShowUserDialog.getClickableSpan.
 */
package com.simple.colorful.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renvonix.sdk.ShowUserDialog;
import com.simple.colorful.BuildConfig;
import com.simple.colorful.R;
import com.simple.colorful.base.BaseActivity;

/**
 * 关于：app name, version and the agreement line with its two document links.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, otherwise findViewById returns null and
        // the setText calls throw.
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.txvVersion)).setText("版本 " + BuildConfig.VERSION_NAME);
        TextView txvAgreement = findViewById(R.id.txvAgreement);
        // As AboutActivityTest shows, tapping these spans starts ProblemActivity with a show_type
        // extra.
        txvAgreement.setText(ShowUserDialog.getClickableSpan(this));
        // Without a movement method the links do not react to taps.
        txvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
