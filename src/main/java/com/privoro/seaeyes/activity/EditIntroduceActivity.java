/*
 * Lets the user edit a profile introduction passed in the "introduction" extra, and returns the
 * trimmed text under the same key only when it differs from what was passed in. initViewListeners
 * must bind editText and counterView before onInitData uses them; onInitData fills the text and
 * only then registers the TextWatcher. The watcher cuts any edit that pushes the length past
 * maxLength and refreshes the counter. The back key and the left title button may open a discard
 * dialog; the right title button saves and closes.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;

import app.titlebar.TitleBar;
import app.util.StringUtils2;

/**
 * 简介编辑
 *
 */
public class EditIntroduceActivity extends AppActivity {

    private String logTag = getClass().getSimpleName();
    /**
     * Upper limit used both by the watcher's trimming loops and as the counter's denominator.
     */
    private int maxLength = 1000;
    /**
     * Written in onTextChanged and shown by the next beforeTextChanged; afterTextChanged then
     * overwrites the counter with a fresh count.
     */
    private int currentLength;
    /**
     * Chooses getCharLength or getWeightedLength for both the trimming loop and
     * updateCountFromText.
     */
    private boolean useCharCount = true; // true = 字符计数, false = 字节计数
    /**
     * Baseline compared with the trimmed text by both title buttons; an empty or missing extra
     * becomes "".
     */
    private String originalIntroduction;
    private TextView counterView;
    private EditText editText;
    private String trimmedText;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_introduce;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        if (getIntent() != null) {
            // Missing or empty extras map to "", so the later equals calls have a non-null
            // baseline.
            originalIntroduction = StringUtils2.isEmpty(getIntent().getStringExtra("introduction"))
                    ? "" : getIntent().getStringExtra("introduction");
            // This runs before the watcher is registered, so the preloaded text is neither trimmed
            // nor counted here; onResume's recount shows its length.
            editText.setText(originalIntroduction);
        }

        // 添加文本变化监听器
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        applyStatusBar();
        editText = findViewById(R.id.et_introduce);
        counterView = findViewById(R.id.tv);
        counterView.setText("0/" + maxLength);
        setAutoRegisterNetwork(false);
    }

    @Override
    public void onBackPressed() {
        // Unlike the left title button, this does not compare with originalIntroduction: any
        // non-blank text opens the dialog, even if it is unchanged.
        trimmedText = editText.getText().toString().trim();
        if (!StringUtils2.isEmpty(trimmedText)) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts on every resume, which also covers the preloaded text that the watcher never
        // saw.
        updateCountFromText();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0055))
                .setRightText(getResources().getString(R.string.S0064))
                .setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));

        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String introduction = StringUtils2.isEmpty(editText.getText()) ? "" : editText.getText().toString().trim();

                // The original is untrimmed and the current text is trimmed: an original "abc "
                // against unchanged text "abc " gives "abc", so the dialog still appears.
                if (!originalIntroduction.equals(introduction)) {
                    showExitDialog();
                } else {
                    finish();
                }
            }
        });

        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String introduction = StringUtils2.isEmpty(editText.getText()) ? "" : editText.getText().toString().trim();

                // With no change, finish runs without setResult, so the caller gets the default
                // cancelled result.
                if (!originalIntroduction.equals(introduction)) {
                    setResult(RESULT_OK, new Intent().putExtra("introduction", introduction));
                }
                finish();
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            counterView.setText(currentLength + "/" + maxLength);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentLength = editText.getText().length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // Detached while trimming so the s.delete calls don't call afterTextChanged again; it
            // is re-attached at the end.
            editText.removeTextChangedListener(this);

            if (useCharCount) {
                // Each pass deletes the character just before the cursor, together with any
                // selected range. Example: a paste that reaches 1003 with the cursor at 1003
                // deletes 1002..1003 three times, ending at 1000 with the cursor at 1000. The info
                // dialog is shown on every pass.
                while (getCharLength(s.toString()) > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    ToastUtils2.showInfoDialog(getString(R.string.S0205));
                }
            } else {
                // Same trimming, measured in weighted units: "a中" counts 3.
                while (getWeightedLength(s.toString()) > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    ToastUtils2.showInfoDialog(getString(R.string.S0205));
                }
            }

            // Puts the cursor back where the removed characters ended.
            editText.setSelection(selectionStart);
            editText.addTextChangedListener(this);
            updateCountFromText();
        }
    };

    /**
     * Counts UTF-16 units, the same as length(); an emoji made of a surrogate pair counts 2.
     */
    private int getCharLength(CharSequence charSequence) {
        int count = 0;
        for (int i = 0; i < charSequence.length(); i++) {
            count++;
        }
        return count;
    }

    // ASCII 字符计 1，其他字符计 2
    private long getWeightedLength(CharSequence charSequence) {
        double length = 0;
        for (int i = 0; i < charSequence.length(); i++) {
            // Only char codes 1 to 126 count 1; code 0, 127 and above count 2. The steps are whole
            // numbers, so Math.round returns the exact total.
            int step = (charSequence.charAt(i) > 0 && charSequence.charAt(i) < 127) ? 1 : 2;
            length += step;
        }
        return Math.round(length);
    }

    private void updateCountFromText() {
        if (useCharCount) {
            int count = getCharLength(editText.getText().toString());
            showCount(count);
        } else {
            long count = getWeightedLength(editText.getText().toString());
            showCount((int) count);
        }
    }

    private void showCount(int count) {
        counterView.setText(count + "/" + maxLength);
    }

    private void showExitDialog() {
        AppUtil.showCustomDialog(EditIntroduceActivity.this, new DialogBean()
                .setTitleText(getString(R.string.S0391))
                .setContentText(getString(R.string.S0390))
                .setNegativeText(getString(R.string.S0393))
                .setPositiveText(getString(R.string.S0522)), new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isSuccess) {
                // Only a callback with isSuccess false closes the screen and discards the edit;
                // otherwise the activity stays open.
                if (!isSuccess) {
                    finish();
                }
            }
        });
    }

}
