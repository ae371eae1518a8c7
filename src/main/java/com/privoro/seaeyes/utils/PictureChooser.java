package com.privoro.seaeyes.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

import engine.GlideImageEngine;
import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;
import com.privoro.seaeyes.permission.Permission;

/**
 * Description: 图片选择封装类
 * The screens build one with create, set it up with the setters, and open the album (or the
 * camera) with setCallback, whose callback gets the picked paths and items.
 */
public class PictureChooser {
    private String tag = PictureChooser.class.getSimpleName();
    /**
     * Static, and replaced by every create call, so permission checks, cache clearing and
     * styling always use the activity passed most recently.
     */
    private static Activity sActivity;
    private static PictureSelector pictureSelector;
    /**
     * Reused across results. It is cleared at the start of each non-empty result and handed to the
     * listener as the same list, so a listener that keeps it sees it change on the next selection.
     */
    private ArrayList<String> mSelectedPaths = new ArrayList<>();
    private int mMaxSelectNum = 9; //图片Max选择数量
    private int mimeType = PictureMimeType.ofAll(); // 要选择的数据类型：全部文件
    private int language = -1; // 语言
    private int aspectRatioX = 1; // 裁剪比例：1x1
    private int aspectRatioY = 1; // 裁剪比例：1x1
    private int themeStyle;
    private boolean weChatStyle;
    private boolean mCameraMode; // 显示模式：拍照
    private boolean mEnableCrop; // 是否裁剪图片：否
    private boolean mCloseOnFinish = true;
    private boolean mShowCamera;
    private boolean mCompress = true;
    private boolean mSingleMode;
    private boolean mImageOnly;
    private boolean mFreeCrop;
    private boolean mCircleCrop; // 是否圆形裁剪：否
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    public static PictureParameterStyle pictureStyle = null;
    /**
     * After setSelectedList this holds the caller's own list, so reset empties the caller's list
     * too. It must not be null when reset runs.
     */
    List<LocalMedia> mSelectMedias = new ArrayList<>();
    private PictureSelectCallback mSelectorResultListener;

    private PictureChooser() {
    }

    // the chooser made last
    private static PictureChooser instance;

    /**
     * The activity and selector are static and replaced on every call.
     */
    public static PictureChooser create(Activity activity, PictureSelector selector) {
        sActivity = activity;
        pictureSelector = selector;
        // Each call gives a fresh chooser with default settings, since a screen may hold one for
        // its grid and build others for a cover or a video.
        instance = new PictureChooser();
        return instance;
    }

    public PictureChooser setSelectedList(List<LocalMedia> selectionData) {
        this.mSelectMedias = selectionData; // 已经选择了的图片数据列表
        return this;
    }

    /**
     * 设置最大选择数量
     *
     * @param maxSelectNum 最大选择数量
     */
    public PictureChooser setMaxSelectNum(int maxSelectNum) {
        this.mMaxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 设置要选择的数据类型
     */
    public PictureChooser setMediaType(int dataType) {
        this.mimeType = dataType;
        return this;
    }

    /**
     * Sets the callback and starts the selection with the current settings, so it comes last in a
     * chain; setters called after it only affect the next launch.
     */
    public PictureChooser setCallback(PictureSelectCallback callback) {
        this.mSelectorResultListener = callback;
        checkPermission();
        return this;
    }

    /**
     * Sets up the album's look (pictureStyle) before the first launch.
     */
    public PictureChooser init() {
        configureStyle();
        return this;
    }

    /** 是否显示拍照按钮 */
    public PictureChooser setShowCamera(boolean showCamera) {
        this.mShowCamera = showCamera;
        return this;
    }

    public PictureChooser setCompressEnabled(boolean compress) {
        this.mCompress = compress;
        return this;
    }

    /** 裁剪框是否可拖拽 */
    public PictureChooser setFreeCrop(boolean freeCrop) {
        this.mFreeCrop = freeCrop;
        return this;
    }

    /** 是否圆形裁剪 */
    public PictureChooser setCircleCrop(boolean circleCrop) {
        this.mCircleCrop = circleCrop;
        return this;
    }

    /** 单选 */
    public PictureChooser setSingleMode(boolean singleMode) {
        this.mSingleMode = singleMode;
        return this;
    }

    /** Pictures and videos can't be picked together. */
    public PictureChooser setImageOnly(boolean imageOnly) {
        this.mImageOnly = imageOnly;
        return this;
    }

    /**
     * Drops the screen's activity and selector when the screen is destroyed.
     */
    public void release() {
        mSelectorResultListener = null;
        if (instance == this) {
            instance = null;
            sActivity = null;
            pictureSelector = null;
        }
    }

    /**
     * 设置是否拍照模式
     *
     * @param isCameraMode true代表拍照模式
     */
    public PictureChooser setCameraMode(boolean isCameraMode) {
        this.mCameraMode = isCameraMode;
        return this;
    }

    public PictureChooser setCropEnabled(boolean enableCrop) {
        this.mEnableCrop = enableCrop;
        return this;
    }

    /**
     * 设置截图比例
     */
    public PictureChooser setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureChooser setCloseOnFinish(boolean closeOnFinish) {
        this.mCloseOnFinish = closeOnFinish;
        return this;
    }

    /**
     * 清空已选列表数据
     */
    public PictureChooser reset() {
        this.mSelectMedias.clear();
        return this;
    }

    /**
     * Opens the selector with the current settings. It is reached only once storage access, and in
     * camera mode camera access, is present or has just been granted.
     */
    private void openPictureSelector() {
        Log.i(tag, "openPictureSelector()方法调用了");
        // Deletes the library's cache before each launch, so compressed or cropped paths from an
        // earlier result that point into that cache may be gone once a new selection opens.
        clearCache();
        // Must run before the builder chain below, which reads themeStyle, weChatStyle and
        // mCropParameterStyle set here.
        configureStyle();
        mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
        // Camera mode always opens for images and ignores mimeType here, though mimeType still
        // decides the selection mode below.
        PictureSelectionModel model = mCameraMode
                ? pictureSelector.openCamera(PictureMimeType.ofImage())
                : pictureSelector.openGallery(mimeType).imageEngine(GlideImageEngine.create());

        // Multi-select applies only when mimeType is exactly ofImage(); the default ofAll() gives
        // single select. Images under 100 KB are not compressed, and others are compressed at
        // quality 80. Crop output is capped at 720x720 at the withAspectRatio ratio, which is 1:1
        // unless set.
        model.theme(themeStyle)
                .isWeChatStyle(weChatStyle)// 是否使用微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(language)// 设置语言
                .setPictureStyle(pictureStyle)// 设置相册主题
                .setPictureCropStyle(mCropParameterStyle)// 设置裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 设置相册启动退出动画
                .isWithVideoImage(!mImageOnly)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(mMaxSelectNum)// 最大图片选择数量
                .selectionData(mSelectMedias)// 已经选择了的图片数据列表
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .minSelectNum(1)// 最小选择数量
                .minVideoSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isAndroidQTransform(true) // Android Q 版本下是否需要拷贝文件至应用沙盒内，注意:此操作会耗时。
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(!mSingleMode && mimeType == PictureMimeType.ofImage() ? PictureConfig.MULTIPLE
                        : PictureConfig.SINGLE)// 图片多选，其他单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(mShowCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(mEnableCrop)// 是否裁剪
                .isCompress(mCompress)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)// 同步true或异步false 压缩
                .withAspectRatio(aspectRatioX, aspectRatioY)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(mFreeCrop)// 裁剪框是否可拖拽
                .circleDimmedLayer(mCircleCrop)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropImageWideHigh(720, 720)// 裁剪宽高，设置如果大于图片本身宽高则无效
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(60)//视频秒数录制
                .forResult(new ResultCallback());//结果回调
    }

    private void checkPermission() {
        // Either read or write storage access counts as storage access. Camera mode also needs
        // CAMERA, and gallery mode does not.
        boolean hasStoragePermission = PermissionChecker.checkSelfPermission(sActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionChecker.checkSelfPermission(sActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasCameraPermission = PermissionChecker.checkSelfPermission(sActivity, Manifest.permission.CAMERA);
        Log.i(tag, "checkPermission()方法调用了 hasStoragePermission=" + hasStoragePermission + " hasCameraPermission=" + hasCameraPermission);
        if (mCameraMode) {  // 拍照
            if (hasStoragePermission && hasCameraPermission) { // 已经有权限，直接显示选择界面
                openPictureSelector();
            } else { // 没有权限，请求权限
                requestPermissions();
            }
        } else {  // 相册
            if (hasStoragePermission) { // 已经有权限，直接显示选择界面
                openPictureSelector();
            } else { // 没有权限，请求权限
                requestPermissions();
            }
        }
    }

    private void requestPermissions() {
        Log.i(tag, "requestPermissions()方法调用了");
        PermissionBuilder.with(sActivity)
                .permissions(mCameraMode ? Permission.CAMERA_STORAGE : Permission.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openPictureSelector();
                    }

                    // A denial ends the flow: the selector is not opened and the result listener
                    // is not called.
                    @Override
                    public void onDenied(String[] deniedList) {
                    }
                });
    }

    /**
     * 清除缓存，包括裁剪、压缩后的图片，需要存储权限
     */
    private void clearCache() {
        boolean hasPermission = PermissionChecker
                .checkSelfPermission(sActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionChecker.checkSelfPermission(sActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Log.i(tag, "clearCache()方法调用了 hasPermission=" + hasPermission);
        // Without storage access the cache is left as is, and no permission is requested here.
        if (hasPermission) {
            PictureFileUtils.deleteAllCacheDirFile(sActivity); // 清理所有图片缓存
        }
    }

    /**
     * 自定义样式
     */
    public void configureStyle() {
        themeStyle = R.style.picture_WeChat_style; // xml设置主题
        weChatStyle = true;

        // pictureStyle is static and replaced with a fresh object on every launch. The getColor
        // calls below read sActivity, so create must have set it first.
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = false;//是否更改状态栏字体颜色
        pictureStyle.isOpenCompletedNumStyle = false;//是否开启右下角已完成(0/9)风格
        pictureStyle.isOpenCheckNumStyle = true;//是否开启勾选数字选择风格

        //状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        //标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        //图片列表背景色
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.app_color_black);
        //模拟相册页面title上拉箭头
        pictureStyle.pictureTitleUpResId = com.privoro.seaeyes.R.drawable.picture_icon_wechat_up;
        //模拟相册页面title下拉箭头
        pictureStyle.pictureTitleDownResId = com.privoro.seaeyes.R.drawable.picture_icon_wechat_down;
        //选择相册文件夹时，指示器样式
        pictureStyle.pictureFolderCheckedDotStyle = com.privoro.seaeyes.R.drawable.picture_orange_oval;
        //标题左返回箭头图片
        pictureStyle.pictureLeftBackIcon = com.privoro.seaeyes.R.drawable.picture_icon_back;
        //标题栏标题文字色值
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_white);
        //标题栏取消文字色值
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_53575e);

        pictureStyle.pictureRightDefaultTextColor = ContextCompat.getColor(sActivity, cn.dalvevel.base.R.color.white);
        pictureStyle.pictureRightSelectedTextColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.color_app_blue);
        //未完成背景样式
        pictureStyle.pictureUnCompleteBackgroundStyle = cn.dalvevel.core.R.color.transparent;

        //列表勾选样式
        pictureStyle.pictureCheckedStyle = com.privoro.seaeyes.R.drawable.picture_wechat_num_selector;

        //相册标题背景样式，上拉和下拉箭头样式需要与其匹配
        pictureStyle.pictureWeChatTitleBackgroundStyle = com.privoro.seaeyes.R.drawable.picture_album_bg;
        //微信check选中样式
        pictureStyle.pictureWeChatChooseStyle = com.privoro.seaeyes.R.drawable.picture_wechat_select_cb;
        //微信标题左返回按钮样式
        pictureStyle.pictureWeChatLeftBackStyle = com.privoro.seaeyes.R.drawable.picture_icon_back;
        //底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_grey);
        //已选数量圆点背景样式
        pictureStyle.pictureCheckNumBgStyle = com.privoro.seaeyes.R.drawable.picture_num_oval;
        //预览文字颜色
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_white);
        //不可预览文字颜色
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_9b);
        //已完成文字颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_9b);
        //未完成文字颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_9b);
        //预览界面底部背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.picture_color_half_grey);

        //外部预览界面删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = com.privoro.seaeyes.R.drawable.picture_icon_delete;
        //原图按钮勾选样式
        pictureStyle.pictureOriginalControlStyle = com.privoro.seaeyes.R.drawable.picture_original_wechat_checkbox;
        //原图文字颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.app_color_white);
        //外部预览照片删除按钮是否显示
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        //设置相册Activity Navbar色值
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        setParamStyle(pictureStyle);

        // Built after pictureStyle so that it reads the status bar font flag set above, which is
        // false.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.app_color_grey),
                ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(sActivity, com.privoro.seaeyes.R.color.app_color_white),
                pictureStyle.isChangeStatusBarFontColor);
    }

    private void setParamStyle(PictureParameterStyle parameterStyle) {
        pictureStyle = parameterStyle;
    }

    /**
     * Turns each selected item into one output path and passes the paths and the items to the
     * listener.
     */
    private class ResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            Log.i(tag, "===> MyResultCallback");
            for (LocalMedia media : result) {
                Log.i(tag, "===> MyResultCallback onResult(List<LocalMedia> result):" +
                        "\n是否压缩:" + media.isCompressed() +
                        "\n压缩:" + media.getCompressPath() +
                        "\n原图:" + media.getPath() +
                        "\n是否裁剪:" + media.isCut() +
                        "\n裁剪:" + media.getCutPath() +
                        "\n是否开启原图:" + media.isOriginal() +
                        "\n原图路径:" + media.getOriginalPath() +
                        "\nAndroid Q 特有Path:" + media.getAndroidQToPath() +
                        "\n宽高: " + media.getWidth() + "x" + media.getHeight() +
                        "\nSize: " + media.getSize());
            }
            // An empty result does nothing: the listener is not called, and mSelectedPaths keeps
            // the previous paths.
            if (result != null && result.size() > 0) {
                Log.i(tag, "===> MyResultCallback result.size() > 0 ");
                mSelectedPaths.clear();
                for (LocalMedia localMedia : result) {

                    String path;
                    boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
                    Log.i(tag, "MyResultCallback result.size() > 0 onResult() " +
                            "\n isAndroidQ=" + isAndroidQ +
                            "\n isEnableCrop=" + mEnableCrop);
                    // With crop on, the cut path is taken even when compression also ran.
                    // Otherwise, or for an item left uncut, the compressed path is used if
                    // non-empty, else the real path.
                    if (mEnableCrop && !TextUtils.isEmpty(localMedia.getCutPath())) {
                        path = localMedia.getCutPath();
                    } else {
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {// 压缩
                            path = localMedia.getCompressPath();
                        } else {
                            path = localMedia.getRealPath(); // 真实路径
                        }
                    }
                    Log.i(tag, "===> MyResultCallback result.size() > 0 onResult() path=" + path);

                    mSelectedPaths.add(path);

                    // Cleared only after the path is read, so the LocalMedia items the listener
                    // receives carry no Android Q copy path.
                    localMedia.setAndroidQToPath(null);
                }
                if (mSelectorResultListener != null) {
                    Log.i(tag, "===> MyResultCallback result.size() > 0 onResult() mSelectorResultListener != null");
                    // The paths are in the same order as result, one per item.
                    mSelectorResultListener.onSuccess(mSelectedPaths, result);
                }
            }
        }

        @Override
        public void onCancel() {
            // Cancelling only logs, and the listener is not told.
            Log.i(tag, "PictureSelector Cancel");
        }
    }

    public interface PictureSelectCallback {
        void onSuccess(ArrayList<String> selectedPaths, List<LocalMedia> result);
    }
}
