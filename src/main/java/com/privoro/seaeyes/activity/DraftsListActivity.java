/*
 * Lists the user's saved drafts in a RecyclerView: getDrafts is sent on start, and the
 * draftsUrl reply fills the adapter. A tap on a row's delete button stores the row index in
 * deletePosition and sends deleteDrafts; a tap elsewhere on the row opens the draft detail. A
 * request error shows a retry page. Both a retry and a RESULT_OK return from a child screen reload
 * the list one second later through reloadHandler.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DraftsListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DraftsResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 草稿箱
 */
public class DraftsListActivity extends AppActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.progressLinearLayout)
    ProgressLinearLayout mProgressLinearLayout;

    public UserApiClient presenter;
    public DraftsListAdapter adapter;
    /**
     * Index of the row whose delete request is pending, with -1 meaning none; it is set before the
     * request so the reply branch knows which row to act on.
     */
    public int deletePosition = -1;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_drafts;
    }

    @Override
    public void onInitData(Bundle arguments) {
        super.onInitData(arguments);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DraftsListAdapter(new ArrayList<>());
        // The two view ids passed here are the ones the listener below switches on.
        adapter.addChildClickViewIds(R.id.btnDelete, R.id.ll_all);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The bean is read from the adapter's current data at the tapped position, so the
                // id sent to deleteDrafts or openPublishTopic belongs to that row.
                DraftsResult.DraftsBean draftsBean = DraftsListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btnDelete:
                        deletePosition = position;
                        presenter.deleteDrafts(draftsBean.getId());
                        break;
                    case R.id.ll_all:
                        PageNavigator.openPublishTopic(DraftsListActivity.this, draftsBean.getId(), draftsBean.getType());
                        break;

                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        // 获取草稿箱列表
        presenter = new UserApiClient(this, this);
        // The first load starts here; its reply is handled in the draftsUrl branch of
        // onProtoResponse.
        presenter.getDrafts();
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

    }

    @Override
    public void onError2(String url, Exception exception) {
        // Any request error replaces the content with a no-network page; the listener passed in
        // calls showLoading on the progress layout and then reloads the list one second later.
        mProgressLinearLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProgressLinearLayout.showLoading();
                        reloadHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.getDrafts();
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any RESULT_OK from a child screen triggers a reload one second later, whatever the
        // request code.
        reloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getDrafts();
            }
        }, 1000);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Built with no Looper argument while the activity is constructed, so the delayed reloads run
     * on the main thread.
     */
    public Handler reloadHandler = new Handler();

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.draftsUrl)) {
            String result = JsonUtil.toJson(responseMessage);
            DraftsResult draftsData = JsonUtil.fromJson(result, DraftsResult.class);
            // A failed reply or missing data leaves the list as it was.
            if (draftsData.isSuccess()) {
                if (null == draftsData.getData()) {
                    return;
                }
                List<DraftsResult.DraftsBean> draftsBeans = draftsData.getData().getResult();
                // A non-empty result is passed to setList and showContent is called on the progress
                // layout; an empty list instead calls showEmpty with the no-drafts icon and label.
                if (draftsBeans.size() > 0) {
                    adapter.setList(draftsBeans);
                    mProgressLinearLayout.showContent();
                } else {
                    mProgressLinearLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.label_no_drafts));
                }
            }
        } else if (url.equals(UrlConstants.deleteUserUrl)) {
            String result = JsonUtil.toJson(responseMessage);
            NetworkResult sampleResult = JsonUtil.fromJson(result, NetworkResult.class);
            if (sampleResult.isSuccess()) {
                // 显示提示框
                if (deletePosition != -1) {
                    adapter.removeAt(deletePosition);
                    ToastUtils2.showWarningDialog(getResources().getString(R.string.delete_success));
                }
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_drafts));
    }

}
