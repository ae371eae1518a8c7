/*
 * Shows a banner of local images: each Integer in the data is handed to Glide as the image source.
 * The banner library calls onCreateHolder to build a bare full-size ImageView, then calls
 * onBindView to fill it for each page.
 */
package com.privoro.seaeyes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class LocalImageAdapter extends BannerAdapter<Integer, LocalImageAdapter.ImageHolder> {

    public LocalImageAdapter(ArrayList<Integer> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        Glide.with(holder.image.getContext())
                .load(data)
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder's view is created in code rather than inflated. The ImageView is itself the
        // item root, fills the banner page and is cropped to cover it.
        final ImageView imageView = new ImageView(parent.getContext());

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ImageHolder(imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }

}
