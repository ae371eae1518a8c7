/*
 * Shows a static freight-rule page for returned goods from its layout, with the title bar set to
 * the mall_sb_151 string.
 */
package com.privoro.seaeyes.activity;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import app.titlebar.TitleBar;

public class ReturnGoodsFreightRuleActivity extends AppActivity {
    @Override
    public Object getContentLayout() {
        return R.layout.activity_return_goods_freight_rule;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.mall_sb_151));
    }
}
