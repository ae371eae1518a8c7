/*
 * Wraps SpXEditText for skin switching and offers only the context and context-plus-attributes
 * constructors. The helper loads attributes with a default style of 0, records later background
 * resources and reapplies them in applySkin.
 */
package com.privoro.seaeyes.skin.compat;

import android.content.Context;
import android.util.AttributeSet;

import com.privoro.seaeyes.custom.label.SpXEditText;

import skin.SkinCompatHelper;
import skin.SkinCompatView;

public class SkinSpxEditTextLinear extends SpXEditText implements SkinCompatView {

    public final SkinCompatHelper skinHelper;

    public SkinSpxEditTextLinear(Context context) {
        this(context, null);
    }

    public SkinSpxEditTextLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        skinHelper = new SkinCompatHelper(this);
        skinHelper.loadAttributes(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Null while the SpXEditText constructor is still running, before skinHelper is assigned.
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
