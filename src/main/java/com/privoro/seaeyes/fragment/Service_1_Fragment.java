/*
 * Fetches the customer question list once, when data is first set up, and hands every returned
 * question to a MallServiceAdapter in a vertical list. initData creates the CommerceApi, which
 * later delivers its reply to onProtoResponse; the reply is matched by findCusQuestionUrl and
 * parsed into FindCusQuestionResult.
 */
package com.privoro.seaeyes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.JsonUtil;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallServiceAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.FindCusQuestionResult;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class Service_1_Fragment extends BaseFragment {

    /**
     * Set in initView from the host activity, and used in initData to build the presenter and
     * layout manager.
     */
    public Context context;
    public RecyclerView recyclerView;
    public MallServiceAdapter adapter;
    public CommerceApi presenter;

    public static Service_1_Fragment newInstance() {
        return new Service_1_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_service_center_1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        context = getHostActivity();
        recyclerView = view.findViewById(R.id.recycler_view);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initView having already set context.
        presenter = new CommerceApi(this, context);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MallServiceAdapter(getHostActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The request is sent after the adapter is attached, so the reply always has an adapter to
        // fill.
        presenter.findCusQuestion();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseProtoMessage) {
        super.onProtoResponse(url, responseProtoMessage);
        if (url.equals(UrlConstants.findCusQuestionUrl)) {
            String newProtoJson = JsonUtil.toJson(responseProtoMessage);
            FindCusQuestionResult result = JsonUtil.fromJson(newProtoJson, FindCusQuestionResult.class);
            Log.i("Service_1_Fragment", "result=" + result);
            // A failed reply leaves the list as it was.
            if (!result.isSuccess()) {
                return;
            }
            List<FindCusQuestionResult.CusQuestionArray> cusQuestionArray = result.getData().getCusQuestionArray();
            Log.i("Service_1_Fragment", "cusQuestionArray=" + cusQuestionArray);
            // The whole returned list is passed on without filtering.
            adapter.setList(cusQuestionArray);
        }
    }
}
