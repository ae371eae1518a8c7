/*
 * Lets the user rate one ordered item with one to five stars, write a text review, attach images
 * or one video plus images, and submit it. initViewListeners reads the intent extras and binds the
 * views, and onInitData then uses those fields to fill the header, build the three-column media
 * grid and register the delete receiver. Chosen images are uploaded one after another by
 * uploadCoverPic, which collects server paths in uploadedPaths. A chosen video goes through
 * VideoClipActivity, comes back in onActivityResult and is uploaded by uploadVideo into videoLink.
 * When hasVideo is true the video sits at grid index 0, so grid positions run one ahead of the
 * indices of selectedPaths, uploadedPaths and selectedMedia.
 */
package com.privoro.seaeyes.activity;

import com.privoro.seaeyes.utils.MediaTempUrls;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AppRequestService;
import app.account.CommerceApi;
import app.config.AppConstants;
import app.config.UrlConstants;
import media.VideoFrameLoader;
import app.titlebar.TitleBar;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.custom.BottomPopWindow;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.photo.adapter.MallEvaluationCenterGridImageAdapter;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks for the back button, the five stars and the submit button, all wired in
 * initViewListeners.
 */
public class MallEvaluationCenterSubmitActivity extends AppActivity implements View.OnClickListener{
    public ImageView backButton;
    public SimpleDraweeView goodsPicture;
    public TextView goodsNameText;
    public TextView goodsSpecText;

    public ImageView star1Icon;
    public ImageView star2Icon;
    public ImageView star3Icon;
    public ImageView star4Icon;
    public ImageView star5Icon;

    public TextView levelText;
    public EditText contentEdit;
    public RecyclerView picRecyclerView;

    public TextView submitButton;

    /**
     * Built once in onInitData and reused for every image pick; video picks use a separate chooser
     * made in startVideoPick.
     */
    public PictureChooser pictureSelectHelper;//图片、视频选择帮助类
    /**
     * Read from the "itemId" intent extra, defaulting to 0, and sent as the last argument of
     * addOrderCommentV2.
     */
    public int itemId;
    // 订单id
    public int orderId;
    public MallEvaluationCenterGridImageAdapter gridAdapter;
    /**
     * Images picked so far, kept index-aligned with selectedPaths and uploadedPaths; the video is
     * never stored here, which is why grid positions are shifted by one when hasVideo is true.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Entries here are placed ahead of new picks by buildMedia, buildPaths and buildMediaList, and
     * they lower the picker limit in startPictureSelect.
     */
    public List<LocalMedia> originalMedia = new ArrayList<>();
    //底部弹出框选择图片、视频选项
    public int selectMediaType = PictureMimeType.ofImage();
    //选择的图片
    public ArrayList<String> selectedPaths = new ArrayList<>();
    //统计完成上传的图片总数量
    public int uploadCount = 0;
    //照片最大数量
    public int maxCount = 9;
    /**
     * Stays null until startPictureSelect assigns a fresh list, which is why the submit branch
     * checks for null before joining.
     */
    public ArrayList<String> uploadedPaths;
    //视频大小（MB）
    public int videoSizeMb;
    //视频类型
    public int videoMediaType = PictureMimeType.ofVideo();
    /**
     * Local path of the chosen or clipped video; used for the video preview on tap and for the
     * cover frame.
     */
    public String videoPath = "";
    /**
     * Server path returned by uploadVideo; stays empty when no video was uploaded, and the empty
     * string is what submit sends.
     */
    public String videoLink = "";
    public boolean videoUploadDone = true;//视频是否上传完成
    public int uploadState = 0;//0=无状态、1=上传成功、2=上传失败、3=网络请求失败
    public boolean hasVideo = false;//是否添加了视频
    /**
     * The list handed to the grid adapter through setData: the clipped video is inserted at index
     * 0 and picked images are appended after it.
     */
    public List<LocalMedia> videoMediaList = new ArrayList<>();//新显示图片和视频的列表
    public SquareRelativeLayout squareLayout;
    public SimpleDraweeView videoCoverView;

    /**
     * Created again right before each use, and each use checks get() for null before touching the
     * adapter.
     */
    public WeakReference<MallEvaluationCenterGridImageAdapter> adapterRef;

    /**
     * Sends both images (type "photo") and the video (type "vod") through the same uploadCoverPic
     * call.
     */
    public AppRequestService uploadManager;
    /**
     * Sends the finished review; the reply comes back in onProtoResponse under
     * UrlConstants.addOrderCommentV2Url.
     */
    public CommerceApi submitPresenter;
    /**
     * Holds 1 to 5; onInitData sets it to 5 so an untouched form submits a full rating.
     */
    public int starLevel = 0;

    /**
     * Filled from the "goods_pic", "goods_spData" and "goods_name" extras in initViewListeners
     * before onInitData reads them.
     */
    public String goodsPic;
    public String goodsSpData;
    public String goodsName;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_evaluation_center_submit;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Both helpers get this activity twice, as context and as listener, which is how the
        // comment reply reaches onProtoResponse.
        uploadManager = new AppRequestService(this, this);
        submitPresenter = new CommerceApi(this, this);

        // Starts with all five stars lit, the top label shown and starLevel 5, the same state as
        // the lv_5 branch of onClick.
        star1Icon.setImageResource(R.mipmap.icon_mall_score_yes);
        star2Icon.setImageResource(R.mipmap.icon_mall_score_yes);
        star3Icon.setImageResource(R.mipmap.icon_mall_score_yes);
        star4Icon.setImageResource(R.mipmap.icon_mall_score_yes);
        star5Icon.setImageResource(R.mipmap.icon_mall_score_yes);
        levelText.setText(getString(R.string.mall_sb_115));
        starLevel = 5;

        // Sizes the picture view to getImageSize() and loads the cover through Fresco.
        loadThumbnail(goodsPicture, goodsPic);
        goodsNameText.setText(goodsName);

        // goodsSpData is read as a JSON array of objects with a "value" key, and the values are
        // joined by commas, e.g. [{"value":"Red"},{"value":"XL"}] gives "Red,XL".
        StringBuilder specBuilder = new StringBuilder();
        try {
            JSONArray jsonArray = new JSONArray(goodsSpData);
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String value = jsonObject.getString("value");
                specBuilder.append(value);
                // The comma goes only between items, so a single item gets none and an empty array
                // leaves the builder empty.
                if (i != len - 1) {
                    specBuilder.append(",");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        goodsSpecText.setText(getString(R.string.mall_sb_030) + ":" + specBuilder);

        //九图案例
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        picRecyclerView.setLayoutManager(manager);
        // Passes addPicListener so the adapter's add tile can open the picker popup.
        gridAdapter = new MallEvaluationCenterGridImageAdapter(this, addPicListener, 1);
        // Grid capacity matches the nine-item limit used by maxCount.
        gridAdapter.setMaxSize(9);
        picRecyclerView.setAdapter(gridAdapter);

        pictureSelectHelper = PictureChooser.create(this, PictureSelector.create(this));
        pictureSelectHelper.init();
        // Opens a preview for the tapped tile: the video preview when index 0 holds the video,
        // otherwise a photo preview built from every image's best path.
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 友盟统计
                UmengStatistics.getInstance(MyApplication.getContext()).trackUploadAddClick("图片");

                List<LocalMedia> selectList = gridAdapter.getData();

                Log.d("onItemClick", "position=" + position);
                Log.d("onItemClick", "selectList=" + selectList.size());

                // An empty adapter list means nothing to preview, so the tap is ignored.
                if (selectList.size() > 0) {
                    if (position == 0) {//第一个位置可能是视频，点击视频就放大视频
                        if (hasVideo) {
                            PageNavigator.openVideoPreview(MallEvaluationCenterSubmitActivity.this, "1", videoPath);
                        } else {

                            ArrayList<String> photos = new ArrayList<>();
                            for (int i = 0; i < selectList.size(); i++) {
                                LocalMedia media = selectList.get(i);
                                String path;
                                // Picks the display path in this order: cut path if cut but not
                                // compressed, compress path if compressed at all, then the Android
                                // Q path if it is non-empty, else the original path.
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                    //Android Q版本特有返回的字段
                                    path = media.getAndroidQToPath();
                                } else {
                                    // 原图
                                    path = media.getPath();
                                }
                                Log.i("789456123", "PATH555=" + path);
                                photos.add(path);
                            }
                            // The preview screen reads the list under "mPreViewImageList" and the
                            // start index under "currentPosition".
                            Bundle bundle = new Bundle();
                            // 点击的条目位置
                            bundle.putInt("currentPosition", position);
                            bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(photos));
                            openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                        }

                    } else {//如果添加了视频，因为视频和第一个图片占据一个位置，所以点击图片填位值-1

                        // With a video at index 0, the image list and the start index both shift
                        // by one.
                        if (hasVideo) {
                            // Drops the video entry so photo indices line up with the preview
                            // list; e.g. tapping grid index 3 with a video shows photo index 2.
                            List<LocalMedia> newSelectList = selectList.subList(1, selectList.size());
                            List<LocalMedia> list = new ArrayList<>(newSelectList);
                            ArrayList<String> photos = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                LocalMedia media = list.get(i);
                                String path;
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                    //Android Q版本特有返回的字段
                                    path = media.getAndroidQToPath();
                                } else {
                                    // 原图
                                    path = media.getPath();
                                }
                                Log.i("789456123", "PATH555=" + path);
                                photos.add(path);
                            }
                            Bundle bundle = new Bundle();
                            // 点击的条目位置
                            bundle.putInt("currentPosition", position - 1);
                            bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(photos));
                            openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                        } else {

                            ArrayList<String> photos = new ArrayList<>();
                            for (int i = 0; i < selectList.size(); i++) {
                                LocalMedia media = selectList.get(i);
                                String path;
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                    //Android Q版本特有返回的字段
                                    path = media.getAndroidQToPath();
                                } else {
                                    // 原图
                                    path = media.getPath();
                                }
                                Log.i("789456123", "PATH555=" + path);
                                photos.add(path);
                            }
                            Bundle bundle = new Bundle();
                            // 点击的条目位置
                            bundle.putInt("currentPosition", position);
                            bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(photos));
                            openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                        }
                    }
                }
            }
        });

        //点击删除图片
        gridAdapter.setDeleteListener(new MallEvaluationCenterGridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {

                Log.d("publish_log",  videoMediaList.size() + "--totalList.size()");

                // Guards against positions past the end of the grid's backing list.
                if (videoMediaList!= null&& videoMediaList.size()>position) {

                    LocalMedia localMedia = (LocalMedia) gridAdapter.getData().get(position);
                    if (position == 0) {//第一个位置可能是视频，也可能是图片
                        if (hasVideo) {
                            videoPath = "";
                            videoLink = "";
                            videoUploadDone = true;
                            uploadState = 0;
                            hasVideo = false;//是否添加了视频
                            // The freed video slot goes back to images, so the limit returns to 9.
                            maxCount = 9;
                        } else {
                            selectedPaths.remove(position);
                            uploadedPaths.remove(position);
                            selectedMedia.remove(position);
                        }
                    } else {
                        if (hasVideo) {
                            int removeIndex = position - 1;
                            selectedPaths.remove(removeIndex);
                            uploadedPaths.remove(removeIndex);
                            selectedMedia.remove(removeIndex);
                        } else {
                            selectedPaths.remove(position);
                            uploadedPaths.remove(position);
                            selectedMedia.remove(position);
                        }
                    }
                    // The adapter's own list is updated after the aligned lists, always at the raw
                    // grid position.
                    gridAdapter.removeMedia(position);
                    gridAdapter.notifyDataSetChanged();

                    Log.d("publish_log",  videoMediaList.size() + "--totalList.size()");

                    onMediaChanged();
                    // originalMedia is trimmed at the raw position only when that index exists.
                    if (position < originalMedia.size()) {
                        originalMedia.remove(position);
                    }

                    Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadedPaths);

                }
                Log.d("publish_log",  selectedPaths.size() + "--mImagesList.size()");
            }
        });
        //broadcastReceiver的注册
        BroadcastManager.getInstance(MyApplication.getContext()).
                registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        orderId = getIntent().getIntExtra("goods_orderId", 0);
        goodsPic = getIntent().getStringExtra("goods_pic");
        goodsSpData = getIntent().getStringExtra("goods_spData");
        goodsName = getIntent().getStringExtra("goods_name");
        itemId = getIntent().getIntExtra("itemId", 0);

        backButton = findViewById(R.id.evaluation_center_back);
        goodsPicture = findViewById(R.id.evaluation_center_picture);
        goodsNameText = findViewById(R.id.evaluation_center_name);
        goodsSpecText = findViewById(R.id.evaluation_center_description);

        star1Icon = findViewById(R.id.evaluation_center_lv_1);
        star2Icon = findViewById(R.id.evaluation_center_lv_2);
        star3Icon = findViewById(R.id.evaluation_center_lv_3);
        star4Icon = findViewById(R.id.evaluation_center_lv_4);
        star5Icon = findViewById(R.id.evaluation_center_lv_5);

        levelText = findViewById(R.id.evaluation_center_lv_text);
        contentEdit = findViewById(R.id.evaluation_center_et);

        picRecyclerView = findViewById(R.id.add_pic_recyclerview);
        submitButton = findViewById(R.id.evaluation_center_button);


        // Every edit triggers onMediaChanged through contentWatcher.
        contentEdit.addTextChangedListener(contentWatcher);
        // Lets the text box scroll its own content inside a scrolling parent.
        setupEditTouch();

        backButton.setOnClickListener(this);
        star1Icon.setOnClickListener(this);
        star2Icon.setOnClickListener(this);
        star3Icon.setOnClickListener(this);
        star4Icon.setOnClickListener(this);
        star5Icon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Calls onMediaChanged on each change, then in afterTextChanged puts the caret back at the
     * selection start with this watcher detached while setSelection runs.
     */
    public TextWatcher contentWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("00000000TextWatcher;", "0000000000000000");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("00000000TextWatcher;", "111111111111111111");
            onMediaChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("00000000TextWatcher;", "2222222222222222");
            editStart = contentEdit.getSelectionStart();
            editEnd = contentEdit.getSelectionEnd();
            // The watcher is removed and added again around setSelection, so the caret move
            // happens without this listener attached.
            contentEdit.removeTextChangedListener(contentWatcher);
            contentEdit.setSelection(editStart);
            contentEdit.addTextChangedListener(contentWatcher);
        }
    };

    /**
     * 计算输入的字符数
     */
    public final int countChars(CharSequence s) {
        // Both branches add one, so every char counts once whatever its value; e.g. "ab中" gives 3.
        int num = 0;
        for (int i = 0; i < s.length(); i++) {
            int tmp = s.charAt(i);
            if (tmp > 0 && tmp < 127) {
                num += 1;
            } else {
                num += 1;
            }
        }
        return num;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Result from VideoClipActivity, which this screen started in startVideoPick with
                // the same request code.
                if (requestCode == REQUEST_CODE_VIDEO_CLIP){
                    Log.i("000000onActivityResult:","onActivityResult");
                    // The clipped file path comes back under "add_product_video_url"; an empty
                    // value leaves the grid unchanged.
                    videoPath = data.getStringExtra("add_product_video_url");
                    if (!StringUtils2.isEmpty(videoPath)) {
                        //视频大小
                        double videoSizeFile = FileUtils.getFormattedPathSize(videoPath, 3);
                        Log.i("视频压缩:", "压缩后=" + videoSizeFile);
                        Log.i("视频压缩:", "压缩后=" + FileUtils.formatPathSize(videoPath));
                        videoSizeMb = (int)Math.ceil(videoSizeFile);
                        Log.i("视频压缩:", "压缩后=" + videoSizeMb);
                        LocalMedia mLocalMedia = new LocalMedia();
                        // tempUrl keeps the local path while path gets the ossBaseUrl prefix.
                        MediaTempUrls.set(mLocalMedia, videoPath);
                        mLocalMedia.setPath(UrlConstants.ossBaseUrl+videoPath);

                        // Inserting at index 0 is what puts the video in the first grid slot and
                        // creates the one-position offset used by the click, delete and broadcast
                        // handlers.
                        videoMediaList.add(0, mLocalMedia);

                        hasVideo = true;//开始显示视频的标识
                        // One slot is now taken by the video, so 8 images remain allowed.
                        maxCount = 9 - 1;
                        adapterRef = new WeakReference<>(gridAdapter);

                        if (adapterRef.get() != null) {
                            Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                            adapterRef.get().setData(videoMediaList);
                            adapterRef.get().notifyDataSetChanged();

                        }
                        // Only videos of at most 50 by the rounded size are uploaded; e.g.
                        // videoSizeMb 51 shows the tile but leaves videoLink empty.
                        if (videoSizeMb<=50){
                            // Shown before the upload starts; uploadVideo dismisses it 300 ms
                            // after a successful reply, and stopVideoUpload after a failed one.
                            showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                            uploadVideo(videoPath);
                        }
                    }
                }else if (requestCode == 0){
                    // 重置视频相关状态
                    videoPath = "";
                    videoLink = "";
                    videoUploadDone = true;
                    uploadState = 0;
                    hasVideo = false;
                    maxCount = 9;
                    gridAdapter.removeMedia(0);
                    gridAdapter.notifyDataSetChanged();

                    onMediaChanged();
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluation_center_back:
                //返回
                showExitDialog();
                break;
            case R.id.evaluation_center_lv_1:
                star1Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star2Icon.setImageResource(R.mipmap.icon_mall_score_no);
                star3Icon.setImageResource(R.mipmap.icon_mall_score_no);
                star4Icon.setImageResource(R.mipmap.icon_mall_score_no);
                star5Icon.setImageResource(R.mipmap.icon_mall_score_no);
                levelText.setText(getString(R.string.mall_sb_111));
                starLevel=1;
                break;
            case R.id.evaluation_center_lv_2:
                star1Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star2Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star3Icon.setImageResource(R.mipmap.icon_mall_score_no);
                star4Icon.setImageResource(R.mipmap.icon_mall_score_no);
                star5Icon.setImageResource(R.mipmap.icon_mall_score_no);
                levelText.setText(getString(R.string.mall_sb_112));
                starLevel=2;
                break;
            case R.id.evaluation_center_lv_3:
                star1Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star2Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star3Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star4Icon.setImageResource(R.mipmap.icon_mall_score_no);
                star5Icon.setImageResource(R.mipmap.icon_mall_score_no);
                levelText.setText(getString(R.string.mall_sb_113));
                starLevel=3;
                break;
            case R.id.evaluation_center_lv_4:
                star1Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star2Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star3Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star4Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star5Icon.setImageResource(R.mipmap.icon_mall_score_no);
                levelText.setText(getString(R.string.mall_sb_114));
                starLevel=4;
                break;
            case R.id.evaluation_center_lv_5:
                star1Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star2Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star3Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star4Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                star5Icon.setImageResource(R.mipmap.icon_mall_score_yes);
                levelText.setText(getString(R.string.mall_sb_115));
                starLevel=5;
                break;
            case R.id.evaluation_center_button:
                // 发布按钮
                if (!AppUtil.shouldAcceptClick200()) {
                    break;
                }
                Log.i("MallEvaluationCenterSubmitActivity","goods_orderId="+orderId);
                Log.i("MallEvaluationCenterSubmitActivity","star="+starLevel);
                Log.i("MallEvaluationCenterSubmitActivity","videoLink="+videoLink);
                Log.i("MallEvaluationCenterSubmitActivity","pics="+uploadedPaths);
                Log.i("MallEvaluationCenterSubmitActivity","content="+contentEdit.getText().toString());
                // Joins the uploaded image paths with commas, e.g. ["a.jpg","b.jpg"] becomes
                // "a.jpg,b.jpg"; with no uploads, or uploadedPaths still null, an empty string is
                // sent.
                StringBuilder stringBuilder = new StringBuilder();
                if(uploadedPaths!=null&&uploadedPaths.size()>0){
                    for (int i = 0,len=uploadedPaths.size(); i < len ; i++) {
                        stringBuilder.append(uploadedPaths.get(i));
                        if (i != len - 1) {
                            stringBuilder.append(",");
                        }
                    }
                }
                Log.i("MallEvaluationCenterSubmitActivity","stringBuilder="+stringBuilder.toString());
                // Dismissed in onProtoResponse only when the reply reports success.
                showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                // Sends the order id, star level, video link (possibly empty), joined image paths,
                // review text and item id.
                submitPresenter.addOrderCommentV2(orderId,starLevel,videoLink,stringBuilder.toString(),contentEdit.getText().toString(),itemId);
                break;
        }
    }

    /**
     * 删除图片后发送广播回调
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored before the action string is compared.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Waits 200 ms before changing the lists and the adapter.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A missing "position" extra reads as 0.
                            int position = extras.getInt("position");
                            // Each check only guards an empty list; position is not range-checked
                            // against the list size.
                            if (selectedPaths.size() > 0) {
                                selectedPaths.remove(position);
                            }
                            if (uploadedPaths.size() > 0) {
                                uploadedPaths.remove(position);
                            }
                            if (selectedMedia.size() > 0) {
                                selectedMedia.remove(position);
                            }

                            Log.i("broadcastReceiver:", "position= " + position);

                            if (hasVideo) {

                                // The video at grid index 0 shifts every photo one slot right.
                                gridAdapter.removeMedia(position + 1);
                            } else {
                                gridAdapter.removeMedia(position);
                            }
                            gridAdapter.notifyDataSetChanged();


                            onMediaChanged();
                            if (position < originalMedia.size()) {
                                originalMedia.remove(position);
                            }

                            Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadedPaths);
                            // When the last uploaded image is gone the grid is redrawn again.
                            if (uploadedPaths.size() == 0) {
                                gridAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 200);
                }
            }
        }
    };




    @Override
    public void onDestroy() {
        // Unregistered with the action it was registered for in onInitData, so a closed screen
        // is neither kept by the manager nor reached by later delete broadcasts.
        BroadcastManager.getInstance(MyApplication.getContext())
                .unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        if (url.equals(UrlConstants.addOrderCommentV2Url)) {
            String json = JsonUtil.toJson(response);
            // The protobuf reply is turned into JSON and parsed as NetworkResult to read the
            // success flag.
            NetworkResult networkResult = JsonUtil.fromJson(json, NetworkResult.class);
            if (networkResult.isSuccess()) {
                dismissProgressDialog();
                ToastUtils2.showWarningDialog("评价成功");
                finish();
            }
        }
    }

    /**
     * 退出选择框
     */
    public void showExitDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_double_botton, null);
        dialogBuilder.setView(dialogView);
        // With setCancelable(false), back or an outside tap cannot close the dialog; only its two
        // buttons can.
        dialogBuilder.setCancelable(false);
        TextView cancelView = dialogView.findViewById(R.id.dialog_negative);
        TextView confirmView = dialogView.findViewById(R.id.dialog_positive);
        AlertDialog windowDialog = dialogBuilder.create();
        windowDialog.show();
        // The window background is made transparent after show(), so the inflated layout sets how
        // the dialog looks.
        windowDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmView.setOnClickListener(view -> windowDialog.dismiss());

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                windowDialog.dismiss();
                finish();
            }
        });
    }

    public int getImageSize() {
        // Subtracts 40 dp from the screen width and splits the rest into fifths; e.g. a 1080 px
        // screen at density 3 gives (1080 - 120) / 5 = 192 px.
        int size = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 40.0f)) / 5;
        return size;
    }

    // 媒体或输入内容变化时的回调，目前不做处理
    public final void onMediaChanged() {
    }

    /**
     * Returns a new list of originalMedia followed by the new picks, so the result never aliases
     * either input.
     */
    public final List<LocalMedia> buildMedia(List<LocalMedia> medias) {
        List<LocalMedia> mediaList = new ArrayList<>();
        mediaList.addAll(originalMedia);
        mediaList.addAll(medias);

        return mediaList;
    }

    /**
     * Puts each original's tempUrl first, then the new paths, keeping the same order as buildMedia
     * so the indices of selectedMedia and selectedPaths match.
     */
    public final ArrayList<String> buildPaths(ArrayList<String> paths) {
        ArrayList<String> pathList = new ArrayList<>();

        for (LocalMedia media : originalMedia) {
            pathList.add(MediaTempUrls.get(media));
        }
        pathList.addAll(paths);

        return pathList;
    }

    public final List<LocalMedia> getPendingMedia() {
        // Collects the selected images whose tempUrl is empty; startPictureSelect hands them to
        // the chooser as its already-selected set.
        List<LocalMedia> pendingMediaList = new ArrayList<>();
        for (LocalMedia media :selectedMedia) {
            if (TextUtils.isEmpty(MediaTempUrls.get(media))) {
                pendingMediaList.add(media);
            }
        }

        return pendingMediaList;
    }

    /**
     * Same originalMedia-first merge as buildMedia; startPictureSelect uses it to build the
     * entries added to the grid list.
     */
    public final List<LocalMedia> buildMediaList(List<LocalMedia> medias) {
        List<LocalMedia> mediaList = new ArrayList<>();
        mediaList.addAll(originalMedia);
        mediaList.addAll(medias);

        return mediaList;
    }

    /**
     * 相册添加按钮的监听事件
     */
    public MallEvaluationCenterGridImageAdapter.OnAddClickListener addPicListener = new MallEvaluationCenterGridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {

            if (hasVideo) {
                //有视频就是选择图片
                selectMediaType = PictureMimeType.ofImage();
                startPictureSelect();
            } else {

                //弹出选择视频和选择图片
                List<String> options = new ArrayList<>();
                options.add(getString(R.string.mall_sb_116));
                options.add(getString(R.string.mall_sb_117));

                //初始化窗口
                BottomPopWindow popWindow = new BottomPopWindow(MallEvaluationCenterSubmitActivity.this, options);
                popWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                    @Override
                    public void onClick(String text) {
                        // The tapped option is matched by comparing its text against the same
                        // string resources used to build the popup.
                        if (text.equals(getString(R.string.mall_sb_116))) {
                            selectMediaType = PictureMimeType.ofVideo();
                            startVideoPick();
                        } else if (text.equals(getString(R.string.mall_sb_117))) {
                            selectMediaType = PictureMimeType.ofImage();
                            startPictureSelect();
                        }

                        // The popup closes after either choice.
                        popWindow.dismiss();
                    }
                });
                //弹出窗口
                popWindow.show(getSupportFragmentManager(), "");
            }
        }
    };

    /**
     * 开启图片选择
     */
    public final void startPictureSelect() {
        // Configures the shared chooser for compressed, uncropped picks, with a limit of maxCount
        // minus originalMedia.size(); e.g. a video plus no originals allows 8.
        pictureSelectHelper.setSelectedList(getPendingMedia());
        pictureSelectHelper.setMaxSelectNum(maxCount - originalMedia.size());
        pictureSelectHelper.setCropEnabled(false);
        pictureSelectHelper.setCompressEnabled(true);
        pictureSelectHelper.setMediaType(selectMediaType);
        pictureSelectHelper.setCallback(new PictureChooser.PictureSelectCallback() {
            @Override
            public void onSuccess(ArrayList<String> paths, List<LocalMedia> medias) {
                Log.i("000000select:", "select0=" + selectedMedia.size());
                // 筛选新选中的图片和视频
                List<LocalMedia> videoList = buildMediaList(medias);
                for (int i = 0; i < medias.size(); i++) {
                    String path = medias.get(i).getCompressPath();
                    for (int j = 0; j < selectedMedia.size(); j++) {
                        String realPath = selectedMedia.get(j).getCompressPath();
                        // Removed as the item itself: videoList starts with originalMedia and
                        // shrinks with each removal, so index i need not point at it.
                        if (realPath.contains(path)) {
                            videoList.remove(medias.get(i));
                        }
                    }
                }
                // Earlier picks that were handed to the album as chosen and unticked there leave
                // the grid as well, so it keeps matching selectedMedia.
                for (LocalMedia media : getPendingMedia()) {
                    if (!medias.contains(media)) {
                        videoMediaList.remove(media);
                    }
                }
                // Appended after any video at index 0; the adapter receives this list only when
                // the upload chain ends.
                videoMediaList.addAll(videoList);

                selectedMedia = buildMedia(medias);
                selectedPaths = buildPaths(paths);

                Log.i("000000select:", "select1=" + paths);
                Log.i("000000select:", "select2=" + selectedPaths);
                Log.i("000000select:", "select3=" + paths.size());
                Log.i("000000select:", "select4=" + selectedPaths.size());
                Log.i("000000select:", "select5=" + medias.size());
                Log.i("000000select:", "select6=" + selectedMedia.size());
                Log.i("000000select:", "select7=" + videoMediaList.size());
                onMediaChanged();
                //开始上传图片
                uploadCount = 0;
                uploadedPaths = new ArrayList<>();
                // With no paths there is nothing to upload and no progress dialog appears.
                if (selectedPaths.size() > 0) {
                    showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);

                    uploadCoverPic(selectedPaths.get(uploadCount));
                }
            }
        });
    }

    /**
     * 开启视频选择
     */
    public final void startVideoPick() {
        // Uses a separate one-item chooser without the camera; the picked video goes to
        // VideoClipActivity, and its result comes back in onActivityResult.
        PictureChooser videoSelectHelper = PictureChooser.create(this, PictureSelector.create(this));
        videoSelectHelper.setMaxSelectNum(1);
        videoSelectHelper.setCropEnabled(false);
        videoSelectHelper.setShowCamera(false);
        videoSelectHelper.setCompressEnabled(true);
        videoSelectHelper.setMediaType(selectMediaType);
        videoSelectHelper.setCallback(new PictureChooser.PictureSelectCallback() {
            @Override
            public void onSuccess(ArrayList<String> paths, List<LocalMedia> medias) {
                Intent intent = new Intent(MallEvaluationCenterSubmitActivity.this, VideoClipActivity.class);
                videoPath = paths.get(0);
                Log.i("视频压缩:", "压缩前=" + FileUtils.getFormattedPathSize(videoPath, 3));
                Log.i("视频压缩:", "压缩前=" + FileUtils.formatPathSize(videoPath));
                // 刷新相册
                File videoFile = new File(videoPath);
                // A path containing a space goes through FileUtils.stripSpacesFromPath, and the media
                // scanner is told about the returned path before it is passed on.
                if (videoPath.contains(" ")) {
                    videoPath = FileUtils.stripSpacesFromPath(videoFile);
                    Log.i(tag, "需要通知的文件---videoPath=" + videoPath);
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(videoPath));
                    scanIntent.setData(uri);
                    sendBroadcast(scanIntent);
                }

                // 选择视频跳转到视频剪辑页面
                intent.putExtra("path", videoPath);
                intent.putExtra("upload_entrance", "埋点-视频还原");
                // Passes 17 under AppConstants.pageFromValue together with the path and entrance
                // label.
                intent.putExtra(AppConstants.pageFromValue, 17);
                startActivityForResult(intent, REQUEST_CODE_VIDEO_CLIP);
            }
        });
    }
    /**
     * Must match the request code checked in onActivityResult, or a clipped video is never picked
     * up.
     */
    public static final int REQUEST_CODE_VIDEO_CLIP = 111;
    @SuppressLint("ClickableViewAccessibility")
    public final void loadVideoCover() {

        Uri uri = Uri.parse(videoPath);
        Log.i(tag,"initVideo() videoPath="+ videoPath + "\n uri=" + uri.getPath());
        // 通过Handler延后加载视频第一帧
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap =  VideoFrameLoader.getVideoFrame(MallEvaluationCenterSubmitActivity.this,uri);
                Log.i(tag,"test0504---initVideo() bitmap="+bitmap);
                if (bitmap != null) {
                    RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(
                            20, 0, RoundedCornersTransformation.CornerType.ALL);

                    MultiTransformation multiTransformation = new MultiTransformation<>(
                            new CenterCrop(), roundedCornersTransformation);
                    Glide.with(MyApplication.getContext())
                            .load(bitmap)
                            .apply(RequestOptions.bitmapTransform(multiTransformation))
                            .into(videoCoverView);
                }
            }
        });
    }
    /**
     * 关于内容过长的触摸事件监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupEditTouch() {
        // A one-element array lets the anonymous listener keep updating the last touch y.
        final float[] startY = {0.0f};
        // Down stops the parent from taking the gesture; during a move, once the text cannot
        // scroll further in the finger's direction, the parent may take over; up hands control
        // back. Returning false lets the EditText still handle the touch.
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //处理EditText的滚动事件
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        //恢复父容器拦截事件
                        contentEdit.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        //按下时设置父容器不拦截事件
                        contentEdit.getParent().requestDisallowInterceptTouchEvent(true);
                        startY[0] = event.getY();
                        break;
                    default:
                        //滑动事件
                        if (event.getY() < startY[0]) {
                            //手指上滑
                            if (!contentEdit.canScrollVertically(1)) {
                                contentEdit.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (event.getY() > startY[0]) {
                            //手指下滑
                            if (!contentEdit.canScrollVertically(-1)) {
                                contentEdit.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        startY[0] = event.getY();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 加载图片
     */
    public final void loadThumbnail(SimpleDraweeView view, String cover) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width =  getImageSize();
        layoutParams.height =  getImageSize();
        view.setLayoutParams(layoutParams);
        // AppUtil.toFullUrl turns the stored cover value into the URI Fresco loads.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(cover)))
                .setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height))
                .build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController());
        DraweeController controller = builder
                .setControllerListener(new BaseControllerListener<>())
                .build();
        view.setController(controller);
    }


    /**
     * One step of a sequential chain: a path containing "photo/" is added to uploadedPaths as it
     * is, and any other path is uploaded as "photo" and its server path added. Each step then
     * advances uploadCount on the UI thread and either starts the next path or, after the last
     * one, refreshes the grid and closes the dialog 300 ms later. A failed upload ends the chain
     * through stopUploadChain.
     */
    public final void uploadCoverPic(String path) {
        Log.i("000uploadCoverPic:", "111111");
        Log.i("000uploadCoverPic:", path);
        String type = "photo";
        Log.i("000uploadCoverPic:", type);
        // Paths containing "photo/" skip the network call.
        if (path.contains("photo/")) {
            uploadedPaths.add(path);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadCount++;
                    // e.g. with three paths, the third completed step makes uploadCount 3, so the
                    // grid refresh runs instead of another upload.
                    if (uploadCount >= selectedPaths.size()) {
                        Log.i("000uploadCoverPic:", "图片上传 完成");
                        Log.i("000uploadCoverPic:", "图片上传 完成" + uploadedPaths.toString());
                        Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");
                        adapterRef = new WeakReference<>(gridAdapter);
                        if (adapterRef.get() != null) {
                            Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                            adapterRef.get().setData(videoMediaList);
                            adapterRef.get().notifyDataSetChanged();

                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 300);//延时执行

                    } else {
                        Log.i("000uploadCoverPic:", "countForUpImage= " + uploadCount);
                        uploadCoverPic(selectedPaths.get(uploadCount));
                    }
                }
            });

        } else {
            // Uploads run one at a time, so uploadedPaths keeps the order of selectedPaths.
            uploadManager.uploadCoverPic(path, type, null, new AppRequestService.UploadCallback() {
                @Override
                public void onSuccess(String jsonStr) {
                    Log.i("000uploadCoverPic:", "222222");
                    CommonResult result = JsonUtil.fromJson(jsonStr, CommonResult.class);
                    // When the result is not successful, nothing is added and uploadCount is not
                    // advanced, and stopUploadChain ends the chain here.
                    if (result.isSuccess()) {
                        Log.i("000uploadCoverPic:", "3333333333");
                        uploadedPaths.add(result.getData().getPicPath());
                        Log.i("000uploadCoverPic:", "uploadImagesList:=" + result.getData().getPicPath());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadCount++;
                                if (uploadCount >= selectedPaths.size()) {
                                    Log.i("000uploadCoverPic:", "图片上传 完成");
                                    Log.i("000uploadCoverPic:", "图片上传 完成" + uploadedPaths.toString());
                                    Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");
                                    adapterRef = new WeakReference<>(gridAdapter);
                                    if (adapterRef.get() != null) {
                                        Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                                        adapterRef.get().setData(videoMediaList);
                                        adapterRef.get().notifyDataSetChanged();

                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                        }
                                    }, 300);//延时执行

                                } else {
                                    Log.i("000uploadCoverPic:", "countForUpImage= " + uploadCount);
                                    uploadCoverPic(selectedPaths.get(uploadCount));
                                }
                            }
                        });

                    } else {
                        stopUploadChain();
                    }
                }

                @Override
                public void onError(String info) {
                    Log.i("000uploadCoverPic:", "44444444444");
                    stopUploadChain();
                }
                @Override
                public void onFailure(Exception e) {
                    Log.i("000uploadCoverPic:", "555555555555555:" + e);
                    stopUploadChain();
                }

            });
        }
    }

    /**
     * Ends the upload chain at the picture that failed: that picture and the ones after it leave
     * the lists and the grid, so the form sends what it shows, then the dialog closes and the
     * user is told.
     */
    private void stopUploadChain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                while (selectedPaths.size() > uploadedPaths.size()) {
                    selectedPaths.remove(selectedPaths.size() - 1);
                    videoMediaList.remove(selectedMedia.remove(selectedMedia.size() - 1));
                }
                while (originalMedia.size() > selectedPaths.size()) {
                    originalMedia.remove(originalMedia.size() - 1);
                }
                gridAdapter.setData(videoMediaList);
                gridAdapter.notifyDataSetChanged();
                dismissProgressDialog();
                ToastUtils2.showWarningDialog(getString(R.string.S0314));
            }
        });
    }

    /**
     * Marks an upload in progress, sends the file as type "vod", and on a successful reply stores
     * the returned path in videoLink and closes the dialog 300 ms later; uploadState becomes 1, 2
     * or 3 depending on which callback runs. A failed upload goes to stopVideoUpload.
     */
    public final void uploadVideo(String path) {
        videoUploadDone = false;//标识上传中
        uploadState = 0;
        Log.i("000uploadCoverPic:", "111111");
        Log.i("000uploadCoverPic:", path);
        String type = "vod";
        Log.i("000uploadCoverPic:", type);
        uploadManager.uploadCoverPic(path, type, null, new AppRequestService.UploadCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                videoUploadDone = true;//上传函数结束表示上传成功
                uploadState = 1;
                Log.i("000uploadCoverPic:", "222222");
                CommonResult result = JsonUtil.fromJson(jsonStr, CommonResult.class);
                if (result.isSuccess()) {
                    Log.i("000uploadCoverPic:", "3333333333");

                    videoLink = result.getData().getPicPath();
                    Log.i("000uploadCoverPic:", "uploadCoverPic:=" + videoLink);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, 300);//延时执行

                    onMediaChanged();
                } else {
                    stopVideoUpload();
                }
            }

            @Override
            public void onError(String info) {
                // onError sets 2 and onFailure sets 3, and neither changes videoUploadDone from
                // false.
                uploadState = 2;
                Log.i("000uploadCoverPic:", "44444444444");
                stopVideoUpload();
            }

            @Override
            public void onFailure(Exception e) {
                uploadState = 3;
                Log.i("000uploadCoverPic:", "555555555555555:" + e);
                stopVideoUpload();
            }

        });

    }

    /**
     * Ends a failed video upload: the video leaves the grid as its delete tile would take it, so
     * the form does not show a video that it would not send, then the dialog closes and the user
     * is told.
     */
    private void stopVideoUpload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hasVideo) {
                    videoPath = "";
                    hasVideo = false;
                    maxCount = 9;
                    gridAdapter.removeMedia(0);
                    gridAdapter.notifyDataSetChanged();
                }
                dismissProgressDialog();
                ToastUtils2.showWarningDialog(getString(R.string.S0314));
            }
        });
    }

    @Override
    public void attachPopup(TitleBar barPopup) {
        barPopup.setTitle(getString(R.string.mall_sb_122));
        barPopup.setRightVisible(false);
    }
}
