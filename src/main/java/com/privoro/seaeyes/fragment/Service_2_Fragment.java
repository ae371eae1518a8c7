/*
 * Fetches the customer question list once and shows only the questions whose type is 1 in a
 * vertical MallServiceAdapter list. initData builds the CommerceApi and sends the request. The
 * reply reaches onProtoResponse, is matched on findCusQuestionUrl, parsed and filtered before
 * being handed to the adapter.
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

public class Service_2_Fragment extends BaseFragment {

    /**
     * Set in initView from the host activity, and needed by initData.
     */
    public Context context;
    public RecyclerView recyclerView;
    public MallServiceAdapter adapter;
    public CommerceApi presenter;

    public static Service_2_Fragment newInstance() {
        return new Service_2_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_service_center_2;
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
        // Depends on context already having been set by initView.
        presenter = new CommerceApi(this, context);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MallServiceAdapter(getHostActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the request, so the reply can fill it straight away.
        presenter.findCusQuestion();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseProtoMessage) {
        super.onProtoResponse(url, responseProtoMessage);
        if (url.equals(UrlConstants.findCusQuestionUrl)) {
            String newProtoJson = JsonUtil.toJson(responseProtoMessage);
            FindCusQuestionResult result = JsonUtil.fromJson(newProtoJson, FindCusQuestionResult.class);
            Log.i("Service_2_Fragment", "result=" + result);
            // On failure, the list keeps whatever it showed before.
            if (!result.isSuccess()) {
                return;
            }
            List<FindCusQuestionResult.CusQuestionArray> cusQuestionArray = result.getData().getCusQuestionArray();
            Log.i("Service_2_Fragment", "cusQuestionArray=" + cusQuestionArray);
            // Builds a new list holding only the type 1 entries, in server order. If the reply is
            // [type 1, type 2, type 1], two rows are shown.
            List<FindCusQuestionResult.CusQuestionArray> list = new ArrayList<>();
            for (int i = 0; i < cusQuestionArray.size(); i++) {
                if (cusQuestionArray.get(i).getType() == 1) {
                    list.add(cusQuestionArray.get(i));
                }
            }
            // Replaces the adapter's questions with the filtered list. No matches give an empty
            // list.
            adapter.setList(list);
        }
    }
}
