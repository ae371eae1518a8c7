/*
 * Wraps SmartRefreshLayout for skin switching: its constructor hands the attributes and default
 * style to a SkinCompatHelper, setBackgroundResource records each new background there, and
 * applySkin has the helper reapply them.
 */
package com.privoro.seaeyes.skin.compat;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.SkinCompatHelper;
import skin.SkinCompatView;

public class SkinSmartRefreshLinear extends SmartRefreshLayout implements SkinCompatView {

    public final SkinCompatHelper skinHelper;

    public SkinSmartRefreshLinear(Context context) {
        this(context, null);
    }

    public SkinSmartRefreshLinear(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSmartRefreshLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Covers backgrounds set during the SmartRefreshLayout constructor, when the final
        // skinHelper field is not yet assigned.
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
