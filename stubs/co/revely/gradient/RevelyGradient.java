/*
 * Stand-in for the Revely gradient library (not served here): only the members this project
 * calls. Sets a linear gradient at an angle (degrees, counter-clockwise from left-to-right) and
 * an alpha as a view's background.
 */
package co.revely.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

public class RevelyGradient {
    private float mAngle;
    private float mAlpha = 1f;
    private int[] mColors;

    public static RevelyGradient linear() {
        return new RevelyGradient();
    }

    public RevelyGradient angle(float angle) {
        mAngle = angle;
        return this;
    }

    public RevelyGradient alpha(float alpha) {
        mAlpha = alpha;
        return this;
    }

    public RevelyGradient colors(int[] colors) {
        mColors = colors;
        return this;
    }

    public void onBackgroundOf(View view) {
        double radians = Math.toRadians(mAngle);
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // From one side of the centre to the other along the angle; y grows downwards.
                float dx = (float) Math.cos(radians) * width / 2f;
                float dy = (float) Math.sin(radians) * height / 2f;
                return new LinearGradient(width / 2f - dx, height / 2f + dy, width / 2f + dx, height / 2f - dy,
                        mColors, null, Shader.TileMode.CLAMP);
            }
        });
        drawable.setAlpha(Math.round(mAlpha * 255));
        view.setBackground(drawable);
    }
}
