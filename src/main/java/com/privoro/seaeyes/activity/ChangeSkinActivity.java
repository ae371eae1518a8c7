/*
 * Lets the user choose a follow-system, light or deep skin and saves that choice to UserPrefs.
 * onInitData reads two stored flags to tick one checkbox. Row taps only change skinMode and the
 * checkboxes, without saving anything. The title bar's right text commits the choice through
 * applySkin, which stores the flags, sets RESULT_OK and finishes. It then posts
 * "label_change_skin" on AppEventBus.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import app.titlebar.TitleBar;

public class ChangeSkinActivity extends AppActivity implements View.OnClickListener {
    private RelativeLayout followSystemLayout;
    private RelativeLayout lightLayout;
    private RelativeLayout deepLayout;
    private CheckBox followSystemCheckBox;
    private CheckBox lightCheckBox;
    private CheckBox deepCheckBox;
    /**
     * 0 follows the system, 1 is light, 2 is deep. onInitData sets it from the stored choice, and
     * row taps change it.
     */
    private int skinMode = 1;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_change_skin;
    }

    @Override
    public void onInitData(Bundle saveInstanceState) {
        super.onInitData(saveInstanceState);
        // True maps to the light checkbox and false to deep, matching what applySkin stores.
        boolean changeSkinValue = UserPrefs.getInstance(this).isChangeSkin();
        skinMode = changeSkinValue ? 1 : 2;
        // Below API 28 the follow-system row is hidden, so only light or deep can be chosen.
        if (Build.VERSION.SDK_INT < 28) {
            followSystemLayout.setVisibility(View.GONE);
            if (changeSkinValue) {
                lightCheckBox.setChecked(true);
                deepCheckBox.setChecked(false);
            } else {
                lightCheckBox.setChecked(false);
                deepCheckBox.setChecked(true);
            }
        } else {
            // The follow-system flag takes precedence over the stored light or deep value.
            if (UserPrefs.getInstance(this).isSystemSkinMode()) {
                skinMode = 0;
                followSystemCheckBox.setChecked(true);
                lightCheckBox.setChecked(false);
                deepCheckBox.setChecked(false);
            } else {
                if (changeSkinValue) {
                    followSystemCheckBox.setChecked(false);
                    lightCheckBox.setChecked(true);
                    deepCheckBox.setChecked(false);
                } else {
                    followSystemCheckBox.setChecked(false);
                    lightCheckBox.setChecked(false);
                    deepCheckBox.setChecked(true);
                }
            }
        }

    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        followSystemLayout = (RelativeLayout) findViewById(R.id.rl_follow_system);
        lightLayout = (RelativeLayout) findViewById(R.id.rl_light);
        deepLayout = (RelativeLayout) findViewById(R.id.rl_deep);
        followSystemCheckBox = (CheckBox) findViewById(R.id.cb_follow_system);
        lightCheckBox = (CheckBox) findViewById(R.id.cb_light);
        deepCheckBox = (CheckBox) findViewById(R.id.cb_deep);
        lightLayout.setOnClickListener(this);
        deepLayout.setOnClickListener(this);
        followSystemLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch ticks exactly one box, keeping the three choices mutually exclusive.
        if (id == R.id.rl_light) {
            skinMode = 1;
            followSystemCheckBox.setChecked(false);
            lightCheckBox.setChecked(true);
            deepCheckBox.setChecked(false);
        } else if (id == R.id.rl_deep) {
            skinMode = 2;
            followSystemCheckBox.setChecked(false);
            lightCheckBox.setChecked(false);
            deepCheckBox.setChecked(true);
        } else if (id == R.id.rl_follow_system) {
            skinMode = 0;
            followSystemCheckBox.setChecked(true);
            lightCheckBox.setChecked(false);
            deepCheckBox.setChecked(false);
        }
    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_change_skin))
                .setRightText(getResources().getString(R.string.S0064))
                .setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted after applySkin has called finish. The listener still runs
                // to the end, because finish does not stop the current method.
                applySkin();
                EventBus.getDefault().post("label_change_skin");
            }
        });
    }

    private void applySkin() {
        // Follow-system also records the current effective skin in the change-skin flag, so
        // readers of isChangeSkin see light or deep.
        if (skinMode == 0) {

            //跟随系统
            UserPrefs.getInstance(this).setSystemSkinMode(true);

            // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
            if (getApplicationContext().getResources().getConfiguration().uiMode == 33) {
                // The uiMode value must equal 33 exactly; any other value, for example 17, stores
                // light.
                Log.i("mSkinMode:", "深色模式");
                UserPrefs.getInstance(this).setChangeSkin(false);
            } else {
                Log.i("mSkinMode:", "浅色模式");
                UserPrefs.getInstance(this).setChangeSkin(true);
            }
        } else if (skinMode == 1) {
            UserPrefs.getInstance(this).setSystemSkinMode(false);
            //浅色模式
            UserPrefs.getInstance(this).setChangeSkin(skinMode == 1);
        } else {
            //深色模式
            UserPrefs.getInstance(this).setSystemSkinMode(false);
            // skinMode is 2 here, so the comparison is false and deep is stored.
            UserPrefs.getInstance(this).setChangeSkin(skinMode == 1);
        }

        // Sets RESULT_OK for the calling screen, then closes this one.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
