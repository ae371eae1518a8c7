/*
 * Keeps six per-category notification switches and one "receive all" master switch in step with
 * local preferences and the server. On resume, if system notifications are off every switch is
 * cleared; otherwise a logged-in user's settings are queried and applied in onProtoResponse. A
 * user tap saves that category locally, re-derives the master switch, then sends the state of all
 * seven switches to the server. Programmatic setChecked calls also reach onCheckedChanged, but
 * they are ignored there because the button is not pressed, so one tap makes exactly one save pass
 * and one request.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.account.MessageApi;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;
import app.util.StringUtils2;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.NotificationStateResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.MessageBadgeManager;
import com.privoro.seaeyes.utils.UserPrefs;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知设置
 */
public class NotificationSettingsActivity extends AppActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * Master switch. It is not in subSwitches; its checked state follows from the six category
     * switches.
     */
    public SwitchButton receiveAllSwitch;
    public SwitchButton newFansSwitch;
    public SwitchButton commentSwitch;
    public SwitchButton pointPraiseSwitch;
    // Declared but never bound to a view
    public SwitchButton unusedSwitch;
    public SwitchButton privacyMsgSwitch;
    public SwitchButton followerPostTopicSwitch;
    public SwitchButton officialNoticeSwitch;
    /**
     * Created in onInitData; its getNotifySwitch and setNotifySwitch results come back through
     * onProtoResponse, matched by request URL.
     */
    public MessageApi settingsPresenter;
    public String logTag = getClass().getSimpleName();
    /**
     * The six category switches, filled in onInitData. Every "all on" and "any on" check walks
     * this list, so a new category switch must be added here as well as given a case in
     * onCheckedChanged.
     */
    public List<SwitchButton> subSwitches = new ArrayList<>();

    /**
     * Called after a category tap with that switch's new state. Unchecking any category clears the
     * master switch. Checking one sets the master only if all six categories are now on, for
     * example the sixth of six.
     */
    public final void syncMasterSwitch(boolean checked) {
        if (!checked) {
            //如果有一个不选中，则全选取消
            if (receiveAllSwitch.isChecked()) {
                receiveAllSwitch.setChecked(false);
                //保存到本地
                for (SwitchButton switchButton : this.subSwitches) {
                    if (switchButton.isChecked()) {
                        break;
                    }
                }
                UserPrefs.getInstance(this).setNotificationAll(false);
            }
        } else {
            //如果都选中了，则全选勾选
            for (SwitchButton switchButton : this.subSwitches) {
                if (!switchButton.isChecked()) {
                    return;
                }
            }
            if (!receiveAllSwitch.isChecked()) {
                receiveAllSwitch.setChecked(true);
                UserPrefs.getInstance(this).setNotificationAll(true);
            }
        }
    }

    /**
     * The changes are programmatic, so each category's onCheckedChanged sees isPressed false and
     * returns. Saving is left to saveAllSwitchStates.
     */
    public final void setAllSubSwitches(boolean checked) {
        for (SwitchButton switchButton : this.subSwitches) {
            switchButton.setChecked(checked);
        }
    }

    /**
     * Clears the switches without saving to preferences or calling the server, since
     * onCheckedChanged ignores calls that come from code.
     */
    public final void resetAllSwitches() {
        this.receiveAllSwitch.setChecked(false);
        this.newFansSwitch.setChecked(false);
        this.commentSwitch.setChecked(false);
        this.pointPraiseSwitch.setChecked(false);
        this.privacyMsgSwitch.setChecked(false);
        this.followerPostTopicSwitch.setChecked(false);
        this.officialNoticeSwitch.setChecked(false);
    }

    /**
     * Maps a switch to the same "open"/"close" strings that are stored in preferences and sent to
     * the server.
     */
    public final String getSwitchState(SwitchButton switchButton) {
        return switchButton.isChecked() ? "open" : "close";
    }

    /**
     * True only when every category switch is on; an empty list also gives true.
     */
    public final boolean areAllSubSwitchesOn() {
        for (SwitchButton switchButton : this.subSwitches) {
            if (!switchButton.isChecked()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes the same value under all six preference keys used by the single-category cases in
     * onCheckedChanged.
     */
    public final void saveAllSwitchStates(boolean on) {
        String state = on ? "open" : "close";
        UserPrefs.getInstance(this).setNotificationSwitch("notification_fans", state);
        UserPrefs.getInstance(this).setNotificationSwitch("notification_comment", state);
        UserPrefs.getInstance(this).setNotificationSwitch("notification_click", state);
        UserPrefs.getInstance(this).setNotificationSwitch("notification_privacy", state);
        UserPrefs.getInstance(this).setNotificationSwitch("notification_topic", state);
        UserPrefs.getInstance(this).setNotificationSwitch("notification_system", state);
    }

    /**
     * Shown when a switch is tapped while system notifications are disabled. Only the right
     * (positive) button does anything: it opens the app's system settings.
     */
    public final void showPushPermissionDialog() {
        Log.d(this.logTag, "onResume() 111 saveAndReplaceDialog() 11");
        DialogBean dialogBean = (new DialogBean())
                .setTitleText(this.getString(R.string.ennabel_push_permission))
                .setContentText(this.getString(R.string.push_permissin_describe))
                .setNegativeText(this.getString(R.string.S0042))
                .setPositiveText(this.getString(R.string.S0101))
                .setPositiveTextColor(this.getResources().getColor(R.color.color_blue));
        AppUtil.showCustomDialog(this, dialogBean,
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isRight) {
                        if (isRight) {
                            MessageBadgeManager.getInstance(NotificationSettingsActivity.this).openAppSettings();
                        }

                    }
                });
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_notification_settings;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        this.receiveAllSwitch.setOnCheckedChangeListener(this);
        this.newFansSwitch.setOnCheckedChangeListener(this);
        this.commentSwitch.setOnCheckedChangeListener(this);
        this.pointPraiseSwitch.setOnCheckedChangeListener(this);
        this.privacyMsgSwitch.setOnCheckedChangeListener(this);
        this.followerPostTopicSwitch.setOnCheckedChangeListener(this);
        this.officialNoticeSwitch.setOnCheckedChangeListener(this);
        this.settingsPresenter = new MessageApi(this, this);
        this.subSwitches.add(this.newFansSwitch);
        this.subSwitches.add(this.commentSwitch);
        this.subSwitches.add(this.pointPraiseSwitch);
        this.subSwitches.add(this.privacyMsgSwitch);
        this.subSwitches.add(this.followerPostTopicSwitch);
        this.subSwitches.add(this.officialNoticeSwitch);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        this.receiveAllSwitch = this.findViewById(R.id.sb_receive_all_notifications);
        this.newFansSwitch = this.findViewById(R.id.sb_new_fans);
        this.commentSwitch = this.findViewById(R.id.sb_comment);
        this.pointPraiseSwitch = this.findViewById(R.id.sb_point_praise);
        this.privacyMsgSwitch = this.findViewById(R.id.sb_privacy_msg);
        this.followerPostTopicSwitch = this.findViewById(R.id.sb_follower_post_topic);
        this.officialNoticeSwitch = this.findViewById(R.id.sb_official_notice);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A tap while system notifications are off is undone: the dialog asks for permission and
        // the switch is forced back off.
        if (!MessageBadgeManager.getInstance(this).isNotificationEnabled() && buttonView.isPressed()) {
            this.showPushPermissionDialog();
            buttonView.setChecked(false);
        } else {
            int id = buttonView.getId();
            switch (id) {
                case R.id.sb_comment:
                    //用户点击才进行操作
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    // Saves this category first, so syncMasterSwitch sees the new state before it
                    // decides on the master switch.
                    UserPrefs.getInstance(this).setNotificationSwitch("notification_comment", isChecked ? "open" : "close");
                    syncMasterSwitch(isChecked);
                    break;
                case R.id.sb_new_fans:
                    //用户点击才进行操作
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    UserPrefs.getInstance(this).setNotificationSwitch("notification_fans", isChecked ? "open" : "close");
                    syncMasterSwitch(isChecked);
                    break;
                case R.id.sb_follower_post_topic:
                    //用户点击才进行操作
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    UserPrefs.getInstance(this).setNotificationSwitch("notification_topic", isChecked ? "open" : "close");
                    syncMasterSwitch(isChecked);
                    break;
                case R.id.sb_official_notice:
                    //用户点击才进行操作
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    UserPrefs.getInstance(this).setNotificationSwitch("notification_system", isChecked ? "open" : "close");
                    syncMasterSwitch(isChecked);
                    break;
                case R.id.sb_point_praise:
                    //用户点击才进行操作
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    UserPrefs.getInstance(this).setNotificationSwitch("notification_click", isChecked ? "open" : "close");
                    syncMasterSwitch(isChecked);
                    break;
                case R.id.sb_privacy_msg:
                    //用户点击才进行操作
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    UserPrefs.getInstance(this).setNotificationSwitch("notification_privacy", isChecked ? "open" : "close");
                    syncMasterSwitch(isChecked);
                    break;
                case R.id.sb_receive_all_notifications:
                    //用户点击才进行操作
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    // A master tap sets the "all" flag, moves every category switch to match, and
                    // stores all six values, so the categories follow the master rather than the
                    // reverse.
                    UserPrefs.getInstance(this).setNotificationAll(isChecked);
                    setAllSubSwitches(isChecked);
                    saveAllSwitchStates(isChecked);
            }

            // Sends whole, fans, comment, click, privacy, topic and official states, in that
            // order, read from the switches as they now stand. It runs after every handled case
            // and whenever the id matches no case.
            this.settingsPresenter.setNotifySwitch(this.getSwitchState(this.receiveAllSwitch), this.getSwitchState(this.newFansSwitch), this.getSwitchState(this.commentSwitch), this.getSwitchState(this.pointPraiseSwitch), this.getSwitchState(this.privacyMsgSwitch), this.getSwitchState(this.followerPostTopicSwitch), this.getSwitchState(this.officialNoticeSwitch));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!MessageBadgeManager.getInstance(this).isNotificationEnabled()) {
            this.resetAllSwitches();
        } else {
            // The server is queried only when a user id is stored.
            if (!StringUtils2.isEmpty(UserPrefs.getInstance(this).getUserId())) {
                Log.i(this.logTag, " onResume() queryNotifySwitch()");
                this.settingsPresenter.getNotifySwitch();
            }
        }

    }

    @Override
    public void onProtoResponse(String command, ResponseProto.responseMessage data) {
        super.onProtoResponse(command, data);
        if (command.equals(UrlConstants.queryNotifySwitchUrl)) {
            NotificationStateResult queryNotifySwitchResponse = JsonUtil.fromJson(JsonUtil.toJson(data), NotificationStateResult.class);
            if (queryNotifySwitchResponse.isSuccess()) {
                NotificationStateResult.DataBean queryNotifySwitchBean = queryNotifySwitchResponse.getData();
                if (queryNotifySwitchBean == null) {
                    return;
                }

                // Permission can be withdrawn between request and reply. The reply is then dropped
                // so that the cleared switches stay off.
                if (!MessageBadgeManager.getInstance(this).isNotificationEnabled()) {
                    return;
                }

                // Each category is set on screen from the server value and stored locally as the
                // raw string the server sent.
                this.newFansSwitch.setChecked(queryNotifySwitchBean.getNewFansSwitch().equals("open"));
                UserPrefs.getInstance(this).setNotificationSwitch("notification_fans", queryNotifySwitchBean.getNewFansSwitch());
                this.commentSwitch.setChecked(queryNotifySwitchBean.getCommentSwitch().equals("open"));
                UserPrefs.getInstance(this).setNotificationSwitch("notification_comment", queryNotifySwitchBean.getCommentSwitch());
                this.pointPraiseSwitch.setChecked(queryNotifySwitchBean.getClickSwitch().equals("open"));
                UserPrefs.getInstance(this).setNotificationSwitch("notification_click", queryNotifySwitchBean.getClickSwitch());
                this.privacyMsgSwitch.setChecked(queryNotifySwitchBean.getPrivateLetterSwitch().equals("open"));
                UserPrefs.getInstance(this).setNotificationSwitch("notification_privacy", queryNotifySwitchBean.getPrivateLetterSwitch());
                this.followerPostTopicSwitch.setChecked(queryNotifySwitchBean.getFollowNewTopicSwitch().equals("open"));
                UserPrefs.getInstance(this).setNotificationSwitch("notification_topic", queryNotifySwitchBean.getFollowNewTopicSwitch());
                this.officialNoticeSwitch.setChecked(queryNotifySwitchBean.getOfficialSwitch().equals("open"));
                UserPrefs.getInstance(this).setNotificationSwitch("notification_system", queryNotifySwitchBean.getOfficialSwitch());
                // The master switch is on only if the server says "open" and all six categories
                // are on. For example, whole "open" with comment "close" leaves the master off and
                // stores false.
                if (queryNotifySwitchBean.getWholeSwitch().equals("open")) {
                    if (areAllSubSwitchesOn()) {
                        this.receiveAllSwitch.setChecked(true);
                        UserPrefs.getInstance(this).setNotificationAll(true);
                    } else {
                        this.receiveAllSwitch.setChecked(false);
                        UserPrefs.getInstance(this).setNotificationAll(false);
                    }
                } else {
                    this.receiveAllSwitch.setChecked(false);
                    UserPrefs.getInstance(this).setNotificationAll(false);
                }
            }
        } else if (command.equals(UrlConstants.setNotifySwitchUrl)) {
            // A successful update is only logged; the switches already show the sent state.
            NetworkResult setNotifySwitchResponse = JsonUtil.fromJson(JsonUtil.toJson(data), NetworkResult.class);
            if (setNotifySwitchResponse.isSuccess()) {
                Log.i(this.logTag, "操作成功");
            }
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(this.getResources().getString(R.string.S0173));
    }
}
