/*
 * Searches the user's own follow list by keyword and shows the matching users in a refreshable
 * list. initViewListeners creates the UserApiClient, reads the "keyword" intent extra and finds
 * the views. onInitData uses those objects, so it depends on initViewListeners having run first;
 * it attaches SearchResultAdapter and sends the first request. Typing, pull gestures and the click
 * handlers all lead to getMyFollow calls. Every answer arrives in onProtoResponse, which fills
 * resultList and passes it to the adapter. The fields keyword, page and isLoadMore are
 * shared: requests set them, the response handler reads isLoadMore, and the adapter reads keyword.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class YunxinChatAddressBookSearchAttentionActivity extends AppActivity implements View.OnClickListener {
/*
    实现搜索我的关注
 */


    public EditText                                 searchEdit;//编辑框
    public ImageButton                              deleteButton;//清除键
    public SmartRefreshLayout                       refreshLayout;//刷新布局
    public LinearLayout                             noUserLayout;//无用户布局
    public RecyclerView                             recyclerView;//关注列表
    public QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> adapter;

    /**
     * Offset sent with each request: 0 for the first page or a refresh, otherwise the number of
     * rows the adapter already holds.
     */
    public int                                      page                     = 0;
    public String                                   keyword;//搜索关键字
    public ArrayList<MyFollowListModel.DataBean.ResultListBean> resultList   = new ArrayList<>();//搜索结果
    public UserApiClient                            presenter;//UserApiClient类的对象

    /**
     * Set true by the pull-up callback and false by the pull-down callback; onProtoResponse reads
     * it to decide whether resultList is emptied before new rows are added.
     */
    public boolean                                  isLoadMore               = false;//是否是加载更多
    /**
     * Kept apart from keyword, which follows the search box afterwards; only the first request in
     * onInitData uses this value.
     */
    public String                                   initialKeyword;//从上一个页面接收到的关键字

    /**
     * 供适配器读取日志标签
     */
    public static String getLogTag(YunxinChatAddressBookSearchAttentionActivity activity) {
        // Exposes the inherited tag field so SearchResultAdapter can log under the same tag as
        // this screen.
        return activity.tag;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_yunxin_chat_address_book_search_attention;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // The adapter copies resultList, so onProtoResponse hands it the whole list after each
        // answer.
        adapter = new SearchResultAdapter(this, this, resultList, R.layout.item_chat_address_book_myfollow);
        recyclerView.setAdapter(adapter);

        // First page (page is still 0) for the keyword passed in by the previous screen; null and
        // "1" are passed the same way on every request here.
        presenter.getMyFollow(page, null, "1", initialKeyword);

        initRefresh();
    }


    /**
     * 初始化刷新
     */
    private void initRefresh() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            /**
             * 上拉加载更多
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                isLoadMore = true;

                // Worked example: with 20 rows shown, the next request starts at offset 20, so the
                // offset follows what is loaded rather than a page counter.
                page = adapter.getData().size();

                presenter.getMyFollow(page, null, "1", keyword);

                refreshLayout.finishLoadMore(2000);
            }

            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down starts again at offset 0 and clears the load-more flag, so the
                // response replaces the list instead of extending it.
                isLoadMore = false;

                page = 0;
                presenter.getMyFollow(page, null,"1", keyword);
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }
        });
    }

    @Override
    public void initViewListeners(View parent) {
        super.initViewListeners(parent);

        //创建UserApiClient对象
        presenter = new UserApiClient(this, this);

        //获取从上一个页面接收到的关键字
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        initialKeyword = keyword;
        Log.i("000000keyword:", "keyword=" + initialKeyword);

        //创建 输入框 对象，并且显示初始的关键字
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setHint(getString(R.string.yx_search));
        searchEdit.setText(initialKeyword);

        //查找取消的按钮，并设置本类为监听对象。
        View cancleView = findViewById(R.id.tv_cancle);
        cancleView.setOnClickListener(this);

        //查找清除搜索字符的X按钮，并设置本类为监听对象。
        deleteButton = (ImageButton) parent.findViewById(R.id.ib_delete);
        deleteButton.setOnClickListener(this);

        // setText above runs before the watcher is attached, so the clear button's state for the
        // initial text has to be set here by hand.
        if (initialKeyword.length() > 0) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.INVISIBLE);
        }

        //给监测EditText输入变化事件
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //输入变化后先清空旧的搜索结果
                if (adapter != null) {
                    adapter.clear();
                }
                resultList.clear();
                adapter.notifyDataSetChanged();

                // Visibility checks the raw length, so a box holding only spaces still shows the
                // clear button, while the query below uses trimmed text.
                if (editable.length() > 0) {//如果输入框有信息
                    deleteButton.setVisibility(View.VISIBLE);
                } else {//如果输入框的信息为空
                    deleteButton.setVisibility(View.INVISIBLE);
                }

                if (editable.toString().trim().length() > 0) {//EditText有内容，查询

                    keyword = searchEdit.getText().toString().trim();
                    Log.i("000keyword", "keyword=" + keyword);

                    // Worked example: typing " ab " sends "ab" from offset 0; the page field
                    // itself is left unchanged here.
                    isLoadMore = false;
                    presenter.getMyFollow(0, null, "1", keyword);

                } else {//无查询内容

                    // With an empty query the list area stays visible and the no-user layout is
                    // hidden, leaving an empty list rather than the empty-state view.
                    refreshLayout.setVisibility(View.VISIBLE);
                    noUserLayout.setVisibility(View.GONE);

                    if (adapter != null) {
                        adapter.clear();
                    }

                    resultList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // These views are looked up after the watcher is attached; the watcher reads them only on
        // later edits, by which time they are set.
        refreshLayout = (SmartRefreshLayout) parent.findViewById(R.id.refreshLayout);
        noUserLayout = (LinearLayout) parent.findViewById(R.id.ll_no_user);

        recyclerView = findViewById(R.id.recyclerView_follow);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * 【本类】实现的方法is interface【OnClickListener】（点击监听接口）中的方法，在{本类】注册为监听对象的点击某对象时的，执行的代码
     */
    @Override
    public void onClick(View v) {
        // Handles the two views registered with this listener in initViewListeners.
        switch (v.getId()) {

            case R.id.tv_cancle: {
                //取消搜索，返回上一页面。
                finish();
                break;
            }
            case R.id.ib_delete: {
                //删除EditText中的内容
                searchEdit.setText("");

                deleteButton.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage pbResponse) {
        super.onProtoResponse(url, pbResponse);
        // Only the follow-list endpoint is handled; other responses go no further than the super
        // call.
        if (url.equals(UrlConstants.myFollowUrl)) {
            Log.i(tag, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 已收到应答！");
            // The follow part of the response is turned into JSON and parsed back as DataBean,
            // which carries the result list.
            String strFollowResponse = JsonUtil.toJson(pbResponse.getMyFollowResponse());
            MyFollowListModel MyFollowListModel = JsonUtil.fromJson(JsonUtil.toJson(pbResponse), MyFollowListModel.class);
            MyFollowListModel.DataBean dataBean = JsonUtil.fromJson(strFollowResponse, MyFollowListModel.DataBean.class);
            // Any code other than "0" is treated as no results and shows the no-user layout.
            if (pbResponse.getCode().equals("0")) {
                //显示关注列表内容
                List<MyFollowListModel.DataBean.ResultListBean> followList = dataBean.getResultList();
                if (followList != null) {
                    if (followList.size() > 0) {
                        noUserLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // For a fresh search or refresh the old rows are dropped, and setEnableLoadMore gets false
                        // when fewer than 20 rows came back (for example 7) and true for 20 or
                        // more.
                        if (!isLoadMore) {
                            if (resultList != null) {
                                resultList.clear();
                            }
                            if (dataBean.getResultList().size() < 20) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // After this, resultList holds the old rows plus the new page on load
                        // more, or only the new page otherwise, and is passed to addItems.
                        if (adapter != null) {
                            adapter.clear();
                        }

                        resultList.addAll(followList);
                        adapter.addItems(resultList);

                    } else {
                        // An empty page during load more keeps the shown rows and passes false to
                        // setEnableLoadMore; an empty first page shows the no-user layout instead.
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            noUserLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A null list is handled like an empty first page.
                    refreshLayout.setVisibility(View.GONE);
                    noUserLayout.setVisibility(View.VISIBLE);

                }
                String fansTips = dataBean.getFansTips();

                StringUtils2.isEmpty(fansTips);

            } else {
                //显示无关注列表内容页面
                refreshLayout.setVisibility(View.GONE);
                noUserLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }
}
