/*
 * Shows a banner category's product list and lets the user search it by keyword, sort it and
 * switch between a two-span staggered grid and a single-column list. initViewListeners reads the
 * category, title and keyword from the intent and binds the views, and onInitData then sets up the
 * watchers and starts the first searchShop and getCartCount calls. Every later query goes through
 * searchShop with the shared categoryId, mKeyword, mSortType and currentPage fields. Results come
 * back in onProtoResponse, keyed by request URL, and errors come back in onError2. An event-bus
 * message refreshes only the cart badge.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;

import org.greenrobot.eventbus.Subscribe;

import app.titlebar.TitleBar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallBannerTypeAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallCartCountResult;
import com.privoro.seaeyes.bean.MallShopRecommendResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城横幅分类商品列表，支持搜索与排序
 */
public class MallBannerTypeActivity extends AppActivity implements View.OnClickListener,
        OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Views in the titled search bar, shown when the intent supplies a non-empty banner type.
     */
    public LinearLayout searchLayout;
    public ImageView searchBackButton;
    public TextView searchTitle;
    public LinearLayout searchBox;
    public EditText searchInput;
    public ImageView shopCartIcon;
    public TextView shopCartCount;

    /**
     * Views in the full search bar, shown instead when the banner type is empty, together with the
     * sort controls shared by both modes.
     */
    public LinearLayout searchAllLayout;
    public LinearLayout searchBoxAll;
    public EditText searchAllInput;
    public TextView cancelButton;
    public LinearLayout priceTypeLayout;
    public RelativeLayout topButtonLayout;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public int screenHeight;

    public RecyclerView recyclerView;
    public Context context;
    public List<MallShopRecommendResult.ShopRecommendArray> shopList = new ArrayList<>();
    public ImageView priceUpIcon;
    public ImageView priceDownIcon;
    public ImageView sortOrderIcon;
    public TextView salesButton;
    public TextView priceButton;
    public TextView commentButton;
    public ProgressLinearLayout progressLayout;
    public CommerceApi presenter;
    public MallBannerTypeAdapter adapter;
    /**
     * Passed to switchLayoutManager as oneColumn. It starts true, which selects the two-span
     * staggered grid, and the sort-order icon flips it on each tap.
     */
    public Boolean sortAscending = true;
    public SmartRefreshLayout refreshLayout;

    /**
     * Sent with every search. A value of 0 marks a first request, which onProtoResponse treats
     * differently, and each onLoadMore call adds 10.
     */
    public int currentPage = 0;
    public int categoryId;
    public String mKeyword = "";
    /**
     * Sort code sent to searchShop. It stays 0 until a sort control is tapped, then becomes 1 for
     * sales, 2 or 3 for the price arrows and 4 for comments.
     */
    public int mSortType = 0;
    /**
     * Adapter position of the first visible child, captured just before a layout switch and used
     * as the scroll target of the new layout manager.
     */
    public int currentPosition = 0;
    /**
     * Stays false until a non-blank keyword has been submitted; while false, clearing a search box
     * neither resets the keyword nor reloads.
     */
    public boolean isFirstIn = false;
    /**
     * Running sum of vertical scroll deltas, compared against screenHeight to decide whether the
     * back-to-top button shows.
     */
    public int scrollOffset;
    public Handler mHandler = new Handler();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_banner_type;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onInitData(Bundle savedInstanceState) {
        // Relies on initViewListeners having run first, because every view used here is assigned
        // there.
        super.onInitData(savedInstanceState);
        // Picks the unhighlighted price-arrow pair that matches the current skin; the price click
        // handler later compares against these same drawables.
        boolean isLight = UserPrefs.getInstance(this).isChangeSkin();
        if (isLight) {
            priceUpIcon.setImageResource(R.mipmap.icon_mall_price_up);
            priceDownIcon.setImageResource(R.mipmap.icon_mall_price_down);

        } else {
            priceUpIcon.setImageResource(R.mipmap.icon_triangle_up_skin);
            priceDownIcon.setImageResource(R.mipmap.icon_triangle_down_skin);
        }

        Log.i("MallBannerTypeActivity", "mKeyword00=" +  mKeyword);
        // The initial keyword is set before any TextWatcher is attached, so this setText triggers
        // no watcher.
        searchAllInput.setText(mKeyword);

        // Builds the first layout manager and adapter. Because adapter is still null here, the
        // list starts from the empty shopList.
        switchLayoutManager(sortAscending);
        searchInput.setOnEditorActionListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the trimmed text as the keyword on every edit but does not search;
                // searching waits for the keyboard's search action.
                if (editable.toString().trim().length() > 0) {
                    mKeyword = searchInput.getText().toString().trim();
                    Log.i("000keyword", "keyword=" + mKeyword);
                } else {
                    // Clearing this box after a search resets the keyword and offset and reloads
                    // the unfiltered category at once.
                    if (isFirstIn) {
                        mKeyword = "";
                        currentPage = 0;
                        presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
                    }
                }

            }
        });

        searchAllInput.setOnEditorActionListener(this);
        searchAllInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    mKeyword = searchAllInput.getText().toString().trim();
                    Log.i("000keyword", "keyword=" + mKeyword);
                } else {
                    // Unlike the titled search box, clearing this one only resets the keyword and
                    // offset; the next reload picks them up.
                    if (isFirstIn) {
                        mKeyword = "";
                        currentPage = 0;
                    }
                }

            }
        });

        // The presenter is created only after both watchers are in place, so the initial request
        // uses the intent keyword and the default sort code 0.
        presenter = new CommerceApi(this, context);
        presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
        presenter.getCartCount();

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch on the list takes focus from the search box and hides the keyboard.
                // Returning false lets the list still handle the touch and scroll.
                recyclerView.setFocusableInTouchMode(true);
                recyclerView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                return false;
            }
        });

        //滑动回到顶部按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy：Y轴移动距离；大于0：向下滑动； 小于0：向上滑动
                scrollOffset += dy;
                // Worked example: on a 1920-pixel screen, the button appears once the accumulated
                // downward scroll passes 1920 and hides again after scrolling back under it.
                if (scrollOffset > screenHeight) {
                    //显示回到顶部按钮
                    topButtonLayout.setVisibility(View.VISIBLE);
                } else {
                    //隐藏回到顶部按钮
                    topButtonLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is hidden; the layout's own search bars serve as the header.
        titleBar.setVisible(false);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        // Reads the banner title, category id (default 0) and keyword from the intent. The keyword
        // overwrites the field's empty default even when the extra is absent.
        String type = getIntent().getStringExtra("mall_banner_type");
        categoryId = getIntent().getIntExtra("mall_banner_categoryId", 0);
        mKeyword = getIntent().getStringExtra("mall_banner_keyword");
        Log.i("MallBannerTypeActivity", "mKeyword=" +  mKeyword);
        context = getActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);

        //顶部搜索框
        searchLayout = findViewById(R.id.ll_search);
        searchBackButton = findViewById(R.id.search_back);
        searchTitle = findViewById(R.id.search_title);
        searchBox = findViewById(R.id.search_box);
        searchInput = findViewById(R.id.et_search_box);
        shopCartIcon = findViewById(R.id.search_shop_cart);
        shopCartCount = findViewById(R.id.search_shop_cart_num);

        //顶部固定搜索框
        searchAllLayout = findViewById(R.id.ll_search_all);
        searchBoxAll = findViewById(R.id.search_box_all);
        searchAllInput = findViewById(R.id.et_search_box_all);
        cancelButton = findViewById(R.id.search_cancel);
        salesButton = findViewById(R.id.search_sales);
        priceButton = findViewById(R.id.search_price);
        priceTypeLayout = findViewById(R.id.search_price_type);
        priceUpIcon = findViewById(R.id.search_price_up);
        priceDownIcon = findViewById(R.id.search_price_down);
        commentButton = findViewById(R.id.search_comment);
        sortOrderIcon = findViewById(R.id.search_sortord);
        //回到顶部按钮
        topButtonLayout = findViewById(R.id.rl_top_button);

        searchBackButton.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        shopCartIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        searchAllInput.setOnClickListener(this);
        salesButton.setOnClickListener(this);
        priceButton.setOnClickListener(this);
        priceTypeLayout.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        sortOrderIcon.setOnClickListener(this);
        topButtonLayout.setOnClickListener(this);

        // An empty banner type shows the full search bar with the cancel button; any other value
        // shows the titled bar with back and cart icons.
        if (type.isEmpty()) {
            searchLayout.setVisibility(View.GONE);
            searchAllLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            searchAllLayout.setVisibility(View.GONE);
        }

        searchTitle.setText(type);
        // Registers this activity with the refresh layout; onRefresh and onLoadMore below then
        // drive reloads from it.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        WindowManager wm = this.getWindowManager();
        // The display height sets the scroll distance beyond which the back-to-top button is
        // shown.
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void onError2(String url, Exception e) {
        // Shows the no-network view. Its retry action shows the loading state, waits 1000 ms, then
        // repeats the search from offset 0 with the current keyword and sort.
        refreshLayout.finishRefresh();
        if (url.equals(UrlConstants.shopSearchUrl) && currentPage > 0) {
            currentPage -= 10;
            refreshLayout.finishLoadMore(false);
            return;
        }
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314),
                getString(R.string.S0315), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                currentPage = 0;
                                presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
                                mHandler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The skin flag is read on each click so the highlight reset below uses the icon set that
        // matches the current theme.
        boolean isLight = UserPrefs.getInstance(this).isChangeSkin();
        switch (view.getId()) {
            case R.id.search_shop_cart:
                PageNavigator.openMallShoppingCart(this);
                break;
            case R.id.search_back:
            case R.id.search_cancel:
                finish();
                break;

            case R.id.search_sales:
                // Sales sort highlights its label, returns both price arrows and the comment label
                // to their plain look, then reloads from offset 0.
                salesButton.setTextColor(getResources().getColor(R.color.color_blue));
                if (isLight) {
                    priceUpIcon.setImageResource(R.mipmap.icon_mall_price_up);
                    priceDownIcon.setImageResource(R.mipmap.icon_mall_price_down);
                } else {
                    priceUpIcon.setImageResource(R.mipmap.icon_triangle_up_skin);
                    priceDownIcon.setImageResource(R.mipmap.icon_triangle_down_skin);
                }
                commentButton.setTextColor(isLight ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                mSortType = 1;
                currentPage = 0;
                presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
                break;

            case R.id.search_price:
            case R.id.search_price_type:
                salesButton.setTextColor(isLight ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                commentButton.setTextColor(isLight ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                // Reads which arrow images are showing. The comparison is by ConstantState
                // identity against freshly loaded resources, so only images set from these same
                // resources match.
                Drawable.ConstantState state_up = priceUpIcon.getDrawable().getCurrent().getConstantState();
                Drawable.ConstantState state_down = priceDownIcon.getDrawable().getCurrent().getConstantState();

                //两个箭头均未高亮时，高亮向下箭头
                if ((state_up == getResources().getDrawable(R.mipmap.icon_mall_price_up).getConstantState() || state_up == getResources().getDrawable(R.mipmap.icon_triangle_up_skin).getConstantState())
                        && (state_down == getResources().getDrawable(R.mipmap.icon_mall_price_down).getConstantState() || state_down == getResources().getDrawable(R.mipmap.icon_triangle_down_skin).getConstantState())) {
                    priceUpIcon.setImageResource(isLight ? R.mipmap.icon_mall_price_up : R.mipmap.icon_triangle_up_skin);
                    priceDownIcon.setImageResource(R.mipmap.icon_mall_price_down_2);
                    mSortType = 2;

                } else if (state_up == getResources().getDrawable(R.mipmap.icon_mall_price_up_2).getConstantState()
                        && (state_down == getResources().getDrawable(R.mipmap.icon_mall_price_down).getConstantState() || state_down == getResources().getDrawable(R.mipmap.icon_triangle_down_skin).getConstantState())) {
                    priceUpIcon.setImageResource(isLight ? R.mipmap.icon_mall_price_up : R.mipmap.icon_triangle_up_skin);
                    priceDownIcon.setImageResource(R.mipmap.icon_mall_price_down_2);
                    mSortType = 2;

                } else {//否则高亮向上箭头
                    priceUpIcon.setImageResource(R.mipmap.icon_mall_price_up_2);
                    priceDownIcon.setImageResource(isLight ? R.mipmap.icon_mall_price_down : R.mipmap.icon_triangle_down_skin);
                    mSortType = 3;
                }
                // Any price change restarts from offset 0, so the new order is not merged with
                // earlier results.
                currentPage = 0;
                presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
                break;

            case R.id.search_comment:
                salesButton.setTextColor(isLight ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                if (isLight) {
                    priceUpIcon.setImageResource(R.mipmap.icon_mall_price_up);
                    priceDownIcon.setImageResource(R.mipmap.icon_mall_price_down);
                } else {
                    priceUpIcon.setImageResource(R.mipmap.icon_triangle_up_skin);
                    priceDownIcon.setImageResource(R.mipmap.icon_triangle_down_skin);
                }
                // Comment sort highlights its label and clears the sales and price highlights,
                // like the sales case above.
                commentButton.setTextColor(getResources().getColor(R.color.color_blue));
                mSortType = 4;
                currentPage = 0;
                presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
                break;

            case R.id.search_sortord:
                // When AppUtil reports a fast repeat click, the toggle is skipped so the layout is
                // not rebuilt twice in a row.
                if (!AppUtil.shouldAcceptClick1000())
                    return;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        // Takes the adapter position of the first child on screen as the place to
                        // restore after the switch.
                        currentPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).
                                getLayoutParams()).
                                getViewAdapterPosition();
                        Log.i("=====currentPosition", "" + currentPosition);
                        // An odd position steps back one so the target is an even index; for
                        // example, 7 becomes 6.
                        if (currentPosition % 2 == 1) {
                            currentPosition -= 1;
                        }
                        Log.i("=====currentPosition", "" + currentPosition);
                    } catch (Exception e) {
                        //忽略获取位置时的异常
                    }
                }
                // Flips the layout flag: true selects the two-span grid, false the linear list.
                if (!sortAscending) {
                    sortAscending = true;
                } else {
                    sortAscending = false;
                }

                switchLayoutManager(sortAscending);
                break;

            case R.id.rl_top_button:
                // Scrolls smoothly to the first item. scrollOffset then falls back by the same dy
                // deltas, which hides the button.
                recyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        // The base class handles the response first, then each URL branch converts the proto
        // message to JSON and parses it into its result bean.
        super.onProtoResponse(url, response);
        if (url.equals(UrlConstants.shopSearchUrl)) {
            String json = JsonUtil.toJson(response);
            MallShopRecommendResult result = JsonUtil.fromJson(json, MallShopRecommendResult.class);
            if (result.isSuccess()) {
                List<MallShopRecommendResult.ShopRecommendArray> list = result.getData().getShopRecommendArray();
                // The offset picks the branch. With 0, the list goes to setList and the empty-state
                // view is shown when no items came back; any other offset passes the list to addData.
                if (currentPage == 0) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(list);
                    if (list.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    } else {
                        progressLayout.showContent();
                    }
                } else {
                    adapter.addData(list);
                    refreshLayout.finishLoadMore();
                }
                // setEnableLoadMore gets whether this response held any items, so an empty page
                // reports false.
                refreshLayout.setEnableLoadMore(result.getData().getShopRecommendArray().size() > 0);
            }
        }


        if (url.equals(UrlConstants.cartCountUrl)) {
            String json = JsonUtil.toJson(response);
            MallCartCountResult result = JsonUtil.fromJson(json, MallCartCountResult.class);
            if (result.isSuccess()) {
                int qty = result.getData().getCartNum();
                // The badge hides at zero and is capped at three characters; for example, 42 shows
                // "42" and 150 shows "99+".
                if (qty != 0) {
                    shopCartCount.setVisibility(View.VISIBLE);
                    if (qty > 99) {
                        shopCartCount.setText("99+");
                    } else {
                        shopCartCount.setText(qty + "");
                    }
                } else {
                    shopCartCount.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 0;
        presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPage += 10;
        presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action triggers anything. The keyword used is whatever the
        // TextWatchers last stored, not a fresh read of the box.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //判断是否是“SEARCH”键
            Log.i(tag, "===> onEditorAction()");
            currentPage = 0;
            Log.i(tag, "===> onEditorAction() mKeyword= " + mKeyword);
            Log.i(tag, "===> onEditorAction() mCurrentPage= " + currentPage);
            // A blank keyword resets the offset but sends no request. A non-blank one sets
            // isFirstIn, which enables the watchers' clear handling from then on.
            if (!StringUtils2.isBlank(mKeyword)) {
                isFirstIn = true;
                presenter.searchShop(categoryId, mKeyword, mSortType, currentPage);
            }
            //隐藏输入法
            ((InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(searchInput.getWindowToken(),
                            0);
        }
        // Returning true consumes every editor action, including ones other than search.
        return true;
    }

    /**
     * Rebuilds the list for the chosen mode. True gives a two-span staggered grid with 12-pixel
     * top and 16-pixel side margins; false gives a vertical list with a 16-pixel top margin and no
     * side margins.
     */
    public void switchLayoutManager(boolean oneColumn) {
        if (!oneColumn) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);  //布局管理器
            // A new adapter is created on every switch but starts from the old adapter's data, so
            // loaded items survive; on the very first call it starts from shopList.
            adapter = new MallBannerTypeAdapter(adapter == null ? shopList : adapter.getData(), oneColumn);
            recyclerView.setAdapter(adapter);
            // The cast requires the RecyclerView's parent to be a LinearLayout; otherwise it
            // throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.topMargin = 16;
            params.leftMargin = 0;
            params.rightMargin = 0;
            recyclerView.setLayoutParams(params);
            adapter.notifyDataSetChanged();
            // Restores the position captured in onClick, with zero offset, so the switch keeps
            // roughly the same items on screen.
            mLayoutManager.scrollToPositionWithOffset(currentPosition, 0);

        } else if (oneColumn) {
            staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // This gap strategy lets items move between the two spans to fill gaps left by
            // differing item heights.
            staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            recyclerView.setLayoutManager(staggeredLayoutManager);
            adapter = new MallBannerTypeAdapter(adapter == null ? shopList : adapter.getData(), oneColumn);
            recyclerView.setAdapter(adapter);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.topMargin = 12;
            params.leftMargin = 16;
            params.rightMargin = 16;
            recyclerView.setLayoutParams(params);
            adapter.notifyDataSetChanged();
            staggeredLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
        }

        // The item click listener is re-attached because the adapter was just replaced. It reads
        // the adapter field at click time, so it always indexes the current data and opens that
        // product's detail page.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Log.i("MallBannerTypeActivity", "position=" + position);
                MallShopRecommendResult.ShopRecommendArray item = (MallShopRecommendResult.ShopRecommendArray) adapter.getData().get(position);
                PageNavigator.openMallGoodsDetail(getActivity(), item.getShopId());

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMallEvent(String event) {

        // A null event is ignored. Only the cart-count message triggers a new cart request, whose
        // result updates the badge in onProtoResponse.
        if (event == null) {
            return;
        } else if (event.equals("mall_shopping_cart_count")) {
            presenter.getCartCount();

        }
    }
}
