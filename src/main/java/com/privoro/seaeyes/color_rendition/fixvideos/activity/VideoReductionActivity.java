/*
 * Previews one video with a colour-correction filter, brightness and contrast, then re-encodes the
 * whole clip with those settings. VideoPreviewView plays the clip and reports back through the
 * player callbacks when it is ready and what its base colour matrix is; mHandler relays those
 * events to start the paused preview, the progress loop and the 26-entry filter list. Slider
 * releases and filter picks rebuild a matrix from defaultMatrix through ColorMatrixUtil and push
 * it to the preview. While playback is paused, a chain of delayed runnables paints a filtered
 * still onto the cover image. A horizontal thumbnail strip follows playback through
 * progressUpdater and seeks the video when dragged, and saving hands the same filters to
 * VideoClipper before opening the album screen.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import callback.ThumbnailCallback;

import app.image.ColorMatrixUtil;

import com.privoro.seaeyes.CalulateParams;
import com.privoro.seaeyes.CalulateResult;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FixedVideoAlbumActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.color_rendition.fixvideos.adapter.VideoTrimmerAdapter;
import com.privoro.seaeyes.color_rendition.fixvideos.gpufilter.helper.MagicFilterType;
import com.privoro.seaeyes.color_rendition.fixvideos.media.VideoInfo;
import com.privoro.seaeyes.color_rendition.fixvideos.mediacodec.VideoClipper;
import com.privoro.seaeyes.color_rendition.fixvideos.widget.VideoPreviewView;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.SingleWaysSeekBar;
import com.privoro.seaeyes.custom.TwoWaysSeekBar;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.BitmapUtil;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.MediaFileUtils;
import com.privoro.seaeyes.utils.ScaleUtils;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;

import app.util.DensityUtil;

import app.util.DensityUtil;

import cache.CacheUtils;

import trimmer.VideoTrimUtil;

import app.popup.GuidePopupBuilder;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import app.camera.filter.WaterEnhanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import magic.MagicBalanceFilter;
import magic.MagicBrightnessFilter;
import magic.MagicContrastFilter;

import player.VideoPlayerCallbacks;

import buffer.RenderBuffer;

import executor.TaskManager;
import executor.ThreadHelper;

import app.titlebar.TitleBar;

/**
 * The player, render-touch, view-touch and handler callbacks are all implemented here. The preview
 * view, mHandler and the touch plumbing therefore call back into this one instance, and all
 * editing state lives in its fields.
 */
public class VideoReductionActivity extends AppActivity implements View.OnClickListener, VideoPlayerCallbacks.PlayerListener, RenderBuffer.TouchListener, View.OnTouchListener, HandlerUtils.MessageCallback {
    /**
     * Source video location from the "path" intent extra. It feeds the preview, the frame
     * retriever and the VideoClipper input.
     */
    private String path;


    @Override
    public void onVideoStart(VideoInfo infoList) {

    }


    @Override
    public void onVideoChanged(VideoInfo info) {
        Log.d(TAG, "onVideoChanged() info.width=" + info.width + " info.height=" + info.height + " info.rotation=" + info.rotation);
    }

    /**
     * Stores the base colour matrix as defaultMatrix and the preview bitmap as thumbnailSource,
     * which every filter computation depends on. It then sends message 3, so the filter list is
     * built in onMessageReceived. Until this runs, applyFilter and the intensity release handler
     * leave the preview unfiltered.
     */
    @Override
    public void onVideoMatrixIsComplete(String path, Bitmap bitmap, float[] color) {
        Log.d(TAG, "test113 onVideoMatrixIsComplete(Bitmap bitmap, float[] matrix)  matrix=" + Arrays.toString(color) + " bitmap=" + bitmap);
        pathImg = path;
        thumbnailSource = bitmap;
        defaultMatrix = color;
        mHandler.sendEmptyMessage(3);
    }

    /**
     * Message 0 is handled in onMessageReceived, which starts the progress loop. Nothing polls
     * progress before the player reports it is ready.
     */
    @Override
    public void onVideoPrepared() {
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onFilterChange(MagicFilterType filterType) {
        this.filterType = filterType;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    /**
     * 调整亮度
     */
    private float brightness = 0.0f;
    /**
     * 调整对比度
     */
    private float contrast = 1.0f;
    /**
     * 视频保存路径
     */
    private String mOutPutVideoPath;
    /**
     * 封面图
     */
    private ImageView videoCover;

    /**
     * Strip sizes come from the screen width captured by SdkInitUtils. Each cell is a ninth of the
     * width, and the strip is padded by half the width on each side. On a 1080 px screen that
     * gives 120 px cells and 540 px padding.
     */
    private int screenWidth = SdkInitUtils.screenWidth;
    // 缩略图列表左右的留白
    private int halfThumbWidth = screenWidth / 2;
    private int thumbWidth = screenWidth / 9;
    /**
     * 开始保存的视频时间
     */
    private long startTime = 0;
    /**
     * Shows "position/duration" text and is refreshed on every progressUpdater pass.
     */
    private TextView tvCurrentTime;
    /**
     * 播放视频的区域
     */
    private VideoPreviewView mVideoView;

    /**
     * 调整 亮度
     */
    private int seekBarBrightnessProgress;
    /**
     * 对比度
     */
    private int seekBarContrastProgress;

    /**
     * 亮度进度条
     */
    private TwoWaysSeekBar seekbarBrightness;
    /**
     * 对比度进度条
     */
    private TwoWaysSeekBar sbImageContrast;

    /**
     * 播放暂停按钮
     */
    private ImageView iconVideoPlay;

    /**
     * 进度条的value
     */
    private float intensity = 1.28f;
    /**
     * Intensity slider position. On release, intensity becomes progress × 0.016, so the default
     * 1.28 corresponds to position 80, the value selectFilter uses for any filter.
     */
    private int intensityProgress;

    private int curAdjustType;
    public static final int PANEL_FIRST = 0;
    public static final int PANEL_SECOND = 1;
    public static final int PANEL_THIRD = 2;
    public static final int PANEL_FOURTH = 3;

    /**
     * -----------------------新手引导
     * */
    private TextView mGuide2Txt, mGuide3Txt, mGuide4Txt, mGuide6;
    private View mGuide1Txt, mGuide5Txt;
    private RelativeLayout mGuideBg;
    private ImageView mGuide1Img, mGuide2Img, mGuide3Img, mGuide4Img, mGuide5Img;

    // 缩略图列表
    private RecyclerView frameList;
    /**
     * Adapter for the timeline strip, which loadThumbnails appends frames to as they arrive. Its
     * item count times thumbWidth is the strip length used for every scroll/time conversion.
     */
    private VideoTrimmerAdapter trimmerAdapter;
    // 视频总时长
    private int mDuration;
    // 缩略图总数
    private int mThumbCount;
    // 每格缩略图所占的时长
    private int mIntervalTime;

    /**
     * 滤镜的矩阵
     */
    private float[] filterMatrix;
    private String pathImg;

    /**
     * 滤镜修改后的封面
     */
    private Bitmap videoFilterImg;

    /**
     * Assigned in initViewListeners and passed to GPUImage, the adapters, DensityUtil and the
     * statistics tracker.
     */
    private Context mContext;

    /**
     * 滤镜的选择位置
     */
    private int currentFilterPosition;

    /**
     * 初始滤镜
     */
    private float[] defaultMatrix;
    /**
     * 滤镜缩略图
     */
    private Bitmap thumbnailSource;
    /**
     * 滤镜可选择数
     */
    private List<Integer> photoMagicFilterDataList = new ArrayList<>();

    /**
     * Built once in photoFiltersAdapter after the base matrix arrives. selectFilter and the cancel
     * path call notifyDataSetChanged on it, so those paths assume it already exists.
     */
    private QuickRecyclerAdapter<Integer> photoFiltersAdapter;

    /**
     * 视频帧获取
     */
    private MediaMetadataRetriever mmr;
    /**
     * 缩略图的滤镜(包含基础的亮度、对比度)
     */
    private GPUImageFilterGroup filterGroup;
    /**
     * Neutral brightness (0) and contrast (1) filters, created lazily in applyFilterThumbnail and
     * reused for every row thumbnail. No slider value is ever written into them here.
     */
    private GPUImageBrightnessFilter brightnessFilter;
    private GPUImageContrastFilter contrastFilter;

    private boolean isCopying;

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Statistics timing: lastChangeTime is stamped on filter selection and on save, lastUpdateTime
     * when a result is reported, and mElapsedTime is their difference sent to the tracker.
     */
    private long lastUpdateTime;
    /***
     * 记录默认的滤镜选中位置
     */
    private int defaultFilterPosition = -1;
    /**
     * Filter choice and intensity snapshot, taken by switchTab and tv_confirm. The filter position
     * starts at -1, meaning no snapshot yet, which makes tv_cancel skip restoring the filter.
     */
    private int defaultIntensityProgress = -1;

    /**
     * Brightness and contrast snapshot taken by switchTab so tv_cancel can roll the adjust panel
     * back. The initial values are the neutral ones a slider at 0 produces.
     */
    private float recodingContrast = 1.0f;
    private float recodingBrightness = 0;
    private int recodingBrightnessProgress = 0;
    private int recodingContrastProgress = 0;

    private boolean mReSelected;
    private long mElapsedTime;
    /**
     * Tab click counters reported with the save statistics in reportEditParams.
     */
    private int tabFilterClickedNum;
    private int tabAdjustClickedNum;
    private String filtersStr;
    private String adjustStr;
    /**
     * The activity's own play/pause flag. videoClicked flips it, and prepare and save clear it. It
     * decides whether strip scrolling resumes playback and whether filter changes redraw a still.
     * It can differ from mVideoView.isPlaying(), for example during the muted nudges that play
     * while it stays false.
     */
    private boolean isPlaying;
    /**
     * Sub-directory name used both for the cache output folder and for the public copy.
     */
    private static final String VIDEO_SAVA_DIR = "video";

    /**
     * Created in onInitData. Every posted runnable and the 0/2/3 messages go through it, and
     * onDestroy clears it.
     */
    private HandlerUtils.WeakHandler mHandler;

    // 记录当前滚动位置
    private int offset = 0;

    /**
     * 记录上一次第一个可见项的位置
     */
    private int lastFirstPosition = 0;

    /**
     * Formatted total duration, computed once in onInitData and appended to the time label.
     */
    private String durationStr;
    private boolean isMuted = false;
    /**
     * Parsed from path for the thumbnail loader; the raw path string is used everywhere else.
     */
    private Uri mVideoUri;

    private long lastChangeTime = 0;

    private boolean resumed;
    private boolean destroyed;

    /**
     * 处理开始播放、创建滤镜列表和关闭加载框的消息
     */
    @Override
    public void onMessageReceived(Message msg) {
        // Message 0 comes from onVideoPrepared, 3 from onVideoMatrixIsComplete, and 2 from a
        // finished save.
        switch (msg.what) {
            case 0:
                // Playing and then pausing at once leaves the preview paused with full volume,
                // isPlaying false and the play button in its paused look. The progress loop posted
                // here keeps reposting itself until onDestroy.
                mVideoView.setVideoVoice(1f);
                mVideoView.play();
                isPlaying = false;
                mVideoView.pause();
                Log.i(TAG, "handlerMessage() 视频时长 mVideoView.getVideoDuration()=" + mVideoView.getVideoDuration());
                mHandler.post(progressUpdater);
                updatePlayButton();
                break;
            // 创建适配器 以及 设置滤镜推荐列表
            case 3:
                photoFiltersAdapter();
                break;
            case 2:
                dismissProgressDialog();
                break;
        }
    }


    /**
     * Converts milliseconds to "mm:ss". Minutes are taken modulo 60, so only minutes and seconds
     * appear. Example: 125,400 ms becomes 125 s, which is 2 min 5 s, shown as "02:05".
     */
    public final String formatTime(int milliSeconds) {
        int seconds = milliSeconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        minutes = minutes % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 设置滤镜矩阵
     */
    public final void applyFilter(int position, boolean isFilterSelected) {
        // Rebuilds filterMatrix from the base matrix using the current intensity and the given
        // filter position, then pushes it to the preview. When called from cancel
        // (isFilterSelected), the slider is set back to the snapshot progress; otherwise it is set
        // to the live progress. With no base matrix yet, only the statistics part runs.
        if (defaultMatrix != null) {
            CalulateParams calulateParams = new CalulateParams(intensity, position);
            CalulateResult calulateResult = ColorMatrixUtil.calculateFromMatrix(defaultMatrix);
            filterMatrix = ColorMatrixUtil.buildMatrix(calulateParams, calulateResult);
            Log.i(TAG, "test02 setGpuFilterGroupWithBitmapFilter() 01 ---> onProgressChanged=" + mReSelected + " intensity=" + intensity + " seekBarIntensityProgress=" + intensityProgress);
            intensitySeekBar.setEnabled(true);
            if (isFilterSelected) {
                intensitySeekBar.setProgress(defaultIntensityProgress);
            } else {
                intensitySeekBar.setProgress(intensityProgress);
            }
            Log.i(TAG, "test021 setGpuFilterGroupWithBitmapFilter() 02 ---> onProgressChanged=" + mReSelected + " intensity=" + intensity);
            if (filterMatrix != null) {
                mVideoView.setFilterMatrix(filterMatrix, intensity);
            }
        }
        // Reports the time since lastChangeTime together with the clip duration. This runs even
        // when no matrix was built.
        lastUpdateTime = System.currentTimeMillis();
        mElapsedTime = lastUpdateTime - lastChangeTime;
        UmengStatistics.getInstance(mContext).trackRecoveryEditVideoDone(mDuration, mElapsedTime);
    }


    /**
     * 0 selects brightness and 1 selects contrast. The chosen label and value are highlighted, and
     * only the chosen slider is visible and enabled. Any other value hides and disables both
     * sliders.
     */
    public final void setAdjustSelector(int selectedPosition) {
        Log.e("hero", "-----brightnessOrContrastIsSelected() selectedPosition=" + selectedPosition);
        brightnessLabel.setSelected(selectedPosition == 0);
        brightnessValue.setSelected(selectedPosition == 0);
        seekbarBrightness.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.INVISIBLE);
        contrastLabel.setSelected(selectedPosition == 1);
        contrastValue.setSelected(selectedPosition == 1);
        sbImageContrast.setVisibility(selectedPosition == 1 ? View.VISIBLE : View.INVISIBLE);
        seekbarBrightness.setEnabled(selectedPosition == 0);
        sbImageContrast.setEnabled(selectedPosition == 1);
    }


    /**
     * 将 View 绘制成 Bitmap
     */
    public static Bitmap captureView(View view) throws Throwable {
        // Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
        // laid out, because a zero width or height makes Bitmap.createBitmap throw.
        Bitmap bitmap = null;
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_video_reduction;
    }

    /**
     * 暂停状态下静音播放一小段，再截取当前帧作为封面
     */
    public final void updatePlayState() {
        // While paused, the new filter is shown by a timed chain. The position is saved and sound
        // muted; 10 ms later frameTaskStart plays; 70 ms later frameTaskStop pauses and seeks
        // back; 10 ms later frameTask paints the filtered frame on the cover; and 10 ms after that
        // the cover is hidden. While playing, volume is restored and play is simply reissued.
        if (!isPlaying) {
            currentVideoSecond = mVideoView.getCurrentDuration();
            mVideoView.setVideoVoice(0f);
            mHandler.postDelayed(frameTaskStart, 10);
        } else {
            mVideoView.setVideoVoice(1f);
            mVideoView.play();
        }
    }

    /***
     * *静音播放
     */
    public final void setAutoPlayCache() {
        // Used after slider releases. While paused, it plays muted and pauses again 1 ms later
        // through frameTaskMuted, without the cover or seek-back that updatePlayState uses. While
        // playing, it only restores volume.
        if (!isPlaying) {
            mVideoView.setVideoVoice(0f);
            mVideoView.play();
            mHandler.postDelayed(frameTaskMuted, 1);
        } else {
            mVideoView.setVideoVoice(1f);
            mVideoView.play();
        }

    }

    /**
     * Last step of the frameTask chain. It is the only place in this class that hides the cover
     * after filter clicks or cancel have shown it.
     */
    private Runnable hideCoverTask = new Runnable() {
        @Override
        public void run() {
            videoCover.setVisibility(View.GONE);
        }
    };

    /**
     * Toggles playback. Because isPlaying is flipped after the branch, the branch tests the state
     * before the tap. On pause, it also renders the frame at currentVideoSecond through the
     * current filter into videoFilterImg, which filter clicks and cancel later show as the cover.
     */
    public final void videoClicked() {
        if (mVideoView != null) {
            Log.i(TAG, "test33 videoClicked() 01 ---> isPlaying=" + isPlaying);
            if (isPlaying) {
                mVideoView.pause();
                Log.i(TAG, "test33 videoClicked() 01 11---> isPlaying=" + isPlaying);
                // The retriever takes microseconds, hence the × 1000 on the position.
                // currentVideoSecond is refreshed to the paused position first.
                currentVideoSecond = mVideoView.getCurrentDuration();
                Bitmap cacheBitmap = mmr.getFrameAtTime(currentVideoSecond * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                GPUImageFilterGroup group = new GPUImageFilterGroup();
                float[] finalMat = ColorMatrixUtil.buildMatrix(new CalulateParams(intensity, currentFilterPosition),
                        ColorMatrixUtil.calculateFromMatrix(defaultMatrix));
                WaterEnhanceFilter defaultFilter = new WaterEnhanceFilter(finalMat);
                group.getFilters().clear();
                group.addFilter(defaultFilter);
                GPUImage gpuImage = new GPUImage(mContext);
                gpuImage.setImage(cacheBitmap);
                gpuImage.setFilter(group);
                videoFilterImg = gpuImage.getBitmapWithFilterApplied(cacheBitmap);
            } else {
                Log.i(TAG, "test33 videoClicked() 01 22---> isPlaying=" + isPlaying + " intensity=" + intensity);
                mVideoView.setVideoVoice(1f);
                mVideoView.play();
            }
            isPlaying = !isPlaying;
        }
        updatePlayButton();
    }

    /**
     * The selected look means paused: the button is selected exactly when isPlaying is false.
     */
    public final void updatePlayButton() {
        iconVideoPlay.setSelected(!isPlaying);
    }

    /**
     * Setup runs in this order: preview path and callback, mHandler, preview size from the first
     * VideoInfo, duration and thumbnail strip, frame retriever, then the one-time guide.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        UmengStatistics.getInstance(mContext).trackRecoveryEditVideoEnter();

        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        // The extra must be present, because Uri.parse rejects null.
        mVideoUri = Uri.parse(path);

        Log.i(TAG, "initData() mPath=" + path);
        //把视频路径存起来
        List<String> pathList = new ArrayList<>();
        pathList.add(path);
        mVideoView.setVideoPath(pathList);
        //设置各种监听
        mVideoView.setIMediaCallback(this);
        //初始化handler
        mHandler = new HandlerUtils.WeakHandler(this);

        Log.i(TAG, "test113 initData()  mVideoView.getVideoInfo().size()=" + mVideoView.getVideoInfo().size());
        //初始化部分数据
        if (mVideoView.getVideoInfo().size() > 0) {
            ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
            int videoWidth = ((VideoInfo) mVideoView.getVideoInfo().get(0)).width;
            int videoHeight = ((VideoInfo) mVideoView.getVideoInfo().get(0)).height;
            ScaleUtils.scaleToFit(videoWidth, videoHeight, SdkInitUtils.screenWidth, SdkInitUtils.screenHeight - DensityUtil.dp2px(this, 330.0f));
            layoutParams.width = (int) ScaleUtils.getScaledWidth();
            layoutParams.height = (int) ScaleUtils.getScaledHeight();
            mVideoView.setLayoutParams(layoutParams);
            // Touches on the preview go to onVideoTouch, which consumes them and turns a lift into
            // a click.
            mVideoView.setOnTouchListener((v, event) -> onVideoTouch(v, event));
            videoCover.setLayoutParams(layoutParams);
        }
        Log.i(TAG, "test113 颜色矩阵：defaultMatrix=" + Arrays.toString(defaultMatrix) + "\n thumbnailSource=" + thumbnailSource);
        // mDuration must be set before setupFrameStrip, which derives the thumbnail count and the
        // scroll/time mapping from it.
        mDuration = mVideoView.getVideoDuration();
        durationStr = formatTime(mDuration);
        setupFrameStrip();

        Log.i("000000mDuration:", "视频时长：" + mDuration);

        // 初始化视频帧获取
        mmr = new MediaMetadataRetriever();
        // Opened here and reused for every still-frame grab in videoClicked, frameTask, filter
        // clicks and cancel.
        mmr.setDataSource(path);


        /*** -------------------------新手引导  开始------------------------*/
        mGuideBg = (RelativeLayout) findViewById(R.id.guide_background);
        mGuide1Txt = findViewById(R.id.guide_1_text);
        mGuide2Txt = (TextView) findViewById(R.id.guide_2_text);
        mGuide3Txt = (TextView) findViewById(R.id.guide_3_text);
        mGuide4Txt = (TextView) findViewById(R.id.guide_4_text);
        mGuide5Txt = findViewById(R.id.guide_5_text);

        mGuide1Img = (ImageView) findViewById(R.id.guide_1_img);
        mGuide2Img = (ImageView) findViewById(R.id.guide_2_img);
        mGuide3Img = (ImageView) findViewById(R.id.guide_3_img);
        mGuide4Img = (ImageView) findViewById(R.id.guide_4_img);
        mGuide5Img = (ImageView) findViewById(R.id.guide_5_img);
        mGuide6 = (TextView) findViewById(R.id.guide_6);
        // 未展示过，则展示
        if (UserPrefs.getInstance(this).isFirstEditVideo()) {
            mGuideBg.setVisibility(View.VISIBLE);
            mGuide1Txt.setVisibility(View.INVISIBLE);
            mGuide1Img.setVisibility(View.INVISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserPrefs.getInstance(VideoReductionActivity.this).setFirstEditVideo(false);
                    showBrightnessGuide();
                }
            }, 500);
        }
        /***-------------------------新手引导  结束-------------------------*/
    }

    /**
     * 统计滤镜调节和效果调节参数
     */
    public final void reportEditParams() {
        // Builds the save statistics. Filter position 0 or -1 is reported as the original and any
        // other position by its index, followed by intensity. Adjust values are the raw contrast
        // and brightness floats. Example: position 4 with intensity 1.28 gives a filter entry
        // holding 4 and 1.28.
        lastUpdateTime = System.currentTimeMillis();
        mElapsedTime = lastUpdateTime - lastChangeTime;

        String filterName;
        if (currentFilterPosition != 0 && currentFilterPosition != -1) {
            filterName = "滤镜" + currentFilterPosition;
        } else {
            filterName = "原图";
        }

        filtersStr = "[" + filterName + ",," + intensity + "]";
        // 亮度和对比度
        adjustStr = "[对比度,V00200010002," + contrast + "][亮度,V00200010001," + brightness + "]";
        UmengStatistics.getInstance(mContext).trackRecoveryVideoSave(mDuration, tabFilterClickedNum, tabAdjustClickedNum, filtersStr, adjustStr);
    }


    /**
     * First guide step. Only the second overlay hint is visible, and a popup is shown anchored to
     * mGuide2Img with a 6 dp vertical offset. Dismissing it, by the OK button or by cancelling,
     * opens showContrastGuide.
     */
    public final void showBrightnessGuide() {
        mGuideBg.setVisibility(View.VISIBLE);
        mGuide1Txt.setVisibility(View.INVISIBLE);
        mGuide1Img.setVisibility(View.INVISIBLE);
        mGuide2Txt.setVisibility(View.VISIBLE);
        mGuide2Img.setVisibility(View.VISIBLE);
        mGuide3Txt.setVisibility(View.INVISIBLE);
        mGuide3Img.setVisibility(View.INVISIBLE);
        mGuide4Txt.setVisibility(View.INVISIBLE);
        mGuide4Img.setVisibility(View.INVISIBLE);
        mGuide5Txt.setVisibility(View.INVISIBLE);
        mGuide5Img.setVisibility(View.INVISIBLE);
        mGuide6.setVisibility(View.INVISIBLE);
        int dutationX = DensityUtil.dp2px(this, 0.0f);
        int yOff = DensityUtil.dp2px(this, 6.0f);
        GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();
        ImageView iv_guide_img_1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView iv_guide_img_2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView iv_guide_img_3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView iv_guide_img_4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView iv_guide_img_5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView iv_guide_img_6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        iv_guide_img_1.setVisibility(View.GONE);
        iv_guide_img_2.setVisibility(View.GONE);
        iv_guide_img_3.setVisibility(View.GONE);
        iv_guide_img_4.setVisibility(View.GONE);
        iv_guide_img_5.setVisibility(View.VISIBLE);
        iv_guide_img_6.setVisibility(View.GONE);
        TextView guide_txt = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guide_txt.setText(getString(R.string.guide_text_14));
        TextView guide_txt_ok = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guide_txt_ok.setText(getString(R.string.S0135));
        guide_txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showContrastGuide();
            }
        });
        guidePopupBuilder.showAtAnchorView(mGuide2Img, 1, 0, dutationX, yOff);
    }

    /**
     * Same popup layout as the previous step, anchored to mGuide3Img with the next text. Dismissal
     * advances to showIntensityGuide.
     */
    public final void showContrastGuide() {
        mGuideBg.setVisibility(View.VISIBLE);
        mGuide1Txt.setVisibility(View.INVISIBLE);
        mGuide1Img.setVisibility(View.INVISIBLE);
        mGuide2Txt.setVisibility(View.INVISIBLE);
        mGuide2Img.setVisibility(View.INVISIBLE);
        mGuide3Txt.setVisibility(View.VISIBLE);
        mGuide3Img.setVisibility(View.VISIBLE);
        mGuide4Txt.setVisibility(View.INVISIBLE);
        mGuide4Img.setVisibility(View.INVISIBLE);
        mGuide5Txt.setVisibility(View.INVISIBLE);
        mGuide5Img.setVisibility(View.INVISIBLE);
        mGuide6.setVisibility(View.INVISIBLE);

        int dutationX = DensityUtil.dp2px(this, 0.0f);
        int yOff = DensityUtil.dp2px(this, 6.0f);
        GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();
        ImageView iv_guide_img_1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView iv_guide_img_2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView iv_guide_img_3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView iv_guide_img_4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView iv_guide_img_5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView iv_guide_img_6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        iv_guide_img_1.setVisibility(View.GONE);
        iv_guide_img_2.setVisibility(View.GONE);
        iv_guide_img_3.setVisibility(View.GONE);
        iv_guide_img_4.setVisibility(View.GONE);
        iv_guide_img_5.setVisibility(View.VISIBLE);
        iv_guide_img_6.setVisibility(View.GONE);
        TextView guide_txt = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guide_txt.setText(getString(R.string.guide_text_15));
        TextView guide_txt_ok = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guide_txt_ok.setText(getString(R.string.S0135));
        guide_txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showIntensityGuide();
            }
        });
        guidePopupBuilder.showAtAnchorView(mGuide3Img, 1, 0, dutationX, yOff);
    }

    /**
     * Binds every view and listener and assigns mContext. Both recycler views scroll horizontally,
     * and setAdjustSelector(0) at the end starts the adjust panel on brightness.
     */
    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        applyStatusBarTo(this);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
        mContext = this;
        tvCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        //播放区域
        mVideoView = (VideoPreviewView) findViewById(R.id.videoView);

        //封面
        videoCover = (ImageView) findViewById(R.id.videoView_img);

        //返回键
        backButton = (ImageView) findViewById(R.id.iv_back);
        //保存按钮
        saveButton = (TextView) findViewById(R.id.tv_save);
        intensitySeekBar = (SingleWaysSeekBar) findViewById(R.id.seekbar_intensity);
        sbImageContrast = (TwoWaysSeekBar) findViewById(R.id.seekbar_contrast);
        seekbarBrightness = (TwoWaysSeekBar) findViewById(R.id.seekbar_brightness);
        controlLayout = (LinearLayout) findViewById(R.id.ll_control);
        controlTitleLayout = (RelativeLayout) findViewById(R.id.rl_control_title);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        //取消
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        //完成
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        controlTitle = (TextView) findViewById(R.id.tv_control_title);
        //滤镜效果的数值
        intensityLabel = (TextView) findViewById(R.id.tv_intensity_progress);
        thumbView = (TextView) findViewById(R.id.iv_thumb);
        //滤镜
        filterThumbLabel = (TextView) findViewById(R.id.tv_filter_thumb);
        // 美颜
        beautifyButton = (TextView) findViewById(R.id.tv_beautify);
        // 美颜-滤镜-滤镜
        intensityPanel = (RelativeLayout) findViewById(R.id.rl_intensity_panel);
        // 美颜-调整-饱和度
        saturationPanel = (RelativeLayout) findViewById(R.id.rl_saturation_panel);
        // 美颜-调整-亮度
        brightnessPanel = (RelativeLayout) findViewById(R.id.rl_image_brightness);
        // 美颜-调整-对比度
        contrastPanel = (RelativeLayout) findViewById(R.id.rl_image_contrast);

        filterTab = (TextView) findViewById(R.id.tv_filter);
        adjustTab = (TextView) findViewById(R.id.tv_adjust);
        brightnessLabel = (TextView) findViewById(R.id.tv_image_brightness);
        contrastLabel = (TextView) findViewById(R.id.tv_image_contrast);
        brightnessValue = (TextView) findViewById(R.id.tv_brightness_value);
        contrastValue = (TextView) findViewById(R.id.tv_contrast_value);
        rvPhotoFilters = (RecyclerView) findViewById(R.id.rv_photo_filters);
        LinearLayoutManager llfilters = new LinearLayoutManager(this);
        llfilters.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotoFilters.setLayoutManager(llfilters);

        iconVideoPlay = (ImageView) findViewById(R.id.icon_video_play);

        frameList = (RecyclerView) findViewById(R.id.video_frames_recyclerView);


        // computeScrollOffset casts this manager to LinearLayoutManager, so it must stay one.
        frameList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        /***----------------滤镜和效果调节的初始化--------------------- */
        rvPhotoFilters.setHasFixedSize(true);
        rvPhotoFilters.setNestedScrollingEnabled(false);
        rvPhotoFilters.setLayoutManager(llfilters);


        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        beautifyButton.setOnClickListener(this);


        mVideoView.setOnClickListener(this);


        // 滤镜切换监听
        mVideoView.setOnFilterChangeListener(this);

        mVideoView.setOnTouchListener(this);
        // 滤镜效果切换监听
        intensitySeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        sbImageContrast.setOnSeekBarChangeListener(twoWaysListener);
        seekbarBrightness.setOnSeekBarChangeListener(twoWaysListener);
        // 控制播放暂停的
        iconVideoPlay.setOnClickListener(this);


        // ------------------------------------美颜功能
        //亮度，对比度，
        adjustTab.setOnClickListener(this);

        // 滤镜切换监听
        filterTab.setOnClickListener(this);

        //二级菜单选择
        brightnessPanel.setOnClickListener(this);
        contrastPanel.setOnClickListener(this);

        // 确定
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // 默认展示亮度相关的进度条
        setAdjustSelector(0);

    }

    /**
     * Shared by the brightness and contrast sliders. Dragging only moves the floating value label;
     * the value is applied on release, where the slider id decides which parameter changes.
     */
    private TwoWaysSeekBar.OnSeekListener twoWaysListener = new TwoWaysSeekBar.OnSeekListener() {
        @Override
        public void onDragging() {
        }

        @Override
        public void onProgressChanged(TwoWaysSeekBar twoWaysSeekBar, double newProgress) {
            Log.i("seek_log", "onProgressChanged: progress--" + newProgress);
            //滚动对应移动
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (thumbView).getLayoutParams();
            int width = DensityUtil.getScreenWidth(VideoReductionActivity.this);
            int thumbViewWidth = DensityUtil.dp2px(VideoReductionActivity.this, 16.0f);
            int startX = DensityUtil.dp2px(VideoReductionActivity.this, 4.0f);
            int otherWidth = width - 2 * thumbViewWidth - thumbView.getWidth() / 2;
            layoutParams.leftMargin = startX + (int) (otherWidth / (100.00 + 100.00) * (int) (100.0 + newProgress));
            thumbView.setLayoutParams(layoutParams);
            thumbView.setText("" + (int) newProgress);
        }

        @Override
        public void onTouchDown() {
            thumbView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTouchUp(TwoWaysSeekBar twoWaysSeekBar, double newProgress) {
            thumbView.setVisibility(View.GONE);
            switch (twoWaysSeekBar.getId()) {
                // 设置亮度
                case R.id.seekbar_brightness:
                    // Any non-zero value enables save, which onBackPressed also reads as unsaved
                    // changes. Returning the slider to 0 does not disable it again.
                    seekBarBrightnessProgress = (int) newProgress;
                    if (seekBarBrightnessProgress != 0) {
                        saveButton.setEnabled(true);
                    }
                    // Brightness = progress × 0.005, so -100..100 maps to -0.5..0.5 (40 gives
                    // 0.2). The value goes to the preview, then the muted nudge runs while paused.
                    brightness = seekBarBrightnessProgress * 0.005f;
                    mVideoView.setBrightness(brightness);
                    setAutoPlayCache();
                    brightnessValue.setText("" + seekBarBrightnessProgress);
                    break;
                // 设置对比度
                case R.id.seekbar_contrast:
                    seekBarContrastProgress = (int) newProgress;
                    if (seekBarContrastProgress != 0) {
                        saveButton.setEnabled(true);
                    }
                    // Contrast = 1 + progress × 0.005, so 0 is the neutral 1.0 and -100..100 maps
                    // to 0.5..1.5 (-40 gives 0.8).
                    contrast = seekBarContrastProgress * 0.005f + 1f;
                    mVideoView.setContrast(contrast);
                    setAutoPlayCache();
                    contrastValue.setText("" + seekBarContrastProgress);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Difference between the current progress and savedScrollPosition, computed in
     * syncScrollToProgress; zero skips the strip update.
     */
    private int seekDelta;
    private ImageView backButton;
    /**
     * Save button. Its enabled state doubles as the unsaved-changes flag checked by onBackPressed,
     * and it is disabled during a save to block repeat taps.
     */
    private TextView saveButton;
    /**
     * Filter intensity slider, hidden and disabled while the original (position 0) is selected.
     */
    private SingleWaysSeekBar intensitySeekBar;
    private LinearLayout controlLayout;
    private RelativeLayout controlTitleLayout;
    private RelativeLayout titleLayout;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView controlTitle;
    private TextView intensityLabel;
    /**
     * Floating value bubbles above the adjust slider and the intensity slider, visible only while
     * the slider is touched.
     */
    private TextView thumbView;
    private TextView filterThumbLabel;
    private TextView beautifyButton;
    /**
     * Filter panel and adjust panel. switchTab shows one of them, and confirm and cancel hide
     * both.
     */
    private RelativeLayout intensityPanel;
    private RelativeLayout saturationPanel;
    private RelativeLayout brightnessPanel;
    private RelativeLayout contrastPanel;
    private TextView filterTab;
    private TextView adjustTab;
    private TextView brightnessLabel;
    private TextView contrastLabel;
    private TextView brightnessValue;
    private TextView contrastValue;
    private RecyclerView rvPhotoFilters;

    /**
     * Intensity slider listener. Drags move the label and mirror the value into both text views;
     * release converts the value to intensity and rebuilds the matrix.
     */
    private SingleWaysSeekBar.OnSeekListener onSeekBarChangeListener = new SingleWaysSeekBar.OnSeekListener() {
        @Override
        public void onDragging() {
        }

        @Override
        public void onProgressChanged(SingleWaysSeekBar twoWaysSeekBar, double newProgress) {
            int progress = (int) newProgress;
            //滚动对应移动
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (filterThumbLabel).getLayoutParams();
            int filterLabelWidth = DensityUtil.dp2px(VideoReductionActivity.this, 25.0f);
            int startX = DensityUtil.dp2px(VideoReductionActivity.this, 4.0f);
            layoutParams.leftMargin = (int) (startX + (intensitySeekBar.getWidth() - filterLabelWidth) / 100.00 * progress);
            filterThumbLabel.setLayoutParams(layoutParams);
            filterThumbLabel.setText("" + progress);
            intensityLabel.setText("" + progress);
            intensitySeekBar.setProgress(newProgress);

        }

        @Override
        public void onTouchDown() {
            filterThumbLabel.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTouchUp(SingleWaysSeekBar twoWaysSeekBar, double newProgress) {
            filterThumbLabel.setVisibility(View.GONE);
            // intensity = progress × 0.016, so 50 gives 0.8 and 80 gives 1.28. mReSelected and
            // intensity change before the null check, so they update even when no base matrix has
            // arrived and nothing is applied.
            intensityProgress = (int) newProgress;
            intensity = intensityProgress * 0.016f;
            mReSelected = true;
            CalulateParams calulateParams = new CalulateParams(intensity, currentFilterPosition);
            if (defaultMatrix == null) {
                return;
            }
            CalulateResult calulateResult = ColorMatrixUtil.calculateFromMatrix(defaultMatrix);
            filterMatrix = ColorMatrixUtil.buildMatrix(calulateParams, calulateResult);
            if (filterMatrix != null) {
                mVideoView.setFilterMatrix(filterMatrix, intensity);
            }
            setAutoPlayCache();
        }
    };

    /**
     * Third guide step, anchored to mGuide4Img. Dismissal opens the last step, showSaveGuide.
     */
    public final void showIntensityGuide() {
        mGuideBg.setVisibility(View.VISIBLE);
        mGuide1Txt.setVisibility(View.INVISIBLE);
        mGuide1Img.setVisibility(View.INVISIBLE);
        mGuide2Txt.setVisibility(View.INVISIBLE);
        mGuide2Img.setVisibility(View.INVISIBLE);
        mGuide3Txt.setVisibility(View.INVISIBLE);
        mGuide3Img.setVisibility(View.INVISIBLE);
        mGuide4Txt.setVisibility(View.VISIBLE);
        mGuide4Img.setVisibility(View.VISIBLE);
        mGuide5Txt.setVisibility(View.INVISIBLE);
        mGuide5Img.setVisibility(View.INVISIBLE);
        mGuide6.setVisibility(View.INVISIBLE);

        int dutationX = DensityUtil.dp2px(this, 0.0f);
        int yOff = DensityUtil.dp2px(this, 6.0f);
        GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();
        ImageView iv_guide_img_1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView iv_guide_img_2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView iv_guide_img_3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView iv_guide_img_4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView iv_guide_img_5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView iv_guide_img_6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        iv_guide_img_1.setVisibility(View.GONE);
        iv_guide_img_2.setVisibility(View.GONE);
        iv_guide_img_3.setVisibility(View.GONE);
        iv_guide_img_4.setVisibility(View.GONE);
        iv_guide_img_5.setVisibility(View.VISIBLE);
        iv_guide_img_6.setVisibility(View.GONE);
        TextView guide_txt = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guide_txt.setText(getString(R.string.guide_text_16));
        TextView guide_txt_ok = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guide_txt_ok.setText(getString(R.string.S0135));
        guide_txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showSaveGuide();
            }
        });
        guidePopupBuilder.showAtAnchorView(mGuide4Img, 1, 0, dutationX, yOff);
    }

    /**
     * Final guide step, anchored to mGuide6 with a different second argument and a different
     * illustration. Both the OK button and any dismissal hide the dark background, which ends the
     * chain.
     */
    public final void showSaveGuide() {
        mGuideBg.setVisibility(View.VISIBLE);
        mGuide1Txt.setVisibility(View.INVISIBLE);
        mGuide1Img.setVisibility(View.INVISIBLE);
        mGuide2Txt.setVisibility(View.INVISIBLE);
        mGuide2Img.setVisibility(View.INVISIBLE);
        mGuide3Txt.setVisibility(View.INVISIBLE);
        mGuide3Img.setVisibility(View.INVISIBLE);
        mGuide4Txt.setVisibility(View.INVISIBLE);
        mGuide4Img.setVisibility(View.INVISIBLE);
        mGuide5Txt.setVisibility(View.INVISIBLE);
        mGuide5Img.setVisibility(View.INVISIBLE);
        mGuide6.setVisibility(View.VISIBLE);

        int dutationX = DensityUtil.dp2px(this, 0.0f);
        int yOff = DensityUtil.dp2px(this, 6.0f);
        GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();
        ImageView iv_guide_img_1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView iv_guide_img_2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView iv_guide_img_3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView iv_guide_img_4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView iv_guide_img_5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView iv_guide_img_6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        iv_guide_img_1.setVisibility(View.GONE);
        iv_guide_img_2.setVisibility(View.GONE);
        iv_guide_img_3.setVisibility(View.VISIBLE);
        iv_guide_img_4.setVisibility(View.GONE);
        iv_guide_img_5.setVisibility(View.GONE);
        iv_guide_img_6.setVisibility(View.GONE);
        TextView guide_txt = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guide_txt.setText(getString(R.string.guide_text_17));
        TextView guide_txt_ok = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guide_txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guidePopupBuilder.dismiss();
                mGuideBg.setVisibility(View.GONE);
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mGuideBg.setVisibility(View.GONE);
            }
        });
        guidePopupBuilder.showAtAnchorView(mGuide6, 2, 0, dutationX, yOff);
    }

    /**
     * Confirms leaving with unsaved edits; only the right-hand button finishes the activity.
     */
    public final void showDialog() {
        AppUtil.showCustomDialog(this, new DialogBean()
                        .setTitleText(getString(R.string.S0391))
                        .setContentText(getString(R.string.S0390))
                        .setNegativeText(getString(R.string.S0393))
                        .setPositiveText(getString(R.string.S0522)),
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isLeftButton) {
                        if (!isLeftButton) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Requests numThumbnails frames between the two times. Each non-null result is appended to
     * trimmerAdapter through ThreadHelper, so the strip grows in arrival order. Null results are
     * skipped, so the strip can end up with fewer cells than requested.
     */
    public final void loadThumbnails(Context context, Uri path, int numThumbnails, long startTimeMs, long endTimeMs) {
        VideoTrimUtil.shootVideoThumbs(context, path, numThumbnails, startTimeMs, endTimeMs, new ThumbnailCallback<Bitmap, Integer>() {
            @Override
            public void onThumbnail(final Bitmap bitmap, final Integer param) {
                if (bitmap != null) {
                    ThreadHelper.postTask("", new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "startShootVideoThumbs() bitmap=" + String.valueOf(bitmap));

                            trimmerAdapter.addFrame(bitmap);
                        }
                    }, 0L);
                }

            }
        });
    }

    /**
     * 初始化缩略图数据
     */
    public final void setupFrameStrip() {
        // VideoTrimUtil decides the count for this duration; with a count of zero the interval
        // is left unchanged. Example: 30,000 ms over 10 thumbnails gives 3,000 ms per cell.
        mThumbCount = VideoTrimUtil.getThumbnailCount(mDuration);
        if (mThumbCount != 0) {
            mIntervalTime = (int) Math.ceil((int) (mDuration * 1.0f / mThumbCount));
        }

        trimmerAdapter = new VideoTrimmerAdapter(mContext, thumbWidth);
        frameList.setAdapter(trimmerAdapter);
        // Half-screen padding on both sides lets the first and last cells scroll to the screen
        // centre. computeScrollOffset subtracts the same padding.
        frameList.setPaddingRelative(halfThumbWidth, 0, halfThumbWidth, 0);
        frameList.setClipChildren(false);

        loadThumbnails(mContext, mVideoUri, mThumbCount, 0L, mDuration);

        frameList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("clip_video", newState + "--当前滚动状态");
                // Dragging pauses a playing preview. When the drag ends or a fling settles,
                // playback resumes only if isPlaying says the user had it playing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (mVideoView.isPlaying() && isPlaying) {
                        mVideoView.pause();
                    }
                } else if (!mVideoView.isPlaying() && isPlaying) {
                    mVideoView.play();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Converts scrolled pixels to a position: distance / (thumbWidth × item count) ×
                // duration. Example: 420 px on a 9-cell strip of 120 px cells for a 30,000 ms clip
                // gives 420 / 1080 × 30000 ≈ 11,666.
                int scrolledDistance = computeScrollOffset();
                Log.i("clip_video", scrolledDistance + "--当前滚动dx---" + frameList.getScrollState());
                float scrolledSecond = scrolledDistance / (thumbWidth * trimmerAdapter.getItemCount() * 1.0f) * mVideoView.getVideoDuration();
                // 直接定位到指定时间位置
                if (touchingTimeline || frameList.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    Log.i("clip_video", scrolledSecond + "--rate--" + scrolledDistance);
                    mVideoView.seekTo((int) scrolledSecond);
                    savedScrollPosition = (int) scrolledSecond;
                }
            }
        });

        // 监听触摸事件
        frameList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tracks whether a finger is on the strip. Returning false leaves the actual
                // scrolling to the RecyclerView.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 手指按下
                        touchingTimeline = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 手指松开
                    case MotionEvent.ACTION_CANCEL:
                        touchingTimeline = false;
                        break;
                    default:
                        break;
                }
                // 返回 false 表示未消耗事件，继续由 RecyclerView 自己处理滑动
                return false;
            }
        });

    }


    // 抬起时转为点击，并消耗预览区域的触摸事件
    private boolean onVideoTouch(View view, MotionEvent event) {
        // Consumes every touch on the preview and turns only the lift into performClick.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mVideoView.performClick();
        }
        return true;
    }

    /**
     * Self-reposting progress loop, created in the constructor and started by message 0.
     */
    private Runnable progressUpdater;

    /**
     * 初始化滤镜列表
     */
    public final void photoFiltersAdapter() {
        // Builds the filter list once the base matrix and thumbnail exist. Each row shows the
        // thumbnail filtered by its own position, with row 0 the unfiltered original, and a row
        // click goes through selectFilter.
        photoFiltersAdapter = new QuickRecyclerAdapter<Integer>(VideoReductionActivity.this, photoMagicFilterDataList, R.layout.item_rv_photo_filters) {
            @Override
            public void bindItem(QuickRecyclerViewHolder quickRecyclerViewHolder, Integer model, int position) {
                final ImageView ivFilterIcon = (ImageView) quickRecyclerViewHolder.getView(R.id.iv_photo_filter);
                final View selectView = quickRecyclerViewHolder.getView(R.id.v_select);
                final View lineView = quickRecyclerViewHolder.getView(R.id.v_line);
                final TextView tvFilterName = (TextView) quickRecyclerViewHolder.getView(R.id.tv_filter);
                final int sizePx = DensityUtil.dp2px(mContext, 40.0f);
                int cornerRadius = DensityUtil.dp2px(mContext, 3.0f); // 圆角半径3dp
                // Each bind replaces the shared thumbnailSource with a 40 dp rounded copy.
                // applyFilterThumbnail reads that field, so this line must run before it.
                thumbnailSource = BitmapUtil.roundCorners(BitmapUtil.scaleBitmap(thumbnailSource, sizePx, sizePx), cornerRadius);
                // 原图
                if (position == 0) {
                    lineView.setVisibility(View.VISIBLE);
                    ivFilterIcon.setImageBitmap(thumbnailSource);
                    tvFilterName.setText(VideoReductionActivity.this.getString(R.string.S0384));
                } else {
                    lineView.setVisibility(View.GONE);
                    tvFilterName.setVisibility(View.VISIBLE);
                    tvFilterName.setText(VideoReductionActivity.this.getString(R.string.label_filter) + position);
                    Log.d(TAG, "photoFiltersAdapter ---> convert() ---> position=" + position + " defaultMatrix=" + Arrays.toString(defaultMatrix));
                    if (defaultMatrix != null) {
                        applyFilterThumbnail(ivFilterIcon, position);
                    } else {
                        ivFilterIcon.setImageBitmap(thumbnailSource);
                        Log.d(TAG, "defaultMatrix=null，please check it!");
                    }
                }

                // The selected row also drives the intensity slider: hidden and disabled for the
                // original, shown and enabled for any filter.
                if (position == currentFilterPosition) {
                    selectView.setVisibility(View.VISIBLE);
                    tvFilterName.setSelected(true);
                    if (position != 0) {
                        intensitySeekBar.setEnabled(true);
                        intensitySeekBar.setVisibility(View.VISIBLE);
                    } else {
                        intensitySeekBar.setEnabled(false);
                        intensitySeekBar.setVisibility(View.INVISIBLE);
                    }
                    boolean seekbar_intensity_isVisible = intensitySeekBar.getVisibility() == View.VISIBLE;
                    Log.i(TAG, "test3 photoFiltersAdapter(View v) convert() position=" + position + " currentFilterPosition=" + currentFilterPosition + " seekbar_intensity.isVisible()=" + seekbar_intensity_isVisible);
                } else {
                    selectView.setVisibility(View.GONE);
                    ivFilterIcon.setColorFilter(0);
                    tvFilterName.setSelected(false);
                }

                quickRecyclerViewHolder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 视频暂停时先展示封面
                        if (!isPlaying) {
                            videoCover.setVisibility(View.VISIBLE);
                            if (videoFilterImg != null) {
                                videoCover.setImageBitmap(videoFilterImg);
                            } else {
                                int currentDuration = mVideoView.getCurrentDuration();
                                Bitmap currentImg = mmr.getFrameAtTime(currentDuration * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                                videoCover.setImageBitmap(currentImg);
                            }
                        }
                        selectFilter(position);
                    }
                });
            }
        };
        rvPhotoFilters.setAdapter(photoFiltersAdapter);

        //初始化要展示的滤镜ID
        populateFilterItems();

    }

    /**
     * 构造滤镜索引集合，用于填充滤镜 RecyclerView。
     */
    public final void populateFilterItems() {
        // Fills indices 0 to 25. Each index is also the filter position passed to ColorMatrixUtil
        // and shown in the row label.
        photoMagicFilterDataList.clear();
        int filterCount = 26;
        for (int i = 0; i < filterCount; i++) {
            photoMagicFilterDataList.add(i);
        }
        photoFiltersAdapter.clear();
        photoFiltersAdapter.addItems(photoMagicFilterDataList);
    }

    private int savedScrollPosition;
    // 视频播放进度
    private int progressValue;

    // 用户正在缩略图列表上拖拽
    private boolean touchingTimeline;

    /**
     * 同步 RecyclerView 滚动位置和视频播放进度
     */
    public final void syncScrollToProgress(int progressValue) {

        // While the user holds the strip, only the baseline moves, so releasing does not snap the
        // strip back to where playback was.
        if (touchingTimeline) {
            savedScrollPosition = progressValue;
            return;
        }
        seekDelta = progressValue - savedScrollPosition;


        // 如果进度未变化，则直接返回，避免无效滚动
        if (seekDelta == 0) return;


        // Target offset = progress / duration × strip width. Whenever the target has reached the
        // last measured offset, the strip advances one pixel, so it follows playback a pixel per
        // loop pass. Example: 15,000 of 30,000 ms on a 1080 px strip targets 540 px.
        float currentDuration = progressValue * 1.0f;
        int totalWidth = thumbWidth * trimmerAdapter.getItemCount();
        int totalTime = mVideoView.getVideoDuration();

        // 当前播放位置对应的滚动距离
        float scrollFraction = currentDuration / totalTime;
        float scrollOffset = scrollFraction * totalWidth;
        if (scrollOffset >= offset) {
            if (totalTime > 0) {
                frameList.scrollBy(1, 0);
            }
        }

        // 滚到末尾或重新开始播放时回到开头
        if (offset != 0 && offset + 1 >= totalWidth || progressValue < 100) {
            frameList.scrollBy(-totalWidth, 0);
        }

        // 更新已播放的时间记录
        savedScrollPosition = progressValue;

        // 更新当前的偏移量
        offset = frameList.computeHorizontalScrollOffset();

    }

    /**
     * 计算缩略图列表已滚动的距离
     */
    public final int computeScrollOffset() {
        // 获取当前第一个可见的 item
        LinearLayoutManager llm = (LinearLayoutManager) frameList.getLayoutManager();
        // Estimates scrolled pixels from the first visible cell: the whole cells before it plus
        // how far its left edge sits from the padding edge. Example: first = 3 with 120 px cells
        // and the left edge at 480 px against 540 px padding gives 3 × 120 + 60 = 420. Position 0
        // returns 0. When nothing is visible, the last known position is reused and a full cell is
        // assumed.
        int first = llm.findFirstVisibleItemPosition();
        View child = llm.findViewByPosition(first);

        // 缩略图宽度
        int itemWidth = child != null ? child.getWidth() : thumbWidth;

        // 没有可见项时沿用上一次的位置
        if (first != RecyclerView.NO_POSITION) {
            lastFirstPosition = first;
        } else {
            first = lastFirstPosition;
        }
        if (first == 0) {
            return 0;
        }
        // 已滚过的缩略图总宽度加上当前 child 已滚过的像素
        return first * itemWidth + (child != null ? Math.abs(child.getLeft() - halfThumbWidth) : thumbWidth);
    }

    /**
     * 根据选择的滤镜生成缩略图
     *
     * @param ivImage 显示缩略图的控件
     * @param position 滤镜 选中：position
     */
    public final void applyFilterThumbnail(ImageView ivImage, int position) {
        // Thumbnails always use intensity 1.28, independent of the slider, chained with the
        // neutral brightness and contrast filters. The shared group is cleared first so filters do
        // not pile up across rows. Nothing is drawn when the base matrix is missing.
        if (defaultMatrix != null) {
            float[] thumbMatrix = ColorMatrixUtil.buildMatrix(new CalulateParams(1.28f, position), ColorMatrixUtil.calculateFromMatrix(defaultMatrix));
            Log.i(TAG, "test02 setGpuFilterGroupWithThumbnailFilter() ---> onProgressChanged=" + mReSelected + " intensity=" + intensity);
            WaterEnhanceFilter defaultFilter = new WaterEnhanceFilter(thumbMatrix);
            defaultFilter.setIntensity(1.28f);
            if (brightnessFilter == null) {
                brightnessFilter = new GPUImageBrightnessFilter(0f);
            }
            if (contrastFilter == null) {
                contrastFilter = new GPUImageContrastFilter(1f);
            }
            if (filterGroup == null) {
                filterGroup = new GPUImageFilterGroup();
            }
            if (filterGroup.getFilters() != null) {
                filterGroup.getFilters().clear();
            }
            filterGroup.addFilter(defaultFilter);
            filterGroup.addFilter(brightnessFilter);
            filterGroup.addFilter(contrastFilter);

            // 给指定 bitmap 应用滤镜
            GPUImage gpuImage = new GPUImage(mContext);
            gpuImage.setImage(thumbnailSource);
            gpuImage.setFilter(filterGroup);
            // GPUImage renders a filtered copy. It is then scaled to 40 dp and rounded with a 3 dp
            // radius to match the original row's icon.
            Bitmap newImage = gpuImage.getBitmapWithFilterApplied(thumbnailSource);

            // 缩放
            int sizePx = DensityUtil.dp2px(mContext, 40.0f);
            // 圆角半径3dp
            int cornerRadius = DensityUtil.dp2px(mContext, 3.0f);

            ivImage.setImageBitmap(BitmapUtil.roundCorners(BitmapUtil.scaleBitmap(newImage, sizePx, sizePx), cornerRadius));
        }
    }

    private MagicFilterType filterType = MagicFilterType.NONE;


    /**
     * Each progressUpdater pass reads the player progress, moves the strip, refreshes the time
     * label and reposts itself with no delay. It therefore runs on every handler turn until
     * onDestroy removes it.
     */
    public VideoReductionActivity() {
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                progressValue = mVideoView.getProgress();
                syncScrollToProgress(progressValue);
                tvCurrentTime.setText(formatTime(progressValue) + "/" + durationStr);
                mHandler.post(progressUpdater);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar colour and non-fullscreen mode are applied after super.onCreate.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public void onDestroy() {
        // Stops the progress loop and pending messages before the player is released, so no queued
        // runnable reaches the released preview. It then cancels queued tasks and clears the cache
        // on a background thread.
        super.onDestroy();
        Handler handler = mHandler;
        if (handler != null) {
            handler.removeCallbacks(progressUpdater);
            mHandler.removeCallbacksAndMessages(null);
        }
        destroyed = true;
        if (mmr != null) {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mVideoView.release();
        TaskManager.cancelTasks("", true);
        ThreadHelper.cancelTag("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                //调用工具类清除缓存
                boolean isClearSuccess = CacheUtils.clearCache();
                Log.i(TAG, "test113 onDestroy() 清除缓存是否成功：isClearSuccess=" + isClearSuccess);
            }
        }).start();
    }

    /**
     * Pauses the player without changing isPlaying, so the activity's flag still reflects the
     * user's choice.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoPreviewView videoView = mVideoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
    }

    /**
     * Grabs the frame at the player's position after frameTaskStop's seek and filters it with the
     * live intensity and filter position. The result is shown on the cover and kept in
     * videoFilterImg, and hideCoverTask is scheduled 10 ms later. The GPU rendering happens inline
     * on the handler.
     */
    private Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            int currentDuration = mVideoView.getCurrentDuration();
            Bitmap cacheBitmap = mmr.getFrameAtTime(currentDuration * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
            GPUImageFilterGroup group = new GPUImageFilterGroup();
            float[] finalMat = ColorMatrixUtil.buildMatrix(new CalulateParams(intensity, currentFilterPosition),
                    ColorMatrixUtil.calculateFromMatrix(defaultMatrix));
            // 给指定 bitmap 应用滤镜
            WaterEnhanceFilter colorMatrixFilter = new WaterEnhanceFilter(finalMat);
            group.getFilters().clear();
            group.addFilter(colorMatrixFilter);

            GPUImage gpuImage = new GPUImage(mContext);
            gpuImage.setImage(cacheBitmap);
            gpuImage.setFilter(group);


            videoFilterImg = gpuImage.getBitmapWithFilterApplied(cacheBitmap);


            videoCover.setImageBitmap(videoFilterImg);

            mHandler.postDelayed(hideCoverTask, 10);
        }
    };
    /**
     * Second step of the chain: pauses the muted playback and seeks back to the position saved by
     * updatePlayState before the frame is grabbed.
     */
    private Runnable frameTaskStop = new Runnable() {
        @Override
        public void run() {
            mVideoView.pause();
            mVideoView.seekTo(currentVideoSecond);
            mHandler.postDelayed(frameTask, 10);
        }
    };
    /**
     * Player position from getCurrentDuration, saved when the updatePlayState chain starts.
     */
    private int currentVideoSecond;

    /**
     * Ends the muted nudge started by setAutoPlayCache.
     */
    private Runnable frameTaskMuted = new Runnable() {
        @Override
        public void run() {
            mVideoView.pause();
        }
    };
    /**
     * First step of the chain: plays muted for 70 ms before frameTaskStop runs.
     */
    private Runnable frameTaskStart = new Runnable() {
        @Override
        public void run() {
            mVideoView.play();
            mHandler.postDelayed(frameTaskStop, 70);
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.icon_video_play:
                videoClicked();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save: {
                // Save flow: stop playback and stamp the times, show a progress dialog that
                // auto-closes after 200,000 ms, and disable save. VideoClipper is then configured
                // with the preview's own filter objects and encodes the whole clip into a
                // timestamped file under the cache sub-directory.
                startTime = System.currentTimeMillis();
                Log.i(TAG, "onClick() 11 --->  startTime2=" + startTime);
                //暂停视频的播放
                mVideoView.pause();
                isPlaying = false;
                updatePlayButton();

                lastChangeTime = System.currentTimeMillis();
                // 显示等待转圈
                showAutoCloseProgressDialog(getString(R.string.S0107), false, 200000);
                // 锁定按钮,避免重复点击保存
                saveButton.setEnabled(false);
                //开始进行保存
                VideoClipper videoClipper = new VideoClipper(this);
                videoClipper.setInputVideoPath(path);

                // 最终保存的mp4文件名
                final String saveName = "ud_video_color_reduction_" + FileUtils.currentTimestamp() + ".mp4";

                File file;
                String saveDirectory = FileUtils.getCacheSubDir(this, VIDEO_SAVA_DIR);

                file = new File(saveDirectory);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file.setWritable(true);

                Log.i(TAG, "onClick() ---> saveDirectory=" + saveDirectory + " fileName=" + saveName);
                File out = new File(file, saveName);
                mOutPutVideoPath = out.getAbsolutePath();
                Log.i(TAG, "onClick() ---> case R.id.tv_save: ----> 44 outputPath=" + mOutPutVideoPath);
                if (mOutPutVideoPath != null) {
                    MagicBalanceFilter balanceFilter = mVideoView.getmMagicBalanceFilter();
                    if (balanceFilter != null && balanceFilter.getMatrix() != null) {
                        // 原图不使用滤镜矩阵
                        balanceFilter.setMatrix(currentFilterPosition == 0 ? null : filterMatrix);
                        videoClipper.setBalance(balanceFilter);
                    }
                    MagicBrightnessFilter magicBrightnessFilter = mVideoView.getmMagicBrightnessFilter();
                    // Brightness and contrast are written onto the preview's filters before they
                    // are passed on, so the encode uses the last released slider values.
                    magicBrightnessFilter.setBrightness(brightness);
                    MagicContrastFilter magicContrastFilter = mVideoView.getmMagicContrastFilter();
                    magicContrastFilter.setContrast(contrast);

                    videoClipper.setBright(magicBrightnessFilter);
                    videoClipper.setContrast(magicContrastFilter);
                    Log.i(TAG, "onClick() ---> case R.id.tv_save: ----> 66 outputPath=" + mOutPutVideoPath);
                    videoClipper.setOutputVideoPath(mOutPutVideoPath);
                    // After encoding: report statistics, copy the file to the public directory and
                    // run a media scan. It then sends message 2 to dismiss the dialog, opens
                    // FixedVideoAlbumActivity with the cache path, and finishes this screen.
                    videoClipper.setOnVideoCutFinishListener(new VideoClipper.OnVideoCutFinishListener() {
                        @Override
                        public void onFinish() {
                            // 关闭加载框
                            dismissProgressDialog();
                            long endTime = System.currentTimeMillis();
                            long diffTime = endTime - startTime;
                            Log.i(TAG, "onClick() 22 --->  diffTime=" + diffTime);
                            reportEditParams();
                            Log.i(TAG, "onClick() ---> case R.id.tv_save: ----> 77 outputPath=" + mOutPutVideoPath);

                            long duration = mVideoView.getVideoDuration();
                            MediaFileUtils.saveMediaToPublicDirectory(MyApplication.getContext(),
                                    mOutPutVideoPath,
                                    VIDEO_SAVA_DIR, saveName,
                                    duration, false);


                            Uri uri = Uri.parse("file://" + mOutPutVideoPath);
                            // 刷新媒体目录
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            mHandler.sendEmptyMessage(2);

                            Intent videoPreview = new Intent(VideoReductionActivity.this, FixedVideoAlbumActivity.class);
                            videoPreview.putExtra("path", mOutPutVideoPath);
                            videoPreview.putExtra("upload_entrance", "埋点-视频还原");
                            startActivity(videoPreview);

                            //退出当前页面
                            finish();
                        }

                        @Override
                        public void onError() {
                            dismissProgressDialog();
                            saveButton.setEnabled(true);
                        }
                    });
                    try {
                        Log.i(TAG, "onClick() ---> case R.id.tv_save: ----> 88 outputPath=" + mOutPutVideoPath);
                        // The range covers the whole clip, with the duration multiplied by 1000,
                        // the same factor used for retriever positions.
                        videoClipper.cutRange(0L, mVideoView.getVideoDuration() * 1000L);
                    } catch (IOException e) {
                        Log.i(TAG, "onClick() ---> case R.id.tv_save: ----> 99 outputPath=" + mOutPutVideoPath);
                        dismissProgressDialog();
                        saveButton.setEnabled(true);
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.tv_beautify:
                // Taps inside the throttle window are dropped. Selecting resets brightness and
                // contrast to neutral and applies filter 1 at its default intensity; deselecting
                // returns to the original.
                if (!AppUtil.shouldAcceptClick1000()) {
                    return;
                }
                if (!beautifyButton.isSelected()) {
                    beautifyButton.setSelected(true);
                    brightness = 0.0f;
                    contrast = 1.0f;
                    seekBarBrightnessProgress = 0;
                    seekBarContrastProgress = 0;
                    seekbarBrightness.setProgress(0.0);
                    sbImageContrast.setProgress(0.0);
                    brightnessValue.setText("0");
                    contrastValue.setText("0");
                    mVideoView.setContrast(contrast);
                    mVideoView.setBrightness(brightness);
                    selectFilter(1);
                    break;
                }
                selectFilter(0);
                beautifyButton.setSelected(false);
                break;
            case R.id.tv_adjust:
                // 调整
                tabAdjustClickedNum += 1;
                switchTab(1);
                break;
            case R.id.tv_filter:
                // 滤镜
                tabFilterClickedNum += 1;
                switchTab(0);
                break;

            case R.id.rl_image_brightness:
                Log.e("hero", "-----case R.id.rl_image_brightness:");
                setAdjustSelector(0);
                break;
            case R.id.rl_image_contrast:
                Log.e("hero", "-----case R.id.rl_image_contrast:");
                setAdjustSelector(1);
                break;

            case R.id.tv_confirm:
                // Closes the panel and commits the current filter and intensity as the new
                // snapshot. The beautify button stays selected only when filter 1 is kept at
                // progress 80; otherwise it is cleared.
                controlLayout.setVisibility(View.VISIBLE);
                controlTitleLayout.setVisibility(View.GONE);
                intensityPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                defaultFilterPosition = currentFilterPosition;
                defaultIntensityProgress = intensityProgress;
                //如果滤镜有变化或者进度条有变化就取消美颜选中
                if (defaultFilterPosition == 1 && defaultIntensityProgress == 80) {
                    break;
                }
                beautifyButton.setSelected(false);
                break;
            case R.id.tv_cancel: {
                // While paused, a still is put on the cover. The snapshot from switchTab is then
                // restored: the filter position is re-applied with the slider set back to the
                // saved progress. Brightness and contrast are recomputed from the saved progress
                // with the same formulas as the slider release.
                if (!isPlaying) {
                    videoCover.setVisibility(View.VISIBLE);
                    if (videoFilterImg != null) {
                        videoCover.setImageBitmap(videoFilterImg);
                    } else {
                        int currentDuration = mVideoView.getCurrentDuration();
                        Bitmap currentImg = mmr.getFrameAtTime(currentDuration * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                        videoCover.setImageBitmap(currentImg);
                    }
                }
                controlLayout.setVisibility(View.VISIBLE);
                controlTitleLayout.setVisibility(View.GONE);
                intensityPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                if (-1 != defaultFilterPosition) {
                    currentFilterPosition = defaultFilterPosition;
                    photoFiltersAdapter.notifyDataSetChanged();
                    applyFilter(currentFilterPosition, true);
                    updatePlayState();
                }
                //返回对应的对比度参数，把当前状态变成之前的状态
                contrast = recodingContrast;
                brightness = recodingBrightness;
                seekBarContrastProgress = recodingContrastProgress;
                seekBarBrightnessProgress = recodingBrightnessProgress;
                contrastValue.setText(String.valueOf(seekBarContrastProgress));
                sbImageContrast.setProgress(seekBarContrastProgress);
                brightnessValue.setText(String.valueOf(seekBarBrightnessProgress));
                seekbarBrightness.setProgress(seekBarBrightnessProgress);
                brightness = recodingBrightnessProgress * 0.005f;
                mVideoView.setBrightness(brightness);
                contrast = recodingContrastProgress * 0.005f + 1f;
                mVideoView.setContrast(contrast);
                // With both adjustments back at 0, the adjust panel returns to the brightness
                // slider.
                if (seekBarContrastProgress == 0 && seekBarBrightnessProgress == 0) {
                    setAdjustSelector(0);
                }
                break;
            }
            default:
                break;

        }
    }

    /**
     * 滤镜/调整面板切换
     */
    public final void switchTab(int fragmentIndex) {
        // 0 opens the filter panel and 1 the adjust panel. Both hide the main controls and title
        // and snapshot filter, intensity, brightness and contrast for tv_cancel. The intensity row
        // is hidden when the snapshot is the original.
        if (fragmentIndex == 0) {
            controlTitle.setText(getString(R.string.label_filter));
        }
        if (fragmentIndex == 1) {
            controlTitle.setText(getString(R.string.S0381));
        }
        filterTab.setSelected(fragmentIndex == 0);
        intensityPanel.setVisibility(fragmentIndex == 0 ? View.VISIBLE : View.GONE);
        adjustTab.setSelected(fragmentIndex == 1);
        saturationPanel.setVisibility(fragmentIndex == 1 ? View.VISIBLE : View.GONE);
        controlTitleLayout.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        defaultFilterPosition = currentFilterPosition;
        defaultIntensityProgress = intensityProgress;
        recodingContrast = contrast;
        recodingBrightness = brightness;
        recodingBrightnessProgress = seekBarBrightnessProgress;
        recodingContrastProgress = seekBarContrastProgress;
        if (defaultFilterPosition != 0) {
            intensityLabel.setVisibility(View.VISIBLE);
            intensitySeekBar.setVisibility(View.VISIBLE);
        } else {
            intensityLabel.setVisibility(View.GONE);
            intensitySeekBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        dismissProgressDialog();
        // An enabled save button means edits exist, so a confirm dialog is shown; otherwise the
        // screen closes at once.
        if (saveButton.isEnabled()) {
            showDialog();
        } else {
            finish();
        }
    }

    // 永远返回 true,屏蔽 videoview 的触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch this listener receives.
        return true;
    }

    @Override
    public void onVideoPause() {
        Log.i(TAG, "onVideoPause()执行了！mVideoView.isPlaying()=" + mVideoView.isPlaying());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Sets the finished player to loop.
        mp.setLooping(true);
    }

    /**
     * 滤镜选中的时候效果
     */
    public final void selectFilter(int position) {
        // Every call stamps lastChangeTime. Picking the current position again only sets
        // mReSelected. A new position sets intensity: 0 with a null matrix for the original,
        // otherwise 1.28 at slider 80 (80 × 0.016), which also enables save. It then applies the
        // filter, redraws the paused frame and refreshes the list selection.
        lastChangeTime = System.currentTimeMillis();
        Log.i(TAG, "test3 photoFiltersAdapter(View v) convert() position=" + position + " currentFilterPosition=" + currentFilterPosition);
        if (currentFilterPosition != position) {
            mReSelected = false;
            currentFilterPosition = position;
            if (position == 0) {
                // 原图不显示滤镜强度进度条
                intensitySeekBar.setEnabled(false);
                intensitySeekBar.setVisibility(View.INVISIBLE);
                intensityProgress = 0;
                intensitySeekBar.setProgress(0);
                filterMatrix = null;// null表示原图
                intensity = 0.0f;
                intensityLabel.setVisibility(View.GONE);
            } else {
                saveButton.setEnabled(true);
                intensitySeekBar.setEnabled(true);
                intensitySeekBar.setVisibility(View.VISIBLE);
                intensity = 1.28f;
                intensityProgress = 80;
                intensityLabel.setVisibility(View.VISIBLE);
                Log.i(TAG, "test3 photoFiltersAdapter(View v) convert() position=" + position + " currentFilterPosition=" + currentFilterPosition + " defaultMatrix != null");
            }

            applyFilter(position, false);
            updatePlayState();

            photoFiltersAdapter.notifyDataSetChanged();
        } else {
            mReSelected = true;
        }

    }

    @Override
    public void attachPopup(TitleBar titleAction) {
        // Hides the inherited title bar; this screen uses its own back and save controls.
        titleAction.setVisible(false);
    }
}
