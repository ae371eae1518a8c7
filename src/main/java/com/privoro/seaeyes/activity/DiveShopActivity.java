/*
 * Shows a paged list of dive shops that can be narrowed by region and reordered by sort mode, with
 * every load going through ShopApiClient and every answer arriving in onProtoResponse, which
 * dispatches on the request URL. initViewListeners must run before onInitData, because onInitData
 * binds adapters and listeners to the views it looks up. Region choice is one of three levels: a
 * country from the drawer list, or a province or city from popups built when those lists arrive;
 * each choice keeps only one of countryCode, provinceCode and cityCode non-empty. Any change of
 * filter or sort resets mPage to 1, which makes the next list answer replace the shown items
 * instead of appending to them.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.OrderRequest;
import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.dialog.RegionPopup;
import app.dialog.SortPopupWindow;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DiveListAdapter;
import com.privoro.seaeyes.adapter.RegionListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DiveShopListBean;
import com.privoro.seaeyes.bean.DiveShopListResult;
import com.privoro.seaeyes.bean.RegionBean;
import com.privoro.seaeyes.bean.RegionResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DiveShopActivity extends AppActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Sent as the sortType argument of the list requests; SORT_WEIGHT is the default and
     * SORT_DISTANCE is the only mode routed through the location permission check.
     */
    private static final String SORT_WEIGHT = "weight";
    private static final String SORT_TIME = "time";
    private static final String SORT_DISTANCE = "distance";

    /**
     * Used as the cancel handler of the permission dialog: it closes the dialog and starts no
     * request.
     */
    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Restarts at page 1 with the current sort and region codes; this request carries no location
     * even when sortType is distance.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        presenter.getDivingShopListByRegion(mPage, "2", sortType, countryCode, provinceCode, cityCode);
    }

    /**
     * Increments mPage before requesting, so when the answer arrives mPage is above 1 and
     * onProtoResponse appends the items instead of replacing them.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ++mPage;
        presenter.getDivingShopListByRegion(mPage, "2", sortType, countryCode, provinceCode, cityCode);
    }


    public Context context;


    /**
     * Handed to the adapter when it is built; onProtoResponse later rebinds this field to each
     * answer's page list, so afterwards it holds only the latest page.
     */
    public List<DiveShopListBean> diveShops = new ArrayList<>();

    /**
     * Page number starting at 1; every filter or sort change resets it to 1, and that value is
     * what tells onProtoResponse to clear the list first.
     */
    public int mPage = 1;

    public ShopApiClient presenter;
    public RecyclerView listView;
    public RecyclerView filterListView;
    public DiveListAdapter listAdapter;
    public RegionListAdapter regionAdapter;
    /**
     * Holds the province popup, stored in onProvinceSelected, so that choosing a city can close
     * it; the popups built in onProtoResponse are locals that shadow this field.
     */
    public RegionPopup regionPopup;

    public SmartRefreshLayout refreshLayout;   //刷新控件

    public ImageView backButton;           //回退按钮
    public ImageView drawerBackButton;     //回退按钮

    public TextView titleView;             //标题
    public TextView regionView;            //切换地区
    public LinearLayout sortLayout;
    public TextView sortView;              //切换排序popup
    public TextView selectedTagView;       //底部选中标签
    public LinearLayout selectedTagLayout;
    public ImageView closeSelectedTagButton;
    public LinearLayout filterLayout;
    public DrawerLayout drawerLayout;

    /**
     * Read only by updateSortArrow to pick the up or the down arrow.
     */
    public boolean sortOpened;                 //排序是否打开了

    /**
     * After any selection at most one of these three codes is non-empty; an empty string means no
     * filter at that level, as the tag close button shows by sending all three empty.
     */
    public String provinceCode;   //省编码
    public String countryCode;    //国家编码
    public String cityCode;       //城市编码
    public TextView countriesRegionsView;

    public ProgressLinearLayout progressLayout;    //状态布局

    @Override
    public Object getContentLayout() {

        return R.layout.activity_filter_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Runs before the URL dispatch, so it happens for region answers and for unsuccessful
        // results too.
        refreshLayout.finishRefresh();  //关闭刷新动效

        if (url.equals(UrlConstants.divingShopListUrl)) {   //门店列表
            DiveShopListResult dataResult = JsonUtil.fromJson(JsonUtil.toJson(response), DiveShopListResult.class);
            // An unsuccessful result leaves the list untouched and steps a later page back.
            if (dataResult.isSuccess()) {
                diveShops = dataResult.getData().getDivingShopResult();
                // mPage is 1 after any reset, so a fresh filter or sort clears the old items
                // before adding the new page.
                if (mPage == 1) {
                    listAdapter.clear();
                    listAdapter.addItems(diveShops);
                    refreshLayout.finishRefresh();   //关闭刷新动效
                    // Only an empty first page shows the empty view; an empty later page just
                    // appends nothing.
                    if (diveShops.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    } else {
                        progressLayout.showContent();
                    }
                } else {
                    listAdapter.addItems(diveShops);
                    refreshLayout.finishLoadMore();
                }
                // The flag is true only when this page held at least OrderRequest.pageSize items;
                // if pageSize were 10, a page of 7 gives false and a page of exactly 10 gives true
                // even when nothing follows.
                refreshLayout.setEnableLoadMore(dataResult.getData().getDivingShopResult().size() < OrderRequest.pageSize ? false : true);
            } else if (mPage > 1) {
                --mPage;
                refreshLayout.finishLoadMore(false);
            }
        } else if (url.equals(UrlConstants.shopCountryUrl)) {
            RegionResult regionResult = JsonUtil.fromJson(JsonUtil.toJson(response), RegionResult.class);
            if (regionResult.isSuccess()) {
                // The country list fills the drawer adapter, with repeated initials blanked so
                // each initial shows once per run.
                countries = regionResult.getData().getCountry();
                regionAdapter.setList(hideDuplicateInitials(countries));
            }
        } else if (url.equals(UrlConstants.shopProvinceUrl)) {
            RegionResult regionResult = JsonUtil.fromJson(JsonUtil.toJson(response), RegionResult.class);
            if (regionResult.isSuccess()) {
                provinces = regionResult.getData().getProvince();
                // A new popup is built for every province answer; it is not kept in the
                // regionPopup field unless a province inside it is opened.
                RegionPopup regionPopup = new RegionPopup(this);
                regionPopup.setRegions(hideDuplicateInitials(provinces));
                regionPopup.setListener(new RegionPopup.RegionSelectListener() {
                    @Override
                    public void onProvinceSelected(RegionPopup popup, String value) {
                        // Keeping this popup lets the city popup close it after a city is picked.
                        DiveShopActivity.this.regionPopup = popup;
                        // The cities come back through the shopCityUrl branch below, which opens a
                        // second popup.
                        presenter.getCityList(1, "", value);
                    }

                    @Override
                    public void onRegionSelected(String name, String value) {
                        // Picking a province directly clears the country and city codes, so the
                        // list is filtered by the province alone.
                        countryCode = "";
                        provinceCode = value;
                        cityCode = "";
                        applyRegionFilter(name);
                    }
                });
                regionPopup.show();
            }
        } else if (url.equals(UrlConstants.shopCityUrl)) {
            RegionResult regionResult = JsonUtil.fromJson(JsonUtil.toJson(response), RegionResult.class);
            if (regionResult.isSuccess()) {
                cities = regionResult.getData().getCity();

                RegionPopup regionPopup = new RegionPopup(this);
                regionPopup.setRegions(hideDuplicateInitials(cities));
                regionPopup.setListener(new RegionPopup.RegionSelectListener() {
                    @Override
                    public void onProvinceSelected(RegionPopup popup, String value) {
                    }

                    @Override
                    public void onRegionSelected(String name, String value) {
                        // The province popup is null here if no province was opened through
                        // onProvinceSelected since the activity started.
                        if (DiveShopActivity.this.regionPopup != null) {
                            DiveShopActivity.this.regionPopup.dismiss();
                        }
                        // A city choice clears the other two codes, keeping only the most specific
                        // level.
                        countryCode = "";
                        provinceCode = "";
                        cityCode = value;
                        applyRegionFilter(name);
                    }
                });
                regionPopup.show();
            }
        }
    }

    @Override
    public void onError2(String api, Exception e) {
        refreshLayout.finishRefresh();  //关闭刷新动效
        if (refreshLayout.getState() == RefreshState.Loading) {
            --mPage;
            refreshLayout.finishLoadMore(false);
            return;
        }
        // The retry button shows the loading view first and sends the request after a 1000 ms
        // delay.
        String message = getString(R.string.S0313);
        progressLayout.showError(R.mipmap.icon_no_network, message,
                getString(R.string.S0314),
                getString(R.string.S0315),
                v -> {
                    progressLayout.showLoading();
                    retryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPage = 1;
                            // The retry uses the current sort and region codes and restarts at
                            // page 1.
                            presenter.getDivingShopListByRegion(mPage, "2", sortType, countryCode, provinceCode, cityCode);
                            retryHandler.removeCallbacks(this);
                        }
                    }, 1000);
                });
    }

    @Override
    public void onBackPressed() {
        // While the region drawer is open, Back closes it instead of leaving the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Kept across filter changes, so a new region choice reloads with the last chosen sort.
     */
    public String sortType = SORT_WEIGHT;

    public List<RegionBean> countries = new ArrayList<>();
    public List<RegionBean> provinces = new ArrayList<>();
    public List<RegionBean> cities = new ArrayList<>();

    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity, the
     * main thread.
     */
    public Handler retryHandler = new Handler();

    @Override
    public void onInitData(Bundle arguments) {
        super.onInitData(arguments);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(linearLayoutManager);
        listAdapter = new DiveListAdapter(this, diveShops);
        listView.setAdapter(listAdapter);

        linearLayoutManager = new LinearLayoutManager(this);
        filterListView.setLayoutManager(linearLayoutManager);
        // Starts empty and is filled when the country list answer arrives.
        regionAdapter = new RegionListAdapter(new ArrayList(), true);
        filterListView.setAdapter(regionAdapter);
        regionAdapter.addChildClickViewIds(R.id.rl_region);
        regionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A country tap sets only countryCode and clears province and city before
                // reloading through applyRegionFilter.
                RegionBean regionBean = (RegionBean) adapter.getData().get(position);
                if (regionBean.isFlag()) { // a country with provinces: they open in the region popup
                    presenter.getProvinceList(1, regionBean.getCountryCode());
                    return;
                }
                countryCode = regionBean.getCountryCode();
                provinceCode = "";
                cityCode = "";
                applyRegionFilter(regionBean.getName());
            }
        });
        titleView.setText(getResources().getString(R.string.label_stay_hotel));

        adjustRegionViewMargin();

        // Built after the adapters and before the listeners below, which call it on every click
        // that loads data.
        presenter = new ShopApiClient(this, context);

        refreshLayout.autoRefresh();  //刷新

        refreshLayout.setOnRefreshLoadMoreListener(this);

        countriesRegionsView.setOnClickListener(this);
        regionView.setOnClickListener(this);
        sortView.setOnClickListener(this);
        closeSelectedTagButton.setOnClickListener(this);
        backButton.setOnClickListener(this);    //返回上级界面
        drawerBackButton.setOnClickListener(this);    //返回上级界面

        // Only the country list is requested at start; the shop list itself is loaded through
        // refreshLayout.
        presenter.getCountryList(1);
    }

    public void showLocationPermissionDialog(Activity activity) {
        boolean changeSkin = UserPrefs.getInstance(activity).isChangeSkin();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.dialog_permission_accessing, null);
        builder.setView(view);
        builder.setCancelable(false);

        ImageView access_icon = view.findViewById(R.id.access_icon);
        TextView access_title = view.findViewById(R.id.access_title);
        TextView access_describe = view.findViewById(R.id.access_describe);
        TextView access_no = view.findViewById(R.id.access_no);
        TextView access_yes = view.findViewById(R.id.access_yes);
        // The dialog is shown before its window is styled; the transparent ColorDrawable(0) lets
        // the inflated layout's own background show instead of the default frame.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();      //此处可以设置dialog显示的位置
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The icon is chosen from the changeSkin flag, like the sort arrows.
        access_icon.setImageResource(changeSkin ? R.mipmap.icon_permission_accessing_location : R.mipmap.icon_permission_accessing_location_skin);
        access_title.setText(getString(R.string.mall_sb_216));
        access_describe.setText(getString(R.string.mall_sb_217));
        access_no.setOnClickListener(v -> dismissDialog(alertDialog, v));
        access_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {        //确定
                alertDialog.dismiss();
                // Denied permission still reloads page 1 by region without a location; granted
                // permission reloads with the cached location. Either way the shop list starts
                // again from page 1.
                XPermission.with(DiveShopActivity.this)
                        .permissions(Permission.LOCATION)
                        .request(new PermissionListener() {
                            @Override
                            public void onFailed(String[] permissions) {
                                mPage = 1;
                                presenter.getDivingShopListByRegion(mPage, "2", sortType, countryCode, provinceCode, cityCode);

                            }

                            @Override
                            public void onSucceed() {

                                mPage = 1;
                                presenter.getDivingShopList(mPage, "2", getCurrentLocation(), sortType, countryCode, provinceCode, cityCode);
                            }
                        });
            }
        });
    }

    /**
     * Called when the sort popup opens and after a choice; the popup's dismiss listener sets the
     * down arrow itself.
     */
    public final void updateSortArrow() {        //设置箭头图标
        Drawable drawable;
        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();
        if (sortOpened) {
            drawable = ContextCompat.getDrawable(this, changeSkin ? R.mipmap.icon_triangle_up : R.mipmap.icon_triangle_up_skin);
        } else {
            drawable = ContextCompat.getDrawable(this, changeSkin ? R.mipmap.icon_triangle_down : R.mipmap.icon_triangle_down_skin);
        }

        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum size
        // is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sortView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void initViewListeners(View firstLevelView) {
        super.initViewListeners(firstLevelView);
        context = getActivity();

        applyStatusBarTo(this);
        listView = findViewById(R.id.recycler_view);
        filterListView = findViewById(R.id.recycler_view_filter);
        refreshLayout = findViewById(R.id.refreshLayout);  //刷新控件
        countriesRegionsView = findViewById(R.id.tv_countries_regions);
        backButton = findViewById(R.id.iv_back);
        drawerBackButton = findViewById(R.id.iv_back2);
        titleView = findViewById(R.id.tv_title);           //标题
        regionView = findViewById(R.id.tv_region);         //切地区
        sortLayout = findViewById(R.id.ll_sort);           //切排序
        sortView = findViewById(R.id.tv_sort);             //切排序
        selectedTagView = findViewById(R.id.tv_selection_one);  //底部选中标签
        selectedTagLayout = findViewById(R.id.ll_selection_one);       //底部选中标签的布局
        closeSelectedTagButton = findViewById(R.id.iv_close_one);      //底部选中标签关闭视图
        filterLayout = findViewById(R.id.ll_filter);
        drawerLayout = findViewById(R.id.drawer_layout);
        progressLayout = findViewById(R.id.progressLinearLayout);  //各种向导状态视图

        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();
        // The tag background follows the same changeSkin flag used for the icons.
        selectedTagLayout.setBackgroundResource(changeSkin ? R.drawable.bg_tag : R.drawable.bg_tag_skin);
    }

    @Override
    public void attachPopup(TitleBar titleView) {
        titleView.setVisible(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://上级
                finish();
                break;
            case R.id.iv_back2://上级
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }

                break;
            case R.id.tv_sort: {    //排序弹窗选中事件
                // The arrow turns up as the popup opens and is reset when a sort is chosen or the
                // popup is dismissed.
                sortOpened = true;
                updateSortArrow();
                SortPopupWindow popupWindow = new SortPopupWindow(this);
                popupWindow.setListener(new SortPopupWindow.SortListener() {
                    @Override
                    public void onClick(String name) {
                        // Each choice scrolls to the top first, because the list is about to be
                        // replaced from page 1.
                        listView.scrollToPosition(0);
                        // The chosen entry is matched by its displayed text against string
                        // resources; any text other than the two checked falls to the time sort.
                        if (name.equals(getResources().getString(R.string.label_comprehensive_sorting))) {
                            sortType = SORT_WEIGHT;
                            mPage = 1;
                            presenter.getDivingShopListByRegion(mPage, "2", sortType, countryCode, provinceCode, cityCode);
                        } else if (name.equals(getResources().getString(R.string.label_nearest))) {
                            sortType = SORT_DISTANCE;
                            // Distance sort does not reset mPage here; requestLocationAndRefresh
                            // resets it on the path that loads at once.
                            requestLocationAndRefresh();
                        } else {
                            sortType = SORT_TIME;
                            mPage = 1;
                            presenter.getDivingShopListByRegion(mPage, "2", sortType, countryCode, provinceCode, cityCode);
                        }
                        sortOpened = false;
                        updateSortArrow();
                        // The label changes even when the permission dialog is cancelled and no
                        // reload happens.
                        sortView.setText(name);


                    }
                });
                popupWindow.showAt(sortLayout);
                // Dismissing sets the down arrow directly and leaves sortOpened unchanged.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {        //该弹窗被销毁时候的回调
                        boolean changeSkin = UserPrefs.getInstance(DiveShopActivity.this).isChangeSkin();
                        Drawable drawable = ContextCompat.getDrawable(DiveShopActivity.this, changeSkin ? R.mipmap.icon_triangle_down : R.mipmap.icon_triangle_down_skin);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        sortView.setCompoundDrawables(null, null, drawable, null);
                    }
                });
                break;
            }
            case R.id.tv_countries_regions: {
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            }
            case R.id.iv_close_one:
                // Closing the tag clears every region code and reloads page 1 with the current
                // sort.
                selectedTagLayout.setVisibility(View.GONE);
                filterLayout.setVisibility(View.GONE);
                countryCode = "";
                provinceCode = "";
                cityCode = "";
                mPage = 1;
                presenter.getDivingShopListByRegion(mPage, "2", sortType, "", "", "");
                break;
            default:
                break;
        }
    }

    // 首字母相同的连续项只在第一项保留首字母
    public final List<RegionBean> hideDuplicateInitials(List<RegionBean> regions) {
        // Blanks the initial of each region that repeats the previous one, so the list shows an
        // initial only where a run starts; for codes A, A, B the result shows A, blank, B.
        List<RegionBean> filteredRegions = new ArrayList<>();
        // Starts empty, so a first region whose code is already empty counts as a repeat and stays
        // empty.
        String lastFirstHanziCode = "";
        for (RegionBean region : regions) {
            // Only neighbouring entries are compared: A, B, A keeps all three initials. A null
            // code would throw here, so every region needs a non-null code.
            if (!region.getFirstHanziCode().equals(lastFirstHanziCode)) {
                filteredRegions.add(region);
                lastFirstHanziCode = region.getFirstHanziCode();
            } else {
                // The bean itself is changed, so the caller's list ends up with the same blanks as
                // the returned one.
                region.setFirstHanziCode("");
                filteredRegions.add(region);
            }
        }
        return filteredRegions;
    }

    public final Location getCurrentLocation() {
        // Without an attached activity there is no location, and the request goes out with null.
        if (getActivity() == null) {
            return null;
        }
        return AppUtil.getCachedLocation(getActivity());
    }

    public final void adjustRegionViewMargin() {
        // The top margin is the status bar height plus 12 dp; if the bar were 72 px and the 12 dp
        // came back as 36 px, the top margin would be 108 px and the bottom 36 px.
        int marginPx = DensityUtil.dp2px(this, 12.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) regionView.getLayoutParams();
        layoutParams.topMargin = AppUtil.getStatusBarHeight(this) + marginPx;
        layoutParams.bottomMargin = marginPx;
        regionView.setLayoutParams(layoutParams);
    }

    public void requestLocationAndRefresh() {
        // Without fine location permission the explanation dialog is shown and the list reload
        // waits for the user's answer.
        if (!PermissionChecker.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            showLocationPermissionDialog(this);
        } else {
            mPage = 1;
            // With permission granted, page 1 is loaded with the cached location together with the
            // current region codes.
            presenter.getDivingShopList(1, "2", getCurrentLocation(), sortType, countryCode, provinceCode, cityCode);
        }
    }

    public final void applyRegionFilter(String name) {
        // Closes the drawer even when the choice came from a popup; the caller must set the three
        // region codes before calling, since the request reads them.
        drawerLayout.closeDrawer(GravityCompat.END);
        filterLayout.setVisibility(View.VISIBLE);
        selectedTagLayout.setVisibility(View.VISIBLE);
        selectedTagView.setVisibility(View.VISIBLE);
        selectedTagView.setText(name);
        // Scrolls to the top before the reload, with mPage reset to 1 so the answer replaces the
        // shown items.
        listView.scrollToPosition(0);
        mPage = 1;
        presenter.getDivingShopListByRegion(mPage, "2", sortType, countryCode, provinceCode, cityCode);
        listView.scrollToPosition(0);
    }
}
