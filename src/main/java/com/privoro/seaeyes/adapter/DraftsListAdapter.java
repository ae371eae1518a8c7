/*
 * Lists saved drafts with title, creation time, content type label and an optional cover. convert
 * fills each row, takes the label from getTypeLabel, and switches between the cover image and an
 * empty cover placeholder.
 */
package com.privoro.seaeyes.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DraftsResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DraftsListAdapter extends BaseQuickAdapter<DraftsResult.DraftsBean, BaseViewHolder> {

    public DraftsListAdapter(List<DraftsResult.DraftsBean> data) {
        super(R.layout.recycler_drafts_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull DraftsResult.DraftsBean draftsBean) {
        // An empty or null title falls back to the unnamed drafts label, and createdTime is shown
        // as given.
        baseViewHolder.setText(R.id.tv_drafts_title, TextUtils.isEmpty(draftsBean.getTitle()) ? getContext().getResources().getString(R.string.label_unnamed_drafts) : draftsBean.getTitle())
                .setText(R.id.tv_create_time, draftsBean.getCreatedTime())
                .setText(R.id.tv_type, getTypeLabel(draftsBean.getType()));

        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.simpleDraweeView);
        // The two branches swap the visibility of the drawee and tv_empty_cover, so exactly one of
        // them shows and a recycled row never keeps the other's state.
        if (!TextUtils.isEmpty(draftsBean.getCover())) {
            // The stored cover path is expanded by AppUtil.toFullUrl before loading.
            simpleDraweeView.setImageURI(AppUtil.toFullUrl(draftsBean.getCover()));
            simpleDraweeView.setVisibility(View.VISIBLE);
            baseViewHolder.setGone(R.id.tv_empty_cover, true);
        } else {
            baseViewHolder.setGone(R.id.tv_empty_cover, false);
            simpleDraweeView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps "1", "2" and "3" to the photo, video and article labels. Any other string yields an
     * empty label.
     */
    public final String getTypeLabel(String type) {
        String resStr = "";
        switch (type) {
            case "1":
                resStr = getContext().getResources().getString(R.string.label_photo);
                break;
            case "2":
                resStr = getContext().getResources().getString(R.string.label_video);
                break;
            case "3":
                resStr = getContext().getResources().getString(R.string.label_article);
                break;
        }
        return resStr;
    }
}
