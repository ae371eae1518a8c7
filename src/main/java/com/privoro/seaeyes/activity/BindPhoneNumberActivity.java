/*
 * Lets the user bind or change the account's phone number. The screen shows either the currently
 * stored number (bindLayout) or an entry form (unbindLayout), chosen from UserPrefs and the
 * optional "phone" intent extra. In the form, "get code" first sends a check request. When the
 * check succeeds, an SMS is sent, and a successful SMS reply opens InputCodeActivity with a
 * MobileModel. The "change" button sends the SMS directly. countryCode and areaCode start from
 * UserPrefs, with "CN" and "86" as defaults, are replaced by the country picker (request code 5),
 * and go with every SMS request.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MobileModel;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public class BindPhoneNumberActivity extends AppActivity implements View.OnClickListener {
    /**
     * areaCode holds digits without the plus sign, such as "86"; the plus is added only when text
     * is displayed.
     */
    public String areaCode, countryCode, countryName, countryEnglishName;
    public EditText phoneEditText;
    public Button getCodeButton, changeButton;
    public TextView phoneText, countryCodeText;
    public ImageView clearInputIcon;
    public String tag = this.getClass().getSimpleName();
    public LinearLayout unbindLayout;
    public RelativeLayout bindLayout;
    public TitleBar titleBar;
    /**
     * The "phone" intent extra, read in initViewListeners. When it is present, the entry form is
     * shown even if a number is stored, and getPhoneNumber falls back to it.
     */
    public String existingPhone;
    public UserApiClient presenter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        getCodeButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);
        clearInputIcon.setOnClickListener(this);
        PhoneWatcher watcher = new PhoneWatcher();
        phoneEditText.addTextChangedListener(watcher);

        presenter = new UserApiClient(this, this);

        String phone = UserPrefs.getInstance(this).getPhone();
        // The stored-number view is chosen only when UserPrefs has a phone and no "phone" extra
        // was passed; every other case shows the form.
        if (!TextUtils.isEmpty(phone) && existingPhone == null) {
            bindLayout.setVisibility(View.VISIBLE);
            unbindLayout.setVisibility(View.GONE);
            phoneText.setText(formatPhoneDisplay(phone));
        } else {
            unbindLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.GONE);
            if (existingPhone != null) {
                titleBar.setTitle(getString(R.string.S0408));
            }
        }

    }

    /**
     * With areaCode "86" and input "13800000000", this yields "+86 13800000000" in bold, with 16
     * dp converted to pixels for the font size.
     */
    public final CharSequence formatPhoneDisplay(String input) {
        int textSize = DensityUtil.dp2px(this, 16.0F);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("+" + areaCode + " " + input).setFontSize(textSize)
                .setBold();
        return spanUtils.create();
    }

    /**
     * Priority: typed text, then the "phone" extra, then the stored phone. With an empty field and
     * no extra, it returns the UserPrefs phone, which may itself be empty.
     */
    public final String getPhoneNumber() {
        String phone;
        String inputPhone = phoneEditText.getText().toString();
        String databasePhone = UserPrefs.getInstance(this).getPhone();
        if (!TextUtils.isEmpty(inputPhone)) {
            phone = inputPhone;
        } else if (!TextUtils.isEmpty(existingPhone)) {
            phone = this.existingPhone;
        } else {
            phone = databasePhone;
        }
        return phone;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // Read before the views are bound so the label set at the end of this method shows them;
        // empty values fall back to "CN" and "86".
        countryCode = UserPrefs.getInstance(this).getPhoneBelongCountryCode();
        areaCode = UserPrefs.getInstance(this).getAreaCode();
        if (StringUtils2.isEmpty(countryCode)) {
            countryCode = "CN";
        }
        if (StringUtils2.isEmpty(areaCode)) {
            areaCode = "86";
        }
        phoneEditText = findViewById(R.id.et_phone_number);
        getCodeButton = findViewById(R.id.btn_get);
        changeButton = findViewById(R.id.btn_change);
        clearInputIcon = findViewById(R.id.iv_clear_input);
        countryCodeText = findViewById(R.id.tv_number_code);
        unbindLayout = findViewById(R.id.ll_un_bind);
        bindLayout = findViewById(R.id.rl_bind);
        phoneText = findViewById(R.id.tv_phone);
        Intent intent = getIntent();
        existingPhone = intent.getStringExtra("phone");
        // The label format is the country code, then the area code, such as "CN +86";
        // onActivityResult rebuilds it the same way.
        countryCodeText.setText(countryCode + " +" + areaCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, returns before the request
        // code or data is examined.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode) {
            // result of the country picker
            case 5:
                // The picker's extras replace both codes, and the current input is re-checked so
                // the button and clear icon reflect the field.
                countryCode = data.getStringExtra("countryCode");
                areaCode = data.getStringExtra("areaCode");
                countryEnglishName = data.getStringExtra("countryEnglish");
                countryName = data.getStringExtra("countryName");
                countryCodeText.setText(countryCode + " +" + areaCode);
                String phoneNumber = phoneEditText.getText().toString().trim();
                // %S prints each argument in upper case.
                Log.i(tag, String.format("test0415---onActivityResult() countryCode=%S countryName=%S countryEnglish=%S phone=%S", countryCode, countryName, countryEnglishName, phoneNumber));
                updateButtonState(phoneNumber);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get:
                requestVerifyCode();
                break;
            case R.id.btn_change:
                // getPhoneNumber runs before the fall-through clears the field, so the typed
                // number is still used for this request.
                if (presenter != null)
                    presenter.sendSms(getPhoneNumber(), areaCode, countryCode);
                // no break: the input is cleared as well
            case R.id.iv_clear_input:
                phoneEditText.setText("");
                break;
            case R.id.tv_number_code:
                Log.i(tag, String.format("test0415---onClick(View v) case R.id.tv_number_code: countryCode=%S countryName=%S countryEnglish=%S", countryCode, countryName, countryEnglishName));
                // Request code 5 is the one matched in onActivityResult.
                PageNavigator.openSelectCountryFilter(this, countryCode, countryName, countryEnglishName, 5);
                break;
        }
    }

    public final void requestVerifyCode() {
        String phoneNumber = phoneEditText.getText().toString();
        if (presenter == null) {
            return;
        }

        // The tap is dropped when AppUtil.shouldAcceptClick600 returns false, so no check request
        // is sent.
        if (!AppUtil.shouldAcceptClick600()) {
            return;
        }

        // The reply arrives under checkUrl, where a success triggers sendSms with the same raw
        // field text.
        presenter.check(phoneNumber, 3);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        String message = JsonUtil.toJson(responseMessage);
        NetworkResult result = JsonUtil.fromJson(message, NetworkResult.class);
        if (url.equals(UrlConstants.sendSmsUrl)) {
            if (result.isSuccess()) {
                // After the change button has cleared the field, this resolves to the "phone"
                // extra or the stored phone rather than the typed input.
                String phoneNumber = getPhoneNumber();
                Log.i(tag, "test0415---showResultView() URL_SEND_SMS---countryCode=" + countryCode + " areaCode="
                        + areaCode + " phone=" + phoneNumber);
                // The MobileModel carries the number, area code and country code to
                // InputCodeActivity under the "item" key; the fourth argument is an empty string.
                MobileModel mobileModel = new MobileModel(phoneNumber, areaCode, countryCode, "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", mobileModel);
                openActivityWithBundle(InputCodeActivity.class, bundle);
            }
        } else if (url.equals(UrlConstants.checkUrl)) {
            if (result.isSuccess()) {
                // Unlike the country picker path, this text is not trimmed.
                String phone = phoneEditText.getText().toString();
                Log.i(tag, "test0415---showResultView() URL_CHECK---countryCode=" + countryCode + " areaCode="
                        + areaCode + " phone=" + phone);
                presenter.sendSms(phone, areaCode, countryCode);
            }
        }
    }

    public class PhoneWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public final void updateButtonState(String phone) {
        // Any non-empty input enables the button. INVISIBLE keeps the clear icon's space in the
        // layout when it is hidden.
        getCodeButton.setEnabled(phone.length() > 0 ? true : false);
        clearInputIcon.setVisibility(phone.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Joins areaCode and phone into one string, for example "86" and "13800000000" become
     * "8613800000000", and passes it with countryCode through PhoneNumberUtil. It returns false if
     * a NumberParseException is thrown.
     */
    public final boolean isValidPhoneNumber(String areaCode, String phone, String countryCode) {
        boolean valid = false;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(getApplicationContext());
        try {
            valid = phoneNumberUtil.isValidNumber(phoneNumberUtil.parse((areaCode + phone), countryCode));
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return valid;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Kept so that onInitData can replace the title when a "phone" extra is present.
        this.titleBar = titleBar;
        titleBar.setTitle(getResources().getString(R.string.S0052));
    }
}
