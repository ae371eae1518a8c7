/*
 * Supplies ViewPager pages from a copied list, and can loop by reporting a very large count and
 * folding each position back onto the list. Page views come from binders made by
 * PageViewBinderFactory, and each view carries its binder as a tag. Destroyed views are kept, and
 * a kept view with no parent is reused and rebound instead of a new one being created.
 */
package cn.dalvevel.base.adapter.viewpager;

import pager.PageViewBinder;
import pager.PageViewBinderFactory;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuickPagerAdapter<T> extends PagerAdapter {

    public List<T> items;

    public PageViewBinderFactory pageFactory;
    /**
     * Holds every destroyed page view; a view here can be reused only once it has no parent.
     */
    public List<View> recycledViews;

    public boolean loopEnabled;

    public QuickPagerAdapter(List<T> items, PageViewBinderFactory pageFactory) {
        this(items, pageFactory, true);
    }

    public QuickPagerAdapter(List<T> items, PageViewBinderFactory pageFactory, boolean loopEnabled) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.pageFactory = pageFactory;
        this.recycledViews = new ArrayList<>();
        this.loopEnabled = loopEnabled;
    }

    /**
     * No titles by default; subclasses can return one per position.
     */
    public String getItemTitle(int position) {
        return null;
    }

    public final View findDetachedView() {
        for (View recycledView : recycledViews) {
            if (recycledView.getParent() == null) {
                return recycledView;
            }
        }
        return null;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getRealCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        View itemView = (View) object;
        container.removeView(itemView);
        // Kept after removal so instantiateItem can reuse it and its binder.
        recycledViews.add(itemView);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    @Override
    public int getCount() {
        if (!loopEnabled) {
            return items.size();
        }
        // Looping needs at least two items: one item gives a count of 1, so it cannot scroll, and
        // an empty list gives 0.
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the virtual position onto the list: with 5 items, position 12 binds item 2. The
        // list is non-empty here because an empty list reports a count of 0.
        position = position % items.size();
        PageViewBinder binder;
        View view = findDetachedView();
        if (view == null) {
            binder = pageFactory.createBinder();
            view = binder.createView(container.getContext());
            if (view != null) {
                // The tag lets a reused view find its binder without calling the factory again.
                view.setTag(binder);
            }
        } else {
            binder = (PageViewBinder) view.getTag();
        }
        container.addView(view);
        if (binder != null && view != null) {
            binder.bind(container.getContext(), position, items.get(position));
        }
        return view;
    }
}
