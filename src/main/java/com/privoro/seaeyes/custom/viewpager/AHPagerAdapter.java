/*
 * Supplies a ViewPager with one inflated image view per URL in the list, and leaves image loading
 * to an ImageLoadCallback. instantiateItem builds the view for a page, passes it with its URL and
 * index to the callback, wires taps and long presses back to that callback, and attaches it to the
 * container. destroyItem later detaches it. Each view is also the page's key object, which
 * isViewFromObject compares by identity.
 */
package com.privoro.seaeyes.custom.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;

import java.util.List;

import app.ui.ImageLoadCallback;

public class AHPagerAdapter extends PagerAdapter {

    public List<String> imageUrls;
    public Context context;
    public ImageLoadCallback listener;

    public AHPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public AHPagerAdapter(Context context, List<String> imageUrls, ImageLoadCallback listener) {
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
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is enough to match a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating with a null root ignores the layout's own root params, which is why explicit
        // match-parent params are given when the view is added below.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) LayoutInflater.from(container.getContext()).inflate(R.layout.simple_drawee_image, null);
        // Without a callback the view is still attached but stays empty, because this adapter
        // never loads images itself.
        if (listener != null && imageUrls != null) {
            listener.displayImage(simpleDraweeView, imageUrls.get(position), position);
        }
        // position is final and captured, so each view reports the page it was created for.
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish(position);
                }
            }
        });
        simpleDraweeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onError(position);
                }
                // Returning false leaves the long press unconsumed, so on release the click
                // handler can also fire.
                return false;
            }
        });
        container.addView(simpleDraweeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return simpleDraweeView;
    }

    public Object describeItem(String image) {
        return this.toString();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only View keys are removed, which covers every object returned by instantiateItem.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
