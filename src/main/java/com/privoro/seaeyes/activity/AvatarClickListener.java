/*
 * Handles a tap on a row's avatar. It logs the message kind and the other user's id, then opens
 * that user's personal page, except for system messages (msgType 3), where it does nothing more.
 * MessageListAdapter creates one for each bound row.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.model.MessageListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.tencent.mm.opensdk.utils.Log;

public class AvatarClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListModel.DataBean.MsgListBean item;

    public AvatarClickListener(MessageListAdapter adapter, MessageListModel.DataBean.MsgListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Log.i("setOnClickListener", "点击头像");
        Log.i("setOnClickListener", "msgType=" + MessageListActivity.getMsgType(adapter.activity));
        Log.i("setOnClickListener", "OtherUserId=" + item.getOtherUserId());

        if (MessageListActivity.getMsgType(adapter.activity) != 3) {
            PageNavigator.openPersonalHome(adapter.activity, item.getOtherUserId());
        }
    }
}
