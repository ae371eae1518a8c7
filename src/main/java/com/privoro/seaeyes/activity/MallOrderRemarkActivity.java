/*
 * Edits an order remark, limits its length and returns the trimmed text to the caller. The
 * starting text comes from the "introduction" extra; a TextWatcher trims excess input after every
 * edit and refreshes the counter label. countBytes chooses the rule: true counts one per char via
 * measureCharLength, false counts printable ASCII as 1 and other chars as 2 via measureByteLength.
 * Submit returns RESULT_OK with the new text only when it differs from the original, otherwise
 * finishes without setting a result.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.ToastUtils2;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

public class MallOrderRemarkActivity extends AppActivity {
    /**
     * Limit applied by both counting rules and shown as the denominator of the counter label.
     */
    public int maxLength = 45;//定义允许输入的最大数值
    public int currentLength = 0;
    public boolean countBytes = true;//true：按字符个数计算  false：ASCII字符占1个，其余字符占2个
    public EditText introduceInput;
    public TextView countLabel;

    public String originalIntroduction;
    public String introductionDraft;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_order_remark;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getIntent() != null) {
            // A missing or empty extra becomes "", so originalIntroduction is a non-null string
            // for the comparison on submit.
            originalIntroduction = StringUtils2.isEmpty(getIntent().getStringExtra("introduction")) ?
                    "" : getIntent().getStringExtra("introduction");
            introduceInput.setText(originalIntroduction);
        }

        // The watcher is added only after setText, so the preset text is not trimmed and does not
        // trigger the watcher.
        introduceInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        introduceInput = findViewById(R.id.et_introduce);
        countLabel = findViewById(R.id.tv);
        countLabel.setText("0/" + maxLength);

        findViewById(R.id.order_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String resultStr = StringUtils2.isEmpty(introduceInput.getText()) ?
                        "" : introduceInput.getText().toString().trim();
                // Compared after trimming, so changing only surrounding spaces counts as unchanged
                // and returns no result.
                if (!originalIntroduction.equals(resultStr))
                    setResult(RESULT_OK, new Intent().putExtra("introduction", resultStr));
                finish();
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        // Refreshes the label on resume so it matches any text already present, including the
        // preset remark.
        updateCount();
    }

    public final void updateCount() {
        if (countBytes) {
            showCount(measureCharLength(introduceInput.getText().toString()));
        } else {
            showCount((int) measureByteLength(introduceInput.getText().toString()));
        }
    }

    public final void showCount(int count) {
        countLabel.setText(String.valueOf(count) + "/" + maxLength);
    }

    /**
     * Chars 1 to 126 count as 1 and every other char, including 0 and 127, as 2. Example: two
     * ASCII letters plus one CJK char give 1 + 1 + 2 = 4.
     */
    public final long measureByteLength(CharSequence s) {
        double valueLength = 0;
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);

            if (c > 0 && c < 127) {
                valueLength += 1;
                continue;
            }

            valueLength += 2;
        }
        return Math.round(valueLength);
    }

    /**
     * Counts UTF-16 units, so the result equals s.length() and a surrogate pair counts as 2.
     */
    public final int measureCharLength(CharSequence s) {
        int valueLength = 0;
        for (int i = 0; i < s.length(); ++i) {
            valueLength++;
        }
        return valueLength;//返回当前字符串的长度
    }

    public TextWatcher textWatcher = new TextWatcher() {
        public int editStart;//光标开始位置
        public int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            countLabel.setText(currentLength + "/MAX_LENGTH");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the new total length, which beforeTextChanged shows on the next edit.
            currentLength = introduceInput.getText().length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cursor positions after the edit; trimming deletes backward from here, removing the
            // newest input first.
            editStart = introduceInput.getSelectionStart();
            editEnd = introduceInput.getSelectionEnd();

            /* 移除监听器 */
            introduceInput.removeTextChangedListener(textWatcher);

            /* 判断输入文字是按字节还是字符来计算 */
            if (countBytes) {
                // Deletes one char before the cursor per pass until within the limit, with a toast
                // each time. Example: 45 chars plus 3 pasted at the end puts the cursor at 48, and
                // three passes remove positions 47, 46 and 45.
                while (measureCharLength(s.toString()) > maxLength) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                    ToastUtils2.showToastMessageShort("最多支持45个字符");
                }
            } else {
                while (measureByteLength(s.toString()) > maxLength) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                    ToastUtils2.showToastMessageShort("最多支持45个字符");
                }
            }

            // Puts the cursor where trimming stopped, then re-adds the watcher only after all
            // deletions are done.
            introduceInput.setSelection(editStart);
            introduceInput.addTextChangedListener(textWatcher);

            // Replaces the label text set in beforeTextChanged with the count under the active
            // rule.
            updateCount();
        }
    };

    @Override
    public void attachPopup(TitleBar title) {
        title.setTitle(getString(R.string.mall_sb_038));
    }
}
