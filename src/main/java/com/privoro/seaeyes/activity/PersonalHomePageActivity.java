/*
 * Shows one user's profile page: a header with that user's profile data, and under it a paged list
 * of their topics with video autoplay, likes, comments, sharing and deletion. initViewListeners
 * finds the views, builds the adapter and header, and sets up the share SDKs. onInitData then
 * sends the first detail request through presenter.getHotUsers(followUserId, pageOffset). Every
 * server reply comes back through onProtoResponse, which picks a branch by request URL. The detail
 * branch binds the header and either replaces or appends list items, depending on isLoadingMore.
 * Fields such as clickPosition, commentPosition, deletePosition and pendingShareId remember which
 * item a request in flight is about, so its reply updates that item. EventBus subscribers keep
 * likes, shares, comments, removals and follow state in step with other screens.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import cn.jzvd.Jzvd;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.TopicTypeQuickAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.event.FollowStatusEvent;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.model.MyTopicModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.api.ChatApi;
import app.api.InformationRequester;
import app.api.UserRequests;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.ShareDialogUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.BlurUtils;
import com.privoro.seaeyes.utils.PageNavigator;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.VideoPlayUtils;
import app.config.ApiUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;

import app.util.JsonUtil;
import app.util.StringUtils2;

import network.NetworkUtil;

import org.litepal.LitePal;

/**
 * 个人主页
 */
public class PersonalHomePageActivity extends AppActivity implements View.OnClickListener {

    public final String TAG = PersonalHomePageActivity.class.getSimpleName();

    /**
     * Set to this at the start of initViewListeners. Used as the context for inflaters, analytics,
     * resources and navigation, including inside the anonymous listeners.
     */
    public Activity activity;

    /* 自定义子页面 */
    public RelativeLayout enableContentLayout;
    /**
     * Views of the separate page that showErrorPage shows in place of the list when the profile
     * status is "1" or "4".
     */
    public SimpleDraweeView avatarView;
    public ImageView enableSexImage;
    public TextView enableNickNameView;
    public TextView noTopicView;
    public LinearLayout errorPageLayout;

    /**
     * backButton comes from the activity layout. The other views in these lines are inside the
     * header that initHeaderView inflates, so they stay null until that has run.
     */
    public ImageView backButton, avatarImage;
    public TextView nickNameView, countryView, introductionView;
    public TextView followCountView, fansCountView, praiseCountView, topicCountView;
    public TextView followButton, levelView, levelNameView;
    public TextView labelsView;
    public ImageView sexImage;
    public ImageView coachTagImage;
    public LinearLayout controlLayout, topLayout;

    /**
     * Copied from the latest detail reply by bindHomeData. nickName, avatarUrl and authIcon also
     * go into the local User cache and are used when a chat is opened.
     */
    public String nickName, sex, countryName, introduction;
    public String avatarUrl;
    public int followCount, fansCount, goodSum;
    /**
     * Checked by the follow button click and by the follow reply, and flipped by
     * onFollowStatusEvent.
     */
    public int followStatus;//0未关注，1已关注
    public String topicCount;
    /**
     * Id of the profile shown, read from the "followUserId" extra. While it is empty, onInitData
     * sends no request and leaves isDataLoaded false.
     */
    public String followUserId;

    /**
     * Set by the follow click and passed on to the login screen and to follow analytics.
     */
    public String trackTag;//当前用户所点击的位置
    public String trackPage;//所在页面
    public String authIcon;

    public LinearLayout authLayout;
    /**
     * Sends the detail, follow, unfollow-confirm and delete requests. Their replies arrive in
     * onProtoResponse.
     */
    public UserRequests presenter;
    public RecyclerView topicRecyclerView;
    public TopicTypeQuickAdapter topicAdapter;
    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;

    /**
     * pageOffset is the offset sent with each detail request: 0 reloads the first page, and
     * load-more uses the count already shown. lastLoadCount holds the size of the last non-empty
     * page; while it is below pageSize (10), load-more is refused. clickPosition is the data index
     * of the liked item. deletePosition is the data index waiting for a delete reply, with -1
     * meaning none has been confirmed.
     */
    public int   pageOffset = 0, pageSize = 10,
            lastLoadCount = 10, clickPosition, deletePosition = -1;
    /**
     * A data index. The matching adapter position is one higher because of the header.
     */
    public int  commentPosition;//记录评论的item

    /**
     * Chooses, in the detail reply, between appending items (true) and replacing the whole list
     * (false).
     */
    public boolean isLoadingMore = false;

    /**
     * Used only by updateFollowButton, to pick which of two followed-state labels to show.
     */
    public int isItFollow;

    /**
     * Once true, onNetworkConnected no longer reissues the detail request.
     */
    public boolean isDataLoaded = false; // 数据是否已加载（用于控制刷新逻辑）
    public boolean pendingRefresh = false;

    /* 分享 */
    public CallbackManager callbackManager;
    public ShareDialog shareDialog; //Facebook 分享

    /**
     * Registered in initWeiboSdk and read in handleWeiboResult.
     */
    public IWBAPI weiboApi;//微博分享

    /**
     * Used only to ask whether this user is blacklisted before following. The reply is handled in
     * the isBlacklistUrl branch.
     */
    public ChatApi followPresenter;

    /**
     * Sends comments, like clicks and share reports. Its replies are handled by URL in
     * onProtoResponse.
     */
    public InformationRequester commentPresenter;

    /**
     * The latest detail reply. The level click and showErrorPage read it, so both depend on a
     * reply having arrived.
     */
    public MyTopicModel homeModel;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Hides the base title bar. The page uses its own back button, iv_back.
        titleBar.setVisible(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        Log.i(TAG, "7777===> initData() followUserId="+followUserId);
        trackPage = "埋点-个人主页";
        // Created here rather than in initViewListeners, so comment, like and share reports need
        // onInitData to have run.
        commentPresenter = new InformationRequester(this,this);

        Log.i(TAG, "===> a 222");
        // Without a profile id no request is made. isDataLoaded stays false, so the next
        // onNetworkConnected sends it.
        if (!StringUtils2.isEmpty(followUserId)) {
            isDataLoaded = true;  // 标记已加载
            pageOffset = 0;
            presenter.getHotUsers(followUserId, pageOffset);
        } else {
            isDataLoaded = false;
        }
        // These need refreshLayout, backButton, followButton, avatarImage and the recycler view,
        // all set up in initViewListeners and initHeaderView.
        initRefreshListeners();
        setRecyclerListeners();
    }


    /**
     * Holds the one comment most recently sent. When the saveComment reply succeeds, a copy
     * becomes the item's comment list.
     */
    public List<CommentModel>   commentList = new ArrayList<>();

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        pageOffset = 0;
        if (!isDataLoaded) {
            presenter.getHotUsers(followUserId, pageOffset);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the RESULT_OK check so the Facebook callbacks also see cancelled or
        // failed shares.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // Handled for every result code so the Weibo cancel and error toasts also show.
        handleWeiboResult(data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // A successful result for request code 99 re-requests the profile at the current
        // pageOffset.
        if (requestCode == 99) {
            presenter.getHotUsers(followUserId, pageOffset);
        }
    }

    @Override
    public void onBackPressed() {
        // 视频播放器已处理返回键时不再关闭页面
        if (Jzvd.backPress()) {
            return;
        }
        // The caller always receives RESULT_OK when this page is left by back, whether or not
        // anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * The offset is the number of items already held. For example, with 20 items the next request
     * uses offset 20. finishLoadMore(2000) ends the footer after two seconds even if no reply
     * comes; a non-empty reply ends it sooner. onResultEvent also calls this.
     */
    private void loadMoreData() {
        isLoadingMore = true;
        pageOffset = topicAdapter.getData().size();
        presenter.getHotUsers(followUserId, pageOffset);
        refreshLayout.finishLoadMore(2000);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops all playback when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Set by a like click. The like reply posts one TopicEvent while this is set, then clears it.
     */
    public boolean pendingGoodEvent = false;

    private void setRecyclerListeners() {

        // When a row leaves the window, all videos are released if that row's player holds the URL
        // now playing and the current player's screen value is not 1. The attach callback does
        // nothing.
        topicRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                Jzvd jzvd = view.findViewById(R.id.jz_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null) {
                    if (jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

        });
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is tried only when scrolling stops. It starts the first video in the
                // visible range of rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The user's autoplay preference. 1 plays only while Wi‑Fi is connected.
                    int autoPlay = UserPrefs.getInstance(getApplicationContext()).getAutoPlayVideoFlag();
                    switch (autoPlay) {
                        case 1:
                            //仅WIFI下自动播放
                            if (NetworkUtil.isWifiConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(recyclerView, R.id.jz_video, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            }
                            break;
                        // Value 2 auto-plays on any connection. Any value other than 1
                        // or 2 never auto-plays.
                        case 2:
                            if (NetworkUtil.isConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(recyclerView, R.id.jz_video, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // During vertical scrolling, VideoPlayUtils pauses a video that has moved outside
                // the visible rows, using its 0.2f threshold. Horizontal-only scrolls (dy 0) are
                // ignored.
                if (dy != 0) {
                    VideoPlayUtils.pauseVideoIfOutOfRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }

    /**
     * The delete popup currently open, or null.
     */
    public PopupWindow  popupWindow;
    /**
     * 关闭正在显示的删除弹窗
     */
    public void getBackgroundColor() {
        // Dismissing fires the popup's dismiss listener, which restores the window alpha. Nulling
        // the field makes the next call a no-op.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Set true by a like click. In onTopicEvent, the first animation start after that clears it
     * instead of swapping in a static icon.
     */
    public boolean skipPraiseAnimation = true;
    /**
     * Remember the item being shared until a "share" event arrives. onShareEvent maps type 3 to
     * report type "2" and any other type to "1", then clears the id.
     */
    public int     pendingShareType = 1;//分享的类型，视频/图片
    public  String  pendingShareId = "";

    @Override
    public void onClick(View view) {

        // Read on every click. An empty id is treated as not logged in by the follow branch.
        String currentUserId = UserPrefs.getInstance(getApplicationContext()).getUserId();
        switch (view.getId()) {

            case R.id.iv_back: {

                onBackPressed();
                break;
            }
            case R.id.tv_follow: {

                trackTag = "埋点-个人主页-关注按钮";
                // Both the viewer's id and the profile id are needed; if either is missing, the
                // login screen opens for a result.
                if (StringUtils2.isEmpty(currentUserId) || StringUtils2.isEmpty(followUserId)) {
                    PageNavigator.openLoginForResult(this, trackTag);
                    return;
                }
                // Already following: the request goes to presenter.confirmFollow. Not following:
                // the blacklist check runs first, and its reply in onProtoResponse then follows
                // directly or after a confirm dialog.
                if (followStatus == 1) {
                    presenter.confirmFollow(followUserId, trackTag);

                } else {

                    followPresenter.requestIsBlacklisted(followUserId,2);

                }
                break;
            }
            case R.id.tv_chat: {

                if (StringUtils2.isEmpty(followUserId)) return;

                // Adds a local User row if none exists, so the chat screen has a name and avatar.
                // An existing row is kept as is; updateLocalUser refreshes it after each detail
                // reply.
                User localUser = LitePal.where("userid = ?", followUserId).findFirst(User.class);
                if (localUser == null) {
                    User user = new User(avatarUrl, nickName, followUserId, authIcon);
                    user.save();
                }
                PageNavigator.openP2PChat(this, followUserId);
                break;
            }
            case R.id.ll_fans: {
                PageNavigator.openFollowAndFansByUser(this,"fans",nickName,followUserId);
                break;
            }
            case R.id.ll_level: {
                // Ignored until a detail reply has set homeModel. Level name and level are taken
                // from that reply.
                if(homeModel !=null){
                    PageNavigator.openLevel(this,0,0,homeModel.getData().getLevelName(),homeModel.getData().getLevel(), false);
                }

                break;
            }
            case R.id.ll_follow: {
                PageNavigator.openFollowAndFansByUser(this,"follow",nickName,followUserId);
                break;
            }
            case R.id.iv_user: {
                ArrayList<String> imageList;
                imageList = new ArrayList<>();
                if (!TextUtils.isEmpty(avatarUrl)) {
                    // A path without "http" is treated as relative and gets the CDN base. For
                    // example, "img/a.jpg" becomes cdnBaseUrl + "img/a.jpg".
                    if (!avatarUrl.contains("http")) {
                        imageList.add(ApiUrls.cdnBaseUrl + avatarUrl);
                    } else {
                        imageList.add(avatarUrl);
                    }
                }

                // With no avatar, the preview still gets a one-entry list holding an empty string.
                if(imageList.size() == 0){
                    imageList.add("");
                }

                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", 0);
                bundle.putStringArrayList("mPreViewImageList", imageList);
                openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses requests on the Glide manager tied to the application context.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so later getIntent calls see the new extras. The page then
        // reloads from offset 0 in replace mode for the new user. The new intent must carry
        // extras, because getExtras() is dereferenced here.
        setIntent(intent);
        followUserId = getIntent().getExtras().getString("followUserId");
        Log.i(TAG, "7777===> onNewIntent() followUserId="+followUserId);
        isLoadingMore = false;
        pageOffset = 0;
        presenter.getHotUsers(followUserId, pageOffset);
    }

    /**
     * 生成个人简介文本，超过100字时折叠并可点击展开
     *
     * @return
     */
    private CharSequence registerNetworkReceiver() {

        // An introduction longer than 100 characters is cut to its first 100, followed by "..."
        // and the S0272 link text. Tapping the link shows the full text. For example, 150
        // characters become 100 plus "..." plus the link, while 80 characters are shown whole with
        // empty appends. The link is clickable only because bindHomeData sets LinkMovementMethod,
        // and updateDrawState keeps it blue with no underline or shadow.
        String shortIntroduction = introduction.length() > 100 ? introduction.substring(0, 100) : introduction;
        CharSequence result = new SpanUtils()
                .append(shortIntroduction).setForegroundColor(activity.getResources().getColor(R.color.white_alpha_80))
                .append(introduction.length() > 100 ? "..." : "")
                .append(introduction.length() > 100 ? getString(R.string.S0272) : "").setForegroundColor(activity.getResources().getColor(R.color.color_app_blue)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        introductionView.setText(introduction);
                        introductionView.setTextColor(activity.getResources().getColor(R.color.white_alpha_80));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_app_blue));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }).create();
        return result;
    }

    private void unregisterNetworkReceiver() {

        // Starts with an empty list; 14 is passed through to TopicTypeQuickAdapter. Items arrive
        // later from the detail reply.
        topicAdapter = new TopicTypeQuickAdapter(new ArrayList<>(), 14);
        topicAdapter.setActivity(this);

        // Only these child ids send clicks to the onItemChildClick listener below.
        topicAdapter.addChildClickViewIds(R.id.iv_user,R.id.iv_detail_pic, R.id.iv_more,R.id.rl_share,R.id.iv_point_praise,R.id.iv_comment,R.id.rl_user,R.id.tv_visible_more_message);

        topicAdapter.setCommentActionListener(new TopicTypeQuickAdapter.CommentActionListener() {
            @Override
            public void onCommentAction(String topic, String comment, String parentId, int i, int position, CommentModel commentModel) {
                //发送评论
                String tag;
                // i equal to 1 sends tag "1"; any other value sends "2".
                if (i==1){
                    tag = "1";
                }else {
                    tag = "2";
                }

                // Remembers the item and the comment sent. The saveCommentUrl reply then adds one
                // to that item's count and shows this comment.
                commentPosition = position;
                commentList.clear();
                commentList.add(commentModel);
                commentPresenter.saveComment(topic,comment,parentId,null,tag);
            }

            @Override
            public void onCommentLoaded(int commentCount, List<CommentModel> data, int position, QuickRecyclerAdapter adapter) {

                // position is a data index. The adapter is notified one row later to skip the
                // header.
                commentPosition = position;
                // 1. 更新本地数据源
                ((TopicMultiItem)topicAdapter.getData().get(commentPosition)).getData().setSumComment(commentCount);
                ((TopicMultiItem)topicAdapter.getData().get(commentPosition)).getData().setCommentList(data);

                // 2. 更新UI（注意：需要加上 Header 的偏移量）
                topicAdapter.notifyItemChanged(commentPosition + 1);
            }
        });

        topicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // position indexes the data list directly. Every value the branches below need is
                // read before the switch.
                List<TopicMultiItem> data = adapter.getData();
                String id = data.get(position).getData().getTopicId();
                int  type = data.get(position).getData().getType();
                int  isGood = data.get(position).getData().getIsGood();
                String publishUserId = data.get(position).getData().getUserId();
                int sumComment = data.get(position).getData().getSumComment();
                int sumShare = data.get(position).getData().getSumShare();

                // Logs the post type for every child click, whichever view was tapped.
                UmengStatistics.getInstance(activity).trackUserPostOnshow(type);

                switch (view.getId()) {
                    case R.id.iv_user: {

                        if (!StringUtils2.isEmpty(publishUserId)) {

                            Log.i(TAG, "holder.setOnClickListener(R.id.iv_user) ---> item.getUserId()="+publishUserId);
                            PageNavigator.openPersonalHome(activity, publishUserId);
                        }

                        break;
                    }
                    // There is no break, so after the login check and analytics this falls through
                    // to the rl_user and iv_detail_pic logic and opens the detail.
                    case R.id.iv_comment: {

                        if (TextUtils.isEmpty(publishUserId)) {
                            PageNavigator.openLoginForResult(PersonalHomePageActivity.this, "埋点-个人主页-评论按钮");
                            return;
                        }

                        UmengStatistics.getInstance(activity).trackUserPostCommentClick(sumComment);
                        UmengStatistics.getInstance(activity).trackPostCommentClick("埋点-个人主页-评论按钮", fansCount, goodSum, sumComment, sumShare);
                        // 继续执行下方打开详情的逻辑
                    }
                    case R.id.rl_user:
                    case R.id.iv_detail_pic: {

                        if (TextUtils.isEmpty(publishUserId)) {
                            PageNavigator.openLoginForResult(PersonalHomePageActivity.this);
                            return;
                        }
                        // Type 3 items open the article detail. Other types open the topic detail
                        // with the whole converted list, the clicked position, 5, the current
                        // pageOffset and true.
                        if (type == 3) {
                            PageNavigator.openArticleDetail(PersonalHomePageActivity.this, id, -1);
                            return;
                        }

                        PageNavigator.openTopicDetailResult(PersonalHomePageActivity.this, AppUtil.toTopicListModels(data), position,5,pageOffset, true);
                        break;
                    }
                    case R.id.iv_more: {

                        showDeletePopup(position, id);
                        break;
                    }
                    case R.id.rl_share: {

                        // For type 2 the share image is the video cover; otherwise it is the first
                        // picture. Either is turned into a full URL.
                        int tempType = data.get(position).getData().getType();
                        String title = data.get(position).getData().getTitle();
                        String content = data.get(position).getData().getContent();
                        String imageUrl;
                        if (tempType == 2) {
                            imageUrl = AppUtil.toFullUrl(data.get(position).getData().getVideoPic());
                        } else {
                            imageUrl = AppUtil.toFullUrl(data.get(position).getData().getFirstPic());
                        }
                        // Stored before the dialog opens so onShareEvent can report the share when
                        // a "share" event arrives. The dialog's completion lambda posts that
                        // event.
                        pendingShareId = id;//记录分享内容的 id
                        pendingShareType = tempType;

                        ShareDialogUtil.showShareContentDialog(PersonalHomePageActivity.this, getActivity().getWindow(), id, tempType, imageUrl, title, content, weiboApi, () -> EventBus.getDefault().post("share"));

                        UmengStatistics.getInstance(activity).trackUserPostShareClick();
                        UmengStatistics.getInstance(activity).trackPostShareClick(trackPage, fansCount, goodSum, sumComment, sumShare);
                        break;
                    }
                    case R.id.iv_point_praise: {

                        // Remembers the item and arms both flags before the click report. The
                        // clickUrl reply then toggles that item's like state. Type 3 reports "2";
                        // other types report "1".
                        clickPosition = position;
                        pendingGoodEvent = true;
                        skipPraiseAnimation = true;

                        String type1 = type == 3 ? "2":"1";
                        commentPresenter.reportTopicClickType1(id,type1);
                        UmengStatistics.getInstance(activity).trackFollowPostLikeClick();
                        UmengStatistics.getInstance(activity).trackPostLikeClick(trackPage, fansCount, goodSum, sumComment, sumShare);
                        break;
                    }
                    case R.id.tv_visible_more_message: {     //点击查看全部

                        if (TextUtils.isEmpty(publishUserId)) {
                            PageNavigator.openLoginForResult(PersonalHomePageActivity.this);
                            return;
                        }

                        UmengStatistics.getInstance(activity).trackUserPostCommentAll(sumComment);

                        if (type == 3) {
                            PageNavigator.openArticleDetail(PersonalHomePageActivity.this, id, -1);
                            return;
                        }

                        PageNavigator.openTopicDetailResult(PersonalHomePageActivity.this, AppUtil.toTopicListModels(data), position,5,pageOffset, true);
                        break;
                    }
                }
            }
        });

        // The empty view shows the S0307 text. It is inflated against refreshLayout for layout
        // params but not attached to it.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, refreshLayout, false);
        TextView emptyTipsText = emptyView.findViewById(R.id.tv_empty_tips);//设置emptyView要显示的信息
        emptyTipsText.setText(getResources().getString(R.string.S0307));
        topicAdapter.setEmptyView(emptyView);
        topicAdapter.setUseEmpty(true);
        // Must run after the adapter exists, because the header is added to it. After this, the
        // adapter position of each item is its data index plus one.
        initHeaderView();

        String currentUserId = UserPrefs.getInstance(this).getUserId();
        // On the viewer's own profile, the control layout in the header is hidden.
        if (!StringUtils2.isEmpty(followUserId) && followUserId.equals(currentUserId)) {
            controlLayout.setVisibility(View.GONE);
        }
        topicRecyclerView.setAdapter(topicAdapter);
        // The shared autoplay binding from AppUtil is attached on top of the listeners added in
        // setRecyclerListeners.
        AppUtil.bindVideoAutoPlay(topicRecyclerView,layoutManager);
    }

    private void initFacebookShare(){

        // The callback manager must exist before registerCallback. On success, a "share" event is
        // posted so onShareEvent reports the share.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                ToastUtils.showSuccess(getString(R.string.shared_successful));
                EventBus.getDefault().post("share");
            }

            @Override
            public void onCancel() {
                ToastUtils.showDefault(getString(R.string.user_cancel_share));
            }

            @Override
            public void onError(FacebookException error) {
                ToastUtils.showDefault(getString(R.string.shared_failure));
                Log.i(TAG,"FacebookException---" + error.getMessage());
            }
        });
    }

    private void initHeaderView() {
        // The header is inflated with refreshLayout as parent only for layout params, then handed
        // to the adapter. The fields below are filled from it, and onClick handles its four
        // clickable rows.
        View top = LayoutInflater.from(activity).inflate(R.layout.layout_personal_home_head, refreshLayout, false);
        avatarImage = top.findViewById(R.id.iv_user);
        coachTagImage = top.findViewById(R.id.iv_coach_tag);
        nickNameView = top.findViewById(R.id.tv_nickName);
        followButton = top.findViewById(R.id.tv_follow);
        controlLayout = top.findViewById(R.id.ll_control);
        authLayout = top.findViewById(R.id.ll_auth);

        sexImage = top.findViewById(R.id.iv_sex);
        countryView = top.findViewById(R.id.tv_country);
        labelsView = top.findViewById(R.id.tv_labels);
        introductionView = top.findViewById(R.id.tv_introduction);
        followCountView = top.findViewById(R.id.tv_follow_counts);
        fansCountView = top.findViewById(R.id.tv_fans_counts);
        praiseCountView = top.findViewById(R.id.tv_praise_counts);
        topicCountView = top.findViewById(R.id.tv_topic_counts);

        levelView = top.findViewById(R.id.tv_level);
        levelNameView = top.findViewById(R.id.tv_level_name);

        top.findViewById(R.id.ll_fans).setOnClickListener(this);
        top.findViewById(R.id.ll_follow).setOnClickListener(this);
        top.findViewById(R.id.tv_chat).setOnClickListener(this);
        top.findViewById(R.id.ll_level).setOnClickListener(this);


        topLayout = top.findViewById(R.id.ll_top);
        topicAdapter.addHeaderView(top);
    }
    /**
     * 更新关注状态按钮
     */
    private void updateFollowButton() {
        // Followed: the text is S0553 when isItFollow is 1, otherwise S0229, dimmed and selected.
        // Not followed: the text is S0534, white and unselected.
        if (followStatus == 1) {
            if (isItFollow == 1){
                followButton.setText(getString(R.string.S0553));
            }else {
                followButton.setText(getString(R.string.S0229));
            }

            followButton.setTextColor(getResources().getColor(R.color.white_alpha_40));
            followButton.setSelected(true);
        } else {
            followButton.setText(getString(R.string.S0534));
            followButton.setSelected(false);
            followButton.setTextColor(getResources().getColor(R.color.white));


        }
    }
    private void initWeiboSdk(){
        // Registers this activity with the Weibo SDK so handleWeiboResult can read share results.
        AuthInfo info = new AuthInfo(this,
                "YOUR_WEIBO_APP_KEY",
                "http://redirect.example/wbcallback.html","");
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, info);
    }

    private void   initRefreshListeners() {

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                super.onLoadMore(layout);
                isLoadingMore = true;
                //每次返回数据不足就不再加载数据
                if (lastLoadCount < pageSize) {
                    ToastUtils.showError(getResources().getString(R.string.S0109));
                    layout.finishLoadMore();
                } else {
                    loadMoreData();
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh reloads from offset 0 in replace mode. finishRefresh(2000) ends
                // the header after two seconds at most; a non-empty reply ends it sooner.
                isLoadingMore = false;
                pageOffset = 0;
                presenter.getHotUsers(followUserId, pageOffset);
                layout.finishRefresh(2000);
            }

        });

        // followButton and avatarImage live in the header, so initHeaderView must have run before
        // this.
        backButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
    }

    //更新本地用户缓存
    private void  updateLocalUser() {
        // Updates only a row that already exists. If there is none, nothing is written; the chat
        // click creates rows.
        User user = LitePal.where("userid = ?", followUserId).findFirst(User.class);
        if (user != null) {

            user.setHeadUrl(avatarUrl);
            user.setAuthIcon(authIcon);
            user.setNickName(nickName);
            // Writes to every row whose userid matches followUserId.
            user.updateAll("userid = ?", followUserId);
        }

    }

    /**
     * 接收分享的执行结果
     *
     * @param event 自定义事件通知，当前为分享事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String event) {
        // Only the "share" string is acted on. Because the id is cleared after one report, a
        // second "share" event for the same item reports nothing.
        if (event == null)
            return;
        if (event.equals("share")) {
            if (!TextUtils.isEmpty(pendingShareId)) {

                String type = pendingShareType == 3 ? "2" : "1";
                // A successful report comes back in the shareInfoUrl branch, which reloads the
                // first page.
                commentPresenter.reportShare(pendingShareId,type);
                pendingShareId = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultEvent event) {
        if (event != null) {
            // Only events with fromFlag 4 and type 5 do anything: they load the next page.
            if (event.getFromFlag() != 4) {
                return;
            }
            if (event.getType() == 5) {
                loadMoreData();
            }
        }
    }


    @Override
    public void initViewListeners(final View view) {
        super.initViewListeners(view);

        // Assigned first because the setup below uses activity as its context.
        activity = this;
        //用户定义空页面
        enableContentLayout = view.findViewById(R.id.rl_enable_content);
        avatarView = view.findViewById(R.id.simpleDraweeView);
        enableSexImage = view.findViewById(R.id.iv_enable_sex);
        enableNickNameView = view.findViewById(R.id.tv_enable_nickName);
        noTopicView = view.findViewById(R.id.tv_no_topic);
        errorPageLayout = view.findViewById(R.id.ll_error_page);


        backButton = view.findViewById(R.id.iv_back);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        topicRecyclerView = view.findViewById(R.id.rv_topic);
        topicRecyclerView.setFocusable(false);

        layoutManager = new LinearLayoutManager(activity);
        topicRecyclerView.setLayoutManager(layoutManager);
        presenter = new UserRequests(this, activity);
        followPresenter = new ChatApi(this,activity);

        // Read before the adapter setup, which compares it with the viewer's id to hide the
        // controls.
        followUserId = getIntent().getStringExtra("followUserId");

        // Builds the adapter, its listeners, the empty view and the header. The header views must
        // exist before initRefreshListeners attaches click listeners.
        unregisterNetworkReceiver();

        initFacebookShare();

        initWeiboSdk();

        applyStatusBarTo(activity);



        setAutoRegisterNetwork(true);
    }

    @Override
    public void onProtoResponse(String pathUrl, ResponseProto.responseMessage responseMessage) {

        super.onProtoResponse(pathUrl, responseMessage);

        // Each reply is turned into JSON and parsed into the model class for its URL. Any URL not
        // listed here is ignored.
        if (pathUrl.equals(ApiUrls.hotUserDetailUrl)) {
            homeModel = JsonUtil.fromJson( JsonUtil.toJson(responseMessage), MyTopicModel.class);
            if (homeModel.isSuccess()) {
                if(homeModel.getData() != null){
                    String status = String.valueOf(homeModel.getData().getStatus());

                    // Status "1" or "4" shows the error page and skips both binding and the list
                    // update.
                    if (!StringUtils2.isEmpty(status) && (status.equals("1")||status.equals("4"))){

                        showErrorPage(status);
                        return;
                    }

                    errorPageLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Runs for every non-error reply, including load-more pages, so the header is
                    // rebound each time.
                    bindHomeData(homeModel);

                    if (homeModel.getData().getHotList() != null && homeModel.getData().getHotList().size() > 0) {
                        lastLoadCount = homeModel.getData().getHotList().size();
                        topicCountView.setVisibility(View.VISIBLE);
                        isDataLoaded = true;

                        List<TopicListModel> dataList = homeModel.getData().getHotList();

                        // Replace mode swaps in the new items; load-more appends them. For
                        // example, a first page of 10 and then a load-more at offset 10 gives 20
                        // items.
                        if (!isLoadingMore) {
                            topicAdapter.setList(toTopicItems(dataList));
                            refreshLayout.finishRefresh();
                        } else {
                            topicAdapter.addData((Collection) toTopicItems(dataList));
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        //没有数据
                        if (!isLoadingMore) {
                            topicCountView.setVisibility(View.INVISIBLE);
                            topicAdapter.getData().clear();
                            topicAdapter.notifyDataSetChanged();
                        }
                    }

                }

            }
        } else if (pathUrl.equals(ApiUrls.clickUrl)) {

            Log.i(TAG, "showResultView() Constant.URL_POINT_PRAISE_OR_BROWSE) 【设置 点赞 或 浏览】 请求 已收到应答！");
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {

                // The new state is computed from the stored one. For example, isGood 0 with 5
                // likes becomes isGood 1 with 6; isGood 1 with 1 like becomes 0, shown as S0162.
                // The data is updated only when the count view for that row (clickPosition + 1
                // because of the header) is on screen.
                int goodStatus = ((TopicMultiItem)topicAdapter.getData().get(clickPosition)).getData().getIsGood();
                int goodNum = ((TopicMultiItem)topicAdapter.getData().get(clickPosition)).getData().getGoodNum();
                ImageView ivPointPraise = (ImageView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? clickPosition + 1 : clickPosition, R.id.iv_point_praise);
                TextView tvPointPraise = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? clickPosition + 1 : clickPosition, R.id.tv_point_praise_counts);
                Log.i(TAG, "test0527---11 tvPointPraise=" + tvPointPraise);
                if (tvPointPraise != null) {

                    int updatedGoodSum;
                    if (goodStatus == 0) updatedGoodSum = goodNum + 1;
                    else updatedGoodSum = goodNum - 1;

                    int  updateGoodStatus = goodStatus == 0 ? 1:0;
                    tvPointPraise.setText(updatedGoodSum == 0 ? getString(R.string.S0162) : updatedGoodSum + "");

                    ((TopicMultiItem)topicAdapter.getData().get(clickPosition)).getData().setGoodNum(updatedGoodSum);
                    ((TopicMultiItem)topicAdapter.getData().get(clickPosition)).getData().setIsGood(updateGoodStatus);

                    String id = ((TopicMultiItem)topicAdapter.getData().get(clickPosition)).getData().getTopicId();

                    // Posts type 1 so every subscriber, this page included, redraws the icon and
                    // count. onTopicEvent here then plays the animation.
                    if (pendingGoodEvent) {
                        TopicEvent messageEvent = new TopicEvent(updatedGoodSum, updateGoodStatus, id,1);
                        EventBus.getDefault().post(messageEvent);

                        pendingGoodEvent = false;
                    }

                }
            }



        } else if (pathUrl.equals(ApiUrls.followUrl)) {

            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {
                // fansCount moves by the state before this follow action: 0 adds one and 1
                // subtracts one. The event carries that same old state, and onFollowStatusEvent
                // turns it into the new one. For example, 0 shows one more fan and then
                // followStatus becomes 1.
                pageOffset = 0;

                fansCount = followStatus == 0 ? fansCount + 1 : fansCount - 1;
                fansCountView.setText(AppUtil.formatNumberShort(fansCount));

                EventBus.getDefault().post(new FollowStatusEvent(followStatus, followUserId));

            }
        } else if (pathUrl.equals(ApiUrls.delTopicUrl)) {

            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (networkResult.isSuccess()) {

                // deletePosition was set when the delete was confirmed in showDeleteDialog.
                removeTopicAt(deletePosition);
            }
        }else if (pathUrl.equals(ApiUrls.isBlacklistUrl)) {

            ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), ProtoDataResult.class);

            // The flag is parsed as a double. 1.0 shows the S0572 confirm dialog, which follows
            // only on the positive button; any other value follows at once.
            double  isBlackOther = result.getData().getIsBlack();
            Log.i(TAG, "onClick() isBlackOther="+isBlackOther);

            if (isBlackOther==1.0){

                DialogBean bean = new DialogBean();
                bean.setContentTextColor(getResources().getColor(R.color.white));
                bean.setContentTextSize(17);
                bean.setContentText(getString(R.string.S0572)).setPositiveText(getString(R.string.S0097));
                AppUtil.showCustomDialog(activity, bean,  new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                        if (isPositiveClick) {
                            UmengStatistics.getInstance(activity).trackUserFollowClick(trackTag);
                            presenter.follow(followUserId);
                        }
                    }
                });

            }else {
                presenter.follow(followUserId);
            }

        }else if (pathUrl.equals(ApiUrls.shareInfoUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {
                // A reported share reloads the profile from the first page.
                isLoadingMore = false;
                pageOffset = 0;
                presenter.getHotUsers(followUserId, pageOffset);
            }
        }else if (pathUrl.equals(ApiUrls.saveCommentUrl)) {

            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {

                // Adds one to the item's comment count, shows a copy of the comment just sent, and
                // refreshes its row one position down to skip the header.
                Log.i("topic_test","内容---" + ((TopicMultiItem)topicAdapter.getData().get(commentPosition)).getData().getContent());
                Log.i("topic_test","position---" + commentPosition);

                ((TopicMultiItem) topicAdapter.getData().get(commentPosition)).getData().setSumComment(((TopicMultiItem) topicAdapter.getData().get(commentPosition)).getData().getSumComment() + 1);
                ((TopicMultiItem) topicAdapter.getData().get(commentPosition)).getData().setCommentList(new ArrayList<>(commentList));
                topicAdapter.notifyItemChanged(commentPosition + 1);

                ToastUtils.showSuccess(getString(R.string.label_comment_success));

            }

        }
    }

    /**
     * position is a data index. The removal is announced one row later because of the header.
     */
    private void  removeTopicAt(int position) {
        Log.i("topic_log", "移除的 position --" + position);
        topicAdapter.getData().remove(position);
        topicAdapter.notifyItemRemoved(position + 1);
    }

    /**
     * Only the positive button stores the position and sends the delete; the delTopicUrl reply
     * removes the row.
     */
    private void showDeleteDialog(final int position, final String messageId) {

        DialogBean bean = new DialogBean();
        bean.setContentText(getString(R.string.S0125));
        AppUtil.showCustomDialog(this, bean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                if (isPositiveClick) {
                    deletePosition = position;
                    presenter.deleteTopic(messageId);
                }
            }
        });
    }

    /**
     * Opens a bottom sheet with delete and cancel buttons. The window is dimmed to alpha 0.5 while
     * the sheet shows and restored to 1.0 on dismiss. The transparent background together with
     * outside-touchable lets a tap outside close it.
     */
    private void showDeletePopup(final int position, final String messageId) {

        View popView = View.inflate(activity, R.layout.layout_delete_bottom_dialog, null);

        TextView deleteView = popView.findViewById(R.id.tv_delete);
        TextView cancelView = popView.findViewById(R.id.tv_cancel);

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;

        getWindow().setAttributes(lp);

        //添加popupWindow消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;

                getWindow().setAttributes(lp);
            }
        });
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Both buttons close the popup through getBackgroundColor. Delete first opens the confirm
        // dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.tv_delete:

                        Log.i("topic_log", "删除的 position --" + position);
                        showDeleteDialog(position, messageId);
                        break;
                }

                getBackgroundColor();
            }

        };
        deleteView.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);

    }
    /**
     * 绑定个人主页数据
     */
    private void bindHomeData(MyTopicModel model) {

        countryName = model.getData().getUserCountryName();
        nickName = model.getData().getNickName();
        sex = model.getData().getSex();
        avatarUrl = model.getData().getAvatar();

        followCount = model.getData().getFollowCount();
        fansCount = model.getData().getFansCount();
        goodSum = model.getData().getGoodSum();
        introduction = model.getData().getIntroduction();
        // The follow state comes from getIsFolow, where 1 means already following.
        followStatus = model.getData().getIsFolow();
        topicCount = String.valueOf(model.getData().getTopicCount());
        authIcon = model.getData().getAuthIcon();
        isItFollow = model.getData().getIsItFollow();

        // The cache is updated first, so a chat opened afterwards sees the new name and avatar.
        updateLocalUser();
        updateFollowButton();

        // The avatar is loaded from the CDN base with rounding, using image_ava as the
        // placeholder.
        AppUtil.loadImageWithRadius(avatarImage, ApiUrls.cdnBaseUrl,avatarUrl, true, R.drawable.image_ava);

        if (!StringUtils2.isEmpty(nickName)) {
            nickNameView.setText(nickName);
        } else {
            nickNameView.setText(getResources().getString(R.string.S0070));
        }

        String level = model.getData().getLevelName();
        // For example, level 3 is shown as "Lv.3".
        String strLevel = "Lv." + model.getData().getLevel();

        levelView.setText(strLevel);
        levelNameView.setText(level);
        //话题数量
        if (!StringUtils2.isEmpty(topicCount)) {
            // The count is followed by the S0330 text.
            topicCountView.setText(topicCount + getResources().getString(R.string.S0330));
        }
        //简介
        if (!StringUtils2.isEmpty(introduction)) {
            introductionView.setText(registerNetworkReceiver());
            introductionView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            introductionView.setText(getString(R.string.S0329));
            introductionView.setTextColor(activity.getResources().getColor(R.color.white_alpha_80));
        }
        //性别显示
        if (!StringUtils2.isEmpty(sex)) {
            // Sex codes "1", "2" and "3" choose an icon. Any other value leaves the current icon.
            switch (sex) {
                case "1":
                    sexImage.setImageDrawable(getDrawable(R.mipmap.icon_boy));
                    break;
                case "2":
                    sexImage.setImageDrawable(getDrawable(R.mipmap.icon_girl));
                    break;
                case "3":
                    sexImage.setImageDrawable(getDrawable(R.mipmap.icon_un_know));
                    break;
            }
        }

        if (!StringUtils2.isEmpty(countryName)) {
            countryView.setText(countryName);
        } else {
            countryView.setText(getResources().getString(R.string.S0070));
        }
        //关注总数
        if (!StringUtils2.isEmpty(followCount)) {
            followCountView.setText(AppUtil.formatNumberShort(followCount));
        } else {
            followCountView.setText("--");
        }
        //粉丝数量
        if (!StringUtils2.isEmpty(fansCount)) {
            fansCountView.setText(AppUtil.formatNumberShort(fansCount));
        } else {
            fansCountView.setText("--");
        }
        //点赞数量
        if (!StringUtils2.isEmpty(goodSum)) {
            praiseCountView.setText(AppUtil.formatNumberShort(goodSum));
        } else {
            praiseCountView.setText("--");
        }

        //判断Activity是否销毁了
        if (AppUtil.isActivityInvalid(this))
        {
            return;
        }

        //实现高斯模糊
        Glide.with(this).asBitmap().load(AppUtil.toFullUrl(avatarUrl)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    Bitmap blurBitmap = BlurUtils.blurBitmap(PersonalHomePageActivity.this, resource, 20);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(blurBitmap);
                    topLayout.setBackground(bitmapDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 绑定授权信息
        bindAuthInfo(model);
    }


    /**
     * Types 1 and 3 become item type 2 when they have more than one picture, otherwise item type
     * 1. Every other type becomes item type 3. For example, type 1 with 3 pictures gives 2, and
     * type 2 gives 3.
     */
    private List<TopicMultiItem> toTopicItems(List<TopicListModel> list ) {
        List<TopicMultiItem> topicMultiItem = new ArrayList<>();
        for (TopicListModel userData : list) {
            if (userData.getType().intValue() == 1 || userData.getType().intValue() == 3) {
                if (userData.getPicList().size() > 1) {
                    topicMultiItem.add(new TopicMultiItem(2, userData));
                }else  {
                    topicMultiItem.add(new TopicMultiItem(1, userData));
                }

            } else {
                topicMultiItem.add(new TopicMultiItem(3, userData));
            }
        }
        return topicMultiItem;
    }

    /*
     * 绑定授权信息
     * */
    private void bindAuthInfo(MyTopicModel model) {

        // A non-empty auth icon shows the matching badge; an empty one hides it.
        if (!StringUtils2.isEmpty(model.getData().getAuthIcon())) {
            coachTagImage.setVisibility(View.VISIBLE);
            coachTagImage.setImageResource(AppUtil.getVipBadgeIcon(model.getData().getAuthIcon(), 2));
        } else {
            coachTagImage.setVisibility(View.GONE);
        }

        // Each entry adds its orgName, then a tab and its levelName when present, with three tabs
        // between entries. For example, A with level L followed by B with no level gives
        // "A\tL\t\t\tB".
        StringBuilder labels = new StringBuilder();
        int size = model.getData().getAuthList().size();

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Log.d("debugTest", Integer.toString(i));
                labels.append(model.getData().getAuthList().get(i).getOrgName());

                String levelName = model.getData().getAuthList().get(i).getLevelName();
                if (levelName != null) {
                    labels.append("\t");
                    labels.append(levelName);
                }

                if (i != size - 1) {
                    labels.append("\t\t\t");
                }
            }
            labelsView.setText(labels.toString());
            authLayout.setVisibility(View.VISIBLE);
        } else {
            authLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 接收来自话题的通知，执行list数据的更新
     *
     * @param messageEvent 话题事件通知，包含点赞、分享、评论或删除的变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent messageEvent) {
        Log.i(TAG, " Event() 收到消息 ---> ReportEvent");
        if (messageEvent == null) {
            return;
        }
        String newId = messageEvent.getTopicId();

        // Every item with the event's topic id is updated, in both data and view.
        for (int i = 0; i < topicAdapter.getData().size(); i++) {
            if (((TopicMultiItem)topicAdapter.getData().get(i)).getData().getTopicId().equals(newId)) {
                switch (messageEvent.getType()) {
                    case 1: {
                        int updatedGoodSum = messageEvent.getGoodSum(); //点赞总数
                        int updatedGoodStatus = messageEvent.getIsGood();     //点赞状态

                        // The like animation plays only when the row is on screen, at data index
                        // plus one because of the header. The APNG plays once.
                        ImageView ivPointPraise = (ImageView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.iv_point_praise);
                        if (ivPointPraise == null) {
                            break;
                        }

                        String asset = "";
                        if (updatedGoodStatus == 1) {
                            asset = "anim/anim_set_good_small_true.png";
                        } else {
                            asset = "anim/anim_set_good_small_false.png";
                        }

                        FrameAnimationDrawable animationDrawable = APNGDrawable.fromAsset(MyApplication.getContext(), asset);
                        animationDrawable.setLoopLimit(1);
                        animationDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                Log.i(TAG, "onAnimationEnd");

                            }

                            @Override
                            public void onAnimationStart(Drawable drawable) {

                                super.onAnimationStart(drawable);

                                // After this page's own like click the flag is true: it is cleared
                                // and the animation is left to play. Otherwise the view is set at
                                // once to the static icon for the new state.
                                if (!skipPraiseAnimation) {
                                    Drawable currentDrawable =null;
                                    if (updatedGoodStatus == 1) {
                                        currentDrawable = getDrawable(R.mipmap.icon_anim_set_good_false_small_1);
                                    } else {
                                        currentDrawable = getDrawable(R.mipmap.icon_anim_set_good_true_small_1);
                                    }

                                    ivPointPraise.setImageDrawable(currentDrawable);

                                } else {

                                    skipPraiseAnimation = false;
                                }

                            }
                        });

                        ivPointPraise.setImageDrawable(animationDrawable);
                        TextView tvPointPraise = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_point_praise_counts);
                        // The count is written as a plain number here, without the S0162 text that
                        // the like reply uses for zero.
                        tvPointPraise.setText(String.valueOf(updatedGoodSum));
                        break;
                    }

                    case 2: {
                        int updatedShareSum = messageEvent.getShareCount();
                        TextView tvShare = (TextView) topicAdapter.getViewByPosition(topicAdapter.hasHeaderLayout() ? i + 1 : i, R.id.tv_share);
                        if (tvShare == null) {
                            break;
                        }
                        tvShare.setText(String.valueOf(updatedShareSum));
                        break;
                    }
                    // Stores the event's count and list on the item, then refreshes its row one
                    // position down.
                    case 3: {    //评论
                        int commentCount = messageEvent.getCommentCount();
                        List<CommentModel> commentList = messageEvent.getCommentList();
                        ((TopicMultiItem)topicAdapter.getData().get(i)).getData().setSumComment(commentCount);
                        ((TopicMultiItem)topicAdapter.getData().get(i)).getData().setCommentList(commentList);

                        topicAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                    case 4: {
                        removeTopicAt(i);
                        // Steps back so the next pass checks the item that slid into this index.
                        i--;
                        break;
                    }

                }
            }
        }
    }


    private void handleWeiboResult(Intent intent){
        if (null != weiboApi) {
            // A completed Weibo share posts "share", as the Facebook and dialog paths do, so the
            // share is reported once.
            weiboApi.doResultIntent(intent, new WbShareCallback() {
                @Override
                public void onComplete() {
                    ToastUtils.showSuccess(getString(R.string.shared_successful));
                    EventBus.getDefault().post("share");

                }

                @Override
                public void onError(UiError uiError) {
                    ToastUtils.showDefault(getString(R.string.shared_failure));
                    Log.i(TAG,"WeiboException---" + uiError.errorMessage);

                }

                @Override
                public void onCancel() {
                    ToastUtils.showDefault(getString(R.string.user_cancel_share));
                }


            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(FollowStatusEvent messageEvent) {
        if (messageEvent == null || TextUtils.isEmpty(messageEvent.getFollowId()))
            return;

        //关注状态（0未关注 1已关注）
        followStatus = messageEvent.isFollow() == 1 ? 0 : 1;
        updateFollowButton();
    }

    /**
     * Hides the list and shows the avatar, nickname and sex icon from homeModel. Sex falls back to
     * the "other" icon. Status "4" sets S0552 and returns without the blurred background; other
     * statuses set S0551 and blur the avatar into the page background.
     */
    private void  showErrorPage(String status) {
        String nickName = homeModel.getData().getNickName();
        String sex = homeModel.getData().getSex();
        String avatarUrl = homeModel.getData().getAvatar();
        errorPageLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(homeModel.getData().getAvatar())) {
            AppUtil.loadFrescoImage(avatarView, homeModel.getData().getAvatar());
        }
        if (!StringUtils2.isEmpty(nickName)) {
            enableNickNameView.setText(nickName);
        } else {
            enableNickNameView.setText(getResources().getString(R.string.S0070));
        }
        if (!StringUtils2.isEmpty(sex)) {
            switch (sex) {
                case "1":
                    enableSexImage.setImageDrawable(getDrawable(R.mipmap.icon_sex_man));
                    break;
                case "2":

                    enableSexImage.setImageDrawable(getDrawable(R.mipmap.icon_sex_woman));
                    break;
                case "3":
                default:

                    enableSexImage.setImageDrawable(getDrawable(R.mipmap.icon_sex_other));
                    break;
            }
        }else {
            enableSexImage.setImageDrawable(getDrawable(R.mipmap.icon_sex_other));
        }

        if (status.equals("4")){

            noTopicView.setText(R.string.S0552);
            return;
        }
        noTopicView.setText(R.string.S0551);
        //实现高斯模糊
        Glide.with(this).asBitmap().load(AppUtil.toFullUrl(avatarUrl)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    Bitmap blurBitmap = BlurUtils.blurBitmap(PersonalHomePageActivity.this, resource, 20);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(blurBitmap);
                    enableContentLayout.setBackground(bitmapDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
