/*
 * Shows a paged, refreshable list of posts in a RecyclerView and handles the actions on each row:
 * opening profile or detail pages, liking, sharing, commenting, downloading media, blocking,
 * reporting and deleting. Pages are fetched through InformationRequester in steps of 10 and arrive
 * in onProtoResponse. That method dispatches on the request URL and replaces or appends the
 * adapter data depending on pageOffset. Most actions first record the tapped row in mPosition, and
 * the later response handlers, menu listeners and download callbacks read that same index.
 * TopicEvent and "share" messages handled on the main thread keep rows in step with like, share,
 * comment and removal changes, and scroll listeners drive video auto-play.
 */
package com.privoro.seaeyes.fragment;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import app.account.InformationRequester;
import app.account.UserApiClient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import app.dialog.DownloadSuccessDialog;
import network.NetworkUtil;

import cn.jzvd.Jzvd;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PersonalHomeActivity;
import com.privoro.seaeyes.activity.PublishArticleActivity;
import com.privoro.seaeyes.activity.PublishPhotoTopicActivity;
import com.privoro.seaeyes.adapter.TopicTypeQuickAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.ShareDialogUtil;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.MyTopicModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ShareUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.ShareHelper;
import com.privoro.seaeyes.utils.DownloadManager;
import com.privoro.seaeyes.utils.VideoPlayUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;
import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 帖子列表页
 */
public class TopicFragment extends BaseFragment {

    public ProgressLinearLayout progressLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TopicTypeQuickAdapter topicAdapter;
    public Activity mActivity;

    /**
     * Offset of the page to show next, advanced in steps of 10 by onProtoResponse. A value of 0
     * marks a fresh load whose response replaces the list instead of appending. onTopicEvent
     * lowers it by one when a type 4 event removes a row.
     */
    public int pageOffset = 0;
    /**
     * Adapter data index set in showDeleteDialog only when the user confirms. Both delete
     * responses pass it to removeTopic, so it must still point at the same row when the reply
     * arrives. It stays -1 until a delete is confirmed.
     */
    public int deletePosition = -1;
    public InformationRequester topicPresenter;
    public UserApiClient commentPresenter;
    /**
     * Chooser mode for sharePhotosOrVideos. showEmptyView switches it between video and image
     * before each pick, and it also sets the selection limit: 9 for images, otherwise 1.
     */
    public int mediaType = PictureMimeType.ofAll();

    public DownloadSuccessDialog mShareAnnuityDialog;

    /**
     * Index into topicAdapter.getData() of the last row acted on. The click handler sets it, and
     * openCommonMenu, getMenuItems, the praise and download paths and the report listener all read
     * it later. Each action therefore assumes no other row was tapped before its response returns.
     */
    public int mPosition = 0;
    public String mTopicId;
    /**
     * List filter passed to every requestTopicList call. Values 0 to 3 select the posts, video,
     * picture or article texts in getTotalCountText and showEmptyView. onTopicEvent also compares
     * it with lastItemClick.
     */
    public int mType = 0;
    public boolean mEnabled = false;

    public Class<?> uploadActivity;
    public BottomPopWindow menuPopWindow;
    public IWBAPI mWBAPI;
    /**
     * Type of the post being shared, where 3 is an article. onShareMessage reports type 3 as "2"
     * and every other type as "1".
     */
    public int shareFlag;
    /**
     * Selects how the list is presented. A value of 16 shows the empty state through
     * progressLayout, and 14 adds a total-count header on the first page. Any value other than 16
     * shows layout_empty inside the adapter when the list is empty.
     */
    public int requestType = 16;
    public String entrance;
    public String uploadEntrance;
    /**
     * These three fields are filled from the list response's fans count, good sum and message
     * count. They are only forwarded to UmengStatistics by the comment and share clicks.
     */
    public int commcentsCounts;
    public int praiseCounts;
    public int postType;

    public String TAG = getClass().getSimpleName();
    public PopupWindow deletePopupWindow;
    public BottomPopWindow reportPopWindow;
    /**
     * Adapter data index of the row whose comments were last loaded or posted. The saveCommentUrl
     * response writes into this row.
     */
    public int commentPosition;
    public List<CommentModel> commentBeans = new ArrayList<>();   //当前评论列表
    /**
     * Topic id waiting for a successful share; an empty value means nothing is pending.
     * onShareMessage clears it after reporting once.
     */
    public String shareId = "";
    /**
     * Set before each praise request from this fragment. The clickInformationUrl response posts a
     * TopicEvent only while it is true, then clears it, so each request posts at most one event.
     */
    public boolean praiseRequested = false;    //是否是自己点的赞
    /**
     * mType of this instance, recorded when it posts a praise TopicEvent. onTopicEvent plays the
     * animation only when this equals mType. Instances that never sent a praise keep -1 and just
     * swap the static icon.
     */
    public int lastItemClick = -1;
    public TopicListModel mSelectBean;
    public TextView headerTextView;
    public int topicTotalCount = 0;
    /**
     * Becomes false once a list response reports no more data. It gates onIdle, autoLoadMoreData
     * and the follow-up requests in onProtoResponse.
     */
    public boolean hasMoreTopic = true;
    /**
     * Set when an appended page arrives while the adapter held 6 or fewer rows, or when a later
     * page came back empty. onProtoResponse then requests again at once and clears the flag.
     */
    public boolean isRefreshData = false;
    /**
     * pageOffset at the previous requestData call. requestData compares against it to tell a
     * repeated call at the same offset from a new one.
     */
    public int lastRefreshOffsetPage = 0;
    /**
     * Consumed by the first onAnimationStart after a praise. While true, that start lets the
     * animation play and sets the flag to false. Later starts replace the animation with the
     * static icon.
     */
    public boolean autoPlay = true;
    public Handler mHandler = new Handler();
    /**
     * Position within the current post's picture list of the image being downloaded.
     * downloadCallback walks it from 0 to the last picture and resets it to 0 when done.
     */
    public int currentPicturePosition = 0;

    /**
     * Shared by every download started from downloadTopicMedia. Both onSuccess and onProgress read
     * the picture list of the row at mPosition, so that index must still point at the post being
     * downloaded.
     */
    public DownloadManager.DownloadCallback downloadCallback = new DownloadManager.DownloadCallback() {
        // Each successful file starts the next picture while any remain. With 3 pictures the index
        // moves 0→1→2, and the third success takes the else branch: it shows the toast,
        // auto-praises the post, resets the index and completes the progress dialog.
        @Override
        public void onSuccess(String imagePath) {
            Log.i(TAG, "onDownloadSuccess--->下载成功");
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<String> pics = topicAdapter.getData().get(mPosition).getData().getPicList();
                    if (pics.size() - 1 > currentPicturePosition) {
                        currentPicturePosition++;
                        DownloadManager.getInstance().downloadFile(getCurrentPictureUrl(), imagePath, true, downloadCallback);
                    } else {
                        ToastUtils2.showSuccessDialog(getContext().getString(R.string.label_download_success));
                        autoPraiseCurrentTopic();
                        currentPicturePosition = 0;
                        if (mShareAnnuityDialog != null) {
                            mShareAnnuityDialog.showSuccess();
                            mShareAnnuityDialog = null;
                        }
                    }
                }
            });
        }

        // The first progress report only creates and shows the dialog; later reports map per-file
        // progress onto the whole set. Each picture gets 100/n percent. With 4 pictures
        // revertPercent is 25, so 50% of the picture at index 2 shows as 50/4 = 12 plus 25*2,
        // which gives 62.
        @Override
        public void onProgress(int progress) {
            Log.i(TAG, "progress--->" + progress);
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mShareAnnuityDialog == null) {
                        mShareAnnuityDialog = new DownloadSuccessDialog(getContext());
                        mShareAnnuityDialog.show();
                    } else {
                        List<String> pics = topicAdapter.getData().get(mPosition).getData().getPicList();
                        int revertPercent = (int) (100 / (pics.size() * 1.0));
                        int realPercent = (int) (progress / (pics.size() * 1.0)) + revertPercent * currentPicturePosition;
                        mShareAnnuityDialog.setProgress(realPercent);
                    }
                }
            });
        }

        // Dismisses any progress dialog, then shows the failure toast through runOnUiThread.
        @Override
        public void onError(Exception e) {
            if (mShareAnnuityDialog != null) {
                mShareAnnuityDialog.dismiss();
                mShareAnnuityDialog = null;
            }
            currentPicturePosition = 0;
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
            Log.i(TAG, "onDownloadFailed--->下载失败----" + e.getMessage());
        }
    };

    /**
     * Sets the fields before the fragment is attached. type becomes mType, requestType picks the
     * presentation (16 and 14 get special handling), and topicId is passed to every list request.
     */
    public static TopicFragment newInstance(int type, int requestType, String topicId) {
        TopicFragment topicFragment = new TopicFragment();
        topicFragment.mType = type;
        topicFragment.requestType = requestType;
        topicFragment.mTopicId = topicId;
        return topicFragment;
    }

    /*
     * 收到帖子事件后同步列表中对应的帖子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        // A null event is ignored. Every row whose topic id matches is updated, and the event type
        // selects the change: 1 praise, 2 share count, 3 comments, 4 and 5 remove the row. Type 4
        // also steps pageOffset back by one.
        if (event == null) {
            return;
        }
        String eventTopicId = event.getTopicId();
        for (int i = 0; i < topicAdapter.getData().size(); i++) {
            if (topicAdapter.getData().get(i).getData().getTopicId().equals(eventTopicId)) {
                int eventType = event.getType();
                //点赞1 分享2 评论3 删除5
                if (eventType == 1) {
                    int eventTotalGoodCount = event.getGoodSum();
                    int eventTotalGoodIsGood = event.getIsGood();
                    Log.i(TAG, "test0706 点赞 Event() 收到消息 ---> ReportEvent 是否点赞：isGood=" + eventTotalGoodIsGood);
                    // Row views are looked up by adapter position, which is one higher than the
                    // data index when topicAdapter.hasHeaderLayout() is true. The model fields are still
                    // updated by data index i.
                    int headerCountIndex = topicAdapter.hasHeaderLayout() ? i + 1 : i;
                    ImageView ivPraise = (ImageView) topicAdapter.getViewByPosition(headerCountIndex, R.id.iv_point_praise);

                    topicAdapter.getData().get(i).getData().setGoodNum(eventTotalGoodCount);
                    topicAdapter.getData().get(i).getData().setIsGood(eventTotalGoodIsGood);

                    //本页发起的点赞才播放动画
                    if (lastItemClick == mType) {
                        String assetsName;
                        if (eventTotalGoodIsGood == 1) {
                            assetsName = "anim/anim_set_good_detail_true.png";
                        } else {
                            assetsName = "anim/anim_set_good_detail_false.png";
                        }
                        FrameAnimationDrawable animationDrawable = APNGDrawable.fromAsset(MyApplication.getContext(), assetsName);
                        animationDrawable.setLoopLimit(1);
                        animationDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                                Drawable tmpDrawable;
                                // After the first start, which clears autoPlay, any later start
                                // replaces the animation with the static icon for the new state.
                                if (!autoPlay) {
                                    if (eventTotalGoodIsGood == 1) {
                                        tmpDrawable = TopicFragment.this.getContext().getDrawable(R.mipmap.icon_anim_set_good_false_small_1);

                                    } else {
                                        tmpDrawable = TopicFragment.this.getContext().getDrawable(R.mipmap.icon_anim_set_good_true_small_1);
                                    }
                                    ivPraise.setImageDrawable(tmpDrawable);
                                } else {
                                    autoPlay = false;
                                }
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                Log.i(TAG, "onAnimationEnd");
                            }
                        });
                        if (ivPraise != null) {
                            ivPraise.setImageDrawable(animationDrawable);
                        }
                    } else if (ivPraise != null) {
                        // Instances that did not send this praise skip the animation and only set
                        // the static icon for the new state.
                        if (eventTotalGoodIsGood == 1) {
                            ivPraise.setImageDrawable(getContext().getDrawable(R.mipmap.icon_anim_set_good_false_small_1));
                        } else {
                            ivPraise.setImageDrawable(getContext().getDrawable(R.mipmap.icon_anim_set_good_true_small_1));
                        }
                    }
                    int headerIndex = topicAdapter.hasHeaderLayout() ? i + 1 : i;
                    TextView tvPraise = (TextView) topicAdapter.getViewByPosition(headerIndex, R.id.tv_point_praise_counts);
                    if (tvPraise != null) {
                        tvPraise.setText(String.valueOf(eventTotalGoodCount));
                    }
                } else if (eventType == 2) {
                    int eventTotalShareCount = event.getShareCount();
                    int headerIndex = topicAdapter.hasHeaderLayout() ? i + 1 : i;
                    TextView tvPraise = (TextView) topicAdapter.getViewByPosition(headerIndex, R.id.tv_share);
                    if (tvPraise != null) {
                        tvPraise.setText(String.valueOf(eventTotalShareCount));
                    }
                } else if (eventType == 3) {
                    int currentCommentCounts = event.getCommentCount();
                    List<CommentModel> comments = event.getCommentList();
                    topicAdapter.getData().get(i).getData().setSumComment(currentCommentCounts);
                    topicAdapter.getData().get(i).getData().setCommentList(comments);
                    topicAdapter.notifyItemChanged(i);
                } else if (eventType == 4) {
                    // After a row is removed, autoLoadMoreData fetches more when fewer than 5 rows
                    // remain and more data exists.
                    pageOffset--;
                    topicAdapter.removeAt(i);
                    autoLoadMoreData();
                } else if (eventType == 5) {
                    topicAdapter.removeAt(i);
                    autoLoadMoreData();
                }
            }
        }
    }


    /**
     * 分享成功后回调请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareMessage(String msg) {
        // Only the message "share" with a pending shareId reports anything. The share is sent as
        // "2" for articles (shareFlag 3) and "1" otherwise. shareId is then cleared so the same
        // share is reported once, and the shareInformationUrl response reloads through
        // requestData.
        if (msg == null) {
            return;
        }
        if (msg.equals("share")) {
            if (!TextUtils.isEmpty(shareId)) {
                //文章 2  其它 1
                int type = shareFlag == 3 ? 2 : 1;
                topicPresenter.shareTopic(shareId, String.valueOf(type));
                shareId = "";
                return;
            }
        }
    }

    /**
     * 请求帖子列表
     */
    public void requestData() {
        // When pageOffset equals the offset from the previous call and is nonzero, this asks for
        // the next page instead. pageOffset 10 after a call at 10 asks for 20; 0 twice asks for 0
        // again; 10 after a call at 0 asks for 10. The stored value is pageOffset itself, not the
        // adjusted offset.
        Log.i(TAG, "test0607---requestData() mType=" + mType);
        int newPageOffset = pageOffset;
        //偏移量与上次请求相同时请求下一页
        if (newPageOffset == lastRefreshOffsetPage) {
            if (newPageOffset != 0) {
                newPageOffset = newPageOffset + 10;
            }
            topicPresenter.requestHotUserDetail(newPageOffset, mTopicId, mType);
        } else {
            topicPresenter.requestHotUserDetail(newPageOffset, mTopicId, mType);
        }
        lastRefreshOffsetPage = pageOffset;
    }

    /**
     * On a network failure this calls refreshLayout.finishRefresh() and swaps in the no-network view. Its
     * button shows the loading view and re-runs afterViewInit after one second.
     */
    @Override
    public void onError2(String url, Exception e) {
        Log.d(TAG, "showErrorView() url=" + url + " msg=" + e.getMessage());
        refreshLayout.finishRefresh();
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string
                .S0313), getString(R.string
                .S0314), getString(R.string.S0315), new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        afterViewInit();
                        mHandler.removeCallbacks(this);
                    }
                }, 1_000);

            }
        });
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_topic;
    }

    /**
     * Finds the list views and gives the RecyclerView the manager kept in layoutManager. The
     * scroll listeners read its visible range for video auto-play.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mActivity = getActivity();
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        progressLayout = (ProgressLinearLayout) rootView.findViewById(R.id.progressLinearLayout);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_bottom_follow);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Order matters here. mWBAPI must exist before any share click, and the presenters and adapter
     * must exist before the listeners that use them. The adapter is attached before requestData so
     * the first response has a list to fill, and initSmartRefresh also registers the scroll and
     * attach listeners.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        loadSharedPreferencesData();

        // Read from the host activity's intent and only forwarded to UmengStatistics.
        entrance = getActivity().getIntent().getStringExtra("post_entrance");
        topicPresenter = new InformationRequester(this, getContext());
        commentPresenter = new UserApiClient(this, getContext());
        topicAdapter = new TopicTypeQuickAdapter(new ArrayList<TopicMultiItem>(), requestType);
        topicAdapter.setActivity(getActivity());
        topicAdapter.addChildClickViewIds(R.id.iv_user, R.id.iv_detail_pic, R.id.iv_more, R.id.iv_mine_more, R.id.rl_share, R.id.iv_point_praise, R.id.iv_comment, R.id.rl_user);
        topicAdapter.setCommentActionListener(new TopicTypeQuickAdapter.CommentActionListener() {
            //评论列表展开
            @Override
            public void onCommentLoaded(int counts, List<CommentModel> commentBeans, int position, QuickRecyclerAdapter commentAdapter) {
                // Records the row and writes the count into the row's text (blank for zero,
                // otherwise AppUtil.formatCount) and into the model. It then replaces the comment
                // adapter's data in place and reattaches that adapter to the row's nested list.
                commentPosition = position;
                final String countText = counts == 0 ? "" : AppUtil.formatNumberShort(counts);
                TextView commentCounts = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? position + 1 : position, R.id.tv_comment_counts);
                RecyclerView commentRecyclerView = (RecyclerView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? position + 1 : position, R.id.rv_comment);
                if (commentCounts != null) {
                    commentCounts.setText(countText);
                }
                topicAdapter.getData().get(commentPosition).getData().setSumComment(counts);
                Log.i("topic_test", commentBeans.size() + "---返回的评论列表");

                commentAdapter.getData().clear();
                commentAdapter.getData().addAll(commentBeans);

                if (commentRecyclerView != null) {
                    commentRecyclerView.setAdapter(commentAdapter);
                }
            }

            @Override
            public void onCommentAction(String topicId, String toAuthorId, String content, int type, int position, CommentModel commentModel) {
                // Keeps the row and the single new comment so the saveCommentUrl response can show
                // it. A type of 1 is sent as category "1" and any other type as "2".
                String categoryType = type == 1 ? "1" : "2";
                commentPosition = position;
                TopicFragment.this.commentBeans.clear();
                TopicFragment.this.commentBeans.add(commentModel);
                topicPresenter.saveComment(topicId, toAuthorId, content, null, categoryType);
            }
        });
        topicAdapter.setScrollIdleListener(new TopicTypeQuickAdapter.OnScrollIdleListener() {

            @Override
            public void onIdle() {
                // When scrolling comes to rest, more rows are requested while hasMoreTopic is
                // true. requestData advances the offset if it is called twice at the same
                // pageOffset.
                if (hasMoreTopic) {
                    requestData();
                }
            }
        });
        topicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View v, int position) {
                // Returns early when AppUtil.shouldAcceptClick600() is false, before mPosition changes.
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }
                // Set before any branch because the menu, the praise response and downloads read
                // it later.
                mPosition = position;
                List<TopicMultiItem> data = adapter.getData();
                String topicId = data.get(position).getData().getTopicId();
                String userId = data.get(position).getData().getUserId();
                int totalComment = data.get(position).getData().getSumComment();

                int totalShare = data.get(position).getData().getSumShare();

                int type = data.get(position).getData().getType();
                switch (v.getId()) {
                    case R.id.iv_user:
                        Log.i(TAG, "holder.setOnClickListener(R.id.iv_user) ---> item.getUserId()=" + userId);
                        PageNavigator.openPersonalHome(mActivity, userId);
                        break;
                    case R.id.iv_detail_pic:
                    case R.id.rl_user:
                        // Articles (type 3) open the article detail page. Other posts open the
                        // topic detail with the whole current list, the tapped position,
                        // pageOffset, mType and hasMoreTopic.
                        if (type == 3) {
                            PageNavigator.openArticleDetail(TopicFragment.this.getContext(), topicId, -1);
                        } else {
                            PageNavigator.openTopicDetailWithVideoType(TopicFragment.this.getActivity(), AppUtil.toTopicListModels(data), position, 4, pageOffset, mType, hasMoreTopic);
                        }

                        break;
                    case R.id.iv_more:
                        openCommonMenu();
                        break;
                    case R.id.iv_mine_more:
                        openCommonMenu();
                        break;
                    case R.id.iv_point_praise:
                        // Marks the request as sent from this fragment and rearms the animation.
                        // The report uses "2" for articles and "1" otherwise, and its result lands
                        // in the clickInformationUrl branch of onProtoResponse.
                        praiseRequested = true;
                        autoPlay = true;
                        topicPresenter.reportTopicClick(topicId, type == 3 ? "2" : "1");
                        UmengStatistics.getInstance(mActivity).trackUserPostLikeClick();
                        break;
                    case R.id.iv_comment:
                        UmengStatistics.getInstance(mActivity)
                                .trackPostCommentClick(entrance, commcentsCounts, praiseCounts, postType, totalShare);
                        if (type == 3) {
                            PageNavigator.openArticleDetail(TopicFragment.this.getContext(), topicId, -1);
                        } else {
                            PageNavigator.openTopicDetailWithVideoType(TopicFragment.this.getActivity(), AppUtil.toTopicListModels(data), position, 4, pageOffset, mType, hasMoreTopic);
                        }
                        break;
                    case R.id.rl_share:

                        String title = data.get(position).getData().getTitle();    //文章title
                        String content = data.get(position).getData().getContent();  //话题文本
                        TopicListModel topic = data.get(position).getData();

                        //分享图片:视频取首帧,其它取首图
                        String imageUrl = type == 2 ? AppUtil.toFullUrl(topic.getVideoPic()) : AppUtil.toFullUrl(topic.getFirstPic());
                        // Kept for onShareMessage, which reports the share when the "share"
                        // message arrives.
                        shareId = topicId;
                        shareFlag = type;
                        ShareDialogUtil.showShareContentDialog(getActivity(), getHostActivity().getWindow(), topicId, type, imageUrl, title, content, mWBAPI, new ShareUtil.ShareDoneCallback() {
                            @Override
                            public void onShareDone() {
                                EventBus.getDefault().post("share");
                                Log.i(TAG, "test1013---33 onWechatShareSuccess回调执行了！");
                            }
                        });
                        UmengStatistics.getInstance(mActivity).trackPostShareClick(entrance, commcentsCounts, praiseCounts, postType, totalShare);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(topicAdapter);

        AppUtil.bindVideoAutoPlay(recyclerView, layoutManager);

        Log.i(TAG, "test0607---initData() type=" + mType);
        initSmartRefresh();
        requestData();
    }

    /**
     * Keeps the list from running dry after rows are removed locally: with fewer than 5 rows and
     * more data on the server, it requests again.
     */
    public final void autoLoadMoreData() {
        if (topicAdapter.getData().size() < 5 && hasMoreTopic) {
            requestData();
        }
    }

    /**
     * Fills the count text for mType 0 to 3 with topicTotalCount. Any other type gives an empty
     * string.
     */
    public final String getTotalCountText() {
        switch (mType) {
            case 0:
                return getString(R.string.label_total_posts, "" + topicTotalCount);
            case 1:
                return getString(R.string.label_total_video, "" + topicTotalCount);

            case 2:
                return getString(R.string.label_total_picture, "" + topicTotalCount);

            case 3:
                return getString(R.string.label_total_article, "" + topicTotalCount);
            default:
                break;
        }
        return "";
    }

    /**
     * Builds the header added on the first page when requestType is 14, with a 16dp left margin.
     * The view is kept in headerTextView so removeTopic can rewrite the count.
     */
    public final View createHeaderView(String count) {
        int padding22dpSize = DensityUtil.dp2px(getContext(), 16F);

        headerTextView = new TextView(getContext());
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        headerTextView.setTextColor(getResources().getColor(R.color.white_alpha_60));

        headerTextView.setText(count);
        headerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = padding22dpSize;
        headerTextView.setLayoutParams(layoutParams);
        return headerTextView;
    }

    /*
     * 帖子的更多菜单
     */
    public final void openCommonMenu() {
        // The popup and its listener are built once, and later calls only rebuild the item list.
        // The listener reads mSelectBean at click time, so refreshing mSelectBean here is what
        // points a reused menu at the new row.
        List<TopicMultiItem> items = topicAdapter.getData();
        mSelectBean = items.get(mPosition).getData();
        if (menuPopWindow == null) {
            List<String> menus = getMenuItems(mSelectBean.getType());
            menuPopWindow = new BottomPopWindow(getActivity(), menus);
            menuPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String str) {
                    // The choice is matched by text against the same resources getMenuItems used,
                    // so each label must stay distinct. When two labels are equal, the first
                    // matching branch wins.
                    String showDownload = mActivity.getResources().getString(R.string.S0588);
                    String showLive = mActivity.getResources().getString(R.string.S0570);
                    String showDelete = mActivity.getResources().getString(R.string.S0236);
                    String showCodeShare = mActivity.getResources().getString(R.string.label_generate_card_to_share);
                    String showBlockTopic = TopicFragment.this.getResources().getString(mSelectBean.getType() != 3 ? R.string.label_dont_like_topic : R.string.label_dont_like_article);
                    String showBlockAuthor = TopicFragment.this.getResources().getString(R.string.label_dont_like_author);
                    String showReport = TopicFragment.this.getResources().getString(R.string.S0121);
                    String userId = UserPrefs.getInstance(TopicFragment.this.getContext()).getUserId();

                    if (str.equals(showDownload)) {
                        // Download, chat, delete, block post and block author send users who are
                        // not logged in to login. Chatting with, blocking or reporting your own
                        // post shows an error and closes the menu.
                        if (TextUtils.isEmpty(userId)) {
                            PageNavigator.openLoginForResult(TopicFragment.this.getActivity());
                            return;
                        }
                        checkStoragePermissionAndDownload(mSelectBean);
                    } else if (str.equals(showLive)) {
                        if (TextUtils.isEmpty(userId)) {
                            PageNavigator.openLoginForResult(TopicFragment.this.getActivity());
                            return;
                        }
                        if (userId.equals(mSelectBean.getUserId())) {
                            ToastUtils2.showDialogMessage(TopicFragment.this.getResources().getString(R.string.label_chat_yourself));
                            menuPopWindow.dismiss();
                            return;
                        }
                        String authorId = mSelectBean.getUserId();
                        PageNavigator.openP2PChat(TopicFragment.this.getActivity(), authorId);
                    } else if (str.equals(showDelete)) {
                        if (TextUtils.isEmpty(userId)) {
                            PageNavigator.openLoginForResult(TopicFragment.this.getActivity());
                            return;
                        }
                        showDeleteDialog(mPosition, mSelectBean.getTopicId());
                    } else if (str.equals(showCodeShare)) {
                        int type = mSelectBean.getType();
                        String imageUrl = AppUtil.toFullUrl(type == 2 ? mSelectBean.getVideoPic() : mSelectBean.getFirstPic());
                        shareId = mSelectBean.getTopicId();
                        shareFlag = type;
                        String shareUrl;
                        // Articles get only the id in the share URL; other types also carry the
                        // type. With type 2 and id 42 the URL is the base URL plus
                        // "?id=42&type=2".
                        if (shareFlag == 3) {
                            shareUrl = AppUtil.getTypeUrl(type) + "?id=" + shareId;
                        } else {
                            shareUrl = AppUtil.getTypeUrl(type) + "?id=" + shareId + "&type=" + shareFlag;
                        }


                        Log.i(TAG, "test0928---onDownloadSuccess() 下载前：imageUrl=" + imageUrl + " shareType=" + shareFlag + " shareUrl=" + shareUrl);

                        DownloadManager.getInstance().shareImage(getActivity(), imageUrl, shareUrl);
                    } else if (str.equals(showBlockTopic)) {
                        if (TextUtils.isEmpty(userId)) {
                            PageNavigator.openLoginForResult(TopicFragment.this.getHostActivity());
                            return;
                        }
                        if (userId.equals(mSelectBean.getUserId())) {
                            ToastUtils2.showDialogMessage(TopicFragment.this.getResources().getString(topicAdapter.getData().get(mPosition).getData().getType() == 3 ? R.string.label_can_not_block_myslef_article : R.string.label_can_not_block_myslef_topic));
                            menuPopWindow.dismiss();
                            return;
                        }
                        // The row is removed locally before the server call. Articles are blocked
                        // as "3" and other posts as "2"; authors are blocked as "1".
                        String topicType = topicAdapter.getData().get(mPosition).getData().getType() == 3 ? "3" : "2";
                        topicAdapter.removeAt(mPosition);
                        autoLoadMoreData();
                        commentPresenter.addScreened(topicType, mSelectBean.getTopicId());
                    } else if (str.equals(showBlockAuthor)) {
                        if (TextUtils.isEmpty(userId)) {
                            PageNavigator.openLoginForResult(getHostActivity());
                            return;
                        }
                        if (userId.equals(mSelectBean.getUserId())) {
                            ToastUtils2.showDialogMessage(TopicFragment.this.getResources().getString(R.string.label_can_not_block_myslef));
                            menuPopWindow.dismiss();
                            return;
                        }
                        topicAdapter.removeAt(mPosition);
                        autoLoadMoreData();
                        commentPresenter.addScreened("1", mSelectBean.getUserId());
                    } else if (str.equals(showReport)) {
                        if (userId.equals(mSelectBean.getUserId())) {
                            int resId = topicAdapter.getData().get(mPosition).getData().getType() == 3 ? R.string.label_can_not_report_myslef_article : R.string.label_can_not_report_myslef_topic;
                            ToastUtils2.showDialogMessage(TopicFragment.this.getResources().getString(resId));
                            menuPopWindow.dismiss();
                            return;
                        }

                        // Articles are reported as type "4" and other posts as "1". onReportAction
                        // passes both values into the reason picker.
                        String reportId = mSelectBean.getTopicId();
                        String reportType = topicAdapter.getData().get(mPosition).getData().getType() == 3 ? "4" : "1";
                        onReportAction(reportId, reportType);
                    }
                    // Every branch that does not return early closes the menu here.
                    menuPopWindow.dismiss();
                }
            });
        } else {
            menuPopWindow.setItems(getMenuItems(mSelectBean.getType()));
        }
        menuPopWindow.show(getFragmentManager(), "");
    }

    /**
     * Builds the menu for the row at mPosition. For your own post: download, card share, delete.
     * For others: download, chat, card share, dislike post, dislike author, report. Download is
     * left out for articles (type 3).
     */
    public final List<String> getMenuItems(int type) {

        String userId = UserPrefs.getInstance(TopicFragment.this.getContext()).getUserId();
        String authorId = topicAdapter.getData().get(mPosition).getData().getUserId();

        List<String> list = new ArrayList<>();

        if (type != 3) {
            list.add(getResources().getString(R.string.S0588));
        }
        if (!userId.equals(authorId)) {
            list.add(getResources().getString(R.string.S0570));
        }

        list.add(getResources().getString(R.string.label_generate_card_to_share));

        if (userId.equals(authorId)) {
            list.add(getResources().getString(R.string.S0236));
        } else {
            list.add(getResources().getString(type != 3 ? R.string.label_dont_like_topic : R.string.label_dont_like_article));
            list.add(getResources().getString(R.string.label_dont_like_author));
            list.add(getResources().getString(R.string.S0121));
        }
        return list;
    }

    /**
     * 列表数据
     */
    public final List<TopicMultiItem> convertToMultiItems(List<TopicListModel> topicListModels) {
        // Maps each post to a row type. Types 1 and 3 with more than one picture use item type 2,
        // and with one or no picture item type 1; every other type uses item type 3. For example,
        // an article with 4 pictures becomes 2 and a type 2 post becomes 3.
        List<TopicMultiItem> multiItems = new ArrayList<>();
        for (TopicListModel topicListModel : topicListModels) {
            if (topicListModel.getType() == 1
                    || topicListModel.getType() == 3) {
                if (topicListModel.getPicList().size() > 1) {
                    multiItems.add(new TopicMultiItem(2, topicListModel));
                } else {
                    multiItems.add(new TopicMultiItem(1, topicListModel));
                }
            } else {
                multiItems.add(new TopicMultiItem(3, topicListModel));
            }
        }
        return multiItems;
    }

    public final void initShare() {

    }

    /**
     * Registers the Weibo client in mWBAPI, which is passed to the share dialog on share clicks.
     */
    public final void loadSharedPreferencesData() {
        AuthInfo authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");
        mWBAPI = WBAPIFactory.createWBAPI(getContext());
        mWBAPI.registerApp(getContext(), authInfo);
    }

    /**
     * Requires currentPicturePosition to be within the picture list of the row at mPosition. The
     * stored path is appended to UrlConstants.ossBaseUrl.
     */
    public final String getCurrentPictureUrl() {
        List<String> pics = topicAdapter.getData().get(mPosition).getData().getPicList();
        return UrlConstants.ossBaseUrl + pics.get(currentPicturePosition);
    }

    /*
     * 去检查登录和检查发布文章
     */
    public final void onCheckPublishArticle() {
        // Logged-in users without a bound phone get the bind dialog and stop there. Bound users
        // open PublishArticleActivity with uploadEntrance, and users who are not logged in go to
        // login.
        boolean isLogin = UserPrefs.getInstance(getContext()).isLogin();
        if (isLogin) {
            if (!UserPrefs.getInstance(mActivity).isBindPhoneNum()) {
                AppUtil.showBindPhoneDialog(mActivity);
                return;
            }
            Intent intent = new Intent(getContext(), PublishArticleActivity.class);
            intent.putExtra("upload_entrance", uploadEntrance);
            startActivity(intent);
        } else {
            Log.i(TAG, "openPublishArticle() isLogin=" + isLogin);
            PageNavigator.openLogin(getContext());
        }
        Log.i(TAG, "openPublishArticle() startActivity(intent)执行了");
    }

    /*
     * 选择照片或视频后进入发布页
     */
    public final void sharePhotosOrVideos() {
        // The Intent targets uploadActivity, so showEmptyView must set it and mediaType before
        // this runs.
        Intent intent = new Intent(getContext(), uploadActivity);
        boolean isLogin = UserPrefs.getInstance(getContext()).isLogin();
        if (isLogin) {
            if (!UserPrefs.getInstance(mActivity).isBindPhoneNum()) {
                AppUtil.showBindPhoneDialog(mActivity);
                return;
            }
            PictureChooser pictureChooser = PictureChooser.create(mActivity, PictureSelector.create(TopicFragment.this));
            int mediaCount = mediaType == PictureMimeType.ofImage() ? 9 : 1;
            pictureChooser.setMaxSelectNum(mediaCount);
            pictureChooser.setCropEnabled(false);
            pictureChooser.setCompressEnabled(false);
            pictureChooser.setShowCamera(true);
            pictureChooser.setMediaType(mediaType);
            pictureChooser.setCallback(new PictureChooser.PictureSelectCallback() {
                @Override
                public void onSuccess(ArrayList<String> paths, List<LocalMedia> result) {
                    // Images are passed as a list under "mImagesList". Video passes only the first
                    // path, under "path".
                    String path = paths.get(0);
                    if (mediaType == PictureMimeType.ofImage()) {
                        intent.putParcelableArrayListExtra("mImagesList", AppUtil.copyToArrayList(result));
                    } else {
                        intent.putExtra("path", path);
                    }
                    Log.i(TAG, "sharePhotosOrVideos() imageList.size()=" + paths.size());
                    for (String videoPath : paths) {
                        Log.i(TAG, "sharePhotosOrVideos() videoPath=" + videoPath);
                    }
                    intent.putExtra("upload_entrance", uploadEntrance);
                    startActivity(intent);
                }
            });
        } else {
            Log.i(TAG, "sharePhotosOrVideos() isLogin=" + isLogin);
            PageNavigator.openLogin(getContext());
        }
        Log.i(TAG, "sharePhotosOrVideos() startActivity(intent)执行了");
    }

    /**
     * Reasons shown in the report picker. The chosen text is passed as is to
     * commentPresenter.report.
     */
    public final List<String> getReportReasons() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.S0191));
        list.add(getResources().getString(R.string.S0192));
        list.add(getResources().getString(R.string.S0193));
        list.add(getResources().getString(R.string.S0194));
        list.add(getResources().getString(R.string.S0195));
        return list;
    }

    /**
     * Empty state used when requestType is 16. The message depends on mType, and the three buttons
     * start video, photo or article publishing.
     */
    public final void showEmptyView() {
        String typeDetail = "";
        switch (mType) {
            case 0:
                typeDetail = getString(R.string.label_topic_empty_type_all);
                break;
            case 1:
                typeDetail = getString(R.string.label_topic_empty_type_video);
                break;
            case 2:
                typeDetail = getString(R.string.label_topic_empty_type_photo);
                break;
            case 3:
                typeDetail = getString(R.string.label_topic_empty_type_article);
                break;
        }

        progressLayout.showEmptyWithButtons(R.mipmap.icon_empty, typeDetail, null, getString(R.string.S0312),
                getString(R.string.S0311), getString(R.string.label_send_articles), mType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadEntrance = "埋点-我的帖子";
                // tv_left selects video and VideoClipActivity; any other button selects images and
                // PublishPhotoTopicActivity. That choice only matters for tv_center, since
                // tv_right publishes an article.
                mediaType = v.getId() == R.id.tv_left ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
                uploadActivity = v.getId() == R.id.tv_left ? VideoClipActivity.class : PublishPhotoTopicActivity.class;

                switch (v.getId()) {
                    case R.id.tv_center:
                    case R.id.tv_left:
                        sharePhotosOrVideos();
                        break;
                    case R.id.tv_right:
                        onCheckPublishArticle();
                        break;
                }
            }
        });
    }

    /*
     * 下载完成后若未点赞则自动点赞
     */
    public final void autoPraiseCurrentTopic() {
        // Runs after a download finishes. Posts already praised are left alone; otherwise it sends
        // the same request as the praise button, with praiseRequested set so the response updates
        // the row and posts a TopicEvent.
        if (topicAdapter.getData().get(mPosition).getData().getIsGood() == 1) {
            return;
        }
        String topicId = topicAdapter.getData().get(mPosition).getData().getTopicId();
        int type = topicAdapter.getData().get(mPosition).getData().getType();
        praiseRequested = true;
        autoPlay = true;
        int gesture = type == 3 ? 2 : 1;
        topicPresenter.reportTopicClick(topicId, gesture + "");
    }

    public void dismissDeletePopup() {
        // Only a popup that is showing is dismissed and dropped; otherwise the reference is kept.
        PopupWindow popupWindow = this.deletePopupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.deletePopupWindow.dismiss();
            this.deletePopupWindow = null;
        }
    }

    public final void downloadTopicMedia(TopicListModel model) {
        // The same downloadCallback receives progress and the result of each file. The completion
        // listener calls Jzvd.goOnPlayOnResume() and then auto-praises the post.
        ShareHelper.getInstance(mActivity).download(model, downloadCallback);
        ShareHelper.getInstance(mActivity).setCompleteListener(new ShareHelper.OnCompleteListener2() {
            @Override
            public void onComplete() {
                Jzvd.goOnPlayOnResume();
                autoPraiseCurrentTopic();
            }
        });
        Jzvd.goOnPlayOnPause();
    }

    /*
     * 没有存储权限时先申请,否则直接下载
     */
    public final void checkStoragePermissionAndDownload(TopicListModel model) {
        // The permission request runs only when both checks return false. If either storage
        // permission is already granted, the download starts directly. A granted request starts
        // the download and a denied one shows a toast.
        if (!PermissionChecker.checkSelfPermission(mActivity, "android.permission.READ_EXTERNAL_STORAGE")
                && !PermissionChecker.checkSelfPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            XPermission.with(getHostActivity()).permissions(Permission.STORAGE).request(new PermissionListener() {
                @Override
                public void onFailed(String[] permissions) {
                    ToastUtils2.showDialogMessage(mActivity.getString(R.string.label_access_denied));
                }

                @Override
                public void onSucceed() {
                    downloadTopicMedia(model);
                }
            });
            UserPrefs.getInstance(mActivity).setFirstRequest(false);
        } else {
            downloadTopicMedia(model);
        }
    }

    /**
     * Dispatches on the request URL: list pages, praise toggles, deletions, share counts and saved
     * comments. Each branch converts the proto response through JSON and stops when isSuccess is
     * false.
     */
    @Override
    public void onProtoResponse(String requestUrl, ResponseProto.responseMessage response) {
        super.onProtoResponse(requestUrl, response);
        if (requestUrl.equals(UrlConstants.hotUserDetailUrl)) {
            String json = JsonUtil.toJson(response);
            MyTopicModel bean = JsonUtil.fromJson(json, MyTopicModel.class);
            if (!bean.isSuccess()) {
                return;
            }
            List<TopicListModel> posts = bean.getData().getHotList();
            hasMoreTopic = bean.getData().hasMoreData();
            // An empty first page with nothing more to load shows the empty view when requestType
            // is 16. Other types put layout_empty into the adapter.
            if (!hasMoreTopic && posts.size() == 0 && pageOffset == 0) {
                if (requestType == 16) {
                    showEmptyView();
                } else {
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
                    topicAdapter.setEmptyView(emptyView);
                    refreshLayout.setEnableRefresh(false);
                }
                refreshLayout.setEnableLoadMore(false);
                return;
            }
            progressLayout.showContent();
            List<TopicMultiItem> topicBeans = null;

            // pageOffset 0 means a fresh load, so the rows replace the list. Otherwise they are
            // appended, and isRefreshData records whether the adapter held 6 or fewer rows before
            // this page.
            if (pageOffset == 0) {
                topicBeans = convertToMultiItems(posts);
                topicAdapter.setList(topicBeans);
                refreshLayout.finishRefresh();
            } else {
                isRefreshData = topicAdapter.getData().size() <= 6;
                if (posts.size() > 0) {
                    topicAdapter.setPageStartTopicId(posts.get(0).getTopicId());
                }
                topicBeans = convertToMultiItems(posts);
                topicAdapter.addData(topicBeans);
                refreshLayout.finishLoadMore();
            }

            // The count header appears only on the first page when requestType is 14, using the
            // server's total.
            if (pageOffset == 0 && requestType == 14) {
                refreshLayout.setEnableRefresh(false);
                topicTotalCount = bean.getData().getNum();
                final String total = getTotalCountText();
                View headView = createHeaderView(total);
                topicAdapter.addHeaderView(headView);
            }
            // After the first page, pageOffset jumps to 10 and the second page is requested at
            // once, since requestData sees 10 against the previous 0. Later pages add 10, and an
            // empty page or a short list triggers another request straight away.
            if (hasMoreTopic) {
                if (pageOffset == 0) {
                    pageOffset = 10;
                    requestData();
                } else {
                    pageOffset += 10;
                    if (posts.size() == 0) {
                        isRefreshData = true;
                    }
                }
                if (isRefreshData) {
                    requestData();
                    isRefreshData = false;
                }
                topicAdapter.removeAllFooterView();
            } else {
                // With no more data, an empty adapter gets the empty state and topicAdapter.removeAllHeaderView();
                // otherwise topicAdapter.removeAllFooterView() runs.
                if (topicAdapter.getData().size() == 0) {
                    if (requestType == 16) {
                        showEmptyView();
                    } else {
                        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
                        topicAdapter.setEmptyView(footView);
                        refreshLayout.setEnableRefresh(false);
                    }
                    topicAdapter.removeAllHeaderView();
                } else {
                    topicAdapter.removeAllFooterView();
                }
                refreshLayout.finishLoadMore();
            }
            refreshLayout.setEnableLoadMore(hasMoreTopic);


            commcentsCounts = bean.getData().getFansCount();
            praiseCounts = bean.getData().getGoodSum();
            postType = bean.getData().getMsgCount();

        } else if (requestUrl.equals(UrlConstants.clickInformationUrl)) { //点赞
            String json = JsonUtil.toJson(response);
            NetworkResult bean = JsonUtil.fromJson(json, NetworkResult.class);
            if (!bean.isSuccess()) {
                return;
            }

            // The response only confirms the toggle, so the new state is derived from the old one.
            // isGood 0 with 7 likes becomes isGood 1 with 8, and isGood 1 with 7 becomes isGood 0
            // with 6. A zero count shows the S0162 text, and the count view is updated only when
            // the row's view is found.
            int oldIsGooded = topicAdapter.getData().get(mPosition).getData().getIsGood();

            int oldGoodSum = topicAdapter.getData().get(mPosition).getData().getGoodNum();

            int pointHeaderIndex = topicAdapter.hasHeaderLayout() ? mPosition + 1 : mPosition;
            ImageView ivPraise = (ImageView) topicAdapter.getViewByPosition(pointHeaderIndex, R.id.iv_point_praise);
            TextView tvPraise = (TextView) topicAdapter.getViewByPosition(pointHeaderIndex, R.id.tv_point_praise_counts);
            Log.i(TAG, "test0527---11 tvPointPraise=" + tvPraise);
            int currentPraiseNum = oldIsGooded == 0 ? oldGoodSum + 1 : oldGoodSum - 1;   //最新的点赞数

            int categoryType = oldIsGooded == 0 ? 1 : 0;

            if (tvPraise != null) {
                tvPraise.setText(currentPraiseNum == 0 ? getString(R.string.S0162) : "" + currentPraiseNum);
            }
            topicAdapter.getData().get(mPosition).getData().setGoodNum(currentPraiseNum);
            topicAdapter.getData().get(mPosition).getData().setIsGood(categoryType);
            String topicId = topicAdapter.getData().get(mPosition).getData().getTopicId();
            // Only requests sent by this fragment post the event, and lastItemClick lets
            // onTopicEvent animate in this instance.
            if (praiseRequested) {
                lastItemClick = mType;
                EventBus.getDefault().post(new TopicEvent(currentPraiseNum, categoryType, topicId, 1));

                praiseRequested = false;
            }
        } else if (requestUrl.equals(UrlConstants.deleteTopicUrl)) {
            String json = JsonUtil.toJson(response);
            Log.i(TAG, "showResultView() Constant.URL_DELETE_TOPIC) 【删除 帖子】 请求 已收到应答！");
            NetworkResult bean = JsonUtil.fromJson(json, NetworkResult.class);
            // Both delete replies remove the row chosen in showDeleteDialog, found through
            // deletePosition.
            if (bean.isSuccess()) {
                removeTopic(deletePosition);
            } else {
                return;
            }
        } else if (requestUrl.equals(UrlConstants.deleteUserUrl)) {
            String json = JsonUtil.toJson(response);
            Log.i(TAG, "showResultView() Constant.URL_DELETE_TOPIC) 【删除 文章】 请求 已收到应答！");
            NetworkResult bean = JsonUtil.fromJson(json, NetworkResult.class);
            if (bean.isSuccess()) {
                removeTopic(deletePosition);
            } else {
                return;
            }
        } else if (requestUrl.equals(UrlConstants.shareInformationUrl)) {
            String json = JsonUtil.toJson(response);
            NetworkResult bean = JsonUtil.fromJson(json, NetworkResult.class);
            if (!bean.isSuccess()) {
                return;
            } else {
                requestData();
            }
        } else if (requestUrl.equals(UrlConstants.saveCommentUrl)) {   //评论的回调
            String json = JsonUtil.toJson(response);
            NetworkResult bean = JsonUtil.fromJson(json, NetworkResult.class);
            if (!bean.isSuccess()) {
                return;
            } else {
                // After the comment is saved, the row shows a copy of the single comment kept in
                // commentBeans, with the total raised by one.
                topicAdapter.getData().get(commentPosition).getData().setSumComment(topicAdapter.getData().get(commentPosition).getData().getSumComment() + 1);
                topicAdapter.getData().get(commentPosition).getData().setCommentList(new ArrayList<>(commentBeans));

                topicAdapter.notifyItemChanged(commentPosition);
                ToastUtils2.showSuccessDialog(getString(R.string.label_comment_success));
            }
        }
    }

    /**
     * Removes by data index but notifies the adapter position, which is one higher when
     * topicAdapter.hasHeaderLayout() is true. The total and the header text drop by one, and topicAdapter.removeAllFooterView()
     * runs when the total reaches zero. A PersonalHomeActivity host is told to
     * refresh its count.
     */
    public final void removeTopic(int deletePosition) {
        topicAdapter.getData().remove(deletePosition);
        topicAdapter.notifyItemRemoved(topicAdapter.hasHeaderLayout() ? deletePosition + 1 : deletePosition);

        topicTotalCount--;
        final String total = getTotalCountText();
        if (headerTextView != null)
            headerTextView.setText(total);

        if (topicTotalCount == 0) {
            topicAdapter.removeAllFooterView();
        }
        // MyTopicActivity hosts this list too; only a PersonalHomeActivity host has a count to refresh.
        PersonalHomeActivity activity = getActivity() instanceof PersonalHomeActivity ? (PersonalHomeActivity) getActivity() : null;
        if (activity != null) {
            activity.updateTopicCount();
        }
    }

    public final void initSmartRefresh() {
        // In this listener onRefresh resets pageOffset to 0 so the response replaces the list, while onLoadMore
        // calls requestData at the current offset.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                super.onLoadMore(refreshlayout);
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageOffset = 0;
                requestData();
                refreshlayout.finishRefresh(2000);
            }
        });
        addTopicListener();
    }

    public final void addTopicListener() {

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.jz_video);
                //当前播放的视频划出屏幕时停止播放
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD.screen != 1) {
                        Log.i(TAG, "test0729---onChildViewDetachedFromWindow()");
                        Jzvd.releaseAllVideos();

                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At rest, Jzvd.releaseAllVideos() runs first, then auto-play follows the user's flag. Flag 1
                // plays only on Wi-Fi, 2 plays on any connection, and any other value never
                // auto-plays. The visible range comes from layoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.i(TAG, "test0729---onScrollStateChanged()---RecyclerView.SCROLL_STATE_IDLE");
                    Jzvd.releaseAllVideos();
                    int flag = UserPrefs.getInstance(getHostActivity()).getAutoPlayVideoFlag();
                    switch (flag) {
                        case 1:
                            if (NetworkUtil.isWifiConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(
                                        recyclerView,
                                        R.id.jz_video,
                                        layoutManager.findFirstVisibleItemPosition(),
                                        layoutManager.findLastVisibleItemPosition());
                            }
                            break;
                        case 2:
                            if (NetworkUtil.isConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(
                                        recyclerView,
                                        R.id.jz_video,
                                        layoutManager.findFirstVisibleItemPosition(),
                                        layoutManager.findLastVisibleItemPosition());
                            }
                            break;

                    }
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement passes the visible range to VideoPlayUtils.onScrollRelease
                // with 0.2f.
                if (dy != 0) {
                    VideoPlayUtils.pauseVideoIfOutOfRange(
                            layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }

    /*
     * 底部删除弹窗
     */
    public final void onDeleteAction(int deletePosition, final String topicId) {

        View deleteView = View.inflate(mActivity, R.layout.layout_delete_bottom_dialog, null);
        TextView tvDelete = (TextView) deleteView.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) deleteView.findViewById(R.id.tv_cancel);

        deletePopupWindow = new PopupWindow(deleteView, ViewGroup.LayoutParams.MATCH_PARENT,

                ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        deletePopupWindow.setOutsideTouchable(true);
        deletePopupWindow.setFocusable(true);
        // The window is dimmed to half alpha while the bottom popup is open, and the dismiss
        // listener restores full alpha. Both buttons close the popup through dismissDeletePopup.
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        deletePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        deletePopupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        deletePopupWindow.showAtLocation(getActivity().getWindow()
                .getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        openCommonMenu();
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                dismissDeletePopup();
            }
        };
        tvDelete.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
    }

    /*
     * 删除帖子确认
     */
    public final void showDeleteDialog(int position, String topicId) {
        // The type is read before the dialog so the confirm action can pick the endpoint. Articles
        // go to commentPresenter.deleteDrafts and other posts to topicPresenter.deleteTopic, and
        // deletePosition is set only on confirm.
        int type = topicAdapter.getData().get(position).getData().getType();
        String details = getResources().getString(R.string.S0125);

        DialogBean bean = new DialogBean()
                .setContentText(details);

        AppUtil.showCustomDialog(mActivity, bean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    deletePosition = position;
                    if (type == 3) {
                        commentPresenter.deleteDrafts(topicId);
                    } else {
                        topicPresenter.deleteTopic(topicId);
                    }
                }
            }
        });
    }


    /*
     * 举报
     */
    public final void onReportAction(final String topicId, final String type) {
        // The picker is built once. The topic id and type travel in its confirm and cancel texts
        // so the shared listener reads the current report. Picking a reason sends the report,
        // removes the row at mPosition and tops up the list.
        if (reportPopWindow == null) {
            reportPopWindow = new BottomPopWindow(getHostActivity(), getReportReasons());
            reportPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String str) {
                    commentPresenter.report(reportPopWindow.getConfirmText(), reportPopWindow.getCancelText(), str);
                    topicAdapter.removeAt(mPosition);
                    autoLoadMoreData();
                    Log.i("report_log", "举报的评论id--请求" + reportPopWindow.getConfirmText() + "=== type" + reportPopWindow.getCancelText());
                    reportPopWindow.dismiss();
                }
            });
        }
        reportPopWindow.setConfirmText(topicId);
        reportPopWindow.setCancelText(type);
        Log.i("report_log", "举报的评论id---弹窗" + topicId);
        reportPopWindow.show(getFragmentManager(), "");
    }

}
