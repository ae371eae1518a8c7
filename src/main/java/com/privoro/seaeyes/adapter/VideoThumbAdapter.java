/*
 * Shows in-memory Bitmap frames as square cells of itemSize pixels, in the order they were added.
 * Each addBitmap call appends one frame and refreshes the whole list. getBitmap returns null for
 * positions outside the list.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;

import java.util.ArrayList;
import java.util.List;

public class VideoThumbAdapter extends RecyclerView.Adapter {
    public final String tag = getClass().getSimpleName();

    public Context context;
    public LayoutInflater inflater;
    /**
     * Position i always displays bitmaps.get(i).
     */
    public List<android.graphics.Bitmap> bitmaps = new ArrayList<>();
    public int itemSize;

    public VideoThumbAdapter(Context context, int itemSize) {
        this.context = context;
        this.itemSize = itemSize;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        Log.i(tag, "getItemCount()=" + bitmaps.size());
        return bitmaps.size();
    }

    public void addBitmap(android.graphics.Bitmap bitmap) {
        bitmaps.add(bitmap);
        notifyDataSetChanged();
    }

    public android.graphics.Bitmap getBitmap(int position) {
        // Example: with 3 bitmaps, positions 0 to 2 return a frame, while -1 or 3 return null.
        if (position >= 0 && position <= bitmaps.size() - 1)
            return bitmaps.get(position);
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Width and height are forced equal on the row root so every cell is square.
        lp.width = lp.height = itemSize;
        holder.itemView.setLayoutParams(lp);

        if (bitmaps.size() > 0) {
            ThumbViewHolder h = (ThumbViewHolder) holder;
            h.thumb.setImageBitmap(bitmaps.get(position));
            h.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Log.i(tag, "onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) width=" + ((ThumbViewHolder) holder).thumb.getLayoutParams().width);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the inflater built in the constructor for every row; attachToRoot is false
        // because RecyclerView attaches rows itself.
        return new ThumbViewHolder(inflater.inflate(R.layout.item_rv_video_clip_frame, parent, false));
    }

    /**
     * Non-static, so each holder also holds a reference to its adapter.
     */
    public final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ThumbViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
        }
    }
}
