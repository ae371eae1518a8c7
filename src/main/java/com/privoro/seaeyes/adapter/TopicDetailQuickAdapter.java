/*
 * Binds the rows of a topic detail list, where each TopicMultiItem becomes one of four kinds of
 * row: a placeholder for an empty or disabled topic, a single picture, an auto-looping picture
 * banner, or a video player. Every non-placeholder row gets the same header and footer data:
 * author, counters, status badge, follow state, and rich-text content that can be expanded and
 * collapsed. After that the row branches on the topic type. Video rows get a custom seek bar whose
 * drag state lives in adapter fields shared by all bound rows, and a ControlsHideRunnable posted
 * on a weak handler puts the normal overlay back three seconds after an interaction. Picture
 * banners drive segmented progress indicators and report to OnBrowseFinishedListener whether the
 * last page has been reached.
 */
package com.privoro.seaeyes.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import player.CustomMediaPlayer;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.image.ImageLoaderHelper;
import app.util.DensityUtil;
import app.ui.ImageLoadCallback;
import app.util.DensityUtil;
import app.util.StringUtils2;
import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.custom.MagicProgressBar;
import com.privoro.seaeyes.custom.MyJzvdStd;
import com.privoro.seaeyes.custom.ProgressViewTest;
import com.privoro.seaeyes.custom.viewpager.AHViewPager2;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.TopicSpanUtils;
import com.privoro.seaeyes.utils.UserPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements HandlerUtils.MessageCallback so the WeakHandler below can be built with this adapter.
 * Inside this adapter the handler is used only to post and remove delayed runnables.
 */
public class TopicDetailQuickAdapter extends BaseMultiItemQuickAdapter<TopicMultiItem, BaseViewHolder> implements HandlerUtils.MessageCallback {
    private final String TAG = getClass().getSimpleName();
    private Activity activity;

    /**
     * Compared with the item status only for item type 4. A status of 99 shows the S0318 text; any
     * other value shows the topic_disable text.
     */
    public final static int STATUS_NORMAL = 99;
    public final static int STATUS_DISABLED = 98;
    public boolean flag;
    private OnLongPressListener longPressListener;
    private OnExpandChangeListener expandListener;
    /**
     * One handler serves every bound video row. postDelayed and removeCallbacks on it schedule and
     * cancel the ControlsHideRunnable of whichever row the user touched.
     */
    private final HandlerUtils.WeakHandler handler = new HandlerUtils.WeakHandler(this);
    /**
     * Set to true when a seek-bar drag starts and back to false on release or on reconciliation.
     * While it is true, player progress callbacks do not overwrite the bars under the user's
     * finger.
     */
    private boolean isSeeking = false;
    /**
     * Records whether playback was running when a drag began, so that only a paused-by-drag video
     * is resumed on release.
     */
    private boolean wasPlaying = false;
    /**
     * Stays at -1 when no seek is pending. Otherwise it holds the percent the user released at,
     * until a progress callback reports a different value and clears it.
     */
    private int seekProgress = -1;
    /**
     * Copies the fromUser flag of the latest seek-bar change. On release it decides whether the
     * progress dialog is dismissed or shown, and it is reset to false afterwards.
     */
    private boolean mFromUser;
    /**
     * Weak reference to the host activity. Click callbacks fetch it each time, and the preview
     * navigations return early when it has been cleared.
     */
    private final WeakReference<AppActivity> activityRef;
    private RelativeLayout rootLayout;
    private ViewPager2 viewPager;
    /**
     * The constructor dereferences this weak reference straight away into the public strong field
     * listener. That strong field is what the banner callbacks actually call.
     */
    private final WeakReference<OnBrowseFinishedListener> listenerRef;

    public OnBrowseFinishedListener listener;

    /**
     * The data list is copied into a new ArrayList for AppConstants.topicMultiItemList. Later
     * changes to the adapter's own list are therefore not reflected in that static snapshot.
     */
    public TopicDetailQuickAdapter(AppActivity activity, List<TopicMultiItem> data, RelativeLayout rootLayout, OnBrowseFinishedListener listener) {
        super(data);
        this.activity = activity;
        AppConstants.topicMultiItemList = new ArrayList<>(data);
        this.rootLayout = rootLayout;
        this.activityRef = new WeakReference<>(activity);
        this.listenerRef = new WeakReference<>(listener);
        this.listener = listenerRef.get();
        addItemType(1, R.layout.recycler_detail_pic_item);
        addItemType(2, R.layout.recycler_detail_more_pic_item);
        addItemType(3, R.layout.recycler_detail_video_item);
        addItemType(4, R.layout.recycler_detail_empty_item);
    }

    @Override
    public void onMessageReceived(Message message) {

    }

    /**
     * cutPage is true when the banner shows its last picture and false for any other page. topicID
     * identifies the topic whose banner changed page.
     */
    public interface OnBrowseFinishedListener {
        void onBrowseFinished(boolean cutPage, String topicID);
    }


    /**
     * 添加ProgressBars
     */
    public final void addProgressBars(int itemCount, LinearLayout bannerLl) {
        // Splits the container width evenly after taking out one 5dp gap between each pair of
        // bars. For example, with a width of 1000px, a gap of 15px and 4 items: 1000 - 45 = 955,
        // and 955 / 4 = 238px per bar, with the 3px remainder left unused. The container must
        // already be laid out so its width is non-zero, and itemCount must be at least 1 because
        // it is used as a divisor.
        int totalWidth = bannerLl.getWidth() - DensityUtil.dp2px(getContext(), 5f) * (itemCount - 1);// 父容器宽度减去间距
        int itemWidth = totalWidth / itemCount; // 计算等分后的宽度

        for (int i = 0; i < itemCount; i++) {
            // Inflated with a null parent, so the layout XML's root params are dropped and the
            // explicit LayoutParams set below define the size.
            MagicProgressBar rectProgressBar = (MagicProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_progress, null);
            // 设置进度条布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT); // 宽度为计算得到的等分宽度
            // 添加分割线
            if (i != itemCount - 1) { // 不是最后一个进度条
                // Only bars before the last one get a right margin, so the n-1 margins match the
                // n-1 gaps subtracted from the width above.
                params.rightMargin = DensityUtil.dp2px(getContext(), 5f); // 设置右侧的间距作为分割线
            }
            rectProgressBar.setLayoutParams(params);

            // 设置进度条颜色
            rectProgressBar.setBackgroundColor(getContext().getResources().getColor(R.color.white_alpha_40));
            rectProgressBar.setFillColor(getContext().getResources().getColor(R.color.white));
            bannerLl.addView(rectProgressBar); // 将进度条添加到容器中
        }
    }


    /**
     * 更新ProgressBars的进度状态
     */
    public final void updateProgressBars(LinearLayout bannerLl, int progress) {
        // Every child up to and including index progress is set to 100, and all later children are
        // set to 0. For example, progress 1 over three children gives 100, 100, 0.
        for (int i = 0; i < bannerLl.getChildCount(); i++) {
            ProgressViewTest progressBar = (ProgressViewTest) bannerLl.getChildAt(i);
            if (progress >= i) {
                progressBar.setCurrentCount(100);
            } else {
                progressBar.setCurrentCount(0);
            }
        }
    }


    /**
     * 刷新banner指示器
     *
     * @param currentIndex 正在播放
     * @param count        总共
     */
    public void updateIndicators(LinearLayout bannerLl, int currentIndex, int count, AHViewPager2 viewpager) {
        // Throws away the existing bars on every call and inflates fresh ones, so no animation
        // state carries over from the previous page. It then animates each bar's "percent"
        // property according to where the bar sits relative to currentIndex.
        Log.i("page_test", currentIndex + "--currentIndex切换的");
        Log.i("page_test", count + "--count切换的");
        bannerLl.removeAllViews();
        addProgressBars(count, bannerLl);
        // 更新每个指示器的状态
        for (int i = 0; i < bannerLl.getChildCount(); i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            MagicProgressBar rectProgressBar = (MagicProgressBar) bannerLl.getChildAt(i);
            animatorSet.setInterpolator(new AccelerateInterpolator());

            if (currentIndex >= i) {
                // The current page animates from 0 to 1 over 2000 ms only while the banner
                // auto-loops. Bars for earlier pages take the other branch, and bars for later
                // pages are held at 0.
                if (currentIndex == i) {
                    if (viewpager.isAutoLoop()) {
                        animatorSet.playTogether(ObjectAnimator.ofFloat(rectProgressBar, "percent", 0f, 1f));
                        animatorSet.setDuration(2000);
                    } else {
                        animatorSet.playTogether(ObjectAnimator.ofFloat(rectProgressBar, "percent", 100f, 1f));
                    }
                } else {
                    animatorSet.playTogether(ObjectAnimator.ofFloat(rectProgressBar, "percent", 100f, 1f));
                }
            } else {
                animatorSet.playTogether(ObjectAnimator.ofFloat(rectProgressBar, "percent", 0f, 0f));
            }
            animatorSet.cancel();
            animatorSet.start();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NotNull BaseViewHolder helper, TopicMultiItem item) {

        // Type 4 rows only show the status text and return before any of the shared views below
        // are looked up, so their layout needs only tv_error_content.
        if (item.getItemType() == 4) {
            TextView errorContent = helper.getView(R.id.tv_error_content);
            errorContent.setText((item.getData().getStatus() == STATUS_NORMAL) ? getContext().getString(R.string.S0318) : getContext().getString(R.string.topic_disable));
            return;
        }

        ImageView ivUser = helper.getView(R.id.iv_user);
        ImageView ivVipBadge = helper.getView(R.id.iv_coach_tag);
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvHideContent = helper.getView(R.id.tv_hide_content);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvShow = helper.getView(R.id.tv_show);
        TextView tvHide = helper.getView(R.id.tv_hide);

        View vViewpagerShadow = helper.getView(R.id.v_viewpager_shadow);


        ImageView ivStatus = helper.getView(R.id.iv_status);
        TextView tvFollow = helper.getView(R.id.tv_follow);
        ImageView iv_add_follow = helper.getView(R.id.iv_add_follow);
        // Each counter shows a call-to-action string when its value is zero, and otherwise shows
        // the number formatted by AppUtil.formatNumberSpaced.
        String praiseKise = item.getData().getGoodNum() == 0 ? getContext().getString(R.string.S0162) : AppUtil.formatNumberSpaced(item.getData().getGoodNum());
        String reviewKise = item.getData().getSumComment() == 0 ? getContext().getString(R.string.label_preemptive_review) : AppUtil.formatNumberSpaced(item.getData().getSumComment());
        String shareKise = item.getData().getSumShare() == 0 ? getContext().getString(R.string.S0088) : AppUtil.formatNumberSpaced(item.getData().getSumShare());

        Log.i("topic_log", "sumShare--" + shareKise);
        helper.setText(R.id.tv_nick_name, item.getData().getNickName())
                .setText(R.id.tv_point_praise_counts, praiseKise)
                .setText(R.id.tv_comment_counts, reviewKise)
                .setText(R.id.tv_share, shareKise);
        tvDate.setText(AppUtil.formatRelativeDate(item.getData().getCreatedTime().getTime()));
        boolean isEnglish = AppUtil.isEnglishLocale();
        // Only one badge is shown, chosen in priority order: pinned, then essence, then original.
        // English locales get the _en icon variants. When none of the flags is "Y", the badge view
        // is hidden.
        if (item.getData().getIsTopping().equals("Y")) {
            ivStatus.setImageResource(isEnglish ? R.mipmap.icon_top_en : R.mipmap.icon_top);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (item.getData().getIsEssence().equals("Y")) {
            ivStatus.setImageResource(isEnglish ? R.mipmap.icon_essence_en : R.mipmap.icon_essence);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (item.getData().getIsOriginal().equals("Y")) {
            ivStatus.setImageResource(isEnglish ? R.mipmap.icon_original_en : R.mipmap.icon_original);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

        //富文本
        CharSequence spannableBuilder = TopicSpanUtils.buildTopicSpannable("", item.getData().getNewContent(), item.getData().getSubjectList(), getContext());

        // The plain content is put into the hidden TextView so its StaticLayout line count can
        // decide whether the visible text needs collapsing.
        tvHideContent.setText(item.getData().getContent());
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Posted so it runs after the synchronous setContentText at the end of convert has placed the
        // full text and the views have been measured. Content longer than 2 lines is then replaced
        // with the ellipsized text (getEllipsizedText is passed 5) plus a "..." suffix, and the
        // show toggle appears.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                int linesCount = TopicSpanUtils.createStaticLayoutForView(tvHideContent, item.getData().getContent()).getLineCount();
                if (linesCount > 2) {
                    SpannableStringBuilder shortBuilder = new SpannableStringBuilder();
                    String ellipsizedText = TopicSpanUtils.getEllipsizedText(tvContent, spannableBuilder.toString(), 5);
                    setContentText(tvContent, item, item.getData().getNewContent(), shortBuilder, ellipsizedText, true);
                    tvShow.setVisibility(View.VISIBLE);
                } else {
                    tvShow.setVisibility(View.GONE);
                }
            }
        });

        //展开
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding removes the line limit but caps the height at 516dp when the reported
                // screen height is over 1300, and at 416dp otherwise. Longer text scrolls inside
                // the view, which is why the touch listener below exists.
                int screenHeight = DensityUtil.getScreenHeight(activity);
                Log.i("screenHeight:", "" + screenHeight);
                SpannableStringBuilder longBuilder = new SpannableStringBuilder();
                setContentText(tvContent, item, item.getData().getNewContent(), longBuilder, spannableBuilder.toString(), false);
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvContent.setMaxHeight(DensityUtil.dp2px(getContext(), screenHeight > 1300 ? 516 : 416));
                tvContent.setEllipsize(null);
                tvShow.setVisibility(View.GONE);
                tvHide.setVisibility(View.VISIBLE);
                vViewpagerShadow.setVisibility(View.VISIBLE);
                // The adapter position is read at click time rather than bind time, so it reflects
                // the row's current place in the list.
                int position = helper.getAdapterPosition();
                // expandListener is called without a null check, so setExpandListener must have
                // been called before a user can tap the toggle.
                expandListener.onExpandChanged(v, position, true);
            }
        });

        //收起
        tvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableStringBuilder shortBuilder = new SpannableStringBuilder();
                String ellipsizedText = TopicSpanUtils.getEllipsizedText(tvContent, spannableBuilder.toString(), 5);
                setContentText(tvContent, item, item.getData().getNewContent(), shortBuilder, ellipsizedText, true);
                // Resets the scroll offset left over from the expanded state; otherwise the
                // collapsed text could show a scrolled-away window.
                tvContent.scrollTo(0, 0);
                tvHide.setVisibility(View.GONE);
                tvShow.setVisibility(View.VISIBLE);
                vViewpagerShadow.setVisibility(View.GONE);
                int position = helper.getAdapterPosition();
                expandListener.onExpandChanged(v, position, false);
            }
        });
        //文本垂直滚动会和父布局滚动冲突，按下和移动时禁止父布局拦截，抬起时恢复
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        String userId = UserPrefs.getInstance(getContext()).getUserId();

        ImageView ivPraise = helper.getView(R.id.iv_point_praise);

        ivPraise.setImageDrawable(getContext().getResources().getDrawable(item.getData().getIsGood() == 0 ? R.mipmap.icon_anim_set_good_true_big_1_like : R.mipmap.icon_anim_set_good_false_big_1_like));
        // A followed author shows S0553 when isItFollow is 1 and S0229 otherwise, with the
        // selected state and no icon. An author who is not followed shows S0534 with a plus
        // drawable.
        if (item.getData().getIsFollow() == 1) {
            if (item.getData().getIsItFollow() == 1) {
                tvFollow.setText(getContext().getString(R.string.S0553));
            } else {
                tvFollow.setText(getContext().getString(R.string.S0229));
            }
            tvFollow.setSelected(true);
            tvFollow.setCompoundDrawables(null, null, null, null);
        } else {
            tvFollow.setText(getContext().getString(R.string.S0534));
            tvFollow.setSelected(false);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_follow_add);
            // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are
            // set to its minimum size first; without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFollow.setCompoundDrawables(drawable, null, null, null);
        }
        if (item.getData().getIsFollow() == 1) {
            if (item.getData().getIsItFollow() == 1) {
                iv_add_follow.setVisibility(View.VISIBLE);
            } else {
                iv_add_follow.setVisibility(View.GONE);
            }
        } else {
            iv_add_follow.setVisibility(View.VISIBLE);
        }
        // Applied after the follow-state rules so that the author's own post never shows the
        // add-follow icon, whatever the flags say.
        if (item.getData().getUserId().equals(UserPrefs.getInstance(activity).getUserId())) {
            iv_add_follow.setVisibility(View.GONE);
        }

        // A null avatar path is turned into an empty string before it is joined to the OSS base
        // URL.
        String avatar = item.getData().getAvatar() == null ? "" : item.getData().getAvatar();
        AppUtil.loadImageWithRadius(ivUser, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);

        // When authIcon is empty the badge view is left untouched.
        if (!StringUtils2.isEmpty(item.getData().getAuthIcon())) {
            ivVipBadge.setImageResource(AppUtil.getVipBadgeIcon(item.getData().getAuthIcon(), 2));
        }

        // Type 2 topics get the video branch; every other type falls through to the picture
        // branch.
        if (item.getData().getType() == 2) {
            ProgressBar progressBar = helper.getView(R.id.progress_bar);
            SeekBar seekBar = helper.getView(R.id.seekbar);
            TextView tvCurrent = helper.getView(R.id.tv_current);
            TextView tvTotal = helper.getView(R.id.tv_total);

            LinearLayout llContent = helper.getView(R.id.ll_content);
            LinearLayout llControl = helper.getView(R.id.ll_control);
            LinearLayout llTime = helper.getView(R.id.ll_time);
            MyJzvdStd jzvdStd = helper.getView(R.id.jz_video);
            jzvdStd.setPlayerRes(R.mipmap.icon_detail_play);
            String fullUrl = AppUtil.toFullUrl(item.getData().getVideoLink());
            Log.i("TAG888", "if (type == 2) videoLink=" + fullUrl);
            JZDataSource source = new JZDataSource(fullUrl, "");
            // Looping is turned on so the video restarts after it ends instead of stopping on the
            // last frame.
            source.looping = true;
            jzvdStd.textureViewContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            jzvdStd.textureViewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap pauses the video when it is playing and resumes it when the state
                    // equals 6. Any other state ignores the tap.
                    int state = jzvdStd.state;
                    if (state == Jzvd.STATE_PLAYING) {
                        jzvdStd.mediaInterface.pause();
                        jzvdStd.onStatePause();
                    } else if (state == 6) {
                        jzvdStd.mediaInterface.start();
                        jzvdStd.onStatePlaying();
                    }
                }
            });

            jzvdStd.setUp(source, 0, CustomMediaPlayer.class);
            jzvdStd.textureViewContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longPressListener != null) {
                        longPressListener.onLongPress();
                    }
                    // Returning false leaves the long press unconsumed, so the framework still
                    // delivers the click on release, and that click toggles playback.
                    return false;
                }
            });


            jzvdStd.startButton.setVisibility(View.GONE);

            jzvdStd.fullscreenButton.setVisibility(View.GONE);
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderHelper.loadImage(jzvdStd.posterImageView, AppUtil.toFullUrl(item.getData().getVideoPic()));
            Log.i("topic_log", "adapter---jzvdStd---->" + jzvdStd.getId());

            helper.getView(R.id.v_shadow).setVisibility(View.GONE);
            // Reconciles a pending seek with player progress. After a release at 40, seekProgress
            // is 40. The first callback reporting a different value, say 38 with a duration of
            // 60000, clears seekProgress and seeks to 40 * (60000 / 100) = 24000 ms. A released 0
            // maps to 1%. The bars only follow the player when no drag or pending seek is active.
            jzvdStd.setProgressChangeCallBack(new MyJzvdStd.ProgressChangeListener() {

                @Override
                public void onProgressChanged(int progress, long time, long duration) {
                    Log.i("topic_seek", "jzvdStd.getDuration()---->" + jzvdStd.getDuration() + " 松手的位置：position=" + time);
                    if (progress != seekProgress && seekProgress >= 0) {
                        time = (seekProgress == 0 ? 1 : seekProgress) * (duration / 100);
                        seekProgress = -1;
                        Log.i("topic_seek", "重新执行进度切换----> 松手的进度：progress=" + progress + " 松手的时间点：time=" + time);
                        jzvdStd.mediaInterface.seekTo(time);
                        isSeeking = false;
                    }
                    if (!isSeeking && seekProgress == -1) {
                        progressBar.setProgress(progress);
                        seekBar.setProgress(progress);
                    }
                }
            });

            // A new runnable is made on every bind, capturing this row's views, so a posted hide
            // only ever touches the row that scheduled it.
            ControlsHideRunnable hideRunnable = new ControlsHideRunnable(seekBar, progressBar, llTime, llContent, llControl, ivPraise, rootLayout);
            // Tapping the thin bar swaps it for the draggable seek bar and schedules the swap back
            // after 3000 ms.
            progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBar.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    //开始调度
                    handler.postDelayed(hideRunnable, 3000);
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Shows the current playback position by default. During a user drag it
                    // cancels the pending hide and shows the target time instead: duration 90050
                    // gives 90050 / 100 = 900, and progress 25 gives 22500 ms. The integer
                    // division happens before the multiplication.
                    long time = jzvdStd.getCurrentPositionWhenPlaying();
                    mFromUser = fromUser;
                    if (fromUser) {
                        handler.removeCallbacks(hideRunnable);
                        long duration = jzvdStd.getDuration();
                        time = duration / 100 * (seekBar.getProgress() == 0 ? 1 : seekBar.getProgress());
                    }
                    tvCurrent.setText(JZUtils.stringForTime(time));
                    tvTotal.setText(JZUtils.stringForTime(jzvdStd.getDuration()));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.i("topic_seek", "test1222---onStartTrackingTouch(SeekBar seekBar) jzvdStd.state=" + jzvdStd.state);
                    // Pauses only a playing video and records that in wasPlaying. The overlay is
                    // then switched to a time-only view while the drag runs.
                    if (jzvdStd.state == Jzvd.STATE_PLAYING) {
                        jzvdStd.onStatePause();
                        jzvdStd.mediaInterface.pause();
                        jzvdStd.startButton.setVisibility(View.GONE);
                        wasPlaying = true;
                    }
                    isSeeking = true;
                    seekBar.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.INVISIBLE);
                    llControl.setVisibility(View.INVISIBLE);
                    ivPraise.setVisibility(View.INVISIBLE);
                    rootLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                    // The hide is scheduled even while dragging; the first user-driven progress
                    // change removes it again, so the overlay stays until release.
                    handler.postDelayed(hideRunnable, 3000);
                    tvCurrent.setText(JZUtils.stringForTime(jzvdStd.getCurrentPositionWhenPlaying()));
                    tvTotal.setText(JZUtils.stringForTime(jzvdStd.getDuration()));
                    Log.i("topic_seek", "onStartTrackingTouch");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.i("topic_seek", "test1222---onStopTrackingTouch(SeekBar seekBar) jzvdStd.state=" + jzvdStd.state);

                    AppActivity app = activityRef.get();
                    // Resumes playback before seeking, and only when the drag itself paused it.
                    if (wasPlaying) {
                        jzvdStd.onStatePlaying();
                        jzvdStd.mediaInterface.start();
                        wasPlaying = false;
                    }
                    // Uses the same rule as the other seek paths: the percent times duration/100,
                    // with 0 treated as 1%.
                    long time = (jzvdStd.getDuration() / 100) * (seekBar.getProgress() == 0 ? 1 : seekBar.getProgress());
                    jzvdStd.mediaInterface.seekTo(time);
                    isSeeking = false;
                    progressBar.setProgress(seekBar.getProgress());
                    // Arms the reconciliation in the progress callback, which keeps the bars
                    // frozen at the released value until the player reports a different one.
                    seekProgress = seekBar.getProgress();
                    Log.i("topic_seek", "onStopTrackingTouch-progressBar 执行了--" + seekBar.getProgress());
                    Log.i("topic_seek", "onStopTrackingTouch");
                    seekBar.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    llControl.setVisibility(View.VISIBLE);
                    ivPraise.setVisibility(View.VISIBLE);
                    rootLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    //开始调度
                    handler.postDelayed(hideRunnable, 3000);
                    // After the seek, a playing video dismisses the progress dialog. Otherwise a
                    // dialog that closes itself after 2000 ms is shown (both only for user drags),
                    // and startVideo() is called on the player unless it is paused.
                    if (jzvdStd.state == Jzvd.STATE_PLAYING) {
                        Log.i("topic_seek", "onStopTrackingTouch 11 jzvdStd.state == Jzvd.STATE_PLAYING mFromUser=" + mFromUser);
                        if (mFromUser) {
                            app.dismissProgressDialog();
                        }
                    } else {
                        Log.i("topic_seek", "onStopTrackingTouch 22 jzvdStd.state != Jzvd.STATE_PLAYING mFromUser=" + mFromUser + " jzvdStd.state=" + jzvdStd.state);
                        if (mFromUser) {
                            app.showAutoCloseProgressDialog(app.getResources().getString(R.string.S0110), true, 2000);
                        }
                        if (jzvdStd.state != Jzvd.STATE_PAUSE) {
                            jzvdStd.startVideo();
                        }
                    }
                    mFromUser = false;
                }
            });
        } else {
            // Topics with more than one picture get a looping banner; a single picture gets a
            // plain image view.
            if (item.getData().getPicList().size() > 1) {
                int position = getItemPosition(item);
                LinearLayout mLanucherTipLl = helper.getView(R.id.ll_banner_bottom);
                TextView tvPageSize = helper.getView(R.id.tv_page_size);
                AHViewPager2 viewpager = helper.getView(R.id.viewpager);
                //获取当前viewpager2的对象CurrentItem值
                int currentItem = viewpager.getCurrentPagePosition();
                Log.i("page_test", currentItem + "--初始");

                //避免外层viewpager和内部图片预览之间的冲突
                viewpager.setParentViewPage(viewPager);
                viewpager.setCurrentPagePosition(position);
                viewpager.restartAutoScroll();
                // 容器完成布局设定其宽高
                mLanucherTipLl.post(() -> resetBannerIndicator(mLanucherTipLl, item, viewpager));
                // Images, callbacks and the page counter are set only when the topic has a
                // non-empty first picture.
                if (!StringUtils2.isEmpty(item.getData().getFirstPic())) {
                    List<String> urls = buildImageUrls(item.getData().getPicList());
                    viewpager.setImages(urls, new ImageLoadCallback() {
                        @Override
                        public void onStart(int position) {
                            Log.i("page_test", "--onIndexChange切换的");
                            // Each page change rebuilds the indicators and sets the counter, for
                            // example "2/5" at position 1 of five URLs.
                            updateIndicators(mLanucherTipLl, position, item.getData().getPicList().size(), viewpager);
                            tvPageSize.setText((position + 1) + "/" + urls.size());
                            Log.i(TAG, "执行了——onIndexChange" + item.getData().getPicList().size() + " currentIndex=" + position);
                            // With five pictures, position 4 reports cutPage true to the listener;
                            // every earlier position reports false.
                            if (position == item.getData().getPicList().size() - 1) {
                                if (listener != null) {
                                    listener.onBrowseFinished(true, item.getData().getTopicId());
                                    Log.i(TAG, "test0406---多图---onIndexChange()---onBrowseFinished执行了 true");
                                }
                            } else {
                                if (listener != null) {
                                    listener.onBrowseFinished(false, item.getData().getTopicId());
                                    Log.i(TAG, "test0406---多图---onIndexChange()---onBrowseFinished执行了 false");
                                }
                            }

                        }

                        @Override
                        public void onError(int position) {
                            if (longPressListener != null) {
                                longPressListener.onLongPress();
                            }
                        }

                        @Override
                        public void displayImage(ImageView iv, String url, int position) {
                            loadImage(viewpager, position, iv, url, getContext());
                        }

                        @Override
                        public void onFinish(int position) {
                            // Stops auto-looping for good before opening the full-screen preview
                            // at the tapped position with a copy of the URL list.
                            viewpager.stopAutoScroll();
                            viewpager.setIsAutoLoop(false);
                            AppActivity app = activityRef.get();
                            if (app == null) return;
                            // 跳转全屏查看
                            PageNavigator.openPhotoPreview(app, position, AppUtil.copyToArrayList(urls));
                            // Passing 0 for both animations makes the preview open with no
                            // transition.
                            app.overridePendingTransition(0, 0);
                        }
                    });
                    tvPageSize.setText(1 + "/" + urls.size());
                }
            } else {
                // The single-picture URL is the OSS base plus the first picture path. The same
                // string is reused as the only entry in the preview list.
                ImageView ivDetailPic = helper.getView(R.id.iv_detail_pic);
                int screenWidth = DensityUtil.getScreenWidth(getContext());
                StringBuilder builder = new StringBuilder();
                builder.append(UrlConstants.ossBaseUrl);
                builder.append(item.getData().getFirstPic());
                ImageLoaderHelper.loadImageWithOptions(ivDetailPic, builder.toString(), R.mipmap.t_loading_3);
                ivDetailPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> picListUrl = new ArrayList<>();
                        picListUrl.add(builder.toString());
                        AppActivity app = activityRef.get();
                        if (app == null) return;
                        // 跳转全屏查看
                        PageNavigator.openPhotoPreview(app, 0, picListUrl);
                        app.overridePendingTransition(0, 0);
                    }
                });
                ivDetailPic.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (longPressListener != null) {
                            longPressListener.onLongPress();
                        }
                        return false;
                    }
                });

            }
        }
        rlContent.setVisibility(View.VISIBLE);
        // Runs synchronously, before the posted line-count check, so every row first shows the
        // full text with no suffix.
        setContentText(tvContent, item, item.getData().getNewContent(), null, spannableBuilder.toString(), false);

    }

    /**
     * Always starts the indicators at page 0, whatever page the banner was set to.
     */
    private void resetBannerIndicator(LinearLayout mLanucherTipLl, TopicMultiItem item, AHViewPager2 viewpager) {
        Log.i("page_test", "--post切换的");
        updateIndicators(mLanucherTipLl, 0, item.getData().getPicList().size(), viewpager);
    }

    // 设置富文本
    private void setContentText(TextView contente, TopicMultiItem item, String content, SpannableStringBuilder builder, String setTextStatus, boolean addSuffix) {
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }
        CharSequence contentText = TopicSpanUtils.buildTopicSpannable(setTextStatus, content, item.getData().getSubjectList(), getContext());
        builder.append(contentText).append(addSuffix ? "..." : "");
        contente.setText(builder);
        Log.i("label_log", contentText.toString() + "new");
    }


    //构成一个imgUrlList集合对象
    public final List<String> buildImageUrls(List<String> ossPicList) {

        List<String> urlList = new ArrayList<>();

        for (String picUrl : ossPicList) {
            urlList.add(UrlConstants.ossBaseUrl + picUrl);
        }

        return urlList;
    }

    private void loadImage(AHViewPager2 viewpager, int position, ImageView iv, String url, Context context) {

        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.mipmap.t_loading_3)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.d(TAG, "onLoadFailed() e=" + e.toString());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int imgW = resource.getWidth();
                        int imgH = resource.getHeight();
                        //图片宽度铺满屏幕
                        final int screenWidth = DensityUtil.getScreenWidth(getContext());
                        ImageView imgView = iv;
                        ViewGroup.LayoutParams layoutParams = (ViewPager.LayoutParams) imgView.getLayoutParams();
                        layoutParams.width = screenWidth;
                        //按图片宽高比计算高度
                        layoutParams.height = (int) ((screenWidth * imgH) / (float) imgW);
                        viewpager.setItemHeight(layoutParams.height, position);
                        imgView.setLayoutParams(layoutParams);
                        return false;
                    }
                }).into(iv);
    }

    /**
     * Puts the video row back into its resting overlay: the seek bar and time views are hidden,
     * and the thin progress bar, controls, content, praise icon and rootLayout are shown. It is
     * posted on the shared handler 3000 ms after an interaction.
     */
    public static class ControlsHideRunnable implements Runnable {
        public SeekBar seekBar;
        public ProgressBar progressBar;
        public LinearLayout llTime;
        public LinearLayout llContent;
        public LinearLayout llControl;
        public ImageView ivPraise;
        public RelativeLayout rootLayout;

        public ControlsHideRunnable(SeekBar seekBar, ProgressBar progressBar, LinearLayout llTime, LinearLayout llContent, LinearLayout llControl, ImageView ivPraise, RelativeLayout rootLayout) {
            this.seekBar = seekBar;
            this.progressBar = progressBar;
            this.llTime = llTime;
            this.llContent = llContent;
            this.llControl = llControl;
            this.ivPraise = ivPraise;
            this.rootLayout = rootLayout;
        }

        @Override
        public void run() {
            if (seekBar != null) {
                seekBar.setVisibility(View.GONE);
            }
            if (llTime != null) {
                llTime.setVisibility(View.GONE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (llControl != null) {
                llControl.setVisibility(View.VISIBLE);
            }
            if (llContent != null) {
                llContent.setVisibility(View.VISIBLE);
            }
            if (ivPraise != null) {
                ivPraise.setVisibility(View.VISIBLE);
            }
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setLongPressListener(OnLongPressListener listener) {
        this.longPressListener = listener;
    }

    /**
     * Called when the user long-presses the video surface or the single picture.
     */
    public interface OnLongPressListener {
        void onLongPress();
    }

    /**
     * isExpand is true when the show toggle expands the text and false when the hide toggle
     * collapses it; position is the adapter position at click time.
     */
    public interface OnExpandChangeListener {
        void onExpandChanged(View view, int position, boolean isExpand);
    }

    public void setExpandListener(OnExpandChangeListener listener) {
        this.expandListener = listener;
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
