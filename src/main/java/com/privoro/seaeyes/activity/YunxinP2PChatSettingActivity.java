/*
 * Settings screen for a one-to-one chat whose peer id arrives in the "p2p_chat_id" intent extra,
 * with a mute switch, a report entry and a blacklist toggle. The mute switch calls ChatRepo
 * directly. Reporting and blacklisting go through UserApiClient and ChatRequest, whose replies
 * reach onProtoResponse and are dispatched by request URL. Blacklist state is held only in the
 * image shown by teamMuteView: the first query sets it, a click reads it to decide whether to
 * confirm, and a successful modify reply flips it. initView must run first, because the reply
 * handlers use the views and helpers it assigns.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.account.ChatRequest;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.common.ChatCallback;

import java.util.ArrayList;
import java.util.List;

public class YunxinP2PChatSettingActivity extends AppActivity {

    /**
     * Checked means notifications are off for this chat; it starts as the inverse of
     * ChatRepo.isNeedNotify.
     */
    public SwitchCompat messageTipSwitch;

    /**
     * Blacklist indicator; whether it shows icon_switch_on or icon_switch_off is the only record
     * of whether the peer is blacklisted.
     */
    public ImageView teamMuteView;

    public RelativeLayout reportLayout;

    public UserApiClient reportHelper;

    /**
     * Created lazily on the first report and reused for later ones.
     */
    public BottomPopWindow popWindow;

    public ChatRequest muteHelper;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_p2p_chat_setting;
    }

    @Override
    public void attachPopup(app.titlebar.TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.yx_informations));
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // Both helpers are given this activity twice, and their replies are handled in
        // onProtoResponse below.
        reportHelper = new UserApiClient(this, this);
        muteHelper = new ChatRequest(this, this);
        String chatId = getIntent().getStringExtra("p2p_chat_id");
        messageTipSwitch = ((SwitchCompat) findViewById(R.id.swMessageTip));
        messageTipSwitch.setChecked(!ChatRepo.isNeedNotify(chatId));
        Log.i("swMessageTip", "swMessageTip=" + messageTipSwitch.isChecked());
        // CompoundButton flips its checked state before it calls the click listener, so
        // toggleMessageNotify already sees the new state.
        messageTipSwitch.setOnClickListener(v -> toggleMessageNotify(chatId, v));

        //举报
        reportLayout = ((RelativeLayout) findViewById(R.id.rlReport));
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report sheet with this chat's id and the type string "3"; both are
                // sent along with the chosen reason.
                showPopWindow(chatId, "3");
            }
        });

        //黑名单
        teamMuteView = (ImageView) findViewById(R.id.swTeamMute);
        teamMuteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current blacklist state by comparing the shown drawable's constant
                // state with icon_switch_off; showing off means the peer is not yet blacklisted.
                if (teamMuteView.getDrawable()
                        .getCurrent()
                        .getConstantState() == getResources().getDrawable(R.mipmap.icon_switch_off)
                        .getConstantState()) {
                    // Adding to the blacklist needs confirmation, and updateBlacklist is sent only
                    // when the positive button is pressed.
                    DialogBean dialogBeans = new DialogBean();
                    dialogBeans.setTitleText(getString(R.string.S0566));
                    dialogBeans.setContentText(getString(R.string.S0563))
                            .setPositiveText(getString(R.string.S0562));
                    dialogBeans.setPositiveTextColor(getResources().getColor(R.color.red));
                    AppUtil.showCustomDialog(
                            YunxinP2PChatSettingActivity.this,
                            dialogBeans,
                            new DoubleButtonDialog.DoubleButtonListener() {
                                @Override
                                public void onButtonClick(Dialog dialog, boolean isConfirm) {
                                    if (isConfirm) {
                                        Log.i("dialogBean", "确定");
                                        muteHelper.modifyBlacklist(chatId);
                                    }
                                }
                            });
                } else {
                    // Removing from the blacklist is sent at once, without a dialog.
                    muteHelper.modifyBlacklist(chatId);
                }
            }
        });

        // Queries the current state; the reply in onProtoResponse sets the switch image for the
        // first time.
        muteHelper.isBlacklisted(chatId, 2);
    }

    private void toggleMessageNotify(String p2p_chat_id, View view) {
        Log.i("swMessageTip", "p2p_chat_id=" + p2p_chat_id);
        Log.i("swMessageTip", "swMessageTip=" + (!messageTipSwitch.isChecked()));
        // Passes the inverse of the switch, so a checked (muted) switch sets notify to false.
        ChatRepo.setNotify(
                p2p_chat_id,
                !messageTipSwitch.isChecked(),
                new ChatCallback<Void>() {
                    @Override
                    public void onSuccess(@Nullable Void param) {
                        Log.i("swMessageTip", "swMessageTip=成功");
                        messageTipSwitch.setChecked(messageTipSwitch.isChecked());
                    }
                });
    }

    @Override
    public void onProtoResponse(String methodName, ResponseProto.responseMessage msg) {
        super.onProtoResponse(methodName, msg);
        // Each branch turns the proto message into JSON and parses it into the bean that request
        // returns; replies for other URLs are left to the superclass call above.
        if (methodName.equals(UrlConstants.reportUrl)) {
            String result = JsonUtil.toJson(msg);
            if (JsonUtil
                            .fromJson(
                                    result,
                                    NetworkResult.class)
                    .isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0593));
            }
        } else if (methodName.equals(UrlConstants.isBlacklistUrl)) {
            String result = JsonUtil.toJson(msg);
            ProtoDataResult networkResult = JsonUtil
                    .fromJson(
                            result,
                            ProtoDataResult.class);

            if (networkResult.getData() == null) {
                return;
            }
            double isBlackOther = networkResult.getData().getIsBlack();
            Log.i(tag, "onClick() isBlackOther=" + isBlackOther);
            // Only an isBlack of exactly 1 shows on; 0 or any other value shows off.
            if (isBlackOther != 1) {
                teamMuteView.setImageResource(R.mipmap.icon_switch_off);
            } else {
                teamMuteView.setImageResource(R.mipmap.icon_switch_on);
            }
        } else if (methodName.equals(UrlConstants.modifyBlacklistUrl)) {
            String result = JsonUtil.toJson(msg);
            if (JsonUtil
                    .fromJson(
                            result,
                            NetworkResult.class)
                    .isSuccess()) {
                // On success the image is flipped from whatever it shows now, matching the request
                // the click handler sent; a failed reply leaves the image unchanged.
                if (teamMuteView.getDrawable()
                                .getCurrent()
                                .getConstantState()
                        == getResources().getDrawable(R.mipmap.icon_switch_off).getConstantState()) {
                    teamMuteView.setImageResource(R.mipmap.icon_switch_on);
                } else {
                    teamMuteView.setImageResource(R.mipmap.icon_switch_off);
                }
            }
        }
    }

    /**
     * Builds the five report reasons from string resources, in this order, on each call; the sheet
     * receives them only when it is first created.
     */
    public final List<String> getReportReasons() {
        List<String> reasons = new ArrayList<>();
        reasons.add(getResources().getString(R.string.S0191));
        reasons.add(getResources().getString(R.string.S0192));
        reasons.add(getResources().getString(R.string.S0193));
        reasons.add(getResources().getString(R.string.S0194));
        reasons.add(getResources().getString(R.string.S0195));
        return reasons;
    }

    /**
     * The id and type are stored in the sheet's confirm and cancel text. This lets the listener,
     * which is made only once, read the values from the latest call rather than the first.
     */
    public final void showPopWindow(String id, String type) {
        if (this.popWindow == null) {
            this.popWindow = new BottomPopWindow(this, this.getReportReasons());
            this.popWindow.setOnItemClickListener(
                    new BottomPopWindow.ItemSelectListener() {
                        @Override
                        public void onClick(String item) {
                            // Sends the stored id, the stored type and the tapped reason text,
                            // then closes the sheet.
                            reportHelper.report(popWindow.getConfirmText(), popWindow.getCancelText(), item);
                            Log.i("report_log", "举报的评论id--请求" + popWindow.getConfirmText() + "=== type" + popWindow.getCancelText());
                            popWindow.dismiss();
                        }
                    });
        }

        this.popWindow.setConfirmText(id);
        this.popWindow.setCancelText(type);
        Log.i("report_log", "举报的评论id---弹窗" + id);
        this.popWindow.show(
                getSupportFragmentManager(), "");
    }
}
