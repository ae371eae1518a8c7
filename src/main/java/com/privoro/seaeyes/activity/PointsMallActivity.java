/*
 * Shows a points mall screen with a row of point-range tabs above a two-column staggered product
 * grid, and a banner row on the first tab. Startup calls getSignConfig, and server answers arrive
 * in onProtoResponse and onSuccess2, routed by call name. A section response builds the tabs and
 * starts the first load. On the first tab the banner request runs first and its handler then asks
 * for products; other tabs request products directly. The fields currentPage, beforePoints,
 * afterPoints and selectedTabPosition carry the active range and page between tab selection,
 * load-more and the response handlers.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.PointsProductMultiItemAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.CalendarBean;
import com.privoro.seaeyes.bean.PointsProductMultiItem;
import com.privoro.seaeyes.bean.PointsProductMultiItemResult;
import com.privoro.seaeyes.bean.PointsProductOrBannerMultiBean;
import com.privoro.seaeyes.bean.ScoreSectionBean;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.account.InformationRequester;
import app.account.UserSignService;
import app.config.UrlConstants;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PointsMallActivity extends AppActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    public TabLayout tabLayout;
    public ProgressLinearLayout progressLayout;
    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public UserSignService productPresenter;
    public InformationRequester bannerPresenter;
    public PointsProductMultiItemAdapter productAdapter;
    public List<CalendarBean.DataBean.SignListBean> pendingSignList;
    public List<CalendarBean.DataBean.SignListBean> signList;

    public int currentPage = 1;   //当前页数
    /**
     * Set from the left number of the selected tab's tag, e.g. 0 for the first tab's "0-1".
     */
    public int beforePoints = 0;   //当前tab对应的积分区间起点
    /**
     * Set from the right number of the tag, which is 0 for an open-ended last tab such as "500-0".
     */
    public int afterPoints = 0;   //当前tab对应的积分区间终点
    public int selectedTabPosition = 0;   // 默认是全部

    /**
     * Runs the one-second delayed retry posted from the error view's button.
     */
    public Handler retryHandler = new Handler();

    @Override
    public void onStart2(String callName) {
        super.onStart2(callName);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_points_mall;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Both requesters receive this activity, and their results come back through the
        // onProtoResponse and onSuccess2 overrides below.
        productPresenter = new UserSignService(this, this);
        bannerPresenter = new InformationRequester(this, this);
        productPresenter.getSignConfig();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        applyStatusBarTo(this);

        progressLayout = view.findViewById(R.id.progressLinearLayout);

        recyclerView = view.findViewById(R.id.recycler_view_device);
        tabLayout = view.findViewById(R.id.tab_layout);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setHeaderHeight(50);
        refreshLayout.setHeaderTriggerRate(0.9f);

        // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL, so products fill
        // two vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty; the product response handler picks replace or append partly by
        // how many items it already holds.
        productAdapter = new PointsProductMultiItemAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(productAdapter);

        refreshLayout.setEnableRefresh(false);
        //设置加载更多监听器
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request, so the response handler sees currentPage
                // greater than 1 and appends rather than replaces.
                currentPage++;
                Log.i(tag, "test0512---onLoadMore() currentPage=" + currentPage + " before=" + beforePoints + " after=" + afterPoints);
                productPresenter.getScoreCommodities(currentPage, beforePoints, afterPoints);
            }
        });
    }

    @Override
    public void onError2(String url, Exception e) {
        Log.d(tag, "showErrorView() url=" + url + " msg=" + e.getMessage());
        if (url.equals(UrlConstants.scoreCommodityUrl) && currentPage > 1) {
            currentPage--;
            refreshLayout.finishLoadMore(false);
        }
        // Errors can arrive before initViewListeners has bound the views, so nothing is drawn in
        // that case.
        if (progressLayout == null) return;
        progressLayout
                .showError(R.mipmap.icon_no_network, getString(R.string.S0313),
                        getString(R.string.S0314),
                        getString(R.string.S0315), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressLayout.showLoading();
                                // The retry runs 1000 ms after the tap; it asks again for the
                                // sections when they failed, else for the selected tab's goods
                                // from the first page, as the section reply starts them.
                                retryHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        currentPage = 1;
                                        if (url.equals(UrlConstants.sectionUrl)) {
                                            productPresenter.getSignConfig();  //再次调用接口
                                        } else if (selectedTabPosition == 0) {
                                            bannerPresenter.requestBanner();
                                        } else {
                                            productPresenter.getScoreCommodities(currentPage, beforePoints, afterPoints);
                                        }
                                        // Drops any other queued copy of this same runnable, so
                                        // repeated taps still end in a single pending request.
                                        retryHandler.removeCallbacks(this);
                                    }
                                }, 1000);
                            }
                        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The underline and bold styling are applied only to tabs built with a custom view, which
        // addScoreTabs always sets.
        if (tab.getCustomView() == null) return;
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // A tab without a tag changes only its styling and leaves the range, page and position
        // untouched.
        if (tab.getTag() == null) return;
        String tabTag = (String) tab.getTag();

        // The position is stored before the tag is checked, so a tag without "-" updates the
        // position but starts no load.
        selectedTabPosition = tab.getPosition();
        if (StringUtils2.isEmpty(tabTag) || !tabTag.contains("-"))
            return;
        // For "200-500" this gives 200 and 500; for the first tab's "0-1" it gives 0 and 1.
        beforePoints = Integer.parseInt(tabTag.split("-")[0]);
        afterPoints = Integer.parseInt(tabTag.split("-")[1]);
        //切换了tab则将页码重置
        currentPage = 1;
        // Tab 0 goes through the banner request, whose success handler then loads products, so the
        // banner ends up as the first grid item.
        if (selectedTabPosition == 0) {
            // 只有Tab全部的时候加载广告数据，其他选项则不需要加载
            bannerPresenter.requestBanner();
        } else {  // 其他界面不用广告了 所以需要直接调用
            productPresenter.getScoreCommodities(currentPage, beforePoints, afterPoints);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) return;
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onProtoResponse(String callName, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(callName, responseMessage);

        // A section result builds the tabs once and then starts the first load for the stored
        // position, 0 on first entry.
        if (callName.equals(UrlConstants.sectionUrl)) {
            String requestData = JsonUtil.toJson(responseMessage);
            ScoreSectionBean sectionBean = JsonUtil.fromJson(requestData, ScoreSectionBean.class);
            if (sectionBean.isSuccess()) {
                addScoreTabs(sectionBean.getData().getData());
                Log.i(tag, "test0511 showResultView() 广告数据  第一次  加载~~~~~~~~~~~~~~");
                // The selected listener is attached only at the end of addScoreTabs, so building
                // the tabs fires no onTabSelected, and the load below is started here directly.
                tabLayout.getTabAt(selectedTabPosition).select();
                // Tab为全部时加载广告数据
                if (selectedTabPosition == 0) {
                    bannerPresenter.requestBanner();
                } else {  // 其他界面不用广告了 所以需要直接调用
                    productPresenter.getScoreCommodities(currentPage, beforePoints, afterPoints);
                }
            }
        } else if (callName.equals(UrlConstants.scoreCommodityUrl)) {
            String data = JsonUtil.toJson(responseMessage);
            PointsProductMultiItemResult multiResult = JsonUtil.fromJson(data, PointsProductMultiItemResult.class);

            // A failed result leaves the grid and the progress view unchanged; a failed load-more
            // ends and takes its page back, so the next one asks for it again.
            if (multiResult.isSuccess()) {

                List<PointsProductOrBannerMultiBean> pointsProductBeanList = new ArrayList<>(multiResult.getData().getData());
                Log.i(tag, "test0512 showResultView() URL_SCORE_COMMODITY pointsProductBeanList.size()=" + pointsProductBeanList.size());
                // The empty view is shown for a zero-item first page; a later page that returns
                // nothing keeps the goods already shown.
                if (pointsProductBeanList.size() == 0 && currentPage == 1) {
                    progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_current_no_data));
                } else {
                    progressLayout.showContent();

                }
                List<PointsProductMultiItem> pointsProductMultiItemList = new ArrayList<>();
                for (PointsProductOrBannerMultiBean productBean : pointsProductBeanList) {
                    // Type 2 marks a product item; the banner handler uses type 1 for its single
                    // banner row.
                    pointsProductMultiItemList.add(new PointsProductMultiItem(2, productBean));
                }

                // 刷新数据逻辑
                if (currentPage == 1) {
                    LogUtil.log(this, "test0610 showResultView() 11 URL_SCORE_COMMODITY 11 currentPage == 1");
                    if (productAdapter.getData().size() == 0) {
                        LogUtil.log(this, "test0610 showResultView() 22 URL_SCORE_COMMODITY 22 mPointsProductMultiBeanAdapter.getData().size() == 0");
                        productAdapter.setNewData(pointsProductMultiItemList);
                    } else  if (productAdapter.getData().size() == 1 ) {
                        LogUtil.log(this, "test0610 showResultView() 33 URL_SCORE_COMMODITY 33 mPointsProductMultiBeanAdapter.getData().size() == 1");
                        if (selectedTabPosition == 0) {
                            productAdapter.addData(pointsProductMultiItemList);
                        } else {
                            productAdapter.setNewData(pointsProductMultiItemList);
                        }
                    } else {
                        LogUtil.log(this, "test0610 showResultView() 44 URL_SCORE_COMMODITY 44 mPointsProductMultiBeanAdapter.getData().size() > 1 size="+productAdapter.getData().size()+ " currentSelectedTabPosition="+selectedTabPosition);
                        if (selectedTabPosition == 0) {
                            productAdapter.addData(pointsProductMultiItemList);
                        } else {
                            // 只有一条数据时回到顶部
                            if (pointsProductMultiItemList.size() == 1) {
                                recyclerView.scrollToPosition(0);
                            }
                            productAdapter.setNewData(pointsProductMultiItemList);
                        }
                    }
                } else {  //其它页
                    LogUtil.log(this, "test0610 showResultView() 55 URL_SCORE_COMMODITY 55 currentPage == " + currentPage);
                    productAdapter.addData(pointsProductMultiItemList);
                    refreshLayout.finishLoadMore();
                }
                // The flag passed is true only when this page held at least ten items, e.g. 10
                // gives true and 7 gives false.
                refreshLayout.setEnableLoadMore(multiResult.getData().getData().size() >= 10);
            } else if (currentPage > 1) {
                currentPage--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * 添加分数区间tab
     */
    public final void addScoreTabs(List<ScoreSectionBean.DataBean> sectionList) {

        // The "All" tab carries the range "0-1", and its underline is shown at once because it is
        // the first tab added.
        TabLayout.Tab tabFirst = tabLayout.newTab().setTag("0-1");
        tabFirst.setCustomView(R.layout.layout_order_tab);
        TextView tvLevel = tabFirst.getCustomView().findViewById(R.id.tv_tab);
        tvLevel.setText(this.getResources().getString(R.string.S0415));
        tvLevel.setTextSize(15);
        tabLayout.addTab(tabFirst);
        tabFirst.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);

        //根据返回的分数区间信息生成不同的分数区间tab
        for (int i = 0; i < sectionList.size(); i++) {
            // Only the last section can be open-ended: when its upper bound is 0 its tag becomes,
            // e.g., "500-0" and its label uses the "or more" string.
            if (i == sectionList.size() - 1 && sectionList.get(i).getAfter() == 0) {  //最后一个
                String tabName = "";
                tabName += String.format(this.getResources().getString(R.string.label_how_many_points_or_more), sectionList.get(i).getBefore());
                TabLayout.Tab tab1 = tabLayout.newTab().setTag(sectionList.get(i).getBefore() + "-" + 0);
                tab1.setCustomView(R.layout.layout_order_tab);
                TextView tvLevel1 = tab1.getCustomView().findViewById(R.id.tv_tab);
                tvLevel1.setText(tabName);
                tvLevel1.setTextSize(15);
                tabLayout.addTab(tab1);
            } else {  // 其他tab
                TabLayout.Tab tab = tabLayout.newTab().setTag(i);
                tab.setCustomView(R.layout.layout_order_tab);
                String tabName = sectionList.get(i).getBefore() + "-" + sectionList.get(i).getAfter();
                tab.setTag(tabName);
                TextView tvLevelN = tab.getCustomView().findViewById(R.id.tv_tab);
                tvLevelN.setText(tabName + this.getResources().getString(R.string.label_points));
                tvLevelN.setTextSize(15);
                tabLayout.addTab(tab);
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);   // 可滑动
        // Each section response appends tabs and attaches this listener again, so a second
        // response would add a duplicate set.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_points_mall));
    }

    @Override
    public void onSuccess2(String callName, String response) {
        super.onSuccess2(callName, response);
        // Only the banner call is handled here; other call names fall through to the superclass.
        if (callName.equals(UrlConstants.sqlCodeBackupUrl)) {
            LogUtil.log(this, "showResultView() URL_SQL_CODE=" + callName + " content=" + response);
            BannerBean bannerBeans = JsonUtil.fromJson(response, BannerBean.class);
            // When the banner result reports failure, no product request follows, so the first tab
            // stays on the loading view.
            if (bannerBeans.isSuccess()) {
                // Only banners at position 3 are kept; if none match, the grid is emptied, and
                // products are still requested below.
                List<BannerBean.DataBean> tabIndexBannerList = AppUtil.filterBannersByPosition(bannerBeans.getData(), 3);
                if (tabIndexBannerList.size() > 0) {
                    List<PointsProductMultiItem> pointsBannerMultiItem = new ArrayList<>();
                    PointsProductOrBannerMultiBean pointsProductMultiBean = new PointsProductOrBannerMultiBean(tabIndexBannerList);
                    pointsBannerMultiItem.add(new PointsProductMultiItem(1, pointsProductMultiBean));
                    LogUtil.log(this, "test0511 showResultView() 00 URL_SQL_CODE 00 mPointsProductMultiBeanAdapter.getData().size()=" + productAdapter.getData().size() + " currentPage=" + currentPage + " before=" + beforePoints + " after=" + afterPoints);
                    // The grid is reset to the single banner row, so the product response at page
                    // 1 then sees one item and appends after it on tab 0.
                    productAdapter.setNewData(pointsBannerMultiItem);

                } else {
                    productAdapter.setNewData(new ArrayList<>());
                }
                // 广告处理完成后再加载商品
                productPresenter.getScoreCommodities(currentPage, beforePoints, afterPoints);
            }
        }
    }
}
