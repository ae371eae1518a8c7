/*
 * Wraps LabelsView so it takes part in skin switching: a SkinCompatHelper loads the XML attributes
 * at construction, records background resources set later, and reapplies them when applySkin is
 * called.
 */
package com.privoro.seaeyes.skin.compat;

import android.content.Context;
import android.util.AttributeSet;

import com.donkingliang.labels.LabelsView;

import skin.SkinCompatHelper;
import skin.SkinCompatView;

/**
 * 实现换肤监听的控件
 */
public class SkinLabelsViewLinear extends LabelsView implements SkinCompatView {

    public final SkinCompatHelper skinHelper;

    public SkinLabelsViewLinear(Context context) {
        this(context, null);
    }

    public SkinLabelsViewLinear(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinLabelsViewLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // skinHelper is null while the LabelsView constructor runs, so a background set from there
        // is not recorded.
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resId);
        }
    }

    @Override
    public void setLabelTextColor(int textColor) {
        super.setLabelTextColor(textColor);
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
