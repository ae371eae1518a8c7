/*
 * Collects title bar settings as public fields through chainable setters. createBinder hands this
 * builder to a new TitleBar, whose bindContent reads each field. Fields left at 0 or null are
 * skipped there, so each setter only overrides what the layout already shows. Views and arrays are
 * stored as the references passed in.
 */
package app.titlebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ui.builder.ViewBuilder;

/**
 * 标题栏构造器
 */
public class TitleBarBuilder extends ViewBuilder<TitleBar> {

    public int leftIconResId;

    /**
     * When set, it replaces the bar's default action of finishing the Activity.
     */
    public View.OnClickListener leftClickListener;//左边的回调

    /**
     * If both leftLayoutResId and leftView are set, leftView wins because it is applied second.
     */
    public int leftLayoutResId;
    /**
     * Added directly into the left container, so it must not already have a parent.
     */
    public View leftView;
    public CharSequence title;
    public CharSequence rightText;
    /**
     * On the right, rightIconResIds win over rightView, which in turn wins over rightLayoutResId,
     * following the order in which bindContent applies them.
     */
    public int rightLayoutResId;
    public View rightView;
    /**
     * Applied to both the right text and the right image button.
     */
    public View.OnClickListener rightClickListener;//右边的回调

    /**
     * Paired by index with rightIconListeners; icons beyond the listener count get no handler.
     */
    public int[] rightIconResIds;
    public View.OnClickListener[] rightIconListeners;
    /**
     * applyParams applies it only when non-zero.
     */
    public int backgroundColor;

    public TitleBarBuilder(Activity activity) {
        super(activity);
    }

    public TitleBarBuilder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public TitleBar createBinder() {
        // The binder keeps this builder, and its setters later read the builder's activity for
        // inflating and for dp conversion.
        return new TitleBar(this);
    }

    public TitleBarBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TitleBarBuilder setLeftIconResId(int leftIconResId) {
        this.leftIconResId = leftIconResId;
        return this;
    }

    public TitleBarBuilder setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public TitleBarBuilder setLeftLayoutResId(int leftLayoutResId) {
        this.leftLayoutResId = leftLayoutResId;
        return this;
    }

    public TitleBarBuilder setLeftView(View leftView) {
        this.leftView = leftView;
        return this;
    }

    public TitleBarBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public TitleBarBuilder setRightText(CharSequence rightText) {
        this.rightText = rightText;
        return this;
    }

    public TitleBarBuilder setRightLayoutResId(int rightLayoutResId) {
        this.rightLayoutResId = rightLayoutResId;
        return this;
    }

    public TitleBarBuilder setRightView(View rightView) {
        this.rightView = rightView;
        return this;
    }

    public TitleBarBuilder setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    /**
     * Because the listeners are varargs, passing none stores an empty array, so every icon is
     * added without a click handler.
     */
    public TitleBarBuilder setRightIcons(int[] rightIconResIds, View.OnClickListener... rightIconListeners) {
        this.rightIconResIds = rightIconResIds;
        this.rightIconListeners = rightIconListeners;
        return this;
    }

}
