/*
 * Shows one agreement text in a single TextView, choosing the document by the intent's show_type
 * extra.
 */
package com.renvonix.sdk;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.xwebview.R;

/**
 * Shows one agreement document: show_type 1 the user agreement, 2 the privacy guide.
 */
public class ProblemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        TextView txvContent = findViewById(R.id.txvContent);
        // Only 2 selects getYinSiXY; a missing extra defaults to 1, and any other value, 0 or 3
        // alike, falls through to getUserXY.
        if (getIntent().getIntExtra("show_type", 1) == 2) {
            txvContent.setText(ShowUserDialog.getYinSiXY(this));
        } else {
            txvContent.setText(ShowUserDialog.getUserXY(this));
        }
    }
}
