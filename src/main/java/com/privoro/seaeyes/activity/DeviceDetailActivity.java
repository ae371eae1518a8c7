/*
 * Shows one product's detail screen and lets the user watch its video and open its 3D model.
 * onInitData requests the product by the intent's "id". onProtoResponse fills the views, builds
 * the video player on the container's first pre-draw when a video link exists, and sets modelUrl.
 * Tapping the 3D button runs showModel, which opens an extracted .obj, unzips a zip already on
 * disk, or downloads the zip with Aria; Aria's callbacks update the button's percent and unzip on
 * completion. taskId links download start, onResume, onPause and resume, and
 * returningFromFullScreen lets the video preview round trip skip one Jzvd pause and one resume.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ProductBean;
import com.privoro.seaeyes.bean.ProductResult;
import com.privoro.seaeyes.custom.MyJzvdStd;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.AppUtil;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;

import java.io.File;
import java.util.List;

import cn.jzvd.JZDataSource;
import app.titlebar.TitleBar;

import app.config.ApiUrls;
import app.api.ShopApi;
import player.CustomMediaPlayer;
import com.privoro.seaeyes.utils.FileUtils;
import m.app.core.utils.ModelViewer;
import com.privoro.seaeyes.utils.PageNavigator;
import com.arialyy.annotations.Download;
import app.util.JsonUtil;
import app.util.StringUtils2;

/**
 * @des 设备详情类
 */
public class DeviceDetailActivity extends AppActivity implements View.OnClickListener {


    /**
     * Extraction folder for the current product, set by showModel and read by unzipModel
     * as its output directory. It is static, so every instance shares it and the last call wins.
     */
    public static String productIdFilePath;

    /**
     * Visible together with controlButton while the video is idle or finished, and hidden with it
     * while playing, when progressBar is shown instead.
     */
    public SimpleDraweeView coverImage;
    public ImageView backButton;
    public SimpleDraweeView brandLogo;
    public TextView brandName;
    public TextView brandDesc;
    public TextView deviceName;
    public TextView deviceDesc;

    public TextView deviceDescTitle;
    /**
     * Its visibility doubles as the play state: VISIBLE means not playing, which both onClick and
     * the video click listener test before acting.
     */
    public ImageView controlButton;
    public TextView show3dButton;
    public LinearLayout imageLayout;
    public LinearLayout brandLayout;
    public FrameLayout videoContainer;
    public MyJzvdStd videoView;
    public ProgressLinearLayout progressLayout;
    /**
     * Mirrors the player's progress callback and onActivityResult's seekProgress; it is made
     * visible only with the playing layout.
     */
    public ProgressBar progressBar;
    /**
     * Last progress value from the player callback, turned into a seek position when the video is
     * tapped; 0 is treated as 1 there.
     */
    public long seekPercent = 0;

    // download operation types: 0 resumes, 1 stops
    public final int resumeType = 0;
    public final int stopType = 1;

    /**
     * Set before opening the preview and again when it returns; onPause and onResume each skip
     * their Jzvd call when it is true and then reset it, so each setting suppresses one call.
     */
    public boolean returningFromFullScreen = false;

    /**
     * Created with the activity on the main thread, so the delayed retry in onError2 runs there.
     */
    public Handler handler = new Handler();

    /**
     * Set to this in initViewListeners and used as the context for dialogs.
     */
    public Activity activity;

    /**
     * Aria task id from startDownload; 0 means no task has been created on this screen, and -1 is
     * what create returned on failure.
     */
    public long taskId;
    public String videoLink;
    /**
     * Full model zip URL; stays null when the product has no model. refreshProgress matches task
     * keys against it, and downloadOrContinue refuses to start without it.
     */
    public String modelUrl;

    public String brandId;

    public String productId;
    /**
     * Built in onInitData from a fixed prefix plus productId, so it differs per product; passed to
     * ZipManager.unzip.
     */
    public String zipPassword;

    /**
     * Sends the detail request; answers come back through onProtoResponse or onError2.
     */
    public ShopApi productPresenter;
    public String logTag = DeviceDetailActivity.class.getSimpleName();

    /**
     * Runs when the video preview returns RESULT_OK with data: moves the shared Jzvd player back
     * into this screen and restores the matching button states.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this result before onResume. Setting the flag here therefore makes the
        // following onResume skip Jzvd.goOnPlayOnResume().
        if (resultCode == RESULT_OK && null != data) {
            // Defaults to 0 when the extra is missing; it only sets the progress bar, and no seek
            // happens here.
            int seekProgress = data.getIntExtra("seekProgress", 0);
            if (Jzvd.CURRENT_JZVD != null) {
                // A view that still has a parent cannot be added to another one; addView would
                // throw. So Jzvd.CURRENT_JZVD is detached first and then placed back into this screen's
                // container.
                ViewParent vpdown = Jzvd.CURRENT_JZVD.getParent();
                if (vpdown != null) {
                    ((ViewGroup) vpdown).removeView(Jzvd.CURRENT_JZVD);
                }
                videoContainer.removeAllViews();
                videoContainer.addView(Jzvd.CURRENT_JZVD, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // From here videoView is the reattached player, so later clicks and callbacks act
                // on it.
                videoView = (MyJzvdStd) Jzvd.CURRENT_JZVD;

                // An empty URL skips setUp, keeping the player's current source and position while
                // its listeners and buttons are applied again.
                setupPlayer("");

                progressBar.setProgress(seekProgress);
                // State 5 gets the playing layout (bar shown, cover and button hidden); any other
                // state gets the idle layout.
                if (videoView.state != 5) {
                    controlButton.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    coverImage.setVisibility(View.GONE);
                    controlButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                returningFromFullScreen = true;
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_control:
                // Without a video link the player was never built, so the play button does
                // nothing.
                if (TextUtils.isEmpty(videoLink))
                    return;
                boolean gone = controlButton.getVisibility() == View.VISIBLE;
                if (gone) {
                    // States 6 and 3 go through mediaInterface.start() and onStatePlaying(). Every
                    // other state goes through startVideo().
                    if (videoView.state != 6 && videoView.state != 3) {
                        videoView.startVideo();
                    } else {
                        videoView.mediaInterface.start();
                        videoView.onStatePlaying();
                    }
                    // Switches to the playing layout right after playback is started or continued.
                    controlButton.setVisibility(View.GONE);
                    coverImage.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_3d_show:

                // When VideoUrlUtils.canDownload returns false the tap ends here, and no model is
                // shown or downloaded.
                if (!app.data.VideoUrlUtils.canDownload(this)) {
                    return;
                }

                showModel();
                break;
            case R.id.ll_brand:
                // brandId is only set after a successful detail response, so earlier taps do
                // nothing.
                if (!TextUtils.isEmpty(brandId))
                    PageNavigator.openBrandDetailById(this, brandId);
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
        // Releases Jzvd players when the screen closes, including one moved back in from the
        // preview screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void initViewListeners(View content) {
        super.initViewListeners(content);
        // Must be set here because the dialogs in downloadOrContinue and unzipModel use it.
        activity = this;
        applyStatusBarTo(activity);
        coverImage = findViewById(R.id.iv_cover);
        backButton = findViewById(R.id.iv_back);
        brandLogo = findViewById(R.id.simpleDraweeView);
        progressLayout = findViewById(R.id.progressLinearLayout);
        progressBar = findViewById(R.id.progress_bar);
        brandLayout = findViewById(R.id.ll_brand);

        // This layout player is replaced later by the one registerNetworkReceiver creates, or by
        // the one onActivityResult moves back in.
        videoView = findViewById(R.id.jz_video);
        controlButton = findViewById(R.id.iv_control);
        brandName = findViewById(R.id.tv_brand_name);
        brandDesc = findViewById(R.id.tv_brand_desc);
        deviceName = findViewById(R.id.tv_device_name);
        deviceDesc = findViewById(R.id.tv_device_desc);

        deviceDescTitle = findViewById(R.id.tv_device_desc_title);
        show3dButton = findViewById(R.id.tv_3d_show);
        imageLayout = findViewById(R.id.ll_image);
        videoContainer = findViewById(R.id.video_container);

        backButton.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        show3dButton.setOnClickListener(this);
        controlButton.setOnClickListener(this);

        show3dButton.setText(getString(R.string.label_3d_show));
        // Registers this activity with Aria so the @Download methods below receive task events.
        Aria.download(this)
                .register();
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_device_detail;
    }

    /**
     * Chooses between opening, unzipping and downloading the model. With cache dir "/c/model" and
     * productId "42", the folder is "/c/model/42" and the zip "/c/model/42.zip": a folder with an
     * .obj inside opens it; a folder without one is deleted and the zip downloaded again; no
     * folder but the zip present unzips it; neither present downloads.
     */
    public void showModel() {                //显示模型
        String dir = FileUtils.getCacheSubDir(this, "model");

        File modelDir = new File(dir);
        // Makes sure the folder exists so the download has somewhere to write.
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }

        /*
         * 解压后 文件路径
         */
        productIdFilePath = dir + "/" + productId;
        File productIdFile = new File(productIdFilePath);
        /*
         * 下载后 文件路径
         */
        String modelZipPath = dir + "/" + productId + ".zip";
        File modelZipFile = new File(modelZipPath);


        if (productIdFile.exists()) {
            File objFile = FileUtils.findFileContaining(productIdFile, ".obj");

            if (objFile != null) {
                show3dButton.setText("100%");
                // The same setModelDir call on the .obj's parent folder comes before every open,
                // here and after unzipping.
                ModelViewer.getInstance(this).setModelDir(objFile.getParentFile());
                ModelViewer.getInstance(this).open(this, objFile);
            } else {
                // A folder with no .obj is treated as a failed extraction, and downloadOrContinue
                // deletes it first.
                downloadOrContinue(modelZipPath, true, productIdFile);
            }
        } else {
            if (modelZipFile.exists()) {
                // A zip already on disk is unzipped again rather than downloaded.
                unzipModel(modelZipPath);
            } else {
                downloadOrContinue(modelZipPath, false, null);
            }

        }
    }


    /**
     * Builds or rebuilds the player's source and listeners. A non-empty url sets a new data
     * source; an empty one keeps the current source.
     */
    private void setupPlayer(String url) {
        if (!TextUtils.isEmpty(url)) {
            JZDataSource dataSource = new JZDataSource(AppUtil.toFullUrl(url), "");
            videoView.setUp(dataSource, 0, CustomMediaPlayer.class);
        }
        // Returning false leaves the touch unconsumed, so the click listener below still fires.
        videoView.textureViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        controlButton.setSelected(true);
        videoView.setEnablePostClick(true);
        // When playback ends the idle layout comes back, so the play button can start it again.
        videoView.setPlayCompleteListener(new MyJzvdStd.PlayCompleteListener() {
            @Override
            public void onComplete() {
                coverImage.setVisibility(View.VISIBLE);
                controlButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Tapping the video while it plays opens the preview screen at the current position; while
        // the play button shows, taps here do nothing.
        videoView.textureViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean gone = controlButton.getVisibility() == View.VISIBLE;
                if (!gone) {
                    long duration = videoView.getDuration();
                    // duration / 100 is the length of one percent, times seekPercent with 0
                    // replaced by 1. Example: duration 200000 and seekPercent 30 give 2000 × 30 =
                    // 60000; seekPercent 0 gives 2000. Integer division drops remainders, so
                    // duration 150 gives 1 per percent.
                    long seekDuration = (duration / 100) * (seekPercent == 0 ? 1 : seekPercent);
                    Log.i("test_video", "" + duration + "--当前播放进度--" + seekDuration);
                    // Keeps onPause from calling Jzvd.goOnPlayOnPause() while the preview opens.
                    returningFromFullScreen = true;
                    // After onActivityResult the url is empty, so the stored videoLink is passed
                    // instead.
                    PageNavigator.openProductVideoPreview(DeviceDetailActivity.this, TextUtils.isEmpty(url) ? videoLink : url, seekDuration);
                    overridePendingTransition(0, 0);
                }
            }
        });
        videoView.setProgressChangeCallBack(new MyJzvdStd.ProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress, long position, long duration) {

                Log.i("topic_detail", "jzvdStd.getDuration()---->" + videoView.getDuration());
                Log.i("topic_detail", "progress---->" + progress);
                // seekPercent keeps the latest value for the next tap on the video.
                seekPercent = progress;
                progressBar.setProgress(progress);
            }
        });
        // Hides the player's own buttons; playback starts from controlButton and full screen goes
        // through the video click.
        videoView.fullscreenButton.setVisibility(View.GONE);
        videoView.startButton.setVisibility(View.GONE);
    }

    /**
     * Waits for the container's first pre-draw, removes the listener so this runs once, then adds
     * a new MyJzvdStd filling the container and sets it up with videoLink. Returning true lets
     * that frame draw.
     */
    private void registerNetworkReceiver() {
        videoContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                videoContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                videoView = new MyJzvdStd(videoContainer.getContext());

                videoContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                setupPlayer(videoLink);

                return true;
            }
        });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Hides the title bar; this screen has its own back button, which finishes the activity.
        titleBar.setVisible(false);
    }

    /**
     * Reads the product id from the intent extra "id", derives zipPassword from it and requests
     * the detail; the views are filled later in onProtoResponse.
     */
    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        productId = getIntent().getStringExtra("id");
        zipPassword = "EAGGUDPVX" + productId;
        productPresenter = new ShopApi(this, this);
        //获取设备详情
        productPresenter.requestProductDetail(productId);
        Log.i(logTag, "initData() productId=" + productId);
    }

    /**
     * Clears the layout and adds one full-width ImageView per URL in list order; an empty list
     * leaves it empty.
     */
    private void showImages(List<String> picList) {

        imageLayout.removeAllViews();
        for (int i = 0; i < picList.size(); i++) {
            ImageView topicImage = new ImageView(this);
            topicImage.setScaleType(ImageView.ScaleType.CENTER);
            topicImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            String url = picList.get(i);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(AppUtil.toFullUrl(url))
                    .placeholder(R.drawable.loading_default_conner))
                    .into(topicImage);
            imageLayout.addView(topicImage);
        }

    }

    /**
     * Handles only the product detail URL. The response goes to JSON and back into ProductResult;
     * when isSuccess is false nothing on screen changes, and null data shows the empty state.
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        if (url.equals(ApiUrls.productDetailUrl)) {

            ProductResult result = JsonUtil.fromJson(JsonUtil.toJson(response), ProductResult.class);
            if (result.isSuccess()) {
                ProductBean data = result.getData();
                if (data == null) {
                    progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    return;
                }
                progressLayout.showContent();

                // Enables the brand row tap in onClick.
                brandId = data.getBrandId();

                // The cover is loaded only when its full URL is non-empty.
                if (!TextUtils.isEmpty(AppUtil.toFullUrl(data.getDivingProductCover())))
                    AppUtil.loadImage(coverImage, "", AppUtil.toFullUrl(data.getDivingProductCover()), false);

                deviceName.setText(data.getDivingProductName());
                if (data != null) {
                    brandLogo.setImageURI(AppUtil.toFullUrl(data.getBrandLogo()));
                    brandName.setText(data.getBrandName());
                    brandDesc.setText(data.getBrandIntroduce());
                }

                // Only with a video link does the play button appear and the player get built.
                if (!TextUtils.isEmpty(data.getVideoLink())) {
                    videoLink = data.getVideoLink();
                    controlButton.setVisibility(View.VISIBLE);
                    registerNetworkReceiver();
                }

                // The description shown is the brand introduction; when it is empty both the text
                // and its title are hidden.
                if (!TextUtils.isEmpty(data.getBrandIntroduce()))//品牌介绍为空   不显示
                    deviceDesc.setText(data.getBrandIntroduce());
                else {
                    deviceDesc.setVisibility(View.GONE);
                    deviceDescTitle.setVisibility(View.GONE);
                }

                showImages(data.getPicList());

                // A non-empty model path becomes the full CDN URL; an empty one hides the 3D
                // button and leaves modelUrl null.
                if (null != data && !data.getDivingProductModel().equals(""))
                    modelUrl = ApiUrls.cdnBaseUrl + data.getDivingProductModel();
                else
                    show3dButton.setVisibility(View.GONE);
                Log.i(logTag, "showResultView(String url, String content) modelUrl=" + modelUrl);

            }
        }
    }

    @Override
    public void onError2(String url, Exception exception) {
        Log.d(logTag, "showErrorView() url=" + url + " msg=" + exception.getMessage());
        // Shows the no-network view with a retry button.
        progressLayout.showError(R.mipmap.icon_no_network,
                getString(R.string.S0313),
                getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        // Retry shows loading at once and sends the request again after 1000 ms on
                        // the main-thread handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                productPresenter.requestProductDetail(productId);
                                // Clears any further posts of this same runnable once it has run.
                                handler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }


    /**
     * @param zipFilePath 压缩文件路径
     */
    private void unzipModel(final String zipFilePath) {

        // Extracts into productIdFilePath with zipPassword, so showModel must have set that path
        // first. On success the .obj is searched under the zip path minus ".zip"; on failure a
        // download-failed dialog appears.
        ZipManager.unzip(zipFilePath, productIdFilePath, zipPassword, new IZipCallback() {
            @Override
            public void onStart() {
                Log.i(logTag, "unzipFile() ---> onStart() 解压开始  " + "待解压的 文件路径：zipPath=" + zipFilePath + " 解压后的 文件路径：productIdFilePath=?" + productIdFilePath);
            }

            @Override
            public void onFinish(boolean success) {
                Log.i(logTag, "unzipFile() ---> onFinish(boolean success) 解压完成 success=" + success);
                Log.i(logTag, "unzipFile() ---> 成功解压路径" + zipFilePath);

                if (success) {
                    // Removes ".zip" to get the folder: "/c/model/42.zip" becomes "/c/model/42".
                    // This matches productIdFilePath when the zip came from showModel.
                    final String outputPath = zipFilePath.replace(".zip", "");
                    Log.i(logTag, "输出路径" + outputPath);
                    final File outputFile = new File(outputPath);
                    Log.i(logTag, "解压后文件是否存在" + outputPath);
                    Handler delayHandler = new Handler();
                    // After 500 ms the folder is searched for an .obj; if none is found nothing is
                    // opened and no message is shown.
                    delayHandler.postDelayed(new Runnable() {
                        public void run() {
                            File file = FileUtils.findFileContaining(outputFile, ".obj");
                            if (file != null) {

                                Log.i(logTag, "obj路径" + file.getAbsolutePath());
                                ModelViewer.getInstance(DeviceDetailActivity.this).setModelDir(file.getParentFile());
                                ModelViewer.getInstance(DeviceDetailActivity.this).open(DeviceDetailActivity.this, file);
                            }
                        }
                    }, 500);
                } else {
                    AppUtil.showMessageDialog(activity, null, getString(R.string.label_download_failed), null);
                }
            }


            @Override
            public void onProgress(int percentDone) {
                Log.i(logTag, "unzipFile() ---> onProgress(int percentDone) 解压进行 percentDone=" + percentDone + " productIdFilePath=" + productIdFilePath);
            }
        });
    }


    /**
     * Skips goOnPlayOnResume once after the preview returns, then shows the stored percent of a
     * task already created here on the 3D button. The download is not resumed here; that happens
     * when downloadOrContinue runs again.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!returningFromFullScreen) {
            Jzvd.goOnPlayOnResume();
        }
        returningFromFullScreen = false;
        Log.i("test_video", "onResume()");
        // taskId 0 or no stored entity means there is no download to report.
        if (!StringUtils2.isEmpty(taskId) && taskId != 0 && null != Aria.download(this).load(taskId).getEntity()) {

            String currentDownloadUrl = Aria.download(this).load(taskId).getEntity().getUrl();
            if (StringUtils2.isEmpty(currentDownloadUrl))
                return;

            int currentProgress = Aria.download(this).load(taskId).getEntity().getPercent();

            show3dButton.setText(currentProgress + "%");
            Log.i(logTag, "onResume() 恢复下载：\n" +
                    "当前地址：" + "downloadUrl=" + currentDownloadUrl + "\n" +
                    "网络地址：" + "modelUrl=" + modelUrl + "\n" +
                    "下载进度：" + "currentProgress=" + currentProgress);
        }
    }


    /**
     * Aria calls this repeatedly while the task runs, and each call refreshes the button's
     * percent.
     */
    @Download.onTaskRunning
    public void onDownloadRunning(DownloadTask task) {
        refreshProgress(task);
    }

    /**
     * A failed task shows the download-failed dialog; a finished one sets the percent and unzips
     * the saved file into productIdFilePath.
     */
    @Download.onTaskComplete
    public void onDownloadComplete(DownloadTask task) {
        boolean isDownLoadSuccess = task.isComplete();
        Log.i(logTag, "downloadFile() ---> taskComplete(DownloadTask task) 下载完成 url=" + task.getKey()
                + " 是否下载成功：" + "isDownLoadSuccess=" + isDownLoadSuccess
                + " 下载进度：" + task.getPercent() + "%"

                + "\n下载后的保存路径：" + "task.getFilePath()=" + task.getFilePath());
        if (!isDownLoadSuccess) {
            AppUtil.showMessageDialog(this, null, getString(R.string.label_download_failed), null);
            return;
        }
        refreshProgress(task);

        unzipModel(task.getFilePath());
    }

    /**
     * Skips goOnPlayOnPause once while the preview is opening, then stops the model download if a
     * task with a URL exists, so leaving the screen halts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!returningFromFullScreen) {
            Jzvd.goOnPlayOnPause();
        }
        returningFromFullScreen = false;

        if (null == Aria.download(this).load(taskId).getEntity())
            return;
        String currentDownloadUrl = Aria.download(this).load(taskId).getEntity().getUrl();
        if (StringUtils2.isEmpty(currentDownloadUrl))
            return;

        int currentProgress = Aria.download(this).load(taskId).getEntity().getPercent();
        Log.i(logTag, "onPause() 暂停下载：\n" +
                "当前地址：" + "downloadUrl=" + currentDownloadUrl + "\n" +
                "网络地址：" + "modelUrl=" + modelUrl + "\n" +
                "下载进度：" + "currentProgress=" + currentProgress);
        // 1 is stopType; downloadOrContinue later resumes the same task with 0.
        stopOrResumeDownload(taskId, 1);
    }

    /**
     * type 0 resumes and 1 stops the task with that id; any other value does nothing.
     */
    private void stopOrResumeDownload(long taskIdOld, int type) {
        AbsNormalTarget downloadTarget = Aria.download(this).load(taskIdOld);


        if (type == 0) {
            downloadTarget.resume();
            Log.i(logTag, "downloadFile() ---> downLoadStopOrResume(long taskId, int type) 下载恢复 taskId=" +
                    taskIdOld);

        } else if (type == 1) {
            downloadTarget.stop();
            Log.i(logTag, "downloadFile() ---> downLoadStopOrResume(long taskId, int type)) 下载停止 taskId=" +
                    taskIdOld);
        }
    }


    /**
     * Only tasks whose key equals modelUrl update the button text; tasks with other keys are
     * ignored.
     */
    private void refreshProgress(DownloadTask task) {
        if (task.getKey().equals(modelUrl)) {
            show3dButton.setText(task.getPercent() + "%");

            int percent = task.getPercent();

            Log.i(logTag, "downloadFile() ---> running(DownloadTask task) 下载进行：" +
                    "taskId=" + taskId + " percent=" +
                    percent + "%");
        }
    }

    /**
     * Starts or resumes the model download. Empty modelUrl shows an error and stops. When asked,
     * the old folder is deleted first. With no task yet a new one starts; otherwise the stored
     * percent decides: 0 starts again, 1 to 99 resumes (40, for example, resumes), and any other
     * value, such as 100, shows the parsing-error dialog.
     */
    private void downloadOrContinue(String modelZipPath, boolean isDeleteOldModelFile, File modelFile) {

        Log.i(logTag, "downLoadOrContinueDownLoad() ---> taskId=" + taskId + "\n" +
                "modelZipPath=" + modelZipPath + "\n" +
                "isDeleteOldModelFile=" + isDeleteOldModelFile + "\n" +
                "modelFile=" + modelFile);

        if (TextUtils.isEmpty(modelUrl)) {
            AppUtil.showMessageDialog(activity, null, getString(R.string.label_download_error), null);
            return;
        }
        if (isDeleteOldModelFile) {
            // modelFile must be non-null when isDeleteOldModelFile is true; showModel passes null
            // only together with false.
            FileUtils.deleteDir(modelFile.getPath());
        }
        if (StringUtils2.isEmpty(taskId) || taskId == 0 || null == Aria.download(this).load(taskId).getEntity()) {

            startDownload(modelZipPath);

        } else {

            String currentDownloadUrl = Aria.download(this).load(taskId).getEntity().getUrl();
            // A stored task without a URL ends the call silently.
            if (StringUtils2.isEmpty(currentDownloadUrl))
                return;

            int currentProgress = Aria.download(this).load(taskId).getEntity().getPercent();

            // The stored percent is shown before it decides whether to restart or resume.
            show3dButton.setText(currentProgress + "%");

            if (currentProgress == 0) {
                startDownload(modelZipPath);
            } else if (currentProgress > 0 && currentProgress < 100) {
                stopOrResumeDownload(taskId, 0);
            } else {
                AppUtil.showMessageDialog(activity, null, getString(R.string.label_source_file_parsing_error), null);
            }
        }
    }

    /**
     * Shows 0% and creates an Aria task that saves modelUrl to modelZipPath; its id goes into
     * taskId for onResume, onPause and later calls to downloadOrContinue.
     */
    private void startDownload(String modelZipPath) {

        show3dButton.setText("0%");

        taskId = Aria.download(this).load(modelUrl)
                .setFilePath(modelZipPath)
                .ignoreCheckPermissions().create();
        Log.i(logTag, "downLoadStart(String modelZipUrl) 11 taskId=" + taskId + " modelUrl=" + modelUrl + " modelZipPath=" + modelZipPath);

        // a failed create drops the stale record and retries
        if (taskId == -1) {
            // The record for modelZipPath is deleted and create runs once more; a second -1 stays
            // in taskId.
            Aria.get(DeviceDetailActivity.this).delRecord(1, modelZipPath, true);
            taskId = Aria.download(this).load(modelUrl)
                    .setFilePath(modelZipPath)
                    .ignoreCheckPermissions().create();
        }
    }

}
