/*
 * Shows one tab of the user's orders as a paged pull-to-refresh list, filtered by the status code
 * given to newInstance and loaded through OrderRequest. Refresh and load-more both call
 * getTicketList with an item offset, and onProtoResponse either replaces or appends rows depending
 * on whether that offset is zero. Row buttons open confirm or reason dialogs. A confirmed choice
 * stores pendingAction and controlPosition before calling modifyOrderInfo, so the later modify
 * response knows which row to patch locally and which sibling tabs to reload through refreshTabs.
 * Sibling tabs are found by their position in the host activity's fragment list.
 */
package com.privoro.seaeyes.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.OrderRequest;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.dialog.CodeDialogs;
import app.dialog.RefundReasonDialog;
import app.util.DateHelper;
import app.util.JsonUtil;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MyBookingActivity;
import com.privoro.seaeyes.adapter.OrderAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.ContentBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.OrderBean;
import com.privoro.seaeyes.bean.OrderResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so the refresh layout can call onRefresh and onLoadMore;
 * initData registers this fragment with refreshLayout.setOnRefreshLoadMoreListener(this).
 */
public class BookingFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public static final String TAG = "BookingFragment";
    /**
     * Request code checked in onActivityResult, where a result carrying "state" and "position"
     * extras patches or removes the row at that position.
     */
    public static final int REQUEST_DELETE = 2;

    // UI引用
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public OrderAdapter orderAdapter;
    public OrderRequest presenter;
    /**
     * The order status filter for this tab, set through newInstance and sent with every
     * getTicketList call. showEmptyView picks its text from it, and refreshTabs uses it to choose
     * which sibling tabs to reload.
     */
    public int status = 0;
    public ProgressLinearLayout progressLayout;
    /**
     * Assigned in initView by casting getActivity(), so the host must be a MyBookingActivity or
     * that cast throws.
     */
    public MyBookingActivity bookingActivity;

    // 列表数据
    public List<OrderBean> orderList = new ArrayList<>();

    // 分页控制
    public int pageIndex = 0;
    public int pendingAction = -1; // -1无操作 1取消 2删除 3恢复
    public int controlPosition = -1; // 当前操作的position

    /**
     * Created with the fragment, so it posts to the thread that created it. In this class it only
     * delays the retry in onError2.
     */
    public Handler retryHandler = new Handler();

    /**
     * 创建Fragment实例
     */
    public static BookingFragment newInstance(int statusCode) {
        BookingFragment instance = new BookingFragment();
        // Each tab gets its own instance, and status must be set before the views load because
        // afterViewInit sends it with the first request.
        instance.status = statusCode;
        return instance;
    }

    /**
     * 获取下拉刷新数据
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the offset to 0 before the request makes onProtoResponse treat the reply as a
        // fresh first page and replace the list.
        pageIndex = 0;
        presenter.getTicketList(status, pageIndex);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current row count as the offset. With 20 rows shown, the next request asks for
        // items from 20 on, and because the value is non-zero the reply is appended.
        pageIndex = orderAdapter.getData().size();
        presenter.getTicketList(status, pageIndex);
    }

    @Override
    public void onStart2(String action) {

    }

    /**
     * 生成取消订单原因列表
     */
    public final List<ContentBean> createCancelReasons() {
        List<ContentBean> reasons = new ArrayList<>();
        reasons.add(new ContentBean(getString(R.string.S0483), false));
        reasons.add(new ContentBean(getString(R.string.S0484), false));
        reasons.add(new ContentBean(getString(R.string.S0485), false));
        reasons.add(new ContentBean(getString(R.string.S0456), false));
        return reasons;
    }

    /**
     * 计算订单支付剩余时间
     * @param createTime 订单创建时间
     */
    public final int computeRemainingSeconds(String createTime) {
        // Elapsed time is truncated to whole seconds before it is subtracted from the 900-second
        // window. An order created 301,500 ms ago gives 900 - 301 = 599. Orders older than 900
        // seconds give a negative value, which is passed on unchanged.
        long createTimestamp = DateHelper.parse(createTime).getTime();
        long difference = System.currentTimeMillis() - createTimestamp;
        // 支付时限为900秒
        return (int) (900L - difference / 1000L);
    }

    /**
     * 初始化适配器事件监听
     */
    public final void setupAdapterListener() {
        // Each callback receives the row position. Every confirmed action records it in
        // controlPosition so the modify response can update that same row.
        orderAdapter.setActionListener(new OrderAdapter.OrderActionListener() {

            @Override
            public void onLeftClick(int status, String orderId, int position) {
                // This status parameter hides the fragment's status field, so the switch tests the
                // clicked order's status, not this tab's filter.
                switch (status) {
                    case 1: // 取消
                        new RefundReasonDialog.Builder(getActivity())
                                .setDialogTitle(getString(R.string.S0423))
                                .setReasons(createCancelReasons())
                                .setOnReasonListener(new RefundReasonDialog.OnReasonSelectedListener() {
                                    @Override
                                    public void onReasonSelected(String reason, int priority) {
                                        // Pending state is written only once a reason is chosen,
                                        // right before the request. The chosen reason text is sent
                                        // as the third argument.
                                        pendingAction = 1;
                                        controlPosition = position;
                                        // modifyOrderInfo is sent "cancel", "revoke" or "delete".
                                        // These must stay paired with pendingAction 1, 3 and 2
                                        // respectively, because onProtoResponse applies the reply
                                        // according to pendingAction alone.
                                        presenter.modifyOrderInfo(orderId, "cancel", reason);
                                    }
                                })
                                .show();
                        break;

                    case 5: // 恢复
                        DialogBean reserveDialog = new DialogBean()
                                .setTitleText(getString(R.string.S0478))
                                .setContentText(getString(R.string.S0488));
                        AppUtil.showCustomDialog(getActivity(), reserveDialog, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isConfirm) {
                                // Only the confirm button sends the request; any other button
                                // leaves pendingAction and controlPosition unchanged.
                                if (isConfirm) {
                                    pendingAction = 3;
                                    controlPosition = position;
                                    presenter.modifyOrderInfo(orderId, "revoke", null);
                                }
                            }
                        });
                        break;

                    case 6: // 删除
                        DialogBean deleteDialog = new DialogBean()
                                .setTitleText(getString(R.string.S0478))
                                .setContentText(getString(R.string.S0430));
                        AppUtil.showCustomDialog(getActivity(), deleteDialog, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isConfirm) {
                                if (isConfirm) {
                                    pendingAction = 2;
                                    controlPosition = position;
                                    presenter.modifyOrderInfo(orderId, "delete", null);
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onRightClick(OrderBean order, int position) {
                // The right button also keys off the order's own status: 1 pays, 2 shows a code
                // dialog, 3 and 4 delete, and 5 and 6 open refund progress.
                switch (order.getStatus()) {
                    case 1: // 支付
                        int remainingSeconds = computeRemainingSeconds(order.getCreatedTime());
                        UserPrefs.getInstance(getHostActivity()).setPayFrom(1);
                        // The amount passed is unit money times quantity, formatted to two
                        // decimals. remainingSeconds tells the pay screen how much of the
                        // 900-second window is left. Pay source 1 is stored in UserPrefs just
                        // before this call.
                        PageNavigator.openPayOrder(getHostActivity(), order.getOrderId(),
                                AppUtil.getFormatPrice(String.valueOf(order.getOrderMoney() * order.getBuyNum())),
                                remainingSeconds,
                                1);
                        break;

                    case 2: // 查看码
                        new CodeDialogs.CodeDialog(getActivity())
                                .showCode(order.getOrderId())
                                .show();
                        break;

                    // Status 4 falls through to 3, so both show the same delete confirmation and
                    // set pendingAction 2.
                    case 4:
                    case 3: // 删除
                        DialogBean deleteDialog = new DialogBean()
                                .setTitleText(getString(R.string.S0478))
                                .setContentText(getString(R.string.S0430));
                        AppUtil.showCustomDialog(getActivity(), deleteDialog, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isConfirm) {
                                if (isConfirm) {
                                    pendingAction = 2;
                                    controlPosition = position;
                                    presenter.modifyOrderInfo(order.getOrderId(), "delete", null);
                                }
                            }
                        });
                        break;

                    case 5:
                    case 6: // 退款进度
                        PageNavigator.openRefundProgress(getHostActivity(),
                                order.getOrderId(),
                                order.getProductName(),
                                order.getProductCover(),
                                order.getOrderMoney(),
                                order.getBuyNum(),
                                order.getCount());
                        break;
                }
            }
        });
    }

    /**
     * 刷新相关标签页
     * @param actionType 操作类型
     */
    public final void refreshTabs(int actionType) {
        // Starts with an empty list, so a detached fragment (getActivity() null) returns at the
        // size check instead of reading the manager.
        List<Fragment> tabFragments = new ArrayList<>();
        if (getActivity() != null) {
            // Tabs are looked up by index in this list and cast to BookingFragment. The code
            // therefore relies on the list holding only BookingFragments in a fixed tab order, and
            // on there being at least five whenever index 4 is read.
            tabFragments = getActivity().getSupportFragmentManager().getFragments();
        }
        if (tabFragments.size() == 0) return;

        // actionType 1 follows a cancel, 2 a restore (pendingAction 3), 3 a delete (pendingAction
        // 2), and 5 comes from onResume. The calling tab is not reloaded here, because
        // onProtoResponse has already patched its row.
        switch (actionType) {
            case 1: // 取消操作
                // For a cancel, the tab with status 0 reloads index 1, and any other tab reloads
                // index 0.
                if (status == 0) {
                    BookingFragment pendingTab = (BookingFragment) tabFragments.get(1);
                    pendingTab.reloadData();
                } else {
                    BookingFragment allTab = (BookingFragment) tabFragments.get(0);
                    allTab.reloadData();
                }
                break;

            case 2: // 恢复操作
                // For a restore, only tabs with status 0 or 6 reload anything; other statuses
                // reload nothing.
                if (status == 0) {
                    BookingFragment waitingTab = (BookingFragment) tabFragments.get(2);
                    waitingTab.reloadData();
                    BookingFragment cancelled = (BookingFragment) tabFragments.get(4);
                    cancelled.reloadData();
                } else if (status == 6) {
                    BookingFragment waitingTab = (BookingFragment) tabFragments.get(2);
                    waitingTab.reloadData();
                    BookingFragment allTab = (BookingFragment) tabFragments.get(0);
                    allTab.reloadData();
                }
                break;

            case 3: // 删除操作
                if (status == 0) {
                    BookingFragment usedTab = (BookingFragment) tabFragments.get(3);
                    usedTab.reloadData();
                    BookingFragment cancelledTab = (BookingFragment) tabFragments.get(4);
                    cancelledTab.reloadData();
                } else if (status == 6) {
                    BookingFragment usedTab = (BookingFragment) tabFragments.get(3);
                    usedTab.reloadData();
                    BookingFragment allTab = (BookingFragment) tabFragments.get(0);
                    allTab.reloadData();
                } else {
                    BookingFragment cancelledTab = (BookingFragment) tabFragments.get(4);
                    cancelledTab.reloadData();
                    BookingFragment allTab = (BookingFragment) tabFragments.get(0);
                    allTab.reloadData();
                }
                // 继续刷新前三个标签页

            case 5: // 刷新前三个标签页
                // Case 3 has no break and runs into this block, so every delete also reloads
                // indices 2, 1 and 0, and index 0 can load twice. A list with a single fragment
                // returns here before index 2 is read.
                if (tabFragments.size() == 1) return;
                BookingFragment unusedTab = (BookingFragment) tabFragments.get(2);
                unusedTab.reloadData();
                BookingFragment waitingTab = (BookingFragment) tabFragments.get(1);
                waitingTab.reloadData();
                BookingFragment allTab = (BookingFragment) tabFragments.get(0);
                allTab.reloadData();
                break;
        }
    }

    /**
     * 重新加载数据（从第一页开始）
     */
    public void reloadData() {
        // Does the same as onRefresh, but sibling tabs and the error retry can call it. It needs
        // presenter, which afterViewInit creates.
        pageIndex = 0;
        presenter.getTicketList(status, pageIndex);
    }

    /**
     * 显示空数据视图
     */
    public final void showEmptyView() {
        // Statuses 4, 5 and any unlisted value fall to the default "all" empty text.
        switch (status) {
            case 1:
                progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_order_wait_pay_empty));
                break;
            case 2:
                progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_order_wait_use_empty));
                break;
            case 3:
                progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_order_used_empty));
                break;
            case 6:
                progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_order_refund_empty));
                break;
            case 0:
            default:
                progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_order_all_empty));
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        // initData reads recyclerView and refreshLayout, so initView must have assigned them
        // first.
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives orderList and this tab's status at construction.
        orderAdapter = new OrderAdapter(getHostActivity(), orderList, status, this);
        recyclerView.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Must come after the adapter is created, because it installs the listener on
        // orderAdapter.
        setupAdapterListener();

    }

    @Override
    public void onError2(String action, Exception error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error view's button shows the loading state and calls reloadData after 1000 ms. The
        // runnable then removes any of its own callbacks still queued.
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressLayout.showLoading();
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reloadData();
                                retryHandler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or other results leave the list alone.
        if (resultCode != -1) {
            return;
        }

        switch (requestCode) {

            case REQUEST_DELETE:
                if (data != null) {
                    // A missing "state" extra defaults to -1, which the switch below treats as
                    // removal. The position extra also overwrites controlPosition.
                    int deleteState = data.getIntExtra("state", -1);
                    controlPosition = data.getIntExtra("position", -1);
                    if (orderList.size() == 0 || controlPosition == -1) return;

                    switch (deleteState) {
                        case -1: // 移除项
                            // Removal rebuilds the adapter from orderList with clear and addItems,
                            // rather than notifying a single row.
                            OrderBean deletedItem = orderList.get(controlPosition);
                            orderList.remove(deletedItem);
                            orderAdapter.clear();
                            orderAdapter.addItems(orderList);
                            break;
                        // States 2, 4 and 5 overwrite the row's status in place and redraw. Any
                        // other state value is ignored.
                        case 2:
                            orderList.get(controlPosition).setStatus(2);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        case 4:
                            orderList.get(controlPosition).setStatus(4);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        case 5:
                            // 修改项状态
                            orderList.get(controlPosition).setStatus(5);
                            orderAdapter.notifyDataSetChanged();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This static flag is shared across the app. The first tab that resumes while it is set
        // reloads tabs 0 to 2 and clears it, so later tabs skip the reload.
        if (AppConstants.cropDisabledFlag) {
            refreshTabs(5);
            AppConstants.cropDisabledFlag = false;
        }
    }

    @Override
    public void onProtoResponse(String action, ResponseProto.responseMessage responses) {
        super.onProtoResponse(action, responses);
        if (action.equals(UrlConstants.ticketUrl)) {
            // The proto response is converted to JSON and read back as OrderResult. A failed
            // result leaves the list untouched and only ends the refresh or load-more.
            OrderResult result = JsonUtil.fromJson(JsonUtil.toJson(responses), OrderResult.class);
            if (result.isSuccess()) {
                List<OrderBean> tempList = result.getData().getData();

                // An offset of 0 (first load, refresh or reload) replaces the rows, and the empty
                // view appears only when that first page is empty.
                if (pageIndex == 0) {
                    // orderList becomes the response's list object itself, so later appends go
                    // into that list.
                    orderList = tempList;
                    orderAdapter.clear();
                    orderAdapter.addItems(orderList);
                    refreshLayout.finishRefresh();

                    if (tempList.size() == 0) {
                        showEmptyView();
                    } else {
                        progressLayout.showContent();
                    }
                } else {
                    // Appends to both orderList and the adapter so their positions stay aligned.
                    orderList.addAll(tempList);
                    orderAdapter.addItems(tempList);
                    refreshLayout.finishLoadMore();
                }

                // A reply shorter than OrderRequest.pageSize passes false to setEnableLoadMore, and a full reply
                // passes true. For example, if pageSize were 10, a reply of 7 rows gives false.
                if (result.getData().getData().size() < OrderRequest.pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else if (action.equals(UrlConstants.modifyOrderInfoUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responses), NetworkResult.class);
            if (result.isSuccess()) {
                Log.i(TAG, "controlPosition--->" + controlPosition + "    beanList.getSize()--->" + orderList.size() + "    mAdapter.getData().getSize()--->" + orderAdapter.getData().size());
                // 处理不同类型操作的本地数据更新

                switch (pendingAction) {
                    // pendingAction decides how the reply is applied. It is reset to -1 only when
                    // controlPosition was valid, but sibling tabs are reloaded either way. A
                    // cancelled row is set to status 4 locally.
                    case 1: // 取消
                        ToastUtils2.showWarningDialog(getString(R.string.order_cancel_success));

                        // 检查控制位置是否有效
                        if (controlPosition != -1) {
                            // 更新项状态
                            orderList.get(controlPosition).setStatus(4);
                            orderAdapter.notifyDataSetChanged();
                            // 重置操作
                            pendingAction = -1;
                        }
                        // 刷新其他状态标签页
                        refreshTabs(1);
                        break;
                    case 2: // 删除
                        // 检查控制位置是否有效
                        if (controlPosition != -1) {
                            // 移除项
                            OrderBean itemToRemove = orderList.get(controlPosition);
                            // A delete drops the row and rebuilds the adapter from orderList.
                            // refreshTabs(3) then also runs the case-5 reloads.
                            orderList.remove(itemToRemove);
                            orderAdapter.clear();
                            orderAdapter.addItems(orderList);
                            pendingAction = -1;
                        }
                        ToastUtils2.showWarningDialog(getString(R.string.delete_success));
                        refreshTabs(3);
                        break;
                    case 3: // 恢复预订
                        // 检查控制位置是否有效
                        if (controlPosition != -1) {
                            // A restore sets the row back to status 2 and reloads tabs through
                            // refreshTabs(2).
                            orderList.get(controlPosition).setStatus(2);
                            orderAdapter.notifyDataSetChanged();
                            pendingAction = -1;
                        }
                        // 刷新
                        ToastUtils2.showWarningDialog(getString(R.string.reserve_success));
                        refreshTabs(2);
                        break;
                }
            } else {
                // On a failed modify, the server message is shown, and pendingAction and
                // controlPosition keep their values.
                ToastUtils2.showDialogMessage(result.getMsg());
            }
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.commom_recyleview_list;
    }

    @Override
    public void afterViewInit() {
        super.afterViewInit();
        Log.i(TAG, "initNet() mStatus=" + status);
        // The presenter is created once and reused. The first request uses the current pageIndex,
        // which is 0 on a new instance.
        if (presenter == null) presenter = new OrderRequest(this, getHostActivity());
        presenter.getTicketList(status, pageIndex);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        bookingActivity = (MyBookingActivity) getActivity();
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
    }

}
