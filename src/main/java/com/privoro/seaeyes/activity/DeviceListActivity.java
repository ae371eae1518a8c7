/*
 * Shows the full, paged product list for one category in a two-column grid, with category tabs
 * above it. The starting category and tab index come from the "typeId" and "position" extras of the
 * intent. The page field is shared by the refresh callbacks, tab selection and onProtoResponse:
 * page 1 binds the adapter through setList, and any other page goes through addData.
 */
package com.privoro.seaeyes.activity;

import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;
import com.privoro.seaeyes.utils.PageNavigator;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DeviceAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ProductBean;
import com.privoro.seaeyes.bean.ProductListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends AppActivity implements TabLayout.OnTabSelectedListener {
    public RecyclerView deviceRecyclerView;
    public TabLayout tabLayout;
    public DeviceAdapter deviceAdapter;
    public ShopApiClient apiClient;
    public SmartRefreshLayout refreshLayout;

    //当前页码
    public int page = 1;
    /**
     * Falls back to "ALL" when the intent carries no "typeId" extra or an empty one.
     */
    public String typeId = "ALL";

    //tab是否已添加
    public boolean tabsAdded = false;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_device_list;
    }


    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        deviceRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        deviceAdapter = new DeviceAdapter(new ArrayList<ProductBean>());
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PageNavigator.openDeviceDetail(DeviceListActivity.this, deviceAdapter.getData().get(position).getId());
            }
        });
        deviceRecyclerView.setAdapter(deviceAdapter);

        //进入当前页面，传递过来的 typeId
        String typeIdExtra = getIntent().getStringExtra("typeId");
        if (!TextUtils.isEmpty(typeIdExtra)) {
            typeId = typeIdExtra;
        }
        apiClient = new ShopApiClient(this, this);
        // The first request uses the typeId from the intent before any tab exists.
        apiClient.getFilteredProductList(typeId, "more", "", page);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The onRefresh callback starts over: page goes back to 1, so onProtoResponse takes
                // the first-page branch.
                page = 1;
                apiClient.getFilteredProductList(typeId, "more", "", page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The onLoadMore callback raises page before asking for it, so the response is
                // bound through the later-page branch.
                page += 1;
                apiClient.getFilteredProductList(typeId, "more", "", page);
            }
        });

        refreshLayout.setHeaderHeight(50);
        refreshLayout.setHeaderTriggerRate(0.9f);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
            // These views must be found here, because onInitData uses them right away.
            deviceRecyclerView = findViewById(R.id.recycler_view_device);
            refreshLayout = findViewById(R.id.refreshLayout);

        tabLayout = findViewById(R.id.tab_layout);
        // Makes the v_space view visible on this screen.
        findViewById(R.id.v_space).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_product));
    }


    @Override
    public void onProtoResponse(String tag, ResponseProto.responseMessage response) {
        super.onProtoResponse(tag, response);
        if (tag.equals(UrlConstants.productListUrl)) {
            ProductListResult productListResult = JsonUtil.fromJson(JsonUtil.toJson(response), ProductListResult.class);
            if (productListResult.isSuccess()) {
                addClassifyTabs(productListResult.getData().getClassifyList());
                List<ProductBean> update = productListResult.getData().getProductList();
                // Branches on the page field as it is when the reply arrives, not on the page the
                // request was made for.
                if (page == 1) {
                    deviceAdapter.setList(update);
                    refreshLayout.finishRefresh();
                } else {
                    deviceAdapter.addData(update);
                    refreshLayout.finishLoadMore();
                }
                // Passes true only when exactly 10 products came back: a page of 10 gives true, a
                // page of 7 gives false.
                refreshLayout.setEnableLoadMore(update.size() == 10);
            } else if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                page -= 1;
                refreshLayout.finishLoadMore(false);
            }
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        if (tab.getTag() != null) {
            typeId = tab.getTag().toString();
            refreshLayout.autoRefresh();
            // Page resets to 1 so the new category's reply goes through the first-page branch.
            page = 1;
            apiClient.getFilteredProductList(typeId, "more", "", page);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only tabs without a custom view return early here; for every other tab the method also
        // does nothing.
        if (tab.getCustomView() == null) {
            return;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 添加分类tabs
     */
    public final void addClassifyTabs(List<ProductListResult.ClassifyBean> classifyBeans) {
        if (tabsAdded) {
            return;
        }

        //进入当前页面，传递过来的 Tab postion
        int position = getIntent().getIntExtra("position", -1);

        for (int i = 0; i < classifyBeans.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setTag(i);
            tab.setCustomView(R.layout.layout_order_tab);
            tab.setTag(classifyBeans.get(i).getDivingProductId());
            View view = tab.getCustomView();
            TextView tab_tv = view.findViewById(R.id.tv_tab);
            View line_v = view.findViewById(R.id.v_line);
            tab_tv.setText(classifyBeans.get(i).getDivingProductName());
            tabLayout.addTab(tab);
        }

        if (position != -1) {
            // Selects the tab passed in from the caller. The listener is not attached yet, so this
            // selection does not send a request; the first request has already used the intent's
            // typeId.
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //监听tab切换情况
        tabLayout.addOnTabSelectedListener(this);
        // Set after the listener is attached, so later replies skip building the tabs and never
        // attach this listener a second time.
        tabsAdded = true;
    }
}
