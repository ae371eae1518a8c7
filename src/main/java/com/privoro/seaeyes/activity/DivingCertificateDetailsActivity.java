/*
 * Shows one diving certificate, fetched by the id in the launching intent, and lets the user
 * preview its two photos, open the editor or delete it. onInitData sends getCertDetail, and
 * onProtoResponse fills the labels, the status badge and the photo views when the certDetailUrl
 * reply arrives. The same callback handles the deleteCertUrl reply by finishing with RESULT_OK.
 * resultChanged is set when the editor returns RESULT_OK, so a later back press also reports
 * RESULT_OK to the caller. Deletion goes through a bottom popup, then a two-button confirm dialog,
 * then presenter.deleteCert.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.network.ResponseCallback;
import app.util.JsonUtil;
import app.util.StringUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.DiveCertificateBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;

import java.util.ArrayList;

import app.titlebar.TitleBar;

public class DivingCertificateDetailsActivity extends AppActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Set only after a successful edit; onBackPressed reads it to decide whether the caller gets
     * RESULT_OK.
     */
    public boolean resultChanged = false;
    public UserApiClient presenter;

    public int pageIndex = 0;
    public int pageSize = 10;
    public int maxCount = 10;
    public int selectedPosition = -1;
    public boolean isLoading = false;

    /**
     * Read from the "divingCertificateId" intent extra and used for the detail request, the
     * editor, the delete call and the guard in the title bar's right-button handler.
     */
    public String certificateId;
    /**
     * Status code from the server: 1 hides the edit button and shows the verified badge, 2 shows
     * the not-passed badge, and any other value shows the waiting-review badge.
     */
    public int certificateStatus;
    public String certNo;
    public String orgName;  // 机构
    public String levelName; // 证书等级/名称

    public TextView organizationView;
    public TextView nameView;
    public TextView certificateIdView;
    public TextView statusView;
    public ImageView statusImageView;
    public SimpleDraweeView leftImageView, rightImageView;
    public Button editButton;

    public RelativeLayout parentLayout;

    /**
     * Holds either nothing or exactly the first two picture URLs of a successful detail reply; the
     * click handlers use its size to decide whether a preview can open.
     */
    public ArrayList<String> picUrls;

    public PopupWindow popupWindow;
    public Activity activity;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_diving_certificate_details;
    }

    @Override
    public void onInitData(Bundle arguments) {
        super.onInitData(arguments);

        picUrls = new ArrayList<>();
        certificateId = getIntent().getStringExtra("divingCertificateId");

        Log.i(tag, "getDivingLicenseDetails() divingCertificateId=" + certificateId);
        // The activity is passed as both arguments; replies are matched by URL in onProtoResponse
        // below.
        presenter = new UserApiClient(this, this );
        presenter.getCertDetail(certificateId);

        // These view fields are assigned in initViewListeners, which must have run before this
        // point or these calls throw a NullPointerException.
        leftImageView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
        editButton.setOnClickListener(this);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        // Kept as the context for navigation, resources and dialogs inside the listeners below.
        activity = this;
        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        organizationView = (TextView) findViewById(R.id.tv_certificate_organization);
        nameView = (TextView) findViewById(R.id.tv_certificate_name);
        certificateIdView = (TextView) findViewById(R.id.tv_certificate_id);
        statusView = (TextView) findViewById(R.id.tv_status);
        statusImageView = (ImageView) findViewById(R.id.iv_status);

        leftImageView = (SimpleDraweeView) findViewById(R.id.iv_left);
        rightImageView = (SimpleDraweeView) findViewById(R.id.iv_right);

        editButton = findViewById(R.id.bt_edit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any child screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only a RESULT_OK return from the certificate editor marks the data as changed and
        // reloads the details, so the screen shows the edit.
        if (requestCode == PageNavigator.certificateRequestCode) {
            resultChanged = true;
            presenter.getCertDetail(certificateId);
        }
    }

    @Override
    public void onBackPressed() {
        // After an edit, back sets RESULT_OK explicitly so the opener can refresh; otherwise the
        // default back behaviour applies.
        if (resultChanged) {
            setResult(Activity.RESULT_OK);
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> list = new ArrayList<>();
        switch (v.getId()) {
            case R.id.bt_edit:
                PageNavigator.openAddOrModifyDivingCertificate(activity, certificateId);
                break;
            case R.id.iv_left:
                list.clear();
                // Index 0 needs at least one URL; because picUrls is only ever filled in pairs, an
                // empty list means no photos were loaded and the tap does nothing.
                if (picUrls.size() > 0) {
                    PageNavigator.openPhotoPreview(activity, 0, picUrls);
                }
                break;
            case R.id.iv_right:
                list.clear();
                // Index 1 needs two URLs: with size 2 the preview opens on the second photo, with
                // size 0 the tap is ignored.
                if (picUrls.size() > 1) {
                    PageNavigator.openPhotoPreview(activity, 1, picUrls);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // Replies are routed by request URL; any other URL gets only the superclass handling.
        if (url.equals(UrlConstants.certDetailUrl)) {
            String result = JsonUtil.toJson(responseMessage);
            DiveCertificateBean rspData =  JsonUtil.fromJson(result, DiveCertificateBean.class);
            // A null parse result or an unsuccessful flag leaves the screen as it was and shows no
            // message.
            if ( (rspData!=null) && rspData.isSuccess()) {
                DiveCertificateBean.DataBean dataBean = rspData.getData();
                if (dataBean != null) {
                    // The number is shown with an "ID:" prefix, e.g. certificate number 123
                    // becomes "ID:123".
                    certNo = "ID:" + dataBean.getCertNo();
                    orgName = dataBean.getOrgName();
                    levelName = dataBean.getLevelName();
                    certificateStatus = dataBean.getStatus();

                    // An approved certificate (status 1) cannot be edited, so the button is
                    // removed from the layout; any other status shows it.
                    editButton.setVisibility(certificateStatus == 1 ? View.GONE : View.VISIBLE);
                    organizationView.setText(orgName);
                    nameView.setText(levelName);
                    certificateIdView.setText(certNo);

                    Log.i(tag, "showResultView() 55 url=" + url + "\n certNo=" + certNo + "\n orgName=" + orgName + "\n levelName=" + levelName + "\n diveCertificateStatus=" + certificateStatus);
                    // 状态: 1-已通过; 2-未通过; 其他-待审核
                    int resId;
                    String statusText;
                    // Example: status 2 gives the not-passed text and icon, status 1 the verified
                    // pair, and 0 or 3 fall through to waiting review.
                    switch (certificateStatus) {
                        case 2:
                            statusText = activity.getResources().getString(R.string.label_did_not_pass);
                            resId = R.mipmap.icon_status_not_pass;
                            break;
                        case 1:
                            statusText = activity.getResources().getString(R.string.label_verified);
                            resId = R.mipmap.icon_authenticated;
                            break;
                        default:
                            statusText = activity.getResources().getString(R.string.label_wait_review);
                            resId = R.mipmap.icon_status_wait_review;
                            break;
                    }
                    statusView.setText(statusText);
                    statusImageView.setImageResource(resId);

                    // Photos are set only when the server sends at least two URLs; with zero or
                    // one the method returns here, leaving picUrls and the image views as an
                    // earlier reply left them.
                    if ((dataBean.getPicList()==null) || (dataBean.getPicList().size() < 2)) {
                        return;
                    }

                    Log.i(tag, "showResultView() 66 url=" + url);
                    // Clearing first keeps the list at exactly two entries across reloads after
                    // edits; any URLs after the second are dropped.
                    picUrls.clear();
                    picUrls.add(dataBean.getPicList().get(0));
                    picUrls.add(dataBean.getPicList().get(1));
                    if (picUrls.size() > 0) {
                        leftImageView.setImageURI(AppUtil.toFullUrl(picUrls.get(0)));
                    }
                    if (picUrls.size() > 1) {
                        rightImageView.setImageURI(AppUtil.toFullUrl(picUrls.get(1)));
                    }
                } else {
                    Log.i(tag, "showResultView() 77 url=" + url);
                }
            }
        }  else if (url.equals(UrlConstants.deleteCertUrl)) {
            String result = JsonUtil.toJson(responseMessage);
            NetworkResult rspData =  JsonUtil.fromJson(result, NetworkResult.class);
            // On success the caller gets RESULT_OK and the screen closes; a failure flag leaves it
            // open with no message.
            if (rspData.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.delete_success));
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public final void showDeleteBottomDialog() {
        View mMenuView = View.inflate(activity, R.layout.layout_delete_bottom_dialog, null);
        TextView tvDelete = mMenuView.findViewById(R.id.tv_delete);
        TextView tvCancelDelete = mMenuView.findViewById(R.id.tv_cancel);

        // The popup spans the full width, and its height follows the inflated menu.
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable and focusable lets an outside tap
        // or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to half opacity while the popup shows; the dismiss
        // listener sets alpha back to 1, so every way of dismissing it, outside taps included,
        // undims the window.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Both menu items share one listener: delete opens the confirmation dialog, and either
        // item then dismisses the popup.
        View.OnClickListener itemsOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        showDeleteConfirmDialog();
                        break;
                }
                dismissPopupWindow();
            }
        };
        tvDelete.setOnClickListener(itemsOnClick);
        tvCancelDelete.setOnClickListener(itemsOnClick);
    }

    /**
     * Nulling the field after dismissal means the next showDeleteBottomDialog builds a new popup;
     * a popup that is not showing is left alone.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public final void showDeleteConfirmDialog() {
        String titleContent = getResources().getString(R.string.label_del_diving_certification);
        // Only the right button sends the delete request, and its reply is handled by the
        // deleteCertUrl branch of onProtoResponse; the left button does nothing here.
        AppUtil.showCustomDialog(this, new DialogBean().setContentText(titleContent), new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isRightButton) {
                if (isRightButton) {
                    presenter.deleteCert(certificateId);
                }
            }
        });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_diving_certificate));
        titleBar.setRightIcon(R.mipmap.icon_more_2).setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(tag, "onClick(View v) 更多按钮点击了！");
                // The more button does nothing when the intent carried no certificate id, since
                // deletion needs one.
                if (StringUtils2.isEmpty(certificateId)) {
                    return;
                }
                showDeleteBottomDialog();
            }
        }).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title button goes through onBackPressed so that an edited certificate
                // still reports RESULT_OK.
                onBackPressed();
            }
        });
    }
}
