/*
 * Lets the user edit a free-text introduction of up to maxLength characters and hand it back to
 * the caller. initData2 fills introduceEdit, which onContentReady binds, from the "introduction"
 * extra and keeps that text as originalText. Only after that does it attach lengthWatcher, which
 * trims any overflow at the cursor and redraws the counter through refreshCount. The right toolbar
 * text returns the trimmed text with RESULT_OK only when it differs from originalText. The left
 * icon and the back key may first ask for confirmation through triggerConfirmExit before closing.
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

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.utils.AppUtil;

import app.titlebar.TitleBar;

import m.datetime.ObjectUtils;
import m.framework.app.color.ColorUtils;
import app.ui.dialog2.DoubleButtonDialog;
import m.quick.ui.toast.ToastUtils;

/**
 * 编辑简介界面
 */
public class EditIntroduceActivity extends AppActivity {
    private String tag = EditIntroduceActivity.class.getSimpleName();
    private EditText introduceEdit;
    private TextView countView;
    /**
     * Trimmed text captured on a back press and read only in onBackPressed.
     */
    private String currentText;
    /**
     * After initData2 runs with an intent this is never null, because a missing or empty extra
     * becomes "". The equals comparisons in both toolbar handlers therefore call it directly.
     */
    private String originalText; // 原来的简介内容

    /* 最大长度 */
    private int maxLength = 1000;
    /**
     * Raw character count stored by onTextChanged; beforeTextChanged writes it into countView, and
     * refreshCount at the end of afterTextChanged then overwrites the counter.
     */
    private int currentLength = 0;
    /**
     * Chooses the measure for the limit: true uses countChars, which counts one per UTF-16 char,
     * and false uses measureByteLength, where ASCII counts one and anything else two. refreshCount
     * reads the same flag, so the counter and the limit use one measure.
     */
    private boolean useByteCount = true;

    private boolean introduceFlag;

    /* 长度检测的 TextWatcher */
    private TextWatcher lengthWatcher = new TextWatcher() {
        // Cursor range captured at the start of afterTextChanged and moved left by one per
        // deletion, so it follows the cursor through the trimming loop.
        int selectionStart;
        int selectionEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 当前文字数量
            currentLength = introduceEdit.getText().length();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            countView.setText(currentLength + "/MAX_LENGTH");
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = introduceEdit.getSelectionStart();
            selectionEnd = introduceEdit.getSelectionEnd();

            // The watcher detaches itself before deleting, since each s.delete would otherwise
            // call back into this watcher while the loop runs; it is re-added once the cursor is
            // restored.
            introduceEdit.removeTextChangedListener(lengthWatcher);
            // 超出上限时从光标处逐个删除新增的字符
            if (useByteCount) {
                // Each pass removes the character just before the cursor, or the selected range.
                // Example: 999 characters with 3 pasted at the end give length 1002 and cursor
                // 1002. The passes delete positions 1001 and then 1000, leaving 1000, and the
                // error toast is shown once per pass.
                while (countChars(s.toString()) > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    ToastUtils.showError(getString(R.string.S0205));
                }
            } else {
                while (measureByteLength(s.toString()) > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    ToastUtils.showError(getString(R.string.S0205));
                }
            }
            // Puts the cursor back at the tracked position after any deletions.
            introduceEdit.setSelection(selectionStart);
            introduceEdit.addTextChangedListener(lengthWatcher);

            // The counter is redrawn from the final text, after trimming.
            refreshCount();
        }
    };

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_introduce;
    }

    @Override
    public void onContentReady(View contentView) {
        super.onContentReady(contentView);
        setAutoHideKeyboard(false);
        introduceEdit = (EditText) findViewById(R.id.et_introduce);
        countView = (TextView) findViewById(R.id.tv);
        // Initial counter before any text is loaded, for example "0/1000".
        countView.setText("0/" + maxLength);
        this.setNetworkListening(false);
    }

    @Override
    public void setToolbar(TitleBar bar2) {
        bar2.setTitle(getString(R.string.S0055)).setRightText(getResources().getString(R.string.S0064))
                .setRightTextColor(ColorUtils.toColorStateList(getResources().getColor(R.color.color_app_blue)));

        bar2.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field becomes "" and any other text is trimmed, so an edit that only
                // adds surrounding spaces compares equal to the original.
                String newIntroduce = ObjectUtils.isEmpty(introduceEdit.getText()) ? "" : introduceEdit.getText().toString().trim();
                // Only a real change prompts; identical text closes directly with no result set.
                if (!originalText.equals(newIntroduce)) {
                    triggerConfirmExit();
                } else {
                    finish();
                }
            }
        });

        bar2.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newIntroduce = ObjectUtils.isEmpty(introduceEdit.getText()) ? "" : introduceEdit.getText().toString().trim();

                // Unchanged text finishes without calling setResult, so no introduction extra is
                // returned; -1 is the value of Activity.RESULT_OK.
                if (!originalText.equals(newIntroduce)) {
                    /* 简介有改动，返回新内容 */
                    setResult(-1, new Intent().putExtra("introduction", newIntroduce));
                }
                finish();
            }
        });
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        /* 这里进入编辑简介的时候，会传递一个简介的内容进来 */
        if (getIntent() != null) {
            originalText = ObjectUtils.isEmpty((Object) getIntent().getStringExtra("introduction")) ? "" : getIntent().getStringExtra("introduction");
            // setText runs before the watcher is attached below, so loading the original text
            // triggers neither the trim loop nor the toasts.
            introduceEdit.setText(originalText);
        }

        introduceEdit.addTextChangedListener(lengthWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter is recomputed on every resume so it matches the loaded text, which initData2
        // sets without the watcher.
        refreshCount();
    }

    @Override
    public void onBackPressed() {
        // This path asks for confirmation whenever the trimmed text is non-empty, even when it
        // equals originalText; only an empty field closes directly.
        currentText = introduceEdit.getText().toString().trim();
        if (!ObjectUtils.isEmpty((Object) currentText)) {
            triggerConfirmExit();
        } else {
            finish();
        }
    }

    /**
     * 退出之前触发提示框的方法
     */
    private void triggerConfirmExit() {
        // The negative button finishes without setting a result, which discards the edit; a
        // positive click leaves the activity open for more editing.
        AppUtil.showDoubleButtonDialog(EditIntroduceActivity.this,
                new DialogBean()
                        .setTitleText(getString(R.string.S0391))
                        .setContentText(getString(R.string.S0390))
                        .setNegativeText(getString(R.string.S0393))
                        .setPositiveText(getString(R.string.S0522)),
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isPositive) {
                        if (!isPositive) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 刷新文字提示
     */
    private void refreshCount() {
        if (useByteCount) {
            showCount(countChars(introduceEdit.getText().toString()));
        } else {
            showCount((int) measureByteLength(introduceEdit.getText().toString()));
        }
    }

    /**
     * 设置文字提示
     */
    private void showCount(int count) {
        // Produces text such as "37/1000".
        countView.setText(String.valueOf(count) + "/" + maxLength);
    }

    /**
     * 判断当前字符长度
     */
    private int countChars(CharSequence text) {
        // Counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts as two.
        return text.length();
    }

    /**
     * Weighted length: chars 1 to 126 count one, and everything else, including 0 and 127, counts
     * two. Example: "ab中" gives 1 + 1 + 2 = 4. The sum is kept in a double and rounded back to a
     * long.
     */
    private long measureByteLength(CharSequence text) {
        double cnt = 0d;
        char ch;
        for (int i = 0; i < text.length(); i ++) {
            ch = text.charAt(i);
            if (ch > 0 && ch < 127) {
                cnt += 1;
            } else {
                cnt += 2;
            }
        }
        return Math.round(cnt);
    }
}
