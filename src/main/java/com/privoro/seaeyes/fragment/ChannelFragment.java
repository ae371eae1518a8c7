/*
 * Shows one channel category's feed as either a two-column staggered topic grid or a linear
 * article list, picked from the layout value in the first page's reply. initData creates the two
 * requesters, sends the first channel request at offset 0, builds both adapters and hooks the
 * refresh layout; onProtoResponse then fills or appends rows, moves offset forward by 10 per page
 * and may chain further requests through loadNextPage. TopicEvent posts patch counts or drop rows
 * in place, and a long press opens a popup that reports or screens the item and removes its row
 * locally. offset, lastRequestOffset, hasMoreData and layout are shared by all these paths.
 */
package com.privoro.seaeyes.fragment;

import app.account.InformationRequester;
import app.account.UserApiClient;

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

import app.config.UrlConstants;
import app.dialog.RefreshListener;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ArticleListAdapter;
import com.privoro.seaeyes.adapter.TopicListAdapter;
import com.privoro.seaeyes.base.BaseFragment;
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定分类
 */
public class ChannelFragment extends BaseFragment {

    /**
     * Bound by initView; every other method dereferences these views, so they must be set before
     * any request reply or refresh callback arrives.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;

    /**
     * 所属频道
     */
    public String channelId;

    /**
     * 分类标识
     */
    public String category = "0";

    /**
     * 分页偏移量
     */
    public int offset = 0;

    /**
     * Overwritten from every successful reply; it gates the play-stop page trigger, the automatic
     * second request after the first page, and is passed to topic detail.
     */
    public boolean hasMoreData = true;

    /**
     * 是否列表长度太短
     */
    public boolean isListShort = false;

    /**
     * 分页,上一接口请求数据的偏移量
     */
    public int lastRequestOffset = 0;

    private int pendingPageOffset = -1;

    private final MyScrollViewScrollListener spanScrollListener = new MyScrollViewScrollListener();

    /**
     * 顶部栏是否隐藏
     */
    public boolean headerHidden = false;

    /**
     * 分类列表请求
     */
    public InformationRequester listPresenter;

    /**
     * 举报,屏蔽请求
     */
    public UserApiClient actionPresenter;


    /**
     * 分类列表布局，2:文章列表，其他:话题瀑布流
     */
    public int layout;

    /**
     * Assigned only by newInstance and called only from onHeaderMoving, when the header was hidden
     * and is pulled past 50.
     */
    public RefreshListener callback;

    /**
     * Two vertical spans, used for every layout value other than 2; MyScrollViewScrollListener
     * invalidates its span assignments on each scroll state change.
     */
    public StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Attached instead of the staggered manager when the first page reports layout 2.
     */
    public LinearLayoutManager linearLayoutManager;

    /**
     * Both adapters are built in initAdapters, but only the one matching layout is attached to the
     * recycler; the other keeps its empty list.
     */
    public TopicListAdapter topicAdapter;
    public ArticleListAdapter articleAdapter;


    /**
     * @param category 类别标识
     * @param channelId 所属频道
     * @param call 顶部栏显示回调
     */
    public static ChannelFragment newInstance(String category, String channelId, RefreshListener call) {
        // The values are assigned to fields and also kept as Bundle arguments for recreation.
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("channelId", channelId);
        fragment.setArguments(args);
        fragment.category = category;
        fragment.channelId = channelId;
        fragment.callback = call;
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        // The returned layout must contain the recycler_view, refreshLayout and
        // progressLinearLayout ids that initView looks up.
        return R.layout.commom_recyleview_list;
    }

    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);

        // initRefreshListener, called from initData, dereferences refreshLayout, so this lookup
        // must run before initData.
        recyclerView = viewRoot.findViewById(R.id.recycler_view);
        refreshLayout = viewRoot.findViewById(R.id.refreshLayout);
        progressLayout = (ProgressLinearLayout) viewRoot.findViewById(R.id.progressLinearLayout);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        if (getArguments() != null) {
            category = getArguments().getString("category", category);
            channelId = getArguments().getString("channelId", channelId);
        }

        // Both requesters receive this fragment; replies come back through its onProtoResponse and
        // onRequestFailed overrides, matched by api name. onProtoResponse dereferences the
        // adapters, which initAdapters creates only after the first request below is sent.
        listPresenter = new InformationRequester(this, getHostActivity());
        actionPresenter = new UserApiClient(this, getHostActivity());

        //1.请求数据
        listPresenter.requestChannelInfo(offset, category);

        //2.初始化适配器
        initAdapters();

        //3.页面刷新加载事件
        initRefreshListener();
    }

    /**
     * Applies changes made elsewhere to rows already shown: type 1 like, 2 share, 3 comment, 4
     * recycle, 5 delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        if (event == null) {
            return;
        }
        String topicId = event.getTopicId();

        // With the article layout only types 4 and 5 have any effect, because removeArticleById
        // handles nothing else.
        if (layout == 2) {
            //文章
            removeArticleById(topicId, event.getType());

            return;
        }

        // The bound re-reads the data size on every pass, and the loop keeps scanning after a
        // match.
        for (int i = 0; i < topicAdapter.getData().size(); i++) {
            if (topicAdapter.getData().get(i).getTopicId().equals(topicId)) {
                switch (event.getType()) {
                    case 1://点赞
                        int goodSum = event.getGoodSum();
                        int isGood = event.getIsGood();
                        // Returning here ends the whole handler, not just this case.
                        if (topicAdapter.getData().get(i).getType().intValue() == 3) return;//文章

                        topicAdapter.getData().get(i).setGoodNum(goodSum);
                        topicAdapter.getData().get(i).setIsGood(isGood);
                        // getViewByPosition works on adapter positions, which run one ahead of
                        // data indices when a header layout exists; data index 0 with a header is
                        // position 1.
                        ImageView imageView = (ImageView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.iv_point_praise);
                        // The red icon is used only when isGood is 1; any other value shows the
                        // gray one.
                        if (imageView != null)
                        imageView.setImageDrawable(getContext().getResources().getDrawable(StringUtils2.isEmpty(isGood) || isGood != 1 ?
                                R.mipmap.icon_point_praise_small_gray : R.mipmap.icon_point_praise_small_red));
                        TextView textView = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_point_praise_counts);
                        if (textView != null)
                        textView.setText(String.valueOf(goodSum));
                        break;
                    case 2://转发
                        int shareSum = event.getShareCount();
                        // Only the visible text changes here; the row's model keeps its old share
                        // count.
                        TextView tvShare = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_share);
                        if (tvShare != null)
                        tvShare.setText(String.valueOf(shareSum));
                        break;
                    case 3://评论
                        int commentSum = event.getCommentCount();
                        List<CommentModel> comments = event.getCommentList();
                        // Unlike likes, comments are written into the model and the row is rebound
                        // through notifyItemChanged.
                        topicAdapter.getData().get(i).setSumComment(commentSum);
                        topicAdapter.getData().get(i).setCommentList(comments);

                        topicAdapter.notifyItemChanged(i);
                        break;
                    case 4://回收
                        // A recycled row lowers offset by one so the next page request accounts
                        // for the row that left, for example 20 becomes 19; a deleted row leaves
                        // offset unchanged.
                        offset--;
                        topicAdapter.removeAt(i);
                        onItemRemoved();
                        break;
                    case 5://删除
                        topicAdapter.removeAt(i);
                        onItemRemoved();
                        break;

                }
            }

        }


    }

    /**
     * Any failed request finishes refresh and load-more; only a failed channel request with no
     * rows shown replaces the list with the error view; the retry click does nothing.
     */
    @Override
    public void onError2(String apiName, Exception e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        pendingPageOffset = -1;
        if (!UrlConstants.channelInfoUrl.equals(apiName)
                || (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0)) {
            return;
        }
        progressLayout.showError(R.mipmap.icon_no_network, getContext().getResources().getString(R.string.S0313),
                getContext().getResources().getString(R.string.S0314),
                getContext().getResources().getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 点击不做处理
                    }
                });
    }

    /**
     * Builds both adapter and layout manager pairs up front, because which one is attached is
     * known only when the first page reply arrives.
     */
    public final void initAdapters() {

        //3.staggeredLayoutManager瀑布流布局
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //解决item排列错乱的问题
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        topicAdapter = new TopicListAdapter(new ArrayList<>(), true);
        topicAdapter.setItemClickListener(new TopicListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                if (topicAdapter != null) {
                    // type 3 items open the article screen even inside the topic grid.
                    int type = topicAdapter.getData().get(position).getType();
                    String topicId = topicAdapter.getData().get(position).getTopicId();

                    if (type == 3) {
                        //文章类型
                        PageNavigator.openArticleDetail(getActivity(), topicId, 7);
                    } else {
                        // Passes a copy of the loaded rows plus category, channelId, the tapped
                        // position, offset and hasMoreData, so the detail screen receives the
                        // current paging state.
                        PageNavigator.openChannelTopicDetailFromFragment(ChannelFragment.this, new ArrayList<>(topicAdapter.getData()),
                                category, channelId, position, 7, offset, hasMoreData);
                    }

                }
            }
        });

        //4.回调时有更多数据则加载下一页
        topicAdapter.setPlayStopListener(new TopicListAdapter.OnPlayStopListener() {
            @Override
            public void onPlayStop() {
                // Used as a paging trigger: each play-stop callback asks for the next page while
                // the server reports more data.
                Log.i("screen_log", "scrolled-page==>" + offset);
                if (hasMoreData)
                    loadNextPage();
            }
        });

        // Works out where to place the shield popup so it lines up with the pressed item, in
        // window coordinates.
        topicAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // 第一个可见位置view的位置+高度 ，小于0说明已经滚上去看不到了
                //第一个可见位置view的上边缘距离窗口第一个item的位置
                int topItemHeight = Math.max(view.getTop(), 0);

                // When the item is partly scrolled off the top, only its visible part counts; top
                // -30 and height 200 give topItemHeight 0 and itemHeight 170.
                int itemHeight = view.getTop() < 0 ? view.getHeight() + view.getTop() : view.getHeight();

                // Horizontal anchor is the item's centre, 4dp to the left, so in the two-column
                // grid it follows the column.
                int dx = view.getLeft() + view.getWidth() / 2 - DensityUtil.dp2px(getHostActivity(), 4f);
                //记住顶部距离通知栏
                CommunityFragment parentFragment = (CommunityFragment) getParentFragment();
                // The cast above requires any parent fragment to be a CommunityFragment; with no
                // parent, dy stays 0.
                int dy = 0;
                if (parentFragment != null) {
                    // dy shifts list coordinates by the parent's top bar bottom edge plus its tab
                    // height, less 8dp.
                    dy = parentFragment.searchLayout.getHeight() + parentFragment.searchLayout.getTop() + parentFragment.tabLayout.getHeight()
                            - DensityUtil.dp2px(getHostActivity(), 8);
                }


                int cancelY, cancelHeight;

                cancelHeight = itemHeight / 2;
                //itemView全部可视化
                int mRecyleViewHeight = recyclerView.getHeight();
                // If the item fits below its visible top, the anchor is the item's vertical
                // centre; otherwise it is the centre of the visible remainder. A 1000px list with
                // topItemHeight 900 and itemHeight 300 takes the else path: cancelHeight is 50 and
                // cancelY is dy + 950 minus 10dp.
                if (mRecyleViewHeight - topItemHeight >= itemHeight) {
                    cancelY = dy + topItemHeight + cancelHeight - DensityUtil.dp2px(getHostActivity(), 10);
                } else {
                    cancelHeight = (recyclerView.getHeight() - topItemHeight) / 2;
                    cancelY = dy + topItemHeight + cancelHeight - DensityUtil.dp2px(getHostActivity(), 10);
                }

                // Consumed when the popup opened, so the row's tap does not follow the long press.
                return showShieldPopup(position, adapter, dx, cancelY);
            }
        });


        //2.linearLayoutManager
        linearLayoutManager = new LinearLayoutManager(getActivity());

        // Article rows open the article detail on tap and the same shield popup on long press.
        articleAdapter = new ArticleListAdapter(new ArrayList<>());
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PageNavigator.openArticleDetail(getActivity(), articleAdapter.getData().get(position).getTopicId(), 7);
            }
        });
        //长按屏蔽
        articleAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                int topItemHeight = Math.max(view.getTop(), 0);

                int itemHeight = view.getTop() < 0 ? view.getHeight() + view.getTop() : view.getHeight();

                // Articles anchor the popup at the screen's horizontal centre, 10dp to the left,
                // not at the item.
                int dx = getResources().getDisplayMetrics().widthPixels / 2 - DensityUtil.dp2px(getHostActivity(), 10);

                CommunityFragment parentFragment = (CommunityFragment) getParentFragment();
                int dy = 0;
                if (parentFragment != null) {
                    // Here the vertical shift uses the parent's headerView height alone, less 8dp.
                    dy = parentFragment.searchLayout.getHeight() - DensityUtil.dp2px(getHostActivity(), 8);
                }
                int cancelY, cancelHeight;

                cancelHeight = itemHeight / 2;
                //itemView全部可视化
                int mRecyleViewHeight = recyclerView.getHeight();
                // Same placement rule as the topic grid: item centre when fully visible, otherwise
                // centre of the visible part.
                if (mRecyleViewHeight - topItemHeight >= itemHeight) {
                    cancelY = dy + topItemHeight + cancelHeight - DensityUtil.dp2px(getHostActivity(), 10);
                } else {
                    cancelHeight = (recyclerView.getHeight() - topItemHeight) / 2;
                    cancelY = dy + topItemHeight + cancelHeight - DensityUtil.dp2px(getHostActivity(), 10);
                }

                // Consumed when the popup opened, so the row's tap does not follow the long press.
                return showShieldPopup(position, adapter, dx, cancelY);
            }
        });
    }

    /**
     * Mirrors the recycle and delete cases of onTopicEvent for the article list; other event types
     * are ignored, and recycle also lowers offset.
     */
    public final void removeArticleById(String topicId, int type) {

        for (int i = 0; i < articleAdapter.getData().size(); i++) {
            if (articleAdapter.getData().get(i).getTopicId().equals(topicId)) {
                switch (type) {
                    case 4://回收
                        offset--;
                        articleAdapter.removeAt(i);
                        onItemRemoved();
                        break;
                    case 5://删除
                        articleAdapter.removeAt(i);
                        onItemRemoved();
                        break;

                }
            }

        }
    }

    /**
     * Pull-to-refresh restarts paging, load-more and play-stop share loadNextPage, and header
     * drags can reveal the parent's hidden top bar.
     */
    public final void initRefreshListener() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

                            @Override
                            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                // Resetting both counters makes onProtoResponse treat the reply as
                                // a first page, replacing the rows, and restarts the repeat check
                                // in loadNextPage.
                                offset = 0;
                                lastRequestOffset = 0;
                                pendingPageOffset = -1;
                                listPresenter.requestChannelInfo(offset, category);
                            }

                            @Override
                            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                super.onLoadMore(refreshLayout);
                                // Paging state is advanced only in onProtoResponse, not here.
                                loadNextPage();
                            }

                            // The offset parameter is the header's drag distance and hides the
                            // paging field of the same name inside this method.
                            @Override
                            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                                          int offset, int headerHeight, int maxDragHeight) {
                                Log.i("onHeaderMoving", "isDragging= " + isDragging);
                                Log.i("onHeaderMoving", "percent= " + percent);
                                Log.i("onHeaderMoving000", "offset= " + offset);
                                Log.i("onHeaderMoving", "headerHeight= " + headerHeight);
                                Log.i("onHeaderMoving", "maxDragHeight= " + maxDragHeight);
                                Log.i("onHeaderMoving", "===============================");
                                Log.i("onHeaderMoving000", "isHide111= " + headerHidden);
                                // Fires once per hide: hideHeader sets the flag, and the first
                                // drag beyond 50 clears it before calling back.
                                if (headerHidden && offset > 50) {
                                    headerHidden = false;
                                    Log.i("onHeaderMoving000", ">>>>>>>>>>>>>>>>>>>>>>>>>");
                                    if (callback != null)
                                    callback.onHeaderPulled();
                                }

                            }
                        }

        );
    }

    /**
     * 加载下一页
     */
    public final void loadNextPage() {
        // A second call before a reply has moved offset skips one page ahead. After the first page
        // offset is 10 and lastRequestOffset 0, so offset 10 is requested; if called again while
        // offset is still 10, offset 20 is requested. Offset 0 always requests 0.
        int requestOffset;
        if (offset == lastRequestOffset && offset != 0) {
            requestOffset = offset + 10;
        } else
            requestOffset = offset;
        if (requestOffset == pendingPageOffset) return;
        pendingPageOffset = requestOffset;
        listPresenter.requestChannelInfo(requestOffset, category);
        // Stores offset, not the value just requested; a third call at the same offset finds
        // offset + 10 already requested and sends nothing.
        lastRequestOffset = offset;
    }


    /**
     * 列表项移除后调用，暂无处理
     */
    public final void onItemRemoved() {
    }

    /**
     * 标记顶部栏已隐藏
     */
    public void hideHeader() {
        Log.i("onHeaderMoving000", "isHide000= " + headerHidden);
        // onHeaderMoving reads this flag to decide when to call the refresh callback.
        headerHidden = true;
        Log.i("onHeaderMoving000", "isHide000= " + headerHidden);
    }


    @Override
    public void onProtoResponse(String apiName, ResponseProto.responseMessage message) {
        super.onProtoResponse(apiName, message);

        // Only channel replies are handled; a reply whose isSuccess is false changes nothing.
        if (apiName.equals(UrlConstants.channelInfoUrl)) {

            // Converts the proto message to JSON and reads it back as ChannelListResult.
            ChannelListResult result = JsonUtil.fromJson(JsonUtil.toJson(message), ChannelListResult.class);
            if (result.isSuccess()) {
                // layout is read from every page, but the adapter and layout manager are chosen
                // only when offset is 0.
                layout = result.getData().getLayout();
                hasMoreData = result.getData().hasMoreData();
                List<TopicListModel> topicsList = result.getData().getResList();
                // offset 0 means the first load or a refresh; anything else is a later page.
                if (offset == 0) {
                    // The empty view appears only when no rows came back and the server reports no
                    // more; an empty first page that still has more shows content and goes on to
                    // request the next page.
                    if (topicsList.size() == 0 && !hasMoreData) {
                        //empty
                        progressLayout.showEmpty(R.mipmap.icon_no_data,
                                getString(R.string.label_home_empty_type_channel));
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.finishRefresh();
                        return;
                    } else {
                        progressLayout.showContent();

                        LinearLayout.LayoutParams layoutParams;

                        if (layout == 2) {
                            // The matching adapter gets the list through setList and is attached with
                            // its layout manager, so a refresh can switch between grid and list.
                            articleAdapter.setList(topicsList);//新数据
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(articleAdapter);

                        } else {
                            topicAdapter.setList(topicsList);
                            recyclerView.setLayoutManager(staggeredLayoutManager);
                            //滚动状态变化时重新分配Span,解决item错乱问题
                            recyclerView.removeOnScrollListener(spanScrollListener);
                            recyclerView.addOnScrollListener(spanScrollListener);
                            recyclerView.setAdapter(topicAdapter);

                            // The cast requires the recycler's parent to be a LinearLayout; the
                            // grid clears the side margins.
                            layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                            layoutParams.leftMargin = 0;
                            layoutParams.rightMargin = 0;
                            recyclerView.setLayoutParams(layoutParams);
                        }

                    }
                } else {
                    // An empty later page calls setEnableLoadMore(false) and finishLoadMore() and returns before offset is
                    // advanced.
                    if (topicsList.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.finishLoadMore();
                        return;
                    } else {
                        //加载更多
                        if (layout == 2) {
                            // The length is measured before the new rows are added: with 5 rows
                            // already shown, isListShort is true and one extra page is requested
                            // below.
                            isListShort = articleAdapter.getData().size()<=6;
                            if (topicsList.size() > 0)
                                articleAdapter.setPageStartTopicId(topicsList.get(0).getTopicId());
                            articleAdapter.addData(topicsList);
                        } else {
                            isListShort = topicAdapter.getData().size()<=6;
                            if (topicsList.size() > 0)
                                topicAdapter.setPageStartTopicId(topicsList.get(0).getTopicId());
                            topicAdapter.addData(topicsList);
                        }

                        refreshLayout.finishLoadMore();
                    }

                }

                // After the first page offset jumps to 10 and the next page is requested at once;
                // later pages add 10.
                if (hasMoreData) {
                    if (offset == 0) {
                        offset = 10;
                        //第一次加载后，自动加载下一页
                        loadNextPage();
                    } else {
                        offset += 10;
                        if (topicsList.size() == 0)
                            isListShort = true;
                        //刷新完成
                        refreshLayout.finishRefresh();
                    }
                    // A short list asks for another page right away; right after the first page
                    // that call finds offset equal to lastRequestOffset and requests 20.
                    if (isListShort) {
                        loadNextPage();
                        isListShort = false;
                    }

                } else {
                    // With no more data, finishRefresh() and finishLoadMore() are both called.
                    refreshLayout.finishRefresh();
                    //不在加载更多
                    refreshLayout.finishLoadMore();
                }
                // Runs for every successful page that did not return early, using the value from
                // this reply.
                refreshLayout.setEnableLoadMore(hasMoreData);

            }
        }
    }


    /**
     * Registered when the topic grid is attached; invalidating span assignments on each scroll
     * state change lets the staggered grid re-place items using the gap strategy set in
     * initAdapters.
     */
    public class MyScrollViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            staggeredLayoutManager.invalidateSpanAssignments();
        }
    }

    /**
     * @param position 列表位置
     * @param adapter  长按的列表适配器
     * @param x        弹窗横坐标
     * @param y        弹窗纵坐标
     */
    public final boolean showShieldPopup(int position, @NonNull BaseQuickAdapter adapter, int x, int y) {

        // The local category hides the field. Topic rows of type 3 get category "3" and type "4",
        // other topic rows "2" and "1", and article rows always "3" and "4".
        String userId;
        String type = "";
        String topicId;
        String category;
        if (adapter instanceof TopicListAdapter) {
            topicId = topicAdapter.getData().get(position).getTopicId();
            userId = topicAdapter.getData().get(position).getUserId();
            category = topicAdapter.getData().get(position).getType() == 3 ? "3" : "2";
            type = topicAdapter.getData().get(position).getType() == 3 ? "4" : "1";
        } else {
            topicId = articleAdapter.getData().get(position).getTopicId();
            userId = articleAdapter.getData().get(position).getUserId();
            category = "3";
            type = "4";
        }


        // No popup opens for the current user's own item; each handler below repeats this check
        // against the id read when it runs.
        if (userId.equals(UserPrefs.getInstance(getActivity()).getUserId())) {
            return false;//自己的动态不能屏蔽
        }
        // The popup text depends only on category, so type 3 topics use the article wording.
        final String contentTip = getString(category.equals("3") ? R.string.label_the_article : R.string.label_the_topic);
        //屏蔽
        ShieldPopWindow popWindow = new ShieldPopWindow(getHostActivity(), x, y, contentTip);
        // type is reassigned after its empty default and so is not effectively final; these final
        // copies give the listener fixed values to capture.
        final String gqId = topicId;
        final String uId = userId;
        final String cType = category;
        final String tType = type;

        // The four report handlers share one shape: on the user's own item they show a hint;
        // otherwise they send a report with their own reason string and remove the row at the
        // position captured at long-press time.
        popWindow.setListener(new ShieldPopWindow.ShieldListener() {
            @Override
            public void onPolitical() {
                String myId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (myId.equals(uId)) {
                    String hint = "0";
                    if (adapter instanceof TopicListAdapter) {
                        hint = topicAdapter.getData().get(position).getType() == 3 ?
                                getResources().getString(R.string.label_can_not_report_myslef_article) :
                                getResources().getString(R.string.label_can_not_report_myslef_topic);
                        ToastUtils2.showToastMessageShort(hint);
                    } else {
                        hint = getResources().getString(R.string.label_can_not_report_myslef_article);
                        ToastUtils2.showToastMessageShort(hint);
                    }
                } else {
                    // The report carries the item id, the type code worked out above and this
                    // handler's reason string.
                    actionPresenter.report(gqId, tType, getResources().getString(R.string.S0191));
                    if (adapter instanceof TopicListAdapter) {
                        topicAdapter.removeAt(position);
                    } else {
                        articleAdapter.removeAt(position);
                    }
                    onItemRemoved();
                }
            }

            @Override
            public void onSexy() {
                String hint = "0";
                String myId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (myId.equals(uId)) {
                    if (adapter instanceof TopicListAdapter) {
                        hint = topicAdapter.getData().get(position).getType() == 3 ?
                                getResources().getString(R.string.label_can_not_report_myslef_article) :
                                getResources().getString(R.string.label_can_not_report_myslef_topic);
                        ToastUtils2.showToastMessageShort(hint);
                    } else {
                        hint = getResources().getString(R.string.label_can_not_report_myslef_article);
                        ToastUtils2.showToastMessageShort(hint);
                    }

                } else {
                    actionPresenter.report(gqId, tType, getResources().getString(R.string.S0192));

                    if (adapter instanceof TopicListAdapter) {
                        topicAdapter.removeAt(position);
                    } else {
                        articleAdapter.removeAt(position);
                    }
                    onItemRemoved();
                }
            }

            @Override
            public void onViolence() {
                String hint = "0";
                String myId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (myId.equals(uId)) {

                    if (adapter instanceof TopicListAdapter) {
                        hint = topicAdapter.getData().get(position).getType() == 3 ?
                                getResources().getString(R.string.label_can_not_report_myslef_article) :
                                getResources().getString(R.string.label_can_not_report_myslef_topic);
                        ToastUtils2.showToastMessageShort(hint);
                    } else {
                        hint = getResources().getString(R.string.label_can_not_report_myslef_article);
                        ToastUtils2.showToastMessageShort(hint);
                    }

                } else {
                    actionPresenter.report(gqId, tType, getResources().getString(R.string.S0193));
                    if (adapter instanceof TopicListAdapter) {
                        topicAdapter.removeAt(position);
                    } else {
                        articleAdapter.removeAt(position);
                    }
                    onItemRemoved();
                }
            }

            @Override
            public void onAd() {
                String hint = "0";
                String myId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (myId.equals(uId)) {
                    if (adapter instanceof TopicListAdapter) {
                        hint = topicAdapter.getData().get(position).getType() == 3 ?
                                getResources().getString(R.string.label_can_not_report_myslef_article) :
                                getResources().getString(R.string.label_can_not_report_myslef_topic);
                        ToastUtils2.showToastMessageShort(hint);
                    } else {
                        hint = getResources().getString(R.string.label_can_not_report_myslef_article);
                        ToastUtils2.showToastMessageShort(hint);
                    }

                } else {
                    actionPresenter.report(gqId, tType, getResources().getString(R.string.S0195));
                    if (adapter instanceof TopicListAdapter) {
                        topicAdapter.removeAt(position);
                    } else {
                        articleAdapter.removeAt(position);
                    }
                    onItemRemoved();
                }
            }

            // Screening an author needs a logged-in user; with an empty id the login screen opens
            // and the popup stays up.
            @Override
            public void onAuthor() {
                String myId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (TextUtils.isEmpty(myId)) {
                    PageNavigator.openLogin(getHostActivity());
                    return;
                }
                if (myId.equals(uId)) {
                    ToastUtils2.showToastMessageShort(getResources().getString(R.string.label_can_not_block_myslef));
                    popWindow.dismiss();
                } else {
                    // Screens by author using the fixed code "1" and the item's user id, then
                    // removes only the pressed row.
                    actionPresenter.addScreened("1", uId);//屏蔽该作者的动态
                    if (adapter instanceof TopicListAdapter) {
                        topicAdapter.removeAt(position);
                    } else {
                        articleAdapter.removeAt(position);
                    }
                    popWindow.dismiss();
                    onItemRemoved();
                }
            }

            // Same login and own-item rules as onAuthor, but it screens the single item using its
            // category code and id.
            @Override
            public void onTopic() {
                String myId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (TextUtils.isEmpty(myId)) {
                    PageNavigator.openLogin(getHostActivity());
                    return;
                }
                if (myId.equals(uId)) {
                    if (adapter instanceof TopicListAdapter) {
                        ToastUtils2.showToastMessageShort(getResources().getString(topicAdapter.getData().get(position).getType() == 3 ?
                                R.string.label_can_not_block_myslef_article :
                                R.string.label_can_not_block_myslef_topic));
                    } else {
                        ToastUtils2.showToastMessageShort(getResources().getString(R.string.label_can_not_block_myslef_article));
                    }

                    popWindow.dismiss();
                } else {
                    // Uses the category captured when the popup was built, not the field of the
                    // same name.
                    actionPresenter.addScreened(cType, gqId);//屏蔽该动态
                    if (adapter instanceof TopicListAdapter) {
                        topicAdapter.removeAt(position);
                    } else {
                        articleAdapter.removeAt(position);
                    }
                    popWindow.dismiss();
                    onItemRemoved();
                }
            }
        });
        // Shown through the fragment manager with no tag.
        popWindow.show(getFragmentManager(), null);
        return true;
    }


}
