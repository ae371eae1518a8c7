/*
 * Shows a live camera preview with a crop frame and lets the user either capture the current
 * preview frame or pick one image from the gallery. Either way, the picture path goes to a
 * FishDiscerner for identification. Views are looked up in initViewListeners, and onInitData then
 * attaches the discerner callback and zoom listener to them, so it relies on that order. Both
 * capture paths store the path in picPath, show a ten-second auto-closing progress dialog and call
 * discerner.recognizeFish. The discerner callback later dismisses the dialog and either opens the result
 * screen with picPath or shows a toast.
 */
package com.privoro.seaeyes.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.FishDiscernResult;
import com.privoro.seaeyes.custom.photo.CameraPreview;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.BitmapUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.JsonUtil;
import app.upload.UploadApi;
import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class CameraActivity extends AppActivity implements View.OnClickListener {

    private CameraPreview cameraPreview;
    private ImageView takeButton;
    private TextView zoomText;
    private ImageView photoButton;
    private ImageView changeButton;
    private ImageView cropFrame;

    /**
     * Zoom factor behind zoomText, starting at 1.0. Switching camera and resuming reset only the
     * label to 1.0x and leave this field unchanged.
     */
    private double zoomLevel = 1.0;
    /**
     * Path of the last captured or picked image. The upload callback reads it later, so a newer
     * capture replaces what the result screen receives.
     */
    private String picPath;
    private UploadApi discerner;
    private ImageView backButton;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_camera_fash;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // 延迟500ms显示相机预览
        new Handler().postDelayed(new Runnable() {
            public void run() {
                CameraActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);

        discerner = new UploadApi();
        discerner.setCallback(new UploadApi.UploadCallback() {
            @Override
            public void onResult(final Response response, final String status) {
                // The dialog is dismissed for every status before the response is looked at.
                dismissProgressDialog();
                // Parsing runs on a new background thread so the blocking body read stays off the
                // thread that delivered the callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the three status strings are handled and any other value does
                            // nothing. An exception while parsing or navigating is only printed.
                            switch (status) {
                                case "success":
                                    ArrayList<FishDiscernResult.ResultBean> data = JsonUtil.fromJson(response.body().string(), FishDiscernResult.class).getData().getResult();
                                    PageNavigator.openRecognitionResult(CameraActivity.this, data, picPath);
                                    Log.i("test", "结果识别成功并跳转");

                                    break;
                                case "timeout":
                                    ToastUtils2.showToastMessageShort(getResources().getString(R.string.label_time_out));
                                    restartPreview();

                                    break;
                                case "fail":
                                    ToastUtils2.showToastMessageShort(getResources().getString(R.string.S0150));
                                    restartPreview();

                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.showToastMessageShort(getResources().getString(R.string.S0150));
                            restartPreview();
                        }
                    }
                }).start();
            }
        });

        cameraPreview.setZoomCallback(new CameraPreview.ZoomListener() {
            @Override
            public void onZoomChanged(int current, int max) {
                // Maps the preview's zoom step to a factor: step 0 gives 1.0x, step 5 gives 1.5x
                // and step 10 gives 2.0x. The max value is not used.
                zoomLevel = (current + 10) / 10d;
                String text = zoomLevel + "x";
                zoomText.setText(text);
            }

            @Override
            public void onClick() {
                // A tap toggles between steps 0 and 10, that is 1.0x and 2.0x, and only when
                // isBackCamera() returns false.
                if (!(cameraPreview.isBackCamera())) {
                    if (zoomLevel == 1.0) {
                        cameraPreview.setZoom(10);
                        zoomText.setText("2.0x");
                        zoomLevel = 2;
                    } else {
                        cameraPreview.setZoom(0);
                        zoomText.setText("1.0x");
                        zoomLevel = 1;
                    }
                }
            }
        });
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        try {
            // Opens the camera once before the views are set up. If opening it or applying its
            // parameters throws, the activity finishes instead of showing the preview.
            Camera camera = Camera.open();
            Camera.Parameters param = camera.getParameters();
            camera.setParameters(param);
            camera.release();
        } catch (Exception e) {
            Log.i("000000requestPermissions", "Exception=" + e);
            finish();
        }

        applyStatusBarTo(this);

        cameraPreview = findViewById(R.id.camera_view);
        takeButton = findViewById(R.id.iv_take);
        zoomText = findViewById(R.id.tv_zoom);
        photoButton = findViewById(R.id.iv_photo);
        changeButton = findViewById(R.id.iv_change);
        backButton = findViewById(R.id.iv_back);
        cropFrame = findViewById(R.id.iv_camera_crop);

        // cropFrame and zoomText get no click listener here; zoom taps arrive through the
        // preview's ZoomListener instead.
        changeButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        takeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_change:
                cameraPreview.switchCamera();
                zoomText.setText("1.0x");
                break;
            case R.id.iv_photo:
                pickPicture();
                break;
            case R.id.iv_take:
                takePhoto();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void pickPicture() {
        // Allows a single selection of at most one image, compressed and uncropped, with a camera
        // entry offered in the picker.
        PictureChooser.create(this, PictureSelector.create(this))
                .setSingleMode(true)
                .setShowCamera(true)
                .setCompressEnabled(true)
                .setCropEnabled(false)
                .setMaxSelectNum(1)
                .setCallback(new PictureChooser.PictureSelectCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> fileUrls, List<LocalMedia> originList) {
                        // With a max count of one, the first entry is the only chosen file.
                        picPath = fileUrls.get(0);
                        Log.i(tag, "openCameraOrAlbums()  picPath=" + picPath);
                        showAutoCloseProgressDialog(getString(R.string.label_identifying), true, 10 * 1000);
                        discerner.recognizeFish(picPath);
                    }
                });
    }

    /**
     * Set in onPause and consumed in onResume, so the camera re-setup there runs only when
     * returning from a pause, not on the first start.
     */
    private boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zoomText != null) {
            zoomText.setText("1.0x");
        }
        if (paused) {
            // The preview's facing is toggled first, and switchCamera runs 200 ms later on the
            // same thread.
            cameraPreview.toggleCameraFacing();
            // 延时切换相机
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    cameraPreview.switchCamera();
                }
            }, 200);
            paused = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers a start before initViewListeners has assigned the preview.
        if (cameraPreview != null) {
            cameraPreview.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraPreview != null) {
            cameraPreview.pause();
        }
    }

    private void takePhoto() {
        cameraPreview.setEnabled(false);
        // Grabs only the next preview frame instead of taking a full picture, so the image has the
        // preview resolution.
        cameraPreview.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size previewSize = parameters.getPreviewSize();
                // Stopping the preview freezes the frame while it is decoded and uploaded. If
                // decoding gives null, the method exits without uploading.
                camera.stopPreview();
                Bitmap bitmap = BitmapUtil.decodePreviewFrame(data, previewSize.width, previewSize.height);
                if (bitmap == null) {
                    restartPreview();
                    return;
                }
                // Frames from a camera where isBackCamera() is false are rotated 90 degrees
                // clockwise. Back-camera frames are mirrored and rotated -90 instead.
                int rotation = 90;
                if (cameraPreview.isBackCamera()) {
                    // 后置需要扭转一下镜像
                    rotation = -90;
                    bitmap = BitmapUtil.flipHorizontal(bitmap);
                }
                Matrix matrix = new Matrix();
                // Rotating about the centre by a quarter turn makes createBitmap swap width and
                // height, so a 1280x720 frame becomes 720x1280.
                matrix.postRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
                // Cropping happens after rotation so the bitmap has the same orientation as the
                // on-screen frame it is measured against.
                rotatedBitmap = cropToFrame(rotatedBitmap);

                picPath = BitmapUtil.saveBitmap(CameraActivity.this, rotatedBitmap);
                showAutoCloseProgressDialog(getString(R.string.label_identifying), true, 10 * 1000);
                discerner.recognizeFish(picPath);
            }
        });
    }

    private void restartPreview() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Camera camera = cameraPreview.getCamera();
                if (camera != null) {
                    camera.startPreview();
                }
                cameraPreview.setEnabled(true);
            }
        });
    }

    private Bitmap cropToFrame(Bitmap bitmap) {
        float x1 = cropFrame.getLeft(), y1 = cropFrame.getTop(), x2 = cropFrame.getRight(), y2 = cropFrame.getBottom();
        // The frame's edges are turned into fractions of the preview size so they can be scaled to
        // the bitmap's own resolution.
        float leftRatio = x1 / cameraPreview.getWidth(), topRatio = y1 / cameraPreview.getHeight(), rightRatio =x2 / cameraPreview.getWidth(), bottomRatio= y2 / cameraPreview.getBottom();
        // Example: a preview width of 1080 with frame left 108 and right 972 gives 0.1 and 0.9. On
        // a 720-wide bitmap the crop then starts at x 72 and is 576 pixels wide.
        return Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() * leftRatio), (int) (bitmap.getHeight() * topRatio), (int) ((rightRatio - leftRatio) * bitmap.getWidth()), (int) ((bottomRatio - topRatio) * bitmap.getHeight()));
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

}
