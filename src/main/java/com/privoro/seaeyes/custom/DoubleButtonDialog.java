/*
 * Builds a two-button confirm dialog. Chained setters collect the texts, sizes, colors and
 * gravities, and they are applied to the views only when the dialog is first created. Callers
 * configure the fields and then call show(). onCreate inflates the horizontal or vertical layout,
 * bindViews looks up the views, and setupDialog pushes each set value onto them. Every outcome
 * goes through one DoubleButtonListener: true for the positive button, false for the negative
 * button or an unblocked back press. Unset values are marked by sentinels (empty text, 0 size or
 * color, -1 gravity), so the layout's own styling stays in place.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.privoro.seaeyes.R;

public class DoubleButtonDialog extends Dialog implements View.OnClickListener {

    public final String className = getClass().getSimpleName();
    public Context context;
    /**
     * setupDialog applies this to both setCancelable and setCanceledOnTouchOutside, so one flag
     * governs back-key cancel and outside taps.
     */
    public boolean cancelable = true;
    public DoubleButtonListener listener;

    public TextView titleView;
    public TextView describeView;
    public TextView contentView;
    public TextView negativeButton;
    public TextView positiveButton;

    public CharSequence title;
    public CharSequence describe;
    public CharSequence content;
    public CharSequence positiveText;
    public CharSequence negativeText;

    /**
     * A gravity of -1 keeps the layout's gravity; any other value, including 0, is passed to
     * setGravity. Every gravity starts at -1, so applyGravities sets only those a caller stores.
     */
    public int titleGravity = -1;
    public int describeGravity = -1;
    public int contentGravity = -1;
    public int positiveGravity = -1;
    public int negativeGravity = -1;

    /**
     * Sizes are in sp. 0 keeps the layout's size, and 14 becomes setTextSize(COMPLEX_UNIT_SP, 14).
     */
    public int titleTextSize;
    public int describeTextSize;
    public int contentTextSize;
    public int positiveTextSize;
    public int negativeTextSize;

    /**
     * Colors are ARGB ints, not resource ids. 0 keeps the layout color, so fully transparent
     * 0x00000000 cannot be requested.
     */
    public int titleTextColor;
    public int describeTextColor;
    public int contentTextColor;
    public int positiveTextColor;
    public int negativeTextColor;

    // 默认一个dialog是支持back事件的, 默认会向 callback 传递参数是false
    public boolean backPressBlocked = false;

    /**
     * Fixed by the constructor and read in onCreate to choose between the vertical layout and the
     * side-by-side layout.
     */
    public boolean vertical;

    /**
     * A single callback covers every outcome; the dialog passed in is this instance, so the
     * handler can inspect it.
     */
    public interface DoubleButtonListener {
        void onButtonClick(Dialog dialog, boolean positive);
    }

    /**
     * Delegates with vertical set to false, which gives the side-by-side layout.
     */
    public DoubleButtonDialog(Context context, int theme, DoubleButtonListener listener) {
        this(context, theme, false, listener);
    }

    public DoubleButtonDialog(Context context, int theme, boolean vertical, DoubleButtonListener listener) {
        super(context, theme);
        this.context = context;
        this.vertical = vertical;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so the buttons only dismiss and back presses report nothing.
     */
    public DoubleButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * The cancelable argument passed to super is overwritten at creation by setupDialog, which
     * uses the cancelable field (default true).
     */
    public DoubleButtonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Setters only store values and return this for chaining. They must run before the first
     * show(), because onCreate reads them once and later changes never reach the views.
     */
    public DoubleButtonDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public DoubleButtonDialog setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public DoubleButtonDialog setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public DoubleButtonDialog setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public DoubleButtonDialog setCancelableFlag(boolean cancelableFlag) {
        this.cancelable = cancelableFlag;
        return this;
    }

    public DoubleButtonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public DoubleButtonDialog setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public DoubleButtonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public DoubleButtonDialog setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public DoubleButtonDialog setDescribe(CharSequence describe) {
        this.describe = describe;
        return this;
    }

    public DoubleButtonDialog setDescribeTextColor(int describeTextColor) {
        this.describeTextColor = describeTextColor;
        return this;
    }

    public DoubleButtonDialog setDescribeGravity(int describeGravity) {
        this.describeGravity = describeGravity;
        return this;
    }

    public DoubleButtonDialog setDescribeTextSize(int describeTextSize) {
        this.describeTextSize = describeTextSize;
        return this;
    }

    public DoubleButtonDialog setBackPressBlocked(boolean backPressBlocked) {
        this.backPressBlocked = backPressBlocked;
        return this;
    }

    public DoubleButtonDialog setNegativeText(CharSequence negative) {
        this.negativeText = negative;
        return this;
    }

    public DoubleButtonDialog setNegativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    public DoubleButtonDialog setNegativeGravity(int negativeGravity) {
        this.negativeGravity = negativeGravity;
        return this;
    }

    public DoubleButtonDialog setNegativeTextSize(int negativeTextSize) {
        this.negativeTextSize = negativeTextSize;
        return this;
    }

    public DoubleButtonDialog setPositiveText(CharSequence positive) {
        this.positiveText = positive;
        return this;
    }

    public DoubleButtonDialog setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    public DoubleButtonDialog setPositiveGravity(int positiveGravity) {
        this.positiveGravity = positiveGravity;
        return this;
    }

    public DoubleButtonDialog setPositiveTextSize(int positiveTextSize) {
        this.positiveTextSize = positiveTextSize;
        return this;
    }

    @Override
    public void onBackPressed() {
        // When blocked, the key is swallowed: the dialog stays open and no callback runs.
        if (backPressBlocked) {
            return;
        } else {
            // Dialog's handler cancels only when the dialog is cancelable; either way, the
            // listener below then receives false.
            super.onBackPressed();

            if (listener != null) {
                listener.onButtonClick(this, false);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the two buttons are registered in setupDialog. In both cases the listener runs
        // before dismiss(), so the handler sees the dialog still showing.
        switch (v.getId()) {
            case R.id.tv_positive: {
                if (listener != null) {
                    listener.onButtonClick(this, true);
                }
                dismiss();

                break;
            }

            case R.id.tv_negative: {
                if (listener != null) {
                    listener.onButtonClick(this, false);
                }
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must provide every id that bindViews looks up; a missing button leaves a
        // null field that setupDialog dereferences.
        setContentView(vertical ? R.layout.dialog_common_double_button_vertical : R.layout.dialog_common_double_button);

        // bindViews must come before setupDialog, which uses every view field.
        bindViews();

        setupDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every show. It replaces the themed window background with a transparent one, so
        // the layout's own shape shows, and dims what lies behind to half.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setDimAmount(0.5f);
        }
    }

    /**
     * Valid only after setContentView, because the lookups search the inflated content.
     */
    public final void bindViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        describeView = findViewById(R.id.tv_describe);
        contentView = findViewById(R.id.tv_content);
        negativeButton = findViewById(R.id.tv_negative);
        positiveButton = findViewById(R.id.tv_positive);

    }

    public final void setupDialog() {
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);

        applyTexts();
        applyTextSizes();
        applyTextColors();
        applyGravities();

        // The cancel flags are fixed here at creation, so setCancelableFlag after the first show
        // has no effect.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

    }

    public final void applyTexts() {
        // An empty or null title leaves the title view with whatever visibility the layout
        // declares; describe, by contrast, is hidden when empty.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(describe)) {
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(describe);
        } else {
            describeView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            // LinkMovementMethod makes clickable spans in Spanned content respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Empty button texts keep the labels from the layout.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
    }

    public final void applyTextSizes() {
        if (titleTextSize != 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        }

        if (describeTextSize != 0) {
            describeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, describeTextSize);
        }

        if (contentTextSize != 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        }

        if (negativeTextSize != 0) {
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, negativeTextSize);
        }

        if (positiveTextSize != 0) {
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, positiveTextSize);
        }
    }

    public final void applyGravities() {
        if (titleGravity != -1) {
            titleView.setGravity(titleGravity);
        }

        if (describeGravity != -1) {
            describeView.setGravity(describeGravity);
        }

        if (contentGravity != -1) {
            contentView.setGravity(contentGravity);
        }

        if (negativeGravity != -1) {
            negativeButton.setGravity(negativeGravity);
        }

        if (positiveGravity != -1) {
            positiveButton.setGravity(positiveGravity);
        }
    }

    public final void applyTextColors() {
        if (titleTextColor != 0) {
            titleView.setTextColor(titleTextColor);
        }

        if (describeTextColor != 0) {
            describeView.setTextColor(describeTextColor);
        }

        if (contentTextColor != 0) {
            contentView.setTextColor(contentTextColor);
        }

        if (negativeTextColor != 0) {
            negativeButton.setTextColor(negativeTextColor);
        }

        if (positiveTextColor != 0) {
            positiveButton.setTextColor(positiveTextColor);
        }
    }
}
