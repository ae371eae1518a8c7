/*
 * Pager adapter for a looping image carousel. It works like AHPagerAdapter, but with more than one
 * image it can add padding pages, so the page index differs from the data index. getCount adds
 * extraCount pages when there are at least two images. getRealPosition converts a page index into
 * a list index with BannerUtils and treats the adapter as padded only when extraCount is 2.
 * instantiateItem uses that converted index for the URL lookup and for the click callbacks.
 * AHViewPager2 sets extraCount before it sets this adapter and handles the jump off the padding
 * pages.
 */
package com.privoro.seaeyes.custom.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.privoro.seaeyes.R;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import app.ui.ImageLoadCallback;

public class AHPagerAdapter2 extends PagerAdapter {

    public List<String> imageUrls;
    public Context context;
    public ImageLoadCallback listener;
    /**
     * Holds the last value computed by getCount and is rewritten on every call to it.
     */
    public int count;
    /**
     * A value of 2 means one padding page at each end. AHViewPager2 sets 0 when looping is off.
     */
    public int extraCount = 2;


    public AHPagerAdapter2(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public AHPagerAdapter2(Context context, List<String> imageUrls, ImageLoadCallback listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.listener = listener;
    }

    public void setListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        int realCount = getDataCount();
        // A single image is never padded, so one image gives one page. With 3 images and
        // extraCount 2 the count is 5.
        if (realCount > 1) {
            count = realCount + extraCount;
        } else {
            count = realCount;
        }
        return count;
    }

    public int getDataCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
        // Notifying the change makes the pager call getCount again, so the new padding takes
        // effect.
        count = getDataCount();
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getRealPosition(int position) {
        // Any extraCount other than 2 is passed to the utility as not padded.
        return BannerUtils.getRealPosition(extraCount == 2, position, getDataCount());
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int i) {
        // Converted once and captured, so the URL lookup and both click callbacks all report the
        // list index rather than the page index.
        final int realPosition = getRealPosition(i);
        // This uses a different layout from AHPagerAdapter and is cast to a plain ImageView.
        ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.simple_drawee_image_view, null);
        if (listener != null && imageUrls != null) {
            listener.displayImage(imageView, imageUrls.get(realPosition), realPosition);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish(realPosition);
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onError(realPosition);
                }
                // Returning false leaves the long press unconsumed, so on release the click
                // handler can also fire.
                return false;
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    public Object describeItem(String image) {
        return this.toString();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
