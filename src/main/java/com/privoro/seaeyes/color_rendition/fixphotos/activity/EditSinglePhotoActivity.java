/*
 * Single-photo editor: it loads a photo from a file path or from a sticky PhotoFilterBean event,
 * applies one of 26 color-matrix filters plus brightness and contrast, crops to an aspect ratio,
 * rotates or mirrors, and then saves to the gallery or hands the result back as a sticky
 * PhotoFilterBean2. Edits go through applyFilterAsync, which runs applyGpuFilter on a FilterTask
 * worker thread to rebuild filterBitmap (the cropped region) and subBitmap (the whole source);
 * onPostExecute then picks which of them the CropImageView shows. Opening a tool panel through
 * switchTab snapshots bitmaps and values into the saved* fields, so Cancel can restore them and
 * Confirm can commit them. ActivityHandler carries results from worker threads back to the UI
 * thread, and recordHistory appends HistoryBean entries once recordingHistory is on. defaultMatrix
 * must exist, computed by loadTask or received in the event, before applyGpuFilter or
 * updateThumbnail do anything.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import org.greenrobot.eventbus.ThreadMode;

import com.privoro.seaeyes.CalulateParams;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FixedAlbumActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ContentBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.HistoryBean;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.PhotoFilterBean;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.PhotoFilterBean2;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.PhotoRadioBean;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.SingleWaysSeekBar;
import com.privoro.seaeyes.custom.TwoWaysSeekBar;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.BitmapUtil;
import com.privoro.seaeyes.utils.ImageUtils;
import com.privoro.seaeyes.utils.ImageWatermarkUtil;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.config.AppConstants;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import app.camera.filter.WaterEnhanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import app.image.ColorMatrixUtil;
import app.popup.GuidePopupBuilder;
import app.titlebar.TitleBar;
import app.util.DensityUtil;
import app.util.DensityUtil;
import app.util.StringUtils2;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * One onClick switch handles every view bound in bindClickListeners; views are looked up by id in
 * initViewListeners and used by most other methods.
 */
public class EditSinglePhotoActivity extends AppActivity implements View.OnClickListener {
    /**
     * The only image view on screen; every stage shows its bitmap here, and in the crop tab its
     * overlay supplies getCropRect and getCroppedImage, which the rest of the code reads back.
     */
    public CropImageView cropView;
    public SingleWaysSeekBar intensitySeekBar;
    /**
     * Both are two-way bars centred on zero, and they share one listener that tells them apart by
     * view id; progress becomes brightness or contrast only on release.
     */
    public TwoWaysSeekBar brightnessSeekBar, contrastSeekBar;
    public TextView saveText;
    public RelativeLayout intensityPanel;
    /**
     * thumbText and filterThumbText follow the thumb while dragging and are hidden on release;
     * intensityProgressText keeps showing the intensity number next to the bar.
     */
    public TextView thumbText, filterThumbText, intensityProgressText;
    public RelativeLayout saturationPanel;
    public LinearLayout cropPanel;
    public LinearLayout rotatePanel;
    public ImageView backImage;
    public TextView beautifyText;
    public TextView filterTab;
    public TextView adjustTab;
    public TextView croppingTab;
    public TextView rotationTab;
    public RelativeLayout titleBar;
    public TextView cancelText;
    public TextView confirmText;
    public TextView controlTitleText;
    public RelativeLayout brightnessItem;
    public RelativeLayout contrastItem;
    public RelativeLayout rotateLeftItem;
    public RelativeLayout rotateRightItem;
    public RelativeLayout rotateHFlipItem;
    public RelativeLayout rotateVFlipItem;
    public RelativeLayout controlTitleBar;
    public TextView brightnessLabel;
    public TextView contrastLabel;
    public TextView brightnessValueText;
    public TextView contrastValueText;
    public LinearLayout controlPanel;
    public RecyclerView filterRecyclerView;
    public RecyclerView radioRecyclerView;
    //水印
    public Bitmap watermarkBitmap;
    /**
     * Stays true until the crop tab is opened for the first time; that first opening makes one
     * extra cropView call and clears it.
     */
    public boolean cropFirstOpen = true;
    public String logTag = getClass().getSimpleName();

    public QuickRecyclerAdapter photoFiltersAdapter;
    public QuickRecyclerAdapter radioAdapter;

    /**
     * Holds the filter indices 0 to 25, filled by populateFilterList; index 0 means no color
     * filter, so only brightness and contrast apply.
     */
    public List<Integer> listFilters = new ArrayList<>();
    /**
     * Aspect ratio choices built by buildRadioItems; setRadioSelected keeps exactly one entry
     * flagged for an index in range.
     */
    public List<PhotoRadioBean> radioBeans = new ArrayList<>();

    /**
     * Output of applyGpuFilter for displayBitmap, which is the cropped region when a crop
     * rectangle applies; onPostExecute shows it whenever cropRect is set and the image is not the
     * plain original.
     */
    public Bitmap filterBitmap;

    /**
     * Full-size working image; rotate and mirror replace it with transformed copies, while filters
     * read it but never write it.
     */
    public Bitmap sourceBitmap;
    /**
     * Latest image from cropView.getCroppedImage; its width and height serve as the crop size in
     * applyGpuFilter, rotateCropRect, flipCropRect and the handler, and saveImage writes this
     * bitmap.
     */
    public Bitmap croppedBitmap;
    /**
     * 源图如果有裁剪后对应的裁剪图片
     */
    public Bitmap cropSourceBitmap;
    /**
     * Input for the filtered crop: cropSourceBitmap when a crop rectangle was applied, otherwise
     * sourceBitmap; the save handler also passes it on as the returned image.
     */
    public Bitmap displayBitmap;
    /**
     * Eighth-size copy of the source for the filter list previews; the list adapter replaces it
     * with a rounded 40 dp copy while binding.
     */
    public Bitmap thumbnailBitmap;
    public Bitmap extraBitmap;

    public String imagePath;
    public int imagePosition;

    /**
     * The fields from here down to beanContrast are copied from the PhotoFilterBean event; only
     * the guarded ones change the live editing values.
     */
    public Bitmap originalBitmap;
    public String filterImagePath;
    public float[] colorMatrixArray;
    public float[] unusedMatrix;
    public boolean multiPhotoModified;
    public float beanIntensity;
    public float beanBrightness;
    public float beanContrast;
    /**
     * 滤镜选中的position
     */
    public int receivedFilterPosition = 0;

    public boolean fromMultiPhoto = false;

    /**
     * Filter strength passed to CalulateParams. 1.28 is the reset value and matches slider
     * progress 80, because 1.28 / 0.0159 is about 80.5 and the int cast truncates it.
     */
    public float intensity = 1.28F;
    /**
     * applyGpuFilter output for the whole sourceBitmap; it is shown when there is no crop
     * rectangle, and in the crop tab whenever a filter or non-neutral slider is active.
     */
    public Bitmap subBitmap;

    /**
     * The slider maps progress p to brightness p * 0.005 and to contrast 1 + p * 0.005, so 0 and
     * 1.0 are the starting values and progress 0 gives both.
     */
    public float brightness = 0.0F;
    public float contrast = 1.0F;

    /**
     * Color data computed from the source by AppUtil.bitmapToFloats or received in the event;
     * while it is null, no filter matrix can be built and filter runs change nothing.
     */
    public float[] defaultMatrix;

    public int intensityProgress;

    public int brightnessProgress;

    public int contrastProgress;

    public int unusedIndex;

    //剪切图片的矩形
    public Rect cropRect;

    //裁剪比例
    public String cropRatio;
    public String adjustText;
    public String cropText;
    public String rotateText;
    //剪切比例选中的position
    public int radioPosition = 0;
    //剪切比例对应的config
    public String selectedConfigRadio = "photoCropRadio_custom";

    /**
     * what codes for ActivityHandler: show the current display image, enable the sliders, close
     * the progress dialog, report a save result, and refresh the image after rotate or mirror.
     */
    public final int MSG_SHOW_ORIGINAL = 111;
    public final int MSG_ENABLE_CONTROLS = 112;
    public final int MSG_DISMISS_PROGRESS = 113;
    public final int MSG_SAVE_RESULT = 114;
    public final int MSG_UPDATE_BITMAP = 115;

    /**
     * Created while the activity is built, so it posts to the looper of that thread; worker
     * threads use it to reach the UI.
     */
    public ActivityHandler activityHandler = new ActivityHandler(this);

    public int pageFrom;
    public Matrix rotateMatrix = new Matrix();
    /**
     * Last rotation step, -90 for left and 90 for right; recordHistory stores it only for rotation
     * types 0 and 1.
     */
    public int rotateAngle = 0;
    public int watermarkStyle = 0;
    public Handler handler = new Handler();
    /**
     * -1 before any transform, 0 left turn, 1 right turn, 2 horizontal mirror, 3 vertical mirror;
     * recordHistory reads it for action 6.
     */
    public int rotateType = -1;
    public int unusedCounter = 0;
    /**
     * Size of the uncropped source, saved when onPostExecute shows it unfiltered; the crop tab
     * compares the overlay rectangle against it, in both orientations.
     */
    public int lastCropWidth;
    public int lastCropHeight;

    /**
     * matrixHistory and intensityHistory are seeded only by the event; historyBeans grows through
     * recordHistory, and historyStep always equals its size minus one because both are reset
     * together and change together.
     */
    public List<float[]> matrixHistory = new ArrayList<>();
    public List<Float> intensityHistory = new ArrayList<>();
    public List<HistoryBean> historyBeans = new ArrayList<>();
    public int historyStep = -1;
    /**
     * When false, applyGpuFilter resets intensity to 1.28; the intensity slider sets it on
     * release, and selectFilter clears it when the filter changes.
     */
    public boolean seekChanged;

    public boolean dragging;
    public boolean pendingFlag;
    /**
     * Turned on by the first drag of the intensity slider and never turned off here; until then no
     * recordHistory call site records anything.
     */
    public boolean recordingHistory;
    /**
     * Raised only by a tap on a ratio row, so selectCropRatio records one history entry for that
     * tap and none for its calls from cancel or rotation.
     */
    public boolean ratioChangedPending;
    public boolean filterSelected;
    public boolean horizontalFlipped;
    public boolean verticalFlipped;
    /**
     * One group reused for every run; applyGpuFilter empties and refills it each time, so it holds
     * only the filters of the latest run.
     */
    public GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
    public WaterEnhanceFilter colorMatrixFilter;
    public int currentFilterPosition = 0;
    public GPUImageContrastFilter contrastFilter;
    public GPUImageBrightnessFilter brightnessFilter;
    public long loadStartTime;
    public long loadEndTime;
    public boolean bitmapLoaded;
    /**
     * One-shot flag from the event that lets the next applyGpuFilter keep the received intensity
     * instead of resetting it to 1.28.
     */
    public boolean filterReceived;
    public Context appContext;
    /**
     * Copied into every FilterTask's ContentBean; onPostExecute closes the progress dialog only
     * when its copy still equals this field, so a newer filter choice keeps the dialog open.
     * Slider-triggered runs use 0.
     */
    public long lastFilterTime = 0L;
    public boolean inCropPanelFlag = false;
    /**
     * 统计上报的内容
     */
    public String filterSummary;
    public String adjustSummary;
    public String cropSummary;
    public String rotateSummary;
    public long saveDuration;
    public int presetCount;
    public int presetTotal;
    public int brightnessClicks;
    public int filterTabClicks;
    public int adjustTabClicks;
    public int cropTabClicks;
    public int rotationTabClicks;

    /**
     * Tab last opened by switchTab; Confirm takes a fresh cropped image only when it is 2, the
     * crop tab.
     */
    public int lastTabMode = -1;
    /**
     * The saved* fields are a snapshot that switchTab takes when a panel opens and Confirm
     * refreshes in part; Cancel copies them back to the live fields.
     */
    public float savedContrastValue = 1.0F;
    public int savedBrightnessProgress;
    public Bitmap savedSourceBitmap;
    public int savedContrastProgress;
    public Bitmap savedCroppedBitmap;
    public boolean restoredFromCancel = false;
    public Bitmap savedFilterBitmap;
    public Bitmap savedSubBitmap;
    public Rect savedCropRect;
    /**
     * Stays -1 until the first Confirm; after a Cancel, the next onPostExecute sets the intensity
     * slider from this value.
     */
    public int savedIntensityProgress = -1;
    public int savedRadioPosition = 0;
    public String savedSelectedConfig = "photoCropRadio_custom";
    public float savedBrightnessValue = 0.0F;
    /**
     * -1 means no panel has been opened yet, in which case Cancel starts no filter run.
     */
    public int savedFilterPosition = -1;

    public PopupWindow popupWindow;
    /**
     * Markers for the first-run guide; each guide step shows one text and image pair and hides the
     * rest.
     */
    public TextView guide1Text;
    public TextView guide2Text;
    public TextView guide3Text;
    public TextView guide4Text;
    public TextView guide5Text;
    public ImageView guide1Image;
    public ImageView guide2Image;
    public ImageView guide3Image;
    public ImageView guide4Image;
    public ImageView guide5Image;
    public TextView guide6Text;
    public RelativeLayout guideBackground;

    /**
     * 是否需要在切换面板时读取裁切框的矩形范围
     */
    public boolean cropRectPending = false;
    /**
     * Set by rotate and mirror so the next crop tab opening keeps the already transformed cropRect
     * instead of reading the overlay's rectangle; the crop tab clears it.
     */
    public boolean rotatedSinceCrop = false;

    /**
     * Intensity slider: a drag turns on history recording, release turns progress into intensity
     * and re-runs the selected filter, and movement keeps the floating label over the thumb.
     */
    public SingleWaysSeekBar.OnSeekListener intensityListener = new SingleWaysSeekBar.OnSeekListener() {
        @Override
        public void onDragging() {
            // The flag is set right before the test, so the branch always runs; lastFilterTime 0
            // marks the coming run as slider-triggered.
            dragging = true;
            if (dragging) {
                lastFilterTime = 0L;
                recordingHistory = true;
            }
        }

        @Override
        public void onTouchDown() {
            filterThumbText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTouchUp(SingleWaysSeekBar seekBar, double progress) {
            filterThumbText.setVisibility(View.GONE);
            // Example: release at 50 gives intensity 50 * 0.0159 = 0.795, and release at 80 gives
            // 1.272.
            intensityProgress = (int) progress;
            intensity = intensityProgress * 0.0159F;
            // Marks the intensity as chosen by the user, so applyGpuFilter keeps it instead of
            // falling back to 1.28.
            seekChanged = true;
            if (recordingHistory) {
                recordHistory(0);
            }
            // With filter 0 selected the intensity has no effect on the image, so no run is
            // started.
            if (filterSelected) {
                Log.d("gpuFilter", "重置了---1755");
                applyFilterAsync(currentFilterPosition);
            }
        }

        @Override
        public void onProgressChanged(SingleWaysSeekBar seekBar, double progress) {
            int i = (int) progress;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) filterThumbText.getLayoutParams();
            // The label's left margin is 4 dp plus i/100 of the bar width minus 25 dp. Example at
            // density 3 with a 600 px bar: 12 + (600 - 75) / 100 * 50 = 274 px for i = 50.
            int offset = DensityUtil.dp2px(EditSinglePhotoActivity.this, 25.0F);
            layoutParams.leftMargin = (int) (DensityUtil.dp2px(EditSinglePhotoActivity.this, 4.0F)
                    + (intensitySeekBar.getWidth() - offset) / 100.0 * i);
            filterThumbText.setLayoutParams(layoutParams);
            //设置textview要显示的值
            filterThumbText.setText("" + i);
            intensityProgressText.setText("" + i);
        }
    };

    /**
     * One listener for both two-way bars; onTouchUp picks brightness or contrast by view id,
     * converts progress to a value and re-runs the current filter.
     */
    public TwoWaysSeekBar.OnSeekListener brightnessContrastListener = new TwoWaysSeekBar.OnSeekListener() {

        @Override
        public void onDragging() {
        }

        @Override
        public void onTouchDown() {
            thumbText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(TwoWaysSeekBar seekBar, double progress) {
            Log.i("seek_log", "onProgressChanged: progress--" + progress);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) thumbText.getLayoutParams();
            int screenWidth = DensityUtil.getScreenWidth(EditSinglePhotoActivity.this);
            int padding = DensityUtil.dp2px(EditSinglePhotoActivity.this, 16.0F);
            // (100 + progress) / 200 maps a progress of -100..100 onto the usable width, which is
            // the screen minus 16 dp per side minus half the label width; progress 0 puts the
            // label at the middle and 100 at the right end.
            layoutParams.leftMargin = DensityUtil.dp2px(EditSinglePhotoActivity.this, 4.0F) + (int) ((screenWidth - padding * 2
                    - thumbText.getWidth() / 2) / 200.0 * (int) (100.0 + progress));
            thumbText.setLayoutParams(layoutParams);
            //设置textview要显示的值
            thumbText.setText("" + (int) progress);
        }

        @Override
        public void onTouchUp(TwoWaysSeekBar seekBar, double progress) {
            thumbText.setVisibility(View.GONE);
            switch (seekBar.getId()) {
                case R.id.seekbar_contrast:
                    contrastProgress = (int) progress;
                    // Example: progress 40 gives contrast 1.2, and -100 gives 0.5.
                    contrast = contrastProgress * 0.005F + 1.0F;
                    contrastValueText.setText("" + contrastProgress);
                    // Resets the run timestamp to 0 so this slider run, not an earlier timed
                    // selection, is the one that closes the dialog.
                    lastFilterTime = 0L;
                    Log.d(logTag, "test112 onProgressChanged() case R.id.seekbar_brightness: seekBarContrastProgress=" + contrastProgress + " contrast=" + contrast);
                    // The run starts before history is written; recordHistory reads the already
                    // updated contrast field under action code 4.
                    applyFilterAsync(currentFilterPosition);
                    if (recordingHistory) {
                        recordHistory(4);
                    }
                    break;
                case R.id.seekbar_brightness:
                    brightnessProgress = (int) progress;
                    // Example: progress 40 gives brightness 0.2, and -100 gives -0.5; recorded
                    // under action code 3.
                    brightness = brightnessProgress * 0.005F;
                    brightnessValueText.setText("" + brightnessProgress);
                    lastFilterTime = 0L;
                    Log.d(logTag, "test112 onProgressChanged() case R.id.seekbar_brightness: seekBarBrightnessProgress=" + brightnessProgress + " brightness=" + brightness);
                    applyFilterAsync(currentFilterPosition);
                    if (recordingHistory) {
                        recordHistory(3);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Started on a plain thread by onInitData: it decodes the file at imagePath, derives
     * defaultMatrix and the thumbnail, then closes the dialog and refills the filter list on the
     * UI thread.
     */
    public Runnable loadTask = new Runnable() {

        @Override
        public void run() {
            FileInputStream fis;
            // If the file is missing, sourceBitmap and defaultMatrix stay unset and the progress
            // dialog remains until its 30 s auto-close.
            try {
                fis = new FileInputStream(imagePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fis = null;
            }
            if (fis == null) {
                return;
            }
            sourceBitmap = BitmapFactory.decodeStream(fis);
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The timing covers only the matrix and thumbnail work, not the decode before it.
            loadStartTime = System.currentTimeMillis();
            defaultMatrix = AppUtil.bitmapToFloats(sourceBitmap);
            Log.d(logTag, "loadBitMap run() 111 compressSize(Bitmap bitmap)");
            thumbnailBitmap = ImageUtils.shrinkBitmapEighth(sourceBitmap);
            Log.d(logTag, "loadBitMap run() 222 compressSize(Bitmap bitmap)");
            bitmapLoaded = true;
            loadEndTime = System.currentTimeMillis();

            Log.d(logTag,
                    "===> 计算图片颜色矩阵耗时，毫秒值：" + (loadEndTime - loadStartTime) + "时分秒：" + formatTime(loadEndTime - loadStartTime, "HH:mm:ss:ms") + " \n defaultMatrix=" + Arrays.toString(defaultMatrix));

            // Closes the dialog through the handler, because this code runs off the UI thread.
            activityHandler.sendEmptyMessage(MSG_DISMISS_PROGRESS);
            // populateFilterList changes adapter contents, so it runs on the UI thread; refilling
            // makes the preview rows bind again now that defaultMatrix and thumbnailBitmap exist.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    populateFilterList();
                }
            });
        }
    };

    /**
     * Formats the millisecond value with the given SimpleDateFormat pattern, treating it as an
     * epoch time in the default zone; the only use is a log line.
     */
    public static String formatTime(long currentTimeMillis, String timeFormat) {
        Date date = new Date();
        date.setTime(currentTimeMillis);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
        return dateFormat.format(date);
    }

    /**
     * Rebuilds the 13 ratio choices. The two numbers are the preview box width and height in dp
     * for sizeRadioView, and the custom entry starts selected, which matches radioPosition 0 and
     * the default selectedConfigRadio.
     */
    public final void buildRadioItems() {
        radioBeans.clear();
        PhotoRadioBean bean = new PhotoRadioBean("photoCropRadio_custom", getString(R.string.S0387), 24, 24);
        bean.setIsSelected(true);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_origin", getString(R.string.S0384), 24, 24);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_1_1", "1:1", 24, 24);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_4_5", "4:5", 22, 28);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_5_4", "5:4", 28, 22);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_3_4", "3:4", 21, 28);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_4_3", "4:3", 28, 21);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_2_3", "2:3", 18, 28);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_3_2", "3:2", 28, 18);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_9_16", "9:16", 16, 28);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_16_9", "16:9", 28, 16);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_1_2", "1:2", 14, 28);
        radioBeans.add(bean);
        bean = new PhotoRadioBean("photoCropRadio_2_1", "2:1", 28, 14);
        radioBeans.add(bean);
        // radioAdapter must already exist, so onInitData calls this only after creating it.
        radioAdapter.clear();
        radioAdapter.addItems(radioBeans);
    }

    /**
     * 旋转图片，旋转中心取裁切框的中心
     */
    public final void rotateImages(int angle) {
        // One matrix is applied to all four bitmaps so they stay the same size and orientation.
        // createBitmap puts the rotated result into a new bitmap, so a 4000x3000 source becomes
        // 3000x4000 after a 90 degree turn.
        Matrix matrix = new Matrix();
        Rect rect = cropView.getCropRect();
        if (rect != null) {
            matrix.postRotate(angle, (rect.right - rect.left) / 2, (rect.bottom - rect.top) / 2);
        }

        // filterBitmap stays null until a filter run or the event has set it.
        if (filterBitmap != null) {
            filterBitmap = Bitmap.createBitmap(filterBitmap, 0, 0, filterBitmap.getWidth(), filterBitmap.getHeight(), matrix, true);
        }
        if (subBitmap != null) {
            subBitmap = Bitmap.createBitmap(subBitmap, 0, 0, subBitmap.getWidth(), subBitmap.getHeight(), matrix, true);
        }

        sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        Log.i("corp_log", "bitmapSource.getWidth()--" + sourceBitmap.getWidth());
        Log.i("corp_log", "bitmapSource.getHeight()--" + sourceBitmap.getHeight());

        if (croppedBitmap != null) {
            croppedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true);
        }

        // The display is refreshed through the handler's shared tail, which shows croppedBitmap
        // when present and otherwise sourceBitmap.
        activityHandler.sendEmptyMessage(MSG_UPDATE_BITMAP);
    }

    /**
     * Appends a snapshot with an action code taken from the call sites: 0 intensity, 1 filter
     * chosen, 2 back to original, 3 brightness, 4 contrast, 5 crop ratio, 6 rotate or mirror.
     * Besides the common fields, only the value that belongs to the action is stored.
     */
    public final void recordHistory(int action) {
        HistoryBean bean = new HistoryBean();
        bean.setAction(action);
        bean.setIntensity(intensity);
        bean.setDefaultMatrix(defaultMatrix);
        bean.setIsSelectedFilter(filterSelected);
        bean.setFilterPosition(currentFilterPosition);
        if (action == 3) {
            bean.setBrightness(brightness);
        }
        if (action == 4) {
            bean.setContrast(contrast);
        }
        if (action == 5) {
            bean.setPhotoRadiosSelectedPosition(radioPosition);
            bean.setSelectedConfigRadio(selectedConfigRadio);
        }
        if (action == 6) {
            // Only turns (types 0 and 1) store an angle; mirrors store just their type, and
            // rotateType -1 stores neither.
            if (rotateType != -1) {
                if (rotateType == 0 || rotateType == 1) {
                    bean.setAngle(rotateAngle);
                }
                bean.setRotateType(rotateType);
            }
        }
        historyBeans.add(bean);
        historyStep++;
        Log.d(logTag, "undo() ---> recordHistoryAction() recordHistoryAction(int action) ---> case R.id.seekbar_intensity: historyStep++之后 historyStep="
                + historyStep + " action=" + action + " historyBeanList.size()=" + historyBeans.size() + " intensity=" + intensity
                + " currentFilterPosition=" + currentFilterPosition);
    }

    /**
     * Called from onDestroy. It frees the thumbnail and extra bitmaps, closes the dialog, drops
     * pending handler messages so none reach the finished activity, and removes the sticky
     * PhotoFilterBean so the next instance of this screen is not handed the same bean.
     */
    public final void releaseResources() {
        defaultMatrix = null;
        // Checking isRecycled and nulling the field make a second call harmless.
        if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
            thumbnailBitmap.recycle();
            thumbnailBitmap = null;
        }
        if (extraBitmap != null && !extraBitmap.isRecycled()) {
            extraBitmap.recycle();
            extraBitmap = null;
        }
        dismissProgressDialog();
        activityHandler.removeCallbacksAndMessages(null);
        PhotoFilterBean stickyBean = EventBus.getDefault().getStickyEvent(PhotoFilterBean.class);
        if (stickyBean != null) {
            EventBus.getDefault().removeStickyEvent(stickyBean);
        }
    }

    /**
     * On grant the flow goes straight on to saveImage; on denial it only logs, and nothing is
     * saved.
     */
    public final void requestStoragePermission() {
        Log.d(logTag, "requestPermissions()方法调用了，编辑单张图片，保存按钮：请求 “存储”权限！");
        XPermission.with(this).permissions(Permission.STORAGE).request(new PermissionListener() {

            @Override
            public void onSucceed() {
                Log.d(logTag, "test1110---22---checkPermission() onSucceed");
                saveImage();
            }

            @Override
            public void onFailed(String[] permissions) {
                Log.d(logTag, "test1110---33---checkPermission() onFailed " + Arrays.toString(permissions));
            }
        });
    }

    /**
     * Wraps the index and the current lastFilterTime in a ContentBean and starts a new FilterTask.
     * AsyncTask.execute runs tasks one at a time on its serial executor, so quick repeated calls
     * queue up and finish in order.
     */
    public final void applyFilterAsync(int position) {
        ContentBean contentBean = new ContentBean(position, lastFilterTime);
        new FilterTask().execute(contentBean);
    }

    /**
     * Runs on a new thread. With pageFrom 1 nothing is written and an empty message is sent, so
     * the handler skips the toast and returns the edit to the caller; otherwise croppedBitmap is
     * written to the gallery, statistics go out on success, and a success or failure text reaches
     * the handler.
     */
    public final void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Empties the shared bitmap list first; for pageFrom 0 the handler later posts
                // that list to the album screen.
                ImageUtils.clearBitmapBeans();
                Message message = Message.obtain();
                message.what = MSG_SAVE_RESULT;
                if (pageFrom != 1) {
                    boolean flag = ImageUtils.saveImageToGallery(EditSinglePhotoActivity.this, croppedBitmap, true);
                    if (flag) {
                        message.obj = getString(R.string.S0142);
                        trackSave(1);
                    } else {
                        message.obj = getString(R.string.S0289);
                    }
                } else {
                    message.obj = "";
                }
                activityHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Opens one tool panel: 0 filter, 1 adjust, 2 crop, 3 rotate. The snapshot taken here is what
     * Cancel restores, so it must happen before any change in the panel; the ratio and intensity
     * are saved only by Confirm.
     */
    public final void switchTab(int tab) {
        intensityPanel.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        saturationPanel.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        cropPanel.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        rotatePanel.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        controlTitleBar.setVisibility(View.VISIBLE);

        controlPanel.setVisibility(View.GONE);
        savedFilterBitmap = filterBitmap;
        savedSubBitmap = subBitmap;
        savedSourceBitmap = sourceBitmap;
        savedCroppedBitmap = croppedBitmap;
        savedCropRect = cropRect;
        savedFilterPosition = currentFilterPosition;
        savedContrastValue = contrast;
        savedBrightnessValue = brightness;
        savedBrightnessProgress = brightnessProgress;
        savedContrastProgress = contrastProgress;
        lastTabMode = tab;
        titleBar.setVisibility(View.GONE);
        // The intensity number shows only while a real filter (index above 0) is current.
        if (currentFilterPosition != 0) intensityProgressText.setVisibility(View.VISIBLE);
        else intensityProgressText.setVisibility(View.GONE);
    }

    /**
     * Runs on the FilterTask worker thread. It builds a color matrix for the filter index from
     * intensity and the normalised defaultMatrix, chains it before contrast and brightness in
     * filterGroup, and renders filterBitmap from displayBitmap and subBitmap from the whole
     * sourceBitmap. Without defaultMatrix no field changes.
     */
    public final void applyGpuFilter(int position) {
        if (defaultMatrix != null) {
            Log.d("gpuFilter", "耗时-2220");
            Log.d(logTag, "test02 setGpuFilterGroupWithBitmapFilter() 01 ---> onProgressChanged=" + seekChanged + " intensity=" + intensity
                    + " isReceivedPhotoFilterBean=" + filterReceived);
            // If the slider has not been moved since the last filter change, intensity goes back
            // to 1.28, except once right after the event supplied its own value.
            if (!seekChanged) {
                if (filterReceived) {
                    filterReceived = false;
                } else {
                    intensity = 1.28F;
                }
            }
            float[] matrixArray = ColorMatrixUtil.buildMatrix(new CalulateParams(intensity, position), ColorMatrixUtil.calculateFromMatrix(defaultMatrix));
            // Keeps the slider in step with the value; 1.28 gives (int) 80.5 = 80.
            intensityProgress = (int) (intensity / 0.0159F);
            Log.d(logTag, "test021 setGpuFilterGroupWithBitmapFilter() 02 ---> onProgressChanged=" + seekChanged + " intensity=" + intensity
                    + " isReceivedPhotoFilterBean=" + filterReceived + " mGPUImageBrightnessFilter=" + brightnessFilter);
            // Cleared first so a run whose matrix cannot be built keeps no color filter from the
            // previous run.
            colorMatrixFilter = null;
            if (matrixArray != null) {
                Log.d(logTag, "test021 setGpuFilterGroupWithBitmapFilter() 02 ---> 11 filterMatrix != null");
                colorMatrixFilter = new WaterEnhanceFilter(matrixArray);
            }
            Log.d(logTag, "test021 setGpuFilterGroupWithBitmapFilter() 02 ---> 22");
            (contrastFilter = new GPUImageContrastFilter()).setContrast(contrast);
            (brightnessFilter = new GPUImageBrightnessFilter()).setBrightness(brightness);
            filterGroup.getFilters().clear();
            // Index 0 gets no color filter, so only contrast and brightness are chained.
            if (position != 0) {
                filterGroup.addFilter(colorMatrixFilter);
            }
            filterGroup.addFilter(contrastFilter);
            filterGroup.addFilter(brightnessFilter);
            // Called from the worker thread, this posts the read to the UI thread and returns at
            // once; the check below sees the new croppedBitmap only if that post has already run.
            ensureCroppedBitmap();
            if (cropRect != null && croppedBitmap != null) {
                // The region starts at cropRect's top-left and takes croppedBitmap's size, so
                // cropRect and croppedBitmap must describe the same crop. Example: source
                // 4000x3000, left 500, top 200, crop 2000x1500 gives x 500 to 2500 and y 200 to
                // 1700. If any check fails, displayBitmap keeps its previous value.
                if (!sourceBitmap.isRecycled() && croppedBitmap.getHeight() <= sourceBitmap.getHeight() && croppedBitmap.getWidth() <= sourceBitmap.getWidth()
                        && cropRect.left <= croppedBitmap.getWidth() && cropRect.top <= croppedBitmap.getHeight()) {
                    Rect rect = cropRect;
                    int left = rect.left;
                    if (left >= 0) {
                        int top = rect.top;
                        if (top >= 0) {
                            displayBitmap = cropSourceBitmap = Bitmap.createBitmap(sourceBitmap, left, top, croppedBitmap.getWidth(), croppedBitmap.getHeight());
                        }
                    }
                }
            } else {
                displayBitmap = sourceBitmap;
            }
            // GPUImage renders the group onto the chosen input and returns a new bitmap, which
            // becomes the filtered crop.
            GPUImage gpuImage = new GPUImage(appContext);
            gpuImage.setImage(displayBitmap);
            gpuImage.setFilter(filterGroup);
            filterBitmap = gpuImage.getBitmapWithFilterApplied(displayBitmap);
            Log.d("gpuFilter", "耗时-2268");
            // A second render over the whole source, so the crop tab and the uncropped view can
            // show the filtered full image.
            GPUImage sourceGpuImage = new GPUImage(appContext);
            sourceGpuImage.setImage(sourceBitmap);
            sourceGpuImage.setFilter(filterGroup);
            subBitmap = sourceGpuImage.getBitmapWithFilterApplied(sourceBitmap);
            Log.d("gpuFilter", "耗时-2275");
        }
    }

    /**
     * Renders the preview tile for one index at the fixed intensity 1.28 from thumbnailBitmap,
     * then scales it to 40 dp square with 3 dp corners. The group holds only the color filter, so
     * previews ignore the current brightness and contrast. Runs on the UI thread inside bindItem,
     * one GPU render per visible tile.
     */
    public final void updateThumbnail(ImageView ivFilter, int position) {
        if (null != defaultMatrix) {
            float[] matrixArray = ColorMatrixUtil.buildMatrix(new CalulateParams(1.28F, position), ColorMatrixUtil.calculateFromMatrix(defaultMatrix));
            Log.d(logTag, "test02 setGpuFilterGroupWithThumbnailFilter() ---> onProgressChanged=" + seekChanged +
                    " intensity=" + 1.28F);
            WaterEnhanceFilter colorFilter = matrixArray != null ? new WaterEnhanceFilter(matrixArray) : null;
            GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
            contrastFilter.setContrast(contrast);

            GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
            brightnessFilter.setBrightness(brightness);

            GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
            filterGroup.getFilters().clear();

            filterGroup.addFilter(colorFilter);

            GPUImage gpuImage = new GPUImage(appContext);
            gpuImage.setImage(thumbnailBitmap);
            gpuImage.setFilter(filterGroup);
            Bitmap filteredBmp = gpuImage.getBitmapWithFilterApplied(thumbnailBitmap);
            int width = DensityUtil.dp2px(EditSinglePhotoActivity.this, 40f);
            //设置圆角的参数
            int roundPx = DensityUtil.dp2px(EditSinglePhotoActivity.this, 3f);
            ivFilter.setImageBitmap(BitmapUtil.roundCorners(BitmapUtil.scaleBitmap(filteredBmp, width, width), roundPx));
        }
    }

    /**
     * Flags only the row at position and redraws the whole list; a position out of range leaves
     * every row unflagged.
     */
    public final void setRadioSelected(int position) {
        for (int i = 0; i < radioBeans.size(); i++) {
            if (i == position) {
                radioBeans.get(i).setIsSelected(true);
            } else {
                radioBeans.get(i).setIsSelected(false);
            }
        }
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定Listener
     */
    public final void bindClickListeners() {
        // Every view below routes to onClick, which picks the action by view id.
        rotateLeftItem.setOnClickListener(this);
        rotateRightItem.setOnClickListener(this);
        brightnessItem.setOnClickListener(this);
        contrastItem.setOnClickListener(this);
        beautifyText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        filterTab.setOnClickListener(this);
        adjustTab.setOnClickListener(this);
        croppingTab.setOnClickListener(this);
        rotationTab.setOnClickListener(this);
        rotateHFlipItem.setOnClickListener(this);
        rotateVFlipItem.setOnClickListener(this);
        backImage.setOnClickListener(this);
        controlTitleText.setOnClickListener(this);
    }

    /**
     * Called from the save thread after a successful gallery write. It sets loadEndTime to now, so
     * saveDuration is the time since loadTask began its matrix work, builds bracketed summaries
     * (filter index with intensity, or the original label for 0 and -1; contrast and brightness
     * values; ratio texts) and sends them with the tab click counters to the statistics tracker.
     */
    public final void trackSave(int savedFrom) {
        saveDuration = (loadEndTime = System.currentTimeMillis()) - loadStartTime;
        filterSummary = "[" + (currentFilterPosition != 0 && currentFilterPosition != -1 ? "滤镜" + currentFilterPosition : "原图") + ",," + intensity + "]";
        adjustSummary = "[对比度,V00200010002," + contrast + "][亮度,V00200010001," + brightness + "]";
        cropSummary = "[" + cropRatio + "," + adjustText + "," + cropRatio + "]";
        rotateSummary = "[" + cropRatio + "," + cropText + "," + rotateText + "]";
        UmengStatistics.getInstance(appContext)
                .trackRecoveryEditPictureSave(savedFrom, presetCount, presetTotal, brightnessClicks, filterTabClicks, adjustTabClicks, cropTabClicks, rotationTabClicks, filterSummary, adjustSummary, cropSummary, rotateSummary);
    }

    /**
     * First of six chained guide popups. Each step shows only its own marker pair over
     * guideBackground, anchors a popup to that marker, and opens the next step from the popup's
     * dismiss listener, so OK or a tap outside moves the tour on.
     */
    public final void showGuideStep1() {
        guideBackground.setVisibility(View.VISIBLE);
        guide1Text.setVisibility(View.VISIBLE);
        guide1Image.setVisibility(View.VISIBLE);
        guide2Text.setVisibility(View.INVISIBLE);
        guide2Image.setVisibility(View.INVISIBLE);
        guide3Text.setVisibility(View.INVISIBLE);
        guide3Image.setVisibility(View.INVISIBLE);
        guide4Text.setVisibility(View.INVISIBLE);
        guide4Image.setVisibility(View.INVISIBLE);
        guide5Text.setVisibility(View.INVISIBLE);
        guide5Image.setVisibility(View.INVISIBLE);
        guide6Text.setVisibility(View.INVISIBLE);

        // Zero horizontal margin and a 6 dp offset from the anchor, the same for all steps.
        int margins = DensityUtil.dp2px(EditSinglePhotoActivity.this, 0f);
        final int height = DensityUtil.dp2px(EditSinglePhotoActivity.this, 6f);

        final GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(EditSinglePhotoActivity.this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();

        ImageView img1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView img2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView img3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView img4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView img5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView img6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        // The popup layout is shared by all steps; each step shows only one of its six
        // illustrations.
        img4.setVisibility(View.VISIBLE);
        img5.setVisibility(View.GONE);
        img6.setVisibility(View.GONE);

        TextView guideText = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guideText.setText(getString(R.string.guide_text_8));
        TextView guideOk = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep2();
            }
        });
        guidePopupBuilder.showAtAnchorView(guide1Image, 1, 0, margins, height);
    }

    /**
     * Second guide step: same pattern as the first, anchored to the second marker; its dismissal
     * opens step three.
     */
    public final void showGuideStep2() {
        guideBackground.setVisibility(View.VISIBLE);
        guide1Text.setVisibility(View.INVISIBLE);
        guide1Image.setVisibility(View.INVISIBLE);
        guide2Text.setVisibility(View.VISIBLE);
        guide2Image.setVisibility(View.VISIBLE);
        guide3Text.setVisibility(View.INVISIBLE);
        guide3Image.setVisibility(View.INVISIBLE);
        guide4Text.setVisibility(View.INVISIBLE);
        guide4Image.setVisibility(View.INVISIBLE);
        guide5Text.setVisibility(View.INVISIBLE);
        guide5Image.setVisibility(View.INVISIBLE);
        guide6Text.setVisibility(View.INVISIBLE);

        int margins = DensityUtil.dp2px(EditSinglePhotoActivity.this, 0f);
        final int height = DensityUtil.dp2px(EditSinglePhotoActivity.this, 6f);

        final GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(EditSinglePhotoActivity.this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();

        ImageView img1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView img2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView img3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView img4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView img5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView img6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.VISIBLE);
        img6.setVisibility(View.GONE);

        TextView guideText = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guideText.setText(getString(R.string.guide_text_9));
        TextView guideOk = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep3();
            }
        });
        guidePopupBuilder.showAtAnchorView(guide2Image, 1, 0, margins, height);
    }

    /**
     * Third guide step, anchored to the third marker; its dismissal opens step four.
     */
    public final void showGuideStep3() {
        guideBackground.setVisibility(View.VISIBLE);
        guide1Text.setVisibility(View.INVISIBLE);
        guide1Image.setVisibility(View.INVISIBLE);
        guide2Text.setVisibility(View.INVISIBLE);
        guide2Image.setVisibility(View.INVISIBLE);
        guide3Text.setVisibility(View.VISIBLE);
        guide3Image.setVisibility(View.VISIBLE);
        guide4Text.setVisibility(View.INVISIBLE);
        guide4Image.setVisibility(View.INVISIBLE);
        guide5Text.setVisibility(View.INVISIBLE);
        guide5Image.setVisibility(View.INVISIBLE);
        guide6Text.setVisibility(View.INVISIBLE);

        int margins = DensityUtil.dp2px(EditSinglePhotoActivity.this, 0f);
        final int height = DensityUtil.dp2px(EditSinglePhotoActivity.this, 6f);

        final GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(EditSinglePhotoActivity.this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();

        ImageView img1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView img2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView img3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView img4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView img5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView img6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.VISIBLE);
        img6.setVisibility(View.GONE);

        TextView guideText = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guideText.setText(getString(R.string.guide_text_10));
        TextView guideOk = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep4();
            }
        });
        guidePopupBuilder.showAtAnchorView(guide3Image, 1, 0, margins, height);
    }

    /**
     * Fourth guide step, anchored to the fourth marker; its dismissal opens step five.
     */
    public final void showGuideStep4() {
        guideBackground.setVisibility(View.VISIBLE);
        guide1Text.setVisibility(View.INVISIBLE);
        guide1Image.setVisibility(View.INVISIBLE);
        guide2Text.setVisibility(View.INVISIBLE);
        guide2Image.setVisibility(View.INVISIBLE);
        guide3Text.setVisibility(View.INVISIBLE);
        guide3Image.setVisibility(View.INVISIBLE);
        guide4Text.setVisibility(View.VISIBLE);
        guide4Image.setVisibility(View.VISIBLE);
        guide5Text.setVisibility(View.INVISIBLE);
        guide5Image.setVisibility(View.INVISIBLE);
        guide6Text.setVisibility(View.INVISIBLE);

        int margins = DensityUtil.dp2px(EditSinglePhotoActivity.this, 0f);
        final int height = DensityUtil.dp2px(EditSinglePhotoActivity.this, 6f);

        final GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(EditSinglePhotoActivity.this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();

        ImageView img1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView img2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView img3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView img4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView img5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView img6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.VISIBLE);
        img6.setVisibility(View.GONE);

        TextView guideText = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guideText.setText(getString(R.string.guide_text_11));
        TextView guideOk = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep5();
            }
        });
        guidePopupBuilder.showAtAnchorView(guide4Image, 1, 0, margins, height);
    }

    /**
     * Fifth guide step, anchored to the fifth marker and showing the sixth illustration; its
     * dismissal opens the last step.
     */
    public final void showGuideStep5() {
        guideBackground.setVisibility(View.VISIBLE);
        guide1Text.setVisibility(View.INVISIBLE);
        guide1Image.setVisibility(View.INVISIBLE);
        guide2Text.setVisibility(View.INVISIBLE);
        guide2Image.setVisibility(View.INVISIBLE);
        guide3Text.setVisibility(View.INVISIBLE);
        guide3Image.setVisibility(View.INVISIBLE);
        guide4Text.setVisibility(View.INVISIBLE);
        guide4Image.setVisibility(View.INVISIBLE);
        guide5Text.setVisibility(View.VISIBLE);
        guide5Image.setVisibility(View.VISIBLE);
        guide6Text.setVisibility(View.INVISIBLE);

        int margins = DensityUtil.dp2px(EditSinglePhotoActivity.this, 0f);
        final int height = DensityUtil.dp2px(EditSinglePhotoActivity.this, 6f);

        final GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(EditSinglePhotoActivity.this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();

        ImageView img1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView img2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView img3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView img4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView img5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView img6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.GONE);
        img6.setVisibility(View.VISIBLE);

        TextView guideText = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guideText.setText(getString(R.string.guide_text_12));
        TextView guideOk = (TextView) guidePopupBuilder.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopupBuilder.dismiss();
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep6();
            }
        });
        guidePopupBuilder.showAtAnchorView(guide5Image, 1, 0, margins, height);
    }

    /**
     * Last guide step: both OK and dismissal hide guideBackground, which ends the tour; it keeps
     * the layout's own OK text and anchors to guide6Text with a different placement argument than
     * the earlier steps.
     */
    public final void showGuideStep6() {
        guideBackground.setVisibility(View.VISIBLE);
        guide1Text.setVisibility(View.INVISIBLE);
        guide1Image.setVisibility(View.INVISIBLE);
        guide2Text.setVisibility(View.INVISIBLE);
        guide2Image.setVisibility(View.INVISIBLE);
        guide3Text.setVisibility(View.INVISIBLE);
        guide3Image.setVisibility(View.INVISIBLE);
        guide4Text.setVisibility(View.INVISIBLE);
        guide4Image.setVisibility(View.INVISIBLE);
        guide5Text.setVisibility(View.INVISIBLE);
        guide5Image.setVisibility(View.INVISIBLE);
        guide6Text.setVisibility(View.VISIBLE);

        int margins = DensityUtil.dp2px(EditSinglePhotoActivity.this, 0f);
        final int height = DensityUtil.dp2px(EditSinglePhotoActivity.this, 6f);

        final GuidePopupBuilder guidePopupBuilder = new GuidePopupBuilder(EditSinglePhotoActivity.this).setFocusable(true).setContentView(R.layout.popup_guide_add_text).build();
        ImageView img1 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_1);
        ImageView img2 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_2);
        ImageView img3 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_3);
        ImageView img4 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_4);
        ImageView img5 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_5);
        ImageView img6 = (ImageView) guidePopupBuilder.findViewById(R.id.guide_img_6);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.VISIBLE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.GONE);
        img6.setVisibility(View.GONE);

        TextView guideText = (TextView) guidePopupBuilder.findViewById(R.id.guide_text);
        guideText.setText(getString(R.string.guide_text_13));
        ((TextView) guidePopupBuilder.findViewById(R.id.guide_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePopupBuilder.dismiss();
                guideBackground.setVisibility(View.GONE);
            }
        });
        guidePopupBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                guideBackground.setVisibility(View.GONE);
            }
        });
        guidePopupBuilder.showAtAnchorView(guide6Text, 2, 0, margins, height);
    }

    /**
     * Sizes the ratio box from the bean's dp values; for example 4:5 uses 22x28 dp, which is 66x84
     * px at density 3. Only the origin choice gets its own background selector.
     */
    public final void sizeRadioView(View item, PhotoRadioBean photoRadioBean) {
        int width = DensityUtil.dp2px(this, photoRadioBean.getWidth());
        int height = DensityUtil.dp2px(this, photoRadioBean.getHeight());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        item.setLayoutParams(layoutParams);
        if (photoRadioBean.getConfigRadio().equals("photoCropRadio_origin")) {
            item.setBackgroundResource(R.drawable.selector_original_crop);
        } else {
            item.setBackgroundResource(R.drawable.selector_crop);
        }
    }

    /**
     * Only the confirm button acts, and it only draws the watermark on the shown image; nothing is
     * saved here.
     */
    public final void showSaveDialog() {
        Log.d(logTag, "onResume() 111 saveAndReplaceDialog() 11");
        AppUtil.showCustomDialog(EditSinglePhotoActivity.this,
                new DialogBean().setTitleText(getString(R.string.popwindow_photo_edit_more_text_1))
                        .setContentText(getString(R.string.label_text_save_and_replace_describle))
                        .setNegativeText(getString(R.string.S0042))
                        .setPositiveText(getString(R.string.popwindow_photo_edit_more_text_1))
                        .setPositiveTextColor(getResources().getColor(R.color.dialog_button_red)),
                new DoubleButtonDialog.DoubleButtonListener() {

                    @Override
                    public void onButtonClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            addWatermark();
                        }
                    }
                });
    }

    /**
     * The screen closes only on the negative button; the positive button just closes the dialog
     * and keeps the editor open.
     */
    public final void showExitDialog() {
        AppUtil.showCustomDialog(EditSinglePhotoActivity.this,
                new DialogBean()
                        .setTitleText(getString(R.string.S0391))
                        .setContentText(getString(R.string.S0390))
                        .setNegativeText(getString(R.string.S0393))
                        .setPositiveText(getString(R.string.S0522)),
                new DoubleButtonDialog.DoubleButtonListener() {

                    @Override
                    public void onButtonClick(Dialog dialog, boolean confirm) {
                        if (!confirm) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_single_photo_new;
    }

    /**
     * Uses views bound in initViewListeners. It resets history, starts loadTask when no matrix is
     * present, builds the filter and ratio adapters, binds clicks and schedules the first-run
     * guide.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        UmengStatistics.getInstance(appContext).trackRecoveryEditPictureEnter();
        historyBeans.clear();
        historyStep = -1;
        imagePath = getIntent().getStringExtra("path");
        intensitySeekBar.setVisibility(View.INVISIBLE);

        Log.d(logTag, "initData() ---> pageFrom=" + pageFrom + " defaultMatrix=" + defaultMatrix);
        // Skips loading when defaultMatrix is already set, which happens when the sticky event
        // arrived first with a matrix; the dialog closes itself after 30000 ms if loading never
        // ends.
        if (defaultMatrix == null && !StringUtils2.isEmpty(imagePath)) {
            showAutoCloseProgressDialog(null, false, 30000);
            new Thread(loadTask).start();
        }
        photoFiltersAdapter = new QuickRecyclerAdapter<Integer>(this, listFilters, R.layout.item_rv_photo_filters) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, Integer integer, int position) {
                ImageView ivFilter = (ImageView) holder.getView(R.id.iv_photo_filter);
                View vPosition = holder.getView(R.id.v_select);
                View vLine = holder.getView(R.id.v_line);
                TextView title = (TextView) holder.getView(R.id.tv_filter);
                int width = DensityUtil.dp2px(EditSinglePhotoActivity.this, 40f);
                //设置圆角的参数
                int roundPx = DensityUtil.dp2px(EditSinglePhotoActivity.this, 5f);
                // Rows bind nothing until thumbnailBitmap exists, which is why loadTask refills
                // the list after loading.
                if (thumbnailBitmap != null) {

                    // Each bind replaces the shared field with a 40 dp rounded copy, so
                    // updateThumbnail and later binds start from that copy rather than from the
                    // eighth-size image.
                    thumbnailBitmap = BitmapUtil.roundCorners(BitmapUtil.scaleBitmap(thumbnailBitmap, width, width), roundPx);
                    if (position == 0) {
                        vLine.setVisibility(View.VISIBLE);
                        ivFilter.setImageBitmap(thumbnailBitmap);
                        title.setText(EditSinglePhotoActivity.this.getString(R.string.S0384));
                    } else {
                        vLine.setVisibility(View.GONE);
                        title.setVisibility(View.VISIBLE);
                        title.setText(EditSinglePhotoActivity.this.getString(R.string.label_filter) + position);
                        Log.d(logTag, "photoFiltersAdapter ---> convert() ---> position=" + position + " defaultMatrix=" + Arrays.toString(defaultMatrix));
                        if (null != defaultMatrix) {
                            updateThumbnail(ivFilter, position);
                        } else {
                            ivFilter.setImageBitmap(thumbnailBitmap);
                            Log.d(logTag, "defaultMatrix=null，please check it!");
                        }
                    }

                    // Binding the selected row also sets filterSelected and shows the intensity
                    // bar only for a real filter, so every list refresh keeps both in step with
                    // currentFilterPosition.
                    if (position == currentFilterPosition) {
                        vPosition.setVisibility(View.VISIBLE);
                        title.setSelected(true);
                        boolean isSelectedFilterOnSinglePhoto = position != 0;
                        filterSelected = isSelectedFilterOnSinglePhoto;
                        intensitySeekBar.setEnabled(isSelectedFilterOnSinglePhoto);
                        intensitySeekBar.setVisibility(isSelectedFilterOnSinglePhoto ? View.VISIBLE : View.INVISIBLE);
                        boolean intensityVisible = intensitySeekBar.getVisibility() == View.VISIBLE;
                        Log.d(logTag, "test3 photoFiltersAdapter(View v) convert() position=" + position + " currentFilterPosition=" + currentFilterPosition +
                                " isSelectedFilterOnSinglePhoto=" + filterSelected + " seekbar_intensity.isVisible()=" + intensityVisible);
                    } else {
                        vPosition.setVisibility(View.GONE);
                        ivFilter.setColorFilter(0);
                        title.setSelected(false);
                    }

                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(logTag, "test3 photoFiltersAdapter(View v) convert() position=" + position + " currentFilterPosition=" + currentFilterPosition);
                            selectFilter(position);
                        }
                    });
                }
            }
        };
        filterRecyclerView.setAdapter(photoFiltersAdapter);
        // A direct start shows the image at once; a start from the multi-photo flow only enables
        // the sliders and leaves the display to the filter run the event started.
        if (!fromMultiPhoto) {
            activityHandler.sendEmptyMessage(MSG_SHOW_ORIGINAL);
        } else {
            activityHandler.sendEmptyMessage(MSG_ENABLE_CONTROLS);
        }
        // Filled now so the rows exist before loadTask ends; they draw once the thumbnail is
        // ready.
        populateFilterList();

        radioAdapter = new QuickRecyclerAdapter<PhotoRadioBean>(this, radioBeans, R.layout.item_rv_photo_radios) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, PhotoRadioBean item, int position) {
                View vRadio = holder.getView(R.id.v_radio);
                View vLine = holder.getView(R.id.v_line);
                TextView vNoDefaultBackground = (TextView) holder.getView(R.id.tv_radio);
                TextView vDefaultBackground = (TextView) holder.getView(R.id.tv_radio_default);
                String configDescribe = item.getConfigDescribe();
                vLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                boolean isSelected = item.getIsSelected();
                // Row 0 (custom) uses the separate default-style label and shows the divider;
                // every other row uses the plain label, and the unused label is blanked.
                if (position == 0) {
                    vLine.setVisibility(View.VISIBLE);
                    vNoDefaultBackground.setText("");
                    vDefaultBackground.setText(configDescribe);
                    vDefaultBackground.setSelected(isSelected);
                } else {
                    vLine.setVisibility(View.GONE);
                    vDefaultBackground.setText("");
                    vNoDefaultBackground.setText(configDescribe);
                    vNoDefaultBackground.setSelected(isSelected);
                }
                vRadio.setSelected(isSelected);
                sizeRadioView(vRadio, item);
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position and key are stored and ratioChangedPending is raised before
                        // selectCropRatio, so that call records exactly one history entry for the
                        // tap.
                        radioPosition = position;
                        setRadioSelected(position);
                        selectedConfigRadio = item.getConfigRadio();
                        ratioChangedPending = true;
                        selectCropRatio(selectedConfigRadio);
                    }
                });
            }
        };
        radioRecyclerView.setAdapter(radioAdapter);
        // Must follow the adapter creation above, since buildRadioItems fills radioAdapter.
        buildRadioItems();
        bindClickListeners();

        guideBackground        = findViewById(R.id.guide_background);
        guide1Text        = findViewById(R.id.guide_1_text);
        guide2Text        = findViewById(R.id.guide_2_text);
        guide3Text        = findViewById(R.id.guide_3_text);
        guide4Text        = findViewById(R.id.guide_4_text);
        guide5Text        = findViewById(R.id.guide_5_text);
        guide1Image        = findViewById(R.id.guide_1_img);
        guide2Image        = findViewById(R.id.guide_2_img);
        guide3Image        = findViewById(R.id.guide_3_img);
        guide4Image        = findViewById(R.id.guide_4_img);
        guide5Image        = findViewById(R.id.guide_5_img);
        guide6Text        = findViewById(R.id.guide_6);
        // The flag is cleared before the tour starts, so the guide appears only once even if it is
        // left midway; it starts 500 ms later through a new main-thread Handler.
        if (UserPrefs.getInstance(this).isFirstEditSingle()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserPrefs.getInstance(EditSinglePhotoActivity.this).setFirstEditSingle(false);
                    showGuideStep1();
                }
            }, 500L);
        }
    }


    /**
     * Binds views by id, sets horizontal layout managers and listeners, and keeps the crop overlay
     * hidden until the crop tab opens.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        Log.d(logTag, "===> initView() ");

        // The activity itself serves as the context for GPUImage and the statistics calls.
        appContext = this;
        //1.通过id，找控件，转型
        intensitySeekBar = (SingleWaysSeekBar) findViewById(R.id.seekbar_intensity);
        contrastSeekBar = (TwoWaysSeekBar) findViewById(R.id.seekbar_contrast);
        brightnessSeekBar = (TwoWaysSeekBar) findViewById(R.id.seekbar_brightness);

        controlTitleBar = (RelativeLayout) findViewById(R.id.rl_control_title);
        intensityPanel = (RelativeLayout) findViewById(R.id.rl_intensity_panel);
        saturationPanel = (RelativeLayout) findViewById(R.id.rl_saturation_panel);
        cropPanel = (LinearLayout) findViewById(R.id.ll_crop_panel);
        rotatePanel = (LinearLayout) findViewById(R.id.ll_rotate_panel);

        saveText = (TextView) findViewById(R.id.tv_save);
        thumbText = (TextView) findViewById(R.id.iv_thumb);
        filterThumbText = (TextView) findViewById(R.id.tv_filter_thumb);
        intensityProgressText = (TextView) findViewById(R.id.tv_intensity_progress);
        backImage = (ImageView) findViewById(R.id.iv_back);
        beautifyText = (TextView) findViewById(R.id.tv_beautify);
        filterTab = (TextView) findViewById(R.id.tv_filter);
        adjustTab = (TextView) findViewById(R.id.tv_adjust);
        croppingTab = (TextView) findViewById(R.id.tv_cropping);
        rotationTab = (TextView) findViewById(R.id.tv_rotation);

        titleBar = (RelativeLayout) findViewById(R.id.rl_title);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        controlTitleText = (TextView) findViewById(R.id.tv_control_title);
        brightnessItem = (RelativeLayout) findViewById(R.id.rl_image_brightness);
        contrastItem = (RelativeLayout) findViewById(R.id.rl_image_contrast);
        cropView = (CropImageView) findViewById(R.id.iv_photo);
        rotateLeftItem = (RelativeLayout) findViewById(R.id.rl_rotate_left_90);
        rotateRightItem = (RelativeLayout) findViewById(R.id.rl_rotate_right_90);
        rotateHFlipItem = (RelativeLayout) findViewById(R.id.rl_rotate_horizontal_flip_mirror);
        rotateVFlipItem = (RelativeLayout) findViewById(R.id.rl_rotate_vertical_flip_mirror);

        brightnessLabel = (TextView) findViewById(R.id.tv_image_brightness);
        contrastLabel = (TextView) findViewById(R.id.tv_image_contrast);

        brightnessValueText = (TextView) findViewById(R.id.tv_brightness_value);
        contrastValueText = (TextView) findViewById(R.id.tv_contrast_value);

        controlPanel = (LinearLayout) findViewById(R.id.ll_control);
        filterRecyclerView = (RecyclerView) findViewById(R.id.rv_photo_filters);
        radioRecyclerView = (RecyclerView) findViewById(R.id.rv_photo_radios);

        // Selects brightness mode, which would enable its bar; the setEnabled calls further down
        // disable both two-way bars again until MSG_ENABLE_CONTROLS or a click on a brightness or
        // contrast item.
        setPanelMode(0);
        LinearLayoutManager llmFilters = new LinearLayoutManager(this);
        llmFilters.setOrientation(LinearLayoutManager.HORIZONTAL);

        filterRecyclerView.setLayoutManager(llmFilters);
        LinearLayoutManager llmRadios = new LinearLayoutManager(this);
        llmRadios.setOrientation(LinearLayoutManager.HORIZONTAL);

        radioRecyclerView.setLayoutManager(llmRadios);
        applyStatusBarTo(this);

        filterRecyclerView.setHasFixedSize(true);
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(llmFilters);

        radioRecyclerView.setHasFixedSize(true);
        radioRecyclerView.setNestedScrollingEnabled(false);
        //视图处理
        contrastSeekBar.setEnabled(false);
        brightnessSeekBar.setEnabled(false);
        intensitySeekBar.setOnSeekBarChangeListener(intensityListener);
        contrastSeekBar.setOnSeekBarChangeListener(brightnessContrastListener);
        brightnessSeekBar.setOnSeekBarChangeListener(brightnessContrastListener);
        cropView.setShowCropOverlay(false);
        cropView.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        cropView.setAutoZoomEnabled(true);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
    }

    /**
     * Sticky subscriber on the main thread, so a bean posted before this screen existed is still
     * delivered. Only pageFrom 0 or 1 from the intent is handled. The bean's bitmap becomes the
     * source, its path replaces imagePath, and the sliders and labels are synced from its values
     * before a filter run starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoFilterEvent(PhotoFilterBean photoFilterBean) {
        Log.d(logTag, " onEventMainThread() 收到消息 ---> PhotoFilterBean ：");
        pageFrom = getIntent().getIntExtra(AppConstants.pageFromValue, 0);

        if ((pageFrom == 1 || pageFrom == 0) && photoFilterBean != null) {
            Bitmap bitmap = photoFilterBean.getBitmap();
            sourceBitmap = bitmap;
            filterBitmap = bitmap;
            thumbnailBitmap = ImageUtils.shrinkBitmapEighth(bitmap);
            filterImagePath = photoFilterBean.getPath();
            imagePosition = photoFilterBean.getImagePosition();
            originalBitmap = photoFilterBean.getBitmap();
            colorMatrixArray = photoFilterBean.getColorMatrixArray();
            multiPhotoModified = photoFilterBean.getIsModifiedByMultiPhotos();
            beanIntensity = photoFilterBean.getIntensity();
            beanBrightness = photoFilterBean.getBrightness();
            beanContrast = photoFilterBean.getContrast();
            receivedFilterPosition = photoFilterBean.getCurrentFilterPosition();
            if (!StringUtils2.isEmpty(filterImagePath)) imagePath = filterImagePath;
            if (!StringUtils2.isEmpty(originalBitmap)) sourceBitmap = originalBitmap;
            // These guarded assignments take a bean value only when it is set or differs from the
            // neutral one.
            if (colorMatrixArray != null) defaultMatrix = colorMatrixArray;
            if (beanIntensity != 0) intensity = beanIntensity;
            if (beanBrightness != 0) brightness = beanBrightness;
            if (beanContrast != 1) contrast = beanContrast;
            currentFilterPosition = receivedFilterPosition;
            Log.d(logTag, "Event(PhotoFilterBean event) 111 compressSize(Bitmap bitmap) currentFilterPosition=" + currentFilterPosition);
            // History is seeded with the matrix and intensity as they stand now; the two lines
            // after that then take defaultMatrix and intensity straight from the bean, even when
            // those are null or 0.
            matrixHistory.clear();
            matrixHistory.add(defaultMatrix);
            intensityHistory.add(intensity);
            defaultMatrix = colorMatrixArray;
            intensity = beanIntensity;
            // Lets the next applyGpuFilter keep this intensity even though seekChanged is false.
            filterReceived = true;
            // Example: intensity 1.272 gives progress 80 and brightness 0.2 gives 40; contrast
            // uses a truncating cast while the other two round.
            intensityProgress = Math.round(intensity / 0.0159F);
            intensitySeekBar.setProgress(intensityProgress);
            brightnessProgress = Math.round(brightness / 0.005F);
            brightnessSeekBar.setProgress(brightnessProgress);
            contrastProgress = (int) ((contrast - 1.0F) / 0.005F);
            contrastSeekBar.setProgress(contrastProgress);
            brightnessValueText.setText("" + brightnessProgress);
            contrastValueText.setText("" + contrastProgress);
            Log.d("test88", "\n\ntest88 2-1 单张进来 <--- 从多张进入到单张，接收 参数：\n" +
                    "singleSelectedPhotoPosition=" + imagePosition +
                    "\nsingleSelectedFilterPosition=" + currentFilterPosition +
                    "\nsingleIntensity=" + intensity +
                    "\nsingleBrightness=" + brightness +
                    "\nsingleContrast=" + contrast);
            // pageFrom 0 always re-filters. For pageFrom 1 the run is skipped only when the filter
            // index is 0 and brightness and contrast both equal 0; otherwise fromMultiPhoto is set
            // and a run starts.
            if (pageFrom == 0) {
                lastFilterTime = 0L;
                Log.d("gpuFilter", "重置了---243");
                applyFilterAsync(currentFilterPosition);
                return;
            }
            if (currentFilterPosition == 0 && brightness == 0.0F && contrast == 0.0F) {
                return;
            }
            fromMultiPhoto = true;
            lastFilterTime = 0L;
            Log.d("gpuFilter", "重置了---254");
            applyFilterAsync(currentFilterPosition);
        }
    }

    /**
     * Asks before leaving when saving is enabled or a tool panel is open; otherwise the screen
     * closes directly.
     */
    @Override
    public void onBackPressed() {
        dismissProgressDialog();
        if (saveText.isEnabled() || controlTitleBar.getVisibility() == View.VISIBLE) {
            showExitDialog();
        } else {
            finish();
        }
    }

    /**
     * Central click dispatcher; tab clicks also count toward the save statistics.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_beautify:
                // isClickAllowed throttles quick repeated taps before the toggle changes anything.
                if (!AppUtil.shouldAcceptClick1000()) return;

                // One-tap enhance: switching on resets brightness and contrast to neutral and
                // selects filter 1, and switching off returns to the original; either way saving
                // becomes enabled.
                if (!beautifyText.isSelected()) {
                    beautifyText.setSelected(true);
                    brightness = 0.0F;
                    contrast = 1.0F;
                    brightnessSeekBar.setProgress(0.0);
                    contrastSeekBar.setProgress(0.0);
                    brightnessValueText.setText("0");
                    contrastValueText.setText("0");
                    selectFilter(1);
                } else {
                    selectFilter(0);
                    beautifyText.setSelected(false);
                }
                saveText.setEnabled(true);
                break;

            case R.id.tv_filter:
                // Leaving the crop state: a pending crop rectangle is read once, then the cropped
                // image becomes the shown image, so later tools work on the crop.
                ++filterTabClicks;
                inCropPanelFlag = false;
                switchTab(0);
                if (cropRectPending) {
                    cropRect = cropView.getCropRect();
                    cropRectPending = false;
                }
                // Read on every tab switch, so croppedBitmap matches the overlay as last placed.
                croppedBitmap = cropView.getCroppedImage();
                if (croppedBitmap != null) {
                    Log.d(logTag, "裁剪后的宽高----1》" + croppedBitmap.getWidth() + "*" + croppedBitmap.getHeight());
                    cropView.setImageBitmap(croppedBitmap);
                }
                cropView.setShowCropOverlay(false);
                controlTitleText.setText(getResources().getString(R.string.label_filter));
                break;

            case R.id.tv_adjust:
                // Same crop handling as the filter tab before the adjust panel opens.
                ++adjustTabClicks;
                inCropPanelFlag = false;
                switchTab(1);
                if (cropRectPending) {
                    cropRect = cropView.getCropRect();
                    cropRectPending = false;
                }
                croppedBitmap = cropView.getCroppedImage();
                if (croppedBitmap != null) {
                    Log.d(logTag, "裁剪后的宽高----2》" + croppedBitmap.getWidth() + "*" + croppedBitmap.getHeight());
                    cropView.setImageBitmap(croppedBitmap);
                }
                cropView.setShowCropOverlay(false);
                controlTitleText.setText(getResources().getString(R.string.S0381));
                break;

            case R.id.tv_cropping:
                // Shows the uncropped image so the overlay can cover all of it: the plain source
                // with no filter and neutral sliders, otherwise subBitmap. A pending rectangle is
                // read first unless a rotate or mirror came after the crop, since cropRect then
                // already holds the transformed rectangle.
                ++cropTabClicks;
                inCropPanelFlag = true;
                switchTab(2);
                if (cropRectPending && !rotatedSinceCrop) {
                    cropRect = cropView.getCropRect();
                    cropRectPending = false;
                }
                rotatedSinceCrop = false;
                if (currentFilterPosition == 0) {
                    Log.d(logTag, "test112 onPostExecute() 11-3 currentFilterPosition == 0 ------> rect == null：\n 原图");
                    if (brightnessProgress == 0 && contrastProgress == 0) {
                        cropView.setImageBitmap(sourceBitmap);//原图
                    } else {
                        cropView.setImageBitmap(subBitmap);
                    }
                } else {
                    Log.d(logTag, "test112 onPostExecute() 22-3 oriFilterBitmap currentFilterPosition != 0 ------> rect == null：\n 原图+滤镜");
                    cropView.setImageBitmap(subBitmap);//原图+滤镜
                }
                Log.d("rect_test", "点击裁剪获取原来的图片矩形位置" + cropView.getCropRect().toShortString());
                // If the overlay's rectangle spans the whole last shown source, whether in the
                // same or swapped orientation, that rectangle is taken; then cropRect is put back
                // on the overlay to show the earlier crop. Example: last size 4000x3000 and
                // overlay right 3000, bottom 4000 match the swapped test.
                if (cropRect != null) {
                    int rightS = cropView.getCropRect().right;
                    int bottomS = cropView.getCropRect().bottom;
                    if ((lastCropWidth == rightS && lastCropHeight == bottomS)) {
                        cropRect = cropView.getCropRect();
                    }
                    if (lastCropWidth == bottomS && lastCropHeight == rightS) {
                        cropRect = cropView.getCropRect();
                    }
                    cropView.setCropRect(cropRect);
                    Log.d("rect_test", "点击裁剪获取设置好的矩形位置" + cropRect.toShortString());
                    Log.d("rect_test", "此时原图的宽高>>width=" + sourceBitmap.getWidth() + ">>height=" + sourceBitmap.getHeight());
                }
                cropView.setGuidelines(CropImageView.Guidelines.ON);
                cropView.setShowCropOverlay(true);
                if (cropFirstOpen) {
                    cropView.clearAspectRatio();
                    cropFirstOpen = false;
                }
                // Marks that the overlay may move, so the next tab switch, Confirm or Cancel must
                // settle cropRect.
                cropRectPending = true;
                controlTitleText.setText(getResources().getString(R.string.S0382));
                Log.i("corp_log", "CropRect---" + cropView.getCropRect().toShortString());
                break;

            case R.id.tv_rotation:
                // Same crop handling as the filter tab before the rotate panel opens.
                ++rotationTabClicks;
                inCropPanelFlag = true;
                switchTab(3);
                if (cropRectPending) {
                    cropRect = cropView.getCropRect();
                    cropRectPending = false;
                }
                croppedBitmap = cropView.getCroppedImage();
                if (croppedBitmap != null) {
                    cropView.setImageBitmap(croppedBitmap);
                }
                cropView.setShowCropOverlay(false);
                controlTitleText.setText(getResources().getString(R.string.S0383));
                break;
            // Restores the snapshot: filter index, bitmaps, ratio and sliders, and a pending crop
            // rectangle reverts to the saved one. The re-run is started after the fields are
            // restored, so that run renders from the restored values and bitmaps.
            case R.id.tv_cancel:
                controlPanel.setVisibility(View.VISIBLE);
                controlTitleBar.setVisibility(View.GONE);
                intensityPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                cropPanel.setVisibility(View.GONE);
                rotatePanel.setVisibility(View.GONE);
                if (cropRectPending) {
                    cropRect = savedCropRect;
                    cropRectPending = false;
                }
                if (savedFilterPosition != -1) {
                    currentFilterPosition = savedFilterPosition;
                    photoFiltersAdapter.notifyDataSetChanged();
                }
                filterBitmap = savedFilterBitmap;
                subBitmap = savedSubBitmap;
                sourceBitmap = savedSourceBitmap;
                croppedBitmap = savedCroppedBitmap;
                radioPosition = savedRadioPosition;
                selectedConfigRadio = savedSelectedConfig;
                setRadioSelected(radioPosition);
                selectCropRatio(selectedConfigRadio);
                contrast = savedContrastValue;
                brightness = savedBrightnessValue;
                contrastProgress = savedContrastProgress;
                brightnessProgress = savedBrightnessProgress;
                contrastValueText.setText(String.valueOf(contrastProgress));
                contrastSeekBar.setProgress(contrastProgress);
                brightnessValueText.setText(String.valueOf(brightnessProgress));
                brightnessSeekBar.setProgress(brightnessProgress);
                if (savedFilterPosition != -1) {
                    applyFilterAsync(currentFilterPosition);
                }
                cropView.setShowCropOverlay(false);
                // Makes the next onPostExecute set the intensity bar from savedIntensityProgress
                // instead of the current value.
                restoredFromCancel = true;
                titleBar.setVisibility(View.VISIBLE);
                if (contrastProgress == 0 && brightnessProgress == 0) setPanelMode(0);
                break;
            // Commits the panel: the snapshot is refreshed from the current values first, then a
            // pending rectangle is read, and for the crop tab a fresh cropped image is taken and
            // shown. savedCropRect therefore holds the rectangle from before this read.
            case R.id.tv_confirm:
                controlPanel.setVisibility(View.VISIBLE);
                controlTitleBar.setVisibility(View.GONE);
                intensityPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                cropPanel.setVisibility(View.GONE);
                rotatePanel.setVisibility(View.GONE);
                savedFilterBitmap = filterBitmap;
                savedSubBitmap = subBitmap;
                savedSourceBitmap = sourceBitmap;
                savedCroppedBitmap = croppedBitmap;
                savedCropRect = cropRect;
                savedFilterPosition = currentFilterPosition;
                savedIntensityProgress = intensityProgress;
                savedRadioPosition = radioPosition;
                savedSelectedConfig = selectedConfigRadio;
                if (cropRectPending) {
                    cropRect = cropView.getCropRect();
                    cropRectPending = false;
                }
                if (lastTabMode == 2) {
                    croppedBitmap = cropView.getCroppedImage();
                    if (croppedBitmap != null) {
                        Log.d(logTag, "裁剪后的宽高----1》" + croppedBitmap.getWidth() + "*" + croppedBitmap.getHeight());
                        cropView.setImageBitmap(croppedBitmap);
                    }
                    savedCroppedBitmap = croppedBitmap;
                }
                // The beautify toggle stays on only if the committed state still equals what it
                // set: filter 1, intensity progress 80 (the 1.28 default) and neutral sliders.
                if (currentFilterPosition == 1 && intensityProgress == 80 && brightnessProgress == 0 && contrastProgress == 0) {

                } else {
                    beautifyText.setSelected(false);
                }
                cropView.setShowCropOverlay(false);
                restoredFromCancel = false;
                saveText.setEnabled(true);
                titleBar.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                onSaveClicked();
                break;
            case R.id.rl_rotate_left_90:
                // 旋转后原图截图矩形范围进行相同旋转
                rotateAngle = -90;
                rotateType = 0;
                Log.d(logTag, "onClick(View v) ---> case R.id.rl_rotate_left_90: angle=" + rotateAngle);
                rotateImages(rotateAngle);
                // Runs after rotateImages, so rotateCropRect sees the already rotated sourceBitmap
                // and croppedBitmap sizes.
                cropRect = rotateCropRect(cropRect, rotateAngle);
                Log.d("rect_test", "旋转后设置的矩形" + cropRect.toShortString());
                Log.d("rect_test", "此时原图的宽高>>width=" + sourceBitmap.getWidth() + ">>height=" + sourceBitmap.getHeight());

                if (recordingHistory) {
                    recordHistory(6);
                }
                interchangeClippingRatio();
                rotatedSinceCrop = true;
                break;
            case R.id.rl_rotate_right_90:
                // Same sequence as the left turn, with +90 degrees and rotation type 1.
                rotateAngle = 90;
                rotateType = 1;
                Log.d(logTag, "onClick(View v) ---> case R.id.rl_rotate_right_90: angle=" + rotateAngle);
                rotateImages(rotateAngle);
                cropRect = rotateCropRect(cropRect, rotateAngle);
                Log.d("rect_test", "旋转后设置的矩形" + cropRect.toShortString());
                Log.d("rect_test", "此时原图的宽高>>width=" + sourceBitmap.getWidth() + ">>height=" + sourceBitmap.getHeight());

                if (recordingHistory) {
                    recordHistory(6);
                }
                interchangeClippingRatio();
                rotatedSinceCrop = true;
                break;
            case R.id.rl_rotate_horizontal_flip_mirror:
                // Mirrors every bitmap and the crop rectangle; horizontalFlipped toggles, so two
                // mirrors in a row cancel out.
                rotateType = 2;
                if (filterBitmap != null) {
                    filterBitmap = BitmapUtil.flipHorizontal(filterBitmap);
                }
                horizontalFlipped ^= true;
                if (subBitmap != null) {
                    subBitmap = BitmapUtil.flipHorizontal(subBitmap);
                }
                sourceBitmap = BitmapUtil.flipHorizontal(sourceBitmap);
                if (croppedBitmap != null) {
                    croppedBitmap = BitmapUtil.flipHorizontal(croppedBitmap);
                }
                activityHandler.sendEmptyMessage(MSG_UPDATE_BITMAP);
                cropRect = flipCropRect(cropRect, false);
                if (recordingHistory) {
                    recordHistory(6);
                }
                rotatedSinceCrop = true;
                break;

            case R.id.rl_rotate_vertical_flip_mirror:
                // Same as the horizontal mirror, but top to bottom; the rectangle is moved before
                // the refresh message is sent.
                rotateType = 3;
                Log.d(logTag, "onClick(View v) ---> case R.id.rl_rotate_vertical_flip_mirror: angle=" + rotateAngle);
                if (filterBitmap != null) {
                    filterBitmap = BitmapUtil.flipVertical(filterBitmap);
                }
                verticalFlipped ^= true;
                if (subBitmap != null) {
                    subBitmap = BitmapUtil.flipVertical(subBitmap);
                }
                sourceBitmap = BitmapUtil.flipVertical(sourceBitmap);
                if (croppedBitmap != null) {
                    croppedBitmap = BitmapUtil.flipVertical(croppedBitmap);
                }
                cropRect = flipCropRect(cropRect, true);
                activityHandler.sendEmptyMessage(MSG_UPDATE_BITMAP);
                if (recordingHistory) {
                    recordHistory(6);
                }
                rotatedSinceCrop = true;
                break;
            // These two items only switch which two-way bar is visible and enabled; values stay as
            // they are.
            case R.id.rl_image_brightness:
                setPanelMode(0);
                break;

            case R.id.rl_image_contrast:
                setPanelMode(1);
                break;

            default:
                break;
        }
    }

    /**
     * The navigation bar is made black once the base class has created the window.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    /**
     * Resources are released after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Takes a fresh crop from the view, scales the logo to 15 dp, adds the app name and logo, and
     * shows the result; croppedBitmap becomes the fresh crop, while watermarkBitmap is only shown.
     */
    public final void addWatermark() {
        Bitmap appLogo = BitmapUtil.scaleBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.icon_union_dive_logo), ImageWatermarkUtil.dipToPx(this, 15.0F), ImageWatermarkUtil.dipToPx(this, 15.0F));

        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.app_name));

        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(appLogo);

        croppedBitmap = cropView.getCroppedImage();
        watermarkBitmap = ImageWatermarkUtil.addWatermark(this, croppedBitmap, strings, bitmaps, true,
                10, 6, watermarkStyle);
        cropView.setImageBitmap(watermarkBitmap);
    }

    /**
     * 0 selects brightness and 1 contrast; only the shown bar is enabled, and any other value
     * hides and disables both.
     */
    public final void setPanelMode(int panelMode) {
        brightnessLabel.setSelected(panelMode == 0);
        brightnessValueText.setSelected(panelMode == 0);
        brightnessSeekBar.setVisibility(panelMode == 0 ? View.VISIBLE : View.INVISIBLE);
        contrastLabel.setSelected(panelMode == 1);
        contrastValueText.setSelected(panelMode == 1);
        contrastSeekBar.setVisibility(panelMode == 1 ? View.VISIBLE : View.INVISIBLE);
        brightnessSeekBar.setEnabled(panelMode == 0);
        contrastSeekBar.setEnabled(panelMode == 1);
    }

    /**
     * croppedBitmap is read from the view before anything else because saveImage writes that
     * field. Either storage permission counts as granted; without both, the request flow calls
     * saveImage on success.
     */
    public final void onSaveClicked() {
        Log.d("rect_test", "准备保存的图片 截图矩形" + cropView.getCropRect().toShortString());
        croppedBitmap = cropView.getCroppedImage();
        boolean hasPermission = PermissionChecker.checkSelfPermission(EditSinglePhotoActivity.this, "android.permission.READ_EXTERNAL_STORAGE")
                || PermissionChecker.checkSelfPermission(EditSinglePhotoActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
        Log.d(logTag, "test1110---11---checkPermission() hasPermission=" + hasPermission);
        if (!hasPermission) {
            requestStoragePermission();
        } else {
            saveImage();
        }
    }

    /**
     * A new index resets slider progress, sets intensity to 1.28 for a real filter, shows the
     * dialog and starts a timed run. Re-selecting filter 1 with a non-zero slider does the same.
     * Any other re-selection only zeroes the progress fields and sets seekChanged, so the next run
     * keeps intensity.
     */
    public final void selectFilter(int action) {
        Log.d(logTag, "test3 photoFiltersAdapter(View v) convert() position=" + action + " currentFilterPosition=" + currentFilterPosition);
        if (currentFilterPosition != action) {
            brightnessProgress = 0;
            contrastProgress = 0;
            // seekChanged false makes applyGpuFilter reset intensity to 1.28 for the new filter.
            seekChanged = false;
            currentFilterPosition = action;

            if (action == 0) {
                filterSelected = false;
                intensitySeekBar.setEnabled(false);
                intensitySeekBar.setVisibility(View.INVISIBLE);
                if (recordingHistory) {
                    recordHistory(2);
                }
                // The timestamp makes this run the one whose completion closes the dialog opened
                // next.
                lastFilterTime = System.currentTimeMillis();
                showAutoCloseProgressDialog(null, false, 30000);
                intensityProgressText.setVisibility(View.GONE);
            } else {
                filterSelected = true;
                intensitySeekBar.setEnabled(true);
                intensitySeekBar.setVisibility(View.VISIBLE);
                intensity = 1.28F;
                lastFilterTime = System.currentTimeMillis();
                showAutoCloseProgressDialog(null, false, 30000);
                if (recordingHistory) {
                    recordHistory(1);
                }
                intensityProgressText.setVisibility(View.VISIBLE);
            }

            applyFilterAsync(action);
            photoFiltersAdapter.notifyDataSetChanged();
        } else if (action == 1 && (brightnessProgress != 0 || contrastProgress != 0)) {
            brightnessProgress = 0;
            contrastProgress = 0;

            if (action == 0) {
                filterSelected = false;
                intensitySeekBar.setEnabled(false);
                intensitySeekBar.setVisibility(View.INVISIBLE);
                if (recordingHistory) {
                    recordHistory(2);
                }
                lastFilterTime = System.currentTimeMillis();
                showAutoCloseProgressDialog(null, false, 30000);
                intensityProgressText.setVisibility(View.GONE);
            } else {
                filterSelected = true;
                intensitySeekBar.setEnabled(true);
                intensitySeekBar.setVisibility(View.VISIBLE);
                intensity = 1.28F;
                lastFilterTime = System.currentTimeMillis();
                showAutoCloseProgressDialog(null, false, 30000);
                if (recordingHistory) {
                    recordHistory(1);
                }
                intensityProgressText.setVisibility(View.VISIBLE);
            }

            applyFilterAsync(action);
            photoFiltersAdapter.notifyDataSetChanged();
        } else {
            brightnessProgress = 0;
            contrastProgress = 0;
            seekChanged = true;
        }
    }

    /**
     * Resets the overlay to the full source, then maps the key to a ratio: fixed keys set W and H,
     * while custom, origin and unknown keys keep the source size, so a 4000x3000 source gives
     * cropRatio 4000:3000. Custom uses a cropView call without a ratio, and every other key passes
     * W and H on. History is recorded only after a tap raised ratioChangedPending.
     */
    public final void selectCropRatio(String configRadio) {
        cropView.setCropRect(new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
        //原图
        int ratioWidth = sourceBitmap.getWidth();
        int ratioHeight = sourceBitmap.getHeight();
        switch (configRadio) {
            case "photoCropRadio_1_1":
                ratioWidth = ratioHeight = 1;
                break;
            case "photoCropRadio_4_5":
                ratioWidth = 4;
                ratioHeight = 5;
                break;
            case "photoCropRadio_5_4":
                ratioWidth = 5;
                ratioHeight = 4;
                break;
            case "photoCropRadio_3_4":
                ratioWidth = 3;
                ratioHeight = 4;
                break;
            case "photoCropRadio_4_3":
                ratioWidth = 4;
                ratioHeight = 3;
                break;
            case "photoCropRadio_2_3":
                ratioWidth = 2;
                ratioHeight = 3;
                break;
            case "photoCropRadio_3_2":
                ratioWidth = 3;
                ratioHeight = 2;
                break;
            case "photoCropRadio_9_16":
                ratioWidth = 9;
                ratioHeight = 16;
                break;
            case "photoCropRadio_16_9":
                ratioWidth = 16;
                ratioHeight = 9;
                break;
            case "photoCropRadio_1_2":
                ratioWidth = 1;
                ratioHeight = 2;
                break;
            case "photoCropRadio_2_1":
                ratioWidth = 2;
                ratioHeight = 1;
                break;
            default:
                break;
        }
        cropRatio = ratioWidth + ":" + ratioHeight;
        if (configRadio.equals("photoCropRadio_custom")) cropView.clearAspectRatio();
        else cropView.setAspectRatio(ratioWidth, ratioHeight);
        if (recordingHistory) {
            if (ratioChangedPending) {
                ratioChangedPending = false;
                recordHistory(5);
            }
        }
    }

    /**
     * 裁剪后的图片为空时从裁切控件中重新获取
     */
    public final void ensureCroppedBitmap() {
        // getCroppedImage reads the view, so it is posted to the UI thread; from a worker thread
        // the post returns before the read has run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (croppedBitmap == null) {
                    croppedBitmap = cropView.getCroppedImage();
                }
            }
        });
    }

    /**
     * The base title bar is hidden because this layout has its own title views.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    /**
     * 镜像翻转后同步翻转裁切矩形
     */
    public final Rect flipCropRect(Rect rect, boolean vertical) {
        // A null rectangle means the whole source. The mirrored rectangle keeps croppedBitmap's
        // size and moves the offset to the other side: with source width 4000, left 500 and crop
        // width 2000, the new left is 4000 - 500 - 2000 = 1500 and the new right 3500. If either
        // bitmap is null, every bound stays 0.
        if (rect == null) {
            rect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        int left = rect.left;
        int top = rect.top;
        int[] bounds = new int[4];
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null && croppedBitmap != null) {
            if (vertical) {
                bounds[0] = left;
                bounds[1] = bitmap.getHeight() - top - croppedBitmap.getHeight();
            } else {
                bounds[0] = bitmap.getWidth() - left - croppedBitmap.getWidth();
                bounds[1] = top;
            }
            bounds[2] = bounds[0] + croppedBitmap.getWidth();
            bounds[3] = bounds[1] + croppedBitmap.getHeight();
        }
        return new Rect(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    /**
     * 旋转后同步旋转裁切矩形
     */
    public final Rect rotateCropRect(Rect rect, int angle) {
        // Runs after the bitmaps are turned, so sourceBitmap and croppedBitmap are already
        // swapped. For 90 the new left is width - old bottom and the new top is old left; any
        // other angle takes old top and height - old right. Example for 90: 4000x3000 becomes
        // 3000x4000, and (500,200)-(2500,1700) becomes (1300,500)-(2800,2500).
        if (rect == null) {
            rect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        int left = rect.left;
        int top = rect.top;
        int[] bounds = new int[4];
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null && croppedBitmap != null) {
            if (angle == 90) {
                int newLeft = bounds[0] = bitmap.getWidth() - rect.bottom;
                bounds[1] = left;
                bounds[2] = newLeft + croppedBitmap.getWidth();
                bounds[3] = bounds[1] + croppedBitmap.getHeight();
            } else {
                bounds[0] = top;
                bounds[1] = bitmap.getHeight() - rect.right;
                bounds[2] = bounds[0] + croppedBitmap.getWidth();
                bounds[3] = bounds[1] + croppedBitmap.getHeight();
            }
        }
        return new Rect(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    /**
     * 裁剪比例宽高互换
     */
    public final void interchangeClippingRatio() {
        // For fixed keys the two numbers after the first underscore swap places, e.g.
        // photoCropRadio_4_3 becomes photoCropRadio_3_4; origin and custom keep their key. Either
        // way selectCropRatio re-applies the key to the turned image.
        if (!selectedConfigRadio.contains("_origin") && !selectedConfigRadio.contains("_custom")) {
            String ratioX = selectedConfigRadio.split("_")[1];
            String ratioY = selectedConfigRadio.split("_")[2];
            Log.d(logTag, "interchangeClippingRatio() 转换前：selectedConfigRadio=" + selectedConfigRadio
                    + " 宽高比：aspectRatioX*aspectRatioY=" + ratioX + "*" + ratioY);
            selectedConfigRadio = "photoCropRadio_" + ratioY + "_" + ratioX;
            Log.d(logTag, "interchangeClippingRatio()  转换后：selectedConfigRadio=" + selectedConfigRadio);
            selectCropRatio(selectedConfigRadio);
        } else {
            selectCropRatio(selectedConfigRadio);
        }
    }

    /**
     * 填充滤镜列表
     */
    public final void populateFilterList() {
        // Always 26 entries, 0 to 25. The adapter can still be null when loadTask finishes before
        // onInitData creates it; then only the list is filled.
        listFilters.clear();
        for (int i = 0; i < 26; i++) {
            listFilters.add(i);
        }
        if (photoFiltersAdapter != null) {
            photoFiltersAdapter.clear();
            photoFiltersAdapter.addItems(listFilters);
        }
    }

    /**
     * Runs applyGpuFilter off the UI thread, then on the UI thread picks the bitmap to show: the
     * plain or cropped source with no filter and neutral sliders, otherwise filterBitmap when a
     * crop rectangle exists and subBitmap when it doesn't.
     */
    public class FilterTask extends AsyncTask<ContentBean, Integer, ContentBean> {

        /**
         * data always holds one bean from applyFilterAsync; it is marked successful whatever
         * applyGpuFilter did, so onPostExecute always updates the view.
         */
        @Override
        public ContentBean doInBackground(ContentBean... data) {
            Log.d(logTag, "test 112 doInBackground(ContentBean... data) 开始执行滤镜 data[0].getPosition()=" + data[0].getPosition());
            ContentBean contentBean = data[0];
            applyGpuFilter(contentBean.getPosition());
            contentBean.setSuccess(true);
            return contentBean;
        }

        @Override
        public void onPostExecute(ContentBean data) {
            super.onPostExecute(data);
            //doInBackground执行完成之后执行
            Log.d(logTag, "test112 onPostExecute(ContentBean data) 完成执行 data.getPosition()=" + data.getPosition());
            if (data.isSuccess()) {
                cropView.clearImage();
                // After a Cancel the slider shows the saved progress once, and then the flag
                // clears.
                if (restoredFromCancel) {
                    intensitySeekBar.setProgress(savedIntensityProgress);
                    restoredFromCancel = false;
                } else {
                    intensitySeekBar.setProgress(intensityProgress);
                }
                boolean isSelectedFilterOnSinglePhoto = currentFilterPosition != 0;
                intensitySeekBar.setEnabled(isSelectedFilterOnSinglePhoto);
                if (currentFilterPosition == 0) {//原图
                    if (cropRect != null) {
                        Log.d(logTag, "test112 onPostExecute() 11-2 currentFilterPosition == 0 ------> rect != null：seekBarBrightnessProgress=" + brightnessProgress + " seekBarContrastProgress=" + contrastProgress +
                                "\n 原图+裁剪");
                        // cropSourceBitmap is set only by a run whose crop checks passed, or by
                        // the handler.
                        if (brightnessProgress == 0 && contrastProgress == 0) {
                            cropView.setImageBitmap(cropSourceBitmap);//裁剪原图
                        } else {
                            cropView.setImageBitmap(filterBitmap);
                        }
                    } else {
                        Log.d(logTag, "test112 onPostExecute() 11-3 currentFilterPosition == 0 ------> rect == null：\n 原图");
                        if (brightnessProgress == 0 && contrastProgress == 0) {
                            cropView.setImageBitmap(sourceBitmap);//原图
                            // Remembers the size of the uncropped source shown here; the crop tab
                            // compares the overlay against it.
                            lastCropWidth = sourceBitmap.getWidth();
                            lastCropHeight = sourceBitmap.getHeight();
                        } else {
                            cropView.setImageBitmap(subBitmap);
                        }
                    }
                } else {
                    if (cropRect != null) {
                        Log.d(logTag, "test112 onPostExecute() 22-2 currentFilterPosition != 0 ------> rect != null：\n 原图+裁剪+滤镜");
                        cropView.setImageBitmap(filterBitmap);//裁剪原图+滤镜
                    } else {
                        Log.d(logTag, "test112 onPostExecute() 22-3 oriFilterBitmap currentFilterPosition != 0 ------> rect == null：\n 原图+滤镜");
                        cropView.setImageBitmap(subBitmap);//原图+滤镜
                    }
                }
            }
            // Slider runs carry 0 and match while no timed selection is pending; runs from older
            // selections no longer match and leave the dialog to the newest run.
            if (data.getCurrentTimeMillis() == lastFilterTime) {
                dismissProgressDialog();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            Log.i(logTag, "test 112 onProgressUpdate() values[0]=" + values[0]);
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled() {
            Log.d(logTag, "test 112  onCancelled() 结束执行");
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Uses the looper of the thread that creates it and reads the activity through a weak
     * reference, skipping every message once that reference is cleared. Cases that end with break
     * instead of return go on to the shared refresh at the end.
     */
    public class ActivityHandler extends Handler {
        public final WeakReference<EditSinglePhotoActivity> activityRef;

        public ActivityHandler(EditSinglePhotoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final EditSinglePhotoActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // Shows the cropped region of the source when cropRect is set and otherwise
                    // the full source; with cropRect set, croppedBitmap must be non-null here.
                    case MSG_SHOW_ORIGINAL:
                        activity.dismissProgressDialog();
                        if (activity.cropRect != null) {
                            if (!activity.sourceBitmap.isRecycled() &&
                                    activity.croppedBitmap.getHeight() <= activity.sourceBitmap.getHeight() &&
                                    activity.croppedBitmap.getWidth() <= activity.sourceBitmap.getWidth()) {
                                Rect rect = activity.cropRect;
                                activity.cropSourceBitmap = Bitmap.createBitmap(activity.sourceBitmap, rect.left, rect.top, activity.croppedBitmap.getWidth(), activity.croppedBitmap.getHeight());
                                activity.displayBitmap = activity.cropSourceBitmap;
                            }
                        } else {
                            activity.displayBitmap = activity.sourceBitmap;
                        }
                        Log.i("rect_test", "显示原图");
                        activity.cropView.setImageBitmap(activity.displayBitmap);
                        return;

                    // Enables all three sliders at once, so both two-way bars are enabled until
                    // setPanelMode disables one.
                    case MSG_ENABLE_CONTROLS:
                        activity.dismissProgressDialog();
                        activity.intensitySeekBar.setEnabled(true);
                        activity.contrastSeekBar.setEnabled(true);
                        activity.brightnessSeekBar.setEnabled(true);
                        return;

                    case MSG_DISMISS_PROGRESS:
                        // 取消进度条
                        activity.dismissProgressDialog();
                        return;

                    // Shows a toast only for non-empty text, which pageFrom 1 never sends.
                    // pageFrom 0 posts the shared bitmap list sticky and opens the album screen; any
                    // other source cuts the final crop from the source and posts a sticky
                    // PhotoFilterBean2 (page 2, locked) with the filter values, then closes.
                    case MSG_SAVE_RESULT:
                        activity.dismissProgressDialog();
                        if (!StringUtils2.isEmpty(msg.obj)) ToastUtils2.showInfoDialog((String) msg.obj);
                        Log.d(activity.logTag, "case MSG_WHAT_SAVE_BITMAP_STATUS: ---> pageFrom=" + activity.pageFrom + " ImgUtils.getBitmapList().size()=" + ImageUtils.getBitmapBeans().size());
                        AppConstants.autoPlayFlag = true;
                        if (activity.pageFrom == 0) {
                            EventBus.getDefault().postSticky(new PhotoPreviewBeanEvent(ImageUtils.getBitmapBeans()));
                            Intent intent = new Intent(activity.appContext, FixedAlbumActivity.class);
                            intent.putExtras(new Bundle());
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            activity.cropRect = activity.cropView.getCropRect();
                            if (!activity.sourceBitmap.isRecycled()) {
                                Bitmap sourceBitmap = activity.sourceBitmap;
                                Rect rectCrop = activity.cropRect;
                                int rectLeft = rectCrop.left;
                                int rectTop = rectCrop.top;
                                // The region is exactly the overlay's rectangle; for example
                                // (500,200)-(2500,1700) gives a 2000x1500 bitmap.
                                activity.cropSourceBitmap = Bitmap.createBitmap(sourceBitmap, rectLeft, rectTop, rectCrop.right - rectLeft, rectCrop.bottom - rectTop);
                                activity.displayBitmap = activity.cropSourceBitmap;
                            }
                            PhotoFilterBean2 photoFilterBean = new PhotoFilterBean2();
                            photoFilterBean.setPageFrom(2);
                            photoFilterBean.setPath(activity.imagePath);
                            photoFilterBean.setBitmap(activity.displayBitmap);
                            photoFilterBean.setImagePosition(activity.imagePosition);
                            photoFilterBean.setCurrentFilterPosition(activity.currentFilterPosition);
                            photoFilterBean.setIntensity(activity.intensity);
                            photoFilterBean.setBrightness(activity.brightness);
                            photoFilterBean.setContrast(activity.contrast);
                            photoFilterBean.setLocked(true);
                            photoFilterBean.setIsVisibleLock(true);
                            Log.d("test88", "\n\ntest88 2-2 单张出去 ---> 从单张返回到多张，传递 参数：\n" +
                                    " path=" + activity.imagePath +
                                    "\n eventBusImagePosition=" + activity.imagePosition +
                                    "\n currentFilterPosition=" + activity.currentFilterPosition +
                                    "\n intensity=" + activity.intensity +
                                    "\n brightness=" + activity.brightness +
                                    "\n contrast=" + activity.contrast);
                            // Posted sticky, so the receiving screen gets it even if it subscribes
                            // after this screen closes.
                            EventBus.getDefault().postSticky(photoFilterBean);
                            activity.finish();
                        }
                        // Leaves the switch and goes on to the shared refresh below.
                        break;

                    // Needs no work of its own; it exists only to reach the shared refresh after
                    // rotate or mirror.
                    case MSG_UPDATE_BITMAP:
                        break;

                    default:
                        return;
                }

                // Shared refresh: shows the current crop when there is one, otherwise the full
                // source.
                if (activity.croppedBitmap != null) {
                    Log.d(activity.logTag, "case MSG_WHAT_UPDATE_BITMAP_NEW: bitmapFilter!=null");
                    activity.cropView.setImageBitmap(activity.croppedBitmap);
                } else {
                    activity.cropView.setImageBitmap(activity.sourceBitmap);
                }
            }
        }
    }
}
