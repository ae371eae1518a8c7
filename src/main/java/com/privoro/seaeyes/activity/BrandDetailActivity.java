/*
 * Shows one brand's profile and a paged grid of its products, filtered by tab. onInitData starts
 * either from a BrandBean passed as "item" or from an "id"; with only an id, it fetches the brand
 * detail first, and that reply then triggers the product request. Every reply arrives in
 * onProtoResponse. The first successful product reply replaces the content view with either the
 * empty layout or the full layout, and bindViews, setupContent and bindBrand then wire that view.
 * Tab selection, pull-to-refresh and load-more all resend the product request using the shared
 * page and selectedTag fields.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DeviceAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.bean.BrandResult;
import com.privoro.seaeyes.bean.ProductBean;
import com.privoro.seaeyes.bean.ProductListResult;
import com.privoro.seaeyes.custom.AppBarStateChangeListener;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌官详情页面
 */
public class BrandDetailActivity extends AppActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    public TextView tvTitle;
    public TextView tvIntroduce;// 介绍
    public TextView tvShowMore;//查看更多
    public ProgressLinearLayout progressLayout;//响应页
    public RecyclerView recyclerView;
    public AppBarLayout.Behavior appBarBehavior;//滑动控制
    public StaggeredGridLayoutManager layoutManager;// 布局管理器
    public DeviceAdapter adapter;//设备适配器
    public BrandBean brandBean;//品牌官
    public AppBarLayout appBarLayout;
    public SmartRefreshLayout refreshLayout;
    //结构布局重建辨识
    public boolean tabsBuilt = false;
    /**
     * Page number sent with each product request. A value of 1 means the reply replaces the
     * adapter data and higher values append to it. Tab selection and refresh reset it to 1,
     * load-more increments it, and a failed load-more takes it back.
     */
    public int page = 1;
    /**
     * Filter sent with each product request. It starts as "ALL" and becomes the tag of the
     * selected tab, which bindTabs sets to the category's product id.
     */
    public String selectedTag = "ALL";
    public String brandId;
    public TextView tvBrandName;//品牌官名称
    public SimpleDraweeView logoView;//品牌官头像
    public SimpleDraweeView coverView;
    public TabLayout tabLayout;//页头
    public ShopApiClient presenter;
    public View lineView;
    public ImageView backIcon;//返回按钮
    /**
     * Guards the one-time swap of the content view in onProtoResponse. It stays false when the
     * first page comes back empty, because that branch returns before the flag is set.
     */
    public boolean productsLoaded = false;
    public Handler retryHandler = new Handler();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_brand_default;
    }

    /**
     * 必须的
     * 发送链表请求的数据
     * 必须传递入带品牌官对象或品牌官id
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // A passed BrandBean takes priority; the "id" extra is read only when no bean was passed.
        brandBean = (BrandBean) getIntent().getSerializableExtra("item");
        presenter = new ShopApiClient(this, this);
        if (brandBean == null) {
            brandId = getIntent().getStringExtra("id");
            // Without a bean, the product list is not requested here; onProtoResponse requests it
            // once the brand detail arrives and brandBean is set.
            presenter.getBrandDetail(brandId);
        } else {
            brandId = brandBean.getBrandId();
            presenter.getFilteredProductList(selectedTag, "more", brandBean.getBrandId(), page);//获取参数品牌官的全部商品数据
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarTo(this);
    }

    /**
     * 绑定页签栏目
     */
    public final void bindTabs(List<ProductListResult.ClassifyBean> classifyList) {
        if (tabsBuilt) {
            return;
        }
        for (int i = 0; i < classifyList.size(); i++) {
            // The index tag set here is replaced by the product id two lines down, so
            // onTabSelected receives the category id as selectedTag.
            TabLayout.Tab tab = tabLayout.newTab().setTag(i);
            tab.setCustomView(R.layout.layout_order_tab);
            tab.setTag(classifyList.get(i).getDivingProductId());
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
            tv.setText(classifyList.get(i).getDivingProductName());
            tabLayout.addTab(tab);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Registered only after all tabs are added, so the selection TabLayout makes while adding
        // the first tab does not trigger a product request.
        tabLayout.addOnTabSelectedListener(this);
        tabsBuilt = true;
    }

    //判断查看更多是否需要显示
    public final void bindIntroduce(final String introduce) {
        tvIntroduce.setText(introduce);
        // Measuring is deferred with post so the StaticLayout is built with the width the view has
        // once it has been laid out.
        tvIntroduce.post(new Runnable() {
            @Override
            public void run() {
                StaticLayout layout = createStaticLayout(tvIntroduce, introduce);
                int lineCount = layout.getLineCount();
                // With more than two lines, only about two lines of text plus "..." are shown, and
                // the toggle becomes visible.
                if (lineCount > 2) {
                    tvIntroduce.setText(ellipsizeText(tvIntroduce, introduce));
                    tvShowMore.setVisibility(View.VISIBLE);
                    tvShowMore.setText(getString(R.string.S0580));
                } else {
                    tvShowMore.setVisibility(View.GONE);
                }
            }
        });
        //查看更多
        tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared with the same string resource set above. A match expands
                // the full text, lifts the line limit and hides the toggle, so the else branch
                // runs only when the label differs.
                if (tvShowMore.getText().toString().equals(getString(R.string.S0580))) {
                    tvIntroduce.setText(introduce);
                    tvIntroduce.setMaxLines(Integer.MAX_VALUE);
                    tvIntroduce.setEllipsize(null);
                    tvShowMore.setVisibility(View.GONE);
                } else {
                    String ellipsizedText = ellipsizeText(tvShowMore, introduce);
                    tvIntroduce.setText(ellipsizedText);
                    tvIntroduce.scrollTo(0, 0);
                }

            }
        });
        // LinkMovementMethod lets clickable spans in the introduction respond to taps.
        tvIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 按控件当前宽度生成文本布局
     */
    public final StaticLayout createStaticLayout(TextView textView, String text) {
        TextPaint textPaint = textView.getPaint();
        int width = textView.getWidth();
        // Uses a line spacing multiplier of 1, no extra spacing and no font padding, so line
        // breaks follow only the paint and width of the given view.
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    public final String ellipsizeText(TextView textView, String text) {
        StaticLayout staticLayout = createStaticLayout(textView, text);
        //获取开始的索引值，当排满2排
        int pos = staticLayout.getLineStart(2);

        // Three characters are dropped to make room for the ellipsis. For example, if the first
        // two lines hold 40 characters, pos is 40, 37 characters are kept, and "..." brings the
        // result back to 40.
        int position = pos - 3;
        // A position below 1 (pos of 3 or less) returns the text unchanged instead of calling
        // substring with a non-positive end.
        if (position < 1) {
            return text;
        }
        //返回裁切后的值
        return text.substring(0, position) + "...";
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        progressLayout = (ProgressLinearLayout) view.findViewById(R.id.progressLinearLayout);
        backIcon = (ImageView) view.findViewById(R.id.iv_back);
        // Back is wired here for the initial loading layout; bindViews rebinds backIcon when the
        // content view is replaced.
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onError2(String url, Exception msg) {
        Log.d(tag, "showErrorView() url=" + url + " msg=" + msg.getMessage());
        if (url.equals(UrlConstants.productListUrl) && page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
        // An error can arrive before initViewListeners has bound the progress layout; in that case
        // nothing is shown.
        if (progressLayout == null) {
            return;
        }
        /**设置显示的信息和点击重试的响应事件**/
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();
                // The retry waits 1000 ms and then repeats the choice made in onInitData: fetch
                // the brand detail when no bean exists, otherwise fetch the product list for the
                // current tag and page.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (brandBean == null) {
                            brandId = getIntent().getStringExtra("id");
                            presenter.getBrandDetail(brandId);
                        } else {
                            presenter.getFilteredProductList(selectedTag, "more", brandId, page);//获取参数品牌官的全部商品数据
                        }
                        retryHandler.removeCallbacks(this);
                    }
                }, 1000);

            }
        });
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back icon is handled, and it closes the activity.
            case R.id.iv_back:
                finish();

        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs built by bindTabs always have a custom view; an event for a tab without one is
        // ignored.
        if (tab.getCustomView() == null) {
            return;
        }
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        if (tab.getTag() != null) {
            // Page resets to 1 so the reply for the new category replaces the grid instead of
            // appending to it.
            selectedTag = tab.getTag().toString();
            refreshLayout.autoRefresh();
            page = 1;
            Log.i(tag, "test0521---brandBean=" + brandBean);
            // With no brand yet, the request is skipped, but selectedTag and page are already
            // updated for the next request.
            if (brandBean == null) {
                return;
            }
            Log.i(tag, "test0521---brandId=" + brandBean.toString() + " brandId=" + brandId);
            // Falls back to the bean's id when brandId was never set.
            if (StringUtils2.isEmpty(brandId))
                brandId = brandBean.getBrandId();
            presenter.getFilteredProductList(selectedTag, "more", brandId, page);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        // Hides the underline view inside the unselected tab's custom view.
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Replies are told apart by URL. The protobuf message is serialised to JSON and then
        // parsed into the matching result class.
        if (url.equals(UrlConstants.productListUrl)) {

            ProductListResult result = JsonUtil.fromJson(JsonUtil.toJson(response), ProductListResult.class);
            if (result.isSuccess()) {
                List<ProductBean> list = result.getData().getProductList();//获取全部品牌官商品数据
                List<ProductListResult.ClassifyBean> classifyArray = result.getData().getClassifyList();//商品分类
                // The first product reply decides the layout. An empty first page shows the
                // empty-brand layout and returns, leaving productsLoaded false; otherwise the full
                // detail layout is inflated once.
                if (!productsLoaded) {
                    if (page == 1 && list.size() == 0) {
                        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_empty_brand, null, false);
                        bindViews(contentView, false);
                        setContentView(contentView);
                        return;
                    }
                    View contentView = LayoutInflater.from(this).inflate(R.layout.activity_brand_detail, null, false);
                    bindViews(contentView, true);
                    setContentView(contentView);
                }

                // 页签栏目
                bindTabs(classifyArray);
                // Page 1 replaces the adapter data; later pages append to it.
                if (page == 1) {
                    adapter.setList(list);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(list);
                    refreshLayout.finishLoadMore();
                }
                // The behavior is read only once the app bar is laid out. Until then,
                // appBarBehavior keeps its earlier value, which may be null, and the drag block
                // below is skipped.
                if (ViewCompat.isLaidOut(appBarLayout)) {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    appBarBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                }
                //如果没有加载到数据，则禁止布局滚动
                if (list.size() == 0) {
                    if (appBarBehavior != null) {
                        appBarBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return false;
                            }
                        });
                    }
                } else if (appBarBehavior != null) {
                    appBarBehavior.setDragCallback(null);
                }
                // The argument is true only when exactly 10 products came back; 9 or fewer gives
                // false.
                refreshLayout.setEnableLoadMore(list.size() == 10);
                productsLoaded = true;
            } else if (page > 1) {
                page--;
                refreshLayout.finishLoadMore(false);
            }
        } else if (url.equals(UrlConstants.brandDetailUrl)) {
            BrandResult result = JsonUtil.fromJson(JsonUtil.toJson(response), BrandResult.class);
            if (result.isSuccess()) {
                // Storing the bean before the product request lets bindBrand fill the header when
                // the first product reply inflates the layout.
                brandBean = result.getData();
                presenter.getFilteredProductList(selectedTag, "more", brandId, page);//获取参数品牌官的全部商品数据
            }
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    /**
     * homeBrand decides which views exist. The empty-brand layout has only the header views, so
     * the list, tabs, refresh layout and app bar stay unbound, and setupContent stops right after
     * bindBrand.
     */
    public final void bindViews(View contentView, boolean homeBrand) {
        tvBrandName = contentView.findViewById(R.id.tv_brand_name);
        tvIntroduce = (TextView) contentView.findViewById(R.id.tv_introduce);
        logoView = contentView.findViewById(R.id.simpleDraweeView);
        coverView = contentView.findViewById(R.id.simpleDraweeViewBg);
        backIcon = (ImageView) contentView.findViewById(R.id.iv_back);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvShowMore = (TextView) contentView.findViewById(R.id.tv_show);
        lineView = contentView.findViewById(R.id.v_line);
        if (homeBrand) {
            recyclerView = contentView.findViewById(R.id.recycler_view_device);
            tabLayout = contentView.findViewById(R.id.tab_layout);
            refreshLayout =contentView.findViewById(R.id.refreshLayout);
            appBarLayout =contentView.findViewById(R.id.appbar);
        }
        // The divider line is shown only with the full layout.
        lineView.setVisibility(homeBrand ? View.VISIBLE : View.GONE);
        setupContent(homeBrand);
    }

    public final void setupContent(boolean homeBrand) {
        backIcon.setOnClickListener(this);
        bindBrand();
        if (!homeBrand) {
            return;
        }
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // Two vertical columns. The gap strategy lets the manager move items between spans to
        // close gaps left by items of different heights.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DeviceAdapter(new ArrayList<ProductBean>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the clicked product from this activity's adapter field rather than the
                // callback parameter, and opens its detail screen by id.
                PageNavigator.openDeviceDetail(BrandDetailActivity.this, BrandDetailActivity.this.adapter.getData().get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh and load-more do nothing until brandBean is known; without a brand they
                // send no request.
                if (brandBean == null) {
                    return;
                }
                page = 1;
                presenter.getFilteredProductList(selectedTag, "more", brandId, page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (brandBean == null) {
                    return;
                }
                page++;
                presenter.getFilteredProductList(selectedTag, "more", brandId, page);
            }
        });
        refreshLayout.setHeaderHeight(50.0f);
        refreshLayout.setHeaderTriggerRate(0.9f);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The expanded and in-between states hide the title and use the white back icon;
                // only the collapsed state shows the title with the regular icon.
                if (state == State.EXPANDED) {
                    //展开状态
                    tvTitle.setVisibility(View.GONE);
                    backIcon.setImageResource(R.mipmap.icon_back_page_white);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitle.setVisibility(View.VISIBLE);
                    backIcon.setImageResource(R.mipmap.icon_back_page);
                } else {
                    //中间状态
                    tvTitle.setVisibility(View.GONE);
                    backIcon.setImageResource(R.mipmap.icon_back_page_white);
                }
            }
        });
    }

    /**
     * Fills the header text, logo, cover and introduction from brandBean, and does nothing until a
     * brand is known.
     */
    public final void bindBrand() {
        if (brandBean == null) {
            return;
        }
        tvBrandName.setText(brandBean.getBrandName());//设置品牌官名称
        tvTitle.setText(brandBean.getBrandName());
        // Logo and cover paths are turned into full URLs by AppUtil.getImageUrl before the images
        // are loaded.
        logoView.setImageURI(AppUtil.toFullUrl(brandBean.getBrandLogo()));//设置品牌官头像
        coverView.setImageURI(AppUtil.toFullUrl(brandBean.getBrandCover()));
        // 品牌官介绍设置
        bindIntroduce(brandBean.getIntroduce());//设置品牌官介绍

    }


}
