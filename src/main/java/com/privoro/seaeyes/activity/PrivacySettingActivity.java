/*
 * Privacy settings screen with two rows, one for the blacklist and one for shielded users. Rows
 * are found in initViewListeners and get their click listeners in onInitData. A tap opens the
 * matching list screen when the user is logged in, and otherwise starts login for a result.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

import app.titlebar.TitleBar;

public class PrivacySettingActivity extends AppActivity implements View.OnClickListener{

    public RelativeLayout blacklistLayout,shieldLayout;
    public String className2=getClass().getSimpleName();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0569));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        blacklistLayout.setOnClickListener(this);
        shieldLayout.setOnClickListener(this);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        blacklistLayout=findViewById(R.id.rl_blacklist);
        shieldLayout=findViewById(R.id.rl_shield);
    }

    @Override
    public void onClick(View view) {
        // Login state is read on every tap, so after logging in a second tap goes through without
        // reopening the screen.
        boolean isLogin= UserPrefs.getInstance(this).isLogin();
        int id=view.getId();
        if(id==R.id.rl_blacklist){
            if(!isLogin){
                // Logged-out users get the login screen instead of the list.
                PageNavigator.openLoginForResult(this);
            }else{
                openActivity(BlacklistActivity.class);
            }

        }else if(id==R.id.rl_shield){
            if(!isLogin){
                PageNavigator.openLoginForResult(this);
            }else{
                openActivity(ShieldListActivity.class);
            }
        }
    }
}
