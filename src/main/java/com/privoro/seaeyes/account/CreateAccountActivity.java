/*
 * Lets a newly signed-up user set a nickname, sex, country and avatar before reaching the main
 * screen. onInitData pre-fills the nickname, sex and stored country from UserPrefs for a
 * third-party login type, wires the click listeners and calls presenter.getUserData().
 * onProtoResponse handles responses by path: a country list fills countryList and resolves the
 * stored country, and a successful user-info update finishes the screen, but only after the create
 * button set createAccountClicked. Avatars go from a bottom pop window to PictureChooser, are
 * uploaded through SystemApi, and are then saved with presenter.updateUserField(3, ...).
 */
package com.privoro.seaeyes.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.SelectCountryDialog;
import com.privoro.seaeyes.custom.SelectSexDialog;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.model.CountryModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStack;
import app.titlebar.TitleBar;
import app.config.ApiUrls;
import app.api.SystemApi;
import app.api.UserRequests;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.PictureChooser;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UmengStatistics;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;

public class CreateAccountActivity extends AppActivity implements View.OnClickListener {

    /**
     * Runtime simple class name, used as the tag for every Log.i call here.
     */
    public String logTag = getClass().getSimpleName();
    public ImageView userAvatarView;
    public Button createButton;
    public EditText nickNameEdit;
    public String nickName;
    /**
     * nickNameValid holds the result last passed to createButton.setEnabled. createAccountClicked
     * is never reset once set, and only while it is true does a successful update response close
     * the screen.
     */
    public boolean nickNameValid, createAccountClicked;
    public TextView countryText,sexText;
    public ImageView sexIcon,clearInputView;
    public SimpleDraweeView countryFlag;
    public String sex,avatarUrl;

    public RelativeLayout countryLayout,sexLayout;


    /**
     * The country fields are filled from UserPrefs, from the country dialog or from the matching
     * entry in a country response.
     */
    public String userId, countryCode, countryName, countryEnglishName, countryPicUrl;
    /**
     * Entries are appended on each successful country response, and the country dialog opens only
     * once this list is non-empty.
     */
    public List<CountryModel.DataBean> countryList = new ArrayList<>();
    public UserRequests presenter;

    /**
     * After an upload it holds only the latest avatar URL. While it is non-empty, tapping the
     * avatar previews the image instead of offering the picker.
     */
    public ArrayList<String> previewImageList;

    /**
     * Built on first use and reused, so its item listener is attached only once.
     */
    public BottomPopWindow bottomPopWindow;

    public Context context;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_create_account;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        context = this;
        nickNameEdit = (EditText) findViewById(R.id.et_nick_name);
        countryText = (TextView) findViewById(R.id.tv_country);
        createButton = (Button) findViewById(R.id.bt_create_account);
        userAvatarView = findViewById(R.id.iv_user);
        countryFlag = findViewById(R.id.iv_country);
        sexIcon = findViewById(R.id.iv_sex);
        sexText = findViewById(R.id.tv_sex);
        countryLayout = findViewById(R.id.rl_country);
        sexLayout = findViewById(R.id.rl_sex);
        clearInputView = findViewById(R.id.iv_clear_input);

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        previewImageList = new ArrayList<>();
        presenter = new UserRequests(this, this);
        UmengStatistics.getInstance(this).trackSignupInitializeEnter();
        nickNameEdit.addTextChangedListener(new NickNameWatcher());
        clearInputView.setOnClickListener(this);
        createButton.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        userAvatarView.setOnClickListener(this);
        findViewById(R.id.iv_photo).setOnClickListener(this);
        // The type extra selects which stored third-party nickname is used. A missing or
        // unrecognised type leaves name empty, so nothing is pre-filled.
        String type = getIntent().getStringExtra("type");
        String name = "";
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "sina": {
                    name = UserPrefs.getInstance(this).getSinaNickName();
                } break;
                case "facebook": {
                    name = UserPrefs.getInstance(this).getFacebookNickName();
                } break;
                case "weChat": {
                    name = UserPrefs.getInstance(this).getWeChatNickName();
                }break;
            }
        }
        // Country and sex are loaded from prefs only when a nickname was found. setText fires
        // NickNameWatcher, which enables the button for a 1 to 30 character name. The country
        // label stays blank until a country response matches the stored code or name.
        if (!TextUtils.isEmpty(name)) {
            countryCode = UserPrefs.getInstance(this).getCountryCode();
            countryName = UserPrefs.getInstance(this).getCountryName();
            nickNameEdit.setText(name);
            sex = UserPrefs.getInstance(this).getSex();
            updateSexView();
        }
        presenter.getUserData();
    }

    /**
     * With an empty body the back key does nothing, so this screen is left only through a
     * successful create.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_clear_input:
                nickNameEdit.setText("");
                break;
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.rl_country:
                // Taps are ignored until a country response has filled countryList.
                if (countryList.size() > 0) {
                    showCountryDialog();
                }
                break;
            case R.id.iv_photo:
                showPhotoPopWindow();
                break;
            case R.id.iv_user:
                onPhotoClicked();
                break;
            case R.id.bt_create_account:
                // The flag is set before the request so that the update response for this call
                // starts the main screen and finishes this one. The nickname sent is the one
                // updateCreateButton last accepted.
                createAccountClicked = true;
                UmengStatistics.getInstance(this).trackSignupInitializeClick();
                presenter.updateUserField(1, nickName, "");
                break;
        }
    }

    /**
     * 点击图片
     */
    private void onPhotoClicked() {
        // Index 0 is the only entry, because uploadAvatar clears the list before adding.
        if (previewImageList.size() > 0) {
            Log.i(logTag, "showPhotoSelectorDialogOrPreviewPhoto() ---> mPreViewImageList.get(0)=" + previewImageList.get(0));
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", 0);
            bundle.putStringArrayList("mPreViewImageList", previewImageList);
            openActivityWithBundle(PhotoPreviewActivity.class, bundle);
        }
        else {
            showPhotoPopWindow();
        }
    }

    /**
     * 展示弹窗选择弹窗
     */
    private void showPhotoPopWindow() {
        if (bottomPopWindow == null) {
            bottomPopWindow = new BottomPopWindow(this, buildPopOptions());
            bottomPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String item) {
                    bottomPopWindow.dismiss();
                    // The clicked label is compared with the same two resources used to build the
                    // options. The first opens the camera and the second the album; any other item
                    // only dismisses the window.
                    String camera = getResources().getString(R.string.S0085);
                    String album = getResources().getString(R.string.S0086);
                    if (item.equals(camera)) {
                        openPictureSelector(true);
                    }
                    else if (item.equals(album)) {
                        openPictureSelector(false);
                    }
                }
            });
        }
        bottomPopWindow.show(getSupportFragmentManager(), "");
    }

    /**
     * 打开相机或相册
     */
    private void openPictureSelector(boolean mode) {
        // Requests a single image with cropping enabled. mode true selects camera capture and
        // false the album.
        PictureChooser.create(this,PictureSelector.create(this))
                .setMaxSelectNum(1)
                .setCropEnabled(true)
                .setCloseOnFinish(true)
                .setCameraMode(mode)
                .setMediaType(PictureMimeType.ofImage())
                .setCallback(new PictureChooser.PictureSelectCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> paths, List<LocalMedia> selectList) {
                        // Only the first path is logged, and uploadAvatar also ignores any path
                        // after the first.
                        Log.i(logTag, "openCameraOrAlbums()  picPath=" + paths.get(0));
                        uploadAvatar(paths);
                    }
                });
    }

    /**
     * 构建pop弹窗数据
     */
    private List<String> buildPopOptions() {
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.S0085));
        items.add(getResources().getString(R.string.S0086));
        return items;
    }

    private void showCountryDialog() {
        // The current countryCode is passed along with the loaded list.
        SelectCountryDialog dialog = new SelectCountryDialog(getApplicationContext(), countryList, countryCode);
        dialog.setListener(new SelectCountryDialog.CountrySelectListener() {
            @Override
            public void onSelected(String countryCodeStr, String countryNameStr, String CountryEnglishStr, String picUrlStr) {
                countryCode = countryCodeStr;
                countryName = countryNameStr;
                countryEnglishName = CountryEnglishStr;
                countryPicUrl = picUrlStr;
                // The English name is shown under an English locale and the local name otherwise,
                // just as in the country response handler.
                if (AppUtil.isEnglishLocale()) {
                    countryText.setText(countryEnglishName);
                }
                else {
                    countryText.setText(countryName);
                }
                // The flag is updated only when the chosen country has a picture path; otherwise
                // the previous flag stays as it was.
                if (!StringUtils2.isEmpty((Object) countryPicUrl)) {
                    countryFlag.setVisibility(View.VISIBLE);
                    countryFlag.setImageURI(ApiUrls.cdnBaseUrl + countryPicUrl);
                }
                LogUtil.debug(CreateAccountActivity.this,"onClick() ---> countryCodeStr=" + countryCodeStr + " countryNameStr=" + countryNameStr + " CountryEnglishStr=" + CountryEnglishStr + " picUrlStr=" + picUrlStr);
                // The country is not part of the validity check, so this call only re-applies the
                // nickname state to the button.
                updateCreateButton();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    private void showSexDialog() {
        SelectSexDialog dialog = new SelectSexDialog(getApplicationContext(), sex);
        dialog.setListener(new SelectSexDialog.SexSelectListener() {
            @Override
            public void onSelected(String s) {
                sex = s;
                updateSexView();
                updateCreateButton();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }
    /**
     * Maps "1" and "2" to their own label and icon, and "3" or any other non-empty value to the
     * third pair. A null or empty sex leaves both views untouched.
     */
    private  void updateSexView(){
        if (!StringUtils2.isEmpty((Object) sex)){
            sexIcon.setVisibility(View.VISIBLE);
            switch (sex) {
                case "1": {
                    sexText.setText(getResources().getString(R.string.S0071));
                    sexIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_man));
                }break;
                case "2": {
                    sexText.setText(getResources().getString(R.string.S0072));
                    sexIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_woman));
                }break;
                case "3":
                default: {
                    sexText.setText(getResources().getString(R.string.S0073));
                    sexIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_other));
                }break;
            }
        }
    }


    /**
     * The button is enabled only while the field has 1 to 30 characters. nickName is updated only
     * from non-empty text, so clearing the field keeps the last non-empty nickname.
     */
    private void updateCreateButton() {
        // Example: after typing "Tom" and then clearing the field, nickName stays "Tom" but
        // nickNameValid becomes false and the button is disabled. A 31-character name sets
        // nickName but leaves the button disabled.
        if (!StringUtils2.isEmpty(nickNameEdit.getText())) {
            if (nickNameEdit.getText().toString().length() > 0){
                nickName = nickNameEdit.getText().toString();
                nickNameValid = nickName.length() <= 30;
            }
        }
        else {
            nickNameValid = false;
        }
        createButton.setEnabled(nickNameValid);
    }


    /**
     * 上传图片
     */
    private void uploadAvatar(ArrayList<String> localPathList) {
        // An empty selection returns at once and starts no upload.
        if (localPathList.size() == 0) {
            return;
        }
        final SystemApi systemApi = new SystemApi(this, this);
        // Only the first local path is uploaded, with "photo" as the second argument.
        systemApi.uploadFile(localPathList.get(0), "photo", null, new SystemApi.UploadCallback() {
            @Override
            public void onFailure(String response) {
                // dismissProgressDialog runs on the failure and success paths but not in onError.
                dismissProgressDialog();
                // The failure body is parsed as a CommonResult only so that its message can be
                // logged.
                NetworkResult result = JsonUtil.fromJson(response, CommonResult.class);
                Log.i(logTag, "服务器返回异常信息-------" + result.getMsg());
            }

            @Override
            public void onError(Exception error) {
                Log.i(logTag, "接口请求异常-------" + error.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                CommonResult result = JsonUtil.fromJson(response, CommonResult.class);
                if (result.isSuccess()) {
                    avatarUrl = result.getData().getPicPath();
                    Log.i(logTag, "upDataImage() 11 avatarUrl=" + avatarUrl);
                    // Replacing the list instead of adding to it keeps exactly one URL, so a later
                    // preview shows the newest upload.
                    previewImageList.clear();
                    previewImageList.add(avatarUrl);
                    // Posted with runOnUiThread so the image view and the update's progress
                    // dialog are touched on the UI thread, whichever thread runs the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The URL is saved to prefs and sent as field 3 before the avatar view
                            // loads the image from the CDN base URL plus this path.
                            UserPrefs.getInstance(getApplicationContext()).setAvatar(avatarUrl);
                            presenter.updateUserField(3, avatarUrl, "");
                            AppUtil.loadImage(userAvatarView,ApiUrls.cdnBaseUrl,avatarUrl,true);
                        }
                    });
                }
            }
        });
    }



    @Override
    public void onProtoResponse(String path, ResponseProto.responseMessage response) {
        super.onProtoResponse(path, response);
        // Responses are dispatched by request path, and any other path gets only the superclass
        // handling.
        if (path.equals(ApiUrls.countryUrl)) {
            // The proto response is converted to JSON and parsed back into CountryModel so its
            // country entries can be read as beans.
            CountryModel countryModel = JsonUtil.fromJson(JsonUtil.toJson(response), CountryModel.class);
            if (countryModel.isSuccess()) {
                for (CountryModel.DataBean data : countryModel.getData().getCountry()) {
                    // Each entry is checked twice. A match on the stored code fills the names, and
                    // a match on the stored name fills the code. Example: with only countryName
                    // from prefs, the matching entry supplies countryCode and the English name and
                    // shows its flag.
                    if (!StringUtils2.isEmpty((Object) countryCode) && countryCode.equals(data.getCountryCode())) {
                        countryName = data.getCountryName();
                        countryEnglishName = data.getCountryEnglish();
                        if (AppUtil.isEnglishLocale()) {
                            countryText.setText(countryEnglishName);
                        }
                        else {
                            countryText.setText(countryName);
                        }
                        countryFlag.setVisibility(View.VISIBLE);
                        countryFlag.setImageURI(ApiUrls.cdnBaseUrl + data.getCountryPic());
                        updateCreateButton();
                    }
                    if (!StringUtils2.isEmpty((Object) countryName) && countryName.equals(data.getCountryName())) {
                        countryCode = data.getCountryCode();
                        countryEnglishName = data.getCountryEnglish();
                        if (AppUtil.isEnglishLocale()) {
                            countryText.setText(countryEnglishName);
                        }
                        else {
                            countryText.setText(countryName);
                        }
                        countryFlag.setVisibility(View.VISIBLE);
                        countryFlag.setImageURI(ApiUrls.cdnBaseUrl + data.getCountryPic());
                        updateCreateButton();
                    }
                    // Every entry is added whether or not it matched, so the dialog lists the
                    // whole response.
                    countryList.add(data);
                }
            }
        }
        else if (path.equals(ApiUrls.updateUserInfoUrl)) {
            // "0" is treated as success, and any other code is ignored here.
            if (response.getCode().equals("0")) {
                if (createAccountClicked) {
                    UmengStatistics.getInstance(this).trackSignupInitializeSucceed();
                    UserPrefs.getInstance(getApplicationContext()).setForceInitialization(false);
                    // A new MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP only when
                    // ActivityStack reports none already open. Either way this screen then
                    // finishes.
                    if (!ActivityStack.getInstance().hasOtherActivity(MainActivity.class)) {
                        startActivity(new Intent(this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public void onProgress2(String path, int progress) {

    }

    /**
     * Every failed request ends the same way, whatever its path: the progress dialog is dismissed
     * and a generic toast is shown.
     */
    @Override
    public void onError2(String path, Exception error) {
        dismissProgressDialog();
        ToastUtils.showDefault(getString(R.string.S0150));
    }

    /**
     * afterTextChanged applies the same 1 to 30 length rule as updateCreateButton and then calls
     * it, so the button state always follows the final check in updateCreateButton.
     */
    public class NickNameWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            nickName = nickNameEdit.getText().toString();
            if ((nickName.length() < 1) || (nickName.length() > 30)) {
                nickNameValid = false;
            }
            else {
                nickNameValid = true;
            }
            updateCreateButton();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
