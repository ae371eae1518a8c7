/*
 * Batch photo editor: it decodes every path passed in, extracts a colour matrix per photo on a
 * background thread, and shows the photos in a ViewPager2 above a strip of 26 filter previews. One
 * global filter index, intensity, brightness and contrast are copied into every unlocked
 * PhotoFilterBean, and each page re-renders its bean through a GPUImage filter chain. A photo can
 * be sent to EditSinglePhotoActivity through EventBus; its result comes back as a PhotoFilterBean2
 * and locks that photo against later global changes. ActivityHandler carries results from the
 * loader and saver threads back to the main thread. Saving renders each bean again, writes the
 * images to the gallery and opens FixedAlbumActivity.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import org.greenrobot.eventbus.ThreadMode;

import app.image.ColorMatrixUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.CalulateParams;
import com.privoro.seaeyes.CalulateResult;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FixedAlbumActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.HistoryBean;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.PhotoFilterBean;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.PhotoFilterBean2;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.SingleWaysSeekBar;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.BitmapUtil;
import com.privoro.seaeyes.utils.ImageUtils;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;

import app.config.AppConstants;

import app.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import app.camera.filter.WaterEnhanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.titlebar.TitleBar;

import app.util.DateHelper;
import app.util.DensityUtil;
import app.util.StringUtils2;

public class EditMultiPhotosActivity extends AppActivity implements View.OnClickListener{
    private Context context;
    private ImageView backButton;
    private TextView saveText;
    private TextView beautifyText;
    private TextView pageSizeText;
    private RelativeLayout filterTitleLayout;
    private TextView pageSizeFilterText;
    private TextView filterThumbText;
    private TextView intensityProgressText;
    private TextView cancelText;
    private TextView confirmText;
    private TextView controlTitleText;
    private TextView filterText;
    private SingleWaysSeekBar intensitySeekBar;
    private ViewPager2 photoPager;
    private RecyclerView filterRecyclerView;
    private LinearLayout controlLayout;
    private RelativeLayout intensityPanel;
    private RelativeLayout titleLayout;
    private RelativeLayout controlTitleLayout;
    private RelativeLayout guideBackground;
    private QuickRecyclerAdapter filterAdapter;
    private TextView guideOkText;
    /**
     * Holds the bitmap that convert rendered last; convert clears it before adding. It is also
     * cleared on init, before loading and on MSG_FILTERS_READY, and its size is only logged.
     */
    private List<Bitmap> originalBitmaps = new ArrayList<>();
    /**
     * Bitmaps written to the gallery on save, one per bean in photoBeans order.
     * buildProcessedBitmaps appends to it and setSavePhotos empties it.
     */
    private List<Bitmap> processedBitmaps = new ArrayList<>();
    /**
     * Items of the filter strip: the indices 0 to 25 from buildFilterPositions, where 0 stands for
     * the unfiltered photo.
     */
    private List<Integer> filterPositions = new ArrayList<>();
    /**
     * Per-photo model read by both the pager and the save path. An index here equals the pager
     * position and the image position exchanged with the single-photo editor.
     */
    private List<PhotoFilterBean> photoBeans = new ArrayList<>();
    private List<PhotoFilterBean> beanBackup = new ArrayList<>();
    /**
     * Colour matrices from AppUtil.bitmapToFloats, in load order. Only entry 0 is read, as the
     * base of every filter thumbnail in the strip.
     */
    private List<float[]> matrixList = new ArrayList<>();

    private BaseQuickAdapter photoAdapter;
    private ArrayList<String> imagePaths;
    private List<CalulateResult> calculateResults = new ArrayList<>();
    /**
     * Records written by recordHistoryAction. historyStep points at the newest entry (-1 when
     * empty), and computeHistoryMatrix reads that entry while restoreHistory is set.
     */
    private List<HistoryBean> historyList = new ArrayList<>();
    /**
     * Built during field initialisation, so it is bound to the thread that constructs the
     * activity. The loader and saver threads post their results through it.
     */
    private ActivityHandler activityHandler = new ActivityHandler(this);
    /**
     * Message codes handled in ActivityHandler.handleMessage. MSG_PREVIEW_BITMAP hands the beans
     * to the pager unfiltered, MSG_FILTERS_READY does so after a filter was chosen, and
     * MSG_SAVE_DONE ends a save.
     */
    private final int MSG_PREVIEW_BITMAP = 111;
    private final int MSG_FILTERS_READY = 112;
    private final int MSG_LOADING_DONE = 113;
    private final int MSG_SAVE_DONE = 114;
    private Bitmap sourceBitmap;
    private long loadStartTime;
    private long loadEndTime;
    private long elapsedTime;
    /**
     * Global restoration intensity copied into unlocked beans. 1.28 equals seek-bar progress 80 at
     * 0.016 per step (80 × 0.016 = 1.28).
     */
    private float intensity = 1.28f;
    private float brightness = 0.0f;
    private float contrast = 1.0f;
    private float defaultIntensity = 1.28f;
    private float defaultBrightness = 0.0f;
    private float defaultContrast = 1.0f;
    private float[] baseMatrix;
    /**
     * Base matrix of the photo bound most recently, or of a history entry. It is stored into every
     * history record.
     */
    private float[] defaultMatrix;
    /**
     * Strip index shared by all unlocked photos. 0 means no filter and keeps the intensity seek
     * bar hidden.
     */
    private int filterPosition = 0;
    /**
     * Filter index captured when the filter panel opens, so that Cancel can return to it and
     * Confirm can replace it.
     */
    private int pendingFilterPosition = -1;
    private int lastFilterPosition = -1;
    private boolean isFilterSelected;
    private boolean isRequiredColorReproduction;
    /**
     * Cleared by every real filter change and set by a seek-bar release or by re-tapping the
     * current filter.
     */
    private boolean progressChanged;
    private boolean filterListReady;
    private boolean pendingFilterReset;
    /**
     * Both flags are cleared in every onResume. History entries are recorded only while
     * isReturningFromSingle is true, and a history entry is applied only while restoreHistory is
     * true.
     */
    private boolean isReturningFromSingle;
    private boolean restoreHistory;
    /**
     * Seek-bar value from 0 to 100 at the last release or filter change. 80 is the default and
     * maps to intensity 1.28.
     */
    private int intensityProgress;
    private int historyStep = -1;
    /**
     * Counters and strings that uploadEditStats sends with the save statistics.
     */
    private int adjustCount;
    private int lockCount;
    private int unlockCount;
    private int editClickCount;
    private int cancelCount;
    private int editDuration;
    private String tagName;
    private String tagCode;
    private String tagLabel;
    private String tagValue;
    private int thumbClickCount;
    private String statsParamA;
    private String statsParamB;
    private String statsParamC;
    private String statsParamD;
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    public EditMultiPhotosActivity() {
    }

    /**
     * Formats a millisecond value with a SimpleDateFormat pattern in the default locale and time
     * zone. A new formatter is built on each call.
     */
    public static String formatTime(long time, String format) {
        Date date = new Date();
        date.setTime(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Sticky main-thread subscriber for results from the single-photo editor; only events with
     * pageFrom 2 are applied. Their path, bitmap, filter index, intensity, brightness and contrast
     * overwrite the bean at the given index. The bean is then locked with its icon shown, so later
     * global filter and intensity changes skip it. Enabling the save text also marks the batch as
     * changed for onBackPressed. The index must lie inside photoBeans.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)//单张--->多张
    public void onPhotoFilterEvent(PhotoFilterBean2 photoFilterBean2) {//名字可以随便取。
        Log.i(tag," onEventMainThread() 收到消息 ---> PhotoFilterBean ：");
        if (photoFilterBean2 != null) {
            int pageFrom = photoFilterBean2.getPageFrom();
            if (pageFrom == 2){//单张返回到多张，接收参数
                String path = photoFilterBean2.getPath();
                Bitmap bitmap = photoFilterBean2.getBitmap();
                int eventBusImagePosition = photoFilterBean2.getImagePosition();
                int currentFilterPosition = photoFilterBean2.getCurrentFilterPosition();
                float intensity = photoFilterBean2.getIntensity();
                float brightness = photoFilterBean2.getBrightness();
                float contrast = photoFilterBean2.getContrast();
                boolean isLocked = photoFilterBean2.getIsLocked();
                boolean isVisibleLock = photoFilterBean2.getIsVisibleLock();
                Log.i("test88","\n" +
                        "\n" +
                        "test88 1-1 多张进来 ---> 进 从单张返回到多张，接收 参数：\n" +
                        " path=" + path + "\n" +
                        " eventBusImagePosition=" + eventBusImagePosition + "\n" +
                        " currentFilterPosition=" + currentFilterPosition + "\n" +
                        " intensity=" + intensity + "\n" +
                        " brightness=" + brightness + "\n" +
                        " contrast=" + contrast + "\n" +
                        " isLocked=" + isLocked + "\n" +
                        " isVisibleLock=" + isVisibleLock);
                photoBeans.get(eventBusImagePosition).setPath(path);
                photoBeans.get(eventBusImagePosition).setBitmap(bitmap);
                photoBeans.get(eventBusImagePosition).setImagePosition(eventBusImagePosition);
                photoBeans.get(eventBusImagePosition).setCurrentFilterPosition(currentFilterPosition);
                photoBeans.get(eventBusImagePosition).setIntensity(intensity);
                photoBeans.get(eventBusImagePosition).setBrightness(brightness);
                photoBeans.get(eventBusImagePosition).setContrast(contrast);
                photoBeans.get(eventBusImagePosition).setLocked(true);//该参数很重要，是来自单张返回到多张页面是否是锁定状态
                photoBeans.get(eventBusImagePosition).setIsVisibleLock(true);
                // Rebinding re-renders the returned photo from its new settings and updates its
                // lock icon.
                photoAdapter.notifyDataSetChanged();
                saveText.setEnabled(true);
            }
        }
    }

    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    public Object getContentLayout() {
        return R.layout.activity_edit_multi_photos;
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        UmengStatistics.getInstance(context).trackRecoveryEditPictureEnter();
        Log.i(tag, "LifeRecycle ===> initData()执行了！");
        if (originalBitmaps != null) {
            originalBitmaps.clear();
        }
        historyList.clear();
        historyStep = -1;
        imagePaths = getIntent().getStringArrayListExtra("mImagesList");
        // A fresh list, which receives the loader's beans on the main thread once loading ends.
        photoBeans = new ArrayList<>();
        generateBitmapList(imagePaths);
        intensity = 1.28f;
        // Each page is rendered from its bean. The base matrix comes from history or from the
        // bean. A filter matrix is derived from the bean's intensity and filter index. A
        // colour-matrix, contrast and brightness chain is then applied in a GPUImage FilterGroup.
        // Every bind renders again, so each notifyDataSetChanged repeats the GPU work for every
        // bound page.
        photoAdapter = new BaseQuickAdapter<PhotoFilterBean, BaseViewHolder>(R.layout.item_list_photos) {

            @Override
            public void convert(@NonNull BaseViewHolder holder, PhotoFilterBean item) {
                ImageView v_photo = holder.getView(R.id.iv_photo);
                ImageView v_photo_edit = holder.getView(R.id.iv_photo_edit);
                ImageView v_photo_lock = holder.getView(R.id.iv_photo_lock);
                Bitmap bitmap = item.getBitmap();
                int position = getItemPosition(item);
                // Returns a history matrix only while restoreHistory is set. Otherwise it returns
                // null and, as a side effect, sets defaultMatrix to the bean's own matrix.
                float[] historyMatrix = computeHistoryMatrix(item, getItemPosition(item));
                Log.i(tag, "photosAdapter() ---> convert() 0011 if (currentFilterPosition != 0) \n" +
                        " position=" + position + "\n" +
                        " currentFilterPosition=" + item.getCurrentFilterPosition() + "\n" +
                        " isLocked=" + item.getIsLocked() + "\n" +
                        " item.getIsVisibleLock()=" + item.getIsVisibleLock());
                // The icon shows the lock state. It is visible when the photo is locked or when
                // isVisibleLock is set, as it is right after a photo returns from the single
                // editor.
                v_photo_lock.setImageDrawable(getDrawable(item.getIsLocked() ? R.mipmap.icon_lock : R.mipmap.icon_unlock));
                v_photo_lock.setVisibility(item.getIsLocked() || item.getIsVisibleLock() ? View.VISIBLE : View.GONE);
                defaultMatrix = historyMatrix == null ? item.getColorMatrixArray() : historyMatrix;
                Log.i(tag, "photosAdapter() ---> convert() C 0082 position=" + position + " currentFilterPosition=" + filterPosition + " defaultCalulateResultList.size()=" + calculateResults.size());
                // The filter matrix is built from the bean's own intensity and filter index. It is
                // computed on the copyMatrix result instead of on defaultMatrix itself.
                float[] filterMatrix = ColorMatrixUtil.buildMatrix(new CalulateParams(item.getIntensity(), item.getCurrentFilterPosition()),ColorMatrixUtil.calculateFromMatrix(defaultMatrix));
                WaterEnhanceFilter colorMatrixFilter = null;
                if (filterMatrix != null) {
                    colorMatrixFilter = new WaterEnhanceFilter(filterMatrix);
                    Log.i(tag, "photosAdapter() ---> convert() C 00401 onProgressChanged=" + progressChanged);
                }

                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                contrastFilter.setContrast(item.getContrast());
                GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
                brightnessFilter.setBrightness(item.getBrightness());
                GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The colour step is added only for a nonzero filter index. The contrast and
                // brightness steps each depend only on their own bean value.
                if (item.getCurrentFilterPosition() != 0) {
                    filterGroup.addFilter(colorMatrixFilter);
                }
                if (item.getContrast() != 1f) {
                    filterGroup.addFilter(contrastFilter);
                }
                if (item.getBrightness() != 0f) {
                    filterGroup.addFilter(brightnessFilter);
                }
                // GPUImage applies the group and returns a new bitmap, and that bitmap is what the
                // page shows. The bean keeps its decoded source bitmap for later renders.
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                gpuImage.setFilter(filterGroup);
                Bitmap enhancedBitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
                dismissProgressDialog();
                v_photo.setImageBitmap(enhancedBitmap);
                originalBitmaps.clear();
                originalBitmaps.add(enhancedBitmap);
                // Captured for the click listener, because defaultMatrix is a field that the next
                // bind overwrites.
                final float[] finalDefaultMatrix = defaultMatrix;
                v_photo_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // adjustCount = 编辑次数 increment by clicking the adjust/edit button for a tile
                        adjustCount++;
                        Log.i(tag, "photosAdapter ---> convert() onClick() defaultMatrix=" +
                                Arrays.toString(finalDefaultMatrix) + " filterMatrix=" + Arrays.toString(filterMatrix));
                        // Opens the single editor for this photo. A posted PhotoFilterBean with
                        // pageFrom 1 carries the bitmap, base matrix and current settings. The
                        // static editingPhotoIndex holds the index, and the intent carries the
                        // path. The edited result comes back through onPhotoFilterEvent with
                        // pageFrom 2.
                        if (!StringUtils2.isEmpty(item)) {
                            PhotoFilterBean photoFilterBean2 = new PhotoFilterBean();
                            photoFilterBean2.setPageFrom(1);
                            photoFilterBean2.setPath(item.getPath());
                            photoFilterBean2.setImagePosition(position);
                            photoFilterBean2.setBitmap(item.getBitmap());
                            photoFilterBean2.setColorMatrixArray(finalDefaultMatrix);
                            photoFilterBean2.setIntensity(item.getIntensity());
                            photoFilterBean2.setBrightness(item.getBrightness());
                            photoFilterBean2.setContrast(item.getContrast());
                            photoFilterBean2.setCurrentFilterPosition(item.getCurrentFilterPosition());
                            EventBus.getDefault().postSticky(photoFilterBean2);
                            Log.i("test88", "\n\n" +
                                    "test88 1-2 多张出去 ---> 出 从多张 跳转 到单张，传递 参数：\n" +
                                    "item.getIsLocked()=" + item.getIsLocked() + " 锁定的还原强度：\n" +
                                    "currentFilterPosition=" + filterPosition + "\n" +
                                    "item.getCurrentFilterPosition()=" + item.getCurrentFilterPosition() + "\n" +
                                    "图片位置：position=" + position + "\n" +
                                    "滤镜位置：currentFilterPosition=" + filterPosition + "\n" +
                                    "position=" + position + "\n" +
                                    "defaultCalulateResultList.size()=" + calculateResults.size() + "\n" +
                                    "还原强度：intensity=" + intensity + "\n" +
                                    "亮度：brightness=" + brightness + "\n" +
                                    "对比度：contrast=" + contrast + "\n" +
                                    "--------------" +
                                    "还原强度：item.getIntensity()=" + item.getIntensity() + "\n" +
                                    "--------------" +
                                    "亮度：item.getBrightness()=" + item.getBrightness() + "\n" +
                                    "--------------" +
                                    "对比度：item.getContrast()=" + item.getContrast()
                            );
                            Intent intent = new Intent(EditMultiPhotosActivity.this, EditSinglePhotoActivity.class);
                            AppConstants.editingPhotoIndex = position;
                            intent.putExtra("path", item.getPath());
                            intent.putExtra(AppConstants.pageFromValue, 1);
                            startActivity(intent);
                        }
                    }
                });
                v_photo_lock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i(tag, "v_photo_lock.setOnClickListener() onClick(View v) 11 position=" + position + " item.getIsLocked()=" + item.getIsLocked() +
                                " item.getIsVisibleLock()=" + item.getIsVisibleLock());
                        // Flips the lock on the shared bean. Locked beans are skipped by
                        // refreshFilterChanged and applyIntensityToBeans, so they keep their own
                        // settings. The lock and unlock counters feed the save statistics.
                        boolean isLocked = !item.getIsLocked();
                        photoBeans.get(position).setLocked(isLocked);
                        photoBeans.get(position).setIsVisibleLock(item.getIsVisibleLock());
                        Log.i(tag, "v_photo_lock.setOnClickListener() onClick(View v) 22 position=" + position + " item.getIsLocked()=" + item.getIsLocked() +
                                " item.getIsVisibleLock()=" + item.getIsVisibleLock());
                        if (isLocked) {
                            lockCount++;
                        } else {
                            unlockCount++;
                        }
                        // Rebinds every page so that icons and renders follow the new lock state.
                        notifyDataSetChanged();
                    }
                });
                // Binding the first page is what triggers the one-time guide overlay.
                if (position == 0) {
                    showGuide(v_photo_edit);
                }
            }
        };
        photoPager.setAdapter(photoAdapter);
        photoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // The page label is 1-based: position 2 of 5 photos shows "3/5" in both the main and
            // the filter title bars.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String pager = (position + 1) + "/" + photoBeans.size();
                pageSizeText.setText(pager);
                pageSizeFilterText.setText(pager);
            }
        });
        progressChanged = false;
        // On first init the loader has usually not added any beans yet. In that case the handler
        // message sets the pager data later.
        if (photoBeans != null && photoBeans.size() > 0 && photoAdapter != null) {
            photoAdapter.setList(photoBeans);
        }
        // Each strip item previews its filter on the first photo. The photo is scaled to a 40dp
        // square and rounded by 5dp. It then goes through the filter matrix at the default
        // intensity 1.28, with neutral contrast 1 and brightness 0, and is scaled and rounded
        // again. Item 0 shows the plain thumbnail with a divider line. Binding reads
        // photoBeans.get(0) and matrixList.get(0), so the strip must stay empty until the loader
        // has produced the first photo.
        filterAdapter = new QuickRecyclerAdapter<Integer>(this, filterPositions, R.layout.item_rv_photo_filters) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, Integer item, final int position) {
                ImageView iv_photo_filter = (ImageView) holder.getView(R.id.iv_photo_filter);
                View v_select = (View) holder.getView(R.id.v_select);
                View v_line = (View) holder.getView(R.id.v_line);
                TextView tv_filter = (TextView) holder.getView(R.id.tv_filter);
                Bitmap bitmap = photoBeans.get(0).getBitmap();
                int width = DensityUtil.dp2px(EditMultiPhotosActivity.this, 40.0F);
                int radius = DensityUtil.dp2px(EditMultiPhotosActivity.this, 5.0F);
                Bitmap scaleBitmap = BitmapUtil.scaleBitmap(bitmap, width, width);
                Bitmap roundedThumb = BitmapUtil.roundCorners(scaleBitmap, radius);
                float[] firstMatrix = matrixList.get(0);
                if (position == 0) {
                    v_line.setVisibility(View.VISIBLE);
                    iv_photo_filter.setImageBitmap(roundedThumb);
                    tv_filter.setText(getString(R.string.S0384));
                } else {
                    v_line.setVisibility(View.GONE);
                    tv_filter.setVisibility(View.VISIBLE);
                    tv_filter.setText(getString(R.string.label_filter) + position);
                    if (firstMatrix != null) {
                        float[] filterMatrix = ColorMatrixUtil.buildMatrix(new CalulateParams(1.28f, position), ColorMatrixUtil.calculateFromMatrix(firstMatrix));
                        Log.i(tag, "photoFiltersAdapter() ---> convert() 11 if (currentFilterPosition != 0) position=" + position + " 加滤镜前 的颜色矩阵：defaultMatrix=" + Arrays.toString(firstMatrix) + " 加滤镜后 的颜色矩阵：filterMatrix=" + Arrays.toString(filterMatrix));
                        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                        filterGroup.getFilters().clear();
                        WaterEnhanceFilter colorMatrixFilter = new WaterEnhanceFilter(filterMatrix);
                        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                        contrastFilter.setContrast(1f);
                        GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
                        brightnessFilter.setBrightness(0f);
                        Log.i(tag, " photoFiltersAdapter() ---> convert() 22");
                        filterGroup.addFilter(colorMatrixFilter);
                        filterGroup.addFilter(contrastFilter);
                        filterGroup.addFilter(brightnessFilter);
                        GPUImage gpuImage = new GPUImage(context);
                        gpuImage.setImage(roundedThumb);
                        gpuImage.setFilter(filterGroup);
                        Bitmap enhancedBitmap = gpuImage.getBitmapWithFilterApplied(roundedThumb);
                        Bitmap bitmap_thumb = BitmapUtil.scaleBitmap(enhancedBitmap, width, width);
                        Bitmap bitmap_round_corner = BitmapUtil.roundCorners(bitmap_thumb, radius);
                        iv_photo_filter.setImageBitmap(bitmap_round_corner);
                        dismissProgressDialog();
                        Log.i(tag, "photoFiltersAdapter ---> convert() ---> " + "position=" + position + " photoFilterPositionList.size()=" + filterPositions.size());
                    } else {
                        Log.i(tag, " photoFiltersAdapter() ---> convert() 33");
                    }
                }
                // The selected item shows its marker, and every other item drops any colour filter
                // on its thumbnail.
                if (position == filterPosition) {
                    v_select.setVisibility(View.VISIBLE);
                    tv_filter.setSelected(true);
                } else {
                    v_select.setVisibility(View.GONE);
                    iv_photo_filter.setColorFilter(0);
                    tv_filter.setSelected(false);
                }
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an item applies that filter to every unlocked photo.
                        selectFilterAt(position);
                    }
                });
            }
        };
        filterRecyclerView.setAdapter(filterAdapter);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        Log.i(tag, "LifeRecycle ===> initView()执行了！");
        context = this;
        backButton = (ImageView) findViewById(R.id.iv_back);
        saveText = (TextView) findViewById(R.id.tv_save);
        beautifyText = (TextView) findViewById(R.id.tv_beautify);
        pageSizeText = (TextView) findViewById(R.id.tv_page_size);
        filterTitleLayout = (RelativeLayout) findViewById(R.id.rl_title_filter);
        pageSizeFilterText = (TextView) findViewById(R.id.tv_page_size_filter);
        filterThumbText = (TextView) findViewById(R.id.tv_filter_thumb);
        intensityProgressText = (TextView) findViewById(R.id.tv_intensity_progress);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        controlTitleText = (TextView) findViewById(R.id.tv_control_title);
        filterText = (TextView) findViewById(R.id.tv_filter);
        intensitySeekBar = (SingleWaysSeekBar) findViewById(R.id.seekbar_intensity);
        photoPager = (ViewPager2) findViewById(R.id.rv_photos);
        filterRecyclerView = (RecyclerView) findViewById(R.id.rv_photo_filters);
        controlLayout = (LinearLayout) findViewById(R.id.ll_control);
        intensityPanel = (RelativeLayout) findViewById(R.id.rl_intensity_panel);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        controlTitleLayout = (RelativeLayout) findViewById(R.id.rl_control_title);
        guideBackground = (RelativeLayout) findViewById(R.id.guide_background);
        guideOkText = (TextView) findViewById(R.id.guide_ok);
        // A tap on the overlay or on its OK text dismisses the edit guide.
        guideBackground.setOnClickListener(view -> guideBackground.setVisibility(View.GONE));
        guideOkText.setOnClickListener(view -> guideBackground.setVisibility(View.GONE));
        // Keeps up to nine pages on each side of the current page attached. As a result, the loops
        // in onClick reach the edit button of pages near the current one.
        photoPager.setOffscreenPageLimit(9);
        photoPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        filterRecyclerView.setLayoutManager(layoutManager);
        filterRecyclerView.setHasFixedSize(true);
        filterRecyclerView.setNestedScrollingEnabled(false);
        intensitySeekBar.setOnSeekBarChangeListener(seekListener);
        filterText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveText.setOnClickListener(this);
        beautifyText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        // The seek bar starts disabled and hidden because filter 0 is selected at first.
        // selectFilterAt enables it for any other filter.
        intensitySeekBar.setEnabled(false);
        intensitySeekBar.setVisibility(View.INVISIBLE);
        applyStatusBarTo(this);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
    }

    private SingleWaysSeekBar.OnSeekListener seekListener = new SingleWaysSeekBar.OnSeekListener() {
        @Override
        public void onDragging() {
            // Any drag hides the temporary lock icon of unlocked photos.
            clearLockFlags();
        }

        @Override
        public void onTouchDown() {
            filterThumbText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTouchUp(SingleWaysSeekBar boundarySeekBar, double value) {
            filterThumbText.setVisibility(View.GONE);
            // The value takes effect on release. For example, progress 50 gives intensity 0.016 ×
            // 50 = 0.8. Any value other than the default 80 counts as an unsaved change. The new
            // intensity is copied into unlocked beans and the pager re-renders.
            intensityProgress = (int) value;
            if (intensityProgress != 80) {
                saveText.setEnabled(true);
            }
            intensity = 0.016f * intensityProgress;
            progressChanged = true;
            if (isReturningFromSingle) {
                recordHistoryAction(0);
            }
            applyIntensityToBeans();
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onProgressChanged(SingleWaysSeekBar boundarySeekBar, double value) {
            // Moves the floating label along the bar: leftMargin = 4dp + (bar width − 25dp) / 100
            // × progress. Take a 1000px bar where 25dp is 75px and 4dp is 12px: at progress 50
            // that gives 12 + 9.25 × 50 = 474.5, truncated to 474.
            int progress = (int) value;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) filterThumbText.getLayoutParams();
            int px = DensityUtil.dp2px(EditMultiPhotosActivity.this, 25.0F);
            int mPadding = DensityUtil.dp2px(EditMultiPhotosActivity.this, 4.0F);
            int maxLeftMargin = intensitySeekBar.getWidth() - px;
            int leftMargin = (int) (mPadding + ((maxLeftMargin / 100.0) * progress));
            lp.leftMargin = leftMargin;
            filterThumbText.setLayoutParams(lp);
            filterThumbText.setText(progress + "");
            intensityProgressText.setText(progress + "");
        }
    };

    /**
     * Closes the progress dialog and rebinds every page.
     */
    public void refreshPhotoAdapter() {
        dismissProgressDialog();
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Switches between the main controls and the filter panel. Opening the panel hides the
        // title bar and each page's edit button; Cancel and Confirm bring them back.
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            // Saving may first ask for storage permission. The title bar is shown again either
            // way.
            saveWithPermissionCheck();
            titleLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_beautify) {
            //美颜
            if (!AppUtil.shouldAcceptClick1000()) return;
            // Toggles between filter 1 and filter 0. Clicks arriving within 1000 ms of the
            // previous accepted one are dropped.
            if (!beautifyText.isSelected()) {
                beautifyText.setSelected(true);
                selectFilterAt(1);
            } else {
                selectFilterAt(0);
                beautifyText.setSelected(false);
            }
        } else if (id == R.id.tv_cancel) {
            // Returns to the filter that was active when the panel opened. If that is still the
            // current filter, selectFilterAt only sets progressChanged, and nothing re-renders.
            controlTitleLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
            intensityPanel.setVisibility(View.GONE);
            selectFilterAt(pendingFilterPosition);
            filterPosition = pendingFilterPosition;
            titleLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                View editView = photoAdapter.getViewByPosition(i, R.id.iv_photo_edit);
                if (editView != null) {
                    editView.setVisibility(View.VISIBLE);
                }
            }
            filterTitleLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_confirm) {
            controlTitleLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
            intensityPanel.setVisibility(View.GONE);
            pendingFilterPosition = filterPosition;
            // Beautify stays selected only while the result is exactly filter 1 at the default
            // progress 80.
            if (filterPosition != 1 || intensityProgress != 80) {
                beautifyText.setSelected(false);
            }
            titleLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                View editView = photoAdapter.getViewByPosition(i, R.id.iv_photo_edit);
                if (editView != null) {
                    editView.setVisibility(View.VISIBLE);
                }
            }
            filterTitleLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_filter) {
            // Opens the filter panel and remembers the current filter, so that Cancel can restore
            // it.
            controlTitleLayout.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.GONE);
            intensityPanel.setVisibility(View.VISIBLE);
            pendingFilterPosition = filterPosition;
            titleLayout.setVisibility(View.GONE);
            if (filterPosition != 0) {
                intensityProgressText.setVisibility(View.VISIBLE);
            } else {
                intensityProgressText.setVisibility(View.GONE);
            }
            // The bar shows the last released value, or 80 after a filter change.
            intensitySeekBar.setProgress(intensityProgress);
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                View editView = photoAdapter.getViewByPosition(i, R.id.iv_photo_edit);
                if (editView != null) {
                    editView.setVisibility(View.GONE);
                }
            }
            filterTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (saveText.isEnabled()) {
            if (!AppUtil.shouldAcceptClick600()) {
                return;
            }
            confirmExit();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paints the system navigation bar black to match this screen.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(tag, "LifeRecycle ===> onNewIntent()执行了！");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(tag, "LifeRecycle ===> onResume()执行了！");
        // Returning to this screen turns off both history recording and history restore.
        isReturningFromSingle = false;
        restoreHistory = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(tag, "LifeRecycle ===> onPause()执行了！");
    }

    @Override
    public void onDestroy() {
        // Resets the static photo index shared with the single editor, along with autoPlayFlag,
        // before the base class tears down.
        AppConstants.editingPhotoIndex = -1;
        AppConstants.autoPlayFlag = false;
        super.onDestroy();
        Log.i(tag, "LifeRecycle ===> onDestroy()执行了！");
    }

    /**
     * Appends a snapshot of the global state with an action code and moves historyStep to the new
     * last index. The callers pass 0 for an intensity release, 1 for choosing a filter and 2 for
     * returning to filter 0.
     */
    private void recordHistoryAction(int action) {
        HistoryBean operationHistoryRecord = new HistoryBean();
        operationHistoryRecord.setAction(action);
        operationHistoryRecord.setIntensity(intensity);
        operationHistoryRecord.setDefaultMatrix(defaultMatrix);
        operationHistoryRecord.setIsSelectedFilter(isFilterSelected);
        operationHistoryRecord.setFilterPosition(filterPosition);
        historyList.add(operationHistoryRecord);
        historyStep++;
        Log.i(tag, "recordHistoryAction(int action) ---> case R.id.seekbar_intensity: historyStep++之后 historyStep=" + historyStep + " historyBeanList.size()=" + historyList.size() + " intensity=" + intensity);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Turns off double-tap-to-scroll on this screen's title bar.
        titleBar.setVisible(false);
    }

    /**
     * Applies a strip index to all unlocked photos; choosing the index already active only sets
     * progressChanged. For index 0, the seek bar is hidden and MSG_PREVIEW_BITMAP resets the pager
     * data. For any other index, save is enabled and intensity is reset to 1.28, because
     * progressChanged has just been cleared; progress then becomes round(1.28 / 0.016) = 80. The
     * strip, the beans and then the pager are refreshed, so beans already hold the new index when
     * pages rebind.
     */
    private void selectFilterAt(int position) {
        // Runs before the equality check, so even re-tapping the current filter hides the
        // temporary lock icons.
        clearLockFlags();
        if (filterPosition != position) {
            progressChanged = false;
            filterPosition = position;
            if (position == 0) {
                isFilterSelected = false;
                isRequiredColorReproduction = false;
                intensitySeekBar.setEnabled(false);
                intensitySeekBar.setVisibility(View.INVISIBLE);
                if (isReturningFromSingle) {
                    recordHistoryAction(2);
                }
                activityHandler.sendEmptyMessage(MSG_PREVIEW_BITMAP);
                intensitySeekBar.setVisibility(View.INVISIBLE);
                intensityProgressText.setVisibility(View.GONE);
            } else {
                saveText.setEnabled(true);
                isFilterSelected = true;
                isRequiredColorReproduction = true;
                intensitySeekBar.setEnabled(true);
                intensitySeekBar.setVisibility(View.VISIBLE);
                if (isReturningFromSingle) {
                    recordHistoryAction(1);
                }
                if (!progressChanged) {
                    intensity = 1.28f;
                }
                intensityProgress = Math.round(intensity / 0.016f);
                intensitySeekBar.setProgress(intensityProgress);
                intensityProgressText.setVisibility(View.VISIBLE);
                Log.i(tag, "photoFiltersAdapter() 44---> photoBeanList.size()=" + photoBeans.size() + " mImagesList.size()=" + imagePaths.size() + " photosAdapter.getItemCount()=" + photoAdapter.getItemCount());
            }
            filterAdapter.notifyDataSetChanged();
            refreshFilterChanged(position);
            photoAdapter.notifyDataSetChanged();
        } else {
            progressChanged = true;
        }
    }

    /**
     * Decoding and matrix extraction run on a new thread, because each image is decoded in full
     * and then analysed. The progress dialog, which closes itself after 30 seconds, is shown
     * through the handler so that it opens on the main thread. Each photo with a non-null matrix
     * becomes a bean with filter 0, intensity 1.28, brightness 0 and contrast 1. Its matrix is
     * appended to matrixList in the same order. Afterwards the load time is reported, a handler
     * message hands the beans to the pager, and the strip is filled.
     */
    private void generateBitmapList(List<String> mImagesList) {
        if (originalBitmaps != null && originalBitmaps.size() > 0) {
            originalBitmaps.clear();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                activityHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showAutoCloseProgressDialog(null, false, 30000);
                    }

                });
                loadStartTime = System.currentTimeMillis();
                final List<PhotoFilterBean> loadedBeans = new ArrayList<>();
                for (int position = 0; position < mImagesList.size(); position++) {
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(mImagesList.get(position));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A path that cannot be opened is skipped, and the remaining photos still
                    // load.
                    if (fis == null) {
                        continue;
                    }
                    // The shared sourceBitmap field is overwritten for each photo. The bean keeps
                    // its own reference.
                    sourceBitmap = BitmapFactory.decodeStream(fis);
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    float[] colorMatrixArray = AppUtil.bitmapToFloats(sourceBitmap);
                    if (colorMatrixArray != null) {
                        matrixList.add(colorMatrixArray);
                        PhotoFilterBean photoFilterBean = new PhotoFilterBean();
                        photoFilterBean.setPath(mImagesList.get(position));
                        photoFilterBean.setBitmap(sourceBitmap);
                        photoFilterBean.setColorMatrixArray(colorMatrixArray);
                        photoFilterBean.setCurrentFilterPosition(0);
                        photoFilterBean.setIntensity(1.28f);
                        photoFilterBean.setBrightness(0f);
                        photoFilterBean.setContrast(1f);
                        loadedBeans.add(photoFilterBean);
                    }
                    Log.i(tag, " generateBitmapList() ---> 图片总数：photoBeanList.size()=" + loadedBeans.size() + "\n当前是第" + position + "张图片,颜色矩阵： photoBeanList.get(" + position + ").getColorMatrixArray()=\n" + Arrays.toString(colorMatrixArray));
                }
                // The beans reach photoBeans on the main thread, ahead of the messages below, and
                // take a filter that was chosen while they loaded.
                activityHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        photoBeans.addAll(loadedBeans);
                        if (filterPosition != 0) {
                            refreshFilterChanged(filterPosition);
                        }
                    }
                });
                loadEndTime = System.currentTimeMillis();
                elapsedTime = loadEndTime - loadStartTime;
                UmengStatistics.getInstance(context).trackRecoveryEditPictureDone(mImagesList.size(), elapsedTime);
                String format = "yyyy-MM-dd HH:mm:ss.SSS";
                String finishTime = DateHelper.formatDate(loadEndTime, format);
                dismissProgressDialog();
                Log.i(tag, "===> generateBitmapList(List<String> mImagesList)计算图片颜色矩阵耗时，毫秒值：" + (loadEndTime - loadStartTime) + "时分秒：" + formatTime(loadEndTime - loadStartTime, "HH:mm:ss:ms") + " finishTime=" + finishTime + " isRequiredColorReproduction=" + isRequiredColorReproduction);
                // isRequiredColorReproduction is true only if a nonzero filter was picked while
                // loading. In that case MSG_FILTERS_READY is sent; otherwise MSG_PREVIEW_BITMAP,
                // which clears the flag.
                if (isRequiredColorReproduction) {
                    activityHandler.sendEmptyMessage(MSG_FILTERS_READY);
                } else {
                    activityHandler.sendEmptyMessage(MSG_PREVIEW_BITMAP);
                }
                // The strip adapter is touched on the UI thread, and only after all beans and
                // matrices exist, because binding reads index 0 of both lists.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!photoBeans.isEmpty()) {
                            buildFilterPositions();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Builds a new list holding the same bean objects, so setters called through either list
     * change the same beans.
     */
    private List<PhotoFilterBean> copyPhotoBeans(List<PhotoFilterBean> photoBeans) {
        List<PhotoFilterBean> copyList = new ArrayList<>();
        copyList.addAll(photoBeans);
        return copyList;
    }

    /**
     * Renders the save output in photoBeans order on the calling thread. Photos with filter 0 are
     * added as decoded. Every other photo gets the colour matrix, contrast and brightness steps
     * from its own bean. Results are appended to processedBitmaps.
     */
    private void buildProcessedBitmaps() {
        for (PhotoFilterBean bean : photoBeans) {
            if (bean.getCurrentFilterPosition() != 0) {
                float[] filterMatrix = ColorMatrixUtil.buildMatrix(new CalulateParams(bean.getIntensity(), bean.getCurrentFilterPosition()), ColorMatrixUtil.calculateFromMatrix(bean.getColorMatrixArray()));
                WaterEnhanceFilter colorMatrixFilter = (filterMatrix != null) ? new WaterEnhanceFilter(filterMatrix) : null;
                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                contrastFilter.setContrast(bean.getContrast());
                GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
                brightnessFilter.setBrightness(bean.getBrightness());
                GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                filterGroup.addFilter(colorMatrixFilter);
                filterGroup.addFilter(contrastFilter);
                filterGroup.addFilter(brightnessFilter);
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bean.getBitmap());
                gpuImage.setFilter(filterGroup);
                Bitmap enhancedBitmap = gpuImage.getBitmapWithFilterApplied(bean.getBitmap());
                processedBitmaps.add(enhancedBitmap);
            } else {
                processedBitmaps.add(bean.getBitmap());
            }
        }
    }

    /**
     * Fills the indices 0 to 25. The adapter is refilled, and filterListReady set, only if the
     * adapter already exists.
     */
    private void buildFilterPositions() {
        filterPositions.clear();
        for (int index = 0; index < 26; index++) {
            filterPositions.add(index);
        }
        if (filterAdapter != null) {
            filterAdapter.clear();
            filterAdapter.addItems(filterPositions);
            filterListReady = true;
        }
    }

    /**
     * Returns the matrix of the history entry at historyStep while restoreHistory is set, and null
     * otherwise. The returned value also becomes defaultMatrix, and a nonzero recorded intensity
     * becomes the global intensity. Action 0 restores the recorded intensity and matrix. Action 1
     * restores the matrix, and with a nonzero current filter it keeps the current global
     * intensity. Any other action, such as 2, restores nothing.
     */
    private float[] computeHistoryMatrix(PhotoFilterBean bean, int position) {
        float[] historyMatrix = null;
        float historyIntensity = 0f;
        if (!restoreHistory) {
            defaultMatrix = bean.getColorMatrixArray();
        } else {
            if (historyList != null && historyList.size() > 0) {
                if (historyStep >= 0 && historyStep < historyList.size()) {
                    // Cleared on first use, so only the first bind after a restore request applies
                    // the entry.
                    restoreHistory = false;
                    HistoryBean historyRecord = historyList.get(historyStep);
                    if (historyRecord != null) {
                        int action = historyRecord.getAction();
                        switch (action) {
                            case 0:
                                historyIntensity = historyRecord.getIntensity();
                                historyMatrix = historyRecord.getDefaultMatrix();
                                break;
                            case 1:
                                int recordFilterPosition = historyRecord.getFilterPosition();
                                historyIntensity = historyRecord.getIntensity();
                                historyMatrix = historyRecord.getDefaultMatrix();
                                if (historyMatrix != null && filterPosition != 0) {
                                    historyIntensity = intensity;
                                    float[] filterMatrix = ColorMatrixUtil.buildMatrix(new CalulateParams(historyIntensity, filterPosition), ColorMatrixUtil.calculateFromMatrix(historyMatrix));
                                    Log.i(tag, "photosAdapter() ---> convert() 0011 if (currentFilterPosition != 0) " + "operationHistoryRecord position=" + position + " 没添加滤镜前  的颜色矩阵：historyDefaultMatrix=" + Arrays.toString(historyMatrix) + " 添加滤镜后  的颜色矩阵：filterMatrix=" + Arrays.toString(filterMatrix));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // An out-of-range historyStep falls back to the bean's own matrix.
                    defaultMatrix = bean.getColorMatrixArray();
                }
            }
        }
        if (historyMatrix != null) {
            defaultMatrix = historyMatrix;
        }
        // An intensity of 0 is treated as "no value" and leaves the global intensity unchanged.
        if (historyIntensity != 0) {
            intensity = historyIntensity;
        }
        return historyMatrix;
    }

    /**
     * Copies the global filter index, intensity, brightness and contrast into each unlocked bean.
     * The parameter is a strip index, not a photo position. Locked beans keep the settings from
     * the single editor or from before they were locked.
     */
    private void refreshFilterChanged(int selectedPhotoPosition) {
        for (PhotoFilterBean photoFilterBean : photoBeans) {
            if (!photoFilterBean.getIsLocked()) {
                Log.i(tag, "photoFiltersAdapter() refreshFilterChanged photoFilterBean.getIsLocked()=" + photoFilterBean.getIsLocked() + " selectedPhotoPosition=" + selectedPhotoPosition);
                photoFilterBean.setIntensity(intensity);
                photoFilterBean.setBrightness(brightness);
                photoFilterBean.setContrast(contrast);
                photoFilterBean.setCurrentFilterPosition(selectedPhotoPosition);
            }
        }
    }

    /**
     * Empties the save output, sets the flag on every bean and rebinds the pager.
     */
    private void setSavePhotos(boolean isSavePhotos) {
        processedBitmaps.clear();
        for (PhotoFilterBean photoFilterBean : photoBeans) {
            photoFilterBean.setIsSavePhotos(isSavePhotos);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Does the same as refreshFilterChanged but leaves the filter index alone. The seek-bar
     * release uses it, so each unlocked photo keeps its filter and takes the new strength.
     */
    private void applyIntensityToBeans() {
        for (PhotoFilterBean bean : photoBeans) {
            if (!bean.getIsLocked()) {
                bean.setIntensity(intensity);
                bean.setBrightness(brightness);
                bean.setContrast(contrast);
            }
        }
    }

    /**
     * Saves at once when READ_EXTERNAL_STORAGE is granted, and asks for storage permission first
     * otherwise.
     */
    private void saveWithPermissionCheck() {
        if (!PermissionChecker.checkSelfPermission(EditMultiPhotosActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermission();
        } else {
            savePictures();
        }
    }

    /**
     * A granted request continues into savePictures. A denial leaves the screen as it is, and
     * nothing is saved.
     */
    private void requestStoragePermission() {
        Log.i(tag, "requestPermissions()方法调用了，编辑单张图片，保存按钮：请求 “存储”权限！");
        XPermission.with(EditMultiPhotosActivity.this).permissions(Permission.STORAGE).request(new PermissionListener() {
            @Override
            public void onSucceed() {
                savePictures();
            }

            @Override
            public void onFailed(String[] permissions) {
            }
        });
    }

    /**
     * Ignores calls within 600 ms of the previous one. It renders all output bitmaps on the main
     * thread and shows a dialog that closes itself after 30 seconds. After a 3000 ms delay, a new
     * thread writes each bitmap to the gallery, reports the result through MSG_SAVE_DONE and
     * uploads the statistics.
     */
    private void savePictures() {
        if (!AppUtil.shouldAcceptClick600()) {
            return;
        }
        loadStartTime = System.currentTimeMillis();
        processedBitmaps.clear();
        buildProcessedBitmaps();
        showAutoCloseProgressDialog(null, false, 30000);
        activityHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(tag, "savePicture() 111");
                        // Empties ImageUtils' bitmap list first. MSG_SAVE_DONE reads that list
                        // through getBitmapBeans to decide whether to open the album.
                        ImageUtils.clearBitmapBeans();
                        Message params = Message.obtain();
                        params.what = MSG_SAVE_DONE;
                        Log.i(tag, "savePicture() 222 colorRenditionPhotoList.size()=" + processedBitmaps.size());
                        if (processedBitmaps != null & processedBitmaps.size() > 0) {
                            Log.i(tag, "savePicture() 444");
                            for (int i = 0; i < processedBitmaps.size(); i++) {
                                Log.i(tag, "savePicture() 555 保存图片\n" +
                                        " bitmapFilterList.size()=" + originalBitmaps.size() + "\n" +
                                        " bitmapFilterList.size()=" + originalBitmaps.size() + "\n" +
                                        " mImagesList.size()=" + imagePaths.size() + "\n" +
                                        " i=" + i);
                                ImageUtils.saveImageToGallery(EditMultiPhotosActivity.this, processedBitmaps.get(i), true);
                            }
                            // The success text is attached only when at least one bitmap was
                            // written, so an empty batch shows no toast.
                            params.obj = getString(R.string.S0142);
                        }
                        // The handler shows the result on the main thread, while the statistics
                        // upload continues on this worker thread.
                        activityHandler.sendMessage(params);
                        uploadEditStats(processedBitmaps.size());
                    }
                }).start();
            }
        }, 3000);
    }

    /**
     * Sends timing and counters with four bracketed strings. For example, filterPosition 3,
     * intensity 1.28, contrast 1.0 and brightness 0.0 give "[滤镜3,,1.28]" and
     * "[对比度,V00200010002,1.0][亮度,V00200010001,0.0]". Indices 0 and -1 are reported as 原图. The
     * elapsed time runs from the start of savePictures, including its 3000 ms delay.
     */
    private void uploadEditStats(int bitmapCount) {
        loadEndTime = System.currentTimeMillis();
        elapsedTime = loadEndTime - loadStartTime;
        String filterName = (filterPosition == 0 || filterPosition == -1) ? "原图" : "滤镜" + filterPosition;
        statsParamA = "[" + filterName + ",," + intensity + "]";
        statsParamB = "[对比度,V00200010002," + contrast + "][亮度,V00200010001," + brightness + "]";
        statsParamC = "[" + tagName + "," + tagCode + "," + tagName + "]";
        statsParamD = "[" + tagName + "," + tagLabel + "," + tagValue + "]";
        UmengStatistics.getInstance(context).trackRecoveryEditPictureSave(
                bitmapCount,
                adjustCount,
                lockCount,
                unlockCount,
                thumbClickCount,
                editClickCount,
                cancelCount,
                editDuration,
                statsParamA,
                statsParamB,
                statsParamC,
                statsParamD
        );
    }

    /**
     * Hides the lock icon of unlocked photos that still show it, such as one just back from the
     * single editor. Locked photos keep theirs. Every page rebinds afterwards.
     */
    private void clearLockFlags() {
        for (PhotoFilterBean bean : photoBeans) {
            if (!bean.getIsLocked() && bean.getIsVisibleLock()) {
                bean.setIsVisibleLock(false);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the guide overlay 300 ms later, once per install. The guide_edit flag is set when the
     * guide appears, so later binds of page 0 skip it.
     */
    private void showGuide(ImageView createEditPicsView) {
        if (!UserPrefs.getInstance(this).isRemindStatus("guide_edit")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    guideBackground.setVisibility(View.VISIBLE);
                    UserPrefs.getInstance(context).markReminded("guide_edit");
                }
            }, 300);
        }
    }

    /**
     * Asks whether to leave with unsaved edits. Only the non-cancel button finishes the activity;
     * cancelling keeps the user on the screen.
     */
    private void confirmExit() {
        AppUtil.showCustomDialog(this
                , new DialogBean()
                        .setTitleText(getString(R.string.S0391))
                        .setContentText(getString(R.string.S0390))
                        .setNegativeText(getString(R.string.S0393))
                        .setPositiveText(getString(R.string.S0522))
                , new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isCancel) {
                        if (!isCancel) {
                            finish();
                        }
                    }
                });
    }


    /**
     * Runs worker-thread results on the main thread. The weak reference means a pending message
     * does not keep a finished activity alive; a cleared reference makes the message a no-op.
     */
    public class ActivityHandler extends Handler {
        private final WeakReference<EditMultiPhotosActivity> activityRef;

        public ActivityHandler(EditMultiPhotosActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            EditMultiPhotosActivity activity = activityRef.get();
            if (activity != null) {
                switch (message.what) {
                    // Beans are handed to the pager unfiltered, and the flag is cleared, so a
                    // later load result picks this branch.
                    case MSG_PREVIEW_BITMAP:
                        Log.i(activity.tag, "===> case MSG_WHAT_PREVIEW_BITMAP_ORI:11  bitmapFilterList.size()=" + activity.originalBitmaps.size());
                        activity.dismissProgressDialog();
                        activity.isRequiredColorReproduction = false;
                        Log.i(activity.tag, "===> case MSG_WHAT_PREVIEW_BITMAP_ORI:22  bitmapFilterList.size()=" + activity.originalBitmaps.size());
                        if (activity.photoAdapter != null) {
                            activity.photoAdapter.setList(activity.photoBeans);
                        }
                        break;
                    // Drops the old rendered list, hands the beans to the pager, rebinds it and
                    // allows intensity changes.
                    case MSG_FILTERS_READY:
                        if (activity.originalBitmaps != null && activity.originalBitmaps.size() > 0) {
                            activity.originalBitmaps.clear();
                        }
                        if (activity.photoAdapter != null) {
                            activity.photoAdapter.setList(activity.photoBeans);
                        }
                        activity.refreshPhotoAdapter();
                        activity.intensitySeekBar.setEnabled(true);
                        break;
                    // Shows the save toast if there is one. When ImageUtils holds saved bitmaps,
                    // they are posted as a sticky PhotoPreviewBeanEvent, which FixedAlbumActivity
                    // reads once it starts, and it opens in place of this screen. Otherwise the editor stays open.
                    case MSG_SAVE_DONE:
                        activity.dismissProgressDialog();
                        if (!StringUtils2.isEmpty(message.obj)) {
                            Toast.makeText(activity.context, (String) message.obj, Toast.LENGTH_SHORT).show();
                        }
                        ArrayList bitmaps = ImageUtils.getBitmapBeans();
                        if (bitmaps.size() > 0) {
                            EventBus.getDefault().postSticky(new PhotoPreviewBeanEvent(bitmaps));
                            Intent intent = new Intent(activity.context, FixedAlbumActivity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        Log.i(activity.tag, "savePicture() 666 ImgUtils.getBitmapList().size()=" + bitmaps.size());
                        break;
                    // Only closes the progress dialog.
                    case MSG_LOADING_DONE:
                        activity.dismissProgressDialog();
                        break;
                }
            }
        }
    }

}
