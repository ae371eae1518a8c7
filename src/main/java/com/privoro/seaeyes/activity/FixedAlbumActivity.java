/*
 * Shows the images carried by a sticky PhotoPreviewBeanEvent as a grid of up to nine tiles, and
 * lets the user share them or publish them through PublishPhotoTopicActivity. The event handler
 * stores the list, starts polling LocalMediaPageLoader until it returns as many LocalMedia entries
 * as there are images, and posts layoutByCount so the grid is built once the container has a size.
 * layoutByCount picks row and column sizes from the image count, then calls addRowLayout,
 * addImageView and addSpacerView, which append to the container or a row in call order. Publishing
 * stays disabled until the media lookup matches, and onDestroy drops the sticky event.
 */
package com.privoro.seaeyes.activity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.account.UserApiClient;
import app.util.DensityUtil;
import org.greenrobot.eventbus.ThreadMode;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewSharePosterActivity;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.model.LocalMediaPageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;
import com.privoro.seaeyes.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 修复成图
 */
public class FixedAlbumActivity extends AppActivity implements View.OnClickListener {

    /**
     * Root LinearLayout of the grid; layoutByCount clears and refills it, and for four or more
     * images it also resets its height.
     */
    private LinearLayout container;

    /**
     * Images received from the sticky event; the event handler replaces the whole list, and both
     * grid building and publishing index into it.
     */
    private ArrayList<PhotoPreviewBeanEvent.BitmapBean> bitmapBeanList = new ArrayList<>();
    /**
     * LocalMedia entries matched to bitmapBeanList by file name; publishing stays disabled until
     * its size equals bitmapBeanList's size.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    private TextView shareText, publishText;
    Context context;

    String tag = getClass().getSimpleName();
    String uploadEntrance;//发布的入口
    String loginEntrance;//登录的入口
    /**
     * Makes growth value 37 be added at most once per activity instance, however many times share
     * is tapped.
     */
    private boolean shareTracked = false; // 标记是否已记录分享值
    private UserApiClient tracker;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it posts to
     * that thread's looper; waitForMediaLoad schedules its checks here.
     */
    Handler mediaCheckHandler = new Handler();

    @Override
    public Object getContentLayout() {
        Log.i(tag, "方法执行顺序：1. ===> getContentLayout()");
        return R.layout.activity_fixed_album;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Reads views that initViewListeners looks up, so initViewListeners must already have run
        // or these calls would hit null fields.
        super.onInitData(savedInstanceState);
        loginEntrance = getIntent().getStringExtra("login_signup_entrance");
        shareText.setOnClickListener(this);
        publishText.setOnClickListener(this);
        // Stays disabled until waitForMediaLoad sees localMediaList and bitmapBeanList with the
        // same size.
        publishText.setEnabled(false);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        context = this;
        Log.i(tag, "方法执行顺序：3. ===> initView(View contentView)");
        shareText = findViewById(R.id.tv_share);
        publishText = findViewById(R.id.tv_publish);
        container = findViewById(R.id.ll_container);
        // Looks up the views that onInitData and the event handler use later, and adds growth
        // value 36 once each time the screen is created.
        setAutoRegisterNetwork(false);
        UserPrefs.getInstance(this).setClosePictureView(true);
        tracker = new UserApiClient(this, this);
        tracker.addGrowthValue(36);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only request code 99 with RESULT_OK opens the publish screen; unlike the publish button,
        // this path sets no flag, no mImagesList and no sticky event.
        if (requestCode == 99) {
            Intent intent = new Intent(this, PublishPhotoTopicActivity.class);
            intent.putExtra("upload_entrance", "埋点-图片还原");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, and the title bar back button routes here
        // too.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Checks run in a fixed order: tracking, then login, then phone binding, then a non-empty
        // image list; the first failing check returns before anything is posted or started.
        if (view.getId() == R.id.tv_publish) {//发布
            UmengStatistics.getInstance(context).trackRecoveryDonePictureUpload();
            uploadEntrance = "埋点-色彩还原-发帖按钮";
            boolean isLogin = UserPrefs.getInstance(MyApplication.getContext()).isLogin();
            boolean isBindPhoneNum = UserPrefs.getInstance(this).isBindPhoneNum();

            if (!isLogin) {
                PageNavigator.openLoginForResult(this, uploadEntrance);
                return;
            }
            if (!isBindPhoneNum) {
                AppUtil.showBindPhoneDialog(this);
                return;
            }
            if (bitmapBeanList == null || bitmapBeanList.size() == 0) return;


            for (PhotoPreviewBeanEvent.BitmapBean bitmapBean : bitmapBeanList) {
                Log.i("ImgUtils", "bitmapBeanList.path===>" + bitmapBean.getImageUri());

            }

            // Posted sticky so PublishPhotoTopicActivity can pick up the list after it starts;
            // onDestroy removes it again.
            EventBus.getDefault().postSticky(new PhotoPreviewBeanEvent(bitmapBeanList));

            Intent intent = new Intent(this, PublishPhotoTopicActivity.class);
            Log.i("ImgUtils", "localMediaList.size()--->" + localMediaList.size());

            // flag -1 marks this launch as coming from this screen; mImagesList is added only when
            // the media lookup found entries, so the extra can be absent.
            intent.putExtra("flag", -1);//修复成图发布
            intent.putExtra("upload_entrance", "埋点-图片还原");

            if (localMediaList.size() > 0) {
                intent.putParcelableArrayListExtra("mImagesList", AppUtil.copyToArrayList(localMediaList));
            }
            startActivity(intent);


        } else if (view.getId() == R.id.tv_share) {
            // Growth value 37 is added only on the first tap, then shareImages runs on every
            // tap with the current list.
            if (!shareTracked) {
                tracker.addGrowthValue(37);
                shareTracked = true;
            }
            //分享
            PageNavigator.shareImages(this, bitmapBeanList);

        }

    }

    /**
     * Callback from loadMediaPage; it returns at once if the activity is finishing, otherwise it
     * replaces localMediaList with the loaded page, which the polling in waitForMediaLoad then
     * compares against bitmapBeanList.
     */
    private void onLocalMediaLoaded(List<LocalMedia> list, int i, boolean b) {
        if (isFinishing()) return;

        for (PhotoPreviewBeanEvent.BitmapBean bitmapBean : bitmapBeanList) {
            Log.i("ImgUtils", "bitmapBeanList.path===>" + bitmapBean.getImageUri());
        }

        this.localMediaList = list;

        Log.i("ImgUtils", "localMediaList.size()--->" + localMediaList.size());

    }

    @Override
    public void onDestroy() {
        Log.i(tag, "方法执行顺序：===> onDestroy()");
        mediaCheckHandler.removeCallbacksAndMessages(null);
        // Removes the sticky event so a later subscriber does not get this screen's image list
        // after it is gone.
        PhotoPreviewBeanEvent event = EventBus.getDefault().getStickyEvent(PhotoPreviewBeanEvent.class);
        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);
        super.onDestroy();

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Sends the title bar back button through onBackPressed, so both back paths simply finish.
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Log.i(tag, "方法执行顺序：2. ===> initTitle(DefTitleBar titleBar)");
    }

    /**
     * Sticky subscription on the main thread, so an event posted before this screen subscribed is
     * still delivered. A null event changes nothing; otherwise the list is replaced, media polling
     * starts, and the grid is built only when the list is non-empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoPreviewBeanEvent(PhotoPreviewBeanEvent event) {
        Log.i(tag, "方法执行顺序：4. ===> Event(PhotoPreviewBeanEvent event)");
        if (event != null) {
            bitmapBeanList = event.getBitmapList();

            waitForMediaLoad();


            if (bitmapBeanList != null && bitmapBeanList.size() > 0) {//成功的 布局
                // Deferred with post so the container has been laid out and getWidth and getHeight
                // give its real size for layoutByCount.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutByCount(bitmapBeanList.size());
                    }
                });
            }


        }
    }

    /**
     * Builds the grid for 1 to 9 images; any other count matches no case and leaves the container
     * as it is. Every size leaves a gap (4 dp) between tiles. Example at 3 px per dp with a
     * 1080x900 container: gap=12, halfWidth=(1080-12)/2=534, thirdWidth=(1080-24)/3=352,
     * halfHeight=(900-12)/2=444.
     */
    private void layoutByCount(int size) {
        int gap = DensityUtil.dp2px(this, 4f);

        int height = container.getHeight();
        int width = container.getWidth();

        int halfHeight = (height - gap) / 2;//上下
        int halfWidth = (width - gap) / 2;//左右

        int thirdHeight = (height - gap * 2) / 3;//上下3
        int thirdWidth = (width - gap * 2) / 3;//左右3

        // Cases 1 to 3 keep the measured container height, while cases 4 to 9 set it to 344 dp
        // through these params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        switch (size) {
            // One image fills the container; addImageView then resizes it to the image's own
            // aspect ratio.
            case 1: {
                container.removeAllViews();
                container.setGravity(Gravity.CENTER);
                container.setOrientation(LinearLayout.VERTICAL);
                //全占满
                addImageView(width, height, 0, null);
                break;
            }
            case 2: {
                container.removeAllViews();
                container.setGravity(Gravity.START);
                container.setOrientation(LinearLayout.HORIZONTAL);
                addImageView(halfWidth, height, 0, null);
                addSpacerView(gap, height, null);
                addImageView(halfWidth, height, 1, null);
                break;
            }
            // Left image is full height; a vertical column holds two half-height images with a
            // gap-high spacer between them.
            case 3: {
                container.removeAllViews();
                container.setGravity(Gravity.START);
                container.setOrientation(LinearLayout.HORIZONTAL);
                addImageView(halfWidth, height, 0, null);
                addSpacerView(gap, height, null);
                LinearLayout linearLayout2 = addRowLayout(halfWidth, height);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                addImageView(halfWidth, halfHeight, 1, linearLayout2);
                addSpacerView(halfWidth, gap, linearLayout2);
                addImageView(halfWidth, halfHeight, 2, linearLayout2);
                break;
            }
            case 4: {
                // halfHeight is recomputed from the new height because getHeight still returns the
                // old value until the next layout. At 3 px per dp: 344 dp is 1032 px, so
                // halfHeight=(1032-12)/2=510.
                layoutParams.height = DensityUtil.dp2px(this, 344f);
                halfHeight = (layoutParams.height - gap) / 2;//上下
                container.setLayoutParams(layoutParams);
                container.removeAllViews();
                container.setGravity(Gravity.TOP);
                container.setOrientation(LinearLayout.VERTICAL);
                LinearLayout linearLayout = addRowLayout(width, halfHeight);
                addImageView(halfWidth, halfHeight, 0, linearLayout);
                addSpacerView(gap, halfHeight, linearLayout);
                addImageView(halfWidth, halfHeight, 1, linearLayout);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout2 = addRowLayout(width, halfHeight);
                addImageView(halfWidth, halfHeight, 2, linearLayout2);
                addSpacerView(gap, halfHeight, linearLayout2);
                addImageView(halfWidth, halfHeight, 3, linearLayout2);
                break;
            }
            // Top row has two half-width tiles and the bottom row has three third-width tiles.
            case 5: {
                layoutParams.height = DensityUtil.dp2px(this, 344f);
                halfHeight = (layoutParams.height - gap) / 2;//上下
                container.setLayoutParams(layoutParams);
                container.removeAllViews();
                container.setGravity(Gravity.TOP);
                container.setOrientation(LinearLayout.VERTICAL);
                LinearLayout linearLayout = addRowLayout(width, halfHeight);
                addImageView(halfWidth, halfHeight, 0, linearLayout);
                addSpacerView(gap, halfHeight, linearLayout);
                addImageView(halfWidth, halfHeight, 1, linearLayout);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout2 = addRowLayout(width, halfHeight);
                addImageView(thirdWidth, halfHeight, 2, linearLayout2);
                addSpacerView(gap, halfHeight, linearLayout2);
                addImageView(thirdWidth, halfHeight, 3, linearLayout2);
                addSpacerView(gap, halfHeight, linearLayout2);
                addImageView(thirdWidth, halfHeight, 4, linearLayout2);
                break;
            }
            // Two rows of three tiles each.
            case 6: {//3 3
                layoutParams.height = DensityUtil.dp2px(this, 344f);
                halfHeight = (layoutParams.height - gap) / 2;//上下
                container.setLayoutParams(layoutParams);
                container.removeAllViews();
                container.setGravity(Gravity.TOP);
                container.setOrientation(LinearLayout.VERTICAL);
                LinearLayout linearLayout = addRowLayout(width, halfHeight);
                addImageView(thirdWidth, halfHeight, 0, linearLayout);
                addSpacerView(gap, halfHeight, linearLayout);
                addImageView(thirdWidth, halfHeight, 1, linearLayout);
                addSpacerView(gap, halfHeight, linearLayout);
                addImageView(thirdWidth, halfHeight, 2, linearLayout);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout2 = addRowLayout(width, halfHeight);
                addImageView(thirdWidth, halfHeight, 3, linearLayout2);
                addSpacerView(gap, halfHeight, linearLayout2);
                addImageView(thirdWidth, halfHeight, 4, linearLayout2);
                addSpacerView(gap, halfHeight, linearLayout2);
                addImageView(thirdWidth, halfHeight, 5, linearLayout2);
                break;
            }
            // Three rows: 3, 3 and 1. At 3 px per dp, thirdHeight=(1032-24)/3=336; the last tile
            // sits alone at the start of its row.
            case 7: {//3排
                layoutParams.height = DensityUtil.dp2px(this, 344f);
                thirdHeight = (layoutParams.height - gap * 2) / 3;//上下3
                container.setLayoutParams(layoutParams);
                container.removeAllViews();
                container.setGravity(Gravity.TOP);
                container.setOrientation(LinearLayout.VERTICAL);
                LinearLayout linearLayout = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 0, linearLayout);
                addSpacerView(gap, thirdHeight, linearLayout);
                addImageView(thirdWidth, thirdHeight, 1, linearLayout);
                addSpacerView(gap, thirdHeight, linearLayout);
                addImageView(thirdWidth, thirdHeight, 2, linearLayout);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout2 = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 3, linearLayout2);
                addSpacerView(gap, thirdHeight, linearLayout2);
                addImageView(thirdWidth, thirdHeight, 4, linearLayout2);
                addSpacerView(gap, thirdHeight, linearLayout2);
                addImageView(thirdWidth, thirdHeight, 5, linearLayout2);
                addSpacerView(width, gap, null);
                addImageView(thirdWidth, thirdHeight, 6, addRowLayout(width, thirdHeight));
                break;
            }
            // Three rows: 3, 3 and 2, with the last row left partly empty.
            case 8: {//3排
                layoutParams.height = DensityUtil.dp2px(this, 344f);
                thirdHeight = (layoutParams.height - gap * 2) / 3;//上下3
                container.setLayoutParams(layoutParams);
                container.removeAllViews();
                container.setGravity(Gravity.TOP);
                container.setOrientation(LinearLayout.VERTICAL);
                LinearLayout linearLayout = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 0, linearLayout);
                addSpacerView(gap, thirdHeight, linearLayout);
                addImageView(thirdWidth, thirdHeight, 1, linearLayout);
                addSpacerView(gap, thirdHeight, linearLayout);
                addImageView(thirdWidth, thirdHeight, 2, linearLayout);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout2 = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 3, linearLayout2);
                addSpacerView(gap, thirdHeight, linearLayout2);
                addImageView(thirdWidth, thirdHeight, 4, linearLayout2);
                addSpacerView(gap, thirdHeight, linearLayout2);
                addImageView(thirdWidth, thirdHeight, 5, linearLayout2);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout3 = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 6, linearLayout3);
                addSpacerView(gap, thirdHeight, linearLayout3);
                addImageView(thirdWidth, thirdHeight, 7, linearLayout3);
                break;
            }
            // Full 3x3 grid; the indexes 0 to 8 map row by row to bitmapBeanList.
            case 9: {//3排
                layoutParams.height = DensityUtil.dp2px(this, 344f);
                thirdHeight = (layoutParams.height - gap * 2) / 3;//上下3
                container.setLayoutParams(layoutParams);
                container.removeAllViews();
                container.setGravity(Gravity.TOP);
                container.setOrientation(LinearLayout.VERTICAL);
                LinearLayout linearLayout = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 0, linearLayout);
                addSpacerView(gap, thirdHeight, linearLayout);
                addImageView(thirdWidth, thirdHeight, 1, linearLayout);
                addSpacerView(gap, thirdHeight, linearLayout);
                addImageView(thirdWidth, thirdHeight, 2, linearLayout);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout2 = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 3, linearLayout2);
                addSpacerView(gap, thirdHeight, linearLayout2);
                addImageView(thirdWidth, thirdHeight, 4, linearLayout2);
                addSpacerView(gap, thirdHeight, linearLayout2);
                addImageView(thirdWidth, thirdHeight, 5, linearLayout2);
                addSpacerView(width, gap, null);
                LinearLayout linearLayout3 = addRowLayout(width, thirdHeight);
                addImageView(thirdWidth, thirdHeight, 6, linearLayout3);
                addSpacerView(gap, thirdHeight, linearLayout3);
                addImageView(thirdWidth, thirdHeight, 7, linearLayout3);
                addSpacerView(gap, thirdHeight, linearLayout3);
                addImageView(thirdWidth, thirdHeight, 8, linearLayout3);
                break;
            }
        }

    }

    /**
     * Creates a horizontal LinearLayout of the given size and appends it to the container right
     * away, so rows stack in the order they are created.
     */
    private LinearLayout addRowLayout(int width, int height) {
        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                width,
                height
        ));
        container.addView(row);

        return row;
    }

    /**
     * index must be below bitmapBeanList's size; layoutByCount only passes indexes under the count
     * it was given. A lone image takes its size from the file's own dimensions, otherwise it gets
     * the fixed tile size. The view is appended to the given row, or to the container when the row
     * is null.
     */
    private void addImageView(int width, int height, int index, LinearLayout linearLayout) {
        String path = bitmapBeanList.get(index).getImagePath();
        ImageView imageView = new ImageView(this);
        if (bitmapBeanList.size() == 1) {
            applySingleImageLayout(path, imageView);
        } else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile opens the share preview at its own index.
                startSharePreview(FixedAlbumActivity.this, index, loginEntrance);

            }
        });
        File file = new File(path);
        Log.i("ImgUtils", "width---" + width);
        Log.i("ImgUtils", "height---" + height);
        Log.i("ImgUtils", "path---" + path);
        Log.i("ImgUtils", "file---" + file.exists());

        loadImageWithGlide(file, imageView);

        if (linearLayout != null) {
            linearLayout.addView(imageView);
        } else {
            container.addView(imageView);
        }


    }

    /**
     * Re-posts the whole list as a sticky event before starting PhotoPreviewSharePosterActivity at
     * currentPosition; an empty or null list opens nothing.
     */
    private void startSharePreview(Context context, int index, String loginEntrance) {
        if (bitmapBeanList != null && bitmapBeanList.size() > 0) {
            EventBus.getDefault().postSticky(new PhotoPreviewBeanEvent(bitmapBeanList));
            Intent intent = new Intent(context, PhotoPreviewSharePosterActivity.class);
            intent.putExtra("currentPosition", index);
            intent.putExtra("post_share_click", loginEntrance);

            startActivity(intent);
        }
    }

    private void loadImageWithGlide(File file, ImageView imageView) {
        // Corner radius of 5 dp converted to pixels, passed into the Glide request with the file,
        // the loading_default_conner drawable and the target view.
        int radius = DensityUtil.dp2px(this, 5f);
        Glide.with(this)
                .asBitmap()
                .load(file)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .placeholder(R.drawable.loading_default_conner)
                .into(imageView);
    }

    /**
     * Takes the part after the last "/" of each image path, so "/a/b/c.jpg" gives "c.jpg";
     * loadMediaPage uses these names to match local media.
     */
    private List<String> getImageNames() {
        List<String> strings = new ArrayList<>();
        for (PhotoPreviewBeanEvent.BitmapBean bean : bitmapBeanList) {
            String[] s = bean.getImagePath().split("/");
            if (s.length > 0) strings.add(s[s.length - 1]);
        }
        return strings;
    }

    /**
     * Blank View used as a gap of fixed size, added to the row or, when the row is null, to the
     * container.
     */
    private void addSpacerView(int width, int height, LinearLayout linearLayout) {
        View view = new View(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        if (linearLayout != null) {
            linearLayout.addView(view);
        } else {
            container.addView(view);
        }

    }

    /**
     * Decodes only the bounds, so no pixels are loaded, then scales the image to touch the
     * container edge on its longer side.
     */
    private void applySingleImageLayout(String path, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int w_width = options.outWidth;
        int w_height = options.outHeight;

        int scaleFactor = 1;
        options.inSampleSize = scaleFactor;
        options.inJustDecodeBounds = false;

        // Portrait fits the container height: a 3000x4000 image in a container 900 high gives
        // w=3000*900/4000=675. Landscape or square fits the width: 4000x3000 in a width of 1080
        // gives h=810.
        if (w_height > w_width) {
            //竖屏
            //显示高度
            int h = container.getHeight();
            int w = (int) ((w_width * h) / (float) w_height);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            imageView.setLayoutParams(params);
        } else {//横屏
            //显示宽度
            int w = container.getWidth();
            int h = (int) ((w_height * w) / (float) w_width);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            imageView.setLayoutParams(params);
        }


        // CENTER_CROP fills the computed box; since the box keeps the image's aspect ratio, little
        // or nothing is cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Log.i(tag, "width--" + w_width + ", height--" + w_height);

    }

    /**
     * Each pass issues a new media page load and, 500 ms later, compares counts; on a mismatch it
     * runs waitForMediaLoad again, so loading and checking repeat until the sizes match.
     */
    private void waitForMediaLoad() {
        loadMediaPage();
        // 每 500ms 检查一次，直到本地媒体与图片数量一致后才允许发布
        mediaCheckHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (localMediaList.size() != bitmapBeanList.size()) {
                    waitForMediaLoad();
                } else {

                    // Sizes match, so publishing is allowed and this check stops rescheduling.
                    publishText.setEnabled(true);
                    mediaCheckHandler.removeCallbacks(this);
                }
            }
        }, 500);
    }

    private void loadMediaPage() {
        // Asks for the newest images, as many as were just saved; the loader's result goes to
        // onLocalMediaLoaded. The served picker has no file-name filter, so getImageNames is not passed.
        new LocalMediaPageLoader(FixedAlbumActivity.this, PictureSelectionConfig.getInstance()).loadPageMediaData(-1L, 1, 10, bitmapBeanList.size(), new OnQueryDataResultListener<LocalMedia>() {
            @Override
            public void onComplete(List<LocalMedia> list, int i, boolean b) {
                onLocalMediaLoaded(list, i, b);
            }
        });
    }

}
