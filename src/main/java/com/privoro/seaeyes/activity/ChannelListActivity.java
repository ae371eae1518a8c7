/*
 * Shows a list of channels and hands the one the user picks back to the caller through setResult,
 * then finishes. onInitData reads the incoming channel extras, wires the adapter and its row
 * click, sends the first channel request for the given type and installs the refresh listeners.
 * Every reply comes back through onProtoResponse, filtered on UrlConstants.channelUrl. The page
 * field ties these together: 0 marks the first request, 1 a reload through searchSubject, and
 * higher values later pages. A header row, added only when a specific channel was passed in,
 * returns channelId "0" with an empty name.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ChannelAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ChannelListBean;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.account.InformationRequester;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;
import app.util.StringUtils2;

/**
 * 话题列表
 */

public class ChannelListActivity extends AppActivity {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;//刷新的layout
    private ProgressLinearLayout progressLayout;
    private InformationRequester presenter;
    /**
     * onProtoResponse uses this to pick a branch: 0 for the first request (before any refresh
     * callback), 1 for a reload, above 1 for later pages.
     */
    private int page = 0;
    /**
     * This is never reassigned in this class, so it stays "". It is sent with every searchSubject
     * call and given to the adapter before each update.
     */
    private String keyword = "";
    private ChannelAdapter channelAdapter;
    /**
     * onInitData replaces this with the "channelId" extra. A row tap or the header then sets it
     * again just before the result is returned.
     */
    private String channelId = "0";
    private String channelName;
    private String channelType;
    /**
     * Set to this in initViewListeners. It is passed to the requester and used as the inflater
     * context for the header.
     */
    private Activity hostActivity;
    private static final int REQUEST_CODE = 0X21;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_chanels_list;
    }

    @Override
    public void onInitData(Bundle intentBundle) {
        super.onInitData(intentBundle);

        // The incoming id and name decide in onProtoResponse whether the header row is added.
        channelId = getIntent().getStringExtra("channelId");
        channelName = getIntent().getStringExtra("channelName");
        channelType = getIntent().getStringExtra("type");
        refreshLayout.setEnableRefresh(false);
        // Replies to requests made through presenter arrive in onProtoResponse.
        presenter = new InformationRequester(this, hostActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, and rows arrive with the channel reply.
        channelAdapter = new ChannelAdapter(new ArrayList<>(), 3);
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelListBean.DataBean dataBean = channelAdapter.getItem(position);
                channelId = dataBean.getChannelId();
                channelName = dataBean.getChannelName();
                Intent intent = new Intent();
                intent.putExtra("channelId", channelId);
                intent.putExtra("channelName", channelName);
                ChannelListActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(channelAdapter);
        // page is still 0 here, so this reply is handled by the page == 0 branch.
        presenter.requestChannel(channelType);
        // After this, every further request goes through searchSubject with page 1 or higher.
        initRefresh();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        hostActivity = this;
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        recyclerView = view.findViewById(R.id.rv_user);
    }


    @Override
    public void attachPopup(TitleBar popup) {
        popup.setTitle(getString(R.string.label_select_channel));
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);
        if (url.equals(UrlConstants.channelUrl)) {
            // The proto reply is turned into JSON and parsed into ChannelListBean. An unsuccessful
            // reply leaves the list and progress views as they were.
            String json = JsonUtil.toJson(result);
            ChannelListBean bean = JsonUtil.fromJson(json, ChannelListBean.class);
            if (!bean.isSuccess()) {
                return;
            }
            List<ChannelListBean.DataBean> dataBeans = bean.getData().getData();
            if (page == 0) {
                channelAdapter.setKeyword(keyword);
                channelAdapter.setList(dataBeans);
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(false);
                if (dataBeans.size() > 0) {
                    // No header when nothing was preselected or the preselection is already "0".
                    // For example, channelId "12" with name "Diving" adds the header, while
                    // channelId "0" does not.
                    if ((StringUtils2.isEmpty(channelId) && StringUtils2.isEmpty(channelName)) || channelId.equals("0")) {
                        progressLayout.showContent();
                        return;
                    }
                    addAllChannelHeader();
                    progressLayout.showContent();
                } else {
                    // An empty first reply shows the empty icon with the no-channel label.
                    this.progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_no_channel));
                }
                return;

            }

            // page != 0 说明不是第一次加载，重新设置新数据
            if (page == 1) {
                channelAdapter.setKeyword(keyword);
                channelAdapter.setList(dataBeans);
                refreshLayout.finishRefresh();
                // When a reload returns no rows, the search-empty icon and text are shown.
                if (dataBeans.size() > 0) {
                    progressLayout.showContent();
                } else
                    progressLayout.showEmpty(R.mipmap.icon_search_empty, getString(R.string.S0308));
            } else {
                // For pages above 1 the rows go to addData instead of setList, and the progress
                // view is not changed.
                channelAdapter.setKeyword(keyword);
                channelAdapter.addData(dataBeans);
                refreshLayout.finishLoadMore();
            }
            // For example, a page with 10 rows passes true and a page with 7 passes false.
            refreshLayout.setEnableLoadMore(dataBeans.size() == 10);//如果每页的数据量小于 PAGE_SIZE，那么就意味着没有更多数据可供加载，将上拉加载功能关闭
        }
    }

    private void addAllChannelHeader() {
        // The header is inflated with refreshLayout supplying layout params but is not attached to
        // it (false), and it is then handed to the adapter through addHeaderView.
        View header =
                LayoutInflater.from(hostActivity).inflate(R.layout.layout_textview_channel,
                        refreshLayout, false);
        View rl = header.findViewById(R.id.rl_channel);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header returns the pair "0" and "", which is the same pair that makes
                // onProtoResponse skip the header.
                channelId = "0";
                channelName = "";
                Intent intent = new Intent();
                intent.putExtra("channelId", channelId);
                intent.putExtra("channelName", channelName);
                ChannelListActivity.this.setResult(RESULT_OK, intent);
                finish();

            }
        });
        channelAdapter.addHeaderView(header);
    }

    private void initRefresh() {
        // onRefresh sets page back to 1 and searches again. onLoadMore adds one to page. For
        // example, after onRefresh and then two onLoadMore calls, page is 3 and that reply takes
        // the page > 1 branch.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.searchSubject(keyword, page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.searchSubject(keyword, page);
            }
        });
    }
}
