/*
 * Brand pavilion screen that lists brands page by page and narrows them by a country filter and a
 * product-category filter. Views are looked up in initViewListeners, then onInitData wires three
 * lists: brands, a drawer list of countries or categories, and a horizontal row of chips for the
 * active filters. Choosing a drawer item or removing a chip changes countryCode or productId,
 * resets page to 1 and requests the list again through the ShopApiClient; pull-to-refresh and
 * load-more do the same with the current filters. Replies come back through onProtoResponse, which
 * tells them apart by url, and failures through onError2.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.OrderRequest;
import app.account.ShopApiClient;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.config.UrlConstants;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.titlebar.TitleBar;
import app.util.DensityUtil;
import app.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.BrandListAdapter;
import com.privoro.seaeyes.adapter.RegionListAdapter;
import com.privoro.seaeyes.adapter.SelectionListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.bean.BrandListResult;
import com.privoro.seaeyes.bean.ContentBean;
import com.privoro.seaeyes.bean.ProductCategoryResult;
import com.privoro.seaeyes.bean.ProductListResult;
import com.privoro.seaeyes.bean.RegionBean;
import com.privoro.seaeyes.bean.RegionResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌馆
 */
public class BrandListShopActivity extends AppActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Assigned in initViewListeners and handed to the ShopApiClient in onInitData, so it must be
     * set before that point.
     */
    private Context context;
    /**
     * One-based page of the brand list; onProtoResponse reads it to decide whether a reply
     * replaces the list or is appended to it.
     */
    private int page = 1;
    private RecyclerView brandRecyclerView, regionRecyclerView, selectionRecyclerView;
    private BrandListAdapter brandAdapter;
    private RegionListAdapter regionAdapter;
    private SelectionListAdapter selectionAdapter;
    private SmartRefreshLayout refreshLayout;
    private ImageView ivBack, ivBack2;
    private TextView tvTitle, tvRegion, tvSort, tvTypeFilter;
    private DrawerLayout drawerLayout;
    private ProgressLinearLayout progressLayout;
    private ShopApiClient presenter;
    /**
     * The two active filters, sent with every brand request; they start as null and become an
     * empty string once their chip is removed.
     */
    private String countryCode, productId;
    private LinearLayout llSelectionOne, llFilter;
    private TextView tvCountriesRegions;
    /**
     * Posts the delayed retry from the error view.
     */
    private Handler handler = new Handler();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_filter_list;
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        LinearLayoutManager brandLayoutManager = new LinearLayoutManager(this);
        brandRecyclerView.setLayoutManager(brandLayoutManager);
        brandAdapter = new BrandListAdapter(new ArrayList<>());
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen for the brand at the tapped position.
                PageNavigator.openBrandDetail(BrandListShopActivity.this, brandAdapter.getItem(position));
            }
        });
        brandRecyclerView.setAdapter(brandAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        regionRecyclerView.setLayoutManager(linearLayoutManager);


        regionAdapter = new RegionListAdapter(new ArrayList<>(), false);
        regionRecyclerView.setAdapter(regionAdapter);
        regionAdapter.addChildClickViewIds(R.id.rl_region);
        regionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Drawer rows built from categories carry a product id, while country rows do not,
                // so its presence decides which filter the tap sets: type 1 for a product, type 2
                // for a country.
                RegionBean item = (RegionBean) adapter.getData().get(position);
                if (!TextUtils.isEmpty(item.getDivingProductId())) {
                    productId = item.getDivingProductId();
                    updateSelection(item.getDivingProductName(), 1);
                } else {
                    countryCode = item.getCountryCode();
                    updateSelection(item.getName(), 2);
                }

                // Scrolling to the top and resetting page to 1 makes the reply replace the current
                // list instead of appending to it.
                brandRecyclerView.scrollToPosition(0);
                page = 1;
                presenter.getFilteredBrandList(page, countryCode, productId);
            }
        });

        LinearLayoutManager selectionLayoutManager = new LinearLayoutManager(this);
        selectionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectionRecyclerView.setLayoutManager(selectionLayoutManager);
        selectionAdapter = new SelectionListAdapter(new ArrayList<>());
        selectionAdapter.addChildClickViewIds(R.id.iv_close);
        selectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A chip's type says which filter it stands for: type 1 clears productId, any
                // other type clears countryCode, and the other filter stays in force for the new
                // request.
                if (selectionAdapter.getData().get(position).getType() == 1) {
                    productId = "";
                } else {
                    countryCode = "";
                }

                selectionAdapter.removeAt(position);

                // The chip row is hidden only once the last chip is gone.
                if (selectionAdapter.getData().size() == 0) {
                    llFilter.setVisibility(View.GONE);
                }
                brandRecyclerView.scrollToPosition(0);
                page = 1;
                presenter.getFilteredBrandList(page, countryCode, productId);
            }
        });
        selectionRecyclerView.setAdapter(selectionAdapter);

        tvTitle.setText(getString(R.string.label_brand_pavilion));

        adjustTitleMargin();

        // The click handlers above only use presenter when tapped, so creating it after they are
        // registered is enough.
        presenter = new ShopApiClient(this, context);
        refreshLayout.autoRefresh();
        // This activity is passed as the listener, so its onRefresh and onLoadMore below drive
        // paging.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        tvCountriesRegions.setOnClickListener(this);
        tvTypeFilter.setOnClickListener(this);
        tvRegion.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivBack2.setOnClickListener(this);

        // The sort control is hidden and the type filter shown; the sort control's clicks fall to
        // the default branch of onClick anyway.
        llSelectionOne.setVisibility(View.GONE);
        tvSort.setVisibility(View.GONE);
        tvTypeFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        context = this.getActivity();
        applyStatusBarTo(this);
        brandRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        regionRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_filter);
        selectionRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_selection);
        llSelectionOne = (LinearLayout) findViewById(R.id.ll_selection_one);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tvCountriesRegions = (TextView) findViewById(R.id.tv_countries_regions);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvRegion = (TextView) findViewById(R.id.tv_region);
        tvSort = (TextView) findViewById(R.id.tv_sort);
        llFilter = (LinearLayout) findViewById(R.id.ll_filter);
        tvTypeFilter = (TextView) findViewById(R.id.tv_type_filter);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        progressLayout = (ProgressLinearLayout) findViewById(R.id.progressLinearLayout);
        ivBack2 = (ImageView) findViewById(R.id.iv_back2);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        // The url decides how the message is parsed; a url matching none of the three branches is
        // left to the superclass only.
        if (url.equals(UrlConstants.brandListUrl)) {
            BrandListResult res = JsonUtil.fromJson(JsonUtil.toJson(message), BrandListResult.class);
            if (res.isSuccess()) {
                List<BrandBean> datas = res.getData().getBrand();
                // Page 1 comes from a refresh or a new filter, so the list is replaced and the
                // empty state is shown when no brands match; later pages are appended.
                if (page == 1) {
                    brandAdapter.setList(datas);
                    refreshLayout.finishRefresh();
                    if (datas.size() == 0) {
                        progressLayout.showEmpty(
                                R.mipmap.icon_empty,
                                getString(R.string.label_current_no_data)
                        );
                    } else {
                        progressLayout.showContent();
                    }

                } else {
                    brandAdapter.addData(datas);
                    refreshLayout.finishLoadMore();
                }
                // The flag is false when a page comes back short, since no further page can
                // follow. With a page size of 20, a reply of 12 brands gives false and a reply of
                // 20 gives true.
                refreshLayout.setEnableLoadMore(res.getData().getBrand().size() < OrderRequest.pageSize ? false : true);
            } else if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                page -= 1;
                refreshLayout.finishLoadMore(false);
            }
        } else if (url.equals(UrlConstants.shopCountryUrl)) {
            RegionResult res = JsonUtil.fromJson(JsonUtil.toJson(message), RegionResult.class);
            if (res.isSuccess()) {
                // The drawer is reused for both countries and categories; the heading is set to
                // match before the list is filled.
                tvRegion.setText(getResources().getString(R.string.label_select_area));
                drawerLayout.openDrawer(GravityCompat.END);
                regionAdapter.setList(groupRegionsByInitial(res.getData().getCountry()));
            }
        } else if (url.equals(UrlConstants.productCategoryUrl)) {
            ProductCategoryResult res = JsonUtil.fromJson(JsonUtil.toJson(message), ProductCategoryResult.class);
            if (res.isSuccess()) {
                tvRegion.setText(getResources().getString(R.string.label_select_category));
                drawerLayout.openDrawer(GravityCompat.END);
                regionAdapter.setList(convertClassifyToRegions(res.getData().getData()));
            }
        }
    }

    @Override
    public void onError2(String url, Exception error) {
        // The same error view is shown whichever request failed, including the country and
        // category lookups.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        progressLayout.showError(
                R.mipmap.icon_no_network,
                getString(R.string.S0313),
                getString(R.string.S0314),
                getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        // After a one-second delay, the retry reloads page 1 with the current
                        // filters.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                presenter.getFilteredBrandList(page, countryCode, productId);
                                handler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                }
        );
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.getFilteredBrandList(page, countryCode, productId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request so the reply sees page above 1 and appends.
        ++page;
        presenter.getFilteredBrandList(page, countryCode, productId);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is disabled because this screen draws its own title and back buttons.
        titleBar.setVisible(false);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when no drawer is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // iv_back finishes the activity and then falls through to also close the drawer,
                // as iv_back2 does on its own.
                finish();
                // falls through
            case R.id.iv_back2:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                break;
            case R.id.tv_countries_regions:
                presenter.getCountryList(3);
                break;
            case R.id.tv_type_filter:
                // The request sent here is the only action tied to the type filter control.
                presenter.sendEmptyRequest();
                break;
            default:
                break;
        }
    }

    /**
     * 把第一个字母相同的分组
     */
    private List<RegionBean> groupRegionsByInitial(List<RegionBean> data) {
        List<RegionBean> regionList = new ArrayList<>();
        String firstHanziCode = "";
        for (RegionBean regionBean : data) {
            if (!regionBean.getFirstHanziCode().equals(firstHanziCode)) {
                firstHanziCode = regionBean.getFirstHanziCode();
                regionList.add(regionBean);
            } else {
                regionBean.setFirstHanziCode("");
                regionList.add(regionBean);
            }
        }
        return regionList;
    }

    /**
     * 将ClassifyBean列表转换为RegionBean列表
     */
    private List<RegionBean> convertClassifyToRegions(List<ProductListResult.ClassifyBean> data) {
        List<RegionBean> regionList = new ArrayList<>();
        for (ProductListResult.ClassifyBean item : data) {
            regionList.add(new RegionBean(item.getDivingProductName(), item.getDivingProductId()));
        }
        return regionList;
    }

    /**
     * 调整标题边距
     */
    private void adjustTitleMargin() {
        // The header clears the status bar. If dp2px gives 24 and the status bar is 48 pixels
        // tall, the top margin is 72 and the bottom margin 24.
        int headMargin = DensityUtil.dp2px(this, 12.0F);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvRegion.getLayoutParams();
        lp.topMargin = headMargin + AppUtil.getStatusBarHeight(this);
        lp.bottomMargin = headMargin;
        tvRegion.setLayoutParams(lp);
    }

    /**
     * 更新选择
     *
     * @param name 选择的名称
     * @param type 选择的类型
     */
    private void updateSelection(String name, int type) {
        boolean matchData = false;

        drawerLayout.closeDrawer(GravityCompat.END);
        llFilter.setVisibility(View.VISIBLE);

        List<ContentBean> data = selectionAdapter.getData();
        if (data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == type) {
                    matchData = true;
                    selectionAdapter.getData().get(i).setType(type);
                    selectionAdapter.getData().get(i).setName(name);
                    selectionAdapter.notifyItemChanged(i);
                    break;
                }
            }
            if (matchData == false) {
                selectionAdapter.addData(new ContentBean(name, type));
            }
        } else {
            selectionAdapter.addData(new ContentBean(name, type));
        }
    }
}
