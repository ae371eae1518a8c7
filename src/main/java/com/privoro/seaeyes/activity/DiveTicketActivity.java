/*
 * Lists dive tickets and dive shops, filtered by a region chosen from a side drawer or popups and
 * sorted by weight, distance or time, with pull-to-refresh and paged loading. Every request sends
 * the shared state pageIndex, sortType, countryCode, provinceName and cityName, and all replies
 * come back through onProtoResponse or onError2, keyed by command URL. The country list fills the
 * drawer, while province and city replies each open a RegionPopup. Every region pick ends in
 * showRegionFilter, which resets to page 1 and requests again. initViewListeners must run before
 * onInitData, because onInitData uses the views and mContext that it sets.
 */
package com.privoro.seaeyes.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.titlebar.TitleBar;
import app.config.UrlConstants;
import app.dialog.RegionPopup;
import app.dialog.SortPopupWindow;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.account.OrderRequest;
import app.account.ShopApiClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.DensityUtil;
import app.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DiveQuickAdapter;
import com.privoro.seaeyes.adapter.RegionListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DiveMultiItem;
import com.privoro.seaeyes.bean.DiveShopTickerBean;
import com.privoro.seaeyes.bean.DiveShopTickerResult;
import com.privoro.seaeyes.bean.RegionBean;
import com.privoro.seaeyes.bean.RegionResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own refresh/load-more listener and as the click listener for the header, filter
 * chip, sort label and both back buttons.
 */
public class DiveTicketActivity extends AppActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    public Context mContext;
    public ImageView mBack,mBackLlSelection;
    public TextView mTitle;
    public TextView mCountriesRegions,mRegion,mTvSort,mTvSelectionOne;
    public LinearLayout mLlSort,mLlSelectionOne,mLlFilter;
    public ImageView mIvCloseOne;
    public DrawerLayout mDrawerLayout;

    /**
     * One-based page number sent with each list request; it is reset to 1 whenever the filter or
     * sort changes, and only onLoadMore increments it.
     */
    public int pageIndex=1;
    /**
     * Holds "weight", "distance" or "time", set from the sort popup and sent with every list
     * request, including refresh and load-more.
     */
    public String sortType="weight";
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView,mRecyclerViewFilter;
    public DiveQuickAdapter mAdapter;
    public RegionListAdapter mRegionAdapter;
    public ShopApiClient mRegionPresenter;
    public OrderRequest mPresenter;
    /**
     * Region filter fields: each selection handler sets one of the three and blanks the other two,
     * and clearing the chip blanks all of them. They stay null until the first pick or clear.
     */
    public String countryCode;
    public String provinceName;
    public String cityName;
    /**
     * Picks the up arrow in updateSortIcon; it is set while the sort popup is open.
     */
    public boolean isUp;
    /**
     * The province popup that led to the current city request, kept so that picking a city can
     * close it as well.
     */
    public RegionPopup regionPicker;
    public ProgressLinearLayout mProgressLinearLayout;
    /**
     * Posts the delayed retry that onError2 schedules.
     */
    public Handler mHandler = new Handler();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_filter_list;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        //普通浏览列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DiveQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // position indexes the adapter's DiveMultiItem list, and getData unwraps the
                // ticket bean behind that row.
                DiveShopTickerBean diveShopTickerBean = mAdapter.getData().get(position).getData();
                // Each non-empty id opens its own screen, so a bean carrying both a shopId and a
                // divingShopId starts both activities.
                if(!TextUtils.isEmpty(diveShopTickerBean.getShopId())){
                    PageNavigator.openBookingDetail(mContext, diveShopTickerBean.getShopId());
                }
                if(!TextUtils.isEmpty(diveShopTickerBean.getDivingShopId())){
                    PageNavigator.openDiveShopDetails(mContext, diveShopTickerBean.getDivingShopId());
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);

        //侧栏列表
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewFilter.setLayoutManager(filterLayoutManager);
        mRegionAdapter = new RegionListAdapter(new ArrayList<>(),true);
        mRecyclerViewFilter.setAdapter(mRegionAdapter);
        mRegionAdapter.addChildClickViewIds(R.id.rl_region);
        // Only taps on the rl_region child view select a country. Province and city are blanked so
        // that the country alone filters the list.
        mRegionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                RegionBean regionBean = (RegionBean) adapter.getData().get(position);
                if(regionBean.isFlag()){ // a country with provinces: they open in the region popup
                    mRegionPresenter.getProvinceList(2,regionBean.getCountryCode());
                    return;
                }
                countryCode=regionBean.getCountryCode();
                provinceName="";
                cityName="";
                showRegionFilter(regionBean.getName());

            }
        });

        mTitle.setText(getResources().getString(R.string.label_tickets_dive));
        adjustRegionMargin();

        // Both request objects receive this activity as their callback target, which is why all
        // their replies arrive in onProtoResponse or onError2.
        mRegionPresenter = new ShopApiClient(this,mContext);
        mPresenter = new OrderRequest(this, mContext);

        //刷新监听
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mCountriesRegions.setOnClickListener(this);
        mRegion.setOnClickListener(this);
        mTvSort.setOnClickListener(this);
        mIvCloseOne.setOnClickListener(this);
        mBack.setOnClickListener(this);

        //请求侧栏数据
        mRegionPresenter.getCountryList(2);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // Set here because onInitData later hands mContext to both request objects and to
        // PageNavigator.
        mContext = getActivity();
        applyStatusBarTo(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerViewFilter = findViewById(R.id.recycler_view_filter);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mCountriesRegions = findViewById(R.id.tv_countries_regions);
        mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.tv_title);
        mRegion = findViewById(R.id.tv_region);
        mBackLlSelection = findViewById(R.id.iv_back2);
        mLlSort = findViewById(R.id.ll_sort);
        mTvSort = findViewById(R.id.tv_sort);
        mTvSelectionOne = findViewById(R.id.tv_selection_one);
        mLlSelectionOne = findViewById(R.id.ll_selection_one);
        mIvCloseOne = findViewById(R.id.iv_close_one);
        mLlFilter = findViewById(R.id.ll_filter);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mProgressLinearLayout = findViewById(R.id.progressLinearLayout);

        mBackLlSelection.setOnClickListener(this);
        boolean isChangeSkin = UserPrefs.getInstance(this).isChangeSkin();
        // The stored skin flag chooses between the two tag backgrounds for the selected-region
        // chip.
        mLlSelectionOne.setBackgroundResource(isChangeSkin ? R.drawable.bg_tag : R.drawable.bg_tag_skin);

    }


    @Override
    public void onCreate( @Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError2(String command, Exception exception) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore(false);
        if (UrlConstants.shopInfoUrl.equals(command) && pageIndex > 1) {
            pageIndex--;
        }
        mProgressLinearLayout.showError(R.mipmap.icon_no_network,getString(R.string.S0313),getString(R.string.S0314)
                ,getString(R.string.S0315),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgressLinearLayout.showLoading();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex=1;
                        mPresenter.getShopListByRegion(pageIndex,sortType,countryCode,provinceName,cityName);
                        mHandler.removeCallbacks(this);
                    }
                },1000);
            }});
    }

    /**
     * Closes the given dialog. The view argument is the clicked button passed along by the
     * listener.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 显示定位权限的隐私提示弹框
     */
    public void showLocationPermissionDialog(Activity context) {
        //用户皮肤
        boolean isChangeSkin = UserPrefs.getInstance(context).isChangeSkin();
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View rootView = View.inflate(context, R.layout.dialog_permission_accessing, null);
        //设置具体的布局
        builder.setView(rootView);
        builder.setCancelable(false);

        ImageView icon = rootView.findViewById(R.id.access_icon);
        TextView title = rootView.findViewById(R.id.access_title);
        TextView describe = rootView.findViewById(R.id.access_describe);
        TextView tvNo = rootView.findViewById(R.id.access_no);
        TextView tvYes = rootView.findViewById(R.id.access_yes);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        icon.setImageResource(isChangeSkin ? R.mipmap.icon_permission_accessing_location : R.mipmap.icon_permission_accessing_location_skin);
        title.setText(this.getString(R.string.mall_sb_216));
        describe.setText(getString(R.string.mall_sb_217));

        // Declining only closes the dialog and sends no request. sortType is already "distance"
        // and the label already shows the chosen sort, but the list keeps its previous content.
        tvNo.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If the permission is refused, page 1 is loaded through the region request with
                // sortType still "distance". If it is granted, page 1 is requested by location.
                XPermission.with(DiveTicketActivity.this).permissions(Permission.LOCATION).request(new PermissionListener() {
                    @Override
                    public void onFailed(String[] permissions) {
                        //请求失败，获取全部商品列表
                        pageIndex=1;
                        mPresenter.getShopListByRegion(pageIndex,sortType,countryCode,provinceName,cityName);

                    }

                    @Override
                    public void onSucceed() {
                        pageIndex=1;
                        // getCurrentLocation can return null, and that null is passed on
                        // unchanged.
                        mPresenter.getShopListByLocation(pageIndex,getCurrentLocation(),sortType,countryCode,provinceName,cityName);
                    }
                });
            }
        });

    }

    @Override
    public void onProtoResponse(String command, ResponseProto.responseMessage response) {
        super.onProtoResponse(command, response);
        mRefreshLayout.finishRefresh();
        // The shop list reply. A reply that is not successful leaves the list untouched and
        // steps pageIndex back from a failed load-more page.
        if (command.equals(UrlConstants.shopInfoUrl)) {
            String json = JsonUtil.toJson(response);
            DiveShopTickerResult result = JsonUtil.fromJson(json,DiveShopTickerResult.class);
            if(result.isSuccess()) {
                ArrayList<DiveShopTickerBean> list = new ArrayList<>(result.getData().getData());
                // Page 1 replaces the rows and shows the empty state when nothing came back. Later
                // pages append their rows to the existing ones.
                if (pageIndex == 1) {
                    mAdapter.setList(toMultiItems(list));
                    if (list.size() == 0) {
                        mProgressLinearLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    } else {
                        mProgressLinearLayout.showContent();
                    }
                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.addData(toMultiItems(list));
                    mRefreshLayout.finishLoadMore();
                }
                // The flag passed is true when the page came back full. For example, with
                // OrderRequest.pageSize at 10, a reply of 10 items gives true and a reply of 7
                // gives false.
                mRefreshLayout.setEnableLoadMore(result.getData().getData().size() >= OrderRequest.pageSize);
            } else {
                mRefreshLayout.finishLoadMore(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }else if (command.equals(UrlConstants.shopCountryUrl)) {
            String json = JsonUtil.toJson(response);
            RegionResult result = JsonUtil.fromJson(json,RegionResult.class);
            if(result.isSuccess()){
                //获取国家列表
                List<RegionBean> countryList = result.getData().getCountry();
                mRegionAdapter.setList(filterDuplicateInitials(countryList));

            }
        }else if (command.equals(UrlConstants.shopProvinceUrl)) {
            String json = JsonUtil.toJson(response);
            RegionResult result = JsonUtil.fromJson(json,RegionResult.class);
            if(result.isSuccess()){
                //获取省份列表
                List<RegionBean> provinceList = result.getData().getProvince();


                // Every province reply builds a new popup, and each one is listed with its
                // repeated initials blanked.
                RegionPopup regionPopup = new RegionPopup(DiveTicketActivity.this);
                regionPopup.setRegions(filterDuplicateInitials(provinceList));
                regionPopup.setListener(new RegionPopup.RegionSelectListener() {
                    @Override
                    public void onProvinceSelected(RegionPopup popup, String province) {
                        // Keeping the popup lets the city handler dismiss it once a city is
                        // chosen.
                        regionPicker = popup;
                        //请求城市列表
                        mRegionPresenter.getCityList(2,"",province);

                    }

                    @Override
                    public void onRegionSelected(String name, String provinceCode) {
                        // Choosing a whole province clears the country and city, then stores the
                        // value the popup reports in provinceName.
                        countryCode="";
                        provinceName=provinceCode;
                        cityName="";
                        showRegionFilter(name);

                    }
                });
                regionPopup.show();
            }
        }else if (command.equals(UrlConstants.shopCityUrl)) {
            String json = JsonUtil.toJson(response);
            RegionResult result = JsonUtil.fromJson(json,RegionResult.class);
            if(result.isSuccess()){
                //获取城市列表
                List<RegionBean> cityList = result.getData().getCity();


                RegionPopup regionPopup = new RegionPopup(DiveTicketActivity.this);
                regionPopup.setRegions(filterDuplicateInitials(cityList));
                regionPopup.setListener(new RegionPopup.RegionSelectListener() {
                    @Override
                    public void onProvinceSelected(RegionPopup popup, String province) {

                    }

                    @Override
                    public void onRegionSelected(String name, String city) {

                        // regionPicker is null if no province popup has opened a city list yet.
                        if(regionPicker!=null){
                            regionPicker.dismiss();
                        }
                        countryCode="";
                        provinceName="";
                        cityName=city;
                        showRegionFilter(name);

                    }
                });
                regionPopup.show();
            }
        }
    }

    /**
     * 关闭侧栏，显示所选地区并重新请求第一页
     */
    public final void showRegionFilter(String name) {
        mDrawerLayout.closeDrawer(Gravity.END);
        mLlFilter.setVisibility(View.VISIBLE);
        mLlSelectionOne.setVisibility(View.VISIBLE);
        mTvSelectionOne.setVisibility(View.VISIBLE);
        mTvSelectionOne.setText(name);
        // Scrolling to the top first means the replaced page-1 rows start in view.
        mRecyclerView.scrollToPosition(0);
        pageIndex=1;
        // Page 1 is passed directly, and pageIndex is reset to match, so the next onLoadMore asks
        // for page 2. The region request is used even when sortType is "distance".
        mPresenter.getShopListByRegion(1,sortType,countryCode,provinceName,cityName);
    }

    /**
     * A row gets type 1 when its shopId is non-empty and type 2 otherwise. For example, a bean
     * with an empty shopId and a divingShopId set becomes type 2, matching the screen the click
     * handler opens for it.
     */
    public final List<DiveMultiItem> toMultiItems(ArrayList<DiveShopTickerBean> list) {
        List<DiveMultiItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiveShopTickerBean bean = list.get(i);
            if (!TextUtils.isEmpty(bean.getShopId())) {
                items.add(new DiveMultiItem(1, bean));
            } else {
                items.add(new DiveMultiItem(2, bean));
            }
        }
        return items;
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only finishes the activity when the drawer is
        // already closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_countries_regions:
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.iv_close_one:
                // Clearing the chip hides the filter bar, blanks all three region fields, then
                // reloads page 1 with empty region arguments and the current sortType.
                mLlSelectionOne.setVisibility(View.GONE);
                mLlFilter.setVisibility(View.GONE);
                countryCode="";
                provinceName="";
                cityName="";

                pageIndex=1;
                mPresenter.getShopListByRegion(pageIndex,sortType,"","","");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back2:
                if(mDrawerLayout!=null) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.tv_sort:
                // The up arrow shows while the popup is open.
                isUp=true;
                updateSortIcon();
                SortPopupWindow sortPopupWindow = new SortPopupWindow(this);
                sortPopupWindow.setListener(new SortPopupWindow.SortListener() {
                    @Override
                    public void onClick(String sort) {
                        //根据选择到的排序类型刷新数据
                        mRecyclerView.scrollToPosition(0);
                        // The sort is chosen by comparing the displayed label with string
                        // resources. Any label other than the first two becomes "time".
                        if(sort.equals(getResources().getString(R.string.label_comprehensive_sorting))){
                            sortType="weight";
                            pageIndex=1;
                            mPresenter.getShopListByRegion(pageIndex,sortType,countryCode,provinceName,cityName);
                        }else if(sort.equals(getResources().getString(R.string.label_nearest))){
                            sortType="distance";
                            // requestNearestList resets pageIndex itself, or defers to the
                            // permission dialog.
                            requestNearestList();
                        } else {
                            sortType="time";
                            pageIndex=1;
                            mPresenter.getShopListByRegion(pageIndex,sortType,countryCode,provinceName,cityName);
                        }
                        // A choice flips the arrow back down and shows the chosen label.
                        isUp=false;
                        updateSortIcon();
                        mTvSort.setText(sort);

                    }
                });
                sortPopupWindow.showAt(mLlSort);
                // Dismissing always restores the down arrow but leaves isUp unchanged. If the
                // popup closes without a choice, isUp stays true until the next updateSortIcon.
                sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //用户皮肤
                        boolean isChangeSkin = UserPrefs.getInstance(DiveTicketActivity.this).isChangeSkin();

                        Drawable drawableRight =  ContextCompat.getDrawable(DiveTicketActivity.this,isChangeSkin ? R.mipmap.icon_triangle_down : R.mipmap.icon_triangle_down_skin);
                        drawableRight.setBounds(0,0,drawableRight.getMinimumWidth(),drawableRight.getMinimumHeight());
                        mTvSort.setCompoundDrawables(null,null,drawableRight,null);
                    }
                });
                break;
        }
    }

    /**
     * 按距离排序，没有定位权限时先弹出说明框
     */
    public void requestNearestList() {
        //检测定位权限
        if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //显示隐私说明弹框
            showLocationPermissionDialog(this);
        }else{
            // With fine-location permission already granted, the dialog is skipped and page 1 is
            // requested by location.
            pageIndex=1;
            mPresenter.getShopListByLocation(1,getCurrentLocation(),sortType,countryCode,provinceName,cityName);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        pageIndex=1;
        mPresenter.getShopListByRegion(pageIndex,sortType,countryCode,provinceName,cityName);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载
        pageIndex++;
        mPresenter.getShopListByRegion(pageIndex,sortType,countryCode,provinceName,cityName);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is disabled when a popup attaches to it.
        titleBar.setVisible(false);
    }

    public final void updateSortIcon() {
        //用户皮肤
        boolean isChangeSkin = UserPrefs.getInstance(this).isChangeSkin();

        // Four arrows are possible, chosen by isUp and the skin flag.
        Drawable drawableRight = isUp ? ContextCompat.getDrawable(this,isChangeSkin ? R.mipmap.icon_triangle_up : R.mipmap.icon_triangle_up_skin) : ContextCompat.getDrawable(this,isChangeSkin ? R.mipmap.icon_triangle_down : R.mipmap.icon_triangle_down_skin);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic minimum size first.
        drawableRight.setBounds(0,0,drawableRight.getMinimumWidth(),drawableRight.getMinimumHeight());
        mTvSort.setCompoundDrawables(null,null,drawableRight,null);
    }

    /**
     * Returns every item, but blanks the initial of any item whose initial matches the one before
     * it, so only the first of each run keeps its header. For example, initials A, A, B become A,
     * "", B. Only adjacent repeats are found, the beans are changed in place, and a null initial
     * would throw.
     */
    public final List<RegionBean> filterDuplicateInitials(List<RegionBean> list) {
        List<RegionBean> result = new ArrayList<>();
        String lastInitial = "";
        for (RegionBean item : list) {
            if (!item.getFirstHanziCode().equals(lastInitial)) {
                result.add(item);
                lastInitial = item.getFirstHanziCode();
            } else {
                item.setFirstHanziCode("");
                result.add(item);
            }
        }
        return result;
    }

    public final Location getCurrentLocation() {

        // Returns null when no activity is attached. Otherwise it returns whatever
        // AppUtil.getCachedLocation gives, which may itself be null.
        if (getActivity() == null) {
            return null;
        }
        return AppUtil.getCachedLocation(getActivity());
    }

    /**
     * 地区标题的上边距加上状态栏高度
     */
    public final void adjustRegionMargin() {
        // The top margin is the status bar height plus 12 dp, and the bottom margin is 12 dp. For
        // example, at density 3 with a 63 px status bar, top is 99 px and bottom is 36 px. The
        // cast requires mRegion's parent to be a RelativeLayout.
        int margin = DensityUtil.dp2px(this, 12.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRegion.getLayoutParams();
        layoutParams.topMargin = AppUtil.getStatusBarHeight(this) + margin;
        layoutParams.bottomMargin = margin;
        mRegion.setLayoutParams(layoutParams);
    }

}
