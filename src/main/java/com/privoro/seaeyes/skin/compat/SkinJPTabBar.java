/*
 * Extends JPTabBar with skin support. The normal colour named in the JPTabBar styleable is read
 * once, resolved through SkinResolver and applied, while the background and other attributes are
 * tracked by SkinCompatHelper. applySkin reapplies the colour first and then runs the helper's
 * pass.
 */
package com.privoro.seaeyes.skin.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.jpeng.jptabbar.JPTabBar;
import com.privoro.seaeyes.R;

import skin.SkinCompatHelper;
import skin.SkinResolver;
import skin.SkinCompatView;

import skinres.ColorResolver;

public class SkinJPTabBar extends JPTabBar implements SkinCompatView {
    public final SkinCompatHelper skinHelper;
    public int normalColorRes = 0;

    public SkinJPTabBar(Context context) {
        this(context, null);
    }

    public SkinJPTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinJPTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // Runs before skinHelper is assigned, so it may touch only normalColorRes and
        // setNormalColor, never the helper.
        initAttributes(context, attrs);
        skinHelper = new SkinCompatHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JPTabBar);
        // Index 14 of the styleable; 0 means the attribute was absent, and applyNormalColor then
        // leaves the tab bar's own colour.
        normalColorRes = a.getResourceId(14, 0);
        normalColorRes = SkinResolver.checkResourceId(normalColorRes);
        a.recycle();
        applyNormalColor();
    }

    public final void applyNormalColor() {
        if (normalColorRes != 0) {
            setNormalColor(ColorResolver.getColor(getContext(), normalColorRes));
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resId);
        }
    }

    @Override
    public void applySkin() {
        // The id was resolved once at construction; here only the colour for that id is looked up
        // again.
        applyNormalColor();
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
