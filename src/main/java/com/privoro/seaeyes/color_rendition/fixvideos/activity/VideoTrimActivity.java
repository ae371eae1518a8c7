/*
 * Previews one video, shows a strip of its thumbnails with a range bar over it, and saves a
 * processed copy before opening the album screen. The order is initViewListeners (finds the
 * views), then onInitData, which loads the path, sizes the preview, builds the strip with
 * initThumbnails and then the range bar with initSeekBar. onVideoPrepared posts message 0 to
 * playbackHandler, which starts audible playback and the self-reposting progressUpdater loop. That loop
 * moves the strip a pixel at a time through seekToPosition, and dragging the strip seeks the
 * player. Range positions are kept in milliseconds of video time, including scrollTimeOffset.
 * Saving runs VideoClipper over the whole video into the cache, publishes the result and finishes.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FixedVideoAlbumActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.color_rendition.fixvideos.adapter.VideoTrimmerAdapter;
import com.privoro.seaeyes.color_rendition.fixvideos.media.VideoInfo;
import com.privoro.seaeyes.color_rendition.fixvideos.mediacodec.VideoClipper;
import com.privoro.seaeyes.color_rendition.fixvideos.widget.VideoPreviewView;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.video_clip.widget.RangeSeekBarView;
import com.privoro.seaeyes.custom.video_clip.widget.SpacesItemDecoration2;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.MediaFileUtils;
import com.privoro.seaeyes.utils.ScaleUtils;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import cache.CacheUtils;

import callback.ThumbnailCallback;

import executor.TaskManager;
import executor.ThreadHelper;

import player.VideoPlayerCallbacks;

import app.titlebar.TitleBar;

import trimmer.VideoTrimUtil;

import app.util.DensityUtil;
import util.TimeFormatter;

public class VideoTrimActivity extends AppActivity implements View.OnClickListener,
        VideoPlayerCallbacks.PlayerListener, View.OnTouchListener, HandlerUtils.MessageCallback {

	public final String logTag = getClass().getSimpleName();
	public SeekBar mSeekBar;
	public TextView mOkTv;
	public ImageView mBackIv;
	public VideoPreviewView mVideoView;
	public boolean mPlaying;
	public String mPath;
	public String mImagePath;
	public Bitmap mThumbnailSource;
	public float[] mDefaultMatrix;
	public float[] mCurrentMatrix;
	public Uri mVideoUri;
	public int mDuration;
	public String mDurationStr;
	public boolean mDestroyed;
	public boolean mResumed;
	public int mSeekToProgress;
	public boolean mSeekOnResume;
	public boolean mSeekOnPrepared;
	public int mProgress;
	public HandlerUtils.WeakHandler playbackHandler;
	public RecyclerView frameRecyclerView;
	public ImageView playIcon;

	public Context mContext;
	public VideoTrimmerAdapter mFrameAdapter;
	public int mScreenWidth = SdkInitUtils.screenWidth;
	/**
	 * Used as the start padding of both the strip and the range bar, so that time zero sits at the
	 * screen centre; getScrollOffset subtracts it back out.
	 */
	public int mHalfSpaceWidth = mScreenWidth / 2;
	/**
	 * Nine thumbnails per screen width; on a 1080 px screen each cell is 120 px and
	 * mHalfSpaceWidth is 540 px.
	 */
	public int mFrameWidth = mScreenWidth / 9;
	public int perFrameTime;

	public boolean isDragging;
	public LinearLayout seekBarLayout;
	public ImageView positionIcon;

	// 每个像素点表示时间（ms)
	public float averageMsPx;
	// 上一次滑动的距离
	public int lastScrollX;
	// 每毫秒的像素个数
	public float pixelsPerSecond;

	// 开始-结束的整体宽度
	public int scrollTotal = VideoTrimUtil.RANGE_WIDTH;
	/**
	 * Created and added to seekBarLayout only in initSeekBar, so it is null until that has run.
	 */
	public RangeSeekBarView mRangeSeekBarView;
	public int frameSpacing;

	public long startTime = 0L;

	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;

	public int progress;
	// 裁剪轴的位置
	public long mLeftProgressPos, mCurrentStartProgressPos = 0L;

	/**
	 * Right edge of the selection in ms; initSeekBar sets it to the duration or
	 * MAX_SHOOT_DURATION, whichever is smaller, and updateVideoProgress stops playback when the
	 * position reaches it.
	 */
	public long mRightProgressPos;

	public long saveStartTime = 0L, saveProgressStartTime = 0L;
	/**
	 * Video time in ms that strip scrolling has moved past; it is added to the raw range-bar
	 * values and subtracted again when placing positionIcon.
	 */
	public long scrollTimeOffset = 0L;

	// 缩略图总数
	public int thumbnailCount;

	public String mOutputPath;
	public boolean mSeeking;
	public long seekStartTime;

	/**
	 * Runs progressRunnable, which polls every loop turn until the range end is reached.
	 */
	public Handler uiHandler = new Handler();

	public boolean isPausedByUser = false;

	public ValueAnimator positionAnimator;

	public String outputPath;


	public String videoPath;


	/**
	 * 暂停视频
	 */
	public Runnable seekRunnable = new Runnable() {
		@Override
		public void run() {
			// Posted 1 ms after a muted play in refreshVideoFrame, so one frame is drawn and
			// playback stops again.
			mVideoView.pause();
		}
	};

	/**
	 * 范围条上滑动事件
	 */
	public final RangeSeekBarView.OnRangeSeekBarChangeListener rangeListener =
			new RangeSeekBarView.OnRangeSeekBarChangeListener() {
				// Converts the bar's raw thumb values into video time by adding scrollTimeOffset,
				// then seeks according to action and re-applies the range.
				@Override
				public void onRangeChanged(RangeSeekBarView rangeSeekBarView,
										   long leftValue, long rightValue, int action,
										   boolean isMin, RangeSeekBarView.Thumb pressedThumb) {
					Log.d(logTag, "-----minValue----->>>>>>" + leftValue);
					Log.d(logTag, "-----maxValue----->>>>>>" + rightValue);
					// Left start and current start are kept equal, so a new selection always
					// restarts playback from its left edge.
					mLeftProgressPos = leftValue + scrollTimeOffset;
					mCurrentStartProgressPos = mLeftProgressPos;
					mRightProgressPos = rightValue + scrollTimeOffset;
					Log.d(logTag, "-----mLeftProgressPos----->>>>>>" + mLeftProgressPos);
					Log.d(logTag, "-----mRightProgressPos----->>>>>>" + mRightProgressPos);

					switch (action) {
						case 0:
							mSeeking = false;
							break;
						// Seeks to the left edge; mSeeking is cleared because the drag has ended.
						case 1:
							mSeeking = false;
							seekTo((int) mLeftProgressPos);
							break;
						// While moving a thumb, the preview follows whichever thumb is pressed, so
						// the user sees the frame at the edge being dragged.
						case 2:
							mSeeking = true;
							seekTo(
									(int)
											(pressedThumb == RangeSeekBarView.Thumb.MIN
													? mLeftProgressPos
													: mRightProgressPos));
							break;
						default:
							break;
					}

					// Writes the shifted values back so the bar draws the same range that is
					// stored here.
					mRangeSeekBarView.setRange(mLeftProgressPos, mRightProgressPos);
				}
			};
	/**
	 * Maps horizontal strip movement to a time offset and shifts the selected range by it.
	 */
	public final RecyclerView.OnScrollListener frameScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);

			Log.d(logTag, "newState = " + newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// recyclerView已经滚过的距离：scrollX
			mSeeking = false;
			// getScrollOffset rebuilds the offset from the first visible cell, because
			// RecyclerView gives no absolute position here.
			int scrollX = getScrollOffset();
			// Moves below scrollThreshold are ignored and lastScrollX is left unchanged, so small
			// moves add up until they pass the threshold.
			if (Math.abs(lastScrollX - scrollX) < scrollThreshold) {
				isDragging = false;
				return;
			}
			isDragging = true;
			// At -FRAMES_PADDING the strip is at its start, so no time is hidden and the offset is
			// zero.
			if (scrollX == -VideoTrimUtil.FRAMES_PADDING) {
				scrollTimeOffset = 0;
			} else {
				mSeeking = true;
				// Pixels are turned into ms through averageMsPx, scaled down by SCROLL_UNIT.
				scrollTimeOffset = (long) (averageMsPx * (VideoTrimUtil.FRAMES_PADDING + scrollX) / VideoTrimUtil.SCROLL_UNIT);

				mLeftProgressPos =
						mRangeSeekBarView.getSelectedMinValue() + scrollTimeOffset;
				mRightProgressPos =
						mRangeSeekBarView.getSelectedMaxValue() + scrollTimeOffset;
				Log.d(logTag, "onScrolled >>>> mLeftProgressPos = " + mLeftProgressPos);

				mCurrentStartProgressPos = mLeftProgressPos;
				// Playback is paused during a drag, and the icon is refreshed so it matches.
				if (mVideoView.isPlaying()) {
					mVideoView.pause();
					updatePlayIcon();
				}
				positionIcon.setVisibility(View.GONE);
				seekTo(mLeftProgressPos);

				mRangeSeekBarView.setRange(mLeftProgressPos, mRightProgressPos);
				mRangeSeekBarView.invalidate();
			}
			// Stored only after a move passes the threshold, so that the next difference is
			// measured from here.
			lastScrollX = scrollX;
		}
	};

	/**
	 * Fallback for getScrollOffset when LinearLayoutManager reports no visible item (-1).
	 */
	public int lastFirstVisible = 0;

	public int scrollThreshold;
	/**
	 * When false the seek bar is kept INVISIBLE, so it still holds its layout space, and
	 * progressUpdater does not update it.
	 */
	public boolean isSeekBarShow = false;

	public TextView timeText;

	@Override
	public Object getContentLayout() {
		return R.layout.activity_video_trim;
	}

	/**
	 * Uses mVideoView, so initViewListeners must already have run; the result depends on the
	 * "path" intent extra, which is passed to Uri.parse.
	 */
	@Override
	public void onInitData(Bundle savedInstanceState) {
		super.onInitData(savedInstanceState);
		UmengStatistics.getInstance(mContext).trackRecoveryEditVideoEnter();

		mPath = getIntent().getStringExtra("path");
		mVideoUri = Uri.parse(mPath);

		Log.i(logTag, "initData() mPath=" + mPath);

		ArrayList<String> videoList = new ArrayList<>();
		videoList.add(mPath);

		// The preview view takes a list; here it holds only this one path.
		mVideoView.setVideoPath(videoList);
		mVideoView.setIMediaCallback(this);

		// Created on this thread, so callbacks that post to it have onMessageReceived run here.
		playbackHandler = new HandlerUtils.WeakHandler(this);
		Log.i(logTag, "test113 initData()  mVideoView.getVideoInfo().size()=" + mVideoView.getVideoInfo().size());
		// 重置布局
		if (mVideoView.getVideoInfo().size() > 0) {
			// Only when video info exists: the preview is shrunk to fit the screen width and the
			// screen height minus 330 dp, keeping the aspect ratio.
			ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
			int videoWidth = mVideoView.getVideoInfo().get(0).width;
			int videoHeight = mVideoView.getVideoInfo().get(0).height;
			int parentWidth = SdkInitUtils.screenWidth;
			int parentHeight = SdkInitUtils.screenHeight - DensityUtil.dp2px(this, 330.0f); // 屏幕高减去330dp

			// ScaleUtils keeps the result as state, so scaleToFit must come before the two
			// getters.
			ScaleUtils.scaleToFit(videoWidth, videoHeight, parentWidth, parentHeight);
			lp.width = (int) ScaleUtils.getScaledWidth();
			lp.height = (int) ScaleUtils.getScaledHeight();

			mVideoView.setLayoutParams(lp);
			ViewGroup.LayoutParams lp_seekBar = mSeekBar.getLayoutParams();
			// The seek bar is 20 dp narrower than the preview.
			lp_seekBar.width = lp.width - DensityUtil.dp2px(this, 20.0f);

			mSeekBar.setLayoutParams(lp_seekBar);
			mSeekBar.setVisibility(isSeekBarShow ? View.VISIBLE : View.INVISIBLE);

			Log.i(logTag, "test113 initData() 屏幕宽高：parentWidth*parentHeight=" + parentWidth + "*" + parentHeight + " 视频宽高："
					+ "videoWidth*videoHeight=" + videoWidth + "*" + videoHeight + " 新布局宽高：" + "lp.width*lp.height="
					+ lp.width + "*" + lp.height);
			// Replaces the touch listener set in initViewListeners; a finger lift becomes
			// performClick and every event is consumed.
			mVideoView.setOnTouchListener((view, event) -> onVideoTouch(view, event));
		}

		Log.i(logTag, "test113 " + "颜色矩阵：defaultMatrix=" + Arrays.toString(mDefaultMatrix) + "\n" + " thumbnailSource=" + mThumbnailSource);

		// Duration in ms; every range, thumbnail and scroll calculation below depends on it.
		mDuration = mVideoView.getVideoDuration();

		mDurationStr = TimeFormatter.formatTime(mDuration);
		// Must come before initSeekBar, which reads mFrameAdapter.
		initThumbnails();

		// Both branches seek to the current start; the flag set by onPause is only cleared here.
		if (!isPausedByUser()) {
			seekTo((int) mCurrentStartProgressPos);
		} else {
			setPausedByUser(false);
			seekTo((int) mCurrentStartProgressPos);
		}

		initSeekBar();
	}

	@Override
	public void initViewListeners(View view) {
		applyStatusBarTo(this);
		super.initViewListeners(view);
		mContext = this;

		timeText = (TextView) findViewById(R.id.tv_current_time);
		mVideoView = (VideoPreviewView) findViewById(R.id.videoView);
		mBackIv = (ImageView) findViewById(R.id.iv_back);
		mOkTv = (TextView) findViewById(R.id.tv_save);
		mSeekBar = (SeekBar) findViewById(R.id.seek_bar_video);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		playIcon = (ImageView) findViewById(R.id.icon_video_play);
		frameRecyclerView = (RecyclerView) findViewById(R.id.video_frames_recyclerView);
		frameRecyclerView.setLayoutManager(
				new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

		mBackIv.setOnClickListener(this);
		mOkTv.setOnClickListener(this);
		mVideoView.setOnClickListener(this);
		mVideoView.setOnTouchListener(this);
		playIcon.setOnClickListener(this);
	}

	/**
	 * Stores the colour matrix result and its bitmap, then posts message 3 to playbackHandler.
	 */
	@Override
	public void onVideoMatrixIsComplete(String path, Bitmap bitmap, float[] matrix) {
		Log.d(logTag, "test113 onVideoMatrixIsComplete(Bitmap bitmap, float[] matrix)  "
				+ "matrix=" + Arrays.toString(matrix) + " bitmap=" + bitmap);
		mImagePath = path;
		mThumbnailSource = bitmap;
		mDefaultMatrix = matrix;

		playbackHandler.sendEmptyMessage(3);
	}

	@Override
	public void onVideoChanged(VideoInfo info) {
		Log.d(logTag, "onVideoChanged() info.width=" + info.width + " info.height=" + info.height + " info.rotation=" + info.rotation);
	}

	@Override
	public void onVideoSizeReady(VideoInfo info) {
	}

	/**
	 * Playback is started through playbackHandler as message 0, not directly from this callback.
	 */
	@Override
	public void onVideoPrepared() {
		playbackHandler.sendEmptyMessage(0);
	}

	/**
	 * Always returns true, so the view gets no other touch handling; only the lift turns into a
	 * click.
	 */
	private boolean onVideoTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			mVideoView.performClick();
		}
		return true;
	}

	/**
	 * progressRunnable is removed only while the animator is running, so polling and the animation
	 * stop together.
	 */
	public final void cancelPositionAnimation() {
		positionIcon.clearAnimation();
		if (positionAnimator != null && positionAnimator.isRunning()) {
			uiHandler.removeCallbacks(progressRunnable);
			positionAnimator.cancel();
		}
	}

	/**
	 * Moves positionIcon from the current start to the right edge at the speed of real playback.
	 */
	public final void startPositionAnimation() {
		if (positionIcon.getVisibility() == View.GONE) {
			positionIcon.setVisibility(View.VISIBLE);
		}

		final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
		int initialMargin = VideoTrimUtil.FRAMES_PADDING;
		// Offsets are in range-bar pixels; with start 2000, end 12000, no scroll offset and 0.05
		// px/ms, the icon goes from FRAMES_PADDING+100 to FRAMES_PADDING+600.
		int startOffset = (int) (initialMargin + (mCurrentStartProgressPos - scrollTimeOffset) * pixelsPerSecond);
		int endOffset = (int) (initialMargin + (mRightProgressPos - scrollTimeOffset) * pixelsPerSecond);

		// The scroll offset cancels out, so the duration is end minus start in ms (10000 in that
		// example), matching playback speed under the linear interpolator.
		positionAnimator = ValueAnimator.ofInt(startOffset, endOffset).setDuration(
				(long) ((mRightProgressPos - scrollTimeOffset) - (mCurrentStartProgressPos - scrollTimeOffset))
		);
		positionAnimator.setInterpolator(new LinearInterpolator());
		positionAnimator.addUpdateListener(
				new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						params.leftMargin = (Integer) animation.getAnimatedValue();
						positionIcon.setLayoutParams(params);
						Log.d(logTag, "----onAnimationUpdate--->>>>>>>" + mCurrentStartProgressPos);
					}
				});
		positionAnimator.start();
	}

	/**
	 * Cancel first so two animators never drive the same layout params, then start polling for the
	 * range end.
	 */
	public final void restartPositionAnimation() {
		cancelPositionAnimation();
		startPositionAnimation();

		uiHandler.post(progressRunnable);
	}

	/**
	 * Narrows the long to int, so positions above Integer.MAX_VALUE ms would wrap.
	 */
	public final void seekTo(long pos) {
		mVideoView.seekTo((int) pos);
		Log.d(logTag, "seekTo = " + pos);
	}


	@Override
	public void onBackPressed() {
		dismissProgressDialog();
		// mOkTv is disabled while a save runs, so back during a save finishes at once; otherwise
		// the user must confirm leaving.
		if (mOkTv.isEnabled()) {
			showExitDialog();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.icon_video_play){
			onVideoClicked();
		} else if (id == R.id.iv_back) {
			onBackPressed();
		} else if (id == R.id.tv_save) {
			// Both timestamps are taken only for logging and diffing in onFinish.
			startTime = System.currentTimeMillis();
			Log.i(logTag, "onClick() 11 ---> " + " startTime2=" + startTime);
			mVideoView.pause();
			mPlaying = false;
			updatePlayIcon();

			saveStartTime = (long) (System.currentTimeMillis());
			showAutoCloseProgressDialog(getString(R.string.S0107), false, 200*1000);
			// Disabled so a second tap cannot start a second clip job.
			mOkTv.setEnabled(false);
			VideoClipper videoClipper = new VideoClipper(this);
			videoClipper.setInputVideoPath(mPath);
			String fileName = "ud_video_color_reduction_" + FileUtils.currentTimestamp() + ".mp4";

			// Output goes into the app's cache "video" subfolder; the folder is created if needed,
			// and the name has a timestamp so saves do not overwrite each other.
			String saveDirectory = FileUtils.getCacheSubDir(this,"video");

			File files = new File(saveDirectory);
			if (!files.exists()) {
				files.mkdirs();
			}
			files.setWritable(true);
			Log.i(logTag, "onClick() ---> saveDirectory=" + saveDirectory + " fileName=" + fileName);
			outputPath = new File(files, fileName).getAbsolutePath();
			Log.i(logTag, "onClick() ---> case R.id.tv_save: ----> 44 outputPath=" + outputPath);
			if (outputPath != null) {
				Log.i(logTag, "onClick() ---> case R.id.tv_save: ----> 66 outputPath=" + outputPath);
				videoClipper.setOutputVideoPath(outputPath);
				// Runs when the clipper ends: it publishes the file, triggers a media scan, opens
				// FixedVideoAlbumActivity with the new path and finishes this screen.
				videoClipper.setOnVideoCutFinishListener(
						new VideoClipper.OnVideoCutFinishListener() {
							@Override
							public void onFinish() {
								dismissProgressDialog();

								long endTime = System.currentTimeMillis();
								long diffTime = endTime - startTime;
								Log.i(logTag, "onClick() 22 ---> " + " diffTime=" + diffTime);

								Log.i(logTag, "onClick() ---> case R.id.tv_save: ----> 77 outputPath=" + outputPath);

								// The source duration is used as the output duration, since the
								// whole video is processed.
								long outputDuration = mVideoView.getVideoDuration(); // ms

								String MVideoTitle = fileName;
								MediaFileUtils.saveMediaToPublicDirectory(
										MyApplication.getContext(),
										outputPath,
										"video",
										MVideoTitle,
										outputDuration, false);

								Uri videoUri = Uri.parse("file://" + outputPath);
								sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videoUri));

								// Message 2 also dismisses the progress dialog through the
								// handler.
								playbackHandler.sendEmptyMessage(2);
								Intent intent = new Intent(VideoTrimActivity.this, FixedVideoAlbumActivity.class);
								intent.putExtra("path", outputPath);
								intent.putExtra("upload_entrance", "埋点-视频还原");
								startActivity(intent);
								finish();
							}

							@Override
							public void onError() {
								dismissProgressDialog();
								mOkTv.setEnabled(true);
							}
						});
				try {
					Log.i(logTag, "onClick() ---> case R.id.tv_save: ----> 88 outputPath=" + outputPath);
					// Duration in ms times 1000 gives microseconds, so the cut always spans the
					// whole video, not the selected range; an 8000 ms video gives 0 to 8000000.
					videoClipper.cutRange(0L, mVideoView.getVideoDuration() * 1000L);
				} catch (IOException e) {
					// On an IOException the dialog is dismissed and mOkTv is enabled again.
					Log.i(logTag, "onClick() ---> case R.id.tv_save: ----> 99 outputPath=" + outputPath);
					dismissProgressDialog();
					mOkTv.setEnabled(true);
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 更新播放状态
	 */
	public final void updatePlayIcon() {
		// Selected means "show play", that is, the video is not playing.
		playIcon.setSelected(!mPlaying);
	}

	/**
	 * Rewinds to the selection start and marks playback as stopped.
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		seekTo(mLeftProgressPos);
		mPlaying = false;
		updatePlayIcon();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (playbackHandler != null) {
			// Stops the endless progressUpdater loop and any pending messages before the view is
			// released.
			playbackHandler.removeCallbacks(progressUpdater);
			playbackHandler.removeCallbacksAndMessages(null);
		}
		mDestroyed = true;

		mVideoView.release();

		TaskManager.cancelTasks("", true);
		ThreadHelper.cancelTag("");

		// Cache clearing runs on a plain background thread; its result is only logged.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 清除放到异步线程
				boolean isClearSuccess = CacheUtils.clearCache();
				Log.i(logTag, "test113 onDestroy() 清除缓存是否成功：isClearSuccess=" + isClearSuccess);
			}
		}).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mVideoView != null) {
			mVideoView.pause();
		}

		// Marked as paused by the user so that onInitData knows to clear the flag.
		setPausedByUser(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		mResumed = true;
	}

	public void setPausedByUser(boolean pausedByUser) {
		isPausedByUser = pausedByUser;
	}

	/**
	 * Consumes every touch on the video view; the clickable play icon is separate.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return true;
	}

	/**
	 * 设置裁剪信息
	 */

	public final void initSeekBar() {
		// Needs mFrameAdapter and mDuration, so initThumbnails and the duration read must come
		// first; the getScrollOffset call here only updates lastFirstVisible.
		seekBarLayout = (LinearLayout) findViewById(R.id.seekBarLayout);
		positionIcon = (ImageView) findViewById(R.id.positionIcon);
		getScrollOffset();
		mFrameAdapter.getItemCount();
		mVideoView.getVideoDuration();

		mLeftProgressPos = 0L;

		// Short videos fit the bar exactly; longer ones get wider frame spacing in proportion, and
		// the selection is capped at MAX_SHOOT_DURATION.
		if (mDuration <= VideoTrimUtil.MAX_SHOOT_DURATION) {
			frameSpacing = VideoTrimUtil.VIDEO_FRAMES_WIDTH;
			mRightProgressPos = mDuration;
		} else {
			// A video twice MAX_SHOOT_DURATION long gets spacing of 2 × VIDEO_FRAMES_WIDTH.
			frameSpacing = (int) ((mDuration * 1.0f / (VideoTrimUtil.MAX_SHOOT_DURATION * 1.0f)) * VideoTrimUtil.VIDEO_FRAMES_WIDTH);
			mRightProgressPos = VideoTrimUtil.MAX_SHOOT_DURATION;
		}
		frameRecyclerView.addItemDecoration(new SpacesItemDecoration2(VideoTrimUtil.FRAMES_PADDING, frameSpacing));
		mRangeSeekBarView = new RangeSeekBarView(mContext, mLeftProgressPos, mRightProgressPos);
		mRangeSeekBarView.setSelectedMinValue(mLeftProgressPos);
		mRangeSeekBarView.setSelectedMaxValue(mRightProgressPos);
		mRangeSeekBarView.setRange(mLeftProgressPos, mRightProgressPos);
		// The selection can never be shorter than 3000 ms.
		mRangeSeekBarView.setMinShootTime(3000L);
		mRangeSeekBarView.setOnRangeSeekBarChangeListener(rangeListener);
		// Same half-screen start padding as the strip, so the bar's zero matches the first frame.
		mRangeSeekBarView.setPaddingRelative(mHalfSpaceWidth, 0, 0, 0);
		seekBarLayout.addView(mRangeSeekBarView);
		//每个px表示时间
		if (frameSpacing - VideoTrimUtil.VIDEO_FRAMES_WIDTH > 0) {
			// Ms represented by each extra pixel of spacing; with duration twice the maximum this
			// is MAX_SHOOT_DURATION / VIDEO_FRAMES_WIDTH. Short videos get 0, so strip scrolling
			// adds no offset.
			averageMsPx = (float) (mDuration - VideoTrimUtil.MAX_SHOOT_DURATION) / (frameSpacing - VideoTrimUtil.VIDEO_FRAMES_WIDTH);
		} else {
			averageMsPx = 0;
		}
		//每毫秒对应的开始-结束宽度
		pixelsPerSecond = scrollTotal * 1F / (mRightProgressPos - mLeftProgressPos);
		// pixelsPerSecond, set just before, is range-bar pixels per ms of selection (600 px over
		// 15000 ms gives 0.04); this line keeps the bar unscrolled, like the strip.
		mRangeSeekBarView.scrollTo(0, 0);
	}

	public final void initThumbnails() {
		// With a count of 0, perFrameTime keeps its previous value (0 by default).
		thumbnailCount = VideoTrimUtil.getThumbnailCount(mDuration);
		ToastUtils2.showInfoDialog("缩略图张数:" + thumbnailCount);
		if (thumbnailCount != 0) {
			// Duration divided by count, cut to an int; 10000 ms over 9 thumbnails gives 1111.
			perFrameTime = (int) Math.ceil((int) (mDuration * 1.0f / thumbnailCount)); // ceil()函数返回大于或等于参数中指定的数的最小整数
		}

		mFrameAdapter = new VideoTrimmerAdapter(mContext, mFrameWidth);
		frameRecyclerView.setAdapter(mFrameAdapter);
		// Half-screen padding at both ends lets the first and last frames reach the screen centre;
		// clipChildren off lets cells draw into that padding.
		frameRecyclerView.setPaddingRelative(mHalfSpaceWidth, 0, mHalfSpaceWidth, 0);
		frameRecyclerView.setClipChildren(false);

		// 获取指定视频的帧
		startShootVideoThumbs(mContext, mVideoUri, thumbnailCount, 0L, mDuration);

		// Pauses while the finger drags the strip and resumes afterwards if playback was on, and
		// seeks to the scrolled time.
		frameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Log.i("clip_video", newState + "--当前滚动状态");

				// State 1 is dragging; any other state resumes playback only when mPlaying says it
				// was playing.
				if (newState == 1) {
					if (mVideoView.isPlaying() && mPlaying) {
						mVideoView.pause();
					}
				} else {
					if (!mVideoView.isPlaying() && mPlaying) {
						mVideoView.play();
					}
				}
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int scrollOffset = getScrollOffset();
				Log.i("clip_video", scrollOffset + "--当前滚动dx---" + frameRecyclerView.getScrollState());
				// Offset as a fraction of the whole strip times the duration; 600 px of a 1200 px
				// strip in a 10000 ms video gives 5000 ms.
				float rate = scrollOffset / (mFrameWidth * mFrameAdapter.getItemCount() * 1.0f) * mVideoView.getVideoDuration();
				// Seeks only while a finger is down or the list is settling from a fling, so the 1
				// px scrollBy calls from seekToPosition do not seek back.
				if (touchingFrames || frameRecyclerView.getScrollState() == 2) {
					Log.i("clip_video", rate + "--rate--" + scrollOffset);
					mVideoView.seekTo((int) rate);
					lastScrollPos = (int) rate;
				}
			}
		});

		frameRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// Lift or cancel lets the parent intercept again and lets seekToPosition
						// move the strip again.
						touchingFrames = false;
						frameRecyclerView.getParent().requestDisallowInterceptTouchEvent(false);
						break;
					case MotionEvent.ACTION_DOWN:
						touchingFrames = true;
						frameRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
						break;
				}
				// Returns false so RecyclerView still does its own scrolling.
				return false;
			}
		});
	}

	// 记录上一次的滚动偏移
	public int lastScrollOffset = 0;
	// 记录上次滚动的时间
	public int lastScrollPos;
	/**
	 * True from ACTION_DOWN until lift or cancel on the strip; while set, playback does not scroll
	 * the strip.
	 */
	public boolean touchingFrames;
	public int scrollDiff;

	/**
	 * 根据当前播放时间滚动缩略图列表
	 *
	 * @param timeMs 播放时间
	 */
	public final void seekToPosition(int timeMs) {
		// While the user holds the strip only the time is recorded, so the auto-scroll does not
		// fight the finger.
		if (touchingFrames) {
			lastScrollPos = timeMs;
			return;
		}
		scrollDiff = timeMs - lastScrollPos;

		// Same time as last call (paused or stalled): nothing moves.
		if (scrollDiff == 0) {
			Log.i("clip_video", timeMs + "--timeMs--" + lastScrollOffset);
			return;
		}

		Log.i("clip_video", timeMs + "--timeMs--" + lastScrollOffset);

		// 缩略图列表的总宽度
		int recyclerScreenWidth = mFrameWidth * mFrameAdapter.getItemCount();
		// 视频的总时长
		int videoDuration = mVideoView.getVideoDuration();

		// Where the strip should be for this time; 5000 ms of 10000 on a 1200 px strip is 600 px.
		float videoRate = timeMs * 1.0f / videoDuration * recyclerScreenWidth;

		// Moves at most 1 px per call, only when behind the target, so the strip catches up over
		// several loop turns.
		if ((videoRate >= lastScrollOffset) && videoDuration > 0) {
			frameRecyclerView.scrollBy(1, 0);
			mRangeSeekBarView.scrollBy(1, 0);
		}

		// Wraps both views back to the start once the end is reached or playback restarts near 0
		// ms.
		if ((lastScrollOffset != 0 && lastScrollOffset + 1 >= recyclerScreenWidth) || timeMs < 100) {
			frameRecyclerView.scrollBy(-recyclerScreenWidth, 0);
			mRangeSeekBarView.scrollBy(-recyclerScreenWidth, 0);
		}
		lastScrollPos = timeMs;
		// Read back from the RecyclerView, so the next comparison uses where it really stopped.
		lastScrollOffset = frameRecyclerView.computeHorizontalScrollOffset();

	}

	public Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			updateVideoProgress();
		}
	};

	/**
	 * 展示进度
	 */
	public final void updateVideoProgress() {
		long currentPosition = mVideoView.getProgress();
		Log.d(logTag, "updateVideoProgress currentPosition = " + currentPosition);

		// 播放到裁剪区域的终点
		if (currentPosition >= mRightProgressPos) {
			mCurrentStartProgressPos = mLeftProgressPos;
			cancelPositionAnimation();
			onVideoPause();
		} else {
			uiHandler.post(progressRunnable);
		}
	}

	@Override
	public void onVideoPause() {
		Log.i(logTag, "onVideoPause()执行了！mVideoView.isPlaying()=" + mVideoView.isPlaying() );
		// Does nothing unless playing; then it rewinds to the left edge before pausing.
		if (mVideoView.isPlaying()) {
			seekTo(mLeftProgressPos);
			mVideoView.pause();
			updatePlayIcon();
			positionIcon.setVisibility(View.GONE);
		}
	}

	// 未播放时静音播放后立即暂停，以刷新当前画面
	public final void refreshVideoFrame() {
		// When stopped, a silent play followed by a 1 ms delayed pause refreshes the shown frame.
		if (!mPlaying) {
			mVideoView.setVideoVoice(0.0f);
			mVideoView.play();
			playbackHandler.postDelayed(seekRunnable, 1L);
		} else {
			mVideoView.setVideoVoice(1.0f);
			mVideoView.play();
		}
	}

	public final void onVideoClicked() {
		if (mVideoView != null) {
			Log.i(logTag, "test33 videoClicked() 01 ---> isPlaying=" + mPlaying);
			if (mPlaying) {
				mVideoView.pause();
				Log.i(logTag, "test33 videoClicked() 01 11---> isPlaying=" + mPlaying);
			} else {
				mVideoView.setVideoVoice(1.0f);
				mVideoView.play();
			}
			// Toggled after the player call; updatePlayIcon then reads the new value.
			mPlaying = !mPlaying;
		}

		updatePlayIcon();
	}

	/**
	 * Runs on every playbackHandler loop turn, started by message 0, and stopped only in onDestroy.
	 */
	public Runnable progressUpdater =
			new Runnable() {
				@Override
				public void run() {

					progress = mVideoView.getProgress();
					if (isSeekBarShow) {
						mSeekBar.setProgress(progress);
					}
					// Drives the strip auto-scroll and the time label from the same progress
					// value.
					seekToPosition(progress);
					timeText.setText(TimeFormatter.formatTime(progress) + "/" + mDurationStr);

					playbackHandler.post(progressUpdater);
				}
			};

	@Override
	public void onMessageReceived(Message msg) {
		int i = msg.what;
		switch (i) {
			// Prepared: play with sound, size the seek bar to the duration, and start the progress
			// loop.
			case 0:
				mVideoView.setVideoVoice(1.0f);
				mVideoView.play();

				mPlaying = true;
				Log.i(logTag, "handlerMessage() 视频时长 mVideoView.getVideoDuration()=" + mVideoView.getVideoDuration());
				mSeekBar.setMax(mVideoView.getVideoDuration());
				playbackHandler.post(progressUpdater);
				updatePlayIcon();

				break;
			// Sent after a save finishes.
			case 2:
				dismissProgressDialog();
				break;
		}
	}

	/**
	 * Strip scroll in pixels: first visible index × cell width + distance of that cell's left edge
	 * from the centre padding; index 3, 120 px cells and left 100 with 540 padding gives 360 + 440
	 * = 800.
	 */
	public final int getScrollOffset() {
		LinearLayoutManager layoutManager = (LinearLayoutManager) frameRecyclerView.getLayoutManager();
		int position = layoutManager.findFirstVisibleItemPosition();
		// 两个cell的宽度应该相同，我们取其中之一
		View view = layoutManager.findViewByPosition(position);
		int cellWidth = mFrameWidth;
		if (view != null) {
			cellWidth = view.getWidth();
		}
		// With no visible item the last known index is used, and mFrameWidth stands in for both
		// cell width and edge distance.
		if (position != -1) {
			lastFirstVisible = position;
		} else {
			position = lastFirstVisible;
		}

		int firstItemLeft = mFrameWidth;
		if (view != null) {
			firstItemLeft = Math.abs(view.getLeft() - mHalfSpaceWidth);
		}
		int offset = position * cellWidth + firstItemLeft;

		return offset;
	}

	public final boolean isPausedByUser() {
		return isPausedByUser;
	}

	public final void showExitDialog() {
		AppUtil.showCustomDialog(this, new DialogBean().setTitleText(getString(R.string.S0391))
						.setContentText(getString(R.string.S0390))
						.setNegativeText(getString(R.string.S0393))
						.setPositiveText(getString(R.string.S0522)),
				new DoubleButtonDialog.DoubleButtonListener() {
					@Override
					public void onButtonClick(Dialog dialog, boolean primaryBtnClicked) {
						// Only the secondary button leaves; the primary one just closes the
						// dialog.
						if (!primaryBtnClicked) {
							finish();
						}
					}
				});
	}

	/**
	 * Hides the title bar divider on this screen.
	 */
	@Override
	public void attachPopup(TitleBar titleBar) {
		titleBar.setVisible(false);
	}

	public final void startShootVideoThumbs(final Context context, final Uri videoUri, int numThumbnail,
									   final long startPosition, final long endPosition) {
		VideoTrimUtil.shootVideoThumbs(context, videoUri, numThumbnail, startPosition, endPosition,
				new ThumbnailCallback<Bitmap, Integer>() {
					@Override
					public void onThumbnail(final Bitmap bitmap, Integer index) {
						// Null bitmaps are dropped; each frame is handed to mFrameAdapter.addFrame
						// through a task posted with ThreadHelper, in the order the callbacks
						// arrive.
						if (bitmap != null) {
							ThreadHelper.postTask("", new Runnable() {
								@Override
								public void run() {
									Log.i(logTag, "startShootVideoThumbs() bitmap=" + bitmap);
									mFrameAdapter.addFrame(bitmap);
								}
							}, 0L);
						}
					}
				});
	}

}
