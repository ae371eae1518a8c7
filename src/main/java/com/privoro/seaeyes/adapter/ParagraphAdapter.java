/*
 * Shows a read-only sequence of paragraph items, each keyed TITLE, CONTENT or PIC. For each item
 * it shows the matching view of one shared row layout and hides the rest. convert picks the views
 * from the key, and loadImage sizes the picture view and loads it with Glide from the value turned
 * into a full URL.
 */
package com.privoro.seaeyes.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ParagraphAdapter extends BaseQuickAdapter<ParagraphBean, BaseViewHolder> {

    public ParagraphAdapter(List<ParagraphBean> mData) {
        super(R.layout.recycler_paragraph, mData);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ParagraphBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvText = helper.getView(R.id.tv_text);
        TextView tvPicContent = helper.getView(R.id.tv_pic_content);

        ImageView ivPic = helper.getView(R.id.iv_pic);
        View vTopLine = helper.getView(R.id.v_top_line);
        LinearLayout llPicContent = helper.getView(R.id.ll_pic_content);
        // The top divider is reset on every bind and then shown only above a TITLE that is not the
        // first item; getItemPosition looks the item up in the data list.
        vTopLine.setVisibility(View.GONE);
        // A null key throws here; for keys other than the three cases, every view except the
        // divider stays as the previous bind left it.
        switch (item.getKey()) {
            case "TITLE":
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getValue());
                ivPic.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                llPicContent.setVisibility(View.GONE);
                if (getItemPosition(item) != 0) {
                    vTopLine.setVisibility(View.VISIBLE);
                }
                break;
            case "CONTENT":
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(item.getValue());
                ivPic.setVisibility(View.GONE);
                llPicContent.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                break;
            case "PIC":
                loadImage(item.getValue(), ivPic);
                tvTitle.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                // The caption box appears only when the notes are non-empty.
                if (!TextUtils.isEmpty(item.getNotes())) {
                    tvPicContent.setText(item.getNotes());
                    llPicContent.setVisibility(View.VISIBLE);
                } else {
                    llPicContent.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public final void loadImage(String value, ImageView ivPic) {
        // The width fills the parent and the height wraps the image; CENTER scaling keeps the
        // image unscaled inside that box.
        ivPic.setScaleType(ImageView.ScaleType.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivPic.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(AppUtil.toFullUrl(value)).placeholder(R.drawable.loading_default_conner).into(ivPic);
    }
}
