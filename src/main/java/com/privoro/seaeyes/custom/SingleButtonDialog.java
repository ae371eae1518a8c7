/*
 * Builds a one-button notice dialog. Chained setters configure it, and the values are applied once
 * when the dialog is created. Callers set texts and styling, then call show(). onCreate inflates
 * the single-button layout, bindViews finds the views, and setupDialog copies every non-default
 * value onto them. The only callback is SingleButtonListener, sent with positive true when the
 * button is pressed. Sentinels mark unset values: empty text, 0 size or color, and -1 gravity
 * leave the layout's own styling.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.privoro.seaeyes.R;

public class SingleButtonDialog extends Dialog implements View.OnClickListener {

    public final String className = getClass().getSimpleName();
    public Context context;
    /**
     * Feeds both setCancelable and setCanceledOnTouchOutside in setupDialog. A back press or an
     * outside tap closes the dialog without calling the listener.
     */
    public boolean cancelable = true;
    public SingleButtonListener listener;

    public TextView titleView;
    public TextView describeView;
    public TextView contentView;
    public TextView positiveButton;

    public CharSequence title;
    public CharSequence describe;
    public CharSequence content;
    public CharSequence positiveText;

    /**
     * -1 keeps the layout gravity. Every gravity starts at -1, so it is applied only when set.
     */
    public int titleGravity = -1;
    public int describeGravity = -1;
    public int contentGravity = -1;
    public int positiveGravity = -1;

    /**
     * Sizes are in sp; 0 keeps the layout size.
     */
    public int titleTextSize;
    public int describeTextSize;
    public int contentTextSize;
    public int positiveTextSize;

    /**
     * These are ARGB color ints; 0 keeps the layout color.
     */
    public int titleTextColor;
    public int describeTextColor;
    public int contentTextColor;
    public int positiveTextColor;

    /**
     * The other constructors leave listener null, and the button then only dismisses.
     */
    public SingleButtonDialog(Context context, int theme, SingleButtonListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    public SingleButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * The cancelable argument is overridden at creation by the cancelable field, which defaults to
     * true.
     */
    public SingleButtonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Setters store values for onCreate to read. Calls made after the first show() do not reach
     * the views.
     */
    public SingleButtonDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public SingleButtonDialog setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public SingleButtonDialog setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public SingleButtonDialog setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public SingleButtonDialog setCancelableFlag(boolean cancelableFlag) {
        this.cancelable = cancelableFlag;
        return this;
    }

    public SingleButtonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public SingleButtonDialog setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public SingleButtonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public SingleButtonDialog setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public SingleButtonDialog setDescribe(CharSequence describe) {
        this.describe = describe;
        return this;
    }

    public SingleButtonDialog setDescribeTextColor(int describeTextColor) {
        this.describeTextColor = describeTextColor;
        return this;
    }

    public SingleButtonDialog setDescribeGravity(int describeGravity) {
        this.describeGravity = describeGravity;
        return this;
    }

    public SingleButtonDialog setDescribeTextSize(int describeTextSize) {
        this.describeTextSize = describeTextSize;
        return this;
    }


    public SingleButtonDialog setPositiveText(CharSequence positive) {
        this.positiveText = positive;
        return this;
    }

    public SingleButtonDialog setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    public SingleButtonDialog setPositiveGravity(int positiveGravity) {
        this.positiveGravity = positiveGravity;
        return this;
    }

    public SingleButtonDialog setPositiveTextSize(int positiveTextSize) {
        this.positiveTextSize = positiveTextSize;
        return this;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the button registers this listener. The callback fires before dismiss(), while the
        // dialog is still showing.
        if (v.getId() == R.id.tv_positive) {
            if (listener != null) {
                listener.onButtonClick(this, true);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id that bindViews looks up, or setupDialog fails on a null
        // view.
        setContentView(R.layout.dialog_common_single_button);

        bindViews();

        // setupDialog depends on bindViews having filled every view field.
        setupDialog();
    }

    public final void bindViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        describeView = findViewById(R.id.tv_describe);
        contentView = findViewById(R.id.tv_content);
        positiveButton = findViewById(R.id.tv_positive);

    }

    public final void setupDialog() {
        positiveButton.setOnClickListener(this);

        applyTexts();
        applyTextSizes();
        applyTextColors();
        applyGravities();

        // Set at creation, so setCancelableFlag must be called before the first show().
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
    }

    public final void applyTexts() {
        // Unlike the two-button dialog, an empty title hides the title view here, so a body-only
        // notice shows no blank header.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(describe)) {
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(describe);
        } else {
            describeView.setVisibility(View.GONE);
        }

        // Empty content keeps the layout's text. Unlike the two-button dialog, no
        // LinkMovementMethod is set on the content.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        // Empty button text keeps the layout's label.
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

        if (positiveTextColor != 0) {
            positiveButton.setTextColor(positiveTextColor);
        }
    }

    /**
     * Same shape as the two-button listener; positive is always true, since only the button calls
     * it.
     */
    public interface SingleButtonListener {
        void onButtonClick(Dialog dialog, boolean positive);
    }
}
