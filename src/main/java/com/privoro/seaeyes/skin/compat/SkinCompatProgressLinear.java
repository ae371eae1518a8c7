/*
 * Wraps ProgressLinearLayout so it can follow skin changes: the constructor passes the XML
 * attributes and default style to a SkinCompatHelper, later background changes are recorded in it,
 * and applySkin asks the helper to reapply what it holds.
 */
package com.privoro.seaeyes.skin.compat;

import android.content.Context;
import android.util.AttributeSet;

import com.privoro.seaeyes.custom.ProgressLinearLayout;

import skin.SkinCompatHelper;
import skin.SkinCompatView;

/**
 * 实现换肤监听的控件
 */
public class SkinCompatProgressLinear extends ProgressLinearLayout implements SkinCompatView {

    public final SkinCompatHelper skinHelper;

    public SkinCompatProgressLinear(Context context) {
        this(context, null);
    }

    public SkinCompatProgressLinear(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatProgressLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // A final field is still null while the superclass constructor runs, so this check covers
        // a background set from inside that constructor.
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resId);
        }
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
