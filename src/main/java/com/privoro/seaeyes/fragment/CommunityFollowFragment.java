/*
 * Shows a feed of posts from the users the signed-in account follows, with a horizontal strip of
 * recommended users above it, or a recommended-user gallery when there is nothing to show. Paging
 * uses the `page` field as an offset that grows by 10. Every request goes out through the three
 * presenters, and each reply comes back to onProtoResponse, which branches on the request URL. An
 * item click stores the tapped row in changePosition, and later replies, menus and downloads read
 * that row. EventBus subscriptions keep like, share, comment and follow state in step with other
 * screens.
 */
package com.privoro.seaeyes.fragment;

import app.account.ChatRequest;
import app.account.InformationRequester;
import app.account.UserApiClient;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.dialog.DownloadSuccessDialog;
import app.dialog.RefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import network.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import cn.jzvd.Jzvd;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.TopicTypeQuickAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.ArticleBean;
import com.privoro.seaeyes.bean.ArticleResult;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.RecyclerViewAtViewPager2;
import com.privoro.seaeyes.custom.ShareDialogUtil;
import com.privoro.seaeyes.custom.gallery.BaseAdapter;
import com.privoro.seaeyes.custom.gallery.GalleryAdapter;
import com.privoro.seaeyes.custom.gallery.GalleryLayoutManager;
import com.privoro.seaeyes.custom.gallery.GalleryRecyclerView;
import com.privoro.seaeyes.event.FollowStatusEvent;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.HomeFollowModel;
import com.privoro.seaeyes.model.TopicDetailsModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.FfmpegTask;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.MediaFileUtils;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.ShareUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.ShareHelper;
import com.privoro.seaeyes.utils.DownloadManager;
import com.privoro.seaeyes.utils.VideoPlayUtils;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CommunityFollowFragment extends BaseFragment {

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    public final String logTag = this.getClass().getSimpleName();
    public Activity hostActivity;
    public RefreshListener refreshListener;
    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;
    public RecyclerView followRecyclerView;
    public QuickRecyclerAdapter topRecommendAdapter;
    public TopicTypeQuickAdapter topicAdapter;
    public BottomPopWindow reportPopWindow;
    public BottomPopWindow actionPopWindow;
    public DownloadSuccessDialog progressDialog;
    public LinearLayoutManager layoutManager;
    public String userId;
    public boolean isPaused = false;
    public String token;
    /**
     * Offset passed to requestHomeFollow; 0 means the first page, and onProtoResponse moves it
     * forward in steps of 10.
     */
    public int page = 0;
    public String targetUserId;
    public List<HomeFollowModel.DataBean.RecommendListBean> recommendList;
    /**
     * Presenters are built in initData with this fragment as the receiver, so their replies arrive
     * in onProtoResponse, onServerError and onNetworkError.
     */
    public ChatRequest followPresenter;
    public UserApiClient blockPresenter;
    /**
     * changePosition is overwritten on every item child click and is read later by the like,
     * share, detail and menu handlers. If the list changes between the click and the reply, those
     * handlers act on whatever row now sits at that index.
     */
    public int followPosition, changePosition;
    /**
     * topicId and shareType are kept between the click and the "share" string event, so
     * onStringEvent and the share reply know which post to report and refresh.
     */
    public String topicId = "", shareType, trackLabel = "";
    public int commentPosition;
    public int topicType;
    public InformationRequester topicPresenter;
    public List<CommentModel> commentList = new ArrayList<>();
    public TopicListModel selectedTopic;
    /**
     * Set just before a like request; the like reply posts a TopicEvent only while this is true
     * and then clears it, so one click sends one event.
     */
    public boolean pendingLike = false;
    public GalleryRecyclerView galleryView;
    public TextView tipsView;
    /**
     * -1 means no gallery follow is pending. The follow reply uses it to tell a follow from the
     * empty-state gallery apart from one in the header strip, which uses followPosition.
     */
    public int unfollowIndex = -1;
    /**
     * Copied from each home-follow reply; the idle-scroll listener and the load-more setting both
     * stop paging once it is false.
     */
    public boolean hasMore = true;
    /**
     * Set when a reply leaves the list short or brings an empty page while more data exists; it
     * triggers one extra requestNextPage and is then cleared.
     */
    public boolean needLoadMore = false;
    /**
     * The offset last sent by requestNextPage, so a repeat call before the page advances asks
     * for the next offset instead.
     */
    public int lastRequestPage = 0;
    public int shareIndex;
    public TextView noMoreText ;
    public GalleryAdapter galleryAdapter;
    /**
     * One-shot switch set by enableHeaderTrigger; the header-moving callback clears it the first
     * time the pull passes 50 px.
     */
    public boolean headerTriggered = false;
    /**
     * Let the first animation start after a like request play the APNG; later starts in the same
     * drawable swap in a static icon instead.
     */
    public boolean skipAnimation = true;

    /**
     * Leaves refreshListener null; onHeaderMoving calls it once headerTriggered is set, so that
     * switch is meant for fragments made with the other factory.
     */
    public static CommunityFollowFragment newInstance() {
        return new CommunityFollowFragment();
    }

    /**
     * Stores the listener that the refresh header's pull callback notifies after
     * enableHeaderTrigger has armed it.
     */
    public static CommunityFollowFragment newInstance(RefreshListener refreshListener) {
        CommunityFollowFragment communityFollowFragment = new CommunityFollowFragment();
        communityFollowFragment.refreshListener = refreshListener;
        return communityFollowFragment;
    }

    /**
     * Applies a follow change made elsewhere to the header strip. The stored value is the inverse
     * of the event flag: an event isFollow of 1 stores "0", and any other value stores "1". Every
     * entry with a matching user id is updated, and the whole strip is redrawn for each match.
     * recommendList must already exist, which initData ensures.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(FollowStatusEvent isFollowEvent) {
        if (isFollowEvent != null && !TextUtils.isEmpty(isFollowEvent.getFollowId())) {
            int isFollow = (isFollowEvent.isFollow() == 1) ? 0 : 1;
            String userId = isFollowEvent.getFollowId();
            for (HomeFollowModel.DataBean.RecommendListBean recommendListBean : recommendList) {
                if (recommendListBean.getUserId().equals(userId)) {
                    recommendListBean.setIsFollow(isFollow + "");
                    topRecommendAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only flag 4 with type 2 reacts, by reloading the current offset; every other combination is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultEvent resultEvent) {
        if (resultEvent != null) {
            switch (resultEvent.getFromFlag()) {
                case 4:
                    if (resultEvent.getType() == 2) {
                        topicPresenter.requestHomeFollow(page);
                    }
                    break;
            }
        }
    }

    /**
     * Applies changes from other screens, or from this one, to every loaded post whose topic id
     * matches the event. Type 1 is likes, 2 shares, 3 comments, and 4 and 5 remove the post. Data
     * changes and view lookups use the matched index i.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        Log.i(logTag, " Event() 收到消息 ---> ReportEvent");
        if (event == null) return;
        String followTopicId = event.getTopicId();
        for (int i = 0; i < topicAdapter.getData().size(); i++) {
            String topicId = topicAdapter.getData().get(i).getData().getTopicId();
            if (topicId.equals(followTopicId)) {
                Log.i(logTag, "\ntest0704---33 Event(TopicEvent event) 位置：i=" + i + " mChangePosition=" + changePosition +
                        "\nfollowTopicId=" + topicId + "\n昵称：" + topicAdapter.getData().get(i).getData().getNickName()
                        + "\n点赞数：" + topicAdapter.getData().get(i).getData().getGoodNum());

                int eventType = event.getType();
                switch (eventType) {
                    case 1:
                        int pointPraiseCounts = event.getGoodSum();
                        int isGood = event.getIsGood();
                        topicAdapter.getData().get(i).getData().setGoodNum(pointPraiseCounts);
                        topicAdapter.getData().get(i).getData().setIsGood(isGood);
                        // Adapter positions count the header row, so data index i is view position
                        // i+1 when the header exists; for example data 3 is row 4.
                        int index = topicAdapter.hasHeaderLayout() ? i + 1 : i;
                        ImageView ivPointPraise = (ImageView) topicAdapter.getViewByPosition(index, R.id.iv_point_praise);
                        // Loads the like or unlike APNG and limits it to one loop, so it plays
                        // once and stops on its last frame.
                        String apngAssetPath2 = getLikeAnimationAsset( isGood);
                        FrameAnimationDrawable drawable = APNGDrawable.fromAsset(
                                MyApplication.getContext(),
                                apngAssetPath2);
                        drawable.setLoopLimit(1);
                        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);

                                Log.i(logTag, "onAnimationEnd");
                            }

                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);

                                // skipAnimation is true right after a like click, so the first
                                // start shows the animation and clears the flag. Any later start,
                                // such as a redraw, replaces it with the final static icon for the
                                // stored isGood.
                                if (!skipAnimation) {
                                    Drawable resultDrawable = isGood == 1
                                            ? getContext().getDrawable(R.mipmap.icon_set_good_true)
                                            : buildUnlikedDrawable();
                                    ivPointPraise.setImageDrawable(resultDrawable);
                                } else {
                                    skipAnimation = false;
                                }
                            }
                        });
                        if (ivPointPraise != null) {
                            ivPointPraise.setImageDrawable(drawable);
                        }

                        int praiseCountIndex = topicAdapter.hasHeaderLayout() ? i + 1 : i;
                        TextView tvPointPraise = (TextView) topicAdapter.getViewByPosition(praiseCountIndex, R.id.tv_point_praise_counts);
                        if (tvPointPraise != null) {
                            tvPointPraise.setText("" + pointPraiseCounts);
                        }
                        break;
                    case 2:
                        int shareCount = event.getShareCount();
                        int shareCountIndex = topicAdapter.hasHeaderLayout() ? i + 1 : i;
                        TextView tvShare = (TextView) topicAdapter.getViewByPosition(shareCountIndex, R.id.tv_share);
                        if (tvShare != null) {
                            tvShare.setText(String.valueOf(shareCount));
                        }
                        break;
                    // Stores the new comment count and list and redraws row i+1, which assumes the
                    // header row is present.
                    case 3:
                        int count = event.getCommentCount();
                        List<CommentModel> commentList = event.getCommentList();
                        topicAdapter.getData().get(i).getData().setSumComment(count);
                        topicAdapter.getData().get(i).getData().setCommentList(commentList);
                        topicAdapter.notifyItemChanged(i + 1);
                        break;
                    // The post is removed with the offset moved back by one, so the next request
                    // begins one item earlier; fetchMoreIfShort then refills a list of five or
                    // fewer.
                    case 4:
                        page = page - 1;
                        topicAdapter.removeAt(i);
                        fetchMoreIfShort();
                        break;
                    // Same removal as case 4 but leaves the offset unchanged.
                    case 5:
                        topicAdapter.removeAt(i);
                        fetchMoreIfShort();
                        break;
                }
            }
        }
    }

    /**
     * Both skin branches return the same path, so the asset depends only on isGood: 1 gives the
     * "true" animation, and anything else gives the "false" one.
     */
    public final String getLikeAnimationAsset( int isGood) {
        boolean isChangeSkin = UserPrefs.getInstance(getContext()).isChangeSkin();
        if (isGood == 1) {
            return isChangeSkin ? "anim/anim_set_good_detail_true.png" : "anim/anim_set_good_detail_true.png";
        } else {
            return isChangeSkin ? "anim/anim_set_good_detail_false.png" : "anim/anim_set_good_detail_false.png";
        }
    }

    /**
     * Builds a 64 dp row holding the no-more-content text and a blue label that posts
     * "switchTabToRecommend" on the bus. The row is rebuilt on every call but added only when no
     * footer exists yet. noMoreText is reassigned every time, so it can point at a view that was
     * never attached.
     */
    public final void addNoMoreFooter() {
        int itemHeight = DensityUtil.dp2px(getContext(), 64);
        LinearLayout item = new LinearLayout(getContext());
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        boolean isChangeSkin = UserPrefs.getInstance(getActivity()).isChangeSkin();
        noMoreText = new TextView(getContext());
        noMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // The same skin rule is applied again in onStringEvent for "label_change_skin", so both
        // places must stay in step.
        noMoreText.setTextColor(isChangeSkin ? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_light_color_skin));

        noMoreText.setGravity(Gravity.CENTER);
        noMoreText.setText(getResources().getString(R.string.label_no_more_content));
        item.addView(noMoreText);
        int marginPx = DensityUtil.dp2px(getContext(), 8);

        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(getResources().getColor(R.color.color_app_blue));
        tv.setGravity(Gravity.CENTER);
        tv.setText(getResources().getString(R.string.label_to_recommend_view));
        /*跳转到推荐页面*/
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new String("switchTabToRecommend"));
            }
        });

        LinearLayout.LayoutParams sendTopicLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendTopicLp.leftMargin = marginPx;
        tv.setLayoutParams(sendTopicLp);
        item.addView(tv);
        if (!topicAdapter.hasFooterLayout()) {
            topicAdapter.addFooterView(item);
        }
    }

    /**
     * Likes the current post first if it is not yet liked. Type 1 posts download picture by
     * picture through downloadCallback, starting at picIndex. Other types start the background
     * size count, then the FFmpeg copy, then call onPause so playing videos are released during
     * the download.
     */
    public final void downloadCurrentTopic() {
        likeIfNotLiked();
        String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/UnionDive/";
        int type = topicAdapter.getData().get(changePosition).getData().getType();
        String nickName = topicAdapter.getData().get(changePosition).getData().getNickName();
        UserPrefs.getInstance(getHostActivity()).setWaterUsername(nickName);
        if (type == 1) {
            String saveDirectory = directoryPath + "picture/";
            DownloadManager.getInstance().downloadFile(getCurrentPicUrl(), saveDirectory, true, downloadCallback);
        } else {
            String saveDirectory = directoryPath + "videos/";
            // Runs on its own thread and sets totalDuration when done. Progress updates that
            // arrive before that see 0 and report 0%.
            calculateTsTotalLength();
            downloadVideo(saveDirectory);
            onPause();
        }
    }

    /**
     * The directory argument is replaced by the app cache subfolder "video". The file name is the
     * second slash-separated segment of the link with "m3u8" replaced by "mp4"; for example
     * "vod/abc.m3u8" gives "abc.mp4". The link needs at least two segments.
     */
    public final void downloadVideo(String saveDirectory) {

        String videoLink = topicAdapter.getData().get(changePosition).getData().getVideoLink();
        String[] split = videoLink.split("/");
        String fileName = split[1].replace("m3u8", "mp4");
        saveDirectory = FileUtils.getCacheSubDir(MyApplication.getContext(), "video");
        File directory = new File(saveDirectory);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        directory.setWritable(true);
        Log.i(logTag, "onClick() ---> saveDirectory=" + saveDirectory + " fileName=" + fileName);

        String outFilePath = new File(directory, fileName).getAbsolutePath();
        FfmpegTask ffmpegTask = new FfmpegTask();
        ffmpegTask.setListener(new FfmpegTask.FfmpegTaskListener() {
            @Override
            public void onStarted() {
                // Creates and shows the progress dialog only once; onProgress does the same if it
                // fires first.
                if (progressDialog == null) {
                    progressDialog = new DownloadSuccessDialog(getActivity());
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(@Nullable String s) {
                Log.i("topic_log", "onFFmpegSucceed 保存成功");
                ToastUtils2.showWarningDialog(getContext().getResources().getString(R.string.label_download_success));
                long videoDuration = AppUtil.getVideoDuration(outFilePath);
                Log.i("topic_log", "duration--" + videoDuration);
                MediaFileUtils.saveMediaToPublicDirectory(MyApplication.getContext(), outFilePath,
                        "video", fileName, videoDuration, true);
                File updatePath = new File(outFilePath);
                broadcastMediaScan(updatePath);
                if (progressDialog != null) {
                    progressDialog.showSuccess();
                    onResume();
                    progressDialog = null;
                }
            }

            @Override
            public void onFailed(@Nullable String msg) {
                Log.i("topic_log", "onFFmpegFailed msg=" + msg);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    onResume();
                    progressDialog = null;
                }
                dismissProgressDialog();
                ToastUtils2.showDialogMessage(getString(R.string.label_download_failed));
            }

            @Override
            public void onProgress(@Nullable Integer progress) {
                Log.i("topic_log", "下载成功的长度--" + progress);
                Log.i("topic_log", "onFFmpegProgress progress=" + progress);
                if (progressDialog == null) {
                    progressDialog = new DownloadSuccessDialog(getContext());
                    progressDialog.show();
                } else {
                    if (progress != null) {
                        int fProgress = 0;
                        if (totalDuration != 0) {
                            // totalDuration holds a byte total, and it is divided by 1000 in long
                            // arithmetic before the double math. For example, 5,000,000 gives
                            // 5000.0, and a reported progress of 2500 becomes (int)(2500 / 5000.0
                            // × 100) = 50.
                            fProgress = (int) (progress / ((totalDuration / 1000) * 1.0) * 100.0);
                        }
                        Log.i("topic_log", "当前进度--" + fProgress);
                        Log.i("topic_log", "文件总大小--" + totalDuration);
                        progressDialog.setProgress(fProgress);
                    }
                }
            }

            @Override
            public void onCancelled() {

            }
        });
        String outFile = outFilePath;
        File file = new File(outFile);
        // Removes any earlier output so the new run does not meet an existing file.
        if (file.exists()) { //删除已存在的输出文件
            file.delete();
        }
        Log.i("topic_log", "outFilePath --->=" + outFilePath);
        // The command is split on single spaces into arguments. It reads the full playlist URL and
        // copies audio and video without re-encoding. aac_adtstoasc rewraps the AAC stream so it
        // fits an MP4 container.
        ffmpegTask.execute(new String[][]{("-i " + AppUtil.toFullUrl(videoLink) + " -acodec copy -vcodec copy -absf aac_adtstoasc " + outFilePath).split(" ")});

    }

    /**
     * Arms the one-shot notification that onHeaderMoving sends to refreshListener on the next pull
     * past 50 px.
     */
    public void enableHeaderTrigger() {
        headerTriggered = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String string) {
        if (string == null) return;
        if (string.equals("share") && !TextUtils.isEmpty(topicId)) {

            if (topicType == 3) {
                //文章
                shareType = "2";
            } else {
                shareType = "1";
            }
            topicPresenter.shareTopic(topicId, shareType);
        }
        if (string.equals("label_change_skin")) {
            boolean isChangeSkin = UserPrefs.getInstance(getActivity()).isChangeSkin();
            if (noMoreText != null) {
                noMoreText.setTextColor(isChangeSkin ? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_light_color_skin));
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        userId = UserPrefs.getInstance(hostActivity).getUserId();
        token = UserPrefs.getInstance(hostActivity).getToken();
        Log.i(logTag, "===> initData()---userId=" + userId);
        recommendList = new ArrayList<>();
        followPresenter = new ChatRequest(this, hostActivity);
        blockPresenter = new UserApiClient(this, hostActivity);
        topicPresenter = new InformationRequester(this, hostActivity);

        topicAdapter = new TopicTypeQuickAdapter(new ArrayList<>(), 15);
        topicAdapter.setActivity(getActivity());
        // Fired when the feed stops scrolling; fetches the next offset only while the last reply
        // said more data exists.
        topicAdapter.setScrollIdleListener(new TopicTypeQuickAdapter.OnScrollIdleListener() {
            @Override
            public void onIdle() {
                if (hasMore) {
                    requestNextPage();
                }
            }
        });
        topicAdapter.addChildClickViewIds(R.id.iv_user, R.id.iv_detail_pic, R.id.iv_more, R.id.iv_mine_more, R.id.rl_share, R.id.iv_point_praise, R.id.iv_point_praise1, R.id.iv_comment, R.id.rl_user, R.id.tv_visible_more_message);

        topicAdapter.setCommentActionListener(new TopicTypeQuickAdapter.CommentActionListener() {
            @Override
            public void onCommentLoaded(int sumComment, List<CommentModel> commentList, int position, QuickRecyclerAdapter adapter) {
                commentPosition = position;
                topicAdapter.getData().get(commentPosition).getData().setSumComment(sumComment);
                topicAdapter.getData().get(commentPosition).getData().setCommentList(commentList);
                topicAdapter.notifyItemChanged(commentPosition + 1);
            }

            @Override
            public void onCommentAction(String topicId, String commentText, String destroyId, int commentRole, int commentSum, CommentModel model) {
                String commentType = commentRole == 1 ? "1" : "2";
                commentPosition = commentSum;
                commentList.clear();
                commentList.add(model);
                topicPresenter.saveComment(topicId, commentText, destroyId, null, commentType);
            }
        });

        topicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter topicAdapters, @NonNull View view, int position) {
                if (!AppUtil.shouldAcceptClick1000()) return;
                changePosition = position;
                List<TopicMultiItem> data = topicAdapters.getData();
                String topicId = data.get(position).getData().getTopicId();
                int type = data.get(position).getData().getType();
                String itemUserId = data.get(position).getData().getUserId();
                CommunityFollowFragment.this.topicId = topicId;
                CommunityFollowFragment.this.topicType = type;

                int shareCounts = data.get(position).getData().getGoodNum();
                int commentCounts = data.get(position).getData().getSumComment();
                int pointPraiseCounts = data.get(position).getData().getSumShare();
                if (TextUtils.isEmpty(itemUserId)) {
                    PageNavigator.openLoginForResult(getActivity(), "埋点-首页-关注");
                    return;
                }
                UmengStatistics.getInstance(hostActivity).trackFollowPostOnshow(type);

                switch (view.getId()) {
                    case R.id.rl_share:
                        //分享
                        shareIndex = position;
                        String title = data.get(position).getData().getTitle();
                        String content = data.get(position).getData().getContent();
                        TopicListModel topicListModel = data.get(position).getData();
                        String originPic = type == 2
                                ? topicListModel.getVideoPic()
                                : topicListModel.getFirstPic();
                        String imageUrl = AppUtil.toFullUrl(originPic);
                        ShareDialogUtil.showShareContentDialog(getActivity(), hostActivity.getWindow(), topicId, type, imageUrl, title, content, SdkInitUtils.getInstance(hostActivity.getApplication()).weiboInstance, new ShareUtil.ShareDoneCallback() {
                            @Override
                            public void onShareDone() {
                                EventBus.getDefault().post("share");
                                Log.i(logTag, "test1013---33 onWechatShareSuccess回调执行了！");
                            }
                        });
                        UmengStatistics.getInstance(hostActivity).trackFollowPostShareClick();

                        UmengStatistics.getInstance(hostActivity).trackPostShareClick("埋点-首页-关注", 0, shareCounts, commentCounts, pointPraiseCounts);
                        break;
                    case R.id.iv_mine_more:
                    case R.id.iv_more:
                        //点击更多
                        showTopicActionMenu();
                        break;
                    case R.id.iv_point_praise:
                        //点赞
                        pendingLike = true;
                        skipAnimation = true;
                        String likeType = type == 3 ? "2" : "1";
                        topicPresenter.reportTopicClick(topicId, likeType);
                        UmengStatistics.getInstance(hostActivity).trackFollowPostLikeClick();

                        UmengStatistics.getInstance(hostActivity).trackPostLikeClick("埋点-首页-关注", 0, shareCounts, commentCounts, pointPraiseCounts);
                        break;
                    // No break here, so after tracking, a comment tap falls through and opens the
                    // same detail screen as a picture or user-row tap.
                    case R.id.iv_comment:
                        //评论
                        UmengStatistics.getInstance(hostActivity).trackFollowPostCommentClick(type);
                        UmengStatistics.getInstance(hostActivity).trackPostCommentClick("埋点-首页-关注", 0, shareCounts, commentCounts, pointPraiseCounts);
                    case R.id.iv_detail_pic:
                    case R.id.rl_user:
                        if (type == 3) {
                            PageNavigator.openArticleDetailWithEntrance(getActivity(), topicId, -1, "埋点-首页-关注");
                        } else {
                            // Passes the whole loaded list, the tapped position, the current
                            // offset and hasMore, so the detail screen can carry on paging from
                            // where the feed stands.
                            ArrayList<TopicListModel> topicList = AppUtil.toTopicListModels(topicAdapter.getData());
                            PageNavigator.openTopicDetailWithEntrance(CommunityFollowFragment.this, topicList, position, 2, page, "埋点-首页-关注", hasMore);
                        }
                        break;
                    case R.id.tv_visible_more_message:
                        //查看全部评论
                        UmengStatistics.getInstance(hostActivity).trackFollowPostCommentAll(commentCounts);
                        if (type == 3) {
                            PageNavigator.openArticleDetail(getActivity(), topicId, -1);
                        } else {
                            ArrayList<TopicListModel> topicList = AppUtil.toTopicListModels(data);

                            PageNavigator.openTopicDetailResult(getActivity(), topicList, position, 5, page, hasMore);
                        }
                        break;
                    case R.id.iv_user:
                        //点击头像
                        PageNavigator.openPersonalHome(hostActivity, itemUserId);
                        break;
                }
            }
        });
        setupTopRecommendList();
        followRecyclerView.setAdapter(topicAdapter);
        setupRefreshListener();
        initScrollListeners();
        // Login is judged here by a non-blank stored user id, while other methods use
        // UserPrefs.isLogin.
        boolean isLogin = !StringUtils2.isBlank(UserPrefs.getInstance(getHostActivity()).getUserId());
        if (isLogin) {
            topicPresenter.requestHomeFollow(page);
        } else {
            showNotLoginView();
        }
    }

    /**
     * Five or fewer items left after a removal triggers a request at the current offset to refill
     * the list.
     */
    public final void fetchMoreIfShort() {
        if (topicAdapter.getData().size() <= 5) {
            topicPresenter.requestHomeFollow(page);
        }
    }

    /**
     * Shown as the feed adapter's empty view when there are no followed posts: a 296 dp horizontal
     * gallery of recommended users. The follow button only acts when the user is not already
     * followed ("1"). It records unfollowIndex so the follow reply updates the gallery, and it
     * first runs the blacklist check.
     */
    public final void showRecommendGallery(List<HomeFollowModel.DataBean.RecommendListBean> recommendList) {
        View gallery = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, refreshLayout, false);
        galleryView = (GalleryRecyclerView) gallery.findViewById(R.id.rv_gallery);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) galleryView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.dp2px(getHostActivity(), 296);
        galleryView.setLayoutParams(lp);
        galleryAdapter = new GalleryAdapter();
        galleryAdapter.setFollowClickListener(new GalleryAdapter.OnFollowClickListener() {
            @Override
            public void onFollowClick(int currentItem) {

                // recommendList here is the parameter, which shadows the field of the same name.
                HomeFollowModel.DataBean.RecommendListBean recommendListBean = recommendList.get(currentItem);
                String isFollow = recommendListBean.getIsFollow();
                String userId = UserPrefs.getInstance(hostActivity).getUserId();

                if (StringUtils2.isBlank(userId)) {
                    PageNavigator.openLoginForResult(hostActivity);
                    return;
                }
                if (!isFollow.equals("1")) {
                    if (!StringUtils2.isBlank(userId) && !StringUtils2.isBlank(recommendListBean.getUserId())) {
                        unfollowIndex = currentItem;
                        targetUserId = recommendListBean.getUserId();
                        followPresenter.isBlacklisted(recommendListBean.getUserId(), 2);
                    } else {
                        PageNavigator.openLoginForResult(hostActivity);
                    }
                }
            }
        });

        galleryAdapter.setRecyclerView(galleryView);
        galleryView.setAdapter(galleryAdapter);

        GalleryLayoutManager layoutManager = new GalleryLayoutManager(getContext(), 0, false);
        galleryView.setLayoutManager(layoutManager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(galleryView);
        // Does nothing beyond the default scroll handling.
        galleryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        galleryAdapter.setClickListener(new BaseAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                // Tapping a card scrolls it into place, and the attached LinearSnapHelper then
                // centers it.
                galleryView.smoothScrollToPosition(position);
            }
        });

        galleryAdapter.setDataList(recommendList);
        // With more than three users the gallery starts at position 2; for example, with 5 users
        // the third card shows first. With three or fewer it starts at 0.
        if (recommendList.size() > 3) {
            galleryView.scrollToPosition(2);
        }
        topicAdapter.setEmptyView(gallery);
    }

    /**
     * Returns at once if a header exists, so repeated replies never stack headers. The strip
     * adapter is given the recommendList field, and header-with-empty is enabled so the strip
     * stays visible when the feed shows its empty view.
     */
    public final void setupTopRecommendList() {
        if (topicAdapter.hasHeaderLayout()) return;
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_user, refreshLayout, false);
        tipsView = topView.findViewById(R.id.tv_tips);
        RecyclerViewAtViewPager2 topRecyclerView = topView.findViewById(R.id.rv_top_community);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(getContext());
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topRecommendAdapter = new QuickRecyclerAdapter<HomeFollowModel.DataBean.RecommendListBean>(hostActivity, recommendList
                , R.layout.fragment_layout_guanzhu_top_item) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, HomeFollowModel.DataBean.RecommendListBean item, int position) {
                ImageView levelIcon = holder.getView(R.id.iv_user);
                ImageView coachIcon = holder.getView(R.id.iv_coach_tag);
                String avatar = item.getAvatar() == null ? "" : item.getAvatar();
                CommunityFollowFragment.this.loadImage(levelIcon, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);
                TextView tvFollow = holder.getView(R.id.tv_follow);
                TextView tvNickName = holder.getView(R.id.tv_nick_name);
                holder.setText(R.id.tv_nick_name, item.getNickName());
                if (!StringUtils2.isBlank(item.getIsFollow())) {
                    if (item.getIsFollow().equals("1")) {
                        //已关注
                        tvFollow.setText(CommunityFollowFragment.this.getResources().getString(R.string.S0229));
                        tvFollow.setSelected(true);
                        tvFollow.setCompoundDrawables(null, null, null, null);
                    } else {
                        tvFollow.setText(CommunityFollowFragment.this.getResources().getString(R.string.S0534));
                        tvFollow.setSelected(false);
                        Drawable tvFllowDrawable = ContextCompat.getDrawable(CommunityFollowFragment.this.getContext(), R.mipmap.icon_follow_add);
                        tvFllowDrawable.setBounds(0, 0, tvFllowDrawable.getMinimumWidth(), tvFllowDrawable.getMinimumHeight());
                        tvFollow.setCompoundDrawables(tvFllowDrawable, null, null, null);
                    }
                }
                // Spacers pad the ends of the strip. With one item only the position-0 branch
                // runs, so the left spacer shows and the right one is hidden.
                if (position == 0) {
                    holder.setVisibility(R.id.v_left, View.VISIBLE);
                    holder.setVisibility(R.id.v_right, View.GONE);
                } else if (position == getData().size() - 1) {
                    holder.setVisibility(R.id.v_right, View.VISIBLE);
                    holder.setVisibility(R.id.v_left, View.GONE);
                } else {
                    holder.setVisibility(R.id.v_right, View.GONE);
                    holder.setVisibility(R.id.v_left, View.GONE);
                }
                // Topic count wins over fan count; if both are blank the texts keep their earlier
                // values.
                if (!StringUtils2.isBlank(item.getTopicCount())) {
                    holder.setText(R.id.tv_send_topic_counts, item.getTopicCount());
                    holder.setText(R.id.tv_type, CommunityFollowFragment.this.getResources().getString(R.string.S0059));
                } else if (!StringUtils2.isBlank(item.getFansCount())) {
                    holder.setText(R.id.tv_send_topic_counts, item.getFansCount());
                    holder.setText(R.id.tv_type, CommunityFollowFragment.this.getResources().getString(R.string.S0098));
                }
                // "1" and "2" pick their own icons, and any other non-blank value gets the unknown
                // icon; a blank value leaves the name without one.
                if (!StringUtils2.isBlank(item.getSex())) {
                    Drawable ageDrawable = null;
                    switch (item.getSex()) {
                        case "1":
                            ageDrawable = CommunityFollowFragment.this.getResources().getDrawable(R.mipmap.icon_boy);
                            break;
                        case "2":
                            ageDrawable = CommunityFollowFragment.this.getResources().getDrawable(R.mipmap.icon_girl);
                            break;
                        default:
                            ageDrawable = CommunityFollowFragment.this.getResources().getDrawable(R.mipmap.icon_un_know);
                            break;
                    }
                    ageDrawable.setBounds(0, 0, ageDrawable.getMinimumWidth(), ageDrawable.getMinimumHeight());
                    tvNickName.setCompoundDrawables(null, null, ageDrawable, null);
                }
                Log.i(logTag, "topRecommendAdapter item.getAuthIcon()=" + item.getAuthIcon());

                if (!StringUtils2.isBlank(item.getAuthIcon())) {
                    coachIcon.setVisibility(View.VISIBLE);
                    coachIcon.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(), 1));
                } else {
                    coachIcon.setVisibility(View.GONE);
                }
                holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!StringUtils2.isBlank(item.getUserId())) {
                            PageNavigator.openPersonalHome(CommunityFollowFragment.this.getActivity(), item.getUserId());
                        }
                    }
                });
                // Uses the userId field, refreshed in initData and onResume, to decide login. Only
                // a not-yet-followed user starts the blacklist check, with followPosition stored
                // so the follow reply can mark that row.
                holder.setChildClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        targetUserId = item.getUserId();
                        trackLabel = "埋点-首页-关注";
                        Log.i(logTag, "onClick() item.getIsFollow()=" + item.getIsFollow());
                        if (!StringUtils2.isBlank(userId) && !StringUtils2.isBlank(targetUserId)) {
                            if (!item.getIsFollow().equals("1")) {
                                followPosition = position;
                                followPresenter.isBlacklisted(targetUserId, 2);
                            }
                        } else {
                            PageNavigator.openLoginForResult(CommunityFollowFragment.this, trackLabel);
                        }
                    }
                });
            }
        };
        topRecyclerView.setAdapter(topRecommendAdapter);
        topicAdapter.addHeaderView(topView);
        topicAdapter.setHeaderWithEmptyEnable(true);
    }

    @Override
    public void onServerError(String url, NetworkResult networkResult) {
        if (url.equals(UrlConstants.homeFollowUrl)) {
            if (!UserPrefs.getInstance(getContext()).isLogin()) {
                showNotLoginView();
            }
        }
    }

    @Override
    public void onError2(String url, Exception e) {
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313),
                getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }

    /**
     * Shown after a 500 ms delay on a Handler bound to the calling thread's looper. Tapping its
     * button opens login for result, and onActivityResult reloads on request code 99.
     */
    public final void showNotLoginView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String unlogin = getResources().getString(R.string.label_you_has_not_login);
                String tips = getResources().getString(R.string.label_login_account_view_content);
                progressLayout.showUnLogin(R.mipmap.icon_no_login, unlogin, tips, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PageNavigator.openLoginForResult(getHostActivity(), "埋点-首页-关注");
                    }
                });
            }
        }, 500);
    }

    /**
     * Counts storage as granted if either read or write permission is held; otherwise it asks for
     * storage first. The download and the like-on-complete listener run only on grant. The
     * first-run publish flag is cleared right after asking, whatever the answer.
     */
    public final void downloadTopicMedia(TopicListModel model) {
        boolean checkSelfPermission1 = PermissionChecker.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean checkSelfPermission2 = PermissionChecker.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isOpenReadPermission = (checkSelfPermission1 || checkSelfPermission2);
        if (!isOpenReadPermission) {//未打开读取系统相册授权
            XPermission.with(getHostActivity()).permissions(Permission.STORAGE).request(new PermissionListener() {
                @Override
                public void onSucceed() {
                    ShareHelper.getInstance(hostActivity).download(model, downloadCallback);
                    ShareHelper.getInstance(hostActivity).setCompleteListener(new ShareHelper.OnCompleteListener2() {
                        @Override
                        public void onComplete() {
                            likeIfNotLiked();
                        }
                    });
                }

                @Override
                public void onFailed(String[] permission) {
                    ToastUtils2.showDialogMessage(hostActivity.getString(R.string.label_access_denied));
                }
            });
            UserPrefs.getInstance(hostActivity).setFirstRunPublish(false);
        } else {
            ShareHelper.getInstance(hostActivity).download(model, downloadCallback);
            ShareHelper.getInstance(hostActivity).setCompleteListener(new ShareHelper.OnCompleteListener2() {
                @Override
                public void onComplete() {
                    likeIfNotLiked();
                }
            });
        }
    }

    /**
     * Sends a like of type "1" only when the current row is not liked. It sets pendingLike so the
     * reply posts the sync event, and skipAnimation so the animation plays.
     */
    public final void likeIfNotLiked() {
        if (topicAdapter.getData().get(changePosition).getData().getIsGood() == 0) {
            pendingLike = true;
            skipAnimation = true;
            String targetTopicId = topicAdapter.getData().get(changePosition).getData().getTopicId();
            topicPresenter.reportTopicClick(targetTopicId, "1");
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_community_follow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results count; request code 99 reloads the current offset.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 99:

                topicPresenter.requestHomeFollow(page);
                break;

        }
    }

    /**
     * Assumes any parent fragment is a CommunityFragment; the cast fails for any other parent.
     */
    public final void hideParentTabBar() {
        if (getParentFragment() != null) {
            View tabBar = ((CommunityFragment) getParentFragment()).pointView;
            if (tabBar != null) {
                tabBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        if (url.equals(UrlConstants.homeFollowUrl)) {
            AppConstants.cropSwitchTrueFlag = false;
            if (message.getCode().equals("0")) {
                String jsonMessage = JsonUtil.toJson(message);
                HomeFollowModel homeFollowModel = JsonUtil.fromJson(jsonMessage, HomeFollowModel.class);

                if (homeFollowModel != null) {
                    if (homeFollowModel.getData() != null) {
                        followRecyclerView.setVisibility(View.VISIBLE);
                        // The strip layout is used only when recommendations exist and the reply
                        // has followed posts or is not the first page. For example, page 0 with no
                        // followed posts and eight recommendations goes to the else branch and
                        // shows the gallery.
                        if (homeFollowModel.getData().getRecommendList().size() > 0 && (homeFollowModel.getData().getFollowList().size() > 0 || page != 0)) {

                            progressLayout.showContent();
                            setupTopRecommendList();
                            if(recommendList != null){
                                if (page == 0) {
                                    // Which of finishRefresh() or finishLoadMore() is called depends on whether this is the
                                    // first page.
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                // The existing list object is cleared and refilled in place rather
                                // than replaced, then the strip adapter's items are reset from it.
                                recommendList.clear();
                                recommendList.addAll(homeFollowModel.getData().getRecommendList());
                                tipsView.setVisibility(recommendList != null && recommendList.size() != 0 ? View.VISIBLE : View.GONE);
                                Log.i(logTag, "recommendList.size ---" + recommendList.size());
                                if (topRecommendAdapter != null) {
                                    topRecommendAdapter.clear();
                                    topRecommendAdapter.addItems(recommendList);
                                }
                                Log.i(logTag, "topRecommendAdapter.getData().size ---" + topRecommendAdapter.getData().size());
                            }

                            if (!homeFollowModel.getData().hasMoreData()) {
                                addNoMoreFooter();
                            } else {
                                topicAdapter.removeAllFooterView();
                            }
                        } else {
                            // Otherwise the strip header is removed, and a logged-in user gets the
                            // gallery. The field is swapped to the reply's list, so gallery follow
                            // clicks index into the same data the gallery shows.
                            if (topicAdapter.hasHeaderLayout()) {
                                topicAdapter.removeAllHeaderView();
                                tipsView.setVisibility(View.GONE);

                            }
                            if (!UserPrefs.getInstance(getContext()).isLogin()) {
                                showNotLoginView();
                            } else {
                                recommendList = homeFollowModel.getData().getRecommendList();
                                showRecommendGallery(homeFollowModel.getData().getRecommendList());
                            }

                            Log.e(logTag, "showResultView() ---> URL_HOME_FOLLOW ---> homeFollowModel.getData().getRecommendList().size() == 0");
                        }

                        if (homeFollowModel.getData().getFollowList() != null) {

                            List<TopicListModel> followList = homeFollowModel.getData().getFollowList();

                            List<TopicMultiItem> multiItemList = toMultiItems(followList);

                            hasMore = homeFollowModel.getData().hasMoreData();

                            // The first page hides the parent's tab bar and passes the items to
                            // setList. Later pages append instead, after recording the first new topic
                            // id with setPageStartTopicId.
                            if (page == 0) {
                                hideParentTabBar();

                                topicAdapter.setList(multiItemList);
                            } else {
                                // Measured before appending: six or fewer loaded items means the
                                // screen may not fill, so one more page is requested below.
                                needLoadMore = topicAdapter.getData().size() <= 6;

                                if (followList.size() > 0) {
                                    topicAdapter.setPageStartTopicId(followList.get(0).getTopicId());
                                }
                                topicAdapter.addData(multiItemList);
                                refreshLayout.finishLoadMore();
                            }
                            // The first page with more data at once moves to offset 10 and
                            // requests it, so two pages load on open. A trace: page 0 reply sets
                            // page 10, and requestNextPage asks for 10 with lastRequestPage 10.
                            // The reply for 10 sets page 20, and the next scroll asks for 20. A
                            // second call before that reply asks for 30.
                            if (hasMore) {
                                if (page == 0) {
                                    page = 10;
                                    requestNextPage();
                                } else {
                                    page = page + 10;
                                    // An empty page while the server still reports more data
                                    // queues an immediate extra request.
                                    if (followList.size() == 0) {
                                        needLoadMore = true;
                                    }
                                    refreshLayout.finishRefresh();
                                }

                                if (needLoadMore) {
                                    requestNextPage();
                                    needLoadMore = false;
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }

                            // Load-more is enabled only for a logged-in user and only while
                            // hasMore holds.
                            if (!UserPrefs.getInstance(getActivity()).isLogin()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(hasMore);
                            }

                        } else {
                            // A null follow list clears the feed only past the first page, and
                            // load-more is switched off.
                            if (page != 0) {
                                topicAdapter.getData().clear();
                                topicAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        followRecyclerView.setVisibility(View.GONE);
                    }

                }
            }
            // Cleared after every home-follow reply, success or not.
            UserPrefs.getInstance(hostActivity).setFirstRequest(false);
        } else if (url.equals(UrlConstants.followInformationUrl)) {//关注接口
            String jsonMessage = JsonUtil.toJson(message);
            NetworkResult followBean = JsonUtil.fromJson(jsonMessage, NetworkResult.class);
            // A pending gallery follow (unfollowIndex set) updates the gallery card and resets the
            // index. Otherwise success marks the strip row at followPosition as followed. A
            // failure shows the server message in a dialog.
            if (followBean.isSuccess() && unfollowIndex != -1) {
                galleryAdapter.updateFollowVisibility(unfollowIndex);
                unfollowIndex = -1;
            } else if (followBean.isSuccess()) {
                recommendList.get(followPosition).setIsFollow("1");
                topRecommendAdapter.notifyItemChanged(followPosition);
            } else {

                DialogBean dialogBean = new DialogBean()
                        .setContentText(followBean.getMsg())
                        .setContentTextSize(17)
                        .setPositiveText(getString(R.string.S0009));
                AppUtil.showSimpleDialog(getActivity(), dialogBean, null);
            }
        } else if (url.equals(UrlConstants.clickInformationUrl)) {
            Log.i(logTag, "showResultView() Constant.URL_FOLLOW) 【设置 点赞 或 浏览】 请求 已收到应答！");
            String jsonMessage = JsonUtil.toJson(message);
            NetworkResult contactBean = JsonUtil.fromJson(jsonMessage, NetworkResult.class);
            // Toggles the clicked row from its previous state: for example goodNum 4 with isGood 0
            // becomes 5 liked, and 4 with isGood 1 becomes 3 not liked. A count of 0 shows the
            // S0162 string instead of "0". The stored data changes only when the count view is on
            // screen.
            if (contactBean.isSuccess()) {
                int isGood = topicAdapter.getData().get(changePosition).getData().getIsGood();
                int pointPraiseCounts = topicAdapter.getData().get(changePosition).getData().getGoodNum();
                int index = topicAdapter.hasHeaderLayout() ? changePosition + 1 : changePosition;
                ImageView ivLike = (ImageView) topicAdapter.getViewByPosition(index, R.id.iv_point_praise);
                int praiseCountIndex = topicAdapter.hasHeaderLayout() ? changePosition + 1 : changePosition;
                TextView tvPointPraiseCounts = (TextView) topicAdapter.getViewByPosition(praiseCountIndex, R.id.tv_point_praise_counts);
                Log.i(logTag, "test0527---11 tvPointPraise=" + tvPointPraiseCounts);
                if (tvPointPraiseCounts != null) {
                    int counts = 0;
                    int flag = 0;
                    if (isGood == 0) {
                        counts = pointPraiseCounts + 1;
                    } else {
                        counts = pointPraiseCounts - 1;
                    }
                    if (isGood == 0) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }

                    tvPointPraiseCounts.setText(counts == 0 ? getString(R.string.S0162) : counts + "");
                    topicAdapter.getData().get(changePosition).getData().setGoodNum(counts);
                    topicAdapter.getData().get(changePosition).getData().setIsGood(flag);
                    String topicId = topicAdapter.getData().get(changePosition).getData().getTopicId();

                    // Posted once per pending like, with 1 as its last argument. This fragment
                    // also subscribes to TopicEvent, so onTopicEvent here can run for the same
                    // post and play the like animation.
                    if (pendingLike) {
                        EventBus.getDefault().post(new TopicEvent(counts, flag, topicId, 1));
                        pendingLike = false;
                    }
                }
            }
        } else if (url.equals(UrlConstants.isBlacklistUrl)) {//黑名单渠道
            String jsonMessage = JsonUtil.toJson(message);
            // isBlack is read as a double. Any value other than 1.0 follows right away; 1.0 asks
            // for confirmation and follows only on the positive button.
            double isBlackOther = JsonUtil.fromJson(jsonMessage, ProtoDataResult.class).getData().getIsBlack();
            Log.i(logTag, "onClick() isBlackOther=" + isBlackOther);
            if (isBlackOther != 1.0) {
                blockPresenter.follow(targetUserId);
                return;
            }

            DialogBean dialogBean = new DialogBean();
            dialogBean.setContentText(getString(R.string.S0572))
                    .setPositiveText(getString(R.string.S0097));

            AppUtil.showCustomDialog(hostActivity, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                    if (isPositiveClick) {
                        UmengStatistics.getInstance(hostActivity).trackUserFollowClick(trackLabel);
                        blockPresenter.follow(targetUserId);
                    }
                }
            });
            return;
        }else if(url.equals(UrlConstants.shareInformationUrl)){
            //分享
          String jsonMessage = JsonUtil.toJson(message);
          NetworkResult networkResult = JsonUtil.fromJson(jsonMessage, NetworkResult.class);
            // After a reported share succeeds, the fresh share count is fetched from the article
            // or topic detail, chosen by shareType.
            if(networkResult.isSuccess()){
                if(shareType != "2"){
                   topicPresenter.requestTopicDetail(topicId);
                }else{
                    topicPresenter.requestArticleDetail(topicId);
                }
            }
        }else if(url.equals(UrlConstants.saveCommentUrl)){
            String jsonMessage = JsonUtil.toJson(message);
            NetworkResult networkResult = JsonUtil.fromJson(jsonMessage, NetworkResult.class);
            // Raises the count by one and writes the single saved comment into item
            // commentPosition+1, then redraws that row.
            if(networkResult.isSuccess()){
                Log.i("topic_test","内容---"+topicAdapter.getData().get(commentPosition+1).getData().getContent());
                topicAdapter.getData().get(commentPosition+1).getData().setSumComment(topicAdapter.getData().get(commentPosition+1).getData().getSumComment() + 1);
                topicAdapter.getData().get(commentPosition+1).getData().setCommentList(new ArrayList<>(commentList));
                topicAdapter.notifyItemChanged(commentPosition+1);
                ToastUtils2.showWarningDialog(getString(R.string.label_comment_success));
            }
        }else if(url.equals(UrlConstants.topicDetailUrl)){
            if(message.getCode().equals("0")){
                String jsonMessage = JsonUtil.toJson(message);
                TopicDetailsModel topicDetailsModel = JsonUtil.fromJson(jsonMessage, TopicDetailsModel.class);
                if(topicDetailsModel.getData() != null){
                    int shareCounts = topicDetailsModel.getData().getSumShare();
                    // The count view is found at the clicked row but the number is stored in item
                    // shareIndex. Both change only when that view is on screen, and zero shows the
                    // S0088 string.
                    int index = topicAdapter.hasHeaderLayout() ? changePosition + 1 : changePosition;
                    TextView tvShare = (TextView)topicAdapter.getViewByPosition(index, R.id.tv_share);
                    if(tvShare != null){

                        tvShare.setText(shareCounts == 0 ? getString(R.string.S0088) : String.valueOf(shareCounts));
                        topicAdapter.getData().get(shareIndex).getData().setSumShare(shareCounts);
                    }
                }
            }
        }else if(url.equals(UrlConstants.articleDetailUrl)){
            String jsonMessage = JsonUtil.toJson(message);
           ArticleResult articleResult = JsonUtil.fromJson(jsonMessage, ArticleResult.class);
            if(articleResult.isSuccess()){
              ArticleBean articleBean =  articleResult.getData();
                if(articleBean != null){
                    int shareCounts = articleBean.getSumShare();
                    int index = topicAdapter.hasHeaderLayout() ? changePosition + 1 : changePosition;
                    TextView tvShare = (TextView)topicAdapter.getViewByPosition(index, R.id.tv_share);
                    if(tvShare != null){
                        tvShare.setText(shareCounts == 0 ? getString(R.string.S0088) : String.valueOf(shareCounts));
                        topicAdapter.getData().get(shareIndex).getData().setSumShare(shareCounts);
                    }
                }
            }
        }
    }

    /**
     * Maps each post to a row kind: types 1 and 3 become kind 2 with more than one picture and
     * kind 1 otherwise; any other type, such as 2, becomes kind 3. For example, a type 1 post with
     * three pictures gives kind 2. Types 1 and 3 need a non-null picture list.
     */
    public final List<TopicMultiItem> toMultiItems(List<TopicListModel> items) {
        List<TopicMultiItem> topicMultiItems = new ArrayList<>();
        for (TopicListModel item : items) {
            int type = item.getType();
            if (type == 1 || item.getType() == 3) {
                if (item.getPicList().size() > 1) {
                    topicMultiItems.add(new TopicMultiItem(2, item));
                } else {
                    topicMultiItems.add(new TopicMultiItem(1, item));
                }
            } else {
                topicMultiItems.add(new TopicMultiItem(3, item));
            }
        }
        return topicMultiItems;
    }

    public void refreshData() {
        // Pull-to-refresh resets both offsets so the next requestNextPage starts again from 10,
        // then asks for the first page and calls finishRefresh(2000).
        page = 0;
        lastRequestPage = 0;
        topicPresenter.requestHomeFollow(0);
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onPause() {
        // Marks the pause so onResume scrolls to top, and releases all players. When
        // newFollowPostsPending is set it stores the leave time that onResume measures against.
        super.onPause();
        isPaused = true;
        Jzvd.releaseAllVideos();
        if (AppConstants.newFollowPostsPending) {
            AppConstants.followPageLeaveTime = System.currentTimeMillis();
            Log.d(logTag, "从顶部tab离开了关注页");
        }
    }

    /**
     * Mode 3 always scrolls to the top and calls autoRefresh(). Other modes need a stored user id; mode 1
     * stops early when that id equals AppConstants.followFeedUserId. Both scrolling paths clear
     * newFollowPostsPending, and a missing id shows the not-logged-in view.
     */
    public void scrollToTopOnResume(int spamType) {
        if (spamType == 3) {
            followRecyclerView.smoothScrollToPosition(0);
            refreshLayout.autoRefresh();
            AppConstants.newFollowPostsPending = false;
        } else {
            String userId = UserPrefs.getInstance(hostActivity).getUserId();
            if (!TextUtils.isEmpty(userId)) {
                if (AppConstants.followFeedUserId.equals(userId) && spamType == 1) return;
                followRecyclerView.smoothScrollToPosition(0);
                refreshLayout.autoRefresh();
                AppConstants.newFollowPostsPending = false;
            } else {
                showNotLoginView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the user id and token, because login can change while paused. When logged out it
        // turns load-more off and posts "label_no_login_expanded".
        userId = UserPrefs.getInstance(hostActivity).getUserId();
        token = UserPrefs.getInstance(hostActivity).getToken();
        boolean isLogin = UserPrefs.getInstance(hostActivity).isLogin();
        if (!isLogin) {
            Log.i("targetPosition", "onResume");
            refreshLayout.setEnableLoadMore(false);
            EventBus.getDefault().post("label_no_login_expanded");
        }
        Log.i(logTag, "===> onResume()---userId=" + userId + " token=" + token + " isLogin=" + isLogin);
        if (isPaused) {
            isPaused = false;
            scrollToTopOnResume(1);
        }
        if (AppConstants.newFollowPostsPending) {
            if (AppConstants.followPageLeaveTime > 0) {
                // The millisecond gap is cast to int before dividing, so 90,000 ms gives 90
                // seconds. Sixty seconds or more scrolls to top and hides the follow-tab dot of the
                // activity's first fragment, which is cast to CommunityFragment.
                long diffInSeconds = (int) (System.currentTimeMillis() - AppConstants.followPageLeaveTime) / 1000;
                Log.d(logTag, "回到关注页，总共离开了---》" + diffInSeconds + "秒");
                if (diffInSeconds >= 60) {
                    scrollToTopOnResume(2);
                    CommunityFragment communityFragment = (CommunityFragment) getActivity().getSupportFragmentManager().getFragments().get(0);
                    if (communityFragment != null) {
                        View tabBar = communityFragment.pointView;
                        if (tabBar != null) {
                            tabBar.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                scrollToTopOnResume(3);
            }
        }
    }

    public final Drawable buildUnlikedDrawable() {
        UserPrefs prefs = UserPrefs.getInstance(getContext());
        boolean isChangeSkin = prefs.isChangeSkin();
        return isChangeSkin
                ? getContext().getDrawable(R.mipmap.icon_set_good_deep_false)
                : getContext().getDrawable(R.mipmap.icon_set_good_false);
    }

    /**
     * Builds the menu for the clicked post. Non-article posts get S0588 first. Other users' posts
     * add S0570, the card-share entry, then the hide, block and S0121 entries; the user's own
     * posts get the card-share entry and S0236. For example, an own type 1 post gives S0588, card
     * share, S0236. The stored user id must not be null.
     */
    public final List<String> buildActionMenuItems() {
        String myId = UserPrefs.getInstance(getContext()).getUserId();
        String ownerId = topicAdapter.getData().get(changePosition).getData().getUserId();
        List<String> items = new ArrayList<>();

        int type = topicAdapter.getData().get(changePosition).getData().getType();
        if (type != 3) {
            items.add(getResources().getString(R.string.S0588));
        }
        if (!myId.equals(ownerId)) {
            items.add(getResources().getString(R.string.S0570));
        }
        items.add(getResources().getString(R.string.label_generate_card_to_share));
        if (myId.equals(ownerId)) {
            items.add(getResources().getString(R.string.S0236));
        } else {
            items.add(getResources().getString(type != 3
                    ? R.string.label_dont_like_topic : R.string.label_dont_like_article));
            items.add(getResources().getString(R.string.label_dont_like_author));
            items.add(getResources().getString(R.string.S0121));
        }
        return items;
    }

    /**
     * The five fixed reasons; the chosen text is sent as the report reason.
     */
    public final List<String> buildReportReasons() {
        List<String> reasons = new ArrayList<>();
        reasons.add(getResources().getString(R.string.S0191));
        reasons.add(getResources().getString(R.string.S0192));
        reasons.add(getResources().getString(R.string.S0193));
        reasons.add(getResources().getString(R.string.S0194));
        reasons.add(getResources().getString(R.string.S0195));
        return reasons;
    }

    public final void broadcastMediaScan(File mediaFile) {
        // Asks the media scanner to index the saved file; a missing file is skipped.
        if (mediaFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(mediaFile));
            getContext().sendBroadcast(intent);
        }
    }

    /**
     * Picks picture picIndex of the clicked post and prefixes the OSS base URL; picIndex must be
     * below the list size.
     */
    public final String getCurrentPicUrl() {
        List<String> picList = topicAdapter.getData().get(changePosition).getData().getPicList();
        return UrlConstants.ossBaseUrl + picList.get(picIndex);
    }

    /**
     * Index of the picture being downloaded; advanced by the success callback and reset to 0 when
     * the last one finishes.
     */
    public int picIndex = 0;
    /**
     * Shared by picture downloads and ShareHelper. Work is posted to the UI thread
     * because it touches views and the adapter. The string from onSuccess is passed back as the
     * save directory for the next picture. With three pictures, successes at indices 0 and 1 start
     * the next file, and the one at 2 ends the chain, likes the post and resets picIndex.
     */
    public DownloadManager.DownloadCallback downloadCallback = new DownloadManager.DownloadCallback() {

        @Override
        public void onSuccess(String string) {
            Log.i(logTag, "onDownloadSuccess--->下载成功");
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int size = topicAdapter.getData().get(changePosition).getData().getPicList().size();
                    if (size - 1 > picIndex) {
                        picIndex++;
                        DownloadManager.getInstance().downloadFile(getCurrentPicUrl(), string, true, downloadCallback);
                    } else {
                        ToastUtils2.showWarningDialog(getContext().getString(R.string.label_download_success));
                        likeIfNotLiked();
                        picIndex = 0;
                        if (progressDialog != null) {
                            progressDialog.showSuccess();
                            progressDialog = null;
                        }
                    }
                }
            });
        }

        @Override
        public void onProgress(int progress) {
            Log.i(logTag, "progress--->" + progress);
        }

        @Override
        public void onError(Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            picIndex = 0;
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.showDialogMessage(getString(R.string.label_download_failed));
                }
            });
            Log.i(logTag, "onDownloadFailed--->下载失败----" + e.getMessage());
        }
    };

    /**
     * Blocking GET with 20 s timeouts, so it must run off the main thread. Identity encoding keeps
     * Content-Length equal to the raw size. Only 200 or 206 give a length; any other status or an
     * exception gives -1.
     */
    public final long getRemoteFileLength(String url) {
        HttpURLConnection conn = null;
        long fLength = -1;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK || conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                fLength = conn.getContentLength();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return fLength;
    }

    /**
     * Sum of segment byte sizes, despite the name. It is written by the background counting thread
     * and read by the FFmpeg progress callback.
     */
    public long totalDuration = 0;

    /**
     * Reads the clicked post's playlist and adds up every segment length it could get, skipping
     * -1. The result lands in totalDuration when the thread finishes.
     */
    public final void calculateTsTotalLength() {
        String videoLink = topicAdapter.getData().get(changePosition).getData().getVideoLink();
        String link = AppUtil.toFullUrl(videoLink);
        new Thread() {
            @Override
            public void run() {
                List<String> tsList = parseTsUrlList(link);
                Log.i("topic_log", tsList.size() + "--ts列表的个数");
                long totalSize = 0;
                for (String url : tsList) {
                    long fLength = getRemoteFileLength(url);
                    Log.i("topic_log", fLength + "--ts单个长度");
                    if (fLength != -1) {
                        totalSize += fLength;
                    }
                }
                totalDuration = totalSize;
                Log.i("topic_log", totalDuration + "--所有ts长度");
            }
        }.start();
    }

    /**
     * Treats every playlist line containing ".ts" as a segment name relative to the OSS "vod/"
     * folder; for example "seg0.ts" becomes the base URL plus "vod/seg0.ts". On any failure it
     * returns whatever was collected, which may be empty.
     */
    public final List<String> parseTsUrlList(String urlString) {
        List<String> tsList = new ArrayList<>();
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);
            reader = new BufferedReader(new InputStreamReader(url.openStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(".ts")) {
                    String tsUrl = UrlConstants.ossBaseUrl + "vod/" + line;
                    tsList.add(tsUrl);
                }
            }
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return tsList;
    }

    /**
     * Asks for the page after the last one sent while the offset has not passed it, so calls
     * before a reply fetch consecutive pages. For example, page 20 with lastRequestPage 20
     * requests 30, and a later call at page 30 requests 40.
     * Offset 0 always requests 0.
     */
    public final void requestNextPage() {
        if (page <= lastRequestPage && page != 0) {
            lastRequestPage = lastRequestPage + 10;
        } else {
            lastRequestPage = page;
        }
        topicPresenter.requestHomeFollow(lastRequestPage);
    }

    public final void initScrollListeners() {
        followRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row with a player leaves the screen, all videos are released if that
                // player holds the current URL. A current player whose screen value is 1 is left
                // alone.
                Jzvd jzVdFilesItem = view.findViewById(R.id.jz_video);
                if (jzVdFilesItem != null) {
                    Jzvd jzvdCurrentPlay = Jzvd.CURRENT_JZVD;
                    if (jzvdCurrentPlay != null && jzVdFilesItem.jzDataSource != null
                            && jzVdFilesItem.jzDataSource.containsTheUrl(jzvdCurrentPlay.jzDataSource.getCurrentUrl())
                            && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        followRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement checks the visible range and pauses players past the 0.2
                // threshold. It uses the layoutManager set in initView.
                if (dy != 0) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    VideoPlayUtils.pauseVideoIfOutOfRange(firstVisibleItem, lastVisibleItem,0.2f);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change stops all playback. On idle, autoplay follows the user
                // flag: 1 plays the first visible video only on Wi-Fi, 2 on any connection, and
                // any other value never plays.
                Jzvd.releaseAllVideos();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int flag = UserPrefs.getInstance(hostActivity).getAutoPlayVideoFlag();
                    switch (flag) {
                        case 1:
                            if (NetworkUtil.isWifiConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(recyclerView, R.id.jz_video, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            }
                            break;
                        case 2:
                            if (NetworkUtil.isConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(recyclerView, R.id.jz_video, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            }
                            break;
                        default:
                            break;

                    }
                }
            }
        });
    }

    public final void setupRefreshListener() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more reuses requestNextPage, so it shares the repeat-offset rule with the
                // idle-scroll trigger, then calls finishLoadMore(2000).
                requestNextPage();
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onHeaderMoving(final RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Fires refreshListener once per arming, as soon as the header is pulled past 50
                // px.
                if (headerTriggered && offset > 50) {
                    headerTriggered = false;
                    Log.i("onHeaderMoving000", ">>>>>>>>>>>>>>>>>>>>>>>>>");
                    refreshListener.onHeaderPulled();
                }
            }
        });
    }

    public final void showTopicActionMenu() {
        // The clicked post is kept in selectedTopic for the click handler. The pop-up and its
        // listener are built once; later calls only swap in a fresh item list for the current
        // post.
        selectedTopic = topicAdapter.getData().get(changePosition).getData();
        if (actionPopWindow == null) {
            actionPopWindow = new BottomPopWindow(getActivity(), buildActionMenuItems());
            actionPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String result) {
                    // Labels are rebuilt from resources on each click and compared with the chosen
                    // text. The strings used here must match buildActionMenuItems exactly, or the
                    // tap falls through with no action.
                    String downloadLabel = getResources().getString(R.string.S0588);
                    String imLabel = getResources().getString(R.string.S0570);
                    String shareLabel   = getResources().getString(R.string.label_generate_card_to_share);
                    String hideLabel = getResources().getString(selectedTopic.getType() != 3
                            ? R.string.label_dont_like_topic : R.string.label_dont_like_article);
                    String blockLabel = getResources().getString(R.string.label_dont_like_author);
                    String reportLabel = getResources().getString(R.string.S0121);

                    String myId = UserPrefs.getInstance(getContext()).getUserId();
                    if (result.equals(downloadLabel)) {
                        if(TextUtils.isEmpty(myId)){
                            PageNavigator.openLoginForResult(getActivity());
                        return;
                        }
                        downloadTopicMedia(selectedTopic);
                    } else {
                        if (result.equals(imLabel)) {
                            if(TextUtils.isEmpty(myId)){
                                PageNavigator.openLoginForResult(getActivity());
                                return;
                            }
                            String userId = selectedTopic.getUserId();
                            // Saves the author in the local LitePal user table if missing, then
                            // opens the one-to-one chat through the router with the author id and
                            // follow state.
                            User exsitUser = LitePal.where("userid = ?", userId).findFirst(User.class);
                            if (exsitUser == null) {
                                User newUser = new User(selectedTopic.getAvatar(), selectedTopic.getNickName(), userId, selectedTopic.getAuthIcon());
                                newUser.save();
                            }
                            if (!userId.isEmpty()) {
                                XKitRouter.withKey("imkit://chat/p2pChat.page").
                                        withParam("chat_account_id", userId).withParam("chat_account_follow", selectedTopic.getIsFollow() + "").withContext(getActivity()).navigate();
                            }
                        } else if (result.equals(shareLabel)) {
                            //分享
                            int type = selectedTopic.getType();
                            String imageUrl = selectedTopic.getFirstPic();
                            String newTopicImagesUrl = AppUtil.toFullUrl(type == 2 ? selectedTopic.getVideoPic() : imageUrl);
                            topicId = selectedTopic.getTopicId();
                            topicType = type;
                            // Articles (type 3) get only the id in the link; other types also
                            // append their type.
                            String url = topicType == 3 ? AppUtil.getTypeUrl(type) + "?id=" + topicId : AppUtil.getTypeUrl(type) + "?id=" + topicId + "&type=" + topicType;
                            DownloadManager.getInstance().shareImage(getActivity(), newTopicImagesUrl, url);
                            UmengStatistics.getInstance(hostActivity).trackFollowPostShareClick();
                        } else if (result.equals(hideLabel)) {
                            //屏蔽话题
                            if(TextUtils.isEmpty(myId)){
                                PageNavigator.openLoginForResult(getHostActivity());
                                return;
                            }
                            // The post is removed from the list before the request; articles are
                            // sent with "3", other posts with "2", and blocking an author uses "1"
                            // with the author's user id.
                            String screenType = topicAdapter.getData().get(changePosition).getData().getType() == 3 ? "3" : "2";
                            topicAdapter.removeAt(changePosition);
                            blockPresenter.addScreened(screenType, selectedTopic.getTopicId());
                        } else if (result.equals(blockLabel)) {
                            //屏蔽作者
                            if(TextUtils.isEmpty(myId)){
                                PageNavigator.openLoginForResult(getHostActivity());
                                return;
                            }
                            topicAdapter.removeAt(changePosition);
                            blockPresenter.addScreened("1", selectedTopic.getUserId());
                        } else if (result.equals(reportLabel)) {
                            //举报
                            int type = topicAdapter.getData().get(changePosition).getData().getType();
                            // Articles report with state "4" and other posts with "1".
                            String agr = type == 3 ? "4" : "1";
                            showReportDialog(selectedTopic.getTopicId(), agr);
                        }
                    }
                    actionPopWindow.dismiss();
                }
            });
        } else {
            actionPopWindow.setItems(buildActionMenuItems());
        }
        actionPopWindow.show(getFragmentManager(), "");
    }

    /**
     * Reuses one pop-up. The topic id and state are kept in its confirm and cancel text fields and
     * read back on click to build the report. The row at changePosition is then removed, and the
     * list refilled if short.
     */
    public final void showReportDialog(String topicId, String state) {

        if (reportPopWindow == null) {
            reportPopWindow = new BottomPopWindow(getHostActivity(), buildReportReasons());
            reportPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String result) {
                    blockPresenter.report(reportPopWindow.getConfirmText(),
                            reportPopWindow.getCancelText(), result);
                    topicAdapter.removeAt(changePosition);
                    fetchMoreIfShort();
                    Log.i("report_log", "举报的评论id--请求" + reportPopWindow.getConfirmText() + "=== type" + reportPopWindow.getCancelText());
                    reportPopWindow.dismiss();
                }
            });
        }
        reportPopWindow.setConfirmText(topicId);
        reportPopWindow.setCancelText(state);
        Log.i("report_log", "举报的评论id---弹窗" + topicId);
        reportPopWindow.show(getFragmentManager(), "");
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        hostActivity = getActivity();
        progressLayout = rootView.findViewById(R.id.progressLinearLayout);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        followRecyclerView = rootView.findViewById(R.id.rv_bottom_follow);
        layoutManager = new LinearLayoutManager(hostActivity);
        followRecyclerView.setLayoutManager(layoutManager);
    }
}
