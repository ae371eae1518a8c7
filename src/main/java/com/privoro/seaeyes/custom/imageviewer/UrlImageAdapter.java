/*
 * Pages through a list of image path strings for PhotoPreviewActivity, one zoomable PhotoView per
 * entry. instantiateItem picks each entry's image source, attaches the view to the container and
 * returns it as its own page key. isViewFromObject checks that key by identity, and destroyItem
 * removes the view. Tapping any page finishes the hosting activity.
 */
package com.privoro.seaeyes.custom.imageviewer;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;

import app.image.ImageLoaderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils2;

public class UrlImageAdapter extends PagerAdapter {
    private List<String> imageUrls = new ArrayList<>();

    private AppCompatActivity activity;
    private static final String logTag = UrlImageAdapter.class.getSimpleName();

    public UrlImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView photoView = new PhotoView(activity);


        if (null != imageUrls && imageUrls.size() > 0) {
            {

                String imageUrl = imageUrls.get(position);
                // The literal "head" stands for the built-in avatar image rather than a path.
                if (imageUrl.equals("head")){
                    Log.i("789456123", "PATH111=" + imageUrl);
                    photoView.setImageResource(R.mipmap.image_ava);
                }
                   else if (!StringUtils2.isEmpty(imageUrl)) {
                    Log.i("789456123", "PATH222="  + imageUrl);
                    Log.i("789456123", "PATH222="  + AppUtil.toFullUrl(imageUrl));
                    // local file paths are loaded directly, anything else as a remote url
                    if (imageUrl.startsWith("file://") || (imageUrl.startsWith("/") && new File(imageUrl).exists())) {
                        Glide.with(activity).load(imageUrl).into(photoView);
                    } else {
                        // Remote entries are resolved through AppUtil.toFullUrl and handed to
                        // ImageLoader, with loading_default_conner passed as the placeholder.
                        ImageLoaderHelper.loadImageWithOptions(photoView, AppUtil.toFullUrl(imageUrl), R.drawable.loading_default_conner);

                    }
                } else {
                    // An empty entry shows the loading placeholder permanently.
                    Log.i("789456123", "PATH333=" + imageUrl);
                    photoView.setImageResource(R.drawable.loading_default_conner);

                }
            }

            // The view is attached and its listener set only for a non-empty list, but the
            // ViewPager calls instantiateItem only when getCount is above zero.
            container.addView(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(logTag, "onClick: ");
                    // Finishing goes through the activity's own finish, so PhotoPreviewActivity
                    // still returns its "position" result.
                    activity.finish();
                }
            });

        }
        return photoView;

    }
}
