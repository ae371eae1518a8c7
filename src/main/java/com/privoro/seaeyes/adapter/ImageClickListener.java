/*
 * Handles taps on a review picture cell, either starting video playback or opening
 * PhotoPreviewActivity at the matching photo. The grid may hold the video cover at index 0 ahead
 * of the photos, so a grid position is turned into an index of the photo-only preview list before
 * that list is passed.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PageNavigator;

import java.util.ArrayList;

public class ImageClickListener implements View.OnClickListener {
    /**
     * Adapter whose comment, previewList and context are read on each click.
     */
    public final ImageAdapter imageAdapter;
    /**
     * Grid position captured at bind time.
     */
    public final int position;

    public ImageClickListener(ImageAdapter imageAdapter, int position) {
        this.imageAdapter = imageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            // With no video link, cell 0 is the first photo, so the preview opens at index 0.
            if (imageAdapter.comment.getVideoLink().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", position);
                // Copied into a new ArrayList because putStringArrayList needs an
                // ArrayList<String>, and previewList is a raw ArrayList.
                bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(imageAdapter.previewList));
                Intent intent = new Intent(imageAdapter.getAdapterContext(), PhotoPreviewActivity.class);
                intent.putExtras(bundle);
                imageAdapter.getAdapterContext().startActivity(intent);
            } else {
                // Needs the adapter's context to be an Activity, or the cast throws
                // ClassCastException.
                PageNavigator.openVideoPreview((Activity) imageAdapter.getAdapterContext(), "0", AppUtil.toFullUrl(imageAdapter.comment.getVideoLink()));
            }
        } else {
            if (imageAdapter.comment.getVideoLink().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", position);
                bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(imageAdapter.previewList));
                Intent intent = new Intent(imageAdapter.getAdapterContext(), PhotoPreviewActivity.class);
                intent.putExtras(bundle);
                imageAdapter.getAdapterContext().startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                // With a video, grid cell n is photo n-1, e.g. tapping cell 2 opens preview index
                // 1. This shift assumes the cover was placed first, which setupPictures does only
                // when videoPic is non-empty, so videoLink and videoPic must be present together.
                bundle.putInt("currentPosition", position - 1);
                bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(imageAdapter.previewList));
                Intent intent = new Intent(imageAdapter.getAdapterContext(), PhotoPreviewActivity.class);
                intent.putExtras(bundle);
                imageAdapter.getAdapterContext().startActivity(intent);
            }

        }
    }
}
