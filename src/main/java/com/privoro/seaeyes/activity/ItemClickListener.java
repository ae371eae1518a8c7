/*
 * Handles a tap on a whole message row. It first records the row's position on the screen. A
 * system message is marked read locally and opens MessageDetailsActivity. Any other message asks
 * the server to mark it read and opens the topic or article it points to. A row with an empty id
 * is ignored once its position is stored.
 * A tap on a search result row (the second constructor) opens the followed user's personal home
 * page, using the adapter's context and the row's follow user id.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.view.View;

import com.privoro.seaeyes.model.MessageListModel;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import com.tencent.mm.opensdk.utils.Log;

import app.util.StringUtils2;

public class ItemClickListener implements View.OnClickListener {

    public final MessageListAdapter adapter;
    public final int position;
    public final MessageListModel.DataBean.MsgListBean item;

    public ItemClickListener(MessageListAdapter adapter, int position, MessageListModel.DataBean.MsgListBean item) {
        this.adapter =adapter;
        this.position = position;
        this.item = item;
        this.searchAdapter = null;
        this.bean = null;
    }

    /*
      搜索结果条目的点击监听
     */
    private final SearchResultAdapter searchAdapter;
    private final MyFollowListModel.DataBean.ResultListBean bean;//数据bean

    public ItemClickListener(SearchResultAdapter adapter, MyFollowListModel.DataBean.ResultListBean bean) {
        this.adapter = null;
        this.position = 0;
        this.item = null;
        this.searchAdapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (searchAdapter != null) {
            //用户点每条记录，显示用户详细信息
            // Rows whose follow user id is empty do nothing when tapped.
            if (!StringUtils2.isEmpty(bean.getFollowUserId())) {
                PageNavigator.openPersonalHome(SearchResultAdapter.getContext(searchAdapter), bean.getFollowUserId());
            }
            return;
        }
        Log.i("setOnClickListener", "点击item");

        // Stored before the id check, so the readMsgUrl reply in MessageListActivity can flip this
        // row's read flag.
        MessageListActivity.setClickedPosition(adapter.activity,position);

        if(StringUtils2.isEmpty(item.getId())){
            return;
        }

        //系统消息：在本地标记为已读并打开详情
        if(MessageListActivity.getMsgType(adapter.activity)==3){

            UserPrefs.getInstance(MessageListAdapter.getContext(adapter)).markMsgRead(item.getId());

            // Looks the row up through clickedPosition, which was just set to position, and
            // redraws the list so that the unread dot goes away at once.
            MessageListActivity.getMessageList(adapter.activity).get(MessageListActivity.getClickedPosition(adapter.activity)).setIsReady(1);
            MessageListActivity.getAdapter(adapter.activity).notifyDataSetChanged();

            Intent intent = new Intent();
            intent.setClass(adapter.activity, MessageDetailsActivity.class);
            intent.putExtra("item", item);
            adapter.activity.startActivity(intent);
        }else{
            //设置已读
            MessageListActivity.getPresenter(adapter.activity).readMsg(false,item.getId(),MessageListActivity.getMsgType(adapter.activity));

            Intent intent = new Intent();
            intent.putExtra("msgType",MessageListActivity.getMsgType(adapter.activity));
            intent.putExtra("msgId",item.getId());
            // Bean type 1 opens TopicDetailActivity, with type 12 for comment messages and 11
            // otherwise. Other bean types open ArticleDetailActivity and pass the topic id as
            // "id".
            if(MessageListActivity.getMessageList(adapter.activity).get(MessageListActivity.getClickedPosition(adapter.activity)).getType()==1) {
                intent.putExtra("topicId", item.getTopicId());

                if(MessageListActivity.getMsgType(adapter.activity)==1){
                    intent.putExtra("type", 12);
                }else{
                    intent.putExtra("type", 11);
                }
                intent.putExtra("userTopicId",item.getUserId());
                intent.setClass(adapter.activity, TopicDetailActivity.class);
            }else {
                intent.putExtra("id", item.getTopicId());
                intent.setClass(adapter.activity, ArticleDetailActivity.class);
            }
            adapter.activity.startActivity(intent);
        }

    }

}
