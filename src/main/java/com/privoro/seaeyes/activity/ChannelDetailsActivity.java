/*
 * Shows one channel's content as a paged list fetched from the server, choosing at run time
 * between a single-column article list and a two-column staggered topic grid from the layout value
 * in each response. Requests go out through listPresenter with an offset, and onProtoResponse
 * fills the adapter that matches the layout, then advances offset by 10 and prefetches further
 * pages. Pull and load-more callbacks, an adapter playback callback and topic events from the
 * event bus all feed back into the same offset, lastOffset and hasMoreData state. Long-pressing a
 * row opens a popup whose block and report actions go through shieldPresenter, remove the row
 * locally and may re-request the current page.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.account.InformationRequester;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ArticleListAdapter;
import com.privoro.seaeyes.adapter.TopicListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ChannelListResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.ShieldPopWindow;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 板块详情页面，展示板块下的帖子或文章列表
 **/
public class ChannelDetailsActivity extends AppActivity implements OnRefreshLoadMoreListener {

    /**
     * Assigned only in attachPopup; onInitData and showPopupAt both read it, so attachPopup must
     * have run before either.
     */
    public TitleBar titleBar;
    /**
     * The initial "0" is overwritten in onInitData by the intent extra, which is then sent with
     * every list request.
     */
    public String channelId = "0";
    public String channelName;
    /**
     * Sends every channel list request; its results are handled in onProtoResponse under
     * UrlConstants.channelInfoUrl.
     */
    public InformationRequester listPresenter;
    /**
     * Sends the block and report calls made from the long-press popup.
     */
    public UserApiClient shieldPresenter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;
    /**
     * Only one of the two adapters is attached to recyclerView at a time, picked by layoutType in
     * the first-page response; the other keeps its empty list.
     */
    public ArticleListAdapter articleAdapter;
    public TopicListAdapter topicAdapter;
    public StaggeredGridLayoutManager staggeredLayoutManager; //瀑布流布局管理器
    public LinearLayoutManager linearLayoutManager; //线性布局管理器

    /**
     * Changes only in steps of 10: reset to 0 on pull, set to 10 after the first page, then raised
     * by 10 after each later page that has rows, so it runs ahead of the rows already shown.
     */
    public int offset = 0; //分页偏移量
    /**
     * Taken from each successful response; it gates prefetching, the playback callback and
     * loadCurrentPage.
     */
    public boolean hasMoreData = true; //是否有更多数据
    /**
     * Set when the adapter held six or fewer rows before a page was appended; once it has
     * triggered one extra request it is cleared.
     */
    public boolean hasFewItems = false; // 列表数据不超过6条时
    /**
     * Read again from every successful response; onTopicEvent ignores events while it is 2 because
     * only the topic grid is updated there.
     */
    public int layoutType; // 2=线性，其它=瀑布流

    /**
     * Offset last sent by requestPageData, used to detect a repeated call at the same offset and to
     * send no page twice; a failed later page takes it back.
     */
    public int lastOffset = 0; //最后的偏移量

    @Override
    public Object getContentLayout() {
        return R.layout.commom_recyleview_list;
    }

    @Override
    public void initViewListeners(View rootView) {
        // recyclerView, refreshLayout and progressLayout are assigned only here, and onInitData
        // uses refreshLayout straight away.
        super.initViewListeners(rootView);
        // recyclerView
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // refreshLayout
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // progressLinearLayout
        progressLayout = rootView.findViewById(R.id.progressLinearLayout);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // 获取传递参数
        channelId = getIntent().getStringExtra("channelId");
        channelName = getIntent().getStringExtra("channelName");
        Log.i(tag, String.format("initData() channelId=%1$s channelName=%2$s", channelId, channelName));
        // titleBar
        titleBar.setTitle(channelName);
        // 初始化presenter
        listPresenter = new InformationRequester(this, this);
        shieldPresenter = new UserApiClient(this, this);
        // 加载页面信息
        listPresenter.requestChannelInfo(offset, channelId);
        // 设置列表刷新监听器
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // 初始化adapter
        initLists();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 重置偏移量
        offset = 0;
        // Clearing lastOffset as well keeps the next requestPageData from taking its offset + 10
        // branch, and with offset at 0 the response is handled as a first page that replaces the
        // list.
        lastOffset = 0;
        listPresenter.requestChannelInfo(0, channelId);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Delegates to requestPageData, so the offset actually sent depends on lastOffset as well
        // as offset.
        requestPageData();
    }

    /**
     * 接收消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        if (event == null) return;
        // In the article layout topicAdapter is not the attached adapter, so the event is dropped.
        if (layoutType == 2) return;
        // 更新列表数据
        String topicId = event.getTopicId();
        // Scans every row and applies the event to each row whose topic id matches.
        for (int i = 0; i < topicAdapter.getData().size(); i++) {
            if (topicAdapter.getData().get(i).getTopicId().equals(topicId)) {
                int type = event.getType();
                switch (type) {
                    case 1: { // 点赞
                        int goodNum = event.getGoodSum(); // 点赞数
                        int isGood = event.getIsGood(); // 点赞状态
                        topicAdapter.getData().get(i).setGoodNum(goodNum);
                        topicAdapter.getData().get(i).setIsGood(isGood);
                        // The view is looked up with the row index plus one when hasHeaderLayout()
                        // returns true and with the row index itself otherwise, then cast to the
                        // expected widget type.
                        ImageView iv_praise = (ImageView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.iv_point_praise);
                        // Gray icon unless isGood is exactly 1 and StringUtils2.isEmpty does
                        // not flag it; for example isGood 0 gives gray and 1 gives red.
                        if (iv_praise != null)
                        iv_praise.setImageDrawable(getResources().getDrawable(StringUtils2.isEmpty(isGood) || isGood != 1 ?
                                R.mipmap.icon_point_praise_small_gray : R.mipmap.icon_point_praise_small_red));
                        TextView tv_praise = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_point_praise_counts);
                        if (tv_praise != null)
                        tv_praise.setText(String.valueOf(goodNum));
                        break;
                    }
                    case 2: { // 分享
                        int shareCount = event.getShareCount();
                        // Only the on-screen counter is set for shares; no model field is written.
                        TextView tv_shareCount = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_share);
                        if (tv_shareCount != null)
                        tv_shareCount.setText(String.valueOf(shareCount));
                        break;
                    }
                    case 3: { // 评论
                        int commentCount = event.getCommentCount();
                        List<CommentModel> commentList = event.getCommentList();
                        // Comment changes update the model and rebind the row with
                        // notifyItemChanged instead of setting views directly.
                        topicAdapter.getData().get(i).setSumComment(commentCount);
                        topicAdapter.getData().get(i).setCommentList(commentList);
                        topicAdapter.notifyItemChanged(i);
                        break;
                    }
                    case 4: { // 删除帖子
                        // After the row is removed, loadCurrentPage re-requests the list only
                        // while offset is still 0.
                        topicAdapter.removeAt(i);
                        loadCurrentPage(); // 重新加载分页
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The only place titleBar is assigned.
        this.titleBar = titleBar;
    }

    /**
     * A failed first page or refresh replaces the list with the no-network state. A failed later
     * page ends the load-more and takes lastOffset back, so the next one asks for it again; it and
     * a failed block or report keep the list and show the usual network message.
     */
    @Override
    public void onError2(String requestUrl, Exception e) {
        // 直接停止刷新
        refreshLayout.finishRefresh();
        if (requestUrl.equals(UrlConstants.channelInfoUrl) && offset != 0) {
            lastOffset = offset - 10;
            refreshLayout.finishLoadMore(false);
        }
        if (!requestUrl.equals(UrlConstants.channelInfoUrl) || offset != 0) {
            super.onError2(requestUrl, e);
            return;
        }
        // 显示页面异常信息
        progressLayout.showError(R.mipmap.icon_no_network, getResources().getString(R.string.S0313),
                getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }

    @Override
    public void onProtoResponse(String requestUrl, ResponseProto.responseMessage res) {
        super.onProtoResponse(requestUrl, res);
        // Only channel list responses are handled; other URLs get only the base class handling
        // above.
        if (requestUrl.equals(UrlConstants.channelInfoUrl)) {
            // 加载板块信息数据
            String strResp = JsonUtil.toJson(res);
            ChannelListResult result = JsonUtil.fromJson(strResp, ChannelListResult.class);
            if (result.isSuccess()) {
                // Layout is read from each response, so it also decides which adapter later pages
                // are appended to.
                layoutType = result.getData().getLayout();
                // 是否有更多数据
                hasMoreData = result.getData().hasMoreData();
                List<TopicListModel> modelList = result.getData().getResList();
                // offset 0 marks a first load or a pull-to-refresh, since onRefresh resets it
                // before requesting.
                if (offset == 0) { // 第一次加载 或者 下拉刷新
                    // 直接停止刷新
                    refreshLayout.finishRefresh();
                    // An empty first page shows the empty state and returns before any adapter is
                    // attached or offset is advanced.
                    if (modelList == null || modelList.size() == 0) {
                        // 显示页面空数据页面图标
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                        return;
                    }
                    // 重置异常页面
                    progressLayout.showContent();
                    // Value 2 selects the vertical article list and any other value the two-column
                    // topic grid; the first page is passed to setList, whereas later pages go
                    // through addData.
                    if (layoutType == 2) {
                        // 添加数据
                        articleAdapter.setList(modelList);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(articleAdapter);
                    } else {
                        // 添加数据
                        topicAdapter.setList(modelList);
                        recyclerView.setLayoutManager(staggeredLayoutManager);
                        recyclerView.addOnScrollListener(new MyScrollViewScrollListener());
                        recyclerView.setAdapter(topicAdapter);
                        // The grid sets the recycler view's side margins to zero; the cast expects
                        // LinearLayout parameters on recyclerView.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                recyclerView.getLayoutParams();
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        recyclerView.setLayoutParams(layoutParams);
                    }
                    // Passes whether exactly 10 rows came back; every successful response that
                    // gets past the early returns ends with a second setEnableLoadMore call using
                    // hasMoreData.
                    refreshLayout.setEnableLoadMore(modelList.size() == 10);
                } else { // 非第一页
                    // An empty later page calls setEnableLoadMore(false) and finishLoadMore() and
                    // returns, so offset stays where it was.
                    if (modelList == null || modelList.size() == 0) {
                        // 没有更多数据
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    if (layoutType == 2) {
                        // 列表数据是否填充满整个屏幕
                        hasFewItems = articleAdapter.getData().size() <= 6 ? true : false;
                        // 传入新一页第一条数据的id
                        if (modelList.size() > 0) {
                            // The id handed to the adapter is that of the first row in the
                            // incoming page, set before those rows are added.
                            String lastTopicId = modelList.get(0).getTopicId();
                            articleAdapter.setPageStartTopicId(lastTopicId);
                        }
                        // 添加数据
                        articleAdapter.addData(modelList);
                    } else {
                        // 列表数据是否填充满整个屏幕
                        hasFewItems = topicAdapter.getData().size() <= 6 ? true : false;
                        // 传入新一页第一条数据的id
                        if (modelList.size() > 0) {
                            String lastTopicId = modelList.get(0).getTopicId();
                            topicAdapter.setPageStartTopicId(lastTopicId);
                        }
                        // 添加数据
                        topicAdapter.addData(modelList);
                    }
                    // 完成加载更多
                    refreshLayout.finishLoadMore();
                }
                // Worked sequence: a first page of 10 with more data sets offset to 10 and
                // prefetches at once, and requestPageData sends 10 and records lastOffset 10; when
                // that page arrives offset becomes 20 with no new request unless hasFewItems is
                // set.
                if (hasMoreData) {
                    // 预加载下一页数据
                    if (offset == 0) {
                        offset = 10;
                        requestPageData();
                    } else {
                        offset += 10; //提前预加载
                        if (modelList.size() == 0) hasFewItems = true; // 列表数据是否填充满整个屏幕
                    }
                    // 当前屏幕未填充满整个屏幕，这也是继续加载下一页的必要条件
                    if (hasFewItems) {
                        // Example: a second page arrives while 6 rows were shown, so offset goes
                        // from 10 to 20 and requestPageData sends 20 because lastOffset is 10,
                        // then records 20.
                        requestPageData();
                        hasFewItems = false;
                    }
                } else {
                    // 完成加载更多
                    refreshLayout.finishLoadMore();
                }
                // 还有未加载的数据
                refreshLayout.setEnableLoadMore(hasMoreData);
            }
        }
    }

    /**
     * 主题列表滑动状态变化时，重新刷新瀑布流的列布局参数
     */
    public class MyScrollViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Discards the cached column of each item so the two spans are worked out again at the
            // next layout.
            staggeredLayoutManager.invalidateSpanAssignments();

        }
    }

    /**
     * 初始化List
     */
    public final void initLists() {
        // 线性布局管理器【文章】
        linearLayoutManager = new LinearLayoutManager(this);
        // 创建好的ArticleListAdapter
        articleAdapter = new ArticleListAdapter(new ArrayList<>());
        // 添加点击事件
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Position indexes articleAdapter's data directly; the detail screen receives the
            // topic id and the constant 7.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 跳转文章详情页面
                PageNavigator.openArticleDetail(ChannelDetailsActivity.this,
                        articleAdapter.getData().get(position).getTopicId(), 7);
            }
        });
        // 添加长点击事件
        articleAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both adapters route long presses to showPopupAt, which consumes the press when it
                // opens the popup.
                return showPopupAt(adapter, view, position);
            }
        });

        // 创建瀑布流布局管理器【帖子】
        staggeredLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the grid move items between its two columns to close gaps, which
        // the scroll listener's span invalidation supports.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        // 创建好的TopListAdapter
        topicAdapter = new TopicListAdapter(new ArrayList<>(), true);

        topicAdapter.setItemClickListener(new TopicListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                // 跳转帖子详情页面
                if (topicAdapter != null) {
                    // 内容类型，3=文章
                    int type = topicAdapter.getData().get(position).getType();
                    String topicId = topicAdapter.getData().get(position).getTopicId();
                    // Type 3 rows in the grid open the article screen; other types open topic
                    // detail with a copy of the current rows, the channel, the position and the
                    // current offset and hasMoreData.
                    if (type == 3) {
                        // 跳转文章详情页面
                        PageNavigator.openArticleDetail(ChannelDetailsActivity.this,
                                topicId, 7);
                    } else {
                        // 跳转帖子详情页面
                        PageNavigator.openTopicDetailInChannel(ChannelDetailsActivity.this,
                                new ArrayList<>(topicAdapter.getData()), channelId, channelName, position, 7, offset, hasMoreData);
                    }
                }

            }
        });
        topicAdapter.setPlayStopListener(new TopicListAdapter.OnPlayStopListener() {
            @Override
            public void onPlayStop() {
                Log.i("screen_log", "scrolled-page==>" + offset);
                // Requests another page from the adapter's callback whenever hasMoreData is still
                // true; the offset sent follows requestPageData's rules.
                if (hasMoreData) {
                    requestPageData();
                }
            }
        });
        // 添加长点击事件
        topicAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                return showPopupAt(adapter, view, position);
            }
        });
    }

    /**
     * 文章和帖子屏蔽和举报弹出dialog
     */
    public final boolean showPopupAt(BaseQuickAdapter adapter, View view, int position) {
        // dialog横向是屏幕的一半，纵向处于item可见部分的中间
        int titleHeight = titleBar.getTitleBarHeight(); // 标题栏高度
        int top = view.getTop(); // item距离列表顶部的距离
        int relativeTop = Math.max(top, 0); // dialog距离recyclerview距离
        int itemHeight; // item可见部分的高度
        // A negative top means the item is partly scrolled above the list, so only its visible
        // part counts toward itemHeight, and relativeTop is clamped to 0.
        if (view.getTop() < 0) { // item有一部分在列表上方之外
            itemHeight = view.getHeight() + view.getTop();
        } else {
            itemHeight = view.getHeight();
        }
        int recyclerViewHeight = recyclerView.getHeight(); // recyclerview列表高度
        // X is half the screen width less 10dp converted to pixels.
        int dialogX = getResources().getDisplayMetrics().widthPixels / 2 -
                DensityUtil.dp2px(getActivity(), 10.0F); // dialog起始X轴坐标
        int dialogY = 0;  // dialog起始Y轴坐标
        // Example with titleHeight 120: top -50 and height 300 give relativeTop 0 and itemHeight
        // 250, and in a 1500 px list 1500 >= 250, so Y is 0 + 120 + 125 less 10dp; top 1300,
        // height 400 gives 200 < 400, so Y is 1300 + 120 + 100 less 10dp.
        if (recyclerViewHeight - relativeTop >= itemHeight) { // item下方没有超出列表
            dialogY = relativeTop + titleHeight + itemHeight / 2 - DensityUtil.dp2px(getActivity(), 10.0F);
        } else { // item下方超出列表
            // 使弹出Dialog的纵向位置处于item在列表内部分的中间
            dialogY = relativeTop + titleHeight + (recyclerViewHeight - relativeTop) / 2
                    - DensityUtil.dp2px(getActivity(), 10.0F);
        }
        // True when the popup opened, so the row's tap does not follow the long press; one's own
        // content gets no popup and leaves the press to the tap.
        return showShieldPopup(position, adapter, dialogX, dialogY);
    }

    /**
     * 重新加载当前偏移量的数据
     */
    public final void loadCurrentPage() {
        // 偏移量不超过5且还有更多数据时才重新请求
        if (offset <= 5) {
            // offset changes only in steps of 10 here, so this request is sent only while offset
            // is 0, before the first page has advanced it.
            if (hasMoreData) listPresenter.requestChannelInfo(offset, channelId);
        }
    }

    /**
     * 加载分页信息
     */
    public final void requestPageData() {
        // The page after the pending one is already asked for.
        if (lastOffset > offset) return;
        // 与上次请求的偏移量相同时，请求下一页的偏移量
        if (offset == lastOffset && offset != 0) {
            // Example: offset 20 with lastOffset 20 sends 30, offset 20 with lastOffset 10 sends
            // 20, offset 20 with lastOffset 30 sends nothing, and offset 0 always sends 0.
            listPresenter.requestChannelInfo(offset + 10, channelId);
            lastOffset = offset + 10;
        } else {
            listPresenter.requestChannelInfo(offset, channelId);
            lastOffset = offset;
        }
    }

    /**
     * 帖子和文章屏蔽和举报弹出框
     *
     * @param position 列表位置
     * @param adapter  所在的列表adapter
     * @param dialogX  起点x坐标
     * @param dialogY  起点y坐标
     */
    public final boolean showShieldPopup(int position, @NonNull BaseQuickAdapter adapter, int dialogX, int dialogY) {
        String topicId;
        String userId;
        String targetType;
        String type;
        // Topic grid rows of type 3 get target type "3" and report type "4", other topic rows get
        // "2" and "1", and article list rows always use "3" and "4".
        if (adapter instanceof TopicListAdapter) {
            topicId = topicAdapter.getData().get(position).getTopicId();
            userId = topicAdapter.getData().get(position).getUserId();
            if (topicAdapter.getData().get(position).getType() == 3) {
                targetType = "3";
            } else {
                targetType = "2";
            }
            type = topicAdapter.getData().get(position).getType() == 3 ? "4" : "1";
        } else {
            topicId = articleAdapter.getData().get(position).getTopicId();
            userId = articleAdapter.getData().get(position).getUserId();
            targetType = "3";
            type = "4";
        }
        // The popup is not opened for content whose author id equals the current user's id.
        if (userId.equals(UserPrefs.getInstance(this).getUserId())) return false;
        // 屏蔽和举报弹出框
        ShieldPopWindow shieldPopWindow = new ShieldPopWindow(getActivity(), dialogX, dialogY,
                targetType.equals("3") ? this.getString(R.string.label_the_article) :
                        this.getString(R.string.label_the_topic));
        // The listener below captures these copies together with position and adapter; position is
        // read again when an action fires, so it must still point at the same row.
        String finalTopicId = topicId;
        String finalUserId = userId;
        String finalType = type;
        String finalTargetType = targetType;
        shieldPopWindow.setListener(new ShieldPopWindow.ShieldListener() {
            @Override
            public void onTopic() {
                String mUserId = UserPrefs.getInstance(getActivity()).getUserId();
                // Blocking content needs a logged-in user; with an empty user id it opens login
                // and keeps the row.
                if (TextUtils.isEmpty(mUserId)) {
                    PageNavigator.openLoginForResult(getActivity());
                    return;
                }
                if (mUserId.equals(finalUserId)) { // 本人发布的主题
                    if (adapter instanceof TopicListAdapter) { // 帖子
                        ToastUtils2.showDialogMessage(getResources().getString(topicAdapter.getData().get(position).getType() != 3 ?
                                R.string.label_can_not_block_myslef_topic : R.string.label_can_not_block_myslef_article));
                    } else {// 文章
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef_article));
                    }
                    shieldPopWindow.dismiss();
                    return;
                }
                // Sends the block with the content's target type and id, then removes the row at
                // the saved position and dismisses the popup before loadCurrentPage.
                shieldPresenter.addScreened(finalTargetType, finalTopicId); //屏蔽主题帖
                if (adapter instanceof TopicListAdapter) {
                    topicAdapter.removeAt(position);
                } else {
                    articleAdapter.removeAt(position);
                }
                shieldPopWindow.dismiss();
                loadCurrentPage(); // 重新加载分页
            }

            @Override
            public void onPolitical() {
                // Report actions compare the stored user id directly, without the empty check the
                // block actions make.
                if (UserPrefs.getInstance(getActivity()).getUserId().equals(finalUserId)) {
                    if (adapter instanceof TopicListAdapter) { // 本人发布的主题
                        ToastUtils2.showDialogMessage(getResources().getString(topicAdapter.getData().get(position).getType() != 3 ?
                                R.string.label_can_not_report_myslef_topic : R.string.label_can_not_report_myslef_article));
                    } else {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_report_myslef_article));
                    }
                    return;
                }
                // The report options differ only in the reason string sent; each then removes the
                // row and calls loadCurrentPage.
                shieldPresenter.report(finalTopicId, finalType, getResources().getString(R.string.S0191));
                if (adapter instanceof TopicListAdapter) {
                    topicAdapter.removeAt(position);
                } else {
                    articleAdapter.removeAt(position);
                }
                loadCurrentPage(); // 重新加载分页
            }

            @Override
            public void onSexy() {
                if (UserPrefs.getInstance(getActivity()).getUserId().equals(finalUserId)) {
                    if (adapter instanceof TopicListAdapter) { // 本人发布的主题
                        ToastUtils2.showDialogMessage(getResources().getString(topicAdapter.getData().get(position).getType() != 3 ?
                                R.string.label_can_not_report_myslef_topic : R.string.label_can_not_report_myslef_article));
                    } else {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_report_myslef_article));
                    }
                    return;
                }
                // Second reason, string S0192; otherwise the same as the first report action.
                shieldPresenter.report(finalTopicId, finalType, getResources().getString(R.string.S0192));
                if (adapter instanceof TopicListAdapter) {
                    topicAdapter.removeAt(position);
                } else {
                    articleAdapter.removeAt(position);
                }
                loadCurrentPage(); // 重新加载分页
            }

            @Override
            public void onViolence() {
                if (UserPrefs.getInstance(getActivity()).getUserId().equals(finalUserId)) {
                    if (adapter instanceof TopicListAdapter) { // 本人发布的主题
                        ToastUtils2.showDialogMessage(getResources().getString(topicAdapter.getData().get(position).getType() != 3 ?
                                R.string.label_can_not_report_myslef_topic : R.string.label_can_not_report_myslef_article));
                    } else {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_report_myslef_article));
                    }
                    return;
                }
                // Third reason, string S0193.
                shieldPresenter.report(finalTopicId, finalType, getResources().getString(R.string.S0193));
                if (adapter instanceof TopicListAdapter) {
                    topicAdapter.removeAt(position);
                } else {
                    articleAdapter.removeAt(position);
                }
                loadCurrentPage(); // 重新加载分页
            }

            @Override
            public void onAd() {
                if (UserPrefs.getInstance(getActivity()).getUserId().equals(finalUserId)) {
                    if (adapter instanceof TopicListAdapter) { // 本人发布的主题
                        ToastUtils2.showDialogMessage(getResources().getString(topicAdapter.getData().get(position).getType() != 3 ?
                                R.string.label_can_not_report_myslef_topic : R.string.label_can_not_report_myslef_article));
                    } else {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_report_myslef_article));
                    }
                    return;
                }
                // Fourth option sends string S0195.
                shieldPresenter.report(finalTopicId, finalType, getResources().getString(R.string.S0195));
                if (adapter instanceof TopicListAdapter) {
                    topicAdapter.removeAt(position);
                } else {
                    articleAdapter.removeAt(position);
                }
                loadCurrentPage(); // 重新加载分页
            }

            @Override
            public void onAuthor() {
                String mUserId = UserPrefs.getInstance(getActivity()).getUserId();
                if (TextUtils.isEmpty(mUserId)) {
                    PageNavigator.openLoginForResult(getActivity());
                    return;
                }
                if (mUserId.equals(finalUserId)) {
                    ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef));
                    shieldPopWindow.dismiss();
                    return;
                }
                // Target type "1" blocks the author by user id; only the long-pressed row is
                // removed here, and other rows by the same author stay until the list is loaded
                // again.
                shieldPresenter.addScreened("1", finalUserId); // 屏蔽用户
                if (adapter instanceof TopicListAdapter) {
                    topicAdapter.removeAt(position);
                } else {
                    articleAdapter.removeAt(position);
                }
                shieldPopWindow.dismiss();
                loadCurrentPage(); // 重新加载分页
            }
        });
        // Shown through the support fragment manager with a null tag.
        shieldPopWindow.show(getSupportFragmentManager(), null);
        return true;
    }
}
