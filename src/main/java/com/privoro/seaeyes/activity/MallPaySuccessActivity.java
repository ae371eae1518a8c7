/*
 * Shows the payment-success screen. A header holds the paid amount and two buttons, and below it
 * is a two-column staggered grid of recommended goods that loads in pages. initViewListeners reads
 * the Intent and wires the refresh layout. onInitData builds the grid, the header and the item-tap
 * handling and requests the first page. onRefresh and onLoadMore change the shared offset before
 * each request, and onProtoResponse reads that same offset to decide whether a reply replaces the
 * list (offset 0) or is appended to it.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.account.CommerceApi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.DensityUtil;
import app.util.JsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallShopRecommendAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallShopRecommendResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.SpaceItemDecoration;
import com.privoro.seaeyes.utils.PageNavigator;
import app.config.UrlConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MallPaySuccessActivity extends AppActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Both come from the Intent and default to 0. goodsDetailId goes with every recommendation
     * request, and orderId is used by the view-order button.
     */
    public int goodsDetailId, orderId;

    public String tag = getClass().getSimpleName();

    public MallShopRecommendAdapter adapter;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressLinearLayout progressLayout;

    public TextView amountView;
    public TextView viewOrderButton;
    public TextView backButton;
    public TextView recommendView;

    public Context context;

    public StaggeredGridLayoutManager layoutManager;

    /**
     * 0 means the first page. onRefresh resets it and onLoadMore adds 10, so two load-more calls
     * after a refresh send offset 20.
     */
    public int offset = 0;

    public boolean resumed = false;
    public Handler handler = new Handler();

    /**
     * Shown exactly as received after the "¥" sign. It must be read from the Intent before
     * inflateHeader runs, or the header shows "¥null".
     */
    public String payAmount;

    public CommerceApi presenter;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The offset is reset before the request, so the reply handler sees 0 and replaces the
        // list instead of appending.
        offset = 0;
        presenter.getShopRecommend(offset, goodsDetailId);
    }

    /**
     * Inflates the header with no parent, keeps its views in fields, routes both buttons to this
     * activity's onClick and fills in the amount.
     */
    public final View inflateHeader() {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.activity_mall_pay_success_head, null);
        amountView = view.findViewById(R.id.pay_success_amount);
        viewOrderButton = view.findViewById(R.id.pay_success_type_1);
        backButton = view.findViewById(R.id.pay_success_type_2);
        recommendView = view.findViewById(R.id.pay_success_recommend);

        viewOrderButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        amountView.setText("¥" + payAmount);

        return view;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset is raised before the request, so the reply handler sees a nonzero value and
        // appends the page.
        offset += 10;
        presenter.getShopRecommend(offset, goodsDetailId);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_pay_success;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // Two vertical columns; the gap strategy lets items move between columns to fill gaps left
        // by items of different heights.
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MallShopRecommendAdapter(new ArrayList<>());
        // The callback logs the tapped position and shop id, then opens the goods detail for the
        // item at that adapter position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Log.i("MallGoodsDetailActivity", "position=" + position);
                Log.i("MallGoodsDetailActivity", "ShopId=" + MallPaySuccessActivity.this.adapter.getItem(position).getShopId());
                PageNavigator.openMallGoodsDetail(MallPaySuccessActivity.this, MallPaySuccessActivity.this.adapter.getItem(position).getShopId());
            }
        });

        recyclerView.setAdapter(adapter);

        // 12 dp is converted to pixels for the spacing between grid items.
        int headerItemSpacing = DensityUtil.dp2px(MyApplication.getContext(), 12);
        recyclerView.addItemDecoration(new SpaceItemDecoration(headerItemSpacing));

        // Built here rather than earlier because inflateHeader needs payAmount, which
        // initViewListeners has already read.
        adapter.addHeaderView(inflateHeader());

        // Like the callback above, this one opens the goods detail, but it also finishes this
        // screen so that Back does not return to it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PageNavigator.openMallGoodsDetail(MallPaySuccessActivity.this, MallPaySuccessActivity.this.adapter.getItem(position).getShopId());
                finish();
            }
        });

        // The first page is requested with offset 0, so its reply fills the list rather than
        // appending to it.
        presenter.getShopRecommend(offset, goodsDetailId);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        payAmount = getIntent().getStringExtra("payAmount");
        goodsDetailId = getIntent().getIntExtra("goods_detail_id", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        context = getActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        refreshLayout.setOnRefreshLoadMoreListener(MallPaySuccessActivity.this);
        refreshLayout.setEnableRefresh(false);
        // Needs context, which is assigned a few lines above, so that assignment must come first.
        presenter = new CommerceApi(this, context);
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to the header buttons. View-order opens the order detail for orderId and
        // then closes this screen, while the other button only closes it.
        switch (v.getId()) {
            case R.id.pay_success_type_1 :
                PageNavigator.openMallMyShopOrderInfoDetail(MallPaySuccessActivity.this, orderId);
                finish();
                break;
            case R.id.pay_success_type_2 :
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage protoResp) {
        super.onProtoResponse(url, protoResp);

        if (url.equals(UrlConstants.shopRecommendUrl)) {
            MallShopRecommendResult result = JsonUtil.fromJson(JsonUtil.toJson(protoResp), MallShopRecommendResult.class);
            if (result.isSuccess()) {
                List<MallShopRecommendResult.ShopRecommendArray> goods = result.getData().getShopRecommendArray();
                // The recommendation heading is shown on every successful reply and hidden again
                // only when the first page comes back empty.
                recommendView.setVisibility(View.VISIBLE);

                // Offset 0 means the list is replaced by this page; any other value appends the
                // page to the current items.
                if (offset == 0) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(goods);
                    // A null list skips this check, so the heading stays visible.
                    if (goods != null && goods.size() == 0) {
                        recommendView.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(goods);
                    refreshLayout.finishLoadMore();
                }
                // Passes whether this page returned at least one item, using the list read above.
                refreshLayout.setEnableLoadMore(goods != null && goods.size() > 0);

            } else if (offset != 0) {
                offset -= 10;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {

        // Sets the title and hides the back control, so the header buttons are the way out of this
        // screen.
        titleBar.setTitle(getString(R.string.mall_sb_042));
        titleBar.clearLeftIcon();

    }

}
