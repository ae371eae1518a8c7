/*
 * Implements an after-sale application screen for one order: the user picks an application type
 * and a cause from bottom-sheet dialogs, types an explanation of limited length, attaches up to
 * nine pictures and submits. Pictures go through a chooser callback that merges them with
 * already-held media. They are then uploaded one at a time, and each returned server path is
 * appended so that its index matches the picture list. The submit button sends the order id, a
 * numeric type, the cause text, the explanation and the comma-joined picture paths through the
 * commerce service. The reply arrives in the proto-response hook, which on success opens the
 * progress screen, closes the selection screen, broadcasts a refresh message and finishes. The
 * lists of media, local paths and uploaded paths are shared by the chooser callback, the uploader,
 * the delete listener and the delete-preview receiver, and all of them remove entries by the same
 * position.
 */
package com.privoro.seaeyes.activity;

import com.privoro.seaeyes.utils.MediaTempUrls;

import app.account.AppRequestService;
import app.account.CommerceApi;
import org.greenrobot.eventbus.EventBus;
import app.config.UrlConstants;
import app.activity.ActivityStack;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.photo.adapter.MallEvaluationCenterGridImageAdapter;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class drives setup: initViewListeners binds views and reads the intent extras, and
 * onInitData then wires the picture grid. Both rely on attachPopup having already stored the title
 * bar.
 */
public class OrderAfterSaleApplyActivity extends AppActivity implements View.OnClickListener {


    public RecyclerView picRecyclerView;
    public RelativeLayout applyTypeLayout;
    public TextView applyTypeText;
    public RelativeLayout applyCauseLayout;
    public TextView applyCauseText;
    public TextView applyMoneyText;
    public EditText applyExplainEdit;
    public TextView applyButton;
    public TextView statisticsText;
    /**
     * Title bar handed in through attachPopup. initViewListeners and the type dialog's confirm
     * button call it, so it must be set before either runs.
     */
    public TitleBar presenter;
    /**
     * Media currently shown in the grid: existingMedia followed by the most recent chooser result.
     * It is also the source for collectUnuploaded.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Media kept in front of any new selection. Its size reduces how many more pictures the
     * chooser allows, and entries are removed by grid position on delete.
     */
    public List<LocalMedia> existingMedia = new ArrayList<>();

    public MallEvaluationCenterGridImageAdapter imageAdapter;
    public PictureChooser pictureSelector;
    /**
     * MIME filter passed to the chooser; it is set to images only.
     */
    public int mediaType = PictureMimeType.ofImage();
    /**
     * Local or already-uploaded paths in grid order. uploadPicture walks it by uploadCount, so its
     * order fixes the order of uploadedImages.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Index into imagePaths of the next picture to upload. It is reset to 0 before every upload
     * chain and incremented once per finished picture.
     */
    public int uploadCount = 0;
    /**
     * Server paths collected during the upload chain, index-aligned with imagePaths. It is joined
     * with commas on submit and stays null until the first chooser result arrives.
     */
    public ArrayList<String> uploadedImages;
    /**
     * Total picture limit shared between existing and newly chosen media. For example, with 3
     * existing pictures the chooser allows 9 - 3 = 6 more.
     */
    public int maxPictureCount = 9;

    public AppRequestService uploader;
    public CommerceApi applyService;
    /**
     * Rebuilt just before each grid refresh after uploads complete; get() is checked for null
     * before use.
     */
    public WeakReference<MallEvaluationCenterGridImageAdapter> gridAdapterRef;

    /**
     * Limit for the explanation text, measured in chars or in weighted units depending on
     * countByChars.
     */
    public int maxTextLength = 200;
    /**
     * Length recorded in onTextChanged and shown by the next beforeTextChanged.
     */
    public int textLength = 0;
    /**
     * When true the explanation is limited by countChars; when false it is limited by countBytes,
     * where non-ASCII characters weigh two.
     */
    public boolean countByChars = true;
    /**
     * Read from the intent extras, defaulting to 0. It is sent with the application and passed on
     * to the progress screen.
     */
    public int orderId;
    public String payAmount;
    /**
     * Radio child index preselected in the type dialog: 0 for the mall_sb_149 type and 1 for the
     * other.
     */
    public int applyTypeIndex =0;
    public String selectedType;
    public boolean isDarkTheme;
    /**
     * Cause text chosen in the dialog but not yet confirmed. It starts as mall_sb_200 to match
     * causeIndex 0.
     */
    public String selectedCause;

    /**
     * Opens the chooser preloaded with media that have no temp URL yet. Its success callback
     * rebuilds selectedMedia and imagePaths and starts the sequential upload chain.
     */
    public MallEvaluationCenterGridImageAdapter.OnAddClickListener addPhotoListener = new MallEvaluationCenterGridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // 设置被勾选照片列表
            pictureSelector.setSelectedList(collectUnuploaded());

            // 设置最大选择照片限制
            pictureSelector.setMaxSelectNum(maxPictureCount - existingMedia.size());

            // Compression and image-only mode are turned off and on before every launch, so each
            // launch uses the same chooser settings.
            pictureSelector.setCompressEnabled(false);

            pictureSelector.setImageOnly(true);

            pictureSelector.setMediaType(mediaType);

            // 通过回调获得被选择后的照片和对应的路径
            pictureSelector.setCallback(new PictureChooser.PictureSelectCallback() {
                @Override
                public void onSuccess(ArrayList<String> selectedPictures, List<LocalMedia> selectedMediaList) {
                    Log.i("000000select:", "select0=" + selectedMedia.size());
                    // Both merges put existingMedia first, so positions in selectedMedia,
                    // imagePaths and later uploadedImages all refer to the same grid cell.
                    selectedMedia = mergeSelected(selectedMediaList);
                    imagePaths = mergeImagePathList(selectedPictures);
                    Log.i("000000select:", "select1=" + selectedPictures);
                    Log.i("000000select:", "select2=" + imagePaths);
                    Log.i("000000select:", "select3=" + selectedPictures.size());
                    Log.i("000000select:", "select4=" + imagePaths.size());
                    Log.i("000000select:", "select5=" + selectedMediaList.size());
                    Log.i("000000select:", "select6=" + selectedMedia.size());
                    // The counter and the result list are reset before every chain, so earlier
                    // upload results are discarded and every path is processed again.
                    uploadCount = 0;
                    uploadedImages = new ArrayList<>();
                    // When the merged list is empty, nothing uploads and no progress dialog is
                    // shown.
                    if (imagePaths.size() > 0) {
                        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                        uploadPicture(imagePaths.get(uploadCount));
                    }
                }
            });
        }
    };

    /**
     * Handles deletions made on the preview screen by listening for the picture library's
     * delete-preview broadcast and removing the same position from every parallel list.
     */
    public BroadcastReceiver deletePreviewReceiver = new BroadcastReceiver() {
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
                    // The removal runs 200 ms later on a new Handler, which uses the looper of the
                    // thread that received the broadcast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int position = extras.getInt("position");
                            Log.i("000uploadCoverPic0:", "mImagesList= " + imagePaths);
                            Log.i("000uploadCoverPic0:", "uploadImagesList= " + uploadedImages);
                            // The size checks skip removal when a list is empty. Otherwise the
                            // removal expects the position to exist in each list.
                            if (imagePaths.size() > 0) {
                                imagePaths.remove(position);
                            }
                            if (uploadedImages.size() > 0) {
                                uploadedImages.remove(position);
                            }

                            imageAdapter.removeMedia(position);
                            imageAdapter.notifyDataSetChanged();
                            // existingMedia holds only the leading positions, so a position beyond
                            // its size is not removed from it.
                            if (position < existingMedia.size()){
                                existingMedia.remove(position);
                            }
                            Log.i("000uploadCoverPic0:", "uploadImagesList= " + uploadedImages);
                            if (uploadedImages.size() == 0) {
                                imageAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 200);
                }
            }
        }
    };
    /**
     * Radio child index preselected in the cause dialog, range 0 to 5. It is updated as soon as a
     * radio changes, even if the dialog is then dismissed without confirming.
     */
    public int causeIndex = 0;


    /**
     * These helpers close the cause dialog when the background or the cancel icon is tapped; the
     * view argument is unused.
     */
    public static void dismissCauseDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissCauseCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows a full-width bottom sheet with six cause radios. The current causeIndex is highlighted
     * in blue with the select icon, while the others get the theme's normal colour and icon.
     */
    public final void showCauseDialog() {
        Dialog causDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popwindow_bottom_apply_cause, null);
        RelativeLayout mRlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
        ImageView mIvCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        RadioGroup mRGRadioGroup = (RadioGroup) view.findViewById(R.id.rg_radio_group);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // The radio is checked before the change listener is attached, so preselecting does not
        // overwrite selectedCause.
        mRGRadioGroup.check(((RadioButton) (mRGRadioGroup.getChildAt(causeIndex))).getId());
        RadioButton mRb1 = (RadioButton) view.findViewById(R.id.rb_button_1);
        RadioButton mRb2 = (RadioButton) view.findViewById(R.id.rb_button_2);
        RadioButton mRb3 = (RadioButton) view.findViewById(R.id.rb_button_3);
        RadioButton mRb4 = (RadioButton) view.findViewById(R.id.rb_button_4);
        RadioButton mRb5 = (RadioButton) view.findViewById(R.id.rb_button_5);
        RadioButton mRb6 = (RadioButton) view.findViewById(R.id.rb_button_6);

        // Each branch highlights only the radio at causeIndex. For example, causeIndex 2 paints
        // the third radio blue and resets the other five to the normal colour picked from
        // isDarkTheme.
        if (causeIndex == 0) {
            mRb1.setTextColor(getResources().getColor(R.color.color_blue));
            mRb1.setButtonDrawable(R.mipmap.icon_right_select);

            mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

        } else if (causeIndex == 1) {

            mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb2.setTextColor(getResources().getColor(R.color.color_blue));
            mRb2.setButtonDrawable(R.mipmap.icon_right_select);

            mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

        } else if (causeIndex == 2) {
            mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb3.setTextColor(getResources().getColor(R.color.color_blue));
            mRb3.setButtonDrawable(R.mipmap.icon_right_select);

            mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

        } else if (causeIndex == 3) {
            mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb4.setTextColor(getResources().getColor(R.color.color_blue));
            mRb4.setButtonDrawable(R.mipmap.icon_right_select);

            mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

        } else if (causeIndex == 4) {
            mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb5.setTextColor(getResources().getColor(R.color.color_blue));
            mRb5.setButtonDrawable(R.mipmap.icon_right_select);

            mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

        } else if (causeIndex == 5) {
            mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb6.setTextColor(getResources().getColor(R.color.color_blue));
            mRb6.setButtonDrawable(R.mipmap.icon_right_select);

        }

        // The window is resized after setContentView so that the MATCH_PARENT width applies to the
        // inflated sheet, with gravity set to the bottom.
        causDialog.setContentView(view);
        Window dialogWindow = causDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        causDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        causDialog.show();
        // Each case stores the cause string and its index and repaints all six radios so that
        // exactly one looks selected.
        mRGRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Radio 1 maps to mall_sb_200, radio 2 to mall_sb_201, and so on up to radio 6
                    // and mall_sb_205, in step with causeIndex 0 to 5.
                    case R.id.rb_button_1:
                        selectedCause = getString(R.string.mall_sb_200);
                        causeIndex = 0;
                        mRb1.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_select);

                        mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

                        break;
                    case R.id.rb_button_2:
                        selectedCause = getString(R.string.mall_sb_201);
                        causeIndex = 1;

                        mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb2.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_select);

                        mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

                        break;
                    case R.id.rb_button_3:
                        selectedCause = getString(R.string.mall_sb_202);
                        causeIndex = 2;

                        mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb3.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb3.setButtonDrawable(R.mipmap.icon_right_select);

                        mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

                        break;
                    case R.id.rb_button_4:
                        selectedCause = getString(R.string.mall_sb_203);
                        causeIndex = 3;

                        mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb4.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb4.setButtonDrawable(R.mipmap.icon_right_select);

                        mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

                        break;
                    case R.id.rb_button_5:
                        selectedCause = getString(R.string.mall_sb_204);
                        causeIndex = 4;

                        mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb5.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb5.setButtonDrawable(R.mipmap.icon_right_select);

                        mRb6.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb6.setButtonDrawable(R.mipmap.icon_right_normal);

                        break;
                    case R.id.rb_button_6:
                        selectedCause = getString(R.string.mall_sb_205);
                        causeIndex = 5;

                        mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb3.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb3.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb4.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb4.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb5.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb5.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb6.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb6.setButtonDrawable(R.mipmap.icon_right_select);

                        break;
                }
            }
        });

        // Tapping the background or the cancel icon closes the sheet without writing to
        // applyCauseText.
        mRlAll.setOnClickListener(v -> {
            dismissCauseDialog(causDialog, v);
        });

        mIvCancel.setOnClickListener(v -> {
            dismissCauseCancel(causDialog, v);
        });
        // Confirming copies the pending cause into the visible field and then re-evaluates the
        // submit button, which depends on that field being non-empty.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("my_order_button","rg_radio_group="+selectedCause);
                applyCauseText.setText(selectedCause);
                causDialog.dismiss();
                refreshSubmitButton();
            }
        });

    }

    /**
     * These helpers close the type dialog; the view argument is unused.
     */
    public static void dismissTypeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissTypeCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Bottom sheet with two type radios, built the same way as the cause dialog. Its confirm
     * button also updates the title bar.
     */
    public final void showTypeDialog() {

        Dialog causDialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popwindow_bottom_apply_type, null);
        RelativeLayout mRlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
        ImageView mIvCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        RadioGroup mRGRadioGroup = (RadioGroup) view.findViewById(R.id.rg_radio_group);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // The radio is preselected before its listener exists, so selectedType keeps the value set
        // in initViewListeners until the user changes it.
        mRGRadioGroup.check(((RadioButton) (mRGRadioGroup.getChildAt(applyTypeIndex))).getId());
        RadioButton mRb1 = (RadioButton) view.findViewById(R.id.rb_button_1);
        RadioButton mRb2 = (RadioButton) view.findViewById(R.id.rb_button_2);

        if (applyTypeIndex == 0) {
            mRb1.setTextColor(getResources().getColor(R.color.color_blue));
            mRb1.setButtonDrawable(R.mipmap.icon_right_select);

            mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

        } else if (applyTypeIndex == 1) {

            mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
            mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

            mRb2.setTextColor(getResources().getColor(R.color.color_blue));
            mRb2.setButtonDrawable(R.mipmap.icon_right_select);

        }

        causDialog.setContentView(view);
        Window dialogWindow = causDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        causDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        causDialog.show();
        // Radio 1 selects the mall_sb_149 type (index 0) and radio 2 selects the mall_sb_147 type
        // (index 1).
        mRGRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_button_1:
                        selectedType = getString(R.string.mall_sb_149);
                        applyTypeIndex = 0;

                        mRb1.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_select);

                        mRb2.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_normal);

                        break;
                    case R.id.rb_button_2:
                        selectedType = getString(R.string.mall_sb_147);
                        applyTypeIndex = 1;

                        mRb1.setTextColor(isDarkTheme?getResources().getColor(R.color.text_normal_color):getResources().getColor(R.color.skin_text_normal_color));
                        mRb1.setButtonDrawable(R.mipmap.icon_right_normal);

                        mRb2.setTextColor(getResources().getColor(R.color.color_blue));
                        mRb2.setButtonDrawable(R.mipmap.icon_right_select);

                        break;

                }
            }
        });
        mRlAll.setOnClickListener(v -> {
                    dismissTypeDialog(causDialog, v);
                }
        );

        mIvCancel.setOnClickListener(v -> {
                    dismissTypeCancel(causDialog, v);
                }
        );
        // Confirm writes the type text that onClick later compares to decide the numeric type. It
        // does not re-evaluate the submit button.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("my_order_button","rg_radio_group="+selectedType);
                applyTypeText.setText(selectedType);
                // The title follows the confirmed type: mall_sb_153 for the mall_sb_149 type and
                // mall_sb_154 otherwise, matching the choice made in initViewListeners.
                if (selectedType.equals(getString(R.string.mall_sb_149))){
                    presenter.setTitle(getString(R.string.mall_sb_153));
                }else {
                    presenter.setTitle(getString(R.string.mall_sb_154));
                }
                causDialog.dismiss();
            }
        });
    }

    // ASCII characters count as one, all others as two
    public final long countBytes(CharSequence s) {
        // The range 1 to 126 gets weight 1, and everything else, including char 0 and 127, gets
        // weight 2. For example, "ab" plus one Chinese character gives 1 + 1 + 2 = 4.
        double length = 0;
        for (int i = 0; i < s.length(); i++) {
            char currentChar = s.charAt(i);
            length += currentChar > 0 && currentChar < 127 ? 1 : 2;
        }
        // The sum is always whole, so rounding returns it unchanged.
        return Math.round(length);
    }

    /**
     * Counts UTF-16 units one by one, giving the same result as s.length(). A character outside
     * the Basic Multilingual Plane therefore counts as 2.
     */
    public final int countChars(CharSequence s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            length++;
        }
        return length;
    }

    /**
     * Enables submit only when the cause field has text. It runs only after the cause dialog's
     * confirm.
     */
    public final void refreshSubmitButton() {
        boolean hasChoseOne = applyCauseText.getText().toString().length() > 0;
        applyButton.setEnabled(hasChoseOne);
    }

    /**
     * Recounts the whole explanation with the active rule and shows it against maxTextLength.
     */
    public final void refreshTextCounter() {
        if (countByChars) {
            showTextCount(countChars(applyExplainEdit.getText().toString()));
        } else {
            showTextCount((int) countBytes(applyExplainEdit.getText().toString()));
        }
    }

    /**
     * Returns a new list, with existingMedia first and the new picks after it, and leaves both
     * inputs unchanged.
     */
    public final List<LocalMedia> mergeSelected(List<LocalMedia> list) {
        List<LocalMedia> mergeSelectedList = new ArrayList<>();
        mergeSelectedList.addAll(existingMedia);
        mergeSelectedList.addAll(list);
        return mergeSelectedList;
    }

    /**
     * Existing media contribute their temp URLs and new picks contribute their local paths. For
     * example, two existing items plus picks [p1] give [t1, t2, p1].
     */
    public final ArrayList<String> mergeImagePathList(ArrayList<String> pictures) {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (LocalMedia localMedia : existingMedia) {
            imagePaths.add(MediaTempUrls.get(localMedia));
        }
        imagePaths.addAll(pictures);
        return imagePaths;
    }

    /**
     * Media with an empty or null temp URL are the ones passed back to the chooser as preselected,
     * so items with a temp URL are left out.
     */
    public final List<LocalMedia> collectUnuploaded() {
        List<LocalMedia> filteredList = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            if (TextUtils.isEmpty(MediaTempUrls.get(media))) {
                filteredList.add(media);
            }
        }
        return filteredList;
    }


    /**
     * Displays the count as "count/max", for example "37/200".
     */
    public final void showTextCount(int count) {
        statisticsText.setText(String.valueOf(count) + "/" + maxTextLength);
    }

    /**
     * Processes imagePaths[uploadCount] and, when it succeeds, calls itself for the next index, so
     * only one upload runs at a time and results are appended in order. After the last index it
     * pushes selectedMedia into the grid and closes the progress dialog.
     */
    public final void uploadPicture(String paths) {
        Log.i("000uploadCoverPic:", "111111");
        Log.i("000uploadCoverPic:", paths);
        Log.i("000uploadCoverPic:", "photo");
        // A path containing "photo/" is treated as already on the server: it is appended directly
        // without being uploaded.
        if (!paths.contains("photo/")) {
            uploader.uploadCoverPic(paths, "photo", null, new AppRequestService.UploadCallback() {
                @Override
                public void onFailure(Exception e) {
                    Log.i("000uploadCoverPic:", "555555555555555:" + e);
                    stopUploadChain();
                }

                @Override
                public void onError(String errMsg) {
                    Log.i("000uploadCoverPic:", "44444444444");
                    stopUploadChain();
                }

                @Override
                public void onSuccess(String response) {
                    Log.i("000uploadCoverPic:", "222222");
                    // The response string is parsed as CommonResult. The picture path is then read
                    // from its data.
                    CommonResult commonResult = JsonUtil.fromJson(response, CommonResult.class);
                    if (commonResult.isSuccess()) {
                        Log.i("000uploadCoverPic:", "3333333333");
                        // The path is appended before the UI-thread step runs, so uploadedImages
                        // already includes this picture when the counter is checked.
                        uploadedImages.add(commonResult.getData().getPicPath());
                        Log.i("000uploadCoverPic:", "uploadImagesList:=" + commonResult.getData().getPicPath());
                        // The counter and the next call run on the UI thread because the grid and
                        // the dialog are updated there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadCount++;
                                // Completion check. For example, with 3 paths the third success
                                // brings uploadCount to 3 ≥ 3 and ends the chain; earlier
                                // successes upload index 1 and then index 2.
                                if (uploadCount >= imagePaths.size()) {
                                    Log.i("000uploadCoverPic:", "图片上传 完成");
                                    Log.i("000uploadCoverPic:", "图片上传 完成" + uploadedImages.toString());
                                    Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");

                                    // The grid receives selectedMedia only after all uploads
                                    // finish, so the cells appear together with their uploaded
                                    // paths.
                                    gridAdapterRef = new WeakReference<>(imageAdapter);
                                    if (gridAdapterRef.get() != null) {
                                        Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                                        gridAdapterRef.get().setData(selectedMedia);
                                        gridAdapterRef.get().notifyDataSetChanged();
                                    }
                                    // The progress dialog closes 300 ms after the grid refresh.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                        }
                                    }, 300);

                                } else {
                                    Log.i("000uploadCoverPic:", "countForUpImage= " + uploadCount);
                                    // Recursion goes through the asynchronous callback, so the
                                    // call stack does not grow with the number of pictures.
                                    uploadPicture(imagePaths.get(uploadCount));
                                }
                            }
                        });
                    } else {
                        stopUploadChain();
                    }

                }
            });
        } else {
            // A path that is already uploaded goes through the same completion or next-step logic
            // as a fresh upload, so both branches advance uploadCount identically.
            uploadedImages.add(paths);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadCount++;
                    if (uploadCount >= imagePaths.size()) {
                        Log.i("000uploadCoverPic:", "图片上传 完成");
                        Log.i("000uploadCoverPic:", "图片上传 完成" + uploadedImages.toString());
                        Log.i(tag, " releasePictureDynamic() 11---> upDataImage() m(countForUpImage >= mImagesList.size()");

                        gridAdapterRef = new WeakReference<>(imageAdapter);
                        if (gridAdapterRef.get() != null) {
                            Log.i("000000图片选择结果回调", "图片选择结果回调1111111111");
                            gridAdapterRef.get().setData(selectedMedia);
                            gridAdapterRef.get().notifyDataSetChanged();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 300);

                    } else {
                        Log.i("000uploadCoverPic:", "countForUpImage= " + uploadCount);
                        uploadPicture(imagePaths.get(uploadCount));
                    }
                }
            });
        }
    }

    /**
     * Ends the upload chain early: keeps only the pictures whose paths were collected, so the
     * grid and the parallel lists stay index-aligned, then closes the dialog and tells the user.
     */
    private void stopUploadChain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                while (imagePaths.size() > uploadedImages.size()) {
                    imagePaths.remove(imagePaths.size() - 1);
                }
                while (selectedMedia.size() > imagePaths.size()) {
                    selectedMedia.remove(selectedMedia.size() - 1);
                }
                while (existingMedia.size() > imagePaths.size()) {
                    existingMedia.remove(existingMedia.size() - 1);
                }
                imageAdapter.setData(selectedMedia);
                imageAdapter.notifyDataSetChanged();
                dismissProgressDialog();
                ToastUtils2.showWarningDialog(getString(R.string.S0314));
            }
        });
    }

    @Override
    public void onDestroy() {
        BroadcastManager.getInstance(MyApplication.getContext())
                .unregisterReceiver(deletePreviewReceiver, "com.luck.picture.lib.action.delete_preview_position");
        super.onDestroy();
    }

    /**
     * The base class inflates this layout as the screen content.
     */
    @Override
    public Object getContentLayout() {
        return R.layout.activity_order_after_sale_apply;
    }

    /**
     * Sets up the picture grid, the chooser, the text limit watcher, preview and delete handling,
     * and the delete-preview receiver. This runs after initViewListeners has bound the views it
     * uses.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // A three-column grid. The adapter is capped at 9 items, the same as maxPictureCount.
        GridLayoutManager screenGridManager = new GridLayoutManager(this, 3);
        picRecyclerView.setLayoutManager(screenGridManager);
        imageAdapter = new MallEvaluationCenterGridImageAdapter(this, addPhotoListener, 2);
        imageAdapter.setMaxSize(9);
        picRecyclerView.setAdapter(imageAdapter);
        // The chooser wraps a PictureSelector bound to this activity and must be initialised
        // before the add button can launch it.
        pictureSelector = PictureChooser.create(this, PictureSelector.create(this));
        pictureSelector.init();
        // The watcher trims the explanation to maxTextLength and refreshes the counter.
        applyExplainEdit.addTextChangedListener(textWatcher);
        // Tapping a cell opens the full-screen preview of every grid item, starting at the tapped
        // position.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                List<LocalMedia> selectList = imageAdapter.getData();
                ArrayList<String> path1 = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String path;
                    // Path choice for each item: cut and not compressed uses the cut path;
                    // compressed, whether or not it was cut, uses the compressed path; otherwise
                    // it uses the Android Q copy when present, else the original path.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                    }
                    Log.i("789456123", "PATH555=" + path);
                    path1.add(path);
                }
                // The preview screen reads "currentPosition" and "mPreViewImageList"; deletions
                // made there come back through deletePreviewReceiver.
                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", position);
                bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(path1));
                openActivityWithBundle(PhotoPreviewActivity.class, bundle);
            }
        });
        // Removes the position from imagePaths, the adapter, uploadedImages and, for leading
        // items, existingMedia, so the parallel lists stay index-aligned for submit and later
        // uploads.
        imageAdapter.setDeleteListener(new MallEvaluationCenterGridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                LocalMedia localMedia = imageAdapter.getData().get(position);
                imagePaths.remove(position);
                imageAdapter.removeMedia(position);
                imageAdapter.notifyDataSetChanged();
                uploadedImages.remove(position);

                if (position < existingMedia.size()) {
                    existingMedia.remove(position);
                }

                Log.i("000uploadCoverPic:", "uploadImagesList= " + uploadedImages);
                Log.d("000uploadCoverPic", imagePaths.size() + "--" + "mImagesList.size()");

            }

        });
        // Registers with the picture library's broadcast manager for its delete-preview action,
        // which deletePreviewReceiver handles.
        BroadcastManager.getInstance(MyApplication.getContext())
                .registerReceiver(deletePreviewReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Keeps the explanation within maxTextLength by deleting characters before the cursor after
     * each edit, then redraws the counter.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public int selectionStart;
        public int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Shows the length from the previous edit against a fixed 200. afterTextChanged then
            // replaces it through refreshTextCounter.
            statisticsText.setText(textLength + "/200");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records the char length after the edit for the next beforeTextChanged.
            textLength = applyExplainEdit.getText().length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor range is saved first because the trimming loop deletes backwards from it.
            selectionStart = applyExplainEdit.getSelectionStart();
            selectionEnd = applyExplainEdit.getSelectionEnd();
            // The watcher detaches itself while deleting; otherwise each delete would call
            // afterTextChanged again and re-enter the trimming loop.
            applyExplainEdit.removeTextChangedListener(textWatcher);
            if (countByChars) {
                // Each pass deletes the character just before the cursor and shows a toast. For
                // example, pasting 3 characters past the limit with the cursor at 203 deletes
                // three times and leaves the cursor at 200.
                while (countChars(s.toString()) > maxTextLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    ToastUtils2.showInfoDialog(getString(R.string.mall_text_output_restriction));
                }
            } else {
                while (countBytes(s.toString()) > maxTextLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    ToastUtils2.showInfoDialog(getString(R.string.mall_text_output_restriction));
                }
            }
            // The cursor is restored to where trimming stopped before the watcher is reattached.
            applyExplainEdit.setSelection(selectionStart);
            applyExplainEdit.addTextChangedListener(textWatcher);
            // The counter is redrawn from the trimmed text with the active counting rule.
            refreshTextCounter();
        }
    };


    /**
     * Binds views, click targets and the two request services, then fills the form from the
     * intent's "title", "orderId" and "payAmount" extras. The title extra must be non-null because
     * equals is called on it.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        picRecyclerView = (RecyclerView) findViewById(R.id.add_pic_recyclerview);
        applyTypeLayout = (RelativeLayout) findViewById(R.id.apply_type);
        applyTypeText = (TextView) findViewById(R.id.apply_type_text);
        applyCauseLayout = (RelativeLayout) findViewById(R.id.apply_cause);
        applyCauseText = (TextView) findViewById(R.id.apply_cause_text);
        applyMoneyText = (TextView) findViewById(R.id.apply_money);
        applyExplainEdit = (EditText) findViewById(R.id.apply_explain);
        applyButton = (TextView) findViewById(R.id.apply_button);
        statisticsText = (TextView) findViewById(R.id.apply_statistics);
        applyTypeLayout.setOnClickListener(this);
        applyCauseLayout.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // Both services receive this activity twice; the proto reply for the application arrives
        // in onProtoResponse.
        uploader = new AppRequestService(this, this);
        applyService = new CommerceApi(this, this);
        // payAmount is shown after a currency sign as given. A missing extra would display "null".
        String title = getIntent().getStringExtra("title");
        orderId = getIntent().getIntExtra("orderId", 0);
        payAmount = getIntent().getStringExtra("payAmount");
        applyTypeText.setText(title);
        applyMoneyText.setText("¥" + payAmount);
        // The incoming title selects the initial type state: the mall_sb_149 title gives index 0
        // and header mall_sb_153, and any other title gives index 1, type mall_sb_147 and header
        // mall_sb_154.
        if (title.equals(getString(R.string.mall_sb_149))) {
            presenter.setTitle(getString(R.string.mall_sb_153));
            selectedType = getString(R.string.mall_sb_149);
            applyTypeIndex =0;
        } else {
            presenter.setTitle(getString(R.string.mall_sb_154));
            selectedType = getString(R.string.mall_sb_147);
            applyTypeIndex =1;
        }
        // The skin flag decides the grid background here and the normal radio colour in both
        // dialogs.
        isDarkTheme = UserPrefs.getInstance(OrderAfterSaleApplyActivity.this).isChangeSkin();

        picRecyclerView.setBackgroundColor(isDarkTheme ?
                getResources().getColor(R.color.color_deep_bg) :
                getResources().getColor(R.color.color_deep_bg_skin));
        // The default cause is set so that confirming the cause dialog without touching a radio
        // still writes the first cause.
        selectedCause = getString(R.string.mall_sb_200);

    }

    /**
     * Routes taps on the type row, the cause row and the submit button. Submit builds the request
     * from the visible form and the uploaded paths.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_type:
                showTypeDialog();
                break;
            case R.id.apply_cause:
                showCauseDialog();
                break;
            case R.id.apply_button:
                // Repeated taps are filtered out when AppUtil.shouldAcceptClick200 returns false.
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                Log.i("apply_button", "orderId=" + orderId);
                Log.i("apply_button", "apply_type_text=" + applyTypeText.getText().toString());
                Log.i("apply_button", "apply_cause_text=" + applyCauseText.getText().toString());
                Log.i("apply_button", "apply_explain=" + applyExplainEdit.getText().toString());
                Log.i("apply_button", "uploadImagesList=" + uploadedImages);
                // The numeric type comes from the displayed type text: 1 when it equals the
                // mall_sb_149 string and 2 otherwise.
                int type = 2;
                if (applyTypeText.getText().toString().equals(getString(R.string.mall_sb_149))) {
                    type = 1;
                } else {
                    type = 2;
                }
                // Uploaded paths are joined with commas without a trailing separator, for example
                // ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg". A null or empty list gives an empty
                // string.
                StringBuilder stringBuilder = new StringBuilder();
                if (uploadedImages != null && uploadedImages.size() > 0) {
                    int size = uploadedImages.size();
                    for (int i = 0; i < size; i++) {
                        stringBuilder.append(uploadedImages.get(i));
                        if (i != size - 1) {
                            stringBuilder.append(",");
                        }
                    }
                }
                Log.i("apply_button", "type=" + type);
                Log.i("apply_button", "stringBuilder=" + stringBuilder.toString());
                // The cause and the explanation are sent exactly as displayed, with no further
                // checks in this method.
                applyService.addAfterSalesV2(orderId, type, applyCauseText.getText().toString(), applyExplainEdit.getText().toString(), stringBuilder.toString());

                break;

        }
    }

    /**
     * Handles only the reply to the after-sales URL. On success it leaves the apply flow and,
     * through the message bus, notifies listeners of "order_details_refresh".
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage proto) {
        super.onProtoResponse(url, proto);
        if (url.equals(UrlConstants.addAfterSalesV2Url)) {
            // The proto is converted to JSON and read back as NetworkResult to reach its success
            // flag.
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(proto), NetworkResult.class);
            // Only a successful reply is acted on here; any other reply leaves the screen open
            // with the form unchanged.
            if (networkResult.isSuccess()) {
                dismissProgressDialog();
                ToastUtils2.showWarningDialog("申请成功");
                PageNavigator.openMallAfterSaleSchedule(this, orderId);
                ActivityStack.getInstance().finishActivity(OrderAfterSaleSelectActivity.class);
                EventBus.getDefault().post("order_details_refresh");
                finish();
            }
        }
    }

    /**
     * Stores the title bar and sets its default title, mall_sb_154. initViewListeners later
     * overwrites it from the intent's title extra.
     */
    @Override
    public void attachPopup(TitleBar presenter) {
        this.presenter = presenter;
        presenter.setTitle(getString(R.string.mall_sb_154));
    }
}
