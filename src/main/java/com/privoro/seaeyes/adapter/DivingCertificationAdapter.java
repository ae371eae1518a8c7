/*
 * Shows the user's diving certificates, each row with organisation, level name, certificate number
 * and a review status icon plus label. convert maps the numeric status to one icon and one string,
 * taken from the activity passed in at construction.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DivingCertificateBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 潜水证书
 */
public class DivingCertificationAdapter extends BaseQuickAdapter<DivingCertificateBean.DataBean, BaseViewHolder> {

    /**
     * Holds the simple class name, e.g. "DivingCertificationAdapter".
     */
    public String tag = this.getClass().getSimpleName();
    public Activity activity;

    public DivingCertificationAdapter(Activity activity, List<DivingCertificateBean.DataBean> data) {
        super(R.layout.item_rv_diving_certificate, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull DivingCertificateBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_certificate_organization, dataBean.getOrgName());
        baseViewHolder.setText(R.id.tv_certificate_name, dataBean.getLevelName());
        // The number is shown after a fixed "ID:" prefix, so certNo 12345 gives "ID:12345".
        baseViewHolder.setText(R.id.tv_certificate_id, "ID:" + dataBean.getCertNo());

        int status = dataBean.getStatus();
        int resId = 0;
        String resStr = "";
        // Status 1 is verified and status 2 is not passed. Every other value, including 0 or
        // unknown codes, shows the waiting review icon and label, so resId is never left at 0.
        switch (status) {
            case 1:
                resId = R.mipmap.icon_authenticated;
                resStr = activity.getResources().getString(R.string.label_verified);
                break;
            case 2:
                resId = R.mipmap.icon_status_not_pass;
                resStr = activity.getResources().getString(R.string.label_did_not_pass);
                break;
            default:
                resId = R.mipmap.icon_status_wait_review;
                resStr = activity.getResources().getString(R.string.label_wait_review);
                break;
        }
        baseViewHolder.setImageResource(R.id.iv_status, resId);
        baseViewHolder.setText(R.id.tv_status, resStr);

    }


}
