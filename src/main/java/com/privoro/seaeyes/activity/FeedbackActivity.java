/*
 * Collects a feedback text and a contact value, lets the user pick a contact method from a bottom
 * wheel popup, and sends them through UserApiClient. One shared TextWatcher on both input fields
 * keeps the submit button enabled only while both are non-empty. The same watcher cuts any text
 * longer than maxLength back at the cursor. The send result comes back through onProtoResponse,
 * which closes the screen on success.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.dialog.LinkageWheelPopup;
import provider.LevelDataSource;
import app.util.KeyboardUtils;
import app.util.LogUtil;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.titlebar.TitleBar;

public class FeedbackActivity extends AppActivity implements View.OnClickListener {

    public TextView tvConnectWay, tvCommit;
    public LinearLayout llParent;
    public EditText etFeedback, etConnectWay;
    public String content, contact;
    /**
     * Upper character count that the text watcher enforces on the edited text.
     */
    public int maxLength = 500;
    public LinkageWheelPopup connectWayPicker;
    /**
     * Picker items. They are built in initViewListeners, before the picker that reads them can be
     * created.
     */
    public LevelDataSource connectWayList;
    /**
     * Sent as the contact type with every submission.
     */
    public String contactType = "手机号";

    /**
     * Static accessors that return this instance's fields or its countChars result. The text
     * watcher calls them.
     */
    public static int getMaxLength$SeaEyes_debug(FeedbackActivity $this) {
        return $this.maxLength;
    }

    public static EditText getContactInput$SeaEyes_debug(FeedbackActivity $this) {
        return $this.etConnectWay;
    }

    public static EditText getContentInput$SeaEyes_debug(FeedbackActivity $this) {
        return $this.etFeedback;
    }

    public static TextWatcher getTextWatcher$SeaEyes_debug(FeedbackActivity $this) {
        return $this.textWatcher;
    }

    public static TextView getSubmitButton$SeaEyes_debug(FeedbackActivity $this) {
        return $this.tvCommit;
    }

    public static int countChars$SeaEyes_debug(FeedbackActivity $this, CharSequence s) {
        return $this.countChars(s);
    }

    public final List<String> buildConnectWayOptions() {
        List<String> list = new ArrayList<>();
        list.add(this.getResources().getString(R.string.S0051));
        list.add(this.getResources().getString(R.string.S0050));
        list.add(this.getResources().getString(R.string.S0130));
        list.add("QQ");
        list.add("Facebook");
        list.add("WhatsApp");
        list.add("Line");
        return list;
    }

    private final void setConnectWay(String text) {
        this.tvConnectWay.setText(text);
        this.contactType = text;
    }

    /**
     * Adds one per char in s, so the result equals s.length(); a surrogate pair counts as two.
     */
    public final int countChars(CharSequence s) {
        int count = 0;

        for (int i = 0; i < s.length(); ++i) {
            ++count;
        }

        return count;
    }

    /**
     * The popup is created once on first use and then reused. Each selection writes the chosen
     * label into tvConnectWay.
     */
    public final void showConnectWayPicker() {
        if (this.connectWayPicker == null) {
            this.connectWayPicker = new LinkageWheelPopup(this, this.connectWayList);
            this.connectWayPicker.setOnSelectListener(it -> setConnectWay(it));
        }

        this.connectWayPicker.showAtBottom();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        public int selectionEnd;
        public int selectionStart;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            FeedbackActivity activity = FeedbackActivity.this;
            // Uses the untrimmed text, so a field holding only spaces still counts as filled. For
            // example, feedback "a" with an empty contact leaves submit disabled.
            boolean enabled = activity.etFeedback.getText().toString().length() > 0 && activity.etConnectWay.getText().toString().length() > 0;
            activity.tvCommit.setEnabled(enabled);
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText target = s == FeedbackActivity.this.etConnectWay.getText() ? FeedbackActivity.this.etConnectWay : FeedbackActivity.this.etFeedback;
            this.selectionStart = target.getSelectionStart();
            this.selectionEnd = target.getSelectionEnd();
            // The watcher is detached from both fields while it deletes, so the edits below do not
            // call back into it.
            FeedbackActivity.this.etFeedback.removeTextChangedListener(FeedbackActivity.this.textWatcher);
            FeedbackActivity.this.etConnectWay.removeTextChangedListener(FeedbackActivity.this.textWatcher);

            // Each pass deletes one char before the cursor and shows a notice, until the text is
            // within the limit. For example, pasting up to 503 chars with the cursor at 503 runs
            // three passes, leaving 500 chars and the cursor at 500.
            while (FeedbackActivity.countChars$SeaEyes_debug(FeedbackActivity.this, s.toString()) > FeedbackActivity.getMaxLength$SeaEyes_debug(FeedbackActivity.this)) {
                s.delete(this.selectionStart - 1, this.selectionEnd);
                --this.selectionStart;
                --this.selectionEnd;
                ToastUtils2.showInfoDialog(FeedbackActivity.this.getResources().getString(R.string.S0205));
            }

            // Restores the cursor to where the deletions stopped, then reattaches the watcher to
            // both fields.
            target.setSelection(this.selectionStart);
            FeedbackActivity.this.etFeedback.addTextChangedListener(FeedbackActivity.this.textWatcher);
            FeedbackActivity.this.etConnectWay.addTextChangedListener(FeedbackActivity.this.textWatcher);
        }
    };

    @Override
    public Object getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Both fields share one watcher, so an edit in either field rechecks whether submit can be
        // enabled.
        etFeedback.addTextChangedListener(textWatcher);
        etConnectWay.addTextChangedListener(textWatcher);
        tvConnectWay.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        llParent = findViewById(R.id.ll_parent);
        etFeedback = findViewById(R.id.et_feedback);
        etConnectWay = findViewById(R.id.et_connect_way);
        tvConnectWay = findViewById(R.id.tv_connect_way);
        tvCommit = findViewById(R.id.tv_commit);
        setAutoRegisterNetwork(false);
        connectWayList = new LevelDataSource();
        // The order of the options here is the order shown in the picker.
        connectWayList.setItems(buildConnectWayOptions());
    }

    @Override
    public void onBackPressed() {
        // Captures the trimmed text before closing. Nothing is sent on back.
        content = etFeedback.getText().toString().trim();
        contact = etConnectWay.getText().toString().trim();
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                content = etFeedback.getText().toString().trim();
                contact = etConnectWay.getText().toString().trim();
                // 防止快速点击
                if (!AppUtil.shouldAcceptClick600()) return;
                UserApiClient userApiClient = new UserApiClient(this, this);
                userApiClient.sendFeedback(content, contactType, contact);
                break;
            case R.id.tv_connect_way:
                // Closes the keyboard first so it is not left open over the bottom popup.
                KeyboardUtils.hideKeyboard(this);
                this.showConnectWayPicker();
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        // Only a FEEDBACK_URL response with code "0" counts as success. Other responses get only
        // the base class handling.
        if (url.equals(UrlConstants.feedbackUrl) && message.getCode().equals("0")) {
            LogUtil.log(this, "showResultView() 反馈意见 成功！");
            ToastUtils2.showWarningDialog(this.getResources().getString(R.string.S0124));
            finish();
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0114));
    }

}
