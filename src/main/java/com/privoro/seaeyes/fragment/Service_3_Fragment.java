/*
 * Fetches the customer question list once and shows only the questions whose type is 2 in a
 * vertical MallServiceAdapter list. initData builds the CommerceApi and sends the request. The
 * reply arrives in onProtoResponse, is matched on findCusQuestionUrl, parsed into
 * FindCusQuestionResult and filtered before display.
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

public class Service_3_Fragment extends BaseFragment {

    /**
     * Set in initView from the host activity, and used by initData.
     */
    public Context context;
    public RecyclerView recyclerView;
    public MallServiceAdapter adapter;
    public CommerceApi presenter;

    public static Service_3_Fragment newInstance() {
        return new Service_3_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_service_center_3;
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
        // Requires context from initView, so initView must run first.
        presenter = new CommerceApi(this, context);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MallServiceAdapter(getHostActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The request follows attaching the adapter, so the reply always has an adapter to fill.
        presenter.findCusQuestion();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseProtoMessage) {
        super.onProtoResponse(url, responseProtoMessage);
        if (url.equals(UrlConstants.findCusQuestionUrl)) {
            String newProtoJson = JsonUtil.toJson(responseProtoMessage);
            FindCusQuestionResult result = JsonUtil.fromJson(newProtoJson, FindCusQuestionResult.class);
            Log.i("Service_2_Fragment", "result=" + result);
            // An unsuccessful reply returns early and leaves the adapter unchanged.
            if (!result.isSuccess()) {
                return;
            }
            List<FindCusQuestionResult.CusQuestionArray> cusQuestionArray = result.getData().getCusQuestionArray();
            Log.i("Service_2_Fragment", "cusQuestionArray=" + cusQuestionArray);
            // Keeps only the type 2 entries, in the order received. From [type 1, type 2, type 2],
            // two rows remain.
            List<FindCusQuestionResult.CusQuestionArray> list = new ArrayList<>();
            for (int i = 0; i < cusQuestionArray.size(); i++) {
                if (cusQuestionArray.get(i).getType() == 2) {
                    list.add(cusQuestionArray.get(i));
                }
            }
            // Replaces the adapter's contents with the filtered list, which is empty if nothing
            // matched.
            adapter.setList(list);
        }
    }
}
