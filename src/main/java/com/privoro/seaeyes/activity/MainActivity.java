/*
 * Hosts the app's five tab fragments under a JPTabBar and runs startup once: the privacy-consent
 * gate, SDK setup, the app version check, splash media caching and unread-chat sync. Server
 * replies arrive in onProtoResponse and are dispatched by URL. The chat-list reply fills
 * pendingChats. syncUnsyncedMessages then either confirms locally unsynced messages or saves the
 * list. After that, loadNextConversationMessages fetches each pending chat in turn, with chatIndex
 * advanced by the chatSyncUrl and updateChatUrl replies. Tab 3 and tab 4 badges are recomputed
 * from counters and stored flags, and an MQTT service stays bound from onInitData to onDestroy.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.ThreadMode;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.shop.protobuf.ResponseProto;
import com.jpeng.jptabbar.JPTabBar;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.account.CreateAccountActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MqttBean;
import com.privoro.seaeyes.bean.OnlineMsgBean;
import com.privoro.seaeyes.bean.OnlineMsgResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.ScreenResult;
import com.privoro.seaeyes.bean.SystemConfigBean;
import com.privoro.seaeyes.bean.UserInfoBean;
import com.privoro.seaeyes.bean.UserInfoResult;
import com.privoro.seaeyes.bean.db.Conversation;
import com.privoro.seaeyes.bean.db.Message;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.custom.DialogAppUpdate;
import com.privoro.seaeyes.custom.LevelUpDialog;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.event.UpdateMessageListEvent;
import com.privoro.seaeyes.fragment.CommunityFragment;
import com.privoro.seaeyes.fragment.DiveFragment;
import com.privoro.seaeyes.fragment.MessageFragment;
import com.privoro.seaeyes.fragment.MineFragment;
import com.privoro.seaeyes.fragment.ToolsFragment;
import com.privoro.seaeyes.guide.GuideHomeDialog;
import com.privoro.seaeyes.guide.GuideToolsDialog;
import com.privoro.seaeyes.model.AppVersionModel;
import com.privoro.seaeyes.model.ChatConversationModel;
import com.privoro.seaeyes.model.MyMessageModel;
import com.privoro.seaeyes.service.MyMqttService;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import app.config.ApiUrls;
import app.config.AppConstants;
import app.api.ChatApi;
import app.api.MessageApi;
import app.api.SystemApi;
import app.api.UserRequests;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.UserPrefs;
import app.util.PrefsStore;
import app.analytics.FfmpegTask;
import app.analytics.FileDownloader;
import com.privoro.seaeyes.utils.PageNavigator;
import app.analytics.PermissionHelper;
import com.privoro.seaeyes.utils.SdkInitUtils;
import app.analytics.ToastUtils;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import app.util.DateHelper;
import app.activity.ActivityStack;
import appinfo.AppInstallChecker;
import com.jpeng.jptabbar.OnTabSelectListener;

import im.client.sdk.core.MobileIMManager;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;
import com.privoro.seaeyes.permission.Permission;
import app.titlebar.TitleBar;
import app.data.VideoUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 主界面
 */
public class MainActivity extends AppActivity implements OnTabSelectListener {
    /**
     * Used as the log tag throughout.
     */
    public String tag = MainActivity.class.getSimpleName();
    /**
     * Read from the "flag" extra in onNewIntent; the value 1 selects tab 0 and is then reset to 0.
     */
    public int intentFlag = 0;

    /**
     * Assigned in initView; methods that call showBadge, hideBadge or onPageSelected need initView
     * to have run first.
     */
    public JPTabBar tabBar;
    /**
     * Read by onBackPressed, whose two branches both apply the same two-second double-press exit.
     */
    public static int backPressMode;//退出程序的模式
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    public long lastBackPressTime = 0L;   //上次点击返回键的时间
    /**
     * Static so another screen can set it; the next onResume selects tab 4 and clears it.
     */
    public static boolean pendingMineTab;
    /**
     * Like the next two counters, filled by updateMyMsgUI from the msgUrl reply; when a map is
     * missing from the reply, the earlier value is kept.
     */
    public int goodMsgCount = 0;
    public int commentMsgCount = 0;
    public int noticeMsgCount = 0;
    public int imMsgCount = 0;//im未读消息个数
    /**
     * Taken from the msgCount of the user-info reply and added to imMsgCount for the tab 3 badge.
     */
    public int systemMsgCount = 0;
    /**
     * Created in onInitData together with the other presenters; code that runs later tests it for
     * null to tell whether onInitData got past its restored-state return.
     */
    public UserRequests homePresenter;
    public MessageApi msgCountPresenter;
    public ChatApi chatPresenter;
    /**
     * Conversations from the latest chat-list reply; the whole list is replaced on each successful
     * reply, and chatIndex walks it one conversation at a time.
     */
    public List<ChatConversationModel.DataBean> pendingChats = new ArrayList<>();
    /**
     * Page size passed to requestSync, which is always called with offset 0 here.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Index of the conversation in pendingChats being synced; reset to 0 on a new chat list or the
     * "refreshChatList" event.
     */
    public int chatIndex = 0;
    /**
     * True from the moment syncUnsyncedMessages asks the server to confirm locally stored unsynced
     * messages until the matching updateChatUrl reply is handled.
     */
    public boolean syncingMessages = false;
    /**
     * Number of local rows with sync = 1 at the time of that request.
     */
    public int syncMessageCount = 0;

    /**
     * Each dialog is built on first use and reused afterwards, so its listener and content are set
     * only once.
     */
    public DoubleButtonDialog privacyDialog, disagreeDialog;
    /**
     * Millisecond time of the last message stored by saveOnlineMessages, used to spread messages
     * from the same second apart.
     */
    public long lastMsgCreateTime = 0L;
    public boolean needCreateAccount;
    public SystemApi versionPresenter;
    /**
     * localVersionCode is this name with the dots removed, e.g. "1.2.0" gives 120.
     */
    public String localVersionName;
    public int localVersionCode;
    public String remoteVersionName;
    public int remoteVersionCode;
    /**
     * Remote code of the last optional-update dialog shown, read from UserPrefs on each version
     * reply.
     */
    public int lastSavedRemoteVersionCode;
    public String updateExplain;
    public String downloadLink;
    /**
     * The string "1" marks a forced update; any other value is treated as optional.
     */
    public String forceUpdateFlag;
    /**
     * Order matches the tab order: 0 community, 1 dive, 2 tools, 3 messages, 4 mine. Badge indexes
     * 3 and 4 and the cast in onNewIntent rely on it.
     */
    public List<BaseFragment> fragments;
    /**
     * Requested by unregisterNetworkReceiver.
     */
    public String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Written on the worker thread in loadConversationList and read on the UI thread in
     * updateImMsgCount.
     */
    public List<ChatConversationModel.DataBean> conversationList;
    /**
     * Set only while the MQTT service is connected.
     */
    public MyMqttService.LocalBinder mqttBinder;
    public MqttServiceConnection mqttConnection;
    /**
     * Set to this in initView; buildPrivacyText, updateImMsgCount and the consent handler
     * dereference it, so initView must run before them.
     */
    public Activity currentActivity;

    private void showPrivacyPolicyDialog() {
        // The dialog is built only on the first call; the "view again" button of the disagree
        // dialog calls back here and reuses it.
        if (privacyDialog == null) {
            Log.i(tag, "onResume() 111 showPrivacyPolicyDialog() 11");

            privacyDialog = new DoubleButtonDialog(this, R.style.dialog, new DoubleButtonDialog.DoubleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isPositive) {
                    if (isPositive) {

                        // Consent is stored before the SDKs are initialised, so a later launch
                        // takes the agreed branch of onInitData. This repeats that branch's setup,
                        // but runs loadLocalVersion even when an account must be created. On first
                        // run with notifications enabled it shows GuideHomeDialog.
                        UserPrefs.getInstance(MainActivity.this).setAgreePrivacy(true);
                        // If this activity is registered with EventBus, onEventMessage gets this
                        // string in its last branch and calls saveDevice a second time.
                        EventBus.getDefault().post("agree_Privacy");

                        initOpenInstall();
                        //初始化三方SDK
                        SdkInitUtils.getInstance(currentActivity.getApplication()).initAllSdk();

                        PushAgent.getInstance(MainActivity.this).onAppStart();

                        //保存Device DeviceToken
                        homePresenter.saveDevice();

                        String cpuInstructionSet = AppUtil.getCpuAbi();
                        Log.i(tag, "当前手机的CPU的架构是：" + cpuInstructionSet);

                        String currentUserId = UserPrefs.getInstance(getApplicationContext()).getUserId();
                        needCreateAccount = UserPrefs.getInstance(getApplicationContext()).isForceInitialization();
                        if (needCreateAccount && !StringUtils2.isEmpty(currentUserId)) {
                            //跳转到创建账号界面
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", currentUserId);
                            openActivityWithBundle(CreateAccountActivity.class, bundle);
                        }

                        //初始化分享
                        SdkInitUtils.getInstance(MainActivity.this).initFacebookShare(MainActivity.this);
                        SdkInitUtils.getInstance(MainActivity.this).initWeiboSdk(MainActivity.this);
                        //获取本地版本

                        loadLocalVersion();

                        boolean isFirstRun = UserPrefs.getInstance(getApplicationContext()).isFirstRun();
                        Log.i(tag, "initData() isFirstRun=" + isFirstRun);
                        if (isFirstRun) {
                            boolean notificationEnabled = PermissionHelper.getInstance(currentActivity).isNotificationEnabled();
                            if (!notificationEnabled) {
                                PermissionHelper.getInstance(currentActivity).showPushPermissionDialog();
                            } else {
                                DialogFragment instance = new GuideHomeDialog();
                                instance.setCancelable(false);
                                instance.show(getSupportFragmentManager(), "");
                            }
                            UserPrefs.getInstance(getApplicationContext()).setFirstRun(false);
                        }
                        // Only the consent path requests the screen configuration here; the
                        // already-agreed path in onInitData does not.
                        versionPresenter.requestScreenConfig();
                    } else {
                        // Declining does not close the app; the disagree dialog gives the choice
                        // to read again or exit.
                        showDisagreePrivacyPolicyDialog();
                    }
                }
            }).setTitleText(getString(R.string.S0478))
                    .setContent(buildPrivacyText()).setNegativeText(getString(R.string.S0502))
                    .setCancelableFlag(false).setPositiveText(getString(R.string.S0501))
                    .setDescribeGravity(3).setContentGravity(3);

        }
        // Guards against showing a dialog that is already on screen when this is called again.
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    private void bindMqttService() {
        // BIND_AUTO_CREATE starts the service if it is not running; the connection is kept so
        // onDestroy can unbind it.
        Intent bindIntent = new Intent(this, MyMqttService.class);
        mqttConnection = new MqttServiceConnection();
        bindService(bindIntent, mqttConnection, BIND_AUTO_CREATE);
    }


    private void loadNextConversationMessages() {
        // Stops the chain once chatIndex has passed the last pending chat, e.g. with 3 chats and
        // chatIndex 3 the test 2 >= 3 fails and nothing is requested.
        if (pendingChats.size() - 1 >= chatIndex) {
            // The reply comes back in onProtoResponse as chatSyncUrl.
            chatPresenter.requestSync(pendingChats.get(chatIndex).getSendUserId(), 0, PAGE_SIZE);
        }
    }

    private void updateImMsgCount() {
        LogUtil.info(currentActivity, "showResultView() insertConversationListToDB() 11-4 ");
        // conversationList is loaded on a worker thread in loadConversationList. Summing and the
        // tab badge update are moved onto the UI thread. Passing 0 keeps the imMsgCount just set.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.info(currentActivity, "showResultView() insertConversationListToDB() 11-5 ");
                int imCountSum = 0;
                for (int i = 0; i < conversationList.size(); i++) {
                    imCountSum += conversationList.get(i).getMsgCount();
                }
                imMsgCount = imCountSum;
                Log.i(tag, "test201 updateConversationListFromDB() imMsgCounts=" + imMsgCount);
                updateMessageTabBadge(0);
            }
        });
    }


    private void updateRedPointMsgCounts() {
        // Created lazily because this can run from an event before, or without, onInitData
        // creating it.
        if (msgCountPresenter == null) {
            msgCountPresenter = new MessageApi(this, currentActivity);
        }
        // The reply arrives as msgUrl and leads through updateMyMsgUI and loadConversationList to
        // a new tab 3 badge.
        msgCountPresenter.queryMessages();
    }

    private void syncUnsyncedMessages() {
        // Rows with sync = 1 are those saved by saveOnlineMessages whose receipt has not yet been
        // confirmed to the server.
        List<Message> unsyncedMsg = LitePal.where("sync = ?", "1").find(Message.class);
        if (unsyncedMsg.size() > 0) {
            List<String> fpList = collectFpList(unsyncedMsg);
            // The flag tells the updateChatUrl handler that this reply belongs to the local batch,
            // not to a freshly fetched page.
            syncingMessages = true;
            syncMessageCount = unsyncedMsg.size();
            // homePresenter and chatPresenter are created together in onInitData, so this tests
            // that setup has run before chatPresenter is used.
            if (homePresenter != null) {
                // All fingerprints go in one call under the sender of the first row, even when the
                // rows come from several senders.
                chatPresenter.markMessagesRead(fpList, unsyncedMsg.get(0).getSendId());
            }
        } else {
            // With nothing left to confirm, the chat list is stored at once and fetching starts at
            // chatIndex, which the caller has set to 0.
            saveUsersAndConversations();
            loadNextConversationMessages();
        }
    }


    private void checkStoragePermission() {
        boolean hasPermission;
        // Either storage permission is enough to count as granted.
        boolean isReadExternalStorage = PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        boolean isWriteExternalStorage = PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (isReadExternalStorage || isWriteExternalStorage) {
            hasPermission = true;
        } else {
            hasPermission = false;
        }
        Log.i(tag, "checkPermission()方法调用了 hasStoragePermission=" + hasPermission);
        if (!hasPermission) {

            // This only asks when the first-run flag is still set; otherwise nothing further
            // happens.
            requestFirstRunPermissions();

        } else {
            versionPresenter.getSensitiveWordVersionAndSwitch();
        }

    }

    private void loadLocalVersion() {
        localVersionName = AppInstallChecker.getVersionName();
        // Integer.parseInt throws NumberFormatException if the name holds anything but digits once
        // the dots are gone.
        localVersionCode = Integer.parseInt(removeDots(localVersionName));
        LogUtil.debug(tag, "getLocalVersion() ---> 本地：\n localAppVersionName=" + localVersionName + "\n localAppVersionCode=" + localVersionCode);

        //获取远程版本
        versionPresenter.getRemoteAppVersion();
        versionPresenter.getSensitiveWordVersionAndSwitch();
    }

    private CharSequence buildPrivacyText() {
        // In SpanUtils each setForegroundColor, setUnderline and setClickSpan call styles the
        // segment appended just before it. The two S9539 segments open the user agreement and the
        // S9540 segment opens the privacy policy.
        CharSequence privacyUserBuilder = new SpanUtils()
                .append(("\t\t\t\t" + getString(R.string.S9536) + "\n")).append(("\t\t\t\t" + getString(R.string.S9538))).append(getString(R.string.S9539))
                .setForegroundColor(currentActivity.getResources().getColor(R.color.app_color_blue)).setUnderline().setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openUserAgreement(MainActivity.this);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The colour is set again after the default draw state so the link stays
                        // blue instead of taking the link colour, and the shadow is removed.
                        super.updateDrawState(ds);
                        ds.setColor(MainActivity.this.getResources().getColor(R.color.app_color_blue));
                        ds.clearShadowLayer();
                    }
                }).append(getString(R.string.S9541)).append(getString(R.string.S9540))
                .setForegroundColor(currentActivity.getResources().getColor(R.color.app_color_blue)).setUnderline().setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openPrivacyPolicy(MainActivity.this);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(MainActivity.this.getResources().getColor(R.color.app_color_blue));
                        ds.clearShadowLayer();
                    }
                }).append((getString(R.string.S9542) + "\n")).append(("\t\t\t\t" + getString(R.string.S9543) + "\n"))
                .append(("\t\t\t\t" + getString(R.string.S9544) + "\n")).append(("\t\t\t\t" + getString(R.string.S9537) + "\n")).append(("\t\t\t\t" + getString(R.string.S9545) + "\n"))
                .append(("\t\t\t\t" + getString(R.string.S9546) + "\n")).append(getString(R.string.S9539))
                .setForegroundColor(currentActivity.getResources().getColor(R.color.app_color_blue)).setUnderline().setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openUserAgreement(MainActivity.this);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(MainActivity.this.getResources().getColor(R.color.app_color_blue));
                        ds.clearShadowLayer();
                    }
                }).append(getString(R.string.S9547) + "\n").append(("\t\t\t\t" + getString(R.string.S9548))).create();

        return privacyUserBuilder;
    }

    private int getUnreadImMsgCount() {
        // Counts message rows whose status is 3, then adds the unread counts stored on every
        // conversation.
        int count = LitePal.where("status=?", String.valueOf(3)).count("message");
        int unreadCountSum = 0;
        List<Conversation> conversationList = LitePal.findAll(Conversation.class);
        for (Conversation conversation : conversationList) {
            // A null entry adds 0 rather than throwing.
            int unreadCount = conversation == null ? 0 : conversation.getUnreadCount();
            unreadCountSum = unreadCountSum + unreadCount;
        }

        Log.i(tag, "getUnReadImMsgCounts() 22 unSyncCount=" + unreadCountSum + " unReadMsgCounts=" + count);
        count = count + unreadCountSum;
        return count;
    }

    private void saveUsersAndConversations() {
        // For each chat, upserts the sender's user row, then its conversation, then a row for its
        // latest message.
        for (ChatConversationModel.DataBean chatInfo : pendingChats) {
            User user = LitePal.where("userid = ?", chatInfo.getSendUserId()).findFirst(User.class);
            if (user == null) {
                user = new User(chatInfo.getAvatar(), chatInfo.getNickName(), chatInfo.getSendUserId(), chatInfo.getAuthIcon());
                user.save();
            } else {
                user.setNickName(chatInfo.getNickName());
                user.setAuthIcon(chatInfo.getAuthIcon());
                user.setHeadUrl(chatInfo.getAvatar());
                // Existing users are updated in place by userid, so the profile always follows the
                // latest chat list.
                user.updateAll("userid = ?", chatInfo.getSendUserId());
            }
            // Conversation ids are "<sender id>_<own user id>", the same format used in
            // saveOnlineMessages and the sync handlers.
            String conversationId = chatInfo.getSendUserId() + "_" + UserPrefs.getInstance(this).getUserId();
            Conversation conversation = LitePal.where("conversation_id = ?", conversationId).findFirst(Conversation.class);
            if (conversation == null) {
                conversation = new Conversation(conversationId, 1, chatInfo.getMsgCount(), chatInfo.getMsgId());
                conversation.save();
            } else {
                ContentValues values = new ContentValues();
                values.put("is_sync", "1");
                values.put("fp", chatInfo.getMsgId());
                // A conversation not yet synced adds the server count to its stored count, floored
                // at 0, e.g. server 3 plus stored 2 gives 5. A synced one takes the server count
                // only when the latest message id differs from the stored fp. Otherwise the stored
                // unread count stays.
                if (conversation.getIsSync() == 0) {
                    int unread = Math.max(chatInfo.getMsgCount() + conversation.getUnreadCount(), 0);
                    values.put("unread_count", unread);
                    Log.i("chat_log_new", chatInfo.getMsgCount() + "《----后台返回数量");
                    Log.i("chat_log_new", conversation.getUnreadCount() + "《----原有数量");
                    Log.i("chat_log_new", unread + "《----操作后数量");
                } else if (!chatInfo.getMsgId().equals(conversation.getFp())) {
                    values.put("unread_count", chatInfo.getMsgCount());
                    Log.i("chat_log_new", conversation.getUnreadCount() + "《----原有数量 未同步");
                }
                // is_sync and fp are written in every case, so the next list compares against this
                // latest message id.
                LitePal.updateAll(Conversation.class, values, "conversation_id = ?", conversationId);
            }
            String receiveId = UserPrefs.getInstance(this).getUserId();
            Message message = LitePal.where("fp = ?", chatInfo.getMsgId()).findFirst(Message.class);
            // Only a missing latest message gets a row; an existing one is left untouched.
            if (message == null) {
                long createdTime = DateHelper.parse(chatInfo.getSendTime()).getTime();
                // Adds 999 ms to the parsed send time, e.g. 12:00:05.000 becomes 12:00:05.999.
                createdTime += 999;
                message = new Message();
                message.setCreateTime(createdTime);
                message.setData(chatInfo.getMsgContent());
                message.setSendId(chatInfo.getSendUserId());
                message.setTypeu(AppConstants.messageTypePlain);
                message.setStatus(4);
                message.setReceiveId(receiveId);
                // LitePal's setToDefault leaves sync at its default, so the syncUnsyncedMessages
                // query for sync = 1 does not pick up this row.
                message.setToDefault("sync");
                message.setFp(chatInfo.getMsgId());
                message.setConversationId(chatInfo.getSendUserId() + "_" + receiveId);
                message.save();
            }
        }
    }

    private void initOpenInstall() {
        OpenInstall.init(this);

        // Wake-up data is read from the intent that launched this activity; both callbacks pass
        // their data to handleOpenInstallData.
        OpenInstall.getWakeUp(getIntent(), new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
                handleOpenInstallData(appData, "onWakeUp");
            }
        });

        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                handleOpenInstallData(appData, "onInstall");

            }
        }, 5);
    }

    private void showDisagreePrivacyPolicyDialog() {
        if (disagreeDialog == null) {
            Log.i(tag, "onResume() 111 showDisagreePrivacyPolicyDialog() 11");

            disagreeDialog = new DoubleButtonDialog(this,
                    R.style.dialog, new DoubleButtonDialog.DoubleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isPositive) {
                    // "View again" reopens the privacy dialog; the other button finishes every
                    // activity in the stack.
                    if (isPositive) {
                        //点击重新查看，再次显示隐私政策弹框
                        showPrivacyPolicyDialog();
                    } else {
                        //点击退出，退出app
                        ActivityStack.getInstance().finishAll();
                    }
                }
            }).setTitleText(getString(R.string.S0478))
                    .setContent(("\t\t\t\t" + getString(R.string.S9549)))
                    .setNegativeText(getString(R.string.S0500))
                    .setCancelableFlag(false).setPositiveText(getString(R.string.S0503)).setContentGravity(3);

        }
        if (!disagreeDialog.isShowing()) {
            disagreeDialog.show();
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is hidden because this screen draws its own tab layout.
        if (titleBar != null) {
            titleBar.setVisible(false);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selected tab so onRestoreInstanceState can select it again after recreation.
        outState.putInt("position", tabBar.getSelectPosition());
        Log.i("test--new", "保存了当前tab选中的索引===>" + tabBar.getSelectPosition());
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which selects the first tab.
        int selectedPosition = savedInstanceState.getInt("position");
        if (tabBar != null) {
            Log.i("test--new", "切换了tab");

            tabBar.onPageSelected(selectedPosition);
        }

        Log.i("test--new", "取出选中索引==》" + selectedPosition);

    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        //如果系统Kill掉Fragment 不再重新初始化View及其他操作
        if (savedInstanceState != null) {
            return;
        }
        // With saved state the method has already returned, so in that case the presenters below
        // stay null and null checks elsewhere skip their work.
        String currentUserId = UserPrefs.getInstance(getApplicationContext()).getUserId();
        homePresenter = new UserRequests(this, this);
        chatPresenter = new ChatApi(this, this);
        msgCountPresenter = new MessageApi(this, this);
        versionPresenter = new SystemApi(this, this);

        boolean isAgreePrivacy = UserPrefs.getInstance(getApplicationContext()).isAgreePrivacy();
        Log.i(tag, "onResume() 111 isAgreePrivacy=" + isAgreePrivacy);

        Log.i(tag, "isNull--" + (null == savedInstanceState));

        // The service is bound before the consent check, so it is bound whether or not consent has
        // been given.
        bindMqttService();
        boolean isNeverInit = isAgreePrivacy;
        if (!isNeverInit) {
            //未同意隐私政策, 弹出隐私政策
            showPrivacyPolicyDialog();
        } else {
            initOpenInstall();
            PushAgent.getInstance(this).onAppStart();

            // 是否强制创建账号
            needCreateAccount = UserPrefs.getInstance(getApplicationContext()).isForceInitialization();
            // When account creation is forced, the rest of setup is skipped: the version check,
            // guides, user info, share setup and splash.
            if (needCreateAccount) {
                if (!StringUtils2.isEmpty(currentUserId)) {
                    //跳转到创建账号界面
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", currentUserId);
                    openActivityWithBundle(CreateAccountActivity.class, bundle);
                }
            } else {
                loadLocalVersion();

                boolean isFirstRun = UserPrefs.getInstance(getApplicationContext()).isFirstRun();
                Log.i(tag, "initData() isFirstRun=" + isFirstRun);
                // The first run prompts only for notifications. Later runs show the home guide
                // until its remind flag is set, then the tools guide, at most one guide per
                // launch.
                if (isFirstRun) {
                    boolean notificationEnabled = PermissionHelper.getInstance(this).isNotificationEnabled();
                    if (!notificationEnabled) {
                        PermissionHelper.getInstance(this).showPushPermissionDialog();
                    }
                    UserPrefs.getInstance(getApplicationContext()).setFirstRun(false);
                } else {
                    boolean guideHomeChecked = UserPrefs.getInstance(currentActivity).isRemindStatus("guide_home");
                    boolean guideToolsChecked = UserPrefs.getInstance(currentActivity).isRemindStatus("guide_tools");
                    if (!guideHomeChecked) {
                        DialogFragment instance = new GuideHomeDialog();
                        instance.setCancelable(false);
                        instance.show(getSupportFragmentManager(), "");
                    } else if (!guideToolsChecked) {

                        DialogFragment instance = new GuideToolsDialog();
                        instance.setCancelable(false);
                        instance.show(getSupportFragmentManager(), "");
                    }

                }


                homePresenter.getMyInfo();
                // The user-info request is made only for a logged-in user, while getMyInfo is
                // always requested.
                if (!TextUtils.isEmpty(currentUserId)) {
                    homePresenter.getUserInfo();
                }

                //初始化分享
                SdkInitUtils.getInstance(this).initFacebookShare(this);
                SdkInitUtils.getInstance(this).initWeiboSdk(this);

                // The splash list comes from the launching intent. Stale files are deleted first,
                // then the current splash is chosen and saved, shown if cached, and missing media
                // downloaded.
                List<ScreenResult.ScreenBean> splashList = getIntent().getParcelableArrayListExtra("splashList");
                if (splashList != null && splashList.size() > 0) {
                    deleteExpiredSplashCache(splashList);
                    List<ScreenResult.ScreenBean> validData = filterAndSortSplashes(splashList);
                    showSplashIfCached(validData);
                    downloadSplashMedia(splashList);
                } else {
                    // Without a list the stored splash choice is reset to 0, which later reads
                    // treat as no splash.
                    UserPrefs.getInstance(this).setSplashId(0);
                }

            }
        }

        // Runs for both consent states; msgType 6 opens the message tab.
        Intent intent = getIntent();
        if (intent != null) {
            int msgType = intent.getIntExtra("msgType", 0);
            if (msgType == 6) {
                Log.i(tag, "initData() msgType=" + msgType);

                tabBar.onPageSelected(3);
            }
        }
    }

    private void showSplashIfCached(List<ScreenResult.ScreenBean> validData) {
        int splashId = UserPrefs.getInstance(this).getSplashId();
        Log.d("splash_log", "getSplashId---" + splashId);
        // Id 0 means no splash is chosen.
        if (splashId != 0) {
            String splashUrl = UserPrefs.getInstance(this).getSplashUrl(splashId);
            int splashType = UserPrefs.getInstance(this).getSplashType(splashId);
            File file = new File(splashUrl);
            Log.d("splash_log", "current splashUrl---" + splashUrl);
            Log.d("splash_log", "current isExists--" + file.exists());
            if (file.exists()) {
                // The transition is disabled so the splash appears without animation over this
                // screen.
                PageNavigator.openSplash(this, splashUrl, splashType);
                overridePendingTransition(0, 0);
            } else {
                String splashIdListStr = UserPrefs.getInstance(this).getSplashIdList();
                // A stored list of "0" is treated the same as no list.
                if (!TextUtils.isEmpty(splashIdListStr) && !splashIdListStr.equals("0")) {
                    List<Integer> splashIdList = parseIdList(splashIdListStr);
                    // Walks validData in weight order and takes the first splash whose id is in
                    // the cached list. If its file exists it becomes current and the recursive
                    // call shows it; if not, the search stops. Example: validData ids [7, 5],
                    // cached "5", current 7 missing gives 5 saved and shown.
                    for (int i = 0; i < validData.size(); i++) {
                        for (int j = 0; j < splashIdList.size(); j++) {
                            if (validData.get(i).getId() == splashIdList.get(j)) {
                                String currentSplashUrl = UserPrefs.getInstance(this).getSplashUrl(validData.get(i).getId());
                                if (!TextUtils.isEmpty(currentSplashUrl)) {
                                    File currentFile = new File(currentSplashUrl);
                                    if (currentFile.exists()) {
                                        saveSplashConfig(validData.get(i));
                                        showSplashIfCached(validData);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }



    public void loadConversationList() {
        // Nothing is loaded without a logged-in user.
        String userId = UserPrefs.getInstance(getActivity()).getUserId();
        if (StringUtils2.isEmpty(userId)) {
            return;
        }
        // Conversations are loaded on a new thread; updateImMsgCount then moves the summing onto
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //查询当前用户的全部会话

                if (chatPresenter == null) {
                    // Created here when onInitData returned early and never built it.
                    chatPresenter = new ChatApi(MainActivity.this, currentActivity);
                }

                conversationList = chatPresenter.loadConversations();
                updateImMsgCount();
            }
        }).start();

    }

    public void registerNetworkReceiver() {
        //小红点
        boolean isVisibleRedPoint = UserPrefs.getInstance(this).isVisibleRedPoint();
        boolean isShowVersionPoint = UserPrefs.getInstance(this).isShowVersionPoint();
        boolean isSigned = UserPrefs.getInstance(this).isSigned();
        String userId = UserPrefs.getInstance(this).getUserId();
        Log.i(tag, "isShowBadge() isVisibleRedPoint=" + isVisibleRedPoint + " isPromptNewAPPVersion=" + isShowVersionPoint + " isSigned=" + isSigned);

        // Tab 4 (MineFragment) gets tabBar.showBadge when the red-point flag or the new-version flag is
        // set, or when a logged-in user has not signed. Otherwise it gets tabBar.hideBadge(4). No userId
        // therefore never counts as "not signed".
        if (isVisibleRedPoint || isShowVersionPoint || !(isSigned || TextUtils.isEmpty(userId))) {
            tabBar.showBadge(4, "", false);
        } else {
            tabBar.hideBadge(4);
        }
    }

    public static String removeDots(String str) {
        // null gives "", and "1.10.0" gives "1100" while "1.9.9" gives "199".
        return str != null ? Pattern.compile("\\.").matcher(str).replaceAll("") : "";
    }

    public void requestFirstRunPermissions() {
        boolean isFirstRun = UserPrefs.getInstance(getApplicationContext()).isFirstRun();
        Log.i(tag, "initData() isFirstRun=" + isFirstRun);
        // Only the first run asks for storage; later runs do nothing here.
        if (isFirstRun) {
            Log.i(tag, "requestPermissions()方法调用了");
            PermissionBuilder.with(this).permissions(Permission.STORAGE).request(new PermissionCallback() {

                @Override
                public void onGranted() {
                    // On grant the same config request as in checkStoragePermission is made;
                    // denial has no effect.
                    versionPresenter.getSensitiveWordVersionAndSwitch();
                }

                @Override
                public void onDenied(String[] permissionsDenied) {

                }
            });
        }
    }

    public void unregisterNetworkReceiver() {
        Log.i(tag, "requestPermissions()方法调用了，请求 “存储”、“定位”和“相机”权限！");
        // Both callbacks are empty, so the result of the location request does not change anything
        // in this class.
        PermissionBuilder.with(this).permissions(locationPermissions).request(new PermissionCallback() {

            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String[] permissionsDenied) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to SdkInitUtils with the fragment manager, after the base
        // handling.
        SdkInitUtils.getInstance(getApplication()).onActivityResult(getSupportFragmentManager(), requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        if (backPressMode == 1) {
            long currentTime = System.currentTimeMillis();    //获取系统时间
            // A second press within 2000 ms exits, e.g. presses at 10000 and 11500 ms exit, while
            // 10000 and 12500 show the toast again and restart the window.
            if (currentTime - lastBackPressTime > 2000) {//判断两次点击时间是否超过2秒
                ToastUtils.showError(getString(R.string.label_exist_app));
                lastBackPressTime = currentTime;            //重新记录点击时间
            } else {    //如果两次点击时间小于2秒，退出
                finish();
                // System.exit ends the whole process after finish, not just this activity.
                System.exit(0);
            }
        } else {
            long currentTime = System.currentTimeMillis();    //获取系统时间
            if (currentTime - lastBackPressTime > 2000) {//判断两次点击时间是否超过2秒
                ToastUtils.showError(getString(R.string.label_exist_app));
                lastBackPressTime = currentTime;            //重新记录点击时间
            } else {    //如果两次点击时间小于2秒，退出
                finish();
                System.exit(0);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the system navigation bar to match the tab bar.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_home_tab_bar_bg));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mqttBinder is set only in onServiceConnected and cleared on disconnect. The client is
        // closed only while a connection exists; the service is unbound whenever it was bound.
        if (mqttBinder != null) {
            MyMqttService.closeMqtt();
        }
        if (mqttConnection != null) {
            unbindService(mqttConnection);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extra gives 0, which leaves the current tab alone.
        intentFlag = intent.getIntExtra("flag", 0);

        if (intentFlag == 1) {
            tabBar.onPageSelected(0);//跳转到首页
            intentFlag = 0;
        }
        // The WeChat sign-in code of the Mine tab's login (WXEntryActivity, weChatLoginSource 3).
        String code = intent.getStringExtra("code");
        if (!StringUtils2.isEmpty(code)) {
            ((MineFragment) fragments.get(4)).loginByThirdAccount(code, 2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume for Umeng session tracking.
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Selects the mine tab once when another screen asked for it, then clears the request.
        if (pendingMineTab) {
            tabBar.onPageSelected(4);
            pendingMineTab = false;
        }

        String userId = UserPrefs.getInstance(currentActivity).getUserId();
        String token = UserPrefs.getInstance(currentActivity).getToken();
        // Asks for the chat list only after onInitData has created the presenters and when a user
        // is logged in; the chatListUrl reply starts the unread sync.
        if (homePresenter != null && !TextUtils.isEmpty(userId)) {
            //获取未读消息数
            chatPresenter.requestChatList("");
        }
        // The chat SDK is initialised, prepared and logged in, in that order, and the Yunxin IM
        // signed in with the same account. This happens only with both userId and token present
        // while the IM client is not logged in.
        if (!StringUtils2.isEmpty(userId) && !StringUtils2.isEmpty(token) && !MobileIMManager.getInstance().isLoggedIn()) {
            //Chat Sdk初始化
            SdkInitUtils.getInstance(getActivity().getApplication()).initChatSdk();
            SdkInitUtils.getInstance(getActivity().getApplication()).initLoginHelper(getActivity(), userId, token);
            SdkInitUtils.getInstance(getActivity().getApplication()).loginIm(getActivity(), userId, token);
            IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault(userId, token).build(), null);
        }

        Log.i("chat_log", "MainActivity_onResume==");

    }


    @Override
    public void initViewListeners(final View contentView) {
        super.initViewListeners(contentView);
        //状态栏沉浸
        applyStatusBarTo(this);

        // initView sets currentActivity and tabBar, which most of this class needs.
        initView();

        setAutoRegisterNetwork(false);
        enabledFlag = false;

    }

    public void initView() {
        currentActivity = this;
        tabBar = findViewById(R.id.tabbar);

        fragments = new ArrayList<>();
        // The add order must match the titles and icons below, since the tab index is used to
        // index this list.
        fragments.add(new CommunityFragment());
        fragments.add(new DiveFragment());
        fragments.add(new ToolsFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        // The first tab is shown before the tab bar is built.
        showFragment(0);

        final String[] mItemTitles = {getResources().getString(R.string.S0333), getString(R.string.S0576), getString(R.string.S0331), getResources().getString(R.string.S0556), getResources().getString(R.string.S0332)};
        // Despite the names, mSelectedIconsSmall holds the "_normal" icons and goes to
        // setNormalIcons, while mUnSelectedIconsSmall holds the "_selected" icons for
        // setSelectedIcons.
        final int[] mSelectedIconsSmall =
                {R.mipmap.icon_tab_community_normal, R.mipmap.icon_tab_dive_normal, R.mipmap.icon_tab_tool_normal, R.mipmap.icon_tab_msg_normal, R.mipmap.icon_tab_mine_normal};
        final int[] mUnSelectedIconsSmall =
                {R.mipmap.icon_tab_community_selected, R.mipmap.icon_tab_dive_selected, R.mipmap.icon_tab_tool_selected, R.mipmap.icon_tab_msg_selected, R.mipmap.icon_tab_mine_selected};
        tabBar
                .setTitles(mItemTitles)
                .setNormalIcons(mSelectedIconsSmall)
                .setSelectedIcons(mUnSelectedIconsSmall)
                .generate();
        tabBar.setGradientEnable(false);
        tabBar.setPageAnimateEnable(true);
        // Tab taps then reach onTabSelect through this activity.
        tabBar.setTabListener(this);


        // Sets the tab 4 badge from stored flags as soon as the tabs exist.
        MainActivity.this.registerNetworkReceiver();

    }

    @Override
    public boolean onInterruptSelect(int index) {
        // Returning false lets every tab selection go ahead.
        return false;
    }

    @Override
    public void onTabSelect(int index) {
        showFragment(index);
    }

    @Override
    public void onTitleClick(String title) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(final String event) {
        //Subscribe注解，用于接收发送来的数据
        if (event == null) return;
        if (event.equals("refreshChatList")) {
            //刷新聊天列表
            chatIndex = 0;
            if (homePresenter != null) {
                chatPresenter.requestChatList("");
            }
        } else if (event.equals("receivedMessage")) {
            Log.i(tag, "test201 Event(String event) receivedMessage ---> updateRedPointMsgCounts()");
            updateRedPointMsgCounts();

        } else {
            Log.i(tag, "Event(String deviceToken) deviceToken=" + event);
            homePresenter.saveDevice();

        }

    }

    private List<String> collectFpList(List<Message> unsyncedMsg) {
        // Fingerprints stay in the same order as the query result.
        List<String> fpList = new ArrayList<>();
        for (Message messageInfo : unsyncedMsg) {
            fpList.add(messageInfo.getFp());
        }
        return fpList;
    }

    private List<Integer> parseIdList(String splashIdListStr) {
        List<Integer> splashIdList = new ArrayList<>();
        // A single id is parsed whole, e.g. "5" gives [5] and "5,7" gives [5, 7]; a piece that is
        // not a number throws NumberFormatException.
        if (!splashIdListStr.contains(",")) {
            int splashId = Integer.parseInt(splashIdListStr);
            splashIdList.add(splashId);
        } else {
            String[] splashIdArray = splashIdListStr.split(",");
            for (String splashIdStr : splashIdArray) {
                int splashId = Integer.parseInt(splashIdStr);
                splashIdList.add(splashId);
            }
        }
        return splashIdList;
    }

    private void deleteExpiredSplashCache(List<ScreenResult.ScreenBean> resultList) {
        // Uses the same download gate as downloadSplashMedia, so nothing is deleted when downloads
        // are not allowed.
        if (!VideoUrlUtils.canDownload(this)) return;
        String splashIdListStr = UserPrefs.getInstance(this).getSplashIdList();
        if (!TextUtils.isEmpty(splashIdListStr)) {
            List<Integer> splashIdList = parseIdList(splashIdListStr);
            //服务器idList
            List<Integer> serverIdList = new ArrayList<>();
            for (ScreenResult.ScreenBean screenBean : resultList) {
                serverIdList.add(screenBean.getId());
            }
            List<Integer> splashIdsToDelete = AppUtil.symmetricDifference(serverIdList, splashIdList);
            // Each id returned by AppUtil.symmetricDifference for the server list and the cached list
            // has its file deleted and its stored URL cleared. This happens only when the file
            // exists.
            for (Integer splashId : splashIdsToDelete) {
                String splashUrl = UserPrefs.getInstance(this).getSplashUrl(splashId);
                File splashFile = new File(splashUrl);
                if (splashFile.exists()) {
                    splashFile.delete();
                    UserPrefs.getInstance(this).setSplashUrl("", splashId);
                    Log.d("splash_log", "del splash cache -- " + splashId);
                }
            }
        }
    }

    private void downloadSplashMedia(List<ScreenResult.ScreenBean> resultList) {
        // An id is added to the cached list only by a successful download, so a failed one is
        // tried again on the next launch.
        if (!VideoUrlUtils.canDownload(this)) return;
        for (int i = 0; i < resultList.size(); i++) {
            int currentSplashType = resultList.get(i).getScreenType();
            int currentId = resultList.get(i).getId();
            if (!isSplashCached(currentId)) {
                String picture = resultList.get(i).getPic();
                picture = AppUtil.toFullUrl(picture);
                String m3u8Url = resultList.get(i).getVideo();
                Log.d("splash_log", "downing--" + currentId);
                downloadSplash(currentSplashType, picture, m3u8Url, currentId);
            }
        }
    }

    private boolean isSplashCached(int currentId) {
        boolean isCached = false;
        String splashIdListStr = UserPrefs.getInstance(this).getSplashIdList();
        // Ids are compared as whole strings, so for id 5 the list "15,7" does not match.
        if (!TextUtils.isEmpty(splashIdListStr)) {
            Log.d("splash_log", "curId--" + currentId);
            Log.d("splash_log", "splashIdList--" + splashIdListStr);
            if (!splashIdListStr.contains(",")) {
                if (splashIdListStr.equals(Integer.toString(currentId))) {
                    isCached = true;
                }
            } else {
                String[] splashIdList = splashIdListStr.split(",");
                for (String splashId : splashIdList) {
                    if (splashId.equals(Integer.toString(currentId))) {
                        isCached = true;
                        break;
                    }
                }
            }
        }

        return isCached;
    }

    @Override
    public void onProtoResponse(final String url, final ResponseProto.responseMessage content) {
        super.onProtoResponse(url, content);

        // Each branch turns the proto reply into JSON and parses it into the matching model.
        if (url.equals(ApiUrls.checkVersionUrl)) {
            /**
             * 请求版本
             */

            AppVersionModel appVersionModel = JsonUtil.fromJson(JsonUtil.toJson(content), AppVersionModel.class);

            if (appVersionModel != null && appVersionModel.getCode() == 0) {
                LogUtil.debug(tag, "showResultView() 444");
                if (appVersionModel.getData() != null) {
                    String appVersionName = appVersionModel.getData().getVersion();
                    remoteVersionName = appVersionName;
                    // An empty version stops here, after remoteVersionName has already been set.
                    if (StringUtils2.isEmpty(appVersionName)) {
                        return;
                    }
                    remoteVersionCode = Integer.parseInt(removeDots(remoteVersionName));
                    lastSavedRemoteVersionCode = UserPrefs.getInstance(this).getLastSavedRemoteVersionCode();

                    LogUtil.debug(tag, "showResultView() ---> 远程：" +
                            "remoteAppVersionName=" + remoteVersionName + " remoteAppVersionCode=" + remoteVersionCode + " lastSavedRemoteVersionCode=" + lastSavedRemoteVersionCode);

                    // The dialog is considered only when AppInstallChecker ranks the remote name
                    // above the local one.
                    if (AppInstallChecker.compareVersionNames(remoteVersionName, localVersionName) > 0) {
                        LogUtil.debug(tag, "showResultView() 555");

                        updateExplain = appVersionModel.getData().getExplain();
                        downloadLink = appVersionModel.getData().getLink();
                        forceUpdateFlag = appVersionModel.getData().getForceUpdate();

                        LogUtil.debug(tag, "onClick() ---> " +
                                "\n 上次保存的远程版本号：lastSavedRemoteVersionCode=" + lastSavedRemoteVersionCode + " 当前远程版本号：remoteAppVersionCode=" + remoteVersionCode + " forceUpdate=" + forceUpdateFlag);
                        // A forced update (flag "1") shows the dialog on every check. An optional
                        // one is shown only for a remote code other than the last one shown.
                        // Example: local 120, remote 130, last 125 shows it and stores 130; the
                        // next check with 130 shows nothing and clears the version flag.
                        if (!StringUtils2.isEmpty(forceUpdateFlag) && forceUpdateFlag.equals("1")) {
                            //强制更新
                            DialogAppUpdate dialogAppUpdate = new DialogAppUpdate();
                            LogUtil.debug(tag, "onClick() ---> " + "\n appDownloadUrl=" + downloadLink);
                            dialogAppUpdate.setAppVersionModel(appVersionModel.getData());
                            dialogAppUpdate.show(getSupportFragmentManager(), "");

                            //保存当前版本为有新版本状态
                            UserPrefs.getInstance(this).setShowVersionPoint(true);
                            // Recomputes the tab 4 badge now that the new-version flag is stored.
                            registerNetworkReceiver();

                        } else if (remoteVersionCode != lastSavedRemoteVersionCode) {

                            //非强制更新，且只弹出一次

                            UserPrefs.getInstance(this).setLastSavedRemoteVersionCode(remoteVersionCode);
                            DialogAppUpdate dialogAppUpdate = new DialogAppUpdate();
                            LogUtil.debug(tag, "onClick() ---> " + "if (remoteAppVersionCode > lastSavedRemoteVersionCode) " +
                                    "\n appDownloadUrl=" + downloadLink);
                            dialogAppUpdate.setAppVersionModel(appVersionModel.getData());
                            dialogAppUpdate.show(getSupportFragmentManager(), "");

                            //保存当前版本为有新版本状态
                            UserPrefs.getInstance(this).setShowVersionPoint(true);
                            registerNetworkReceiver();

                        } else {
                            // Clearing the flag does not refresh the badge here; it changes on the
                            // next registerNetworkReceiver call.
                            UserPrefs.getInstance(this).setShowVersionPoint(false);
                        }
                        LogUtil.debug(tag, "showResultView() ---> appVersionCode=" + remoteVersionCode + " appDownloadUrl=" + downloadLink);
                    }
                }
            }
        } else if (url.equals(ApiUrls.chatListUrl)) {

            ChatConversationModel chatConversationModel = JsonUtil.fromJson(JsonUtil.toJson(content), ChatConversationModel.class);
            if (chatConversationModel.isSuccess()) {
                // A successful reply restarts the sync from the first conversation of the new
                // list; an empty list starts nothing.
                chatIndex = 0;
                pendingChats = chatConversationModel.getData().getChat();
                if (pendingChats.size() > 0) {
                    //当前有未读会话，则进行同步
                    syncUnsyncedMessages();
                }
            }

            Log.i(tag, "test201 showResultView() UrlConstant.URL_CHAT_LIST ---> updateRedPointMsgCounts()");

            // The message counts are refreshed one second later whether or not the list reply
            // succeeded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateRedPointMsgCounts();

                }
            }, 1000);
        } else if (url.equals(ApiUrls.msgUrl)) {

            //更新消息未读数

            MyMessageModel myMessageModel = JsonUtil.fromJson(JsonUtil.toJson(content), MyMessageModel.class);
            if (myMessageModel.isSuccess()) {

                updateMyMsgUI(myMessageModel);
            }
        } else if (url.equals(ApiUrls.chatSyncUrl)) {
            //消息同步

            OnlineMsgResult onlineMsgResult = JsonUtil.fromJson(JsonUtil.toJson(content), OnlineMsgResult.class);
            if (onlineMsgResult.isSuccess()) {
                // A non-empty page is stored and then confirmed to the server in one call under
                // the sender of its first message, and the reply comes back as updateChatUrl.
                if (onlineMsgResult.getData().getData().size() > 0) {
                    String sendId = onlineMsgResult.getData().getData().get(0).getSendUserId();
                    saveOnlineMessages(onlineMsgResult.getData().getData());
                    List<String> fpList = extractMsgIds(onlineMsgResult.getData().getData());
                    chatPresenter.markMessagesRead(fpList, sendId);
                } else {
                    // An empty page means the current conversation is done; its is_sync goes back
                    // to default, and the sync moves on to the next chat.
                    if (pendingChats.size() - 1 < chatIndex) {
                        return;
                    }
                    String conversationId = pendingChats.get(chatIndex).getSendUserId() + "_" + UserPrefs.getInstance(this).getUserId();
                    Conversation conversation = new Conversation();
                    conversation.setToDefault("is_sync");
                    conversation.updateAll("conversation_id = ?", conversationId);
                    chatIndex++;
                    loadNextConversationMessages();
                }
            }
        } else if (url.equals(ApiUrls.updateChatUrl)) {
            // This is the reply to markMessagesRead, from either the local batch or a fetched
            // page.
            ProtoDataResult protoDataResult = JsonUtil.fromJson(JsonUtil.toJson(content), ProtoDataResult.class);
            if (protoDataResult.isSuccess()) {
                String currentSendUserId = protoDataResult.getData().getSendUserId();
                String conversationId = currentSendUserId + "_" + UserPrefs.getInstance(this).getUserId();

                if (pendingChats.size() - 1 < chatIndex) {
                    return;
                }
                String pendingSendUserId = pendingChats.get(chatIndex).getSendUserId();
                int pendingMsgCounts = pendingChats.get(chatIndex).getMsgCount();
                // For the current chat a local batch moves on to saving and fetching. A fetched
                // page instead requests the page again and clears sync on its rows, so this chat
                // ends only when a chatSyncUrl reply has an empty page.
                if (currentSendUserId.equals(pendingSendUserId)) {
                    // A pending chat with no messages stops the chain here.
                    if (pendingMsgCounts <= 0) return;
                    if (syncingMessages) {
                        saveUsersAndConversations();
                        loadNextConversationMessages();
                        syncingMessages = false;
                    } else {
                        chatPresenter.requestSync(currentSendUserId, 0, PAGE_SIZE);
                        Message message = new Message();
                        message.setToDefault("sync");
                        message.updateAll("conversationid = ? and sync = ?", conversationId, "1");
                    }
                } else {
                    Message message = new Message();
                    message.setToDefault("sync");
                    message.updateAll("conversationid = ? and sync = ?", conversationId, "1");
                    saveUsersAndConversations();
                    loadNextConversationMessages();
                    syncingMessages = false;
                }
            }

        } else if (url.equals(ApiUrls.myUrl)) {
            //获取、更新个人信息UI

            UserInfoResult userInfoResult = JsonUtil.fromJson(JsonUtil.toJson(content), UserInfoResult.class);
            if (userInfoResult.isSuccess()) {
                UserInfoBean user = userInfoResult.getData();
                if (user == null) return;
                // Stores signed as true when signScore is 0; registerNetworkReceiver uses that
                // flag for the tab 4 badge.
                boolean signTodayFlag = user.getSignScore() == 0;
                UserPrefs.getInstance(getActivity()).setSigned(signTodayFlag);
                if (user == null) return;
                if (user.getLevel() != 0) {
                    UserPrefs.getInstance(this).setAvatar(user.getAvatar());
                    UserPrefs.getInstance(this).setAuthIcon(user.getAuthIcon());
                    UserPrefs.getInstance(this).setNickName(user.getNickName());
                    // The key includes the level, e.g. user 42 at level 3 uses "42_3", so the
                    // level-up dialog shows once per level per user.
                    String cacheKey = UserPrefs.getInstance(this).getUserId() + "_" + user.getLevel();
                    int cachedLevel = PrefsStore.getInt(this, cacheKey, 0);
                    if (cachedLevel == 0) {
                        DialogFragment instance = new LevelUpDialog(user.getLevel(), user.getLevelName());
                        instance.setCancelable(false);
                        instance.show(getSupportFragmentManager(), "");
                        PrefsStore.putInt(this, cacheKey, user.getLevel());
                    } else {
                        if (user.getLevel() > cachedLevel) {
                            DialogFragment instance = new LevelUpDialog(user.getLevel(), user.getLevelName());
                            instance.setCancelable(false);
                            instance.show(getSupportFragmentManager(), "");
                            PrefsStore.putInt(this, cacheKey, user.getLevel());
                        }
                    }
                }
                // The tab 3 badge is recomputed with the new system count and the current IM
                // count.
                systemMsgCount = user.getMsgCount();
                updateMessageTabBadge(0);
            }
        } else if (url.equals(ApiUrls.systemConfigUrl)) {

            SystemConfigBean systemConfigResult = JsonUtil.fromJson(JsonUtil.toJson(content), SystemConfigBean.class);
            if (systemConfigResult.isSuccess()) {

                List<SystemConfigBean.DataBean.ValuesBean> systemVersionList = systemConfigResult.getData().getValues();
                if (systemVersionList.size() > 0) {
                    for (SystemConfigBean.DataBean.ValuesBean values : systemVersionList) {
                        if (values.getParameterKey().equals("MASK_FILE_ENABLE")) {
                            // Boolean.parseBoolean gives true only for "true" in any case;
                            // anything else switches the filter off.
                            boolean status = Boolean.parseBoolean(values.getParameterValue());
                            UserPrefs.getInstance(this).setLocalSensitiveWordSwitchStatus(status);
                        } else if (values.getParameterKey().equals("MASK_FILE_VERSION")) {
                            // A value that is not a number throws NumberFormatException.
                            int remoteSensitiveWordVersionCode = Integer.parseInt(values.getParameterValue());
                            if (remoteSensitiveWordVersionCode > UserPrefs.getInstance(this).getLocalSensitiveWordVersionCode()) {
                                // The new version is stored before the download starts, so a later
                                // check with the same version does not download again.
                                UserPrefs.getInstance(this).setLocalSensitiveWordVersionCode(remoteSensitiveWordVersionCode);

                                AppUtil.startDownloadService(this, "txt", ApiUrls.maskTextUrl);
                            }

                            Log.i(tag, "showResultView(String url, String content) remoteSensitiveWordVersionCode=" + remoteSensitiveWordVersionCode);
                        }
                    }
                }
            }
        }
    }

    private void updateMyMsgUI(MyMessageModel myMessageModel) {
        Log.i(tag, "updateMyMsgUI() 11");

        // Without data the IM count is not reloaded either.
        if (myMessageModel.getData() != null) {
            if (myMessageModel.getData().getClickMap() != null) {
                goodMsgCount = myMessageModel.getData().getClickMap().getGoodFlag();
            }
            if (myMessageModel.getData().getCommentMap() != null) {
                commentMsgCount = myMessageModel.getData().getCommentMap().getCommentFlag();
            }
            if (myMessageModel.getData().getNotifyMap() != null) {
                noticeMsgCount = myMessageModel.getData().getNotifyMap().getNotifyFlag();
            }
            Log.i(tag, "test201 updateMyMsgUI() 22 goodMsgCounts=" + goodMsgCount + " commentMsgCounts=" + commentMsgCount + " noticeMsgCounts=" + noticeMsgCount + " imMsgCounts=" + imMsgCount);

            // Starts the reload of conversations that ends in a new tab 3 badge.
            loadConversationList();
        }


    }

    private List<String> extractMsgIds(List<OnlineMsgBean> data) {
        List<String> fpList = new ArrayList<>();
        for (OnlineMsgBean msg : data) {
            fpList.add(msg.getMsgId());
        }
        return fpList;
    }

    private List<ScreenResult.ScreenBean> filterAndSortSplashes(List<ScreenResult.ScreenBean> resultList) {
        List<ScreenResult.ScreenBean> validData = new ArrayList<>();
        long currentMills = System.currentTimeMillis();
        for (ScreenResult.ScreenBean splashResult : resultList) {
            // Only splashes whose start time is set and has passed are kept.
            if (splashResult.getStartTime() != null) {
                long startMills = splashResult.getStartTime().getTime();
                if (startMills <= currentMills) {
                    validData.add(splashResult);
                }
            }
        }
        // With nothing valid, no splash is saved as current.
        if (validData.size() == 0) return validData;
        // Sorts by weight, highest first, e.g. weights 1, 5, 3 become 5, 3, 1.
        Collections.sort(validData, new Comparator<ScreenResult.ScreenBean>() {

            @Override
            public int compare(ScreenResult.ScreenBean bean, ScreenResult.ScreenBean compareBean) {
                return compareBean.getWeight() - bean.getWeight();
            }
        });
        for (int i = 0; i < validData.size(); i++) {
            Log.d("splash_log", "权重:" + validData.get(i).getWeight());
        }
        // The highest-weight splash is saved as the current splash here. showSplashIfCached reads
        // that id right after this returns in onInitData.
        saveSplashConfig(validData.get(0));
        return validData;
    }

    private void saveSplashConfig(ScreenResult.ScreenBean screenBean) {
        UserPrefs.getInstance(this).setSplashId(screenBean.getId());
        UserPrefs.getInstance(this).setSplashDuration(screenBean.getDuration());
        UserPrefs.getInstance(this).setSplashJumpType(screenBean.getType());
        UserPrefs.getInstance(this).setSplashJumpAddress(screenBean.getAddress());
        UserPrefs.getInstance(this).setSplashName(screenBean.getName());
    }

    private void downloadSplash(final int type, String picture, String m3u8Url, final int splashId) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/UnionDive/splash/";
        // Type 1 is an image saved under external storage; any other type is treated as an HLS
        // video remuxed to MP4.
        if (type == 1) {

            FileDownloader.getInstance().download(picture, path, false, new FileDownloader.DownloadListener() {
                @Override
                public void onSuccess(String savePath) {
                    Log.d("splash_log", "downPicSuccess--" + savePath);
                    UserPrefs.getInstance(MainActivity.this).setSplashUrl(savePath, splashId);
                    UserPrefs.getInstance(MainActivity.this).setSplashType(type, splashId);
                    // The id is appended only after the file is saved, which marks it as cached
                    // for isSplashCached.
                    UserPrefs.getInstance(MainActivity.this).appendSplashId(splashId);
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // The file name is the second path segment with "m3u8" replaced, e.g. "video/abc.m3u8"
            // gives "abc.mp4"; a URL without "/" throws ArrayIndexOutOfBoundsException.
            String videoName = m3u8Url.split("/")[1];
            videoName = videoName.replace("m3u8", "mp4");
            // getDir gives an app-private folder, created here if missing.
            String videoDirectory = MyApplication.getContext().getDir("splash", Context.MODE_PRIVATE).getAbsolutePath();
            final File dirPathFile = new File(videoDirectory);
            if (!dirPathFile.exists()) {
                dirPathFile.mkdirs();
            }
            dirPathFile.setWritable(true);
            final String videoPath = new File(dirPathFile, videoName).getAbsolutePath();
            FfmpegTask ffmpegTask = new FfmpegTask();
            ffmpegTask.setListener(new FfmpegTask.FfmpegListener() {
                @Override
                public void onStarted() {

                }

                @Override
                public void onSuccess(@Nullable String message) {
                    Log.d("splash_log", "downVideoSuccess--" + videoPath);
                    UserPrefs.getInstance(MainActivity.this).setSplashUrl(videoPath, splashId);
                    UserPrefs.getInstance(MainActivity.this).setSplashType(type, splashId);
                    UserPrefs.getInstance(MainActivity.this).appendSplashId(splashId);
                }

                @Override
                public void onProgress(@Nullable Integer message) {

                }

                @Override
                public void onFailure(@Nullable String message) {

                }

                @Override
                public void onCancelled() {

                }
            });
            m3u8Url = AppUtil.toFullUrl(m3u8Url);
            // FFmpeg copies the audio and video streams without re-encoding, and the aac_adtstoasc
            // filter converts AAC headers for the MP4 container.
            String command = "-i " + m3u8Url + " -acodec copy -vcodec copy -absf aac_adtstoasc " + videoPath;
            // The command is split on spaces, so the URL and the path must not contain any.
            String[] commands = command.split(" ");
            String[][] dvideo = new String[][]{commands};
            File file = new File(videoPath);
            // An earlier file at the same path is deleted so FFmpeg writes a fresh one.
            if (file.exists()) {
                file.delete();
            }
            ffmpegTask.execute(dvideo);

        }
    }

    /**
     * A totalCount of 0 keeps the current IM count. The badge on tab 3 shows system plus IM
     * messages, capped as "99+". Example: 40 + 70 = 110 shows "99+"; 0 + 0 calls tabBar.hideBadge(3).
     */
    public void updateMessageTabBadge(int totalCount) {
        if (totalCount != 0) {
            imMsgCount = totalCount;
        }
        int msgCount = systemMsgCount + imMsgCount;
        if (msgCount > 0) {
            String badgeCountStr;
            if (msgCount > 99) {
                badgeCountStr = "99+";
            } else {
                badgeCountStr = String.valueOf(msgCount);

            }
            tabBar.showBadge(3, badgeCountStr, false);
        } else {
            tabBar.hideBadge(3);

        }
    }

    /**
     * Connects to MyMqttService to receive MQTT messages and track whether the service is bound.
     */
    public class MqttServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("mq_test", "mq否绑定成功");

            // The binder is kept so onDestroy can tell whether the service is connected.
            mqttBinder = (MyMqttService.LocalBinder) service;
            mqttBinder.getService().setMessageListener(new MyMqttService.MessageListener() {
                @Override
                public void onMessage(final String message) {
                    Log.i("mq_test", "dataChanged---" + message);
                    // Each message is parsed in a posted Runnable; a topic containing
                    // "follow_tips" becomes a ResultEvent(8, 1) on EventBus.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            MqttBean mqttBean = JsonUtil.fromJson(message, MqttBean.class);
                            if (mqttBean.getTopic() != null && mqttBean.getTopic().contains("follow_tips")) {
                                EventBus.getDefault().post(new ResultEvent(8, 1));
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mqttBinder = null;
        }
    }

    private void addFragmentIfAbsent(FragmentManager fm, Fragment fragment, String tag) {
        // Adds the fragment only if it is neither added nor found by tag.
        if (!fragment.isAdded() && fm.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            fm.executePendingTransactions();
            // commitAllowingStateLoss lets this run after the state has been saved without
            // throwing.
            transaction.add(R.id.fl_container, fragment, tag).commitAllowingStateLoss();
        }
    }

    private void showFragment(int position) {
        Fragment show = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every visible fragment is hidden in the same transaction, so only the chosen one ends up
        // visible.
        hideAllFragments(transaction);
        // The first selection adds the fragment to the container; later ones only show it, so each
        // fragment keeps its state.
        if (!show.isAdded()) {
            transaction.add(R.id.fl_container, show).show(show).commit();
        } else {
            transaction.show(show).commit();
        }
    }

    private void hideAllFragments(FragmentTransaction transaction) {

        for (Fragment fragment : fragments) {
            if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
    }

    private int countUnsyncedMessages(String sendId) {
        int messageSum = 0;
        String sql = "SELECT count(*) as sum from message WHERE sync = ? and sendid = ?";
        Cursor cursor = LitePal.findBySQL(sql, "1", sendId);
        // Gives 0 when the cursor is null or empty.
        if (cursor != null && cursor.moveToFirst()) {
            messageSum = cursor.getInt(cursor.getColumnIndex("sum"));
        }
        return messageSum;
    }

    private void saveOnlineMessages(List<OnlineMsgBean> data) {
        String receiveId = UserPrefs.getInstance(this).getUserId();
        for (OnlineMsgBean onlineMsg : data) {
            String conversationId = onlineMsg.getSendUserId() + "_" + receiveId;
            // A message is matched by both fingerprint and conversation id.
            Message message = LitePal.where("fp = ? and conversationId = ?", onlineMsg.getMsgId(), conversationId).findFirst(Message.class);

            long createdTime = DateHelper.parse(onlineMsg.getSendTime()).getTime();

            ContentValues values = new ContentValues();
            if (message == null) {
                message = new Message();
                // A message in the same second as the last one gets the last time plus 1 ms, e.g.
                // last 5000 and new 5000 give 5001, then another 5000 gives 5002, while 6000 is
                // stored as is.
                if (lastMsgCreateTime / 1000 == createdTime / 1000) {
                    lastMsgCreateTime++;
                    createdTime = lastMsgCreateTime;
                    message.setCreateTime(createdTime);
                } else {
                    message.setCreateTime(createdTime);
                    lastMsgCreateTime = createdTime;
                }
                message.setData(onlineMsg.getMsgContent());
                message.setSendId(onlineMsg.getSendUserId());
                message.setTypeu(AppConstants.messageTypePlain);
                message.setStatus(4);
                message.setReceiveId(receiveId);
                // Stored with sync = 1 so syncUnsyncedMessages finds it if the read confirmation
                // never arrives.
                message.setSync(1);
                message.setFp(onlineMsg.getMsgId());
                message.setConversationId(conversationId);
                message.save();
            } else {
                // For an existing message only the create time is rewritten, with the same
                // same-second spacing.
                if (lastMsgCreateTime / 1000 == createdTime / 1000) {
                    lastMsgCreateTime++;
                    createdTime = lastMsgCreateTime;
                    values.put("createtime", createdTime);
                } else {
                    values.put("createtime", createdTime);
                    lastMsgCreateTime = createdTime;
                }
                LitePal.updateAll(Message.class, values, "fp = ? and conversationId = ?", message.getFp(), conversationId);
            }
        }
    }

    /**
     * As a sticky subscriber it also receives the last posted event of this type when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateMessageListEvent(UpdateMessageListEvent updateMessageListEvent) {
        //Subscribe注解，用于接收发送来的数据
        if (updateMessageListEvent != null) {
            Log.i(tag, "Event(UpdateMessageListEvent event) 收到更新我的页面数据的事件了");

            // Recomputes the tab 4 badge from the stored flags.
            registerNetworkReceiver();
        }
    }

    private void handleOpenInstallData(AppData appData, String location) {
        //获取渠道数据
        String channelCode = appData.getChannel();
        //获取自定义数据(json字符串)
        String bindData = appData.getData();
        String formatLogMsg = String.format("OpenInstall---SDK---%s(AppData appData) 收到数据了 11 渠道号：channelCode=%s wakeupData=%s", location, channelCode, bindData);
        Log.i(tag, formatLogMsg);

        try {
            // The custom data must be JSON with a "userId" key; otherwise the JSONException is
            // caught and only logged.
            JSONObject bindDataObject = new JSONObject(bindData);
            String inviteUserId = bindDataObject.getString("userId");
            Log.i(tag, String.format("OpenInstall---SDK---%s(AppData appData) 收到数据了 22 inviteUserId=%s", location, inviteUserId));
            if (!StringUtils2.isEmpty(appData.getData())) {
                String logMsg = String.format("OpenInstall---SDK---%s(AppData appData) 收到数据了 33 保存 inviteUserId:%s", location, inviteUserId);
                Log.i(tag, logMsg);
                // The inviting user's id is kept in UserPrefs.
                UserPrefs.getInstance(currentActivity).setInviteUserId(inviteUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
