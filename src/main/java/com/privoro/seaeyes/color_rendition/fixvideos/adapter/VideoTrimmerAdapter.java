/*
 * Shows a horizontal run of bitmaps, one fixed-width cell per frame, with frames kept in the order
 * they were added. addFrame is the only way in: it appends to the list and notifies the
 * RecyclerView, which then asks onCreateViewHolder for a plain ImageView and onBindViewHolder to
 * put the matching bitmap into it.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of video thumbnails under a trimmed or corrected video: one cell of the given width
 * per frame, in the order the frames arrive.
 */
public class VideoTrimmerAdapter extends RecyclerView.Adapter<VideoTrimmerAdapter.FrameHolder> {

    private final Context context;
    /**
     * Width in pixels given to every cell. The height follows the RecyclerView, because of
     * MATCH_PARENT.
     */
    private final int frameWidth;
    /**
     * Position n in the RecyclerView is index n here. Frames are only appended, never removed.
     */
    private final List<Bitmap> frames = new ArrayList<>();

    public VideoTrimmerAdapter(Context context, int frameWidth) {
        this.context = context;
        this.frameWidth = frameWidth;
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every cell has the same width, so n frames span n × frameWidth pixels.
        image.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FrameHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public void addFrame(Bitmap frame) {
        frames.add(frame);
        // Only the new last cell is announced. For example, the third frame becomes position 2,
        // and cells already bound are not rebound.
        notifyItemInserted(frames.size() - 1);
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
