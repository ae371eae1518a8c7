/*
 * Screen for adding or editing a diving certificate: the user picks an organization and level from
 * a linked picker, types a certificate number and fills two photo slots, then submits everything
 * through the presenter. An id in the intent puts the screen in modify mode, where it fetches the
 * stored record and fills the form from it. Server replies arrive through onProtoResponse and are
 * sorted by URL. Photo uploads report through their own callback. picList holds the left photo
 * path at index 0 and the right at index 1, with an empty string marking an empty slot. The submit
 * button is re-evaluated after each change to the text, the selection or the photos.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.LevelPickerDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.DiveCertificateBean;
import com.privoro.seaeyes.bean.DiveLevelBean;
import com.privoro.seaeyes.bean.DiveLevelResult;
import com.privoro.seaeyes.bean.DiveOrgResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.wheel_picker.widget.LinkageWheelLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import app.account.AppRequestService;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.network.ResponseCallback;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;
import provider.LevelDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Diving certificate add/edit screen.
 * Lets users choose certification org/level, certificate number, and up to 2 certificate photos.
 */
public class AddOrModifyDivingCertificateActivity extends AppActivity implements View.OnClickListener, ResponseCallback {
    /**
     * Set to this in initViewListeners; used as the context for inflating the photo popup and for
     * opening the photo preview.
     */
    private Activity hostActivity;
    private TextView orgLevelText;
    private RelativeLayout leftAddLayout;//左边的布局
    private ImageView leftDeleteButton;//左边布局删除按钮
    private RelativeLayout rightAddLayout;//右边的布局
    private ImageView rightDeleteButton;//右边布局删除按钮
    /**
     * Set to "left" or "right" when an add area is clicked, before the popup opens. The upload
     * callback reads it later to decide which slot of picList the new path goes into; while it is
     * still "none", a successful upload changes no slot.
     */
    private String picSide = "none";//标记左右两边

    //左侧图
    private int leftIndex = 0;
    //右侧图
    private int rightIndex = 1;

    /**
     * Codes passed to updatePicVisibility alongside leftIndex (0) and rightIndex (1). The four
     * values must stay distinct, because that method picks its branch by comparing against each
     * one.
     */
    private int leftEmptyState = 2;//左边布局恢复隐藏
    private int rightEmptyState = 3;//右边布局恢复隐藏
    //存放照片的地址
    private ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Created on the first call to showLevelPicker and reused afterwards, so its callback is
     * registered only once.
     */
    private LevelPickerDialog levelPicker;
    /**
     * Shared data for the picker: the organization list comes from the orgNameUrl reply and the
     * level list from the levelNameUrl reply.
     */
    private LevelDataSource levelData;
    private String orgName;//机构名称
    private String levelName;//级别名称
    private String certNo;//证书id号码
    private UserApiClient presenter;//Diving certificate presenter
    private EditText certificateIdEdit;//证书Id
    private Button commitButton;//提交按钮
    /**
     * Stays null until the picker reports a first-column change. Level replies that arrive before
     * that only update levelData.
     */
    private LinkageWheelLayout wheelLayout;

    private TitleBar titleBar;
    /**
     * Kept at no more than two entries by the delete and upload paths; index 0 is the left photo,
     * index 1 the right, and "" marks an empty slot.
     */
    private ArrayList<String> picList;
    private SimpleDraweeView leftPhoto;//左边图片
    private SimpleDraweeView rightPhoto;//右边图片
    /**
     * Filled from the certificate detail reply; the value 1 keeps the submit button disabled.
     */
    int status;
    String certificateId;
    private boolean isModify;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_diving_certificate;
    }


    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);

        // A null or empty id means add mode. The value is passed unchanged to saveOrUpdateCert, so
        // the same call serves both adding and updating.
        certificateId = getIntent().getStringExtra("divingCertificateId");
        isModify = (!StringUtils2.isEmpty(certificateId));
        presenter = new UserApiClient(this, this);
        presenter.getCountryList();
        picList = new ArrayList<>();
        levelData = new LevelDataSource();
        // bindListeners uses the view fields assigned in initViewListeners, so those fields must
        // already be set when this runs, or it throws a NullPointerException.
        bindListeners();

        if (isModify) {
            titleBar.setTitle(getString(R.string.label_modify_dive_certificate));
            presenter.getCertDetail(certificateId);
        } else {
            titleBar.setTitle(getString(R.string.label_add_diving_certificate));
        }
        // In add mode the button starts disabled until refreshSubmitState approves the form. In
        // modify mode it starts enabled, and the detail reply then sets it from status.
        commitButton.setEnabled(isModify);
    }

    @Override
    public void initViewListeners(View popup) {
        super.initViewListeners(popup);
        hostActivity = this;
        orgLevelText = (TextView) popup.findViewById(R.id.tv_certificate_organization_and_level);
        leftAddLayout = (RelativeLayout) popup.findViewById(R.id.rl_left_add);
        rightAddLayout = (RelativeLayout) popup.findViewById(R.id.rl_right_add);
        leftPhoto = (SimpleDraweeView) popup.findViewById(R.id.iv_left);
        rightPhoto = (SimpleDraweeView) popup.findViewById(R.id.iv_right);
        leftDeleteButton = (ImageView) popup.findViewById(R.id.iv_del_left);
        rightDeleteButton = (ImageView) popup.findViewById(R.id.iv_del_right);
        certificateIdEdit = (EditText) popup.findViewById(R.id.et_certificate_id);
        certificateIdEdit = (EditText) popup.findViewById(R.id.et_certificate_id);
        commitButton = (Button) popup.findViewById(R.id.bt_commit);

        boolean isChangeSkin = UserPrefs.getInstance(this).isChangeSkin();
        commitButton.setBackgroundResource(isChangeSkin ? R.drawable.selector_login_button : R.drawable.selector_button_bg_blue_gray_radius_24);
    }

    /**
     * 检测按钮状态
     */
    private void refreshSubmitState() {
        // Submit is enabled only when organization, level and number are all present, the number
        // has 1 to 50 characters, and picList has exactly two non-empty entries. Example: picList
        // ["a", ""] has size 2 but an empty second slot, so the button stays disabled.
        if (StringUtils2.isEmpty(orgName)
                || StringUtils2.isEmpty(levelName)
                || StringUtils2.isEmpty(certNo)
                || (certNo.length() <= 0 || certNo.length() > 50)
                || picList.size() != 2) {
            commitButton.setEnabled(false);

        } else if (StringUtils2.isEmpty(picList.get(0))
                || StringUtils2.isEmpty(picList.get(1))) {
            commitButton.setEnabled(false);

        } else {
            commitButton.setEnabled(true);
        }
    }


    /**
     * 打开相框
     *
     * @param openState 是否打开相机
     */
    private void openPicker(boolean openState) {
        // Picks a single image cropped to 4:3 and compressed; openState true opens the camera
        // instead of the album. The returned paths go to uploadPicture, which uploads only the
        // first one.
        PictureChooser.create(AddOrModifyDivingCertificateActivity.this,
                        PictureSelector.create(AddOrModifyDivingCertificateActivity.this))
                .setMaxSelectNum(1)
                .setAspectRatio(4, 3)
                .setShowCamera(false)
                .setCameraMode(openState)
                .setCompressEnabled(true)
                .setMediaType(PictureMimeType.ofImage())
                .setCallback(new PictureChooser.PictureSelectCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> paths, List<LocalMedia> medias) {
                        //获取到图片集合
                        //开始上传第一张图片
                        uploadPicture(paths);
                    }
                });
    }


    /**
     * 创建一个触摸隐藏输入法的事件
     */
    private View.OnTouchListener createHideKeyboardListener() {
        // Only hides the soft keyboard. It returns false so the touch is not consumed and the
        // view's click listener still fires.
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        };
    }


    /**
     * 绑定点击、输入和隐藏键盘的监听
     */
    private void bindListeners() {
        leftAddLayout.setOnClickListener(this);
        rightAddLayout.setOnClickListener(this);
        leftPhoto.setOnClickListener(this);
        rightPhoto.setOnClickListener(this);
        leftDeleteButton.setOnClickListener(this);
        rightDeleteButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        orgLevelText.setOnClickListener(this);

        certificateIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable content) {
                // The trimmed text is stored, so leading and trailing spaces do not count toward
                // the 50-character limit checked in refreshSubmitState.
                certNo = certificateIdEdit.getText().toString().trim();
                if (content.length() > 0) {
                    for (int index = 0; index < content.length(); index++) {
                        if (index > 49) {
                            //截取掉多余的字符串
                            content.delete(index, index + 1);
                        }
                    }
                }
                // Runs after every edit, including the programmatic setText in the detail reply.
                refreshSubmitState();
            }
        });

        // Each of these views hides the keyboard when touched. The ll_parent listener covers taps
        // on empty parts of the screen.
        leftAddLayout.setOnTouchListener(createHideKeyboardListener());
        rightAddLayout.setOnTouchListener(createHideKeyboardListener());
        leftPhoto.setOnTouchListener(createHideKeyboardListener());
        rightPhoto.setOnTouchListener(createHideKeyboardListener());
        leftDeleteButton.setOnTouchListener(createHideKeyboardListener());
        rightDeleteButton.setOnTouchListener(createHideKeyboardListener());
        commitButton.setOnTouchListener(createHideKeyboardListener());
        orgLevelText.setOnTouchListener(createHideKeyboardListener());
        findViewById(R.id.ll_parent).setOnTouchListener(createHideKeyboardListener());
    }


    /**
     * 弹出选择选择头像的窗口
     */
    private void showPicPopup() {
        View contentView = View.inflate(hostActivity, R.layout.popwindow_modify_avatar, null);
        TextView album = contentView.findViewById(R.id.tv_album);
        TextView camera = contentView.findViewById(R.id.tv_camera);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        // A one-element array lets the anonymous click listener below reach the popup and clear
        // the reference after dismissing it, since a local captured by an inner class must be
        // effectively final.
        PopupWindow[] popupWindowRef = new PopupWindow[1];
        popupWindowRef[0] = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, outside touches enabled and focus on, a tap outside the
        // popup or the back key dismisses it.
        popupWindowRef[0].setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindowRef[0].setOutsideTouchable(true);
        popupWindowRef[0].setFocusable(true);

        // 设置背景透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is showing. The dismiss listener
        // restores 1.0, so every way of closing the popup brings the screen back to full
        // brightness.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popupWindowRef[0].setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindowRef[0].setAnimationStyle(R.style.main_menu_photo_anim);
        popupWindowRef[0].showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_album:
                        // Open gallery selector when image button is clicked.
                        openPicker(false);
                        break;
                    case R.id.tv_camera:
                        // Open camera selector when camera button is clicked.
                        openPicker(true);
                        break;
                    default:
                        break;
                }

                // Album, camera and cancel all end here. Cancel only reaches this dismissal, and
                // dismissing fires the listener that restores the window alpha.
                if (popupWindowRef[0] != null && popupWindowRef[0].isShowing()) {
                    popupWindowRef[0].dismiss();
                    popupWindowRef[0] = null;
                }
            }

        };

        album.setOnClickListener(listener);
        camera.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

    }


    private void showLevelPicker() {
        if (levelPicker == null) {
            //弹出窗口
            levelPicker = new LevelPickerDialog(this, levelData);
            levelPicker.setDefaultText("");

            levelPicker.setListener(new LevelPickerDialog.LevelPickerCallback() {
                // A new organization triggers a level request. The wheel is stored so the
                // levelNameUrl reply can push the new levels into it.
                @Override
                public void onFirstLevelChanged(String main, LinkageWheelLayout first) {
                    //Selected main organization changed
                    presenter.getLevelName(main);
                    wheelLayout = first;

                }

                @Override
                public void onSelected(String second, String third) {
                    // second is the organization and third the level. The label reads "org /
                    // level"; for example "A" and "B" give "A / B".
                    orgName = second;
                    levelName = third;
                    String levelName = orgName + " / " + third;
                    orgLevelText.setText(levelName);

                    refreshSubmitState();
                }
            });

        }
        levelPicker.show();
    }


    /**
     * 更改头像显示行为状态
     */
    private void updatePicVisibility(int pos) {

        // For the photo index codes, the add area is hidden and the delete button shown only when
        // that slot holds a non-empty path. For the empty-state codes, both are restored
        // unconditionally.
        if (pos == leftIndex) {
            //使 addLayout 不可见
            if (picList.size() > 0 && !StringUtils2.isEmpty(picList.get(0))) {
                leftAddLayout.setVisibility(View.INVISIBLE);
                leftDeleteButton.setVisibility(View.VISIBLE);
            }
        } else if (pos == rightIndex) {

            if (picList.size() > 1 && !StringUtils2.isEmpty(picList.get(1))) {
                rightAddLayout.setVisibility(View.INVISIBLE);
                rightDeleteButton.setVisibility(View.VISIBLE);
            }
        } else if (pos == leftEmptyState) {

            leftAddLayout.setVisibility(View.VISIBLE);
            leftDeleteButton.setVisibility(View.INVISIBLE);
        } else if (pos == rightEmptyState) {

            rightAddLayout.setVisibility(View.VISIBLE);
            rightDeleteButton.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_add:
                // The side is recorded before the popup opens, because the upload result arrives
                // later and relies on it.
                picSide = "left";
                //弹出选择头像的对话框
                showPicPopup();
                break;
            case R.id.rl_right_add:
                picSide = "right";
                //弹出选择头像的对话框
                showPicPopup();
                break;
            case R.id.tv_certificate_organization_and_level:
                showLevelPicker();
                break;


            case R.id.bt_commit:
                // Sends whatever the fields hold now; refreshSubmitState's enabled state is what
                // keeps an incomplete form from reaching here.
                presenter.saveOrUpdateCert(certificateId, certNo, orgName, levelName, picList);

                break;

            case R.id.iv_del_left://删除左边图片
                // Replaces the left slot with "" and keeps the right photo at index 1. Example:
                // ["a", "b"] becomes ["b"] after the remove, then ["", "b"] after the insert.
                if (picList.size() > 0) {
                    picList.remove(0);
                }
                picList.add(0, "");

                updatePicImage(leftIndex);
                // The empty-state code brings back the add area and hides the delete button for
                // the left slot.
                updatePicVisibility(leftEmptyState);
                refreshSubmitState();
                break;

            case R.id.iv_del_right://删除右边图片
                // Example: ["a", "b"] has size 2, so nothing is removed. The insert gives ["a",
                // "", "b"], and the trim below removes index 2, leaving ["a", ""].
                if (picList.size() > 2) {
                    picList.remove(1);
                }
                picList.add(1, "");
                if (picList.size() >= 3) {
                    for (int i = 2; i < picList.size(); i++) {
                        picList.remove(i);
                    }
                }


                updatePicImage(rightIndex);
                updatePicVisibility(rightEmptyState);
                refreshSubmitState();
                break;

            case R.id.iv_left://查看左边的大图

                pendingPaths.clear();
                if (picList.size() > 0) {

                    // The preview gets the whole list plus the starting index, 0 for the left
                    // photo and 1 for the right.
                    PageNavigator.openPhotoPreview(hostActivity, 0, picList);
                }

                break;
            case R.id.iv_right://查看右边的大图
                pendingPaths.clear();
                if (picList.size() > 1) {
                    PageNavigator.openPhotoPreview(hostActivity, 1, picList);
                }
                break;

        }
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);

        if (url.equals(UrlConstants.orgNameUrl)) {//机构

            String json = JsonUtil.toJson(responseMessage);
            DiveOrgResult result = JsonUtil.fromJson(json, DiveOrgResult.class);
            // When the list is non-empty, it is stored and levels for the first organization are
            // requested at once, so the picker's second column has data before the user scrolls.
            if (result.isSuccess()) {

                List<String> organizations = result.getData().getOrgName();
                if (organizations.size() > 0) {
                    levelData.setOrgList(organizations);
                    presenter.getLevelName(organizations.get(0));
                }
            }

        } else if (url.equals(UrlConstants.levelNameUrl)) {//证书等级
            String json = JsonUtil.toJson(responseMessage);
            DiveLevelResult result = JsonUtil.fromJson(json, DiveLevelResult.class);

            if (result.isSuccess()) {

                DiveLevelBean data = result.getData();
                // The levels are always stored in levelData; they are pushed into the visible
                // wheel only if the picker has already reported an organization change.
                levelData.setLevelList(data.getDiveTowLevels());
                if (wheelLayout != null) {
                    wheelLayout.setData(levelData);
                }
            }

        } else if (url.equals(UrlConstants.certDetailUrl)) {//证书详情
            String json = JsonUtil.toJson(responseMessage);
            DiveCertificateBean bean = JsonUtil.fromJson(json, DiveCertificateBean.class);
            if (bean != null && bean.isSuccess()) {
                DiveCertificateBean.DataBean data = bean.getData();

                if (data != null) {
                    // Copies the stored record into the same fields the user edits, so a later
                    // submit sends them back unchanged unless they are edited.
                    certNo = data.getCertNo();

                    orgName = data.getOrgName();
                    levelName = data.getLevelName();
                    status = data.getStatus();
                    // Status 1 disables submitting; any other status enables it.
                    commitButton.setEnabled(status != 1);

                    String levelName = orgName + " / " + this.levelName;
                    orgLevelText.setText(levelName);

                    // Setting the text fires the TextWatcher, which re-reads certNo and calls
                    // refreshSubmitState.
                    certificateIdEdit.setText(certNo);
                    // Only the first two server pictures are used. With fewer than two, picList
                    // and both slots are left as they were.
                    if (data.getPicList() != null && data.getPicList().size() >= 2) {
                        picList.clear();
                        picList.add(data.getPicList().get(0));
                        picList.add(data.getPicList().get(1));
                        updatePicImage(leftIndex);
                        updatePicImage(rightIndex);
                        updatePicVisibility(leftIndex);
                        updatePicVisibility(rightIndex);
                    }
                    commitButton.setEnabled(status != 1);
                } else {
                    Log.i(tag, "showResultView() 77 url=" + url);
                }

            }

        } else if (url.equals(UrlConstants.saveOrUpdateCertUrl)) {
            String json = JsonUtil.toJson(responseMessage);
            NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class);
            // On success the screen shows a message, returns RESULT_OK to its caller and closes; a
            // failed save leaves the form open with nothing shown.
            if (result != null && result.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0124));
                Log.i("certifiacate", "添加成功");
                setResult(RESULT_OK);
                finish();
            }

        }

    }


    private void updatePicImage(int position) {
        // Position 0 loads the left view; any other value loads the right. Each path goes through
        // AppUtil.toFullUrl before being handed to the image view, and nothing is loaded if the
        // list is too short.
        if (position == 0) {//left left  left left left left
            if (picList.size() > 0) {
                leftPhoto.setImageURI(AppUtil.toFullUrl(picList.get(0)));
            }
        } else {//right right right right right right right right right
            if (picList.size() > 1) {
                rightPhoto.setImageURI(AppUtil.toFullUrl(picList.get(1)));
            }
        }

    }


    /**
     * 上传图片
     */
    private void uploadPicture(ArrayList<String> pathList) {
        // An empty selection returns before any progress dialog appears.
        if (pathList.size() == 0) {
            return;
        }
        // 显示进度条
        showAutoCloseProgressDialog(getString(R.string.S0362), true, 10 * 1000);
        AppRequestService requestService = new AppRequestService(this, this);
        // Only the first selected path is uploaded. The server's reply supplies the stored path
        // that goes into picList.
        requestService.uploadCoverPic(pathList.get(0), "photo", null, new AppRequestService.UploadCallback() {
            @Override
            public void onSuccess(String res) {
                dismissProgressDialog();
                CommonResult result = JsonUtil.fromJson(res, CommonResult.class);
                if (result.isSuccess()) {
                    String picPath = result.getData().getPicPath();
                    Log.i(tag, "test0512---upDataImage() 11 uploadPicList.size()=" + picList.size());
                    for (int i = 0; i < picList.size(); i++) {
                        Log.i(tag, "test0512---upDataImage() 11-000 集合添加图片  前：i=" + i + " uploadPicList.get(i)=" + picList.get(i));
                    }
                    // Trims picList back toward two entries before the new path is placed.
                    if (picList.size() >= 3) {
                        for (int i = 2; i < picList.size(); i++) {
                            picList.remove(i);
                        }
                    }

                    // Left: the current index-0 entry is replaced, or the path is inserted when
                    // the list is empty. Example: [] becomes ["p"], and ["a", "b"] becomes ["p",
                    // "b"].
                    if (picSide.equals("left")) {
                        Log.i(tag, "test0512---upDataImage() 22 left uploadPicList.size()=" + picList.size());
                        if (picList.size() > 0) {
                            picList.remove(0);
                        }
                        picList.add(0, picPath);
                    } else if (picSide.equals("right")) {
                        Log.i(tag, "test0512---upDataImage() 33 right uploadPicList.size()=" + picList.size());
                        // Right: with two entries, index 1 is replaced. An empty list first gets a
                        // "" placeholder, so the path lands at index 1: [] becomes ["", "p"]. With
                        // one entry the path is appended: ["a"] becomes ["a", "p"].
                        if (picList.size() >= 2) {
                            picList.remove(1);
                            picList.add(1, picPath);
                        } else if (picList.size() == 0) {
                            picList.add("");
                            picList.add(picPath);
                        } else {
                            picList.add(picPath);
                        }
                    }
                    for (int i = 0; i < picList.size(); i++) {
                        Log.i(tag, "test0512---upDataImage() 44 集合添加图片  后：i=" + i + " uploadPicList.get(i)=" + picList.get(i));
                    }
                    Log.i(tag, "图片上传成功");

                    // View updates are posted with runOnUiThread, so they run on the main thread
                    // whichever thread delivers this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updatePicImage(picSide.equals("left") ? leftIndex : rightIndex);// 左 右角标
                            updatePicVisibility(picSide.equals("left") ? leftIndex : rightIndex);// 左 右角标
                            refreshSubmitState();
                        }
                    });
                }
            }

            @Override
            public void onError(String res) {
                dismissProgressDialog();
                // The server message is only logged; picList and the slots stay unchanged.
                CommonResult result = JsonUtil.fromJson(res, CommonResult.class);
                Log.i(tag, "服务器返回异常信息-------" + result.getMsg());

            }

            @Override
            public void onFailure(Exception e) {
                Log.i(tag, "接口请求异常-------" + e.getMessage());
            }
        });
    }

    /**
     * Attach the given title bar to this activity.
     * @param titleBar title bar instance
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        // onInitData calls setTitle on this title bar, so it must be attached before onInitData
        // runs.
        this.titleBar = titleBar;
    }
}
