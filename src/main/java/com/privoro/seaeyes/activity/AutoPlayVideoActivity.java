/*
 * Lets the user choose a video auto-play mode from three rows, each with a checkbox. The views are
 * found in initViewListeners and wired in onInitData, which also loads the saved mode from
 * UserPrefs. onInitData therefore relies on initViewListeners having run first. Clicks change only
 * the static autoPlayMode and redraw the checkboxes; the mode is written back only when the title
 * bar's right button calls saveModeAndFinish.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.UserPrefs;

import app.titlebar.TitleBar;

/**
 * function: 视频自动播放
 */
public class AutoPlayVideoActivity extends AppActivity implements View.OnClickListener {
    /**
     * Static, so its value is shared by every instance. Until it is saved, it holds the choice
     * made on screen.
     */
    public static int autoPlayMode; //视频自动播放 0：不自动播放 1：WIFI下自动播放 2：无论是否是wifi都自动播放
    public CheckBox cbNonAutoPlay;
    public CheckBox cbWifiOnly;
    public CheckBox cbWifiAndCellular;
    public RelativeLayout rlNonAutoPlay;
    public RelativeLayout rlWifiOnly;
    public RelativeLayout rlWifiAndCellular;
    public String simpleName = getClass().getSimpleName();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_auto_play_video;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        rlNonAutoPlay.setOnClickListener(this);
        rlWifiOnly.setOnClickListener(this);
        rlWifiAndCellular.setOnClickListener(this);
        cbNonAutoPlay.setOnClickListener(this);
        cbWifiOnly.setOnClickListener(this);
        cbWifiAndCellular.setOnClickListener(this);

        //回显数据
        autoPlayMode = UserPrefs.getInstance(this).getAutoPlayVideoFlag();
        // Makes the checkboxes match the mode just loaded from preferences.
        refreshCheckBoxes();
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        rlNonAutoPlay = (RelativeLayout) findViewById(R.id.rl_non_auto_play);
        rlWifiOnly = (RelativeLayout) findViewById(R.id.rl_wifi_only);
        rlWifiAndCellular = (RelativeLayout) findViewById(R.id.rl_wifi_and_cellular_data);

        cbNonAutoPlay = (CheckBox) findViewById(R.id.cb_non_auto_play);
        cbWifiOnly = (CheckBox) findViewById(R.id.cb_wifi_only);
        cbWifiAndCellular = (CheckBox) findViewById(R.id.cb_wifi_and_cellular_data);

        // Turns off the base class's automatic network registration for this screen.
        setAutoRegisterNetwork(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_non_auto_play:
            case R.id.cb_non_auto_play:
                autoPlayMode = 0;
                break;
            case R.id.rl_wifi_only:
            case R.id.cb_wifi_only:
                autoPlayMode = 1;
                break;
            case R.id.rl_wifi_and_cellular_data:
            case R.id.cb_wifi_and_cellular_data:
                autoPlayMode = 2;
                break;
        }
        refreshCheckBoxes();
    }

    /**
     * Keeps exactly one checkbox checked to match autoPlayMode. Any value outside 0 to 2 checks
     * the "no auto-play" box but leaves autoPlayMode unchanged.
     */
    public final void refreshCheckBoxes() {
        switch (autoPlayMode) {
            case 0:
                cbNonAutoPlay.setChecked(true);
                cbWifiOnly.setChecked(false);
                cbWifiAndCellular.setChecked(false);
                break;
            case 1:
                cbNonAutoPlay.setChecked(false);
                cbWifiOnly.setChecked(true);
                cbWifiAndCellular.setChecked(false);
                break;
            case 2:
                cbNonAutoPlay.setChecked(false);
                cbWifiOnly.setChecked(false);
                cbWifiAndCellular.setChecked(true);
                autoPlayMode = 2;
                break;
            default:
                cbNonAutoPlay.setChecked(true);
                cbWifiOnly.setChecked(false);
                cbWifiAndCellular.setChecked(false);
        }
    }

    /**
     * The only place the chosen mode is saved to UserPrefs; after saving, the screen closes.
     */
    public final void saveModeAndFinish() {
        UserPrefs.getInstance(this).setAutoPlayVideoFlag(autoPlayMode);
        finish();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0188)).setRightText(getResources().getString(R.string.S0064)).setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveModeAndFinish();

            }
        });
    }
}
