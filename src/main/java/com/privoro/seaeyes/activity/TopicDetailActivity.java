/*
 * Shows a vertically swiped feed of posts (single picture, multi-picture, video or placeholder)
 * and keeps each page's counters, follow state and playback in step with the server. onInitData
 * reads the launch extras. setupAdapter turns the posts into adapter items and wires the click and
 * page-change callbacks. Each page selection requests the post's status, and the status reply
 * starts playback and requests the full detail. All server replies arrive in onProtoResponse,
 * matched by URL, while deferred UI work runs through handler messages 10 to 15 in
 * onMessageReceived. Changes are broadcast as TopicEvent objects on MessageBus, and pending flags
 * make each user action post at most one event.
 */
package com.privoro.seaeyes.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.account.ChatRequest;
import app.account.InformationRequester;
import app.account.MessageApi;
import app.account.UserApiClient;
import app.account.UserSignService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.dialog.DownloadSuccessDialog;

import cn.jzvd.Jzvd;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.TopicDetailQuickAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ChannelListResult;
import com.privoro.seaeyes.bean.DataResult;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.SearchResult;
import com.privoro.seaeyes.bean.SubjectListResult;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.bean.TopicStatusResult;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.CommentListDialog;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.MyJzvdStd;
import com.privoro.seaeyes.custom.ShareDialogUtil;
import com.privoro.seaeyes.custom.viewpager.AHViewPager2;
import com.privoro.seaeyes.event.ReportEvent;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.guide.GuideTopicDialog;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.HomeFollowModel;
import com.privoro.seaeyes.model.HotNotesResult;
import com.privoro.seaeyes.model.MyTopicModel;
import com.privoro.seaeyes.model.TopicDetailsModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.ShareUtil;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.ShareHelper;
import com.privoro.seaeyes.utils.DownloadManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import cn.jzvd.JZUtils;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * The activity is its own click listener for the title icons and its own handler callback, so
 * every queued UI step lands in onMessageReceived. It also overrides onProtoResponse, where the
 * replies this screen cares about are picked out by URL.
 */
public class TopicDetailActivity extends AppActivity implements View.OnClickListener, HandlerUtils.MessageCallback {

    /**
     * Source type codes read from the "type" extra. They choose the label in setTitleByType and
     * the list request in loadNextPage. Any value of TYPE_10 or above puts the screen in
     * single-post mode: the only item is built from the detail reply, and onPageSelected returns
     * before any paging or event reporting. parseIntentParams forces TYPE_14 for deep links.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;

    public TopicDetailQuickAdapter adapter;
    /**
     * REQUEST_CODE_POSITION expects a "position" extra in its result and moves the current page's
     * picture pager to it. REQUEST_CODE_USER makes the current post's status and detail load
     * again.
     */
    public static final int REQUEST_CODE_POSITION = 119;
    public static final int REQUEST_CODE_USER = 136;


    /**
     * Built in onInitData with this activity passed twice, and nulled in onDestroy. The replies
     * this screen handles are picked out by URL in onProtoResponse.
     */
    public InformationRequester informationRequester;
    public UserApiClient userApiClient;
    public ChatRequest chatRequest;
    public MessageApi messageApi;
    public UserSignService userSignService;

    /**
     * pagePosition is the page the user is on and the index used for every per-page view and data
     * lookup. lastPagePosition is the page shown before it and is used to pause its player and
     * save its banner. Both start at the "position" extra, and toMultiItems remaps them once the
     * starting post is found.
     */
    public int pagePosition, lastPagePosition; // 上一页Position
    public ViewPager2 viewPager;
    public TextView followButton;
    /**
     * commentDialog is created again on every comment tap. detailsModel holds the last topic
     * detail reply and supplies the follow state and the comment count.
     */
    public CommentListDialog commentDialog;
    public TopicDetailsModel detailsModel;
    public PopupWindow popupWindow;

    /**
     * Identify the post to open when no list is passed. parseIntentParams fills them from the
     * deep-link query or from the extras.
     */
    public String topicId = "", userTopicId = "";
    /**
     * topicList is the list passed by the caller and is cleared on destroy. commentList is cleared
     * before each status request and sent with the comment TopicEvent after a saved comment.
     */
    public ArrayList<TopicListModel> topicList;
    public List<CommentModel> commentList = new ArrayList<>();

    public ImageView backIcon, moreIcon;
    public TextView fromTagText;
    public RelativeLayout titleLayout;
    public IWBAPI weiboApi;

    /**
     * page is the paging argument sent to the list endpoints. loadNextPage overwrites it with
     * loadedCount before every request.
     */
    public int page = 1; // 当前页码
    public int type = TYPE_1;
    public Context context;
    public BottomPopWindow reportPopWindow;
    /**
     * handler is created in initViewListeners with this activity as the message callback.
     * setupAdapter, the page callback and the download callback all post to it, so it must exist
     * before setupAdapter runs.
     */
    public HandlerUtils.WeakHandler handler;
    /**
     * Remembers whether the last report targeted a post ("1") or another id ("2"). The report
     * reply posts the type 5 TopicEvent only for "1".
     */
    public String reportType;
    /**
     * initialPageSelect swallows the first page-selected event that does not match pagePosition,
     * because the queued message 12 makes the real jump later. searchingPosition lets toMultiItems
     * remap pagePosition only while the starting post has not been found yet.
     */
    public boolean initialPageSelect = true;
    public boolean searchingPosition = true;
    /**
     * pendingShareTopicId holds the post being shared until the "share" bus event arrives. Each
     * pending flag marks a like, share or comment the user started, so that the matching reply
     * posts one TopicEvent and then clears the flag.
     */
    public String pendingShareTopicId = "";
    public boolean pendingLike = false;
    public boolean pendingShare = false;
    public boolean pendingComment = false;
    /**
     * Starts at the "page" extra and grows by 10 after every list reply. With a starting page of
     * 1, the requests use 1, 11, 21 and so on.
     */
    public int loadedCount = 0; // 累计已加载内容数量
    /**
     * readFinished says whether the current post counts as read for event reporting. readStatusMap
     * keeps a read flag per key, as reported by the adapter.
     */
    public boolean readFinished = false;
    public HashMap<String, Boolean> readStatusMap = new HashMap<>();
    /**
     * skipFirstResume makes the first onResume return early, because the first page selection
     * already starts the banner and reports the entry. resumed tells reportUserEvent whether the
     * screen is in the foreground.
     */
    public boolean skipFirstResume = true;
    public boolean resumed;
    /**
     * currentTopicId and lastEntranceType describe the post whose open event was last reported, so
     * that leaving it, by page change or pause, reports a close with the same entrance type.
     * entranceType is 1 for video posts and 3 for all others.
     */
    public String currentTopicId; //当前页 topicId
    public int entranceType, lastEntranceType; // 入口类型
    /**
     * Analytics labels set on a follow tap. loginEntrance goes to the login screen and
     * trackPageName to the follow-click tracker.
     */
    public String loginEntrance;
    public String postEntrance;
    public View titleShadowView;
    /**
     * currentPage is the last index from onPageSelected. onPageScrolled compares it with the
     * scrolled index to show the title shadow while the pager is between pages.
     */
    public int currentPage;
    public HideShadowRunnable hideShadowTask;
    public PlayVideoRunnable playVideoTask;
    /**
     * topicType and fansCount are filled only from the detail reply in single-post mode. fansCount
     * is sent with the like, comment and share analytics calls.
     */
    public int topicType;
    public int fansCount;
    public String trackPageName;

    /**
     * The first progress message creates downloadDialog, and it is dropped after the last picture
     * succeeds.
     */
    public DownloadSuccessDialog downloadDialog;
    /**
     * videoType is forwarded unchanged to the user detail request for TYPE_4. hasMoreData comes
     * from the extras and then from each list reply, and loadNextPage does nothing once it is
     * false.
     */
    public int videoType = 0;
    public boolean hasMoreData = true;
    /**
     * allowMobilePlay is one of three conditions that hide the Wi-Fi tip on video pages.
     * shieldNotified lets the report or screen reply post the type 5 TopicEvent only once per
     * screen.
     */
    public boolean allowMobilePlay = false;
    public boolean shieldNotified = false;
    /**
     * The last two values are derived from the first two. A width of 1080 gives halfScreenWidth
     * 540, and a height of 2000 gives bottomOffset 2000 - 1340 = 660, which is 33 percent of the
     * height.
     */
    public float screenWidth = ScreenUtils.getScreenWidth();
    public float screenHeight = ScreenUtils.getScreenHeight();
    public float halfScreenWidth = screenWidth / 2;
    public float bottomOffset = screenHeight - screenHeight * 0.67f;

    /**
     * Index, in the current post's picture list, of the file being downloaded. Message 13 advances
     * it, and it resets to 0 after the last file.
     */
    public int downloadIndex = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
        Log.i(tag, " Event() 收到消息 ---> ReportEvent");
        if (event == null) return;
        String reportType = event.getReportType();
        String reportContent = event.getReportContent();
        if (StringUtils2.isEmpty(reportType) || StringUtils2.isEmpty(reportContent))
            return;
        if (pagePosition > adapter.getData().size() - 1) return;
        String topicId = adapter.getData().get(pagePosition).getData().getTopicId();
        if (reportType.equals("1") || reportType.equals("2")) {
            if (reportType.equals("1")) {
                this.reportType = "1";
                userApiClient.report(topicId, reportType, reportContent);
            }
            if (reportType.equals("2")) {
                this.reportType = "2";
                userApiClient.report(event.getReportId(), reportType, reportContent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        Log.i(tag, " Event() 收到消息 ---> ReportEvent");
        if (event == null) return;
        String followTopicId = event.getTopicId();
        for (int i = 0; i < adapter.getData().size(); i++) {
            String topicId = adapter.getData().get(i).getData().getTopicId();
            if (topicId.equals(followTopicId)) {
                Log.i(tag, "\ntest0704---33 Event(TopicEvent event) " +
                        "位置：i=" + i + " mChangePosition=" + pagePosition + "\n" +
                        "followTopicId=" + topicId + "\n" +
                        "昵称：" + adapter.getData().get(pagePosition).getData().getNickName() + "\n" +
                        "点赞数：" + adapter.getData().get(pagePosition).getData().getGoodNum() + "");
                int type = event.getType();
                switch (type) {
                    case 1:
                        int goodSum = event.getGoodSum();
                        int isGood = event.getIsGood();
                        adapter.getData().get(i).getData().setGoodNum(goodSum);
                        adapter.getData().get(i).getData().setIsGood(isGood);
                        int index = adapter.hasHeaderLayout() ? i + 1 : i;
                        ImageView imageView = (ImageView) adapter.getViewByPosition(index, R.id.iv_point_praise);
                        // The asset follows the new like flag: isGood 1 plays the set-true frames,
                        // and anything else plays the set-false frames.
                        String animName = isGood == 1 ? "anim/anim_set_good_detail_true.png" : "anim/anim_set_good_detail_false.png";
                        FrameAnimationDrawable animationDrawablePraise = APNGDrawable.fromAsset(MyApplication.getContext(), animName);
                        animationDrawablePraise.setLoopLimit(1);
                        if (imageView != null) {
                            imageView.setImageDrawable(animationDrawablePraise);
                        }
                        int indexLikeCount = adapter.hasHeaderLayout() ? i + 1 : i;
                        TextView textView = (TextView) adapter.getViewByPosition(indexLikeCount, R.id.tv_point_praise_counts);
                        if (textView != null) {
                            textView.setText(String.valueOf(goodSum));
                        }
                        break;
                    case 2:
                        int shareSum = event.getShareCount();
                        int indexTvShare = adapter.hasHeaderLayout() ? i + 1 : i;
                        TextView tvShare = (TextView) adapter.getViewByPosition(indexTvShare, R.id.tv_share);
                        if (tvShare != null) {
                            tvShare.setText(String.valueOf(shareSum));
                        }
                        break;
                    case 3:
                        int commentCount = event.getCommentCount();
                        List<CommentModel> commentList = event.getCommentList();
                        adapter.getData().get(i).getData().setSumComment(commentCount);
                        adapter.getData().get(i).getData().setCommentList(commentList);
                        adapter.notifyItemChanged(adapter.hasHeaderLayout() ? i + 1 : i);
                        break;
                    case 4:
                        adapter.removeAt(i);
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String event) {
        if (event == null) return;
        if (event.equals("share")) {
            if (!TextUtils.isEmpty(pendingShareTopicId)) {
                informationRequester.shareTopic(pendingShareTopicId, "1");
                pendingShareTopicId = "";
            }
        }
    }

    @Override
    public void onMessageReceived(Message msg) {
        switch (msg.what) {
            case 10:
                int mainThreadPosition = (int) msg.obj;
                View shadow = adapter.getViewByPosition(mainThreadPosition, R.id.v_shadow);
                if (shadow == null) return;
                shadow.setVisibility(View.GONE);
                Log.i("topic_log_tt", "v_shadow--隐藏-" + mainThreadPosition);
                break;
            case 11:
                MyJzvdStd myJzvdStd = (MyJzvdStd) adapter.getViewByPosition(pagePosition, R.id.jz_video);
                MyJzvdStd lastJzvdStd = (MyJzvdStd) adapter.getViewByPosition(lastPagePosition, R.id.jz_video);
                Log.i("topic_log", "pagePosition--" + pagePosition
                        + " lastPagePosition--" + lastPagePosition);
                //暂停上个视频
                if (lastJzvdStd != null && lastJzvdStd.state == 5) {
                    Log.i("topic_log", "lastJzvdStd.mediaInterface.getCurrentPosition()--"
                            + lastJzvdStd.mediaInterface.getCurrentPosition());
                    lastJzvdStd.onStatePause();
                    lastJzvdStd.mediaInterface.pause();
                    Log.i("topic_log", "上个视频处于播放中，暂停上个视频");
                }

                if (myJzvdStd != null) {
                    Log.i("topic_log", "myJzvdStd.getId--" + myJzvdStd.getId());
                    if (myJzvdStd.state == 6) {
                        myJzvdStd.onStatePlaying();
                        myJzvdStd.mediaInterface.start();
                        Log.i("topic_log", "当前视频处于暂停中，播放当前视频");
                    } else {
                        myJzvdStd.startVideo();
                        Log.i("topic_log", "当前视频非暂停状态，重新播放当前视频-----" + myJzvdStd.state);
                    }
                }
                Log.i("000000***:", "mAdapter:" + (adapter == null) + "");
                Log.i("000000***:", "mAdapter.getData():" + adapter.getData().isEmpty());
                Log.i("000000***:", "mAdapter.getData().size():" + adapter.getData().size());
                // Item type 3 is the video item built from type 2 posts in toMultiItems. The Wi-Fi
                // tip is hidden when Wi-Fi is connected, when the static Jzvd.WIFI_TIP_DIALOG_SHOWED flag is set, or
                // when allowMobilePlay is true. Otherwise it is shown unless the auto-play
                // preference equals 2. The title bar is hidden whenever the tip is visible.
                if (!adapter.getData().isEmpty()) {
                    if (adapter.getData().get(pagePosition).getItemType() == 3) {
                        LinearLayout btWifiTips = (LinearLayout) adapter.getViewByPosition(pagePosition, R.id.ll_wifi_tips);
                        btWifiTips.setVisibility(View.GONE);
                        RelativeLayout rlWifiTips = (RelativeLayout) adapter.getViewByPosition(pagePosition, R.id.rl_wifi_tips);
                        LinearLayout rlWifiStart = (LinearLayout) adapter.getViewByPosition(pagePosition, R.id.rl_wifi_start);
                        ImageView rlIvBack = (ImageView) adapter.getViewByPosition(pagePosition, R.id.rl_iv_back);
                        int autoPlayVideoFlag = UserPrefs.getInstance(this).getAutoPlayVideoFlag();
                        if (JZUtils.isWifiConnected(this) || Jzvd.WIFI_TIP_DIALOG_SHOWED || allowMobilePlay) {
                            rlWifiTips.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.VISIBLE);
                        } else if (autoPlayVideoFlag != 2) {
                            rlWifiTips.setVisibility(View.VISIBLE);
                            titleLayout.setVisibility(View.GONE);
                        } else {
                            rlWifiTips.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.VISIBLE);
                        }

                        rlWifiStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Setting Jzvd.WIFI_TIP_DIALOG_SHOWED satisfies the first condition above on every
                                // later video page, so the tip is not shown again while that flag
                                // stays set.
                                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                                rlWifiTips.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                myJzvdStd.startVideo();
                            }
                        });

                        rlIvBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                    } else {
                        titleLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Removing the queued 11 messages after this run folds repeated play requests,
                // such as several status replies in quick succession, into the switch just made.
                handler.removeMessages(11);
                break;
            case 12:
                // Queued once at the end of setupAdapter, after the pager has its adapter, so this
                // jump to the start page comes after the ignored first selection.
                viewPager.setCurrentItem(pagePosition, false);
                break;
            case 13:
                String nextFilePath = (String) msg.obj;
                // The saved path is also used as the target for the next file, so an empty path
                // stops the sequence.
                if (StringUtils2.isEmpty(nextFilePath)) return;

                // With three pictures: after index 0 finishes, 2 > 0, so the index becomes 1 and
                // the next URL downloads. After index 2 finishes, 2 > 2 is false, so the success
                // toast and dialog appear, the post is liked if it is not liked yet, and the index
                // goes back to 0.
                if (adapter.getData().get(pagePosition).getData().getPicList().size() - 1 > downloadIndex) {
                    downloadIndex++;
                    String nextUrl = downloadPicUrl();
                    DownloadManager.getInstance().downloadFile(nextUrl, nextFilePath, true, downloadCallback);
                } else {
                    ToastUtils2.showWarningDialog(getString(R.string.label_download_success));
                    likeCurrentTopic();
                    downloadIndex = 0;
                    if (downloadDialog != null) {
                        downloadDialog.showSuccess();
                        downloadDialog = null;
                    }
                }
                break;
            case 14:
                // The first progress message only creates and shows the dialog. Later ones map
                // per-file progress to an overall figure. With four pictures each file is worth 25
                // points, so 60 percent of the third file (downloadIndex 2) gives 25 x 2 + 15 =
                // 65.
                int progress = (int) msg.obj;
                if (downloadDialog == null) {
                    downloadDialog = new DownloadSuccessDialog(this);
                    downloadDialog.show();
                } else {
                    List<String> picList = adapter.getData().get(pagePosition).getData().getPicList();
                    int pogressPart = (int) (100 / (picList.size() * 1.0));
                    int currentProgress = (int) (progress / (picList.size() * 1.0));
                    int downloadProgress = (pogressPart * downloadIndex) + (currentProgress);
                    downloadDialog.setProgress(downloadProgress);
                }
                break;
            case 15:
                ToastUtils2.showDialogMessage(getString(R.string.label_download_failed));
                break;
            default:
                break;
        }
    }

    /**
     * Shared by picture and video downloads. Success and error are passed to the handler as
     * messages 13 and 15, so the dialog and toast updates run there. onProgress only logs.
     */
    public DownloadManager.DownloadCallback downloadCallback = new DownloadManager.DownloadCallback() {
        @Override
        public void onSuccess(String nextFilePath) {
            Log.i(tag, "onDownloadSuccess--->下载成功");
            Message message = Message.obtain();
            message.what = 13;
            message.obj = nextFilePath;
            if (handler != null) handler.sendMessage(message);
        }

        @Override
        public void onProgress(int progress) {
            Log.i(tag, "progress--->" + progress);
        }

        @Override
        public void onError(Exception e) {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            if (handler != null) handler.sendEmptyMessage(15);
            Log.i(tag, "onDownloadFailed--->下载失败----" + e.getMessage());
        }
    };

    // 下载完成后对当前帖子点赞（未点赞时）
    public final void likeCurrentTopic() {
        // Only an unliked post is liked. It uses the same click report as a tap, and pendingLike
        // makes the reply broadcast the new count once.
        if (adapter.getData().get(pagePosition).getData().getIsGood() == 0) {
            String topicId = adapter.getData().get(pagePosition).getData().getTopicId();
            informationRequester.reportTopicClick(topicId, "1");
            pendingLike = true;
        }
    }

    /**
     * When the screen is opened from a message, the "msgId" extra is marked read with the
     * "msgType" extra (0 if absent). Nothing is sent without an id.
     */
    public final void markMessageRead() {
        String poolId = getIntent().getStringExtra("msgId");
        int msgType = getIntent().getIntExtra("msgType", 0);
        if (!TextUtils.isEmpty(poolId)) {
            messageApi.readMsg(false, poolId, msgType);
        }
    }


    /**
     * AppConstants.topicMultiItemList is replaced with a snapshot of the adapter data after each
     * list or detail reply, so at destroy it names every post loaded here. Each post's video link
     * is expanded to a full URL and its cache cleared, and then the shared list is emptied.
     */
    public final void deleteCachedVideos() {
        for (TopicMultiItem items : AppConstants.topicMultiItemList
        ) {
            String localVideoPath = items.getData().getVideoLink();
            String filePath = AppUtil.toFullUrl(localVideoPath);
            JZUtils.clearSavedProgress(this, filePath);
        }
        AppConstants.topicMultiItemList.clear();
    }

    /**
     * Prefixes UrlConstants.ossBaseUrl to the stored path of picture downloadIndex of the current
     * post. downloadIndex must be inside the picture list.
     */
    public final String downloadPicUrl() {
        List<String> picList = adapter.getData().get(pagePosition).getData().getPicList();
        return UrlConstants.ossBaseUrl + picList.get(downloadIndex);
    }

    /**
     * Returns null when no activity is available. The result goes to the nearby request for
     * TYPE_3.
     */
    public final Location getLocation() {
        if (getActivity() == null) return null;
        return AppUtil.getCachedLocation(getActivity());
    }

    /**
     * The download entry always comes first. The post's owner also gets delete, and everyone else
     * gets the two dislike entries and report. showMoreMenu matches taps against these same
     * strings, and the stored user id must be non-null for the ownership check.
     */
    public final List<String> buildMoreMenuItems() {
        String currentUserId = UserPrefs.getInstance(this).getUserId();
        String targetUserId = adapter.getData().get(pagePosition).getData().getUserId();
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.S0588));
        if (currentUserId.equals(targetUserId)) {
            items.add(getResources().getString(R.string.S0236));
        } else {
            items.add(getResources().getString(R.string.label_dont_like_topic));
            items.add(getResources().getString(R.string.label_dont_like_author));
            items.add(getResources().getString(R.string.S0121));
        }
        return items;
    }

    /**
     * Five report reasons. The chosen text is sent as the report content from showReportPopup.
     */
    public final List<String> buildReportReasons() {
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.S0191));
        items.add(getResources().getString(R.string.S0192));
        items.add(getResources().getString(R.string.S0193));
        items.add(getResources().getString(R.string.S0194));
        items.add(getResources().getString(R.string.S0195));
        return items;
    }

    /**
     * A deep-link URI takes precedence over extras. Its topicId and userId query parameters fill
     * topicId and userTopicId, and any non-empty key switches type to TYPE_14, single-post mode.
     * Without a URI both values come from the extras, and absent keys leave them null.
     */
    public final void parseIntentParams() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            Log.i(tag, "initData() ---> getSchemeParams() ---> uri!=null");
            // 如果 URI 中带有参数，可以进行解析
            Set<String> names = uri.getQueryParameterNames();
            Log.i(tag, "initData() ---> getSchemeParams() ---> key!=null names.size()=" + names.size()
                    + " ames.toArray()=" + names.toArray());
            for (String key : names) {
                String value = uri.getQueryParameter(key);
                Log.i(tag, "initData() ---> getSchemeParams() " +
                        "---> iterator.hasNext() 打印所参数的有键值对：key=" + key + " value=" + value);
                if (!StringUtils2.isEmpty(key)) {
                    if (key.equals("topicId"))
                        topicId = uri.getQueryParameter(key);
                    else if (key.equals("userId"))
                        userTopicId = uri.getQueryParameter(key);
                    type = TYPE_14;
                }
            }
        } else {
            topicId = getIntent().getStringExtra("topicId");
            userTopicId = getIntent().getStringExtra("userTopicId");
            Log.i("push_log", "帖子id ---" + topicId);
        }
    }

    /**
     * Posts of type 1 with more than one picture become item type 2, other type 1 posts become
     * item type 1, and type 2 posts become item type 3. Other types are dropped, and a null post
     * or null type stops the loop, discarding the rest of the list.
     */
    public final List<TopicMultiItem> toMultiItems(ArrayList<TopicListModel> realList) {
        List<TopicMultiItem> multiItems = new ArrayList<>();
        for (int i = 0; i < realList.size(); i++) {
            TopicListModel topicListModel = realList.get(i);
            if (topicListModel == null || topicListModel.getType() == null) break;
            // While searching, pagePosition is an index into the incoming list and must be inside
            // it. When that post is reached, pagePosition is remapped to the index the post gets
            // in the output. Example: A (type 1), B (type 5), C (type 2) with pagePosition 2. At C
            // the output holds only A, so pagePosition becomes 1. The check runs before the add,
            // so the output size equals the new item's index.
            if (searchingPosition) {
                if (topicListModel.getTopicId().equals(realList.get(pagePosition).getTopicId())) {
                    pagePosition = multiItems.size();
                    AppConstants.topicDetailPosition = multiItems.size();
                    lastPagePosition = multiItems.size();
                    searchingPosition = false;
                }
            }

            if (topicListModel.getType() == 1) {
                if (topicListModel.getPicList().size() > 1) {
                    multiItems.add(new TopicMultiItem(2, topicListModel));
                    Log.i(tag, "test1222---getTopicList() 11多图帖子 nickName=" + topicListModel.getNickName() + " content=" + topicListModel.getContent() + "");
                } else {
                    multiItems.add(new TopicMultiItem(1, topicListModel));
                    Log.i(tag, "test1222---getTopicList() 22单图帖子 nickName=" + topicListModel.getNickName() + " content=" + topicListModel.getContent() + "");
                }
            } else if (topicListModel.getType() == 2) {
                Log.i(tag, "test1222---getTopicList() 33视频帖子 nickName=" + topicListModel.getNickName() + " content=" + topicListModel.getContent() + "");
                multiItems.add(new TopicMultiItem(3, topicListModel));
            }
        }
        return multiItems;
    }

    /**
     * Picks the view that the comment sheet shrinks and moves: the video player for type 2 posts,
     * the picture pager for multi-picture posts, and the single picture view otherwise.
     */
    public final View getMediaView(int pagePosition) {
        View parentView;
        if (adapter.getData().get(pagePosition).getData().getType() == 2) {
            parentView = adapter.getViewByPosition(pagePosition, R.id.jz_video);
        } else {
            if (adapter.getData().get(pagePosition).getData().getPicList().size() > 1) {
                parentView = adapter.getViewByPosition(pagePosition, R.id.viewpager);
            } else {
                parentView = adapter.getViewByPosition(pagePosition, R.id.iv_detail_pic);
            }
        }
        return parentView;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_topic_detial;
    }

    /**
     * Does the same player switch as handler message 11, without the Wi-Fi tip. The adapter and
     * both positions are read once in the constructor, so run() acts on the pages current at
     * creation, even if the user has since moved on.
     */
    public static class PlayVideoRunnable implements Runnable {
        public WeakReference<TopicDetailQuickAdapter> adapterRef;
        public WeakReference<Integer> pagePositionRef;
        public WeakReference<Integer> lastPagePositionRef;
        public TopicDetailQuickAdapter adapter;
        public int pagePosition;
        public int lastPagePosition;

        public PlayVideoRunnable(TopicDetailQuickAdapter adapter, int pagePosition, int lastPagePosition) {
            adapterRef = new WeakReference<>(adapter);
            pagePositionRef = new WeakReference<>(pagePosition);
            lastPagePositionRef = new WeakReference<>(lastPagePosition);
            this.adapter = adapterRef.get();
            this.pagePosition = pagePositionRef.get();
            this.lastPagePosition = lastPagePositionRef.get();
        }

        @Override
        public void run() {
            MyJzvdStd myJzvdStd = (MyJzvdStd) adapter.getViewByPosition(pagePosition, R.id.jz_video);
            MyJzvdStd lastJzvdStd = (MyJzvdStd) adapter.getViewByPosition(lastPagePosition, R.id.jz_video);
            Log.i("topic_log", "pagePosition--" + pagePosition
                    + " lastPagePosition--" + lastPagePosition);
            //暂停上个视频
            if (lastJzvdStd != null && lastJzvdStd.state == 5) {
                Log.i("topic_log", "lastJzvdStd.mediaInterface.getCurrentPosition()--"
                        + lastJzvdStd.mediaInterface.getCurrentPosition());
                lastJzvdStd.onStatePause();
                lastJzvdStd.mediaInterface.pause();
                Log.i("topic_log", "上个视频处于播放中，暂停上个视频");
            }

            if (myJzvdStd != null) {
                Log.i("topic_log", "myJzvdStd.getId--" + myJzvdStd.getId());
                if (myJzvdStd.state == 6) {
                    myJzvdStd.onStatePlaying();
                    myJzvdStd.mediaInterface.start();
                    Log.i("topic_log", "当前视频处于暂停中，播放当前视频");
                } else {
                    myJzvdStd.startVideo();
                    Log.i("topic_log", "当前视频非暂停状态，重新播放当前视频-----" + myJzvdStd.state);
                }
            }
        }
    }

    /**
     * Hides the shadow on the page captured at construction, as handler message 10 does.
     */
    public static class HideShadowRunnable implements Runnable {
        public WeakReference<TopicDetailQuickAdapter> adapterRef;
        public WeakReference<Integer> pagePositionRef;
        public TopicDetailQuickAdapter adapter;
        public int pagePosition;

        public HideShadowRunnable(TopicDetailQuickAdapter adapter, int pagePosition) {
            adapterRef = new WeakReference<>(adapter);
            pagePositionRef = new WeakReference<>(pagePosition);
            this.adapter = adapterRef.get();
            this.pagePosition = pagePositionRef.get();
        }

        @Override
        public void run() {
            View shadow = adapter.getViewByPosition(pagePosition, R.id.v_shadow);
            if (shadow != null) {
                shadow.setVisibility(View.GONE);
                Log.i("topic_log_tt", "v_shadow--隐藏-" + pagePosition);
            }
        }
    }

    /**
     * Downloads a playlist from url and returns every line containing ".ts" as a URL under
     * ossBaseUrl plus "vod/". It blocks on network I/O, which Android refuses on the main thread.
     * Any exception is printed, and whatever entries were collected so far are returned, possibly
     * none.
     */
    public final List<String> parseTsList(String url) {
        List<String> tsList = new ArrayList<>();
        try {
            URL urla = new URL(url);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(urla.openStream()))) {

                // 读取m3u8文件内容并解析出ts文件的URL
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(".ts")) {
                        String fileName = UrlConstants.ossBaseUrl + "vod/" + line;
                        tsList.add(fileName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsList;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        postEntrance = getIntent().getStringExtra("post_entrance");
        topicList = getIntent().getParcelableArrayListExtra("list");
        pagePosition = getIntent().getIntExtra("position", 0);
        hasMoreData = getIntent().getBooleanExtra("hasMoreData", true);
        videoType = getIntent().getIntExtra("videoType", 0);
        AppConstants.topicDetailPosition = pagePosition;
        lastPagePosition = pagePosition;
        backIcon = (ImageView) findViewById(R.id.iv_back);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        fromTagText = (TextView) findViewById(R.id.tv_from_tag);
        backIcon.setOnClickListener(this);
        fromTagText.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        moreIcon.setImageResource(R.mipmap.icon_more_skin);
        informationRequester = new InformationRequester(this, this);
        userApiClient = new UserApiClient(this, this);
        chatRequest = new ChatRequest(this, this);
        messageApi = new MessageApi(this, this);
        userSignService = new UserSignService(this, this);
        page = getIntent().getIntExtra("page", 1);
        type = getIntent().getIntExtra("type", TYPE_1);
        setupAdapter();
        setTitleByType();
        markMessageRead();
        initWeibo();
        showGuideIfNeeded();
        String channelName = getIntent().getStringExtra("channelName");
        Log.i(tag, "test0524---initData() type=" + type + " channelName=" + channelName);
        if (!StringUtils2.isEmpty(channelName)) {
            fromTagText.setText(channelName);
        }
    }

    public final void onEmptyAction() {
    }

    /**
     * Maps type to the source label in the title bar. TYPE_7, TYPE_10, TYPE_14 and unknown values
     * leave it empty, and TYPE_13 shares the recommend label with TYPE_1.
     */
    public final void setTitleByType() {
        switch (type) {
            case TYPE_1:
            case TYPE_13:
                fromTagText.setText(getString(R.string.label_recommend));
                break;
            case TYPE_2:
                fromTagText.setText(getString(R.string.S0097));
                break;
            case TYPE_3:
                fromTagText.setText(getString(R.string.S0243));
                break;
            case TYPE_4:
                fromTagText.setText(getString(R.string.S0332));
                break;
            case TYPE_5:
                fromTagText.setText(getString(R.string.label_homepage));
                break;
            case TYPE_6:
                fromTagText.setText(getString(R.string.label_search));
                break;
            case TYPE_8:
                fromTagText.setText(getString(R.string.label_hot));
                break;
            case TYPE_9:
                fromTagText.setText(getString(R.string.label_news));
                break;
            case TYPE_11:
                fromTagText.setText(getString(R.string.S0162));
                break;
            case TYPE_12:
                fromTagText.setText(getString(R.string.S0163));
                break;
            case TYPE_7:
            default:
                fromTagText.setText("");
                break;
        }
    }

    /**
     * Relies on viewPager, titleLayout and handler from initViewListeners. When no list is passed,
     * the list starts empty and the status of topicId is requested; in single-post mode the status
     * and detail replies then build the only item. The method wires the click, expand and page
     * callbacks and finally queues message 12 to jump to the start page.
     */
    public final void setupAdapter() {
        parseIntentParams();
        if (topicList == null || topicList.size() == 0) {
            topicList = new ArrayList<>();
            informationRequester.requestTopicStatus(topicId);
        }
        Log.i("topic_log", topicList.size() + "---list.size()");
        // Paging continues from the page the caller had reached.
        loadedCount = page;
        adapter = new TopicDetailQuickAdapter(this, toMultiItems(topicList),
                titleLayout, new TopicDetailQuickAdapter.OnBrowseFinishedListener() {
            @Override
            public void onBrowseFinished(boolean finished, String type) {
                // The adapter reports a read state for a key. It is merged into readStatusMap and
                // read back into readFinished, so a key once marked read stays read.
                setReadStatus(finished, type);
                readFinished = getReadStatus(type);
                Log.i("report_event", readFinished + "---是否看完了");
            }
        });
        adapter.setViewPager(viewPager);
        // The ids passed to adapter.w are the ones the handler given to adapter.e switches on
        // below. A new clickable child needs its id in both places.
        adapter.addChildClickViewIds(
                R.id.iv_point_praise_click, R.id.tv_comment_counts,
                R.id.tv_comment_content, R.id.tv_share, R.id.iv_user,
                R.id.tv_follow, R.id.tv_channel_name, R.id.iv_add_follow);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                // pagePosition is set to the clicked item first, so every lookup below, and the
                // replies that follow, target the clicked page.
                pagePosition = position;
                String topicId = TopicDetailActivity.this.adapter.getData().get(pagePosition).getData().getTopicId();
                String userId = TopicDetailActivity.this.adapter.getData().get(pagePosition).getData().getUserId();
                int goodCount = TopicDetailActivity.this.adapter.getData().get(pagePosition).getData().getGoodNum();
                int commentCount = TopicDetailActivity.this.adapter.getData().get(pagePosition).getData().getSumComment();
                int shareCount = TopicDetailActivity.this.adapter.getData().get(pagePosition).getData().getSumShare();
                TopicDetailActivity.this.adapter.getData().get(position).getData().getType().intValue();
                View myView = getMediaView(position);
                switch (view.getId()) {
                    case R.id.iv_point_praise_click:
                        // The animation shows the state the tap moves to: an unliked post plays
                        // the set-true frames. The click report follows. Its reply toggles the
                        // stored flag and count, and pendingLike makes that reply post one
                        // TopicEvent.
                        pendingLike = true;
                        int isGood = TopicDetailActivity.this.adapter.getData().get(pagePosition).getData().getIsGood();
                        isGood = (isGood == 1 ? 1 : 0);
                        ImageView praiseView = (ImageView) adapter.getViewByPosition(pagePosition, R.id.iv_point_praise);
                        if (isGood == 0) {
                            AppUtil.loadAnimation("anim/anim_set_good_detail_true.png", praiseView);
                        } else {
                            AppUtil.loadAnimation("anim/anim_set_good_detail_false.png", praiseView);
                        }
                        informationRequester.reportTopicClick(topicId, "1");
                        UmengStatistics.getInstance(context).trackPostLikeClick(postEntrance, fansCount, goodCount, commentCount, shareCount);
                        break;
                    case R.id.tv_comment_counts:
                    case R.id.tv_comment_content:
                        // The dialog starts with an empty list and loads its own comments. The
                        // count passed in comes from detailsModel and is 0 if no detail reply has
                        // arrived yet.
                        int sumComment = adapter.getData().get(pagePosition).getData().getSumComment();
                        UmengStatistics.getInstance(context).trackPostCommentLoad(sumComment, "是");
                        int sumCommentCount = 0;
                        if (detailsModel != null && detailsModel.getData() != null) {
                            sumCommentCount = detailsModel.getData().getSumComment();
                        }
                        pendingComment = true;
                        UmengStatistics.getInstance(context).trackPostCommentSucceed(postEntrance, fansCount, goodCount, commentCount, shareCount);
                        commentDialog = CommentListDialog.getInstance(TopicDetailActivity.this);
                        final List<CommentModel> emptyData = new ArrayList<>();
                        commentDialog.setData(emptyData, topicId, userId, sumCommentCount, "1");
                        commentDialog.setDataListener(new CommentListDialog.CommentDataListener() {
                            @Override
                            public void onTopicSelected(String mCurrentTopicId) {

                            }

                            @Override
                            public void onCommentsLoaded(int sumComment, List<CommentModel> list) {
                                // Loaded comments and the total are written to the item and the
                                // cached detail. Only the first load after the tap posts the type
                                // 3 TopicEvent, because pendingComment is cleared here.
                                if (adapter != null) {
                                    TextView view = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_comment_counts);
                                    adapter.getData().get(pagePosition).getData().setCommentList(list);
                                    adapter.getData().get(pagePosition).getData().setSumComment(sumComment);
                                    if (detailsModel != null && detailsModel.getData() != null)
                                        detailsModel.getData().setSumComment(sumComment);
                                    if (pendingComment) {
                                        pendingComment = false;
                                        EventBus.getDefault().post(new TopicEvent(sumComment, list, topicId, 3));
                                    }
                                    if (view != null) {
                                        view.setText("" + sumComment);
                                    }
                                }
                                UmengStatistics.getInstance(context).trackPostCommentClick(postEntrance, fansCount, goodCount, commentCount, shareCount);

                            }
                        });
                        commentDialog.setSheetListener(new CommentListDialog.SheetStateListener() {
                            @Override
                            public void onStateChanged(View bottomSheet, int newState) {
                                Log.i("000000state:", "" + newState);
                                // When the sheet reports state 4 (logged as collapsed), the media
                                // view gets its full size and zero offset back, and the title bar
                                // returns.
                                if (newState == 4) {
                                    if (myView != null) {
                                        myView.setTranslationY(0);
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myView.getLayoutParams();
                                        params.width = ScreenUtils.getScreenWidth();
                                        params.height = ScreenUtils.getScreenHeight();
                                        myView.setLayoutParams(params);
                                        titleLayout.setVisibility(View.VISIBLE);
                                    }

                                    Log.i("video_test", "STATE_COLLAPSED");
                                }
                            }

                            @Override
                            public void onSlide(View bottomSheet, float slideOffset) {

                            }
                        });
                        commentDialog.show(getSupportFragmentManager(), "");
                        // While the sheet is open, the media view shrinks and moves up. On a 2000
                        // px screen its height becomes 600 and its offset is -1300 plus half the
                        // status bar, for example -1260 with an 80 px bar. myView must be non-null
                        // here.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myView.getLayoutParams();
                        params.width = ScreenUtils.getScreenWidth();
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                        params.height = (int) (screenHeight * 0.3f);
                        myView.setLayoutParams(params);
                        myView.setTranslationY(-(screenHeight * 0.65f) + AppUtil.getStatusBarHeight(TopicDetailActivity.this) / 2);
                        titleLayout.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.iv_user:
                        if (!StringUtils2.isEmpty(userId))
                            PageNavigator.openPersonalHomeForResult(TopicDetailActivity.this, userId, REQUEST_CODE_USER);
                        break;
                    case R.id.tv_share:
                        // The preview image is the first picture for item types 1 and 2 and the
                        // video cover for type 3; otherwise it is empty. The post id waits in
                        // pendingShareTopicId for the "share" bus event, and pendingShare makes
                        // the later detail reply post the share TopicEvent.
                        TopicListModel model = adapter.getData().get(pagePosition).getData();
                        int multiItemType = adapter.getData().get(pagePosition).getItemType();
                        String picUrl = "";
                        if (multiItemType == 1 || multiItemType == 2) {
                            picUrl = AppUtil.toFullUrl(model.getFirstPic());
                        } else if (multiItemType == 3) {
                            picUrl = AppUtil.toFullUrl(model.getVideoPic());
                        }
                        Log.i(tag, "case R.id.tv_share: itemType=" + multiItemType + " picUrl=" + picUrl);
                        pendingShareTopicId = topicId;
                        String title = model.getTitle();
                        String content = model.getContent();
                        ShareDialogUtil.showShareContentDialog(TopicDetailActivity.this, getWindow(),
                                topicId, model.getType(), picUrl, title, content, weiboApi, new ShareUtil.ShareDoneCallback() {
                                    @Override
                                    public void onShareDone() {
                                        EventBus.getDefault().post("share");
                                        Log.i(tag, "test1013---33 onWechatShareSuccess回调执行了！");
                                    }
                                });

                        Log.i(tag, "test1013--11");
                        pendingShare = true;
                        UmengStatistics.getInstance(context).trackPostShareClick(postEntrance, fansCount, goodCount, commentCount, shareCount);
                        break;
                    case R.id.iv_add_follow:
                        // No break here: the add-follow icon falls through to the follow button
                        // handling.
                        Log.i("iv_add_follow", "iv_add_follow");
                    case R.id.tv_follow:
                        // The button stays disabled until the follow reply or the blacklist dialog
                        // enables it again; it is enabled at once when detailsModel is not loaded
                        // or the user must log in. Nothing is sent before detailsModel is loaded. A
                        // logged-in user with isFollow 1 goes straight to the follow call.
                        // Otherwise the author is first checked against the blacklist, and that
                        // reply either follows or asks for confirmation.
                        followButton = (TextView) TopicDetailActivity.this.adapter.getViewByPosition(pagePosition, R.id.tv_follow);
                        followButton.setEnabled(false);
                        loginEntrance = "埋点-帖子详情-关注按钮";
                        trackPageName = "埋点-帖子详情";
                        if (detailsModel != null && detailsModel.getData() != null) {
                            int iFollow = detailsModel.getData().getIsFollow();
                            String currentUserId = UserPrefs.getInstance(TopicDetailActivity.this).getUserId();
                            if (StringUtils2.isEmpty(currentUserId)) {
                                followButton.setEnabled(true);
                                PageNavigator.openLoginForResult(TopicDetailActivity.this, loginEntrance);
                                return;
                            }
                            if (iFollow == 1) {
                                userApiClient.follow(userId);
                            } else if (!StringUtils2.isEmpty(currentUserId) && !StringUtils2.isEmpty(userId)) {
                                chatRequest.isBlacklisted(userId, 2);
                            } else {
                                PageNavigator.openLoginForResult(TopicDetailActivity.this);
                            }
                        } else {
                            followButton.setEnabled(true);
                        }
                        break;
                    case R.id.tv_channel_name:
                        // Opens the channel page with the current post's channel id and name.
                        String channelId = adapter.getData().get(pagePosition).getData().getChannelId();
                        String channelName = adapter.getData().get(pagePosition).getData().getChannelName();
                        PageNavigator.openChannelDetails(TopicDetailActivity.this, channelId, channelName);
                        break;
                }
            }
        });
        // The title shadow follows the expanded state of the page's text.
        adapter.setExpandListener(new TopicDetailQuickAdapter.OnExpandChangeListener() {
            @Override
            public void onExpandChanged(View itemView, int position, boolean isExpanded) {
                Log.i("00000000000:", "position:" + position);
                if (isExpanded) {
                    titleShadowView.setVisibility(View.VISIBLE);
                } else {
                    titleShadowView.setVisibility(View.GONE);
                }
            }
        });
        // The pager keeps up to four pages on each side of the current one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                Log.i("000000000page:", "111111111111position:" + position);
                if (adapter != null) {
                    if (adapter.getData() != null) {
                        if (adapter.getData().size() > 0) {
                            if (position < adapter.getData().size()) {
                                // In single-post mode only the player on the selected page is
                                // started, and none of the bookkeeping below runs.
                                if (type >= TYPE_10) {
                                    MyJzvdStd myJzvdStdBackground = (MyJzvdStd) adapter.getViewByPosition(position, R.id.jz_video);
                                    if (myJzvdStdBackground != null) myJzvdStdBackground.startVideo();
                                    return;
                                }
                                // A first selection that does not match the requested start is
                                // ignored apart from showing that page's shadow. The queued
                                // message 12 then moves to pagePosition, and that selection takes
                                // the normal path.
                                if (initialPageSelect && pagePosition != position) {
                                    Jzvd.releaseAllVideos();
                                    View shadow = adapter.getViewByPosition(position, R.id.v_shadow);
                                    if (shadow != null) {
                                        shadow.setVisibility(View.VISIBLE);
                                        Log.i("topic_log_tt", "v_shadow--显示-" + position);
                                    }
                                    Log.i("topic_log", "过滤了第一次进来为0的索引");
                                    return;
                                }
                                // 延时隐藏当前页阴影
                                Message msg = Message.obtain();
                                msg.what = 10;
                                msg.obj = position;
                                handler.sendMessageDelayed(msg, 100);
                                initialPageSelect = false;
                                // From here the selection counts. pagePosition and the shared
                                // AppConstants.topicDetailPosition take the new index, and the
                                // status request starts the chain that ends in playback and a
                                // detail refresh.
                                pagePosition = position;
                                AppConstants.topicDetailPosition = position;
                                if (adapter == null || adapter.getData().size() == 0) return;
                                String topicId = adapter.getData().get(pagePosition).getData().getTopicId();
                                commentList.clear();
                                informationRequester.requestTopicStatus(topicId);

                                // 当前帖子不是视频时释放播放器
                                if (adapter.getData().get(pagePosition).getData().getType() != 2) {
                                    Log.i("topic_log", "释放了资源——TopicDetailActivity");
                                    Jzvd.releaseAllVideos();
                                }
                                // The banner of the page being left is saved before the new page's
                                // banner is started.
                                saveBannerPosition(position, false);
                                startBannerLoop(position);
                                Log.i(tag, "test1222---position=" + position + " pagePosition=" + pagePosition + " mAdapter.getData().size()=" + adapter.getData().size());
                                // Reaching the last loaded item asks for more. loadNextPage then
                                // checks hasMoreData and the source type.
                                if (position == adapter.getData().size() - 1) { //分页加载
                                    loadNextPage();
                                }
                                lastPagePosition = position;
                                // The close event for the previous post is sent before the open
                                // event for this one, using the entrance type recorded when the
                                // previous post was entered.
                                if (!StringUtils2.isEmpty(currentTopicId))
                                    reportUserEvent(currentTopicId, true, lastEntranceType);
                                entranceType = (adapter.getData().get(pagePosition).getData().getType() == 2) ? 1 : 3;
                                reportUserEvent(topicId, false, entranceType);
                                TopicListModel dataModel = adapter.getData().get(pagePosition).getData();
                                Log.i("report_event", dataModel.getNickName() + "--发的");
                                // Videos and single-picture posts count as read at once. A type 1
                                // post with any other picture count uses the stored read status
                                // for its id.
                                readFinished = !(dataModel.getType() == 1 && dataModel.getPicList().size() != 1) || getReadStatus(dataModel.getTopicId());
                                Log.i("report_event", readFinished + "---是否看完了_pageChange");
                                informationRequester.reportTopicEvent(topicId, "1");
                                currentTopicId = topicId;
                                lastEntranceType = entranceType;
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Log.i("000000000page:", "0000000000position:" + position);
                if (currentPage != position) {
                    titleShadowView.setVisibility(View.VISIBLE);
                } else {
                    titleShadowView.setVisibility(View.GONE);
                }
                TextView textView = (TextView) adapter.getViewByPosition(position, R.id.tv_hide);
                if (textView != null) {
                    if (textView.getVisibility() == View.VISIBLE) {
                        titleShadowView.setVisibility(View.VISIBLE);
                    } else {
                        titleShadowView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Queued instead of applied directly, so the jump runs after setup returns and the pager
        // has been laid out with its adapter.
        Message msg = Message.obtain();
        msg.what = 12;
        handler.sendMessage(msg);
    }

    @Override
    public void initViewListeners(View view) {
        applyStatusBarTo(this);
        context = this;
        viewPager = findViewById(R.id.viewpager2);
        titleLayout = findViewById(R.id.rl_title);
        titleShadowView = findViewById(R.id.v_title_shadow);
        handler = new HandlerUtils.WeakHandler(this);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
    }

    /**
     * Running message 11 removes any other queued 11 messages, so several calls in a row end in a
     * single player switch.
     */
    public final void postPlayVideoMessage() {
        // 通知播放当前视频
        handler.sendEmptyMessage(11);
    }

    /**
     * Returns the stored flag for id. It returns false when the map is empty, the id is absent or
     * the stored value is null.
     */
    public final boolean getReadStatus(String id) {
        if (readStatusMap != null && !readStatusMap.isEmpty()) {
            for (String topicId : readStatusMap.keySet()) {
                if (topicId.equals(id)
                        && readStatusMap.get(id) != null) {
                    return readStatusMap.get(id);
                }
            }
        }
        return false;
    }

    /**
     * Video entries (type 1) can always be reported as read; other posts only once readFinished is
     * true.
     */
    public final boolean canReport(int entranceType) {
        if (entranceType == 1) return true;  // 视频直接上报
        return readFinished; // 其他类型，看完后才上报
    }

    /**
     * Returns true only for a logged-in user with a bound phone number. Otherwise it opens the
     * login or bind-phone screen and returns false.
     */
    public final boolean checkLoginAndBindPhone() {
        String id = UserPrefs.getInstance(TopicDetailActivity.this).getUserId();
        if (StringUtils2.isEmpty(id)) {
            PageNavigator.openLoginForResult(TopicDetailActivity.this);
            return false;
        }
        if (!UserPrefs.getInstance(TopicDetailActivity.this).isBindPhoneNum()) {
            startActivity(new Intent(TopicDetailActivity.this, BindPhoneNumberActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Each source type calls its own list endpoint with page set to loadedCount. TYPE_5 pages
     * through the current post's author, TYPE_4 through the logged-in user with videoType, and
     * TYPE_6 to TYPE_9 take their keys from the extras. Other types, including single-post mode,
     * request nothing.
     */
    public final void loadNextPage() {
        Log.i(tag, "test1222---nextPageDetailToType() type=" + type + " realSize=" + loadedCount + " TopicController.PAGE_LINIT=10");
        if (!hasMoreData) return;
        switch (type) {
            case TYPE_1:
                page = loadedCount;
                informationRequester.requestHotNotes(page);
                Log.i("topic_test", "请求了a");
                break;
            case TYPE_2:
                page = loadedCount;
                informationRequester.requestHomeFollow(page);
                break;
            case TYPE_3:
                page = loadedCount;
                informationRequester.requestNearbyInfo(getLocation(), page);
                break;
            case TYPE_4:
                String userId = UserPrefs.getInstance(this).getUserId();
                page = loadedCount;
                informationRequester.requestHotUserDetail(page, userId, videoType);
                break;
            case TYPE_5:
                page = loadedCount;
                String detailUserId = adapter.getData()
                        .get(pagePosition).getData().getUserId();
                informationRequester.requestHotUserDetail(page, detailUserId, type);
                break;
            case TYPE_6:
                page = loadedCount;
                String searchCount = getIntent().getStringExtra("searchCount");
                Log.i("topic_log", "详情请求搜索接口");
                informationRequester.searchResult(searchCount, "topic", page);
                break;
            case TYPE_7:
                page = loadedCount;
                String channelId = getIntent().getStringExtra("channelId");
                informationRequester.requestChannelInfo(page, channelId);
                break;
            case TYPE_8:
                page = loadedCount;
                String hottestSubjectId = getIntent().getStringExtra("subjectId");
                informationRequester.requestTopicList(hottestSubjectId, "hottest", page);
                break;
            case TYPE_9:
                page = loadedCount;
                String newestSubjectId = getIntent().getStringExtra("subjectId");
                informationRequester.requestTopicList(newestSubjectId, "newest", page);
                break;
            default:
                break;
        }
    }

    /**
     * A key already marked true stays true. Otherwise the new value is stored for that key.
     */
    public final void setReadStatus(boolean isReadFinished, String dataType) {
        if (readStatusMap != null) {
            if (readStatusMap.get(dataType) != null) {
                boolean history = readStatusMap.get(dataType);
                readStatusMap.put(dataType, history ? true : isReadFinished);
            } else {
                readStatusMap.put(dataType, isReadFinished);
            }
        }
    }

    //更新频道标签信息
    public final void updateChannelInfo(TopicDetailsModel.DataBean data) {
        // The detail bean becomes a TopicListModel through a JSON round trip so the same channel
        // getters apply. The name hides for an empty id, and its background also hides for id "0".
        // The new channel is stored on the item only when both views are found.
        TextView channelTextView = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_channel_name);
        TextView channelBackgroundTextView = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_channel);
        String json = JsonUtil.toJson(data);
        TopicListModel topicListModel = JsonUtil.fromJson(json, TopicListModel.class);
        if (channelTextView != null && channelBackgroundTextView != null) {
            channelTextView.setText(topicListModel.getChannelName());
            channelTextView.setVisibility(TextUtils.isEmpty(topicListModel.getChannelId()) ? View.GONE : View.VISIBLE);
            channelBackgroundTextView.setVisibility(TextUtils.isEmpty(topicListModel.getChannelId()) || topicListModel.getChannelId().equals("0") ? View.GONE : View.VISIBLE);
            adapter.getData().get(pagePosition).getData().setChannelId(topicListModel.getChannelId());
            adapter.getData().get(pagePosition).getData().setChannelName(topicListModel.getChannelName());
        }
    }

    //根据isFollow更新关注按钮
    public final void updateFollowState(int iFollow, int iItFollow, String targetUserId) {
        // Writes both flags to the current item, then sets the button. isFollow 1 shows S0553 when
        // iItFollow is also 1 and S0229 otherwise, selected and without an icon. isFollow 0 shows
        // S0534 with the add icon. The add-follow icon hides for isFollow 1 with iItFollow not 1,
        // and always on the user's own post. targetUserId must be non-null.
        if (adapter == null || adapter.getData().size() == 0) return;
        adapter.getData().get(pagePosition).getData().setIsFollow(iFollow);
        adapter.getData().get(pagePosition).getData().setIsItFollow(iItFollow);
        TextView tvFollow = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_follow);
        if (tvFollow != null) {
            if (iFollow == 1) {
                if (iItFollow == 1) {
                    tvFollow.setText(getString(R.string.S0553));
                } else {
                    tvFollow.setText(getString(R.string.S0229));
                }
                tvFollow.setSelected(true);
                tvFollow.setCompoundDrawables(null, null, null, null);
            } else {
                tvFollow.setText(getString(R.string.S0534));
                tvFollow.setSelected(false);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_follow_add);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFollow.setCompoundDrawables(drawable, null, null, null);
            }
        }
        ImageView followIcon = (ImageView) adapter.getViewByPosition(pagePosition, R.id.iv_add_follow);
        if (followIcon != null) {
            if (iFollow == 1) {
                if (iItFollow == 1) {
                    followIcon.setVisibility(View.VISIBLE);
                } else {
                    followIcon.setVisibility(View.GONE);
                }
            } else {
                followIcon.setVisibility(View.VISIBLE);
            }
        }
        String currentUserId = UserPrefs.getInstance(this).getUserId();
        if (targetUserId.equals(currentUserId) && followIcon != null) {
            followIcon.setVisibility(View.GONE);
        }
    }

    //更新点赞 评论 分享信息
    public final void updateCounts(TopicDetailsModel.DataBean data) {
        // Zero counts show placeholder strings instead of "0". The share label also posts the type
        // 2 TopicEvent once after a share the user started, because pendingShare is cleared here.
        TextView tvPointPraise = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_point_praise_counts);
        TextView tvCommentCounts = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_comment_counts);
        TextView tvShare = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_share);
        if (tvPointPraise != null) {
            tvPointPraise.setText(data.getSumGood() == 0 ? getString(R.string.S0162) : String.valueOf(data.getSumGood()));
            tvPointPraise.setSelected(data.getIsGood() == 1);
        }
        if (tvCommentCounts != null) {
            tvCommentCounts.setText(data.getSumComment() == 0 ? getString(R.string.label_preemptive_review) : String.valueOf(data.getSumComment()));
        }
        if (tvShare != null) {
            tvShare.setText(data.getSumShare() == 0 ? getString(R.string.S0088) : String.valueOf(data.getSumShare()));
            if (pendingShare) {
                pendingShare = false;
                EventBus.getDefault().post(new TopicEvent(data.getSumShare(), data.getTopicId(), 2));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleWeiboResult(data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_POSITION:
                if (data == null) return;
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    // The picture pager's item index runs one ahead of the indicator index,
                    // matching the minus one in startBannerLoop. A returned index of 2 selects
                    // item 3 and indicator 2.
                    AHViewPager2 viewPager2 = (AHViewPager2) adapter.getViewByPosition(pagePosition, R.id.viewpager);
                    LinearLayout bannerLayout = (LinearLayout) adapter.getViewByPosition(pagePosition, R.id.ll_banner_bottom);
                    if (viewPager2 == null || bannerLayout == null) return;
                    Log.i("page_test", "当前位置--" + position);
                    viewPager2.setCurrentItem(position + 1, false);
                    adapter.updateIndicators(bannerLayout, position, adapter.getData().get(pagePosition).getData().getPicList().size(), viewPager2);
                }
                break;
            case REQUEST_CODE_USER:
                // After the user page closes, the current post's status and then its detail load
                // again, which refreshes the follow state.
                String currentTopicId = adapter.getData().get(pagePosition).getData().getTopicId();
                commentList.clear();
                informationRequester.requestTopicStatus(currentTopicId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the adapter's current items, with any like, comment and follow changes, as the
        // "list" extra.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("list", AppUtil.toTopicListModels(adapter.getData()));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps that AppUtil.isValidClick rejects are ignored.
        if (!AppUtil.shouldAcceptClick600()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_from_tag:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        setImmersive(true);
    }

    @Override
    public void onDestroy() {
        Jzvd.releaseAllVideos();
        AppConstants.topicDetailPosition = 0;
        deleteCachedVideos();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (commentList != null) {
            commentList.clear();
            commentList = null;
        }
        if (topicList != null) {
            topicList.clear();
            topicList = null;
        }
        if (readStatusMap != null) {
            readStatusMap.clear();
            readStatusMap = null;
        }
        if (adapter != null) {
            if (adapter.getData() != null) {
                adapter.getData().clear();
                adapter = null;
            }
        }
        if (informationRequester != null) informationRequester = null;
        if (userApiClient != null) userApiClient = null;
        if (chatRequest != null) chatRequest = null;
        if (messageApi != null) messageApi = null;
        if (userSignService != null) userSignService = null;
        if (viewPager != null) viewPager = null;
        if (detailsModel != null) detailsModel = null;
        if (commentDialog != null) commentDialog = null;
        if (context != null) context = null;
        if (reportPopWindow != null) reportPopWindow = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Saving with isPause true forces the banner state to be stored even though the page has
        // not changed. The close event for the current post is then sent.
        super.onPause();
        Jzvd.goOnPlayOnPause();
        resumed = false;
        int currentPos = viewPager.getCurrentItem();
        saveBannerPosition(currentPos, true);
        if (!StringUtils2.isEmpty(currentTopicId)) reportUserEvent(currentTopicId, true, lastEntranceType);
    }

    @Override
    public void onResume() {
        // The first resume is skipped because the first page selection already does this work.
        // Later resumes restart the current page's banner and report an open event, unless
        // pagePosition is past the end of the list.
        super.onResume();
        Jzvd.goOnPlayOnResume();
        resumed = true;
        if (skipFirstResume) {
            // 首次进入不处理
            skipFirstResume = false;
            return;
        }
        if (adapter == null) return;
        if (pagePosition > adapter.getData().size() - 1) return;

        int currentPos = viewPager.getCurrentItem();
        startBannerLoop(currentPos);
        reportUserEvent(adapter.getData()
                .get(pagePosition).getData().getTopicId(), false, entranceType);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        dismissProgressDialog();
        if (adapter.getData().size() > 0 && pagePosition > adapter.getData().size() - 1) return;
        String currentTopicId = adapter.getData().size() > 0 ? adapter.getData().get(pagePosition).getData().getTopicId() : topicId;
        String currentUserId = adapter.getData().size() > 0 ? adapter.getData().get(pagePosition).getData().getUserId() : userTopicId;
        if (url.equals(UrlConstants.topicStatusUrl)) {
            TopicStatusResult statusResult = JsonUtil.fromJson(JsonUtil.toJson(response), TopicStatusResult.class);
            if (statusResult.isSuccess()) {
                if (statusResult.getData() != null) {
                    // Status 0 turns the page into a placeholder with status 99, and enable 1 into
                    // one with status 98. In single-post mode a placeholder item is appended
                    // instead, because there is no item to convert. In both cases the more menu is
                    // hidden and playback is not started.
                    if (statusResult.getData().getStatus() == 0) {
                        moreIcon.setVisibility(View.GONE);
                        if (type >= TYPE_10) {
                            addPlaceholderItem(99);
                            return;
                        }
                        adapter.getData().get(pagePosition).getData().setStatus(99);
                        adapter.getData().get(pagePosition).setItemType(4);
                        adapter.notifyItemChanged(pagePosition);
                        Jzvd.releaseAllVideos();
                        return;
                    }
                    if (statusResult.getData().getEnable() == 1) {
                        moreIcon.setVisibility(View.GONE);
                        if (type >= TYPE_10) {
                            addPlaceholderItem(98);
                            return;
                        }
                        adapter.getData().get(pagePosition).getData().setStatus(98);
                        adapter.getData().get(pagePosition).setItemType(4);
                        adapter.notifyItemChanged(pagePosition);
                        Jzvd.releaseAllVideos();
                        return;
                    }
                }
                // A usable post starts playback through message 11 and asks for the full detail.
                postPlayVideoMessage();
                moreIcon.setVisibility(View.VISIBLE);
                informationRequester.requestTopicDetail(currentTopicId);
            }
        } else if (url.equals(UrlConstants.topicDetailUrl)) {
            if (response.getCode().equals("0")) {
                // The detail refreshes the follow button, counters and channel. In single-post
                // mode it also becomes the only item: type 1 posts are mapped as in toMultiItems,
                // and every other type becomes a video item.
                detailsModel = JsonUtil.fromJson(JsonUtil.toJson(response), TopicDetailsModel.class);
                if (detailsModel.getData() != null) {
                    updateFollowState(detailsModel.getData().getIsFollow(), detailsModel.getData().getIsItFollow(), detailsModel.getData().getUserId());
                    updateCounts(detailsModel.getData());
                    updateChannelInfo(detailsModel.getData());
                    if (type >= TYPE_10) {
                        TopicListModel topicListModel = JsonUtil.fromJson(JsonUtil.toJson(detailsModel.getData()), TopicListModel.class);
                        topicType = topicListModel.getType();
                        fansCount = detailsModel.getData().getFansCount();
                        UmengStatistics.getInstance(this).trackPostEnter(postEntrance, topicType, fansCount, detailsModel.getData().getSumGood());
                        List<TopicMultiItem> multiItems = new ArrayList<>();
                        if (topicListModel.getType() == 1) {
                            if (topicListModel.getPicList().size() > 1) {
                                multiItems.add(new TopicMultiItem(2, topicListModel));
                            } else {
                                multiItems.add(new TopicMultiItem(1, topicListModel));
                            }
                        } else {
                            multiItems.add(new TopicMultiItem(3, topicListModel));
                        }
                        if (adapter.getData().isEmpty()) {
                            adapter.addData(multiItems);
                            AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                        }
                    }
                }
            }
        } else if (url.equals(UrlConstants.nearbyInfoUrl)) {
            // List replies share one pattern. hasMoreData is updated, a non-empty page is appended
            // and the shared snapshot refreshed, and loadedCount advances by 10 either way. An
            // empty page with more data behind it requests the next one at once: an empty reply at
            // loadedCount 11 moves it to 21 and requests 21.
            HotNotesResult hotNotesResult = JsonUtil.fromJson(JsonUtil.toJson(response), HotNotesResult.class);
            if (hotNotesResult.isSuccess()) {
                hasMoreData = hotNotesResult.getData().hasMoreData();
                if (hotNotesResult.getData().getHotList().size() > 0) {
                    ArrayList<TopicListModel> realList = new ArrayList<>(hotNotesResult.getData().getHotList());
                    adapter.addData(toMultiItems(realList));
                    AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                }
                loadedCount += 10;
                // 本页为空且还有更多数据时，自动加载下一页
                if (hasMoreData && hotNotesResult.getData().getHotList().size() == 0) loadNextPage();
            }
        } else if (url.equals(UrlConstants.searchResultUrl)) {
            // Same paging pattern for search results. The soft keyboard is hidden after any search
            // reply, successful or not.
            SearchResult searchResult = JsonUtil.fromJson(JsonUtil.toJson(response), SearchResult.class);
            if (searchResult.isSuccess()) {
                hasMoreData = searchResult.getData().hasMoreData();
                if (searchResult.getData().getTopicList().size() > 0) {
                    ArrayList<TopicListModel> realList = new ArrayList<>(searchResult.getData().getTopicList());
                    adapter.addData(toMultiItems(realList));
                    AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                }
                loadedCount += 10;
                // 本页为空且还有更多数据时，自动加载下一页
                if (hasMoreData && searchResult.getData().getTopicList().size() == 0) loadNextPage();
            }
            KeyboardUtils.hideKeyboard(this);
        } else if (url.equals(UrlConstants.hotUserDetailUrl)) {
            // Same paging pattern for a user's posts (TYPE_4 and TYPE_5).
            MyTopicModel myTopicModel = JsonUtil.fromJson(JsonUtil.toJson(response), MyTopicModel.class);
            if (myTopicModel.isSuccess()) {
                hasMoreData = myTopicModel.getData().hasMoreData();
                if (myTopicModel.getData().getHotList().size() > 0) {
                    ArrayList<TopicListModel> realList = new ArrayList<>(myTopicModel.getData().getHotList());
                    adapter.addData(toMultiItems(realList));
                    AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                }
                loadedCount += 10;
                // 本页为空且还有更多数据时，自动加载下一页
                if (hasMoreData && myTopicModel.getData().getHotList().size() == 0) loadNextPage();
            }
        } else if (url.equals(UrlConstants.homeFollowUrl)) {
            // Same paging pattern for the follow feed (TYPE_2).
            HomeFollowModel homeFollowModel = JsonUtil.fromJson(JsonUtil.toJson(response), HomeFollowModel.class);
            if (homeFollowModel.isSuccess()) {
                hasMoreData = homeFollowModel.getData().hasMoreData();
                if (homeFollowModel.getData().getFollowList().size() > 0) {
                    ArrayList<TopicListModel> realList = new ArrayList<>(homeFollowModel.getData().getFollowList());
                    adapter.addData(toMultiItems(realList));
                    AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                }
                loadedCount += 10;
                // 本页为空且还有更多数据时，自动加载下一页
                if (hasMoreData && homeFollowModel.getData().getFollowList().size() == 0) loadNextPage();
            }
        } else if (url.equals(UrlConstants.hotNotesUrl)) {
            // Same paging pattern for the recommend feed (TYPE_1).
            HotNotesResult hotNotesResult = JsonUtil.fromJson(JsonUtil.toJson(response), HotNotesResult.class);
            if (hotNotesResult.isSuccess()) {
                hasMoreData = hotNotesResult.getData().hasMoreData();

                if (hotNotesResult.getData().getHotList().size() > 0) {
                    ArrayList<TopicListModel> realList = new ArrayList<>(hotNotesResult.getData().getHotList());
                    adapter.addData(toMultiItems(realList));
                    AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                }
                loadedCount += 10;
                // 本页为空且还有更多数据时，自动加载下一页
                if (hasMoreData && hotNotesResult.getData().getHotList().size() == 0) loadNextPage();
            }
        } else if (url.equals(UrlConstants.topicUrl)) {
            // Same paging pattern for subject lists, shared by the hottest and newest orders
            // (TYPE_8 and TYPE_9).
            SubjectListResult subjectListResult = JsonUtil.fromJson(JsonUtil.toJson(response), SubjectListResult.class);
            if (subjectListResult.isSuccess()) {
                hasMoreData = subjectListResult.getData().hasMoreData();
                if (subjectListResult.getData().getTopicList().size() > 0) {
                    ArrayList<TopicListModel> realList = new ArrayList<>(subjectListResult.getData().getTopicList());
                    adapter.addData(toMultiItems(realList));
                    AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                }
                loadedCount += 10;
                // 本页为空且还有更多数据时，自动加载下一页
                if (hasMoreData && subjectListResult.getData().getTopicList().size() == 0) loadNextPage();
            }
        } else if (url.equals(UrlConstants.clickInformationUrl)) {
            // Replies whose data type is "2" are ignored. Otherwise the like is toggled locally:
            // an unliked post with 5 likes becomes liked with 6, and a liked one drops to 4. A
            // total of 0 shows the S0162 string. The new values are stored only when the count
            // view is found.
            ProtoDataResult productResult = JsonUtil.fromJson(JsonUtil.toJson(response), ProtoDataResult.class);
            if (productResult.isSuccess()) {
                Log.i(tag, "test0527---11 networkResult.getData()=" + productResult.getData() + " networkResult.getData().toString()=" + productResult.getData().toString());
                if (productResult.getData() != null && productResult.getData().getType().equals("2")) return;
                if (pagePosition > adapter.getData().size() + 1) return;
                int isGood = adapter.getData().get(pagePosition).getData().getIsGood();
                int goodSum = adapter.getData().get(pagePosition).getData().getGoodNum();
                ImageView imageViewPointPraise = (ImageView) adapter.getViewByPosition(pagePosition, R.id.iv_point_praise);
                TextView tvPointPraise = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_point_praise_counts);
                Log.i(tag, "test0527---11 tvPointPraise=" + tvPointPraise);
                if (tvPointPraise != null) {
                    goodSum = isGood == 0 ? goodSum + 1 : goodSum - 1;
                    isGood = isGood == 0 ? 1 : 0;
                    tvPointPraise.setText(goodSum == 0 ? getString(R.string.S0162) : (goodSum + ""));
                    adapter.getData().get(pagePosition).getData().setGoodNum(goodSum);
                    adapter.getData().get(pagePosition).getData().setIsGood(isGood);
                    if (pendingLike) {
                        EventBus.getDefault().post(new TopicEvent(goodSum, isGood, currentTopicId, 1));
                        pendingLike = false;
                    }
                }
            }
        } else if (url.equals(UrlConstants.isBlacklistUrl)) {
            // Blacklist check before a follow. Any value other than 1 follows the post's author at
            // once. A value of 1 asks first: yes follows, and no re-enables the button. The click
            // is tracked either way when trackPageName is set.
            ProtoDataResult productResult = JsonUtil.fromJson(JsonUtil.toJson(response), ProtoDataResult.class);
            double isBlackOther = productResult.getData().getIsBlack();
            Log.i(tag, "onClick() isBlackOther=" + isBlackOther);
            if (isBlackOther != 1) {
                userApiClient.follow(currentUserId);
            } else {
                DialogBean dialogBean = new DialogBean();
                dialogBean.setContentText(getString(R.string.S0572)).setPositiveText(getString(R.string.S0097));
                String targetUserId = currentUserId;
                AppUtil.showCustomDialog(TopicDetailActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean pressYes) {
                        if (pressYes) {
                            userApiClient.follow(targetUserId);
                        } else {
                            if (followButton != null) followButton.setEnabled(true);
                        }
                        if (!StringUtils2.isEmpty(trackPageName)) {
                            UmengStatistics.getInstance(TopicDetailActivity.this).trackUserFollowClick(trackPageName);
                        }
                    }
                });
            }
        } else if (url.equals(UrlConstants.followInformationUrl)) {
            // The local isFollow is flipped, shown and copied to the cached detail. The button is
            // re-enabled whether or not the call succeeded.
            DataResult dataResult = JsonUtil.fromJson(JsonUtil.toJson(response), DataResult.class);
            if (dataResult.isSuccess()) {
                if (pagePosition > adapter.getData().size() + 1) return;
                int isFollow = adapter.getData().get(pagePosition).getData().getIsFollow();
                int isItFollow = adapter.getData().get(pagePosition).getData().getIsItFollow();
                String targetUserId = adapter.getData().get(pagePosition).getData().getUserId();
                isFollow = (isFollow == 0 ? 1 : 0);
                updateFollowState(isFollow, isItFollow, targetUserId);
                detailsModel.getData().setIsFollow(isFollow);
            }
            if (followButton != null) followButton.setEnabled(true);
        } else if (url.equals(UrlConstants.reportUrl)) {
            // Only post reports (reportType "1") post the type 5 TopicEvent, and shieldNotified
            // limits it to one per screen.
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (networkResult.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0593));
                if (reportType.equals("1")) {
                    if (shieldNotified) return;
                    shieldNotified = true;
                    EventBus.getDefault().post(new TopicEvent(currentTopicId, 5));
                }
            }
        } else if (url.equals(UrlConstants.saveCommentUrl)) {
            // A saved comment raises the stored and shown count by one. The type 3 event is posted
            // once if the comment was started from this screen.
            DataResult dataResult = JsonUtil.fromJson(JsonUtil.toJson(response), DataResult.class);
            if (dataResult.isSuccess()) {
                if (pagePosition > adapter.getData().size() - 1) return;
                TextView tvComment = (TextView) adapter.getViewByPosition(pagePosition, R.id.tv_comment_counts);
                int sumComment = adapter.getData().get(pagePosition).getData().getSumComment() + 1;
                adapter.getData().get(pagePosition).getData().setSumComment(sumComment);
                if (tvComment != null) {
                    tvComment.setText(String.valueOf(sumComment));
                }
                if (detailsModel != null && detailsModel.getData() != null)
                    detailsModel.getData().setSumComment(sumComment);
                if (pendingComment) {
                    pendingComment = false;
                    EventBus.getDefault().post(new TopicEvent(sumComment, commentList, currentTopicId, 3));
                }
                ToastUtils2.showWarningDialog(getString(R.string.label_comment_success));
            }
        } else if (url.equals(UrlConstants.deleteTopicUrl)) {
            // When only one post is left, the screen closes. Otherwise the current item is removed
            // and the pager notified, so pagePosition now points at the following post.
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (networkResult.isSuccess()) {

                if (adapter != null) {
                    Log.i("topic_log", "mAdapter 不为空---" + adapter.getData().size());
                    if (adapter.getData().size() == 1) {
                        finish();
                    } else {
                        // 直接删除数据源中的item
                        adapter.getData().remove(pagePosition);
                        // 通知 Adapter 移除pagePosition位置的item
                        adapter.notifyItemRemoved(pagePosition);
                    }
                } else {
                    Log.i("topic_log", "mAdapter 为空");
                }
                ToastUtils2.showWarningDialog(getString(R.string.delete_success));
            }
        } else if (url.equals(UrlConstants.shareInformationUrl)) {
            // The detail is fetched again, so updateCounts shows the new share total and posts the
            // pending share event.
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (networkResult.isSuccess()) {
                Log.i(tag, "test1013---77 URL_TOPIC_SHARE 接口返回成功！");
                informationRequester.requestTopicDetail(currentTopicId);
            }
        } else if (url.equals(UrlConstants.channelInfoUrl)) {
            ChannelListResult channelListResult = JsonUtil.fromJson(JsonUtil.toJson(response), ChannelListResult.class);
            if (channelListResult.isSuccess()) {
                hasMoreData = channelListResult.getData().hasMoreData();
                if (channelListResult.getData().getResList().size() > 0) {
                    ArrayList<TopicListModel> realList = new ArrayList<>(channelListResult.getData().getResList());
                    adapter.addData(toMultiItems(realList));
                    AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
                }
                loadedCount += 10;
                // 本页为空且还有更多数据时，自动加载下一页
                if (hasMoreData && channelListResult.getData().getResList().size() == 0) loadNextPage();
            }
        } else if (url.equals(UrlConstants.screenedUrl)) {
            // Shares shieldNotified with the report reply, so whichever reply comes first posts
            // the single type 5 event.
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (networkResult.isSuccess()) {
                ToastUtils2.showWarningDialog(getResources().getString(R.string.label_shield_success));
                if (shieldNotified) return;
                shieldNotified = true;
                EventBus.getDefault().post(new TopicEvent(currentTopicId, 5));
            }
        }
    }

    /**
     * Creates the Weibo API for this activity and registers the app info with it.
     * handleWeiboResult uses it only when it is set.
     */
    public final void initWeibo() {
        // 创建微博分享接口实例
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "http://callback.example/wbcallback.html", "");
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
    }

    /**
     * Needs a logged-in user. Entering a post reports OPEN with flag N, or CLOSE when the post is
     * not reportable yet and the screen is not resumed. Leaving always reports CLOSE, with flag Y
     * only if canReport holds. Leaving a video sends CLOSE and Y, and leaving an unread
     * multi-picture post sends CLOSE and N.
     */
    public final void reportUserEvent(String topicId, boolean isLeave, int entranceType) {

        String userId = UserPrefs.getInstance(TopicDetailActivity.this).getUserId();
        if (StringUtils2.isEmpty(userId)) return;

        boolean hasRead = canReport(entranceType);

        String action = "OPEN";
        if (!hasRead && !resumed) {
            action = "CLOSE";
        }
        String flag;
        if (isLeave) {
            flag = canReport(entranceType) ? "Y" : "N";
            action = "CLOSE";
        } else {
            flag = "N";
        }

        userSignService.reportUserEvent(userId, entranceType, topicId, action, flag);
    }

    /**
     * Holding either storage permission skips the request; otherwise the download starts only
     * after the permission is granted. The download reuses downloadCallback, and its completion
     * listener calls Jzvd.goOnPlayOnResume() and likes the post. Jzvd.goOnPlayOnPause() is called right after the download
     * starts, and the first-run publish flag is cleared after a request.
     */
    public final void downloadVideoWithPermission() {
        boolean permissions = false;
        if (PermissionChecker.checkSelfPermission(TopicDetailActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) || PermissionChecker.checkSelfPermission(TopicDetailActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions = true;
        }
        if (!permissions) {
            XPermission.with(getActivity())
                    .permissions(Permission.STORAGE)
                    .request(new PermissionListener() {
                        @Override
                        public void onSucceed() {
                            Log.i(tag, "test1110---11 requestPermissions()---onSucceed()");
                            ShareHelper.getInstance(TopicDetailActivity.this).download(adapter.getData()
                                    .get(pagePosition).getData(), downloadCallback);
                            ShareHelper.getInstance(TopicDetailActivity.this).setCompleteListener(new ShareHelper.OnCompleteListener2() {
                                @Override
                                public void onComplete() {
                                    Jzvd.goOnPlayOnResume();
                                    likeCurrentTopic();
                                }
                            });
                            Jzvd.goOnPlayOnPause();
                        }

                        @Override
                        public void onFailed(String[] permissions) {
                            Log.i(tag, "test1110---22 requestPermissions()---onFailed() permissions=" + Arrays.toString(permissions));
                            ToastUtils2.showDialogMessage(getString(R.string.label_access_denied));
                        }
                    });
            UserPrefs.getInstance(this).setFirstRunPublish(false);
        } else {
            Log.i(tag, "test1110---00 requestPermissions()---hasStoragePermission=" + permissions);
            ShareHelper.getInstance(TopicDetailActivity.this).download(adapter.getData()
                    .get(pagePosition).getData(), downloadCallback);
            ShareHelper.getInstance(TopicDetailActivity.this).setCompleteListener(new ShareHelper.OnCompleteListener2() {
                @Override
                public void onComplete() {
                    Jzvd.goOnPlayOnResume();
                    likeCurrentTopic();
                }
            });
            Jzvd.goOnPlayOnPause();
        }
    }

    /**
     * Asks the media scanner to index the file so media apps can see it. A missing file is
     * ignored.
     */
    public final void scanMediaFile(File movieFile) {
        if (movieFile.exists()) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(movieFile);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * Appends one item of type 4 that carries the given status (98 or 99 from the status reply)
     * and refreshes the shared snapshot.
     */
    public final void addPlaceholderItem(int status) {
        List<TopicMultiItem> multiItems = new ArrayList<>();
        TopicListModel topicListModel = new TopicListModel(status);
        multiItems.add(new TopicMultiItem(4, topicListModel));
        adapter.addData(multiItems);
        AppConstants.topicMultiItemList = new ArrayList<>(adapter.getData());
        // 通知 Adapter 从0开始插入item
        adapter.notifyItemInserted(0);
    }

    /**
     * A completed Weibo share posts the same "share" bus event as the other share channels, so
     * onShareEvent reports it once.
     */
    public final void handleWeiboResult(Intent data) {
        if (weiboApi != null) {
            weiboApi.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    ToastUtils2.showWarningDialog(getString(R.string.shared_successful));
                    EventBus.getDefault().post("share");
                }

                @Override
                public void onError(UiError uiError) {
                    ToastUtils2.showDialogMessage(getString(R.string.shared_failure));
                    Log.i(tag, "WeiboException---" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    ToastUtils2.showDialogMessage(getString(R.string.user_cancel_share));
                }
            });
        }
    }

    /**
     * The tapped label is compared with the strings from buildMoreMenuItems. The dislike and
     * report entries refuse the user's own post with a message. Screening sends "2" with the post
     * id or "1" with the author id, and report opens the reason list for the post. Delete asks for
     * confirmation, and download requires login.
     */
    public final void showMoreMenu() {
        if (pagePosition > adapter.getData().size() - 1) return;
        String topicId = adapter.getData().get(pagePosition).getData().getTopicId();
        String userId = adapter.getData().get(pagePosition).getData().getUserId();
        BottomPopWindow popWindow = new BottomPopWindow(TopicDetailActivity.this, buildMoreMenuItems());
        popWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
            @Override
            public void onClick(String item) {
                if (TextUtils.isEmpty(topicId)) return;
                String mDeleteNote = getResources().getString(R.string.S0236);
                String mDownloadLabel = getResources().getString(R.string.S0588);
                String mDontLikeTopic = getResources().getString(R.string.label_dont_like_topic);
                String mDontLikeAuthor = getResources().getString(R.string.label_dont_like_author);
                String mReportTopic = getResources().getString(R.string.S0121);
                String currentUserId = UserPrefs.getInstance(TopicDetailActivity.this).getUserId();
                if (item.equals(mDeleteNote)) {
                    DialogBean dialogBean = new DialogBean().setContentText(getString(R.string.S0125));
                    AppUtil.showCustomDialog(TopicDetailActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                        @Override
                        public void onButtonClick(Dialog dialog, boolean pressYes) {
                            if (pressYes) {
                                informationRequester.deleteTopic(topicId);
                            }
                        }
                    });
                } else if (item.equals(mDownloadLabel)) {
                    if (TextUtils.isEmpty(currentUserId)) {
                        PageNavigator.openLoginForResult(TopicDetailActivity.this);
                        return;
                    }
                    downloadVideoWithPermission();
                } else if (item.equals(mDontLikeTopic)) {
                    if (TextUtils.isEmpty(currentUserId)) {
                        PageNavigator.openLoginForResult(getActivity());
                        return;
                    }
                    if (currentUserId.equals(userId)) {
                        ToastUtils2.showDialogMessage(getResources()
                                .getString(R.string.label_can_not_block_myslef_topic));
                        popWindow.dismiss();
                        return;
                    }

                    userApiClient.addScreened("2", topicId);
                } else if (item.equals(mDontLikeAuthor)) {
                    if (TextUtils.isEmpty(currentUserId)) {
                        PageNavigator.openLoginForResult(getActivity());
                        return;
                    }
                    if (currentUserId.equals(userId)) {
                        ToastUtils2.showDialogMessage(getResources()
                                .getString(R.string.label_can_not_block_myslef));
                        popWindow.dismiss();
                        return;
                    }

                    userApiClient.addScreened("1", userId);
                } else if (item.equals(mReportTopic)) {
                    if (currentUserId.equals(userId)) {
                        ToastUtils2.showDialogMessage(getResources()
                                .getString(R.string.label_can_not_report_myslef_topic));
                        popWindow.dismiss();
                        return;
                    }

                    showReportPopup(topicId, "1");
                }
                popWindow.dismiss();
            }
        });
        popWindow.show(getSupportFragmentManager(), "");
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    /**
     * The guide dialog keeps appearing until the "guide_topic" flag is set.
     */
    public final void showGuideIfNeeded() {
        boolean topicGuide = UserPrefs.getInstance(TopicDetailActivity.this).isRemindStatus("guide_topic");
        if (!topicGuide) {
            GuideTopicDialog dialog2 = new GuideTopicDialog();
            dialog2.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * One popup is reused. The target id and report type are stored in its confirm and cancel text
     * and read back when a reason is tapped, so the listener always reports the latest target.
     * reportType is stored for the report reply.
     */
    public final void showReportPopup(String commentId, String type) {
        if (reportPopWindow == null) {
            reportPopWindow = new BottomPopWindow(this, buildReportReasons());
            reportPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String msg) {
                    userApiClient.report(reportPopWindow.getConfirmText(), reportPopWindow.getCancelText(), msg);
                    Log.i("report_log", "举报的评论id--请求" + reportPopWindow.getConfirmText() + "===" + " type" + reportPopWindow.getCancelText());
                    reportPopWindow.dismiss();
                }
            });
        }
        reportPopWindow.setConfirmText(commentId);
        reportPopWindow.setCancelText(type);
        Log.i("report_log", "举报的评论id" + "---弹窗" + commentId);
        reportPopWindow.show(getSupportFragmentManager(), "");
        reportType = type;
    }

    /**
     * Restarts the banner of the given page and resyncs its indicator. The indicator index is the
     * pager's item minus one, except that item 0 stays 0.
     */
    public final void startBannerLoop(int targetPagePosition) {
        AHViewPager2 viewPager2 = (AHViewPager2) adapter.getViewByPosition(targetPagePosition, R.id.viewpager);
        LinearLayout bannerLayout = (LinearLayout) adapter.getViewByPosition(targetPagePosition, R.id.ll_banner_bottom);
        if (viewPager2 == null || bannerLayout == null) return;
        viewPager2.restartAutoScroll();
        Log.i("page_test", "--startLoopPic切换的");
        int pos = viewPager2.getCurrentItem() > 0
                ? viewPager2.getCurrentItem() - 1 : viewPager2.getCurrentItem();
        adapter.updateIndicators(bannerLayout, pos, adapter.getData()
                .get(targetPagePosition).getData().getPicList().size(), viewPager2);
    }

    /**
     * Runs when the page changes or on pause. It stops the banner on lastPagePosition and stores
     * that banner's current item through setBannerPosition on the item at lastPagePosition.
     */
    public final void saveBannerPosition(int targetPagePosition, boolean isPause) {
        if (targetPagePosition != lastPagePosition || isPause) {
            AHViewPager2 viewPager2 = (AHViewPager2) adapter.getViewByPosition(lastPagePosition, R.id.viewpager);
            if (viewPager2 != null) {
                viewPager2.stopAutoScroll();
                int bannerPosition = viewPager2.getCurrentItem();
                adapter.getData().get(lastPagePosition).getData().setBannerPosition(bannerPosition);
                Log.i("page_test", "position---" + targetPagePosition
                        + "--存放了 bannerPosition--" + bannerPosition);
            }
        }
    }

}
