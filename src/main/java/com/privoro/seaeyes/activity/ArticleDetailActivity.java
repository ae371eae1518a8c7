/*
 * Shows one article's detail page: a translucent cover header, the paragraphs, a side drawer of
 * headings, author and follow controls, like and share counts, and a threaded comment list with
 * reply, delete, report and copy actions. Loading is chained: onInitData asks for the article
 * status, and a normal status response then requests the detail and the first comment page, which
 * come back through onProtoResponse and onSuccess2 keyed by request URL. Fields such as articleId,
 * authorId, followStatus, likeStatus, likeCount and commentCount are shared between those response
 * handlers, the click handlers and the scroll listener. An OPEN or CLOSE reading event is reported
 * on every resume and pause.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatRequest;
import app.account.InformationRequester;
import app.account.MessageApi;
import app.account.UserApiClient;
import app.account.UserSignService;
import app.config.UrlConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util.DensityUtil;
import app.util.DateHelper;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ParagraphAdapter;
import com.privoro.seaeyes.adapter.ParagraphListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ArticleBean;
import com.privoro.seaeyes.bean.ArticleResult;
import com.privoro.seaeyes.bean.CommentResult;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.bean.TopicStatusResult;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.InputTextMsgDialog;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.ShareDialogUtil;
import com.privoro.seaeyes.event.FollowStatusEvent;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.CommentDetailsModel;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.ShareUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * All header, footer and author buttons register this activity as their listener, so their taps go
 * through the single onClick switch, which is throttled.
 */
public class ArticleDetailActivity extends AppActivity implements View.OnClickListener {

    /**
     * The page scroller; its scrollY is compared against headerHeight to swap between the
     * transparent cover header and the solid sticky header.
     */
    public NestedScrollView scrollView;
    public RelativeLayout coverLayout;
    public ConstraintLayout headerLayout;
    /**
     * Cover image; loadCoverImage resizes its layout params once the bitmap's real size is known.
     */
    public SimpleDraweeView coverImage;
    public ImageView backButton;
    /**
     * moreButton sits on the solid header and moreButton2 on the transparent cover, and the scroll
     * listener shows exactly one of them. The two coach tag images mirror the same badge in both
     * headers.
     */
    public ImageView moreButton, moreButton2, coachTagImage, coachTagImage2, emptyImage, likeImage, statusImage;
    public TextView paragraphListButton;
    public LinearLayout topLayout;
    /**
     * Switches between the content and an empty state when the status response reports the article
     * as disabled or deleted.
     */
    public ProgressLinearLayout progressLayout;
    /**
     * Several texts come in big/small or top/bottom pairs, and the code keeps each pair in step.
     */
    public TextView subjectListText, followText, followBottomText, viewCountText, timeText, channelText,
            channelNameText, titleText, authorNameBig, authorNameSmall, shareButton, commentButton, commentShowText, commentCountText, likeCountText, clickCommentText;
    public RelativeLayout authorLayout, praiseLayout;
    /**
     * Hosts the heading list; its lock mode is managed by the listener set in onInitData.
     */
    public DrawerLayout drawerLayout;
    public SimpleDraweeView authorAvatarBig, authorAvatarSmall;
    /**
     * contentRecycler shows the article paragraphs, paragraphRecycler the headings in the drawer,
     * commentRecycler the top-level comments.
     */
    public RecyclerView contentRecycler, paragraphRecycler, commentRecycler;
    public LinearLayout noDataLayout;
    public Animation fadeInAnimation;
    /**
     * Kept as a field because computeScrollOffset and the comment-button jump read child and total
     * heights from it.
     */
    public LinearLayoutManager contentLayoutManager;
    public ParagraphAdapter paragraphAdapter;
    public ParagraphListAdapter paragraphListAdapter;
    // 是否已展开
    public List<Boolean> expandedFlags = new ArrayList<>();
    /**
     * Built by setupCommentList over commentList, so both refer to the same initial data.
     */
    public QuickRecyclerAdapter commentAdapter;
    /**
     * Filled from each comment response; onSuccess2 clears it and adds the new page each time.
     */
    public List<CommentModel> commentList = new ArrayList<>();
    /**
     * Replaced by the detail response; the comment button checks it so that it does not jump past
     * content that is not loaded.
     */
    public List<ParagraphBean> paragraphList = new ArrayList<>();
    /**
     * Zero until watchHeaderHeight's layout callback runs; then the combined height of the top
     * block and the cover, used both as the scroll threshold and as the base of the jump offsets.
     */
    public int headerHeight = 0;
    /**
     * Never changed in this activity, so every comment request and refresh loads page 1.
     */
    public int pageNum = 1;

    /**
     * Presenters are created in onInitData with this activity as context and callback; their
     * results come back through onProtoResponse or onSuccess2.
     */
    public InformationRequester articlePresenter;
    public UserApiClient userPresenter;
    public ChatRequest followPresenter;
    public MessageApi pushPresenter;
    public UserSignService reportPresenter;
    /**
     * postEntrance comes from the intent and is forwarded to the unfollow confirmation; coverUrl,
     * title and channelName are filled by the detail response and reused for sharing and channel
     * navigation.
     */
    public String postEntrance, articleId, coverUrl, title, channelName;
    // 页面来源
    public int pageFrom;
    /**
     * -1 means the detail has not arrived yet; onFollowClick ignores taps until both values are
     * set from the response.
     */
    public int followStatus = -1, mutualFollowStatus = -1;
    /**
     * Set from the detail's user id and overwritten by FollowStatusEvent; used as the follow
     * target and as the node id of new top-level comments.
     */
    public String authorId;
    /**
     * Also set from the detail's user id; the more-menu checks compare against it to stop users
     * blocking or reporting their own article.
     */
    public String authorUserId;

    /**
     * Recreated on every showCommentDialog call, because dismissCommentDialog nulls it first.
     */
    public InputTextMsgDialog commentDialog;
    // 是否分享内容
    public boolean isShareComment = false;
    // 是否点击了点赞
    public boolean isLike = false;
    // 是否已显示点赞提示
    public boolean isShowPraise = false;
    // 是否显示了的评论区域
    public boolean showComment = false;
    /**
     * Both popups are built lazily once and reused; the ids of the current target ride in their
     * text fields (confirm/cancel, title/subtitle) so the shared listeners act on the latest
     * target.
     */
    public BottomPopWindow reportPopup, commentActionPopup;
    /**
     * channelId stays "0" until the detail response supplies one; shareDescription is never
     * assigned here, so it reaches the share dialog unchanged.
     */
    public String shareDescription, channelId = "0";
    /**
     * Created by initWeiboSdk; passed to the share dialog and used to read the Weibo result in
     * handleWeiboResponse.
     */
    public IWBAPI mWBAPI;
    /**
     * isBottom latches true once the scroll listener sees the bottom; isBottomOld stops later
     * scrolls from clearing it.
     */
    public boolean isBottom = false, isBottomOld = false;
    /**
     * Armed when the share button is tapped and cleared after the first shareTopic call, so the
     * event path and the Weibo callback report a share only once between them.
     */
    public String shareArticleId;

    // 点赞的次数
    public int likeCount = 0;
    // 是否已经进行过屏蔽评论/屏蔽用户/屏蔽文章上报
    public boolean isShield = false;
    // 举报类型
    public String reportType;
    /**
     * Draft text saved when the comment dialog closes and passed to the next dialog, so an unsent
     * comment survives a close.
     */
    public String commentHint = "";
    // 评论操作弹窗当前对应的评论内容
    private String commentCopyText;

    /**
     * Receives follow changes posted elsewhere and updates the buttons on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(FollowStatusEvent event) {
        // Events without a followed id are ignored, which keeps authorId from being set to empty.
        if (event == null || TextUtils.isEmpty(event.getFollowId()))
            return;
        // The event's flag is inverted: isFollow()==1 gives followStatus 0 and any other value
        // gives 1; mutualFollowStatus is left unchanged.
        int isFollow = event.isFollow() == 1 ? 0 : 1;
        if (!event.getFollowId().equals(authorId))
            return;
        authorId = event.getFollowId();
        followStatus = isFollow;
        refreshFollowButtons();
    }

    /**
     * Listens for the plain "share" string that the share dialog callback in onClick posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String message) {
        if (message == null)
            return;
        if (message.equals("share")) {
            // Reports the share with type "2" only while shareArticleId is armed, then disarms it.
            if (!TextUtils.isEmpty(shareArticleId)) {
                articlePresenter.shareTopic(shareArticleId, "2");
                shareArticleId = "";
            }
        }
    }

    /**
     * 判断view是否在当前window可见
     */
    public final Boolean isViewVisibleInWindow(Context context, View view) {
        // Fills a screen-sized rect, but getLocalVisibleRect overwrites it with the view's own
        // visible part and returns whether any of the view is on screen.
        int widthPixels = getScreenSize(context).x;
        int heightPixels = getScreenSize(context).y;

        Rect rect = new Rect(0, 0, widthPixels, heightPixels);

        int location[] = new int[2];
        view.getLocationInWindow(location);

        // For commentCountText this turns true as soon as one pixel of the comment header scrolls
        // into view.
        if (view.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object getContentLayout() {
        // The base class inflates this layout; the views bound in initViewListeners all come from
        // it.
        return R.layout.activity_article_detail;
    }

    /**
     * Reads the intent, creates the presenters, wires adapters, drawer, clicks and scroll
     * behaviour, and last asks for the article status that starts the loading chain. The views it
     * touches must already be bound by initViewListeners.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        postEntrance = getIntent().getStringExtra("post_entrance");
        articleId = getIntent().getStringExtra("id");
        // Defaults to 0; the detail handler shows the pinned badge only when this is 7.
        pageFrom = getIntent().getIntExtra("pageFrom", 0);
        articlePresenter = new InformationRequester(this, this);
        userPresenter = new UserApiClient(this, this);
        followPresenter = new ChatRequest(this, this);
        pushPresenter = new MessageApi(this, this);
        reportPresenter = new UserSignService(this, this);

        // The content list gets its own manager so that child measurements are available to
        // computeScrollOffset.
        contentLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(contentLayoutManager);
        paragraphAdapter = new ParagraphAdapter(new ArrayList<>());
        contentRecycler.setAdapter(paragraphAdapter);
        // The placeholder image is visible before any content arrives.
        emptyImage.setVisibility(View.VISIBLE);

        paragraphRecycler.setLayoutManager(new LinearLayoutManager(this));
        paragraphListAdapter = new ParagraphListAdapter(new ArrayList<>());
        paragraphRecycler.setAdapter(paragraphListAdapter);
        // Locked closed so a swipe cannot open the drawer; the app can still open it from the
        // heading button, which DrawerLayout allows in this lock mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // While the drawer is open the lock is lifted, so the user can swipe it shut.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Relocked on close, so opening again needs the heading button.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The Weibo client must exist before the share dialog is shown or a result is delivered.
        initWeiboSdk();
        // Marks the originating push message as read when the activity was opened from one.
        handlePushIntent();
        // Must follow view binding, because it attaches the comment adapter to commentRecycler.
        setupCommentList();
        // A tap on a heading in the drawer scrolls the page to that paragraph and closes the
        // drawer.
        paragraphListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ParagraphBean> data = paragraphListAdapter.getData();
                final int dp25 = DensityUtil.dp2px(ArticleDetailActivity.this, 25);
                final int dp32 = DensityUtil.dp2px(ArticleDetailActivity.this, 32);
                // 获取position 项数的偏移量距离
                int index = data.get(position).getIndex();
                // The stored index is the heading's position in the full paragraph list, so the
                // offset adds up the heights of the paragraphs before it.
                int offset = computeScrollOffset(index);
                // 滚动到顶部的偏移量
                int top = headerHeight + (dp25 + authorLayout.getHeight() + dp32) - headerLayout.getHeight() + offset;
                // Target = headerHeight + 25dp + author row + 32dp − sticky header height +
                // offset. With headerHeight 600, 25dp = 75, author row 150, 32dp = 96, header 168
                // and offset 400, it scrolls to 1153.
                scrollView.scrollTo(0, top);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        backButton.setOnClickListener(this);
        paragraphListButton.setOnClickListener(this);
        commentShowText.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        followText.setOnClickListener(this);
        moreButton2.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // This transparent view is the like tap area over the like icon.
        findViewById(R.id.tv_transparent_click).setOnClickListener(this);
        clickCommentText.setOnClickListener(this);
        authorAvatarSmall.setOnClickListener(this);
        authorAvatarBig.setOnClickListener(this);
        followBottomText.setOnClickListener(this);
        channelNameText.setOnClickListener(this);
        // 监听 topLayout 与cover的高度
        watchHeaderHeight();

        // Loaded once and replayed each time the sticky header reappears.
        fadeInAnimation  = AnimationUtils.loadAnimation(this,R.anim.alpha_in);

        // 选题状态
        articlePresenter.requestArticleStatus(articleId);


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Before headerHeight is measured it is 0, so any downward scroll shows the solid
                // header.
                if (scrollY > headerHeight) {
                    // 设置显示顶部布局
                    headerLayout.setVisibility(View.VISIBLE);
                    // The fade plays only on the switch from hidden, because alpha is set to 1
                    // just below and reset to 0 when the page scrolls back above the threshold.
                    if (headerLayout.getAlpha() == 0){
                        headerLayout.startAnimation(fadeInAnimation);
                    }
                    authorAvatarSmall.setVisibility(View.VISIBLE);
                    headerLayout.setAlpha(1);
                    // Dark back icon on the solid header, white one over the cover image.
                    backButton.setImageResource(R.mipmap.icon_back_page);
                    moreButton.setVisibility(View.VISIBLE);
                    moreButton2.setVisibility(View.GONE);
                } else {
                    authorAvatarSmall.setVisibility(View.GONE);
                    headerLayout.setVisibility(View.INVISIBLE);
                    headerLayout.setAlpha(0);
                    backButton.setImageResource(R.mipmap.icon_back_page_white);
                    moreButton.setVisibility(View.GONE);
                    moreButton2.setVisibility(View.VISIBLE);
                }

                // Checked on every scroll event and drives both the like hint and the comment
                // button.
                boolean visibleInWindow = isViewVisibleInWindow(ArticleDetailActivity.this, commentCountText);

                // 评论区域可见且未点赞时显示点赞提示
                if (visibleInWindow && !isShowPraise && likeStatus != 1) {
                    // Shown once per activity, the first time the comment header is visible while
                    // the article is not liked; showLikePopup sets isShowPraise.
                    showLikePopup(likeImage);
                }
                // Switches the comment button between "go to comments" and "back to top".
                updateCommentButton(visibleInWindow);
                // Once the bottom has been seen, isBottomOld stays true and isBottom is never
                // recomputed here, so scrolling back up keeps the article counted as read.
                if (!isBottomOld){
                    isBottom = !scrollView.canScrollVertically(1); // 是否已滚动到底部
                    isBottomOld = isBottom;
                }
                Log.i("article_new_log","是否滚动到底部过--"+isBottom);
                Log.i("article_new_log","scrollX--"+scrollX+" scrollY--"+scrollY +" oldScrollX--"+oldScrollX +" oldScrollY--"+oldScrollY);
            }
        });

        // When the registered callback reports false, any open comment dialog is dismissed.
        com.xuexiang.xui.utils.KeyboardUtils.setVisibilityEventListener(this, new com.xuexiang.xui.utils.KeyboardUtils.KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (!isVisible && commentDialog!=null){
                    commentDialog.dismiss();
                }
            }
        });
        // With the skin option off, the cover-side more button uses the skin variant icon.
        if (!UserPrefs.getInstance(this).isChangeSkin()){
            moreButton2.setImageResource(R.mipmap.icon_more_skin);
        }
    }

    /**
     * A reply counts as shown when its status is "0" or enable is "1"; for example status "1" with
     * enable "1" is still shown. Both getters must return non-null.
     */
    public final boolean isReplyShown(CommentDetailsModel.NextNodesBean bean) {
        return bean.getStatus().equals("0") || bean.getEnable().equals("1");
    }

    /**
     * Same rule as isReplyShown, applied to a top-level comment.
     */
    public final boolean isCommentShown(CommentModel model) {
        return model.getStatus().equals("0") || model.getEnable().equals("1");
    }

    /**
     * True when any of the two texts is non-empty or there is at least one paragraph; paragraphs
     * must not be null.
     */
    public final boolean hasContent(String text, String extraText, ArrayList<ParagraphBean> paragraphs) {
        boolean hasExtraText = !TextUtils.isEmpty(extraText);
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasParagraphs = paragraphs.size() > 0;
        return hasExtraText || hasText || hasParagraphs;
    }

    /**
     * Binds every view field from the layout and makes the status bar translucent so the cover can
     * draw behind it. Must run before onInitData, which uses these fields.
     */
    @Override
    public void initViewListeners(View contentView) {
        super.initViewListeners(contentView);
        applyStatusBarTo(this);
        app.titlebar.StatusBarUtils.setTranslucentStatusBar(this);
        // The explicit cast is kept as written; the other lookups rely on the generic
        // findViewById.
        scrollView = (NestedScrollView) findViewById(R.id.ne_scroll);
        coverLayout = findViewById(R.id.rl_cover);
        praiseLayout = findViewById(R.id.rl_point_praise);
        headerLayout = findViewById(R.id.cl_header);
        paragraphListButton = findViewById(R.id.tv_paragraph_list);
        drawerLayout = findViewById(R.id.drawer_layout);
        backButton = findViewById(R.id.iv_back);
        coverImage = findViewById(R.id.simpleDraweeView);
        topLayout = findViewById(R.id.ll_article_top);
        coachTagImage = findViewById(R.id.iv_coach_tag);
        coachTagImage2 = findViewById(R.id.iv_coach_tag2);
        emptyImage = findViewById(R.id.iv_article_empty);
        moreButton = findViewById(R.id.iv_more);
        moreButton2 = findViewById(R.id.iv_more2);
        followText = findViewById(R.id.tv_follow);
        progressLayout = findViewById(R.id.progressLinearLayout);
        followBottomText = findViewById(R.id.tv_follow_bottom);
        authorLayout = findViewById(R.id.rl_article_user);
        viewCountText = findViewById(R.id.tv_look_num);
        timeText = findViewById(R.id.tv_time);
        statusImage = findViewById(R.id.iv_status);
        channelText = findViewById(R.id.tv_channel);
        channelNameText = findViewById(R.id.tv_channel_name);
        titleText = findViewById(R.id.tv_article_tile);
        authorNameBig = findViewById(R.id.tv_author_big);
        authorNameSmall = findViewById(R.id.tv_author_small);
        shareButton = findViewById(R.id.tv_share);
        commentButton = findViewById(R.id.tv_comment);
        commentShowText = findViewById(R.id.tv_comment_show);
        commentCountText = findViewById(R.id.tv_comment_counts);
        authorAvatarBig = findViewById(R.id.simpleDraweeView_author_big);
        authorAvatarSmall = findViewById(R.id.simpleDraweeView_author_small);
        contentRecycler = findViewById(R.id.recycler_view_content);
        paragraphRecycler = findViewById(R.id.recycler_view_paragraph);
        commentRecycler = findViewById(R.id.recycler_view_comment);
        likeImage = findViewById(R.id.iv_point_praise);
        likeCountText = findViewById(R.id.tv_like);
        subjectListText = findViewById(R.id.tv_subject_list);
        clickCommentText = findViewById(R.id.tv_click_comment);
        noDataLayout = findViewById(R.id.ll_no_data);
    }

    /**
     * Returns how many replies remain hidden. Up to 12 in total, two are treated as shown (total
     * 10 gives 8); above that, the shown count is subtracted, with 0 treated as 2 (total 20: shown
     * 0 gives 18, shown 5 gives 15).
     */
    public final int getRemainingCount(int total, int shown) {
        if (total <= 12) {
            return total - 2;
        }
        return total - (shown == 0 ? 2 : shown);
    }

    /**
     * 初始化微博SDK
     */
    public final void initWeiboSdk() {
        // Builds the AuthInfo from app key, redirect URL and an empty scope, then creates and
        // registers the Weibo API client used for sharing.
        String APP_KEY = "YOUR_WEIBO_APP_KEY";
        String REDIRECT_URL = "http://callback.example/wbcallback.html";
        String SCOPE = "";
        AuthInfo mAuthInfo = new AuthInfo(this, APP_KEY, REDIRECT_URL, SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, mAuthInfo);
    }

    /**
     * Called for every activity result, whatever the code, so a Weibo share result is seen even
     * when resultCode is not RESULT_OK.
     */
    public final void handleWeiboResponse(Intent data) {
        // 微博sdk的回调
        if (mWBAPI != null) {
            mWBAPI.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {

                    // A completed Weibo share also reports the share once, using the same
                    // arm-and-clear guard as onShareEvent.
                    ToastUtils2.showWarningDialog(getString(R.string.shared_successful));
                    if (!TextUtils.isEmpty(shareArticleId)) {
                        articlePresenter.shareTopic(shareArticleId, "2");
                        shareArticleId = "";
                    }
                }

                @Override
                public void onError(UiError error) {

                    // Failure and cancel only inform the user; shareArticleId stays armed, so a
                    // later success can still be reported.
                    ToastUtils2.showDialogMessage(getString(R.string.shared_failure));
                    Log.i(tag, "WeiboException---" + error.errorMessage);
                }

                @Override
                public void onCancel() {

                    ToastUtils2.showDialogMessage(getString(R.string.user_cancel_share));
                }


            });
        }
    }

    /**
     * 监听 顶层 cover 元素 高度
     */
    public final void watchHeaderHeight() {
        // 监听 topLayout 与cover的高度
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so headerHeight is measured on the first
                // layout after each watchHeaderHeight call and not on every later pass.
                topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a top block of 300 and a cover of 810 give headerHeight 1110.
                headerHeight = topLayout.getHeight() + coverLayout.getHeight();
            }
        });
    }

    /**
     * Set by onResume and onPause just before reportUserEvent, which reads it to choose OPEN or
     * CLOSE.
     */
    public boolean isResumed;

    /**
     * 上报用户事件（文章）
     */
    public final void reportUserEvent() {
        // Nothing is reported without a logged-in user.
        String userId = UserPrefs.getInstance(this).getUserId();
        if (StringUtils2.isEmpty(userId)) return;
        String topicId = articleId;
        // OPEN when called from onResume, CLOSE from onPause.
        String type = isResumed ? "OPEN" : "CLOSE";
        // "Y" only on a CLOSE after the bottom was reached: resumed gives "N", paused with
        // isBottom false gives "N", paused with isBottom true gives "Y".
        String isComplete = !isResumed && isBottom ? "Y" : "N";
        // Building this log string calls isBrowseFinished, which can set isBottom to true;
        // isComplete is already computed above, so that change only affects the next report.
        Log.i(tag, "test0406---reportUserEvent() 上报用户事件（文章）：" + "\n userId="+userId + "\n event=2" +
                "\n isBrowseFinished()="+isBrowseFinished() +
                "\n topicId="+topicId + "\n type="+type + "\n isComplete="+isComplete);
        // Event type 2 marks an article event.
        reportPresenter.reportUserEvent(userId, 2, topicId, type, isComplete);
    }

    /**
     * Appends count false flags to expandedFlags, one per call item, without clearing earlier
     * entries.
     */
    public final void addExpandedFlags(int count) {
        for (int i = 0; i < count; i++) {
            expandedFlags.add(false);
        }
    }

    public final void initOtherViews() {
    }

    /**
     * 获取目标位置之前各项的高度之和
     */
    public final int computeScrollOffset(int index) {

        // Adds up the measured heights of the attached content rows before index; for heights 200,
        // 300, 150 and index 2 it returns 500. Index 0 and any index at or beyond the attached
        // child count return 0.
        if (index == 0) return 0;
        // getChildCount counts only the rows the layout manager currently holds, which bounds
        // which headings can produce an offset.
        int child = contentLayoutManager.getChildCount();
        if (index >= child) return 0;
        int offset = 0;
        for (int i = 0; i < index; i++) {
            View view = contentLayoutManager.getChildAt(i);
            // A missing child adds nothing, leaving the offset too small rather than failing.
            if (view != null) {
                offset += view.getMeasuredHeight();
            }
        }
        return offset;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar divider is hidden on this page.
        titleBar.setVisible(false);
    }

    /**
     * Follow taps wait for the detail, send anonymous users to login, ask to confirm an unfollow,
     * and otherwise check the blacklist before following; that answer arrives in onProtoResponse.
     */
    public final void onFollowClick() {
        // Ignores taps until the detail response has set both follow values.
        if (followStatus == -1 || mutualFollowStatus == -1) return;
        String userId = UserPrefs.getInstance(this).getUserId();
        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLoginForResult(this);
            return;
        }
        // Already following: the presenter handles confirmation and unfollow, passing along the
        // entry source.
        if (followStatus == 1) {
            // 已关注
            userPresenter.showFollowConfirmDialog(this, authorId, postEntrance);
            return;
        }
        // 判断黑名单
        if (StringUtils2.isEmpty(userId) || StringUtils2.isEmpty(authorId)) {
            // An empty author id also leads to login rather than a follow request.
            PageNavigator.openLoginForResult(this);
        } else {
            // Type 2 identifies this screen to the blacklist check; the isBlacklistUrl branch then
            // follows or asks for confirmation.
            followPresenter.isBlacklisted(authorId, 2);
        }
    }

    /**
     * 校验登录及手机号绑定
     */
    public final boolean ensureLoggedIn() {
        // login is true when there is no stored user id, despite its name.
        boolean login = StringUtils2.isEmpty(UserPrefs.getInstance(this).getUserId());
        if (login) {
            PageNavigator.openLoginForResult(this);
            return false;
        }
        // A logged-in user without a bound phone number is sent to bind one, and the action stops.
        if (!UserPrefs.getInstance(this).isBindPhoneNum()) {
            startActivity(new Intent(this, BindPhoneNumberActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 显示评论的弹窗
     *
     * @param isParent 是否是父评论
     * @param nodeId   评论的根节点
     * @param parentId 父节点
     */
    public final void showCommentDialog(boolean isParent, String nodeId, String parentId) {

        // Always leaves commentDialog null, so a fresh dialog is built and its listener captures
        // this call's isParent, nodeId and parentId.
        dismissCommentDialog();
        if (commentDialog == null) {
            // The saved draft becomes the new dialog's initial text.
            commentDialog = new InputTextMsgDialog(this, R.style.CommentDialog, commentHint);
            commentDialog.setListener(new InputTextMsgDialog.TextSendListener() {

                @Override
                public void onSend(String msg, EditText et) {
                    // 保存评论
                    if (!ensureLoggedIn()) return;
                    // Sending rechecks login, because the dialog can outlive a logout.
                    if (!isParent) {
                        // Top-level comments send a null parent; replies send the given parentId.
                        // Both use comment type "2".
                        articlePresenter.saveComment(articleId, msg, nodeId, null, "2");
                    } else {
                        articlePresenter.saveComment(articleId, msg, nodeId, parentId, "2");
                    }
                    // The field is cleared after the request is sent; the saveCommentUrl response
                    // then refreshes the list and count.
                    et.setText("");
                }

                @Override
                public void onDismiss(String content) {
                    // Keeps whatever was typed so the next dialog reopens with it.
                    commentHint = content;

                }
            });

        }
        commentDialog.show();
    }

    /**
     * Shows a 122x40dp hint popup next to the like icon and dismisses it after one second.
     */
    public final void showLikePopup(View view) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_likel, null);
        int popupWidth = DensityUtil.dp2px(this, 122);
        int popupHeight = DensityUtil.dp2px(this, 40);
        // Focusable popup with a transparent background and fade animation.
        PopupWindow popupWindow = new PopupWindow(inflate, popupWidth, popupHeight, true);//创建一个对象
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置弹窗背景色
        popupWindow.setAnimationStyle(R.style.main_alpha);// 设置动画
        inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentViewWidth = inflate.getMeasuredWidth();
        int contentViewHeight = inflate.getMeasuredHeight();
        int[] location = new int[2];

        // 这个坐标系指的是整个窗口包括导航栏
        view.getLocationOnScreen(location);

        Log.i("report_log","location[1]---"+location[1]);
        Log.i("report_log","popupWidth---"+contentViewWidth);
        Log.i("report_log","widthPixels---"+getResources().getDisplayMetrics().widthPixels);
        //设置弹窗的显示位置,x为X轴偏移量,y为Y轴偏移量
        int x = DensityUtil.dp2px(this, 80);
        // Offsets: x is 80dp from the start edge; y is half the anchor's screen Y minus 20dp, e.g.
        // anchor at 1800 with 20dp = 60 gives 840.
        int y = DensityUtil.dp2px(this, 20);
        popupWindow.showAtLocation(view, Gravity.START, x, location[1] / 2 - y);
        // Set right after showing so the scroll listener does not show the hint again.
        isShowPraise = true;
        popupWindow.update();
        // The Handler uses the main looper because this runs on the UI thread; the popup closes
        // 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();

            }
        }, 1000);
    }

    /**
     * 显示举报弹窗
     *
     * @param id   举报对象id
     * @param type 举报类型
     */
    public final void showReportDialog(String id, String type) {

        // Built once; the reasons list is fixed, so reusing the popup is enough.
        if (reportPopup == null) {

            reportPopup = new BottomPopWindow(this, buildReportReasons());
            reportPopup.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String selectValue) {
                    // The confirm text holds the target id and the cancel text holds the report
                    // type, set below on each call, so the single listener reports whichever
                    // target was opened last.
                    String subtitle = reportPopup.getConfirmText();
                    String cancelText = reportPopup.getCancelText();
                    // The chosen reason string is sent as the report reason; the reportUrl branch
                    // handles the result.
                    userPresenter.report(subtitle, cancelText, selectValue);
                    Log.i("report_log", "举报的评论id--请求" + subtitle + "===" + " type" + cancelText);
                    reportPopup.dismiss();
                }
            });
        }

        // Stores this target in the popup before showing it, which overrides the previous target.
        reportPopup.setConfirmText(id);
        reportPopup.setCancelText(type);
        Log.i("report_log", "举报的评论id---弹窗" + id);
        reportPopup.show(getSupportFragmentManager(), "");
        // Remembered so the report response can tell an article report ("4") from a comment report
        // ("2").
        reportType = type;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final Drawable getLikeDrawable(boolean isLike) {
        // A liked article always gets the liked icon; otherwise the icon depends on the skin
        // setting.
        if (isLike) {
            return getDrawable(R.mipmap.icon_anim_set_good_detail_true);
        } else {
            if (UserPrefs.getInstance(this).isChangeSkin()){
                return getDrawable(R.mipmap.icon_set_good_detail_deep_false);
            }else {
                return getDrawable(R.mipmap.icon_set_good_detail_light_false);
            }
        }
    }

    public final String getLikeIconPath(int isGood) {
        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();
        // Picks the asset path of the like animation: isGood 1 plays the liked frames, anything
        // else the unliked ones; AppUtil.loadAnimation plays it on the like image.
        if (isGood == 1) {
            return  "anim/anim_set_good_detail_true.png";
        } else {
            return  "anim/anim_set_good_detail_false.png";
        }
    }

    /**
     * 平铺展开评论内容
     */
    public final List flatRecursion(List<CommentDetailsModel.NextNodesBean> commentList, boolean isChild) {

        // Flattens a reply tree depth-first, adding each node before its children and setting the
        // reply flag on each node: isChild for the given level, true for all descendants.
        List<CommentDetailsModel.NextNodesBean> comment = new ArrayList<>();
        for (CommentDetailsModel.NextNodesBean commentDetailsModel : commentList) {
            commentDetailsModel.setReply(isChild);
            comment.add(commentDetailsModel);    //添加自身
            if (commentDetailsModel.getNextNodes().size() > 0) {
                //有子评论，则递归添加子评论，并标记为回复评论（margin-left缩进）
                List<CommentDetailsModel.NextNodesBean> childComments = commentDetailsModel.getNextNodes();
                // The recursive call returns its own flattened and sorted sublist, which is
                // appended after the parent.
                comment.addAll((Collection<? extends CommentDetailsModel.NextNodesBean>) flatRecursion(childComments, true));
            }
        }
        // On API 24+ the whole list is re-sorted by creation time, oldest first, e.g. A(t3) with
        // children B(t1), C(t2) gives [B, C, A]; on older devices the depth-first order stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //jdk1.8+ 使用lambda排序
            comment.sort((o1, o2) -> {
                long n1 = o1.getCreatedTime().getTime();
                long n2 = o2.getCreatedTime().getTime();
                return Long.compare(n1, n2);
            });
        }
        // Returns a raw List, so callers cast or pass it on untyped.
        return comment;

    }

    /**
     * How many replies the next "more" tap loads: up to 12 in total it is total − 2; above that,
     * the remaining count as in getRemainingCount, capped at 10.
     */
    public final int getNextLoadCount(int total, int shown) {
        if (total <= 12) {
            return total - 2;
        }
        int remaining = total - (shown == 0 ? 2 : shown);
        // Below 10 remaining, remaining % 10 equals remaining (15 − 8 = 7 gives 7); 10 or more
        // gives 10 (30 − 2 = 28 gives 10).
        return remaining / 10 < 1 ? remaining % 10 : 10;
    }

    /**
     * Weibo results are handled first for any result; only RESULT_OK, for example after logging
     * in, restarts the status → detail → comments chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleWeiboResponse(data); //  微博sdk的回调
        if (resultCode != RESULT_OK) {
            return;
        }
        // 重新加载选题状态
        articlePresenter.requestArticleStatus(articleId);


    }

    /**
     * One handler for every registered view, chosen by id; a tap is dropped unless
     * AppUtil.isClickAllowed lets it through.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_channel_name:
                PageNavigator.openChannelDetails(this, channelId, channelName);
                break;
            case R.id.iv_more:
            case R.id.iv_more2:
                // 显示更多操作弹窗
                BottomPopWindow moreWindow = new BottomPopWindow(this, buildReportOptions());
                moreWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                    @Override
                    public void onClick(String selectValue) {
                        String userId = UserPrefs.getInstance(ArticleDetailActivity.this).getUserId();
                        // Nothing happens until the article id is known.
                        if (TextUtils.isEmpty(articleId)){
                            return;
                        }

                        // These labels must match the strings buildReportOptions added, because
                        // the choice is recognised by string equality.
                        String delete = getResources().getString(R.string.S0236);
                        String dontLinkArticle = getResources().getString(R.string.label_dont_like_article);
                        String hideArticle = getResources().getString(R.string.label_dont_like_author);
                        String report = getResources().getString(R.string.S0121);
                        if (selectValue.equals(delete)) {
                            // 删除确认弹窗
                            String tip = ArticleDetailActivity.this.getResources().getString(R.string.S0125);
                            // Deletion asks for confirmation; a positive button sends
                            // deleteDrafts, and the deleteUserUrl response closes the page.
                            DialogBean dialogBean = new DialogBean().setContentText(tip);
                            AppUtil.showCustomDialog(ArticleDetailActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                                @Override
                                public void onButtonClick(Dialog dialog, boolean index) {
                                    if (index) {
                                        // 删除选题
                                        userPresenter.deleteDrafts(articleId);
                                    }
                                }
                            });
                        } else if (selectValue.equals(dontLinkArticle)) {
                            // 不喜欢该文章
                            if (TextUtils.isEmpty(userId)) {
                                // Blocking needs a logged-in user; the popup stays open while
                                // login is shown.
                                PageNavigator.openLoginForResult(getActivity());
                                return;
                            }
                            // Users cannot block their own article; the popup closes after the
                            // message.
                            if (userId.equals(authorUserId)) {
                                ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef_article));
                                moreWindow.dismiss();
                                return;
                            }
                            // Screened type "3" blocks this article and type "1" (below) blocks
                            // its author; the screenedUrl response shows the result.
                            userPresenter.addScreened("3", articleId);
                        } else if (selectValue.equals(hideArticle)) {
                            // 不喜欢作者
                            if (TextUtils.isEmpty(userId)) {
                                PageNavigator.openLoginForResult(getActivity());
                                return;
                            }
                            if (userId.equals(authorUserId)) {
                                ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_block_myslef));
                                moreWindow.dismiss();
                                return;
                            }
                            userPresenter.addScreened("1", authorUserId);
                        } else if (selectValue.equals(report)) {
                            // 举报
                            if (userId.equals(authorUserId)) {
                                // Own articles cannot be reported; other articles get the report
                                // dialog with type "4".
                                ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_report_myslef_article));
                                moreWindow.dismiss();
                                return;
                            }
                            showReportDialog(articleId, "4");
                        }
                        // Any completed choice closes the popup.
                        moreWindow.dismiss();
                    }
                });
                moreWindow.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // Arms the one-time share report before the dialog opens, and marks that the next
                // detail refresh should broadcast the new share count.
                shareArticleId = articleId;
                isShareComment = true;
                // Share type 3, full cover URL, title, description and the Weibo client go to the
                // share dialog.
                ShareDialogUtil.showShareContentDialog(this, getWindow(),
                        articleId, 3,
                        AppUtil.toFullUrl(coverUrl), title, shareDescription, mWBAPI, new ShareUtil.ShareDoneCallback() {
                            @Override
                            public void onShareDone() {
                                // Other share channels report through this event, received by
                                // onShareEvent.
                                EventBus.getDefault().post("share");
                                Log.i(tag, "test1013---33 onWechatShareSuccess回调执行了！");
                            }

                        });
                break;
            case R.id.tv_comment_show:
            case R.id.tv_click_comment:
                // 显示评论
                if (!ensureLoggedIn()) return;
                // A top-level comment needs the author id, which becomes the node id; the parent
                // is null.
                if (TextUtils.isEmpty(authorId)) return;
                showCommentDialog(false, authorId, null);
                break;
            case R.id.tv_comment:

                // When the comment area is already visible, the button acts as "back to top".
                if (showComment) {
                    // 跳转到头部
                    scrollView.scrollTo(0, 0);
                    return;
                }
                // Without loaded paragraphs the jump target would fall short of the comments, so
                // the tap is ignored.
                if (paragraphList == null || paragraphList.size() == 0) {
                    return;
                }
                final int dp25 = DensityUtil.dp2px(this, 25);
                final int dp32 = DensityUtil.dp2px(this, 32);
                // Same base as the heading jump plus the content list's full height, which lands
                // on the comment header; e.g. base 753 plus 2400 of content scrolls to 3153.
                int top = headerHeight + (dp25 + authorLayout.getHeight() + dp32) - headerLayout.getHeight() + contentLayoutManager.getHeight();

                scrollView.scrollTo(0, top);

                break;
            case R.id.tv_transparent_click:
                // 用户点赞
                isLike = true;
                // isLike is set first so that the clickInformationUrl response knows the click
                // came from a like tap and toggles the like state.
                articlePresenter.reportTopicClick(articleId, "2");
                break;
            case R.id.tv_follow:
            case R.id.tv_follow_bottom:

                // Both follow buttons share the same flow.
                onFollowClick();
                break;
            case R.id.tv_paragraph_list:
                // Opening from code works even though the drawer is locked closed.
                drawerLayout.openDrawer(Gravity.START);
                break;


            case R.id.simpleDraweeView_author_big:
            case R.id.simpleDraweeView_author_small:
                // The author page opens only once the author id is known.
                if (!StringUtils2.isEmpty(authorId)) {
                    PageNavigator.openPersonalHome(this, authorId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 构建举报数据源
     */
    public final List<String> buildReportReasons() {
        // Five fixed reasons; the chosen label text itself is what the report sends.
        List<String> reasons = new ArrayList<>();
        reasons.add(getResources().getString(R.string.S0191));
        reasons.add(getResources().getString(R.string.S0192));
        reasons.add(getResources().getString(R.string.S0193));
        reasons.add(getResources().getString(R.string.S0194));
        reasons.add(getResources().getString(R.string.S0195));
        return reasons;
    }

    /**
     * 构建评论操作的数据源
     */
    public final List<String> buildCommentActionOptions(String commentAuthorId) {
        // Reply and copy are always offered; delete appears when the viewer wrote the article
        // (authorId) or the comment (commentAuthorId), otherwise report. The viewer's user id must
        // not be null.
        String userId = UserPrefs.getInstance(this).getUserId();
        List<String> options = new ArrayList<>();
        options.add(getResources().getString(R.string.S0091));
        options.add(getResources().getString(R.string.S0234));
        if (userId.equals(authorId) || userId.equals(commentAuthorId)) {
            options.add(getResources().getString(R.string.S0236));
        } else {
            options.add(getResources().getString(R.string.S0121));
        }

        return options;
    }

    /**
     * 构建更多操作的选项
     */
    public final List<String> buildReportOptions() {
        // The article's author sees only delete; everyone else sees not interested in article, not
        // interested in author, and report.
        String userId = UserPrefs.getInstance(this).getUserId();
        List<String> options = new ArrayList<>();
        if (userId.equals(authorId)) {
            // 删除
            options.add(getResources().getString(R.string.S0236));
        } else {
            options.add(getResources().getString(R.string.label_dont_like_article));
            options.add(getResources().getString(R.string.label_dont_like_author));
            options.add(getResources().getString(R.string.S0121));
        }

        return options;
    }




    @Override
    public void onPause() {
        // Marks the page hidden before the CLOSE report is sent.
        super.onPause();
        isResumed = false;
        reportUserEvent();
    }

    @Override
    public void onResume() {
        // Every return to the page, including from login or sharing, sends a new OPEN event and a
        // view report for topic type "2".
        super.onResume();
        isResumed = true;
        reportUserEvent();
        articlePresenter.reportTopicEvent(articleId, "2");
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Nothing extra is saved; a recreated activity reloads from the intent.
        super.onSaveInstanceState(outState);

    }

    /**
     * True when content height ≤ scrollY + viewport height, e.g. content 3000, viewport 2000,
     * scrollY 1000; it also latches isBottom to true.
     */
    public final boolean isBrowseFinished() {
        int scrollY = scrollView.getScrollY();
        int contentHeight = scrollView.getChildAt(0).getHeight();
        int viewportHeight = scrollView.getHeight();
        // 如果是true 说明已经划到底部了
        if (contentHeight <= scrollY + viewportHeight) {
            isBottom = true;
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the request URL; each branch converts the proto message to JSON and parses it
     * into its result bean. Branches are independent ifs, so one URL runs one branch.
     */
    @Override
    public void onProtoResponse(String requestUrl, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(requestUrl, responseMessage);

        // 获取选题状态
        if (requestUrl.equals(UrlConstants.articleStatusUrl)) {
            TopicStatusResult protoResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), TopicStatusResult.class);
            if (!protoResult.isSuccess()) {
                return;
            }
            // Status 1 shows the disabled state and hides the more buttons, the bottom bar and the
            // like area; no detail or comments are requested.
            if (protoResult.getData().getStatus() == 1) {
                // 已下架
                progressLayout.showEmpty(R.mipmap.icon_topic_del, getResources().getString(R.string.label_article_disabled));
                moreButton2.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
                findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                praiseLayout.setVisibility(View.GONE);
                return;
            }
            // A deleted article gets the same treatment with its own message.
            if (protoResult.getData().getIsDel() == 1) {
                // 已删除
                progressLayout.showEmpty(R.mipmap.icon_topic_del, getResources().getString(R.string.label_article_deleted));
                moreButton2.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
                findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                praiseLayout.setVisibility(View.GONE);
                return;
            }
            // Normal status: restores the controls and shows content before the detail arrives.
            moreButton2.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
            progressLayout.showContent();
            // Detail and the first comment page are requested together; their responses can arrive
            // in either order.
            articlePresenter.requestArticleDetail(articleId);
            // 获取评论
            articlePresenter.requestCommentDetails(articleId, pageNum);
            return;

        }
        // 加载详情
        if (requestUrl.equals(UrlConstants.articleDetailUrl)) {
            ArticleResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), ArticleResult.class);
            if (!result.isSuccess()) return;
            ArticleBean data = result.getData();
            if (data == null) return;
            // The user id is stored as authorUserId here and again as authorId further down.
            authorUserId = data.getUserId();
            // The same badge, or none, is applied to both header positions.
            if (!StringUtils2.isEmpty(data.getAuthIcon())) {
                coachTagImage.setVisibility(View.VISIBLE);
                coachTagImage.setImageResource(AppUtil.getVipBadgeIcon(data.getAuthIcon(), 2));
                coachTagImage2.setVisibility(View.VISIBLE);
                coachTagImage2.setImageResource(AppUtil.getVipBadgeIcon(data.getAuthIcon(), 2));
            } else {
                coachTagImage.setVisibility(View.GONE);
                coachTagImage2.setVisibility(View.GONE);
            }
            // Replaces the whole paragraph list, so the comment button sees what was loaded.
            paragraphList = result.getData().getArticleList();
            // 填充段落
            if (paragraphList != null && paragraphList.size() > 0) {
                paragraphAdapter.setList(paragraphList);
                // Headings keep their full-list index for scrolling.
                List<ParagraphBean> beans = filterTitleParagraphs(paragraphList);
                // 标题段落数据
                paragraphListAdapter.setList(beans);
                // The drawer button shows only when a TITLE paragraph exists, and nothing here
                // hides it again.
                if (beans.size() > 0) {
                    paragraphListButton.setVisibility(View.VISIBLE);
                }
            }
            // 设置状态（置顶/精选/原创/无）
            boolean englishLocale = AppUtil.isEnglishLocale();
            // Priority: pinned (only when pageFrom is 7), then featured, then original, else no
            // badge. An article both pinned and featured opened with pageFrom 0 shows featured.
            // Each flag must be non-null.
            if (data.getIsTopping().equals("Y") && pageFrom == 7) {
                statusImage.setImageResource(englishLocale ? R.mipmap.icon_top_en : R.mipmap.icon_top);
                statusImage.setVisibility(View.VISIBLE);
            } else if (data.getIsEssence().equals("Y")) {
                statusImage.setImageResource(englishLocale ? R.mipmap.icon_essence_en : R.mipmap.icon_essence);
                statusImage.setVisibility(View.VISIBLE);
            } else if (data.getIsOriginal().equals("Y")) {
                statusImage.setImageResource(englishLocale ? R.mipmap.icon_original_en : R.mipmap.icon_original);
                statusImage.setVisibility(View.VISIBLE);
            } else {
                statusImage.setVisibility(View.GONE);
            }
            // 设置频道
            channelId = data.getChannelId();
            // Channel name and label show together, and only when a name is present.
            channelName = data.getChannelName();
            if (!StringUtils2.isEmpty(channelName)) {
                channelText.setVisibility(View.VISIBLE);
                channelNameText.setVisibility(View.VISIBLE);
                channelNameText.setText(channelName);
            } else {
                channelText.setVisibility(View.GONE);
                channelNameText.setVisibility(View.GONE);
            }
            // 设置封面
            coverUrl = data.getCover();
            // The cover URL is made absolute before loading and kept raw in coverUrl for sharing.
            loadCoverImage(coverImage, AppUtil.toFullUrl(coverUrl));
            title = data.getTitle();
            titleText.setText(title);

            // The view count is followed by the localized browse label.
            viewCountText.setText(data.getViewNum() + getResources().getString(R.string.label_browse));
            authorId = data.getUserId();
            Date date;
            // An empty creation time leaves the time text as it was.
            if (!TextUtils.isEmpty(data.getCreatedTime())) {
                date = DateHelper.parse(data.getCreatedTime());
                timeText.setText(AppUtil.formatRelativeDate(date.getTime()));
            }

            authorNameBig.setText(data.getNickName());
            authorNameSmall.setText(data.getNickName());
            // Both avatars load only when the detail carries an avatar path.
            if (!TextUtils.isEmpty(data.getAvatar())) {
                authorAvatarBig.setImageURI(AppUtil.toFullUrl(data.getAvatar()));
                authorAvatarSmall.setImageURI(AppUtil.toFullUrl(data.getAvatar()));
            }

            // 设置主题
            if (data.getSubject().size() > 0) {
                // Each subject becomes a blue, non-underlined clickable span that opens that
                // subject, with two tabs between them; LinkMovementMethod is needed for the spans
                // to receive taps.
                subjectListText.setVisibility(View.VISIBLE);
                subjectListText.setMovementMethod(LinkMovementMethod.getInstance());
                SpanUtils builder = new SpanUtils();
                for (SubjectBean subject : data.getSubject()) {
                    builder.append(subject.getSubjectName())
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    PageNavigator.openSubject(ArticleDetailActivity.this, subject.getSubjectId());
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(getResources().getColor(R.color.color_app_blue));
                                    ds.setUnderlineText(false);
                                    ds.clearShadowLayer();
                                }
                            }).append("\t\t");
                }
                subjectListText.setText(builder.create());
            }
            // Setting both values here enables follow taps, which were blocked at -1.
            followStatus = data.getIsFollow();
            mutualFollowStatus = data.getIsItFollow();

            refreshFollowButtons();

            likeCount = data.getGoodNum();
            likeStatus = data.getIsGood();
            // likeStatus is 1 when liked; it decides the icon, the like hint and the direction of
            // the next toggle.
            likeImage.setImageDrawable(getLikeDrawable(data.getIsGood() == 1));

            // Zero shows a placeholder label instead of a number.
            likeCountText.setText(likeCount == 0 ? getString(R.string.S0162) : AppUtil.formatNumberSpaced(likeCount));

            // 分享数
            shareButton.setText(data.getSumShare() == 0 ? getString(R.string.S0088) : AppUtil.formatNumberSpaced(data.getSumShare()));
            // After a share, the refreshed share count is broadcast once with event type 2.
            if (isShareComment) {
                isShareComment = false;
                EventBus.getDefault().post(new TopicEvent(data.getSumShare(), articleId, 2));
            }
            // The detail's comment count is the base that later saved comments increment.
            commentCount = data.getSumComment();
            refreshCommentCount();

            // Content sizes changed, so the header height is measured again.
            watchHeaderHeight();

        }
        // Answer to a like tap or a page-view report.
        if (requestUrl.equals(UrlConstants.clickInformationUrl)) {


            ProtoDataResult protoResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), ProtoDataResult.class);
            if (!protoResult.isSuccess()) {
                return;
            }
            // A response whose data type is "2" stops here without toggling the like.
            if (protoResult.getData() != null && protoResult.getData().getType().equals("2")) {
                return;
            }

            // Only a response after a like tap toggles: unliked with 5 likes becomes liked with 6,
            // liked with 6 becomes unliked with 5.
            if (isLike) {
                isShareComment = false;
                isLike = false;
                int likeNum = likeCount;
                int isGood = likeStatus;
                int num = isGood == 0 ? likeNum + 1 : likeNum - 1;

                likeCount = num;
                likeStatus = isGood == 0 ? 1 : 0;

                String s = likeCount == 0 ? getString(R.string.S0162) : likeCount + "";
                likeCountText.setText(s);

                // Plays the liked or unliked animation for the new state.
                AppUtil.loadAnimation(getLikeIconPath(likeStatus), likeImage);

                likeCountText.setText(likeCount == 0 ? getString(R.string.S0162) : AppUtil.formatNumberSpaced(likeCount));
                // Broadcasts the new count and state with event type 1 so other screens stay in
                // step.
                EventBus.getDefault().post(new TopicEvent(likeCount, likeStatus, articleId, 1));

            }

        }

        /**
         * 分享
         * */
        if (requestUrl.equals(UrlConstants.shareInformationUrl)) {
            // A recorded share reloads the detail, which refreshes the share count and, if armed,
            // broadcasts it.
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {
                articlePresenter.requestArticleDetail(articleId);
            }
        }

        /**
         * 评论
         * */
        if (requestUrl.equals(UrlConstants.saveCommentUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            // After a saved comment, page 1 is reloaded and the local count is raised by one
            // instead of reloading the detail.
            if (result.isSuccess()) {
                // 刷新评论区域
                articlePresenter.requestCommentDetails(articleId, pageNum);
                commentCount =commentCount+1 ;
                refreshCommentCount();

            }
        }
        /**
         * 关注用户
         * */
        if (requestUrl.equals(UrlConstants.followInformationUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            // A successful follow request flips followStatus between 0 and 1; the mutual flag is
            // unchanged until the next detail load.
            if (result.isSuccess()) {
                // 切换关注状态
                followStatus = followStatus == 0 ? 1 : 0;
                refreshFollowButtons();
            }
        }
        /*
         * 在关注之前判断是否黑名单
         */
        if (requestUrl.equals(UrlConstants.isBlacklistUrl)) {
            // isBlack equal to 1 means a confirmation is needed first; any other value follows at
            // once.
            ProtoDataResult rsp = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), ProtoDataResult.class);
            if (!rsp.isSuccess() || rsp.getData() == null) {
                return;
            }
            double isBlackOther = rsp.getData().getIsBlack();
            Log.i(tag, "onClick() isBlackOther=" + isBlackOther);

            // No author id, no follow.
            if (TextUtils.isEmpty(authorId)) {
                return;
            }
            if (isBlackOther != 1) {
                userPresenter.follow(authorId);
            } else {
                DialogBean dialogBean = new DialogBean();
                dialogBean.setContentText(getString(R.string.S0572))
                        .setPositiveText(getString(R.string.S0097));
                // The follow goes ahead only if the positive button is chosen.
                AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean index) {
                        if (index) {
                            userPresenter.follow(authorId);
                        }
                    }
                });
            }
        }
        /**
         * 举报
         * */
        if (requestUrl.equals(UrlConstants.reportUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            // Every successful report shows the toast; only an article report (type "4") goes on
            // to broadcast.
            if (result.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0593));
                if (!reportType.equals("4")) {
                    return;
                }
                // isShield is shared with the screened branch, so the hide event type 5 is posted
                // at most once per page.
                if (isShield) {
                    // 防止多次重复上报
                    return;
                }
                isShield = true;
                EventBus.getDefault().post(new TopicEvent(articleId, 5));
            }
        }

        /**
         * 删除文章
         * */
        if (requestUrl.equals(UrlConstants.deleteUserUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            // A deleted article is broadcast with event type 4, and then the page closes.
            if (result.isSuccess()) {
                EventBus.getDefault().post(new TopicEvent(articleId, 4));
                ToastUtils2.showWarningDialog(getString(R.string.delete_success));
                finish();
            }
        }

        /**
         * 删除评论
         * */
        if (requestUrl.equals(UrlConstants.deleteCommentUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            // After a deleted comment, page 1 is reloaded and the local count is lowered by one.
            if (result.isSuccess()) {
                // 刷新评论区域
                articlePresenter.requestCommentDetails(articleId, pageNum);
                commentCount = commentCount - 1;
                refreshCommentCount();
            }
        }

        if (requestUrl.equals(UrlConstants.screenedUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            // Blocking the article or its author also broadcasts the hide event, at most once per
            // page.
            if (result.isSuccess()) {
                ToastUtils2.showWarningDialog(getResources().getString(R.string.label_shield_success));
                if (isShield) {
                    // 防止多次重复上报
                    return;
                }
                isShield = true;
                EventBus.getDefault().post(new TopicEvent(articleId, 5));

            }

        }


    }

    /**
     * 1 when the current user has liked the article, 0 otherwise; set from the detail and flipped
     * by like responses.
     */
    public int likeStatus; // 是否已点赞

    /**
     * Loads the cover through Fresco and, once the final image is known, stretches it to screen
     * width with matching height.
     */
    public void loadCoverImage(SimpleDraweeView coverImage, String url) {
        // 封面图片自适应宽度
        int screenWidth = DensityUtil.getScreenWidth(this);
        // The params object is captured and changed inside the callback, then set back on the
        // view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        BaseControllerListener<ImageInfo> IOSLikeCoverControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // No image info means nothing to size by, so the layout is left as it was.
                if (imageInfo == null) {
                    return;
                }
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                layoutParams.width = screenWidth;
                // Height keeps the image's aspect ratio: a 800x600 image on a 1080-wide screen
                // becomes 1080x810.
                layoutParams.height = (int) ((float) (layoutParams.width * height) / width);
                coverImage.setLayoutParams(layoutParams);
                watchHeaderHeight();
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // Decoding is limited to the screen size stored at SDK setup.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(SdkInitUtils.screenWidth, SdkInitUtils.screenHeight))
                .build();
        // Passing the old controller lets Fresco reuse it when the cover is reloaded.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(IOSLikeCoverControllerListener)
                .setOldController(coverImage.getController())
                .setImageRequest(imageRequest)
                .build();
        coverImage.setController(draweeController);

    }

    /**
     * 刷新评论数量
     */

    public final void refreshCommentCount() {
        // Zero comments shows the "be the first" label on the button; the header text always shows
        // the number.
        commentButton.setText(commentCount == 0 ? getString(R.string.label_preemptive_review) : AppUtil.formatNumberSpaced(commentCount));
        commentCountText.setText(getString(R.string.label_comments_some_counts, commentCount));
    }

    /**
     * 筛选标题段落
     * */
    public final List<ParagraphBean> filterTitleParagraphs(List<ParagraphBean> paragraphList) {
        // Keeps only paragraphs whose key is "TITLE", storing each heading's value and its index
        // in the full list; keys [TEXT, TITLE, IMAGE, TITLE] give indexes 1 and 3. Every key must
        // be non-null.
        List<ParagraphBean> beans = new ArrayList<>();
        for (int i = 0; i < paragraphList.size(); i++) {
            if (paragraphList.get(i).getKey().equals("TITLE")) {
                beans.add(new ParagraphBean(paragraphList.get(i).getValue(),i));
            }
        }
        return beans;
    }

    /**
     * Shown on the comment button and header; set by the detail and raised by saved comments.
     */
    public int commentCount;

    /**
     * Called on every scroll event with whether the comment header is visible, and remembers that
     * in showComment for the button tap.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateCommentButton(boolean showComment) {

        this.showComment = showComment;
        boolean skin = UserPrefs.getInstance(this).isChangeSkin();
        Drawable drawable;
        // Visible comments swap in the article icon and a text label, since a tap then returns to
        // the top; otherwise the comment icon and count. The skin setting picks the dark or white
        // icon.
        if (showComment) {
            drawable = getResources().getDrawable(skin ? R.mipmap.icon_article : R.mipmap.icon_article_white);
        } else {
            drawable = getResources().getDrawable(skin ? R.mipmap.icon_comm : R.mipmap.icon_comm_white);
        }
        int dp2 = DensityUtil.dp2px(this, 2);
        commentButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        commentButton.setCompoundDrawablePadding(dp2);
        commentButton.setText(showComment ? getString(R.string.label_text) : commentCount == 0 ? getString(R.string.label_preemptive_review) :
                AppUtil.formatNumberSpaced(commentCount));
    }

    /**
     * Closes the dialog if open, cancels it, and drops the reference so the next showCommentDialog
     * builds a new one.
     */
    public final void dismissCommentDialog() {
        if (commentDialog != null) {
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            commentDialog.cancel();
            commentDialog = null;
        }
    }

    /**
     * Returns the display metrics' pixel width and height as a Point.
     */
    public final Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new Point(width, height);
    }

    /**
     * Comment pages arrive here as a JSON string rather than a proto.
     */
    @Override
    public void onSuccess2(String requestUrl, String resultJson) {
        super.onSuccess2(requestUrl, resultJson);
        // 加载评论列表
        if (requestUrl.equals(UrlConstants.commentDetailUrl)) {
            CommentResult commentResult = JsonUtil.fromJson(resultJson, CommentResult.class);
            if (!commentResult.isSuccess()) return;
            List<CommentModel> data = commentResult.getData();
            // An empty page hides the list and shows the no-data view; earlier rows stay in the
            // adapter while hidden.
            if (data == null || data.size() <= 0) {
                commentRecycler.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                // The adapter's own data is cleared before the fresh page is added, so a refresh
                // replaces the list instead of appending to it.
                commentAdapter.getData().clear();
                commentList.clear();
                commentList.addAll(commentResult.getData());
                commentAdapter.addItems(commentList);
                commentRecycler.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opened from a push message, the message id and type (default 0) are sent to mark it read;
     * without an id nothing is sent.
     */
    public final void handlePushIntent() {
        Intent intent = getIntent();
        String msgId = intent.getStringExtra("msgId");
        int msgType = intent.getIntExtra("msgType", 0);
        Log.i("push_log", "msgId---" + msgId);
        if (!TextUtils.isEmpty(msgId)) {
            pushPresenter.readMsg(false, msgId, msgType);
        }
    }

    /**
     * Installs CommentAdapter over commentList with the top-level comment row layout.
     */
    public final void setupCommentList() {

        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this, this, commentList
                , R.layout.item_topic_details_rv_comment);
        commentRecycler.setAdapter(commentAdapter);
    }

    /**
     * 刷新关注按钮状态
     */
    public final void refreshFollowButtons() {
        // With a logged-in user, both follow buttons are hidden when the viewer is the author;
        // authorId must be set by then.
        String userId = UserPrefs.getInstance(this).getUserId();
        if (!StringUtils2.isEmpty(userId)) {

            followText.setVisibility(authorId.equals(userId) ? View.GONE : View.VISIBLE);
            followBottomText.setVisibility(!authorId.equals(userId) ? View.VISIBLE : View.GONE);
        }

        // Following: mutual follow gets its own label, one-way follow another; both are marked
        // selected and lose the add icon.
        if (followStatus == 1) {
            if (mutualFollowStatus == 1) {
                followText.setText(getString(R.string.S0553));
                followBottomText.setText(getString(R.string.S0553));
            } else {
                followText.setText(getString(R.string.S0229));
                followBottomText.setText(getString(R.string.S0229));
            }
            followText.setSelected(true);
            followBottomText.setSelected(true);
            followText.setCompoundDrawables(null, null, null, null);
            followBottomText.setCompoundDrawables(null, null, null, null);

        } else {
            // Not following: the follow label plus the add icon, unselected.
            followText.setText(getString(R.string.S0534));
            followBottomText.setText(getString(R.string.S0534));
            followText.setSelected(false);
            followBottomText.setSelected(false);
            Drawable dw = ContextCompat.getDrawable(this, R.mipmap.icon_follow_add);
            // setCompoundDrawables draws only with explicit bounds, so the icon's bounds are set
            // to its minimum size first.
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            followText.setCompoundDrawables(dw, null, null, null);
            followBottomText.setCompoundDrawables(dw, null, null, null);

        }
    }

    /**
     * 展示评论操作弹框
     */
    public final void showCommentActionMenu(String userId, String title, String subTitle, String commentId) {

        // Callers pass the comment author's user id, the comment's id, its text and its node id;
        // the last one becomes the popup title and is used as the target for delete, report and
        // reply parent.
        Log.i("article_log", commentId + "---删除内容1---" + subTitle);
        // The popup and its listener are built once; every call rewrites title, subtitle, content,
        // items and commentCopyText below, so the listener always acts on the comment opened most
        // recently.
        if (commentActionPopup == null) {
            String commentContent = title + ":" + subTitle;
            commentActionPopup = new BottomPopWindow(this, buildCommentActionOptions(userId), commentId, userId, commentContent);
            commentActionPopup.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String selectValue) {
                    String reply = ArticleDetailActivity.this.getResources().getString(R.string.S0091);
                    String delete = ArticleDetailActivity.this.getResources().getString(R.string.S0236);
                    String report = ArticleDetailActivity.this.getResources().getString(R.string.S0121);
                    String copy = ArticleDetailActivity.this.getResources().getString(R.string.S0234);
                    if (selectValue.equals(reply)) {
                        if (!ensureLoggedIn()) return;
                        // A reply sends the comment author's user id as the node and the popup
                        // title as the parent.
                        showCommentDialog(true, commentActionPopup.getSubtitle(), commentActionPopup.getTitle());
                    } else if (selectValue.equals(delete)) {
                        String tip = ArticleDetailActivity.this.getResources().getString(R.string.S0092);
                        DialogBean dialogBean = new DialogBean().setContentText(tip);
                        AppUtil.showCustomDialog(ArticleDetailActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean index) {
                                if (index) {
                                    // Deletion happens only on the positive button, and the
                                    // deleteCommentUrl response reloads the list.
                                    articlePresenter.deleteComment(commentActionPopup.getTitle());
                                }
                                Log.i("article_log", commentActionPopup.getTitle() + "---删除内容2---" + commentId);
                            }
                        });
                    } else if (selectValue.equals(report)) {

                        String id = UserPrefs.getInstance(ArticleDetailActivity.this).getUserId();
                        // Users cannot report their own comment; the popup stays open after the
                        // message in that case.
                        if (id.equals(commentActionPopup.getSubtitle())) {
                            ToastUtils2.showDialogMessage(ArticleDetailActivity.this.getResources().getString(R.string.label_can_not_report_myslef));
                            return;
                        }
                        // Comment reports use type "2", so a successful report does not post the
                        // article hide event.
                        showReportDialog(commentActionPopup.getTitle(), "2");
                    } else if (selectValue.equals(copy)) {
                        // Copies only the comment text, not the "name:" prefix used for the popup
                        // content.
                        AppUtil.copyToClipboard(ArticleDetailActivity.this, commentCopyText, getString(R.string.S0223));
                    }
                    commentActionPopup.dismiss();
                }
            });
        }
        String commentContent = title + ":" + subTitle;
        commentActionPopup.setTitle(commentId);
        // Options are rebuilt because delete versus report depends on who wrote this comment.
        commentActionPopup.setItems(buildCommentActionOptions(userId));
        commentActionPopup.setSubtitle(userId);
        commentActionPopup.setContent(commentContent);
        commentCopyText = subTitle;
        commentActionPopup.show(getSupportFragmentManager(), "");
    }

    /**
     * Builds "Reply <name>：<content>", with the name tinted 30% black or white depending on the
     * skin.
     */
    public CharSequence buildCommentLabel(String name, String content) {
        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(R.string.S0091)).append(name).setForegroundColor(getResources().getColor(changeSkin?R.color.black_alpha_30: R.color.white_alpha_30))
                .append("："+content);
        return spanUtils.create();
    }



}
