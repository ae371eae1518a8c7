/*
 * Shows an equipment page: a three-column brand grid and a two-column staggered grid of up to
 * eight products, with scrollable category tabs above the products. onInitData wires both adapters
 * and starts the brand and product requests. onProtoResponse routes each reply by its request URL,
 * trims the list and fills the matching adapter; the first product reply also builds the tabs.
 * Selecting a tab stores its product id in typeId and reloads the products, and that same typeId
 * is used by pull-to-refresh, the error retry and the footer link to the full list.
 */
package com.privoro.seaeyes.activity;

import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.BrandAdapter;
import com.privoro.seaeyes.adapter.DeviceAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.bean.BrandListResult;
import com.privoro.seaeyes.bean.ProductBean;
import com.privoro.seaeyes.bean.ProductListResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the tab listener only once the tabs exist, and as the click listener of the
 * footer's tv_more view.
 */
public class DeviceActivity extends AppActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    public RecyclerView brandRecyclerView;
    public RecyclerView deviceRecyclerView;
    public TabLayout tabLayout;
    public BrandAdapter brandAdapter;
    public DeviceAdapter deviceAdapter;
    public ShopApiClient apiClient;
    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public TextView brandTitleView;
    public TextView productTitleView;
    /**
     * Category sent with every product request; it starts as "HOT" and is replaced by the tag of
     * whichever tab is selected.
     */
    public String typeId = "HOT";

    //tab是否已添加
    public boolean tabsAdded = false;
    /**
     * Created with the activity, so it posts to the thread that built the activity; it is used
     * only for the delayed retry in onError2.
     */
    public Handler handler=new Handler();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_device;
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        //初始化品牌
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        brandRecyclerView.setLayoutManager(manager);
        brandAdapter = new BrandAdapter(new ArrayList<>());
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BrandBean item = brandAdapter.getData().get(position);
                Log.i(tag, "test0521---");
                //跳转到品牌详情页
                if (TextUtils.isEmpty(item.getBrandId())) {//点击了更多
                    // An item with an empty brand id counts as the "more" cell, so it opens the
                    // full brand list instead of a brand's detail page.
                    startActivity(new Intent(DeviceActivity.this, BrandListShopActivity.class));
                } else {
                    PageNavigator.openBrandDetail(DeviceActivity.this, item);
                }
            }
        });
        brandRecyclerView.setAdapter(brandAdapter);

        // Keeps the product grid from taking focus; with a fixed size, adapter updates do not make
        // the RecyclerView measure itself again.
        deviceRecyclerView.setFocusable(false);
        deviceRecyclerView.setHasFixedSize(true);
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the staggered layout move cards between the two columns to close gaps left by cards
        // of unequal height.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        deviceRecyclerView.setLayoutManager(staggeredLayoutManager);
        deviceAdapter = new DeviceAdapter(new ArrayList<>());
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PageNavigator.openDeviceDetail(DeviceActivity.this, deviceAdapter.getData().get(position).getId());
            }
        });
        deviceRecyclerView.setAdapter(deviceAdapter);

        //添加底部视图
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_foot, refreshLayout, false);
        (footer.findViewById(R.id.tv_more)).setOnClickListener(this);
        // The footer is inflated with refreshLayout only to supply layout params, then handed to
        // the adapter; a tap on its tv_more goes to onClick.
        deviceAdapter.addFooterView(footer);

        apiClient = new ShopApiClient(this, this);
        // Both first loads ask for page 1; the product request uses the starting "HOT" category.
        apiClient.getBrandList(1);
        apiClient.getFilteredProductList(typeId, "equipment", "", 1);

        refreshLayout.setEnableLoadMore(false);
        // A refresh reloads only the products for the current typeId and leaves the brand grid as
        // it is.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                apiClient.getFilteredProductList(typeId, "equipment", "", 1);
            }
        });
        refreshLayout.setHeaderHeight(50);
        refreshLayout.setHeaderTriggerRate(0.9f);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        brandRecyclerView = findViewById(R.id.recycler_view_brand);
        deviceRecyclerView = findViewById(R.id.recycler_view_device);
        progressLayout = findViewById(R.id.progressLinearLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        productTitleView = findViewById(R.id.tv_product_title);
        brandTitleView = findViewById(R.id.tv_brand_title);
        tabLayout = findViewById(R.id.tab_layout);
        // The page background depends on the skin setting read from UserPrefs.
        findViewById(R.id.ns_brand_nestedScrollView).setBackgroundColor(UserPrefs.getInstance(this).isChangeSkin() ? getResources().getColor(R.color.color_theme_bg) : getResources().getColor(R.color.color_black_121212));
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_equipment));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError2(String tag, Exception e) {
        // Any failed request, brand or product, replaces the page with one error view whose button
        // retries both requests.
        refreshLayout.finishRefresh();
        progressLayout.showError(R.mipmap.icon_no_network
                , getString(R.string.S0313)
                , getString(R.string.S0314)
                , getString(R.string.S0315)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        // The retry shows the loading view, waits 1000 ms, and then sends both
                        // first-page requests again.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                apiClient.getBrandList(1);
                                apiClient.getFilteredProductList(typeId, "equipment", "", 1);
                                // Drops any still-queued posts of this same Runnable; each button
                                // tap creates a new Runnable, so earlier ones are not affected.
                                handler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void onProtoResponse(String tag, ResponseProto.responseMessage response) {
        super.onProtoResponse(tag, response);
        // Replies are matched by the URL constant used as the tag; any other tag is ignored here
        // apart from the super call.
        if (tag.equals(UrlConstants.brandListUrl)) {
            // The protobuf message is converted to JSON and parsed again so that the result bean
            // classes can read it.
            BrandListResult brandListResult = JsonUtil.fromJson(JsonUtil.toJson(response), BrandListResult.class);
            if (brandListResult.isSuccess()) {
                List<BrandBean> dataList = limitBrands(brandListResult.getData().getBrand());
                brandAdapter.setList(dataList);
                // With no brands, the brand title is hidden and the shared progress layout shows
                // its empty state, which hides nothing on the product side.
                if (dataList.size() == 0) {
                    brandTitleView.setVisibility(View.GONE);
                    progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                } else {
                    brandTitleView.setVisibility(View.VISIBLE);
                    progressLayout.showContent();
                }
            }
        } else if (tag.equals(UrlConstants.productListUrl)) {
            ProductListResult productListResult = JsonUtil.fromJson(JsonUtil.toJson(response), ProductListResult.class);
            refreshLayout.finishRefresh();
            if (productListResult.isSuccess()) {
                /*
                手动给TabLayout设置tag
                 */
                addClassifyTabs(productListResult.getData().getClassifyList());
                // Tabs are built before the products are bound, so the first successful reply also
                // fills the tab bar.
                List<ProductBean> update = productListResult.getData().getProductList();
                deviceAdapter.setList(limitProducts(update));
                refreshLayout.finishRefresh();
                // The empty check uses the untrimmed list; trimming never empties a list that has
                // items, so the outcome is the same.
                if (update.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    productTitleView.setVisibility(View.GONE);
                } else {
                    // With products present, the product title is shown.
                    productTitleView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 最多取前8个产品
     */
    public final List<ProductBean> limitProducts(List<ProductBean> strList) {
        // Returns the caller's list itself when it already has eight or fewer items; for example,
        // 12 items give a new list holding items 0 to 7.
        if (strList.size() <= 8) {
            return strList;
        }
        List<ProductBean> resultList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            resultList.add(strList.get(i));
        }
        return resultList;
    }

    /**
     * 超过4个品牌时，取前5个并在末尾添加一个空的“更多”项
     */
    public final List<BrandBean> limitBrands(List<BrandBean> strList) {
        // Example with 7 brands: indexes 0 to 4 are copied, an empty BrandBean is appended after
        // index 4, and indexes 5 and 6 are dropped, giving 6 items. With 4 or fewer, the input
        // list comes back unchanged and no placeholder is added.
        List<BrandBean> result = new ArrayList<>();
        if (strList.size() <= 4) {
            return strList;
        }
        for (int i = 0; i < strList.size(); i++) {
            if (i <= 4) {
                result.add(strList.get(i));
            }
            if (i == 4) {
                //添加到第四位的时候，添加一个虚拟 Data 数据
                BrandBean brandBean = new BrandBean();
                result.add(brandBean);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Opens the full device list with the selected tab's position and the current typeId, so
        // the next screen can start on the same category.
        PageNavigator.openDeviceList(DeviceActivity.this, tabLayout.getSelectedTabPosition(), typeId);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only tabs that addClassifyTabs built have a custom view; any other tab is ignored.
        if (tab.getCustomView() == null) {
            return;
        }
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);

        if (tab.getTag() != null) {
            typeId = tab.getTag().toString();
            // The tag set in addClassifyTabs holds the category's product id, and it becomes the
            // new typeId before the product reload.
            refreshLayout.autoRefresh();
            apiClient.getFilteredProductList(typeId, "equipment", "", 1);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        // Hides the v_line view of the tab that is losing selection.
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
    }

    /**
     * 添加分类tabs
     */
    public final void addClassifyTabs(List<ProductListResult.ClassifyBean> classifyBeans) {
        // Tabs are built from the first successful product reply only; category lists in later
        // replies are ignored.
        if (tabsAdded) {
            return;
        }
        for (int i = 0; i < classifyBeans.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setTag(i);
            tab.setCustomView(R.layout.layout_order_tab);
            // This tag replaces the index set one line earlier, so onTabSelected reads the product
            // id.
            tab.setTag(classifyBeans.get(i).getDivingProductId());
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setText(classifyBeans.get(i).getDivingProductName());
            tabLayout.addTab(tab);
        }
        // The listener is added only after all tabs exist, so the tabs added here do not fire
        // onTabSelected or send an extra request.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //监听tab切换情况
        tabLayout.addOnTabSelectedListener(this);
        // Set last, so every later product reply skips tab building.
        tabsAdded = true;
    }
}
