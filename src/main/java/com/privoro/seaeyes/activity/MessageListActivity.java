/*
 * Shows one paged list of messages, whose kind comes from the intent's "type" extra (1, 2 or 3).
 * It fetches pages through MessageApi and rebuilds the adapter from the shared messageList after
 * every reply. initViewListeners finds the views, builds the presenter and reads msgType, and
 * onInitData then builds messageList and the adapter, so it needs those views first. Requests go
 * out on network connect, on resume, from the refresh listener's two callbacks and from the error
 * retry. Every reply comes back through onProtoResponse, which sends list pages to
 * updateMsgListUI and handles mark-read replies itself. The static accessors let
 * MessageListAdapter and the click listeners read and set this screen's fields.
 */
package com.privoro.seaeyes.activity;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;

import com.blankj.utilcode.util.ColorUtils;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.model.MessageListModel;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.account.MessageApi;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.titlebar.TitleBar;

/**
 * 消息列表：评论，点赞，系统消息
 */
public class MessageListActivity extends AppActivity {
    /**
     * Not found in the layout but set by attachPopup; initViewListeners titles it and
     * updateMsgListUI sets its right text, so attachPopup must have run before either.
     */
    public TitleBar titleBar;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressLinearLayout progressLayout;

    /**
     * Built in onInitData over messageList; updateMsgListUI clears it and refills it from
     * messageList after every list reply.
     */
    public QuickRecyclerAdapter adapter;

    /**
     * Created in initViewListeners; every list and mark-read request goes through it, and the
     * replies arrive in onProtoResponse or onError2.
     */
    public MessageApi presenter;
    /**
     * Overwritten from the "type" extra in initViewListeners; the adapter and both click listeners
     * read it to choose row content and tap targets.
     */
    public int msgType = 1; //1 评论  2 点赞  3 系统消息
    /**
     * 1-based page sent with every list request; reset to 1 by the first-page reload, the error
     * retry, onResume, onNetworkConnected and the mark-all-read reply, raised by one for the
     * next page, and lowered again when that page fails.
     */
    public int pageIndex = 1;
    /**
     * A reply with fewer rows than this is taken as the last page in updateMsgListUI.
     */
    public int pageSize = 10;
    //上拉加载更多时最后一页的数量
    public int lastPageCount = 10;
    //是否加载更多
    public boolean isLoadingMore = false;
    public Context context;

    /**
     * Row data created once in onInitData and handed to the adapter; cleared before a first-page
     * reply, appended to on later pages, and indexed by clickedPosition when one row is marked
     * read.
     */
    public ArrayList<MessageListModel.DataBean.MsgListBean> messageList;

    /**
     * Index of the last tapped row, set by ItemClickListener; -1 means no single row, and
     * mark-all-read sets it so that its reply reloads the page.
     */
    public int clickedPosition=-1;
    /**
     * Takes the looper of the thread that constructs the activity; used only to delay the error
     * retry by one second.
     */
    public Handler handler = new Handler();

    /**
     * These static accessors are how MessageListAdapter and the click listeners reach this
     * screen's fields.
     */
    public static QuickRecyclerAdapter getAdapter(MessageListActivity activity) {
        return activity.adapter;
    }

    public static int getClickedPosition(MessageListActivity activity) {
        return activity.clickedPosition;
    }

    public static MessageApi getPresenter(MessageListActivity activity) {
        return activity.presenter;
    }

    public static ArrayList<MessageListModel.DataBean.MsgListBean> getMessageList(MessageListActivity activity) {
        return activity.messageList;
    }

    public static int getMsgType(MessageListActivity activity) {
        return activity.msgType;
    }

    /**
     * Called by ItemClickListener on every row tap, before its id check, so that a later mark-read
     * reply can find the row.
     */
    public static void setClickedPosition(MessageListActivity activity, int position) {
        activity.clickedPosition = position;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // messageList must exist before the adapter is built over it; recyclerView comes from
        // initViewListeners, which must already have run.
        messageList = new ArrayList<>();
        adapter = new MessageListAdapter(this,getActivity(), messageList, R.layout.item_rv_message);
        recyclerView.setAdapter(adapter);
        setupRefresh();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // Reloads from the first page whenever a connection is reported.
        isLoadingMore = false;
        pageIndex = 1;
        presenter.getMsgList(msgType, pageIndex, pageSize);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        // Assigned before the layout manager below is built with it.
        context = this;
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rv_bottom_follow);
        progressLayout = rootView.findViewById(R.id.progressLinearLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        presenter = new MessageApi(this,this);


        // The starting intent must carry extras, because the bundle is used directly; a missing
        // "type" key gives 1.
        Bundle bundle = getIntent().getExtras();
        msgType = bundle.getInt("type", 1);
        // Only 1, 2 and 3 set a title; any other value leaves the title bar as it was.
        switch (msgType) {
            case 1:
                titleBar.setTitle(getString(R.string.S0163));
                break;
            case 2:
                titleBar.setTitle(getString(R.string.S0162));
                break;
            case 3:
                titleBar.setTitle(getString(R.string.S0164));
                break;
        }
    }

    /**
     * Any failed request, whether a list or a mark-read call, swaps the whole screen to the
     * no-network error view. Its retry button shows the loading state and refetches page 1 one
     * second later.
     */
    @Override
    public void onError2(String url, Exception error) {
        refreshLayout.finishRefresh();
        if (url.equals(UrlConstants.msgListUrl) && isLoadingMore) {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
        progressLayout.showError(
                R.mipmap.icon_no_network,
                getString(R.string.S0313),
                getString(R.string.S0314),
                getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Retry restarts at page 1 and clears isLoadingMore, which
                                // updateMsgListUI uses to decide whether to clear the rows first.
                                isLoadingMore = false;
                                pageIndex = 1;
                                presenter.getMsgList(msgType, pageIndex, pageSize);
                                handler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                }
        );
    }

    /**
     * Passes one listener into refreshLayout: onHeaderMoving ignores the drag values, onRefresh
     * reloads from page 1 and onLoadMore requests the next page.
     */
    public final void setupRefresh() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean dragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            // Clearing isLoadingMore makes updateMsgListUI empty the list before adding the
            // reply; for example, after paging to page 3, only page 1's rows remain.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = false;
                pageIndex = 1;
                presenter.getMsgList(msgType, pageIndex, pageSize);
                refreshLayout.finishRefresh(2000);
            }

            // Setting isLoadingMore keeps the existing rows; for example, with pageIndex 2 this
            // requests page 3, and updateMsgListUI adds its rows after the current ones.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadingMore = true;
                pageIndex++;
                presenter.getMsgList(msgType, pageIndex, pageSize);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen comes back to the
        // foreground.
        isLoadingMore = false;
        pageIndex = 1;
        presenter.getMsgList(msgType, pageIndex, pageSize);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.msgListUrl)) {
            MessageListModel model = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), MessageListModel.class);
            if (model.isSuccess()) {
                updateMsgListUI(model);
            } else if (isLoadingMore) {
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
        } else if(url.equals(UrlConstants.readMsgUrl)){
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),NetworkResult.class);
            if(result.isSuccess()) {
                // Nothing happens on an empty list. clickedPosition -1 comes from the
                // mark-all-read button, so page 1 is fetched again; otherwise only the tapped
                // row is set read locally and the list is redrawn.
                if(messageList!=null && messageList.size()>0){
                    if(clickedPosition!=-1){
                        messageList.get(clickedPosition).setIsReady(1);
                        adapter.notifyDataSetChanged();
                    }else{
                        isLoadingMore = false;
                        pageIndex = 1;
                        presenter.getMsgList(msgType, pageIndex, pageSize);
                    }
                }
            }
        }
    }

    /**
     * 显示消息列表
     *
     * @param resultModel
     */
    public final void updateMsgListUI(MessageListModel resultModel) {
        // Merges a successful list reply into messageList, then rebuilds the adapter from
        // messageList.
        LogUtil.debug(this,"showResultView() updateMsgListUI() 11");
        // A first-page load drops the old rows before adding the reply; a next-page load keeps
        // them.
        if (!isLoadingMore) {
            LogUtil.debug(this,"showResultView() updateMsgListUI() 22");
            if (messageList != null) {
                messageList.clear();
            }
            refreshLayout.finishRefresh();
        } else {
            LogUtil.debug(this,"showResultView() updateMsgListUI() 33");
            refreshLayout.finishLoadMore();
        }

        // With null data, only the refresh layout calls above run, and the adapter is refilled
        // from the rows already held.
        if (resultModel.getData() != null) {
            LogUtil.debug(this,"showResultView() updateMsgListUI() 44");
            if (resultModel.getData().getMsgList() != null && resultModel.getData().getMsgList().size() > 0) {
                LogUtil.debug(this,"showResultView() updateMsgListUI() 55");
                progressLayout.showContent();
                // Resets the right-hand title text to the same label that attachPopup sets.
                titleBar.setRightText(getResources().getString(R.string.S0160));
                lastPageCount = resultModel.getData().getMsgList().size();
                messageList.addAll(resultModel.getData().getMsgList());
                // A short page ends paging: with pageSize 10, a reply of 7 rows passes false to
                // setEnableLoadMore. A full reply of 10 passes true, and if the next page then comes
                // back empty, the branch below passes false.
                if (resultModel.getData().getMsgList().size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                LogUtil.debug(this,"showResultView() updateMsgListUI() 66");
                if (isLoadingMore) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    // An empty first page replaces the list with the empty view for this msgType.
                    showEmptyView();
                }
            }
        }else{
            LogUtil.debug(this,"showResultView() updateMsgListUI() 77");
        }
        // The adapter is cleared and refilled from messageList after every reply, so its rows
        // always follow messageList.
        if(adapter.getData()!=null) {
            adapter.clear();
        }
        adapter.addItems(messageList);
    }

    /**
     * Receives the title bar and puts a mark-all-read button on its right. The button colour
     * follows the skin flag in UserPrefs, and the resolved colour int is passed through ColorUtils.int2RgbString
     * before setRightTextColor.
     */
    @Override
    public void attachPopup(final TitleBar titleBar) {
        this.titleBar = titleBar;

        UserPrefs prefs = UserPrefs.getInstance(this);
        boolean isChangeSkin = prefs.isChangeSkin();
        int skinColor = getResources().getColor(isChangeSkin ? R.color.text_deep_color : R.color.text_deep_white);
        String cancleSkinColor = ColorUtils.int2RgbString(skinColor);

        this.titleBar.setRightText(getResources().getString(R.string.S0160)).setRightTextColor(cancleSkinColor).setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //没有消息时，不做任何处理
                if(messageList.size()==0){
                    return;
                }

                //点击全部已读
                presenter.readMsg(true,"",msgType);
                // Setting -1 makes the readMsgUrl reply in onProtoResponse reload the page instead
                // of changing a single row.
                clickedPosition=-1;
            }
        });
    }

    /**
     * Picks the empty-state text and icon by msgType; any value outside 1 to 3 uses the
     * system-message text with icon_no_point_praise.
     */
    public final void showEmptyView(){
        String content = "";
        int imageRes = R.mipmap.icon_no_msg;
        switch (msgType) {
            case 1:
                content = getString(R.string.label_msg_list_empty_type_comment);
                imageRes = R.mipmap.icon_no_msg;
                break;
            case 2:
                content = getString(R.string.label_msg_list_empty_type_point_raise);
                imageRes = R.mipmap.icon_no_point_praise;
                break;
            case 3:
                content = getString(R.string.label_msg_list_empty_type_system);
                imageRes = R.mipmap.icon_no_notification;
                break;
            default:
                content = getString(R.string.label_msg_list_empty_type_system);
                imageRes = R.mipmap.icon_no_point_praise;
                break;
        }

        progressLayout.showEmpty(imageRes,content);
    }
}
