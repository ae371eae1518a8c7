/*
 * Lets the user pick or receive a video, add text with subject tags, choose a channel and an
 * original flag, then either publish a video post or save it as a draft. The video travels from
 * the picker through the clip screen and back by activity result, then is uploaded, and the
 * returned server path is put in videoLink. Publishing and saving share one upload routine;
 * isPublishingValue picks which request follows the upload. Server replies all arrive in
 * onProtoResponse and are dispatched by URL. Local drafts are written to UserPrefs in
 * onSaveInstanceState and loaded again on the next onInitData.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.bean.TopicPublishBean;
import com.privoro.seaeyes.bean.TopicPublishResult;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.custom.label.SpXEditText;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.BitmapUtil;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.TopicSpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;

import app.account.AppRequestService;
import app.account.InformationRequester;
import app.account.UserApiClient;
import app.titlebar.TitleBar;
import app.activity.ActivityStack;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.util.DensityUtil;
import span.SubjectSpan;
import media.VideoFrameLoader;
import app.popup.GuidePopupBuilder;
import app.util.DensityUtil;
import app.util.FileHashUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发送视频帖子
 */
public class PublishVideoTopicActivity extends AppActivity implements View.OnClickListener, HandlerUtils.MessageCallback {

    public String logTag = getClass().getSimpleName();

    public RelativeLayout rlVideo;
    public RelativeLayout rlSubject;
    public ImageView ivVideo;
    public RelativeLayout rlChannel;
    /**
     * Local file path of the chosen video. After fillDraft it can also hold the server link,
     * because drafts store the path in their videoLink field.
     */
    public String videoPath = "";
    /**
     * Server path of the uploaded cover image. It stays empty until uploadVideoCover succeeds or
     * a draft supplies one.
     */
    public String videoPic = ""; // 视频封面
    /**
     * Server path returned by the video upload. Only values starting with "vod/" count as already
     * uploaded, so publishing skips a new upload.
     */
    public String videoLink = "";
    public SpXEditText editContent; // 输入框
    public String content;
    public static final int REQUEST_CODE_SUBJECT = 1;
    public static final int REQUEST_CODE_VIDEO_COVER = 2;
    public static final int REQUEST_CODE_VIDEO_CLIP = 110;
    public AppRequestService mVideoUploader;
    public UserApiClient mCoverPresenter;
    /**
     * Passed to the picker so that it offers only videos.
     */
    public int mediaType = PictureMimeType.ofVideo();
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 100;
    public static final int REQUEST_CODE_MAX_VALUE = 1315;
    /**
     * Id of the draft this screen edits. It is empty for a new post, and once a save succeeds it
     * holds the id from the server, so later saves and publishes point at the same draft.
     */
    public String topicId = "";
    public Activity mActivity;
    public static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE"};
    /**
     * Whole-number ceiling of the value from FileUtils.getFormattedPathSize(path, 3). Publishing
     * is refused when this is above 50.
     */
    public int videoSeconds;
    /**
     * Latitude and longitude stay 0 until a cached location is found, and resetLocation sets them
     * back to 0.
     */
    public double latitude = 0;
    /**
     * "0" means no channel; updateChannelText sets this value again whenever channelName is empty.
     */
    public String channelId = "0";
    public String channelName;
    public double longitude = 0;
    public ImageView ivVideoHolder;
    public ImageView ivBack;
    public TextView tvChannel;
    public LocationManager locationManager;
    public String uploadEntrance;
    public String topicTitle;
    public String topicContent;
    public int topicType;
    public ImageView ivDelete;
    public TextView tvSave;
    public TextView tvOriginal;
    public InformationRequester mTopicPresenter;
    public ImageView ivPlay;
    public ImageView ivPlayMini;
    /**
     * Set just before uploadVideo runs. True makes the upload callback publish the post; false
     * makes it save a draft.
     */
    public boolean isPublishingValue = false;
    /**
     * Time the publish was tapped. onProtoResponse subtracts it from the success time only to log
     * the elapsed time.
     */
    public long startTime = 0;
    public TextView tvPublish;
    public TextView tvSetCover;
    public RelativeLayout guideBackground;
    public RelativeLayout guideStep1;
    public RelativeLayout guideStep2;
    public TextView guideStep3;
    public TextView guideStep4;
    public TextView guideStep5;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_publish_video;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        uploadEntrance = getIntent().getStringExtra("upload_entrance");
        // 发布视频进入基础
        UmengStatistics.getInstance(this).trackUploadEnter(uploadEntrance);
        Log.i(logTag, "initData()");
        ivBack.setOnClickListener(this);
        ivVideoHolder.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvOriginal.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        rlSubject.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        rlChannel.setOnClickListener(this);
        tvSetCover.setOnClickListener(this);
        videoPath = getIntent().getStringExtra("path");
        double formattedPathSize = FileUtils.getFormattedPathSize(videoPath, 3);
        Log.i("视频压缩:", "压缩后=" + formattedPathSize);
        Log.i("视频压缩:", "压缩后=" + FileUtils.formatPathSize(videoPath));
        // Rounded up, so a value of 50.2 becomes 51 and the publish check rejects it.
        videoSeconds = (int) Math.ceil(formattedPathSize);
        Log.i("视频压缩:", "压缩后=" + videoSeconds);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit so that the save button follows whether any text is present.
                refreshButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These requesters must exist before loadTopicIdFromIntent, which uses mTopicPresenter to
        // fetch a server draft.
        mTopicPresenter = new InformationRequester(this, this);
        mVideoUploader = new AppRequestService(this, this);
        mCoverPresenter = new UserApiClient(this, this);
        if (!StringUtils2.isEmpty(videoPath)) {
            Log.i(logTag, "initData() videoPath="+videoPath);
            ivVideoHolder.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            tvSetCover.setVisibility(View.VISIBLE);
            showVideoThumbnail();
            ivPlay.setOnClickListener(this);
            ivPlayMini.setOnClickListener(this);
            tvSave.setEnabled(true);
        } else {
            ivVideoHolder.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            tvSetCover.setVisibility(View.GONE);
        }
        // The local draft is filled in before the intent's subject and the server draft, so the
        // text they add is appended after the draft text.
        String editInfo = UserPrefs.getInstance(this).getTopicEditInfo();
        // 填充草稿箱
        if (!TextUtils.isEmpty(editInfo)) {
            TopicPublishBean topicPublish = JsonUtil.fromJson(editInfo, TopicPublishBean.class);
            fillDraft(topicPublish,false);
        }
        applySubjectFromIntent();
        // A screen recreated after onSaveInstanceState kept its draft, which already holds the
        // server draft, so it does not take it a second time.
        if (savedInstanceState == null || TextUtils.isEmpty(editInfo)) loadTopicIdFromIntent();
        refreshButtons();

        applyStatusBarTo(this);

        guideBackground = findViewById(R.id.guide_background);
        guideStep1 = findViewById(R.id.guide_1);
        guideStep2 = findViewById(R.id.guide_2);
        guideStep3 = findViewById(R.id.guide_3);
        guideStep4 = findViewById(R.id.guide_4);
        guideStep5 = findViewById(R.id.guide_5);
        // The flag is cleared inside the delayed task, 500 ms later. The guide chain then runs
        // once per install, beginning with step 1.
        if (UserPrefs.getInstance(this).isFirstPublishVideo()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserPrefs.getInstance(PublishVideoTopicActivity.this).setFirstPublishVideo(false);
                    showGuideStep1();
                }
            }, 500);
        }
    }

    /**
     * 初始化View
     *
     * @param view 根布局
     */
    @Override
    public void initViewListeners(View view) {
        // Binds the views before onInitData runs; onInitData sets listeners on these fields.
        super.initViewListeners(view);
        Log.i(logTag, "initView()");

        mActivity = this;
        rlVideo = view.findViewById(R.id.rl_video);
        ivDelete = view.findViewById(R.id.iv_delete);
        ivVideoHolder = view.findViewById(R.id.iv_video_holder);
        ivVideo = view.findViewById(R.id.video);
        ivPlay = findViewById(R.id.icon_play);
        ivPlayMini = findViewById(R.id.icon_play_mini);
        ivBack = view.findViewById(R.id.iv_back);
        rlChannel = view.findViewById(R.id.rl_channel);
        tvPublish = view.findViewById(R.id.tv_publish);
        tvChannel = view.findViewById(R.id.tv_channel);
        tvSetCover = view.findViewById(R.id.tv_set_cover);
        editContent = view.findViewById(R.id.et_content);
        tvSave = view.findViewById(R.id.tv_save);
        tvOriginal = view.findViewById(R.id.tv_original);
        rlSubject = view.findViewById(R.id.rl_subject);
        // Requires ivVideo and mActivity, which are both set above.
        applyVideoSize();

        boolean isChangeSkin = UserPrefs.getInstance(mActivity).isChangeSkin();
        // When the skin preference is on, the hint and text colors use the dark variants, and
        // otherwise the light ones.
        editContent.setHintTextColor(getResources().getColor(isChangeSkin? R.color.text_more_light_color:R.color.white_alpha_30));
        editContent.setTextColor(getResources().getColor(isChangeSkin? R.color.text_deep_color: R.color.text_deep_color_skin));
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    public final void applyVideoSize() {
        // The preview fills the screen width minus 32dp and has a 5:3 ratio. On a 1080 px screen
        // at density 3, width is 1080 - 96 = 984, unit is 196 and height is 588. Integer division
        // rounds the height down.
        int width = SdkInitUtils.screenWidth - DensityUtil.dp2px(mActivity, 32);
        int unit = width / 5;
        ViewGroup.LayoutParams params = ivVideo.getLayoutParams();
        params.width = width;
        params.height = 3 * unit;
        ivVideo.setLayoutParams(params);
    }

    public final String formatDuration(int duration) {
        // Takes milliseconds and returns "mm:ss" with the minutes taken modulo 60, so hours are
        // dropped. For 3725000 ms: 3725 s gives M = 62 % 60 = 2 and S = 5, which formats as
        // "02:05".
        duration = duration/1000;
        int M = duration / 60;
        M = M % 60;
        int S = duration % 60;
        return String.format("%02d:%02d", M, S);
    }

    public final void applySubjectFromIntent() {
        String subjectId = getIntent().getStringExtra("subjectId");
        String subjectName = getIntent().getStringExtra("subjectName");
        // A subject is inserted only when both the id and the name are present. '#' is removed
        // from the name so the span is not shown with a doubled hash.
        if (!TextUtils.isEmpty(subjectId) && !TextUtils.isEmpty(subjectName)) {
            subjectName = subjectName.replace("#", "");
            SubjectSpan subjectSpan = new SubjectSpan(subjectName, subjectId, true);
            replaceSelection(editContent.getText(), subjectSpan.setColor(MyApplication.getContext().getResources().getColor(R.color.color_button_bg_3)));
        }
    }

    /**
     * Takes one "${id}" markup token from saved content. If the id matches a bean, a colored
     * SubjectSpan is inserted at the cursor; otherwise the token is appended again as plain
     * "${id}" text. When the bean list is null or empty, the token is appended unchanged.
     */
    public final void insertSubject(String customSpan, List<SubjectBean> subjectBeans) {
        if (subjectBeans == null || subjectBeans.size() == 0) {
            editContent.append(customSpan);
            return;
        }
        String subjectId = "";
        // Strips the markup so that "${42}" becomes "42", which can then be compared with the bean
        // ids.
        customSpan = customSpan.replace("${", "");
        customSpan = customSpan.replace("}", "");
        for (SubjectBean bean : subjectBeans) {
            if (customSpan.equals(bean.getSubjectId())) {
                customSpan = bean.getSubjectName();
                customSpan = customSpan.replace("#", "");
                subjectId = bean.getSubjectId();
                break;
            }
        }
        if (TextUtils.isEmpty(subjectId)) {
            editContent.append("${" + customSpan + "}");
        } else {
            SubjectSpan subjectSpan = new SubjectSpan(customSpan, subjectId, false);
            replaceSelection(editContent.getText(), subjectSpan.setColor(MyApplication.getContext().getResources().getColor(R.color.color_button_bg_3)));
        }
    }

    public final void refreshButtons() {
        // Publish needs a local path or an uploaded link. Save is also enabled by any text, so a
        // draft with text and no video can still be saved.
        boolean enablePublish = !StringUtils2.isEmpty(videoPath) || !TextUtils.isEmpty(videoLink);
        tvPublish.setEnabled(enablePublish);
        if (editContent.getText() == null || editContent.getText().length() <= 0) {
            tvSave.setEnabled(enablePublish);
        } else {
            tvSave.setEnabled(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showVideoThumbnail() {
        // The frame is read in a task posted to the main looper, so it runs after the current
        // setup finishes. A null frame leaves the preview as it was.
        final Uri uri = Uri.parse(videoPath);
        Log.i(logTag, "initVideo() videoPath=" + videoPath + "\n uri=" + uri.getPath());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = VideoFrameLoader.getVideoFrame(PublishVideoTopicActivity.this, uri);
                Log.i(logTag, "test0504---initVideo() bitmap=" + bitmap);
                if (bitmap != null) {
                    ivVideo.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Inserts text at the cursor, or replaces the selected text. A selection made from right to
     * left has end before start, so the two are swapped before replace is called.
     */
    public final void replaceSelection(Editable editable, CharSequence originText) {
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (end < start) {
            int temp = end;
            end = start;
            start = temp;
        }
        editable.replace(start, end, originText);
    }

    public final void loadTopicIdFromIntent() {
        Intent intent = getIntent();
        String sourceType = intent.getStringExtra("id");
        // The "id" extra names a server draft. Its details arrive later in onProtoResponse under
        // topicDraftsDetailUrl and are loaded through fillDraft.
        if (!TextUtils.isEmpty(sourceType)) {
            topicId = sourceType;
            mTopicPresenter.requestTopicDraftDetail(sourceType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below, including the request code 0 reset, runs only when the result is
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 77) {
            final String introduction = UserPrefs.getInstance(this).getIntroduction();
            // The reply comes back as updateUserInfoUrl; on success onProtoResponse marks the user
            // as having read the original terms and selects tvOriginal.
            mCoverPresenter.updateUserInfo(8, "Y", introduction);
        } else if (requestCode == 0) {
            // Same reset as the delete button: the video, its link and its cover are cleared and
            // the empty placeholder is shown again.
            rlVideo.setVisibility(View.GONE);
            tvSetCover.setVisibility(View.GONE);
            ivVideoHolder.setVisibility(View.VISIBLE);
            videoPath = "";
            videoLink = "";
            videoPic = "";
            refreshButtons();
        } else {
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_VIDEO_COVER) {
                Log.i(logTag, "test0811---onActivityResult() REQUEST_CODE_SET_VIDEO_COVER");
                String videoCoverPath = data.getStringExtra("videoCoverPath");
                if (StringUtils2.isEmpty(videoCoverPath)) {
                    return;
                }
                File file = new File(videoCoverPath);
                if (file.exists()) {
                    Bitmap bitmap = BitmapUtil.decodeFile(file);
                    ivVideo.setImageBitmap(bitmap);
                    // The new cover is shown at once, but videoPic changes only after the upload
                    // succeeds; a failed upload shows the earlier cover again. The progress dialog
                    // closes when the upload ends or after 30000.
                    uploadVideoCover(videoCoverPath);
                    showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                }
            } else if (requestCode == REQUEST_CODE_SUBJECT) {
                String subject = data.getStringExtra("subject");
                String subjectId = data.getStringExtra("id");
                SubjectSpan subjectSpan = new SubjectSpan(subject, subjectId, true);
                replaceSelection(editContent.getText(), subjectSpan.setColor(MyApplication.getContext().getResources().getColor(R.color.color_button_bg_3)));
            } else if (requestCode == REQUEST_CODE_VIDEO_CLIP) {
                // The clipped video replaces the current path. Its size value is worked out again
                // the same way as in onInitData, so the 50 limit applies to the clipped file.
                videoPath = data.getStringExtra("path");
                double formattedPathSize = FileUtils.getFormattedPathSize(videoPath, 3);
                Log.i("视频压缩:", "压缩后=" + formattedPathSize);
                Log.i("视频压缩:", "压缩后=" + FileUtils.formatPathSize(videoPath));
                videoSeconds = (int) Math.ceil(formattedPathSize);
                Log.i("视频压缩:", "压缩后=" + videoSeconds);
                if (!StringUtils2.isEmpty(videoPath)) {
                    ivVideoHolder.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    tvSetCover.setVisibility(View.VISIBLE);
                    showVideoThumbnail();
                }
            } else if (requestCode == 33) {
                // A null channelName leads updateChannelText to set channelId back to "0".
                channelId = data.getStringExtra("channelId");
                channelName = data.getStringExtra("channelName");
                updateChannelText();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 清空草稿
        UserPrefs.getInstance(this).clearDraftInfo();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored when AppUtil.shouldAcceptClick600() returns false.
        if (!AppUtil.shouldAcceptClick600()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.icon_play_mini:
            case R.id.icon_play:
            case R.id.video:
                PageNavigator.openVideoPreview(this, "1", videoPath);
                break;
            case R.id.tv_publish:
                // The size check runs before the check for a missing video. With no video,
                // videoSeconds still holds the value computed from the empty path.
                if (videoSeconds > 50) {
                    ToastUtils2.showSuccessDialog(getString(R.string.label_video_compress_hint));
                    return;
                }
                Location bestLocation = AppUtil.getCachedLocation(getApplicationContext());
                if (bestLocation != null) {
                    latitude = bestLocation.getLatitude();
                    longitude = bestLocation.getLongitude();
                    AppUtil.saveAddressFromLocation(getApplicationContext(), bestLocation);
                }

                // Must be set before uploadVideo so that its success callback publishes instead of
                // saving a draft.
                isPublishingValue = true;
                startTime = System.currentTimeMillis();
                Log.i(logTag, "onClick() 11 --->  startTime2=" + startTime);
                // 发布帖子
                UmengStatistics.getInstance(this).trackUploadPostClick();
                if (StringUtils2.isEmpty(videoPath) && TextUtils.isEmpty(videoLink)) {
                    ToastUtils2.showInfoDialog(getString(R.string.video_select));
                    return;
                }

                content = getContentText();
                // A link that starts with "vod/" is already on the server, so the post is sent
                // straight away. Any other case uploads the local file first and then publishes
                // from the callback.
                if (TextUtils.isEmpty(videoLink) || !videoLink.startsWith("vod/")) {
                    showAutoCloseProgressDialog(getResources().getString(R.string.S0111), false, 300000);
                    uploadVideo();
                } else {
                    sendVideoTopic();
                }
                break;
            case R.id.rl_subject:
                PageNavigator.openSearchSubject(this, REQUEST_CODE_SUBJECT);
                break;
            case R.id.iv_delete:
                rlVideo.setVisibility(View.GONE);
                tvSetCover.setVisibility(View.GONE);
                ivVideoHolder.setVisibility(View.VISIBLE);
                videoPath = "";
                videoLink = "";
                videoPic = "";
                refreshButtons();
                break;
            case R.id.rl_channel:
                PageNavigator.openChannelList(this, 33, channelId, channelName, "2");
                break;
            case R.id.iv_video_holder:
                UmengStatistics.getInstance(MyApplication.getContext()).trackUploadAddClick("视频");
                PictureSelector pictureSelector = PictureSelector.create(PublishVideoTopicActivity.this);
                PictureChooser pictureChooser = PictureChooser.create(PublishVideoTopicActivity.this, pictureSelector);
                pictureChooser.setShowCamera(false);
                pictureChooser.setCropEnabled(false);
                pictureChooser.setSingleMode(true);
                pictureChooser.setMediaType(mediaType);
                pictureChooser.setCallback(new PictureChooser.PictureSelectCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> originPaths, List<LocalMedia> selectList) {
                        Intent intent = new Intent(PublishVideoTopicActivity.this, VideoClipActivity.class);
                        String selectedPath = originPaths.get(0);
                        Log.i("视频压缩:", "压缩前=" + FileUtils.getFormattedPathSize(selectedPath, 3));
                        Log.i("视频压缩:", "压缩前=" + FileUtils.formatPathSize(selectedPath));
                        File file = new File(selectedPath);
                        // Paths that contain spaces are swapped for the space-free path from
                        // FileUtils. A media scanner broadcast is then sent for the new file, and
                        // that path goes to the clip screen.
                        if (selectedPath.contains(" ")) {
                            // 路径含空格时改用去除空格后的路径，并通知媒体库
                            String path = FileUtils.stripSpacesFromPath(file);
                            videoPath = path;
                            Log.i(logTag, "需要通知的文件---videoPath="+videoPath);
                            Intent sendIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            Uri uri = Uri.fromFile(new File(videoPath));
                            sendIntent.setData(uri);
                            sendBroadcast(sendIntent);
                        } else {
                            videoPath = selectedPath;
                        }
                        intent.putExtra("path", videoPath);
                        intent.putExtra("upload_entrance", "埋点-视频还原");
                        intent.putExtra(AppConstants.pageFromValue, 4);
                        // The clipped result comes back to onActivityResult under
                        // REQUEST_CODE_VIDEO_CLIP, where videoPath is replaced.
                        startActivityForResult(intent, REQUEST_CODE_VIDEO_CLIP);
                        refreshButtons();
                    }
                });
                break;
            case R.id.tv_save:
                isPublishingValue = false;
                content = getContentText();
                // With an uploaded link or no local file, the draft is saved at once, but only if
                // there is a link or some text. A local file that is not uploaded yet is uploaded
                // first, and the callback saves the draft because isPublishingValue is false.
                if (!TextUtils.isEmpty(videoLink) || StringUtils2.isEmpty(videoPath)) {
                    if (!TextUtils.isEmpty(videoLink) || content.length() > 0) {
                        mTopicPresenter.saveTopicDraft(topicId, "2", content, videoPic, videoLink, channelId, tvOriginal.isSelected(), new ArrayList<>(), getSubjectBeans());
                    }
                } else {
                    showAutoCloseProgressDialog(getResources().getString(R.string.S0111), false, 300000);
                    uploadVideo();
                }
                break;
            case R.id.tv_original:
                AppUtil.toggleSelected(this, tvOriginal);
                break;
            case R.id.tv_set_cover:
                // The chosen cover path comes back under REQUEST_CODE_VIDEO_COVER.
                Intent intent = new Intent(this, SetVideoCoverActivity.class);
                intent.putExtra("path", videoPath);
                startActivityForResult(intent, REQUEST_CODE_VIDEO_COVER);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first; otherwise getIntent would still return the old intent and the
        // old path.
        setIntent(intent);
        videoPath = getIntent().getStringExtra("path");
        double formattedPathSize = FileUtils.getFormattedPathSize(videoPath, 3);
        Log.i("视频压缩:", "压缩后=" + formattedPathSize);
        Log.i("视频压缩:", "压缩后=" + FileUtils.formatPathSize(videoPath));
        videoSeconds = (int) Math.ceil(formattedPathSize);
        Log.i("视频压缩:", "压缩后=" + videoSeconds);
        if (!StringUtils2.isEmpty(videoPath)) {
            ivVideoHolder.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            tvSetCover.setVisibility(View.VISIBLE);
            showVideoThumbnail();
        }
        refreshButtons();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 无权限显示
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(mActivity, getString(R.string.unable_to_get_location), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(logTag, "onResume()");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when there is neither a video path nor text.
        if (TextUtils.isEmpty(videoPath) && getContentText().length() == 0) {
            return;
        }
        TopicPublishBean topicDraft = new TopicPublishBean();
        topicDraft.setContent(getContentText());
        topicDraft.setId(topicId);
        topicDraft.setType("2");
        topicDraft.setChannelId(channelId);
        // The local path is stored as the draft's videoLink. fillDraft on restore keeps it as
        // videoLink only if it starts with "vod/", and otherwise treats it as a local path.
        topicDraft.setVideoLink(videoPath);
        topicDraft.setVideoPic(videoPic);
        topicDraft.setChannelName(channelName);
        topicDraft.setSubject(getSubjectBeans());
        topicDraft.setIsOriginal(tvOriginal.isSelected() ? "Y" : "N");
        String result = JsonUtil.toJson(topicDraft);
        UserPrefs.getInstance(this).setTopicEditInfo(result);
        // Type 3 marks the saved draft as a video post in UserPrefs.
        UserPrefs.getInstance(this).setEditInfoType(3);
        Log.d("draft_log", "保存了视频帖子");
    }

    public final void uploadVideo() {
        final File file = new File(videoPath);
        // The file's MD5 is sent with the upload under the "vod" kind.
        String md5 = FileHashUtil.computeMd5(file);
        Log.i("publish_test","md5--"+md5);
        Log.i("publish_test","videoPath--"+videoPath);
        mVideoUploader.uploadCoverPic(videoPath, "vod", md5, new AppRequestService.UploadCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.i("publish_test","onFail--"+errorMsg);
                // Upload callbacks switch to the UI thread before they touch dialogs or views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showDialogMessage("上传失败，请重新尝试");
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                Log.i("publish_test","onError--"+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a "timeout" message shows text to the user, but the progress dialog
                        // closes on every failure.
                        if (e.getMessage() != null && e.getMessage().equals("timeout")) {
                            ToastUtils2.showDialogMessage("上传超时，请重新尝试");
                        }
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onSuccess(String data) {
                CommonResult commonResult = JsonUtil.fromJson(data, CommonResult.class);
                // videoLink changes only on a successful result, and the publish or save below
                // runs only then.
                if (commonResult.isSuccess()) {
                    videoLink = commonResult.getData().getPicPath();
                    Log.i("publish_test","uploadSuccess--"+videoLink);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showDialogMessage("上传失败，请重新尝试");
                            dismissProgressDialog();
                        }
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 发布视频帖子
                        if (isPublishingValue) {
                            sendVideoTopic();
                        } else {
                            // 草稿状态
                            mTopicPresenter.saveTopicDraft(topicId, "2", content, videoPic, videoLink, channelId, tvOriginal.isSelected(), new ArrayList<>(), getSubjectBeans());
                        }
                    }
                });
            }
        });
    }

    public final void updateChannelText() {
        // An empty channel name means no channel, so the id goes back to "0" and the default label
        // is shown.
        if (TextUtils.isEmpty(channelName)) {
            channelId = "0";
            channelName = "";
        }
        String content = !StringUtils2.isEmpty(channelName) ? channelName : getResources().getString(R.string.label_send_to_channel);
        tvChannel.setText(content);
    }

    /**
     * 初始化地址
     */
    public final void resetLocation() {
        // Clears three shared AppConstants strings along with the coordinates. sendVideoTopic
        // passes locationAdminArea to publishDynamic.
        AppConstants.locationCountryCode = "";
        AppConstants.locationCountryName = "";
        AppConstants.locationAdminArea = "";
        latitude = 0;
        longitude = 0;
    }

    /**
     * Restores a draft into the form. isCloud is true for a server draft; in that case topicId
     * keeps the value already taken from the intent, and otherwise the draft's own id is used.
     * getIsOriginal must not be null, because equals is called on it directly.
     */
    public final void fillDraft(TopicPublishBean topicPublish, boolean isCloud) {
        String topicContent = topicPublish.getContent();
        channelId = topicPublish.getChannelId();
        channelName = topicPublish.getChannelName();
        videoPic = topicPublish.getVideoPic();
        if (!isCloud) {
            topicId = topicPublish.getId();
        }
        updateChannelText();
        tvOriginal.setSelected(topicPublish.getIsOriginal().equals("Y"));
        // Text is appended to editContent rather than replacing it, so any text already there
        // stays in front of the draft content.
        parseContentSpans(topicContent, topicPublish.getSubject());
        if (!TextUtils.isEmpty(topicPublish.getVideoLink())) {
            videoLink = topicPublish.getVideoLink().startsWith("vod/")? topicPublish.getVideoLink() : "";
            ivVideoHolder.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            tvSetCover.setVisibility(View.VISIBLE);
            // The link is always shown as videoPath, even when it is a local path that was stored
            // in a draft.
            videoPath = topicPublish.getVideoLink();
            if (TextUtils.isEmpty(topicPublish.getVideoPic())) {
                // 获取视频第一帧展示
                showVideoThumbnail();
            } else {
                // A draft that has a cover loads it from its server path; with no cover, the first
                // frame of the video is shown.
                Glide.with(this).load(AppUtil.toFullUrl(topicPublish.getVideoPic())).placeholder(R.drawable.loading_default_conner).centerCrop().into(ivVideo);
            }
        }
        refreshButtons();
    }

    // 获取文本输入框字符串
    public final String getContentText() {
        // Turns the field back into the markup form used for sending: each subject span is
        // replaced by subjectSpan.toMarkupText(). The work is done on a hidden EditText copy so
        // the visible field keeps its spans. Span positions are read from the copy on each pass,
        // so earlier replacements that change the length do not move later positions.
        SubjectSpan[] subjectSpans = editContent.getText().getSpans(0, editContent.getText().length(), SubjectSpan.class);
        if (subjectSpans.length == 0) {
            return editContent.getText().toString();
        } else {
            EditText editText = new EditText(this);
            editText.setVisibility(View.GONE);
            editText.setText(editContent.getText());
            Editable editable = editText.getText();
            for (SubjectSpan subjectSpan : subjectSpans) {
                int start = editable.getSpanStart(subjectSpan);
                int end = editable.getSpanEnd(subjectSpan);
                editable = editable.replace(start, end, subjectSpan.toMarkupText());
            }
            return editable.toString();
        }
    }

    /**
     * Returns one bean per subject span in the order getSpans gives them. Duplicates are kept;
     * with no spans the result is an empty list, never null.
     */
    public final List<SubjectBean> getSubjectBeans() {
        List<SubjectBean> subjectBeans = new ArrayList<>();
        SubjectSpan[] subjectSpans = editContent.getText().getSpans(0, editContent.getText().length(), SubjectSpan.class);
        if (subjectSpans.length == 0) {
            return subjectBeans;
        } else {
            for (SubjectSpan subjectSpan : subjectSpans) {
                SubjectBean subjectBean = new SubjectBean(subjectSpan.subjectId, subjectSpan.subjectName);
                subjectBeans.add(subjectBean);
            }
            return subjectBeans;
        }
    }

    public final void requestLocation() {
        boolean isFirst = UserPrefs.getInstance(this).isFirstRunPublish();
        // The runtime request is made only on the first publish run while fine location is not
        // granted. The flag is cleared as soon as the request is made, not when its result comes
        // back.
        if (!PermissionChecker.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && isFirst) {
            XPermission.with(getActivity())
                    .permissions(Permission.LOCATION)
                    .request(new PermissionListener() {
                        @Override
                        public void onSucceed() {
                            // 申请成功，获取定位
                            Location bestLocation = AppUtil.getCachedLocation(PublishVideoTopicActivity.this.getApplicationContext());
                            if (bestLocation != null) {
                                latitude = bestLocation.getLatitude();
                                longitude = bestLocation.getLongitude();
                                AppUtil.saveAddressFromLocation(PublishVideoTopicActivity.this.getApplicationContext(), bestLocation);
                            }
                        }

                        @Override
                        public void onFailed(String[] permissions) {
                            // 申请失败，重置地址
                            resetLocation();
                        }
                    });
            UserPrefs.getInstance(this).setFirstRunPublish(false);
        } else {
            Location bestLocation = AppUtil.getCachedLocation(getApplicationContext());
            if (bestLocation != null) {
                latitude = bestLocation.getLatitude();
                longitude = bestLocation.getLongitude();
                AppUtil.saveAddressFromLocation(getApplicationContext(), bestLocation);
            } else {
                resetLocation();
            }
        }
    }

    /**
     * Rebuilds saved text character by character. At each '$' it gathers characters up to and
     * including the next '}'. A token that passes TopicSpanUtils.isSubjectMarkup goes to
     * insertSubject, and the scan jumps past it. For "hi ${12}!", index 3 gathers "${12}", end
     * becomes 7, and the loop continues at '!'. Any other '$' is appended as a plain character.
     */
    public final void parseContentSpans(String spanText, List<SubjectBean> subjectBeans) {
        for (int i = 0; i <= spanText.length() - 1; i++) {
            if (spanText.charAt(i) == '$') {
                int end = i;
                String tempStr = "";
                while (true) {
                    // 没有结束符时不跳过字符
                    if (end > spanText.length() - 1) {
                        // With no closing brace, end falls back to i, so a failed match skips
                        // nothing and the remaining characters are appended one by one.
                        end = i;
                        break;
                    }
                    tempStr = tempStr + spanText.charAt(end);
                    if (spanText.charAt(end) == '}') {
                        break;
                    }
                    end++;
                }
                if (TopicSpanUtils.isTopicLabel(tempStr)) {
                    insertSubject(tempStr, subjectBeans);
                    i = end;
                } else {
                    editContent.append(spanText.charAt(i) + "");
                }
            } else {
                editContent.append(spanText.charAt(i) + "");
            }
        }
    }

    public final void sendVideoTopic() {
        Log.d("sendVideoDynamicOk()", "上传视频成功，准备发送视频帖子---startRelease---say--" + videoLink);
        // When the default locale has an empty country, "CN" is sent.
        String countryKey = TextUtils.isEmpty(Locale.getDefault().getCountry()) ? "CN" : Locale.getDefault().getCountry();
        // content must already be set. Both callers in onClick and the upload callback use the
        // value captured when the button was tapped.
        mTopicPresenter.publishDynamic(content, "2", videoLink, new ArrayList<>(), videoPic, longitude, latitude, countryKey, AppConstants.locationAdminArea, getSubjectBeans(), topicId, tvOriginal.isSelected(), channelId);
        // These values are kept for the success tracking call in onProtoResponse.
        topicTitle = "视频帖子";
        topicType = 1;
        topicContent = content;
    }

    @Override
    public void onMessageReceived(Message msg) {

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMsg) {
        super.onProtoResponse(url, responseMsg);
        if (url.equals(UrlConstants.publishDynamicUrl)) {
            // Each reply is turned into JSON and read back as the result type for its URL.
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMsg), NetworkResult.class);
            Log.i("000000result:", result.toString());
            if (result.isSuccess()) {
                long startTime2 = System.currentTimeMillis();
                long diffTime = startTime2 - startTime;
                Log.i(logTag, "onClick() 22 --->  diffTime="+diffTime);
                // 发布帖子完成
                UmengStatistics.getInstance(this).trackUploadPostSucceed(uploadEntrance, topicTitle, topicType, topicContent);
                // 发布成功
                ToastUtils2.showToastMessageSuccess(getString(R.string.topic_success), android.widget.Toast.LENGTH_SHORT);
                AppConstants.topicJustPublished = true;
                UserPrefs.getInstance(getApplicationContext()).setClosePictureView(true);
                // After a successful publish the album screen is closed and the link-to-path pair
                // is recorded. onBackPressed then clears the local draft and closes this screen
                // with RESULT_OK.
                ActivityStack.getInstance().finishActivity(FixedVideoAlbumActivity.class);
                UserPrefs.getInstance(this).appendUpLoadVideo(videoLink, videoPath);
                onBackPressed();
            }
        } else if (url.equals(UrlConstants.topicDraftsDetailUrl)) {
            TopicPublishResult publishResult = JsonUtil.fromJson(JsonUtil.toJson(responseMsg), TopicPublishResult.class);
            if (publishResult.isSuccess()) {
                fillDraft(publishResult.getData(), true);
            }
        } else if (url.equals(UrlConstants.saveTopicUrl)) {
            ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMsg), ProtoDataResult.class);
            if (result.isSuccess()) {
                // Storing the server id means that later saves and the final publish refer to this
                // draft instead of creating a new one.
                topicId = result.getData().getId();
                ToastUtils2.showToastMessageSuccess(getString(R.string.S0590), android.widget.Toast.LENGTH_SHORT);
                UserPrefs.getInstance(this).appendUpLoadVideo(videoLink, videoPath);
            }
        } else if (url.equals(UrlConstants.updateUserInfoUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMsg), NetworkResult.class);
            if (result.isSuccess()) {
                UserPrefs.getInstance(this).setReadOriginal(true);
                tvOriginal.setSelected(true);
            }
        }
    }

    public final void uploadVideoCover(String videoCoverPath) {
        final File file2 = new File(videoCoverPath);
        String md5 = FileHashUtil.computeMd5(file2);
        // Uses its own requester with the "photo" kind, separate from the video uploader.
        AppRequestService videoUploader2 = new AppRequestService(this, this);
        videoUploader2.uploadCoverPic(videoCoverPath, "photo", md5, new AppRequestService.UploadCallback() {
            @Override
            public void onError(String errorMsg) {
                onCoverUploadFailed();
            }

            @Override
            public void onFailure(Exception e) {
                onCoverUploadFailed();
            }

            @Override
            public void onSuccess(String data) {
                CommonResult commonResult = JsonUtil.fromJson(data, CommonResult.class);
                if (commonResult.isSuccess()) {
                    // Set from the callback thread. sendVideoTopic and saveTopic read this value
                    // later as the cover.
                    videoPic = commonResult.getData().getPicPath();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                    Log.i(logTag, "test0815---uploadVideoCover() 视频封面图片上传成功---videoPic=" + videoPic);
                } else {
                    onCoverUploadFailed();
                }
            }
        });
    }

    private void onCoverUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.showDialogMessage("上传失败，请重新尝试");
                dismissProgressDialog();
                if (TextUtils.isEmpty(videoPic)) {
                    showVideoThumbnail();
                } else {
                    Glide.with(PublishVideoTopicActivity.this).load(AppUtil.toFullUrl(videoPic)).placeholder(R.drawable.loading_default_conner).centerCrop().into(ivVideo);
                }
            }
        });
    }

    /**
     * First step of the guide chain. Each step highlights one anchor view under the dim
     * background, shows a popup at that anchor, and opens the next step when the popup is
     * dismissed, whether by its button or by a tap outside. The order is step 1, step 2, the
     * original step, step 3, then step 4.
     */
    public final void showGuideStep1() {
        guideBackground.setVisibility(View.VISIBLE);
        guideStep1.setVisibility(View.VISIBLE);
        guideStep2.setVisibility(View.INVISIBLE);
        guideStep3.setVisibility(View.INVISIBLE);
        guideStep4.setVisibility(View.INVISIBLE);
        guideStep5.setVisibility(View.INVISIBLE);
        int offX = DensityUtil.dp2px(mActivity, 0);
        int offY = DensityUtil.dp2px(mActivity, 6);
        GuidePopupBuilder builder = new GuidePopupBuilder(mActivity);
        GuidePopupBuilder guide = builder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImg1 = (ImageView) guide.findViewById(R.id.guide_img_1);
        ImageView guideImg2 = (ImageView) guide.findViewById(R.id.guide_img_2);
        ImageView guideImg3 = (ImageView) guide.findViewById(R.id.guide_img_3);
        ImageView guideImg4 = (ImageView) guide.findViewById(R.id.guide_img_4);
        ImageView guideImg5 = (ImageView) guide.findViewById(R.id.guide_img_5);
        ImageView guideImg6 = (ImageView) guide.findViewById(R.id.guide_img_6);
        guideImg1.setVisibility(View.GONE);
        guideImg2.setVisibility(View.GONE);
        guideImg3.setVisibility(View.GONE);
        guideImg4.setVisibility(View.VISIBLE);
        guideImg5.setVisibility(View.GONE);
        guideImg6.setVisibility(View.GONE);
        TextView textGuide = (TextView) guide.findViewById(R.id.guide_text);
        textGuide.setText(getString(R.string.guide_text_1));
        TextView guideOk = (TextView) guide.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.dismiss();
            }
        });
        guide.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep2();
            }
        });
        // Shown at guideStep1, 6dp lower.
        guide.showAtAnchorView(guideStep1, 1, 0, offX, offY);
    }

    /**
     * Second guide step; it highlights guideStep2 and its dismissal opens the original-flag step.
     */
    public final void showGuideStep2() {
        guideBackground.setVisibility(View.VISIBLE);
        guideStep1.setVisibility(View.INVISIBLE);
        guideStep2.setVisibility(View.VISIBLE);
        guideStep3.setVisibility(View.INVISIBLE);
        guideStep4.setVisibility(View.INVISIBLE);
        guideStep5.setVisibility(View.INVISIBLE);
        int offX = DensityUtil.dp2px(mActivity, 0);
        int offY = DensityUtil.dp2px(mActivity, 6);
        GuidePopupBuilder builder = new GuidePopupBuilder(mActivity);
        GuidePopupBuilder guide = builder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImg1 = (ImageView) guide.findViewById(R.id.guide_img_1);
        ImageView guideImg2 = (ImageView) guide.findViewById(R.id.guide_img_2);
        ImageView guideImg3 = (ImageView) guide.findViewById(R.id.guide_img_3);
        ImageView guideImg4 = (ImageView) guide.findViewById(R.id.guide_img_4);
        ImageView guideImg5 = (ImageView) guide.findViewById(R.id.guide_img_5);
        ImageView guideImg6 = (ImageView) guide.findViewById(R.id.guide_img_6);
        guideImg1.setVisibility(View.GONE);
        guideImg2.setVisibility(View.GONE);
        guideImg3.setVisibility(View.GONE);
        guideImg4.setVisibility(View.VISIBLE);
        guideImg5.setVisibility(View.GONE);
        guideImg6.setVisibility(View.GONE);
        TextView textGuide = (TextView) guide.findViewById(R.id.guide_text);
        textGuide.setText(getString(R.string.guide_text_2));
        TextView guideOk = (TextView) guide.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.dismiss();
            }
        });
        guide.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideOriginal();
            }
        });
        guide.showAtAnchorView(guideStep2, 1, 0, offX, offY);
    }

    /**
     * Guide step for the original flag; it highlights guideStep3 and shows the sixth image.
     */
    public final void showGuideOriginal() {
        guideBackground.setVisibility(View.VISIBLE);
        guideStep1.setVisibility(View.INVISIBLE);
        guideStep2.setVisibility(View.INVISIBLE);
        guideStep3.setVisibility(View.VISIBLE);
        guideStep4.setVisibility(View.INVISIBLE);
        guideStep5.setVisibility(View.INVISIBLE);
        int offX = DensityUtil.dp2px(mActivity, 0);
        int offY = DensityUtil.dp2px(mActivity, 6);
        GuidePopupBuilder builder = new GuidePopupBuilder(mActivity);
        GuidePopupBuilder guide = builder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImg1 = (ImageView) guide.findViewById(R.id.guide_img_1);
        ImageView guideImg2 = (ImageView) guide.findViewById(R.id.guide_img_2);
        ImageView guideImg3 = (ImageView) guide.findViewById(R.id.guide_img_3);
        ImageView guideImg4 = (ImageView) guide.findViewById(R.id.guide_img_4);
        ImageView guideImg5 = (ImageView) guide.findViewById(R.id.guide_img_5);
        ImageView guideImg6 = (ImageView) guide.findViewById(R.id.guide_img_6);
        guideImg1.setVisibility(View.GONE);
        guideImg2.setVisibility(View.GONE);
        guideImg3.setVisibility(View.GONE);
        guideImg4.setVisibility(View.GONE);
        guideImg5.setVisibility(View.GONE);
        guideImg6.setVisibility(View.VISIBLE);
        TextView textGuide = (TextView) guide.findViewById(R.id.guide_text);
        textGuide.setText(getString(R.string.label_guide_add_original));
        TextView guideOk = (TextView) guide.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.dismiss();
            }
        });
        guide.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep3();
            }
        });
        guide.showAtAnchorView(guideStep3, 1, 0, offX, offY);
    }

    /**
     * Fourth guide step; it points at guideStep4 and, when dismissed, opens the last step.
     */
    public final void showGuideStep3() {
        guideBackground.setVisibility(View.VISIBLE);
        guideStep1.setVisibility(View.INVISIBLE);
        guideStep2.setVisibility(View.INVISIBLE);
        guideStep3.setVisibility(View.INVISIBLE);
        guideStep4.setVisibility(View.VISIBLE);
        guideStep5.setVisibility(View.INVISIBLE);
        int offX = DensityUtil.dp2px(mActivity, 0);
        int offY = DensityUtil.dp2px(mActivity, 6);
        GuidePopupBuilder builder = new GuidePopupBuilder(mActivity);
        GuidePopupBuilder guide = builder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImg1 = (ImageView) guide.findViewById(R.id.guide_img_1);
        ImageView guideImg2 = (ImageView) guide.findViewById(R.id.guide_img_2);
        ImageView guideImg3 = (ImageView) guide.findViewById(R.id.guide_img_3);
        ImageView guideImg4 = (ImageView) guide.findViewById(R.id.guide_img_4);
        ImageView guideImg5 = (ImageView) guide.findViewById(R.id.guide_img_5);
        ImageView guideImg6 = (ImageView) guide.findViewById(R.id.guide_img_6);
        guideImg1.setVisibility(View.GONE);
        guideImg2.setVisibility(View.VISIBLE);
        guideImg3.setVisibility(View.GONE);
        guideImg4.setVisibility(View.GONE);
        guideImg5.setVisibility(View.GONE);
        guideImg6.setVisibility(View.GONE);
        TextView textGuide = (TextView) guide.findViewById(R.id.guide_text);
        textGuide.setText(getString(R.string.guide_text_3));
        TextView guideOk = (TextView) guide.findViewById(R.id.guide_ok);
        guideOk.setText(getString(R.string.S0135));
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.dismiss();
            }
        });
        guide.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showGuideStep4();
            }
        });
        guide.showAtAnchorView(guideStep4, 2, 0, offX, offY);
    }

    /**
     * Last guide step. Its button keeps the default label, and both the button and the dismiss
     * listener hide the dim background, which ends the chain.
     */
    public final void showGuideStep4() {
        guideBackground.setVisibility(View.VISIBLE);
        guideStep1.setVisibility(View.INVISIBLE);
        guideStep2.setVisibility(View.INVISIBLE);
        guideStep3.setVisibility(View.INVISIBLE);
        guideStep4.setVisibility(View.INVISIBLE);
        guideStep5.setVisibility(View.VISIBLE);
        int offX = DensityUtil.dp2px(mActivity, 0);
        int offY = DensityUtil.dp2px(mActivity, 6);
        GuidePopupBuilder builder = new GuidePopupBuilder(mActivity);
        GuidePopupBuilder guide = builder.setFocusable(true).setContentView(R.layout.popup_guide_add_text_2).build();
        ImageView guideImg1 = (ImageView) guide.findViewById(R.id.guide_img_1);
        ImageView guideImg2 = (ImageView) guide.findViewById(R.id.guide_img_2);
        ImageView guideImg3 = (ImageView) guide.findViewById(R.id.guide_img_3);
        ImageView guideImg4 = (ImageView) guide.findViewById(R.id.guide_img_4);
        ImageView guideImg5 = (ImageView) guide.findViewById(R.id.guide_img_5);
        ImageView guideImg6 = (ImageView) guide.findViewById(R.id.guide_img_6);
        guideImg1.setVisibility(View.GONE);
        guideImg2.setVisibility(View.GONE);
        guideImg3.setVisibility(View.VISIBLE);
        guideImg4.setVisibility(View.GONE);
        guideImg5.setVisibility(View.GONE);
        guideImg6.setVisibility(View.GONE);
        TextView textGuide = (TextView) guide.findViewById(R.id.guide_text);
        textGuide.setText(getString(R.string.guide_text_4));
        TextView guideOk = (TextView) guide.findViewById(R.id.guide_ok);
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.dismiss();
                guideBackground.setVisibility(View.GONE);
            }
        });
        guide.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                guideBackground.setVisibility(View.GONE);
            }
        });
        guide.showAtAnchorView(guideStep5, 2, 0, offX, offY);
    }

}
