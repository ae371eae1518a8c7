/*
 * Shows the refund status of one order. The product summary comes from Intent extras, and the
 * refund details and a four-step progress indicator come from a server response. onInitData fills
 * the product views and immediately sends two requests: refund info for orderId, and a config
 * request. onProtoResponse matches each reply by URL and stores refundBean and servicePhone. The
 * click handlers read those two fields, so they only work once the matching reply has been
 * handled. Views are bound through ButterKnife @BindView fields.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.RefundBean;
import com.privoro.seaeyes.bean.RefundResult;
import com.privoro.seaeyes.bean.SystemConfigBean;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import app.account.AppRequestService;
import app.account.OrderRequest;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

public class RefundProgressActivity extends AppActivity{

    @BindView(R.id.tv_refund_price)
    TextView mTvRefundPrice;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.iv_one)
    SimpleDraweeView mIvOne;
    @BindView(R.id.iv_two)
    SimpleDraweeView mIvTwo;
    @BindView(R.id.iv_three)
    SimpleDraweeView mIvThree;
    @BindView(R.id.tv_refund_show)
    TextView mTvRefundShow;
    @BindView(R.id.iv_point_one)
    ImageView ivPointOne;
    @BindView(R.id.iv_point_two)
    ImageView ivPointTwo;
    @BindView(R.id.iv_point_three)
    ImageView ivPointThree;
    @BindView(R.id.iv_point_four)
    ImageView ivPointFour;
    @BindView(R.id.tv_commit_apply)
    TextView tvCommitApply;
    @BindView(R.id.tv_service_examine)
    TextView tvServiceExamine;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_progress_one)
    TextView tvProgressOne;
    @BindView(R.id.tv_progress_two)
    TextView tvProgressTwo;
    @BindView(R.id.tv_progress_three)
    TextView tvProgressThree;
    @BindView(R.id.tv_refund_reason_title)
    TextView tvRefundReasonTitle;
    @BindView(R.id.tv_refund_price_title)
    TextView tvRefundPriceTitle;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(R.id.tv_buy_tips)
    TextView tvBuyTips;
    @BindView(R.id.tv_refund_explain)
    TextView tvRefundExplain;
    @BindView(R.id.cl_product_info)
    ConstraintLayout clProductInfo;

    /**
     * 客服电话
     */
    public String servicePhone;
    /**
     * Two request objects built in onInitData. Their replies come back through onProtoResponse,
     * where they are told apart by URL.
     */
    public OrderRequest refundPresenter;
    public AppRequestService configPresenter;
    /**
     * Stays null until a successful refund info reply. refreshProgressUi and the thumbnail clicks
     * both read it.
     */
    public RefundBean refundBean;

    /**
     * Builds a two-span price: a "¥" at toPx(8) followed by the price at toPx(13) in bold, both in
     * white_alpha_80, each style call following the append it applies to. String.valueOf(double)
     * prints 12.5 as "12.5" and 30 as "30.0".
     */
    public final CharSequence buildPriceText(double price) {
        int textSize = DensityUtil.dp2px(this, 8);
        int textSize2 = DensityUtil.dp2px(this, 13);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("¥");
        spanUtils.setFontSize(textSize);
        spanUtils.setForegroundColor(getResources().getColor(R.color.white_alpha_80));
        String priceStr = String.valueOf(price);
        spanUtils.append(priceStr);
        spanUtils.setFontSize(textSize2);
        spanUtils.setBold();
        spanUtils.setForegroundColor(getResources().getColor(R.color.white_alpha_80));
        return spanUtils.create();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_refund_progress;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        String orderId = getIntent().getStringExtra("orderId");
        String name = getIntent().getStringExtra("name");
        String headPic = getIntent().getStringExtra("headPic");
        // Missing extras fall back to 0 for price, count and buyNum.
        double price = getIntent().getDoubleExtra("price", 0);
        int count = getIntent().getIntExtra("count", 0);
        int buyNum = getIntent().getIntExtra("buyNum", 0);
        mTvName.setText(name);
        String countStr = "";
        // The count suffix appears only above 1. For example, count 3 gives "x3" plus S0464, while
        // 0 or 1 leave the field empty.
        if (count > 1) {
            countStr = "x" + count + getString(R.string.S0464);
        }
        mTvCount.setText(countStr);
        mTvPrice.setText(buildPriceText(price));
        mTvBuyCount.setText("x" + buyNum);
        // The picture load is skipped when headPic is null or empty, leaving the layout's default
        // image.
        if (!TextUtils.isEmpty(headPic)) {
            AppUtil.loadFrescoImage(mSimpleDraweeView, headPic);
        }

        refundPresenter = new OrderRequest(this, this);
        configPresenter = new AppRequestService(this, this);
        // Both requests go out together and their replies may arrive in either order. Each reply
        // is handled independently in onProtoResponse.
        refundPresenter.getRefundInfo(orderId);
        configPresenter.getServicePhone();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Selects the steps up to refundBean.getStatus(); it never clears a selection, so it relies on
     * the layout's unselected defaults. Statuses 1 and 4 select the first point, the first line
     * and the second point; 2 adds the second line and the third point; 3 selects all four points.
     * Any other status leaves the views untouched.
     */
    public final void refreshProgressUi() {
        switch (refundBean.getStatus()) {
            case 1:
                ivPointOne.setSelected(true);
                tvCommitApply.setSelected(true);
                tvCommitTime.setVisibility(View.VISIBLE);
                tvProgressOne.setSelected(true);
                ivPointTwo.setSelected(true);
                tvServiceExamine.setSelected(true);
                // With status 1, the second label reads S0442 and its time stays hidden, because
                // no examine time is shown yet.
                tvServiceExamine.setText(getString(R.string.S0442));
                tvServiceTime.setVisibility(View.GONE);
                tvCommitTime.setText(refundBean.getApplyTime());
                break;
            case 2:
                ivPointOne.setSelected(true);
                tvCommitApply.setSelected(true);
                tvCommitTime.setVisibility(View.VISIBLE);
                tvProgressOne.setSelected(true);
                ivPointTwo.setSelected(true);
                tvServiceExamine.setSelected(true);
                tvRefund.setSelected(true);
                tvProgressTwo.setSelected(true);
                ivPointThree.setSelected(true);
                // Status 2 relabels steps two and three, but tvRefundTime stays at its layout
                // visibility.
                tvServiceExamine.setText(getString(R.string.S0443));
                tvRefund.setText(getString(R.string.S0444));
                tvServiceTime.setVisibility(View.VISIBLE);
                tvServiceTime.setText(refundBean.getExamineTime());
                tvCommitTime.setText(refundBean.getApplyTime());
                break;
            case 3:
                ivPointOne.setSelected(true);
                tvCommitApply.setSelected(true);
                tvCommitTime.setVisibility(View.VISIBLE);
                tvProgressOne.setSelected(true);
                ivPointTwo.setSelected(true);
                tvServiceExamine.setSelected(true);
                tvServiceExamine.setText(getString(R.string.S0443));
                tvServiceTime.setVisibility(View.VISIBLE);
                tvProgressTwo.setSelected(true);
                ivPointThree.setSelected(true);
                tvRefund.setSelected(true);
                tvRefundTime.setVisibility(View.VISIBLE);
                tvProgressThree.setSelected(true);
                ivPointFour.setSelected(true);
                tvComplete.setSelected(true);
                tvCompleteTime.setVisibility(View.VISIBLE);
                tvCommitTime.setText(refundBean.getApplyTime());
                tvServiceTime.setText(refundBean.getExamineTime());
                tvRefundTime.setText(refundBean.getRefundTime());
                // The completion time shows the same getRefundTime value as the refund step.
                tvCompleteTime.setText(refundBean.getRefundTime());
                break;
            case 4:
                ivPointOne.setSelected(true);
                tvCommitApply.setSelected(true);
                tvCommitTime.setVisibility(View.VISIBLE);
                tvProgressOne.setSelected(true);
                ivPointTwo.setSelected(true);
                tvServiceExamine.setSelected(true);
                // Status 4 reaches only the second step, like status 1, but uses S0482 and shows
                // the examine time.
                tvServiceExamine.setText(getString(R.string.S0482));
                tvServiceTime.setVisibility(View.VISIBLE);
                tvCommitTime.setText(refundBean.getApplyTime());
                tvServiceTime.setText(refundBean.getExamineTime());
                break;
            default:
        }
    }

    /**
     * Each thumbnail opens PhotoPreviewActivity with the whole picture list converted by
     * AppUtil.toFullUrls, starting at that view's index (0, 1 or 2). A null picture list returns without
     * opening anything.
     */
    @OnClick({R.id.iv_one, R.id.iv_three, R.id.iv_two, R.id.ll_phone})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_one:
                if(refundBean.getPicList()==null)
                    return;
                bundle.putInt("currentPosition", 0);
                bundle.putStringArrayList("mPreViewImageList", AppUtil.toFullUrls(refundBean.getPicList()));
                openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                break;
            case R.id.iv_three:
                if(refundBean.getPicList()==null)
                    return;
                bundle.putInt("currentPosition", 2);
                bundle.putStringArrayList("mPreViewImageList", AppUtil.toFullUrls(refundBean.getPicList()));
                openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                break;
            case R.id.iv_two:
                if(refundBean.getPicList()==null)
                    return;
                bundle.putInt("currentPosition", 1);
                bundle.putStringArrayList("mPreViewImageList", AppUtil.toFullUrls(refundBean.getPicList()));
                openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                break;
            case R.id.ll_phone:
                // A null or empty number shows a toast instead of dialling. This is the case when
                // the config reply has not arrived, or when its value list was empty.
                if (!TextUtils.isEmpty(servicePhone)) {
                    servicePhone = servicePhone.replace("-", "");
                    PageNavigator.dialPhone(this, servicePhone);
                } else {
                    ToastUtils2.showDialogRes(R.string.did_not_get_phone_number);
                }
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.refundInfoUrl)) {
            String json = JsonUtil.toJson(responseMessage);
            RefundResult bean = JsonUtil.fromJson(json, RefundResult.class);
            if (bean.isSuccess()) {
                refundBean = bean.getData();
                refreshProgressUi();
                // The refund amount is shown with a plain "¥" prefix rather than the styled spans
                // from buildPriceText.
                mTvRefundPrice.setText("¥" + refundBean.getMoney());
                mTvRefundReason.setText(refundBean.getReason());
                mTvRefundShow.setText(refundBean.getExplains());
                if (refundBean.getPicList() != null) {
                    // Each pass shows thumbnails 0 through i, so after the loop the number shown
                    // is the smaller of the list size and 3. Entries past index 2 are never shown.
                    // Example: with two pictures, pass 0 shows the first and pass 1 shows the
                    // first and second; the third keeps its layout visibility.
                    for (int i = 0; i < refundBean.getPicList().size(); i++) {
                        if (i == 0) {
                            mIvOne.setVisibility(View.VISIBLE);
                            AppUtil.loadFrescoImage(mIvOne, refundBean.getPicList().get(0));
                        } else if (i == 1) {
                            mIvOne.setVisibility(View.VISIBLE);
                            AppUtil.loadFrescoImage(mIvOne, refundBean.getPicList().get(0));
                            mIvTwo.setVisibility(View.VISIBLE);
                            AppUtil.loadFrescoImage(mIvTwo, refundBean.getPicList().get(1));
                        } else if (i == 2) {
                            mIvOne.setVisibility(View.VISIBLE);
                            AppUtil.loadFrescoImage(mIvOne, refundBean.getPicList().get(0));
                            mIvTwo.setVisibility(View.VISIBLE);
                            AppUtil.loadFrescoImage(mIvTwo, refundBean.getPicList().get(1));
                            mIvThree.setVisibility(View.VISIBLE);
                            AppUtil.loadFrescoImage(mIvThree, refundBean.getPicList().get(2));
                        }

                    }
                }
            }
        } else if (url.equals(UrlConstants.systemConfigUrl)) {
            String json = JsonUtil.toJson(responseMessage);
            SystemConfigBean bean = JsonUtil.fromJson(json, SystemConfigBean.class);
            if (bean.isSuccess()) {
                // Only the first value's parameterValue is used. An empty list leaves servicePhone
                // null.
                if (bean.getData().getValues().size() > 0) {
                    servicePhone = bean.getData().getValues().get(0).getParameterValue();
                }
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Unlike the full-screen pages, this screen keeps its title bar and sets the title from
        // S0427.
        titleBar.setTitle(getResources().getString(R.string.S0427));
    }
}
