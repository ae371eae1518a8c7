/*
 * Lists the articles written by one author (authorId), loaded page by page through
 * InformationRequester.requestHotUserDetail with type 3. It also gives each row a menu for chat,
 * share card, delete, blocking the article or the author, and reporting. Replies reach
 * onProtoResponse, which replaces or appends items, advances pageOffset by 10, and may call
 * loadNextPage at once to fetch further pages. pageOffset, lastRequestOffset, hasMore and loadMore
 * are shared by the reply handler, loadNextPage, and the removal paths (topic events, blocking,
 * reporting); each removal path calls loadTopicsIfNeeded to top the list back up. Actions go
 * through UserApiClient, and a successful delete reply acts on the row saved in deleteIndex.
 */
package com.privoro.seaeyes.fragment;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.account.InformationRequester;
import app.account.UserApiClient;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ArticleAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.MyTopicModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.DownloadManager;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ArticleFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public ArticleAdapter adapter;
    /**
     * Used as the log tag.
     */
    public String tag = this.getClass().getSimpleName();
    public InformationRequester topicPresenter;
    public UserApiClient actionPresenter;
    public String authorId;
    /**
     * The row captured when its menu opens. The menu callback later reads the user id and topic id
     * from it.
     */
    public TopicListModel requestModel;
    /**
     * pageOffset is the next offset to request. deleteIndex stays -1 until a delete is confirmed,
     * and then holds the adapter position that the delete reply acts on.
     */
    public int pageOffset = 0, deleteIndex = -1;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public IWBAPI wbapi;
    public BottomPopWindow reportPopWindow;
    /**
     * hasMore comes from the last reply and gates loadTopicsIfNeeded. loadMore asks for one extra
     * loadNextPage after an append.
     */
    public boolean hasMore = true, loadMore = false;

    public ArticleFragment() {
    }

    public static ArticleFragment newInstance(String authorId) {
        ArticleFragment articleFragment = new ArticleFragment();
        // authorId is kept in this field and in the arguments, so it survives recreation. Every
        // request, and the own-article check in the menu, compare against it.
        articleFragment.authorId = authorId;
        Bundle args = new Bundle();
        args.putString("authorId", authorId);
        articleFragment.setArguments(args);
        return articleFragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.commom_recyleview_list;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent topicEvent) {
        // For a matching topic id, both types 4 and 5 call adapter.removeAt with that index and then
        // loadTopicsIfNeeded. Only type 4 also moves pageOffset back by one.
        if (topicEvent == null)
            return;

        String id = topicEvent.getTopicId();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getTopicId().equals(id)) {
                int type = topicEvent.getType();
                if (type == 4) {
                    pageOffset--;
                    adapter.removeAt(i);
                    loadTopicsIfNeeded();
                } else if (type == 5) {
                    adapter.removeAt(i);
                    loadTopicsIfNeeded();
                }
            }
        }
    }

    public final View createHeaderView(String content) {
        // The 10dp left margin is converted to pixels for the current screen density.
        // LinkMovementMethod lets link spans in the text respond to taps.
        int px = DensityUtil.dp2px(getContext(), 10.0F);
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(getResources().getColor(R.color.white_alpha_60));
        textView.setText(content);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = px;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Presenters are created before setupList, because setupList sends the first request right
        // away.
        Bundle args = getArguments();
        if (args != null) {
            authorId = args.getString("authorId");
        }
        initWeiboSdk();
        topicPresenter = new InformationRequester(this, getActivity());
        actionPresenter = new UserApiClient(this, getActivity());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        setupList();
    }

    /**
     * When the viewer is not the author, the menu holds the labels the listener calls chat, share
     * card, dislike article, dislike author and report. When the viewer is the author, it holds
     * share card and the label it calls delete. The listener matches a choice by its label text,
     * so these resources must stay the same as the ones compared there.
     */
    public final List<String> getTopicMenuItem() {
        List<String> items = new ArrayList<>();
        String labelActionClientId = UserPrefs.getInstance(getActivity()).getUserId();
        if (!labelActionClientId.equals(authorId))
            items.add(getResources().getString(R.string.S0570));
        items.add(getResources().getString(R.string.label_generate_card_to_share));
        if (!labelActionClientId.equals(authorId)) {
            items.add(getResources().getString(R.string.label_dont_like_article));
            items.add(getResources().getString(R.string.label_dont_like_author));
            items.add(getResources().getString(R.string.S0121));
        } else {
            items.add(getResources().getString(R.string.S0236));
        }
        return items;
    }

    public final void loadTopicsIfNeeded() {
        // Refills only when 5 or fewer items remain and the last reply said more exist. It
        // requests the current pageOffset.
        if (adapter.getData().size() <= 5 && hasMore)
            topicPresenter.requestHotUserDetail(pageOffset, authorId, 3);
    }

    /**
     * Five report reasons; the chosen label is passed to report as its last argument.
     */
    public final List<String> getReportMenuItem() {
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.S0191));
        items.add(getResources().getString(R.string.S0192));
        items.add(getResources().getString(R.string.S0193));
        items.add(getResources().getString(R.string.S0194));
        items.add(getResources().getString(R.string.S0195));
        return items;
    }

    public final void noop() {
    }

    public final void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter of
                // the same name hides it.
                String topicId = ArticleFragment.this.adapter.getItem(position).getTopicId();
                PageNavigator.openArticleDetail(getActivity(), topicId, 7);
            }
        });
        //点击更多按钮
        adapter.addChildClickViewIds(R.id.iv_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Saved so that the block and report paths, which run later from popup callbacks,
                // still know which row was chosen.
                ArticleFragment.this.selectedPosition = position;
                Log.i(tag,"test1006---position="+position);
                showItemMenu(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The first request always uses offset 0.
        topicPresenter.requestHotUserDetail(pageOffset, authorId, 3);
    }

    public final void initWeiboSdk() {
        AuthInfo authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "http://callback.example/wbcallback.html", "");
        wbapi = WBAPIFactory.createWBAPI(getContext());
        wbapi.registerApp(getContext(), authInfo);
    }

    @Override
    public void onProtoResponse(String method, ResponseProto.responseMessage resp) {
        super.onProtoResponse(method, resp);
        if (method.equals(UrlConstants.hotUserDetailUrl)) {
            String json = JsonUtil.toJson(resp);
            MyTopicModel model = JsonUtil.fromJson(json, MyTopicModel.class);
            List<TopicListModel> topicList = model.getData().getHotList();
            hasMore = model.getData().hasMoreData();
            // The empty layout appears only when the first page has no items and the server
            // reports no more data.
            if (!hasMore && topicList.size() == 0 && pageOffset == 0) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View emptyView = inflater.inflate(R.layout.layout_empty, null);

                adapter.addFooterView(emptyView, -1, LinearLayout.VERTICAL);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            } else {
                // A first page replaces the data and adds a header built from the total count that
                // getNum returns.
                if (pageOffset == 0) {
                    adapter.setList(topicList);
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                    String content = String.format(getActivity().getResources()
                            .getString(R.string.label_there_are_x_articles), model.getData().getNum());
                    adapter.addHeaderView(createHeaderView(content));
                } else {
                    // Measured before appending: a list of 6 or fewer items asks for another page
                    // straight away.
                    loadMore = adapter.getData().size() <= 6;
                    if (topicList.size() > 0) {
                        adapter.setTopicId(topicList.get(0).getTopicId());
                    }
                    adapter.addData(topicList);
                    refreshLayout.finishLoadMore();
                }

                if (hasMore) {
                    // After the first page, pageOffset jumps to 10 and the next page is requested
                    // with no user action. Trace: the reply at offset 0 sets pageOffset to 10, and
                    // loadNextPage sends 10 and records 10. The next reply sets pageOffset to 20,
                    // and if loadMore is set, loadNextPage sees 20 differ from 10 and sends 20.
                    if (pageOffset == 0) {
                        pageOffset = 10;
                        loadNextPage();
                    } else {
                        pageOffset += 10;
                        // A page that comes back empty while the server still reports more forces
                        // one more request.
                        if (topicList.size() == 0) {
                            loadMore = true;
                        }
                    }

                    if (loadMore) {
                        loadNextPage();
                        loadMore = false;
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.setEnableLoadMore(hasMore);
            }
        } else if (method.equals(UrlConstants.deleteUserUrl)) {
            String json = JsonUtil.toJson(resp);
            NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class);
            if (result.isSuccess()) {
                pageOffset--;
                adapter.removeAt(deleteIndex);
            }
        }
    }

    public int lastRequestOffset = 0;

    /**
     * When pageOffset equals the offset last recorded and is not zero, the next offset up is sent.
     * Example: two calls at pageOffset 10 with no reply between them send 10 and then 20.
     * lastRequestOffset records pageOffset, not the value sent, so a third such call sends 20
     * again.
     */
    public void loadNextPage() {
        // 偏移与上次请求相同时，请求下一页
        if (pageOffset == lastRequestOffset && pageOffset != 0) {
            topicPresenter.requestHotUserDetail(pageOffset + 10, authorId, 3);
        } else {
            topicPresenter.requestHotUserDetail(pageOffset, authorId, 3);
        }

        lastRequestOffset = pageOffset;
    }

    public int selectedPosition;

    public final void showItemMenu(int position) {
        // requestModel is overwritten each time a menu opens, so the callback always acts on the
        // row most recently opened.
        requestModel = adapter.getItem(position);
        BottomPopWindow popWindow = new BottomPopWindow(getActivity(), getTopicMenuItem());
        popWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
            @Override
            public void onClick(String itemName) {
                String chat = getResources().getString(R.string.S0570);
                String delete = getResources().getString(R.string.S0236);
                String shareToCard = getResources().getString(R.string.label_generate_card_to_share);
                String dislikeTopic = getResources().getString(R.string.label_dont_like_article);
                String dislikeAuthor = getResources().getString(R.string.label_dont_like_author);
                String report = getResources().getString(R.string.S0121);
                String userId = UserPrefs.getInstance(getContext()).getUserId();
                String clickId = requestModel.getUserId();
                String referrerId = requestModel.getTopicId();
                if (itemName.equals(chat)) {
                    // Returning before the final dismiss leaves the popup open while the login
                    // screen opens.
                    if (TextUtils.isEmpty(userId)) {
                        PageNavigator.openLoginForResult(getActivity());
                        return;
                    } else if (userId.equals(clickId)) {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_chat_yourself));
                        popWindow.dismiss();
                        return;
                    }
                    PageNavigator.openP2PChat(getActivity(), clickId);
                } else if (itemName.equals(shareToCard)) {
                    int topicType = requestModel.getType();
                    String firstPic = requestModel.getFirstPic();
                    String targetUrl;
                    // Type 3 links carry only the id. Other types add their type too, e.g. type 1
                    // with topic id t9 gives getTypeUrl(1) + "?id=t9&type=1".
                    if (topicType == 3) {
                        targetUrl = AppUtil.getTypeUrl(topicType) + "?id=" + referrerId;
                    } else {
                        targetUrl = AppUtil.getTypeUrl(topicType) + "?id=" + referrerId + "&type=" + topicType;
                    }
                    DownloadManager.getInstance().shareImage(getActivity(), firstPic, targetUrl);
                } else if (itemName.equals(delete)) {
                    confirmDeleteTopic(position, referrerId);
                } else if (itemName.equals(dislikeTopic)) {
                    if (TextUtils.isEmpty(userId)) {
                        PageNavigator.openLoginForResult(getHostActivity());
                        return;
                    } else if (userId.equals(clickId)) {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef_article));
                        popWindow.dismiss();
                        return;
                    }
                    // The row is handed to adapter.removeAt before the server call. addScreened gets "3"
                    // with the topic id for an article and "1" with the user id for an author.
                    adapter.removeAt(selectedPosition);
                    loadTopicsIfNeeded();
                    actionPresenter.addScreened("3", requestModel.getTopicId());
                } else if (itemName.equals(dislikeAuthor)) {
                    if (TextUtils.isEmpty(userId)) {
                        PageNavigator.openLoginForResult(getHostActivity());
                        return;
                    } else if (userId.equals(clickId)) {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef));
                        popWindow.dismiss();
                        return;
                    }
                    adapter.removeAt(selectedPosition);
                    loadTopicsIfNeeded();
                    actionPresenter.addScreened("1", requestModel.getUserId());
                } else if (itemName.equals(report)) {
                    if (userId.equals(clickId)) {
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_report_myslef_article));
                        popWindow.dismiss();
                        return;
                    }
                    // Reports are sent with type "4" together with the topic id.
                    showReportDialog(requestModel.getTopicId(), "4");
                }

                popWindow.dismiss();
            }
        });

        popWindow.show(getActivity().getSupportFragmentManager(), "");
    }

    public final void showReportDialog(String id, String type) {
        // The report popup is built once and reused. Its confirm and cancel text fields carry the
        // id and type, and they are overwritten on every call, so the listener always reports the
        // latest target.
        if (reportPopWindow == null) {
            reportPopWindow = new BottomPopWindow(getHostActivity(), getReportMenuItem());
            reportPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String itemName) {
                    actionPresenter.report(
                            reportPopWindow.getConfirmText(),
                            reportPopWindow.getCancelText(), itemName
                    );
                    // After reporting, the row at selectedPosition goes to adapter.removeAt and the list
                    // is topped up the same way as for blocking.
                    adapter.removeAt(selectedPosition);
                    loadTopicsIfNeeded();
                    Log.i("report_log", "举报的评论id--请求" + reportPopWindow.getConfirmText() + "=== type" + reportPopWindow.getCancelText());
                    reportPopWindow.dismiss();
                }
            });
        }
        reportPopWindow.setConfirmText(id);
        reportPopWindow.setCancelText(type);
        Log.i("report_log", "举报的评论id---弹窗" + id);
        reportPopWindow.show(getFragmentManager(), "");
    }

    public final void confirmDeleteTopic(int index, String id) {
        String text = getResources().getString(R.string.S0125);
        DialogBean bean = new DialogBean().setContentText(text);
        AppUtil.showCustomDialog(getActivity(), bean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isOk) {
                if (isOk) {
                    // deleteIndex is set only after the user confirms. The row itself is handled
                    // only when the delete reply reports success.
                    deleteIndex = index;
                    actionPresenter.deleteDrafts(id);
                }
            }
        });
    }
}
