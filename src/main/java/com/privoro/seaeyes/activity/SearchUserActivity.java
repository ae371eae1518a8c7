/*
 * Searches users and shows the matches in a paged list. Typing a non-blank term stores it in
 * keyword and calls UserApiClient.getMyFollow with pageIndex, searchType and keyword. The reply
 * arrives in onProtoResponse, which either replaces the list when pageIndex is 0 or appends to it,
 * and updates the empty view and the refresh layout. The refresh listener sets pageIndex to 0, or
 * to the number of items already held, before asking again. keyword and searchType are public so
 * that SearchUserAdapter can highlight matches and the click listeners can choose which id to
 * open.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.FollowBean;
import com.privoro.seaeyes.bean.FollowResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends AppActivity implements View.OnClickListener, TextView.OnEditorActionListener {
  public RecyclerView resultRecyclerView;
  /**
   * Backing list handed to the adapter. For a first page, onProtoResponse replaces it with the
   * list from the reply.
   */
  public List<FollowBean.ResultListBean> resultList = new ArrayList<>();
  public String keyword;
  public ImageView clearButton;
  public TextView cancelView;
  public EditText searchEditText;
  public QuickRecyclerAdapter adapter;
  public UserApiClient presenter;
  public RelativeLayout rootLayout;
  public SmartRefreshLayout refreshLayout;
  public ProgressLinearLayout progressLayout;
  /**
   * Offset sent with each request. It is 0 for a first page and otherwise the count of results
   * already loaded, so 20 held results send 20.
   */
  public int pageIndex = 0;
  public Activity activity;
  /**
   * A value of "1" makes the item and avatar listeners use the followed user's id instead of the
   * user id. onInitData overwrites it with the intent extra "type".
   */
  public String searchType = "1";

  // 供适配器读取日志标签
  public static String getLogTag(SearchUserActivity activity) {
    return activity.tag;
  }

  @Override
  public Object getContentLayout() {
    return R.layout.activity_search_user;
  }

  @Override
  public void onInitData(Bundle savedInstanceState) {
    super.onInitData(savedInstanceState);
    searchType = getIntent().getStringExtra("type");
    searchEditText.setHint(getResources().getString(R.string.S0558));
    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 0) {
          keyword = searchEditText.getText().toString().trim();
          pageIndex = 0;
          presenter.getMyFollow(pageIndex, null, searchType, keyword);
          clearButton.setVisibility(View.VISIBLE);
          refreshLayout.setEnableRefresh(true);
        } else {
          resultList.clear();
          adapter.clear();
          progressLayout.showContent();
          clearButton.setVisibility(View.GONE);
        }
      }
    });
    rootLayout.setOnTouchListener(createHideKeyboardListener());
    searchEditText.setOnTouchListener(createHideKeyboardListener());
    resultRecyclerView.setOnTouchListener(createHideKeyboardListener());
    // The adapter receives this activity so it can read keyword and searchType while binding rows.
    adapter = new SearchUserAdapter(this, getActivity(), resultList, R.layout.activity_my_follow_recycler_item);
    resultRecyclerView.setAdapter(adapter);
    setupRefreshListener();
  }

  /**
   * Every touch on the views wired to this listener hides the soft keyboard. Returning false
   * leaves the event unconsumed, so scrolling and focus handling still happen.
   */
  public final View.OnTouchListener createHideKeyboardListener() {
    return new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) SearchUserActivity.this.getSystemService(
          Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(SearchUserActivity.this.getWindow().getDecorView().getWindowToken(),
          0);
        return false;
      }
    };
  }

  @Override
  public void initViewListeners(View view) {
    super.initViewListeners(view);

    activity = this;
    rootLayout = (RelativeLayout) findViewById(R.id.rl_parent);
    clearButton = view.findViewById(R.id.ib_delete);
    cancelView = view.findViewById(R.id.tv_cancle);
    clearButton.setOnClickListener(this);
    cancelView.setOnClickListener(this);
    refreshLayout = view.findViewById(R.id.refreshLayout);
    progressLayout = view.findViewById(R.id.progressLinearLayout);
    searchEditText = view.findViewById(R.id.et_search);
    searchEditText.setOnEditorActionListener(this);
    resultRecyclerView = (RecyclerView) view.findViewById(R.id.rv_user);
    resultRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    resultRecyclerView.setNestedScrollingEnabled(false);
    presenter = new UserApiClient(this, activity);
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
    AppUtil.showKeyboard(searchEditText);
  }

  public final void setupRefreshListener() {
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Log.i("SearchUserActivity-onRefresh", "onRefresh");
        if (presenter != null) {
          pageIndex = 0;
          presenter.getMyFollow(pageIndex, null, searchType, keyword);
        }
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.i("SearchUserActivity-onLoadMore", "onLoadMore");
        if (presenter != null) {
          // The current list size becomes the next offset: with 40 results held, the request asks
          // from 40.
          pageIndex = resultList.size();
          presenter.getMyFollow(pageIndex, null, searchType, keyword);
        }
      }
    });
  }

  @Override
  public void attachPopup(TitleBar titleBar) {
    titleBar.setVisible(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK (-1) results are acted on. Request 99 repeats the request with the current
    // pageIndex and keyword.
    if (resultCode != -1) {
      return;
    }
    switch (requestCode) {
      case 99://刷新关注列表
        presenter.getMyFollow(pageIndex, null, searchType, keyword);
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ib_delete:
        clearSearch();
        break;
      case R.id.tv_cancle:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Emptying the field also fires the blank branch of the text watcher, which hides the clear
   * button and shows content.
   */
  public final void clearSearch() {
    searchEditText.setText("");
    resultList.clear();
    adapter.clear();
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    Log.i(tag, "===> onEditorAction() 111");
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      Log.i(tag, "===> onEditorAction() 333");
      if (StringUtils2.isEmpty(v.getText())) {
        keyword = searchEditText.getHint().toString().trim();
      } else {
        keyword = v.getText().toString().trim();
      }
      InputMethodManager imm = (InputMethodManager) searchEditText.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }
    return true;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent == null) return;
    String content = intent.getStringExtra("content");
    if (!TextUtils.isEmpty(content)) {
      searchEditText.setText(content);
      searchEditText.setSelection(content.length());
    }
  }

  @Override
  public void onStart2(String instance) {

  }

  @Override
  public void onProtoResponse(String instance, final ResponseProto.responseMessage response) {
    super.onProtoResponse(instance, response);

    if (instance.equals(UrlConstants.myFollowUrl)) {
      FollowResult followResult = JsonUtil.fromJson(JsonUtil.toJson(response),
        FollowResult.class);
      if (followResult.isSuccess()) {
        List<FollowBean.ResultListBean> newResultList = followResult.getData().getResultList();
        // pageIndex 0 means a fresh search or a refresh. The reply becomes the list, finishRefresh() is
        // called, and an empty reply shows the empty image with the S0308 text.
        if (pageIndex == 0) {
          resultList = newResultList;
          adapter.clear();
          adapter.addItems(resultList);
          refreshLayout.finishRefresh();
          if (newResultList.size() > 0) {
            progressLayout.showContent();
          } else {
            progressLayout.showEmpty(R.mipmap.icon_search_empty, getString(R.string.S0308));
          }
        } else {
          // For later pages the reply is added to resultList and passed to the adapter, then finishLoadMore()
          // is called.
          resultList.addAll(newResultList);
          adapter.addItems(newResultList);
          refreshLayout.finishLoadMore();
        }
        // setEnableLoadMore receives true only when exactly 20 results came back. A reply of 7 results passes
        // false.
        refreshLayout.setEnableLoadMore(newResultList.size() == 20);
      }
    }
  }
}
