/*
 * Profile editing screen that shows the signed-in user's stored profile and sends each change to
 * the server one field at a time. Taps either open an editor activity whose result comes back in
 * onActivityResult, a birthday dialog, or a picker and upload path for the avatar or background.
 * Each of these paths sets replaceType and calls updateUserInfo. onProtoResponse then uses
 * replaceType to decide which view to refresh and which UserPrefs value to save. pickTarget is
 * shared by the popup and the picker; the upload callback and the response handler read
 * uploadTarget, which is copied from pickTarget when the upload starts.
 */
package com.privoro.seaeyes.activity;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.UserApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.dialog.BirthdayPickerDialog;
import app.util.StringUtils2;
import app.upload.UploadApi;
import app.titlebar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Response;

public class EditProfileActivity extends AppActivity implements View.OnClickListener {
    public LinearLayout userLayout;
    public LinearLayout nicknameLayout;
    public LinearLayout introduceLayout;
    public LinearLayout backgroundReplaceLayout;
    public LinearLayout sexLayout;
    public LinearLayout birthdayLayout;
    public LinearLayout countryLayout;

    public ImageView backImage, avatarImage, avatarReplaceImage, backgroundImage;

    public TextView backgroundReplaceText, completionText, avatarReplaceText, nicknameText, introduceText, sexText, countryText, birthdayText;

    /**
     * Application context, assigned in initViewListeners and used for inflating the popup and for
     * UserPrefs lookups made from callbacks.
     */
    public Context applicationContext;
    /**
     * Sends every profile update. Its responses arrive in onProtoResponse keyed by request URL.
     */
    public UserApiClient profilePresenter;

    /**
     * Uploads picked images. Its callback is replaced with a fresh AvatarUploadCallback each time
     * a popup button is tapped.
     */
    public UploadApi uploadHelper = new UploadApi();
    /**
     * Non-null only while the photo popup exists; dismissPopup clears it so the next
     * showAvatarPopup builds a new one.
     */
    public PopupWindow popupWindow;

    public RelativeLayout addressLayout;

    public String nickName, countryCode, countryName;
    public int mimeType = PictureMimeType.ofImage();
    public String logTag = getClass().getSimpleName();
    public int sex = 0;
    public String birthday;
    public String levelLabel;
    /**
     * Which field the pending update request changes: 0 for an uploaded picture, 1 to 5 for
     * nickname, introduction, sex, birthday and country. It starts at -1, which falls to the
     * default branch in onProtoResponse, so an early response refreshes nothing but the completion
     * text.
     */
    public int replaceType = -1;
    public String introduction;
    /**
     * Fraction from 0.0 to 1.0 set by updateCompletionProgress.
     */
    public double completionProgress = 0.0;
    /**
     * Reused for each background preview, so it is cleared before the single URL is added.
     */
    public ArrayList<String> previewImages = new ArrayList<String>();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_user_info;
    }


    public String selectedFilePath;
    public String avatarUrl;
    public String backgroundUrl;
    /**
     * 1 means the popup, picker and upload act on the avatar; 2 means they act on the background.
     * It is set in onClick before showAvatarPopup and copied to uploadTarget when the upload
     * starts.
     */
    public int pickTarget;
    /**
     * The pickTarget value of the upload in flight, read by the upload and update responses.
     */
    private int uploadTarget;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The view fields used below are assigned in initViewListeners, so that must have run
        // before this point or setOnClickListener would be called on null.
        super.onInitData(savedInstanceState);

        nicknameLayout.setOnClickListener(this);
        introduceLayout.setOnClickListener(this);
        backgroundReplaceLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        avatarReplaceImage.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);

        sexLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);

        // The presenter must exist before loadProfile and any click, because every edit path calls
        // updateUserInfo on it.
        profilePresenter = new UserApiClient(this, getActivity());
        loadProfile();
    }

    // Weighted share of the profile fields that are filled in, shown as a percentage
    public final void updateCompletionProgress() {
       // Weights: avatar, nickname and introduction 0.2 each; background, sex, birthday and
       // country 0.1 each, summing to 1.0. For example, avatar plus nickname plus a non-zero sex
       // gives 0.2 + 0.2 + 0.1 = 0.5, which is shown as 50%.
       double progress = 0.0;
        boolean avatarSet = !StringUtils2.isEmpty(this.avatarUrl);
       progress += avatarSet ? 0.2 : 0.0;
        progress += !StringUtils2.isEmpty(this.nickName) ? 0.2 : 0.0;
      progress += !StringUtils2.isEmpty(this.introduction) ? 0.2 : 0.0;
       progress += !StringUtils2.isEmpty(this.backgroundUrl) ? 0.1 : 0.0;
     // A sex of 0 counts as unset; it is also the field's initial value.
     progress += this.sex != 0 ? 0.1 : 0.0;
        progress += !StringUtils2.isEmpty(this.birthday) ? 0.1 : 0.0;
        progress += !StringUtils2.isEmpty(this.countryName) ? 0.1 : 0.0;
        this.completionProgress = progress;
        // The fraction is rounded to the nearest whole percent before it is formatted.
        int percent = (int) Math.round(progress * 100.0);
        String percentText = MessageFormat.format("{0}%", percent);
       this.completionText.setText(this.getString(R.string.label_completion_progress, percentText));
    }

    public void dismissPopup() {
        // Checking isShowing keeps the field set if the popup was created but already closed by an
        // outside touch; the dismiss listener restores the window alpha in that case.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
          this.popupWindow.dismiss();
           this.popupWindow = null;
       }
    }

    /**
     * Rejects only a day that lies after today within the current year, and returns true
     * otherwise. Example: with today as month 6 day 10, a selection of the same year with month 6
     * day 11 or month 7 returns false, while month 5 day 30 returns true. Each argument must be a
     * decimal string, since parseInt throws on anything else; "06" parses as 6.
     */
    public final boolean isValidBirthday(String year, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 puts the value on the same 1-based scale as the
        // picker's month.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int selectedYear = Integer.parseInt(year);
        int selectedMonth = Integer.parseInt(month);
        int selectedDay = Integer.parseInt(day);
        if (currentYear == selectedYear) {
            if (selectedMonth > currentMonth) {
                return false;
            }
            if (selectedMonth == currentMonth && selectedDay > currentDay) {
                return false;
            }
        }
       return true;
    }

    // Opens the picture selector for the avatar (square crop) or the background (16:9 crop) and uploads the result
    public final void openPictureChooser(boolean useCamera) {
        PictureChooser chooser = PictureChooser.create(this, PictureSelector.create(this));
        // The crop ratio follows pickTarget: 1:1 for the avatar, 16:9 for the background. Any
        // other value leaves the chooser's default ratio.
        int target = pickTarget;
        if (target == 1) {
            chooser.setAspectRatio(1, 1);
        } else if (target == 2) {
            chooser.setAspectRatio(16, 9);
        }
        // One image only, cropped and compressed, taken from the camera or from the album
        // depending on the popup button.
        chooser.setMaxSelectNum(1).setCropEnabled(true).setCompressEnabled(true).setCameraMode(useCamera).setMediaType(mimeType).setCallback(new PictureChooser.PictureSelectCallback() {
            @Override
            public void onSuccess(ArrayList<String> paths, List<LocalMedia> medias) {
                // maxSelectNum(1) means only the first path matters.
                selectedFilePath = paths.get(0);
                String token = UserPrefs.getInstance(applicationContext).getToken();
                // Without a stored token the upload cannot be authorised, so the user is sent to
                // login and the picked file is dropped.
                if (StringUtils2.isEmpty(token)) {
                    PageNavigator.openLoginForResult(EditProfileActivity.this);
                    return;
                }
                uploadTarget = pickTarget;
                if (pickTarget == 1) {
                    // The form field name ("avatar" or "backgroundUrl") tells the upload which
                    // image is being replaced. The result reaches the AvatarUploadCallback
                    // installed by the popup click.
                    uploadHelper.upload(selectedFilePath, UrlConstants.jsonUploadUrl, "avatar", token, null);
                } else if (pickTarget == 2) {
                    uploadHelper.upload(selectedFilePath, UrlConstants.jsonUploadUrl, "backgroundUrl", token, null);
                }
            }
        });
    }

    public final void showAvatarPopup() {
        View view = View.inflate(this.applicationContext, R.layout.popwindow_modify_avatar, null);
        TextView albumText = view.findViewById(R.id.tv_album);
        TextView cameraText = view.findViewById(R.id.tv_camera);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        // The same PopupWindow instance is kept in the field so dismissPopup and the dismiss
        // listener act on it.
        PopupWindow popup = this.popupWindow = new PopupWindow(view, -1, -2);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Dims the activity while the popup is open; the dismiss listener below sets alpha back to
        // 1.0 whichever way the popup closes.
        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams dismissParams = getWindow().getAttributes();
                dismissParams.alpha = 1.0f;
                getWindow().setAttributes(dismissParams);
            }
        });
        this.popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        this.popupWindow.showAtLocation(this.getWindow().getDecorView(), 80, 0, 0);
        // One listener serves all three buttons; cancel matches neither id, so it only dismisses.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_album) {
                    // openPictureChooser only launches the picker; the upload happens later in its
                    // result callback, after the callback below has been installed.
                    openPictureChooser(false);
                } else if (id == R.id.tv_camera) {
                    openPictureChooser(true);
                }
                dismissPopup();
                // Installing a fresh callback on every tap, cancel included, means the next upload
                // result is always handled by this activity's AvatarUploadCallback.
                uploadHelper.setCallback(new AvatarUploadCallback());
            }
        };
        albumText.setOnClickListener(listener);
        cameraText.setOnClickListener(listener);
        cancelText.setOnClickListener(listener);
    }

    public final void showBirthdayPicker() {
        // The current birthday is passed so the dialog can start from it.
        BirthdayPickerDialog dialog = new BirthdayPickerDialog(this, this.birthday);
        dialog.setOnDateSelectedListener(new BirthdayPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                // A future date shows a toast and leaves birthday and replaceType untouched.
                if (!isValidBirthday(year, month, day)) {
                    ToastUtils2.showToastMessageShort(getString(R.string.S0058));
                    return;
                }
                // The field and replaceType are set before the request so onProtoResponse case 4
                // can show and save the new value. Until that response arrives, birthday already
                // holds the unsaved date.
                replaceType = 4;
                // Built from the picker's strings as given, for example "1990", "5", "3" gives
                // "1990-5-3".
                birthday = year + "-" + month + "-" + day;
                profilePresenter.updateUserInfo(4, birthday, introduction);
            }
        });
        dialog.showPicker();
    }

    public final void loadProfile() {
        // Every field comes from UserPrefs, which onProtoResponse and the upload callback keep in
        // step after each successful change.
        this.avatarUrl = UserPrefs.getInstance(this.getActivity()).getAvatar();
        this.backgroundUrl = UserPrefs.getInstance(this.getActivity()).getBackgroundUrl();
        this.nickName = UserPrefs.getInstance(this.getActivity()).getNickName();
        this.introduction = UserPrefs.getInstance(this.getActivity()).getIntroduction();
        // The stored sex must be a numeric string, because parseInt throws on anything else.
        this.sex = Integer.parseInt(UserPrefs.getInstance(this.getActivity()).getSex());
        this.birthday = UserPrefs.getInstance(this.getActivity()).getBirth();
        this.countryName = UserPrefs.getInstance(this.getActivity()).getCountryName();


        this.levelLabel = AppUtil.getLevelLabel(this.sex);
        // Sets the avatar with its fallback image first; when a URL exists the call below loads it
        // again without the radius helper.
        AppUtil.loadImageWithRadius(this.avatarImage, UrlConstants.ossBaseUrl, this.avatarUrl, true, R.mipmap.image_ava);

        if (!TextUtils.isEmpty(this.avatarUrl)) {
            AppUtil.loadImage(this.avatarImage, UrlConstants.ossBaseUrl, this.avatarUrl, true);
            // Each label's selected state reflects whether the field has a value, and its text
            // switches between a replace prompt and an add prompt.
            this.avatarReplaceText.setSelected(true);
            this.avatarReplaceText.setText(this.getString(R.string.label_replace_head));
        }

        else {
            this.avatarReplaceText.setSelected(false);
            this.avatarReplaceText.setText(this.getString(R.string.label_add_head));
        }

        if (!TextUtils.isEmpty(this.backgroundUrl)) {
            AppUtil.loadImage(this.backgroundImage, UrlConstants.ossBaseUrl, this.backgroundUrl, false);
            this.backgroundReplaceText.setSelected(true);
           this.backgroundReplaceText.setText(this.getString(R.string.label_to_replace));

        }
        else {
           this.backgroundReplaceText.setSelected(false);
            this.backgroundReplaceText.setText(this.getString(R.string.label_to_add));
        }

        // For each text field, an empty value shows a placeholder string and a non-empty value
        // shows the value itself.
        this.nicknameText.setSelected(!StringUtils2.isEmpty(this.nickName));
        this.setTextSafely(this.nicknameText, StringUtils2.isEmpty(this.nickName) ? this.getResources().getString(R.string.label_dename) : this.nickName);
        this.introduceText.setSelected(!StringUtils2.isEmpty(this.introduction));
        this.setTextSafely(this.introduceText, StringUtils2.isEmpty(this.introduction) ? this.getResources().getString(R.string.S0329) : this.introduction);
        this.birthdayText.setSelected(!StringUtils2.isEmpty(this.birthday));
        this.setTextSafely(this.birthdayText, StringUtils2.isEmpty(this.birthday) ? this.getResources().getString(R.string.label_go_to_set) : this.birthday);
        this.countryText.setSelected(!StringUtils2.isEmpty(this.countryName));
        // A country name equal to the S0013 string is treated like an empty one and shows the
        // choose prompt.
        this.setTextSafely(this.countryText, StringUtils2.isEmpty(this.countryName) || this.countryName.equals(this.getResources().getString(R.string.S0013)) ? this.getResources().getString(R.string.label_to_choose) : this.countryName);
        this.sexText.setSelected(!StringUtils2.isEmpty(this.levelLabel));
        this.setTextSafely(this.sexText, StringUtils2.isEmpty(this.levelLabel) ? this.getResources().getString(R.string.label_to_choose) : this.levelLabel);
        // Runs last, because it reads the fields just loaded.
        this.updateCompletionProgress();
    }
    
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        // The application context is captured here, before loadProfile or any click can use
        // applicationContext.
        applicationContext = getApplicationContext();
        userLayout = (LinearLayout) findViewById(R.id.ll_user);
        nicknameLayout = (LinearLayout) findViewById(R.id.ll_nickname);
        introduceLayout = (LinearLayout) findViewById(R.id.ll_introduce);
        backgroundReplaceLayout = (LinearLayout) findViewById(R.id.ll_bg_user_replace);

        sexLayout = (LinearLayout) findViewById(R.id.ll_sex);
        birthdayLayout = (LinearLayout) findViewById(R.id.ll_birthday);
        countryLayout = (LinearLayout) findViewById(R.id.ll_country);

        backImage = (ImageView) findViewById(R.id.iv_back);
        avatarImage = (ImageView) findViewById(R.id.iv_user);
        avatarReplaceImage = (ImageView) findViewById(R.id.iv_user_replace);
        backgroundImage = (ImageView) findViewById(R.id.iv_bg_user);

        backgroundReplaceText = (TextView) findViewById(R.id.tv_to_replace);
        completionText = (TextView) findViewById(R.id.tv_data_completion);
        avatarReplaceText = (TextView) findViewById(R.id.tv_avatar_replace);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        introduceText = (TextView) findViewById(R.id.tv_introduce);
        sexText = (TextView) findViewById(R.id.tv_sex);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        countryText = (TextView) findViewById(R.id.tv_country);
        addressLayout = findViewById(R.id.rl_address);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled editor leaves every field unchanged.
        if (resultCode == -1) {
            switch(requestCode) {
                // Request codes 1, 2, 3 and 5 match those passed to startActivityForResult in
                // onClick. Each case sets replaceType so onProtoResponse knows which view to
                // refresh. The first argument to updateUserInfo is a separate field code: sex
                // sends 5 and country sends 6.
                case 1:
                    replaceType = 1;
                    nickName = data.getStringExtra("nickName");
                    profilePresenter.updateUserInfo(1, nickName, introduction);
                    break;
                case 2:
                    String introduce = data.getStringExtra("introduction");
                    introduction = introduce;
                    replaceType = 2;
                    profilePresenter.updateUserInfo(2, introduce, introduce);
                    break;
                case 3:
                    replaceType = 3;
                    // If the extra is missing, sex falls back to 3.
                    sex = data.getIntExtra("sex", 3);
                    profilePresenter.updateUserInfo(5, "" + sex, introduction);
                    break;
                case 5:
                    replaceType = 5;
                    countryCode = data.getStringExtra("countryCode");
                    countryName = data.getStringExtra("countryName");
                    // An empty country code is sent as "0". onProtoResponse case 5 shows the S0070
                    // placeholder for that value instead of the country name.
                    countryCode = TextUtils.isEmpty(countryCode) ? "0" : countryCode;
                    profilePresenter.updateUserInfo(6, countryCode, introduction);
            }
        }

    }

    @Override
    public void onClick(View v) {
        String introductions;
        int id = v.getId();
        if (id == R.id.ll_bg_user_replace) {
            // Both the background row and an empty background image open the same popup as the
            // avatar; pickTarget is what tells the later steps which image is meant.
            pickTarget = 2;
            showAvatarPopup();
        } else if (id == R.id.ll_nickname) {
            Intent intent = new Intent(this, EditNicknameActivity.class);
            if (!StringUtils2.isEmpty(nickName)) {
                intent.putExtra("nickName", nickName);
            }
            startActivityForResult(intent, 1);
        } else if (id == R.id.ll_introduce) {
            Intent intent = new Intent(this, EditIntroduceActivity.class);
            introductions = introduction;
            // A null introduction, or one equal to the S0070 placeholder, is reset to an empty
            // string in the field itself before it is passed to the editor.
            if (introductions == null || introductions.equals(getString(R.string.S0070))) {
                introduction = "";
            }
            intent.putExtra("introduction", introduction);
            startActivityForResult(intent, 2);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_bg_user) {
            // With no background yet there is nothing to preview, so tapping the image starts a
            // pick instead.
            if (TextUtils.isEmpty(backgroundUrl)) {
                pickTarget = 2;
                showAvatarPopup();
                return;
            }
            previewImages.clear();
            previewImages.add(backgroundUrl);
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", 0);
            bundle.putStringArrayList("mPreViewImageList", previewImages);
            // The preview activity gets a one-item list and starts at index 0.
            openActivityWithBundle(PhotoPreviewActivity.class, bundle);
        } else if (id == R.id.iv_user || id == R.id.iv_user_replace) {
            pickTarget = 1;
            showAvatarPopup();
        } else if (id == R.id.ll_birthday) {
            showBirthdayPicker();
        } else if (id == R.id.ll_sex) {
            Intent intent = new Intent(this, EditSexActivity.class);
            intent.putExtra("sex", sex);
            startActivityForResult(intent, 3);
        } else if (id == R.id.ll_country) {
            Intent intent = new Intent(this, SelectCountryActivity.class);
            // Tells the country selector which page opened it; the same value 5 is used as the
            // request code.
            intent.putExtra(AppConstants.pageFromValue, 5);
            String countryNames = countryName;
            // The S0070 placeholder is passed as an empty name so the selector does not treat it
            // as a real country.
            intent.putExtra("countryName", countryNames.equals(getResources().getString(R.string.S0070)) ? "" : countryNames);
            startActivityForResult(intent, 5);
        } else if (id == R.id.rl_address) {
            openActivity(AddressListActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
    }

    @Override
    public void onProtoResponse(String s, ResponseProto.responseMessage message) {
        super.onProtoResponse(s, message);
        // Only successful updateUserInfoUrl responses are handled; other URLs and non-"0" codes
        // leave the view as it is. The switch assumes the response belongs to the most recent
        // request, since replaceType holds only the last one set.
        if (s.equals(UrlConstants.updateUserInfoUrl) && message.getCode().equals("0")) {
            // replaceType tells which profile field the finished update request changed
            switch (replaceType) {
                case 0:
                    // Case 0 follows an image upload; uploadTarget, set when the upload started,
                    // picks which image to reload from the stored URL.
                    if (uploadTarget == 1) {
                        AppUtil.loadImageWithRadius(avatarImage, UrlConstants.ossBaseUrl, avatarUrl, true, R.mipmap.image_ava);
                    } else if (uploadTarget == 2) {
                        AppUtil.loadImage(backgroundImage, UrlConstants.ossBaseUrl, backgroundUrl, false);
                        backgroundReplaceText.setSelected(true);
                        backgroundReplaceText.setText(getString(R.string.label_to_replace));
                    }
                    break;
                case 1:
                    // The nickname is saved to UserPrefs only after the server accepts it, so
                    // loadProfile shows it on the next visit.
                    nicknameText.setText(nickName);
                    UserPrefs.getInstance(this).setNickName(nickName);
                    break;
                case 2:
                    // An empty introduction is shown as the S0070 placeholder, the same string
                    // onClick treats as empty.
                    setTextSafely(introduceText, (StringUtils2.isEmpty(introduction) ? getResources().getString(R.string.S0070) : introduction));
                    UserPrefs.getInstance(this).setIntroduction(introduction);
                    introduceText.setSelected(!StringUtils2.isEmpty(introduction));
                    break;
                case 3:
                    // The label is derived again from the numeric sex before the value is saved as
                    // a string.
                    levelLabel = AppUtil.getLevelLabel(sex);
                    setTextSafely(sexText, levelLabel);
                    sexText.setSelected(!StringUtils2.isEmpty(levelLabel));
                    UserPrefs.getInstance(this).setSex(String.valueOf(sex));
                    break;
                case 4:
                    birthdayText.setText(birthday);
                    UserPrefs.getInstance(this).setBirth(birthday);
                    birthdayText.setSelected(!StringUtils2.isEmpty(birthday));
                    break;
                case 5:
                    // Shows the placeholder when the code is empty, is "0", or has no name
                    // attached; otherwise it shows the country name.
                    countryText.setText(
                            (StringUtils2.isEmpty(countryCode) ?
                                    getResources().getString(R.string.S0070) :
                                    (countryCode.equals("0") ? getResources().getString(R.string.S0070) :
                                            (TextUtils.isEmpty(countryName) ?
                                                    getResources().getString(R.string.S0070) :
                                                    countryName))));
                    countryText.setSelected(!StringUtils2.isEmpty(countryName));
                    break;
                case 6:
                    AppUtil.loadImage(backgroundImage, UrlConstants.ossBaseUrl, backgroundUrl, false);
                    break;
                default:
                    break;
            }
            // Every successful update refreshes the percentage, including the default branch.
            updateCompletionProgress();
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The layout has its own back image, iv_back, so the shared title bar is hidden.
        titleBar.setVisible(false);
    }


    /**
     * Handles UploadApi upload results for both avatar and background, telling them apart
     * through the outer uploadTarget.
     */
    public class AvatarUploadCallback implements UploadApi.UploadCallback {

        @Override
        public void onResult(Response response, String result) {
            switch (result) {
                // The result string names the outcome; the response body is read only on success.
                case "upAatarPicture_ok":
                    Log.i(logTag, "test0808---77 RequestCallBack upAatarPicture_ok 上传成功回调 " + "replaceType=" + pickTarget);
                    try {
                        // The body can be read once; an IOException while reading it is printed
                        // and the upload is otherwise ignored.
                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        String code = jsonObject.getString("code");

                        // Any code other than "0" is dropped without feedback to the user.
                        if (code.equals("0")) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            // The field writes, the UserPrefs write and the update request are
                            // posted to the UI thread, whatever thread delivers this callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Set to 0 before the request so onProtoResponse reloads the
                                    // image rather than another field.
                                    replaceType = 0;
                                    if (uploadTarget == 1) {
                                        avatarUrl = data.getString("picPath");
                                        UserPrefs.getInstance(applicationContext).setAvatar(avatarUrl);
                                        // The avatar update goes out with field code 3 and the
                                        // background update with 7; both reuse the new picPath
                                        // already saved to UserPrefs.
                                        profilePresenter.updateUserInfo(3, avatarUrl, introduction);
                                    } else if (uploadTarget == 2){
                                        backgroundUrl = data.getString("picPath");
                                        UserPrefs.getInstance(applicationContext).setBackgroundUrl(backgroundUrl);
                                        profilePresenter.updateUserInfo(7, backgroundUrl, introduction);
                                    }
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "upAatarPicture_fail":
                    // A failed upload is only logged; the view and fields keep their old values.
                    Log.i(logTag, "test0808---88 RequestCallBack upAatarPicture_fail 上传失败回调 " + "replaceType=" + pickTarget);
                    break;
            }
        }

    }

}
