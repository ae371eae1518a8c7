/*
 * Lists the user's diving certificates in a RecyclerView inside a SmartRefreshLayout and a
 * ProgressLinearLayout, which switches between loading, error, empty and content views.
 * initViewListeners finds the views and sets activity. onInitData then builds the adapter and
 * presenter, calls presenter.getAppConfig and wires the listeners, which use all of these.
 * onProtoResponse fills the adapter from UrlConstants.certListUrl replies, while onError2 shows a
 * retry screen. A RESULT_OK return for PageNavigator.certificateRequestCode repeats
 * the request.
 */
package com.privoro.seaeyes.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DivingCertificationAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DivingCertificateBean;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyDivingCertificateActivity extends AppActivity {

    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;

    public Button addButton;
    public RecyclerView recyclerView;

    public DivingCertificationAdapter adapter;

    /**
     * Set to this in initViewListeners. It serves as the context for the layout manager, the
     * presenter and navigation, so it must be set before onInitData runs.
     */
    public Activity activity;

    public UserApiClient presenter;

    /**
     * Used only to delay the retry started from the error screen in onError2.
     */
    public Handler handler = new Handler();

    public final void initListeners() {

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data list, so the id comes from the
                // bean shown in the tapped row.
                String certificate_id = ((DivingCertificateBean.DataBean) MyDivingCertificateActivity.this.adapter.getData().get(position)).getId();
                Log.i(tag, "onClick(View v) ===> getCertificate_id=" + certificate_id);
                PageNavigator.openDivingCertificateDetails(activity, certificate_id);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No certificate id is passed here, unlike the item click path, which passes the
                // tapped row's id.
                PageNavigator.openAddOrModifyDivingCertificate(activity, null);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same presenter call as the first load in onInitData.
                presenter.getAppConfig();
            }
        });

        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_diving_certificate;
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        // Starts with an empty list; only a successful certListUrl reply in onProtoResponse fills
        // it.
        adapter = new DivingCertificationAdapter(this, new ArrayList<>());
        presenter = new UserApiClient(this, activity);
        // The reply is handled later in onProtoResponse or onError2, not here.
        presenter.getAppConfig();
        recyclerView.setAdapter(adapter);

        initListeners();
    }

    @Override
    public void initViewListeners(@Nullable View rootView) {
        super.initViewListeners(rootView);
        activity = this;

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        progressLayout = rootView.findViewById(R.id.progressLinearLayout);
        addButton = findViewById(R.id.bt_add_diving_certificate);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void onError2(String url, Exception e) {
        // Any failed request replaces the list with an error view. Its button shows the loading
        // state and calls presenter.getAppConfig again after 1000 ms.
        refreshLayout.finishRefresh();
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getAppConfig();
                        handler.removeCallbacks(this);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("certifiacate", resultCode + "--" + requestCode);

        // Any result other than RESULT_OK, including a cancelled screen, leaves the list
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == PageNavigator.certificateRequestCode) {
            presenter.getAppConfig();
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);

        if (url.equals(UrlConstants.certListUrl)) {
            DivingCertificateBean service = JsonUtil.fromJson(JsonUtil.toJson(message), DivingCertificateBean.class);
            // A reply that is not successful changes nothing on screen, and the previous state
            // stays visible.
            if (service.isSuccess()) {
                List<DivingCertificateBean.DataBean> dataBeans = service.getData().getData();
                adapter.setList(dataBeans);
                refreshLayout.finishRefresh();

                // Example: an empty data list shows icon_empty with
                // label_no_add_diving_certificate, while one or more items show the list itself.
                if (dataBeans.size() == 0) {
                    progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_no_add_diving_certificate));
                } else {
                    progressLayout.showContent();
                }
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_my_diving_certificate));
    }

}
