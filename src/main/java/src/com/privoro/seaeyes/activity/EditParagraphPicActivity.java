/*
 * Shows one paragraph picture with an editable caption and reports the user's choice back to the
 * caller. initData2 reads the "content" and "picUrl" extras, loads the picture, fills in the
 * caption and wires onClick to the close, complete and delete views. Complete returns the caption
 * in "content", and delete returns "isDelete" = true after a confirmation dialog. Close finishes
 * with no result.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.io.File;

import app.titlebar.TitleBar;

import app.ui.dialog2.DoubleButtonDialog;

/**
 * 编辑海贝图片段
 */

public class EditParagraphPicActivity extends AppActivity implements View.OnClickListener {

    private EditText contentEdit;
    /**
     * Caption passed in by the caller; used only to fill in the field and the counter.
     */
    private String originalContent;
    private TextView deleteButton, completeButton;
    private TextView countView;
    private ImageView picView;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_paragraph_pic;
    }

    @Override
    public void onContentReady(View rootView) {
        super.onContentReady(rootView);
        deleteButton = (TextView) findViewById(R.id.tv_delete);
        completeButton = (TextView) findViewById(R.id.tv_complete);
        picView = (ImageView) findViewById(R.id.iv_paragraph);
        countView = (TextView) findViewById(R.id.tv_count);
        contentEdit = (EditText) findViewById(R.id.et_paragraph_content);
    }

    @Override
    public void setToolbar(final TitleBar toolbar2) {
        toolbar2.setTitleVisible(false);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        originalContent = getIntent().getStringExtra("content");
        String picUrl = getIntent().getStringExtra("picUrl");

        // picUrl must be present, because startsWith is called on it directly. A value starting
        // with "photo/" is turned into a URL by AppUtil.getPhotoUrl; any other value is treated as
        // a local file path.
        if (picUrl.startsWith("photo/")) {
            loadPicture(AppUtil.getPhotoUrl(picUrl), picView);
        } else {
            loadPicture(new File(picUrl), picView);
        }

        if (!TextUtils.isEmpty(originalContent)) {
            contentEdit.setText(originalContent);
            // Counter such as "12/50"; with an empty caption the counter is not set here.
            countView.setText(originalContent.length() + "/50");
        }
        // The multi-line text class together with setSingleLine(false) lets the caption wrap and
        // accept newlines.
        contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdit.setSingleLine(false);
        findViewById(R.id.iv_close).setOnClickListener(this);
        completeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, so spaces and newlines count toward the 50.
                String text = s.length() + "/50";
                countView.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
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
                // The caption is sent as typed: not trimmed and possibly empty.
                intent.putExtra("content", contentEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The red positive button confirms deletion and returns only the isDelete flag; any other
     * click leaves the activity open with no result.
     */
    public void getBackgroundColor2() {
        AppUtil.showDoubleButtonDialog(this,
                new DialogBean()
                        .setContentText(getResources().getString(R.string.label_photo_tips))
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

    private void loadPicture(Object obj, ImageView targetView) {
        // FIT_CENTER scales the whole picture to fit inside the view.
        targetView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // obj is either the String from AppUtil.getPhotoUrl or a File, as chosen in initData2.
        m.g.a.b.a(this).a().a(obj).e(R.drawable.loading_default_conner).a(targetView);
    }
}
