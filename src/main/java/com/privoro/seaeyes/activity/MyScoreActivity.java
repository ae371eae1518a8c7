/*
 * Shows the user's points screen: a sign-in calendar with score totals, and a tabbed, paged list
 * of products priced in points. Everything is chained from the sign-info request sent in
 * onInitData. Its response inflates either an empty layout or the full layout, builds the calendar
 * and sends queryAll. The range response adds tabs and starts the product load, which on the first
 * tab fetches banners first to head the list. Responses reach onProtoResponse and onSuccess2 keyed
 * by URL, and the paging state in currentPage, beforePoints and afterPoints is shared by the tab,
 * load-more and response handlers; a successful sign-in or make-up sign re-requests sign info,
 * which rebuilds the screen.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.CalendarAdapter;
import com.privoro.seaeyes.adapter.PointsProductMultiItemAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.CalendarBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.PointsProductMultiItem;
import com.privoro.seaeyes.bean.PointsProductMultiItemResult;
import com.privoro.seaeyes.bean.PointsProductOrBannerMultiBean;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.ScoreSectionBean;
import com.privoro.seaeyes.custom.AppBarStateChangeListener;
import com.privoro.seaeyes.custom.GridItemDecorationCalendar;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.DateHelper;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import app.config.ApiUrls;
import app.api.InformationRequester;
import app.api.ScoreApi;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import app.analytics.ToastUtils;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * My score
 */
public class MyScoreActivity extends AppActivity implements TabLayout.OnTabSelectedListener,View.OnClickListener{
    public Context context;
    public ImageView spannerImage,backImage;
    /**
     * When true the calendar shows collapsedSignList, the trimmed month; when false it shows
     * expandedSignList, only today's week. The flag is toggled by spannerImage and keeps its value
     * when the screen is rebuilt.
     */
    public boolean expanded;  //日历展开/收缩标记
    public RecyclerView pointsRecyclerView;
    /**
     * Position of the last selected tab whose tag was read; position 0 means a banner row leads
     * the product list and product pages are appended behind it.
     */
    public int selectedTabPosition;
    public TabLayout tabLayout;
    public String tabFilter = "ALL";
    /**
     * Point range of the selected tab, parsed from its before-after tag and sent with every
     * product page request; an after of 0 comes from the open-ended last tab.
     */
    public int beforePoints,afterPoints;
    public SmartRefreshLayout refreshLayout;
    /**
     * One-based product page. It is incremented before a load-more request and decremented back
     * when that page fails; it is reset to 1 on a tab change and on each full layout build.
     */
    public int currentPage = 1;
    public InformationRequester commodityPresenter;
    public boolean dataLoaded;
    public boolean sectionsLoaded;
    public boolean tabsAdded = false;
    public ScoreApi scorePresenter;
    /**
     * Last parsed sign-info response; bindScoreInfo and registerNetworkReceiver read totals, the
     * remaining make-up count and the sign list from it.
     */
    public CalendarBean calendarBean;
    public TextView titleView,totalScoreView,expirationTimeView,integralDescriptionView,scoreChangeGiftView;
    public RelativeLayout exchangeRecordLayout;
    public String sortOrder;
    /**
     * Sum of points handed to the exchange record page; it stays "0" until a full layout has been
     * bound.
     */
    public String totalScore = "0";
    public Button signInButton;
    public TextView consecutiveDaysView;
    /**
     * Sign entries from the server, one per day; the two lists below are subList views over it.
     */
    public List<CalendarBean.DataBean.SignListBean> signList;
    public List<CalendarBean.DataBean.SignListBean> collapsedSignList;
    public List<CalendarBean.DataBean.SignListBean> expandedSignList;
    public CalendarAdapter calendarAdapter;
    public ProgressLinearLayout loadingLayout;
    public AppBarLayout appBarLayout;
    public PointsProductMultiItemAdapter pointsAdapter;
    public AppBarLayout.Behavior appBarBehavior;
    /**
     * Delays the retry request after the error view's button is pressed.
     */
    public Handler handler = new Handler();

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        scorePresenter = new ScoreApi(this, this);
        scorePresenter.querySignInfo();
        commodityPresenter = new InformationRequester(this, this);
    }

    /**
     * With hasData false only the given view is installed and every view field stays null;
     * onError2 relies on this through its loadingLayout check. With true, views are bound from the
     * inflated tree and bindScoreInfo runs before the tree becomes the content view.
     */
    private void initViews(View view, boolean hasData){
        if (hasData){
            titleView = (TextView) view.findViewById(R.id.tv_title);
            totalScoreView = (TextView) view.findViewById(R.id.tv_total_score);
            expirationTimeView = (TextView) view.findViewById(R.id.tv_score_expiration_time);
            exchangeRecordLayout = (RelativeLayout) view.findViewById(R.id.rl_receipts_payments_exchange_record);
            consecutiveDaysView = (TextView) view.findViewById(R.id.tv_consecutive_check_in_days);
            signInButton = (Button) view.findViewById(R.id.bt_sign_in);
            RecyclerView calendarRecyclerView = (RecyclerView) view.findViewById(R.id.rv_calendar);
            spannerImage = (ImageView) view.findViewById(R.id.iv_spanner);
            backImage = (ImageView) view.findViewById(R.id.iv_back);
            integralDescriptionView = (TextView) view.findViewById(R.id.tv_integral_description);
            integralDescriptionView.setOnClickListener(this);
            scoreChangeGiftView = (TextView) view.findViewById(R.id.tv_score_change_gift);
            // Seven columns, so each row of seven sign entries in the adapter is one week.
            calendarRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
            calendarRecyclerView.addItemDecoration(new GridItemDecorationCalendar(this, 7, 10, true));
            // Starts empty; registerNetworkReceiver fills it with either the month range or
            // today's week.
            calendarAdapter = new CalendarAdapter(new ArrayList());
            calendarRecyclerView.setAdapter(calendarAdapter);
            loadingLayout = (ProgressLinearLayout) view.findViewById(R.id.progressLinearLayout);
            pointsRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_device);
            tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
            refreshLayout.setHeaderHeight(50.0f);
            refreshLayout.setHeaderTriggerRate(0.9f);
            // appBarBehavior is read once the bar has been attached and laid out. The drag lock
            // after an empty product page checks for a null behavior.
            final AppBarLayout laidOutAppBar = appBarLayout;
            laidOutAppBar.post(new Runnable() {
                @Override
                public void run() {
                    appBarBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) laidOutAppBar.getLayoutParams()).getBehavior();
                }
            });
            // Two columns laid out vertically (orientation 1) for the banner row and product
            // cards.
            pointsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            pointsAdapter = new PointsProductMultiItemAdapter(new ArrayList(), this);
            pointsRecyclerView.setAdapter(pointsAdapter);
            this.bindScoreInfo();
        }
        this.setContentView(view);
    }

    /**
     * Needs a successful calendarBean and views bound by initViews. It fills the totals and
     * today's sign-in state, and wires load-more paging and the gift label's visibility.
     */
    private void bindScoreInfo(){
        backImage.setOnClickListener(this);
        titleView.setText(getResources().getString(R.string.label_my_score));
        exchangeRecordLayout.setOnClickListener(this);

        totalScore = calendarBean.getData().getSumScore();
        totalScoreView.setText(calendarBean.getData().getSumScore());
        //设置积分过期时间
        expirationTimeView.setText(String.format(getResources().getString(R.string.label_point_expiration_time_tips),calendarBean.getData().getInvalidScore()));
        // The expiring-points line is hidden when there are no expiring points, that is, when the
        // value is 0.
        expirationTimeView.setVisibility(calendarBean.getData().getInvalidScore() == 0 ? View.GONE : View.VISIBLE);

        //连续签到天数
        consecutiveDaysView.setText(String.format(getResources().getString(R.string.label_continue_sign_days),calendarBean.getData().getContinuousSignCount()));

        // Starts as signed, and only an entry dated today can flip it. If no entry matches today,
        // the loop never touches the button and it keeps its state from the layout.
        boolean isSignedForToday = true;
        String today = DateHelper.getDateString(DateHelper.getDeviceTimeZoneId());
        for (CalendarBean.DataBean.SignListBean signListBean : calendarBean.getData().getSignList()){
            if (DateHelper.compareDates(signListBean.getSignDate(), today, "yyyy-MM-dd") == 0) {

                // A missing or empty flag counts as not signed; only the exact string Y marks the
                // day as done.
                if (StringUtils2.isEmpty(signListBean.getIsSign())
                        || !signListBean.getIsSign().equals("Y")) {
                    isSignedForToday = false;
                }
                Log.i(tag, "test0425---isSignedForToday="+isSignedForToday+" signListBean.getSignDate()="+signListBean.getSignDate());
                signInButton.setEnabled(!isSignedForToday);
                signInButton.setText(getResources().getString(isSignedForToday ? R.string.label_signed_in : R.string.label_sign_in));
                break;
            }
        }

        // Pull-to-refresh is off and only load-more at the bottom is used; onProtoResponse enables
        // or disables it for each page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. When that page fails, onProtoResponse
                // or onError2 rolls it back, so the next attempt asks for the same page again.
                currentPage ++;
                Log.i(tag, "test0512---onLoadMore() currentPage="+currentPage+" before="+beforePoints+" after="+afterPoints);
                scorePresenter.queryScoreCommodityList(currentPage, beforePoints, afterPoints);
            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                // The gift label is hidden only when the bar is fully collapsed; the expanded
                // state and any in-between state both show it.
                if (AppBarStateChangeListener.State.EXPANDED == state) {
                    scoreChangeGiftView.setVisibility(View.VISIBLE);
                } else if (AppBarStateChangeListener.State.COLLAPSED == state) {
                    scoreChangeGiftView.setVisibility(View.INVISIBLE);
                } else {
                    scoreChangeGiftView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds both calendar lists from signList and wires the expand, sign-in and cell clicks. It
     * must run after initViews(view, true) has bound calendarAdapter, spannerImage and
     * signInButton. todayFormat is treated as yyyy-MM-dd, since the year, the month and the
     * first-day string are cut from its dash-separated parts.
     */
    private void registerNetworkReceiver() {
        String todayFormat = DateHelper.getDateString(DateHelper.getDeviceTimeZoneId());
        int year = Integer.parseInt(todayFormat.split("-")[0]);
        int month = Integer.parseInt(todayFormat.split("-")[1]);

        //previous 上月   current 当月
        // in January the previous month is last year's December
        String previousMonthEndDate = DateHelper.formatDate(DateHelper.getMonthEnd(month == 1 ? year - 1 : year, month == 1 ? 12 : month-1),"yyyy-MM-dd");
        String currentMonthEndDate = DateHelper.formatDate(DateHelper.getMonthEnd(year, month),"yyyy-MM-dd");
        // this month's first day: when it is a Sunday, the grid's rows start there
        String previousMonthFirstDate = todayFormat.substring(0, 8) + "01";
        // Weekday numbers, as DateHelper returns them, for the previous month's last day, this
        // month's last day and this month's first day.
        int endWeek = DateHelper.getDayOfWeek(previousMonthEndDate);
        int currentWeek = DateHelper.getDayOfWeek(currentMonthEndDate);
        int startWeek = DateHelper.getDayOfWeek(previousMonthFirstDate);
        // If no entry matches the date being searched for, collapsedSignList stays the empty list
        // set in onProtoResponse, and both calendar views come out empty.
        for (int i = 0; i < signList.size(); i++) {
            if (startWeek == 1) {
                if (signList.get(i).getSignDate().equals(previousMonthFirstDate)) {
                    // Takes entries from this month's first day (index 7, a week into the list)
                    // through index 41, five rows of seven. signList must hold at least 42 entries,
                    // or subList throws IndexOutOfBoundsException.
                    collapsedSignList = signList.subList(i, 42);
                    break;
                }
            }else {
                // Offsets that trim the list to whole weeks: end = 7 - endWeek and current = 7 -
                // currentWeek. With endWeek 4 and currentWeek 6, end is 3 and current is 1, so if
                // the month's last day sits at index 33 the list keeps indices 3 through 34.
                int end = 6 - (endWeek-1);
                int current = 7 - currentWeek;
                if (signList.get(i).getSignDate().equals(currentMonthEndDate)) {
                    collapsedSignList = signList.subList(end, i+current+1);
                    break;
                }
            }
        }

        // Finds the row that holds today. With today at index 17, week is 2 and the row covers
        // indices 14 through 20. If today is absent, expandedSignList stays empty.
        for (int i = 0; i < collapsedSignList.size(); i++) {
            int week = i / 7;
            if (DateHelper.compareDates(collapsedSignList.get(i).getSignDate(), todayFormat, "yyyy-MM-dd") == 0) {
                int weekNow = week*7;
                expandedSignList = collapsedSignList.subList(weekNow, weekNow + 7);
            }
        }

        // Stored on the adapter so the cell click handler below reads the same remaining count
        // back through getMakeUpFlag.
        calendarAdapter.setMakeUpFlag(calendarBean.getData().getSurplusCount());
        // The first list shown follows the expanded flag, so a rebuild after signing in keeps
        // whichever view the user had chosen.
        calendarAdapter.setList(expanded ? collapsedSignList : expandedSignList);
        //展开收缩事件
        spannerImage.setImageResource(expanded ? R.mipmap.icon_expansion_up : R.mipmap.icon_expansion_down);
        spannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                calendarAdapter.setList(expanded ? collapsedSignList : expandedSignList);
                spannerImage.setImageResource(expanded ? R.mipmap.icon_expansion_up : R.mipmap.icon_expansion_down);
            }
        });

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scorePresenter.signIn();
            }
        });

        // Only the sign icon inside a cell reports child clicks; taps elsewhere on a cell are
        // ignored.
        calendarAdapter.addChildClickViewIds(new int[]{R.id.iv_sign_in});
        calendarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_sign_in) {
                    String signDate = calendarAdapter.getData().get(position).getSignDate();
                    boolean isSign = "Y".equals(calendarAdapter.getData().get(position).getIsSign());
                    // Month number of the clicked cell, taken from the second dash-separated part
                    // of its date and compared with the current month captured above.
                    int sign = Integer.parseInt(signDate.split("-")[1]);
                    int canFillCheck = calendarAdapter.getMakeUpFlag() ;
                    // A make-up sign is offered only for an unsigned day of the current month
                    // before today, and only while the remaining count is not zero. A cell from
                    // another month, today, a signed day or a count of 0 opens nothing.
                    if (sign == month&&DateHelper.compareDates(signDate,todayFormat, "yyyy-MM-dd")<0 && !isSign && canFillCheck!=0) {
                        String dialogTitle = String.format(getResources().getString(R.string.label_use_points_to_sign_up),"15");
                        String dialogContent = String.format(getResources().getString(R.string.label_dialog_sign_describe), canFillCheck);
                        DialogBean dialogBean = new DialogBean();
                        dialogBean.setTitleText(dialogTitle)
                                .setContentText(dialogContent)
                                .setPositiveText(getString(R.string.label_fill_check))
                                .setNegativeTextColor(getResources().getColor(R.color.color_app_blue))
                                .setPositiveTextColor(getResources().getColor(R.color.color_app_blue));
                        AppUtil.showCustomDialog(MyScoreActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isConfirm) {
                                if (isConfirm) {
                                    // The response to this request arrives under
                                    // supplementarySignUrl. On success it re-queries sign info,
                                    // which rebuilds the calendar and the totals.
                                    scorePresenter.supplementarySign(signDate);
                                }
                            }
                        });

                    }

                }
            }
        });
    }

    private void unregisterNetworkReceiver() {
        for (int i = 0; i < loadingLayout.getChildCount(); i++) {
            if (loadingLayout.getChildAt(i) instanceof TextView) {
                loadingLayout.removeViewAt(i);
            }
        }

    }

    /**
     * Any previous empty view is removed first, so repeated empty pages leave a single
     * placeholder: a centred 15sp no-data text, 200dp tall, spanning the width.
     */
    private void showEmptyView(){
        pointsAdapter.removeEmptyView();
        int height = DensityUtil.dp2px(this, 200.0f);
        TextView noDataTipsView = new TextView(this);
        noDataTipsView.setText(getResources().getString(R.string.label_no_data));
        noDataTipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        noDataTipsView.setTextColor(this.getResources().getColor(R.color.white_alpha_40));
        noDataTipsView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        noDataTipsView.setLayoutParams(layoutParams);
        pointsAdapter.setEmptyView(noDataTipsView);

        Log.i(tag, "test0512 showResultView() URL_SCORE_COMMODITY showEmptyView()");
    }

    @Override
    public void initViewListeners(View parent){
        super.initViewListeners(parent);
        context = this;
        backImage = (ImageView) parent.findViewById(R.id.iv_back);
        backImage.setOnClickListener(this);
    }

    @Override
    public Object getContentLayout(){
        return R.layout.activity_brand_default;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_receipts_payments_exchange_record:
                PageNavigator.openIntegral(this,this.totalScore);
                break;
            case R.id.tv_integral_description:
                PageNavigator.openWebView(this,"https://points.example/static/files/yaoqing/score_explain.html","instructions");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess2(String apiURL, String jsonData) {
        super.onSuccess2(apiURL, jsonData);
        if (apiURL.equals(ApiUrls.sqlCodeSecondUrl)) {
            LogUtil.log(this, "showResultView() URL_SQL_CODE=" + apiURL + " content=" + jsonData);
            BannerBean bannerBeanBase = JsonUtil.fromJson(jsonData, BannerBean.class);
            if (bannerBeanBase.isSuccess()) {
                List<BannerBean.DataBean> bannerBeanList = AppUtil.filterBannersByPosition(bannerBeanBase.getData(), 3);
                if (bannerBeanList.size() > 0){
                    PointsProductOrBannerMultiBean mcpModelBeanListMultiBean = new PointsProductOrBannerMultiBean(bannerBeanList);
                    List<PointsProductMultiItem> pointsProductMultiBeanArrayList = new ArrayList();
                    pointsProductMultiBeanArrayList.add(new PointsProductMultiItem(1, mcpModelBeanListMultiBean));
                    LogUtil.log(this, "test0511 showResultView() 00 URL_SQL_CODE 00 mPointsProductMultiBeanAdapter.getData().size()="+pointsAdapter.getData().size()+" currentPage="+currentPage+" before="+beforePoints+" after="+afterPoints);
                    pointsAdapter.setList(pointsProductMultiBeanArrayList);
                } else {
                    pointsAdapter.setList(new ArrayList<PointsProductMultiItem>());
                }
                scorePresenter.queryScoreCommodityList(currentPage, beforePoints, afterPoints);
            }
        }
    }

    @Override
    public void onProtoResponse(String apiURL, ResponseProto.responseMessage proto) {
        super.onProtoResponse(apiURL, proto);
        ProtoDataResult protoDataResult;
        if (apiURL.equals(ApiUrls.signInfoUrl)) {
            calendarBean = JsonUtil.fromJson(JsonUtil.toJson(proto), CalendarBean.class);
            if (calendarBean.isSuccess()){
                signList = calendarBean.getData().getSignList();
                collapsedSignList = new ArrayList<>();
                expandedSignList = new ArrayList<>();

                // The empty layout is used only when the list is empty while on page 1. Otherwise
                // the full layout is built, currentPage is reset to 1, the calendar is built and
                // queryAll is sent.
                if (currentPage == 1 && signList.size() == 0) {
                    View emptyView = LayoutInflater.from(this).inflate(R.layout.activity_empty_brand, null, false);
                    Log.i(tag, "test0420 showResultView() 222 currentPage == 1 && signBeanList.size() == 0");
                    this.initViews(emptyView, false);
                }else {
                    currentPage = 1;
                    View view = LayoutInflater.from(this).inflate(R.layout.activity_my_score, null, false);
                    Log.i(tag, "test0420 showResultView() 222");
                    this.initViews(view, true);
                    registerNetworkReceiver();
                    scorePresenter.queryAll();
                    //标记已加载数据
                    Log.i(tag, "test0511 showResultView() 积分区间  第一次  加载~~~~~~~~~~~~~~");
                    dataLoaded = true;
                }
            }

        } else if (apiURL.equals(ApiUrls.signUrl)) {
            Log.i(tag, "test0425 showResultView() URL_SIGN_IN");
            protoDataResult = JsonUtil.fromJson(JsonUtil.toJson(proto), ProtoDataResult.class);
            // On success sign info is re-requested, which rebuilds the whole score layout with the
            // new total; the toast then shows the reward points.
            if (protoDataResult.isSuccess()) {
                scorePresenter.querySignInfo();
                ToastUtils.showWarning(getResources().getString(R.string.label_points)+"+"+protoDataResult.getData().getRewardScore());
            }
        } else if (apiURL.equals(ApiUrls.supplementarySignUrl)) {
            protoDataResult = JsonUtil.fromJson(JsonUtil.toJson(proto), ProtoDataResult.class);
            if (protoDataResult.isSuccess()) {
                scorePresenter.querySignInfo();
                ToastUtils.showWarning(getResources().getString(R.string.label_points)+"+"+protoDataResult.getData().getRewardScore());
            }
        } else {
            if (apiURL.equals(ApiUrls.sectionUrl)) {
                ScoreSectionBean scoreSectionBean = JsonUtil.fromJson(JsonUtil.toJson(proto), ScoreSectionBean.class);
                if (scoreSectionBean.isSuccess()){
                    List<ScoreSectionBean.DataBean> scoreSectionBeanList = scoreSectionBean.getData().getData();
                    // Tabs are built from the returned sections each time this response succeeds,
                    // and this activity becomes their selection listener.
                    this.setupTabs(scoreSectionBeanList);
                    sectionsLoaded = true;
                    Log.i(tag, "test0511 showResultView() 广告数据  第一次  加载~~~~~~~~~~~~~~");
                    // If that tab is already selected, select() reaches onTabReselected, which is
                    // empty, so the load for the current range is also started directly below.
                    tabLayout.getTabAt(selectedTabPosition).select();
                    if (selectedTabPosition == 0) {
                        commodityPresenter.requestBanner();
                    } else {
                        scorePresenter.queryScoreCommodityList(currentPage, beforePoints, afterPoints);
                    }
                }
            }else if (apiURL.equals(ApiUrls.scoreCommodityUrl)) {
                PointsProductMultiItemResult pointsProductMultiItemResult = JsonUtil.fromJson(JsonUtil.toJson(proto), PointsProductMultiItemResult.class);
                if (pointsProductMultiItemResult.isSuccess()){
                    ArrayList<PointsProductOrBannerMultiBean> pointsProductBeanList = new ArrayList(pointsProductMultiItemResult.getData().getData());
                    Log.i(tag, "test0512 showResultView() URL_SCORE_COMMODITY pointsProductBeanList.size()="+pointsProductBeanList.size());
                    // An empty page shows the placeholder; a non-empty page removes any
                    // placeholder left from an earlier empty one.
                    if (pointsProductBeanList.size() == 0) {
                        this.showEmptyView();
                    } else {
                        pointsAdapter.removeEmptyView();
                    }
                    List<PointsProductMultiItem> pointsProductMultiBeanArrayList = new ArrayList();
                    for (PointsProductOrBannerMultiBean mcpModelBeans : pointsProductBeanList) {
                        pointsProductMultiBeanArrayList.add(new PointsProductMultiItem(2, mcpModelBeans));
                    }

                    // On page 1 the outcome depends on what the adapter holds. If it is empty, it
                    // takes the page. If it holds one item and tab 0 is selected (the banner row),
                    // the page is appended; on any other tab the page replaces it. Later pages are
                    // always appended and the load-more spinner is closed.
                    if (currentPage == 1) {
                        LogUtil.log(this, "test0610 showResultView() 11 URL_SCORE_COMMODITY 11 currentPage == 1");
                        if (pointsAdapter.getData().size() == 0){
                            LogUtil.log(this, "test0610 showResultView() 22 URL_SCORE_COMMODITY 22 mPointsProductMultiBeanAdapter.getData().size() == 0");
                            pointsAdapter.setList(pointsProductMultiBeanArrayList);
                        } else if (pointsAdapter.getData().size() == 1){
                            LogUtil.log(this, "test0610 showResultView() 33 URL_SCORE_COMMODITY 33 mPointsProductMultiBeanAdapter.getData().size() == 1");
                            if (selectedTabPosition == 0) {
                                pointsAdapter.addData(pointsProductMultiBeanArrayList);
                            }else {
                                pointsAdapter.setList(pointsProductMultiBeanArrayList);
                            }
                        }else {
                            LogUtil.log(this, "test0610 showResultView() 44 URL_SCORE_COMMODITY 44 mPointsProductMultiBeanAdapter.getData().size() > 1" +
                                    " size="+pointsAdapter.getData().size()+" currentSelectedTabPosition="+selectedTabPosition);
                            if (selectedTabPosition == 0) {
                                pointsAdapter.addData(pointsProductMultiBeanArrayList);
                            } else {
                                // A one-item page on a range tab scrolls the list back to the top
                                // before it replaces the data.
                                if (pointsProductMultiBeanArrayList.size() == 1){
                                    pointsRecyclerView.scrollToPosition(0);
                                }
                                pointsAdapter.setList(pointsProductMultiBeanArrayList);
                            }
                        }
                    } else {
                        LogUtil.log(this, "test0610 showResultView() 55 URL_SCORE_COMMODITY 55 currentPage == "+currentPage);
                        pointsAdapter.addData(pointsProductMultiBeanArrayList);
                        refreshLayout.finishLoadMore();
                    }

                    // A page of 10 or more items keeps load-more on; a page of 7, for example, is
                    // taken as the last one and turns load-more off.
                    refreshLayout.setEnableLoadMore(pointsProductMultiItemResult.getData().getData().size() >= 10);
                    if (pointsProductBeanList.size() == 0) {
                        // An empty page stops the user from dragging the app bar. This only
                        // happens once the posted runnable in initViews has read the behavior.
                        if (appBarBehavior != null) {
                            appBarBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                                @Override
                                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                    return false;
                                }
                            });
                        }
                    }
                } else if (currentPage > 1) {
                    // A failed later page rolls currentPage back and reports the load-more as
                    // failed, so the next pull asks for the same page.
                    currentPage--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onStart2(String url) {
        super.onStart2(url);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the base class's status bar styling to this screen.
        this.applyStatusBarTo(this);
    }

    @Override
    public void onError2(String apiURL, Exception exception) {
        Log.d(tag, "showErrorView() url="+apiURL+" msg="+exception.getMessage());
        if (apiURL.equals(ApiUrls.scoreCommodityUrl) && currentPage > 1) {
            currentPage--;
            refreshLayout.finishLoadMore(false);
        }
        if (loadingLayout == null) {
            return;
        }

        loadingLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313),
                getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingLayout.showLoading();

                        // The retry shows the loading state, waits one second, then re-requests
                        // sign info, which restarts the whole chain from the calendar down.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scorePresenter.querySignInfo();
                                handler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //filter select

        if (tab.getTag() == null) {
            return;
        }
        String tag = (String) tab.getTag();

        selectedTabPosition = tab.getPosition();
        if (StringUtils2.isEmpty(tag)||!tag.contains("-")) {
            return;
        }

        beforePoints = Integer.parseInt(tag.split("-")[0]);
        afterPoints = Integer.parseInt(tag.split("-")[1]);

        currentPage = 1;
        if (selectedTabPosition == 0) {
            commodityPresenter.requestBanner();
        } else {
            scorePresenter.queryScoreCommodityList(currentPage,beforePoints,afterPoints);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Adds a fixed first tab tagged 0-1 and one tab per section, then registers this activity as
     * the listener, so adding the tabs starts no loads. The first tab's underline is switched on
     * by hand because it was selected before the listener existed.
     */
    private void setupTabs(List<ScoreSectionBean.DataBean> scoreSectionBeanList) {
        tabsAdded = true;
        TabLayout.Tab tab = tabLayout.newTab().setTag("0-1");
        tab.setCustomView(R.layout.layout_order_tab);
        TextView tab_name = tab.getCustomView().findViewById(R.id.tv_tab);
        tab_name.setText(getResources().getString(R.string.S0415));
        tab_name.setTextSize(15);
        tabLayout.addTab(tab);

        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        for (int i = 0; i < scoreSectionBeanList.size(); i++) {
            // Only a last section whose after is 0 gets the open-ended "or more" label and a
            // before-0 tag. Every other section is labelled and tagged before-after, for example
            // 100-500.
            if (i == scoreSectionBeanList.size()-1 && scoreSectionBeanList.get(i).getAfter() == 0){
                String showText = "";
                showText += String.format(getResources().getString(R.string.label_how_many_points_or_more),scoreSectionBeanList.get(i).getBefore());
                TabLayout.Tab tabs = tabLayout.newTab().setTag(scoreSectionBeanList.get(i).getBefore()+"-0");
                tabs.setCustomView(R.layout.layout_order_tab);
                TextView tabName = tabs.getCustomView().findViewById(R.id.tv_tab);
                tabName.setText(showText);
                tabName.setTextSize(15);
                tabLayout.addTab(tabs);
            }else {
                // The integer tag set here is replaced by the string two lines down; onTabSelected
                // casts the tag to String and would throw on an Integer.
                TabLayout.Tab tabs = tabLayout.newTab().setTag(i);
                tabs.setCustomView(R.layout.layout_order_tab);
                String showText = scoreSectionBeanList.get(i).getBefore()+"-"+scoreSectionBeanList.get(i).getAfter();
                tabs.setTag(showText);
                TextView tabName = tabs.getCustomView().findViewById(R.id.tv_tab);
                tabName.setText(showText+getResources().getString(R.string.label_points));
                tabName.setTextSize(15);
                tabLayout.addTab(tabs);
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(this);
    }

}
