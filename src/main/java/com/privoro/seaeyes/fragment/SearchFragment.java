/*
 * Runs a combined search for one keyword and shows the results in two parts: a header with up to
 * five users and four subjects, and below it a two-column staggered list of topics. The keyword
 * comes from newInstance or a SearchCommunityEvent, and searchResult requests go out through
 * searchPresenter. Replies arrive in onProtoResponse, which fills every list for offset 0 and only
 * appends topics for later offsets. pageIndex, lastRequestedPage, hasMore and needLoadMore are
 * shared paging state that requestPage, loadMoreIfNeeded and the refresh handlers all read and
 * change. Screening and reporting go through actionPresenter, and TopicEvent keeps listed topics
 * in step with changes made elsewhere.
 */
package com.privoro.seaeyes.fragment;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import app.account.InformationRequester;
import app.account.UserApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PersonalHomeActivity;
import com.privoro.seaeyes.activity.SearchCommunityResultActivity;
import com.privoro.seaeyes.adapter.SubjectAdapter;
import com.privoro.seaeyes.adapter.TopicListAdapter;
import com.privoro.seaeyes.adapter.UserAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.SearchResult;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.bean.UserListBean;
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

import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;

import app.util.DensityUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * The host activity must be a SearchCommunityResultActivity, because onClick, updateVisibility and
 * the user grid cast getActivity() to that type.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "SearchFragment";
    public SmartRefreshLayout refreshLayout;
    public RecyclerView topicRecycler;
    public ProgressLinearLayout emptyView;
    public UserAdapter userAdapter;
    public SubjectAdapter subjectAdapter;
    public RecyclerView subjectRecycler;
    public RecyclerView userRecycler;
    public RelativeLayout subjectTitleLayout;
    public RelativeLayout subjectContentLayout;
    public RelativeLayout topicTitleLayout;
    public TextView subjectMoreView;
    /**
     * Search term sent with every request; newInstance sets it before the fragment starts, and
     * onSearchCommunityEvent replaces it when the new term is not empty.
     */
    public String keyword;
    public TextView userTitleView;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public TopicListAdapter topicAdapter;
    /**
     * A result offset, not a page number: 0 is the first batch and each further batch adds 10, so
     * the values run 0, 10, 20 and so on.
     */
    public int pageIndex = 0;
    public InformationRequester searchPresenter;
    public UserApiClient actionPresenter;
    public List<UserListBean> userList = new ArrayList<>();
    /**
     * Copied from hasMoreData() of each successful reply; the play-stop listener, loadMoreIfNeeded
     * and the follow-up request after offset 0 only ask for more while it is true.
     */
    public boolean hasMore = true;
    /**
     * Set while handling a later batch, either when the list held six topics or fewer before
     * appending or when the batch came back empty; it makes onProtoResponse request the next batch
     * at once and is cleared right after.
     */
    public boolean needLoadMore = false;
    /**
     * The pageIndex value at the last requestPage call; requestPage compares against it so it does
     * not ask for the same non-zero offset twice.
     */
    public int lastRequestedPage = 0;

    /**
     * The keyword is kept in a field and in the arguments; afterViewInit starts the first search
     * with it.
     */
    public static SearchFragment newInstance(String keyword) {
        SearchFragment fragment = new SearchFragment();
        fragment.keyword = keyword;
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public void afterViewInit() {
        super.afterViewInit();
        searchPresenter = new InformationRequester(this, getHostActivity());
        actionPresenter = new UserApiClient(this, getHostActivity());
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
        if (!TextUtils.isEmpty(keyword)) {
            searchPresenter.searchResult(keyword, "Comprehensive", pageIndex);
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        topicRecycler = root.findViewById(R.id.rv_topic);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        emptyView = root.findViewById(R.id.progressLinearLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The topic list is not focusable and has nested scrolling turned off.
        topicRecycler.setHasFixedSize(true);
        topicRecycler.setNestedScrollingEnabled(false);
        topicRecycler.setFocusable(false);
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Items may move between the two columns when gaps appear; the scroll listener supports
        // this by invalidating span assignments.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        topicRecycler.setLayoutManager(staggeredLayoutManager);
        topicAdapter = new TopicListAdapter(new ArrayList<>(), false);
        topicAdapter.setHeaderWithEmptyEnable(true);
        // The header is inflated without being attached and is handed to setHeaderView before the adapter is
        // set on the list; bindHeaderViews then finds the user and subject views inside it.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_head, refreshLayout, false);
        topicAdapter.setHeaderView(headView, 0, LinearLayout.VERTICAL);
        topicAdapter.setHasStableIds(true);
        topicRecycler.setAdapter(topicAdapter);

        // Must run before the lines below, which use userRecycler, subjectRecycler and
        // subjectMoreView.
        bindHeaderViews(headView);
        // Users are shown in a grid of five columns
        GridLayoutManager manager = new GridLayoutManager(getHostActivity(), 5);
        userRecycler.setLayoutManager(manager);
        userRecycler.setNestedScrollingEnabled(false);
        // The adapter starts with the current userList reference; onProtoResponse later swaps the
        // field, so the clear plus addData calls are what refresh the grid.
        userAdapter = new UserAdapter(getHostActivity(), userList, getUserIconSize(), 5);
        userRecycler.setAdapter(userAdapter);

        LinearLayoutManager subjectLayoutManager = new LinearLayoutManager(getHostActivity());
        subjectRecycler.setLayoutManager(subjectLayoutManager);
        subjectRecycler.setNestedScrollingEnabled(false);
        // A tap on a subject opens its detail, reading the subject id for the tapped row straight
        // from the adapter's current data.
        subjectAdapter = new SubjectAdapter(new ArrayList<>(), 2);
        subjectAdapter.setShowLine(false);
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                          @NonNull View view, int position) {
                String subjectId = subjectAdapter.getData().get(position).getSubjectId();
                PageNavigator.openSubject(getActivity(), subjectId);
            }
        });
        subjectRecycler.setAdapter(subjectAdapter);
        subjectMoreView.setOnClickListener(this);
        // Listeners are attached last because they use topicAdapter, userAdapter and
        // refreshLayout, which are built above.
        setListeners();
    }

    @Override
    public void onProtoResponse(String service, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(service, responseMessage);
        if (service.equals(UrlConstants.searchResultUrl)) {
            SearchResult bean = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), SearchResult.class);
            if (!bean.isSuccess()) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                return;
            }

            List<UserListBean> userList = bean.getData().getUserList();
            List<SubjectBean> subjectList = bean.getData().getSubjectList();
            List<TopicListModel> topicList = bean.getData().getTopicList();
            // Only the first four subjects are kept; see trimSubjects.
            subjectList = trimSubjects(subjectList);

            hasMore = bean.getData().hasMoreData();

            // First batch: section visibility, topics, subjects and users are all replaced. The
            // user grid shows at most five cells, so 8 users give 5 cells and 3 users give 3.
            if (pageIndex == 0) {
                updateVisibility(topicList, userList, subjectList);

                topicAdapter.setList(topicList);

                subjectAdapter.setList(subjectList);
                this.userList = userList;
                userAdapter.clear();
                userAdapter.addData(this.userList);
                userAdapter.setOverrideCount(Math.min(this.userList.size(), 5));
            } else {
                // Decided from the list size before this batch is appended. With 6 or fewer topics
                // already shown, the next batch is fetched without waiting for a scroll; for
                // example, 4 topics shown makes needLoadMore true.
                if (topicAdapter.getData().size() > 6) {
                    needLoadMore = false;
                } else {
                    needLoadMore = true;
                }
                if (topicList.size() > 0) {
                    // Marks the first topic of the new batch; an empty batch has no first id, so
                    // the call is skipped.
                    topicAdapter.setPageStartTopicId(topicList.get(0).getTopicId());
                }
                topicAdapter.addData(topicList);
                refreshLayout.finishLoadMore();
            }
            // Trace with 10 per batch: the reply for offset 0 moves pageIndex to 10, and
            // requestPage asks for 10. The reply for 10 moves pageIndex to 20 and, if needLoadMore
            // is set, asks for 20. After any reply with more data, pageIndex holds the next offset
            // to fetch.
            if (hasMore) {
                if (pageIndex == 0) {
                    pageIndex = pageIndex + 10;
                    requestPage();
                } else {
                    pageIndex = pageIndex + 10;
                    // An empty later batch while more data remains forces another request, so
                    // loading continues without a scroll.
                    if (topicList.size() == 0) {
                        needLoadMore = true;
                    }
                    refreshLayout.finishRefresh();
                }
                if (needLoadMore) {
                    requestPage();
                    needLoadMore = false;
                }
            } else {
                // With no more data, both finishLoadMore and finishRefresh are called on refreshLayout; on the other paths
                // each is called separately.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            refreshLayout.setEnableLoadMore(hasMore);
            // The keyboard is hidden after every successful search reply, whether it is the first
            // batch or a later one.
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Looks up the views inside the inflated header, not the fragment root; given a view that
     * lacks these ids, findViewById leaves the fields null.
     */
    public final void bindHeaderViews(View root) {
        userRecycler = root.findViewById(R.id.rv_user);
        subjectRecycler = root.findViewById(R.id.rv_subject);
        subjectMoreView = root.findViewById(R.id.tv_subject_more);
        userTitleView = root.findViewById(R.id.tv_user_title);
        subjectTitleLayout = root.findViewById(R.id.rl_subject_title);
        subjectContentLayout = root.findViewById(R.id.fl_subject_content);
        topicTitleLayout = root.findViewById(R.id.rl_topic_title);
    }

    /**
     * Requests the batch at pageIndex, unless that same non-zero offset was the last one
     * requested, in which case it asks for the offset 10 further on. For example,
     * lastRequestedPage 10 with pageIndex 10 sends 20, while pageIndex 20 sends 20.
     * lastRequestedPage takes pageIndex, not the offset sent, so after sending 20 from pageIndex
     * 10 it still holds 10.
     */
    public final void requestPage() {
        // Same non-zero offset as the previous request: ask for the following page instead
        if (pageIndex == lastRequestedPage && pageIndex != 0) {
            searchPresenter.searchResult(keyword, "Comprehensive", pageIndex + 10);
        } else {
            searchPresenter.searchResult(keyword, "Comprehensive", pageIndex);
        }
        lastRequestedPage = pageIndex;
    }

    public final void setListeners() {
        // Type 3 items open the article detail with -1. All other items open the topic detail with
        // a copy of the current list, the position, 6, the current offset, the keyword and
        // hasMore.
        topicRecycler.addOnScrollListener(new MyScrollViewScrollListener());
        topicAdapter.setItemClickListener(new TopicListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                if (topicAdapter != null) {
                    if (topicAdapter.getData().get(position).getType() == 3) {
                        PageNavigator.openArticleDetail(getActivity(), topicAdapter.getData().get(position).getTopicId(), -1);
                    } else {
                        PageNavigator.openTopicDetailWithSearchCount(SearchFragment.this, new ArrayList<>(topicAdapter.getData()), position, 6, pageIndex, keyword, hasMore);
                    }
                }
            }
        });
        // When the adapter reports a play stop, one more batch is requested while the server says
        // more exists.
        topicAdapter.setPlayStopListener(new TopicListAdapter.OnPlayStopListener() {
            @Override
            public void onPlayStop() {
                if (hasMore) {
                    requestPage();
                }
            }
        });
        // Builds a ShieldPopWindow anchored over the touched item, except for the signed-in user's
        // own items; the handler consumes the long press when it shows the popup, so the row's tap
        // does not follow it.
        topicAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // dm.heightPixels minus the list height is treated as everything above the list,
                // so adding it turns list coordinates into screen coordinates; for example, a
                // screen of 2000 and a list of 1500 give 500.
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int statuBarHeight = dm.heightPixels - topicRecycler.getHeight();
                int top = Math.max(view.getTop(), 0);
                int height;
                if (view.getTop() < 0) {
                    // Item is partly scrolled out at the top: only the visible part counts
                    height = view.getHeight() + view.getTop();
                } else {
                    height = view.getHeight();
                }
                // Popup anchor: horizontal centre of the item, vertical centre of its visible part
                int wearH = view.getLeft() + view.getWidth() / 2 - DensityUtil.dp2px(getHostActivity(), 4);
                int hearH;
                // Vertical anchor: if the whole item fits between its top and the list bottom, use
                // the item's middle; otherwise use the middle of the part above the list bottom.
                // Example: list 1500, top 1400, height 200 leaves 100 visible, so the anchor is
                // 500 + 1400 + 50 - 10dp.
                if (topicRecycler.getHeight() - top >= height) {
                    hearH = statuBarHeight + top + height / 2 - DensityUtil.dp2px(getHostActivity(), 10);
                } else {
                    hearH = statuBarHeight + top + (topicRecycler.getHeight() - top) / 2 - DensityUtil.dp2px(getHostActivity(), 10);
                }
                String topicId = topicAdapter.getData().get(position).getTopicId();
                String userId = topicAdapter.getData().get(position).getUserId();
                // Items posted by the signed-in user get no popup at all.
                if (userId.equals(UserPrefs.getInstance(getActivity()).getUserId()))
                    return false;
                String title;
                if (topicAdapter.getData().get(position).getType() == 3) {
                    title = getString(R.string.label_the_article);
                } else {
                    title = getString(R.string.label_the_topic);
                }
                ShieldPopWindow popWindow = new ShieldPopWindow(
                        getHostActivity(),
                        wearH,
                        hearH,
                        title);
                popWindow.show(getFragmentManager(), null);
                // Each handler repeats the own-item check against the stored user id at the time
                // of the tap. Screening and reporting send a code chosen by item type, then call
                // removeAt with the position, and loadMoreIfNeeded may request more topics.
                popWindow.setListener(new ShieldPopWindow.ShieldListener() {
                    @Override
                    public void onTopic() {
                        // With no signed-in user, login opens and the popup stays. Once signed in,
                        // the popup is dismissed whether or not the block was sent.
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (TextUtils.isEmpty(currentUserId)) {
                            PageNavigator.openLoginForResult(getHostActivity());
                        } else {
                            if (currentUserId.equals(userId)) {
                                String title;
                                if (topicAdapter.getData().get(position).getType() == 3) {
                                    title = getResources().getString(R.string.label_can_not_block_myslef_article);
                                } else {
                                    title = getResources().getString(R.string.label_can_not_block_myslef_topic);
                                }
                                ToastUtils2.showToastMessageShort(title);
                            } else {
                                // Screening codes: 3 for an article, 2 for any other topic.
                                String type;
                                if (topicAdapter.getData().get(position).getType() == 3) {
                                    type = "3";
                                } else {
                                    type = "2";
                                }
                                actionPresenter.addScreened(type, topicId);
                                topicAdapter.removeAt(position);
                                loadMoreIfNeeded();
                            }
                            popWindow.dismiss();
                        }
                    }

                    // The four report handlers differ only in the reason string resource. None of
                    // them checks for a missing user id, and none dismisses the popup.
                    @Override
                    public void onPolitical() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            String title;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                title = getResources().getString(R.string.label_can_not_report_myslef_article);
                            } else {
                                title = getResources().getString(R.string.label_can_not_report_myslef_topic);
                            }
                            ToastUtils2.showToastMessageShort(title);
                        } else {
                            // Report codes: 4 for an article, 1 for any other topic.
                            String type;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                type = "4";
                            } else {
                                type = "1";
                            }
                            actionPresenter.report(topicId, type, getResources().getString(R.string.S0191));
                            topicAdapter.removeAt(position);
                            loadMoreIfNeeded();
                        }
                    }

                    @Override
                    public void onSexy() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            String title;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                title = getResources().getString(R.string.label_can_not_report_myslef_article);
                            } else {
                                title = getResources().getString(R.string.label_can_not_report_myslef_topic);
                            }
                            ToastUtils2.showToastMessageShort(title);
                        } else {
                            String type;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                type = "4";
                            } else {
                                type = "1";
                            }
                            actionPresenter.report(topicId, type, getResources().getString(R.string.S0192));
                            topicAdapter.removeAt(position);
                            loadMoreIfNeeded();
                        }
                    }

                    @Override
                    public void onViolence() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            String title;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                title = getResources().getString(R.string.label_can_not_report_myslef_article);
                            } else {
                                title = getResources().getString(R.string.label_can_not_report_myslef_topic);
                            }
                            ToastUtils2.showToastMessageShort(title);
                        } else {
                            String type;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                type = "4";
                            } else {
                                type = "1";
                            }
                            actionPresenter.report(topicId, type, getResources().getString(R.string.S0193));
                            topicAdapter.removeAt(position);
                            loadMoreIfNeeded();
                        }
                    }

                    @Override
                    public void onAd() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (currentUserId.equals(userId)) {
                            String title;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                title = getResources().getString(R.string.label_can_not_report_myslef_article);
                            } else {
                                title = getResources().getString(R.string.label_can_not_report_myslef_topic);
                            }
                            ToastUtils2.showToastMessageShort(title);
                        } else {
                            String type;
                            if (topicAdapter.getData().get(position).getType() == 3) {
                                type = "4";
                            } else {
                                type = "1";
                            }
                            actionPresenter.report(topicId, type, getResources().getString(R.string.S0195));
                            topicAdapter.removeAt(position);
                            loadMoreIfNeeded();
                        }
                    }

                    @Override
                    public void onAuthor() {
                        String currentUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (TextUtils.isEmpty(currentUserId)) {
                            PageNavigator.openLoginForResult(getHostActivity());
                        } else {
                            if (currentUserId.equals(userId)) {
                                ToastUtils2.showToastMessageShort(getResources().getString(R.string.label_can_not_block_myslef));
                                popWindow.dismiss();
                            } else {
                                actionPresenter.addScreened("1", userId);
                                topicAdapter.removeAt(position);
                                loadMoreIfNeeded();
                                popWindow.dismiss();
                            }
                        }
                    }
                });
                return true;
            }

        });
        // The grid's fifth cell, index 4, switches the host activity to its page 1 instead of
        // opening a profile. Other cells open PersonalHomeActivity for that user, but only when
        // the list is non-empty and the id is present.
        userAdapter.setOnItemClickListener(new UserAdapter.OnItemClickListener2() {
            @Override
            public void onClick(View v, int position) {
                if (position == 4) {
                    ((SearchCommunityResultActivity) getActivity()).scrollToPage(true, 1);
                } else {
                    Log.i(TAG, "userAdapter.setOnItemClickListener() 11---> userList==" + userList);
                    Log.i(TAG, "userAdapter.setOnItemClickListener() 22---> userList.size()==" + userList.size() + " position=" + position);
                    // userList is the field that the first-batch reply replaced, so positions
                    // match what userAdapter was filled with.
                    if (userList != null && userList.size() > 0
                            && !StringUtils2.isEmpty(userList.get(position).getUserId())) {
                        Intent intent = new Intent(getHostActivity(), PersonalHomeActivity.class);
                        intent.putExtra("followUserId", userList.get(position).getUserId());
                        getHostActivity().startActivity(intent);
                    }
                }
            }
        });
        // onRefresh restarts from offset 0 and also resets lastRequestedPage, so requestPage's repeat
        // check starts fresh; onLoadMore goes through requestPage. Both do nothing until afterViewInit has
        // created searchPresenter.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (searchPresenter != null) {
                    pageIndex = 0;
                    lastRequestedPage = 0;
                    searchPresenter.searchResult(keyword, "Comprehensive", pageIndex);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (searchPresenter != null) {
                    requestPage();
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchCommunityEvent(SearchCommunityEvent event) {
        if (event != null) {
            if (StringUtils2.isEmpty(event.getKeyword())) return;
            pageIndex = 0;
            lastRequestedPage = 0;
            keyword = event.getKeyword();
            searchPresenter.searchResult(keyword, "Comprehensive", pageIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        Log.i(TAG, " Event() \u6536\u5230\u6d88\u606f ---> ReportEvent");
        if (event == null) return;
        String myTopicId = event.getTopicId();
        for (int i = 0; i < topicAdapter.getData().size(); i++) {
            String topicId = topicAdapter.getData().get(i).getTopicId();
            if (topicId.equals(myTopicId)) {
                switch (event.getType()) {
                    case 1:
                        int goodSum = event.getGoodSum();
                        int isGood = event.getIsGood();
                        topicAdapter.getData().get(i).setGoodNum(goodSum);
                        topicAdapter.getData().get(i).setIsGood(isGood);
                        ImageView goodView = (ImageView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.iv_point_praise);
                        if (goodView != null) goodView.setSelected(isGood == 1);
                        TextView goodCountsView = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_point_praise_counts);
                        if (goodCountsView != null) goodCountsView.setText(String.valueOf(goodSum));
                        break;
                    case 3:
                        int commentCount = event.getCommentCount();
                        List<CommentModel> list = event.getCommentList();
                        topicAdapter.getData().get(i).setSumComment(commentCount);
                        topicAdapter.getData().get(i).setCommentList(list);
                        // Comment changes rebind adapter position i + 1 instead of updating views
                        // directly.
                        topicAdapter.notifyItemChanged(i + 1);
                        break;
                    case 5:
                        topicAdapter.removeAt(i);
                        i--;
                        loadMoreIfNeeded();
                        break;
                    case 4:
                        topicAdapter.removeAt(i);
                        // pageIndex drops by one before the refill check, so 20 becomes 19, and
                        // loadMoreIfNeeded then requests that offset.
                        pageIndex = pageIndex - 1;
                        i--;
                        loadMoreIfNeeded();
                        break;
                    case 2:
                        int shareCount = event.getShareCount();
                        TextView shareCountTv = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_share);
                        if (shareCountTv != null) shareCountTv.setText(String.valueOf(shareCount));
                        break;
                }
            }
        }
    }

    /**
     * 48 dp converted to pixels, for example 144 at a density of 3; it is passed to UserAdapter as
     * the icon size.
     */
    public final int getUserIconSize() {
        return DensityUtil.dp2px(getHostActivity(), 48);
    }

    /**
     * With 5 or fewer topics listed and hasMore true, requests pageIndex directly; unlike
     * requestPage, it leaves lastRequestedPage unchanged. For example, 5 topics trigger a request
     * and 6 do not.
     */
    public final void loadMoreIfNeeded() {
        if (topicAdapter.getData().size() <= 5 && hasMore) {
            searchPresenter.searchResult(keyword, "Comprehensive", pageIndex);
        }
    }

    /**
     * Unwraps each item's getData() in order into a new list; an empty input gives an empty list.
     */
    public static ArrayList<TopicListModel> toTopicModels(List<TopicMultiItem> items) {
        ArrayList<TopicListModel> topicListModels = new ArrayList<>();
        for (TopicMultiItem item : items)
            topicListModels.add(item.getData());
        return topicListModels;
    }

    @Override
    public void onClick(View v) {
        SearchCommunityResultActivity activity = (SearchCommunityResultActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (v.getId() == R.id.tv_subject_more) {
            activity.scrollToPage(true, 2);
        }
    }

    /**
     * Used only for the first batch. It shows the host's content, then shows the empty state when
     * all three lists are empty; otherwise it shows each section's title and list only when that
     * list has items.
     */
    public final void updateVisibility(List<TopicListModel> topicList, List<UserListBean> userList, List<SubjectBean> subjectList) {
        SearchCommunityResultActivity activity = (SearchCommunityResultActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.search_pl.showContent();
        if (topicList.size() == 0 && userList.size() == 0 && subjectList.size() == 0) {
            emptyView.showEmpty(R.mipmap.icon_search_empty, getString(R.string.S0308));
        } else {
            emptyView.showContent();
            userTitleView.setVisibility(userList.size() == 0 ? View.GONE : View.VISIBLE);
            userRecycler.setVisibility(userList.size() == 0 ? View.GONE : View.VISIBLE);
            subjectTitleLayout.setVisibility(subjectList.size() == 0 ? View.GONE : View.VISIBLE);
            subjectContentLayout.setVisibility(subjectList.size() == 0 ? View.GONE : View.VISIBLE);
            topicTitleLayout.setVisibility(topicList.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Keeps at most the first four subjects: a list of 7 returns a new list of its first 4, while
     * a list of 4 or fewer is returned unchanged, not copied.
     */
    public final List<SubjectBean> trimSubjects(List<SubjectBean> subjectList) {
        if (subjectList.size() <= 4) {
            return subjectList;
        }

        List<SubjectBean> trimmed = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            trimmed.add(subjectList.get(index));
        }
        return trimmed;
    }

    /**
     * Recomputes column assignment on every scroll state change, which works with the gap strategy
     * set in initData.
     */
    public class MyScrollViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            staggeredLayoutManager.invalidateSpanAssignments();
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

}
