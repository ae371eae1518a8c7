/*
 * Shows one product that can be bought with points. initData reads the product id from the intent
 * and asks UserSignService for its details. onProtoResponse then fills the cover, texts, picture
 * list and exchange button, or shows an empty page; onError2 shows a retryable error page. A
 * NestedScrollView listener swaps the back icon once the scroll passes a threshold measured from
 * the cover height after layout. setupVideoPlayer wires the player, and a tap during playback
 * hands the clip to a preview activity. keepPlaying makes the next onPause/onResume skip their
 * Jzvd calls, and onActivityResult reattaches the shared Jzvd.CURRENT_JZVD view on return.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.account.UserSignService;
import app.config.UrlConstants;
import app.util.DensityUtil;
import player.CustomMediaPlayer;
import app.titlebar.TitleBar;
import app.util.JsonUtil;
import app.util.StringUtils2;
import cn.jzvd.JZDataSource;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.PointsProductDetailsBean;
import com.privoro.seaeyes.custom.MyJzvdStd;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;

/**
 * 描述:积分商品视图
 **/
public class PointsProductDetailsActivity extends AppActivity implements View.OnClickListener {
    public ProgressLinearLayout progressLayout;
    public NestedScrollView scrollView;
    public LinearLayout imageLayout;
    public SimpleDraweeView coverImage;
    /**
     * Created while the activity is constructed, so the no-argument constructor binds it to the
     * main thread's Looper; the retry in onError2 posts through it.
     */
    public Handler handler = new Handler();
    public MyJzvdStd videoPlayer;
    public ProgressBar progressBar;
    public String productId;
    public UserSignService presenter;
    public PointsProductDetailsBean.DataBean productBean;
    public TextView productNameText;
    public TextView originalPriceText;
    public TextView countsText;
    public TextView remainingCountsText;
    public TextView exchangeRulesText;
    public TextView deviceDescText;
    public TextView freightText;
    public TextView shipText;
    public TextView deviceDescTitleText;
    public Button exchangeButton;
    public Activity hostActivity;
    public ImageView backButton;
    public LinearLayout emptyLayout;
    /**
     * Last progress value reported by the player callback; it stays 0 until the first callback,
     * and the tap handler treats 0 as 1.
     */
    public long playProgress = 0;
    /**
     * Scroll offset in pixels past which the dark back icon is shown; it is 0 until the cover's
     * first layout pass sets it.
     */
    public int scrollThreshold;
    public ImageView controlButton;
    /**
     * Set just before leaving for, or returning from, the video preview so the following onPause
     * or onResume skips its Jzvd call; both callbacks clear it afterwards.
     */
    public boolean keepPlaying = false;
    public FrameLayout videoContainer;
    /**
     * onClick ignores the control button while this is empty.
     */
    public String videoUrl; // 视频地址


    @Override
    public Object getContentLayout() {
        return R.layout.activity_points_product_details;
    }

    /**
     * Measuring is deferred until the cover has been laid out, because getHeight() is 0 before
     * then; for example a 600px cover with dp2px(20) returning 60 gives a threshold of 540px.
     */
    public final void setupScrollThreshold() {
        // 使用全局布局监听器确保在视图布局完成后计算距离
        coverImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so later layout passes, such as those caused by the
                // images loading, never recompute the threshold.
                coverImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 获取视图高度并初始化阈值
                scrollThreshold = coverImage.getHeight() - DensityUtil.dp2px(coverImage.getContext(), 20.0F);
            }
        });
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        // May be null when the intent has no "id" extra; it is passed on unchanged to the detail
        // request, the retry and the exchange screen.
        productId = getIntent().getStringExtra("id");
        Log.i(tag, "initData() id=" + productId);
        setupScrollThreshold();
        presenter = new UserSignService(this, this);
        // The reply comes back through onProtoResponse, or through onError2 on failure.
        presenter.getCommodityDetail(productId);//请求积分商品详情
        // 设置滚动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Until the threshold is set, any positive scroll already counts as past it, since the
            // threshold starts at 0.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 检查垂直滚动距离是否超过阈值
                if (scrollY > scrollThreshold) {
                    backButton.setImageResource(R.mipmap.icon_back_page); // 超过阈值，使用常规状态
                } else {
                    backButton.setImageResource(R.mipmap.icon_back_page_white); // 未超过阈值，使用白色状态
                }
            }
        });
    }

    /**
     * Binds listeners, and a new source only when url is non-empty, to whatever videoPlayer
     * currently points at. onActivityResult calls it with an empty url to rewire a reattached
     * player without replacing its source.
     */
    public final void setupVideoPlayer(String url) {
        if (!TextUtils.isEmpty(url)) {

            JZDataSource videoSource = new JZDataSource(AppUtil.toFullUrl(url), "");
            videoPlayer.setUp(videoSource, 0, CustomMediaPlayer.class);

        }
        // Returning false leaves the touch unconsumed, so the click listener set below still
        // fires.
        videoPlayer.textureViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        controlButton.setSelected(true);
        videoPlayer.setEnablePostClick(true);

        // When playback ends, the cover and play button come back and the progress bar is hidden,
        // undoing what onClick does when playback starts.
        videoPlayer.setPlayCompleteListener(new MyJzvdStd.PlayCompleteListener() {
            @Override
            public void onComplete() {
                coverImage.setVisibility(View.VISIBLE);
                controlButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });


        videoPlayer.textureViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isVisibility = controlButton.getVisibility() == View.VISIBLE;
                // A hidden control button means playback was started from it, so taps on an idle
                // player do nothing here.
                if (!isVisibility) {
                    //正在播放
                    long duration = videoPlayer.getDuration();
                    // Turns the stored progress into a start position with integer math: a
                    // duration of 60000 at progress 25 gives 60000/100 = 600, times 25 = 15000.
                    // With no progress yet the factor is 1, giving 600.
                    long currentPosition = (duration / 100) * (playProgress == 0 ? 1 : playProgress);
                    Log.i("test_video", duration + "--当前播放进度--" + currentPosition);
                    // Makes the coming onPause skip its Jzvd.goOnPlayOnPause() call while the preview opens.
                    keepPlaying = true;
                    PageNavigator.openProductVideoPreview(PointsProductDetailsActivity.this, videoUrl, currentPosition);
                    overridePendingTransition(0, 0); //去掉activity切换动画
                }
            }
        });


        //进度回调
        videoPlayer.setProgressChangeCallBack(new MyJzvdStd.ProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress, long currentTime, long totalTime) {
                Log.i("topic_detail", "jzvdStd.getDuration()---->" + videoPlayer.getDuration());
                Log.i("topic_detail", "progress---->" + progress);
                // Stored for the tap handler above, which turns it into a start position for the
                // preview.
                playProgress = progress;//记录当前控制视频播放的进度
                progressBar.setProgress(progress);
            }
        });


        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.startButton.setVisibility(View.GONE);
    }

    public final void initVideoPlayer() {
        // Creates the player on the container's first pre-draw, after it has been laid out, and
        // wires it with the current videoUrl; returning true lets that frame draw.
        videoContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 移除监听器，确保只执行一次
                videoContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                // 创建 MyJzvdStd 实例
                videoPlayer = new MyJzvdStd(videoContainer.getContext());

                // 将 MyJzvdStd 添加到 videoContainer 中
                videoContainer.addView(videoPlayer, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // videoUrl is read at draw time, so it must be assigned before the first frame for
                // a source to be set.
                setupVideoPlayer(videoUrl);
                return true;
            }
        });
    }


    @Override
    public void initViewListeners(View contentView) {
        super.initViewListeners(contentView);
        // Kept so the image click listeners can open the photo preview with this activity as host.
        hostActivity = PointsProductDetailsActivity.this;
        applyStatusBarTo(PointsProductDetailsActivity.this);
        coverImage = findViewById(R.id.iv_cover);
        backButton = findViewById(R.id.iv_back);
        progressLayout = findViewById(R.id.progressLinearLayout);
        progressBar = findViewById(R.id.progress_bar);
        // Player from the layout; initVideoPlayer and onActivityResult can point this field at
        // another instance.
        videoPlayer = findViewById(R.id.jz_video);
        controlButton = findViewById(R.id.iv_control);
        scrollView = (NestedScrollView) findViewById(R.id.ne_scroll);
        productNameText = (TextView) findViewById(R.id.tv_product_name);
        originalPriceText = (TextView) findViewById(R.id.tv_original_price);
        countsText = (TextView) findViewById(R.id.tv_counts);
        remainingCountsText = (TextView) findViewById(R.id.tv_remaining_counts);
        exchangeRulesText = (TextView) findViewById(R.id.tv_exchange_rules);
        freightText = (TextView) findViewById(R.id.tv_freight);
        shipText = (TextView) findViewById(R.id.tv_ship);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_layout_empty);
        exchangeButton = (Button) findViewById(R.id.bt_exchange);
        // setFlags replaces all existing paint flags with just these two, so anti-aliasing is set
        // again alongside the strike-through.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        deviceDescText = (TextView) findViewById(R.id.tv_device_desc);
        deviceDescTitleText = (TextView) findViewById(R.id.tv_device_desc_title);
        imageLayout = findViewById(R.id.ll_image);
        videoContainer = findViewById(R.id.video_container);

        // The cover's click listener is attached later, in onProtoResponse, once productBean
        // exists.
        backButton.setOnClickListener(this);
        controlButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
    }


    @Override
    public void onError2(String url, Exception exception) {
        // exception must be non-null here, since getMessage() is called on it.
        Log.d(tag, "showErrorView() url=" + url + " msg=" + exception.getMessage());
        progressLayout.showError(R.mipmap.icon_no_network,
                getString(R.string.S0313),
                getString(R.string.S0314),
                getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry shows the loader at once and sends the detail request again after
                        // one second; the reply again arrives through onProtoResponse or onError2.
                        progressLayout.showLoading();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.getCommodityDetail(productId);
                                handler.removeCallbacks(this);
                            }
                        }, 1000);

                    }
                });//错误或空页面
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data rewires the player; on a cancel keepPlaying is still
        // false from onPause, so onResume makes its Jzvd.goOnPlayOnResume() call.
        if (resultCode == RESULT_OK && data != null) {
            // Defaults to 0 when the preview returned no seekProgress extra.
            int seekProgress = data.getIntExtra("seekProgress", 0);
            if (Jzvd.CURRENT_JZVD != null) {
                // A view can have only one parent, so the shared player is detached from wherever
                // it sits first; addView would otherwise throw IllegalStateException.
                ViewParent parent = Jzvd.CURRENT_JZVD.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(Jzvd.CURRENT_JZVD);
                }
                videoContainer.removeAllViews();
                videoContainer.addView(Jzvd.CURRENT_JZVD, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                // The cast requires the shared instance to be a MyJzvdStd; from here on every
                // handler uses this player.
                videoPlayer = (MyJzvdStd) Jzvd.CURRENT_JZVD;
                // The empty url keeps the reattached player's current source and only rebinds its
                // listeners and click handling.
                setupVideoPlayer("");
                progressBar.setProgress(seekProgress);
                // 5: 播放中
                if (videoPlayer.state != 5) {
                    controlButton.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    coverImage.setVisibility(View.GONE);
                    controlButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                // onActivityResult runs before onResume, so this makes the coming onResume skip
                // Jzvd.goOnPlayOnResume() and keep the state just restored.
                keepPlaying = true;
            }
        }
    }

    //显示商品图片
    public final void showImages(ArrayList<String> pictures) {
        // Clears earlier images so a repeated detail response, such as one after a retry, does not
        // add a second copy.
        imageLayout.removeAllViews();
        for (int i = 0; i < pictures.size(); i++) {
            ImageView imageView = new ImageView(PointsProductDetailsActivity.this);
            // CENTER shows each picture unscaled within its full-width row.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(PointsProductDetailsActivity.this).load(AppUtil.toFullUrl(pictures.get(i)))
                    .placeholder(R.drawable.loading_default_conner).into(imageView);
            // Index into pictures alone; the cover preview in onClick puts the cover first, so its
            // indexes are shifted by one against these.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PageNavigator.openPhotoPreview(hostActivity, position, pictures);
                    overridePendingTransition(0, 0); //去掉activity切换动画
                }
            });
            imageLayout.addView(imageView);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only reachable after a successful response, because the cover's listener is attached
            // there.
            case R.id.iv_cover:
                // 跳转至图片预览
                if (!StringUtils2.isEmpty(productBean.getProductCover())) {
                    // The cover comes first, then every picList entry, and the preview opens on
                    // the cover at index 0.
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(productBean.getProductCover());
                    for (String imageUrl : productBean.getPicList()) {
                        imageList.add(imageUrl);
                    }
                    PageNavigator.openPhotoPreview(hostActivity, 0, imageList);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_control:
                // Nothing happens without a video address, even while the control button is
                // visible.
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                //視頻控制按鈕
                boolean isVisibility = controlButton.getVisibility() == View.VISIBLE;
                // A visible button means the player is idle. The state check chooses between
                // continuing and restarting, then the layout switches to playback mode, which the
                // completion listener later undoes.
                if (isVisibility) {
                    // 6、3: 继续播放，其余状态重新开始
                    if (videoPlayer.state == 6 || videoPlayer.state == 3) {
                        videoPlayer.mediaInterface.start();
                        videoPlayer.onStatePlaying();
                    } else {
                        videoPlayer.startVideo();
                    }
                    controlButton.setVisibility(View.GONE);
                    coverImage.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE); //视频播放进度条
                }
                break;
            case R.id.bt_exchange:
                //兑换商品
                if (productBean != null) {
                    // Sends the id plus the product's cover, name, score price and freight to the
                    // confirmation screen; before a product has loaded the tap does nothing.
                    PageNavigator.openConfirmExchange(PointsProductDetailsActivity.this, productId,
                            productBean.getProductCover(),
                            productBean.getProductName(),
                            productBean.getScorePrice(), productBean.getFreight()
                    );
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A static Jzvd call, so it acts on shared player state rather than on this activity's
        // views alone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped only for the one pause after keepPlaying is set; clearing it means an ordinary
        // pause later calls Jzvd.goOnPlayOnPause() again.
        if (!keepPlaying) {
            Jzvd.goOnPlayOnPause();
        }
        keepPlaying = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same one-shot rule as onPause; when coming back from the preview, onActivityResult has
        // set the flag before this runs.
        if (!keepPlaying) {
            Jzvd.goOnPlayOnResume();
        }
        keepPlaying = false;
        Log.i("test_video", "onResume()");
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        // Replies for other urls are handled only by the base class.
        if (url.equals(UrlConstants.commodityDetailUrl)) {
            // The proto message is turned into JSON and mapped onto PointsProductDetailsBean; an
            // unsuccessful result changes nothing here.
            PointsProductDetailsBean result = JsonUtil.fromJson(JsonUtil.toJson(message), PointsProductDetailsBean.class);
            if (result.isSuccess()) {
                Log.i(tag, "showResultView(String url, String content)");
                //正常显示界面

                if (result.getData() == null) {
                    // A success with no data returns without showing content, empty or error
                    // views.
                    return;
                }

                productBean = result.getData();

                if (productBean == null || productBean.getProductName().isEmpty()) {
                    // A product with an empty name is shown as expired: the progress layout shows
                    // its empty view and the separate emptyLayout is hidden.
                    progressLayout.showEmpty(R.mipmap.icon_no_product, getString(R.string.label_expired_products)); //错误或空页面
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    progressLayout.showContent();

                    AppUtil.loadFrescoImage(coverImage, AppUtil.toFullUrl(productBean.getProductCover()));
                    coverImage.setOnClickListener(this);
                    setTextSafely(productNameText, productBean.getProductName());
                    setTextSafely(originalPriceText, new StringBuilder().append("￥").append(productBean.getPrice()));
                    setTextSafely(countsText, String.valueOf(productBean.getScorePrice()));
                    // surplusNum is formatted into the remaining-pieces label, and the company
                    // text is appended right after it.
                    setTextSafely(remainingCountsText, String.format(getResources().getString(R.string.label_remaining_pieces), productBean.getSurplusNum()) + productBean.getCompany());
                    setTextSafely(exchangeRulesText, productBean.getExplain());
                    setTextSafely(deviceDescText, productBean.getIntroduce());

                    // A missing introduction hides both the text and its title instead of leaving
                    // an empty section.
                    if (!TextUtils.isEmpty(productBean.getIntroduce())) {
                        deviceDescText.setText(productBean.getIntroduce());
                    } else {
                        deviceDescText.setVisibility(View.GONE);
                        deviceDescTitleText.setVisibility(View.GONE);
                    }

                    // Any non-zero surplusNum, negative ones included, enables exchange with the
                    // score price in the label; only zero disables it.
                    if (productBean.getSurplusNum() != 0) {
                        exchangeButton.setEnabled(true);
                        String points = productBean.getScorePrice() + "";
                        String formattedText = String.format(getResources().getString(R.string.label_points_for_goods), points);
                        exchangeButton.setText(formattedText);
                    } else {
                        exchangeButton.setEnabled(false);
                        String formattedText = getResources().getString(R.string.label_redeemed);
                        exchangeButton.setText(formattedText);
                    }
                    // getPicList() must be non-null here, because showImages reads its size.
                    showImages(productBean.getPicList());

                }
            }
        }
    }

    @Override
    public void attachPopup(TitleBar tb) {
        // The title bar is hidden; the layout's iv_back button, which calls finish(), stands in
        // for it.
        tb.setVisible(false);
    }

}
