/*
 * Shows one paragraph picture with an editable caption, and either returns the caption as
 * "content" or, after a confirmed delete, returns "isDelete" true. The picture path from "picUrl"
 * is loaded as a server URL when it starts with "photo/" and as a local File otherwise. A watcher
 * keeps the "n/50" counter in step with the caption. The title bar is hidden; the close, complete
 * and delete views handle every exit.
 */
package com.privoro.seaeyes.activity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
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
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.AppUtil;

import java.io.File;

import app.titlebar.TitleBar;

public class EditParagraphPicActivity extends AppActivity implements View.OnClickListener {

    TextView deleteButton;
    TextView completeButton;
    ImageView picView;
    TextView counterView;
    EditText contentInput;
    String content;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_paragraph_pic;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // Callers must supply "picUrl"; startsWith is called on it directly.
        content = getIntent().getStringExtra("content");
        String picUrl = getIntent().getStringExtra("picUrl");
        if (picUrl.startsWith("photo/")) {
            // Paths beginning with "photo/" are expanded by AppUtil.toFullUrl; any other value is
            // treated as a local file path.
            loadPicture(AppUtil.toFullUrl(picUrl), picView);
        } else {
            loadPicture(new File(picUrl), picView);
        }

        if (!TextUtils.isEmpty(content)) {
            contentInput.setText(content);
            // Set only for a non-empty preloaded caption; otherwise the counter keeps its layout
            // text until the first edit.
            counterView.setText(content.length() + "/50");
        }

        // Together with setSingleLine(false), lets the caption wrap over several lines.
        contentInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentInput.setSingleLine(false);
        findViewById(R.id.iv_close).setOnClickListener(this);
        completeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the raw length over a fixed 50; this watcher does not cut longer text.
                counterView.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * object is either a URL String or a File. It is passed, with
     * R.drawable.loading_default_conner and the target view, to the chain from com.bumptech.glide.
     */
    private void loadPicture(Object object, ImageView iv) {
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((RequestBuilder) Glide.with(this)
                .asBitmap()
                .load(object)
                .placeholder(R.drawable.loading_default_conner))
                .into(iv);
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
        picView = findViewById(R.id.iv_paragraph);
        counterView = findViewById(R.id.tv_count);
        contentInput = findViewById(R.id.et_paragraph_content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_complete) {
            Intent data = new Intent();
            // Returned as typed, untrimmed and possibly empty, without the "isDelete" flag.
            data.putExtra("content", contentInput.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        } else if (id == R.id.tv_delete) {
            showDeleteDialog();
        }
    }

    public void showDeleteDialog() {
        AppUtil.showCustomDialog(EditParagraphPicActivity.this, new DialogBean()
                .setContentText(getResources().getString(R.string.label_photo_tips))
                .setTitleText(getResources().getString(R.string.S0007))
                .setPositiveTextColor(getResources().getColor(R.color.red))
                .setPositiveText(getResources().getString(R.string.S0236)), new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isSuccess) {
                // Only the confirming button deletes; the result carries "isDelete" and no
                // caption.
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
