/*
 * Shows the user's block list, loaded by ChatRequest.getBlacklist into a BlackListAdapter. Tapping
 * a row's avatar opens that user's profile. Tapping its follow view opens a confirmation dialog.
 * On confirm, the row index is saved in selectedPosition and modifyBlacklist is sent. When the
 * modify reply succeeds, the saved row's isBlack flag is flipped and only that row is redrawn, so
 * unblocked users stay listed and can be blocked again.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.BlackListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.model.BlackListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import app.account.ChatRequest;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class BlacklistActivity extends AppActivity {
    public String tag = this.getClass().getSimpleName();
    public BlackListAdapter adapter;
    /**
     * Set only when a dialog is confirmed and read by the modify-reply handler, so it links a
     * request to the row it changed; it stays -1 until the first confirmation.
     */
    public int selectedPosition = -1;
    public ChatRequest presenter;
    public ProgressLinearLayout statusLayout;
    public RecyclerView recyclerView;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BlackListAdapter(new ArrayList<>(), true);
        adapter.addChildClickViewIds(R.id.iv_user, R.id.tv_follow);
        // The listener tells the two tappable views apart by the same ids registered on the line
        // above.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, int position) {
                BlackListModel.DataBean dataBean = adapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.iv_user) {
                    PageNavigator.openPersonalHome(BlacklistActivity.this, dataBean.getBlackUserId());
                } else if (viewId == R.id.tv_follow) {
                    // The current isBlack value decides the dialog wording; the flag itself is not
                    // changed until the server replies.
                    showBlockConfirmDialog(position, dataBean.getBlackUserId(), dataBean.isBlack());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        presenter = new ChatRequest(this, this);
        presenter.getBlacklist();
    }

    public final void showBlockConfirmDialog(int position, String userId, boolean isBlack) {
        DialogBean dialogBean = new DialogBean();
        // With isBlack true, the same resource serves as both title and positive button; the
        // positive button is drawn in red either way.
        dialogBean.setTitleText(isBlack ? getString(R.string.S0567) : getString(R.string.S0566))
                .setContentText(getString(isBlack ? R.string.S0564 : R.string.S0563))
                .setNegativeText(getString(R.string.S0042))
                .setPositiveText(isBlack ? getString(R.string.S0567) : getString(R.string.S0562))
                .setPositiveTextColor(getResources().getColor(R.color.app_color_red));
        AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                // Cancelling does nothing. The position is recorded before the request so the
                // reply handler can find the row.
                if (confirm) {
                    selectedPosition = position;
                    presenter.modifyBlacklist(userId);
                }
            }
        });

    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        statusLayout = view.findViewById(R.id.progressLinearLayout);
        recyclerView = view.findViewById(R.id.rv_bottom_follow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.blacklistUrl)) {
            String message = JsonUtil.toJson(responseMessage);
            BlackListModel blackListModel = JsonUtil.fromJson(message, BlackListModel.class);
            // On an empty list the empty-state icon and label replace the content; otherwise the
            // list is shown.
            if (blackListModel.isSuccess()) {
                List<BlackListModel.DataBean> list = blackListModel.getData().getData();
                adapter.setList(list);
                if (list.size() == 0) {
                    statusLayout.showEmpty(R.mipmap.icon_no_login, getString(R.string.label_no_block_list));
                } else{
                    statusLayout.showContent();
                }
            }
        } else if (url.equals(UrlConstants.modifyBlacklistUrl)) {
            String message = JsonUtil.toJson(responseMessage);
            NetworkResult result = JsonUtil.fromJson(message, NetworkResult.class);
            if (result.isSuccess()) {
                // The toast is picked from the state before the flip. For example, a row with
                // isBlack true shows the cancel-block message and then becomes isBlack false.
                BlackListModel.DataBean dataBean = adapter.getData().get(selectedPosition);
                boolean isBlack = dataBean.isBlack();
                if (isBlack) {
                    ToastUtils2.showWarningDialog(getResources().getString(R.string.label_cancel_block_success));
                } else {
                    ToastUtils2.showWarningDialog(getResources().getString(R.string.label_add_block_success));
                }
                dataBean.setBlack(!isBlack);
                // Only this row is refreshed, so its button text follows the new flag without
                // reloading the list.
                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0571));
    }
}
