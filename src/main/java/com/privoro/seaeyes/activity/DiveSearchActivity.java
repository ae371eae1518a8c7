/*
 * Runs a keyword search across four result categories chosen by a top tab row: dive shops,
 * accommodation, equipment and tickets. Each tab sets tabIndex and, for the first three, a type
 * filter picked from a second tab row. loadData then sends the matching request, and
 * onProtoResponse routes the reply by its URL string into one of three adapters. All categories
 * share the keyword, the page counter and the RecyclerView, whose layout manager and adapter are
 * swapped per category. Pull-to-refresh resets page to 1, load-more increments it, and the first
 * page replaces a list while later pages append.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.account.OrderRequest;
import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DeviceAdapter;
import com.privoro.seaeyes.adapter.DiveListAdapter;
import com.privoro.seaeyes.adapter.DiveQuickAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DiveMultiItem;
import com.privoro.seaeyes.bean.DiveShopListBean;
import com.privoro.seaeyes.bean.DiveShopListResult;
import com.privoro.seaeyes.bean.DiveShopTickerBean;
import com.privoro.seaeyes.bean.DiveShopTickerResult;
import com.privoro.seaeyes.bean.ProductBean;
import com.privoro.seaeyes.bean.ProductListResult;
import com.privoro.seaeyes.bean.TypeBean;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DiveSearchActivity extends AppActivity implements OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * One-based page counter shared by every category; onRefresh and a tab selection reset it to 1,
     * onLoadMore increments it, and onProtoResponse checks it to choose between replacing and
     * appending.
     */
    public int page = 1;
    public TabLayout topTabLayout;
    public TabLayout bottomTabLayout;
    public TextView searchText;
    /**
     * Search text from the launching intent with newlines removed; sent unchanged with every
     * request in every category.
     */
    public String keyword = "";
    public DiveListAdapter diveListAdapter;
    public DiveQuickAdapter diveQuickAdapter;
    public DeviceAdapter deviceAdapter;
    public ShopApiClient shopPresenter;
    public LinearLayout parentLayout;
    public ImageButton deleteButton;
    public RecyclerView recyclerView;
    public ProgressLinearLayout progressLayout;
    public SmartRefreshLayout refreshLayout;
    public TextView cancelText;
    /**
     * Equipment categories built from the latest product response; getTypeValueAt reads it only
     * while tabIndex is 2.
     */
    public List<TypeBean> productTypes = new ArrayList<>();
    /**
     * Selected top tab: 0 shops, 1 accommodation, 2 equipment, 3 tickets. loadData, getTypeValueAt
     * and applyLayoutManager all switch on it.
     */
    public int tabIndex = 0;
    /**
     * Type code sent with shop and product requests; "0" is the default shop filter from the first
     * request, "ALL" is used on entering the equipment tab, and the ticket request ignores it.
     */
    public String typeFilter = "";
    /**
     * Read once during init and used only for the top tab text colours; setupTypeTabs reads the
     * preference again on each rebuild.
     */
    public boolean skinEnabled;
    public OrderRequest tickerPresenter;
    public View dividerLine;
    /**
     * Set on entering the equipment tab so the next product response rebuilds the bottom tabs from
     * its category list, then cleared so later pages leave the tabs alone.
     */
    public boolean needClassifyRefresh = false;
    public List<DiveShopListBean> shopList = new ArrayList<>();
    public List<DiveShopTickerBean> tickerList = new ArrayList<>();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_dive_search;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        skinEnabled = UserPrefs.getInstance(this).isChangeSkin();

        shopPresenter = new ShopApiClient(this, this);
        tickerPresenter = new OrderRequest(this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        diveListAdapter = new DiveListAdapter(this, shopList);
        diveQuickAdapter = new DiveQuickAdapter(new ArrayList<>());
        // Ticket rows may hold a shop id, a diving-shop id or both; as in buildMultiItems, a
        // non-empty shop id opens the booking detail, otherwise the diving-shop detail opens.
        diveQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DiveShopTickerBean bean = diveQuickAdapter.getData().get(position).getData();
                if (!TextUtils.isEmpty(bean.getShopId())) {
                    PageNavigator.openBookingDetail(DiveSearchActivity.this, bean.getShopId());
                } else if (!TextUtils.isEmpty(bean.getDivingShopId())) {
                    PageNavigator.openDiveShopDetails(DiveSearchActivity.this, bean.getDivingShopId());
                }
            }
        });
        deviceAdapter = new DeviceAdapter(new ArrayList<>());
        recyclerView.setAdapter(diveListAdapter);
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Log.i("000000000000", "fdssa0001230");

                ProductBean bean = deviceAdapter.getData().get(position);

                PageNavigator.openDeviceDetail(DiveSearchActivity.this, bean.getId());
            }
        });


        // getStringExtra may return null; TextUtils.isEmpty accepts null, so a missing extra skips
        // the newline strip and reaches setText and the request as null.
        keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            keyword = keyword.replace("\n", "");
        }
        searchText.setText(keyword);

        // Loads the first page of shops with type "0" directly, because the top tab listener is
        // not yet attached when setupTopTabs adds the tabs.
        typeFilter = "0";
        shopPresenter.searchDivingShops(page, "0", keyword);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The top tabs are built before setupListeners adds their listener, so tab 0 being
        // selected as it is added does not start a second load.
        setupTopTabs();
        setupTypeTabs(createShopTypes());
        setupListeners();
    }

    /**
     * Bottom tab types for the shop category, in tab order; for example, the third tab maps to
     * code "3".
     */
    public final List<TypeBean> createShopTypes() {
        List<TypeBean> list = new ArrayList<>();
        list.add(new TypeBean(getResources().getString(R.string.S0415), "0"));
        list.add(new TypeBean(getResources().getString(R.string.S0343), "1"));
        list.add(new TypeBean(getResources().getString(R.string.S0578), "3"));
        return list;
    }

    /**
     * Bottom tab types for the accommodation category; the first two tabs both map to code "2".
     */
    public final List<TypeBean> createProductTypes() {
        List<TypeBean> list = new ArrayList<>();
        list.add(new TypeBean(getResources().getString(R.string.S0415), "2"));
        list.add(new TypeBean(getResources().getString(R.string.S0577), "2"));
        list.add(new TypeBean(getResources().getString(R.string.S0345), "99"));
        return list;
    }

    /**
     * Maps a bottom tab position to its type code for the current category. For shops, index 1
     * gives "1". For equipment it reads productTypes, so the index must be within the last
     * category list received. Ticket and unknown categories give an empty string.
     */
    public final String getTypeValueAt(int index) {
        if (tabIndex == 0) {
            return createShopTypes().get(index).getType();
        }
        if (tabIndex == 1) {
            return createProductTypes().get(index).getType();
        }
        if (tabIndex == 2) {
            return productTypes.get(index).getType();
        }
        return "";
    }

    /**
     * Converts the server's category list into tab entries, keeping order, with the product name
     * as the label and the product id as the type code.
     */
    public final List<TypeBean> toTypeBeans(List<ProductListResult.ClassifyBean> list) {
        List<TypeBean> typeBeans = new ArrayList<>();

        for (ProductListResult.ClassifyBean bean : list) {
            typeBeans.add(new TypeBean(bean.getDivingProductName(), bean.getDivingProductId()));
        }

        return typeBeans;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        parentLayout = findViewById(R.id.ll_parent);
        topTabLayout = findViewById(R.id.tab_top);
        bottomTabLayout = findViewById(R.id.tab_bottom);
        searchText = findViewById(R.id.et_search);
        deleteButton = findViewById(R.id.ib_delete);
        recyclerView = findViewById(R.id.recycler_view);
        cancelText = findViewById(R.id.tv_cancle);
        dividerLine = findViewById(R.id.v_line);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLayout = (ProgressLinearLayout) view.findViewById(R.id.progressLinearLayout);
    }

    @SuppressLint("ResourceType")
    public final void setupTopTabs() {
        String[] tabTitles = new String[]{
                getResources().getString(R.string.S0343),
                getResources().getString(R.string.label_stay_hotel),
                getResources().getString(R.string.label_equipment),
                getResources().getString(R.string.label_tickets_dive),
        };
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = topTabLayout.newTab().setTag(i);
            tab.setCustomView(R.layout.layout_tab_item);

            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
            View lineView = tab.getCustomView().findViewById(R.id.v_line);

            textView.setText(tabTitles[i]);
            if (i == 0) {
                lineView.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.color_blue));
            }

            topTabLayout.addTab(tab);
        }
    }

    @SuppressLint("ResourceType")
    public final void setupTypeTabs(List<TypeBean> types) {
        bottomTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        bottomTabLayout.setVisibility(types.size() == 0 ? View.GONE : View.VISIBLE);
        if (types.size() == 0) return;
        bottomTabLayout.setVisibility(View.VISIBLE);

        String[] tabTitles = new String[types.size()];
        for (int i = 0; i < types.size(); i++) tabTitles[i] = types.get(i).getName();

        bottomTabLayout.removeAllTabs();
        // Read fresh on each rebuild, unlike skinEnabled, so the tab text colour list follows the
        // current preference.
        boolean isDayNight = UserPrefs.getInstance(this).isChangeSkin();

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = bottomTabLayout.newTab().setTag(i);
            tab.setCustomView(R.layout.layout_order_tab);

            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
            textView.setTextColor(getResources().getColorStateList(isDayNight
                    ? R.drawable.text_two_tab_select
                    : R.drawable.text_two_tab_select_skin));
            textView.setText(tabTitles[i]);
            bottomTabLayout.addTab(tab);
        }

        bottomTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public final void setupListeners() {
        deleteButton.setOnClickListener(this);
        searchText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        parentLayout.setOnTouchListener(createHideKeyboardListener());
        refreshLayout.setOnTouchListener(createHideKeyboardListener());
        searchText.setOnTouchListener(createHideKeyboardListener());
        // The top tab listener does the category switch: it restyles the tabs, sets tabIndex and
        // the filter, adjusts the list margins, resets page to 1, and then loads data and swaps
        // the adapter.
        topTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;

                tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);

                int leftRight = DensityUtil.dp2px(DiveSearchActivity.this, 16f);
                int top = DensityUtil.dp2px(DiveSearchActivity.this, 12f);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                // Hidden first so that each case below decides whether the type row comes back;
                // setupTypeTabs shows it again when given a non-empty list.
                bottomTabLayout.setVisibility(View.INVISIBLE);
                int index = topTabLayout.getSelectedTabPosition();
                List<TypeBean> types = new ArrayList<>();
                dividerLine.setVisibility(View.GONE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.color_blue));
                // Every tab except the selected one gets the normal text colour, so only one tab
                // shows blue.
                int count = topTabLayout.getTabCount();
                for (int i = 0; i < count; i++) {
                    if (index != i) {
                        TextView textView = (TextView) topTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                        textView.setTextColor(getResources().getColor(skinEnabled
                                ? R.color.text_deep_color
                                : R.color.text_deep_color_skin));
                    }
                }

                switch (index) {
                    case 0:
                        tabIndex = 0;
                        types = createShopTypes();
                        // The filter is taken from the top tab index, so for the shop tab
                        // getTypeValueAt(0) gives "0".
                        typeFilter = getTypeValueAt(index);
                        setupTypeTabs(types);
                        layoutParams.setMargins(leftRight, top, leftRight, 0);
                        break;

                    // 住宿
                    case 1:
                        tabIndex = 1;
                        types = createProductTypes();
                        typeFilter = getTypeValueAt(index);
                        setupTypeTabs(types);
                        layoutParams.setMargins(leftRight, top, leftRight, 0);
                        break;

                    // 器材
                    case 2:
                        // Equipment categories come from the server, so an empty list is passed
                        // and the type row stays hidden until the product response rebuilds it
                        // through needClassifyRefresh.
                        tabIndex = 2;
                        typeFilter = "ALL";
                        needClassifyRefresh = true;
                        setupTypeTabs(types);
                        // The equipment grid uses tighter margins, 12dp at the sides and 8dp at
                        // the top, in place of 16dp and 12dp.
                        int equipmentLeftRight = DensityUtil.dp2px(DiveSearchActivity.this, 12f);
                        int equipmentTop = DensityUtil.dp2px(DiveSearchActivity.this, 8f);
                        layoutParams.setMargins(equipmentLeftRight, equipmentTop, equipmentLeftRight, 0);
                        break;

                    // 门票
                    case 3:
                        // Tickets have no type row, so it is removed from layout and the divider
                        // line is shown in its place.
                        dividerLine.setVisibility(View.VISIBLE);
                        bottomTabLayout.setVisibility(View.GONE);
                        tabIndex = 3;
                        layoutParams.setMargins(leftRight, top, leftRight, 0);
                        break;
                }

                // The margins were changed on the existing params object, so setting it again
                // applies them.
                recyclerView.setLayoutParams(layoutParams);
                page = 1;
                loadData();
                applyLayoutManager();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Pairs each category with its adapter: a vertical list for shops and accommodation, a
     * two-column grid for equipment, and a vertical list for tickets. A tabIndex outside 0 to 3
     * leaves the current setup in place.
     */
    public final void applyLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        GridLayoutManager gtm = new GridLayoutManager(this, 2);
        switch (tabIndex) {
            case 0:
            case 1:
                recyclerView.setLayoutManager(llm);
                recyclerView.setAdapter(diveListAdapter);
                break;
            case 2:
                recyclerView.setLayoutManager(gtm);
                recyclerView.setAdapter(deviceAdapter);
                break;
            case 3:
                recyclerView.setLayoutManager(llm);
                recyclerView.setAdapter(diveQuickAdapter);
                break;
        }
    }

    /**
     * Handles bottom type tab selection within the current category by restarting at page 1 with
     * that tab's type code. It is re-attached whenever setupTypeTabs rebuilds the row.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) return;
            page = 1;
            int index = bottomTabLayout.getSelectedTabPosition();
            typeFilter = getTypeValueAt(index);
            loadData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) return;
            tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Sends the request for the current category with the shared page, filter and keyword. The
     * result comes back through onProtoResponse, which matches the URL that was requested.
     */
    public final void loadData() {
        switch (tabIndex) {
            case 0:
            case 1:
                shopPresenter.searchDivingShops(page, typeFilter, keyword);
                break;

            case 2:
                shopPresenter.getProductList(typeFilter, "more", page, keyword);
                break;

            case 3:
                tickerPresenter.searchShops(keyword, page);
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar bar) {
        bar.setVisible(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_delete: {
                // The field is cleared before the search screen opens, so that screen receives an
                // empty string.
                searchText.setText("");
                deleteButton.setVisibility(View.GONE);
                PageNavigator.openSearchTag(getActivity(), "2", searchText.getText().toString().trim());
                // Passing 0 for both animations switches off the transition when moving to the
                // search screen.
                overridePendingTransition(0, 0);
                break;
            }
            case R.id.et_search: {
                PageNavigator.openSearchTag(getActivity(), "2", searchText.getText().toString().trim());
                overridePendingTransition(0, 0);
                break;
            }
            default: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onProtoResponse(String type, ResponseProto.responseMessage response) {
        super.onProtoResponse(type, response);
        if (type.equals(UrlConstants.divingShopListUrl)) {
            String jsonStr = JsonUtil.toJson(response);
            DiveShopListResult result = JsonUtil.fromJson(jsonStr, DiveShopListResult.class);
            if (result.isSuccess()) {
                // The field is replaced with the response's list rather than filled, and it is the
                // list given to the adapter below.
                shopList = result.getData().getDivingShopResult();
                if (page == 1) {
                    diveListAdapter.clear();
                    diveListAdapter.addItems(shopList);
                    refreshLayout.finishRefresh();
                    if (shopList.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    } else {
                        progressLayout.showContent();
                    }
                } else {
                    diveListAdapter.addItems(shopList);
                    refreshLayout.finishLoadMore();
                }
                // True when at least 10 shops arrived; for example, a page of 7 gives false.
                refreshLayout.setEnableLoadMore(result.getData().getDivingShopResult().size() >= 10);
            }
        } else if (type.equals(UrlConstants.productListUrl)) {
            String jsonStr = JsonUtil.toJson(response);
            ProductListResult result = JsonUtil.fromJson(jsonStr, ProductListResult.class);
            if (result.isSuccess()) {
                // The category list is converted on every product reply, so getTypeValueAt sees
                // the latest categories even when the tabs are not rebuilt.
                productTypes = toTypeBeans(result.getData().getClassifyList());
                if (needClassifyRefresh) {
                    setupTypeTabs(productTypes);
                    needClassifyRefresh = false;
                }
                List<ProductBean> list = result.getData().getProductList();
                if (page == 1) {
                    if (list.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    } else {
                        progressLayout.showContent();
                    }
                    deviceAdapter.setList(list);
                    refreshLayout.finishRefresh();
                } else {
                    deviceAdapter.addData(list);
                    refreshLayout.finishLoadMore();
                }
                // Unlike the other two categories this is an exact match, so only a page of
                // exactly 10 products gives true.
                refreshLayout.setEnableLoadMore(list.size() == 10);
            }
        } else if (type.equals(UrlConstants.shopInfoUrl)) {
            String jsonStr = JsonUtil.toJson(response);
            DiveShopTickerResult result = JsonUtil.fromJson(jsonStr, DiveShopTickerResult.class);
            if (result.isSuccess()) {
                // Copied into an ArrayList because buildMultiItems takes that type.
                ArrayList<DiveShopTickerBean> list = new ArrayList<>(result.getData().getData());
                if (page == 1) {
                    diveQuickAdapter.setList(buildMultiItems(list));
                    if (list.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    } else {
                        progressLayout.showContent();
                    }
                    refreshLayout.finishRefresh();
                } else {
                    diveQuickAdapter.addData(buildMultiItems(list));
                    refreshLayout.finishLoadMore();
                }
                // Compares with OrderRequest.pageSize rather than a literal 10.
                refreshLayout.setEnableLoadMore(result.getData().getData().size() >= OrderRequest.pageSize);
            }
        }
    }

    /**
     * Wraps each ticket bean with a view type: 1 when it has a non-empty shop id, otherwise 2.
     * Order and count are kept the same.
     */
    public final List<DiveMultiItem> buildMultiItems(ArrayList<DiveShopTickerBean> list) {
        List<DiveMultiItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiveShopTickerBean bean = list.get(i);
            if (!TextUtils.isEmpty(bean.getShopId())) {
                DiveMultiItem item = new DiveMultiItem(1, bean);
                result.add(item);
            } else {
                DiveMultiItem item = new DiveMultiItem(2, bean);
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    /**
     * Hides the soft keyboard on every touch event and returns false, so the touch is not consumed
     * and scrolling and clicks still reach the view.
     */
    public final View.OnTouchListener createHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(),
                        0
                );
                return false;
            }
        };
    }
}
