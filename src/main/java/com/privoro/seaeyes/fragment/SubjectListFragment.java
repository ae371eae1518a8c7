/*
 * Shows one subject's topics and articles in a two-column staggered list, paging them from the
 * server in steps of 10 and patching rows when TopicEvent updates arrive. initView builds the list
 * and refresh layout, initData creates the two requesters and the adapter and fires the first
 * request at offset 0, and onProtoResponse parses each topic-list reply, hands the rows to the
 * adapter and advances pageOffset. pageOffset, lastOffset, hasMoreData and shouldLoadMore are
 * shared by requestData, loadMoreData, the event handler and the response handler, so a change in
 * one path alters which offset the next request asks for. Long-clicking someone else's item opens
 * a ShieldPopWindow whose callbacks block or report it.
 */
package com.privoro.seaeyes.fragment;

import android.widget.LinearLayout;

import app.account.InformationRequester;
import app.account.UserApiClient;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.SubjectActivity;
import com.privoro.seaeyes.adapter.TopicListAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.SubjectListResult;
import com.privoro.seaeyes.custom.ShieldPopWindow;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;
import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public class SubjectListFragment extends BaseFragment {
    public TopicListAdapter topicAdapter;
    public InformationRequester topicPresenter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public int pageOffset = 0;//页面偏移量，用于后期请求时分页加载
    public boolean hasMoreData = true;//是否还有更多的数据，根据hasMoreData设置加载更多
    public boolean shouldLoadMore = false;//是否还需要加载更多，用于当前页面数据不多，自动刷新
    public UserApiClient actionPresenter;
    public int lastOffset = 0;//上次的页面偏移量，用于监听数据点亮后的刷新重复请求
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Set only through newInstance; sent with every topic-list request.
     */
    public String subjectId;
    /**
     * Sent with every request; the value "hottest" also picks subTopicType 8 when opening a topic
     * detail, any other value picks 9.
     */
    public String sortType;
    /**
     * Cleared by the first non-empty reply; if it is still true when a reply comes back empty,
     * onProtoResponse calls resetAndLoad once.
     */
    public boolean isFirstLoad = true;
    public String tag = this.getClass().getSimpleName();

    public SubjectListFragment() {

    }

    /**
     * Writes sortType and subjectId straight into fields on the new instance and also into its
     * arguments Bundle, from which initData reads them back.
     */
    public static SubjectListFragment newInstance(String sortType, String subjectId) {
        SubjectListFragment fragment = new SubjectListFragment();
        fragment.sortType = sortType;
        fragment.subjectId = subjectId;
        Bundle args = new Bundle();
        args.putString("sortType", sortType);
        args.putString("subjectId", subjectId);
        fragment.setArguments(args);
        return fragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        if (event == null) {
            return;
        }

        String topicId = event.getTopicId();

        for (int i = 0; i < topicAdapter.getData().size(); i++) {

            // getTopicId() is called on each row, so a row with a null topicId would throw here;
            // the loop does not stop at the first match.
            if (topicAdapter.getData().get(i).getTopicId().equals(topicId)) {

                switch (event.getType()) {
                    case 1://点赞
                        int goodSum = event.getGoodSum();
                        int isGood = event.getIsGood();
                        // For type 3 rows a like event ends the whole handler with return, not
                        // just this case, so no other rows are touched.
                        if (topicAdapter.getData().get(i).getType() == 3) {
                            return;
                        }
                        topicAdapter.getData().get(i).setGoodNum(goodSum);
                        topicAdapter.getData().get(i).setIsGood(isGood);

                        // The index passed to getViewByPosition is i + 1 when hasHeaderLayout() is true and i otherwise; the
                        // same rule is used for the praise count and the share count.
                        ImageView ivPraise = (ImageView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.iv_point_praise);
                        Resources resources = getContext().getResources();
                        // isGood == 1 shows the red icon; every other value shows the gray one.
                        if (ivPraise != null) ivPraise.setImageDrawable(StringUtils2.isEmpty(isGood) ?
                                resources.getDrawable(R.mipmap.icon_point_praise_small_gray) :
                                (isGood == 1 ? resources.getDrawable(R.mipmap.icon_point_praise_small_red) :
                                        resources.getDrawable(R.mipmap.icon_point_praise_small_gray)));
                        TextView tvPointPraiseCounts = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_point_praise_counts);
                        if (tvPointPraiseCounts != null) tvPointPraiseCounts.setText(String.valueOf(goodSum));
                        break;
                    case 2://分享
                        int shareCount = event.getShareCount();
                        // Only the bound view's text changes here; the row model keeps its old
                        // share count.
                        TextView tvShareCount = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_share);
                        if (tvShareCount != null) tvShareCount.setText(String.valueOf(shareCount));
                        break;
                    case 3://评论
                        int commentCount = event.getCommentCount();
                        List<CommentModel> commentList = event.getCommentList();
                        // Comment updates go into the model and the row is rebound with
                        // notifyItemChanged(i), rather than by editing views directly.
                        topicAdapter.getData().get(i).setSumComment(commentCount);
                        topicAdapter.getData().get(i).setCommentList(commentList);
                        topicAdapter.notifyItemChanged(i);
                        break;
                    case 4:
                        // Type 4 lowers pageOffset by one before calling removeAt(i), so the next
                        // loadMoreData asks from one position earlier; type 5 leaves pageOffset
                        // unchanged.
                        pageOffset--;
                        topicAdapter.removeAt(i);
                        loadMoreData();
                        break;
                    case 5:
                        topicAdapter.removeAt(i);
                        loadMoreData();
                        break;
                }
            }
        }
    }

    /**
     * Requests the next page at the current pageOffset only when the adapter holds 5 rows or fewer
     * and the server said more exist. Example: 5 rows and hasMoreData true sends a request; 6 rows
     * sends nothing. It bypasses requestData, so lastOffset is not updated.
     */
    public final void loadMoreData() {
        int size = topicAdapter.getData().size();

        Log.i("more_log", "getMoreData.size--" + size);
        if (size <= 5 && hasMoreData) {
            topicPresenter.requestTopicList(subjectId, sortType, pageOffset);
            Log.i("more_log", "追加的page--" + pageOffset);
        }

    }


    /**
     * Zeroing both offsets makes requestData take its else branch and ask for offset 0, which
     * onProtoResponse treats as a first page.
     */
    public void resetAndLoad() {
        pageOffset = 0;
        lastOffset = 0;
        requestData();
    }

    /**
     * Guards against asking for the same page twice: if pageOffset equals the offset of the
     * previous call and is not 0, the request goes 10 further on. Example: pageOffset 20 and
     * lastOffset 20 sends offset 30, while pageOffset 20 and lastOffset 10 sends offset 20.
     * lastOffset becomes the offset sent, and pageOffset 20 with lastOffset 30 sends nothing.
     */
    public final void requestData() {
        // The page after the pending one is already asked for.
        if (lastOffset > pageOffset) return;
        if (pageOffset == lastOffset && pageOffset != 0) {
            topicPresenter.requestTopicList(subjectId, sortType, pageOffset + 10);
            lastOffset = pageOffset + 10;
        } else {
            topicPresenter.requestTopicList(subjectId, sortType, pageOffset);
            lastOffset = pageOffset;
        }
    }

    /**
     * A later page that fails ends the load-more and is asked for again by the next requestData.
     */
    @Override
    public void onError2(String url, Exception error) {
        super.onError2(url, error);
        if (url.equals(UrlConstants.topicUrl) && pageOffset != 0) {
            lastOffset = pageOffset - 10;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            sortType = getArguments().getString("sortType");
            subjectId = getArguments().getString("subjectId");
        }
        // Both requesters are given this fragment; replies to topicPresenter's requests come back
        // through onProtoResponse.
        topicPresenter = new InformationRequester(this, getHostActivity());
        actionPresenter = new UserApiClient(this, getHostActivity());
        // The adapter starts empty and is filled only by replies. recyclerView must already be set
        // by initView, because this method attaches the adapter at its end.
        topicAdapter = new TopicListAdapter(new ArrayList<>(), false);

        /*回调：点击话题时通过adapter回调到fragment，从而跳转详情*/
        topicAdapter.setHasStableIds(true);
        topicAdapter.setItemClickListener(new TopicListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                if (topicAdapter == null) {
                    return;
                }

                int subTopicType;
                if (sortType.equals("hottest")) {
                    subTopicType = 8;
                } else {
                    subTopicType = 9;
                }
                // position indexes getData() directly, with no header shift.
                int type = topicAdapter.getData().get(position).getType();
                String articleId = topicAdapter.getData().get(position).getTopicId();

                // Type 3 rows open the article detail with -1; all others open the topic detail
                // with a copy of the list plus pageOffset and hasMoreData.
                if (type == 3) {
                    PageNavigator.openArticleDetail(SubjectListFragment.this.getActivity(), articleId, -1);
                } else {
                    PageNavigator.openTopicDetailBySubject(SubjectListFragment.this, new ArrayList<>(topicAdapter.getData()), position,
                            subjectId, subTopicType, pageOffset, hasMoreData);
                }
            }
        });
        topicAdapter.setPlayStopListener(new TopicListAdapter.OnPlayStopListener() {
            @Override
            public void onPlayStop() {
                // When playback stops and the server has more rows, the next page is requested
                // through requestData, so its duplicate-offset guard applies.
                if (hasMoreData) {
                    SubjectListFragment.this.requestData();
                }
            }
        });

        topicAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Works out where the popup's centre goes. The vertical offset starts at minus the
                // status-bar height and is replaced below when the app bar is fully expanded.
                int black_position_offset = -AppUtil.getStatusBarHeight(getHostActivity());
                int max_top = Math.max(view.getTop(), 0);
                int click_height_muti = 0;

                // If the item is partly scrolled above the list's top, only its visible height
                // counts. Example: top -50 and height 300 give 250 visible pixels, and max_top is
                // 0.
                if (view.getTop() < 0) {
                    click_height_muti = view.getHeight() + view.getTop();
                } else {
                    click_height_muti = view.getHeight();
                }
                // The horizontal centre of the item, moved 4dp left.
                int center_x = view.getLeft() + view.getWidth() / 2 - DensityUtil.dp2px(getHostActivity(), 4.0F);

                Log.i("topic_debug", "长按了---view.getTop()---》" + view.getTop());
                Log.i("topic_debug", "长按了---view.getBottom()---》" + view.getBottom());
                /**item 的高*/
                Log.i("topic_debug", "长按了---view.getHeight()---》" + view.getHeight());
                /**item 的高 measure 到的*/
                Log.i("topic_debug", "长按了---view.getMeasuredHeight()---》" + view.getMeasuredHeight());

                int top_bar_height = recyclerView.getHeight();

                // The host is cast to SubjectActivity, so a different host activity would throw
                // ClassCastException here. With appBarOffset 0, the offset becomes the app-bar
                // height minus the status bar, and the usable height becomes screen height minus
                // app-bar height plus status bar.
                SubjectActivity activity = (SubjectActivity) getActivity();
                if (activity != null && activity.appBarOffset == 0) {
                    black_position_offset = activity.appBarLayout.getHeight() - AppUtil.getStatusBarHeight(getActivity());
                    int info_bar_height = activity.appBarLayout.getHeight();

                    top_bar_height = DensityUtil.getScreenHeight(getActivity()) - info_bar_height + AppUtil.getStatusBarHeight(getActivity());

                    Log.i("topic_debug", "appBarLayout.Height()---》" + black_position_offset);

                }

                int center_y;

                // If the visible part fits between max_top and the bottom of the usable height,
                // the centre is the middle of that part; otherwise it is the middle of the space
                // left. Example: usable 1000, max_top 0, visible 250 gives offset + 125 - 10dp.
                if (top_bar_height - max_top >= click_height_muti) {
                    center_y = black_position_offset + max_top + click_height_muti / 2 - DensityUtil.dp2px(getHostActivity(), 10.0F);
                } else {
                    center_y = black_position_offset + max_top + (top_bar_height - max_top) / 2 - DensityUtil.dp2px(getHostActivity(), 10.0F);
                }


                String articleID = topicAdapter.getData().get(position).getTopicId();
                String author_userId = topicAdapter.getData().get(position).getUserId();
                // Long-clicking one's own item returns false before any popup is built.
                if (author_userId.equals(UserPrefs.getInstance(getActivity()).getUserId())) {
                    return false;
                }

                String detail = "";
                if (topicAdapter.getData().get(position).getType() == 3) {
                    detail = getString(R.string.label_the_article);
                } else {
                    detail = getString(R.string.label_the_topic);
                }


                // Each callback below captures position, articleID and author_userId from this
                // long-click.
                final ShieldPopWindow shieldPopWindow = new ShieldPopWindow(getHostActivity(), center_x, center_y, detail);
                shieldPopWindow.show(getFragmentManager(), null);
                shieldPopWindow.setListener(new ShieldPopWindow.ShieldListener() {
                    @Override
                    public void onTopic() {
                        String user_id = UserPrefs.getInstance(getHostActivity()).getUserId();
                        // An empty user id sends the user to login and blocks nothing.
                        if (TextUtils.isEmpty(user_id)) {
                            PageNavigator.openLoginForResult(getHostActivity());
                            return;
                        }
                        if (user_id.equals(author_userId)) {
                            ToastUtils2.showDialogMessage(getResources().
                                    getString((topicAdapter.getData().get(position).getType() == 3) ? R.string.label_can_not_block_myslef_article : R.string.label_can_not_block_myslef_topic));
                            shieldPopWindow.dismiss();
                            return;
                        }
                        String type = "";

                        // Blocking sends code "3" for type 3 rows and "2" for all others; blocking
                        // an author in onAuthor sends "1" with the author's id.
                        if (topicAdapter.getData().get(position).getType() == 3) {
                            type = "3";
                        } else {
                            type = "2";
                        }


                        actionPresenter.addScreened(type, articleID);
                        // After the server call, each action calls removeAt(position) and then
                        // loadMoreData, which fetches more only if 5 or fewer rows remain.
                        topicAdapter.removeAt(position);

                        loadMoreData();

                        shieldPopWindow.dismiss();
                    }

                    @Override
                    public void onPolitical() {
                        if (UserPrefs.getInstance(getHostActivity()).getUserId().equals(author_userId)) {
                            ToastUtils2.showDialogMessage(getResources().
                                    getString((topicAdapter.getData().get(position).getType() == 3) ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                            return;
                        }
                        String type = "";

                        // Reports send code "4" for type 3 rows and "1" otherwise, with the
                        // article id first and the reason string third. The four report callbacks
                        // differ only in that reason string, and unlike the block callbacks they
                        // do not dismiss the popup themselves.
                        if (topicAdapter.getData().get(position).getType() == 3) {
                            type = "4";
                        } else {
                            type = "1";
                        }

                        actionPresenter.report(articleID, type, getResources().getString(R.string.S0191));
                        topicAdapter.removeAt(position);
                        loadMoreData();
                    }

                    @Override
                    public void onSexy() {
                        if (UserPrefs.getInstance(getHostActivity()).getUserId().equals(author_userId)) {
                            ToastUtils2.showDialogMessage(getResources().
                                    getString((topicAdapter.getData().get(position).getType() == 3) ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                            return;
                        }
                        String type = "";

                        if (topicAdapter.getData().get(position).getType() == 3) {
                            type = "4";
                        } else {
                            type = "1";
                        }
                        actionPresenter.report(articleID, type, getResources().getString(R.string.S0192));
                        topicAdapter.removeAt(position);
                        loadMoreData();
                    }

                    @Override
                    public void onViolence() {
                        if (UserPrefs.getInstance(getHostActivity()).getUserId().equals(author_userId)) {
                            ToastUtils2.showDialogMessage(getResources().
                                    getString((topicAdapter.getData().get(position).getType() == 3) ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                            return;
                        }
                        String type = "";
                        if (topicAdapter.getData().get(position).getType() == 3) {
                            type = "4";
                        } else {
                            type = "1";
                        }
                        actionPresenter.report(articleID, type, getResources().getString(R.string.S0193));
                        topicAdapter.removeAt(position);
                        loadMoreData();
                    }


                    @Override
                    public void onAd() {
                        if (UserPrefs.getInstance(getHostActivity()).getUserId().equals(author_userId)) {
                            ToastUtils2.showDialogMessage(getResources().
                                    getString((topicAdapter.getData().get(position).getType() == 3) ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic));
                            return;
                        }
                        String type = "";
                        if (topicAdapter.getData().get(position).getType() == 3) {
                            type = "4";
                        } else {
                            type = "1";
                        }
                        actionPresenter.report(articleID, type, getResources().getString(R.string.S0195));
                        topicAdapter.removeAt(position);
                        loadMoreData();
                    }

                    @Override
                    public void onAuthor() {
                        String user_id = UserPrefs.getInstance(getHostActivity()).getUserId();
                        if (TextUtils.isEmpty(user_id)) {
                            PageNavigator.openLoginForResult(getHostActivity());
                            return;
                        }
                        if (user_id.equals(author_userId)) {
                            ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef));
                            shieldPopWindow.dismiss();
                            return;
                        }
                        actionPresenter.addScreened("1", author_userId);
                        topicAdapter.removeAt(position);
                        loadMoreData();

                        shieldPopWindow.dismiss();
                    }
                });

                // The shown popup consumes the long press, so the row's tap does not follow it.
                return true;
            }
        });

        recyclerView.setAdapter(topicAdapter);
        // The first request always uses offset 0, so its reply is handled as a first page.
        topicPresenter.requestTopicList(subjectId, sortType, pageOffset);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Clears the shared AppConstants.topicJustPublished when it is set; nothing else here reads
        // it.
        if (AppConstants.topicJustPublished) {
            AppConstants.topicJustPublished = false;
        }
    }


    @Override
    public void onProtoResponse(String action, ResponseProto.responseMessage response) {
        super.onProtoResponse(action, response);
        if (action.equals(UrlConstants.topicUrl)) {
            // The proto reply is turned into JSON and parsed back as SubjectListResult; an
            // unsuccessful result changes no state.
            SubjectListResult subjectListResult = JsonUtil.fromJson(JsonUtil.toJson(response), SubjectListResult.class);
            if (!subjectListResult.isSuccess()) {
                return;
            }
            hasMoreData = subjectListResult.getData().hasMoreData();
            List<TopicListModel> datas = subjectListResult.getData().getTopicList();
            // An empty page inflates the empty layout and passes it to addFooterView only when hasFooterLayout() is false,
            // so it is added at most once; a non-empty page clears isFirstLoad and calls removeAllFooterView.
            if (datas.isEmpty() || datas.size() == 0) {
                View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_subject_empty, null);
                if (!topicAdapter.hasFooterLayout()){
                    topicAdapter.addFooterView(empty_view, -1, LinearLayout.VERTICAL);
                }
            }else {
                isFirstLoad = false;
                topicAdapter.removeAllFooterView();
            }

            // The reply carries no offset of its own, so whether it is a first page or a later one
            // is taken from pageOffset as it stands now.
            if (pageOffset == 0) {
                topicAdapter.setList(datas);
                Log.i("more_log", "刷新--" + datas.size());
            } else {
                // Measured before the new rows are added: 6 or fewer rows already showing forces
                // one more request below.
                shouldLoadMore = topicAdapter.getData().size() <= 6;
                if (datas.size() > 0) {
                    topicAdapter.setPlayingTopicId(datas.get(0).getTopicId());
                }
                topicAdapter.addData(datas);
                refreshLayout.finishLoadMore();
                Log.i("more_log", "加载更多--" + datas.size());
            }

            // Example: the first reply at offset 0 sets pageOffset to 10 and requests offset 10,
            // leaving lastOffset 10. The next reply raises pageOffset to 20, and if shouldLoadMore
            // is set, requestData asks for offset 20.
            if (hasMoreData) {
                if (pageOffset == 0) {
                    pageOffset = 10;
                    requestData();
                } else {
                    pageOffset += 10;
                    // An empty later page with more promised still forces the next request.
                    if (datas.size() == 0) {
                        shouldLoadMore = true;
                    }
                    refreshLayout.finishRefresh();
                }

                // shouldLoadMore is cleared after use, so each reply triggers at most one extra
                // request from this flag.
                if (shouldLoadMore) {
                    requestData();
                    shouldLoadMore = false;
                }
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            // The server's hasMoreData flag is passed to setEnableLoadMore after every successful reply.
            refreshLayout.setEnableLoadMore(hasMoreData);

            // A first reply that is empty causes one reset to offset 0, because isFirstLoad is
            // cleared before resetAndLoad runs.
            if (isFirstLoad && (datas.isEmpty() || datas.size() == 0)) {
                isFirstLoad = false;
                resetAndLoad();
            }

        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_recylew_view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // Two columns, vertical; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager move items
        // between columns to close gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(false);
        // The listener passed to setOnMultiPurposeListener re-requests at the current pageOffset without resetting it, so
        // onProtoResponse treats the reply as a first page only when pageOffset is still 0.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                topicPresenter.requestTopicList(subjectId, sortType, pageOffset);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

}
