/*
 * Reports user interaction events to the MobclickAgent analytics library through one lazily
 * created shared instance. getInstance has to run before anything else: it stores the application
 * context in the static context field. The constructor reads that field to resolve the channel
 * name, and every reporting method passes it to MobclickAgent. Methods without attributes send a
 * bare event id with onEvent; the others build a new HashMap from attribute key to value on each
 * call and send it with onEventObject. Every method whose first argument is an entrance or
 * upload-type string returns without reporting when ObjectUtils.isEmpty flags that argument, while
 * methods taking only numbers always report.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import app.channel.ChannelUtils;
import m.datetime.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Umeng统计分析工具类
 *
 * 统计APP市场， 通道，渠道
 *
 */
public class UmengStatisticsUtils {
    /**
     * Log tag for the constructor's channel message. It is computed per instance from the class's
     * simple name, so it reads "UmengStatisticsUtils".
     */
    public String tag = UmengStatisticsUtils.class.getSimpleName();

    // 埋点名称
    public String[] trackPointNames = {"埋点-发帖按钮", "埋点-首页-关注分页",
            "埋点-搜索结果-关注按钮",
            "埋点-帖子详情-关注按钮",
            "埋点-帖子详情-评论按钮",
            "埋点-个人主页-关注按钮",
            "埋点-个人主页-评论按钮",
            "埋点-TA的关注-关注按钮",
            "埋点-TA的粉丝-关注按钮",
            "埋点-色彩还原-发帖按钮", "埋点-我的-登录",
            "埋点-我的关注", "埋点-我的粉丝",
            "埋点-我的帖子", "埋点-账号与安全",
            "埋点-通知设置", "埋点-登录过期",
            "埋点-首页-热帖", "埋点-首页-关注",
            "埋点-首页-附近", "埋点-搜索结果",
            "埋点-个人主页", "埋点-消息", "埋点-推送",
            "埋点-帖子详情", "埋点-TA的关注",
            "埋点-TA的粉丝", "埋点-发布视频帖子",
            "埋点-视频色彩还原", "埋点-首页",
            "埋点-图片还原", "埋点-视频还原"};

    // 渠道名，取不到时为 "HOME"
    public String channelName;

    // 必须调用getInstance()  context有值
    public static Context context;
    /**
     * Shared instance created on the first getInstance call and returned by every later call.
     * Nothing in this class resets it.
     */
    public static UmengStatisticsUtils instance;

    /**
     * Reads the static context field, so it must only run after context has been set. getInstance
     * guarantees this by assigning context before it constructs. Calling the constructor directly
     * before any getInstance call passes a null context to ChannelUtils.getChannel.
     */
    public UmengStatisticsUtils() {
        // Assigns and null-tests in one expression. When ChannelUtils.getChannel yields null,
        // channelName becomes "HOME", so channelName is never null after construction.
        if ((channelName = ChannelUtils.getChannel(context)) == null) {
            channelName = "HOME";
        }
        // Logs the resolved channel once per construction, which happens once for the shared
        // instance.
        Log.i(tag, "mUmengStatisticsUtils() 渠道名 channelName=" + channelName);
    }

    /**
     * 获取单例对象
     */
    public static UmengStatisticsUtils getInstance(Context homeActivity) {
        // Runs on every call, even when the instance already exists, so the latest caller's
        // application context replaces the previous one. Storing the application context rather
        // than the passed component keeps the static field from holding a short-lived object such
        // as an activity.
        context = homeActivity.getApplicationContext();
        // The first null test lets calls after creation skip the lock entirely.
        if (null == instance) {
            synchronized (UmengStatisticsUtils.class) {
                // The second test, made under the class lock, stops two threads that both saw null
                // at the first test from each creating an instance.
                if (null == instance) {
                    instance = new UmengStatisticsUtils();
                }
            }
        }
        // channelName was fixed when the instance was first built, so a context passed on a later
        // call refreshes the static context but does not re-resolve the channel.
        return instance;
    }

    /**
     * SignupClick 注册按钮点击
     */
    public void signupClick() {MobclickAgent.onEvent(context, "signup_click");}

    /**
     * SignupSucceed 注册成功
     */
    public void signupSucceed(String signupEntrance) {
        // An empty entrance means nothing is reported at all; the event is dropped rather than
        // sent without the attribute.
        if(ObjectUtils.isEmpty((Object) signupEntrance)) {
            return;
        }

        // A new map is built per call, so no attribute values carry over between events.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("signup_entrance", signupEntrance);
        // Sends event id "signup_succeed" with the single attribute signup_entrance. signupEnter
        // reuses the same attribute key for its own event.
        MobclickAgent.onEventObject(context, "signup_succeed", valueMap);
    }

    /**
     * LoginClick 登录按钮点击
     */
    public void loginClick() {MobclickAgent.onEvent(context, "login_click");}

    /***
     * Login_succeed 登陆成功
     */
    public void loginSucceed(String loginEntrance) {
        // Same guard as signupSucceed: an empty login entrance drops the event.
        if(ObjectUtils.isEmpty((Object) loginEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("login_entrance", loginEntrance);
        // Sends "login_succeed" with attribute login_entrance, the same key that loginEnter uses.
        MobclickAgent.onEventObject(context, "login_succeed", valueMap);
    }

    /**
     * SignupInitializeSucceed  注册初始化页面登录成功
     */
    public void signupInitializeSucceed() {MobclickAgent.onEvent(context, "signup_initialize_succeed");}

    /**
     * SignupInitializeClick 注册初始化页面点击
     */
    public void signupInitializeClick() {MobclickAgent.onEvent(context, "signup_initialize_click");}

    /**
     * SignupInitializeEnter 注册初始化页面进入
     */
    public void signupInitializeEnter() {MobclickAgent.onEvent(context, "signup_initialize_enter");}

    /**
     * UploadArticleClick 发帖点击
     */
    public void uploadArticleClick() {MobclickAgent.onEvent(context, "upload_article_click");}

    /**
     * SignupEnter 注册页面进入
     */
    public void signupEnter(String signupEntrance) {
        // Returns early on an empty entrance, so the page-entry event is only counted when the
        // caller supplies where it came from.
        if(ObjectUtils.isEmpty((Object) signupEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("signup_entrance", signupEntrance);
        // Reports "signup_enter" under the same signup_entrance key as the success event.
        MobclickAgent.onEventObject(context, "signup_enter", valueMap);
    }

    /**
     * LoginEnter 登录页面进入
     */
    public void loginEnter(String loginEntrance) {
        // Empty login entrance means no "login_enter" event is sent.
        if(ObjectUtils.isEmpty((Object) loginEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("login_entrance", loginEntrance);
        // One attribute, login_entrance, under event id "login_enter".
        MobclickAgent.onEventObject(context, "login_enter", valueMap);
    }

    /**
     * PostComment_click 发帖评论点击
     */
    public void postCommentClick(String postEntrance
            ,int fansCount
            ,int likeCount
            ,int commentCount
            ,int shareCount) {
        // Only postEntrance is checked. The four counts are sent as given, so zero or negative
        // values are reported unchanged.
        if(ObjectUtils.isEmpty((Object) postEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_entrance", postEntrance);
        // The int counts are autoboxed to Integer values in the Object-valued map.
        valueMap.put("post_uploader_fans", fansCount);
        valueMap.put("post_like_count", likeCount);
        valueMap.put("post_comment_count", commentCount);
        valueMap.put("post_share_count", shareCount);
        // Sends five attributes: entrance, uploader fan count, like count, comment count and share
        // count. postLikeClick, postVideoFinished, postShareClick and postCommentSucceed send the
        // same five keys.
        MobclickAgent.onEventObject(context, "post_comment_click", valueMap);
    }

    /**
     * PostLike_click 发帖点赞点击
     */
    public void postLikeClick(String postEntrance
            ,int fansCount
            ,int likeCount
            ,int commentCount
            ,int shareCount){
        // Empty entrance drops the like event; the counts are not checked.
        if(ObjectUtils.isEmpty((Object) postEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_entrance", postEntrance);
        valueMap.put("post_uploader_fans", fansCount);
        valueMap.put("post_like_count", likeCount);
        valueMap.put("post_comment_count", commentCount);
        valueMap.put("post_share_count", shareCount);
        // Same five-key attribute set as post_comment_click, under event id "post_like_click".
        MobclickAgent.onEventObject(context, "post_like_click", valueMap);
    }

    /**
     * PostEnter 发帖进入
     */
    public void postEnter(String postEntrance
            ,int postType
            ,int fansCount
            ,int likeCount) {
        // Guard runs before the type mapping, so an empty entrance skips the whole method.
        if(ObjectUtils.isEmpty((Object) postEntrance)) {
            return;
        }

        // Default label for any code the switch does not handle. For example, postType 2 becomes
        // "视频帖子", while 1, 0 or 5 all end up as "图片帖子".
        String type = "图片帖子";
        switch (postType) {
            // Reassigns the same value as the default, so code 1 and unknown codes produce
            // identical output.
            case 1:
                // Post_Type 帖子类型
                type = "图片帖子";
                break;
            case 2:
                // Post_Type 帖子类型
                type = "视频帖子";
                break;
        }

        Map<String, Object> valueMap = new HashMap<>();
        // The mapped label, not the numeric postType, is what gets reported as post_type.
        valueMap.put("post_entrance", postEntrance);
        valueMap.put("post_type", type);
        valueMap.put("post_uploader_fans", fansCount);
        valueMap.put("post_like_count", likeCount);
        // post_enter carries four attributes: entrance, type label, fan count and like count. It
        // has no comment or share count, unlike the click events.
        MobclickAgent.onEventObject(context, "post_enter", valueMap);
    }

    /**
     * PostVideoFinished 用户发帖一次播放完成
     */
    public void postVideoFinished(String postEntrance
            ,int fansCount
            ,int likeCount
            ,int commentCount
            ,int shareCount) {
        // Empty entrance drops the playback-finished event.
        if(ObjectUtils.isEmpty((Object) postEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_entrance", postEntrance);
        valueMap.put("post_uploader_fans", fansCount);
        valueMap.put("post_like_count", likeCount);
        valueMap.put("post_comment_count", commentCount);
        valueMap.put("post_share_count", shareCount);
        // Reported under "post_video_finished" with the common five-key post attribute set.
        MobclickAgent.onEventObject(context, "post_video_finished", valueMap);
    }

    /**
     * PostPictureFinished 帖子浏览图片完成
     */
    public void postPictureFinished(String postEntrance
            ,String pictureCount
            ,int fansCount
            ,int likeCount
            ,int commentCount
            ,int shareCount) {
        // Only postEntrance is tested; pictureCount is not checked even though it is also a
        // String.
        if(ObjectUtils.isEmpty((Object) postEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_entrance", postEntrance);
        // Post_picture_count 浏览图片数量
        valueMap.put("post_picture_count", pictureCount);
        valueMap.put("post_uploader_fans", fansCount);
        valueMap.put("post_like_count", likeCount);
        valueMap.put("post_comment_count", commentCount);
        valueMap.put("post_share_count", shareCount);
        // Six attributes in total: the common five-key post set plus post_picture_count.
        MobclickAgent.onEventObject(context, "post_picture_finished", valueMap);
    }

    /**
     * PostShareClick 分享点击
     */
    public void postShareClick(String postEntrance
            ,int fansCount
            ,int likeCount
            ,int commentCount
            ,int shareCount) {
        // Empty entrance drops the share event.
        if(ObjectUtils.isEmpty((Object) postEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_entrance", postEntrance);
        valueMap.put("post_uploader_fans", fansCount);
        valueMap.put("post_like_count", likeCount);
        valueMap.put("post_comment_count", commentCount);
        valueMap.put("post_share_count", shareCount);
        // Same five keys as the other post events, under event id "post_share_click".
        MobclickAgent.onEventObject(context, "post_share_click", valueMap);
    }

    /**
     * PostCommentSucceed 发帖评论成功
     */
    public void postCommentSucceed(String postEntrance
            ,int fansCount
            ,int likeCount
            ,int commentCount
            ,int shareCount) {
        // Guards only the entrance, as in the other post events.
        if(ObjectUtils.isEmpty((Object) postEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_entrance", postEntrance);
        valueMap.put("post_uploader_fans", fansCount);
        valueMap.put("post_like_count", likeCount);
        valueMap.put("post_comment_count", commentCount);
        valueMap.put("post_share_count", shareCount);
        // Sent as "post_comment_succeed" with the common five-key post attribute set.
        MobclickAgent.onEventObject(context, "post_comment_succeed", valueMap);
    }

    /**
     * PostCommentLoad 帖子评论加载
     */
    public void postCommentLoad(  int loadCount,String mediaFinished) {
        // No guard, so this event is always reported. A null mediaFinished is still put into the
        // map, since HashMap accepts null values.
        Map<String, Object> valueMap = new HashMap<>();
        //Post_Comment_Load_Count 评论加载数量
        valueMap.put("post_comment_load_count", loadCount);
        // mediaFinished is passed through as the caller's String under post_media_finished.
        valueMap.put("post_media_finished", mediaFinished);
        MobclickAgent.onEventObject(context, "post_comment_load", valueMap);
    }

    /**
     * UploadSelectPictureEnter 图片选择进入
     */
    public void uploadSelectPictureEnter() {MobclickAgent.onEvent(context, "upload_select_picture_enter");}

    /**
     * UploadSelectPictureNext 图片选择进入下一步
     */
    public void uploadSelectPictureNext() {MobclickAgent.onEvent(context, "upload_select_picture_next");}

    /**
     * UploadSelectVideoEnter 视频选择进入
     */
    public void uploadSelectVideoEnter() {MobclickAgent.onEvent(context, "upload_select_video_enter");}

    /**
     * UploadSelectVideoNext 视频选择进入下一步
     */
    public void uploadSelectVideoNext() {MobclickAgent.onEvent(context, "upload_select_video_next");}

    /**
     * UploadCutVideoEnter 视频裁剪进入
     */
    public void uploadCutVideoEnter(String uploadCutVideoEntrance) {
        // Empty entrance drops the crop-page entry event.
        if(ObjectUtils.isEmpty((Object) uploadCutVideoEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("upload_cut_video_entrance", uploadCutVideoEntrance);
        // Single attribute upload_cut_video_entrance under event "upload_cut_video_enter".
        MobclickAgent.onEventObject(context, "upload_cut_video_enter", valueMap);
    }

    /**
     * UploadCutVideoNext 视频裁剪进入下一步
     */
    public void uploadCutVideoNext() {MobclickAgent.onEvent(context, "upload_cut_video_next");}

    /**
     * UploadPostClick 发帖入口按钮点击
     */
    public void uploadPostClick() {MobclickAgent.onEvent(context, "upload_post_click");}

    /**
     * UserUnfollowClick 用户取关按钮点击
     */
    public void userUnfollowClick(String userUnfollowEntrance) {
        // Empty entrance drops the unfollow event.
        if(ObjectUtils.isEmpty((Object) userUnfollowEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("user_unfollow_entrance", userUnfollowEntrance);
        // The key user_unfollow_entrance differs from the follow method's key, so the two actions
        // keep separate attribute names as well as separate event ids.
        MobclickAgent.onEventObject(context, "user_unfollow_click", valueMap);
    }

    /**
     * UserFollowClick 用户关注按钮点击
     */
    public void userFollowClick(String userFollowEntrance) {
        // Empty entrance drops the follow event.
        if(ObjectUtils.isEmpty((Object) userFollowEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("user_follow_entrance", userFollowEntrance);
        // Reports "user_follow_click" with attribute user_follow_entrance.
        MobclickAgent.onEventObject(context, "user_follow_click", valueMap);
    }

    /**
     * UserPostVideoFinished tab推荐的视频一次播放完成
     */
    public void userPostVideoFinished() {MobclickAgent.onEvent(context, "user_post_video_finished");}

    /**
     * UserPostShareClick tab推荐的分享点击
     */
    public void userPostShareClick() {MobclickAgent.onEvent(context, "user_post_share_click");}

    /**
     * UserPostCommentAll tab推荐点击评论全文帖子信息
     */
    public void userPostCommentAll(int commentCount) {
        // No guard, so the event is always sent with the comment count as given.
        // followPostCommentAll sends the same key under a different event id.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_comment_count", commentCount);
        MobclickAgent.onEventObject(context, "user_post_comment_all", valueMap);
    }

    /**
     * UserPostLikeClick tab推荐的点赞点击
     */
    public void userPostLikeClick() {MobclickAgent.onEvent(context, "user_post_like_click");}

    /**
     * UserPostPictureFinished tab推荐的图片播放完成
     */
    public void userPostPictureFinished(int pictureCount) {
        // The int picture count is autoboxed under post_picture_count; no check is made on its
        // value.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_picture_count", pictureCount);
        MobclickAgent.onEventObject(context, "user_post_picture_finished", valueMap);
    }

    /**
     * UserPostCommentClick tab推荐的评论点击帖子信息
     */
    public void userPostCommentClick(int commentCount) {
        // Always reported. It shares the post_comment_count key with userPostCommentAll and
        // differs only by event id.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_comment_count", commentCount);
        MobclickAgent.onEventObject(context, "user_post_comment_click", valueMap);
    }

    /**
     * FollowPostOnshow 关注tab出现帖子
     */
    public void followPostOnshow(int postType) {
        // Same code-to-label mapping as postEnter: 2 gives "视频帖子", and every other value,
        // including 1 and unknown codes, gives "图片帖子".
        String type = "图片帖子";
        switch (postType) {
            case 1:
                // Post_Type 帖子类型
                type = "图片帖子";
                break;
            case 2:
                // Post_Type 帖子类型
                type = "视频帖子";
                break;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_type", type);
        // Only the type label is reported for this event; no entrance or counts are attached.
        MobclickAgent.onEventObject(context, "follow_post_onshow", valueMap);
    }

    /**
     * FollowPostCommentClick 关注tab个人主页 ，关注评论点击
     */
    public void followPostCommentClick(int commentCount) {
        // Always reported, with the raw comment count under post_comment_count.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_comment_count", commentCount);
        MobclickAgent.onEventObject(context, "follow_post_comment_click", valueMap);
    }

    /**
     * FollowPostCommentAll 关注tab个人主页点击评论全文帖子
     */
    public void followPostCommentAll(int commentCount) {
        // Always reported, with the same key as followPostCommentClick but event id
        // "follow_post_comment_all".
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_comment_count", commentCount);
        MobclickAgent.onEventObject(context, "follow_post_comment_all", valueMap);
    }

    /**
     * FollowPostVideoFinished 关注tab个人主页关注tab的视频，一次播放完成
     */
    public void followPostVideoFinished() {
        // Bare event with no attributes.
        MobclickAgent.onEvent(context, "follow_post_video_finished");
    }

    /**
     * FollowPostLikeClick 关注tab的点赞点击
     */
    public void followPostLikeClick() {MobclickAgent.onEvent(context, "follow_post_like_click");}

    /**
     * FollowPostShareClick 关注tab的分享点击
     */
    public void followPostShareClick() {MobclickAgent.onEvent(context, "follow_post_share_click");}

    /**
     * FollowPostPictureFinished 关注tab图片帖子，浏览完一个帖子
     */
    public void followPostPictureFinished(int pictureCount) {
        // Post_picture_count 浏览图片数量
        Map<String, Object> valueMap = new HashMap<>();
        // The int count is stored without validation, so a zero count is still reported.
        valueMap.put("post_picture_count", pictureCount);
        // Event id "follow_post_picture_finished" carries a single attribute.
        MobclickAgent.onEventObject(context, "follow_post_picture_finished", valueMap);
    }

    /**
     * UserPostOnshow tab推荐中出现帖子
     */
    public void userPostOnshow(int postType) {
        // Mapping identical to followPostOnshow. For example, postType 2 reports "视频帖子" and
        // postType 7 reports "图片帖子".
        String type = "图片帖子";
        switch (postType) {
            case 1:
                // Post_Type 帖子类型
                type = "图片帖子";
                break;
            case 2:
                // Post_Type 帖子类型
                type = "视频帖子";
                break;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("post_type", type);
        // Reported as "user_post_onshow" with only post_type attached.
        MobclickAgent.onEventObject(context, "user_post_onshow", valueMap);
    }

    /**
     * UploadClick 创作入口点击
     */
    public void uploadClick() {MobclickAgent.onEvent(context, "upload_click");}

    /**
     * UploadPictureClick“照片”按钮点击
     */
    public void uploadPictureClick() {MobclickAgent.onEvent(context, "upload_picture_click");}

    /**
     * UploadVideoClick “视频” 按钮点击
     */
    public void uploadVideoClick() {
        // Bare event with no attributes.
        MobclickAgent.onEvent(context, "upload_video_click");
    }

    /**
     * UploadEnter 创作入口进入
     */
    public void uploadEnter(String uploadEntrance) {
        // Empty entrance drops the creation-entry event.
        if(ObjectUtils.isEmpty((Object) uploadEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("upload_entrance", uploadEntrance);
        // Single attribute upload_entrance under "upload_enter". uploadPostSucceed reuses this
        // key.
        MobclickAgent.onEventObject(context, "upload_enter", valueMap);
    }

    /**
     * UploadAddClick 创建入口加号点击
     */
    public void uploadAddClick(String uploadType) {
        // This method's guard checks the type string rather than an entrance.
        if(ObjectUtils.isEmpty((Object) uploadType)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("upload_type", uploadType);
        // Reports "upload_add_click" with attribute upload_type.
        MobclickAgent.onEventObject(context, "upload_add_click", valueMap);
    }

    /**
     * UploadPostSucceed 创建入口发布确认点击
     */
    public void uploadPostSucceed(String uploadEntrance
            ,String uploadType
            ,int pictureCount
            ,String uploadText) {
        // Only uploadEntrance is checked, so an empty or null uploadType or uploadText is still
        // put into the map and sent.
        if(ObjectUtils.isEmpty((Object) uploadEntrance)) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("upload_entrance", uploadEntrance);
        valueMap.put("upload_type", uploadType);
        // The picture count is sent as an int. It is not derived from uploadText or uploadType.
        valueMap.put("upload_picture_count", pictureCount);
        valueMap.put("upload_text", uploadText);
        // Four attributes are sent under "upload_post_succeed": entrance, type, picture count and
        // text.
        MobclickAgent.onEventObject(context, "upload_post_succeed", valueMap);
    }

    /**
     * RecoverySampleClick 示例点击
     */
    public void recoverySampleClick() {MobclickAgent.onEvent(context, "recovery_sample_click");}

    /**
     * RecoverySelectPictureEnter 选择界面图片进入
     */
    public void recoverySelectPictureEnter() {MobclickAgent.onEvent(context, "recovery_select_picture_enter");}

    /**
     * RecoverySelectPictureNext 选择界面图片进入下一步
     */
    public void recoverySelectPictureNext() {MobclickAgent.onEvent(context, "recovery_select_picture_next");}

    /**
     * RecoverySelectVideoEnter 选择界面视频进入
     */
    public void recoverySelectVideoEnter() {MobclickAgent.onEvent(context, "recovery_select_video_enter");}

    /**
     * RecoverySelectVideoNext 选择界面视频进入下一步
     */
    public void recoverySelectVideoNext() {MobclickAgent.onEvent(context, "recovery_select_video_next");}

    /**
     * RecoveryDonePictureUpload 上传图片完成
     */
    public void recoveryDonePictureUpload() {MobclickAgent.onEvent(context, "recovery_done_picture_upload");}

    /**
     * RecoveryDoneVideoUpload 上传视频完成
     */
    public void recoveryDoneVideoUpload() {MobclickAgent.onEvent(context, "recovery_done_video_upload");}

    /**
     * RecoveryPictureClick 图片示例点击
     */
    public void recoveryPictureClick() {MobclickAgent.onEvent(context, "recovery_picture_click");}

    /**
     * RecoveryVideoClick 视频示例点击
     */
    public void recoveryVideoClick() {MobclickAgent.onEvent(context, "recovery_video_click");}

    /**
     * RecoveryEditPictureEnter 图片编辑页面进入
     */
    public void recoveryEditPictureEnter() { MobclickAgent.onEvent(context, "recovery_edit_picture_enter"); }

    /**
     * RecoveryEditVideoEnter 视频编辑页面进入
     */
    public void recoveryEditVideoEnter() { MobclickAgent.onEvent(context, "recovery_edit_video_enter");}

    /**
     * RecoveryEditPictureSave 图片控制保存按钮点击
     */
    public void recoveryEditPictureSave(int editPictureCount
            , int editPictureSingleCount
            , int lockCount
            , int unlockCount
            , int filterClickCount
            , int adjustClickCount
            , int croppingClickCount
            , int rotateClickCount
            , String filterValue
            , String adjustValue
            , String croppingValue
            , String rotateValue) {
        // No guard, so this always reports. Eight int counters are followed by four String values.
        // Because many parameters share a type, a caller that swaps two of them, for example the
        // lock and unlock counts, compiles fine but reports them under each other's keys.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("recovery_edit_picture_count", editPictureCount);
        valueMap.put("recovery_edit_picture_single_click", editPictureSingleCount);
        valueMap.put("recovery_edit_picture_lock", lockCount);
        valueMap.put("recovery_edit_picture_unlock", unlockCount);
        // The four click counters that follow pair with the four value strings at the end: filter,
        // adjust, cropping, rotate, in the same order.
        valueMap.put("recovery_edit_picture_filter_click", filterClickCount);
        valueMap.put("recovery_edit_picture_adjust_click", adjustClickCount);
        valueMap.put("recovery_edit_picture_cropping_click", croppingClickCount);
        valueMap.put("recovery_edit_picture_rotate_click", rotateClickCount);
        valueMap.put("recovery_edit_picture_filter_value", filterValue);
        valueMap.put("recovery_edit_picture_adjust_value", adjustValue);
        valueMap.put("recovery_edit_picture_cropping_value", croppingValue);
        valueMap.put("recovery_edit_picture_rotate_value", rotateValue);
        // All twelve attributes travel in one "recovery_edit_picture_save" event.
        MobclickAgent.onEventObject(context, "recovery_edit_picture_save", valueMap);
    }

    /**
     * RecoveryEditPictureDone 图片控制完成按钮点击
     */
    public void recoveryEditPictureDone(int pictureCount, long processing) {
        // processing is a long and is stored as a Long. This method does not convert it or check
        // it.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("recovery_edit_picture_count", pictureCount);
        valueMap.put("recovery_edit_picture_processing", processing);
        // Reports the picture count and processing value together as "recovery_edit_picture_done".
        MobclickAgent.onEventObject(context, "recovery_edit_picture_done", valueMap);
    }

    /**
     * RecoveryEditVideoSave  剪辑视频保存按钮点击
     */
    public void recoveryEditVideoSave(long length
            ,int filterClickCount
            ,int adjustClickCount
            ,String filterValue
            ,String adjustValue) {
        // The video length is a long, stored as a Long without conversion.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("recovery_edit_video_length", length);
        valueMap.put("recovery_edit_video_filter_click", filterClickCount);
        valueMap.put("recovery_edit_video_adjust_click", adjustClickCount);
        valueMap.put("recovery_edit_video_filter_value", filterValue);
        valueMap.put("recovery_edit_video_adjust_value", adjustValue);
        // Five attributes are sent: length, two click counters and their two value strings.
        MobclickAgent.onEventObject(context, "recovery_edit_video_save", valueMap);
    }

    /**
     * RecoveryEditVideoDone 剪辑视频完成按钮点击
     */
    public void recoveryEditVideoDone(long length, long processing) {
        // Both longs are sent unchanged. The length key matches recoveryEditVideoSave's, so the
        // save and done events report length under the same name.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("recovery_edit_video_length", length);
        valueMap.put("recovery_edit_video_processing", processing);
        MobclickAgent.onEventObject(context, "recovery_edit_video_done", valueMap);
    }
}
