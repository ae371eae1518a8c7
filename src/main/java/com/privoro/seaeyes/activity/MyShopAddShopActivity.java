/*
 * Drives a form that creates a diving shop or edits an existing one through ShopApiClient.
 * initViewListeners binds the views and requests the shop configuration. In edit mode it also
 * requests the shop detail 100 ms later. onProtoResponse routes each reply by URL, filling the
 * five label groups from the configuration and the fields from the detail. The cover is uploaded
 * as soon as it is cropped, while gallery pictures go up one at a time through uploadImage, with
 * mImagesList, uploadImagesList and mTempList kept in grid order. Required-field changes call
 * updateCommitState, and submitShop sends an add or update request whose success posts bus events
 * and closes the screen.
 */
package com.privoro.seaeyes.activity;

import com.privoro.seaeyes.utils.MediaTempUrls;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AppRequestService;
import app.account.ShopApiClient;
import org.greenrobot.eventbus.EventBus;
import app.config.AppConstants;
import app.config.UrlConstants;
import engine.GlideImageEngine;
import com.privoro.seaeyes.utils.FileUtils;
import app.titlebar.TitleBar;
import com.bumptech.glide.load.MultiTransformation;
import app.util.EmailValidator;
import app.util.JsonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.DiveShopDetailBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ShopConfigBean;
import com.privoro.seaeyes.bean.ShopConfigResult;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.privoro.seaeyes.photo.adapter.MyShopGridImageAdapter;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的潜店-添加潜店
 */
public class MyShopAddShopActivity extends AppActivity implements View.OnClickListener {
    /**
     * Holds the three type radios; the checked one decides addShopType, which submitShop sends as
     * the shop type.
     */
    public RadioGroup typeRadioGroup;
    public RadioButton typeOneRadio, typeTwoRadio, typeThreeRadio;
    /**
     * Free-text inputs. Name, address and introduction are required by updateCommitState; phone
     * and email are optional, and email is checked for format only when it is not empty.
     */
    public EditText shopNameEdit, phoneEdit, introduceEdit, emailEdit, addressEdit;
    /**
     * countryText is the view with id add_shop_address_type that opens the country picker and is
     * one of the required fields; areaCodeText is filled from the area-code picker result.
     */
    public TextView areaCodeText, countryText, addressText;
    public ImageView areaCodeTypeIcon;
    /**
     * Five selectable label groups filled from the configuration reply; at least one organization
     * and one language must be selected before commit is enabled.
     */
    public LabelsView organizationLabels, languageLabels, serviceLabels, facilityLabels, paymentLabels;
    /**
     * Cover area: coverImage shows the chosen picture, coverDeleteIcon removes it and coverNoIcon
     * opens the picker. Every cover change in this class sets both coverImage and coverNoIcon, so
     * exactly one of them is visible afterwards.
     */
    public ImageView coverImage, coverDeleteIcon, coverNoIcon;
    public RecyclerView picRecyclerView;
    /**
     * Grid adapter of up to 20 pictures. Its positions line up with mImagesList and
     * uploadImagesList, which is why every removal deletes the same index from all of them.
     */
    public MyShopGridImageAdapter picAdapter;  //选择图片
    public LinearLayout addShopLayout;
    /**
     * Shop type 1, 2 or 3, seeded from the add_shop_type extra (default 1) in initShopType and
     * changed by the radio listener.
     */
    public int addShopType;

    /**
     * Gallery picker created and initialised in initViewListeners, reconfigured on every add click
     * and released in onDestroy; the cover uses a separate picker built in openCoverPicker.
     */
    public PictureChooser mediaPicker;  //添加图片
    public TextView commitButton;

    /**
     * Configuration lists from the config reply. Their order is the label position order, which
     * fillShopDetail relies on when it turns saved names or ids into selected positions.
     */
    public List<ShopConfigBean.OrganizationListModel> organizationList;
    public List<ShopConfigBean.LanguageListModel> languageList;
    public List<ShopConfigBean.ServiceListModel> serviceList;
    public List<ShopConfigBean.FacilitiesListModel> facilitiesList;
    public List<ShopConfigBean.PaymentListModel> paymentList;
    /**
     * coverUrl is what is displayed: a local cropped file path after picking, or ossBaseUrl plus
     * the saved path when editing. Empty means no cover and keeps commit disabled. remoteCoverUrl
     * is the server path that submitShop sends. mAddress and mCountryName come from the shop
     * detail, and mCountryName is also updated by the country picker.
     */
    public String coverUrl = "", remoteCoverUrl = "", mAddress, mCountryName;

    /**
     * Sends the config, detail, add and update requests; their replies come back through
     * onProtoResponse.
     */
    public ShopApiClient shopRequester;  // 网络请求帮助类
    /**
     * True when the isUpdateShop extra is set; chooses update over add in submitShop and triggers
     * the detail request.
     */
    public boolean isUpdate;
    /**
     * Stays null in add mode, where the user id is sent instead.
     */
    public String shopId;  //修改时：传递的 shopid
    /**
     * Assigned only in fillShopDetail, so a new shop is submitted with 0.0 for both.
     */
    public double latitude, longitude;  //修改时：纬度、经度
    /**
     * Rebuilt from picAdapter each time the grid is refreshed after an upload round or after
     * loading the detail.
     */
    public WeakReference<MyShopGridImageAdapter> adapterRef;

    /**
     * Media list the grid shows after a pick: the entries of mTempList first, then the pictures
     * chosen in that round.
     */
    public List<LocalMedia> mImageList = new ArrayList<>();  //结果集
    /**
     * Pictures already stored on the server when editing; each holds the server path in tempUrl
     * and the full URL in path. They sit at the front of the grid, so a removed position below
     * this list's size is removed here too.
     */
    public List<LocalMedia> mTempList = new ArrayList<>();  //已上传图片结果集
    /**
     * Media type passed to the gallery picker on every add click.
     */
    public int mPictureMimeType = PictureMimeType.ofImage();
    /**
     * Paths processed in grid order: server paths from mTempList followed by local paths of new
     * picks. uploadImage treats an entry that contains photo/ as already uploaded.
     */
    public ArrayList<String> mImagesList = new ArrayList<>();  //待上传图片list
    /**
     * Server paths collected during an upload round, in the same order as mImagesList, and sent by
     * submitShop. Null until the first pick or a loaded detail; submitShop replaces null with an
     * empty list.
     */
    public ArrayList<String> uploadImagesList;  //上传成功的图片
    /**
     * Index in mImagesList of the picture uploadImage is handling; reset to 0 at the start of each
     * round.
     */
    public int countForUpImage = 0;
    /**
     * Detail reply held until the configuration lists are set.
     */
    private DiveShopDetailBean.DataBean pendingDetail;

    /**
     * Layout resource for the form.
     */
    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_shop_add_shop;
    }

    /**
     * Attaches listeners to view fields that initViewListeners assigns, so those fields must be
     * set before this runs. It wires the type radios, the five label groups, the grid's preview
     * and delete actions, the preview-delete broadcasts, and touch handlers that hide the
     * keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        //添加潜店类型
        typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Read on every check change, so a skin switch takes effect the next time a type is
            // chosen. Each case stores the type number and repaints all three radios. The checked
            // radio gets bg_color_blue_18 and color_deep_bg; the others get the deep background
            // and normal text color of the current skin.
            boolean isChangeBg = UserPrefs.getInstance(getActivity()).isChangeSkin();
            switch (checkedId) {
                case R.id.rb_add_shop_type1:
                    addShopType = 1;
                    Log.i("0000000000000:", "11111111");
                    if (isChangeBg) {
                        typeOneRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                        typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                        typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                        typeOneRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                        typeTwoRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                        typeThreeRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                    } else {
                        typeOneRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                        typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                        typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                        typeOneRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                        typeTwoRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                        typeThreeRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                    }
                    break;
                case R.id.rb_add_shop_type2:
                    addShopType = 2;
                    Log.i("0000000000000:", "222222222");
                    if (isChangeBg) {
                        typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                        typeTwoRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                        typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                        typeOneRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                        typeTwoRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                        typeThreeRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                    } else {
                        typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                        typeTwoRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                        typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                        typeOneRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                        typeTwoRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                        typeThreeRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                    }
                    break;
                case R.id.rb_add_shop_type3:
                    addShopType = 3;
                    Log.i("0000000000000:", "33333333333");
                    if (isChangeBg) {
                        typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                        typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                        typeThreeRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                        typeOneRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                        typeTwoRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                        typeThreeRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                    } else {
                        typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                        typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                        typeThreeRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                        typeOneRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                        typeTwoRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                        typeThreeRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                    }
                    break;
                default:
                    break;
            }
        });

        // Read once here and captured by the five label listeners below, so their unselected text
        // color follows the skin setting at init time. A selected label is color_deep_bg in both
        // branches.
        boolean isChangeBg = UserPrefs.getInstance(this).isChangeSkin();
        //机构标签选择监听
        organizationLabels.setOnLabelSelectChangeListener((TextView label, Object data, boolean isSelect, int position) -> {
            // Organization selection is one of the required fields, so the closing
            // updateCommitState can enable or disable the commit button.
            Log.i("00000000000000000", "data= " + data.toString());
            List<ShopConfigBean.OrganizationListModel> dataList = organizationLabels.getSelectLabelDatas();
            Log.i("00000000000000000", "dataList= " + dataList.size());
            Log.i("00000000000000000", "dataList= " + organizationLabels.getSelectLabelDatas().toString());
            if (isSelect) {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                }
            } else {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.text_normal_color));
                } else {
                    label.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                }
            }
            updateCommitState();
        });

        //语言标签选择监听
        languageLabels.setOnLabelSelectChangeListener((TextView label, Object data, boolean isSelect, int position) -> {
            // Language selection is required too; the coloring matches the organization listener.
            if (isSelect) {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                }
            } else {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.text_normal_color));
                } else {
                    label.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                }
            }
            updateCommitState();
        });

        //服务标签选择监听
        serviceLabels.setOnLabelSelectChangeListener((TextView label, Object data, boolean isSelect, int position) -> {
            // Services are not required for commit, but the state is still recomputed so every
            // label change ends in the same check.
            if (isSelect) {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                }
            } else {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.text_normal_color));
                } else {
                    label.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                }
            }
            updateCommitState();
        });

        //设施标签选择监听
        facilityLabels.setOnLabelSelectChangeListener((TextView label, Object data, boolean isSelect, int position) -> {
            // Facilities follow the same coloring and recompute rule as services.
            if (isSelect) {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                }
            } else {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.text_normal_color));
                } else {
                    label.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                }
            }
            updateCommitState();
        });

        //支付方式标签选择监听
        paymentLabels.setOnLabelSelectChangeListener((TextView label, Object data, boolean isSelect, int position) -> {
            // Payment methods follow the same coloring and recompute rule and are not required for
            // commit.
            if (isSelect) {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                } else {
                    label.setTextColor(getResources().getColor(R.color.color_deep_bg));
                }
            } else {
                if (isChangeBg) {
                    label.setTextColor(getResources().getColor(R.color.text_normal_color));
                } else {
                    label.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                }
            }
            updateCommitState();
        });

        //图片选择器跳转页
        picAdapter.setOnItemClickListener((v, position) -> {
            // Entries loaded from the shop detail already carry a path. An entry without one gets
            // it rebuilt from its tempUrl by AppUtil.toFullUrl so the preview can load it. The
            // preview opens at the tapped position, and deletions made there come back through
            // deletePositionReceiver.
            UmengStatistics.getInstance(MyApplication.getContext()).trackUploadAddClick("图片");
            List<LocalMedia> selectList = picAdapter.getData();
            for (LocalMedia selectMedia : selectList) {
                if (selectMedia.getPath() == null) {
                    selectMedia.setPath(AppUtil.toFullUrl(MediaTempUrls.get(selectMedia)));
                }
            }
            // Guards the preview call against an empty grid.
            if (selectList.size() > 0) {
                PictureSelector.create(MyShopAddShopActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(PictureChooser.pictureStyle)
                        .setRequestedOrientation(-1)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideImageEngine.create())
                        .openExternalPreview(position, selectList);
            }
        });

        //图片选择删除点击事件
        picAdapter.setDeleteListener(new MyShopGridImageAdapter.OnDeleteListener() {
            // Removes one picture by index. The same index is removed from mImagesList, the
            // adapter and uploadImagesList, and also from mTempList when it falls inside the
            // server part, keeping all four aligned. Example: with two server pictures and one new
            // one, deleting position 2 drops the new picture from the first three lists while
            // mTempList (size 2) is left alone.
            @Override
            public void onDelete(int position) {
                Log.d("publish_log", mImagesList.size() + "--mImagesList.size()");
                // Positions at or past the end of mImagesList are ignored.
                if (mImagesList != null && mImagesList.size() > position) {
                    LocalMedia media = picAdapter.getData().get(position);
                    mImagesList.remove(position);
                    picAdapter.removeMedia(position);
                    // Refreshes the whole grid so every cell after the removed one is rebound with
                    // its new position.
                    picAdapter.notifyDataSetChanged();
                    uploadImagesList.remove(position);
                    if (position < mTempList.size()) {
                        mTempList.remove(position);
                    }
                    Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadImagesList);
                }
                Log.d("publish_log", mImagesList.size() + "--mImagesList.size()");
            }
        });

        //外置图片预览
        BroadcastManager.getInstance(MyApplication.getContext()).registerReceiver(deleteOneReceiver, "com.luck.picture.lib.action.delete_one_preview");
        // Both receivers listen for the picture library's preview actions. One handles deleting
        // the single cover preview and the other deleting a grid picture by position. onDestroy
        // removes them again with the same action strings.
        BroadcastManager.getInstance(MyApplication.getContext()).registerReceiver(deletePositionReceiver, "com.luck.picture.lib.action.delete_preview_position");

        // Every touch handler below follows one pattern. It makes the touched view focusable in
        // touch mode, moves focus to it and hides the soft keyboard. It then returns false so the
        // view still handles the touch normally, such as scrolling, label selection or typing.
        addShopLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                addShopLayout.setFocusableInTouchMode(true);
                addShopLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        // addressText also has the click listener, but its id is not a case in onClick, so
        // touching it only moves focus and hides the keyboard.
        addressText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                addressText.setFocusableInTouchMode(true);
                addressText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        // Same pattern for the phone field; the EditText still receives the tap because false is
        // returned.
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                phoneEdit.setFocusableInTouchMode(true);
                phoneEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        // Same pattern for the email field.
        emailEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emailEdit.setFocusableInTouchMode(true);
                emailEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        // The label containers use the same pattern; each label child gets its own handler once
        // the configuration arrives in onProtoResponse.
        organizationLabels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                organizationLabels.setFocusableInTouchMode(true);
                organizationLabels.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        languageLabels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                languageLabels.setFocusableInTouchMode(true);
                languageLabels.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        serviceLabels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                serviceLabels.setFocusableInTouchMode(true);
                serviceLabels.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        facilityLabels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                facilityLabels.setFocusableInTouchMode(true);
                facilityLabels.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        paymentLabels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                paymentLabels.setFocusableInTouchMode(true);
                paymentLabels.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;

            }
        });

        picRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                picRecyclerView.setFocusableInTouchMode(true);
                picRecyclerView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Uses the grid's own window token instead of the decor view's; both belong to
                // this activity's window.
                imm.hideSoftInputFromWindow(picRecyclerView.getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });

        // Same pattern for the introduction field.
        introduceEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                introduceEdit.setFocusableInTouchMode(true);
                introduceEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                return false;
            }
        });
    }

    /**
     * Handles the two pickers this screen starts: request 5 is the area-code picker opened from
     * onClick and request 666 the country picker. Results without RESULT_OK or without data are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 5) {
                // Only the displayed area code changes; submitShop reads it back from
                // areaCodeText.
                String areaCode = data.getStringExtra("areaCode");
                areaCodeText.setText(areaCode);
            }

            // An empty country name clears countryText, which disables commit, but leaves
            // mCountryName at its previous value. A non-empty name updates both.
            if (requestCode == 666) {
                String countryName = data.getStringExtra("countryName");
                Log.i("00000000countryName:", "countryName=" + countryName);
                if (!countryName.isEmpty()) {
                    mCountryName = countryName;
                    countryText.setText(countryName);
                    updateCommitState();
                } else {
                    countryText.setText("");
                    updateCommitState();
                }
            }

        }

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        if (url.equals(UrlConstants.shopConfigUrl)) {
            // Configuration reply: fills each label group and gives every label its own
            // keyboard-hiding touch handler. The skin flag is read once and used by all five text
            // providers.
            boolean isChangeBg = UserPrefs.getInstance(this).isChangeSkin();
            ShopConfigResult result = JsonUtil.fromJson(JsonUtil.toJson(response), ShopConfigResult.class);
            //设置字符的背景
            organizationList = result.getData().getOrganization();
            // The provider runs per label. Besides returning the text, it sets the group's
            // background and text color for the current skin. The text is the organization name
            // that fillShopDetail later matches against.
            organizationLabels.setLabels(organizationList, new LabelsView.LabelTextProvider<ShopConfigBean.OrganizationListModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ShopConfigBean.OrganizationListModel data) {
                    organizationLabels.setLabelBackgroundResource(isChangeBg ? R.drawable.selector_labels_blue_white_radius_15 : R.drawable.selector_labels_blue_white_radius_15_skin);   //设置背景
                    organizationLabels.setLabelTextColor(isChangeBg ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));   //设置字体颜色
                    return data.getOrganization();
                }
            });
            // getChildAt(i) expects setLabels to have created one child per list item, in list
            // order; the loop does nothing for an empty list.
            int organizationLength = organizationList.size();
            if (organizationLength > 0) {
                for (int i = 0; i < organizationList.size(); i++) {
                    // Copied into an effectively final local so the anonymous handler can use the
                    // index.
                    int temp = i;
                    organizationLabels.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            organizationLabels.getChildAt(temp).setFocusableInTouchMode(true);
                            organizationLabels.getChildAt(temp).requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                            return false;
                        }
                    });
                }
            }

            // Languages are set up like organizations; fillShopDetail matches them by language
            // name.
            languageList = result.getData().getLanguage();
            languageLabels.setLabels(languageList, new LabelsView.LabelTextProvider<ShopConfigBean.LanguageListModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ShopConfigBean.LanguageListModel data) {
                    languageLabels.setLabelBackgroundResource(isChangeBg ? R.drawable.selector_labels_blue_white_radius_15 : R.drawable.selector_labels_blue_white_radius_15_skin);   //设置背景
                    languageLabels.setLabelTextColor(isChangeBg ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));   //设置字体颜色
                    return data.getLanguage();
                }
            });
            if (languageList.size() > 0) {
                for (int i = 0; i < languageList.size(); i++) {
                    int temp = i;
                    languageLabels.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            languageLabels.getChildAt(temp).setFocusableInTouchMode(true);
                            languageLabels.getChildAt(temp).requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                            return false;
                        }
                    });
                }
            }

            // Services: same setup, matched by service name in fillShopDetail.
            serviceList = result.getData().getService();
            serviceLabels.setLabels(serviceList, new LabelsView.LabelTextProvider<ShopConfigBean.ServiceListModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ShopConfigBean.ServiceListModel data) {
                    serviceLabels.setLabelBackgroundResource(isChangeBg ? R.drawable.selector_labels_blue_white_radius_15 : R.drawable.selector_labels_blue_white_radius_15_skin);   //设置背景
                    serviceLabels.setLabelTextColor(isChangeBg ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));   //设置字体颜色
                    return data.getService();
                }
            });
            if (serviceList.size() > 0) {
                for (int i = 0; i < serviceList.size(); i++) {
                    int temp = i;
                    serviceLabels.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            serviceLabels.getChildAt(temp).setFocusableInTouchMode(true);
                            serviceLabels.getChildAt(temp).requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                            return false;
                        }
                    });
                }
            }

            // Facilities: same setup, matched by facilities name in fillShopDetail.
            facilitiesList = result.getData().getFacilities();
            facilityLabels.setLabels(facilitiesList, new LabelsView.LabelTextProvider<ShopConfigBean.FacilitiesListModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ShopConfigBean.FacilitiesListModel data) {
                    facilityLabels.setLabelBackgroundResource(isChangeBg ? R.drawable.selector_labels_blue_white_radius_15 : R.drawable.selector_labels_blue_white_radius_15_skin);   //设置背景
                    facilityLabels.setLabelTextColor(isChangeBg ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));   //设置字体颜色
                    return data.getFacilities();
                }
            });
            if (facilitiesList.size() > 0) {
                for (int i = 0; i < facilitiesList.size(); i++) {
                    int temp = i;
                    facilityLabels.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            facilityLabels.getChildAt(temp).setFocusableInTouchMode(true);
                            facilityLabels.getChildAt(temp).requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                            return false;
                        }
                    });
                }
            }

            // Payments: same setup, but fillShopDetail matches them by id rather than by the
            // displayed text.
            paymentList = result.getData().getPayment();
            paymentLabels.setLabels(paymentList, new LabelsView.LabelTextProvider<ShopConfigBean.PaymentListModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ShopConfigBean.PaymentListModel data) {
                    paymentLabels.setLabelBackgroundResource(isChangeBg ? R.drawable.selector_labels_blue_white_radius_15 : R.drawable.selector_labels_blue_white_radius_15_skin);   //设置背景
                    paymentLabels.setLabelTextColor(isChangeBg ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));   //设置字体颜色
                    return data.getPayment();
                }
            });
            if (paymentList.size() > 0) {
                for (int i = 0; i < paymentList.size(); i++) {
                    int temp = i;
                    paymentLabels.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            paymentLabels.getChildAt(temp).setFocusableInTouchMode(true);
                            paymentLabels.getChildAt(temp).requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏键盘
                            return false;
                        }
                    });
                }
            }
            // A detail reply that arrived before this configuration is applied now.
            if (pendingDetail != null) {
                DiveShopDetailBean.DataBean detail = pendingDetail;
                pendingDetail = null;
                fillShopDetail(detail);
            }
        }

        //添加潜店
        if (url.equals(UrlConstants.addDivingShopUrl)) {
            // The progress dialog opened in submitShop is closed whatever the result. Only success
            // posts update_my_shop and finishes the screen, so after a failed add the form stays
            // open.
            dismissProgressDialog();
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                Log.i("000uploadCoverPic:", "添加潜店成功");
                // Posted on EventBus for subscribers of this key before the activity finishes.
                EventBus.getDefault().post("update_my_shop");
                finish();
            }
        }

        //编辑潜店
        if (url.equals(UrlConstants.updateDivingShopUrl)) {
            // Same handling for an edit, which also posts update_shop_detail before
            // update_my_shop.
            dismissProgressDialog();
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                Log.i("000uploadCoverPic:", "编辑潜店成功");
                EventBus.getDefault().post("update_shop_detail");
                EventBus.getDefault().post("update_my_shop");
                finish();
            }
        }

        //获取潜店详情
        if (url.equals(UrlConstants.divingDetailUrl)) {
            // Detail reply in edit mode. A successful result fills the form through
            // fillShopDetail, which reads the configuration lists set by the block above; until
            // they are set, the detail is kept and applied when the configuration arrives.
            DiveShopDetailBean result = JsonUtil.fromJson(JsonUtil.toJson(response), DiveShopDetailBean.class);
            if (result.isSuccess()) {
                Log.i("000uploadCoverPic:", "初始化潜店详情");
                if (organizationList == null) {
                    pendingDetail = result.getData();
                } else {
                    fillShopDetail(result.getData());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the views registered in initViewListeners by id; ids without a
        // case, such as add_shop_address, do nothing.
        switch (v.getId()) {
            // Both the area-code text and its arrow open the country filter with request code 5,
            // whose result onActivityResult writes into areaCodeText.
            case R.id.add_shop_areaCode:  //选择区域码
            case R.id.add_shop_areaCode_type:
                PageNavigator.openSelectCountryFilter(this, "", "", "", 5);
                break;
            // countryText carries this id. The current name, or an empty string, is passed along
            // with pageFromValue 5, and the result returns under request code 666.
            case R.id.add_shop_address_type:
                String countryName = countryText.getText().toString();
                Intent intent = new Intent(this, MyShopSelectCountryActivity.class);
                intent.putExtra(AppConstants.pageFromValue, 5);
                intent.putExtra("countryName", !countryName.isEmpty() ? countryName : "");
                startActivityForResult(intent, 666);
                break;
            // Wraps coverUrl, a local path or a full URL, in a single LocalMedia so the external
            // preview can show it; deleting it there is reported to deleteOneReceiver.
            case R.id.add_shop_cover:  //预览图片
                List<LocalMedia> selectList = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(coverUrl);
                selectList.add(localMedia);
                if (selectList.size() > 0) {
                    PictureSelector.create(MyShopAddShopActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .setPictureStyle(PictureChooser.pictureStyle)
                            .setRequestedOrientation(-1)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideImageEngine.create())
                            .openExternalPreview(0, selectList);
                }
                break;
            // Clears the cover and restores the add icon; with coverUrl empty, updateCommitState
            // disables commit until a new cover is picked.
            case R.id.add_shop_cover_del:  //删除封面图
                coverUrl = "";
                coverImage.setVisibility(View.GONE);
                coverDeleteIcon.setVisibility(View.GONE);
                coverNoIcon.setVisibility(View.VISIBLE);
                coverImage.setImageResource(R.mipmap.icon_my_shop_add_pic);
                updateCommitState();
                break;
            // false keeps the fixed 3:2 crop frame set in openCoverPicker.
            case R.id.add_shop_cover_no:  //添加封面
                openCoverPicker(false);
                break;
            // Passes the isUpdate field, so the request follows the mode the screen was opened in.
            case R.id.add_shop_commit:  //提交
                submitShop(isUpdate);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters both preview receivers with the same action strings used to register them.
        // It then releases the gallery picker and removes the temp folder under the app's files
        // directory before the base class tears down.
        if (deleteOneReceiver != null) {
            BroadcastManager.getInstance(MyApplication.getContext()).unregisterReceiver(deleteOneReceiver, "com.luck.picture.lib.action.delete_one_preview");
        }
        if (deletePositionReceiver != null) {
            BroadcastManager.getInstance(MyApplication.getContext()).unregisterReceiver(deletePositionReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        if (mediaPicker != null) {
            mediaPicker.release();
        }
        FileUtils.deleteDir(getFilesDir().getAbsolutePath() + "/temp");
        super.onDestroy();
    }

    /**
     * No popup is attached to the title bar for this screen.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {

    }

    /**
     * Uploads cover and gallery pictures; created in initViewListeners and used by
     * uploadCoverPhotoFile and uploadImage.
     */
    public AppRequestService fileUploader;

    /**
     * Touch listener that returns false for every event, so it never consumes a touch; reading the
     * action does not change that.
     */
    public class ConsumeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            event.getAction();
            return false;
        }
    }

    /**
     * Address is required, so each text change recomputes the commit state; the other callbacks
     * only log.
     */
    public TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("00000000TextWatcher;", "0000000000000000");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("00000000TextWatcher;", "111111111111111111");
            updateCommitState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("00000000TextWatcher;", "2222222222222222");
        }
    };

    /**
     * Recomputes the commit state on each change and keeps the shop name at most 100 characters as
     * counted by countChars.
     */
    public TextWatcher nameWatcher = new TextWatcher() {
        // Cursor range captured in afterTextChanged and moved back one step for each removed
        // character.
        public int selectionStart;
        public int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("00000000TextWatcher;", "0000000000000000");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("00000000TextWatcher;", "111111111111111111");
            updateCommitState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("00000000TextWatcher;", "2222222222222222");
            // 获取  光标位置
            //若字数超出最大值，返回光标至此位置，并删除从此处到输入的总长度的字段数
            selectionStart = shopNameEdit.getSelectionStart();
            // Trimming removes the character just before the cursor, so the newly typed or pasted
            // text is what goes. Example: 98 characters with 5 pasted at the end gives 103 and
            // cursor 103. The loop then deletes at 102, 101 and 100, leaving 100 characters and
            // cursor 100. The watcher is detached first so these deletions do not call it again,
            // and it is re-attached at the end.
            selectionEnd = shopNameEdit.getSelectionEnd();
            // 先去掉监听器，避免截断时再次触发
            shopNameEdit.removeTextChangedListener(nameWatcher);
            while (countChars(s.toString()) > 100) {    // 当输入字符个数超过限制的大小时进行截断操作
                // 截断字符
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            shopNameEdit.setSelection(selectionStart);   // 设置光标
            shopNameEdit.addTextChangedListener(nameWatcher);
        }
    };

    /**
     * Same trimming for the phone number with a limit of 30. Phone is optional, so onTextChanged
     * leaves the commit state alone.
     */
    public TextWatcher phoneWatcher = new TextWatcher() {
        public int selectionStart;
        public int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("00000000TextWatcher;", "0000000000000000");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("00000000TextWatcher;", "111111111111111111");

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("00000000TextWatcher;", "2222222222222222");
            // 获取  光标位置
            //若字数超出最大值，返回光标至此位置，并删除从此处到输入的总长度的字段数
            selectionStart = phoneEdit.getSelectionStart();
            selectionEnd = phoneEdit.getSelectionEnd();
            // 先去掉监听器，避免截断时再次触发
            phoneEdit.removeTextChangedListener(phoneWatcher);
            while (countChars(s.toString()) > 30) {    // 当输入字符个数超过限制的大小时进行截断操作
                // 截断字符
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            phoneEdit.setSelection(selectionStart);   // 设置光标
            phoneEdit.addTextChangedListener(phoneWatcher);
        }
    };

    /**
     * Introduction watcher: recomputes the commit state and trims at 1000 characters the same way
     * as the name watcher.
     */
    public TextWatcher introduceWatcher = new TextWatcher() {
        public int selectionStart;
        public int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("00000000TextWatcher;", "0000000000000000");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("00000000TextWatcher;", "111111111111111111");

            updateCommitState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("00000000TextWatcher;", "2222222222222222");
            // 获取  光标位置
            //若字数超出最大值，返回光标至此位置，并删除从此处到输入的总长度的字段数
            selectionStart = introduceEdit.getSelectionStart();
            selectionEnd = introduceEdit.getSelectionEnd();
            // 先去掉监听器，避免截断时再次触发
            introduceEdit.removeTextChangedListener(introduceWatcher);
            while (countChars(s.toString()) > 1000) {    // 当输入字符个数超过限制的大小时进行截断操作
                // 截断字符
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            introduceEdit.setSelection(selectionStart);   // 设置光标
            introduceEdit.addTextChangedListener(introduceWatcher);
        }
    };

    // 统计字个数，每个字符计数1
    public final int countChars(CharSequence text) {
        // Loops once per char, so the result equals text.length(); a character outside the Basic
        // Multilingual Plane, such as many emoji, counts as 2.
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count++;
        }
        return count;
    }

    // 校验必填字段，更新提交按钮状态
    public final void updateCommitState() {
        // Enabled only when name, country, address, introduction, coverUrl and remoteCoverUrl are
        // non-empty and at least one organization and one language are selected. Phone, email,
        // services, facilities, payments and gallery pictures do not affect it. Example: with
        // everything filled but the cover deleted, coverUrl is empty and the button is disabled.
        boolean enabled = shopNameEdit.getText().toString().length() > 0 //名字
                && countryText.getText().toString().length() > 0  //国家
                && addressEdit.getText().toString().length() > 0  //地址
                && organizationLabels.getSelectLabelDatas().size() > 0  //机构
                && languageLabels.getSelectLabelDatas().size() > 0  //语言
                && !coverUrl.isEmpty()   //封面图片
                && !TextUtils.isEmpty(remoteCoverUrl)
                && introduceEdit.getText().toString().length() > 0;    //简介
        commitButton.setEnabled(enabled);
    }

    /**
     * Receives the cover-preview delete action and resets the cover area like the delete icon in
     * onClick, clearing coverUrl and showing the add icon.
     */
    public BroadcastReceiver deleteOneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty action is ignored; only the single-preview delete action resets the
            // cover.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_one_preview".equals(action)) {
                coverUrl = "";
                coverImage.setVisibility(View.GONE);
                coverDeleteIcon.setVisibility(View.GONE);
                coverNoIcon.setVisibility(View.VISIBLE);
                coverImage.setImageResource(R.mipmap.icon_my_shop_add_pic);
                updateCommitState();
            }
        }
    };

    // 预览图片 删除图片
    public BroadcastReceiver deletePositionReceiver = new BroadcastReceiver() {
        // Receives a grid-picture delete from the external preview, with the index in the position
        // extra. It removes that index from the same lists as the adapter's delete listener so
        // they stay aligned.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // getInt returns 0 when the extra is missing, so a broadcast without position
                    // removes the first picture.
                    int position = extras.getInt("position");
                    mImagesList.remove(position);
                    // Only the removed cell is animated out (and the add tile in, when the grid was
                    // full); when no uploaded paths remain, the whole grid is refreshed as well.
                    picAdapter.removeItem(position);
                    uploadImagesList.remove(position);
                    if (position < mTempList.size()) {
                        mTempList.remove(position);
                    }
                    Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadImagesList);
                    if (uploadImagesList.size() == 0) {
                        picAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    // 选择封面图片（裁剪比例 3:2）
    public final void openCoverPicker(boolean isFreeCutCover) {
        // A new helper is built on each call, apart from mediaPicker. It allows one image, with
        // cropping and compression on, a 3:2 aspect and images only; isFreeCutCover chooses free
        // cropping.
        PictureChooser picker = PictureChooser.create(this, PictureSelector.create(MyShopAddShopActivity.this));
        picker.setAspectRatio(3, 2);
        picker.setMaxSelectNum(1)
                .setCropEnabled(true)
                .setCompressEnabled(true)
                .setFreeCrop(isFreeCutCover)
                .setMediaType(PictureMimeType.ofImage())
                .setCallback(new PictureChooser.PictureSelectCallback() {
                    // Takes the first returned path as the local cover, shows it, re-checks the
                    // required fields and starts the upload that later fills remoteCoverUrl.
                    @Override
                    public void onSuccess(ArrayList<String> imageList, List<LocalMedia> selectList) {
                        Log.i("000000imageList:", imageList.get(0));
                        remoteCoverUrl = "";
                        coverUrl = imageList.get(0);
                        coverImage.setVisibility(View.VISIBLE);
                        coverDeleteIcon.setVisibility(View.VISIBLE);
                        coverNoIcon.setVisibility(View.GONE);
                        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
                        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), roundedCornersTransformation);
                        // Glide loads the local file through a combined transformation of CenterCrop and
                        // the rounded-corner transformation built above.
                        Glide.with(MyApplication.getContext()).load(coverUrl).apply(RequestOptions.bitmapTransform(multi)).into(coverImage);
                        updateCommitState();
                        uploadCoverPhotoFile(coverUrl);
                    }
                });
    }

    //选出来的图片视为封面
    public final void uploadCoverPhotoFile(String filepath) {
        // Uploads the cover file as photo type. Only a successful reply changes state, storing the
        // server path in remoteCoverUrl for submitShop; failures and errors are only logged.
        Log.i("000uploadCoverPic:", "111111");
        Log.i("000uploadCoverPic:", filepath);
        Log.i("000uploadCoverPic:", "photo");
        //上传图片
        fileUploader.uploadCoverPic(filepath, "photo", null, new AppRequestService.UploadCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("000uploadCoverPic:", "222222");
                CommonResult result = JsonUtil.fromJson(response, CommonResult.class);
                if (result.isSuccess()) {
                    Log.i("000uploadCoverPic:", "3333333333");
                    String picPath = result.getData().getPicPath();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Ignored when another cover has replaced the uploaded one.
                            if (filepath.equals(coverUrl)) {
                                // This path, not coverUrl, is what the add or update request sends.
                                remoteCoverUrl = picPath;
                                updateCommitState();
                            }
                        }
                    });
                    Log.i("000uploadCoverPic:", "uploadCoverPic:=" + picPath);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                Log.i("000uploadCoverPic:", "555555555555555:" + exception);
            }

            @Override
            public void onError(String error) {
                Log.i("000uploadCoverPic:", "44444444444");
            }
        });
    }

    // 提交创建/更新
    public final void submitShop(boolean isUpdate) {
        // Collects the form, checks the email, and sends either the update request with shopId or
        // the add request with the user id. The replies go to onProtoResponse, which closes the
        // progress dialog. Text fields are read as typed, so empty optional fields are sent as
        // empty strings.
        String divingShopName = shopNameEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String areaCode = areaCodeText.getText().toString();
        String phone = phoneEdit.getText().toString();
        String email = emailEdit.getText().toString();
        String introduce = introduceEdit.getText().toString();

        // Each label group becomes a list of its selected ids as strings, in the order
        // getSelectLabelDatas returns them.
        ArrayList<String> organizationIdList = new ArrayList<>();
        Log.i("0000000000:", "selectLabelDatas= ");
        int organizationLength = organizationLabels.getSelectLabelDatas().size();
        List<ShopConfigBean.OrganizationListModel> organizationLists = organizationLabels.getSelectLabelDatas();
        for (int i = 0; i < organizationLength; i++) {
            String organizationId = organizationLists.get(i).getId() + "";
            organizationIdList.add(organizationId);
        }
        ArrayList<String> languageIdList = new ArrayList<>();
        int languageLength = languageLabels.getSelectLabelDatas().size();
        List<ShopConfigBean.LanguageListModel> languageLists = languageLabels.getSelectLabelDatas();
        for (int i = 0; i < languageLength; i++) {
            String languageId = languageLists.get(i).getId() + "";
            languageIdList.add(languageId);
        }
        ArrayList<String> serviceIdList = new ArrayList<>();
        int serviceLength = serviceLabels.getSelectLabelDatas().size();
        List<ShopConfigBean.ServiceListModel> serviceLists = serviceLabels.getSelectLabelDatas();
        for (int i = 0; i < serviceLength; i++) {
            String serviceId = serviceLists.get(i).getId() + "";
            serviceIdList.add(serviceId);
        }
        ArrayList<String> facilitiesIdList = new ArrayList<>();
        int facilitiesLength = facilityLabels.getSelectLabelDatas().size();
        List<ShopConfigBean.FacilitiesListModel> facilitiesLists = facilityLabels.getSelectLabelDatas();
        for (int i = 0; i < facilitiesLength; i++) {
            String facilitiesId = facilitiesLists.get(i).getId() + "";
            facilitiesIdList.add(facilitiesId);
        }
        ArrayList<String> paymentIdList = new ArrayList<>();
        int paymentLength = paymentLabels.getSelectLabelDatas().size();
        List<ShopConfigBean.PaymentListModel> paymentLists = paymentLabels.getSelectLabelDatas();
        for (int i = 0; i < paymentLength; i++) {
            String paymentId = paymentLists.get(i).getId() + "";
            paymentIdList.add(paymentId);
        }

        // The add request carries the current user's id in place of a shop id.
        String userId = UserPrefs.getInstance(MyApplication.getContext()).getUserId();
        Log.i("000000list:", organizationIdList.toString());
        Log.i("000000list:", languageIdList.toString());
        // Sends an empty list instead of null when no picture round has run and no detail was
        // loaded.
        if (uploadImagesList == null) {
            uploadImagesList = new ArrayList<>();
        }

        Log.i("000000list:","mLongitude= "+longitude);
        Log.i("000000list:","mLatitude= "+latitude);
        Log.i("000000list:","mCountryName= "+mCountryName);
        Log.i("000000list:","mAddress= "+address);
        // Falls back to China when neither the detail nor the country picker set a name.
        if (mCountryName == null) {
            mCountryName = "China";
        }
        // Email is optional. A non-empty one must pass EmailValidator; otherwise a toast is shown,
        // nothing is sent and no progress dialog is opened.
        if (!email.isEmpty()){
            if (!EmailValidator.isEmail(email)) {
                ToastUtils2.showToastMessageShort(getString(R.string.S0015));
                return;
            }
        }
        // 30 * 1000 = 30000 ms is the auto-close time handed to the progress dialog.
        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30 * 1000);
        if (isUpdate) {  //编辑
            // Besides the form values, it sends the collected picture paths, remoteCoverUrl,
            // addShopType, shopId, the coordinates and the country. The two trailing arguments are
            // empty strings in both branches.
            shopRequester.updateDivingShop(divingShopName, address, areaCode, phone, email, introduce, organizationIdList, languageIdList, serviceIdList, facilitiesIdList, paymentIdList, uploadImagesList, remoteCoverUrl, addShopType, shopId,longitude,latitude,mCountryName,"","");
        } else {  //添加
            shopRequester.addDivingShop(divingShopName, address, areaCode, phone, email, introduce, organizationIdList, languageIdList, serviceIdList, facilitiesIdList, paymentIdList, uploadImagesList, remoteCoverUrl, addShopType, userId,longitude,latitude,mCountryName,"","");
        }
    }

    // 选择图片
    public MyShopGridImageAdapter.OnAddClickListener picAdapterListener = new MyShopGridImageAdapter.OnAddClickListener() {
        // Runs from the adapter's add cell. Only pictures without tempUrl are passed in as the
        // current selection, and the limit is 20 minus the server pictures. For example, 5
        // pictures already on the server leave room for 15 new ones, in line with the adapter's
        // maximum of 20.
        @Override
        public void onAddClick() {
            //选取图片
            mediaPicker.setSelectedList(collectNewMedia()); // 只带入未上传的图片
            mediaPicker.setMaxSelectNum(20 - mTempList.size());
            // Cropping is off for gallery pictures, unlike the cover.
            mediaPicker.setCropEnabled(false);
            mediaPicker.setCompressEnabled(true);
            mediaPicker.setMediaType(mPictureMimeType);
            mediaPicker.setCallback(new PictureChooser.PictureSelectCallback() {
                // Each pick replaces the previous round of new pictures. The media list becomes
                // the server pictures plus this selection, and the path list is rebuilt in the
                // same order. The whole list is then processed again from index 0 into a fresh
                // uploadImagesList.
                @Override
                public void onSuccess(ArrayList<String> imageList, List<LocalMedia> selectList) {
                    //多次选择后合并
                    mImageList = mergeMediaList(selectList);
                    mImagesList = mergeUrlList(imageList) ;
                    countForUpImage = 0;
                    uploadImagesList = new ArrayList<>();
                    // With nothing to process, no dialog is shown and the grid is not refreshed.
                    if(mImagesList.size()>0){
                        showAutoCloseProgressDialog(getString(R.string.S0110),false,30*1000);
                        // Starts the chain; uploadImage calls itself for each following index.
                        uploadImage(mImagesList.get(countForUpImage));
                    }
                }
            });
        }
    };

    // 逐张上传图片，已上传的（含 "photo/"）直接记入结果
    public final void uploadImage(String filepath) {
        // Handles the picture at countForUpImage and chains to the next one, so uploads run one at
        // a time. A path containing photo/ is recorded as is; any other path is uploaded and the
        // returned server path recorded. After the last one, the grid shows mImageList and the
        // dialog closes. Example: [photo/a, local b, local c] records photo/a, uploads b, uploads
        // c, and refreshes once the counter reaches 3.
        Log.i("000uploadCoverPic:", "111111");
        Log.i("000uploadCoverPic:", filepath);
        Log.i("000uploadCoverPic:", "photo");
        //上传图片
        if (!filepath.contains("photo/")) {
            // A failed or erroring upload drops that picture from mImagesList and mImageList, and
            // the round goes on with the next one.
            fileUploader.uploadCoverPic(filepath, "photo", null, new AppRequestService.UploadCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.i("000uploadCoverPic:", "222222");
                    CommonResult result = JsonUtil.fromJson(response, CommonResult.class);
                    if (result.isSuccess()) {
                        Log.i("000uploadCoverPic:", "3333333333");
                        // Appended in processing order, which keeps uploadImagesList aligned with
                        // mImagesList.
                        uploadImagesList.add(result.getData().getPicPath());
                        Log.i("000uploadCoverPic:", "uploadImagesList:=" + result.getData().getPicPath());
                        // Counter, grid and dialog are handled on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                countForUpImage = countForUpImage + 1;
                                // Reaching the list size means every index has been handled.
                                if (countForUpImage >= mImagesList.size()) {
                                    Log.i("000uploadCoverPic:", "图片上传 完成");
                                    Log.i("000uploadCoverPic:", "图片上传 完成" + uploadImagesList.toString());
                                    Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");
                                    // The adapter gets the merged media list only now, so new
                                    // pictures appear once the whole round has gone through.
                                    adapterRef = new WeakReference<>(picAdapter);
                                    if (adapterRef.get() != null) {
                                        Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                                        adapterRef.get().setData(mImageList);
                                        adapterRef.get().notifyDataSetChanged();
                                    }
                                    dismissProgressDialog();
                                } else {
                                    Log.i("000uploadCoverPic:", "countForUpImage= " + countForUpImage);
                                    uploadImage(mImagesList.get(countForUpImage));
                                }
                            }
                        });
                    } else {
                        skipFailedImage();
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    Log.i("000uploadCoverPic:", "555555555555555:" + exception);
                    skipFailedImage();
                }

                @Override
                public void onError(String error) {
                    Log.i("000uploadCoverPic:", "44444444444");
                    skipFailedImage();
                }
            });
        } else {
            // Already a server path, so it is recorded without an upload; the same counter step
            // follows.
            uploadImagesList.add(filepath);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countForUpImage = countForUpImage + 1;
                    if (countForUpImage >= mImagesList.size()) {
                        Log.i("000uploadCoverPic:", "图片上传 完成");
                        Log.i("000uploadCoverPic:", "图片上传 完成" + uploadImagesList.toString());
                        Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");
                        adapterRef = new WeakReference<>(picAdapter);
                        if (adapterRef.get() != null) {
                            Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                            adapterRef.get().setData(mImageList);
                            adapterRef.get().notifyDataSetChanged();
                        }
                        dismissProgressDialog();
                    } else {
                        Log.i("000uploadCoverPic:", "countForUpImage= " + countForUpImage);
                        uploadImage(mImagesList.get(countForUpImage));
                    }
                }
            });
        }
    }

    // Drops the picture at countForUpImage and continues or ends the round.
    private void skipFailedImage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImagesList.remove(countForUpImage);
                mImageList.remove(countForUpImage);
                if (countForUpImage >= mImagesList.size()) {
                    adapterRef = new WeakReference<>(picAdapter);
                    if (adapterRef.get() != null) {
                        adapterRef.get().setData(mImageList);
                        adapterRef.get().notifyDataSetChanged();
                    }
                    dismissProgressDialog();
                } else {
                    uploadImage(mImagesList.get(countForUpImage));
                }
            }
        });
    }

    // 每次仅挑选“新增的”
    public final List<LocalMedia> collectNewMedia() {
        // Returns the media that have no tempUrl. Entries built from the shop detail carry their
        // server path in tempUrl, so they are left out.
        List<LocalMedia> result = new ArrayList<>();
        for (LocalMedia m : mImageList) {
            // 没有上传地址的认为是新的
            if (TextUtils.isEmpty(MediaTempUrls.get(m))) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * Server pictures first, then the new selection; the same order as mergeUrlList, so indexes
     * line up.
     */
    public final List<LocalMedia> mergeMediaList(List<LocalMedia> newList) {
        List<LocalMedia> merged = new ArrayList<>();
        merged.addAll(mTempList);
        merged.addAll(newList);
        return merged;
    }

    /**
     * Builds the path list in mergeMediaList's order: each server picture's tempUrl, then the new
     * local paths.
     */
    public final ArrayList<String> mergeUrlList(ArrayList<String> newUrlList) {
        ArrayList<String> merged = new ArrayList<>();
        for (LocalMedia m : mTempList) merged.add(MediaTempUrls.get(m));
        merged.addAll(newUrlList);
        return merged;
    }

    // 绑定touch和滚动事件以精细控制父容器滚动
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTouchScroll() {
        // Single-element array so the anonymous listener can update the last Y position.
        final float[] lastY = {0};
        // Lets the introduction field scroll its own text inside a scrolling parent. On
        // ACTION_DOWN the parent is told not to intercept. While moving, interception is handed
        // back once the text cannot scroll further in the finger's direction, and ACTION_UP hands
        // it back too. false is returned so the EditText still handles the touch.
        introduceEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = (event.getAction() & MotionEvent.ACTION_MASK);
                switch (action) {
                    // Covers ACTION_MOVE and every other action not listed below.
                    default:
                        // A finger moving up would scroll the text down; when
                        // canScrollVertically(1) is false the bottom is reached and the parent
                        // takes over. Example: lastY 300 and Y 280 at the end of the text lets the
                        // parent scroll.
                        if (event.getY() < lastY[0]) {
                            // 已滚动到底部时交还父布局拦截
                            if (!introduceEdit.canScrollVertically(1)) {
                                introduceEdit.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (event.getY() > lastY[0]) {
                            // A finger moving down at the top of the text, where
                            // canScrollVertically(-1) is false, also returns control to the
                            // parent.
                            if (!introduceEdit.canScrollVertically(-1)) {
                                introduceEdit.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        // Stored on every move so the next event compares against the latest
                        // position.
                        lastY[0] = event.getY();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        introduceEdit.getParent().requestDisallowInterceptTouchEvent(true);
                        lastY[0] = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        introduceEdit.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Checks and paints the radio matching the add_shop_type extra, default 1, using the same
     * colors as the radio listener. Any other value is kept in addShopType, but this method checks
     * no radio for it.
     */
    public final void initShopType() {
        boolean isChangeBg = UserPrefs.getInstance(this).isChangeSkin();
        Intent intent = getIntent();
        addShopType = intent.getIntExtra("add_shop_type", 1);
        if (addShopType == 1) {
            typeRadioGroup.check(R.id.rb_add_shop_type1);
            if (isChangeBg) {
                typeOneRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                typeOneRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                typeTwoRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                typeThreeRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
            } else {
                typeOneRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                typeOneRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                typeTwoRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                typeThreeRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
            }
        } else if (addShopType == 2) {
            if (isChangeBg) {
                typeRadioGroup.check(R.id.rb_add_shop_type2);
                typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                typeTwoRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                typeOneRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                typeTwoRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                typeThreeRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
            } else {
                typeRadioGroup.check(R.id.rb_add_shop_type2);
                typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                typeTwoRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                typeThreeRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                typeOneRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                typeTwoRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
                typeThreeRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
            }
        } else if (addShopType == 3) {
            if (isChangeBg) {
                typeRadioGroup.check(R.id.rb_add_shop_type3);
                typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18);
                typeThreeRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                typeOneRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                typeTwoRadio.setTextColor(getResources().getColor(R.color.text_normal_color));
                typeThreeRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
            } else {
                typeRadioGroup.check(R.id.rb_add_shop_type3);
                typeOneRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                typeTwoRadio.setBackgroundResource(R.drawable.bg_color_deep_18_skin);
                typeThreeRadio.setBackgroundResource(R.drawable.bg_color_blue_18);
                typeOneRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                typeTwoRadio.setTextColor(getResources().getColor(R.color.skin_text_normal_color));
                typeThreeRadio.setTextColor(getResources().getColor(R.color.color_deep_bg));
            }
        }
    }

    /**
     * Fills the form from a loaded shop. Text fields are set directly, and saved label names (or
     * payment ids) become positions in the configuration lists. The cover is shown from ossBaseUrl
     * plus its server path, and saved pictures enter the grid as already uploaded. It reads
     * organizationList, languageList and the other configuration lists, so the config reply must
     * have been handled first.
     */
    public final void fillShopDetail(DiveShopDetailBean.DataBean detailData) {
        //字符串列表
        String divingShopName = detailData.getDivingShopName();
        String address = detailData.getAddress();
        String areaCode = detailData.getAreaCode();
        String phone = detailData.getTelephone();
        String email = detailData.getEmail();
        List<String> organizationArr = detailData.getOrganList();
        List<String> languageArr = detailData.getLanguageList();
        List<String> serviceArr = detailData.getServiceList();
        List<String> facilitiesArr = detailData.getFacilitiesList();
        List<String> paymentArr = detailData.getPaymentList();
        String divingShopCover = detailData.getDivingShopCover();
        List<String> picList = detailData.getPicList();
        String introduce = detailData.getIntroduce();
        // Coordinates and country are set only here and go back with the update request.
        latitude = detailData.getLatitude();
        longitude = detailData.getLongitude();
        mCountryName = detailData.getCountry();
        mAddress = detailData.getAddress();

        shopNameEdit.setText(divingShopName);
        // The summary joins country and address with no separator in between.
        addressText.setText(mCountryName + mAddress);
        addressEdit.setText(mAddress);
        countryText.setText(mCountryName);
        // Area code, phone and email are applied only when non-empty; otherwise those fields are
        // left as they are.
        if (!areaCode.isEmpty()) {
            areaCodeText.setText(areaCode);
        }
        if (!phone.isEmpty()) {
            phoneEdit.setText(phone);
        }
        if (!email.isEmpty()) {
            emailEdit.setText(email);
        }

        //设置机构标签初始化
        List<Integer> selectDataOrganization = new ArrayList<>();
        // Each saved name is compared with every configuration entry, and each match adds that
        // entry's position. Example: saved [A, C] against configuration [A, B, C] selects
        // positions 0 and 2. Names missing from the configuration are skipped.
        for (int i = 0; i < organizationArr.size(); i++) {
            String organizationName = organizationArr.get(i);
            for (int j = 0; j < organizationList.size(); j++) {
                String organizationNameArr = organizationList.get(j).getOrganization();
                if (organizationName.equals(organizationNameArr)) {
                    selectDataOrganization.add(j);
                }
            }
        }
        organizationLabels.setSelects(selectDataOrganization);

        //设置语言标签初始化
        List<Integer> selectDataLanguage = new ArrayList<>();
        for (int i = 0; i < languageArr.size(); i++) {
            String languageName = languageArr.get(i);
            for (int j = 0; j < languageList.size(); j++) {
                String languageNameArr = languageList.get(j).getLanguage();
                if (languageName.equals(languageNameArr)) {
                    selectDataLanguage.add(j);
                }
            }
        }
        languageLabels.setSelects(selectDataLanguage);

        //设置服务标签初始化
        if (serviceArr != null && serviceArr.size() > 0) {
            // Services, facilities and payments are optional, so their groups are changed only
            // when the detail has entries.
            List<Integer> selectDataService = new ArrayList<>();
            for (int i = 0; i < serviceArr.size(); i++) {
                String serviceName = serviceArr.get(i);
                for (int j = 0; j < serviceList.size(); j++) {
                    String serviceNameArr = serviceList.get(j).getService();
                    if (serviceName.equals(serviceNameArr)) {
                        selectDataService.add(j);
                    }
                }
            }
            serviceLabels.setSelects(selectDataService);
        }

        //设置设施标签初始化
        if (facilitiesArr != null && facilitiesArr.size() > 0) {
            List<Integer> selectDataFacilities = new ArrayList<>();
            for (int i = 0; i < facilitiesArr.size(); i++) {
                String facilitiesName = facilitiesArr.get(i);
                for (int j = 0; j < facilitiesList.size(); j++) {
                    String facilitiesNameArr = facilitiesList.get(j).getFacilities();
                    if (facilitiesName.equals(facilitiesNameArr)) {
                        selectDataFacilities.add(j);
                    }
                }
            }
            facilityLabels.setSelects(selectDataFacilities);
        }

        //设置支付方式标签初始化
        if (paymentArr != null && paymentArr.size() > 0) {
            List<Integer> selectDataPayment = new ArrayList<>();
            for (int i = 0; i < paymentArr.size(); i++) {
                String paymentName = paymentArr.get(i);
                for (int j = 0; j < paymentList.size(); j++) {
                    // Payments are matched by the configuration id as a string, not by the
                    // displayed name.
                    String paymentNameArr = "" + paymentList.get(j).getId();
                    if (paymentName.equals(paymentNameArr)) {
                        selectDataPayment.add(j);
                    }
                }
            }
            paymentLabels.setSelects(selectDataPayment);
        }

        // The stored path is kept as the value to resend. coverUrl gets the full address for
        // display, which also counts as a non-empty cover for updateCommitState.
        remoteCoverUrl = divingShopCover;
        coverUrl = UrlConstants.ossBaseUrl + divingShopCover;
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), roundedCornersTransformation);
        Glide.with(MyApplication.getContext()).load(coverUrl).apply(RequestOptions.bitmapTransform(multi)).into(coverImage);
        coverImage.setVisibility(View.VISIBLE);
        coverDeleteIcon.setVisibility(View.VISIBLE);
        coverNoIcon.setVisibility(View.GONE);

        // Saved pictures are registered as already uploaded. Their paths go into mImagesList and
        // uploadImagesList, and mTempList gets entries whose tempUrl is the server path. That way
        // collectNewMedia leaves them out and mergeUrlList puts them back at the front on the next
        // pick.
        if (picList != null && picList.size() > 0) {
            mImagesList.addAll(picList);
            uploadImagesList = new ArrayList<>();
            uploadImagesList.addAll(picList);
            List<LocalMedia> picUrlList = new ArrayList<>();
            for (int i = 0; i < picList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(UrlConstants.ossBaseUrl + picList.get(i));
                picUrlList.add(localMedia);
            }
            for (int i = 0; i < picList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                MediaTempUrls.set(localMedia, picList.get(i));
                localMedia.setPath(UrlConstants.ossBaseUrl + picList.get(i));
                mTempList.add(localMedia);
            }
            Log.i("000000picUrlList:", "picUrlList=" + picUrlList.toString());
            Log.i("000000picUrlList:", "mImagesList=" + mImagesList.toString());
            Log.i("000000picUrlList:", "uploadImagesList=" + uploadImagesList.toString());
            Log.i("000000picUrlList:", "tempResultList=" + mTempList.toString());
            // The grid shows full URLs built from ossBaseUrl; these display entries are separate
            // objects from the ones in mTempList.
            adapterRef = new WeakReference<>(picAdapter);
            if (adapterRef.get() != null) {
                adapterRef.get().setData(picUrlList);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        // Set last, after coverUrl, so when introduce is non-empty its watcher recomputes
        // updateCommitState with every other field already filled.
        if (!introduce.isEmpty()) {
            introduceEdit.setText(introduce);
        }
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        addShopLayout = (LinearLayout) findViewById(R.id.add_shop_ll);
        typeRadioGroup = (RadioGroup) findViewById(R.id.rg_add_shop_type);
        typeOneRadio = (RadioButton) findViewById(R.id.rb_add_shop_type1);
        typeTwoRadio = (RadioButton) findViewById(R.id.rb_add_shop_type2);
        typeThreeRadio = (RadioButton) findViewById(R.id.rb_add_shop_type3);
        // Runs as soon as the radios are found, before the rest of the form is bound.
        initShopType();

        shopNameEdit = (EditText) findViewById(R.id.add_shop_name);
        // Watchers are attached here, so the setText calls in fillShopDetail also run them.
        shopNameEdit.addTextChangedListener(nameWatcher);
        areaCodeText = (TextView) findViewById(R.id.add_shop_areaCode);
        areaCodeTypeIcon = (ImageView) findViewById(R.id.add_shop_areaCode_type);
        areaCodeText.setOnClickListener(this);
        areaCodeTypeIcon.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.add_shop_phone);
        phoneEdit.addTextChangedListener(phoneWatcher);
        introduceEdit = (EditText) findViewById(R.id.add_shop_introduce);
        introduceEdit.addTextChangedListener(introduceWatcher);
        // Installs the introduction field's scroll handling.
        bindTouchScroll();

        countryText = (TextView) findViewById(R.id.add_shop_address_type);  //国家
        countryText.setOnClickListener(this);
        addressText = (TextView) findViewById(R.id.add_shop_address);  //地址
        addressText.setOnClickListener(this);
        addressEdit = findViewById(R.id.et_add_shop_address);
        //动态监听光标,状态变化
        addressEdit.addTextChangedListener(addressWatcher);
        emailEdit = (EditText) findViewById(R.id.add_shop_email);

        organizationLabels = (LabelsView) findViewById(R.id.add_shop_labels_organization);
        languageLabels = (LabelsView) findViewById(R.id.add_shop_labels_language);
        serviceLabels = (LabelsView) findViewById(R.id.add_shop_labels_service);
        facilityLabels = (LabelsView) findViewById(R.id.add_shop_labels_facility);
        paymentLabels = (LabelsView) findViewById(R.id.add_shop_labels_payment);
        shopRequester = new ShopApiClient(this, this);
        // The configuration reply fills the label groups that fillShopDetail later matches the
        // detail against.
        shopRequester.getShopConfig();

        coverImage = (ImageView) findViewById(R.id.add_shop_cover);
        coverDeleteIcon = (ImageView) findViewById(R.id.add_shop_cover_del);
        coverNoIcon = (ImageView) findViewById(R.id.add_shop_cover_no);
        coverImage.setOnClickListener(this);
        coverDeleteIcon.setOnClickListener(this);
        coverNoIcon.setOnClickListener(this);

        picRecyclerView = (RecyclerView) findViewById(R.id.add_shop_recyclerview);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        picRecyclerView.setLayoutManager(manager);
        picAdapter = new MyShopGridImageAdapter(this, picAdapterListener);
        // Agrees with the 20 used to compute the picker limit in picAdapterListener.
        picAdapter.setMaxSize(20);
        picRecyclerView.setAdapter(picAdapter);
        mediaPicker = PictureChooser.create(this, PictureSelector.create(MyShopAddShopActivity.this));
        mediaPicker.init();
        fileUploader = new AppRequestService(this, this);
        commitButton = (TextView) findViewById(R.id.add_shop_commit);
        commitButton.setOnClickListener(this);

        // Only the edit path reads divingShopId and asks for the detail.
        isUpdate = getIntent().getBooleanExtra("isUpdateShop", false);
        if (isUpdate) {  //修改时：获取传递进来的shopid
            shopId = getIntent().getStringExtra("divingShopId");
            // The detail request is posted 100 ms later on the main thread, after the config
            // request above has already been sent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shopRequester.getDivingShopDetail(shopId);
                }
            }, 100);
        }

    }

}
