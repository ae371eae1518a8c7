/*
 * Wraps a single numeric EditText that fills the row. Styled attributes are read once in the
 * constructor to set the digit count, background and text size, and a LengthFilter then caps input
 * at that count. A TextWatcher passes every edit to the listener, and when the text is exactly
 * codeLength long, onComplete follows onTextChange in the same pass.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privoro.seaeyes.R;

/**
 * The field for the code sent by text message: digits only, as many as the vcv1_length attribute
 * says (6 by default). Each change is reported through onTextChange, and once all digits are in,
 * onComplete hands over the code.
 */
public class VerificationCodeView extends LinearLayout {

    /**
     * Both callbacks receive this view and the whole current text, not just the change.
     */
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    public final EditText editText;
    /**
     * The LengthFilter is built from this value once, so changing it later moves the completion
     * check but not the input cap.
     */
    public int codeLength;
    public OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);
        codeLength = ta.getInt(R.styleable.vericationCodeView_vcv1_length, 6);
        // A value of 0 means no resource was given, and the EditText keeps its own background.
        int background = ta.getResourceId(R.styleable.vericationCodeView_vcv0_background, 0);
        if (background != 0) {
            editText.setBackgroundResource(background);
        }
        if (ta.hasValue(R.styleable.vericationCodeView_vcv5_textSize)) {
            // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
            // second time.
            editText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.vericationCodeView_vcv5_textSize, 0));
        }
        ta.recycle();
        // Typed or pasted text beyond codeLength is cut off, so the text never grows past the
        // length that completes it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        editText.setLetterSpacing(0.5f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener, edits go unreported, and edits made before one is set are not
                // replayed.
                if (onCodeFinishListener == null) {
                    return;
                }
                String content = s.toString();
                onCodeFinishListener.onTextChange(VerificationCodeView.this, content);
                // With codeLength 6, typing the sixth digit gives onTextChange and then onComplete
                // with all six digits. Deleting one gives only onTextChange with five, and
                // retyping it completes again.
                if (content.length() == codeLength) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, content);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public void setEtTextColor(int color) {
        editText.setTextColor(color);
    }
}
