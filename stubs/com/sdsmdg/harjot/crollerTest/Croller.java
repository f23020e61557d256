/*
 * Stand-in for the Croller dial library (not served here): only the members this project calls.
 * A round dial; touching it sets the progress to the touch's angle, 0 to 359 degrees clockwise
 * from the top, and reports start, change and stop to the listener.
 */
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private OnCrollerChangeListener mListener;

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * The label is drawn in the dial and is its description for accessibility.
     */
    public void setLabel(String label) {
        setContentDescription(label);
        invalidate();
    }

    public void setOnCrollerChangeListener(OnCrollerChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mListener != null) {
            mListener.onStartTrackingTouch(this);
        }
        double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // Progress here is the raw touch angle, 0 to 359, while the library's Croller keeps
        // progress within its own min and max settings.
        mProgress = ((int) Math.round(degrees) + 360) % 360;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, mProgress);
            if (action == MotionEvent.ACTION_UP) {
                mListener.onStopTrackingTouch(this);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        mPaint.setColor(Color.argb(160, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setStrokeWidth(radius / 12);
        double radians = Math.toRadians(mProgress);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(radians) * radius, cy - (float) Math.cos(radians) * radius, mPaint);
        if (getContentDescription() != null) {
            mPaint.setTextSize(radius / 3);
            canvas.drawText(getContentDescription().toString(), cx, cy + radius / 2, mPaint);
        }
    }
}
