/*
 * Stand-in for SwipePanel (not served here): only the members this project calls. Wraps a view;
 * a drag that starts within the left edge strip shows the left drawable while pulling, and a pull
 * past the strip's width is a full swipe.
 */
package com.blankj.swipepanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipePanel extends FrameLayout {
    /**
     * Only LEFT is defined and tracked in this stub, while the SwipePanel library also offers TOP,
     * RIGHT and BOTTOM edges.
     */
    public static final int LEFT = 0;

    private int mLeftEdgeSize;
    private Drawable mLeftDrawable;
    private OnFullSwipeListener mOnFullSwipeListener;
    private final int mTouchSlop;
    private boolean mTracking;
    private float mDownX;
    private float mPull;

    public SwipePanel(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setLeftEdgeSize(int size) {
        mLeftEdgeSize = size;
    }

    public void setLeftDrawable(int drawableRes) {
        mLeftDrawable = getContext().getDrawable(drawableRes);
    }

    /**
     * Puts this panel in the view's place, with the view inside it.
     */
    public void wrapView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, index, params);
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        mOnFullSwipeListener = listener;
    }

    /**
     * The direction argument is ignored here and every call clears the left pull at once, whereas
     * the library closes only the side it is given.
     */
    public void close(int direction) {
        mTracking = false;
        mPull = 0;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mTracking = mDownX <= mLeftEdgeSize;
            return false;
        }
        return mTracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTracking) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mPull = Math.max(0, ev.getX() - mDownX);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mPull >= mLeftEdgeSize && mOnFullSwipeListener != null) {
                    mOnFullSwipeListener.onFullSwipe(LEFT);
                } else {
                    close(LEFT);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                close(LEFT);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPull > 0 && mLeftDrawable != null) {
            int size = mLeftDrawable.getIntrinsicWidth();
            int left = (int) Math.min(mPull / 2, size) - size;
            int top = (getHeight() - mLeftDrawable.getIntrinsicHeight()) / 2;
            mLeftDrawable.setBounds(left, top, left + size, top + mLeftDrawable.getIntrinsicHeight());
            mLeftDrawable.draw(canvas);
        }
    }

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }
}
