/*
 * Wraps the PictureSelector library so chat screens can pick or shoot images and videos and
 * receive the chosen file paths. A caller gets an instance from getInstance, chains setters for
 * camera, crop, count and callback, then calls openPhotoVideoSelector last, because that call
 * reads all the settings at once. openPhotoVideoSelector checks permissions and either opens the
 * picker directly or shows a custom permission dialog whose confirm button requests the permission
 * and then opens the picker. When the library returns, MyResultCallback turns each LocalMedia into
 * one path (crop, then compressed, then real) and passes them to SelectorResultListener. The
 * Activity and PictureSelector live in static fields, so every instance uses the pair from the
 * most recent getInstance call.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomPhotoVideoSelectorUtil {
  /**
   * Created once by getInstance but never returned; callers always receive a separate new
   * instance.
   */
  private static CustomPhotoVideoSelectorUtil mPhotoVideoSelectorUtil;
  /**
   * Static, so it is shared by all instances and replaced on every getInstance call; permission
   * checks, styles, cache cleanup and the dialog all use it.
   */
  private static Activity mActivity;
  /**
   * Static like mActivity; openMaterialSelector starts its builder chain from this selector.
   */
  private static PictureSelector mPictureSelector;
  /**
   * Reused for every result: it is cleared and refilled in onResult, so a list a listener kept
   * from an earlier result changes on the next one.
   */
  private ArrayList<String> mImagesList = new ArrayList<>();
  private SelectorResultListener mSelectorResultListener;
  private String TAG = getClass().getSimpleName();
  /**
   * Defaults to 9 and is passed to maxSelectNum; the video limits are fixed at 1 separately.
   */
  private int maxSelectNum = 9;
  private boolean isOpenCamera;
  private boolean isEnableCrop;
  /**
   * Set to true in the constructor and passed to the library's isCloseActivity option.
   */
  private boolean isCloseActivity;
  // 图片选择模式
  private int chooseMode = PictureMimeType.ofAll();
  private boolean isWeChatStyle;
  private PictureWindowAnimationStyle mWindowAnimationStyle;
  private PictureCropParameterStyle mCropParameterStyle;
  /**
   * -1 is passed unchanged to setLanguage; no setter here changes it.
   */
  private int language = -1;
  /**
   * Public and static, so the last style built by any instance is visible to other code.
   */
  public static PictureParameterStyle mPictureParameterStyle;
  /**
   * Passed to selectionData so earlier picks show as already selected; it is the caller's list
   * object, not a copy.
   */
  private List<LocalMedia> resultData = new ArrayList<>();
  private int themeId;
  /**
   * Both default to 1, so cropping uses a square frame unless a setter changes them.
   */
  private int aspect_ratio_x = 1, aspect_ratio_y = 1;
  private Class<?> cls;

  /**
   * Private, so instances come only from getInstance.
   */
  private CustomPhotoVideoSelectorUtil() {
    isCloseActivity = true;
  }

  /** 设置上下文与选择器，并返回新的实例 */
  public static CustomPhotoVideoSelectorUtil getInstance(
      Activity mActivity, PictureSelector mPictureSelector) {
    // Static fields are overwritten before the instance is created, so an older instance left open
    // will then use this Activity and selector.
    CustomPhotoVideoSelectorUtil.mActivity = mActivity;
    CustomPhotoVideoSelectorUtil.mPictureSelector = mPictureSelector;
    if (mPhotoVideoSelectorUtil == null) {
      synchronized (CustomPhotoVideoSelectorUtil.class) {
        if (mPhotoVideoSelectorUtil == null) {
          mPhotoVideoSelectorUtil = new CustomPhotoVideoSelectorUtil();
        }
      }
    }
    // Always returns a fresh instance with default settings, so options set on an earlier instance
    // do not carry over.
    return new CustomPhotoVideoSelectorUtil();
  }

  /**
   * Must be the last call in a chain: it stores the mode and at once checks permissions and may
   * open the picker, so setters called afterwards have no effect on that run.
   */
  public CustomPhotoVideoSelectorUtil openPhotoVideoSelector(int chooseMode) {
    this.chooseMode = chooseMode;
    checkPermission();
    return this;
  }

  public CustomPhotoVideoSelectorUtil setCloseActivity(boolean closeActivity) {
    isCloseActivity = closeActivity;
    return this;
  }

  /** 设置图片选择回调 */
  public CustomPhotoVideoSelectorUtil setCallback(SelectorResultListener mSelectorResultListener) {
    this.mSelectorResultListener = mSelectorResultListener;
    return this;
  }

  /** 设置是否直接打开相机 */
  public CustomPhotoVideoSelectorUtil setOpenCamera(boolean isOpenCamera) {
    this.isOpenCamera = isOpenCamera;
    return this;
  }

  public CustomPhotoVideoSelectorUtil setEnableCrop(boolean isEnableCrop) {
    this.isEnableCrop = isEnableCrop;
    return this;
  }

  /** 设置图片最大选择数量 */
  public CustomPhotoVideoSelectorUtil setMaxSelectNum(int maxSelectNum) {
    this.maxSelectNum = maxSelectNum;
    return this;
  }

  /**
   * Writes the same two fields as setCropAspectRatio, so the two are interchangeable and the later
   * call wins.
   */
  public CustomPhotoVideoSelectorUtil setCropScale(int x, int y) {
    aspect_ratio_x = x;
    aspect_ratio_y = y;
    return this;
  }

  public CustomPhotoVideoSelectorUtil setCropAspectRatio(int x, int y) {
    aspect_ratio_x = x;
    aspect_ratio_y = y;
    return this;
  }

  /** 设置已经选择的图片，在进行选择的时候会作为已选数据传入 */
  public CustomPhotoVideoSelectorUtil setResultData(List<LocalMedia> list) {
    // Keeps the reference, so a later clearResultData empties the caller's list too; the list must
    // not be null if clearResultData is called.
    resultData = list;
    return this;
  }

  public CustomPhotoVideoSelectorUtil clearResultData() {
    resultData.clear();
    return this;
  }

  /** 设置微信样式 */
  public void setWeChatStyle() {
    // Called on every openMaterialSelector run, so the theme, WeChat flag and crop style are
    // rebuilt each time and needs mActivity for the color lookups.
    themeId = R.style.custom_picture_WeChat_style;
    isWeChatStyle = true;
    mPictureParameterStyle = new PictureParameterStyle();
    // 是否改变状态栏字体颜色(黑白切换)
    mPictureParameterStyle.isChangeStatusBarFontColor = false;
    // 是否开启右下角已完成(0/9)风格
    mPictureParameterStyle.isOpenCompletedNumStyle = false;
    // 是否开启类似QQ 相册带数字选择风格
    mPictureParameterStyle.isOpenCheckNumStyle = true;
    // 状态栏背景色
    mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
    // 相册列表标题栏背景色
    mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
    // 相册父容器背景色
    mPictureParameterStyle.pictureContainerBackgroundColor =
        ContextCompat.getColor(mActivity, R.color.app_color_black);
    // 相册列表标题栏右侧上拉箭头
    mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
    // 相册列表标题栏右侧下拉箭头
    mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
    // 相册文件夹列表选中图标样式
    mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
    // 相册返回箭头
    mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
    // 标题栏字体颜色
    mPictureParameterStyle.pictureTitleTextColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_white);
    // 相册右侧取消按钮字体颜色
    mPictureParameterStyle.pictureCancelTextColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_53575e);
    // 相册列表右侧（预览、完成）默认颜色
    mPictureParameterStyle.pictureRightDefaultTextColor =
        ContextCompat.getColor(mActivity, R.color.white);
    // 相册列表右侧（预览、完成）按下颜色
    mPictureParameterStyle.pictureRightSelectedTextColor =
        ContextCompat.getColor(mActivity, R.color.color_app_blue);
    // 相册列表右侧（预览、完成）不可点击时的背景
    mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.color.transparent;
    // 选择圆点样式
    mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
    // 相册标题背景样式
    mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
    // 微信样式 选择框样式
    mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
    // 相册返回箭头
    mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
    // 底部背景色
    mPictureParameterStyle.pictureBottomBgColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_grey);
    // 预览界面底部背景色
    mPictureParameterStyle.picturePreviewBottomBgColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_half_grey);
    // 预览按钮字体颜色
    mPictureParameterStyle.picturePreviewTextColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_white);
    // 未选中时的预览字体颜色
    mPictureParameterStyle.pictureUnPreviewTextColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_9b);
    // 完成按钮字体颜色
    mPictureParameterStyle.pictureCompleteTextColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_9b);
    // 未完成按钮字体颜色
    mPictureParameterStyle.pictureUnCompleteTextColor =
        ContextCompat.getColor(mActivity, R.color.picture_color_9b);
    // 原图按钮勾选样式
    mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
    // 原图文字颜色
    mPictureParameterStyle.pictureOriginalFontColor =
        ContextCompat.getColor(mActivity, R.color.app_color_white);
    // 外部预览界面删除按钮样式
    mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
    // 外部预览界面是否显示删除按钮
    mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
    // 导航栏背景色
    mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    // Publishes the style through the static field; the picker builder itself is given a fresh
    // PictureParameterStyle.ofNewStyle(), so from this method only the theme, WeChat flag and crop
    // style reach the picker.
    setPictureParameterStyle(mPictureParameterStyle);

    // 裁剪样式
    mCropParameterStyle =
        new PictureCropParameterStyle(
            ContextCompat.getColor(mActivity, R.color.app_color_grey),
            ContextCompat.getColor(mActivity, R.color.app_color_grey),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(mActivity, R.color.app_color_white),
            mPictureParameterStyle.isChangeStatusBarFontColor);
  }

  /**
   * Removes only regular files directly inside the app's external Pictures, Movies and Music
   * folders; subfolders and their contents stay, and delete results are ignored.
   */
  public static void deleteAllCacheDirFile(Context mContext) {
    // 删除图片、视频、音频目录下的文件
    File file = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    // getExternalFilesDir can return null when external storage is not available, and listFiles
    // returns null on I/O errors; both cases skip that folder.
    if (file != null) {
      File[] files = file.listFiles();
      if (files != null) {
        for (File f : files) {
          if (f.isFile()) {
            f.delete();
          }
        }
      }
    }
    File fileVideo = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    if (fileVideo != null) {
      File[] files = fileVideo.listFiles();
      if (files != null) {
        for (File f : files) {
          if (f.isFile()) {
            f.delete();
          }
        }
      }
    }
    File fileAudio = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
    if (fileAudio != null) {
      File[] files = fileAudio.listFiles();
      if (files != null) {
        for (File f : files) {
          if (f.isFile()) {
            f.delete();
          }
        }
      }
    }
  }

  /**
   * Decides between opening the picker and showing the permission dialog.
   */
  private void checkPermission() {
    // 是否拥有存储权限
    boolean hasPermission =
        Build.VERSION.SDK_INT >= 33
            ? PermissionChecker.checkSelfPermission(mActivity, "android.permission.READ_MEDIA_IMAGES")
                && PermissionChecker.checkSelfPermission(mActivity, "android.permission.READ_MEDIA_VIDEO")
                && PermissionChecker.checkSelfPermission(mActivity, "android.permission.READ_MEDIA_AUDIO")
            : PermissionChecker.checkSelfPermission(
                    mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionChecker.checkSelfPermission(
                    mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // 是否有相机权限
    boolean hasCameraPermission =
        PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
    // Storage is required in both branches; camera permission matters only when isOpenCamera is
    // set.
    Log.i(
        TAG,
        "checkPermission()方法调用了 hasStoragePermission="
            + hasPermission
            + " hasCameraPermission="
            + hasCameraPermission);
    // 打开相机时需要存储和相机权限
    if (isOpenCamera) {
      // With the camera, both must be granted: for example storage granted but camera denied still
      // goes to the dialog.
      if (hasPermission && hasCameraPermission) {
        // 全部权限都已获取
        openMaterialSelector();
      } else {
        requestPermissions();
      }
    } else {
      // 存储权限
      if (!hasPermission) {
        requestPermissions();
      } else {
        openMaterialSelector();
      }
    }
  }

  /** 清除缓存 */
  private void clearCache() {
    // 默认删除具有存储权限时的缓存
    boolean hasStoragePermission =
        PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
            || PermissionChecker.checkSelfPermission(
                mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Log.i(TAG, "clearCache()方法调用了 hasPermission=" + hasStoragePermission);
    if (hasStoragePermission) {
      deleteAllCacheDirFile(mActivity);
    }
  }

  private void setPictureParameterStyle(PictureParameterStyle mPictureParameterStyle) {
    CustomPhotoVideoSelectorUtil.mPictureParameterStyle = mPictureParameterStyle;
  }

  /** 打开选择器 */
  private void openMaterialSelector() {
    // Cache files are deleted first, so any earlier output in those folders is gone before new
    // results are written.
    Log.i(TAG, "openPictureSelector()方法调用了");
    // 先清除缓存
    clearCache();

    setWeChatStyle();

    // The builder branches only at its start: camera mode always shoots images regardless of
    // chooseMode, while gallery mode uses chooseMode and the custom Glide image engine; every
    // later option applies to both.
    mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
    (isOpenCamera
            ? mPictureSelector.openCamera(PictureMimeType.ofImage())
            : mPictureSelector.openGallery(chooseMode).imageEngine(CustomGlideEngine.createGlideEngine()))
        // 设置相册主题
        .theme(themeId)
        .isWeChatStyle(isWeChatStyle)
        .isUseCustomCamera(false)
        .setLanguage(language)
        // 一些样式定制
        .setPictureStyle(PictureParameterStyle.ofNewStyle())
        .setPictureCropStyle(mCropParameterStyle)
        .setPictureWindowAnimationStyle(mWindowAnimationStyle)
        .isWithVideoImage(false)
        // 最大图片选择数量
        .maxSelectNum(maxSelectNum)
        // 当前已选中的图片
        .selectionData(resultData)
        .isMaxSelectEnabledMask(true)
        .minSelectNum(1)
        .minVideoSelectNum(1)
        .maxVideoSelectNum(1)
        .imageSpanCount(3)
        .isReturnEmpty(false)
        .isAndroidQTransform(true)
        .loadCacheResourcesCallback(CustomGlideCacheEngine.createCacheEngine())
        .setRequestedOrientation(-1)
        .isOriginalImageControl(false)
        // 仅选图片时多选(2)，否则单选(1)
        .selectionMode(chooseMode == PictureMimeType.ofImage() ? 2 : 1)
        .isSingleDirectReturn(false)// 单选模式下是否直接返回
        .isPreviewImage(true)
        .isPreviewVideo(true)
        .isEnablePreviewAudio(true)
        // 是否显示拍照按钮
        .isCamera(false)
        // 图片列表点击 缩放效果
        .isZoomAnim(true)
        // 是否开启裁剪
        .isEnableCrop(isEnableCrop)
        .isCloseActivity(isCloseActivity)
        // 是否压缩
        .isCompress(true)
        .compressQuality(80)
        .synOrAsy(true)
        // 裁剪比例
        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
        .hideBottomControls(true)
        // 是否显示gif图片
        .isGif(false)
        // 裁剪框是否可拖拽
        .freeStyleCropEnabled(false)
        // 是否圆形裁剪
        .circleDimmedLayer(false)
        // 是否显示裁剪矩形边框
        .showCropFrame(true)
        // 是否显示裁剪矩形网格
        .showCropGrid(true)
        // 是否开启点击声音
        .isOpenClickSound(false)
        .isDragFrame(true)
        .isPreviewEggs(true)
        .minimumCompressSize(100)
        .cropImageWideHigh(720, 720)
        .rotateEnabled(false)
        .scaleEnabled(true)
        .videoQuality(1)
        .recordVideoSecond(60)
        .forResult(new MyResultCallback());
  }

  /** 动态权限提示 */
  private void requestPermissions() {
    // Shows the explanation dialog first; the system request happens only if the user confirms
    // there.
    Log.i(TAG, "requestPermissions()方法调用了");
    callCameraDialog(mActivity);
  }

  /**
   * Builds a non-cancelable dialog from dialog_permission_accessing and picks each drawable and
   * color by ConversationFragment.isSkin, using the non-skin resource when isSkin is true and the
   * skin variant otherwise.
   */
  public void callCameraDialog(Activity context) {
    boolean isSkin = ConversationFragment.isSkin;
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View view = View.inflate(context, R.layout.dialog_permission_accessing, null);
    builder.setView(view);
    builder.setCancelable(false);
    LinearLayout layoutLl = view.findViewById(R.id.access_layout_ll);
    ImageView iconView = view.findViewById(R.id.access_icon);
    TextView titleView = view.findViewById(R.id.access_title);
    TextView describeView = view.findViewById(R.id.access_describe);
    TextView noView = view.findViewById(R.id.access_no);
    TextView yesView = view.findViewById(R.id.access_yes);
    final AlertDialog dialog = builder.create();
    dialog.show();
    // Runs after show(), and replaces the window's default background with transparent color 0 so
    // only the layout's own background drawable is visible.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    layoutLl.setBackgroundResource(isSkin ? R.drawable.bg_color_deep_18 : R.drawable.bg_color_deep_18_skin);
    iconView.setImageResource(isSkin ? R.drawable.icon_permission_accessing_pic : R.drawable.icon_permission_accessing_pic_skin);
    titleView.setText(context.getString(R.string.mall_sb_0001));
    titleView.setTextColor(context.getResources().getColor(isSkin ? R.color.text_deep_color : R.color.text_deep_color_skin));
    describeView.setText(context.getString(R.string.mall_sb_0002));
    describeView.setTextColor(context.getResources().getColor(isSkin ? R.color.text_deep_color : R.color.text_deep_color_skin));
    noView.setBackgroundResource(isSkin ? R.drawable.bg_color_theme_10 : R.drawable.bg_color_theme_10_skin);
    noView.setTextColor(context.getResources().getColor(isSkin ? R.color.text_deep_color : R.color.text_deep_color_skin));
    // Declining only closes the dialog; no callback is made to the caller.
    noView.setOnClickListener(v -> dialog.dismiss());
    yesView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        // Asks for CAMERA in camera mode and STORAGE otherwise; on success it opens the picker
        // directly without rerunning checkPermission.
        CustomXPermission.with(mActivity).permissions(isOpenCamera ? CustomPermission.CAMERA : CustomPermission.STORAGE).request(new CustomPermissionListener() {
          @Override
          public void onSucceed() {
            openMaterialSelector();
          }

          @Override
          public void onFailed(String[] permissions) {
          }
        });
      }
    });

  }

  /** 自定义回调接口 */
  public interface SelectorResultListener {

    /**
     * 回调方法
     *
     * @param list 选择结果的文件路径
     * @param mediaList 本地资源对象
     */
    void onSuccess(ArrayList<String> list, List<LocalMedia> mediaList);
  }

  /** 返回结果回调 */
  public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

    /**
     * Private, so only the outer class can create it, as openMaterialSelector does for forResult.
     */
    private MyResultCallback() {
    }

    @Override
    public void onResult(List<LocalMedia> result) {
      Log.i(TAG, "===> MyResultCallback");
      for (LocalMedia media : result) {
        Log.i(
            TAG,
            "===> MyResultCallback onResult(List<LocalMedia> result):\n"
                + "是否压缩:"
                + media.isCompressed()
                + "\n"
                + "压缩:"
                + media.getCompressPath()
                + "\n"
                + "原图:"
                + media.getPath()
                + "\n"
                + "是否裁剪:"
                + media.isCut()
                + "\n"
                + "裁剪:"
                + media.getCutPath()
                + "\n"
                + "是否开启原图:"
                + media.isOriginal()
                + "\n"
                + "原图路径:"
                + media.getOriginalPath()
                + "\n"
                + "Android Q 特有Path:"
                + media.getAndroidQToPath()
                + "\n"
                + "宽高: "
                + media.getWidth()
                + "x"
                + media.getHeight()
                + "\n"
                + "Size: "
                + media.getSize());
      }
      // An empty result does nothing: mImagesList keeps its old contents and the listener is not
      // called.
      if (result.size() > 0) {
        Log.i(TAG, "===> MyResultCallback result.size() > 0 ");
        mImagesList.clear();
        for (LocalMedia media : result) {
          String path;
          // Computed and logged only; the chosen path does not depend on the API level.
          boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
          Log.i(
              TAG,
              "MyResultCallback result.size() > 0 onResult() \n"
                  + " isAndroidQ="
                  + isAndroidQ
                  + "\n"
                  + " isEnableCrop="
                  + isEnableCrop);
          // 裁剪后路径优先，其次压缩路径，最后真实路径
          path =
              isEnableCrop && !TextUtils.isEmpty(media.getCutPath())
                  ? media.getCutPath()
                  : !TextUtils.isEmpty(media.getCompressPath())
                      ? media.getCompressPath()
                      : media.getRealPath();
          Log.i(TAG, "===> MyResultCallback result.size() > 0 onResult() path=" + path);
          mImagesList.add(path);
          // Clears the Android Q path on each item after its path is taken, so the mediaList
          // handed to the listener no longer carries that value.
          media.setAndroidQToPath(null);
        }
        if (null != mSelectorResultListener) {
          Log.i(
              TAG,
              "===> MyResultCallback result.size() > 0 onResult() mSelectorResultListener != null");
          // Gets the shared mImagesList plus the library's own result list; with no listener set,
          // the paths are built but not delivered.
          mSelectorResultListener.onSuccess(mImagesList, result);
        }
      }
    }

    @Override
    public void onCancel() {
      // 取消
      Log.i(TAG, "PictureSelector Cancel");
    }
  }
}
