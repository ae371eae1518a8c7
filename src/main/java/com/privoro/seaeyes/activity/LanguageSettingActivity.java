/*
 * Lets the user pick Chinese or English with two mutually exclusive check boxes, and applies the
 * choice only when the title bar's right button is pressed. The boxes start from
 * AppUtil.isEnglishLocale, and row taps only flip the boxes. switchLanguage then sets
 * AppConstants.languageSwitchPending, calls presenter.saveDevice and passes the chosen Locale to
 * LanguageUtils.applyLanguage.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.AppUtil;

import app.account.UserApiClient;
import app.config.AppConstants;
import app.titlebar.TitleBar;

import java.util.Locale;

public class LanguageSettingActivity extends AppActivity implements View.OnClickListener {

    public UserApiClient presenter;

    public String logTag = this.getClass().getSimpleName();

    public RelativeLayout chineseLayout;
    public RelativeLayout englishLayout;
    public CheckBox chineseCheckBox;
    public CheckBox englishCheckBox;

    public boolean isEnglish;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_language_setting;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        updateCheckState();
        chineseLayout.setOnClickListener(this);
        englishLayout.setOnClickListener(this);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        chineseLayout = (RelativeLayout) findViewById(R.id.rl_language_chinese);
        englishLayout = (RelativeLayout) findViewById(R.id.rl_language_english);
        chineseCheckBox = (CheckBox) findViewById(R.id.cb_language_chinese);
        englishCheckBox = (CheckBox) findViewById(R.id.cb_language_english);
        setAutoRegisterNetwork(false);
        // The presenter is used only by switchLanguage.
        presenter = new UserApiClient(this, this);
    }

    /**
     * Exactly one box is checked afterwards: English when the current locale is English, Chinese
     * otherwise.
     */
    public final void updateCheckState() {
        boolean isEnglish = AppUtil.isEnglishLocale();
        chineseCheckBox.setChecked(!isEnglish);
        englishCheckBox.setChecked(isEnglish);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_language_chinese:
                // Tapping the row that is already checked does nothing, so exactly one box always
                // stays checked.
                if (!chineseCheckBox.isChecked()) {
                    englishCheckBox.setChecked(false);
                    chineseCheckBox.setChecked(true);
                }
                break;
            case R.id.rl_language_english:
                if (!englishCheckBox.isChecked()) {
                    englishCheckBox.setChecked(true);
                    chineseCheckBox.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    public final void switchLanguage() {
        // Set before the device save and the locale change.
        AppConstants.languageSwitchPending = true;
        presenter.saveDevice();
        // English when the English box is checked, otherwise simplified Chinese; the second
        // argument is always true.
        LanguageUtils.applyLanguage(englishCheckBox.isChecked() ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE, true);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0174)).setRightText(getResources().getString(R.string.S0064)).setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));
        // Nothing changes until this button is pressed; leaving the screen discards the row taps.
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLanguage();
            }
        });
    }
}
