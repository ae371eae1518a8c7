/*
 * LinearLayout whose taking of touches away from its children is switched on or off by a flag set
 * from outside.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout {
    public boolean mIsIntercept = false;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmIsIntercept(boolean mIsIntercept) {
        this.mIsIntercept = mIsIntercept;
    }

    public boolean isIntercept()
    {
        return mIsIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // There is no per-event test: while the flag is true, every gesture is taken from the
        // children as it begins; while it is false, all gestures pass through to them.
        return mIsIntercept;
    }
}
