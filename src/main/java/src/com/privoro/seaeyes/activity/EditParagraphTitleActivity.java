/*
 * Adds or edits a paragraph title and returns it to the caller. The boolean "isAdd" extra picks
 * the mode: add mode starts empty with the complete button disabled. Edit mode shows the delete
 * button and fills in the "content" extra. A watcher keeps the "n/50" counter current and enables
 * complete only for non-blank text. Complete returns "title" and echoes "isAdd"; delete, after
 * confirmation, returns "isDelete" = true; close finishes with no result.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.utils.AppUtil;

import app.titlebar.TitleBar;

import app.ui.dialog2.DoubleButtonDialog;

/**
 * 编辑海贝段落的段落标题
 */

public class EditParagraphTitleActivity extends AppActivity implements View.OnClickListener {

    private EditText titleEdit;
    private TextView deleteButton, completeButton;
    private TextView titleLabel;
    private TextView countView;
    /**
     * Read once in initData2 and echoed in the complete result next to the title.
     */
    private boolean isAdd;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_paragraph_title;
    }

    @Override
    public void onContentReady(View rootView) {
        super.onContentReady(rootView);
        deleteButton = (TextView) findViewById(R.id.tv_delete);
        completeButton = (TextView) findViewById(R.id.tv_complete);
        titleLabel = (TextView) findViewById(R.id.tv_title);
        countView = (TextView) findViewById(R.id.tv_count);
        titleEdit = (EditText) findViewById(R.id.et_paragraph_title);

    }

    @Override
    public void setToolbar(final TitleBar toolbar2) {
        toolbar2.setTitleVisible(false);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        String originalTitle = getIntent().getStringExtra("content");
        isAdd = getIntent().getBooleanExtra("isAdd", false);

        if (isAdd) {
            titleLabel.setText(getResources().getString(R.string.label_add_paragraph_title));
            // Complete stays disabled until the watcher sees non-blank text.
            completeButton.setEnabled(false);

        } else {
            titleLabel.setText(getResources().getString(R.string.label_edit_paragraph_title));
            // The delete button is made visible only in edit mode.
            deleteButton.setVisibility(View.VISIBLE);
            // Enabled when the passed title is non-empty, so a whitespace-only title passes this
            // check; the next edit re-evaluates it with trim.
            completeButton.setEnabled(!TextUtils.isEmpty(originalTitle));
            titleEdit.setText(originalTitle);
            // Edit mode needs a non-null "content" extra, because length() is called on it; for
            // example, "Intro" shows "5/50".
            countView.setText(originalTitle.length() + "/50");

        }
        titleEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        titleEdit.setSingleLine(false);

        findViewById(R.id.iv_close).setOnClickListener(this);
        completeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed emptiness decides the button, so whitespace-only text disables complete.
                completeButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                // The counter uses the untrimmed length.
                String text = s.length() + "/50";
                countView.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_delete:
                getBackgroundColor2();
                break;

            case R.id.tv_complete:
                Intent intent = new Intent();
                // The title is returned untrimmed, with any newlines kept.
                intent.putExtra("title", titleEdit.getText().toString());
                intent.putExtra("isAdd", isAdd);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Confirmation for deleting the paragraph title: the red positive button returns isDelete =
     * true and finishes, and any other click keeps the activity open.
     */
    public void getBackgroundColor2() {
        AppUtil.showDoubleButtonDialog(this,
                new DialogBean()
                        .setContentText(getResources().getString(R.string.label_paragraph_title_tips))
                        .setTitleText(getResources().getString(R.string.S0007))
                        .setPositiveTextColor(getResources().getColor(R.color.red))
                        .setPositiveText(getResources().getString(R.string.S0236)),
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isPositive) {
                        if (isPositive) {
                            Intent intent = new Intent();
                            intent.putExtra("isDelete", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }
}
