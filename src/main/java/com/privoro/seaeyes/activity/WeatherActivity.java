/*
 * An empty screen that sets the layout and the title "Weather"; initViewListeners only calls the
 * base class.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;

import app.titlebar.TitleBar;

public class WeatherActivity extends AppActivity {

    @Override
    public Object getContentLayout() {
        return R.layout.activity_weather;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle("Weather");
    }


    @Override
    public void initViewListeners(View v) {
        super.initViewListeners(v);

    }
}
