/*
 * Shows a two-column staggered feed of community topics: the hot feed when tabType is 1, and the
 * nearby feed for any other value. loadData2 picks a request on topicPresenter from the tab and
 * pageOffset. onProtoResponse parses each reply into HotNotesResult, hands the topics to
 * topicAdapter (mostly through appendTopicList) and moves pageOffset forward by 10 per page. The
 * refresh layout's listener resets the offsets on pull and calls loadData2 on load-more. A long
 * press opens ShieldPopWindow, whose callbacks block or report through shieldPresenter. EventBus
 * events keep counts in step and trigger reloads, and onSuccess2 fills the banner and caches share
 * copy.
 */
package com.privoro.seaeyes.fragment;

import app.account.InformationRequester;
import app.account.UserApiClient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dialog.RefreshListener;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.TopicListAdapter;
import com.privoro.seaeyes.adapter.UrlImageAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.ShareCopyLibraryBean;
import com.privoro.seaeyes.custom.ShieldPopWindow;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.HotNotesResult;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.config.AppConstants;
import app.config.UrlConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;
import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * 社区话题列表（热帖 / 附近）
 */
public class CommunityTopicFragment extends BaseFragment {

    /**
     * Tag used for the event and share-copy log lines.
     */
    public String logTag = getClass().getSimpleName();
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StaggeredGridLayoutManager layoutManager;
    public TopicListAdapter topicAdapter;
    /**
     * Sends the config, hot, hot-dynamic and nearby list requests from initData, onMessageEvent
     * and loadData2.
     */
    public InformationRequester topicPresenter;
    /**
     * Sends the addScreened and report calls made from the long-press popup.
     */
    public UserApiClient shieldPresenter;
    /**
     * Host activity captured in initView and used for UserPrefs, banner inflation and statistics,
     * so it is null until initView has run.
     */
    public Activity hostActivity;
    /**
     * Offset sent with the next list request. It starts at 0, moves by 10 per page in the response
     * handlers, goes back to 0 on pull-to-refresh and drops by one on a TopicEvent of type 4. It
     * is also passed to the topic detail screen.
     */
    public int pageOffset = 0;
    public int pageSize = 10;
    /**
     * Set on the first onResume so that refreshLayout.autoRefresh is called only once per fragment
     * instance.
     */
    public boolean hasLoaded = false;
    /**
     * Set true when the hotRecommendNotesUrl reply chains into its next page, and false when that
     * feed reports no more data.
     */
    public boolean loadingMore = false;
    /**
     * Latest hasMoreData from the server, forwarded with each item click to
     * openTopicDetailFromFragmentWithEntrance.
     */
    public boolean hasMoreData = true;
    /**
     * 1 selects the hot feed, the banner, source type 1 and the hot label; any other value selects
     * the nearby feed and source type 3. Assigned only in newInstance.
     */
    public int tabType;
    /**
     * Set from outside through updateHeaderPulled; onHeaderMoving clears it, so
     * scrollListener.onHeaderPulled fires once each time it is set.
     */
    public boolean headerPulled = false;
    /**
     * Nearby offset sent by the last non-first-run loadData2 call; the next call compares
     * pageOffset against it to spot a repeated offset.
     */
    public int lastRequestOffset = 0;
    /**
     * Created lazily by initBanner, and only on the hot tab.
     */
    public Banner banner;
    /**
     * Set only by the two-argument newInstance; onHeaderMoving calls its onHeaderPulled.
     */
    public RefreshListener scrollListener;
    /**
     * Tab label chosen in initData and passed to navigation and to every UmengStatistics call.
     */
    public String pageName;
    // 是否需要加载更多
    public boolean needLoadMore = false;

    /**
     * Builds the fragment for one tab with no header-pull listener. tabType is assigned directly
     * on the instance.
     */
    public static CommunityTopicFragment newInstance(int type) {
        CommunityTopicFragment fragment = new CommunityTopicFragment();
        fragment.tabType = type;
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_recommend_hot_topic;
    }

    /**
     * Looks up the refresh layout and list, then installs a vertical staggered grid with two
     * spans.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        hostActivity = getActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_hot_topic);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between spans to close gaps, which can open when
        // items are removed from the two-column grid.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Same as the one-argument factory, but also stores the listener that onHeaderMoving notifies.
     */
    public static CommunityTopicFragment newInstance(int type, RefreshListener scrollListener) {
        CommunityTopicFragment fragment = new CommunityTopicFragment();
        fragment.tabType = type;
        fragment.scrollListener = scrollListener;
        return fragment;
    }

    /**
     * Builds both presenters and an empty adapter, then wires the item-click, scroll-end and
     * long-press handlers before attaching the adapter. It then installs the refresh listener and
     * resets pageOffset. The list itself is not requested here: loading starts from onResume,
     * refresh or load-more, and config is requested only after first run.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pageName = tabType == 1
                ? "埋点-首页-热帖" : "埋点-首页-附近";

        topicPresenter = new InformationRequester(this, getHostActivity());
        shieldPresenter = new UserApiClient(this, getHostActivity());
        // The second argument is true only for the hot tab.
        topicAdapter = new TopicListAdapter(new ArrayList<>(), tabType == 1);
        topicAdapter.setItemClickListener(new TopicListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                if (topicAdapter != null) {
                    int loggingSourceType;
                    if (tabType == 1) {
                        loggingSourceType = 1;
                    } else {
                        loggingSourceType = 3;
                    }
                    PageNavigator.openTopicDetailWithEntrance(
                            CommunityTopicFragment.this,
                            AppUtil.copyToArrayList(topicAdapter.getData()),
                            position,
                            loggingSourceType,
                            pageOffset,
                            pageName,
                            hasMoreData);
                    Log.i("topic_debug", "跳转进去的---" + pageOffset);
                }
            }
        });
        topicAdapter.setPlayStopListener(new TopicListAdapter.OnPlayStopListener() {
            @Override
            public void onPlayStop() {
                Log.i("screen_log", "scrolled-page==>" + pageOffset);
                loadData2();
            }
        });

        topicAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 自己不举报屏蔽自己
                Log.i("onItemLongClick", "onItemLongClick=" + position);
                // An item partly scrolled off the top has a negative top. itemTop is clamped to 0,
                // and itemBottom becomes the visible height: for example, top -40 and height 300
                // give itemTop 0 and itemBottom 260.
                int itemTop = Math.max(view.getTop(), 0);
                //控制弹窗条件
                int itemBottom;
                if (view.getTop() < 0) {
                    itemBottom = view.getHeight() + view.getTop();
                } else {
                    itemBottom = view.getHeight();
                }
                // x轴 自己自适应
                int x = view.getLeft() + view.getWidth() / 2 - DensityUtil.dp2px(getHostActivity(), 4f);
                // y轴 全列表的父容器 Y轴计算
                int y = 0;
                int y_header = 0; //顶部Y轴距离
                // Adds the parent's header bottom and tab bar height, less 8dp, so that y is
                // measured from the top of the parent rather than the list. y_header stays 0 when
                // there is no parent fragment.
                CommunityFragment fragment = (CommunityFragment) getParentFragment();
                if (fragment != null) {
                    y_header = fragment.searchLayout.getHeight() + fragment.searchLayout.getTop()
                            + fragment.tabLayout.getHeight()
                            - DensityUtil.dp2px(getHostActivity(), 8f);
                }
                // If the space from itemTop to the list bottom holds the item's visible height, y
                // is the middle of the item; otherwise it is the middle of that remaining space.
                // Example: list height 1000, itemTop 800, itemBottom 300 gives 200 < 300, so y =
                // y_header + 800 + 100 - 10dp.
                if (recyclerView.getHeight() - itemTop >= itemBottom) {
                    y = y_header + itemTop + itemBottom / 2 - DensityUtil.dp2px(getHostActivity(), 10f);
                } else {
                    y = y_header + itemTop + (recyclerView.getHeight() - itemTop) / 2
                            - DensityUtil.dp2px(getHostActivity(), 10f);
                }
                String topicId = topicAdapter.getData().get(position).getTopicId();
                String userId = topicAdapter.getData().get(position).getUserId();
                if (userId.equals(UserPrefs.getInstance(getActivity()).getUserId())) {
                    // 自己不需要弹窗
                    return false;
                }
                // Type 3 items are labelled as articles; every other type is labelled as a topic.
                String name = topicAdapter.getData().get(position).getType() == 3
                        ? getString(R.string.label_the_article) : getString(R.string.label_the_topic);
                ShieldPopWindow shieldPopWindow = new ShieldPopWindow(getHostActivity(), x, y, name);
                shieldPopWindow.show(getFragmentManager(), null);
                shieldPopWindow.setListener(new ShieldPopWindow.ShieldListener() {
                    @Override
                    public void onTopic() {
                        // 屏蔽当前贴子
                        String loginUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (TextUtils.isEmpty(loginUserId)) {
                            // 跳转登录页面
                            PageNavigator.openLoginForResult(getHostActivity());
                        } else {
                            if (!loginUserId.equals(userId)) {
                                String type = topicAdapter.getData().get(position).getType() == 3 ? "3" : "2";
                                shieldPresenter.addScreened(type, topicId);
                                topicAdapter.removeAt(position);
                                checkLoadMore();
                                shieldPopWindow.dismiss();
                            } else {
                                String name = topicAdapter.getData().get(position).getType() == 3
                                        ? getResources().getString(R.string.label_can_not_block_myslef_article)
                                        : getResources().getString(R.string.label_can_not_block_myslef_topic);
                                ToastUtils2.showDialogMessage(name);
                                shieldPopWindow.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAuthor() {
                        // 屏蔽当前贴的作者
                        String loginUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (TextUtils.isEmpty(loginUserId)) {
                            // 跳转登录页面
                            PageNavigator.openLoginForResult(getHostActivity());
                        } else {
                            if (!loginUserId.equals(userId)) {
                                shieldPresenter.addScreened("1", userId);

                                topicAdapter.removeAt(position);
                                checkLoadMore();
                                shieldPopWindow.dismiss();
                            } else {
                                ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef));
                                shieldPopWindow.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onPolitical() {
                        // 自己不举报屏蔽自己
                        String loginUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (loginUserId.equals(userId)) {
                            String name = topicAdapter.getData().get(position).getType() == 3
                                    ? getResources().getString(R.string.label_can_not_report_myslef_article)
                                    : getResources().getString(R.string.label_can_not_report_myslef_topic);
                            ToastUtils2.showDialogMessage(name);
                            return;
                        }
                        String type = topicAdapter.getData().get(position).getType() == 3 ? "4" : "1";
                        shieldPresenter.report(topicId, type,
                                getResources().getString(R.string.S0191));
                        topicAdapter.removeAt(position);
                        checkLoadMore();
                    }

                    @Override
                    public void onSexy() {
                        // 自己不举报屏蔽自己
                        String loginUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (loginUserId.equals(userId)) {
                            String name = topicAdapter.getData().get(position).getType() == 3
                                    ? getResources().getString(R.string.label_can_not_report_myslef_article)
                                    : getResources().getString(R.string.label_can_not_report_myslef_topic);
                            ToastUtils2.showDialogMessage(name);
                            return;
                        }
                        String type = topicAdapter.getData().get(position).getType() == 3 ? "4" : "1";
                        shieldPresenter.report(topicId, type,
                                getResources().getString(R.string.S0192));
                        topicAdapter.removeAt(position);
                        checkLoadMore();
                    }

                    @Override
                    public void onViolence() {
                        // 自己不举报屏蔽自己
                        String loginUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (loginUserId.equals(userId)) {
                            String name = topicAdapter.getData().get(position).getType() == 3
                                    ? getResources().getString(R.string.label_can_not_report_myslef_article)
                                    : getResources().getString(R.string.label_can_not_report_myslef_topic);
                            ToastUtils2.showDialogMessage(name);
                            return;
                        }
                        String type = topicAdapter.getData().get(position).getType() == 3 ? "4" : "1";
                        shieldPresenter.report(topicId, type,
                                getResources().getString(R.string.S0193));
                        topicAdapter.removeAt(position);
                        checkLoadMore();
                    }

                    @Override
                    public void onAd() {
                        // 自己不举报屏蔽自己
                        String loginUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (loginUserId.equals(userId)) {
                            String name = topicAdapter.getData().get(position).getType() == 3
                                    ? getResources().getString(R.string.label_can_not_report_myslef_article)
                                    : getResources().getString(R.string.label_can_not_report_myslef_topic);
                            ToastUtils2.showDialogMessage(name);
                            return;
                        }
                        String type = topicAdapter.getData().get(position).getType() == 3 ? "4" : "1";
                        shieldPresenter
                                .report(topicId, type, getResources().getString(R.string.S0195));
                        topicAdapter.removeAt(position);
                        checkLoadMore();
                    }
                });
                // The shown popup consumes the long press, so the row's tap does not follow it.
                return true;
            }
        });
        // RecyclerView rejects a stable-id change once observers are registered, so this must run
        // before setAdapter.
        topicAdapter.setHasStableIds(true);
        recyclerView.setAdapter(topicAdapter);

        setupRefresh();
        pageOffset = 0;
        // 如果未查看过隐私权限就不调接口
        if (!UserPrefs.getInstance(getActivity()).isFirstRun()) {
            topicPresenter.requestConfig();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        Log.i(logTag, " Event() 收到消息 ---> ReportEvent");
        if (event == null) {
            return;
        }
        String topicId = event.getTopicId();
        for (int i = 0; i < topicAdapter.getData().size(); i++) {
            if (topicAdapter.getData().get(i).getTopicId().equals(topicId)) {
                int goodNum = topicAdapter.getData().get(i).getGoodNum();
                int sumComment = topicAdapter.getData().get(i).getSumComment();
                int sumShare = topicAdapter.getData().get(i).getSumShare();
                // 有头布局时列表位置需后移一位
                int itemPosition = topicAdapter.hasHeaderLayout() ? i + 1 : i;
                int type = event.getType();
                if (type == 1) {
                    // 点赞
                    int goodSum = event.getGoodSum();
                    int isGood = event.getIsGood();
                    topicAdapter.getData().get(i).setGoodNum(goodSum);
                    topicAdapter.getData().get(i).setIsGood(isGood);
                    ImageView praiseView = (ImageView) topicAdapter.getViewByPosition(itemPosition, R.id.iv_point_praise);
                    if (praiseView != null) {
                        praiseView.setSelected(isGood == 1);
                        ((TextView) topicAdapter.getViewByPosition(itemPosition, R.id.tv_point_praise_counts))
                                .setText(String.valueOf(goodSum));
                    }
                    // The statistics call receives goodNum, sumComment and sumShare as read before
                    // the update; for example, a like that takes the count from 4 to 5 reports 4.
                    UmengStatistics.getInstance(hostActivity).trackPostLikeClick(pageName, 1, goodNum, sumComment, sumShare);
                } else if (type == 2) {
                    // 分享
                    int shareCount = event.getShareCount();
                    TextView shareView = (TextView) topicAdapter.getViewByPosition(itemPosition, R.id.tv_share);
                    if (shareView != null) {
                        shareView.setText(String.valueOf(shareCount));
                    }
                    UmengStatistics.getInstance(hostActivity).trackPostShareClick(pageName, 1, goodNum, sumComment, sumShare);
                } else if (type == 3) {
                    // 评论
                    int commentCount = event.getCommentCount();
                    List<CommentModel> commentList = event.getCommentList();
                    topicAdapter.getData().get(i).setSumComment(commentCount);
                    topicAdapter.getData().get(i).setCommentList(commentList);
                    // The comment count and list are written into the model first, and the rebind
                    // then shows them.
                    topicAdapter.notifyItemChanged(itemPosition);
                    UmengStatistics.getInstance(hostActivity).trackPostCommentClick(pageName, 1, goodNum, sumComment, sumShare);
                } else if (type == 4) {
                    // Lowers the offset by one before the call to removeAt, so a page offset of 20
                    // becomes 19 for the next request.
                    pageOffset--;
                    topicAdapter.removeAt(i);
                    checkLoadMore();
                } else if (type == 5) {
                    topicAdapter.removeAt(i);
                    checkLoadMore();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if (message == null) {
            return;
        }
        if (message.equals("agree_Privacy")) {
            topicPresenter.requestConfig();
            if (tabType == 1) {
                topicPresenter.requestHotNotesDynamic(pageOffset);
            }
        }
    }

    /**
     * Creates the banner once, on the hot tab only. It inflates layout_banner with refreshLayout
     * as the parent for layout params but without attaching it, then sets a 152dp height and 5dp
     * rounded corners.
     */
    public final void initBanner() {
        if (tabType != 1) {
            return;
        }
        if (banner == null) {
            View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_banner, refreshLayout, false);
            banner = headerView.findViewById(R.id.banner);
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = DensityUtil.dp2px(getContext(), 152);
            banner.setLayoutParams(params);
            // banner 圆角
            banner.setBannerRound2(DensityUtil.dp2px(getActivity(), 5));
            topicAdapter.addHeaderView(headerView);
        }
    }

    /**
     * Returns null when there is no host activity; otherwise returns AppUtil.getLastLocation,
     * which is passed as-is to every requestNearbyInfo call.
     */
    public final Location getLocation() {
        if (getHostActivity() == null) {
            return null;
        }
        return AppUtil.getCachedLocation(getHostActivity());
    }

    /**
     * Called after an item is removed. When 5 or fewer items remain, for example 6 minus one
     * removed, it fetches the next page so the grid is not left nearly empty.
     */
    public final void checkLoadMore() {
        if (topicAdapter.getData().size() <= 5) {
            loadData2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConstants.topicJustPublished && tabType == 1) {
            AppConstants.topicJustPublished = false;
            pageOffset = 0;
            loadData2();
        } else if (!hasLoaded) {
            refreshLayout.autoRefresh();
            hasLoaded = true;
        }
    }

    public void updateHeaderPulled(boolean pulled) {
        headerPulled = pulled;
    }

    /**
     * Registers the pull, load-more and header-movement callbacks with refreshLayout.setOnMultiPurposeListener; initData
     * calls this before any load.
     */
    public final void setupRefresh() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.i("onRefresh", "onRefresh");
                pageOffset = 0;
                lastRequestOffset = 0;
                loadData2();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                Log.i("screen_log", "onLoadMore 加载的页码-->" + pageOffset);
                loadData2();
                // Ends the load-more state after a 2000 ms delay, whether or not the response has
                // arrived by then.
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                Log.i("onHeaderMoving", "isDragging= " + isDragging);
                Log.i("onHeaderMoving", "percent= " + percent);
                Log.i("onHeaderMoving000", "offset= " + offset);
                Log.i("onHeaderMoving", "headerHeight= " + headerHeight);
                Log.i("onHeaderMoving", "maxDragHeight= " + extendHeight);
                Log.i("onHeaderMoving", "===============================");

                // Fires only after the header moves more than 50 pixels while headerPulled is set,
                // and clears the flag first so a continued drag does not fire again.
                if (offset > 50 && headerPulled) {
                    headerPulled = false;
                    Log.i("onHeaderMoving000", ">>>>>>>>>>>>>>>>>>>>>>>>>");
                    CommunityTopicFragment.this.scrollListener.onHeaderPulled();
                }
            }
        });
    }

    // 动态刷新水瀑
    public final void loadData2() {
        // On the hot tab it requests the dynamic list at pageOffset, but not during first run. On
        // the nearby tab, the first visit goes through requestLocationData and clears the
        // first-run flag. Later calls request nearby data and record the offset in
        // lastRequestOffset.
        if (tabType == 1) {
            if (!UserPrefs.getInstance(getActivity()).isFirstRun()) {
                topicPresenter.requestHotNotesDynamic(pageOffset);
            }
        } else {
            if (UserPrefs.getInstance(hostActivity).isFirstRunNearby()) {
                // 如果 第一次加载附近 则直接请求附近数据
                requestLocationData();
                UserPrefs.getInstance(hostActivity).setFirstRunNearby(false);
            } else {
                // 与上次请求的偏移量相同时 请求下一页
                if (pageOffset == lastRequestOffset && pageOffset != 0) {
                    topicPresenter.requestNearbyInfo(getLocation(), pageOffset + 10);
                } else {
                    topicPresenter.requestNearbyInfo(getLocation(), pageOffset);
                }
                lastRequestOffset = pageOffset;
            }
        }
    }

    /**
     * Does nothing without a host activity. Without fine-location permission it shows the
     * explanation dialog, which decides whether to request; otherwise it requests nearby data at
     * once.
     */
    public void requestLocationData() {
        if (this.getHostActivity() == null) {
            return;
        }
        if (!PermissionChecker.checkSelfPermission(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationDialog(this.getActivity());
        } else {
            topicPresenter.requestNearbyInfo(getLocation(), pageOffset);
        }
    }


    /**
     * Shows a non-cancelable explanation dialog with a custom layout, with the icon chosen by the
     * skin setting. Cancel only closes it, so no nearby request is made. Confirm closes it and
     * asks for LOCATION through XPermission; whether that succeeds or fails, nearby data is
     * requested with whatever getLocation returns.
     */
    public void showLocationDialog(Activity activity) {
        boolean isChangeSkin = UserPrefs.getInstance(activity).isChangeSkin();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View viewDialog = View.inflate(activity, R.layout.dialog_permission_accessing, null);
        builder.setView(viewDialog);
        builder.setCancelable(false);
        ImageView imgIcon = viewDialog.findViewById(R.id.access_icon);
        TextView tvTitle = viewDialog.findViewById(R.id.access_title);
        TextView tvDescription = viewDialog.findViewById(R.id.access_describe);
        TextView tvCancel = viewDialog.findViewById(R.id.access_no);
        TextView tvConfirm = viewDialog.findViewById(R.id.access_yes);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The window background is replaced after show() so the custom layout's own background is
        // what appears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        imgIcon.setImageResource(isChangeSkin ? R.mipmap.icon_permission_accessing_location : R.mipmap.icon_permission_accessing_location_skin);
        tvTitle.setText(getString(R.string.mall_sb_216));
        tvDescription.setText(getString(R.string.mall_sb_217));
        tvCancel.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                XPermission.with(getHostActivity())
                        .permissions(Permission.LOCATION)
                        .request(new PermissionListener() {

                            @Override
                            public void onFailed(String[] deniedPermissions) {
                                topicPresenter.requestNearbyInfo(getLocation(), pageOffset);
                            }

                            @Override
                            public void onSucceed() {
                                topicPresenter.requestNearbyInfo(getLocation(), pageOffset);
                            }
                        });
            }
        });
    }


    /**
     * Closes the dialog; the view argument is not used.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Merges a page from the hot or nearby feed into the adapter and advances paging. At offset 0,
     * hot data goes to addData when the list already has items and to setList otherwise. Later pages go to addData
     * after the playing topic is set. At offset 0 with more data, it jumps to 10 and loads the
     * second page at once. Later pages add 10. An empty page, or a list of 6 or fewer items before
     * the append, triggers one extra loadData2.
     */
    public final void appendTopicList(List<TopicListModel> insertTopicList, boolean hasMore) {
        if (pageOffset == 0) {
            if (topicAdapter.getData().size() > 0 && tabType == 1) {
                topicAdapter.addData(insertTopicList);
            } else {
                topicAdapter.setList(insertTopicList);
            }
        } else {
            // 标识是否需要加载更多
            needLoadMore = topicAdapter.getData().size() <= 6 ? true : false;
            if (insertTopicList.size() > 0) {
                topicAdapter.setPlayingTopicId(insertTopicList.get(0).getTopicId());
            }
            topicAdapter.addData(insertTopicList);
            refreshLayout.finishLoadMore();
        }
        if (hasMore) {
            if (pageOffset == 0) {
                pageOffset = 10;
                loadData2();
            } else {
                pageOffset = pageOffset + 10;
                // Example: offset 10, the server returns no items but reports more, so the offset
                // becomes 20 and loadData2 asks for 20 straight away.
                if (insertTopicList.size() == 0) {
                    // 列表插入数据量为0时 手动触发加载更多
                    needLoadMore = true;
                }
                refreshLayout.finishRefresh();
            }
            if (needLoadMore) {
                loadData2();
                needLoadMore = false;
            }
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Called on every path with the latest hasMore value.
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        if (url.equals(UrlConstants.hotNotesUrl)) {
            HotNotesResult result = JsonUtil.fromJson(JsonUtil.toJson(response),
                    HotNotesResult.class);
            if (result.isSuccess()) {
                if (result.getData() == null) {
                    return;
                }
                List<TopicListModel> insertTopicList = result.getData().getHotList();
                // Stored before appending, so item clicks forward the server's latest value.
                hasMoreData = result.getData().hasMoreData();
                appendTopicList(insertTopicList, hasMoreData);
                Log.i("screen_log", "load-listModels-size==>" + result.getData().getHotList().size());
            }
        } else if (url.equals(UrlConstants.nearbyInfoUrl)) {
            HotNotesResult result = JsonUtil.fromJson(JsonUtil.toJson(response),
                    HotNotesResult.class);
            if (result.isSuccess()) {
                if (result.getData() == null) {
                    return;
                }
                List<TopicListModel> insertTopicList = result.getData().getHotList();
                hasMoreData = result.getData().hasMoreData();
                appendTopicList(insertTopicList, hasMoreData);
            }
        } else if (url.equals(UrlConstants.hotRecommendNotesUrl)) {
            HotNotesResult result = JsonUtil.fromJson(JsonUtil.toJson(response),
                    HotNotesResult.class);
            if (result.isSuccess()) {
                if (result.getData() == null) {
                    return;
                }
                List<TopicListModel> insertTopicList = result.getData().getHotList();
                // Offset 0 goes to setList; later pages go to addData, followed by finishLoadMore and finishRefresh on refreshLayout.
                if (pageOffset == 0) {
                    topicAdapter.setList(insertTopicList);
                } else {
                    topicAdapter.addData(insertTopicList);
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

                // The first page chains straight into the second. When this feed runs out, the
                // offset goes back to 0 and requestHotNotes(0) is sent, and its reply is handled
                // by the hotNotesUrl branch.
                if (result.getData().hasMoreData()) {
                    if (pageOffset == 0) {
                        // 首屏加载后直接加载下一页
                        pageOffset = pageOffset + 10;
                        loadingMore = true;
                        refreshLayout.setEnableLoadMore(true);
                        loadData2();
                    } else {
                        pageOffset = pageOffset + 10;
                    }
                } else {
                    loadingMore = false;
                    pageOffset = 0;
                    refreshLayout.setEnableLoadMore(false);
                    topicPresenter.requestHotNotes(pageOffset);
                }
                // 关注提示为 0 时发送结果事件
                if (result.getData().getFollowTips().equals("0")) {
                    EventBus.getDefault().post(new ResultEvent(8, 1));
                }
            }
        } else if (url.equals(UrlConstants.hotNotesDynamicUrl)) {
            HotNotesResult result = JsonUtil.fromJson(JsonUtil.toJson(response),
                    HotNotesResult.class);
            if (result.isSuccess()) {
                if (result.getData() == null) {
                    return;
                }
                hasMoreData = result.getData().hasMoreData();
                // An empty list leaves the adapter untouched, but the offset still advances when
                // the server reports more data.
                if (result.getData().getHotList().size() > 0) {
                    if (pageOffset == 0) {
                        topicAdapter.setList(result.getData().getHotList());
                    } else {
                        topicAdapter.addData(result.getData().getHotList());
                    }
                }
                // Same stepping as appendTopicList: 0 becomes 10, and then each page adds 10.
                if (hasMoreData) {
                    if (pageOffset == 0) {
                        pageOffset = 10;
                    } else {
                        pageOffset = pageOffset + 10;
                    }
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                refreshLayout.setEnableLoadMore(hasMoreData);
            }
        }
    }

    @Override
    public void onSuccess2(String url, String response) {
        if (url.equals(UrlConstants.sqlCodeBackupUrl)) {
            BannerBean bannerBean = JsonUtil.fromJson(response, BannerBean.class);
            if (bannerBean.isSuccess()) {
                // Stops when the response or the result of filterBanners(…, 1) is empty, so
                // initBanner runs only when there is at least one banner to show.
                if (bannerBean.getData().size() == 0) {
                    return;
                }

                List<BannerBean.DataBean> banners = AppUtil.filterBannersByPosition(bannerBean.getData(), 1);
                if (banners.size() == 0) {
                    return;
                }
                initBanner();
                if (banner == null) {
                    return;
                }
                UrlImageAdapter bannerAdapter = new UrlImageAdapter(AppUtil.getBannerUrls(banners), ImageView.ScaleType.CENTER_CROP);
                // The image adapter is built from the filtered list, so click positions index the
                // same banners list. addBannerLifecycleObserver ties the banner to this fragment's
                // lifecycle.
                banner.setAdapter(bannerAdapter)
                        .addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(getActivity()))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                BannerBean.DataBean item = banners.get(position);
                                // The banner type picks the destination, and the address is passed
                                // as that screen's id or URL; types outside 1 to 10 do nothing.
                                switch (item.getType()) {
                                    case 1:
                                        PageNavigator.openPersonalHome(getActivity(), item.getAddress());
                                        break;
                                    case 2:
                                        // 跳转帖子
                                        PageNavigator.openTopicDetail(getActivity(), item.getAddress());
                                        break;
                                    case 3:
                                        // 跳转web
                                        PageNavigator.openWebView(getActivity(), item.getAddress(),
                                                item.getName());
                                        break;
                                    case 4:
                                        // 跳转预订
                                        PageNavigator.openBookingDetail(getActivity(), item.getAddress());
                                        break;
                                    case 5:
                                        // 跳转门店详情
                                        PageNavigator.openDiveShopDetails(getActivity(), item.getAddress());
                                        break;
                                    case 6:
                                        // 跳转品牌活动
                                        PageNavigator.openBrandDetailById(getActivity(), item.getAddress());
                                        break;
                                    case 7:
                                        // 跳转装备详情
                                        PageNavigator.openDeviceDetail(getActivity(), item.getAddress());
                                        break;
                                    case 8:
                                        // 跳转专题详情
                                        PageNavigator.openSubject(getActivity(), item.getAddress());
                                        break;
                                    case 9:
                                        // 跳转文章详情
                                        PageNavigator.openArticleDetailWithEntrance(getActivity(), item.getAddress(),
                                                -1, pageName);
                                        break;
                                    case 10:
                                        // 跳转积分兑换商品详情
                                        PageNavigator.openPointsProductDetails(getActivity(), item.getAddress());
                                        break;
                                }
                            }
                        });
            }
        } else if (url.equals(UrlConstants.shareCopywritingUrl)) {
            // 分享文案库
            Log.i(logTag, "test0716---content=" + response);
            ShareCopyLibraryBean shareCopyLibraryBean = JsonUtil.fromJson(response, ShareCopyLibraryBean.class);
            // Caches the raw response in UserPrefs only when the data exists and at least one of
            // the title or content copy is non-null.
            if (shareCopyLibraryBean.isSuccess()) {
                if (shareCopyLibraryBean.getData() == null) {
                    return;
                }
                if (shareCopyLibraryBean.getData().getTitleCopywriting() == null &&
                        shareCopyLibraryBean.getData().getContentCopywriting() == null) {
                    return;
                }
                UserPrefs.getInstance(getContext()).setShareCopyLibrary(response);
            }
        }
    }

}
