/*
 * Edits the user's nickname and returns it in a "nickName" extra with RESULT_OK. initData2 fills
 * the field and the counter from the incoming extra, then attaches lengthWatcher. The watcher
 * keeps the "n/30" counter current and enables the toolbar's save text only while the field is
 * non-empty. Saving returns a result only for a non-empty trimmed nickname that differs from the
 * original. The back key and the left icon make the same comparison and show a discard dialog when
 * the text differs.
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

/**
 * 修改昵称
 */
public class EditNicknameActivity extends AppActivity {

    private EditText nicknameEdit;
    private TextView countView;

    /**
     * Used only as the denominator of the counter text.
     */
    private int maxLength = 30;
    /**
     * Starts as "" so the equals comparisons work even when no extra arrives; otherwise it holds
     * the extra exactly as received.
     */
    private String originalNickname = "";
    /**
     * Kept from setToolbar so the watcher can recolor and enable the save text.
     */
    private TitleBar topBar;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void onContentReady(View contentView) {
        super.onContentReady(contentView);
        setAutoHideKeyboard(false);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        countView = (TextView) findViewById(R.id.tv);
        countView.setText("0/" + maxLength);
        this.setNetworkListening(false);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        if (getIntent() != null) {
            if (!ObjectUtils.isEmpty((Object) getIntent().getStringExtra("nickName"))) {
                originalNickname = getIntent().getStringExtra("nickName");
                // Shows, for example, "5/30" for a five-character nickname.
                countView.setText(originalNickname.length() + "/" + maxLength);
                nicknameEdit.setText(originalNickname);
            }
        }
        // The watcher is attached after setText, so the pre-filled nickname does not enable the
        // save text; only a later edit runs afterTextChanged.
        nicknameEdit.addTextChangedListener(lengthWatcher);
    }

    @Override
    public void onBackPressed() {
        // The text is trimmed before comparing, so adding only surrounding spaces counts as
        // unchanged and closes directly.
        String newNickname = nicknameEdit.getText().toString().trim();
        if (originalNickname.equals(newNickname)) {
            finish();
        } else {
            getBackgroundColor2();
        }
    }

    @Override
    public void setToolbar(TitleBar bar2) {
        this.topBar = bar2;
        // The save text starts grey and disabled; lengthWatcher turns it blue and enables it once
        // the field has text.
        bar2.setTitle(getString(R.string.S0012))
                .setRightText(getResources().getString(R.string.S0064))
                .setRightTextColor(ColorUtils.toColorStateList(getResources().getColor(R.color.color_4E5763)))
                .setRightEnabled(false);
        bar2.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon shares the back-key path, so both use the same comparison and
                // dialog.
                onBackPressed();
            }
        });
        bar2.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newNickname = ObjectUtils.isEmpty(nicknameEdit.getText()) ? "" : nicknameEdit.getText().toString().trim();
                // Empty or unchanged input closes without setting a result.
                if (!originalNickname.equals(newNickname) && newNickname.length() != 0) {
                    setResult(RESULT_OK, new Intent().putExtra("nickName", newNickname));
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Discard dialog: the negative button closes without a result, and a positive click keeps the
     * screen open.
     */
    private void getBackgroundColor2() {
        AppUtil.showDoubleButtonDialog(EditNicknameActivity.this,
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

    /* 长度判断 */
    private TextWatcher lengthWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the whole untrimmed text, for example "12/30".
            String tn = nicknameEdit.getText().toString().length() + "/" + maxLength;
            countView.setText(tn);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = nicknameEdit.getText().toString();
            // Checks the raw text, so whitespace-only input still enables save; the save handler
            // then trims it to empty and closes without a result.
            if (!ObjectUtils.isEmpty((Object) text)) {
                topBar.setRightTextColor(ColorUtils.toColorStateList(getResources().getColor(R.color.color_app_blue)))
                        .setRightEnabled(true);
            } else {
                topBar.setRightTextColor(ColorUtils.toColorStateList(getResources().getColor(R.color.color_4E5763)))
                        .setRightEnabled(false);
            }
        }
    };
}
