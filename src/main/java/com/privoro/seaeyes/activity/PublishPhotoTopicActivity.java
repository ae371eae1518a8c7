/*
 * Composes a photo post from up to nine images, free text with embedded subject spans, a channel
 * choice and an "original" toggle, then either saves it as a draft or publishes it. Images are
 * uploaded one at a time: uploadPictures sends imagePaths[uploadCount], the UploadResultHandler
 * callback stores the returned server path and calls uploadPictures again, and only when
 * uploadCount reaches imagePaths.size() is the save or publish request sent. A post can start from
 * intent media, a sticky preview event, a server draft fetched by id, or local draft JSON kept in
 * UserPrefs. Server replies are routed through onProtoResponse by request URL. imagePaths,
 * mediaList, localDraftMedia, uploadedPaths and the adapter data are all indexed by the same
 * position when an image is deleted.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.MediaTempUrls;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.bean.TopicPublishBean;
import com.privoro.seaeyes.bean.TopicPublishResult;
import com.privoro.seaeyes.custom.label.SpXEditText;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.photo.adapter.MyShopGridImageAdapter;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.TopicSpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.permissions.PermissionChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.upload.UploadApi;
import engine.GlideImageEngine;
import com.privoro.seaeyes.utils.FileUtils;
import app.popup.GuidePopupBuilder;
import app.account.InformationRequester;
import app.account.UserApiClient;
import span.SubjectSpan;
import app.activity.ActivityStack;
import app.titlebar.TitleBar;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishPhotoTopicActivity extends AppActivity implements View.OnClickListener {
    public RecyclerView imageRecycler;
    public TextView saveButton;
    public TextView publishButton;
    public ImageView backButton;
    /**
     * Set to this in initViewListeners; the upload callback uses it to post the next upload step
     * back to the UI thread.
     */
    public Activity hostActivity;

    public TextView channelText;
    /**
     * "0" is the value for no channel; refreshChannelText restores it whenever channelName is
     * empty.
     */
    public String channelId = "0";
    public String channelName = "";

    /**
     * Latitude and longitude stay 0.0 when no cached location is found, and resetLocation sets
     * them back to 0.0; both are sent with publishDynamic.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    public SpXEditText contentEdit;
    /**
     * Snapshot of the editor text taken in submitTopic. The save or publish call that runs at the
     * end of the asynchronous upload chain reads this field rather than the live editor.
     */
    public String contentText;
    public UploadApi uploader = new UploadApi();
    /** Server path of each picked picture once it is uploaded (PictureSelector's LocalMedia has no field for it). */
    public java.util.Map<LocalMedia, String> uploadUrls = new java.util.HashMap<>();
    public InformationRequester topicRequester;
    public UserApiClient releaseRequester;
    public String logTag = getClass().getSimpleName();
    public int mediaType = PictureMimeType.ofImage();
    /**
     * One entry per image, as either a local file path or a server path starting with "photo/".
     * uploadPictures uploads imagePaths.get(uploadCount), so the order here is the upload order.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Server paths of images that are already uploaded. This list is what saveTopic and
     * publishDynamic receive.
     */
    public List<String> uploadedPaths = new ArrayList<>();
    public PictureChooser pictureHelper;
    /**
     * Filled by onPhotoPreviewEvent. onInitData reads it only when the intent carries no media
     * list.
     */
    public List<PhotoPreviewBeanEvent.BitmapBean> previewBitmaps = new ArrayList<>();
    public MyShopGridImageAdapter imageAdapter;
    public WeakReference<MyShopGridImageAdapter> adapterRef;
    /**
     * The list most recently handed to the adapter. Picker results, intent media and restored
     * draft images are all merged into it.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    public RelativeLayout subjectLayout;

    /**
     * Cancel handler for the location permission dialog. The view argument is ignored.
     */
    public static void dismissGuideDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public RelativeLayout channelLayout;
    public TextView originalButton;
    /**
     * Set in onClick before submitTopic. The upload callback passes it back into uploadPictures,
     * so the end of the chain knows whether to publish or only save.
     */
    public boolean publishNow = false;
    public boolean editFlag;
    /**
     * Empty until a draft is loaded or a save reply supplies an id. Both saveTopic and
     * publishDynamic receive it.
     */
    public String topicId = "";
    /**
     * Media restored from a draft. The picker may add at most 9 minus this list's size, and
     * mergeWithDraftMedia keeps these items in front of newly picked ones.
     */
    public List<LocalMedia> localDraftMedia = new ArrayList<>();

    /**
     * Collects every SubjectSpan over the whole editor text, in the order getSpans returns them,
     * as id/name pairs. Returns an empty list when the text has no spans; for example, two
     * inserted subjects give two SubjectBean entries.
     */
    public final List<SubjectBean> collectSubjects() {
        SubjectSpan[] spans = contentEdit.getText().getSpans(0, contentEdit.getText().length(), SubjectSpan.class);
        List<SubjectBean> list = new ArrayList<>();
        if (spans.length == 0) return list;
        for (SubjectSpan span : spans) {
            list.add(new SubjectBean(span.subjectId, span.subjectName));
        }
        return list;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_publish;
    }

    /**
     * Reconfigures the shared picker on every add tap. Picked media that are not draft items are
     * preselected, and the maximum is 9 minus the number of draft images, so three draft images
     * leave room for six more.
     */
    public MyShopGridImageAdapter.OnAddClickListener addPhotoListener = new MyShopGridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            pictureHelper.setSelectedList(getNonTempMedia());
            pictureHelper.setMaxSelectNum(9 - localDraftMedia.size());
            pictureHelper.setShowCamera(true);
            pictureHelper.setMediaType(mediaType);
            pictureHelper.setCallback(new PictureChooser.PictureSelectCallback() {
                @Override
                public void onSuccess(ArrayList<String> result, List<LocalMedia> medias) {
                    // The draft items go first so that adapter positions line up with the path
                    // list built by collectUploadUrls just below.
                    mediaList = mergeWithDraftMedia(medias);
                    adapterRef = new WeakReference<>(imageAdapter);
                    if (adapterRef.get() != null){
                        Log.i("000000图片选择结果回调","图片选择结果回调1111111111");
                        adapterRef.get().setData(mediaList);
                        adapterRef.get().notifyDataSetChanged();
                    }
                    // imagePaths is rebuilt as the draft temp URLs followed by the picker's result
                    // paths, in the same order as mediaList.
                    imagePaths = collectUploadUrls(result);
                    // The picked images may have changed, so only the draft images keep their
                    // uploads and the picked ones are uploaded again on the next save or publish.
                    uploadCount = Math.min(uploadCount, localDraftMedia.size());
                    while (uploadedPaths.size() > uploadCount) uploadedPaths.remove(uploadCount);
                    uploadUrls.clear();
                    updateActionButtons();
                }
            });
        }
    };

    /**
     * Position of the next image to upload, which is also the number of images already uploaded.
     * addImagePaths raises it for leading draft images whose paths are already on the server, and
     * the delete handlers of the grid and the external preview lower it when an uploaded image is
     * removed, as does a new picker result for the picked images.
     */
    public int uploadCount = 0;
    public RelativeLayout guideBackground;
    public RelativeLayout guideLayer1;
    public RelativeLayout guideLayer2;
    public TextView guideLabel3;
    public TextView guideLabel4;
    public TextView guideLabel5;
    /**
     * uploadEntrance is read from the intent. postType, imageCount and lastContent are recorded in
     * submitPhotoTopic and reported to statistics only after publishing succeeds.
     */
    public String uploadEntrance;
    public String postType;
    public String lastContent;

    public int imageCount;


    /**
     * Uses the views found in initViewListeners, so those fields must already be set when this
     * runs. Order matters here: the upload callback is registered before any upload can start, the
     * adapter is filled from the intent, preview or server draft, and then any local draft is
     * layered on top.
     */
    @RequiresApi(api = 23)
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        uploadEntrance = this.getIntent().getStringExtra("upload_entrance");
        UmengStatistics.getInstance(this).trackUploadEnter(uploadEntrance);
        Log.i(logTag, "PublishPhotoTopicActivity---> initData() 执行了！");
        // 初始化图片选择器
        pictureHelper = PictureChooser.create(this, PictureSelector.create(this));
        pictureHelper.init();
        backButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        subjectLayout.setOnClickListener(this);
        originalButton.setOnClickListener(this);
        channelLayout.setOnClickListener(this);
        topicRequester = new InformationRequester(this, this);
        releaseRequester = new UserApiClient(this, this);
        // May show the permission dialog on the first run; otherwise it reads a cached location.
        requestLocation();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(manager);
        imageAdapter = new MyShopGridImageAdapter(this, addPhotoListener);
        // Nine matches the limit used when configuring the picker in addPhotoListener.
        imageAdapter.setMaxSize(9);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UmengStatistics.getInstance(MyApplication.getContext()).trackUploadAddClick("图片");
                List<LocalMedia> selectList = imageAdapter.getData();
                // Draft images from the server may carry only a temp URL, so it is turned into a
                // full URL to give the external preview a path to load.
                for (LocalMedia media : selectList) {
                    if (media.getPath() == null) media.setPath(AppUtil.toFullUrl(MediaTempUrls.get(media)));
                }
                if (selectList.size() > 0) {
                    PictureSelector.create(PublishPhotoTopicActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .setPictureStyle(PictureChooser.pictureStyle)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideImageEngine.getInstance())
                            .openExternalPreview(position, selectList);
                    updateActionButtons();
                }
            }
        });
        imageAdapter.setDeleteListener(new MyShopGridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                Log.d("publish_log", imagePaths.size() + "--mImagesList.size()");
                // The bounds check on imagePaths stops a stale position from removing entries from
                // the other lists.
                if (imagePaths != null && imagePaths.size() > position) {
                    LocalMedia curMedia = imageAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(MediaTempUrls.get(curMedia))) {
                        // A draft image before uploadCount is already in the uploaded list, so
                        // the upload counter and the uploaded list shrink along with it.
                        if (position < uploadCount) {
                            uploadCount--;
                            uploadedPaths.remove(position);
                        }
                        localDraftMedia.remove(position);
                    } else if (!TextUtils.isEmpty(uploadUrls.get(curMedia))) {
                        uploadCount--;
                        uploadedPaths.remove(position);
                    }
                    imagePaths.remove(position);
                    imageAdapter.removeItem(position);
                    imageAdapter.notifyDataSetChanged();
                }
                updateActionButtons();
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the save button depends on text. Publish is enabled in updateActionButtons
                // by images alone.
                saveButton.setEnabled(s.length() > 0 || imageAdapter.getData().size() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must be registered before uploadPictures first runs, or upload results would have no
        // handler.
        uploader.setCallback(new UploadResultHandler());

        // A screen recreated after onSaveInstanceState kept its draft, which already holds the
        // intent's pictures or server draft, so it takes neither a second time.
        boolean recreated = savedInstanceState != null && !TextUtils.isEmpty(UserPrefs.getInstance(this).getTopicEditInfo());
        mediaList = recreated ? null : this.getIntent().getParcelableArrayListExtra("mImagesList");
        if (mediaList != null && mediaList.size() > 0) {
            Log.i("ImgUtils", "resultList.size()--->" + mediaList.size());
            for (LocalMedia media : mediaList) {
                // The compressed file is preferred when the picker produced one; otherwise the
                // real path is used.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    imagePaths.add(media.getCompressPath());
                } else {
                    imagePaths.add(media.getRealPath());
                }
            }
        } else {
            mediaList = new ArrayList<>();
            if (previewBitmaps != null && previewBitmaps.size() > 0) {
                for (int i = 0; i < previewBitmaps.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setAndroidQToPath(previewBitmaps.get(i).getImagePath());
                    localMedia.setPath(previewBitmaps.get(i).getImagePath());
                    mediaList.add(localMedia);
                    imagePaths.add(previewBitmaps.get(i).getImagePath());
                }
            } else if (!recreated) {
                // With neither intent media nor preview images, the screen may be opening a server
                // draft. Its detail arrives later in onProtoResponse.
                loadIdFromIntent();
            }
        }

        // adapterRef may still be null here if the picker callback has not run yet.
        if (adapterRef == null){
            adapterRef = new WeakReference<>(imageAdapter);
        }
        if (adapterRef.get() != null){
            Log.i("000000图片选择结果回调","图片选择结果回调000000000");
            adapterRef.get().setData(mediaList);
            adapterRef.get().notifyDataSetChanged();
        }
        String draft = UserPrefs.getInstance(this).getTopicEditInfo();
        if (!TextUtils.isEmpty(draft)) {
            // isDraft is false, so the local draft's id replaces topicId.
            restoreDraft(JsonUtil.fromJson(draft, TopicPublishBean.class), false);
        }
        // Runs after any draft restore, so a subject passed in the intent is inserted at the
        // cursor of the restored text.
        initTopicFromIntent();
        updateActionButtons();
        // The receiver listens for deletions made in the external preview, and onDestroy
        // unregisters it.
        BroadcastManager.getInstance(MyApplication.getContext()).registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");

        guideBackground = findViewById(R.id.guide_background);
        guideLayer1 = this.findViewById(R.id.guide_1);
        guideLayer2 = this.findViewById(R.id.guide_2);
        guideLabel3 = this.findViewById(R.id.guide_3);
        guideLabel4 = this.findViewById(R.id.guide_4);
        guideLabel5 = this.findViewById(R.id.guide_5);

        // The flag is cleared inside the delayed runnable, just before the first guide step, so
        // the five-step guide normally shows once. The 500 ms delay postpones it until after this
        // method returns.
        if (UserPrefs.getInstance(this).isFirstPublishImg()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserPrefs.getInstance(PublishPhotoTopicActivity.this).setFirstPublishImg(false);
                    showFirstGuide();

                }
            }, 500);
        }
    }

    /**
     * Runs only when the intent has both a subject id and a name. '#' is stripped from the name,
     * so "#reef" is shown as "reef", and the span is inserted at the current cursor.
     */
    public final void initTopicFromIntent() {
        String subjectId = getIntent().getStringExtra("subjectId");
        String subjectName = getIntent().getStringExtra("subjectName");
        if (!TextUtils.isEmpty(subjectId) && !TextUtils.isEmpty(subjectName)) {
            subjectName = subjectName.replace("#", "");
            insertAtCursor(contentEdit.getText(),
                    new SubjectSpan(subjectName, subjectId, true).withColor(MyApplication.getContext().getResources().getColor(R.color.color_button_bg_3)));
        }
    }

    /**
     * Publishing needs at least one image. Saving needs an image or some text. Both checks read
     * the adapter's data, not imagePaths.
     */
    public final void updateActionButtons() {
        boolean hasPath = imageAdapter.getData().size() > 0 || contentEdit.getText().toString().length() > 0;
        boolean hasImages = imageAdapter.getData().size() > 0;
        publishButton.setEnabled(hasImages);
        saveButton.setEnabled(hasPath);
    }

    /**
     * A missing or empty id leaves topicId unchanged. Otherwise the detail request is answered in
     * the topicDraftsDetailUrl branch of onProtoResponse.
     */
    public final void loadIdFromIntent() {
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) return;
        this.topicId = id;
        topicRequester.requestTopicDraftDetail(id);
    }

    /**
     * Binds every view field used later. The skin flag from UserPrefs chooses between two color
     * sets for the hint and the text.
     */
    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        Log.i(logTag, "PublishPhotoTopicActivity---> initView() 执行了！");
        hostActivity = this;
        imageRecycler = rootView.findViewById(R.id.recyclerview);
        backButton = rootView.findViewById(R.id.iv_back);
        publishButton = rootView.findViewById(R.id.tv_publish);
        saveButton = rootView.findViewById(R.id.tv_save);
        channelText = rootView.findViewById(R.id.tv_channel);
        contentEdit = rootView.findViewById(R.id.et_content);
        subjectLayout = rootView.findViewById(R.id.rl_subject);
        channelLayout = rootView.findViewById(R.id.rl_channel);
        originalButton = rootView.findViewById(R.id.tv_original);
        applyStatusBarTo(this);

        boolean appRefreshState1 = UserPrefs.getInstance(this).isChangeSkin();
        contentEdit.setHintTextColor(getResources().getColor(appRefreshState1 ? R.color.text_more_light_color : R.color.white_alpha_30));
        contentEdit.setTextColor(appRefreshState1 ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
    }

    /**
     * Marked sticky, and onDestroy removes the sticky event. Only previewBitmaps is kept from the
     * event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoPreviewEvent(PhotoPreviewBeanEvent event) {
        Log.i(logTag, "PublishPhotoTopicActivity---> Event(PhotoPreviewBeanEvent event) 执行了！");
        Log.i(logTag, "===> Event(PhotoPreviewBeanEvent event)()---event.getBitmapList().size()=" + event.getBitmapList().size());
        previewBitmaps = event.getBitmapList();
        int mediaSize = 0;
        if (previewBitmaps != null) {
            mediaSize = previewBitmaps.size();
        }
    }

    /**
     * Results with any code other than RESULT_OK are ignored. Codes 33 and 66 match the request
     * codes passed in onClick for the channel list and the subject search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 188:
                // 图片选择
                if (data == null) break;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the adapter list is replaced here. imagePaths and mediaList are left as
                // they were.
                imageAdapter.setData(selectList);
                imageAdapter.notifyDataSetChanged();
                break;
            case 33: {
                if (data == null) break;
                channelId = data.getStringExtra("channelId");
                channelName = data.getStringExtra("channelName");
                // A channel result with an empty name is turned back into the no-channel state.
                refreshChannelText();
            }
            break;
            case 66: {
                if (data == null) break;
                String nickName = data.getStringExtra("subject");
                String id = data.getStringExtra("id");
                SubjectSpan span = new SubjectSpan(nickName, id, true);
                // The chosen subject is inserted as a colored span at the cursor. getContentText
                // later turns it back into marker text.
                insertAtCursor(contentEdit.getText(), span.withColor(MyApplication.getContext().getResources().getColor(R.color.color_button_bg_3)));
            }
            break;
            case 77: {
                String introduction = UserPrefs.getInstance(this).getIntroduction();
                // The reply is handled in the updateUserInfoUrl branch of onProtoResponse, which
                // selects originalButton.
                releaseRequester.updateUserInfo(8, "Y", introduction);
                break;
            }
        }
    }

    /**
     * An empty channel name also resets channelId to "0". The label falls back to the
     * send-to-channel prompt.
     */
    public final void refreshChannelText() {
        if (TextUtils.isEmpty(channelName)) {
            channelId = "0";
            channelName = "";
        }
        String text = StringUtils2.isEmpty(channelName) ? getResources().getString(R.string.label_send_to_channel) : channelName;
        channelText.setText(text);
    }

    /**
     * The local draft is cleared on every exit, including the call made after a successful
     * publish. An intent flag of -1 also asks for the picture view to close.
     */
    @Override
    public void onBackPressed() {
        if ((getIntent().getIntExtra("flag", 0) == -1)) {
            UserPrefs.getInstance(this).setClosePictureView(true);
        }
        UserPrefs.getInstance(this).clearDraftInfo();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Taps arriving too soon after the previous accepted one are dropped, which guards against
        // double-submits.
        if (!AppUtil.shouldAcceptClick600()) return;
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_channel:
                PageNavigator.openChannelList(this, 33, channelId, channelName, "1");
                break;
            case R.id.rl_subject:
                PageNavigator.openSearchSubject(this, 66);
                break;
            case R.id.tv_original:
                AppUtil.toggleSelected(this, originalButton);
                break;
            case R.id.tv_save:
                // publishNow is set before submitTopic because the asynchronous upload callback
                // reads the field, not the argument.
                publishNow = false;
                submitTopic(false);
                break;
            case R.id.tv_publish:
                publishNow = true;
                submitTopic(true);
                break;
            default:
                break;
        }
    }

    /**
     * The permission dialog appears only when fine location is missing on the first publish run,
     * and the flag is cleared at once so that happens once. Every other run reads a cached
     * location and falls back to resetLocation when none exists.
     */
    public final void requestLocation() {
        //初始化定位
        //申请定位权限
        boolean isFirst = UserPrefs.getInstance(this).isFirstRunPublish();
        boolean has = PermissionChecker.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION");
        if (!has && isFirst) {
            showLocationPermissionDialog(this);
            UserPrefs.getInstance(this).setFirstRunPublish(false);
        } else {
            Location location = AppUtil.getCachedLocation(getApplicationContext());
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                AppUtil.saveAddressFromLocation(getApplicationContext(), location);
            } else {
                resetLocation();
            }
        }
    }

    /**
     * Dispatches on the request URL. Each branch converts the proto message to JSON and parses it
     * into the matching result type. Failed results are ignored without any message here.
     */
    @Override
    public void onProtoResponse(String requestType, ResponseProto.responseMessage protoResponseMessage) {
        super.onProtoResponse(requestType, protoResponseMessage);

        if (requestType.equals(UrlConstants.publishDynamicUrl)) {
            if (JsonUtil.fromJson(JsonUtil.toJson(protoResponseMessage), NetworkResult.class).isSuccess()) {
                UmengStatistics.getInstance(this).trackUploadPostSucceed(uploadEntrance, postType, imageCount, lastContent);
                ToastUtils2.showWarningDialog(getString(R.string.topic_success));
                UserPrefs.getInstance(getApplicationContext()).setClosePictureView(true);
                // The album screen is finished along with this one, and onBackPressed then clears
                // the draft and returns RESULT_OK.
                ActivityStack.getInstance().finishActivity(FixedAlbumActivity.class);

                AppConstants.topicJustPublished = true;
                dismissProgressDialog();
                onBackPressed();
            }
        } else if (requestType.equals(UrlConstants.saveTopicUrl)) {
            ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(protoResponseMessage), ProtoDataResult.class);
            if (result.isSuccess()) {
                // Keeping the returned id means later saves and the final publish refer to the
                // same server draft.
                topicId = result.getData().getId();
                ToastUtils2.showWarningDialog(getString(R.string.S0590));
            }
        } else if (requestType.equals(UrlConstants.topicDraftsDetailUrl)) {
            TopicPublishResult result = JsonUtil.fromJson(JsonUtil.toJson(protoResponseMessage), TopicPublishResult.class);
            if (result.isSuccess()) {
                // isDraft is true, so restoreDraft keeps the topicId set by loadIdFromIntent.
                restoreDraft(result.getData(), true);
                if (adapterRef == null){
                    adapterRef = new WeakReference<>(imageAdapter);
                }
                if (adapterRef.get() != null){
                    Log.i("000000图片选择结果回调","图片选择结果回调2222222222");
                    adapterRef.get().setData(mediaList);
                    adapterRef.get().notifyDataSetChanged();
                }
            }
        } else if (requestType.equals(UrlConstants.updateUserInfoUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(protoResponseMessage), NetworkResult.class);
            if (result.isSuccess()) {
                UserPrefs.getInstance(this).setReadOriginal(true);
                originalButton.setSelected(true);
            }
        }
    }

    /**
     * Receives the uploader's results and moves UI work onto the main thread with runOnUiThread.
     * On failure it shows an error and stops the chain without changing uploadCount.
     */
    public class UploadResultHandler implements UploadApi.UploadCallback {
        @Override
        public void onResult(Response response, String message) {
            switch (message) {
                case "upDataPicture_fail":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.showMessageDialog(PublishPhotoTopicActivity.this, null, getString(R.string.S0314), null);
                            dismissProgressDialog();
                        }
                    });
                    break;
                case "upDataPicture_ok":
                    Log.d(logTag, "MyReleaseDynamicRequestListener--upDataPicture_ok--收到消息了");
                    try {
                        // Expects JSON with "code", "msg" and "data", where "data" is itself a
                        // JSON object string holding "picPath". Code "0" means the upload
                        // succeeded.
                        String resStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(resStr);
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            String data = jsonObject.getString("data");
                            Log.d(logTag, "MyReleaseDynamicRequestListener--upDataVideo_ok-上传图片 成功！--response.body().toString()=" + response.body().toString() + "---code=" + code + "---msg=" + msg);
                            if (data != null) {
                                JSONObject dataObject = new JSONObject(data);
                                String picturePath = dataObject.getString("picPath");
                                uploadedPaths.add(picturePath);
                                // The adapter item at uploadCount, the image just sent, is stamped
                                // with its server path. The delete handler later checks this path.
                                uploadUrls.put(imageAdapter.getData().get(uploadCount), picturePath);
                                Log.d(logTag, "MyReleaseDynamicRequestListener--upDataPicture_ok--" + resStr + "---picturePath--" + dataObject.getString("picPath"));
                            }
                        }

                    } catch (IOException | JSONException e) {
                        Log.d(logTag, "MyReleaseDynamicRequestListener--upDataPicture_ok--" + e.getMessage());
                        e.printStackTrace();
                    }
                    // Runs whether or not the reply parsed, so the counter always moves past the
                    // image just sent before the next step starts.
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadCount++;
                            uploadPictures(publishNow);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Removing the sticky event stops a later instance from receiving stale preview images. The
     * temp folder deleted here holds the draft copies made by copyImagesToTemp; it is kept while
     * a local draft in UserPrefs may still name them, for the next restore to copy again.
     */
    @Override
    public void onDestroy() {
        Log.i(logTag, "PublishPhotoTopicActivity---> onDestroy() 执行了！");
        PhotoPreviewBeanEvent photoPreviewBeanEvent = EventBus.getDefault().getStickyEvent(PhotoPreviewBeanEvent.class);
        if (photoPreviewBeanEvent != null) {
            EventBus.getDefault().removeStickyEvent(photoPreviewBeanEvent);
        }
        if (deleteReceiver != null)
            BroadcastManager.getInstance(MyApplication.getContext()).unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        if (pictureHelper != null) pictureHelper.release();
        if (TextUtils.isEmpty(UserPrefs.getInstance(this).getTopicEditInfo())) FileUtils.deleteDir(getFilesDir().getAbsolutePath() + "/temp");
        super.onDestroy();
    }

    /**
     * Handles deletes made in the external preview by position through the grid's delete handler,
     * which shrinks the upload bookkeeping, removes the path and the adapter item and then
     * refreshes the buttons.
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    // The grid's delete handler, so a deleted uploaded or draft image is neither
                    // published nor counted as uploaded.
                    imageAdapter.deleteListener.onDelete(position);
                }
            }
        }
    };

    /**
     * Writes a local draft to UserPrefs only when there are images or text. Content goes through
     * getContentText, so subject spans are stored as marker text, which parseSubjectsIntoEditor
     * rebuilds. The pic list may mix local and "photo/" paths.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imagePaths.size() != 0 || getContentText().length() != 0) {
            TopicPublishBean topicPublishBean = new TopicPublishBean();
            topicPublishBean.setContent(getContentText());
            topicPublishBean.setId(topicId);
            topicPublishBean.setPic(imagePaths);
            topicPublishBean.setType("1");
            topicPublishBean.setChannelId(channelId);
            topicPublishBean.setChannelName(channelName);
            topicPublishBean.setSubject(collectSubjects());
            topicPublishBean.setIsOriginal(originalButton.isSelected() ? "Y" : "N");
            String json = JsonUtil.toJson(topicPublishBean);
            UserPrefs.getInstance(this).setTopicEditInfo(json);
            UserPrefs.getInstance(this).setEditInfoType(2);
            Log.d("draft_log", "保存了图片帖子--" + json);
        }
    }

    /**
     * With images, the upload chain runs and itself ends in a save or a publish. With text only,
     * the post is saved directly and isPublish is not used. With neither, nothing is sent.
     */
    public final void submitTopic(boolean isPublish) {
        UmengStatistics.getInstance(this).trackUploadPostClick();
        contentText = getContentText();
        if (imagePaths.size() > 0) {
            uploadPictures(isPublish);
        } else if (contentText.length() > 0) {
            topicRequester.saveTopicDraft(topicId, "1", contentText, "", "", channelId, originalButton.isSelected(), uploadedPaths, collectSubjects());
        }
    }

    /**
     * Publishing needs at least one uploaded path; otherwise the user is asked to pick a photo.
     * The country code comes from the default locale, with "CN" used when it is empty.
     */
    public final void submitPhotoTopic() {
        if (uploadedPaths.size() > 0) {

            String countrycode = Locale.getDefault().getCountry();
            if (TextUtils.isEmpty(countrycode)) countrycode = "CN";
            topicRequester.publishDynamic(
                    contentText,
                    "1",
                    "",
                    uploadedPaths,
                    "",
                    longitude,
                    latitude,
                    countrycode,
                    AppConstants.locationAdminArea,
                    collectSubjects(),
                    topicId,
                    originalButton.isSelected(),
                    channelId
            );
            postType = "图片帖子";
            imageCount = imagePaths.size();
            lastContent = contentText;
            // The progress dialog closes itself after 30000 ms if no reply dismisses it first.
            showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
        } else {
            ToastUtils2.showInfoDialog(getString(R.string.please_selecte_photo));
        }
    }

    // Rebuilds the editor text, turning "${id}" markers into subject spans
    public final void parseSubjectsIntoEditor(String content, List<SubjectBean> subject) {
        // The text is appended to the editor one character at a time. For "hi ${7}!", reaching '$'
        // collects "${7}" up to the closing brace; if that is a topic label, i jumps to the brace
        // and a tag is inserted, otherwise only the '$' is appended and scanning continues.
        for (int i = 0; i <= content.length() - 1; i++) {
            if (content.charAt(i) == '$') {
                int j = i;
                String marker = "";
                while (j <= content.length() - 1) {
                    marker += content.charAt(j);
                    if (content.charAt(j) == '}') {
                        break;
                    }
                    j++;
                }
                // When no closing brace exists, j passes the end and is reset to i, so marker holds
                // the rest of the text.
                if (j > content.length() - 1) j = i;
                if (TopicSpanUtils.isTopicLabel(marker)) {
                    i = j;
                    insertSubjectTag(marker, subject);
                } else contentEdit.append(content.charAt(i) + "");
            } else {
                contentEdit.append(content.charAt(i) + "");
            }

        }
    }

    /**
     * First of five guide popups. Each popup's dismiss listener opens the next step, and the
     * dimmed background stays visible until the last one closes.
     */
    public final void showFirstGuide() {
        guideBackground.setVisibility(View.VISIBLE);
        guideLayer1.setVisibility(View.VISIBLE);
        guideLayer2.setVisibility(View.INVISIBLE);
        guideLabel3.setVisibility(View.INVISIBLE);
        guideLabel4.setVisibility(View.INVISIBLE);
        guideLabel5.setVisibility(View.INVISIBLE);

        int xOffset = DensityUtil.dp2px(this, 0);
        int yOffset = DensityUtil.dp2px(this, 6);
        GuidePopupBuilder popupBuilder = new GuidePopupBuilder(this);
        // Every step uses the same popup layout. Only one of its six images is shown, and the text
        // changes per step.
        GuidePopupBuilder popup = popupBuilder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImage1 = (ImageView) popup.findViewById(R.id.guide_img_1);
        ImageView guideImage2 = (ImageView) popup.findViewById(R.id.guide_img_2);
        ImageView guideImage3 = (ImageView) popup.findViewById(R.id.guide_img_3);
        ImageView guideImage4 = (ImageView) popup.findViewById(R.id.guide_img_4);
        ImageView guideImage5 = (ImageView) popup.findViewById(R.id.guide_img_5);
        ImageView guideImage6 = (ImageView) popup.findViewById(R.id.guide_img_6);
        guideImage1.setVisibility(View.GONE);
        guideImage2.setVisibility(View.GONE);
        guideImage3.setVisibility(View.GONE);
        guideImage4.setVisibility(View.VISIBLE);
        guideImage5.setVisibility(View.GONE);
        guideImage6.setVisibility(View.GONE);
        TextView text = (TextView) popup.findViewById(R.id.guide_text);
        text.setText(getString(R.string.guide_text_1));
        TextView okButton = (TextView) popup.findViewById(R.id.guide_ok);
        okButton.setText(getString(R.string.S0135));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showSecondGuide();
            }
        });
        popup.showAtAnchorView(guideLayer1, 1, 0,
                xOffset, yOffset);
    }

    /**
     * Second guide step, anchored on guideLayer2. Its dismissal leads to the original-content
     * guide.
     */
    public final void showSecondGuide() {
        guideBackground.setVisibility(View.VISIBLE);
        guideLayer1.setVisibility(View.INVISIBLE);
        guideLayer2.setVisibility(View.VISIBLE);
        guideLabel3.setVisibility(View.INVISIBLE);
        guideLabel4.setVisibility(View.INVISIBLE);
        guideLabel5.setVisibility(View.INVISIBLE);

        int xOffset = DensityUtil.dp2px(this, 0);
        int yOffset = DensityUtil.dp2px(this, 6);
        GuidePopupBuilder popupBuilder = new GuidePopupBuilder(this);
        GuidePopupBuilder popup = popupBuilder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImage1 = (ImageView) popup.findViewById(R.id.guide_img_1);
        ImageView guideImage2 = (ImageView) popup.findViewById(R.id.guide_img_2);
        ImageView guideImage3 = (ImageView) popup.findViewById(R.id.guide_img_3);
        ImageView guideImage4 = (ImageView) popup.findViewById(R.id.guide_img_4);
        ImageView guideImage5 = (ImageView) popup.findViewById(R.id.guide_img_5);
        ImageView guideImage6 = (ImageView) popup.findViewById(R.id.guide_img_6);
        guideImage1.setVisibility(View.GONE);
        guideImage2.setVisibility(View.GONE);
        guideImage3.setVisibility(View.GONE);
        guideImage4.setVisibility(View.VISIBLE);
        guideImage5.setVisibility(View.GONE);
        guideImage6.setVisibility(View.GONE);
        TextView text = (TextView) popup.findViewById(R.id.guide_text);
        text.setText(getString(R.string.guide_text_2));
        TextView okButton = (TextView) popup.findViewById(R.id.guide_ok);
        okButton.setText(getString(R.string.S0135));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showOriginalGuide();
            }
        });
        popup.showAtAnchorView(guideLayer2, 1, 0,
                xOffset, yOffset);

    }

    /**
     * Third step, anchored on guideLabel3, showing the sixth guide image. Its dismissal leads to
     * showThirdGuide.
     */
    public final void showOriginalGuide() {
        guideBackground.setVisibility(View.VISIBLE);
        guideLayer1.setVisibility(View.INVISIBLE);
        guideLayer2.setVisibility(View.INVISIBLE);
        guideLabel3.setVisibility(View.VISIBLE);
        guideLabel4.setVisibility(View.INVISIBLE);
        guideLabel5.setVisibility(View.INVISIBLE);

        int xOffset = DensityUtil.dp2px(this, 0);
        int yOffset = DensityUtil.dp2px(this, 6);
        GuidePopupBuilder popupBuilder = new GuidePopupBuilder(this);
        GuidePopupBuilder popup = popupBuilder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImage1 = (ImageView) popup.findViewById(R.id.guide_img_1);
        ImageView guideImage2 = (ImageView) popup.findViewById(R.id.guide_img_2);
        ImageView guideImage3 = (ImageView) popup.findViewById(R.id.guide_img_3);
        ImageView guideImage4 = (ImageView) popup.findViewById(R.id.guide_img_4);
        ImageView guideImage5 = (ImageView) popup.findViewById(R.id.guide_img_5);
        ImageView guideImage6 = (ImageView) popup.findViewById(R.id.guide_img_6);
        guideImage1.setVisibility(View.GONE);
        guideImage2.setVisibility(View.GONE);
        guideImage3.setVisibility(View.GONE);
        guideImage4.setVisibility(View.GONE);
        guideImage5.setVisibility(View.GONE);
        guideImage6.setVisibility(View.VISIBLE);
        TextView text = (TextView) popup.findViewById(R.id.guide_text);
        text.setText(getString(R.string.label_guide_add_original));
        TextView okButton = (TextView) popup.findViewById(R.id.guide_ok);
        okButton.setText(getString(R.string.S0135));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showThirdGuide();
            }
        });
        popup.showAtAnchorView(guideLabel3, 1, 0,
                xOffset, yOffset);

    }

    /**
     * Fourth step, anchored on guideLabel4, with anchor mode 2 instead of 1. Its dismissal leads
     * to showFourthGuide.
     */
    public final void showThirdGuide() {
        guideBackground.setVisibility(View.VISIBLE);
        guideLayer1.setVisibility(View.INVISIBLE);
        guideLayer2.setVisibility(View.INVISIBLE);
        guideLabel3.setVisibility(View.INVISIBLE);
        guideLabel4.setVisibility(View.VISIBLE);
        guideLabel5.setVisibility(View.INVISIBLE);

        int xOffset = DensityUtil.dp2px(this, 0);
        int yOffset = DensityUtil.dp2px(this, 6);
        GuidePopupBuilder popupBuilder = new GuidePopupBuilder(this);
        GuidePopupBuilder popup = popupBuilder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImage1 = (ImageView) popup.findViewById(R.id.guide_img_1);
        ImageView guideImage2 = (ImageView) popup.findViewById(R.id.guide_img_2);
        ImageView guideImage3 = (ImageView) popup.findViewById(R.id.guide_img_3);
        ImageView guideImage4 = (ImageView) popup.findViewById(R.id.guide_img_4);
        ImageView guideImage5 = (ImageView) popup.findViewById(R.id.guide_img_5);
        ImageView guideImage6 = (ImageView) popup.findViewById(R.id.guide_img_6);
        guideImage1.setVisibility(View.GONE);
        guideImage2.setVisibility(View.VISIBLE);
        guideImage3.setVisibility(View.GONE);
        guideImage4.setVisibility(View.GONE);
        guideImage5.setVisibility(View.GONE);
        guideImage6.setVisibility(View.GONE);
        TextView text = (TextView) popup.findViewById(R.id.guide_text);
        text.setText(getString(R.string.guide_text_3));
        TextView okButton = (TextView) popup.findViewById(R.id.guide_ok);
        okButton.setText(getString(R.string.S0135));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showFourthGuide();
            }
        });
        popup.showAtAnchorView(guideLabel4, 2, 0,
                xOffset, yOffset);

    }

    /**
     * Last step. Both the OK button and dismissal hide the dimmed background, which ends the
     * guide.
     */
    public final void showFourthGuide() {
        guideBackground.setVisibility(View.VISIBLE);
        guideLayer1.setVisibility(View.INVISIBLE);
        guideLayer2.setVisibility(View.INVISIBLE);
        guideLabel3.setVisibility(View.INVISIBLE);
        guideLabel4.setVisibility(View.INVISIBLE);
        guideLabel5.setVisibility(View.VISIBLE);

        int xOffset = DensityUtil.dp2px(this, 0);
        int yOffset = DensityUtil.dp2px(this, 6);
        GuidePopupBuilder popupBuilder = new GuidePopupBuilder(this);
        GuidePopupBuilder popup = popupBuilder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImage1 = (ImageView) popup.findViewById(R.id.guide_img_1);
        ImageView guideImage2 = (ImageView) popup.findViewById(R.id.guide_img_2);
        ImageView guideImage3 = (ImageView) popup.findViewById(R.id.guide_img_3);
        ImageView guideImage4 = (ImageView) popup.findViewById(R.id.guide_img_4);
        ImageView guideImage5 = (ImageView) popup.findViewById(R.id.guide_img_5);
        ImageView guideImage6 = (ImageView) popup.findViewById(R.id.guide_img_6);
        guideImage1.setVisibility(View.GONE);
        guideImage2.setVisibility(View.GONE);
        guideImage3.setVisibility(View.VISIBLE);
        guideImage4.setVisibility(View.GONE);
        guideImage5.setVisibility(View.GONE);
        guideImage6.setVisibility(View.GONE);
        TextView text = (TextView) popup.findViewById(R.id.guide_text);
        text.setText(getString(R.string.guide_text_4));
        TextView okButton = (TextView) popup.findViewById(R.id.guide_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                guideBackground.setVisibility(View.GONE);
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                guideBackground.setVisibility(View.GONE);
            }
        });
        popup.showAtAnchorView(guideLabel5, 2, 0,
                xOffset, yOffset);

    }

    /**
     * One step of the upload chain. For three images where one draft image was already uploaded,
     * uploadCount starts at 1: index 1 is sent, the callback raises the count to 2, index 2 is
     * sent, the count reaches 3, and the save or publish request goes out.
     */
    public final void uploadPictures(boolean publishNow) {
        Log.i(logTag, " releasePictureDynamic() --->" + " upDataImage() --->" + " mImagesList.size()=" + imagePaths.size() + " countForUpImage=" + uploadCount);
        if (uploadCount >= imagePaths.size()) {
            Log.i(logTag, " releasePictureDynamic() 11" + "--->" + " upDataImage() m(countForUpImage >= mImagesList.size()");
            if (publishNow) submitPhotoTopic();
            else topicRequester.saveTopicDraft(topicId, "1", contentText, "", "", channelId, originalButton.isSelected(), uploadedPaths, collectSubjects());
            return;
        }
        // A draft image already on the server is taken as it is, without uploading it again.
        if (imagePaths.get(uploadCount).startsWith("photo/")) {
            uploadedPaths.add(imagePaths.get(uploadCount++));
            uploadPictures(publishNow);
            return;
        }
        String token = UserPrefs.getInstance(this).getToken();
        // Without a token the login screen opens and the chain stops. uploadCount is kept, so a
        // later submit resumes from the same image.
        if (StringUtils2.isEmpty(token)) {
            PageNavigator.openLoginForResult(this);
            return;
        }
        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
        uploader.upload(imagePaths.get(uploadCount), UrlConstants.jsonUploadUrl, "photo", token, null);
    }

    /**
     * Copies local draft images into the temp folder and appends them to every image list. A draft
     * from the server (isDraft true) keeps the current topicId; a local draft supplies its own id.
     * The content is appended to the editor, and the original flag is set only for "Y".
     */
    public final void restoreDraft(TopicPublishBean topicPublishBean, boolean isDraft) {
        if (topicPublishBean.getPic() != null) {
            List<String> arr = copyImagesToTemp(topicPublishBean.getPic());
            addImagePaths(arr);
        }
        channelId = topicPublishBean.getChannelId();
        if (!isDraft) topicId = topicPublishBean.getId();
        channelName = topicPublishBean.getChannelName();
        if (imagePaths.size() > 0) {
            saveButton.setEnabled(true);
            publishButton.setEnabled(true);
        }
        parseSubjectsIntoEditor(topicPublishBean.getContent(), topicPublishBean.getSubject());
        originalButton.setSelected(topicPublishBean.getIsOriginal().equals("Y"));
        refreshChannelText();
        if (adapterRef == null){
            adapterRef = new WeakReference<>(imageAdapter);
        }
        if (adapterRef.get() != null){
            Log.i("000000图片选择结果回调","图片选择结果回调333333333");
            adapterRef.get().setData(mediaList);
            adapterRef.get().notifyDataSetChanged();
        }
    }

    /**
     * Each path becomes both a shown item and a draft item. Paths starting with "photo/" are
     * already on the server, so while every image before them is too they go straight into
     * uploadedPaths and raise uploadCount; later ones are taken as they are by uploadPictures.
     */
    public final void addImagePaths(List<String> paths) {
        for (String value : paths) {
            LocalMedia localMedia = new LocalMedia();
            MediaTempUrls.set(localMedia, value);
            mediaList.add(localMedia);
            localDraftMedia.add(localMedia);
            imagePaths.add(value);
            if (value.startsWith("photo/") && uploadCount == imagePaths.size() - 1) {
                uploadedPaths.add(value);
                uploadCount++;
            }
        }
    }

    /**
     * Clears three AppConstants values along with the coordinates. It is used both when no
     * location is cached and when the permission is denied.
     */
    public final void resetLocation() {
        AppConstants.locationCountryCode = "";
        AppConstants.locationCountryName = "";
        AppConstants.locationAdminArea = "";
        latitude = 0.0;
        longitude = 0.0;
    }

    /**
     * Replaces the current selection with the given text, swapping the ends if the selection runs
     * backwards. With only a cursor, start equals end and the text is inserted there.
     */
    public final void insertAtCursor(Editable editable, CharSequence namePinyin) {
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (end < start) {
            int t = end;
            end = start;
            start = t;
        }
        editable.replace(start, end, namePinyin);
    }

    /**
     * Strips "${" and "}" to get an id and looks it up in the list. For "${7}" with a subject
     * whose id is "7" and name "#coral", a span reading "coral" is inserted. An unmatched id is
     * appended back as "${7}", and an empty or null list appends the raw marker.
     */
    public final void insertSubjectTag(String subject, List<SubjectBean> bean) {
        if (bean == null || bean.size() == 0) {
            contentEdit.append(subject);
            return;
        }
        String id = subject.replace("${", "").replace("}", "");
        String name = id;
        String realId = "";
        for (SubjectBean b : bean) {
            if (name.equals(b.getSubjectId())) {
                realId = b.getSubjectId();
                name = b.getSubjectName().replace("#", "");
                break;
            }
        }
        if (TextUtils.isEmpty(realId)) {
            contentEdit.append("${" + name + "}");
            return;
        }
        SubjectSpan subjectSpan = new SubjectSpan(name, realId, false);
        insertAtCursor(contentEdit.getText(), subjectSpan.withColor(MyApplication.getContext().getResources().getColor(R.color.color_button_bg_3)));
    }

    /**
     * Builds a dialog that cannot be cancelled, with the skin-dependent icon. Confirming requests
     * the location permission: on success a cached location, if any, fills the coordinates, and on
     * denial resetLocation runs.
     */
    public void showLocationPermissionDialog(Activity activity) {
        boolean isChangeSkin = UserPrefs.getInstance(activity).isChangeSkin();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = View.inflate(activity, R.layout.dialog_permission_accessing, null);
        builder.setView(v);
        builder.setCancelable(false);
        ImageView iconImageView = v.findViewById(R.id.access_icon);
        TextView titleTextView = v.findViewById(R.id.access_title);
        TextView descTextView = v.findViewById(R.id.access_describe);
        TextView tvCancel = v.findViewById(R.id.access_no);
        TextView tvConfirm = v.findViewById(R.id.access_yes);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // A transparent window background lets the inflated layout supply its own shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//弹出框背景颜色
        iconImageView.setImageResource(isChangeSkin ? R.mipmap.icon_permission_accessing_location : R.mipmap.icon_permission_accessing_location_skin);
        titleTextView.setText(getString(R.string.mall_sb_216));
        descTextView.setText(getString(R.string.mall_sb_217));

        tvCancel.setOnClickListener((v1) -> dismissGuideDialog(alertDialog, v1));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                alertDialog.dismiss();
                XPermission.with(getActivity()).permissions(Permission.LOCATION).request(
                        new PermissionListener() {
                            @Override
                            public void onSucceed() {
                                Location location = AppUtil.getCachedLocation(getApplicationContext());
                                if (location != null) {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                    AppUtil.saveAddressFromLocation(getApplicationContext(), location);
                                }

                            }

                            @Override
                            public void onFailed(String[] deniedPermissions) {
                                resetLocation();
                            }
                        }
                );
            }
        });
    }

    /**
     * Returns false without copying when the source is missing, not a regular file or unreadable.
     * Otherwise it copies through a 1 KB buffer. Any exception also yields false.
     */
    public boolean copyFile(String src, String dst) {
        try {
            File srcFile = new File(src);
            if (!srcFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!srcFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!srcFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            FileInputStream fis = new FileInputStream(src);
            FileOutputStream fos = new FileOutputStream(dst);
            byte[] bytes = new byte[1024];
            int ret;
            while (-1 != (ret = fis.read(bytes))) {
                fos.write(bytes, 0, ret);
            }
            fis.close();
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Server paths starting with "photo/" are kept as they are. A local file such as ".../b.jpg"
     * is copied to "<files>/temp/<millis>_<n>.jpg", n its place in the list; if the folder cannot
     * be made or the copy fails, the original path is kept instead.
     */
    public final List<String> copyImagesToTemp(List<String> arr) {
        List<String> res = new ArrayList<>();
        for (String path : arr) {
            Log.d("draft_log", path + "--保存的图片地址");
            if (path.startsWith("photo/")) {
                res.add(path);
                continue;
            }
            String dir = getFilesDir().getAbsolutePath() + "/temp";
            File dirFile = new File(dir);
            boolean ret = true;
            if (!dirFile.exists()) {
                ret = dirFile.mkdirs();
                Log.d("draft_log", ret + "--创建目录结果");
            }
            if (!ret) {
                res.add(path);
                continue;
            }
            String[] r = path.split("/");
            if (r.length == 0) {
                res.add(path);
                continue;
            }
            String fileName = r[r.length - 1];
            // The extension runs from the last dot, and a name without a dot has none.
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
            // Naming the copy by the current time and its place in the list keeps its original
            // extension while avoiding clashes with the source file name and the other copies.
            String copyPath = dir + "/" + System.currentTimeMillis() + "_" + res.size() + ext;
            if (copyFile(path, copyPath)) {
                Log.d("draft_log", copyPath + "--添加临时图片地址");
                res.add(copyPath);
            } else {
                res.add(path);
            }
        }
        return res;
    }

    /**
     * Hides the header bar's back button; iv_back handles going back instead.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.clearLeftIcon();
    }

    /**
     * Returns a new list with draft media first and newly picked media after them. Neither input
     * list is changed.
     */
    public final List<LocalMedia> mergeWithDraftMedia(List<LocalMedia> medias) {
        List<LocalMedia> arr = new ArrayList<>();
        arr.addAll(localDraftMedia);
        arr.addAll(medias);
        return arr;
    }

    /**
     * Draft temp URLs come first and the picker paths after them, in the same order
     * mergeWithDraftMedia gives the adapter.
     */
    public final ArrayList<String> collectUploadUrls(ArrayList<String> imagePaths) {
        ArrayList<String> arr = new ArrayList<>();
        for (LocalMedia media : localDraftMedia) {
            arr.add(MediaTempUrls.get(media));
        }
        arr.addAll(imagePaths);
        return arr;
    }

    /**
     * Returns the text with each subject span replaced by its span text. The work is done on a
     * hidden copy of the editor so the visible spans are left untouched. Without spans the plain
     * text is returned directly.
     */
    public final String getContentText() {
        SubjectSpan[] spans = contentEdit.getText().getSpans(0, contentEdit.getText().length(), SubjectSpan.class);
        if (spans.length == 0) return contentEdit.getText().toString();
        EditText editText = new EditText(this);
        editText.setVisibility(View.GONE);
        editText.setText(contentEdit.getText());
        Editable e = editText.getText();
        for (SubjectSpan span : spans) {
            e = e.replace(e.getSpanStart(span), e.getSpanEnd(span), span.getSpanText());
        }
        return e.toString();
    }

    /**
     * Media with no temp URL are the ones chosen through the picker. Passing only these as the
     * preselection keeps draft images from counting twice against the limit of nine.
     */
    public final List<LocalMedia> getNonTempMedia() {
        List<LocalMedia> arr = new ArrayList<>();
        for (LocalMedia m : mediaList) {
            if (TextUtils.isEmpty(MediaTempUrls.get(m))) arr.add(m);
        }
        return arr;
    }
}
