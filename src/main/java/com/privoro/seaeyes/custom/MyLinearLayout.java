/*
 * Adds setters for the left or right margin, the left or right padding, and the width of this
 * LinearLayout. The margin setters share a MarginLayoutParams that is looked up lazily from
 * getLayoutParams() and cached.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 便于拓展设置参数的线形布局
 */
public class MyLinearLayout extends LinearLayout {
    /**
     * Stays null while the layout params are absent or are not MarginLayoutParams; in that case
     * the margin setters do nothing.
     */
    ViewGroup.MarginLayoutParams marginParams;


    public MyLinearLayout(Context context) {
        super(context);

    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The lookup succeeds at most once; after that, every call reuses the cached object.
     */
    private void ensureMarginParams() {
        if (marginParams == null) {
            ViewGroup.LayoutParams params = this.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                marginParams = (MarginLayoutParams) this.getLayoutParams();
            }
        }
    }

    public void setMarginLeft(int left) {
        ensureMarginParams();
        if (marginParams != null) {
            // Only the left margin changes; like setWidth() the params are then set again.
            marginParams.leftMargin = left;
            this.setLayoutParams(marginParams);
        }
    }

    public void setMarginRight(int right) {
        ensureMarginParams();
        if (marginParams != null) {
            marginParams.rightMargin = right;
            this.setLayoutParams(marginParams);
        }
    }

    public void setPaddingLeft(int paddingLeft) {
        // Reads back the other three paddings so they are kept; for example, (4,2,4,2) with
        // setPaddingLeft(10) becomes (10,2,4,2).
        this.setPadding(paddingLeft, this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
    }

    public void setPaddingRight(int paddingRight) {
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), paddingRight, this.getPaddingBottom());
    }

    public void setWidth(int width) {
        // Does nothing when getLayoutParams() returns null; otherwise the width is written and the
        // params are set again.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params != null) {
            params.width = width;
            this.setLayoutParams(params);
        }
    }
}
