/*
 * Shows the picture cells of one review's grid, loading each path as a full URL and overlaying a
 * play icon on the first cell when the review has a video cover. Each bind attaches an
 * ImageClickListener carrying the cell position, and that listener reads this adapter's comment,
 * previewList and context to decide what to open.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallUserCommentResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends QuickRecyclerAdapter<String> {

    /**
     * Photo-only list passed to the preview screen; it lacks the video cover that data may hold at
     * index 0.
     */
    public final ArrayList previewList;
    public final MallUserCommentResult.UserCommentArray comment;

    public ImageAdapter(MallUserEvaluationAdapter mallUserEvaluationAdapter, Context context, List datas, int layoutResId, MallUserCommentResult.UserCommentArray item, ArrayList imgData) {
        super(context, datas, layoutResId);
        this.comment = item;
        this.previewList = imgData;
    }

    // Exposes the adapter's inherited context to the click listener
    Context getAdapterContext() {
        return context;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, String s, int position) {
        SimpleDraweeView sdImg = holder.getView(R.id.sd_evaluation_picture);
        sdImg.setImageURI(AppUtil.toFullUrl(s));
        ImageView evaluation_video_play = holder.getView(R.id.evaluation_video_play);
        // Only index 0 can hold the video cover, since setupPictures inserts it first, so the play
        // icon is never shown on any other cell.
        if (position == 0) {
            if (comment.getVideoPic().isEmpty()) {
                evaluation_video_play.setVisibility(View.GONE);
            } else {
                evaluation_video_play.setVisibility(View.VISIBLE);
            }

        } else {
            evaluation_video_play.setVisibility(View.GONE);
        }
        // A new listener is made on each bind so that it carries this cell's current position.
        holder.itemView.setOnClickListener(new ImageClickListener(this, position));

    }
}
