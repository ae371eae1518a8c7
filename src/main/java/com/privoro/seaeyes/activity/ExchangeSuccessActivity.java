/*
 * Confirms a completed exchange and links to its details. Tapping the order text closes this
 * screen and opens the detail page for the "orderId" passed in the launching intent.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import app.titlebar.TitleBar;

public class ExchangeSuccessActivity extends AppActivity implements View.OnClickListener{

    public TextView tvSelectOrder;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_exchange_success;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        tvSelectOrder = view.findViewById(R.id.tv_select_order);
        tvSelectOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String orderId = getIntent().getStringExtra("orderId");
        // finish() only schedules the close, so the activity is still usable as the context for
        // the navigation call below.
        this.finish();
        PageNavigator.openPointsProductExchangeDetails(this, orderId);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_exchange_success));
    }
}
