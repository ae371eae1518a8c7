/*
 * Lets the user pick one of three sex options and hands the choice back to the caller. The
 * starting value comes from the "sex" intent extra, where 1 and 2 pick the first two options and
 * anything else is treated as 3. Every tap on a row or its checkbox goes through selectSex, which
 * keeps exactly one checkbox ticked. The right title-bar button reads the ticked box back into a
 * number, returns it as the "sex" extra with RESULT_OK and closes the screen.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;

import app.titlebar.TitleBar;

public class EditSexActivity extends AppActivity implements View.OnClickListener{

    public String logTag = getClass().getSimpleName();
    public RelativeLayout rlMan, rlWomen, rlOther;
    public CheckBox cbMan, cbWomen, cbOther;
    /**
     * Sex code 1, 2 or 3. It is set from the intent at start and overwritten from the checkboxes
     * when saving.
     */
    public int sex;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_sex;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        rlMan.setOnClickListener(this);
        rlWomen.setOnClickListener(this);
        rlOther.setOnClickListener(this);
        cbMan.setOnClickListener(this);
        cbWomen.setOnClickListener(this);
        cbOther.setOnClickListener(this);
        // The views must already be bound by initViewListeners, since the listeners above are set
        // on them. A missing extra defaults to 3, so the third option is ticked.
        if (getIntent() != null) {
            sex = getIntent().getIntExtra("sex", 3);
            switch (sex) {
                case 1:
                    selectSex("1");
                    break;
                case 2:
                    selectSex("2");
                    break;
                case 3:
                default:
                    selectSex("3");
                    break;
            }
        }
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        rlMan = findViewById(R.id.rl_sex_man);
        rlWomen = findViewById(R.id.rl_sex_women);
        rlOther = findViewById(R.id.rl_sex_other);
        cbMan = findViewById(R.id.cb_sex_man);
        cbWomen = findViewById(R.id.cb_sex_women);
        cbOther = findViewById(R.id.cb_sex_other);
        setAutoRegisterNetwork(false);
    }

    /**
     * Ticks the box for the given code and clears the other two. Any string other than "1" or "2"
     * falls to the third option, so the three boxes always end with exactly one ticked.
     */
    public final void selectSex(String judgeSex) {
        switch (judgeSex ) {
            case "1":
                cbMan.setChecked(true);
                cbWomen.setChecked(false);
                cbOther.setChecked(false);
                break;
            case "2":
                cbMan.setChecked(false);
                cbWomen.setChecked(true);
                cbOther.setChecked(false);
                break;
            case "3":
            default:
                cbMan.setChecked(false);
                cbWomen.setChecked(false);
                cbOther.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sex_man:
                selectSex("1");
                break;
            case R.id.rl_sex_women:
                selectSex("2");
                break;
            case R.id.rl_sex_other:
                selectSex("3");
                break;
            // A checkbox toggles itself before this runs, and calling selectSex forces it back to
            // ticked. Tapping an already ticked box therefore cannot leave none selected.
            case R.id.cb_sex_man:
                selectSex("1");
                break;
            case R.id.cb_sex_women:
                selectSex("2");
                break;
            case R.id.cb_sex_other:
                selectSex("3");
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0018))
                .setRightText(getResources().getString(R.string.S0064))
                .setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));
        titleBar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        saveSelectedSex();
                    }
                });
    }

    /**
     * Reads the code back in box order, man first. If no box were ticked the result would be 3.
     */
    public final void saveSelectedSex() {
        // 将选中的性别返回给上一界面并关闭
        if (cbMan.isChecked()) {
            sex = 1;
        } else if (cbWomen.isChecked()) {
            sex = 2;
        } else {
            sex = 3;
        }
        setResult(RESULT_OK, new Intent().putExtra("sex", sex));
        finish();
    }

}
