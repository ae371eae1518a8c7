/*
 * Binds the evaluation grid. Each item is a relative image path that is loaded in full-URL form
 * into a SimpleDraweeView. A play icon is shown only on cell 0, and only when the evaluation has a
 * video cover. Each cell gets an EvaluationImageClickListener that uses the bean, imageList and
 * the static context accessors to decide between video playback and picture preview.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallEvaluationCenterDetailResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluationImageAdapter extends QuickRecyclerAdapter<String> {
    public final MallEvaluationCenterDetailActivity activity;
    public final MallEvaluationCenterDetailResult.DataBean bean;
    /**
     * Picture paths for the full-screen preview. Unlike the grid data, this list never includes
     * the video cover.
     */
    public final ArrayList imageList;

    public EvaluationImageAdapter(MallEvaluationCenterDetailActivity activity, Context context, List<String> data, int itemLayoutId, MallEvaluationCenterDetailResult.DataBean bean, ArrayList imageList) {
        super(context, data, itemLayoutId);
        this.activity = activity;
        this.bean = bean;
        this.imageList = imageList;
    }

    // Expose the adapter's context to the click listener
    public static Context getViewerContext(EvaluationImageAdapter adapter) {
        return adapter.context;
    }

    public static Context getViewerStartContext(EvaluationImageAdapter adapter) {
        return adapter.context;
    }

    /**
     * The listener casts this context to Activity before playing the video, so the context given
     * to the constructor must be an Activity.
     */
    public static Context getVideoPlayContext(EvaluationImageAdapter adapter) {
        return adapter.context;
    }

    public static Context getPreviewContext(EvaluationImageAdapter adapter) {
        return adapter.context;
    }

    public static Context getPreviewStartContext(EvaluationImageAdapter adapter) {
        return adapter.context;
    }

    public static Context getVideoPreviewContext(EvaluationImageAdapter adapter) {
        return adapter.context;
    }

    public static Context getVideoStartContext(EvaluationImageAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, String item, final int position) {
        SimpleDraweeView iv = (SimpleDraweeView) holder.getView(R.id.sd_evaluation_picture);
        iv.setImageURI(AppUtil.toFullUrl(item));
        ImageView playIv = (ImageView) holder.getView(R.id.evaluation_video_play);
        // Only cell 0 can hold the video cover, so every other cell hides the play icon. Setting
        // visibility on every bind also resets recycled cells.
        if (position == 0) {
            if (bean.getVideoPic().isEmpty()) {
                playIv.setVisibility(View.GONE);
            } else {
                playIv.setVisibility(View.VISIBLE);
            }
        } else {
            playIv.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so it captures the position at the moment of
        // binding.
        View.OnClickListener listener = new EvaluationImageClickListener(this, position);
        holder.itemView.setOnClickListener(listener);
    }
}
