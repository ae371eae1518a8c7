/*
 * Lists brands page by page and opens a brand's detail screen when one is tapped. onInitData
 * builds the linear list and adapter, then creates the ShopApiClient. onRefresh and onLoadMore
 * request a page of brands, and onProtoResponse fills the adapter from the reply, replacing the
 * data on page 1 and appending it otherwise. Errors show a retry screen that reloads from page 1
 * after a one-second delay.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.BrandListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.bean.BrandListResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.OrderRequest;
import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌官首页
 */
public class BrandListActivity extends AppActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.progressLinearLayout)
    ProgressLinearLayout mProgressLinearLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public ShopApiClient brandPresenter;
    public BrandListAdapter brandAdapter;
    /**
     * Holds only the most recent page: each reply overwrites it, while the adapter keeps the
     * accumulated list.
     */
    public List<BrandBean> brands = new ArrayList<>();
    /**
     * Page number for the next request. Refresh and error retry reset it to 1, and load-more adds
     * 1.
     */
    public int page = 1;
    public Context context;
    public Handler retryHandler = new Handler();


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        brandPresenter.getBrandList(page);//发送获取品牌官列表链接
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the reply handler sees a value above 1 and
        // appends to the list.
        page += 1;
        brandPresenter.getBrandList(page);//发送获取品牌官列表链接
    }

    @Override
    public Object getContentLayout() {
        return R.layout.commom_recyleview_list;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        /*显示列表线性布局*/
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        brandAdapter = new BrandListAdapter(brands);//构造适配器
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the adapter's data rather than brands, because brands holds only the
                // latest page and positions past it would not match.
                BrandBean brandBean = brandAdapter.getData().get(position);
                PageNavigator.openBrandDetail(BrandListActivity.this,brandBean);
            }
        });
        mRecyclerView.setAdapter(brandAdapter);

        // Passes the context field that initViewListeners stores from getActivity().
        brandPresenter = new ShopApiClient(this, context);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        this.context = this.getActivity();
    }

    @Override
    public void onError2(String url, Exception msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        /**设置显示的信息和点击重试的响应事件**/
        mProgressLinearLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressLinearLayout.showLoading();
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retry always restarts from page 1, so its reply replaces the list.
                        page = 1;
                        brandPresenter.getBrandList(page);//发送获取品牌官列表链接
                        retryHandler.removeCallbacks(this);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        if (url.equals(UrlConstants.brandListUrl)) {
            // The protobuf reply is serialised to JSON and parsed into BrandListResult. A failed
            // result leaves the list unchanged, ends the refresh or load-more, and takes a
            // load-more's page back so the next one asks for it again.
            BrandListResult result = JsonUtil.fromJson(JsonUtil.toJson(response), BrandListResult.class);
            if (result.isSuccess()) {
                List<BrandBean> currentOrderlist = result.getData().getBrand();//获取当前页数的数据

                this.brands = currentOrderlist;
                //第1页更新数据源并结束刷新动作
                if (page == 1) {
                    brandAdapter.setList(currentOrderlist);//重新设置数据，这是一条全新的列表
                    mRefreshLayout.finishRefresh();//关闭刷新动作
                    // The empty screen is shown only for an empty first page; an empty later page
                    // just appends nothing.
                    if (this.brands.size() == 0) {
                        mProgressLinearLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    } else {
                        mProgressLinearLayout.showContent();
                    }

                } else {
                    // 添加数据到原来数据集合中
                    brandAdapter.addData(currentOrderlist);//两个List相加
                    mRefreshLayout.finishLoadMore();//关闭加载动作
                }
                //当当前页的数据等于默认的每页数量时返回true，无更多数据不加载
                mRefreshLayout.setEnableLoadMore(result.getData().getBrand().size() >= OrderRequest.pageSize);
            } else if (page == 1) {
                mRefreshLayout.finishRefresh(false);
            } else {
                page -= 1;
                mRefreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_brand_pavilion));
    }


}
