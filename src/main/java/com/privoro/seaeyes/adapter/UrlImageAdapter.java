/*
 * Feeds picture URLs into the banner: each page is a new ImageView filling the banner with the
 * scale type given at construction, and Glide loads the page's URL into it when it is bound.
 */
package com.privoro.seaeyes.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privoro.seaeyes.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class UrlImageAdapter extends BannerAdapter<String, UrlImageAdapter.BannerImageHolder> {

    public ImageView.ScaleType scaleType;

    public UrlImageAdapter(ArrayList<String> datas,   ImageView.ScaleType scaleType) {
        super(datas);
        this.scaleType = scaleType;
    }

    //创建ViewHolder
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());

        // Each page fills the whole banner, and the scale type decides how the picture sits inside
        // it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(scaleType);

        // A black background shows in any area the picture leaves uncovered, such as the bars left
        // by FIT_CENTER.
        imageView.setBackgroundResource(R.color.black);
        return new BannerImageHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // Glide is tied to the image view's context and loads the URL string as given, with no
        // placeholder.
        Glide.with(holder.imageView.getContext())
                .load(data)
                .into(holder.imageView);
    }

    /**
     * Holds the single ImageView that makes up a banner page.
     */
    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
