/*
 * Shows the subject results of a keyword search in a vertical list and loads them page by page.
 * The keyword comes from newInstance or from a SearchCommunityEvent. afterViewInit creates the
 * requester and sends the first search; onRefresh and onLoadMore send it again with offset 0 or with the current
 * item count. onProtoResponse turns each reply into SubjectBean items. The shared offset field
 * tells the response handler whether the reply begins a new list or continues the current one.
 * initView must bind the three views before initData and the response handler use them.
 */
package com.privoro.seaeyes.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.SubjectAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.SearchResult;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.event.SearchCommunityEvent;
import com.privoro.seaeyes.utils.PageNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.InformationRequester;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so that initData can pass the fragment itself to refreshLayout.setOnRefreshLoadMoreListener; onRefresh and onLoadMore are
 * the members it overrides.
 */
public class SearchSubjectFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public static final String TAG = SearchSubjectFragment.class.getSimpleName();
    /**
     * An empty or null keyword stops afterViewInit from sending a search, and a
     * SearchCommunityEvent can replace it.
     */
    public String keyword;
    public RecyclerView recyclerView;
    public SubjectAdapter adapter;
    public InformationRequester searchPresenter;//搜索
    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;
    /**
     * Start index sent with each request; onProtoResponse reads it when the reply arrives, so a
     * value of 0 selects the first-page branch.
     */
    public int offset = 0;

    public SearchSubjectFragment() {
    }

    public static SearchSubjectFragment newInstance(String str) {
        SearchSubjectFragment fragmentSubject = new SearchSubjectFragment();
        // The keyword is stored in the field and in the arguments, and afterViewInit reads it.
        fragmentSubject.keyword = str;
        Bundle args = new Bundle();
        args.putString("keyword", str);
        fragmentSubject.setArguments(args);
        return fragmentSubject;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Setting offset back to 0 makes the reply go through the setList branch, which shows content
        // or the empty state.
        offset = 0;
        searchPresenter.searchResult(keyword, "subject", offset);
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The offset equals the number of items already held, e.g. 20 subjects give a request
        // starting at 20, and the reply then goes to addData.
        offset = adapter.getData().size();
        searchPresenter.searchResult(keyword, "subject", offset);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchCommunityEvent(SearchCommunityEvent searchCommunityEvent) {
        if (searchCommunityEvent != null) {
            Log.i(TAG, String.format("SearchCommunityEvent 11"));
            // An empty keyword clears the list with setList and sends no request; the stored keyword is
            // left unchanged.
            if (StringUtils2.isEmpty(searchCommunityEvent.getKeyword())) {
                adapter.setList(new ArrayList<>());
                return;
            }
            keyword = searchCommunityEvent.getKeyword();
            // A new keyword always starts from the first page.
            offset = 0;
            searchPresenter.searchResult(keyword, "subject", offset);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubjectAdapter(new ArrayList<SubjectBean>(), 2);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the fragment's adapter field by position, not from the
                // callback's adapter parameter.
                String subjectId = SearchSubjectFragment.this.adapter.getData().get(position).getSubjectId();
                PageNavigator.openSubject(getActivity(), subjectId);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The cast requires the RecyclerView's parent in commom_recyleview_list to be a
        // LinearLayout. This list uses zero side margins.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onError2(String method, Exception error) {
        super.onError2(method, error);
        // A failed request still calls finishRefresh on refreshLayout, as a successful first page does.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onProtoResponse(String method, ResponseProto.responseMessage response) {
        super.onProtoResponse(method, response);
        // Only replies to the search URL are handled here; other methods reach only the
        // superclass.
        if (method.equals(UrlConstants.searchResultUrl)) {
            // The proto reply is serialised to JSON and parsed back so that it can be read as a
            // SearchResult.
            String resultJson = JsonUtil.toJson(response);
            SearchResult result = JsonUtil.fromJson(resultJson, SearchResult.class);
            if (result.isSuccess()) {
                List<SubjectBean> subjectList = result.getData().getSubjectList();
                if (offset == 0) {
                    adapter.setList(subjectList);
                    if (subjectList.size() > 0) {
                        progressLayout.showContent();
                    } else {
                        progressLayout.showEmpty(R.mipmap.icon_search_empty, getString(R.string.S0308));
                    }
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(subjectList);
                    refreshLayout.finishLoadMore();
                }

                // A page of 10 is assumed: 7 items pass false to setEnableLoadMore, and 10 or more pass true.
                if (subjectList.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Runs for every search reply, whether or not it succeeded.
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
        // The requester gets this fragment, whose onProtoResponse and onError2 handle the replies.
        // onRefresh, onLoadMore and the event handler depend on it existing.
        searchPresenter = new InformationRequester(this, getHostActivity());
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
        if (!TextUtils.isEmpty(keyword)) {
            offset = 0;
            searchPresenter.searchResult(keyword, "subject", offset);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
    }
}
