/*
 * Shows one message passed in the intent as a serializable item: its title in the title bar, its
 * content, and its creation time as a relative date. Opening the message reports it as read
 * through MessageApi, and a launch from a push notification also marks it read in local
 * preferences. onInitData depends on initViewListeners having created presenter and on attachPopup
 * having stored titleBar.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.util.DateHelper;

import app.account.MessageApi;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.model.MessageListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import app.titlebar.TitleBar;

public class MessageDetailsActivity extends AppActivity {
    private TextView contentView;
    private TextView timeView;
    private TitleBar titleBar;
    private MessageApi presenter;


    @Override
    public Object getContentLayout() {
        return R.layout.activity_message_details;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        MessageListModel.DataBean.MsgListBean msgBean = (MessageListModel.DataBean.MsgListBean) getIntent().getSerializableExtra("item");
        // Without the item extra the screen stays blank and no read report is sent.
        if (msgBean == null) return;
        presenter.readMsg(false,msgBean.getId(),3);


        titleBar.setTitle(msgBean.getTitle());
        contentView.setText(msgBean.getContent());
        timeView.setText(AppUtil.formatRelativeDate(DateHelper.parse(msgBean.getCreatedTime()).getTime()));

        if (getIntent().getBooleanExtra("isFromPush", false)) {
            // Launches without the push flag skip this local read mark.
            UserPrefs.getInstance(this).markMsgRead(msgBean.getId());
        }

    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        contentView = (TextView) findViewById(R.id.tv_content);
        timeView = (TextView) findViewById(R.id.tv_time);
        presenter = new MessageApi(this,this);
    }

    @Override
    public void onBackPressed() {
        // 处理 系统返回键 事件（按系统的返回键会触发此方法）
        super.onBackPressed();
    }



    @Override
    public void attachPopup(TitleBar titleBar) {
        // Stored for onInitData, which sets the message title on it.
        this.titleBar = titleBar;
    }
}
