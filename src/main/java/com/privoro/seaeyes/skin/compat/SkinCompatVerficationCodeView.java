/*
 * Wraps VerificationCodeView with skin support. Beyond the attributes the helper manages, it reads
 * a text colour and a background resource from the vericationCodeView styleable and resolves them
 * through SkinResolver. The text colour is then pushed into the field via setEtTextColor and the
 * background set on it, and applySkin repeats that resolution after the helper's own pass.
 */
package com.privoro.seaeyes.skin.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.VerificationCodeView;

import skin.SkinCompatHelper;
import skin.SkinResolver;
import skin.SkinCompatView;

import skinres.ColorResolver;

public class SkinCompatVerficationCodeView extends VerificationCodeView implements SkinCompatView {

    public final SkinCompatHelper skinHelper;
    public int textColorRes;
    public int backgroundRes;

    public SkinCompatVerficationCodeView(Context context) {
        this(context, null);
    }

    public SkinCompatVerficationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatVerficationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        skinHelper = new SkinCompatHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);
        // Both ids are read by position in the styleable array, and a missing attribute leaves the
        // given default in the field.
        textColorRes = ta.getResourceId(6, Color.BLACK);
        backgroundRes = ta.getResourceId(0, R.drawable.bg_edittext_normal);
        ta.recycle();
        applyTextColor();
        applyBackgroundRes();
    }


    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
        applyTextColor();
        applyBackgroundRes();
    }

    public final void applyBackgroundRes() {
        backgroundRes = SkinResolver.checkResourceId(backgroundRes);
        if (backgroundRes != 0) {
            editText.setBackgroundResource(backgroundRes);
        }
    }

    public final void applyTextColor() {
        textColorRes = SkinResolver.checkResourceId(textColorRes);
        // With no attribute the id stays Color.BLACK and the view keeps its own text colour;
        // otherwise ColorResolver turns the resolved id into a colour int.
        if (textColorRes != Color.BLACK) {
            setEtTextColor(ColorResolver.getColor(getContext(), textColorRes));
        }
    }
}
