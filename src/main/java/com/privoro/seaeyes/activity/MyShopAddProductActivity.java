/*
 * Lets a shop owner create a new product or edit an existing one: a category, a name, a cover
 * image, up to 20 gallery images, an optional video and an introduction. Each piece of media is
 * uploaded as soon as it is picked, and the server path that comes back is kept. Commit then sends
 * only those remote paths, plus the form text, through productSubmitter. Several structures must
 * stay in step by position: imagePaths, uploadImageUrls, the adapter's list and existingMedia.
 * Video upload runs alongside everything else and reports through videoReady and videoUploadState,
 * which commitProduct polls. In edit mode the category list is requested first, and the product
 * detail request follows 100 ms later.
 */
package com.privoro.seaeyes.activity;

import com.privoro.seaeyes.utils.MediaTempUrls;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AppRequestService;
import app.account.ShopApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.dialog.LinkageWheelPopup;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;

import app.image.ImageLoaderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProductBean;
import com.privoro.seaeyes.bean.ProductCategoryResult;
import com.privoro.seaeyes.bean.ProductListResult;
import com.privoro.seaeyes.bean.ProductResult;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.privoro.seaeyes.photo.adapter.MyShopGridImageAdapter;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import engine.GlideImageEngine;

import app.upload.UploadApi;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import media.VideoFrameLoader;

import app.titlebar.TitleBar;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import provider.LevelDataSource;

import com.privoro.seaeyes.utils.FileUtils;

import com.bumptech.glide.load.MultiTransformation;

/**
 * Takes clicks from the category, cover, video and commit views, and receives network replies
 * through onProtoResponse. Grid image deletions arrive from two places: the adapter's delete
 * button and preview broadcasts. Both must remove the same position from every parallel list.
 */
public class MyShopAddProductActivity extends AppActivity
        implements View.OnClickListener {
    // 图片/封面/视频
    public List<LocalMedia> newMedia = new ArrayList<>();
    /**
     * Gallery images that already exist on the server when editing. Each has tempUrl set to the
     * server-relative path and path set to the full URL. They always sit at the front of newMedia
     * and imagePaths, so positions below existingMedia.size() refer to these items.
     */
    public List<LocalMedia> existingMedia = new ArrayList<>();//已经存在的图片

    // 图片
    public int imageMediaType = PictureMimeType.ofImage();

    // 视频大小（MB）
    public int videoSizeMb;

    // 视频
    public static final int REQUEST_CODE_VIDEO_CLIP = 111;

    /**
     * Bound to the layout's scroll container, while setupIntroduceScrolling manages the
     * introduction field's nested scrolling against its parent.
     */
    public NestedScrollView scrollView;
    public LinearLayout productLayout;
    // 图片
    public RecyclerView imageRecycler;
    public MyShopGridImageAdapter imageAdapter;
    public PictureChooser mediaSelector;
    /**
     * Holds one source entry per grid image, existing items first. An entry is either an
     * already-uploaded path containing "photo/" or a local file path picked this session. Its size
     * decides whether commit is enabled.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    // 分类
    public TextView categoryView;
    public LinkageWheelPopup categoryPicker;
    public LevelDataSource categoryPickerData;
    /**
     * Maps a category display name to its id and is filled from the category response. If two
     * categories share a name, the later one's id wins.
     */
    public Map<String, String> categoryIdMap;
    /**
     * Server category list in response order. It is null until the category response arrives, and
     * it gives the preselected picker index.
     */
    public List<ProductListResult.ClassifyBean> classifyList;

    // 名称
    public EditText productNameEdit;
    // 封面
    public ImageView coverImage;
    public ImageView coverAddButton;
    public ImageView coverDeleteButton;
    /**
     * Where the cover is shown from. It holds a local path after picking, or the base URL plus the
     * remote path when editing. An empty value means no cover and disables commit.
     */
    public String coverPicUrl = "";
    /**
     * Server-relative cover path that is actually submitted. It is set only by fillProductData or
     * by a successful uploadCoverPhoto, so it can lag behind a freshly picked cover until that
     * upload finishes.
     */
    public String coverPicRemote = "";

    // 视频
    public SquareRelativeLayout videoBackground;
    public RelativeLayout videoEmptyLayout;
    public RelativeLayout videoLayout;
    public ImageView videoPlayButton;
    public ImageView videoDeleteButton;
    public SimpleDraweeView videoThumb;
    public int videoMediaType = PictureMimeType.ofVideo();
    /**
     * Local clipped-video path used for preview and upload. In edit mode it holds the remote link
     * instead. An empty string means no video.
     */
    public String videoPath = "";
    /**
     * Remote path returned by the video upload, or loaded from the product detail. It is submitted
     * as is, and stays empty when there is no video.
     */
    public String videoUrl = "";
    // 视频是否已上传完成
    public volatile boolean videoReady = true;

    // 视频加载状态
    public volatile int videoUploadState = 0;

    // 介绍
    public EditText introduceEdit;

    // 提交
    public TextView commitButton;
    /**
     * Read from the launching intent. It picks updateProduct over addProduct at submit time and
     * triggers the detail fetch.
     */
    public boolean isUpdateProduct;
    /**
     * Id of the product being edited, from the intent. It is separate from the category id that
     * submitProductData keeps in a local variable of the same name.
     */
    public String productId;

    public AppRequestService fileUploader;
    public ShopApiClient productSubmitter;
    /**
     * Second image uploader whose results arrive in PictureUploadListener and drive
     * uploadNextImage. The picker flow uses uploadImageItem instead.
     */
    public UploadApi pictureUploader = new UploadApi();

    /**
     * Position in imagePaths of the image currently being uploaded. It is reset to 0 at the start
     * of each upload run and advanced only after an image's remote path has been appended.
     */
    public int uploadIndex = 0;

    /**
     * Rebuilt just before each adapter refresh, then read straight back, so the refresh is skipped
     * only if the adapter reference has already been cleared.
     */
    public WeakReference<MyShopGridImageAdapter> adapterRef;
    /**
     * Remote paths in the same order as imagePaths. They are appended one by one during an upload
     * run, so while a run is in progress this list is shorter than imagePaths. Its contents are
     * what gets submitted as the product pictures.
     */
    public ArrayList<String> uploadImageUrls; // 上传图片

    //先判断是否可以输入字符，可以则记录，否则删除。
    public TextWatcher nameWatcher = new TextWatcher() {
        // Cursor positions captured in afterTextChanged. They mark where trimming of excess
        // characters starts.
        public int selectionEnd;
        public int selectionStart;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-evaluates commit availability on every edit, so clearing the name disables the
            // button at once.
            updateCommitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
            //获取当前光标位置，即文本改变所占的长度
            selectionStart = productNameEdit.getSelectionStart();
            // The end of the selection is where the newly typed text ends. The loop below deletes
            // backwards from there.
            selectionEnd = productNameEdit.getSelectionEnd();
            //删除掉超出最大可输入长度后多输入的字符
            productNameEdit.removeTextChangedListener(this);
            // Removes one character before the cursor per pass until the count is 100 or less. For
            // example, pasting 5 characters into a 98-character name with the cursor at 103
            // deletes characters 102, 101 and 100, leaving 100 characters and the cursor at 100.
            while (countChars(s.toString()) > 100) { // 最多 100 个字符
                // The watcher was detached just before, so these deletions do not re-enter
                // afterTextChanged.
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            // Puts the cursor back where the trimmed input now ends.
            productNameEdit.setSelection(selectionStart);
            // Re-attaches the watcher only after trimming, which keeps the edits above from
            // triggering it recursively.
            productNameEdit.addTextChangedListener(this);
        }
    };

    /**
     * 计算总字数
     */
    public final int countChars(CharSequence s) {
        // Counts one per char in the sequence, so the result equals s.length(). A character
        // outside the basic plane counts as two.
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            count++;
        }
        return count;
    }

    /**
     * The video size limit is checked first, so an oversized video blocks the whole commit.
     * Otherwise the product is submitted at once if no video upload is pending. If one is pending,
     * uploadVideo's callbacks are polled until they report success or failure.
     */
    public final void commitProduct(final boolean isUpdate) {
        // videoSizeMb is a rounded-up size, so a 50.3 MB clip becomes 51 and is refused here. Such
        // a clip was also never uploaded by onActivityResult.
        if (videoSizeMb > 50) {
            ToastUtils2.showSuccessDialog(getString(R.string.label_video_compress_hint));
            return;
        }
        if (uploadImageUrls == null || uploadImageUrls.size() != imagePaths.size()) {
            ToastUtils2.showDialogMessage(getString(R.string.S0314));
            return;
        }
        // The progress dialog stays up until an add or update reply calls dismissProgressDialog,
        // or until it closes on its own.
        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
        // videoReady is false only between the start of uploadVideo and its success callback. With
        // no video chosen it stays true.
        if (videoReady) {
            submitProductData(isUpdate);
        } else {
            // Polls every 800 ms, starting 800 ms from now, on the Timer's own thread. While
            // videoUploadState stays 0 the task keeps running.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // State 1 is set by the upload success callback. Submit happens here, and the
                    // flags return to idle so a later commit goes straight through.
                    if (videoUploadState == 1) {
                        submitProductData(isUpdate);
                        videoReady = true;
                        videoUploadState = 0;
                        timer.cancel();
                    }
                    // States 2 and 3 come from onError and onFailure. The product is not
                    // submitted, and the flags are reset so the user can try committing again.
                    if (videoUploadState == 2 || videoUploadState == 3) {
                        ToastUtils2.showDialogMessage(MyShopAddProductActivity.this.getResources().getString(R.string.label_product_video_fail));
                        videoReady = true;
                        videoUploadState = 0;
                        timer.cancel();
                    }
                }
            }, 800, 800);
        }
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_shop_add_product;
    }

    /**
     * Commit needs a category text, a non-empty name, a cover and at least one gallery image. The
     * video and the introduction are optional.
     */
    public final void updateCommitButton() {
        boolean enabled = categoryView.getText().toString().length() > 0
                && productNameEdit.getText().toString().length() > 0
                && !coverPicUrl.isEmpty()
                && imagePaths.size() > 0;
        commitButton.setEnabled(enabled);
    }

    /**
     * Existing server images come first, then the new picks. This keeps adapter positions aligned
     * with imagePaths and uploadImageUrls.
     */
    public final List<LocalMedia> mergeExistingMedia(List<LocalMedia> newList) {
        List<LocalMedia> mergedList = new ArrayList<>();
        mergedList.addAll(existingMedia);
        mergedList.addAll(newList);
        return mergedList;
    }

    /**
     * Existing items contribute their tempUrl, which is a remote path containing "photo/".
     * uploadImageItem therefore passes them through without re-uploading them.
     */
    public final ArrayList<String> mergeUploadedUrls(ArrayList<String> newUrls) {
        ArrayList<String> mergedList = new ArrayList<>();
        for (LocalMedia media : existingMedia) {
            mergedList.add(MediaTempUrls.get(media));
        }
        mergedList.addAll(newUrls);
        return mergedList;
    }

    /**
     * Picks from newMedia only the entries without a tempUrl. These are this session's local
     * picks, which are handed back to the picker as the current selection.
     */
    public final List<LocalMedia> getUnuploadedMedia() {
        List<LocalMedia> unuploadedList = new ArrayList<>();
        for (LocalMedia media : newMedia) {
            if (TextUtils.isEmpty(MediaTempUrls.get(media))) {
                unuploadedList.add(media);
            }
        }
        return unuploadedList;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Opens a full-screen preview of the whole grid starting at the tapped position. The
        // delete action in that preview comes back through previewPositionReceiver.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UmengStatistics.getInstance(MyApplication.getContext()).trackUploadAddClick("图片");
                List<LocalMedia> images = imageAdapter.getData();
                for (LocalMedia media : images) {
                    // Items built from tempUrl alone have no path, so the full URL is derived here
                    // for the preview to load.
                    if (media.getPath() == null) {
                        media.setPath(AppUtil.toFullUrl(MediaTempUrls.get(media)));
                    }
                }
                // Preview opens only when the adapter has items.
                if (images.size() > 0) {
                    PictureSelector.create(MyShopAddProductActivity.this)
                            .themeStyle(R.style.picture_default_style).setPictureStyle(PictureChooser.pictureStyle)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideImageEngine.create())
                            .openExternalPreview(position, images);
                }
            }
        });

        // 删除图片
        imageAdapter.setDeleteListener(new MyShopGridImageAdapter.OnDeleteListener() {

            @Override
            public void onDelete(int position) {
                Log.d("publish_log",
                        imagePaths.size() + "--" + "mImagesList.size()");
                // The guard skips positions beyond imagePaths. Below it, the same index is removed
                // from imagePaths, the adapter and uploadImageUrls.
                if (imagePaths != null && imagePaths.size() > position) {
                    List<LocalMedia> adapterData = imageAdapter.getData(); // 当前 Adapter 的数据集合
                    LocalMedia currentMedia = adapterData.get(position); // 当前位置的 LocalMedia
                    imagePaths.remove(position);
                    imageAdapter.removeMedia(position);
                    imageAdapter.notifyDataSetChanged();
                    updateCommitButton();
                    uploadImageUrls.remove(position);
                    // Existing items fill the first positions. With 3 existing and 2 new images,
                    // deleting position 1 also removes it from existingMedia, while deleting
                    // position 4 leaves existingMedia alone.
                    if (position < existingMedia.size()) {
                        existingMedia.remove(position);
                    }
                    Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadImageUrls);
                }
                Log.d("publish_log",
                        imagePaths.size() + "--" + "mImagesList.size()");
            }

        });

        // productLayout 点击事件
        productLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each of these touch listeners moves focus off the text fields and hides the
                // keyboard. Each returns false, so the touch still reaches the view's normal
                // handling.
                productLayout.setFocusableInTouchMode(true);
                productLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        });
        // imageRecycler 点击事件
        imageRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imageRecycler.setFocusableInTouchMode(true);
                imageRecycler.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(imageRecycler.getWindowToken(), 0);
                return false;
            }
        });
        // videoEmptyLayout 点击事件
        videoEmptyLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                videoEmptyLayout.setFocusableInTouchMode(true);
                videoEmptyLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(videoEmptyLayout.getWindowToken(), 0);
                return false;
            }
        });
        // videoLayout 点击事件
        videoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                videoLayout.setFocusableInTouchMode(true);
                videoLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        });
        // Receivers are registered here and unregistered in onDestroy with the same action
        // strings.
        BroadcastManager.getInstance(MyApplication.getContext())
                .registerReceiver(previewPositionReceiver, "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(MyApplication.getContext())
                .registerReceiver(singlePreviewReceiver, "com.luck.picture.lib.action.delete_one_preview");
        pictureUploader.setCallback(new PictureUploadListener());
    }

    /**
     * Handles deletion of an image from the grid preview. It removes the given position from every
     * parallel list, just as the adapter's delete button does.
     */
    public BroadcastReceiver previewPositionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // If the extra is missing, getInt returns 0, so the first image would be
                    // removed.
                    int position = bundle.getInt("position");
                    imagePaths.remove(position);
                    imageAdapter.removeItem(position);
                    updateCommitButton();
                    uploadImageUrls.remove(position);
                    if (position < existingMedia.size()) {
                        existingMedia.remove(position);
                    }
                    Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadImageUrls);
                    // A full refresh after the last image is gone, on top of the single-item
                    // removal notice.
                    if (uploadImageUrls.size() == 0) {
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Handles deletion from a single-image preview. It clears the cover exactly as the cover
     * delete button does.
     */
    public BroadcastReceiver singlePreviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_one_preview".equals(action)) {
                // Only coverPicUrl is cleared. coverPicRemote keeps its value.
                clearCover();
            }
        }
    };

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        // 文件上传
        fileUploader = new AppRequestService(this, this);
        // 产品提交
        productSubmitter = new ShopApiClient(this, this);

        // 根布局
        productLayout = findViewById(R.id.add_product_ll);
        // 整个 scrollview 滑动
        scrollView = findViewById(R.id.add_product_scroll);
        // 选择图片
        imageRecycler = findViewById(R.id.add_product_recyclerview);
        // 每行个数
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Three image cells per grid row.
        imageRecycler.setLayoutManager(manager);
        // 适配器
        imageAdapter = new MyShopGridImageAdapter(this, imageSelectionCallback);
        // 数量
        imageAdapter.setMaxSize(20);

        imageRecycler.setAdapter(imageAdapter);

        // Shared picker for gallery images. It is configured anew on each add click and released
        // in onDestroy.
        mediaSelector = PictureChooser.create(this, PictureSelector.create(this));
        // Starts the shared picker from a cleared state before its first use.
        mediaSelector.reset();

        // 分类
        categoryView = findViewById(R.id.add_product_category);
        categoryView.setOnClickListener(this);
        // Stays empty until the category response fills it. showCategoryPicker does nothing while
        // it is empty.
        this.categoryPickerData = new LevelDataSource();
        // 名称
        productNameEdit = findViewById(R.id.add_product_name);
        productNameEdit.addTextChangedListener(nameWatcher);
        // 封面
        coverImage = findViewById(R.id.add_product_cover);
        coverDeleteButton = findViewById(R.id.add_product_cover_del);
        coverAddButton = findViewById(R.id.add_product_cover_no);
        coverImage.setOnClickListener(this);
        coverDeleteButton.setOnClickListener(this);
        coverAddButton.setOnClickListener(this);
        // 视频
        videoEmptyLayout = findViewById(R.id.add_product_video_no);
        videoLayout = findViewById(R.id.add_product_video_yes);
        videoPlayButton = findViewById(R.id.add_product_video_play);
        videoDeleteButton = findViewById(R.id.add_product_video_del);
        videoThumb = findViewById(R.id.add_product_video);
        videoEmptyLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        videoPlayButton.setOnClickListener(this);
        videoDeleteButton.setOnClickListener(this);
        videoThumb.setOnClickListener(this);

        videoBackground = findViewById(R.id.add_product_video_background);
        // Chooses one of two video background drawables based on the user's skin setting.
        boolean isDark = UserPrefs.getInstance(this).isChangeSkin();
        videoBackground.setBackgroundResource(isDark
                ? R.drawable.bg_color_deep_10 : R.drawable.bg_color_skin_deep_dark_10);
        // 详情
        introduceEdit = findViewById(R.id.add_product_introduce);
        // Must run after introduceEdit has been found, since the listener is attached to it.
        setupIntroduceScrolling();

        // 提交
        commitButton = findViewById(R.id.add_product_commit);
        commitButton.setOnClickListener(this);

        // 初始化产品目录
        productSubmitter.sendEmptyRequest();

        // 根据传参填充数据
        isUpdateProduct = getIntent().getBooleanExtra("isUpdateProduct", false);
        // The category list request has already been sent above. The detail request is posted 100
        // ms later, and fillProductData shows a category name only if classifyList has arrived by
        // the time the detail reply is handled.
        if (isUpdateProduct) {
            productId = getIntent().getStringExtra("productId");
            // A Handler created on this thread posts the delayed detail request back to the main
            // looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 根据产品id，填充数据
                    productSubmitter.getProductDetail(productId);
                }
            }, 100);
        }
    }

    /**
     * Shows a thumbnail for the clipped local video. The layout swaps from empty to filled only if
     * a frame could be read. The frame is shown in videoThumb with rounded corners of radius 20 on
     * all corners.
     */
    public final void initVideo() {
        // videoPath is read once here, so the posted task uses the path that was current when this
        // was called.
        Uri videoUri = Uri.parse(videoPath);
        Log.i(tag, "initVideo() videoPath=" + videoPath + "\n uri=" + videoUri.getPath());
        // Frame extraction is posted to the main thread's queue rather than run inline, so it
        // happens after onActivityResult returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = VideoFrameLoader.getVideoFrame(MyShopAddProductActivity.this, videoUri);
                Log.i(tag, "test0504---initVideo() bitmap=" + bitmap);
                // A null frame leaves the empty-video layout visible.
                if (bitmap != null) {
                    RoundedCornersTransformation roundedTransformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
                    MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), roundedTransformation);
                    Glide.with(MyApplication.getContext()).load(bitmap).apply(RequestOptions.bitmapTransform(multi)).into(videoThumb);
                    videoEmptyLayout.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupIntroduceScrolling() {
        // A one-element array lets the anonymous listener update the last touch Y between events.
        final float[] lastY = {0};
        introduceEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking removes the pointer index bits, so secondary-pointer variants of an
                // action fall through to the default branch.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:  // 手指按下时
                        // On touch down the parent is told not to steal the gesture, so dragging
                        // scrolls the introduction text instead of the page.
                        introduceEdit.getParent().requestDisallowInterceptTouchEvent(true);
                        lastY[0] = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:  // 手指离开时
                        introduceEdit.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        // 滑到边界时交还父布局处理滑动
                        if (event.getY() < lastY[0]) {  // 手指上滑
                            // Finger moving up means scrolling toward the bottom. Once the text
                            // cannot scroll further down, the parent may take over and scroll the
                            // page.
                            if (!introduceEdit.canScrollVertically(1)) {
                                introduceEdit.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (event.getY() > lastY[0]) {  // 手指下滑
                            // The mirror case: finger moving down while already at the top hands
                            // scrolling back to the parent.
                            if (!introduceEdit.canScrollVertically(-1)) {
                                introduceEdit.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        // The last Y is updated on every move, so each event's direction is judged
                        // against the previous event rather than the touch-down point.
                        lastY[0] = event.getY();
                        break;
                }
                // Returning false lets the EditText keep its own touch handling, such as cursor
                // placement and text scrolling.
                return false;
            }
        });
    }

    /**
     * Selection callback of the category picker. Setting the text can enable commit.
     */
    private void setCategoryText(String text) {
        this.categoryView.setText(text);
        updateCommitButton();
    }

    /**
     * The parameter only switches cropping on or off. The camera is always offered, and exactly
     * one image is picked. When cropping is on, the crop is square.
     */
    public final void openCoverPicker(boolean cameraEnabled) {
        PictureChooser pictureChooser = PictureChooser.create(this, PictureSelector.create(this));
        float x = 1;
        float y = 1;
        // A ratio of 1:1 makes any enabled crop square.
        pictureChooser.setAspectRatio((int) x, (int) y);
        // When picking succeeds, the first path becomes the displayed cover and is uploaded
        // immediately. The remote path lands in coverPicRemote only when that upload succeeds.
        pictureChooser.setMaxSelectNum(1)
                .setShowCamera(true)
                .setSingleMode(true)
                .setCropEnabled(cameraEnabled)
                .setMediaType(PictureMimeType.ofImage())
                .setCallback(new PictureChooser.PictureSelectCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> imageList, List<LocalMedia> selectMedia) {
                        Log.i("000000imageList:", imageList.get(0));
                        // Until the upload below succeeds, coverPicRemote still holds the previous
                        // remote cover, or stays empty for a new product.
                        coverPicUrl = imageList.get(0);
                        Log.i("000000imageList:", "coverPicUrl=" + coverPicUrl);
                        ImageLoaderHelper.loadRoundedImage(coverImage, coverPicUrl, R.mipmap.icon_my_shop_add_pic, 45.0F);
                        coverImage.setVisibility(View.VISIBLE);
                        coverDeleteButton.setVisibility(View.VISIBLE);
                        coverAddButton.setVisibility(View.GONE);
                        updateCommitButton();
                        // The cover is uploaded as soon as it is picked, so commit can send a
                        // server path instead of a local file.
                        uploadCoverPhoto(coverPicUrl);
                    }
                });
    }

    /**
     * Sends the current form through addProduct or updateProduct. The category id is looked up by
     * the displayed category name in categoryIdMap, and images, cover and video are sent as the
     * remote paths gathered by the upload callbacks.
     */
    public final void submitProductData(boolean isUpdateProduct) {
        String userId = UserPrefs.getInstance(MyApplication.getContext()).getUserId();
        String categoryName = categoryView.getText().toString();
        // This local variable is the category id and shadows the productId field. The update call
        // below uses this.productId for the product being edited.
        String productId = categoryIdMap.get(categoryName);
        String productName = productNameEdit.getText().toString();
        String coverImage = coverPicRemote;
        Log.i("000uploadCoverPic:", "userId= " + userId);
        Log.i("000uploadCoverPic:", "productId= " + productId);
        Log.i("000uploadCoverPic:", "name= " + productName);
        Log.i("000uploadCoverPic:", "uploadCoverPic= " + coverImage);
        Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadImageUrls);
        Log.i("000uploadCoverPic:", "uploadVideoUrl= " + videoUrl);
        Log.i("000uploadCoverPic:", "introduce= " + introduceEdit.getText().toString());
        // Update needs the edited product's id, while add needs the current user's id. The other
        // arguments are the same in both calls.
        if (isUpdateProduct) {
            productSubmitter.updateProduct(this.productId, productId,
                    productNameEdit.getText().toString(), coverPicRemote, uploadImageUrls,
                    videoUrl, introduceEdit.getText().toString());
        } else {
            productSubmitter.addProduct(userId, productId,
                    productNameEdit.getText().toString(), coverPicRemote, uploadImageUrls,
                    videoUrl, introduceEdit.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result leaves the form untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The clipping screen returns the processed video path under "add_product_video_url". That
        // path replaces videoPath even when it is empty.
        if (requestCode == REQUEST_CODE_VIDEO_CLIP) {
            Log.i("000000onActivityResult:", "onActivityResult");

            String res = data.getStringExtra("add_product_video_url");
            videoPath = res;
            if (!StringUtils2.isEmpty(res)) {
                // 压缩后
                double compressedSizeMb = FileUtils.getFormattedPathSize(res, 3);
                Log.i("视频压缩:", "压缩后" + "=" + compressedSizeMb);
                Log.i("视频压缩:", "压缩后" + "=" + FileUtils.formatPathSize(res));
                // Rounds the size up to a whole number. For example, 12.4 becomes 13 and 50.0
                // stays 50, so a file of exactly 50 still uploads while 50.01 becomes 51 and does
                // not.
                videoSizeMb = (int) Math.ceil(compressedSizeMb); // 向上取整
                Log.i("视频压缩:", "压缩后" + "=" + videoSizeMb);
                // An oversized clip is shown but not uploaded. commitProduct later refuses it with
                // the compression hint.
                if (videoSizeMb <= 50) {
                    uploadVideo(videoPath);
                }
                // The thumbnail is shown whether or not the clip was uploaded.
                initVideo();
            }
        } else if (requestCode == 0) {
            // Result for request code 0 clears the video to the same idle state as the video
            // delete button.
            videoEmptyLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            videoPath = "";
            videoUrl = "";
            videoReady = true;
            videoUploadState = 0;
        }
    }

    @Override
    public void onClick(View view) {
        // All clickable views share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.add_product_commit:
                commitProduct(isUpdateProduct);
                break;
            case R.id.add_product_category:
                KeyboardUtils.hideKeyboard(this);
                showCategoryPicker();
                break;
            case R.id.add_product_cover:
                // 点击图片，可以预览
                List<LocalMedia> mediaList = new ArrayList<>();
                // The cover preview is built from the displayed path, which may be local or a full
                // URL. Deleting from it is reported through singlePreviewReceiver.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(coverPicUrl);
                mediaList.add(localMedia);
                if (mediaList.size() > 0) {
                    PictureSelector.create(MyShopAddProductActivity.this)
                            .themeStyle(R.style.picture_default_style).setPictureStyle(PictureChooser.pictureStyle)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideImageEngine.create())
                            .openExternalPreview(0, mediaList);
                }
                break;
            case R.id.add_product_cover_del:
                // Clears only the display state. coverPicRemote is left as it was.
                clearCover();
                break;
            case R.id.add_product_cover_no:
                // Cover picking runs without cropping here.
                openCoverPicker(false);
                break;
            case R.id.add_product_video_no:
                // The first step of adding a video: pick one video file from the gallery with no
                // camera and no crop, then pass it to VideoClipActivity. The clipped result comes
                // back to onActivityResult under REQUEST_CODE_VIDEO_CLIP.
                PictureChooser chooser = PictureChooser.create(this, PictureSelector.create(this));
                chooser.setMaxSelectNum(1);
                chooser.setShowCamera(false);
                chooser.setCropEnabled(false);
                chooser.setSingleMode(true);
                chooser.setMediaType(videoMediaType);
                chooser.setCallback(new PictureChooser.PictureSelectCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> paths, List<LocalMedia> mediaList) {
                        Intent intent = new Intent(MyShopAddProductActivity.this, VideoClipActivity.class);
                        String path = paths.get(0);
                        // 压缩前
                        double originalSizeMb = FileUtils.getFormattedPathSize(path, 3);
                        Log.i("视频压缩:", "压缩前" + "=" + originalSizeMb);
                        Log.i("视频压缩:", "压缩前" + "=" + FileUtils.formatPathSize(path));

                        File file = new File(path);
                        // For a path containing spaces, FileUtils.stripSpacesFromPath supplies
                        // a space-free path. A media-scan broadcast is then sent for that file so
                        // the system media store knows about it.
                        if (path.contains(" ")) {
                            // 路径带有空格时去除空格，并通知系统媒体库扫描
                            videoPath = FileUtils.stripSpacesFromPath(file); //去除空格/为video上传路径赋值
                            Log.i(tag, "需要通知的文件---videoPath=" + videoPath);
                            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the
                            // single file given as data.
                            Intent imm = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            imm.setData(Uri.fromFile(new File(videoPath)));
                            sendBroadcast(imm);
                        } else {
                            videoPath = path;
                        }

                        intent.putExtra("path", videoPath);
                        intent.putExtra("upload_entrance", "埋点-视频还原");
                        intent.putExtra(AppConstants.pageFromValue, 17);
                        // The clip screen receives the path, an entrance label and page source 17.
                        // Its result is handled in onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_VIDEO_CLIP);
                    }
                });
                break;
            case R.id.add_product_video_yes:
            case R.id.add_product_video_play:
                // Preview plays videoPath, which is the local file after picking or the remote
                // link in edit mode.
                PageNavigator.openVideoPreview(this, "1", videoPath);
                break;
            case R.id.add_product_video_del:
                // Resets every video field, so commit neither waits for a pending upload nor sends
                // an old link.
                videoEmptyLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                videoPath = "";
                videoUrl = "";
                videoReady = true;
                videoUploadState = 0;
                videoSizeMb = 0;
                break;
            case R.id.add_product_video:
                PageNavigator.openVideoPreview(this, "1", videoPath);
                break;
            default:
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {

    }

    public final void showCategoryPicker() {
        // Does nothing until the category list has loaded.
        if (!this.categoryPickerData.getItems().isEmpty()) {
            int position = 0;
            boolean categoryTextEmpty = categoryView.getText().toString().isEmpty();
            if (!categoryTextEmpty) {
                String text = categoryView.getText().toString();
                // Preselects the wheel at the current category. For example, with categories A, B
                // and C and the text "B", the picker opens at index 1. An unmatched or empty text
                // falls back to index 0.
                for (int i = 0; i < classifyList.size(); i++) {
                    if (text.equals(classifyList.get(i).getDivingProductName())) {
                        position = i;
                        break;
                    }
                }
            }
            // A fresh popup is built on each open from the shared data source.
            this.categoryPicker = new LinkageWheelPopup(this, this.categoryPickerData);
            this.categoryPicker.setTitle("");
            this.categoryPicker.setDefaultPosition(position);
            // The selected name goes back through setCategoryText, which also re-checks commit
            // availability.
            this.categoryPicker.setOnSelectListener((item) -> setCategoryText(item));
            this.categoryPicker.showAtBottom();
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters the receivers added in onInitData, using the same actions.
        if (previewPositionReceiver != null) {
            BroadcastManager.getInstance(MyApplication.getContext())
                    .unregisterReceiver(previewPositionReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        if (singlePreviewReceiver != null) {
            BroadcastManager.getInstance(MyApplication.getContext())
                    .unregisterReceiver(singlePreviewReceiver, "com.luck.picture.lib.action.delete_one_preview");
        }
        if (mediaSelector != null) {
            mediaSelector.release();
        }
        // Deletes the app's files-dir "temp" directory when the screen closes.
        FileUtils.deleteDir(this.getFilesDir().getAbsolutePath() + "/temp");
        super.onDestroy();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage data) {
        super.onProtoResponse(url, data);
        // Replies are routed by request URL. The payload is converted to JSON and back into the
        // matching result class.
        if (url.equals(UrlConstants.productCategoryUrl)) {
            ProductCategoryResult result =
                    JsonUtil.fromJson(JsonUtil.toJson(data), ProductCategoryResult.class);
            if (result.isSuccess()) {
                // 解析得到数据
                List<String> firstList = new ArrayList<>();
                // A new map is built on each category reply, so a repeated reply replaces the old
                // mapping instead of merging with it.
                categoryIdMap = new HashMap<>();
                classifyList = result.getData().classify;
                for (int i = 0; i < classifyList.size(); i++) {
                    firstList.add(classifyList.get(i).getDivingProductName());
                    // The picker shows names, and submit maps them back to ids through this map.
                    categoryIdMap.put(classifyList.get(i).getDivingProductName(), classifyList.get(i).getDivingProductId());
                }
                this.categoryPickerData.setItems(firstList);
            }
        }
        // The dialog is dismissed whatever the outcome. Only on success does the screen post the
        // refresh event and close. On failure the form stays open for another try.
        if (url.equals(UrlConstants.addProductUrl)) {
            dismissProgressDialog();
            NetworkResult result =
                    JsonUtil.fromJson(JsonUtil.toJson(data), NetworkResult.class);
            // The "update_my_shop" event lets other screens refresh their product list after this
            // one finishes.
            if (result.isSuccess()) {
                Log.i("000uploadCoverPic:", "添加产品成功");
                EventBus.getDefault().post("update_my_shop");
                finish();
            }
        }
        if (url.equals(UrlConstants.updateProductUrl)) {
            dismissProgressDialog();
            NetworkResult result =
                    JsonUtil.fromJson(JsonUtil.toJson(data), NetworkResult.class);
            if (result.isSuccess()) {
                Log.i("000uploadCoverPic:", "编辑产品成功");
                EventBus.getDefault().post("update_device_detail");
                EventBus.getDefault().post("update_my_shop");
                finish();
            }
        }
        // The edit-mode detail reply fills the form.
        if (url.equals(UrlConstants.productDetailUrl)) {
            ProductResult result =
                    JsonUtil.fromJson(JsonUtil.toJson(data), ProductResult.class);
            if (result.isSuccess()) {
                Log.i("000uploadCoverPic:", "初始化产品详情");
                fillProductData(result.getData());
            }
        }
    }

    /**
     * 图片选择结果回调
     */
    public MyShopGridImageAdapter.OnAddClickListener imageSelectionCallback = new MyShopGridImageAdapter.OnAddClickListener() {
        // Opens the gallery picker for more images, and when the picking succeeds starts uploading
        // the merged list one image at a time.
        @Override
        public void onAddClick() {
            // Preselects this session's not-yet-uploaded picks, so the picker returns the full new
            // selection and not only the additions.
            mediaSelector.setSelectedList(getUnuploadedMedia());
            // Caps new picks so the total stays at 20. For example, with 5 existing images up to
            // 15 can be chosen.
            mediaSelector.setMaxSelectNum(20 - existingMedia.size()); // 动态设置最大选择数量
            mediaSelector.setShowCamera(false);
            mediaSelector.setSingleMode(false);
            mediaSelector.setMediaType(imageMediaType);
            mediaSelector.setCallback(new PictureChooser.PictureSelectCallback() {
                @Override
                public void onSuccess(ArrayList<String> imageList, List<LocalMedia> selectMedia) {
                    // newMedia becomes the existing items plus the whole new selection. Earlier
                    // new picks are replaced by the picker's returned list, not appended to.
                    newMedia = mergeExistingMedia(selectMedia); // 合并新选择的图片和已存在的图片
                    // imagePaths is rebuilt in the same order as newMedia, so its indices match
                    // the adapter after the run completes.
                    imagePaths = mergeUploadedUrls(imageList); // 合并新选择的图片URL和已存在的图片URL
                    updateCommitButton();
                    // Every run restarts from index 0 with an empty result list. Existing remote
                    // paths are re-added without an upload because they contain "photo/".
                    uploadIndex = 0;
                    uploadImageUrls = new ArrayList<>();
                    // The dialog is dismissed by uploadImageItem once the last item is done.
                    if (imagePaths.size() > 0) {
                        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                        String item = imagePaths.get(uploadIndex);
                        uploadImageItem(item);
                    }
                }
            });
        }
    };

    /**
     * Fills the form from a product detail and registers the server images as existingMedia. The
     * cover and images are shown through the base URL, while their remote paths are kept for
     * submit.
     */
    public final void fillProductData(ProductBean productBean) {
        String categoryId = productBean.getDivingProductId();
        String categoryName = productBean.getDivingProductName();
        String coverPic = productBean.getDivingProductCover();
        List<String> picList = productBean.getPicList();
        String videoCoverPic = productBean.getVideoPic();
        String videoUrl = productBean.getVideoLink();
        String introduce = productBean.getProductIntroduce();

        // Category text is set only if the category list has already arrived. Otherwise it stays
        // empty and commit stays disabled until a category is picked.
        if (classifyList != null) {
            for (int i = 0; i < classifyList.size(); i++) {
                if (categoryId.equals(classifyList.get(i).getDivingProductId())) {
                    this.categoryView.setText(classifyList.get(i).getDivingProductName());
                }
            }
        }
        // The name field is filled from getDivingProductName.
        productNameEdit.setText(categoryName);
        // The stored remote cover is sent again unchanged unless a new cover upload replaces it.
        coverPicRemote = coverPic;
        // Full URL used for display and preview, while coverPicRemote keeps the relative form.
        coverPicUrl = UrlConstants.ossBaseUrl + coverPic;
        ImageLoaderHelper.loadRoundedImage(coverImage, UrlConstants.ossBaseUrl + coverPic,
                R.mipmap.icon_my_shop_add_pic, 45.0F);
        coverImage.setVisibility(View.VISIBLE);
        coverDeleteButton.setVisibility(View.VISIBLE);
        coverAddButton.setVisibility(View.GONE);
        // imagePaths and uploadImageUrls both start with the same remote paths in the same order,
        // which keeps positional deletion consistent.
        imagePaths.addAll(picList);
        uploadImageUrls = new ArrayList<>();
        uploadImageUrls.addAll(picList);
        // Display-only copies for the adapter. These lack tempUrl.
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            LocalMedia local = new LocalMedia();
            local.setPath(UrlConstants.ossBaseUrl + picList.get(i));
            selectList.add(local);
        }
        // The copies in existingMedia carry tempUrl, so mergeUploadedUrls can reuse the remote
        // path and getUnuploadedMedia can skip them.
        for (int i = 0; i < picList.size(); i++) {
            LocalMedia local = new LocalMedia();
            MediaTempUrls.set(local, picList.get(i));
            local.setPath(UrlConstants.ossBaseUrl + picList.get(i));
            existingMedia.add(local); // 只用于图片，视频不用
        }
        // Shows the server images in the grid right away.
        adapterRef = new WeakReference<>(imageAdapter);
        if (adapterRef.get() != null) {
            adapterRef.get().setData(selectList);
            adapterRef.get().notifyDataSetChanged();
        }

        // A non-empty video cover shows the thumbnail from the server and switches to the filled
        // video layout.
        if (!videoCoverPic.isEmpty()) {
            RoundedCornersTransformation roundedTransformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
            MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), roundedTransformation);
            Glide.with(MyApplication.getContext())
                    .load(UrlConstants.ossBaseUrl + videoCoverPic)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(videoThumb);
            videoEmptyLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
        }
        // With a remote link, both the submitted link and the preview path point to the server
        // video, and no upload is needed.
        if (!videoUrl.isEmpty()) {
            this.videoUrl = videoUrl;
            videoPath = videoUrl;
        }
        if (!introduce.isEmpty()) {
            introduceEdit.setText(introduce);
        }
        // Re-checks commit after all fields are set, since the name, cover and images may now
        // satisfy it.
        updateCommitButton();
    }

    /**
     * Uploads the picked cover and, on success, stores the returned relative path in
     * coverPicRemote. Error and failure callbacks clear the displayed cover and show a message,
     * while the previous remote value remains.
     */
    public final void uploadCoverPhoto(String filePath) {
        fileUploader.uploadCoverPic(filePath, "photo", null,
                new AppRequestService.UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        CommonResult result = JsonUtil.fromJson(response, CommonResult.class);
                        if (result.isSuccess()) {
                            // A reply for a cover that is no longer the displayed one is ignored.
                            if (filePath.equals(coverPicUrl)) {
                                coverPicRemote = result.getData().getPicPath();
                            }
                        } else {
                            onCoverUploadFailed(filePath);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        onCoverUploadFailed(filePath);
                    }

                    @Override
                    public void onFailure(Exception clientException) {
                        onCoverUploadFailed(filePath);
                    }
                });
    }

    private void clearCover() {
        coverPicUrl = "";
        coverImage.setVisibility(View.GONE);
        coverDeleteButton.setVisibility(View.GONE);
        coverAddButton.setVisibility(View.VISIBLE);
        coverImage.setImageResource(R.mipmap.icon_my_shop_add_pic);
        updateCommitButton();
    }

    private void onCoverUploadFailed(final String filePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (filePath.equals(coverPicUrl)) {
                    clearCover();
                    AppUtil.showMessageDialog(MyShopAddProductActivity.this, null,
                            getString(R.string.S0314), null);
                }
            }
        });
    }

    private void onImageUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                AppUtil.showMessageDialog(MyShopAddProductActivity.this, null,
                        getString(R.string.S0314), null);
            }
        });
    }

    /**
     * Handles replies from pictureUploader by message string. On "upDataPicture_ok" it appends the
     * parsed picPath, then moves to the next image. On "upDataPicture_fail" it shows a message and
     * stops the chain.
     */
    public class PictureUploadListener implements UploadApi.UploadCallback {
        @Override
        public void onResult(Response response, String message) {
            // Messages other than these two are ignored.
            switch (message) {
                case "upDataPicture_ok":
                    Log.i("000uploadCoverPic:", "图片上传 ok");
                    Log.i("000uploadCoverPic:", "图片上传 ok:" + response.code());
                    Log.i("000uploadCoverPic:", "图片上传 ok:" + response.message());
                    Log.d(tag, "MyReleaseDynamicRequestListener--" + message + "--" + "收到消息了");
                    try {
                        String responseMsg = response.body().string();
                        JSONObject jb = new JSONObject(responseMsg);
                        String msg = jb.getString("msg");
                        String code = jb.getString("code");
                        // Only code "0" adds a path. Any other code, or a parse error, still
                        // advances to the next image, so in that case uploadImageUrls ends up with
                        // fewer entries than imagePaths.
                        if (code.equals("0")) {
                            String dataJson = jb.getString("data");
                            Log.d(tag, "MyReleaseDynamicRequestListener--" + "upDataVideo_ok-上传图片 成功！--response.body().toString()=" + response.body().toString() + "---code=" + code + "---msg=" + msg);
                            if (dataJson != null) {
                                JSONObject jsonObject = new JSONObject(dataJson);
                                String picturePath = jsonObject.getString("picPath");
                                // Runs on the callback's thread, before the UI-thread step that
                                // advances the index.
                                uploadImageUrls.add(picturePath);
                                Log.d("000uploadCoverPic:", "MyReleaseDynamicRequestListener--" + message + "--" + responseMsg + "---picturePath--" + jsonObject.getString("picPath"));
                            }
                        }
                    } catch (IOException | JSONException e) {
                        Log.i("000uploadCoverPic:", "图片上传 异常");
                        Log.d(tag, "MyReleaseDynamicRequestListener--" + message + "--" + e.getMessage());
                        e.printStackTrace();
                    }
                    // The index advance and the next upload run on the UI thread, which also
                    // serialises them with the UI-thread list changes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadIndex++;
                            uploadNextImage();
                        }
                    });
                    break;
                // A failed upload does not advance the index, so later images are not uploaded by
                // this chain.
                case "upDataPicture_fail":
                    Log.i("000uploadCoverPic:", "图片上传 fail:" + response.code());
                    Log.i("000uploadCoverPic:", "图片上传 fail:" + response.message());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.showMessageDialog(MyShopAddProductActivity.this, null,
                                    MyShopAddProductActivity.this.getString(R.string.S0314), null);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads imagePaths at uploadIndex through pictureUploader, and PictureUploadListener calls
     * it again after each success. When the index passes the end it only logs. It does not refresh
     * the adapter or close the dialog.
     */
    public final void uploadNextImage() {
        Log.i(tag, " releasePictureDynamic() ---> upDataImage() ---> mImagesList.size()=" + imagePaths.size() + " countForUpImage=" + uploadIndex);
        Log.i("000uploadCoverPic:", "mImagesList:" + imagePaths.size());
        // With 3 paths, indices 0, 1 and 2 are uploaded, and index 3 ends the chain.
        if (uploadIndex >= imagePaths.size()) {
            Log.i("000uploadCoverPic:", "图片上传 完成");
            Log.i("000uploadCoverPic:", "图片上传 完成" + uploadImageUrls.toString());
            Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");
        } else {
            // An upload requires a login token. Without one the login screen opens and the chain
            // stops at the current index.
            String userToken = UserPrefs.getInstance(this).getToken();
            if (!StringUtils2.isEmpty(userToken)) {
                pictureUploader.upload(imagePaths.get(uploadIndex), UrlConstants.jsonUploadUrl, "photo", userToken, null);
            } else {
                // Nothing resumes the chain here after the login screen returns.
                PageNavigator.openLoginForResult(this);
            }
        }
    }

    /**
     * Processes imagePaths[uploadIndex] and recurses through the UI thread until every path is
     * handled. On completion it shows newMedia in the grid and closes the progress dialog.
     */
    public final void uploadImageItem(String filePath) {
        Log.i("000uploadCoverPic:", filePath);
        Log.i("000uploadCoverPic:", "photo");
        // A path containing "photo/" is treated as already on the server and copied straight into
        // the results. An existing image is therefore never uploaded twice.
        if (filePath.contains("photo/")) {
            uploadImageUrls.add(filePath);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadIndex++;
                    if (uploadIndex >= imagePaths.size()) {
                        Log.i("000uploadCoverPic:", "图片上传 完成");
                        Log.i("000uploadCoverPic:", "图片上传 完成" + uploadImageUrls.toString());
                        Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");
                        adapterRef = new WeakReference<>(imageAdapter);
                        if (adapterRef.get() != null) {
                            Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                            adapterRef.get().setData(newMedia);
                            adapterRef.get().notifyDataSetChanged();
                        }
                        dismissProgressDialog();
                    } else {
                        Log.i("000uploadCoverPic:", "countForUpImage= " + uploadIndex);
                        uploadImageItem(imagePaths.get(uploadIndex));
                    }
                }
            });
        } else {
            // A local file is uploaded as type "photo", and the chain moves on only after the
            // reply adds its remote path. This keeps uploadImageUrls in the same order as
            // imagePaths.
            fileUploader.uploadCoverPic(filePath, "photo", null,
                    new AppRequestService.UploadCallback() {
                        @Override
                        public void onSuccess(String response) {
                            CommonResult result = JsonUtil.fromJson(response, CommonResult.class);
                            if (result.isSuccess()) {
                                uploadImageUrls.add(result.getData().getPicPath());
                                Log.i("000uploadCoverPic:", "uploadImagesList:=" + result.getData().getPicPath());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The same completion check as the "photo/" branch. For
                                        // example, with 4 paths, finishing index 3 raises
                                        // uploadIndex to 4, which refreshes the grid and dismisses
                                        // the dialog.
                                        uploadIndex++;
                                        if (uploadIndex >= imagePaths.size()) {
                                            Log.i("000uploadCoverPic:", "图片上传 完成");
                                            Log.i("000uploadCoverPic:", "图片上传 完成" + uploadImageUrls.toString());
                                            Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");
                                            adapterRef = new WeakReference<>(imageAdapter);
                                            if (adapterRef.get() != null) {
                                                Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                                                adapterRef.get().setData(newMedia);
                                                adapterRef.get().notifyDataSetChanged();
                                            }
                                            dismissProgressDialog();
                                        } else {
                                            Log.i("000uploadCoverPic:", "countForUpImage= " + uploadIndex);
                                            uploadImageItem(imagePaths.get(uploadIndex));
                                        }
                                    }
                                });
                            } else {
                                onImageUploadFailed();
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // On error, or on an unsuccessful result, the index is not advanced,
                            // so the remaining images are not processed. The dialog is closed
                            // and the failure is shown.
                            Log.i("000uploadCoverPic:", "44444444444");
                            onImageUploadFailed();
                        }

                        @Override
                        public void onFailure(Exception clientException) {
                            Log.i("000uploadCoverPic:", "555555555555555:" + clientException);
                            onImageUploadFailed();
                        }
                    });
        }
    }

    /**
     * Uploads the clipped video as type "vod" and records the outcome in videoUploadState: 1 for
     * success, 2 for onError and 3 for onFailure. commitProduct's polling timer reads these
     * values.
     */
    public final void uploadVideo(String filePath) {
        // Marks the upload as pending before the request starts, so a commit that follows
        // immediately will wait.
        videoReady = false;
        videoUploadState = 0;
        fileUploader.uploadCoverPic(filePath, "vod", null,
                new AppRequestService.UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // State 1 is set only when the result reports success. Otherwise
                        // state 2 marks the failure and videoUrl keeps its previous value.
                        CommonResult result = JsonUtil.fromJson(response, CommonResult.class);
                        if (result.isSuccess()) {
                            videoUrl = result.getData().getPicPath();
                            videoReady = true;
                            videoUploadState = 1;
                        } else {
                            videoUploadState = 2;
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // videoReady stays false here. commitProduct's timer treats state 2 as
                        // failure and resets both flags.
                        videoUploadState = 2;

                    }

                    @Override
                    public void onFailure(Exception clientException) {
                        // State 3 is likewise turned into the failure message by the commit poll.
                        videoUploadState = 3;

                    }
                });
    }
}
