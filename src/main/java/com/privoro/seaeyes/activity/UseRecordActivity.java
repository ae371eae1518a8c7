/*
 * Shows the usage record for one item. onInitData attaches an adapter backed by useList and asks
 * OrderRequest for the record of the "itemId" extra. The reply comes back through onProtoResponse,
 * which ignores other API tags, turns the proto message into a UseRecordResult by a JSON round
 * trip, fills the count and effective date, and passes the entries to showUseList. The four view
 * fields are assigned by the matching ButterKnife binding class.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.UseListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.UseRecordBean;
import com.privoro.seaeyes.bean.UseRecordResult;

import app.account.OrderRequest;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用记录
 */
public class UseRecordActivity extends AppActivity {

    @BindView(R.id.tv_right_date)
    TextView mTvRightDate;
    @BindView(R.id.tv_use_count)
    TextView mTvUseCount;
    @BindView(R.id.recycler_record)
    RecyclerView mRecyclerRecord;
    @BindView(R.id.ll_use_list)
    LinearLayout mLlUseList;

    public OrderRequest useRecordPresenter;
    public UseListAdapter useListAdapter;

    /**
     * The adapter is built on this list, so it exists before any reply arrives.
     */
    public List<UseRecordBean.UseList> useList = new ArrayList<>();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_use_record;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        LinearLayoutManager layoutTransactionManager = new LinearLayoutManager(this);
        mRecyclerRecord.setLayoutManager(layoutTransactionManager);
        useListAdapter = new UseListAdapter(this, useList);
        mRecyclerRecord.setAdapter(useListAdapter);
        // The id may be null if the caller did not pass "itemId"; it is handed to the request
        // unchanged.
        String id = getIntent().getStringExtra("itemId");
        useRecordPresenter = new OrderRequest(this,this);
        useRecordPresenter.getUseRecord(id);
    }

    @Override
    public void onProtoResponse(String apiTag, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(apiTag, responseMessage);
        if (apiTag.equals(UrlConstants.useRecordUrl)) {
            // The message is serialized to JSON and parsed back, so only fields whose JSON names
            // match UseRecordResult are carried over.
            UseRecordResult orderResponse = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), UseRecordResult.class);
            if (orderResponse.isSuccess()) {
                // With no data the views keep their layout defaults, and the list section stays as
                // the layout declares it.
                if (orderResponse.getData() == null){
                    return;
                }
                // Type "3" shows only the used count, for example "4"; any other type shows used
                // over total, for example "4/10".
                String usageCount = orderResponse.getData().getType().equals("3") ? orderResponse.getData().getUsageCount() + "" : orderResponse.getData().getUsageCount() + "/" + orderResponse.getData().getCount();
                mTvUseCount.setText(usageCount);
                mTvRightDate.setText(orderResponse.getData().getEffectiveDate());//生效日期
                showUseList(orderResponse.getData().getUseList());
            }
        }
    }

    public final void showUseList(List<UseRecordBean.UseList> list) {
        // A null or empty list hides the whole list block rather than showing an empty
        // RecyclerView.
        if (list == null || list.size() == 0) {
            mLlUseList.setVisibility(View.GONE);
            return;
        }
        mLlUseList.setVisibility(View.VISIBLE);
        // The field is pointed at the server's list before it goes to the adapter's addItems; the
        // adapter was built on the earlier list.
        this.useList = list;
        useListAdapter.addItems(useList);
    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0514));
    }
}
