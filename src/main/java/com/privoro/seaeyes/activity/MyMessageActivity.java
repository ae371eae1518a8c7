package com.privoro.seaeyes.activity;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ColorUtils;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.event.UpdateMessageListEvent;
import com.privoro.seaeyes.model.MyMessageModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.MessageBadgeManager;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.account.MessageApi;
import org.greenrobot.eventbus.Subscribe;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

public class MyMessageActivity extends AppActivity implements View.OnClickListener {

    private MessageApi presenter;
    private int msgType = 1;
    SmartRefreshLayout refreshLayout;
    private LinearLayout praiseParent, commentParent, sysParent;
    private TextView praiseContentText, commentContentText, sysContentText;
    private TextView praiseTimeText, commentTimeText, sysTimeText;
    private TextView praiseBubble, commentBubble, sysBubble;

    private String logTag = this.getClass().getSimpleName();

    /*========================EventBus===========================*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(UpdateMessageListEvent event) {
        if (event != null) {
            Log.i(logTag,"Event(UpdateMessageListEvent event) 收到更新我的页面数据的事件了");
            presenter.getMsg();
        }
    }

    private void initRefresh() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent,
                          int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getMsg();
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    private void showMessages(MyMessageModel messageModel) {
        if (messageModel.getData() != null) {

            MyMessageModel.DataBean.ClickMapBean clickMapBean = null;
            MyMessageModel.DataBean.CommentMapBean commentMapBean = null;
            MyMessageModel.DataBean.NotifyMapBean notifyMapBean = null;

            if (messageModel.getData().getClickMap() != null) {
                clickMapBean = messageModel.getData().getClickMap();
                String titledName = clickMapBean.getNickName();
                praiseContentText.setText(titledName + getString(R.string.like_your_post));

                if (clickMapBean.getCreatedTime() != null) {
                    String time = AppUtil.formatRelativeDate(clickMapBean.getCreatedTime().getTime());
                    praiseTimeText.setText(time);
                }

                int goodFlag = clickMapBean.getGoodFlag();
                if (goodFlag == 0) {
                    praiseBubble.setVisibility(View.GONE);
                } else {
                    praiseBubble.setVisibility(View.VISIBLE);

                    praiseBubble.setText(goodFlag > 99 ? "99+" : goodFlag + "");
                }
            } else {
                praiseBubble.setVisibility(View.GONE);
            }

            if (messageModel.getData().getCommentMap() != null) {
                commentMapBean = messageModel.getData().getCommentMap();

                String titledName = commentMapBean.getNickName();
                String content = commentMapBean.getContent();
                commentContentText.setText(titledName + content);

                if (commentMapBean.getCreatedTime() != null) {
                    String time = AppUtil.formatRelativeDate(commentMapBean.getCreatedTime().getTime());
                    commentTimeText.setText(time);
                }

                int commentFlag = commentMapBean.getCommentFlag();
                if (commentFlag == 0) {
                    commentBubble.setVisibility(View.GONE);
                } else {
                    commentBubble.setVisibility(View.VISIBLE);

                    commentBubble.setText(commentFlag > 99 ? "99+" : commentFlag + "");
                }
            } else {
                commentBubble.setVisibility(View.GONE);
            }

            if (messageModel.getData().getNotifyMap() != null) {
                notifyMapBean = messageModel.getData().getNotifyMap();

                String content = notifyMapBean.getContent();
                sysContentText.setText(content);

                if (notifyMapBean.getCreatedTime() != null) {
                    String time = AppUtil.formatRelativeDate(notifyMapBean.getCreatedTime().getTime());
                    sysTimeText.setText(time);
                }

                int msgCount = notifyMapBean.getNotifyFlag();
                if (msgCount == 0) {
                    sysBubble.setVisibility(View.GONE);
                } else {
                    sysBubble.setVisibility(View.VISIBLE);

                    sysBubble.setText(msgCount > 99 ? "99+" : msgCount + "");
                }
            } else {
                sysBubble.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        praiseParent.setOnClickListener(this);
        commentParent.setOnClickListener(this);
        sysParent.setOnClickListener(this);
        initRefresh();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        praiseParent = findViewById(R.id.ll_point_praise_msg_parent);
        commentParent = findViewById(R.id.ll_comment_msg_parent);
        sysParent = findViewById(R.id.ll_sys_msg_parent);

        praiseContentText = findViewById(R.id.tv_point_praise_msg_content);
        commentContentText = findViewById(R.id.tv_comment_msg_content);
        sysContentText = findViewById(R.id.tv_sys_msg_content);

        praiseTimeText = findViewById(R.id.tv_point_praise_msg_time);
        commentTimeText = findViewById(R.id.tv_comment_msg_time);
        sysTimeText = findViewById(R.id.tv_sys_msg_time);

        praiseBubble = findViewById(R.id.bubble_view_point_praise_msg);
        commentBubble = findViewById(R.id.bubble_view_comment_msg);
        sysBubble = findViewById(R.id.bubble_view_sys_msg);
        presenter = new MessageApi(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 99:
                PageNavigator.openMessageList(this, msgType);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_comment_msg_parent) {

            msgType = 1;

            if (!UserPrefs.getInstance(this).isLogin()) {
                PageNavigator.openLoginForResult(this);
                return;
            }

        } else if (id == R.id.ll_point_praise_msg_parent) {

            msgType = 2;

            if (!UserPrefs.getInstance(this).isLogin()) {
                PageNavigator.openLoginForResult(this);
                return;
            }

        } else if (id == R.id.ll_sys_msg_parent) {

            msgType = 3;

        }
        PageNavigator.openMessageList(getActivity(), msgType);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 检测用户是否是第一次进入消息界面，如果是，弹出通知提醒对话框
        if (UserPrefs.getInstance(getApplicationContext()).isFirstOpenMessageNotification()) {
            if (!MessageBadgeManager.getInstance(this).isNotificationEnabled()) {
                MessageBadgeManager.getInstance(this).showNotificationReminder(this, null);
            }
            UserPrefs.getInstance(getApplicationContext()).setFirstOpenMessageNotification(false);
        }

        presenter.getMsg();

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        if (url.equals(UrlConstants.msgUrl)) {//获取消息列表数据
            String json = JsonUtil.toJson(message);
            MyMessageModel messageModel = JsonUtil.fromJson(json, MyMessageModel.class);
            if (messageModel.isSuccess()) {
                showMessages(messageModel);
            }
        }else if (url.equals(UrlConstants.readMsgUrl)){//一键已读
            String json = JsonUtil.toJson(message);
            NetworkResult data = JsonUtil.fromJson(json, NetworkResult.class);
            if (data.isSuccess()) {
                presenter.getMsg();
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0159)).setRightText(getResources().getString(R.string.S0160))
                .setOnRightClickListener(v -> presenter.readMsg(true, "", 4)).setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.app_color_white)));
    }
}
