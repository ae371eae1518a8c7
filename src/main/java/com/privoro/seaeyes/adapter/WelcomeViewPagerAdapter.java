/*
 * Shows a list of prebuilt views as ViewPager pages, adding each view to the container when the
 * pager requests it and removing it when the page is discarded.
 */
package com.privoro.seaeyes.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class WelcomeViewPagerAdapter extends PagerAdapter {
    public List<View> pages;

    public WelcomeViewPagerAdapter (List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing.
        if (pages != null) {
            return pages.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position), 0);
        // The view is its own key, so isViewFromObject can match it by identity.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
