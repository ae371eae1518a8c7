/*
 * Handles a tap on one cell of the evaluation picture grid. On cell 0, when the evaluation has a
 * video link, it opens the video player; in every other case it opens PhotoPreviewActivity on the
 * adapter's picture list at a start index. That list does not include the video cover, so the
 * index is reduced by one whenever a video exists. All launches use the adapter's context.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;

public class EvaluationImageClickListener implements View.OnClickListener {
    public final EvaluationImageAdapter adapter;
    public final int position;

    public EvaluationImageClickListener(EvaluationImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Cell 0 is the video cover only when a video exists; otherwise it is the first picture.
        if (position == 0) {
            if (adapter.bean.getVideoLink().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", position);
                // The list is copied into a new ArrayList for the bundle, so the preview gets its
                // own list rather than the adapter's.
                bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(adapter.imageList));
                Intent intent = new Intent(EvaluationImageAdapter.getViewerContext(adapter), PhotoPreviewActivity.class);
                intent.putExtras(bundle);
                EvaluationImageAdapter.getViewerStartContext(adapter).startActivity(intent);
            } else {
                String url = adapter.bean.getVideoLink();
                // The adapter's context is cast to Activity here, which holds because the grid is
                // built with the detail activity as its context.
                PageNavigator.openVideoPreview((Activity) EvaluationImageAdapter.getVideoPlayContext(adapter), "0", AppUtil.toFullUrl(url));
            }
            return;
        }

        // Without a video, grid cells and preview indexes line up one to one, so the position is
        // passed unchanged.
        if (adapter.bean.getVideoLink().isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", position);
            bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(adapter.imageList));
            Intent intent = new Intent(EvaluationImageAdapter.getPreviewContext(adapter), PhotoPreviewActivity.class);
            intent.putExtras(bundle);
            EvaluationImageAdapter.getPreviewStartContext(adapter).startActivity(intent);
        } else {
            // The first grid item is the video cover, so image indexes shift by one
            Bundle bundle = new Bundle();
            // Example: with cells [cover, a, b], tapping cell 2 opens the preview at index 1,
            // which is b in the list [a, b].
            bundle.putInt("currentPosition", position - 1);
            bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(adapter.imageList));
            Intent intent = new Intent(EvaluationImageAdapter.getVideoPreviewContext(adapter), PhotoPreviewActivity.class);
            intent.putExtras(bundle);
            EvaluationImageAdapter.getVideoStartContext(adapter).startActivity(intent);
        }
    }
}
