/*
 * Shows the topic and article results of a keyword search in a two-column staggered grid, loads
 * them in steps of ten by offset, and keeps shown items in step with TopicEvents and the
 * long-press hide/report popup. afterViewInit creates a search requester and a report client and
 * sends the first search. onProtoResponse gives each page to the adapter, moves offset on by 10
 * and starts another request when the first page arrives or the list is still short. offset,
 * lastOffset, hasMore and needMoreLoad are shared by requestPage, refillIfShort and the response
 * handler to choose the next offset. Every removal of an item calls refillIfShort so that a short
 * list gets more items.
 */
package com.privoro.seaeyes.fragment;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.TopicListAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.SearchResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.ShieldPopWindow;
import com.privoro.seaeyes.event.SearchCommunityEvent;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.InformationRequester;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so that initData can hand the fragment itself to refreshLayout.setOnRefreshLoadMoreListener.
 */
public class SearchTopicFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public static final String TAG = SearchTopicFragment.class.getSimpleName();
    public String keyword;
    public RecyclerView recyclerView;
    /**
     * Start index of the next page. onProtoResponse sets it to 10 after the first page and adds 10
     * after each later page, and a type 4 TopicEvent lowers it by one.
     */
    public int offset = 0;
    /**
     * Copied from hasMoreData on every successful reply; more pages are requested automatically
     * only while it is true.
     */
    public boolean hasMore = true;
    public InformationRequester searchPresenter;
    public UserApiClient reportPresenter;
    public StaggeredGridLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;
    public TopicListAdapter adapter;
    public ProgressLinearLayout progressLayout;
    public String statPageName;
    /**
     * Set while a later page is handled if the list held 6 or fewer items, or if the page came
     * back empty. It causes one more requestPage and is then cleared.
     */
    public boolean needMoreLoad = false;
    /**
     * The offset sent by the previous requestPage call; when offset has not moved since then,
     * requestPage skips ahead by 10, and while it is ahead of offset it sends nothing.
     */
    public int lastOffset = 0;

    public SearchTopicFragment() {
    }

    public static SearchTopicFragment newInstance(String str) {
        SearchTopicFragment fragmentTopic = new SearchTopicFragment();
        fragmentTopic.keyword = str;
        Bundle args = new Bundle();
        args.putString("keyword", str);
        fragmentTopic.setArguments(args);
        return fragmentTopic;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        offset = 0;
        // Both are reset so that the next requestPage does not treat offset as a repeat and skip a
        // page.
        lastOffset = 0;
        searchPresenter.searchResult(keyword, "topic", offset);

    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        requestPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchCommunityEvent(SearchCommunityEvent searchCommunityEvent) {
        if (searchCommunityEvent != null) {
            // The keyword is stored before the empty check, so an empty keyword is kept for later
            // onRefresh or onLoadMore calls.
            keyword = searchCommunityEvent.getKeyword();
            if (StringUtils2.isEmpty(searchCommunityEvent.getKeyword())) {
                adapter.setList(new ArrayList<>());
                return;
            }
            keyword = searchCommunityEvent.getKeyword();
            // A new keyword starts again from the first page.
            offset = 0;
            lastOffset = 0;
            searchPresenter.searchResult(keyword, "topic", offset);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent topicEvent) {
        Log.i(TAG, " Event() 收到消息 ---> ReportEvent");
        if (topicEvent == null) {
            return;
        }
        String topicId = topicEvent.getTopicId();
        // Every item whose topicId matches is handled, and the loop goes on after a match.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getTopicId().equals(topicId)) {
                switch (topicEvent.getType()) {
                    case 1: {
                        int goodSum = topicEvent.getGoodSum();
                        int isGood = topicEvent.getIsGood();
                        // When hasHeaderLayout is true the lookup index is i + 1 instead of i. Only the views
                        // are changed; the model keeps its old praise values.
                        ImageView imageView = (ImageView) adapter.getViewByPosition(adapter.hasHeaderLayout() ? i + 1 : i, R.id.iv_point_praise);
                        if (imageView != null) {
                            imageView.setSelected(isGood == 1);
                        }
                        TextView textView = (TextView) adapter.getViewByPosition(adapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_point_praise_counts);
                        if (textView != null) {
                            textView.setText(String.valueOf(goodSum));
                        }
                        break;
                    }
                    case 2: {
                        int shareCount = topicEvent.getShareCount();
                        TextView textView = (TextView) adapter.getViewByPosition(adapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_share);
                        if (textView != null) {
                            textView.setText(String.valueOf(shareCount));
                        }
                        break;
                    }
                    case 3: {
                        int commentCount = topicEvent.getCommentCount();
                        List<CommentModel> commentList = topicEvent.getCommentList();
                        // The comment count and list are written to the model first, so
                        // notifyItemChanged redraws the item from the new data.
                        adapter.getData().get(i).setSumComment(commentCount);
                        adapter.getData().get(i).setCommentList(commentList);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                    case 4: {
                        // offset drops by one before the item is removed, e.g. 20 becomes 19, so
                        // the next page starts one item earlier. Type 5 removes the item without
                        // changing offset.
                        offset -= 1;
                        adapter.removeAt(i);
                        i--;
                        refillIfShort();
                        break;
                    }
                    case 5: {
                        adapter.removeAt(i);
                        i--;
                        refillIfShort();
                        break;
                    }
                }

            }
        }
    }

    /**
     * Requests more at the current offset only when 5 or fewer items remain and hasMore is true,
     * e.g. 6 items left sends nothing and 5 sends a request.
     */
    public final void refillIfShort() {
        if (adapter.getData().size() <= 5 && hasMore) {
            searchPresenter.searchResult(keyword, "topic", offset);
        }
    }

    /**
     * When offset has not moved since the last call and is not 0, it requests offset + 10 without
     * changing offset. Example: offset 20 and lastOffset 20 request 30; offset 20 and lastOffset
     * 10 request 20. lastOffset becomes the offset sent, and offset 20 with lastOffset 30 sends
     * nothing, as that page is already asked for.
     */
    public final void requestPage() {
        if (lastOffset > offset) return;
        if (offset == lastOffset && offset != 0) {
            searchPresenter.searchResult(keyword, "topic", offset + 10);
            lastOffset = offset + 10;
        } else {
            searchPresenter.searchResult(keyword, "topic", offset);
            lastOffset = offset;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Passed only to openArticleDetail as the page name of the source.
        statPageName = "埋点-搜索结果";
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy works with the scroll listener, which calls invalidateSpanAssignments
        // when the scroll state changes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new MyScrollViewScrollListener());

        adapter = new TopicListAdapter(new ArrayList<TopicListModel>(), false);
        adapter.setPlayStopListener(new TopicListAdapter.OnPlayStopListener() {
            @Override
            public void onPlayStop() {
                // Asks for another page only while the last reply reported more data.
                if (hasMore) {
                    requestPage();
                }
            }
        });
        adapter.setItemClickListener(new TopicListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                if (adapter != null) {
                    int type = adapter.getData().get(position).getType();
                    String topicId = adapter.getData().get(position).getTopicId();
                    // Type 3 items open the article detail. Other items open the topic detail with
                    // a copy of the list, the position, 6, the current offset, the keyword and
                    // hasMore.
                    if (type == 3) {
                        PageNavigator.openArticleDetailWithEntrance(getActivity(), topicId, -1, statPageName);
                    } else {
                        PageNavigator.openTopicDetailWithSearchCount(SearchTopicFragment.this, new ArrayList<>(adapter.getData()), position, 6, offset, keyword, hasMore);
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@androidx.annotation.NonNull BaseQuickAdapter baseQuickAdapter, @androidx.annotation.NonNull View view, int position) {
                // Screen height minus list height gives the list's vertical offset on screen, e.g.
                // 2340 − 2100 = 240.
                int marginTop = (int) (getResources().getDisplayMetrics().heightPixels - recyclerView.getHeight());
                // Only the visible part of the item counts: a top of −50 and a height of 300 give
                // top 0 and visible height 250.
                int top = Math.max(view.getTop(), 0);
                int height;
                if (view.getTop() < 0) {
                    height = view.getHeight() + view.getTop();
                } else {
                    height = view.getHeight();
                }

                // Horizontal centre of the item minus 4dp.
                int x = (int) (view.getLeft() + view.getWidth() / 2) - DensityUtil.dp2px(getHostActivity(), 4f);
                int y = 0;
                // If the item fits below its top inside the list, y is the middle of the item.
                // Otherwise it is the middle of the part from top to the list's bottom, e.g. list
                // 2100, top 1900, height 300 gives 240 + 1900 + 100 minus 10dp.
                if (recyclerView.getHeight() - top >= height) {
                    y = marginTop + top + height / 2 - DensityUtil.dp2px(getHostActivity(), 10f);
                } else {
                    y = marginTop + top + (recyclerView.getHeight() - top) / 2 - DensityUtil.dp2px(getHostActivity(), 10f);
                }
                String topicId = adapter.getData().get(position).getTopicId();
                String userId = adapter.getData().get(position).getUserId();
                // No popup is shown for the user's own items.
                if (userId.equals(UserPrefs.getInstance(getActivity()).getUserId())) {
                    return false;
                }
                String label = "";
                // Type 3 picks the article wording and every other type the topic wording; the
                // same split picks the codes sent below.
                if (adapter.getData().get(position).getType() == 3) {
                    label = getString(R.string.label_the_article);
                } else {
                    label = getString(R.string.label_the_topic);
                }
                ShieldPopWindow shieldPopWindow = new ShieldPopWindow(getHostActivity(), x, y, label);
                shieldPopWindow.show(getFragmentManager(), null);
                // The listener is attached after show, and every handler reads userId, topicId and
                // position as they were captured at this press.
                shieldPopWindow.setListener(new ShieldPopWindow.ShieldListener() {
                    @Override
                    public void onTopic() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        // Hiding needs a signed-in user, so an empty id opens the login screen
                        // instead.
                        if (TextUtils.isEmpty(currentUserId)) {
                            PageNavigator.openLogin(getHostActivity());
                        } else {
                            if (currentUserId.equals(userId)) {
                                ToastUtils2.showDialogMessage(getResources().getString(
                                        adapter.getData().get(position).getType() == 3 ? R.string.label_can_not_block_myslef_article : R.string.label_can_not_block_myslef_topic));
                                shieldPopWindow.dismiss();
                            } else {
                                // The item is hidden with type "3" for articles and "2" otherwise,
                                // then removed locally, the list is refilled if short and the
                                // popup is closed.
                                String recommendType = adapter.getData().get(position).getType() ==
                                        3 ? "3" : "2";
                                reportPresenter.addScreened(recommendType, topicId);
                                adapter.removeAt(position);
                                refillIfShort();
                                shieldPopWindow.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onPolitical() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            ToastUtils2.showDialogMessage(getResources().getString(
                                    adapter.getData().get(position).getType() == 3 ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                        } else {
                            // The report category is "4" for articles and "1" otherwise. Each
                            // report handler differs only in the reason string, and none of them
                            // closes the popup.
                            String targetCategoryCode = adapter.getData().get(position).getType()
                                    == 3 ? "4" : "1";
                            reportPresenter.report(topicId, targetCategoryCode, getResources().getString(R.string.S0191));
                            adapter.removeAt(position);
                            refillIfShort();
                        }
                    }

                    @Override
                    public void onSexy() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            ToastUtils2.showDialogMessage(getResources().getString(
                                    adapter.getData().get(position).getType() == 3 ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                        } else {
                            String targetCategoryCode = adapter.getData().get(position).getType()
                                    == 3 ? "4" : "1";
                            reportPresenter.report(topicId, targetCategoryCode, getResources().getString(R.string.S0192));
                            adapter.removeAt(position);
                            refillIfShort();
                        }
                    }

                    @Override
                    public void onViolence() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            ToastUtils2.showDialogMessage(getResources().getString(
                                    adapter.getData().get(position).getType() == 3 ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                        } else {
                            String targetCategoryCode = adapter.getData().get(position).getType()
                                    == 3 ? "4" : "1";
                            reportPresenter.report(topicId, targetCategoryCode, getResources().getString(R.string.S0193));
                            adapter.removeAt(position);
                            refillIfShort();
                        }
                    }

                    @Override
                    public void onAd() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            ToastUtils2.showDialogMessage(getResources().getString(
                                    adapter.getData().get(position).getType() == 3 ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                        } else {
                            String targetCategoryCode = adapter.getData().get(position).getType()
                                    == 3 ? "4" : "1";
                            reportPresenter.report(topicId, targetCategoryCode, getResources().getString(R.string.S0195));
                            adapter.removeAt(position);
                            refillIfShort();
                        }
                    }

                    @Override
                    public void onAuthor() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (TextUtils.isEmpty(currentUserId)) {
                            PageNavigator.openLogin(getHostActivity());
                        } else {
                            if (currentUserId.equals(userId)) {
                                ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef));
                                shieldPopWindow.dismiss();
                            } else {
                                // Type "1" hides the author by userId rather than the item by
                                // topicId. Only the pressed item is removed from the list.
                                reportPresenter.addScreened("1", userId);
                                adapter.removeAt(position);
                                refillIfShort();
                                shieldPopWindow.dismiss();
                            }
                        }

                    }
                });
                // The shown popup consumes the long press, so the row's tap does not follow it.
                return true;
            }
        });
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // This grid uses 10dp side margins, where the subject list uses none.
        layoutParams.leftMargin = DensityUtil.dp2px(getHostActivity(), 10f);
        layoutParams.rightMargin = DensityUtil.dp2px(getHostActivity(), 10f);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onError2(String method, Exception error) {
        super.onError2(method, error);
        // A failed request still calls finishRefresh and finishLoadMore on refreshLayout; a
        // failed later page is asked for again by the next requestPage.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (method.equals(UrlConstants.searchResultUrl) && offset != 0) lastOffset = offset - 10;
    }

    @Override
    public void onProtoResponse(String method, ResponseProto.responseMessage response) {
        super.onProtoResponse(method, response);
        if (method.equals(UrlConstants.searchResultUrl)) {
            String resultJson = JsonUtil.toJson(response);
            SearchResult searchResult = JsonUtil.fromJson(resultJson, SearchResult.class);
            if (searchResult.isSuccess()) {
                List<TopicListModel> topicList = searchResult.getData().getTopicList();
                // hasMore is updated before the branches below so that all of them see this
                // reply's value.
                hasMore = searchResult.getData().hasMoreData();
                if (offset == 0) {
                    adapter.setList(topicList);
                    if (topicList.size() > 0) {
                        progressLayout.showContent();
                    } else {
                        // An empty first page shows the empty state only when the server has no
                        // more data. Otherwise the list stays as it is and the chained request
                        // below fetches the next page.
                        if (!hasMore) {
                            progressLayout.showEmpty(R.mipmap.icon_search_empty, getString(R.string.S0308));
                            refreshLayout.finishRefresh();
                        }
                    }
                } else {
                    // The item count is taken before the new page is added, so it measures the
                    // list as it stood.
                    needMoreLoad = adapter.getData().size() <= 6;
                    if (topicList.size() > 0) {
                        // setPlayingTopicId receives the first topic of the new page.
                        adapter.setPlayingTopicId(topicList.get(0).getTopicId());
                    }
                    adapter.addData(topicList);
                    refreshLayout.finishLoadMore();
                }

                if (hasMore) {
                    // The first page sets offset to 10 and requests at once, so the second page
                    // follows without scrolling. With lastOffset 0 the request goes out at 10, and
                    // lastOffset becomes 10.
                    if (offset == 0) {
                        offset = 10;
                        requestPage();
                    } else {
                        offset += 10;
                        // An empty page while more data exists sets needMoreLoad. For example,
                        // offset 20 becomes 30 and, with lastOffset at 20, the next request goes
                        // out at 30.
                        if (topicList.size() == 0) {
                            needMoreLoad = true;
                        }
                        refreshLayout.finishRefresh();
                    }
                    if (needMoreLoad) {
                        requestPage();
                        needMoreLoad = false;
                    }
                } else {
                    // With no more data both finishLoadMore and finishRefresh are called on refreshLayout, whichever branch
                    // ran above.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                refreshLayout.setEnableLoadMore(hasMore);
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Runs for every search reply, successful or not.
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.commom_recyleview_list;
    }

    @Override
    public void afterViewInit() {
        super.afterViewInit();
        searchPresenter = new InformationRequester(this, getHostActivity());
        // The report client is used only by the popup handlers, for addScreened and report.
        reportPresenter = new UserApiClient(this, getHostActivity());
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
        if (!TextUtils.isEmpty(keyword)) {
            offset = 0;
            searchPresenter.searchResult(keyword, "topic", offset);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
    }

    /**
     * On every scroll state change it calls invalidateSpanAssignments on the shared layoutManager,
     * so the staggered grid can place items in its columns again; onScrolled only calls super.
     */
    public class MyScrollViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            layoutManager.invalidateSpanAssignments();
        }

        @Override
        public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

}
