/*
 * Lists the blocked users and lets the user toggle blocking for each row. After initViewListeners
 * finds the views, onInitData sets up the RecyclerView and adapter and requests the list.
 * onProtoResponse fills the list or shows an empty state. A tap on a row's follow button goes to
 * toggleUserScreened, which records the row in pendingPosition and sends unblock directly, or
 * block after a confirm dialog. The matching response flips that row's screened flag.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.BlackListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.model.BlackListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import app.analytics.ToastUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * description:已屏蔽用户列表
 */
public class ShieldListActivity extends AppActivity {
    public String tag = getClass().getSimpleName();

    public BlackListAdapter adapter;
    public ProgressLinearLayout progressLayout;
    public RecyclerView followRecyclerView;//屏蔽用户列表
    /**
     * Holds the row of the most recent block or unblock request, and stays -1 until the first one
     * is sent. Rows of all requests in flight are kept in pendingPositions in sending order, so
     * each response updates the row of its own request.
     */
    public int pendingPosition = -1;
    private final ArrayDeque<Integer> pendingPositions = new ArrayDeque<>();
    public UserApiClient presenter;


    @Override
    public Object getContentLayout() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        followRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new BlackListAdapter(new ArrayList<>(), false);
        adapter.addChildClickViewIds(R.id.iv_user,R.id.tv_follow);
        // The callback looks up the row's DataBean by position. The user icon opens that user's
        // profile, and the follow button toggles blocking based on the row's current isScreened
        // value.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BlackListModel.DataBean dataBean = (BlackListModel.DataBean) ShieldListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_user://点击用户
                       PageNavigator.openPersonalHome(ShieldListActivity.this, dataBean.getScreenedId());
                        break;
                    case R.id.tv_follow:
                        toggleUserScreened(position, dataBean.getScreenedId(), dataBean.isScreened());//取消屏蔽或者屏蔽
                        break;
                    default:
                        break;
                }
            }
        });
        followRecyclerView.setAdapter(adapter);
        presenter = new UserApiClient(this, this);
        //查询屏蔽用户列表
        presenter.getScreenedList(1,10);
    }
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        progressLayout = (ProgressLinearLayout) view.findViewById(R.id.progressLinearLayout);
        followRecyclerView = (RecyclerView) view.findViewById(R.id.rv_bottom_follow);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 取消屏蔽或者屏蔽
     * @param position 位置
     * @param screenedId 被屏蔽用户id
     * @param isScreened true已经屏蔽，false未屏蔽
     */
    public final void toggleUserScreened(int position, String screenedId, boolean isScreened) {
        if (isScreened) {//取消屏蔽
            pendingPosition = position;
            pendingPositions.add(position);
            presenter.relieveScreened(screenedId);
        } else {//确认屏蔽弹框提示
            AppUtil.showCustomDialog(
                            this,
                            new DialogBean()
                            .setTitleText(getString(R.string.label_shield_user))
                            .setContentText(getString(R.string.label_shield_tips))
                                    .setNegativeText(getString(R.string.S0042))
                                    .setPositiveText(getString(R.string.label_shield))
                                    .setPositiveTextColor(getResources().getColor(R.color.app_color_red)),
                            (dialog, confirm) -> {
                                if (confirm) {
                                    pendingPosition = position;
                                    pendingPositions.add(position);
                                    // 用户选择“屏蔽” → 调用屏蔽接口
                                    presenter.addScreened("1", screenedId);
                                }
                            }
                    );
        }
    }

    @Override
    public void onProtoResponse(String responseurl, ResponseProto.responseMessage response) {
        super.onProtoResponse(responseurl,response);
        if(responseurl.equals(UrlConstants.screenedListUrl)){
            BlackListModel blackListModel = JsonUtil.fromJson(JsonUtil.toJson(response), BlackListModel.class);
            if (blackListModel.isSuccess()) {
                List<BlackListModel.DataBean> dataBeans = blackListModel.getData().getData();
                adapter.setList(dataBeans);
                if (dataBeans.size() == 0) {
                    progressLayout.showEmpty(R.mipmap.icon_no_login, getString(R.string.label_no_shield));
                } else {
                    progressLayout.showContent();
                }
            }
         }else if(responseurl.equals(UrlConstants.relieveScreenedUrl) || responseurl.equals(UrlConstants.screenedUrl)){
          String dataStr = JsonUtil.toJson(response);
          NetworkResult result = JsonUtil.fromJson(dataStr, NetworkResult.class);
          Integer respondedPosition = pendingPositions.poll();
          if (result.isSuccess()) {
          // 更新列表状态
              boolean lastScreenedState = ((BlackListModel.DataBean) adapter.getData().get(respondedPosition)).isScreened();
              ((BlackListModel.DataBean) adapter.getData().get(respondedPosition)).setScreened(!lastScreenedState);
              adapter.notifyItemChanged(respondedPosition);
              if (responseurl.equals(UrlConstants.relieveScreenedUrl)){
                  //解除成功
                  ToastUtils.showSuccess("解除成功");
              }else {
                  //屏蔽成功
                  ToastUtils.showSuccess(getResources().getString(R.string.label_shield_success));
              }
          }
      }
    }
    @Override
    public void onError2(String url, Exception e) {
        super.onError2(url, e);
        if (url.equals(UrlConstants.relieveScreenedUrl) || url.equals(UrlConstants.screenedUrl)) {
            pendingPositions.poll();
        }
    }
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_shield_list));
    }
}
