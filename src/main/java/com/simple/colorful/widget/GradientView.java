/*
 * A View whose background is a top-to-bottom GradientDrawable built from colour strings.
 */
package com.simple.colorful.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Paints its colours as a vertical linear gradient; a single colour paints a solid fill.
 */
public class GradientView extends View {

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param colors "#RRGGBB" strings, top to bottom
     */
    public void updateColors(String[] colors) {
        // At least two stops are always built, padding by repeating the last entry: ["#4CAF50"]
        // becomes two equal stops, which paints a solid fill.
        int[] values = new int[Math.max(2, colors.length)];
        for (int i = 0; i < values.length; i++) {
            values[i] = Color.parseColor(colors[Math.min(i, colors.length - 1)]);
        }
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, values));
    }
}
