/*
 * Lets the user edit a nickname passed in the "nickName" extra, and returns the trimmed text under
 * the same key when it is non-empty and changed. The TextWatcher updates the counter on every
 * change and enables or greys out the title bar's save button depending on whether the field is
 * empty. It uses the titleBar field stored in attachPopup and the views bound in
 * initViewListeners. It is registered after the preloaded nickname is set, so that setText does
 * not trigger it. Leaving with changed text goes through a discard dialog.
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

import app.titlebar.TitleBar;
import app.util.StringUtils2;

/**
 * 昵称编辑
 *
 */
public class EditNicknameActivity extends AppActivity {

    private EditText nicknameInput;
    private TextView counterView;
    /**
     * Only the counter's denominator here; this code doesn't enforce it.
     */
    private int maxLength = 30;
    private String originalNickname = ""; // 确保有初始值
    private TitleBar titleBar;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the raw, untrimmed text, so spaces count toward the shown length.
            counterView.setText(nicknameInput.getText().toString().length() + "/" + maxLength);
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Empty text disables the save button and shows it in grey; any text enables it in the
            // app blue.
            if (!StringUtils2.isEmpty(nicknameInput.getText().toString())) {
                titleBar.setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue))).setRightEnabled(true);
            } else {
                titleBar.setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_4E5763))).setRightEnabled(false);
            }
        }
    };

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        if (getIntent() != null && !StringUtils2.isEmpty(getIntent().getStringExtra("nickName"))) {
            originalNickname = getIntent().getStringExtra("nickName");
            // Set by hand because the watcher is not yet registered and would not update the
            // counter.
            counterView.setText(originalNickname.length() + "/" + maxLength);
            nicknameInput.setText(originalNickname);
        }

        // 在添加初始值后，注册 TextWatcher
        nicknameInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        applyStatusBar();
        nicknameInput = findViewById(R.id.et_nickname);
        counterView = findViewById(R.id.tv);
        counterView.setText("0/" + maxLength);
        setAutoRegisterNetwork(false);
    }

    @Override
    public void onBackPressed() {
        // Compared after trimming: original "Sam" with text "Sam " counts as unchanged and closes
        // without a dialog.
        String nickname = nicknameInput.getText().toString().trim();
        if (originalNickname.equals(nickname)) {
            finish();
        } else {
            showExitDialog();
        }
    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        this.titleBar = titleBar;
        titleBar.setTitle(getString(R.string.S0012))
                .setRightText(getResources().getString(R.string.S0064))
                .setRightEnabled(false)
                .setOnBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes the left button through onBackPressed, so both exits use the same
                        // check.
                        onBackPressed();
                    }
                })
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String nickname = StringUtils2.isEmpty(nicknameInput.getText()) ? "" : nicknameInput.getText().toString().trim();

                        // Both branches finish. A result is set only for a changed, non-empty
                        // nickname, so clearing the field returns no result.
                        if (!originalNickname.equals(nickname) && nickname.length() != 0) {
                            setResult(RESULT_OK, new Intent().putExtra("nickName", nickname));
                            finish();
                        } else {
                            finish();
                        }
                    }
                });

        // Recolours the save button blue, though setRightEnabled(false) above still leaves it
        // disabled until the watcher enables it.
        this.titleBar.setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));
    }

    private void showExitDialog() {
        AppUtil.showCustomDialog(EditNicknameActivity.this, new DialogBean()
                .setTitleText(getString(R.string.S0391))
                .setContentText(getString(R.string.S0390))
                .setNegativeText(getString(R.string.S0393))
                .setPositiveText(getString(R.string.S0522)), new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isSuccess) {
                if (!isSuccess) {
                    finish();
                }
            }
        });
    }

}
