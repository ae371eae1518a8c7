/*
 * Turns a pushed JSON message into a system notification. showNotification parses the string
 * twice: once into the push SDK's UMessage for the title, text and ticker, and once into a
 * NotificationBean whose extra type picks both the channel and the tap target. On Android 8 and
 * later, configureChannel writes the group and channel fields that showNotification reads right
 * after it. buildIntent chooses the activity and extras, and returns null when the user has
 * switched that kind of message off; a null intent ends the call before anything is shown. The
 * singleton keeps msgType and lastSoundTime across calls.
 */
package app.analytics;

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
import com.privoro.seaeyes.bean.NotificationBean;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.event.UpdateMessageListEvent;
import com.privoro.seaeyes.model.MessageListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import l.c.b.b.a;

import m.datetime.JsonUtil;
import m.datetime.LogUtils;
import m.datetime.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNotifier {
    /**
     * Created lazily by getInstance under the class lock and shared by every caller.
     */
    public static MessageNotifier instance;
    /**
     * Replaced on every getInstance call, so later notifications, channel labels and intents all
     * use the context of the most recent caller.
     */
    public static Context appContext;

    public String groupName = "";
    public String groupId = "";
    public String channelName = "";
    public String channelId = "";
    /**
     * Kept from the previous message when a new one has no extra, so that message reuses the
     * earlier type's channel.
     */
    public int msgType;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two racing threads from each creating one.
     */
    public static MessageNotifier getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (MessageNotifier.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Posts at most one notification per message string. Every notification uses notify id 1 and
     * request code 1, so a new one replaces the previous one instead of stacking, and
     * FLAG_CANCEL_CURRENT drops the old tap intent.
     */
    public void showNotification(String msg) {
        UMessage msgEntity = null;
        // 将自定义消息封装为 UMessage 对象
        try {
            msgEntity = new UMessage(new JSONObject(msg));
        } catch (JSONException e) {
            e.printStackTrace();
            // For malformed JSON nothing is shown, and the click tracking and screen wake at the
            // end are skipped as well.
            return;
        }
        //敏感词
        msgEntity.text = ConfigManager.getInstance(appContext).isLocalSensitiveWordSwitchStatus()
                ? AppUtil.filterSensitiveWords(appContext, msgEntity.text) : msgEntity.text;
        NotificationBean bean = null;
        // The bean is built only for a non-empty message, and msgType changes only when both the
        // bean and its extra exist.
        if (!ObjectUtils.isEmpty((Object) msg)) {
            bean = JsonUtil.fromJson(msg, NotificationBean.class);
            Log.i(TAG, "test0617---\u6253\u5370\u901a\u77e5\u5bf9\u8c61\u7684\u5c5e\u6027\uff1a" + bean.toString());
            if (!(bean == null || bean.getExtra() == null)) {
                msgType = bean.getExtra().getType();
            }
        }
        PendingIntent pendingIntent;
        Notification notification;
        NotificationManager mNotifyManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // API 26 (Android 8.0) and later require a channel. Creating a group or channel whose id
        // already exists keeps that one instead of adding another, so repeating this for each
        // message reuses the same channel.
        if (Build.VERSION.SDK_INT >= 26) {
            // Must run before the group and channel are created, because it sets the id and name
            // fields those calls read.
            configureChannel(msgType);
            mNotifyManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            //注册Channel
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setGroup(groupId);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            //开启/禁止显示通知标志
            channel.setShowBadge(false);
            mNotifyManager.createNotificationChannel(channel);
            builder = new Notification.Builder(appContext, channelId);
            LogUtils.log(TAG, "\u8fdb\u5ea6\u6761 createNotification() ---> 2 \u7cfb\u7edf\u7248\u672c >= 8.0\u7684 \u8d70\u8fd9\u91cc");
        } else {
            // Below API 26 the builder takes no channel id.
            builder = new Notification.Builder(appContext);
            LogUtils.log(TAG, "\u8fdb\u5ea6\u6761 createNotification() ---> 2 \u7cfb\u7edf\u7248\u672c < 8.0\u7684 \u8d70\u8fd9\u91cc");
        }
        // A null here means the user's switch for this type is "close", or a private message had
        // no other user id. Returning stops the notification, the click tracking and the screen
        // wake.
        Intent intent = buildIntent(bean);
        if (intent == null) {
            return;
        }
        Log.i("push_log", "UmengNotificationService id =" + intent.getStringExtra("id"));
        Log.i("push_log", "UmengNotificationService topicId =" + intent.getStringExtra("topicId") +
                " bean.getTopicId=" + (bean.getExtra() == null ? null : bean.getExtra().getTopicId()));
        Log.i(TAG, "onMessage() ---> \u6536\u5230\u63a8\u9001\u6d88\u606f\u4e86\uff0cintent=" + intent);
        if (intent != null) {
            pendingIntent = PendingIntent.getActivity(appContext, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notification = builder
                    .setContentTitle(msgEntity.title)
                    .setContentText(msgEntity.text)
                    .setTicker(msgEntity.ticker)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.icon_union_dive_logo)
                    .setShowWhen(true)
                    .setColor(appContext.getResources().getColor(R.color.color_FEDA26))
                    .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(),
                            R.mipmap.icon_union_dive_logo))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            // With id 1 reused, replacing a notification that is still showing does not alert
            // again.
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            // Custom sound is limited to once per 5000 ms. The first call only seeds the
            // timestamp, so its difference is 0 and it gets no custom sound. For example, calls at
            // t, t+3000 and t+6000 ms give sound only at t+6000, which then becomes the new base.
            if (lastSoundTime == 0) {
                lastSoundTime = System.currentTimeMillis();
            }
            if ((System.currentTimeMillis() - lastSoundTime) > 5000) {
                lastSoundTime = System.currentTimeMillis();
                notification.sound = Uri.parse("android.resource://com.privoro.seaeyes/2131820548");
            }
            LogUtils.log(TAG, "\u8fdb\u5ea6\u6761 createNotification() ---> 3 ");
            mNotifyManager.notify(1, notification);
            LogUtils.log(TAG, "\u8fdb\u5ea6\u6761 createNotification() ---> 4 ");
        }
        // Runs only after a notification was posted, so trackMsgClick and wakeUpScreen are called
        // when the message is shown, not when it is tapped.
        UTrack.getInstance(appContext).trackMsgClick(msgEntity);
        PermissionHelper.getInstance(appContext).wakeUpScreen();
    }

    /**
     * Zero means no message has been handled yet; showNotification seeds it on first use.
     */
    public long lastSoundTime = 0;
    public String TAG = MessageNotifier.class.getSimpleName();

    /**
     * 根据消息类型配置通知渠道
     *
     * @param msgType 消息类型
     */
    private void configureChannel(int msgType) {
        //分组名称、分组ID、渠道名称、渠道ID
        switch (msgType) {
            case 1:
            case 2:
            case 4:
                //1.(评论类) 2.（点赞类） 4.(粉丝类)
                groupName = appContext.getString(R.string.label_msg_group_personal);
                // Ids are fixed strings while visible names come from appContext's resources. The
                // same channel is therefore reused under whatever label the current language gives
                // it.
                groupId = "message_group_personal";
                channelName = appContext.getString(R.string.label_msg_channel_interactive);
                channelId = "message_channel_interactive";
                break;
            case 3:
                //3（系统类）
                groupName = appContext.getString(R.string.label_msg_group_system);
                groupId = "message_group_system";
                channelName = appContext.getString(R.string.label_msg_channel_system);
                channelId = "message_channel_system";
                break;
            case 5:
            case 7:
                //5、7.(订阅类)
                groupName = appContext.getString(R.string.label_msg_group_personal);
                groupId = "message_group_personal";
                channelName = appContext.getString(R.string.label_msg_channel_subscribe);
                channelId = "message_channel_subscribe";
                break;
            case 6:
                //6.(私信类)
                groupName = appContext.getString(R.string.label_msg_group_personal);
                groupId = "message_group_personal";
                channelName = appContext.getString(R.string.label_msg_channel_private_msg);
                channelId = "message_channel_private_msg";
                break;
            // buildIntent has no case for -1, so a message of this type gets an intent with no
            // target activity.
            case -1:
                //-1.(下载)
                groupName = appContext.getString(R.string.label_msg_group_system);
                groupId = "message_group_system";
                channelName = appContext.getString(R.string.label_msg_channel_download);
                channelId = "message_channel_download";
                break;
            // Any unlisted type, such as 0 or 8, gets the same system group and channel as type 3.
            default:
                groupName = appContext.getString(R.string.label_msg_group_system);
                groupId = "message_group_system";
                channelName = appContext.getString(R.string.label_msg_channel_system);
                channelId = "message_channel_system";
                break;
        }
        Log.i(TAG, "getIntentByMessage() 11----msgType=" + msgType + "\n"
                + "msgGroupName=" + groupName + "\n"
                + "msgGroupId=" + groupId + "\n"
                + "msgChannelName=" + channelName + "\n"
                + "msgChannelId=" + channelId);
    }

    /**
     * Chooses the activity a tap opens from the extra's type. Returns null when that type's stored
     * switch is exactly "close"; a null, empty or any other value lets the message through. With
     * no extra, it returns a bare intent with no target and no NEW_TASK flag. The a.c() call with
     * UpdateMessageListEvent runs for every bean, and the one with ResultEvent for every extra,
     * both before the switch checks, so they happen even when null is returned.
     */
    public Intent buildIntent(NotificationBean bean) {
        a.c().b(new UpdateMessageListEvent());
        //用户点击通知之后应用自动的行为
        Intent intent = new Intent();
        // bean is dereferenced here, so it must not be null. Body and extra may each be missing,
        // and title and text stay empty without a body.
        NotificationBean.BodyBean bodyBean = bean.getBody();
        NotificationBean.ExtraBean extraBean = bean.getExtra();
        String title = "";
        String text = "";
        if (bodyBean != null) {
            title = bodyBean.getTitle();
            text = bodyBean.getText();
        }
        if (extraBean != null) {
            int type = extraBean.getType();
            String id = extraBean.getTopicId();//（可能是话题id，文章id=topicid）
            String user_id = extraBean.getUserId();//话题用到的user_id
            String msg_id = extraBean.getId();//服务器消息id
            String time = extraBean.getCreatedTime();
            Log.i(TAG, "getIntentByMessage() 11----bodyBean.getText()=" + text);
            a.c().a(new ResultEvent(type, 1));
            if (!ObjectUtils.isEmpty(type)) {
                Log.i(TAG, "getIntentByMessage() 22");
                switch (type) {
                    // Types 1, 2 and 5 each check their own switch key first, then share the
                    // detail-page routing below.
                    case 1:
                    case 2:
                    case 5:
                        if (type == 1) {
                            Log.i(TAG, "getIntentByMessage() 33");
                            String state_comment = ConfigManager.getInstance(appContext).getNotificationSwitch("notification_comment");//通知-评论
                            if (!TextUtils.isEmpty(state_comment)) {
                                if (state_comment.equals("close")) {
                                    Log.i(TAG, "getIntentByMessage() 44");
                                    return null;
                                }
                            }
                        } else if (type == 2) {
                            Log.i(TAG, "getIntentByMessage() 55");
                            String state_click = ConfigManager.getInstance(appContext).getNotificationSwitch("notification_click");//通知-点赞
                            if (!TextUtils.isEmpty(state_click)) {
                                if (state_click.equals("close")) {
                                    Log.i(TAG, "getIntentByMessage() 66");
                                    return null;
                                }
                            }
                        } else {
                            Log.i(TAG, "getIntentByMessage() 77");
                            String state_topic = ConfigManager.getInstance(appContext).getNotificationSwitch("notification_topic");//通知-发帖
                            if (!TextUtils.isEmpty(state_topic)) {
                                if (state_topic.equals("close")) {
                                    Log.i(TAG, "getIntentByMessage() 11");
                                    return null;
                                }
                            }
                        }
                        // Type 5 always routes as a topic. Types 1 and 2 read event from the
                        // extra, and only "1" opens TopicDetailActivity; a null or other value,
                        // such as "2", opens ArticleDetailActivity with the same id under the key
                        // id.
                        String event = "1";
                        if (type != 5) {
                            event = extraBean.getEvent();//根据event确定是文章还是话题
                        }
                        if ("1".equals(event)) {
                            intent.setClass(appContext, TopicDetailActivity.class);
                            intent.putExtra("topicId", id);
                            intent.putExtra("userId", user_id);
                            // The extra named type is always 10 here, while msgType carries the
                            // push type.
                            intent.putExtra("type", 10);
                            intent.putExtra("msgType", type);
                            intent.putExtra("msgId", msg_id);
                            Log.i(TAG, "getIntentByMessage() \u5e16\u5b50id---" + id);
                        } else {
                            intent.setClass(appContext, ArticleDetailActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("msgType", type);
                            intent.putExtra("msgId", msg_id);
                            Log.i(TAG, "getIntentByMessage() \u6587\u7ae0id---" + id);
                        }
                        Log.i(TAG, "getIntentByMessage() msg_id---" + msg_id);
                        Log.i(TAG, "getIntentByMessage() 88");
                        break;
                    //3.(系统类)
                    case 3:
                        Log.i(TAG, "getIntentByMessage() 1010");
                        String state_system = ConfigManager.getInstance(appContext).getNotificationSwitch("notification_system");//通知-系统
                        if (!TextUtils.isEmpty(state_system)) {
                            if (state_system.equals("close")) {
                                Log.i(TAG, "getIntentByMessage() 1111");
                                return null;
                            }
                        }
                        // A system message gets a target only when it has a server message id. The
                        // item is assembled from the push body's title and text and the extra's id
                        // and time, then marked isFromPush.
                        if (!ObjectUtils.isEmpty((Object) msg_id)) {
                            Log.i(TAG, "getIntentByMessage() 1212");
                            intent.setClass(appContext, MessageDetailsActivity.class);
                            MessageListModel.DataBean.MsgListBean listBean = new MessageListModel.DataBean.MsgListBean();
                            listBean.setContent(text);
                            listBean.setCreatedTime(time);
                            listBean.setId(msg_id);
                            listBean.setTitle(title);
                            intent.putExtra("item", listBean);
                            intent.putExtra("isFromPush", true);
                        } else {
                            // Without an id the intent has no target class, yet it is still
                            // returned and shown.
                            Log.i(TAG, "getIntentByMessage() 1313");
                        }
                        break;
                    //4.(粉丝类)
                    case 4:
                        Log.i(TAG, "getIntentByMessage() 1414");
                        String state_fans = ConfigManager.getInstance(appContext).getNotificationSwitch("notification_fans");//通知-新增粉丝
                        if (!TextUtils.isEmpty(state_fans)) {
                            if (state_fans.equals("close")) {
                                Log.i(TAG, "getIntentByMessage() 1515");
                                return null;
                            }
                        }
                        // Opens the fans list with a count of 1 for each push, not a running
                        // total.
                        intent.setClass(appContext, FollowAndFansActivity.class);
                        intent.putExtra("followOrFans", "fans");
                        intent.putExtra("newFansCount", 1);
                        Log.i(TAG, "getIntentByMessage() 1616");
                        break;
                    case 6:
                        Log.i(TAG, "getIntentByMessage() 33");
                        String state_chat = ConfigManager.getInstance(appContext).getNotificationSwitch("notification_privacy");//通知-新增私信
                        Log.i(TAG, "getIntentByMessage() 44 state_chat=" + state_chat);
                        if (!TextUtils.isEmpty(state_chat)) {
                            if (state_chat.equals("close")) {
                                return null;
                            }
                        }
                        String otherUserId = extraBean.getOtherUserId();
                        Log.i(TAG, "getIntentByMessage() 88 otherUserId=" + otherUserId);
                        // A private message with no other user id is dropped entirely, just like a
                        // closed switch.
                        if (ObjectUtils.isEmpty((Object) otherUserId)) {
                            return null;
                        }
                        // Private messages go through MainActivity, carrying friendId and msgType.
                        intent.setClass(appContext, MainActivity.class);
                        intent.putExtra("friendId", otherUserId);
                        intent.putExtra("msgType", type);
                        Log.i(TAG, "getIntentByMessage() 99");
                        break;
                    // Type 7 has no switch check and passes only id. The article branch for types
                    // 1 and 2 also passes msgType and msgId.
                    case 7:
                        intent.setClass(appContext, ArticleDetailActivity.class);
                        intent.putExtra("id", id);
                        break;
                    default:
                        Log.i(TAG, "getIntentByMessage() 1717");
                        break;
                }
            }

            // The PendingIntent launches this from outside any activity, which needs NEW_TASK. It
            // is added only when an extra exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.i(TAG, "getIntentByMessage() 1818");
        }
        Log.i(TAG, "getIntentByMessage() 1919");
        return intent;
    }
}
