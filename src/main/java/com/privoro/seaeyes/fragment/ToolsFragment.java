/*
 * Shows the tools screen: fixing photos, fixing videos, and opening the camera for fish
 * identification, above a before/after demo image. Dragging the RestorationProgress thumb changes
 * how much of the clipped "before" background on ivBefore is drawn. A click records the chosen
 * media type in mediaType and then either opens the media picker or checks permissions and opens
 * CameraActivity. mediaType is shared state: onClick writes it, and both pickMedia and the later
 * selection callback read it. Picked files go to the photo editors (one or many images) or to the
 * video activity, depending on that type.
 */
package com.privoro.seaeyes.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.CameraActivity;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.color_rendition.fixphotos.activity.EditMultiPhotosActivity;
import com.privoro.seaeyes.color_rendition.fixphotos.activity.EditSinglePhotoActivity;
import com.privoro.seaeyes.color_rendition.fixphotos.bean.PhotoFilterBean;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoReductionActivity;
import com.privoro.seaeyes.custom.RestorationProgress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;
import com.privoro.seaeyes.permission.Permission;

import app.util.DensityUtil;
import app.util.StringUtils2;
import app.config.AppConstants;
import app.analytics.ClipSwitcher;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.PictureChooser;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UmengStatistics;

/**
 * 必须读取权限【外部存储空间、相机】才能打开摄像头
 */
public class ToolsFragment extends BaseFragment implements View.OnClickListener {

    //[Start declare field Area]
    public RelativeLayout rlFixPhotos;
    public RelativeLayout rlFixVideos;
    public ImageView ivBefore;
    public RestorationProgress restorationProgress;
    public RelativeLayout rlFishIdentification;  //识别鱼布局

    public ImageView ivSimple;

    public RelativeLayout rlDescribe;
    public ClipSwitcher comparator;

    public static HandlerUtils.WeakHandler pickerCallback;
    public String logTag = ToolsFragment.class.getSimpleName();
    public Activity hostActivity;
    /**
     * Starts as ofAll, but each photo or video click overwrites it before pickMedia reads it, and
     * the selection callback reads it again when the result arrives.
     */
    public int mediaType = PictureMimeType.ofAll();
    //[End declare field Area]

    @Override
    public Object getContentLayout() {
        // The layout resource inflated for this fragment by the base class.
        return R.layout.frament_tools;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // 获取当前对象关联的Activity
        hostActivity = this.getActivity();

        // The views must be looked up before bindClickListeners and the scroll listener below use
        // them, or those calls would act on null.
        rlFixPhotos = rootView.findViewById(R.id.rl_fix_photos);
        rlFixVideos = rootView.findViewById(R.id.rl_fix_videos);
        ivBefore = rootView.findViewById(R.id.iv_before);
        restorationProgress = rootView.findViewById(R.id.progress);
        rlFishIdentification = rootView.findViewById(R.id.rl_fish_identification);
        ivSimple = rootView.findViewById(R.id.iv_simple);
        rlDescribe = rootView.findViewById(R.id.rl_describe);
        bindClickListeners();

        // The switcher gets the sample image and the description area, and its first clip starts
        // right away.
        comparator = ClipSwitcher.getInstance(this.getHostActivity(), ivSimple, rlDescribe);
        comparator.startFirstClip();


        restorationProgress.setScrollListener(new RestorationProgress.ScrollListener() {
            @Override
            public void onScroll(int scrollX) {
                // Turns the thumb position into a fraction of rlDescribe's width, offset by 5dp,
                // and scales it to ClipDrawable's 0–10000 level range. At density 1, with scrollX
                // 295 and a width of 600: (295 + 5) / 600 = 0.5, so the level is 5000 and half of
                // the before image shows. The background must be a ClipDrawable or the cast fails.
                double i = ((double) scrollX + DensityUtil.dp2px(getHostActivity(), 5.0F))
                        / getRlDescribe(ToolsFragment.this).getWidth();
                ((ClipDrawable) getIvBefore(ToolsFragment.this).getBackground()).setLevel((int) (i * 10000.0));
            }
        });

        // Posted so that it runs after layout, once rlDescribe has been measured and the thumb can
        // be centred against real sizes.
        rlDescribe.post(new Runnable() {
            @Override
            public void run() {
                getRestorationProgress(ToolsFragment.this).centerThumb();
            }
        });
    }

    /**
     * Only these three rows send clicks to onClick; the other views have no listener here.
     */
    private void bindClickListeners() {
        rlFixPhotos.setOnClickListener(this);
        rlFixVideos.setOnClickListener(this);
        rlFishIdentification.setOnClickListener(this);
    }

    public void tryLazyLoad() {

        Log.i(logTag, "requestPermissions()方法调用了");
        String[] permissionList = Permission.CAMERA;

        // Asks for the permissions in Permission.CAMERA. Granting opens the camera screen; denying
        // does nothing, so the user stays on this screen.
        PermissionBuilder.with(hostActivity)
                .permissions(permissionList)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted() {
                        openActivity(CameraActivity.class);
                    }

                    @Override
                    public void onDenied(String[] permission) {
                    }
                });
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Every id other than the photo row sets the video type, including the fish row. That path
        // never reads mediaType, and the next photo or video click sets it again.
        mediaType = (id == R.id.rl_fix_photos) ? PictureMimeType.ofImage() :
                PictureMimeType.ofVideo(); // 视频

        // The photo and video rows fall through to the same picker; mediaType tells them apart.
        switch (id) {
            case R.id.rl_fix_photos:
            case R.id.rl_fix_videos:
                pickMedia();
                break;
            case R.id.rl_fish_identification:
                openCameraIfPermitted();
                break;
            default:
                break;
        }
    }

    private void openCameraIfPermitted() {

        //授权读取存储空间的权限 和 相机的权限
        boolean hasStoragePermission = PermissionChecker.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                PermissionChecker.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        boolean hasCameraPermission = PermissionChecker.checkSelfPermission(hostActivity, Manifest.permission.CAMERA);

        Log.i(logTag, "checkPermission()方法调用了 hasStoragePermission="
                + hasStoragePermission + " hasCameraPermission=" + hasCameraPermission);

        if (hasStoragePermission && hasCameraPermission) {
            openActivity(CameraActivity.class);
        } else {
            tryLazyLoad();
        }
    }

    private void pickMedia() {

        // Records a separate analytics click event for the photo and video entries.
        if (mediaType == PictureMimeType.ofImage()) {
            UmengStatistics.getInstance(hostActivity).trackRecoveryPictureClick();
        } else {
            UmengStatistics.getInstance(hostActivity).trackRecoveryVideoClick();
        }

        // The picker is built from this fragment, with up to 9 images or 1 video, no cropping, no
        // compression and no camera tile, limited to the current media type.
        PictureSelector pictureSelector = PictureSelector.create(this);
        PictureChooser pictureSelectHelper = PictureChooser.create(getActivity(), pictureSelector);
        pictureSelectHelper
                .setMaxSelectNum(mediaType == PictureMimeType.ofImage() ? 9 : 1);
        pictureSelectHelper.setCropEnabled(false); //不使用裁剪的图片显示

        pictureSelectHelper.setCompressEnabled(false);
        pictureSelectHelper.setShowCamera(false);
        pictureSelectHelper.setMediaType(mediaType);

        pictureSelectHelper.setCallback(new PictureChooser.PictureSelectCallback() {
            @Override
            public void onSuccess(ArrayList<String> imageList, List<LocalMedia> selectList) {
                // The callback expects at least one path; an empty list would throw here.
                String firstPicturePath = imageList.get(0);

                Intent intent = new Intent();
                if (mediaType == PictureMimeType.ofImage()) {

                    // Several images go to the multi-photo editor as a list extra. A single image
                    // goes to the single-photo editor by path, together with a filter bean.
                    if (imageList.size() > 1) {
                        intent.setClass(getActivity(), EditMultiPhotosActivity.class);
                        intent.putStringArrayListExtra("mImagesList", imageList);
                    } else {
                        intent.setClass(getActivity(), EditSinglePhotoActivity.class);

                        // The path extra is always set. The page-from extra of 0 is added only
                        // when the path is not empty; putting the path again just overwrites the
                        // same value.
                        intent.putExtra("path", firstPicturePath);
                        if (!StringUtils2.isEmpty((Object) firstPicturePath)) {
                            intent.putExtra("path", firstPicturePath);
                            intent.putExtra(AppConstants.pageFromValue, 0);
                        }

                        // BitmapFactory returns null when the file cannot be decoded, in which
                        // case the bean carries a null bitmap.
                        Bitmap mImageBitmap = BitmapFactory.decodeFile(firstPicturePath);
                        // These are the starting filter settings for the single-photo editor: no
                        // colour matrix, position -1, filter index 0, and fixed intensity,
                        // brightness and contrast values.
                        PhotoFilterBean photoFilterBean = new PhotoFilterBean();

                        photoFilterBean.setPageFrom(0);
                        photoFilterBean.setPath(firstPicturePath);
                        photoFilterBean.setImagePosition(-1);
                        photoFilterBean.setBitmap(mImageBitmap);
                        photoFilterBean.setColorMatrixArray(null);
                        photoFilterBean.setIntensity(1.28F);
                        photoFilterBean.setBrightness(0.0F);
                        photoFilterBean.setContrast(1.0F);
                        photoFilterBean.setCurrentFilterPosition(0);
                        Log.i(logTag, "MyResultCallback  ---> onResult() 打印photoFilterBean对象的所有属性值：" + photoFilterBean);
                        // Posted sticky so that the editor, started after this post, still
                        // receives the bean when it subscribes.
                        EventBus.getDefault().postSticky(photoFilterBean);

                        UmengStatistics.getInstance(hostActivity).trackRecoverySelectPictureEnter();
                        UmengStatistics.getInstance(hostActivity).trackRecoverySelectPictureNext();
                    }
                } else {
                    // If the device cannot decode the chosen video, a toast is shown and the
                    // callback returns before startActivity, so no screen opens.
                    boolean isSupportVideoDecode = VideoUtils.getInstance().checkPhoneIsSupportVideoDecode(firstPicturePath);
                    Log.i(logTag, "test116 33-1 isSupportVideoDecode=" + isSupportVideoDecode);

                    if (!isSupportVideoDecode) {
                        ToastUtils.showDefault(getString(R.string.label_phone_version_not_support));
                        return;
                    }

                    intent.setClass(getActivity(), VideoReductionActivity.class);

                    File videoFile = new File(imageList.get(0));
                    String newFilePath = imageList.get(0);

                    // 视频文件路径包含空格时，换用新的文件路径
                    if (newFilePath.contains(" ")) {
                        newFilePath = FileUtils.stripSpacesFromPath(videoFile);
                        Log.i(logTag, "需要通知的文件---newFilePath=" + newFilePath);
                        Intent intentMediaScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        //设置文件的路径
                        intentMediaScan.setData(Uri.fromFile(new File(newFilePath)));
                        //发送广播
                        hostActivity.sendBroadcast(intentMediaScan);
                    }

                    intent.putExtra("path", newFilePath);

                    UmengStatistics.getInstance(hostActivity).trackRecoverySelectVideoEnter();
                    UmengStatistics.getInstance(hostActivity).trackRecoverySelectVideoNext();
                }

                // Debug logging of every selected path; it has no effect on the intent.
                Log.i(logTag, "sharePhotosOrVideos() imageList.size()=" + imageList.size());
                for (String imagePath : imageList
                ) {
                    Log.i(logTag, "sharePhotosOrVideos() videoPath=" + imagePath);
                }

                // Reached only for images, or for a decodable video. The target class and extras
                // were set in the branches above.
                startActivity(intent);
            }
        });

        // Runs as soon as the callback is registered, before any selection, so it does not mean an
        // activity has started.
        Log.i(logTag, "sharePhotosOrVideos() startActivity(intent)执行了");
    }

    //[Start getter函数区域]
    public static RelativeLayout getRlDescribe(ToolsFragment toolsFragment) {
        // Static accessors that let the anonymous listeners in initView reach this fragment's
        // views through an explicit instance.
        return toolsFragment.rlDescribe;
    }

    public static ImageView getIvBefore(ToolsFragment toolsFragment) {
        return toolsFragment.ivBefore;
    }

    public static RestorationProgress getRestorationProgress(ToolsFragment toolsFragment) {
        return toolsFragment.restorationProgress;
    }

    public static int getMediaType(ToolsFragment toolsFragment) {
        // Returns whatever type the last photo or video click stored, or ofAll before any click.
        return toolsFragment.mediaType;
    }

    public static String getLogTagOf(ToolsFragment toolsFragment) {
        return toolsFragment.logTag;
    }

    public static Activity getHostActivityOf(ToolsFragment toolsFragment) {
        return toolsFragment.hostActivity;
    }
    //[End getter函数区域]
}
