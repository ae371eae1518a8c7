/*
 * Screen for adding or editing a delivery address: consignee name, phone number with a country
 * dialing code, a region chosen from a dialog, a street address and a default flag. If the
 * launching intent carries an "address" extra, its values fill the fields, and that same object is
 * updated and sent on save; otherwise a new one is built. Text changes, focus changes and region
 * picks all recompute the clear-icon visibility and re-enable save through isInputValid. A save
 * goes through addressSaver, and onProtoResponse handles the reply; on success it posts an event,
 * sets RESULT_OK and finishes.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.account.AppRequestService;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.SelectAreaDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.kyleduo.switchbutton.SwitchButton;
import org.greenrobot.eventbus.EventBus;
import app.titlebar.TitleBar;

/**
 * desc   : 添加收货地址界面
 */
public class AddAddressActivity extends AppActivity
        implements View.OnClickListener, View.OnFocusChangeListener {

    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText addressEdit;
    public ImageView clearNameView;
    public ImageView clearPhoneView;
    public ImageView clearAddressView;
    public TextView codeText;
    public TextView areaText;
    public SwitchButton defaultSwitch;
    public TextView saveText;

    /**
     * Region names and codes come from the intent's address or from the region dialog; they stay
     * null until one of these sets them.
     */
    public String province;
    public String city;
    public String area;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    /**
     * This is the phone dialing code, shown as "+86" by default; it is not the region code held in
     * areaCode.
     */
    public String mobileAreaCode = "86";

    public AppRequestService addressPresenter;
    public UserApiClient addressSaver;

    /**
     * Null when adding a new address; when editing, it holds the intent's object, which save then
     * updates.
     */
    public AddressBean addressBean;



    /**
     * One instance is attached to each of the three fields, but each recomputes all three clear
     * icons and the save button, whichever field changed.
     */
    public class AddressTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isNameVisible = nameEdit.isFocused() && nameEdit.getText().toString().length() > 0;
            clearNameView.setVisibility(isNameVisible ? View.VISIBLE : View.INVISIBLE);
            boolean isPhoneVisible = phoneEdit.isFocused() && phoneEdit.getText().toString().length() > 0;
            clearPhoneView.setVisibility(isPhoneVisible ? View.VISIBLE : View.INVISIBLE);
            boolean isAddressVisible = addressEdit.isFocused() && addressEdit.getText().toString().length() > 0;
            clearAddressView.setVisibility(isAddressVisible ? View.VISIBLE : View.INVISIBLE);
            saveText.setEnabled(isInputValid());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 是否允许保存按钮
     */
    public final boolean isInputValid() {
        // Inputs are trimmed, so whitespace-only text counts as empty; area is not checked, only
        // province and city.
        if (nameEdit.getText().toString().trim().length() == 0)
            return false;
        if (addressEdit.getText().toString().trim().length() == 0)
            return false;
        if (phoneEdit.getText().toString().trim().length() == 0)
            return false;
        if (TextUtils.isEmpty(province))
            return false;
        if (TextUtils.isEmpty(city))
            return false;

        return true;
    }

    /**
     * Strips a leading "province+city+area" or "city+area" prefix from the given address.
     */
    public final String getAddress(String userAddress) {
        // For province "P", city "C" and area "A", the input "PCA Road 1" gives " Road 1".
        String provinceCity = province + city + area;
        String cityArea = city + area;
        String result = userAddress;
        if (userAddress.startsWith(provinceCity)) {
            result = userAddress.replace(provinceCity, "");
        }
        // This tests the original input, not the result above, so when both prefixes match, this
        // result replaces the first.
        if (userAddress.startsWith(cityArea)) {
            result = userAddress.replace(cityArea, "");
        }
        return result;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_number);
        addressEdit = findViewById(R.id.et_address);
        clearNameView = findViewById(R.id.iv_clear_name);
        clearPhoneView = findViewById(R.id.iv_clear_phone);
        clearAddressView = findViewById(R.id.iv_clear_address);
        codeText = findViewById(R.id.tv_number_code);
        areaText = findViewById(R.id.tv_area);
        defaultSwitch = findViewById(R.id.sb_new_fans);
        saveText = findViewById(R.id.tv_save);

        areaText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        codeText.setOnClickListener(this);
        clearNameView.setOnClickListener(this);
        clearAddressView.setOnClickListener(this);
        clearPhoneView.setOnClickListener(this);

        nameEdit.addTextChangedListener(new AddressTextWatcher());
        phoneEdit.addTextChangedListener(new AddressTextWatcher());
        addressEdit.addTextChangedListener(new AddressTextWatcher());
        nameEdit.setOnFocusChangeListener(this);
        phoneEdit.setOnFocusChangeListener(this);
        addressEdit.setOnFocusChangeListener(this);

        // Both helpers receive this activity as a listener, which is how save replies reach
        // onProtoResponse.
        addressPresenter = new AppRequestService(this, this);
        addressSaver = new UserApiClient(this, this);
        // When editing, loadAddressFromIntent, called next, overwrites this default with the saved
        // dialing code.
        codeText.setText("+" + mobileAreaCode);
        loadAddressFromIntent();

        // This runs after loading so that prefilled values can enable save at once.
        saveText.setEnabled(isInputValid());

        boolean isChangeSkin = UserPrefs.getInstance(this).isChangeSkin();
        // The skin preference chooses between two drawable sets for the switch and the save
        // button.
        defaultSwitch.setBackColorRes(isChangeSkin ? R.drawable.switch_bg_color : R.drawable.switch_bg_color_skin);
        saveText.setBackgroundResource(isChangeSkin ? R.drawable.selector_button_bg_blue_radius_24 : R.drawable.selector_button_bg_blue_gray_radius_24);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 5 is the request code passed when the country picker is opened from
                // tv_number_code; its "areaCode" extra holds the dialing code.
                case 5:
                    mobileAreaCode = data.getStringExtra("areaCode");
                    codeText.setText("+" + mobileAreaCode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 加载选择的收货地址
     */
    public final void loadAddressFromIntent() {
        addressBean = (AddressBean) getIntent().getSerializableExtra("address");
        if (addressBean != null) {
            // This uses popup, so attachPopup must have run before this method.
            popup.setTitle(getResources().getString(R.string.label_edit_address));
            nameEdit.setText(addressBean.getConsignee());
            phoneEdit.setText(addressBean.getMobile());
            addressEdit.setText(addressBean.getAddress());
            province = addressBean.getProvinceName();
            city = addressBean.getCityName();
            area = addressBean.getAreaName();
            mobileAreaCode = addressBean.getMobileAreaCode();
            provinceCode = addressBean.getProvinceCode();
            cityCode = addressBean.getCityCode();
            areaCode = addressBean.getAreaCode();
            // The label joins the three names with single spaces, for example "P C A", and here it
            // always includes the city.
            String areaT = addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getAreaName();
            areaText.setText(areaT);
            // Setting these texts fires the text watchers, but clear icons only appear for a
            // focused field.
            defaultSwitch.setChecked(addressBean.isDefault());
            codeText.setText("+" + mobileAreaCode);
        } else {
            popup.setTitle(getResources().getString(R.string.label_add_delivery_address));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                phoneEdit.setText("");
                break;
            case R.id.iv_clear_name:
                nameEdit.setText("");
                break;
            case R.id.iv_clear_address:
                addressEdit.setText("");
                break;
            case R.id.tv_area:
                // The dialog opens with the current names and the province and city codes, so an
                // earlier choice is preselected.
                SelectAreaDialog selectAreaDialog = new SelectAreaDialog(this,
                        province, city, area, provinceCode, cityCode,
                        (province, city, area, provinceCode, cityCode, areaCode) -> {
                            String userAddress = "";

                            // The callback parameters shadow the fields, so the fields are set
                            // through AddAddressActivity.this.
                            AddAddressActivity.this.province = province;
                            AddAddressActivity.this.city = city;
                            AddAddressActivity.this.area = area;

                            AddAddressActivity.this.provinceCode = provinceCode;
                            AddAddressActivity.this.cityCode = cityCode;
                            AddAddressActivity.this.areaCode = areaCode;

                            // When the city is one of these three generic names, the label leaves
                            // it out: province "P", city "市辖区", area "A" gives "P A".
                            if (city.equals("市辖区") || city.equals("市") || city.equals("县")) {
                                userAddress = province + " " + area;
                            } else {
                                userAddress = province + " " + city + " " + area;
                            }
                            areaText.setText(userAddress);
                            // Choosing a region can be the last missing input, so save is checked
                            // again here.
                            saveText.setEnabled(isInputValid());
                        });
                selectAreaDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_save:
                // This repeats the check because the click can arrive while the button state is
                // stale.
                if (!isInputValid())
                    return;
                if (addressBean == null)
                    addressBean = new AddressBean();
                // Reusing the intent's bean keeps the fields this screen doesn't set; only region
                // codes are written, not region names.
                addressBean.setAddress(addressEdit.getText().toString());
                addressBean.setConsignee(nameEdit.getText().toString());
                addressBean.setMobile(phoneEdit.getText().toString());
                addressBean.setProvinceCode(provinceCode);
                addressBean.setCityCode(cityCode);
                addressBean.setMobileAreaCode(mobileAreaCode);
                addressBean.setAreaCode(areaCode);
                // The switch state is sent as 1 for default and 0 otherwise.
                addressBean.setDefault(defaultSwitch.isChecked() ? 1 : 0);
                // Nothing closes the screen here; it waits for the reply in onProtoResponse.
                addressSaver.saveOrUpdateAddress(addressBean);
                break;
            case R.id.tv_number_code:
                PageNavigator.openSelectCountryFilter(this, "",
                        "", "", 5);
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        switch (view.getId()) {
            case R.id.et_name:
                // Icons are shown only while their field has focus and text, and are set to GONE
                // when focus leaves; the text watcher uses INVISIBLE instead.
                if (isFocus && nameEdit.getText().toString().length() > 0)
                    clearNameView.setVisibility(View.VISIBLE);
                else
                    clearNameView.setVisibility(View.GONE);
                break;
            case R.id.et_number:
                if (isFocus && phoneEdit.getText().toString().length() > 0)
                    clearPhoneView.setVisibility(View.VISIBLE);
                else
                    clearPhoneView.setVisibility(View.GONE);
                break;
            case R.id.et_address:
                if (isFocus && addressEdit.getText().toString().length() > 0)
                    clearAddressView.setVisibility(View.VISIBLE);
                else
                    clearAddressView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar popup) {
        // This stores the title bar that loadAddressFromIntent later titles as add or edit.
        this.popup = popup;
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Replies to other requests are left to the superclass.
        if (url.equals(UrlConstants.saveOrUpdateAddressUrl)) {
            // The proto reply is turned into JSON and then parsed as NetworkResult to read its
            // success flag; on failure this method does nothing more.
            String json = JsonUtil.toJson(response);
            NetworkResult model = JsonUtil.fromJson(json, NetworkResult.class);
            if (model.isSuccess()) {
                ToastUtils2.showWarningDialog(getResources().getString(R.string.S0590));
                // Listeners that subscribe to this string can refresh their address data;
                // setResult then tells the caller that a save happened.
                EventBus.getDefault().post("mall_goods_detail_address");
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
