/*
 * Shows a two-column staggered list of recommended dive items beneath a header that holds a search
 * entry, three shortcut links and a horizontally scrolling banner strip. initData builds the list
 * and header, then asks recommendPresenter for page 1 and bannerPresenter for banners.
 * Recommendation replies land in onProtoResponse, banner replies in onSuccess2, and failures in
 * onError2, which offers a retry. Each banner reply rebuilds the strip through setupMarquee, which
 * restarts a Timer whose MarqueeTask shifts scrollOffset left every 30 ms and signals
 * MarqueeHandler to move the strip. The page field is shared by onRefresh, onLoadMore, onError2 and
 * onProtoResponse: page 1 replaces the list, higher pages append.
 */
package com.privoro.seaeyes.fragment;

import app.account.InformationRequester;
import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.DeviceActivity;
import com.privoro.seaeyes.activity.DiveShopActivity;
import com.privoro.seaeyes.activity.DiveTicketActivity;
import com.privoro.seaeyes.adapter.DiveRecommendAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.DiveRecommend;
import com.privoro.seaeyes.bean.DiveRecommendResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.SpaceItemDecoration;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DiveFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    public LinearLayout searchLayout;
    public TextView shopText;
    public TextView deviceText;
    public TextView ticketText;
    public Context context;
    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout; // 状态View布局
    public DiveRecommendAdapter adapter;
    public ShopApiClient recommendPresenter;//推荐列表接口
    public InformationRequester bannerPresenter;//跑马灯接口
    public Handler refreshHandler;//跑马灯接口轮训
    public Runnable refreshRunnable;
    public HorizontalScrollView marqueeScrollView;
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public String tag = getClass().getSimpleName();
    /**
     * 1-based page number sent to getRecommendList; onRefresh and the error retry reset it to 1, onLoadMore
     * increments it, and onProtoResponse reads it to choose between replacing and appending.
     */
    public int page = 1;
    public MarqueeTask marqueeTask = null;
    public Timer marqueeTimer = null;
    public MarqueeHandler marqueeHandler = null;
    public LinearLayout marqueeLayout;
    public List<BannerBean.DataBean> banners = new ArrayList<>();
    /**
     * Pixels subtracted from scrollOffset on every timer tick.
     */
    public int scrollStep = 2;
    /**
     * Current left coordinate of the banner strip, starting at 0 and growing more negative as it
     * scrolls.
     */
    public volatile int scrollOffset = 0;
    public int marqueeWidth = 0;
    public int marqueeHeight = 0;
    /**
     * Wrap point for scrollOffset, set to minus half the measured strip width; for example a 2000
     * px strip gives -1000, reached after 500 ticks of 2 px, about 15 s at 30 ms per tick.
     */
    public int scrollMin = 0;
    /**
     * Used in this class only for the one-second delayed retry in onError2.
     */
    public Handler uiHandler = new Handler();
    public static final int SCROLL_PERIOD_MS = 30;

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_dive;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        context = getHostActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DiveRecommendAdapter(new ArrayList<>());
        // The tapped DiveRecommend is looked up by position in the adapter's current data; type 4
        // opens device details with the item id, and every other type opens dive-shop details.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DiveRecommend item = DiveFragment.this.adapter.getData().get(position);
                if (item.getType() == 4) {
                    PageNavigator.openDeviceDetail(context, item.getId());
                } else {
                    PageNavigator.openDiveShopDetails(context, item.getId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // 12 dp is converted to pixels for the current screen density, so the gaps keep the same
        // physical size on every device.
        int spaceSize = DensityUtil.dp2px(getContext(), 12); //间距12dp
        recyclerView.addItemDecoration(new SpaceItemDecoration(spaceSize));
        // The header must be built here, before the listeners below, because createHeaderView is
        // what assigns searchLayout, the three shortcut TextViews and marqueeScrollView; calling
        // setOnClickListener on them earlier would throw a NullPointerException.
        adapter.addHeaderView(createHeaderView());
        recommendPresenter = new ShopApiClient(this, context);
        bannerPresenter = new InformationRequester(this, context);
        recommendPresenter.getRecommendList(page);
        bannerPresenter.requestBanner();
        searchLayout.setOnClickListener(this);
        shopText.setOnClickListener(this);
        deviceText.setOnClickListener(this);
        ticketText.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Returning true consumes the touches the scroll view receives, so the user cannot drag
        // the strip; its position comes only from MarqueeHandler.
        marqueeScrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event){
                return true;
            }
        });
        refreshHandler = new Handler();
        // The runnable requests banners and then reposts itself, so after the first 10-minute
        // delay it repeats every 600,000 ms until onDestroy removes it. The immediate first
        // request was already made above.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                bannerPresenter.requestBanner();
                refreshHandler.postDelayed(this, 1000 * 60 * 10);//10分钟
            }
        };
        refreshHandler.postDelayed(refreshRunnable, 1000 * 60 * 10);

    }

    public final View createHeaderView() {
        // Inflated without a parent; the caller hands the returned view to the adapter as the list
        // header.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dive_header, null);
        searchLayout = headerView.findViewById(R.id.ll_search);
        shopText = headerView.findViewById(R.id.tv_dive_shop);
        deviceText = headerView.findViewById(R.id.tv_dive_device);
        ticketText = headerView.findViewById(R.id.tv_dive_ticket);
        marqueeScrollView = headerView.findViewById(R.id.horizontal_scrollview);
        marqueeLayout = headerView.findViewById(R.id.ll_marquee);
        return headerView;
    }

    public final void setupMarquee(){
        // Labels are added before measuring so the measured width includes the new banners.
        fillMarquee(marqueeLayout);
        // The scroll restarts from the left edge whenever the banner list is rebuilt.
        synchronized (this) {
            scrollOffset = 0;
        }
        if (marqueeHandler == null) {
            // Created once and reused across rebuilds, because MarqueeTask always sends its
            // messages to this field.
            marqueeHandler = new MarqueeHandler();
        }
        marqueeLayout.measure(marqueeLayout.getMeasuredWidth(), marqueeLayout.getMeasuredHeight());
        marqueeWidth = marqueeLayout.getMeasuredWidth();
        marqueeHeight = marqueeLayout.getMeasuredHeight();
        // Half the width is used because fillMarquee adds every banner twice, so the offset wraps
        // after roughly one copy of the labels has scrolled past.
        scrollMin = -(marqueeWidth / 2);
        // Any running timer is discarded before a fresh one is started; a cancelled Timer or
        // TimerTask cannot be scheduled again.
        stopMarquee();
        startMarquee();
    }

    /**
     * Both references are nulled after cancelling so that startMarquee builds new objects rather
     * than reusing cancelled ones.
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

    public void startMarquee() {
        if (marqueeTimer == null) {
            marqueeTimer = new Timer();
        }
        if (marqueeTask == null) {
            marqueeTask = new MarqueeTask();
            if (marqueeHandler != null) {
                // Fixed-delay schedule with no initial delay and a 30 ms period; it is scheduled
                // only when marqueeHandler exists because every tick sends a message to it.
                marqueeTimer.schedule(marqueeTask, 0, SCROLL_PERIOD_MS);
            }
        }
    }

    /**
     * Adds each banner name twice: the loop runs 2 × size times and index = i % size, so 3 banners
     * give labels for indices 0, 1, 2, 0, 1, 2. When the list is empty the loop body never runs,
     * so the modulo by zero is never evaluated.
     */
    public void fillMarquee(LinearLayout scrollCt) {
        scrollCt.removeAllViews();
        int size = banners.size();
        for (int i = 0; i < banners.size() * 2L; i++) {
            TextView labelView = new TextView(getActivity());
            final int index = i % size;
            if (index >= size){
                return;
            }
            String labelString = banners.get(index).getName();
            int labelHeight = DensityUtil.dp2px(getContext(), 24);
            // The first label gets a 320 dp left margin and the rest 48 dp; the label at position
            // size - 1 gets a 320 dp right margin.
            int paddleft = DensityUtil.dp2px(getContext(), i == 0 ? 320 : 48);
            int paddright = DensityUtil.dp2px(getContext(), i == size - 1 ? 320 : 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, labelHeight);
            params.setMargins(paddleft, 0, paddright, 0);
            // Each label's view id is its position in the strip.
            labelView.setId(i);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            labelView.setTextColor(getResources().getColor(R.color.white));
            labelView.setGravity(Gravity.CENTER_VERTICAL);
            labelView.setText(labelString);
            scrollCt.addView(labelView, i, params);
            // The listener captures index, so tapping either copy of a banner opens the same
            // target. The banner type chooses the destination and its address is passed as the
            // target value; types outside 1–10 do nothing.
            labelView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BannerBean.DataBean bean = banners.get(index);
                    switch (bean.getType()) {
                        case 1:
                            PageNavigator.openPersonalHome(getActivity(), bean.getAddress());
                            break;
                        case 2:
                            PageNavigator.openTopicDetail(getActivity(), bean.getAddress());
                            break;
                        case 3:
                            PageNavigator.openWebView(getActivity(), bean.getAddress(), bean.getName());
                            break;
                        case 4:
                            PageNavigator.openBookingDetail(getActivity(), bean.getAddress());
                            break;
                        case 5:
                            PageNavigator.openDiveShopDetails(getActivity(), bean.getAddress());
                            break;
                        case 6:
                            PageNavigator.openBrandDetailById(getActivity(), bean.getAddress());
                            break;
                        case 7:
                            //设备
                            PageNavigator.openDeviceDetail(getActivity(), bean.getAddress());
                            break;
                        case 8:
                            PageNavigator.openSubject(getActivity(), bean.getAddress());
                            break;
                        case 9:
                            PageNavigator.openArticleDetail(getActivity(), bean.getAddress(), -1);
                            break;
                        case 10:
                            PageNavigator.openPointsProductDetails(getActivity(), bean.getAddress());
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onError2(String requestTag, Exception exception) {
        if (page > 1) {
            refreshLayout.finishLoadMore(false);
            if (requestTag.equals(UrlConstants.recommendShopUrl)) {
                page--;
            }
            return;
        }
        refreshLayout.finishRefresh();
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        recommendPresenter.getRecommendList(page);
                        uiHandler.removeCallbacks(this);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccess2(String requestTag, String response) {
        super.onSuccess2(requestTag, response);
        if (requestTag.equals(UrlConstants.sqlCodeBackupUrl)) {
            BannerBean bannerBean = JsonUtil.fromJson(response, BannerBean.class);
            if (bannerBean.isSuccess()){
                banners.clear();
                marqueeLayout.removeAllViews();
                if (bannerBean.getData().size() == 0){
                    marqueeScrollView.setVisibility(View.GONE);
                    return;
                }
                banners = AppUtil.filterBannersByPosition(bannerBean.getData(), 2);
                marqueeScrollView.setVisibility(banners.size() == 0 ? View.GONE : View.VISIBLE);
                setupMarquee();
            }
        }
    }

    @Override
    public void onProtoResponse(String requestTag, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(requestTag, responseMessage);
        if (requestTag.equals(UrlConstants.recommendShopUrl)) {
            // The proto reply is serialised to JSON and parsed back, so DiveRecommendResult can be
            // filled by the shared JSON parser.
            DiveRecommendResult data = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), DiveRecommendResult.class);
            if (data.isSuccess()) {
                List<DiveRecommend> items = data.getData().getRecommend();
                // Page 1 replaces the list and leaves the loading or error view for the content;
                // later pages append their items.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(items);
                } else {
                    adapter.addData(items);
                    refreshLayout.finishLoadMore();
                }
                // Passes whether this page returned any items.
                refreshLayout.setEnableLoadMore(data.getData().getRecommend().size() > 0);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        recommendPresenter.getRecommendList(page);
        bannerPresenter.requestBanner();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        recommendPresenter.getRecommendList(page);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the search screen or to one of the three list activities.
        switch (v.getId()) {
            case R.id.ll_search:
                PageNavigator.openSearchTag(getHostActivity(), "2", "");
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
        }
    }

    /**
     * 跑马灯
     */
    public class MarqueeTask extends TimerTask {
        @Override
        public void run() {
            synchronized (DiveFragment.this) {
                scrollOffset = scrollOffset - scrollStep;
                if (scrollOffset < scrollMin) {
                    scrollOffset = 0;
                } else {
                    marqueeHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * Bound to the Looper of the thread that constructs it. Every message, whatever its what
     * value, positions marqueeLayout at scrollOffset using the width and height measured in
     * setupMarquee.
     */
    public class MarqueeHandler extends Handler {
        public MarqueeHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            marqueeLayout.layout(scrollOffset, 0, scrollOffset + marqueeWidth, marqueeHeight);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        stopMarquee();
    }
}
