/*
 * Feeds a ViewPager with one zoomable PhotoView per BitmapBean from the list handed in by the
 * preview activities. instantiateItem builds and attaches the view and returns that same view as
 * the page key. isViewFromObject matches pages by that identity, and destroyItem removes the view
 * again. The list is held by reference, so the caller and this adapter share it.
 */
package com.privoro.seaeyes.custom.imageviewer;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils2;

public class MyImageAdapter extends PagerAdapter {
    private List<PhotoPreviewBeanEvent.BitmapBean> bitmapList = new ArrayList<>();

    private AppCompatActivity activity;
    private static final String logTag = MyImageAdapter.class.getSimpleName();

    public MyImageAdapter(List<PhotoPreviewBeanEvent.BitmapBean> bitmapList, AppCompatActivity activity) {
        this.bitmapList = bitmapList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return bitmapList != null ? bitmapList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as POSITION_NONE makes the ViewPager destroy and rebuild all pages
        // on notifyDataSetChanged instead of keeping old views.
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
        Log.i(logTag, "test0928---instantiateItem() bitmapBeanList.size()=" + bitmapList.size() + " bitmapBeanList.get(position).getBitmap()=" + bitmapList.get(0).getBitmap());


        if (null != bitmapList&&bitmapList.size()>0) {



                // A bean that StringUtils2.isEmpty reports as empty shows the placeholder
                // background instead of its bitmap.
                if (!StringUtils2.isEmpty(bitmapList.get(position))) {
                    photoView.setImageBitmap(bitmapList.get(position).getBitmap());

                } else {
                    photoView.setImageResource(R.mipmap.img_user_background);

                }

        }

        container.addView(photoView);
        // The tap listener only logs, so unlike UrlImageAdapter, tapping a page here does not
        // close the activity.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "onClick: ");
            }
        });


        return photoView;
    }

}
