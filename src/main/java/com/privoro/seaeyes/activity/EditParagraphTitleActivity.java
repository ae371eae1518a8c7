/*
 * Adds or edits a paragraph title. The "isAdd" extra picks the mode, and the title comes in as
 * "content". Complete returns the text as "title" plus the mode echoed back as "isAdd"; a
 * confirmed delete returns only "isDelete" true. A watcher enables the complete button only while
 * the trimmed text is non-empty and keeps the "n/50" counter current. Views are bound in
 * initViewListeners before onInitData configures them.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.AppUtil;

import app.titlebar.TitleBar;

public class EditParagraphTitleActivity extends AppActivity implements View.OnClickListener {

    TextView deleteButton;
    TextView completeButton;
    TextView titleLabel;
    TextView counterView;
    EditText titleInput;
    /**
     * Echoed back with the title, so the caller can tell an added title from an edited one.
     */
    boolean isAdd;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_paragraph_title;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        String title = getIntent().getStringExtra("content");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        // Add mode starts with an empty field and complete disabled; the delete button is made
        // visible only in the edit branch.
        if (isAdd) {
            titleLabel.setText(getResources().getString(R.string.label_add_paragraph_title));
            completeButton.setEnabled(false);
        } else {
            titleLabel.setText(getResources().getString(R.string.label_edit_paragraph_title));
            deleteButton.setVisibility(View.VISIBLE);
            completeButton.setEnabled(!TextUtils.isEmpty(title));
            titleInput.setText(title);
            // In edit mode "content" must be present: isEmpty above tolerates null, but length()
            // here does not.
            counterView.setText(title.length() + "/50");
        }

        // Bold sans-serif-medium so the input looks like a heading.
        Typeface font = Typeface.create("sans-serif-medium", Typeface.BOLD);
        titleInput.setTypeface(font);
        titleInput.setHint(getResources().getString(R.string.label_input_paragraph_title));
        titleInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        titleInput.setSingleLine(false);
        findViewById(R.id.iv_close).setOnClickListener(this);
        completeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text keeps complete disabled, although the returned title itself
                // is not trimmed.
                completeButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                counterView.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        deleteButton = findViewById(R.id.tv_delete);
        completeButton = findViewById(R.id.tv_complete);
        titleLabel = findViewById(R.id.tv_title);
        counterView = findViewById(R.id.tv_count);
        titleInput = findViewById(R.id.et_paragraph_content);
    }

    /**
     * Adds nothing to the default, so the back key closes without setting a result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_complete) {
            Intent data = new Intent();
            // Sent as typed, including leading and trailing spaces.
            data.putExtra("title", titleInput.getText().toString());
            data.putExtra("isAdd", isAdd);
            setResult(RESULT_OK, data);
            finish();
        } else if (id == R.id.tv_delete) {
            showDeleteDialog();
        }
    }

    public void showDeleteDialog() {
        AppUtil.showCustomDialog(EditParagraphTitleActivity.this, new DialogBean()
                .setContentText(getResources().getString(R.string.label_paragraph_title_tips))
                .setTitleText(getResources().getString(R.string.S0007))
                .setPositiveTextColor(getResources().getColor(R.color.red))
                .setPositiveText(getResources().getString(R.string.S0236)), new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isSuccess) {
                // Only the confirming button deletes; the result carries neither "title" nor
                // "isAdd".
                if (isSuccess) {
                    Intent data = new Intent();
                    data.putExtra("isDelete", true);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

}
