/*
 * Turns a raw push payload string into a posted system notification. showNotification parses the
 * JSON twice: once into UMessage for the title, text and ticker, and once into NotificationBean
 * for routing. On Android 13 and later it may start a notification permission request. It then
 * registers a channel that configureChannel picks from the message type, and asks
 * getIntentByMessage for the screen to open. A notification is posted only when that intent is
 * non-null. The helper is a process-wide singleton: the static context, msgType, the channel
 * fields and lastSoundTime are shared by every call, so configureChannel must run before the
 * channel is created.
 */
package com.privoro.seaeyes.utils;

import android.Manifest;

import app.activity.ActivityStack;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ArticleDetailActivity;
import com.privoro.seaeyes.activity.FollowAndFansActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.activity.MessageDetailsActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.activity.YunxinCustomVerifyListActivity;
import com.privoro.seaeyes.bean.NotificationBean;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.event.UpdateMessageListEvent;
import com.privoro.seaeyes.model.MessageListModel;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import org.greenrobot.eventbus.EventBus;

/**
 * Single shared instance whose fields carry the last message type, channel choice and sound time
 * from one push to the next.
 */
public class NotificationHelper {

    public static NotificationHelper mNotificationHelper;
    /**
     * Static and overwritten by every getInstance call, so every method uses the context passed by
     * the most recent caller.
     */
    public static Context mContext;
    /**
     * Group and channel names and IDs start empty and are filled only by configureChannel.
     */
    public String msgGroupName = "";
    public String msgGroupId = "";
    public String msgChannelName = "";
    public String msgChannelId = "";
    /**
     * Zero means no notification has yet passed the sound check in showNotification.
     */
    public long lastSoundTime = 0L;
    public String TAG = getClass().getSimpleName();

    /**
     * The context is assigned before the null check, so it is refreshed even when the instance
     * already exists; the instance itself is created at most once under the class lock.
     */
    public static NotificationHelper getInstance(Context context) {
        mContext = context;
        if (mNotificationHelper == null) {
            synchronized (NotificationHelper.class) {
                if (mNotificationHelper == null) {
                    mNotificationHelper = new NotificationHelper();
                }
            }
        }
        return mNotificationHelper;
    }

    /**
     * Set by showNotification from the payload's extra block. It keeps its previous value when a
     * payload has no extra, and starts at 0, which configureChannel maps to the system channel.
     */
    public int msgType;

    /**
     * Maps a message type to a channel group and channel. Types 1, 2 and 4 go to the personal
     * group's interactive channel. Types 5 and 7 share the subscribe channel, 6 goes to private
     * messages, and -1 is the download channel in the system group. Type 3 and any unknown type
     * use the system channel. For example msgType 4 yields message_group_personal and
     * message_channel_interactive. The IDs identify channels to Android, so changing one creates a
     * new channel rather than changing the existing one; the names come from string resources.
     */
    public final void configureChannel(int msgType) {

        switch (msgType) {
            case -1://下载
                this.msgGroupName = mContext.getString(R.string.label_msg_group_system);
                this.msgGroupId = "message_group_system";
                this.msgChannelName = mContext.getString(R.string.label_msg_channel_download);
                this.msgChannelId = "message_channel_download";
                break;
            case 1://评论
            case 2://点赞
            case 4://粉丝
                this.msgGroupName = mContext.getString(R.string.label_msg_group_personal);
                this.msgGroupId = "message_group_personal";
                this.msgChannelName = mContext.getString(R.string.label_msg_channel_interactive);
                this.msgChannelId = "message_channel_interactive";
                break;
            case 3://系统
                this.msgGroupName = mContext.getString(R.string.label_msg_group_system);
                this.msgGroupId = "message_group_system";
                this.msgChannelName = mContext.getString(R.string.label_msg_channel_system);
                this.msgChannelId = "message_channel_system";
                break;
            case 6://私聊
                this.msgGroupName = mContext.getString(R.string.label_msg_group_personal);
                this.msgGroupId = "message_group_personal";
                this.msgChannelName = mContext.getString(R.string.label_msg_channel_private_msg);
                this.msgChannelId = "message_channel_private_msg";
                break;
            case 5://帖子
                this.msgGroupName = mContext.getString(R.string.label_msg_group_personal);
                this.msgGroupId = "message_group_personal";
                this.msgChannelName = mContext.getString(R.string.label_msg_channel_subscribe);
                this.msgChannelId = "message_channel_subscribe";
                break;
            case 7://其他
                this.msgGroupName = mContext.getString(R.string.label_msg_group_personal);
                this.msgGroupId = "message_group_personal";
                this.msgChannelName = mContext.getString(R.string.label_msg_channel_subscribe);
                this.msgChannelId = "message_channel_subscribe";
                break;
            default:
                this.msgGroupName = mContext.getString(R.string.label_msg_group_system);
                this.msgGroupId = "message_group_system";
                this.msgChannelName = mContext.getString(R.string.label_msg_channel_system);
                this.msgChannelId = "message_channel_system";
                break;
        }
        Log.i(TAG, "getIntentByMessage() 11----msgType=" + msgType + "\n" + "msgGroupName=" + msgGroupName + "\n" + "msgGroupId=" + msgGroupId + "\n" + "msgChannelName=" + msgChannelName + "\n" + "msgChannelId=" + msgChannelId);
    }

    /**
     * Builds the tap target for a push, or returns null to suppress the notification. Null is
     * returned when the user's switch for that category is "close", or for a private chat with no
     * friend id. Types with no matching case, type 3 without a message id, and payloads without
     * extra still return an intent, possibly with no target class.
     */
    public Intent getIntentByMessage(NotificationBean notificationBean) {
        // Sent before any filtering, so the message list refreshes even for pushes that end up
        // suppressed.
        EventBus.getDefault().post(new UpdateMessageListEvent());//刷新消息列表数据
        Intent intent = new Intent();
        NotificationBean.BodyBean bodyBean = notificationBean.getBody();
        NotificationBean.ExtraBean extraBean = notificationBean.getExtra();
        String title = "";
        String message = "";
        if (bodyBean != null) {
            title = bodyBean.getTitle();//用于系统消息标题
            message = bodyBean.getText();//用于系统消息内容
        }

        if(extraBean != null){
            int msgType = extraBean.getType();
            String topicId = extraBean.getTopicId();//用于跳转获取帖子id
            String userId = extraBean.getUserId();//用于跳转获取用户id
            String msg_id = extraBean.getId();//用于跳转获取消息id
            String createdDate = extraBean.getCreatedTime();
            Log.i(TAG, "getIntentByMessage() 11----bodyBean.getText()=" + message);
            //通知栏消息
            EventBus.getDefault().post(new ResultEvent(msgType, 1));
            if (!StringUtils2.isEmpty(msgType)) {
                Log.i(TAG, "getIntentByMessage() 22");

                switch (msgType) {
                    case 1://评论
                    case 2://点赞
                    case 5://关注帖子
                        //判断用户设置的帖子消息的通知开关状态
                        if (msgType == 1) {
                            Log.i(TAG, "getIntentByMessage() 33");
                            // Only the exact string "close" turns a category off; a null, empty or
                            // any other stored value counts as enabled. The same rule is used for
                            // every switch below.
                            String state = UserPrefs.getInstance(mContext).getNotificationSwitch("notification_comment");
                            if (!TextUtils.isEmpty(state) && state.equals("close")) {
                                Log.i(TAG, "getIntentByMessage() 44");
                                return null;
                            }
                        } else if (msgType == 2) {
                            Log.i(TAG, "getIntentByMessage() 55");
                            String state = UserPrefs.getInstance(mContext).getNotificationSwitch("notification_click");
                            if (!TextUtils.isEmpty(state) && state.equals("close")) {
                                Log.i(TAG, "getIntentByMessage() 66");
                                return null;
                            }
                        } else {
                            Log.i(TAG, "getIntentByMessage() 77");
                            String state = UserPrefs.getInstance(mContext).getNotificationSwitch("notification_topic");
                            if (!TextUtils.isEmpty(state) && state.equals("close")) {
                                Log.i(TAG, "getIntentByMessage() 11");
                                return null;
                            }
                        }

                        // Type 5 always opens the topic screen. For types 1 and 2 the payload's
                        // event decides: "1" opens TopicDetailActivity with topicId, and any other
                        // value opens ArticleDetailActivity with the same id under the key "id".
                        // For example type 2 with event "2" opens the article screen.
                        String event = msgType != 5 ? extraBean.getEvent() : "1";
                        if (event.equals("1")) {
                            intent.setClass(mContext, TopicDetailActivity.class);
                            intent.putExtra("topicId", topicId);
                            intent.putExtra("userId", userId);
                            intent.putExtra("type", 10);
                            intent.putExtra("msgType", msgType);
                            intent.putExtra("msgId", msg_id);
                            Log.i(TAG, "getIntentByMessage() " + "帖子id---" + topicId);
                        } else {
                            intent.setClass(mContext, ArticleDetailActivity.class);
                            intent.putExtra("id", topicId);
                            intent.putExtra("msgType", msgType);
                            intent.putExtra("msgId", msg_id);
                            Log.i(TAG, "getIntentByMessage() " + "文章id---" + topicId);
                        }
                        Log.i(TAG, "getIntentByMessage() " + "msg_id---" + msg_id);
                        Log.i(TAG, "getIntentByMessage() 88");
                        break;
                    case 3://系统通知
                        Log.i(TAG, "getIntentByMessage() 1010");
                        String state = UserPrefs.getInstance(mContext).getNotificationSwitch("notification_system");
                        if (!TextUtils.isEmpty(state) && state.equals("close")) {
                            Log.i(TAG, "getIntentByMessage() 1111");
                            return null;
                        }
                        // A system message gets a target screen only when it has an id. The list
                        // item is rebuilt from the push body's title and text plus the extra's id
                        // and created time, and isFromPush marks where it came from.
                        if (!StringUtils2.isEmpty(msg_id)) {
                            Log.i(TAG, "getIntentByMessage() 1212");
                            intent.setClass(mContext, MessageDetailsActivity.class);
                            MessageListModel.DataBean.MsgListBean msgListBean = new MessageListModel.DataBean.MsgListBean();
                            msgListBean.setContent(message);
                            msgListBean.setCreatedTime(createdDate);
                            msgListBean.setId(msg_id);
                            msgListBean.setTitle(title);
                            intent.putExtra("item", msgListBean);
                            intent.putExtra("isFromPush", true);
                        } else {
                            Log.i(TAG, "getIntentByMessage() 1313");
                        }
                        break;
                    case 4://追粉消息
                        Log.i(TAG, "getIntentByMessage() 1414");
                        String state_fans = UserPrefs.getInstance(mContext).getNotificationSwitch("notification_fans");
                        if (!TextUtils.isEmpty(state_fans) && state_fans.equals("close")) {
                            Log.i(TAG, "getIntentByMessage() 1515");
                            return null;
                        }

                        intent.setClass(mContext, FollowAndFansActivity.class);
                        intent.putExtra("followOrFans", "fans");
                        // Each fan push reports a fixed count of one new fan.
                        intent.putExtra("newFansCount", 1);
                        Log.i(TAG, "getIntentByMessage() 1616");
                        break;
                    case 6://私聊消息
                        Log.i(TAG, "getIntentByMessage() 33");
                        String state_chat = UserPrefs.getInstance(mContext).getNotificationSwitch("notification_privacy");
                        Log.i(TAG, "getIntentByMessage() 44 state_chat=" + state_chat);
                        if (!TextUtils.isEmpty(state_chat) && state_chat.equals("close")) {
                            return null;
                        }

                        // The private chat target is the sender id in otherUserId; without it no
                        // notification is shown at all.
                        String friendId = extraBean.getOtherUserId();//接收到的私聊好友id
                        Log.i(TAG, "getIntentByMessage() 88 otherUserId=" + friendId);
                        //如果接收到的私聊好友id 为空串则不跳转页面
                        if (StringUtils2.isEmpty(friendId)) {
                            return null;
                        }
                        intent.setClass(mContext, MainActivity.class);

                        intent.putExtra("friendId", friendId);
                        intent.putExtra("msgType", msgType);
                        Log.i(TAG, "getIntentByMessage() 99");
                        break;
                    // Type 7 has no user switch, so it is always shown.
                    case 7://其它通知
                        intent.setClass(mContext, ArticleDetailActivity.class);
                        intent.putExtra("id", topicId);

                        break;
                    case 8://在线客服
                        intent.setClass(mContext, YunxinCustomVerifyListActivity.class);

                        Log.i(TAG, "getIntentByMessage() 1717");
                        break;
                    default:
                        Log.i(TAG, "getIntentByMessage() 1717");
                        break;
                }
            }
            // The intent is launched outside an activity through a PendingIntent, so it carries
            // the new-task flag on every non-null path that has an extra block.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.i(TAG, "getIntentByMessage() 1818");

        }

        Log.i(TAG, "getIntentByMessage() 1919");
        return intent;

    }

    /**
     * Posts one notification for a push body. The order of steps is parse, optional permission
     * request, channel setup, intent lookup, then build and post. The text is run through local
     * sensitive-word replacement when that preference is on.
     */
    public void showNotification(String umMessageBodyStr) {
        UMessage msg = null;
        try {
            JSONObject jsonObject = new JSONObject(umMessageBodyStr);
            msg = new UMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        //如果设置本地过滤敏感词为true，则进行敏感词过滤
        msg.text = UserPrefs.getInstance(mContext).isLocalSensitiveWordSwitchOn() ?
                AppUtil.sensitiveWordsReplace(mContext, msg.text) : msg.text;

        // Second parse of the same string, used for routing. msgType changes only when the payload
        // has an extra block, otherwise the previous push's type is reused for the channel.
        NotificationBean notificationBean = null;
        if (!StringUtils2.isEmpty(umMessageBodyStr)) {
            notificationBean = JsonUtil.fromJson(umMessageBodyStr, NotificationBean.class);
            Log.i(TAG, "test0617---打印通知对象的属性：" + notificationBean.toString());
            if (notificationBean.getExtra() != null) {
                msgType = notificationBean.getExtra().getType();
            }
        }

        //判断设备是否允许发送通知
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        //适配android13的新特性：在App中声明权限POST_NOTIFICATIONS后，对于新下载的app，系统是默认不开通知开关的
        //需要主动通过代码请求通知权限，才会弹框让用户选择是否打开通知权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, posting needs the POST_NOTIFICATIONS runtime permission. Both
            // values are only logged; the branch below depends on the permission check alone.
            boolean notificationsIsEnabled = notificationManager.areNotificationsEnabled();
            boolean hasNotificationPermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS);
            Log.i(TAG, "test1110---11 notificationsIsEnabled=" + notificationsIsEnabled + " hasNotificationPermission=" + hasNotificationPermission);

            // The request needs an activity, so it goes through the current top activity, and the
            // method returns early without posting if there is none. The method does not wait for
            // the listener. Once the request has started it carries on and builds this
            // notification anyway.
            if (!hasNotificationPermission) {
                Log.i(TAG, "test1110---22");
                Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
                if (topActivity == null) {
                    return;
                }
                WeakReference<Activity> activityWeakReference = new WeakReference<>(topActivity);
                // This local shadows the static context inside the block, so the permission
                // request is made with the activity.
                Activity mContext = activityWeakReference.get();
                if (mContext == null) {
                    return;
                }
                Log.i(TAG, "test1110---33");
                XPermission.with(mContext)
                        // 设置权限组
                        .permissions(Permission.NOTIFICATIONS)
                        // 设置回调监听
                        .request(new PermissionListener() {

                            @Override
                            public void onSucceed() {
                                Log.i(TAG, "test1110---44");
                                ToastUtils2.showToastMessageShort("NOTIFICATIONS 权限请求 成功！");
                            }

                            @Override
                            public void onFailed(String[] deniedPermissions) {
                                Log.i(TAG, "test1110---55");
                                ToastUtils2.showToastMessageShort("NOTIFICATIONS 权限请求 失败！");
                            }
                        });
            }
        }
        Log.i(TAG, "test1110---66");
        // Channels exist only from Android 8. configureChannel has to run first because the group
        // and channel are created from the fields it sets. Registering an ID that already exists
        // keeps the existing channel rather than making a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i(TAG, "test1110---77");
            configureChannel(msgType);
            //创建通道组
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(msgGroupId, msgGroupName));//最后的参数可以写上通道组的描述
            //创建通道
            NotificationChannel channel = new NotificationChannel(msgChannelId, msgChannelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setGroup(msgGroupId);
            channel.enableLights(true);
            //设置通道的灯光颜色
            channel.setLightColor(Color.RED);
            // Badges are turned off for every channel created here.
            channel.setShowBadge(false);//设置此渠道是否允许显示未读消息
            //将通道注册到系统
            notificationManager.createNotificationChannel(channel);//channel 的importance 是高的级别，所以创建的通知也是高级别的
            //再创建通知
            builder = new Notification.Builder(mContext, msgChannelId);
            LogUtil.v(TAG, "进度条 createNotification() ---> 2 系统版本 >= 8.0的 走这里");
        } else {
            Log.i(TAG, "test1110---88");
            builder = new Notification.Builder(mContext);
            LogUtil.v(TAG, "进度条 createNotification() ---> 2 系统版本 < 8.0的 走这里");
        }


        //PendingIntent
        Intent intent = getIntentByMessage(notificationBean);
        //判断是否有跳转页面的意图，只有有意图才会发送通知，否则不会
        if (intent == null) {
            // The channel was already registered above, so suppressed pushes still create their
            // channel.
            return;
        }

        Log.i("push_log", "UmengNotificationService id =" + intent.getStringExtra("id"));
        Log.i("push_log", "UmengNotificationService topicId =" + intent.getStringExtra("topicId") + " bean.getTopicId="
                + (notificationBean.getExtra() != null ? notificationBean.getExtra().getTopicId() : null));
        Log.i(TAG, "onMessage() ---> 收到推送消息了，intent=" + intent);
        //适配android12的新特性
        int mutableFlag;
        // Android 12 and later require an explicit mutability flag. On older versions
        // FLAG_CANCEL_CURRENT is simply OR-ed in twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mutableFlag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            mutableFlag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        // Every push uses request code 1, and FLAG_CANCEL_CURRENT replaces the previous
        // PendingIntent. Together with notification id 1 below, a new push replaces the visible
        // one and its tap target.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1, intent,
                PendingIntent.FLAG_CANCEL_CURRENT
                        | mutableFlag);

        Notification notification = builder
                .setContentTitle(msg.title)//设置标题
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon_union_dive_logo)
                .setShowWhen(true) //设置在通知消息来到时，在通知栏显示具体时间点 如：8:44 pm
                .setColor(mContext.getResources().getColor(R.color.color_FEDA26))//通知图标背景色
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_union_dive_logo))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        // Because every push reuses id 1, this keeps an update to the existing notification from
        // alerting again.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        //连续推送时，有声音间隔大于N，就重新播放
        if (lastSoundTime == 0) lastSoundTime = System.currentTimeMillis();
        // A custom sound is attached only when more than 5000 ms have passed since the last
        // sounded push. Traced: on the first push lastSoundTime is set to now, the gap is 0 and no
        // custom sound is set. A push 3 s later (3000 ms, not above 5000) gets none either. A push
        // 7 s after the first (7000 ms) gets the sound and moves lastSoundTime to that moment.
        if (System.currentTimeMillis() - lastSoundTime > 5 * 1000) {
            lastSoundTime = System.currentTimeMillis();
            notification.sound = Uri.parse("android.resource://com.privoro.seaeyes/2131820548");
        }

        LogUtil.v(TAG, "进度条 createNotification() ---> 3 ");
        NotificationManager notifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 1, so only one notification from this helper is visible at a time, and it can
        // be cancelled or updated through that id.
        notifyMgr.notify(1, notification);//1 为这个通知的id 可以 cancel,update
        LogUtil.v(TAG, "进度条 createNotification() ---> 4 ");
        // Runs after the notification is posted, with the UMessage parsed at the start, whether or
        // not the user taps.
        UTrack.getInstance(mContext).trackMsgClick(msg);

        //点亮屏幕
        MessageBadgeManager.getInstance(mContext).wakeScreen();
    }

}
