/*
 * Runs the mall screen: a two-column staggered list of recommended goods under a header that holds
 * a sideways-scrolling text marquee, an image banner, a four-column category grid and three
 * shortcut links. initData sets up the adapters, creates the two request objects, fires the first
 * requests and schedules a marquee refresh every ten minutes. Replies arrive in onProtoResponse
 * and onSuccess2, which branch on the request URL to fill the banner, categories, goods pages,
 * cart badge and marquee. The marquee moves because a Timer task shifts a shared offset on its own
 * thread and a Handler replays the layout call on the main thread. pageOffset, overallScroll and
 * scrolledDown are shared by the refresh callbacks, the scroll listener, onResume and the reply
 * handler, and the views that initView looks up must be set before initData runs.
 */
package com.privoro.seaeyes.fragment;

import app.account.CommerceApi;
import app.account.InformationRequester;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.DeviceActivity;
import com.privoro.seaeyes.activity.DiveShopActivity;
import com.privoro.seaeyes.activity.DiveTicketActivity;
import com.privoro.seaeyes.adapter.MallCategoryAdapter;
import com.privoro.seaeyes.adapter.MallShopRecommendAdapter;
import com.privoro.seaeyes.adapter.UrlImageAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.MallCartCountResult;
import com.privoro.seaeyes.bean.MallContentResult;
import com.privoro.seaeyes.bean.MallShopRecommendResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.SpaceItemDecoration;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for clicks on the search bar, cart, back-to-top button and shortcut links, and
 * implements OnRefreshLoadMoreListener, whose onRefresh and onLoadMore methods below restart the goods list and request the next page.
 */
public class MallFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressLinearLayout progressLayout;
    public ImageView cartIcon;
    public LinearLayout searchLayout;
    public LinearLayout searchBox;
    public ImageView searchIcon;
    public Banner banner;
    public LinearLayout categoryLayout;
    public RecyclerView categoryRecyclerView;
    public ImageView backgroundImage;
    public TextView searchTitle;
    public TextView cartCountText;
    public TextView recommendTitle;
    public RelativeLayout topButton;
    /**
     * Screen height in pixels, read once in initView; the back-to-top button shows only after the
     * list has scrolled further than this.
     */
    public int screenHeight;
    // 用于跑马灯的请求
    public InformationRequester contentPresenter;
    // 用于商品的请求
    public CommerceApi shopPresenter;
    public String tag = this.getClass().getSimpleName();

    /**
     * Running total of vertical scroll in pixels, built from the dy values the scroll listener
     * receives. onRefresh resets it to 0, and each appended page takes 100 off it. For example, scrolls of
     * 15 and 10 give 25, which is over 20, so the header switches to its solid look.
     */
    public int overallScroll;
    public Context appContext;
    public MallShopRecommendAdapter shopAdapter;
    public MallCategoryAdapter categoryAdapter;
    public Handler refreshHandler;
    public Runnable refreshRunnable;
    /**
     * Offset sent with the next goods request, moving in steps of 10. A value of 0 marks the first
     * page, and the reply handler uses that to choose between the first-page branch and the append
     * branch.
     */
    public int pageOffset = 0;
    /**
     * Posts the delayed retry from the error screen.
     */
    public Handler retryHandler = new Handler();
    /**
     * Marquee source, written in onSuccess2. The click listeners read it by index when tapped, so
     * they see whatever list is current at that moment.
     */
    public List<BannerBean.DataBean> banners = new ArrayList<>();
    /**
     * Skin flag, read from UserPrefs in onResume; chooses between the two colour sets for the
     * solid header.
     */
    public boolean darkMode;
    /**
     * True while overallScroll is above 20. onResume uses it to restore the matching header look
     * after the skin flag is read again.
     */
    public boolean scrolledDown = false;
    public StaggeredGridLayoutManager shopLayoutManager;
    public StaggeredGridLayoutManager categoryLayoutManager;

    // 顶部的跑马灯的相关功能
    public static final int MARQUEE_PERIOD = 30;  // 滚动周期
    /**
     * Pixels the marquee moves left on each timer tick. At 2 px every 30 ms it moves about 67 px
     * per second.
     */
    public int marqueeStep = 2;  // 每次滚动的步长
    public Timer marqueeTimer;
    public MarqueeTask marqueeTask;
    public MarqueeHandler marqueeHandler;
    /**
     * Current left edge of the marquee content in pixels. It starts at 0 and falls by marqueeStep
     * each tick until it passes marqueeMinX.
     */
    public int marqueeOffset = 0;
    /**
     * Measured size of the marquee content, used as the layout box in MarqueeHandler.
     */
    public int marqueeWidth = 0;
    public int marqueeHeight = 0;
    /**
     * Lowest allowed offset: minus half the measured width. With a width of 3000 px this is -1500,
     * so one pass takes 750 ticks, about 22.5 s.
     */
    public int marqueeMinX = 0;
    public LinearLayout marqueeLayout;

    // 潜水词条
    public TextView diveShopText;
    public TextView diveDeviceText;
    public TextView diveTicketText;
    public HorizontalScrollView horizontalScroll;


    /**
     * 用于实现跑马灯效果的Handler
     */
    public class MarqueeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            marqueeLayout.layout(marqueeOffset, 0, marqueeOffset + marqueeWidth, marqueeHeight);
        }
    }

    /**
     * 定时器 定时更新跑马灯
     */
    public class MarqueeTask extends TimerTask {
        @Override
        public void run() {
            marqueeOffset = marqueeOffset - marqueeStep;
            // Once the offset goes below marqueeMinX it jumps back to 0 and no message is sent on
            // that tick, so the content is redrawn at the start on the next tick.
            if (marqueeOffset < marqueeMinX) {
                marqueeOffset = 0;
            } else {
                marqueeHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 子线程
     */
    public void startMarquee() {
        if (marqueeTimer == null) {
            marqueeTimer = new Timer();
        }
        if (marqueeTask == null) {
            marqueeTask = new MarqueeTask();
            if (marqueeHandler != null) {
                marqueeTimer.schedule(marqueeTask, 0, MARQUEE_PERIOD);
            }
        }
    }

    /**
     * 创建顶部的跑马灯标签
     * @param marqueeLayout 用于添加跑马灯View的ViewGroup对象
     */
    public void buildMarqueeItems(LinearLayout marqueeLayout) {
        // Clears old items first, because each marquee refresh calls this again.
        marqueeLayout.removeAllViews();
        final int size = banners.size();
        // Adds every name twice. With 3 banners, i runs 0 to 5 and position runs 0,1,2,0,1,2, so
        // each text view still maps back to its own banner. An empty list adds nothing.
        for (int i = 0; i < banners.size() * 2; i++) {
            TextView tv = new TextView(getActivity());
            int position = i % size;
            if (position >= size) return;
            String description = banners.get(position).getName();
            int height = DensityUtil.dp2px(getContext(), 24.0F);
            // Leading gap is 320 dp before the first item and 48 dp before the others. A 320 dp
            // trailing gap goes after item size-1, which is the last item of the first copy.
            int marginLeft = DensityUtil.dp2px(getContext(), i == 0 ? 320.0F : 48.0F);
            int marginRight = DensityUtil.dp2px(getContext(), i == size - 1 ? 320.0F : 0.0F);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.setMargins(marginLeft, 0, marginRight, 0);
            // The id is the loop index, so it is unique only within this layout and does not match
            // any id handled in onClick.
            tv.setId(i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(description);
            // 将TextView添加到marqueeLayout面板
            marqueeLayout.addView(tv, i, params);
            // 设置TextView的监听事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the banner when tapped, not when built. The type picks the screen
                    // to open, the address is passed as that screen's id or link, and unknown
                    // types do nothing.
                    BannerBean.DataBean dataBean = banners.get(position);
                    switch (dataBean.getType()) {
                        case 1:
                            // 用户的主页
                            PageNavigator.openPersonalHome(getActivity(), dataBean.getAddress());
                            break;
                        case 2:
                            // 话题
                            PageNavigator.openTopicDetail(getActivity(), dataBean.getAddress());
                            break;
                        case 3:
                            // 内嵌网页
                            PageNavigator.openWebView(getActivity(), dataBean.getAddress(), dataBean.getName());
                            break;
                        case 4:
                            // 约潜
                            PageNavigator.openBookingDetail(getActivity(), dataBean.getAddress());
                            break;
                        case 5:
                            PageNavigator.openDiveShopDetails(getActivity(), dataBean.getAddress());
                            break;
                        case 6:
                            // 装备品牌
                            PageNavigator.openBrandDetailById(getActivity(), dataBean.getAddress());
                            break;
                        case 7:
                            // 装备
                            PageNavigator.openDeviceDetail(getActivity(), dataBean.getAddress());
                            break;
                        case 8:
                            // 专题
                            PageNavigator.openSubject(getActivity(), dataBean.getAddress());
                            break;
                        case 9:
                            // 文章
                            PageNavigator.openArticleDetail(getActivity(), dataBean.getAddress(), -1);
                            break;
                        case 10:
                            // 金币商品详情页
                            PageNavigator.openPointsProductDetails(getActivity(), dataBean.getAddress());
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    public final void setupMarquee() {
        // 用于添加跑马灯内容的面板
        buildMarqueeItems(marqueeLayout);
        marqueeOffset = 0;

        if (marqueeHandler == null) {
            marqueeHandler = new MarqueeHandler();
        }
        // Measures the filled layout and keeps its size. Setting marqueeMinX to minus half that
        // width makes the offset return to 0 after about one copy of the doubled names has passed.
        marqueeLayout.measure(marqueeLayout.getMeasuredWidth(), marqueeLayout.getMeasuredHeight());
        marqueeWidth = marqueeLayout.getMeasuredWidth();
        marqueeHeight = marqueeLayout.getMeasuredHeight();
        marqueeMinX = -(marqueeWidth / 2);

        // Stops and then starts, because startMarquee skips an existing task; this way the new
        // measurements run on a fresh timer.
        stopMarquee();
        startMarquee();
    }

    /**
     * Timer.cancel ends the timer thread and a cancelled TimerTask cannot be scheduled again, so
     * both are set to null for startMarquee to recreate.
     */
    public final void stopMarquee() {
        if (marqueeTimer != null) {
            marqueeTimer.cancel();
            marqueeTimer = null;
        }
        if (marqueeTask != null) {
            marqueeTask.cancel();
            marqueeTask = null;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        overallScroll = 0;
        pageOffset = 0;
        shopPresenter.getShopRecommend(pageOffset, 0);
        shopPresenter.getContent();
        contentPresenter.requestBanner();
        if (UserPrefs.getInstance(appContext).isLogin()) {
            shopPresenter.getCartCount();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageOffset += 10;
        shopPresenter.getShopRecommend(pageOffset, 0);
    }

    /**
     * Depends on initView having found the top-level views, and on createHeaderView, which the addHeaderView
     * call below runs, for the header views whose listeners are set later in this method.
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);

        shopLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // Both grids use the same gap handling, set on each layout manager.
        shopLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(shopLayoutManager);
        shopAdapter = new MallShopRecommendAdapter(new ArrayList<>());
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the tapped item from the adapter's current data by position and opens that
                // goods id.
                MallShopRecommendResult.ShopRecommendArray data = shopAdapter.getData().get(position);
                PageNavigator.openMallGoodsDetail(getHostActivity(), data.getShopId());
            }
        });
        recyclerView.setAdapter(shopAdapter);
        int itemSpacing = DensityUtil.dp2px(getContext(), 12.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(itemSpacing));

        shopAdapter.addHeaderView(createHeaderView());   // 设置RecyclerView的头部View

        categoryLayoutManager = new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL);
        categoryLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new MallCategoryAdapter(new ArrayList<>());
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the tapped category with its name and id and an empty last argument.
                PageNavigator.openMallBannerType(getActivity(),
                                                     categoryAdapter.getData().get(position).getName(),
                                                     categoryAdapter.getData().get(position).getId(), "");
            }
        });

        // The request objects take this fragment, so their replies come back through
        // onProtoResponse, onSuccess2 and onError2 below.
        contentPresenter = new InformationRequester(this, appContext);
        shopPresenter = new CommerceApi(this, appContext);
        contentPresenter.requestBanner();  // 请求顶部的跑马灯信息
        shopPresenter.getContent();
        // First page at offset 0, matching the pageOffset field's starting value.
        shopPresenter.getShopRecommend(0, 0);
        if (UserPrefs.getInstance(appContext).isLogin()) {
            shopPresenter.getCartCount();
        } else {
            // Logged-out users never get a cart count reply, so the badge is hidden here.
            cartCountText.setVisibility(View.GONE);
        }

        searchLayout.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        topButton.setOnClickListener(this);
        diveShopText.setOnClickListener(this);
        diveDeviceText.setOnClickListener(this);
        diveTicketText.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // 为HorizontalScrollView设置Touch事件，禁止用户拖动
        horizontalScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;  // 不处理触控滚动事件
            }
        });

        refreshHandler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                contentPresenter.requestBanner();  // 重新请求跑马灯
                // Reposts itself for another 10 minutes (600,000 ms), so the marquee reloads on a
                // cycle until onDestroy removes the callback.
                refreshHandler.postDelayed(this, 10 * 60 * 1000);
            }
        };
        refreshHandler.postDelayed(refreshRunnable, 10 * 60 * 1000);

        // Uses darkMode as it is when this runs; onResume and the scroll listener set the colours
        // again later.
        searchTitle.setHintTextColor(darkMode ? getResources().getColor(R.color.skin_text_light_color_45) : getResources().getColor(R.color.skin_text_light_color));
        searchTitle.setTextColor(darkMode ? getResources().getColor(R.color.skin_text_light_color_45) : getResources().getColor(R.color.skin_text_light_color));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 累计商品推荐列表的滑动距离
                overallScroll += dy;
                Log.i("overallYScroll", "overallYScroll=" + overallScroll);
                // Above 20 px the header turns solid, and the colour and icon choice depends on
                // darkMode. At 20 px or less it is transparent and the text colour is left as it
                // was.
                if (overallScroll > 20) {
                    // 标题栏变色
                    scrolledDown = true;
                    searchLayout.setBackgroundColor(darkMode ? getActivity().getResources().getColor(R.color.color_deep_bg) :
                                                    getActivity().getResources().getColor(R.color.color_night_deep_bg));
                    cartIcon.setImageResource(R.mipmap.icon_mall_shopping_cart);
                    searchBox.setBackgroundResource(R.drawable.bg_search_mall_fragment_translucence_2);
                    searchIcon.setImageResource(darkMode ? R.mipmap.icon_search : R.mipmap.icon_weather_search);
                    searchTitle.setHintTextColor(darkMode ? getResources().getColor(R.color.skin_text_light_color_45) : getResources().getColor(R.color.skin_text_light_color));
                    searchTitle.setTextColor(darkMode ? getResources().getColor(R.color.skin_text_light_color_45) : getResources().getColor(R.color.skin_text_light_color));
                } else {
                    // 标题栏透明
                    scrolledDown = false;
                    searchLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.color_transparent));
                    cartIcon.setImageResource(R.mipmap.icon_mall_shopping_cart_white);
                    searchBox.setBackgroundResource(R.drawable.bg_search_mall_fragment_translucence);
                    searchIcon.setImageResource(R.mipmap.icon_weather_search);
                    searchTitle.setHintTextColor(getResources().getColor(R.color.skin_text_normal_color));
                }
                // Compared with screenHeight from initView. For example, on a 2000 px screen the
                // button shows once the total reaches 2001.
                if (overallScroll > screenHeight) {
                    // 显示回到顶部的按钮
                    topButton.setVisibility(View.VISIBLE);
                } else {
                    // 不显示回到顶部的按钮
                    topButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 创建顶部的HeaderView对象
     */
    public final View createHeaderView() {
        // Inflated with no parent and handed to the adapter as the list header. Every header view
        // field is set here, so initData must call this before it touches them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mall_header, null);
        diveShopText = view.findViewById(R.id.tv_dive_shop);
        diveDeviceText = view.findViewById(R.id.tv_dive_device);
        diveTicketText = view.findViewById(R.id.tv_dive_ticket);
        horizontalScroll = view.findViewById(R.id.horizontal_scrollview);
        marqueeLayout = view.findViewById(R.id.ll_marquee);
        backgroundImage = view.findViewById(R.id.mall_background_img);
        banner = view.findViewById(R.id.mallBanner);
        categoryLayout = view.findViewById(R.id.ll_category_layout);
        categoryRecyclerView = view.findViewById(R.id.category_recycler_view);
        recommendTitle = view.findViewById(R.id.goods_recommend_title);
        return view;
    }

    @Override
    public void onError2(String url, Exception e) {
        // Shows the no-network screen. Its retry button shows loading, then 1000 ms later asks
        // again for the first page only, so the reply takes the first-page branch and shows the
        // content.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (url.equals(UrlConstants.shopRecommendUrl) && pageOffset > 0) {
            pageOffset -= 10;
        }
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageOffset = 0;
                                shopPresenter.getShopRecommend(pageOffset, 0);
                                // Removes this same runnable after it has run.
                                retryHandler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }
    @Override
    public void onClick(View v) {
        // Switches on the ids of the views registered in initData; the marquee text views never
        // match because their ids are loop indexes.
        switch (v.getId()) {
            case R.id.ll_search_box:
                PageNavigator.openMallSearchTag(getActivity());
                break;
            case R.id.ll_search_shop_cart:
                PageNavigator.openMallShoppingCart(getActivity());
                break;
            case R.id.rl_top_button:
                // Scrolls the list back to the top. overallScroll is updated by the scroll
                // listener, which hides this button again as the total falls.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tv_dive_shop:
                openActivity(DiveShopActivity.class);
                break;
            case R.id.tv_dive_device:
                openActivity(DeviceActivity.class);
                break;
            case R.id.tv_dive_ticket:
                openActivity(DiveTicketActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        stopMarquee();
        if (marqueeHandler != null) {
            marqueeHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the cart badge is refreshed for logged-in
        // users and hidden for others.
        if (!hidden) {
            if (UserPrefs.getInstance(appContext).isLogin()) {
                shopPresenter.getCartCount();
            } else {
                cartCountText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("MallFragment", "onResume");
        // Reads the skin flag again on every resume, then restores the header look that matches
        // scrolledDown with the current colours.
        darkMode = UserPrefs.getInstance(getActivity()).isChangeSkin();
        if (scrolledDown) {
            searchLayout.setBackgroundColor(darkMode ? getActivity().getResources().getColor(R.color.color_deep_bg) :
                    getActivity().getResources().getColor(R.color.color_night_deep_bg));
            cartIcon.setImageResource(R.mipmap.icon_mall_shopping_cart);
            searchBox.setBackgroundResource(R.drawable.bg_search_mall_fragment_translucence_2);
            searchIcon.setImageResource(darkMode ? R.mipmap.icon_search : R.mipmap.icon_weather_search);
            searchTitle.setHintTextColor(darkMode ? getResources().getColor(R.color.skin_text_light_color_45) : getResources().getColor(R.color.skin_text_light_color));
            searchTitle.setTextColor(darkMode ? getResources().getColor(R.color.skin_text_light_color_45) : getResources().getColor(R.color.skin_text_light_color));
        } else {
            searchLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.color_transparent));
            cartIcon.setImageResource(R.mipmap.icon_mall_shopping_cart_white);
            searchBox.setBackgroundResource(R.drawable.bg_search_mall_fragment_translucence);
            searchIcon.setImageResource(R.mipmap.icon_weather_search);
            searchTitle.setHintTextColor(getResources().getColor(R.color.skin_text_normal_color));
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Each reply is matched to its request by URL; one call handles one URL.
        if (url.equals(UrlConstants.merchandiseContentUrl)) {
            String json = JsonUtil.toJson(response);
            MallContentResult contentResult = JsonUtil.fromJson(json, MallContentResult.class);
            if (contentResult.isSuccess()) {
                // 商城商品展示区域的Banner
                List<MallContentResult.AdvertiseArray> advertises = contentResult.getData().getAdvertiseArray() != null ? contentResult.getData().getAdvertiseArray() : new ArrayList<MallContentResult.AdvertiseArray>();
                // A null or empty list hides the banner; otherwise each picture path goes through
                // AppUtil.toImageUrl in list order, so banner positions match indexes in
                // advertises.
                if (advertises == null || advertises.size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    banner.setBannerRound2(DensityUtil.dp2px(getActivity(), 10.0F));
                    ArrayList<String> imageList = new ArrayList<>();
                    for (MallContentResult.AdvertiseArray advert : advertises) {
                        imageList.add(AppUtil.toFullUrl(advert.getPic()));
                    }
                    // 在Banner上显示导航分页指示器
                    UrlImageAdapter adapter = new UrlImageAdapter(imageList, ImageView.ScaleType.CENTER_CROP);
                    banner.setAdapter(adapter)
                            .addBannerLifecycleObserver(this)
                            .setIndicator(new CircleIndicator(getActivity()));
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            MallContentResult.AdvertiseArray advert = advertises.get(position);
                            // Ignores entries with an empty URL. Type 1 treats the URL as a goods
                            // id, so "123" opens goods 123; any other type opens the URL in the
                            // web view.
                            if (!advert.getUrl().isEmpty()) {
                                if (advert.getType() == 1) {
                                    // 在应用内跳转
                                    int shopId = Integer.parseInt(advert.getUrl());
                                    PageNavigator.openMallGoodsDetail(getHostActivity(), shopId);
                                } else {
                                    PageNavigator.openWebView(getActivity(), advert.getUrl(), "");
                                }
                            }
                        }
                    });
                }
                // 商城商品的分类模块
                List<MallContentResult.CategorydArray> categories = contentResult.getData().getCategorydArray();
                // The category list is given to the adapter first, and the data change is
                // announced in the delayed step below.
                categoryAdapter.setList(categories);

                // 更换背景图片
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (advertises.size() == 0 && categories.size() == 0) {
                            banner.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.GONE);
                            backgroundImage.setBackgroundResource(R.mipmap.icon_mall_background_2);
                        }
                        if (advertises.size() != 0 && categories.size() == 0) {
                            banner.setVisibility(View.VISIBLE);
                            categoryLayout.setVisibility(View.GONE);
                            backgroundImage.setBackgroundResource(R.mipmap.icon_mall_background_3);
                        }
                        if (advertises.size() == 0 && categories.size() != 0) {
                            banner.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.VISIBLE);
                            backgroundImage.setBackgroundResource(R.mipmap.icon_mall_background_3);
                        }
                        if (advertises.size() != 0 && categories.size() != 0) {
                            banner.setVisibility(View.VISIBLE);
                            categoryLayout.setVisibility(View.VISIBLE);
                            backgroundImage.setBackgroundResource(R.mipmap.icon_mall_background);
                        }
                        categoryAdapter.notifyDataSetChanged();
                    }
                }, 200);

                // 调整商城背景图片的高度
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (advertises.size() == 0 && categories.size() == 0) {
                            ViewGroup.LayoutParams params = backgroundImage.getLayoutParams();
                            params.height = searchLayout.getHeight();
                            backgroundImage.setLayoutParams(params);
                        }
                        if (advertises.size() != 0 && categories.size() == 0) {
                            ViewGroup.LayoutParams params = backgroundImage.getLayoutParams();
                            params.height = searchLayout.getHeight() + banner.getHeight() + 40;
                            backgroundImage.setLayoutParams(params);
                        }
                        if (advertises.size() == 0 && categories.size() != 0) {
                            ViewGroup.LayoutParams params = backgroundImage.getLayoutParams();
                            params.height = searchLayout.getHeight() + categoryLayout.getHeight() + 30;
                            backgroundImage.setLayoutParams(params);
                        }
                        if (advertises.size() != 0 && categories.size() != 0) {
                            ViewGroup.LayoutParams params = backgroundImage.getLayoutParams();
                            params.height = searchLayout.getHeight() + banner.getHeight() + categoryLayout.getHeight() / 2 + 50;
                            backgroundImage.setLayoutParams(params);
                        }
                    }
                }, 500);

            }
        }
        if (url.equals(UrlConstants.shopRecommendUrl)) {
            String json = JsonUtil.toJson(response);
            MallShopRecommendResult shopResult = JsonUtil.fromJson(json, MallShopRecommendResult.class);
            if (shopResult.isSuccess()) {
                List<MallShopRecommendResult.ShopRecommendArray> array = shopResult.getData().getShopRecommendArray();
                // Offset 0 means onRefresh, initData or the error retry asked, so the list gets this page
                // as the first one and the title shows only if it has items. Any other offset adds
                // the page after the existing items.
                if (pageOffset == 0) {
                    // 下拉刷新
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    shopAdapter.setList(array);
                    if (array.size() > 0) {
                        recommendTitle.setVisibility(View.VISIBLE);
                    } else {
                        recommendTitle.setVisibility(View.GONE);
                    }
                } else {
                    shopAdapter.addData(array);
                    refreshLayout.finishLoadMore();
                    // Takes 100 px off the scroll total after each appended page, so with a total
                    // of 450 it becomes 350.
                    overallScroll -= 100;
                }
                // The flag passed to setEnableLoadMore is true only when this page held at least one item.
                refreshLayout.setEnableLoadMore(shopResult.getData().getShopRecommendArray().size() > 0);
            }
        }
        if (url.equals(UrlConstants.cartCountUrl)) {
            String json = JsonUtil.toJson(response);
            MallCartCountResult countResult = JsonUtil.fromJson(json, MallCartCountResult.class);
            if (countResult.isSuccess()) {
                int number = countResult.getData().getCartNum();
                // Zero hides the badge. From 1 to 99 the number is shown, for example 7 shows "7",
                // and anything above shows "99+", so 150 shows "99+".
                if (number != 0) {
                    cartCountText.setVisibility(View.VISIBLE);
                    if (number > 99) {
                        cartCountText.setText("99+");
                    } else {
                        cartCountText.setText("" + number);
                    }
                } else {
                    cartCountText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_mall;
    }

    @Override
    public void onSuccess2(String url, String result) {
        super.onSuccess2(url, result);
        // The marquee reply comes back on this URL. On success the old list and items are cleared
        // before the new ones are used.
        if (url.equals(UrlConstants.sqlCodeBackupUrl)) {
            // 加载商城页面顶部的跑马灯
            BannerBean bannerResult = JsonUtil.fromJson(result, BannerBean.class);
            if (bannerResult.isSuccess()) {
                banners.clear();
                marqueeLayout.removeAllViews();
                // An empty reply hides the strip. Otherwise only the entries
                // AppUtil.filterBannersByPosition returns for 2 are kept, and the strip is hidden
                // if none remain. setupMarquee is still called then, but it builds no items.
                if (bannerResult.getData().size() == 0) {
                    horizontalScroll.setVisibility(View.GONE);
                } else {
                    banners = AppUtil.filterBannersByPosition(bannerResult.getData(), 2);
                    horizontalScroll.setVisibility(banners.size() == 0 ? View.GONE : View.VISIBLE);
                    setupMarquee();
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The host activity is kept as the context for UserPrefs and the two request objects.
        appContext = getHostActivity();

        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        searchLayout = view.findViewById(R.id.ll_search);
        searchBox = view.findViewById(R.id.ll_search_box);
        searchIcon = view.findViewById(R.id.iv_search_sign);
        searchTitle = view.findViewById(R.id.tv_search_title);
        cartIcon = view.findViewById(R.id.ll_search_shop_cart);
        cartCountText = view.findViewById(R.id.tv_shop_cart_num);
        topButton = view.findViewById(R.id.rl_top_button);

        // 获取屏幕高度 单位：px
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Display.getHeight gives the display height in pixels.
        screenHeight = display.getHeight();
    }

    /**
     * Delivered on the main thread. Only the "mall_shopping_cart_count" event from a logged-in
     * user asks for the cart count again, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartCountChanged(String event) {
        if (event == null) return;
        if (event.equals("mall_shopping_cart_count") && UserPrefs.getInstance(appContext).isLogin()) {
            shopPresenter.getCartCount();
        }
    }
}
