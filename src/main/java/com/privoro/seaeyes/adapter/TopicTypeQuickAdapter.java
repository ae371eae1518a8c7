/*
 * Binds a topic feed to a RecyclerView, turning each topic into a header, a status badge,
 * counters, expandable rich text, a video player or image area, a like icon and a short comment
 * preview. The constructor maps item types to layouts and derives trackPage from pageFrom; convert
 * then fills every row from item.getData(). Long text is collapsed after layout by posting
 * setTextWithExpand, which relies on setSpannedText to append a clickable "more" label. Tapping
 * the comment area opens CommentListDialog through showCommentDialog, which needs setActivity to
 * have been called first. Loaded comments go back to the host through commentActionListener.
 */
package com.privoro.seaeyes.adapter;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import player.CustomMediaPlayer;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.custom.CommentListDialog;
import com.privoro.seaeyes.custom.MyJzvdStd;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.TopicSpanUtils;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.DensityUtil;
import app.util.StringUtils2;

import app.image.ImageLoaderHelper;

import cn.jzvd.JZDataSource;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TopicTypeQuickAdapter extends BaseMultiItemQuickAdapter<TopicMultiItem, BaseViewHolder>{

    /**
     * Tag for log messages; convert logs under its own literal tags rather than this one.
     */
    public static final String TAG = "TopicTypeQuickAdapter";
    /**
     * Page code given to the constructor; 16 switches which "more" icon shows and hides the
     * header, and 14, 15 and 16 pick the tracking label.
     */
    public int pageFrom;
    /**
     * Label set only by initTrackPage; for any pageFrom other than 14, 15 or 16 it stays null.
     */
    public String trackPage;
    /**
     * Topic id compared against each bound item to decide whether scrollIdleListener fires during
     * a scroll.
     */
    public String topicId;
    /**
     * Host activity used to get the comment dialog and its fragment manager; it must be set before
     * a comment area is tapped.
     */
    public FragmentActivity activity;
    public OnScrollIdleListener scrollIdleListener;
    public CommentActionListener commentActionListener;

    public interface OnScrollIdleListener {
        void onIdle();
    }

    /**
     * Host callbacks for comments; in this adapter onCommentLoaded is called from the comment
     * dialog's data callback, with the topic's current position and the preview adapter.
     */
    public interface CommentActionListener {
        /**
         * 处理评论的操作事件
         *
         * @param commentId     消息的主键id
         * @param commentPosition 列表中item的索引
         * @param action        操作类型
         * @param model        评论item的实际数据
         */
        void onCommentAction(String topicId, String topicName, String commentId, int commentPosition, int action, CommentModel model);
        /**
         * 用户获取评论数据的回调
         *
         * @param totalCount    评论总数
         * @param comments      评论数据
         * @param topicPosition 主题列表中item的索引
         * @param commentsAdapter  评论列表的适配器
         */
        void onCommentLoaded(int totalCount, List<CommentModel> comments, int topicPosition, QuickRecyclerAdapter commentsAdapter);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setScrollIdleListener(OnScrollIdleListener listener) {
        this.scrollIdleListener = listener;
    }

    public void setCommentActionListener(CommentActionListener listener) {
        this.commentActionListener = listener;
    }

    /**
     * pageFrom must be assigned before initTrackPage, because the switch reads it. Item types 1, 2
     * and 3 each get their own layout, but convert binds them all through the same view ids.
     */
    public TopicTypeQuickAdapter(List<TopicMultiItem> data, int pageFrom) {
        super(data);
        this.pageFrom = pageFrom;
        initTrackPage();
        addItemType(1, R.layout.recycler_person_topic_pic_item);
        addItemType(2, R.layout.recycler_person_topic_more_pic_item);
        addItemType(3, R.layout.recycler_person_topic_viedo_item);
    }


    /**
     * Runs for every bound row and resets each view it touches, because holders are recycled
     * across topics. It sets the header and badges, then the text, then either the video or the
     * pictures, and finally the like icon and comment preview.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, TopicMultiItem item) {
        ImageView ivPortrait = helper.getView(R.id.iv_user);
        ImageView iv_coach_tag = helper.getView(R.id.iv_coach_tag);
        TextView tvHide = helper.getView(R.id.tv_hide);
        TextView tv_content = helper.getView(R.id.tv_content);

        // A null avatar becomes an empty path, so the loader falls back to the image_ava
        // placeholder.
        String avatar = item.getData().getAvatar() == null ? "" : item.getData().getAvatar();
        AppUtil.loadImageWithRadius(ivPortrait, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);
        RelativeLayout rl_comment = helper.getView(R.id.rl_comment);

        boolean englishLocale = AppUtil.isEnglishLocale();
        ImageView iv_status = helper.getView(R.id.iv_status);
        // Essence wins over original; a topic flagged "Y" for both only shows the essence badge,
        // in its English variant when the locale is English.
        if (item.getData().getIsEssence().equals("Y")){
            iv_status.setImageResource(englishLocale ? R.mipmap.icon_essence_en : R.mipmap.icon_essence);
            iv_status.setVisibility(View.VISIBLE);
        }else {
            if (item.getData().getIsOriginal().equals("Y")){
                iv_status.setImageResource(englishLocale ? R.mipmap.icon_original_en : R.mipmap.icon_original);
                iv_status.setVisibility(View.VISIBLE);
            }else {
                iv_status.setVisibility(View.GONE);
            }
        }

        // A null creation time leaves the release-time view untouched.
        if(null != item.getData().getCreatedTime()){
            helper.setText(R.id.tv_release_time, AppUtil.formatRelativeDate(item.getData().getCreatedTime().getTime()));
        }
        // Fires the idle callback only while the list is being dragged or is settling, and only
        // for the row whose topic id equals topicId.
        if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING || getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_SETTLING){
            if (scrollIdleListener != null && item.getData().getTopicId().equals(topicId)){
                scrollIdleListener.onIdle();
            }
        }


        // setGone(id, true) hides the view, so on page 16 the mine-more icon shows and the other
        // one is hidden.
        if (pageFrom ==16){
            helper.setGone(R.id.iv_more, true);
            helper.setGone(R.id.iv_mine_more, false);
        }else {
            helper.setGone(R.id.iv_more, false);
            helper.setGone(R.id.iv_mine_more, true);
        }



        // Zero counts become empty strings, so the label shows no "0"; nonzero counts go through
        // formatNumberSpaced.
        String good = item.getData().getGoodNum() == 0 ? "" : AppUtil.formatNumberSpaced(item.getData().getGoodNum());
        String comment = item.getData().getSumComment() == 0 ? "" : AppUtil.formatNumberSpaced(item.getData().getSumComment());
        String share = item.getData().getSumShare() == 0 ? "" : AppUtil.formatNumberSpaced(item.getData().getSumShare());
        Log.i("topic_test",pageFrom+"--pageFrom");
        Log.i("topic_test",item.getData().getUserId()+"--getUserId");

        helper.setText(R.id.tv_nick_name, item.getData().getNickName())
                .setText(R.id.tv_point_praise_counts, good)     //点赞数
                .setText(R.id.tv_comment_counts, comment)
                .setText(R.id.tv_share, share)
                .setGone(R.id.tv_content, TextUtils.isEmpty(item.getData().getContent()) && TextUtils.isEmpty(item.getData().getTitle()))
                .setGone(R.id.rl_head,pageFrom == 16);
        CharSequence charSequence;
        // Types other than 3 render newContent with its subject list as rich text through
        // TopicSpanUtils; type 3 shows the plain title.
        if (item.getData().getType() != 3){
            charSequence = TopicSpanUtils.buildTopicSpannable("", item.getData().getNewContent(), item.getData().getSubjectList(), getContext());
        }else {
            charSequence = item.getData().getTitle();
        }
        // Both views hide when the trimmed text is empty; otherwise tvHide is INVISIBLE, so it
        // keeps its layout space with the full text but is not drawn.
        tv_content.setVisibility(TextUtils.isEmpty(charSequence.toString().trim()) ? View.GONE : View.VISIBLE);
        tvHide.setVisibility(TextUtils.isEmpty(charSequence.toString().trim()) ? View.GONE : View.INVISIBLE);
        tvHide.setText(charSequence);
        tv_content.setText(charSequence);
        // LinkMovementMethod is what lets the ClickableSpan objects in the text, including the
        // "more" label, receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // post queues the expand step on the view's message queue, so it runs after this bind
        // returns and the view has gone through layout.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                setTextWithExpand(tv_content, item, charSequence);
            }
        });

        int shareType = item.getData().getType();


        // On item type 1 the article marker is hidden when the data type is 1.
        if (item.getItemType() == 1){
            helper.setGone(R.id.tv_article, shareType == 1);
        }

        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                setTextWithExpand(tv_content, item, charSequence);
            }
        });

        // Keyed on the data type, not the item type, so any layout that has a jz_video view takes
        // this path.
        if (shareType == 2) { //视频
            MyJzvdStd videoView = helper.getView(R.id.jz_video);
            int width = item.getData().getWidth();
            int height = item.getData().getHeight();

            String url = AppUtil.toFullUrl(item.getData().getVideoLink());
            JZDataSource videoSource = new JZDataSource(url,"");
            videoSource.looping = true;

            // Starting from width gives a square box when width equals height; otherwise the ratio
            // is clamped. For example, 1000x200 has ratio 5, clamped to 2, so limitedHeight is
            // 500.
            int limitedHeight = width;
            if (width > height) {
                float originalRatio = (float) width / height;
                float finalRatio = Math.min(originalRatio, 2.0f); // 最大宽高比 2:1
                limitedHeight = (int) (width / finalRatio);
            } else if (width < height) {
                float originalRatio = (float) width / height;
                float finalRatio = Math.max(originalRatio, 0.5625f); // 最小宽高比 9:16
                limitedHeight = (int) (width / finalRatio);
            }

            // gcd stays 1 when either side is 0, which avoids calling AppUtil.gcd on zero.
            int gcd = 1;
            if (width != 0 && limitedHeight != 0){
                gcd = AppUtil.getGreatestCommonDivisor(width,limitedHeight);
            }
            // The reduced pair is written to the player; 1000 by 500 has gcd 500, so 2 and 1 are
            // stored.
            videoView.widthRatio = width/gcd;
            videoView.heightRatio = limitedHeight/gcd;
            videoView.setUp(videoSource, 0, CustomMediaPlayer.class);
            videoView.setPlayerRes(R.mipmap.icon_list_play);
            // Returning false means the touch is not consumed, so the click listener below still
            // receives the tap.
            videoView.textureViewContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            videoView.textureViewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only states 5 and 6 are handled; a tap in any other state does nothing.
                    if (videoView.state == 5){ // 播放中
                        videoView.mediaInterface.pause();
                        videoView.onStatePause();
                    }else if (videoView.state == 6) {//暂停播放
                        videoView.mediaInterface.start();
                        videoView.onStatePlaying();
                    }
                }
            });
            videoView.fullscreenButton.setVisibility(View.GONE);
            // The cover image is loaded from the full URL built from getVideoPic.
            ImageLoaderHelper.loadImage(videoView.posterImageView,AppUtil.toFullUrl(item.getData().getVideoPic()));
            videoView.setPlayCompleteListener(new MyJzvdStd.PlayCompleteListener() {
                public int completeCount = 0;
                @Override
                public void onComplete() {
                    // On completion the tracking event is chosen by comparing trackPage with the
                    // labels set in initTrackPage.
                    videoView.startVideo();
                    if ("埋点-个人主页".equals(trackPage)){
                        UmengStatistics.getInstance(getContext()).trackUserPostVideoFinished();
                    }
                    if ("埋点-首页-关注".equals(trackPage)){
                        UmengStatistics.getInstance(getContext()).trackFollowPostVideoFinished();
                    }
                    if ("埋点-我的帖子".equals(trackPage)){

                    }
                }
            });
        }else {
            // More than one picture uses a swipeable banner; one picture uses a single ImageView.
            if (item.getData().getPicList().size() > 1) {
                Banner mBanner = helper.getView(R.id.banner);
                int sideMarginDp = 32;
                // The width is the screen minus 32dp, and the height follows the picture's aspect.
                // For example, a 1080px screen at density 3 gives 1080 - 96 = 984, and a 1200x900
                // picture gives a height of 738.
                int screenWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), sideMarginDp);
                int screenHeight = (int) (((float) (item.getData().getHeight() * screenWidth) / (float) item.getData().getWidth()));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
                mBanner.setLayoutParams(layoutParams);
                // Each picture path is turned into a full URL and shown letterboxed with
                // FIT_CENTER. Auto loop is off and a circle indicator shows the page.
                mBanner
                        .setAdapter(new UrlImageAdapter(toFullImageUrls(item.getData().getPicList()), ImageView.ScaleType.FIT_CENTER))
                        .setIntercept(false)
                        .isAutoLoop(false)
                        .setIndicator(new CircleIndicator(getContext()))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {

                            }
                        });
            }else {
                ImageView imageView = helper.getView(R.id.iv_detail_pic);
                int sideMarginDp = 32;
                int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), sideMarginDp);
                // The height is scaled like the banner's and then clamped between 2:1 and 9:16,
                // using the same rule as the video box.
                int height = (int) (((float) (item.getData().getHeight() * width) / (float) item.getData().getWidth()));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                int originalWidth = width;
                int originalHeight = height;

                int limitedHeight = originalWidth;
                if (originalWidth > originalHeight) {
                    float originalRatio = (float) originalWidth / originalHeight;
                    float finalRatio = Math.min(originalRatio, 2.0f); // 最大宽高比 2:1
                    limitedHeight = (int) (originalWidth / finalRatio);
                } else if (originalWidth < originalHeight) {
                    float originalRatio = (float) originalWidth / originalHeight;
                    float finalRatio = Math.max(originalRatio, 0.5625f); // 最小宽高比 9:16
                    limitedHeight = (int) (originalWidth / finalRatio);
                }
                layoutParams.width = originalWidth;
                layoutParams.height = limitedHeight;
                imageView.setLayoutParams(layoutParams);

                // The loading_default_conner drawable shows until the first picture arrives.
                ImageLoaderHelper.loadImageWithOptions(imageView, UrlConstants.ossBaseUrl + item.getData().getFirstPic(), R.drawable.loading_default_conner);
            }
        }

        if (item.getItemType() == 1){
            helper.setGone(R.id.tv_article, shareType == 1);
        }

        ImageView iv_point_praise = helper.getView(R.id.iv_point_praise);
        Log.i("TopicFragment","test0706 点赞  执行了点赞");
        // The default icon, which follows the skin setting, is used when getIsGood is empty per
        // StringUtils2 or is anything but 1.
        Drawable drawableGood =  StringUtils2.isEmpty(item.getData().getIsGood()) ? getGoodIcon() :
                item.getData().getIsGood() == 1 ? getContext().getDrawable(R.mipmap.icon_set_good_true) : getGoodIcon();
        iv_point_praise.setImageDrawable(drawableGood);
        // Without an auth icon the coach tag is hidden; otherwise AppUtil.getAuthIconRes maps the
        // icon, with argument 2, to a drawable.
        if (StringUtils2.isEmpty(item.getData().getAuthIcon())) {
            iv_coach_tag.setVisibility(View.GONE);
        } else {
            iv_coach_tag.setVisibility(View.VISIBLE);
            int resId = AppUtil.getVipBadgeIcon(item.getData().getAuthIcon(), 2);
            iv_coach_tag.setImageResource(resId);
        }

        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps another topic's comments.
        RecyclerView commentRecycler = helper.getView(R.id.rv_comment);
        commentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        QuickRecyclerAdapter<CommentModel> commentAdapter = new QuickRecyclerAdapter<CommentModel>(getContext(), item.getData().getCommentList(), R.layout.fragment_guan_zh_comment_item) {
            @Override
            public void bindItem(QuickRecyclerViewHolder viewHolder, CommentModel comment, int position) {
                // Comments with status "0" show the S0230 string after the nickname instead of
                // their text.
                if (comment.getStatus().equals("0")){
                    viewHolder.setText(R.id.tv_commentContent, AppUtil.buildSpannableLabel(context, comment.getNickName(), context.getString(R.string.S0230)));
                }else {
                    viewHolder.setText(R.id.tv_commentContent, AppUtil.buildSpannableLabel(context, comment.getNickName(), comment.getComment()) );
                }
                viewHolder.setText(R.id.tv_commentTime, AppUtil.formatRelativeDate(comment.getCreatedTime().getTime()));
            }
        };
        commentRecycler.setAdapter(commentAdapter);
        // The preview shows at most 3 rows, and the "more" label appears only when the total
        // passes 3. For example, sumComment 10 gives 3 rows plus the label, and sumComment 2 shows
        // both loaded rows and no label.
        if (item.getData().getCommentList().size() > 0){
            if (item.getData().getSumComment() > 3){
                helper.setGone(R.id.tv_visible_more_message, false);
                commentAdapter.setItemCountOverride(3);
            }else {
                helper.setGone(R.id.tv_visible_more_message, true);
                commentAdapter.setItemCountOverride(item.getData().getCommentList().size());
            }
        }else {
            // With no loaded comments, the preview is emptied and the label hidden.
            helper.setGone(R.id.tv_visible_more_message, true);
            commentAdapter.setItemCountOverride(0);
            commentAdapter.clear();
        }

        // The label text is filled with the total comment count even when it is hidden.
        helper.setText(R.id.tv_visible_more_message,getContext().getString(R.string.S0090,item.getData().getSumComment()));

        rl_comment.setOnClickListener(v -> {
            showCommentDialog(helper, item,commentAdapter);
        });
    }

    /**
     * Opens the shared comment dialog for the item's topic, starting from an empty list. The
     * dialog gets type "2" for data type 3 and "1" otherwise.
     */
    public final void showCommentDialog(BaseViewHolder helper, TopicMultiItem item,QuickRecyclerAdapter adapter) {
        CommentListDialog commentListDialog = CommentListDialog.getInstance(activity);
        commentListDialog.setData(new ArrayList<>() ,item.getData().getTopicId(),
                item.getData().getUserId(),item.getData().getSumComment(),
                item.getData().getType() == 3 ? "2" : "1");
        commentListDialog.setDataListener(new CommentListDialog.CommentDataListener() {
            @Override
            public void onCommentsLoaded(int totalCount, List<CommentModel> comments) {
                if (commentActionListener != null){
                    // The position is looked up when the comments arrive, not at bind time, so it
                    // follows any later changes to the list.
                    int position = getItemPosition(item);
                    commentActionListener.onCommentLoaded(totalCount, comments,position,adapter);
                }
            }
            @Override
            public void onTopicSelected(String topicName) {

            }
        });
        // activity must be non-null here; it is only set through setActivity.
        commentListDialog.show(activity.getSupportFragmentManager(), "");
    }


    /**
     * Decides whether a topic's text is collapsed. It measures the raw text, the title for type 3
     * or the content otherwise, and collapses it when the layout needs more than 2 lines.
     */
    public final void setTextWithExpand(TextView textView,TopicMultiItem item, CharSequence charSequence) {

        String type = item.getData().getType() == 3 ? item.getData().getTitle() : item.getData().getContent();


        int width = DensityUtil.getScreenWidth(getContext());
        int contentWidth = width - DensityUtil.dp2px(getContext(), 10 + 28);
        Layout tempLayout = TopicSpanUtils.createStaticLayoutForView(textView,type);



        if (tempLayout.getLineCount() > 2) {
            // The collapsed text is the ellipsized form of the built sequence; it goes in the
            // leading slot of buildContent, while the raw text is kept for the expand click.
            String charTrim = TopicSpanUtils.getEllipsizedText(textView, charSequence.toString(), 5);
            setSpannedText(textView,item, item.getData().getType() == 3 ? item.getData().getTitle() : item.getData().getNewContent(), charTrim, type,true);
        }else {
            setSpannedText(textView,item, item.getData().getType() == 3 ? item.getData().getTitle() : item.getData().getNewContent(), type, type,false);
        }
    }


    /**
     * Builds the displayed text from the leading text, the content and the subjects. When
     * isShowAll is true it appends "..." and a blue clickable label. Clicking rebuilds the text
     * with string in the leading slot and replaces the TextView's text, with no way back to the
     * collapsed form.
     */
    public final void setSpannedText(TextView textView,TopicMultiItem item, String content,String title, String string, boolean isShowAll) {
        CharSequence charSequence = TopicSpanUtils.buildTopicSpannable(title, content, item.getData().getSubjectList(), getContext());
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(charSequence);
        if (isShowAll) {
            spanUtils.append("...")
                    .append(getContext().getString(R.string.label_more_content))
                    .setForegroundColor(getContext().getResources().getColor(R.color.color_app_blue))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            CharSequence sequence = TopicSpanUtils.buildTopicSpannable(string, content, item.getData().getSubjectList(), getContext());
                            textView.setText(sequence);
                        }
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getContext().getResources().getColor(R.color.color_app_blue));
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    });
        }
        textView.setText(spanUtils.create());
    }


    /**
     * Returns a new list with every picture path passed through AppUtil.toFullUrl, keeping order;
     * an empty input gives an empty list.
     */
    public final ArrayList<String> toFullImageUrls(List<String> picList) {
        ArrayList<String> list = new ArrayList<>();
        for (String pic : picList) {
            list.add(AppUtil.toFullUrl(pic));
        }
        return list;
    }

    /**
     * Maps 15, 14 and 16 to their tracking labels. There is no default branch, so trackPage keeps
     * its previous value, null after construction.
     */
    public final void initTrackPage() {
        switch (pageFrom){
            case 15:
                trackPage = "埋点-首页-关注";
                break;
            case 14:
                trackPage = "埋点-个人主页";
                break;
            case 16:
                trackPage = "埋点-我的帖子";
                break;
        }
    }

    /**
     * Chooses the not-liked icon by the skin preference, using the deep variant when isChangeSkin
     * is true.
     */
    public final Drawable getGoodIcon() {
        boolean isDark = UserPrefs.getInstance(getContext()).isChangeSkin();
        if (isDark) {
            return getContext().getDrawable(R.mipmap.icon_set_good_deep_false);
        } else {
            return getContext().getDrawable(R.mipmap.icon_set_good_false);
        }
    }


    /** Id of the first topic of the page last appended, set by the list before addData. */
    public String pageStartTopicId;

    public void setPageStartTopicId(String topicId) {
        pageStartTopicId = topicId;
    }
}
