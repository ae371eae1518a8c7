/*
 * Sends app usage events to the Umeng analytics SDK through MobclickAgent, with one method for
 * each tracked action in the picture and video restoration, sign-up, login, home feed, posting,
 * following, post detail and profile screens. Callers get the shared object from
 * getInstance(Context). That call stores the given context's application context in the static
 * appContext and builds the instance only on the first call; the constructor then reads that
 * context to look up the install channel. Every track method reads appContext when it runs, so
 * events use the context from the most recent getInstance call. Methods without properties call
 * onEvent with a fixed event ID. Methods with properties build a new HashMap on each call and pass
 * it to onEventObject, and many of them return early and send nothing when their entrance string is
 * empty.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils2;

public class UmengStatistics {

    /**
     * Log tag taken from the runtime class's simple name; only the constructor's channel log line
     * uses it here.
     */
    public String tag = getClass().getSimpleName();

    /**
     * Shared instance. Only getInstance assigns it, inside the lock, and it stays null until the
     * first getInstance call.
     */
    public static UmengStatistics instance;
    /**
     * Static context used by the constructor and by every track method. Each getInstance call
     * overwrites it, including calls made after the instance exists, and it is null before the
     * first call.
     */
    public static Context appContext;
    /**
     * Install channel read once in the constructor. The fallback below means it is never null once
     * construction finishes.
     */
    public String channelName;

    /**
     * Fixed labels naming tracking points by screen and button. The track methods do not read this
     * array; each one passes its own literal English event ID to MobclickAgent, so adding a label
     * here does not create an event.
     */
    public String[] eventLabels = {
            "埋点-发帖按钮",
            "埋点-首页-关注分页",
            "埋点-搜索结果-关注按钮",
            "埋点-帖子详情-关注按钮",
            "埋点-帖子详情-评论按钮",
            "埋点-个人主页-关注按钮",
            "埋点-个人主页-评论按钮",
            "埋点-TA的关注-关注按钮",
            "埋点-TA的粉丝-关注按钮",
            "埋点-色彩还原-发帖按钮",
            "埋点-我的-登录",
            "埋点-我的关注",
            "埋点-我的粉丝",
            "埋点-我的帖子",
            "埋点-账号与安全",
            "埋点-通知设置",
            "埋点-登录过期",
            "埋点-首页-热帖",
            "埋点-首页-关注",
            "埋点-首页-附近",
            "埋点-搜索结果",
            "埋点-个人主页",
            "埋点-消息",
            "埋点-推送",
            "埋点-帖子详情",
            "埋点-TA的关注",
            "埋点-TA的粉丝",
            "埋点-发布视频帖子",
            "埋点-视频色彩还原",
            "埋点-首页",
            "埋点-图片还原",
            "埋点-视频还原"
    };

    /**
     * Reads the static appContext rather than taking a parameter, so it must run after appContext
     * is set. getInstance ensures this by assigning the context before it constructs the instance.
     */
    public UmengStatistics() {
        channelName = ChannelReaderUtil.getChannel(appContext);
        // If the channel reader returns null, the name falls back to "HOME" so that channelName
        // always holds a value.
        if (channelName == null) {
            channelName = "HOME";
        }
        Log.i(tag, "mUmengStatisticsUtils() 渠道名 channelName=" + channelName);
    }

    /**
     * Returns the one shared instance. The context argument still updates appContext on every
     * call, so the caller's application context becomes the one all later events are reported
     * with.
     */
    public static UmengStatistics getInstance(Context context) {
        // Only the application context is kept, so no activity is held by the static field.
        appContext = context.getApplicationContext();
        // The first check skips the lock once the instance exists, so later calls only replace
        // appContext and return.
        if (instance == null) {
            synchronized (UmengStatistics.class) {
                // The second check stops a thread that was waiting on the lock from building
                // another instance after the first thread has created one.
                if (instance == null) {
                    instance = new UmengStatistics();
                }
            }
        }
        return instance;
    }

    // 图片还原-说明弹窗
    public void trackRecoverySampleClick() {
        // onEvent reports only the event ID, with no properties attached. The other no-argument
        // track methods follow this same pattern with their own IDs.
        MobclickAgent.onEvent(appContext, "recovery_sample_click");
    }

    // 图片还原-还原图片
    public void trackRecoveryPictureClick() {
        MobclickAgent.onEvent(appContext, "recovery_picture_click");
    }

    // 图片还原-页面曝光
    public void trackRecoverySelectPictureEnter() {
        MobclickAgent.onEvent(appContext, "recovery_select_picture_enter");
    }

    // 图片还原-下一步
    public void trackRecoverySelectPictureNext() {
        MobclickAgent.onEvent(appContext, "recovery_select_picture_next");
    }

    // 图片还原-一键完成
    public void trackRecoveryDonePictureUpload() {
        MobclickAgent.onEvent(appContext, "recovery_done_picture_upload");
    }

    // 图片还原-编辑页面曝光
    public void trackRecoveryEditPictureEnter() {
        MobclickAgent.onEvent(appContext, "recovery_edit_picture_enter");
    }

    // 图片还原-编辑页面完成
    public void trackRecoveryEditPictureDone(int picture_count, long picture_processing) {
        // The int and long arguments are autoboxed to Integer and Long values. The map keys are
        // the names the properties are reported under, so renaming a key changes the reported
        // property.
        Map<String, Object> map = new HashMap<>();
        map.put("recovery_edit_picture_count", picture_count);
        map.put("recovery_edit_picture_processing", picture_processing);
        MobclickAgent.onEventObject(appContext, "recovery_edit_picture_done", map);
    }

    // 图片还原-编辑页面保存
    public void trackRecoveryEditPictureSave(int picture_count, int picture_single_click, int picture_lock_count, int picture_unlock_count, int filter_click, int adjust_click, int cropping_click, int rotate_click, String filter_value, String adjust_value, String cropping_value, String rotate_value) {
        // Eight click and lock counters go in as Integer values and four chosen settings go in as
        // String values, all under this one save event. A HashMap keeps no order, so the order of
        // the put calls does not matter.
        Map<String, Object> map = new HashMap<>();
        map.put("recovery_edit_picture_count", picture_count);
        map.put("recovery_edit_picture_single_click", picture_single_click);
        map.put("recovery_edit_picture_lock", picture_lock_count);
        map.put("recovery_edit_picture_unlock", picture_unlock_count);
        map.put("recovery_edit_picture_filter_click", filter_click);
        map.put("recovery_edit_picture_adjust_click", adjust_click);
        map.put("recovery_edit_picture_cropping_click", cropping_click);
        map.put("recovery_edit_picture_rotate_click", rotate_click);

        map.put("recovery_edit_picture_filter_value", filter_value);
        map.put("recovery_edit_picture_adjust_value", adjust_value);
        map.put("recovery_edit_picture_cropping_value", cropping_value);
        map.put("recovery_edit_picture_rotate_value", rotate_value);
        MobclickAgent.onEventObject(appContext, "recovery_edit_picture_save", map);
    }

    // 视频还原-还原视频
    public void trackRecoveryVideoClick() {
        MobclickAgent.onEvent(appContext, "recovery_video_click");
    }

    // 视频还原-页面曝光
    public void trackRecoverySelectVideoEnter() {
        MobclickAgent.onEvent(appContext, "recovery_select_video_enter");
    }

    //  视频还原-下一步
    public void trackRecoverySelectVideoNext() {
        MobclickAgent.onEvent(appContext, "recovery_select_video_next");
    }

    // 视频还原-一键完成
    public void trackRecoveryDoneVideoUpload() {
        MobclickAgent.onEvent(appContext, "recovery_done_video_upload");
    }

    // 视频还原-编辑页面曝光
    public void trackRecoveryEditVideoEnter() {
        MobclickAgent.onEvent(appContext, "recovery_edit_video_enter");
    }

    //视频还原-编辑页面完成
    public void trackRecoveryEditVideoDone(long video_length, long video_processing) {
        // Both values are longs and are reported as Long properties. The same length key is reused
        // by the save event below.
        Map<String, Object> map = new HashMap<>();
        map.put("recovery_edit_video_length", video_length);
        map.put("recovery_edit_video_processing", video_processing);
        MobclickAgent.onEventObject(appContext, "recovery_edit_video_done", map);
    }

    // 视频还原-编辑页面保存
    public void trackRecoveryVideoSave(long video_length, int filter_click, int adjust_click, String filter_value, String adjust_value) {
        // Same shape as the picture save event but limited to the filter and adjust tools, with
        // the video length added as a Long.
        Map<String, Object> map = new HashMap<>();
        map.put("recovery_edit_video_length", video_length);
        map.put("recovery_edit_video_filter_click", filter_click);
        map.put("recovery_edit_video_adjust_click", adjust_click);
        map.put("recovery_edit_video_filter_value", filter_value);
        map.put("recovery_edit_video_adjust_value", adjust_value);
        MobclickAgent.onEventObject(appContext, "recovery_edit_video_save", map);
    }

    // 注册埋点


    // 注册按钮
    public void trackSignupClick() {
        MobclickAgent.onEvent(appContext, "signup_click");
    }

    // 注册页面曝光
    public void trackSignupEnter(String signup_entrance) {
        // When StringUtils2.isEmpty reports the entrance as empty, no sign-up exposure event is
        // sent at all, so the visit is dropped rather than reported without an entrance.
        if (StringUtils2.isEmpty(signup_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("signup_entrance", signup_entrance);
        MobclickAgent.onEventObject(appContext, "signup_enter", map);
    }

    // 注册初始化点击
    public void trackSignupInitializeClick() {
        MobclickAgent.onEvent(appContext, "signup_initialize_click");
    }

    // 注册初始化曝光
    public void trackSignupInitializeEnter() {
        MobclickAgent.onEvent(appContext, "signup_initialize_enter");
    }

    // 注册初始化成功
    public void trackSignupInitializeSucceed() {
        MobclickAgent.onEvent(appContext, "signup_initialize_succeed");
    }

    // 注册成功
    public void trackSignupSucceed(String signup_entrance) {
        // The success event uses the same entrance guard and key as trackSignupEnter. Both need
        // the same entrance string for the two events to line up.
        if (StringUtils2.isEmpty(signup_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("signup_entrance", signup_entrance);
        MobclickAgent.onEventObject(appContext, "signup_succeed", map);
    }

    // 登录埋点
    // 登录
    public void trackLoginClick() {
        MobclickAgent.onEvent(appContext, "login_click");
    }

    // 登录页面曝光
    public void trackLoginEnter(String login_entrance) {
        // Login exposure is dropped entirely when the entrance is empty.
        if (StringUtils2.isEmpty(login_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("login_entrance", login_entrance);
        MobclickAgent.onEventObject(appContext, "login_enter", map);
    }

    //  登录成功
    public void trackLoginSucceed(String login_entrance) {
        // Same guard and property key as trackLoginEnter, under the success event ID.
        if (StringUtils2.isEmpty(login_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("login_entrance", login_entrance);
        MobclickAgent.onEventObject(appContext, "login_succeed", map);
    }

    // 首页（关注）埋点
    // 视频帖子播放完毕
    public void trackFollowPostVideoFinished() {
        MobclickAgent.onEvent(appContext, "follow_post_video_finished");
    }

    // 图片帖子播放完毕
    public void trackFollowPostPictureFinished(int post_picture_count) {
        // The picture count is sent as an Integer under post_picture_count, the same key the
        // profile version uses later.
        Map<String, Object> map = new HashMap<>();
        map.put("post_picture_count", post_picture_count);
        MobclickAgent.onEventObject(appContext, "follow_post_picture_finished", map);
    }

    // 点赞点击
    public void trackFollowPostLikeClick() {
        MobclickAgent.onEvent(appContext, "follow_post_like_click");
    }

    // 分享点击
    public void trackFollowPostShareClick() {
        MobclickAgent.onEvent(appContext, "follow_post_share_click");
    }

    // 帖子评论点击
    public void trackFollowPostCommentClick(int post_comment_count) {
        // The comment count is reported with the click. The "view all comments" event below uses
        // the same key under a different event ID.
        Map<String, Object> map = new HashMap<>();
        map.put("post_comment_count", post_comment_count);
        MobclickAgent.onEventObject(appContext, "follow_post_comment_click", map);
    }

    // 点击查看全部评论
    public void trackFollowPostCommentAll(int post_comment_count) {
        Map<String, Object> map = new HashMap<>();
        map.put("post_comment_count", post_comment_count);
        MobclickAgent.onEventObject(appContext, "follow_post_comment_all", map);
    }

    // 帖子曝光 视频 还是 图片
    public void trackFollowPostOnshow(int media_type) {
        // Maps the numeric media type to a label. 1 gives the picture label and 2 gives the video
        // label; any other value, for example 0 or 3, keeps the picture default, so unknown types
        // are counted as picture posts.
        String post_type = "图片帖子";
        if (media_type == 1) {
            post_type = "图片帖子";
        } else if (media_type == 2) {
            post_type = "视频帖子";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("post_type", post_type);
        MobclickAgent.onEventObject(appContext, "follow_post_onshow", map);
    }

    // 视频裁剪页面进入时
    public void trackUploadCutVideoEnter(String upload_cut_video_entrance) {
        // Nothing is reported when the video crop entrance is empty.
        if (StringUtils2.isEmpty(upload_cut_video_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("upload_cut_video_entrance", upload_cut_video_entrance);
        MobclickAgent.onEventObject(appContext, "upload_cut_video_enter", map);
    }

    // 视频裁剪页面下一步点击
    public void trackUploadCutVideoNext() {
        MobclickAgent.onEvent(appContext, "upload_cut_video_next");
    }

    // 发帖埋点
    // 发帖页面曝光
    public void trackUploadEnter(String upload_entrance) {
        // The upload page exposure is dropped when upload_entrance is empty.
        if (StringUtils2.isEmpty(upload_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("upload_entrance", upload_entrance);
        MobclickAgent.onEventObject(appContext, "upload_enter", map);
    }

    // 去发帖点击
    public void trackUploadPostClick() {
        MobclickAgent.onEvent(appContext, "upload_post_click");
    }

    // 发帖成功
    public void trackUploadPostSucceed(String upload_entrance, String upload_type, int upload_picture_count, String upload_text) {
        // Only upload_entrance is checked. upload_type and upload_text go into the map exactly as
        // passed, even if they are empty or null.
        if (StringUtils2.isEmpty(upload_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("upload_entrance", upload_entrance);
        map.put("upload_type", upload_type);
        map.put("upload_picture_count", upload_picture_count);
        map.put("upload_text", upload_text);
        MobclickAgent.onEventObject(appContext, "upload_post_succeed", map);
    }

    // 添加图片或视频点击
    public void trackUploadAddClick(String upload_type) {
        // Here the upload type itself is the guard value, so an empty type means no add-click
        // event is sent.
        if (StringUtils2.isEmpty(upload_type))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("upload_type", upload_type);
        MobclickAgent.onEventObject(appContext, "upload_add_click", map);
    }

    // 发图文帖点击
    public void trackUploadPictureClick() {
        MobclickAgent.onEvent(appContext, "upload_picture_click");
    }

    // 发视频贴点击
    public void trackUploadVideoClick() {
        MobclickAgent.onEvent(appContext, "upload_video_click");
    }

    // 发文章贴点击
    public void trackUploadArticleClick() {
        MobclickAgent.onEvent(appContext, "upload_article_click");
    }


    // 上传点击
    public void trackUploadClick() {
        MobclickAgent.onEvent(appContext, "upload_click");
    }

    // 上传图片界面曝光
    public void trackUploadSelectPictureEnter() {
        MobclickAgent.onEvent(appContext, "upload_select_picture_enter");
    }

    // 上传图片界面下一步
    public void trackUploadSelectPictureNext() {
        MobclickAgent.onEvent(appContext, "upload_select_picture_next");
    }

    // 上传视频界面曝光
    public void trackUploadSelectVideoEnter() {
        MobclickAgent.onEvent(appContext, "upload_select_video_enter");
    }

    // 上传视频界面下一步
    public void trackUploadSelectVideoNext() {
        MobclickAgent.onEvent(appContext, "upload_select_video_next");
    }

    // 用户关注相关埋点

    // 用户关注点击
    public void trackUserFollowClick(String user_follow_entrance) {
        // Follow clicks without an entrance are not reported.
        if (StringUtils2.isEmpty(user_follow_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("user_follow_entrance", user_follow_entrance);
        MobclickAgent.onEventObject(appContext, "user_follow_click", map);
    }

    // 用户取消关注点击
    public void trackUserUnfollowClick(String user_unfollow_entrance) {
        // Unfollow clicks follow the same rule, using their own key and event ID.
        if (StringUtils2.isEmpty(user_unfollow_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("user_unfollow_entrance", user_unfollow_entrance);
        MobclickAgent.onEventObject(appContext, "user_unfollow_click", map);
    }

    // 帖子
    // 帖子页面曝光
    public void trackPostEnter(String post_entrance, int post_type, int post_uploader_fans, int post_like_count) {
        // Checked before anything else, so an empty entrance skips the type mapping and the event
        // together.
        if (StringUtils2.isEmpty(post_entrance))
            return;
        // The same mapping as trackFollowPostOnshow: 2 gives the video label, and 1 or any other
        // number gives the picture label.
        String temp_type = "图片帖子";
        if (post_type == 1) {
            temp_type = "图片帖子";
        } else if (post_type == 2) {
            temp_type = "视频帖子";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("post_entrance", post_entrance);
        map.put("post_type", temp_type);
        map.put("post_uploader_fans", post_uploader_fans);
        map.put("post_like_count", post_like_count);
        MobclickAgent.onEventObject(appContext, "post_enter", map);
    }

    // 评论点击
    public void trackPostCommentClick(String post_entrance, int post_uploader_fans, int post_like_count, int post_comment_count, int post_share_count) {
        // The four interaction methods below share one property set: entrance, uploader fan count,
        // and like, comment and share counts. All of them drop the event when the entrance is
        // empty.
        if (StringUtils2.isEmpty(post_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("post_entrance", post_entrance);
        map.put("post_uploader_fans", post_uploader_fans);
        map.put("post_like_count", post_like_count);
        map.put("post_comment_count", post_comment_count);
        map.put("post_share_count", post_share_count);
        MobclickAgent.onEventObject(appContext, "post_comment_click", map);
    }

    // 评论成功
    public void trackPostCommentSucceed(String post_entrance, int post_uploader_fans, int post_like_count, int post_comment_count, int post_share_count) {
        // Same property set and guard as the comment click, sent under the comment success event
        // ID.
        if (StringUtils2.isEmpty(post_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("post_entrance", post_entrance);
        map.put("post_uploader_fans", post_uploader_fans);
        map.put("post_like_count", post_like_count);
        map.put("post_comment_count", post_comment_count);
        map.put("post_share_count", post_share_count);
        MobclickAgent.onEventObject(appContext, "post_comment_succeed", map);
    }

    // 分享点击
    public void trackPostShareClick(String post_entrance, int post_uploader_fans, int post_like_count, int post_comment_count, int post_share_count) {
        // Share clicks carry the post's counts at the time of the click. For example, like count
        // 10 is sent as Integer 10.
        if (StringUtils2.isEmpty(post_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("post_entrance", post_entrance);
        map.put("post_uploader_fans", post_uploader_fans);
        map.put("post_like_count", post_like_count);
        map.put("post_comment_count", post_comment_count);
        map.put("post_share_count", post_share_count);
        MobclickAgent.onEventObject(appContext, "post_share_click", map);
    }

    // 点赞点击
    public void trackPostLikeClick(String post_entrance, int post_uploader_fans, int post_like_count, int post_comment_count, int post_share_count) {
        // Like clicks report the counters the caller passes in, using the same keys as the other
        // post events.
        if (StringUtils2.isEmpty(post_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("post_entrance", post_entrance);
        map.put("post_uploader_fans", post_uploader_fans);
        map.put("post_like_count", post_like_count);
        map.put("post_comment_count", post_comment_count);
        map.put("post_share_count", post_share_count);
        MobclickAgent.onEventObject(appContext, "post_like_click", map);
    }

    // 图片帖子播放完毕
    public void trackPostPictureFinished(String post_entrance, String post_picture_count, int post_uploader_fans, int post_like_count, int post_comment_count, int post_share_count) {
        // Unlike the feed and profile variants, post_picture_count is a String parameter here, so
        // it is reported as a String value under the same key.
        if (StringUtils2.isEmpty(post_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("post_entrance", post_entrance);
        map.put("post_picture_count", post_picture_count);
        map.put("post_uploader_fans", post_uploader_fans);
        map.put("post_like_count", post_like_count);
        map.put("post_comment_count", post_comment_count);
        map.put("post_share_count", post_share_count);
        MobclickAgent.onEventObject(appContext, "post_picture_finished", map);
    }


    // 视频帖子播放完毕
    public void trackPostVideoFinished(String post_entrance, int post_uploader_fans, int post_like_count, int post_comment_count, int post_share_count) {
        // Video completion carries the same post property set but has no picture count.
        if (StringUtils2.isEmpty(post_entrance))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("post_entrance", post_entrance);
        map.put("post_uploader_fans", post_uploader_fans);
        map.put("post_like_count", post_like_count);
        map.put("post_comment_count", post_comment_count);
        map.put("post_share_count", post_share_count);
        MobclickAgent.onEventObject(appContext, "post_video_finished", map);
    }

    // 评论区加载
    public void trackPostCommentLoad(int post_comment_load_count, String post_media_finished) {
        // This method has no guard, so it always sends the event, and post_media_finished goes in
        // as whatever string the caller passes.
        Map<String, Object> map = new HashMap<>();
        map.put("post_comment_load_count", post_comment_load_count);
        map.put("post_media_finished", post_media_finished);
        MobclickAgent.onEventObject(appContext, "post_comment_load", map);
    }


    // 个人主页
    // 用户帖子曝光
    public void trackUserPostOnshow(int media_type) {
        // Uses the same 1/2 mapping with a picture default as the feed version but reports under
        // the profile event ID, so feed and profile exposures are counted separately.
        String post_type = "图片帖子";
        if (media_type == 1) {
            post_type = "图片帖子";
        } else if (media_type == 2) {
            post_type = "视频帖子";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("post_type", post_type);
        MobclickAgent.onEventObject(appContext, "user_post_onshow", map);
    }

    // 用户帖子评论点击事件
    public void trackUserPostCommentClick(int post_comment_count) {
        // Profile comment clicks report the comment count as an Integer under the key the feed
        // events use.
        Map<String, Object> map = new HashMap<>();
        map.put("post_comment_count", post_comment_count);
        MobclickAgent.onEventObject(appContext, "user_post_comment_click", map);
    }

    //用户帖子点赞点击事件
    public void trackUserPostLikeClick() {
        MobclickAgent.onEvent(appContext, "user_post_like_click");
    }

    // 用户帖子分享点击事件
    public void trackUserPostShareClick() {
        MobclickAgent.onEvent(appContext, "user_post_share_click");
    }

    //用户视频帖子播放完毕
    public void trackUserPostVideoFinished() {
        MobclickAgent.onEvent(appContext, "user_post_video_finished");
    }

    // 用户图片帖子播放完毕
    public void trackUserPostPictureFinished(int post_picture_count) {
        // The picture count is an int here and is reported as an Integer, unlike the String
        // version in trackPostPictureFinished.
        Map<String, Object> map = new HashMap<>();
        map.put("post_picture_count", post_picture_count);
        MobclickAgent.onEventObject(appContext, "user_post_picture_finished", map);
    }

    // 查看全部用户评论点击
    public void trackUserPostCommentAll(int post_comment_count) {
        // Profile "view all comments" clicks send the comment count under the same key as the
        // feed's trackFollowPostCommentAll.
        Map<String, Object> map = new HashMap<>();
        map.put("post_comment_count", post_comment_count);
        MobclickAgent.onEventObject(appContext, "user_post_comment_all", map);
    }


}
