/*
 * Shows an after-sale screen with three tabs, each paired with a fragment in a ViewPager2, and
 * keeps the tab strip and the pager in step. initViewListeners finds the views, reads the skin
 * preference into isDarkMode and builds tabs, fragments and adapter. onInitData then attaches the
 * tab listeners and uses tabLayout, so it relies on initViewListeners having assigned it first.
 * Selecting a tab moves the pager and selecting a page selects the tab, with currentPosition
 * shared by both paths. Text colours follow isDarkMode, while the underline and typeface follow
 * selection.
 */
package com.privoro.seaeyes.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.fragment.AfterSale_1_Fragment;
import com.privoro.seaeyes.fragment.AfterSale_2_Fragment;
import com.privoro.seaeyes.fragment.AfterSale_3_Fragment;
import com.privoro.seaeyes.utils.UserPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.titlebar.TitleBar;

/**
 * The activity is its own tab listener for the underline, the typeface and paging; a second,
 * anonymous listener in onInitData only sets text colours, and both receive every selection event.
 */
public class OrderAfterSaleActivity extends AppActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Index last chosen by a tab or reported by the pager's scroll callback; starts at 0, matching
     * the tab selected at startup.
     */
    public int currentPosition = 0;

    public ViewPager2 viewPager;

    public List<Fragment> fragments = new ArrayList<>();

    public MyFragmentPagerAdapter pagerAdapter;

    public PageChangeListener pageChangeListener;

    public TabLayout tabLayout;

    /**
     * Read only once, in initViewListeners, so a later change of the skin preference does not
     * recolour this screen while it stays open.
     */
    public boolean isDarkMode;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_order_after_sale;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        tabLayout.addOnTabSelectedListener(this);

        tabLayout.setBackgroundColor(isDarkMode ? getResources().getColor(R.color.color_deep_bg) :
                getResources().getColor(R.color.color_deep_bg_skin));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView() is non-null here because initTabs gives every tab a custom
                // layout before adding it.
                TextView tabView = tab.getCustomView().findViewById(R.id.tv_tab);
                tabView.setTextColor(isDarkMode ? getResources().getColor(R.color.text_deep_color) :
                        getResources().getColor(R.color.text_deep_color_skin));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = tab.getCustomView().findViewById(R.id.tv_tab);
                tabView.setTextColor(isDarkMode ? getResources().getColor(R.color.text_light_color) :
                        getResources().getColor(R.color.text_more_light_color_skin));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        tabLayout = (TabLayout) findViewById(R.id.after_sale_tab_layout);
        viewPager = (ViewPager2) findViewById(R.id.after_sale_viewPager);

        isDarkMode = UserPrefs.getInstance(this).isChangeSkin();

        //初始化Tab
        initTabs();
    }


    /**
     * Builds three tabs from string resources and then three fragments in the same order, so tab
     * index i always maps to fragments.get(i) and to pager page i.
     */
    public final void initTabs() {
        String[] tabStrList = {getString(R.string.mall_sb_132), getString(R.string.mall_sb_133),
                getString(R.string.mall_sb_134)};
        // 添加tab
        for (int i = 0; i < tabStrList.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.layout_tab_item_2);
            TextView tabView = tab.getCustomView().findViewById(R.id.tv_tab);
            View line = tab.getCustomView().findViewById(R.id.v_line);
            tabView.setText(tabStrList[i]);
            // Only the first tab's underline starts visible; onTabSelected and onTabUnselected
            // toggle it from then on.
            if (i == 0) line.setVisibility(View.VISIBLE);
            tabLayout.addTab(tab);
        }

        // Deferred until the TabLayout has been laid out. Tab 0 may already be selected by addTab,
        // in which case selectTab only reports a reselect, so the initial colours of all tabs are
        // set here explicitly instead of through the colour listener.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.selectTab(tabLayout.getTabAt(0));

                for (int i = 0; i < tabStrList.length; i++) {
                    TextView tabView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                    if (i == 0) {
                        tabView.setTextColor(isDarkMode ? getResources().getColor(R.color.text_deep_color) :
                                getResources().getColor(R.color.text_deep_color_skin));
                    } else {
                        tabView.setTextColor(isDarkMode ? getResources().getColor(R.color.text_light_color) :
                                getResources().getColor(R.color.text_more_light_color_skin));
                    }
                }
            }
        });

        AfterSale_1_Fragment afterSaleFragment1 = AfterSale_1_Fragment.newInstance();
        AfterSale_2_Fragment afterSaleFragment2 = AfterSale_2_Fragment.newInstance();
        AfterSale_3_Fragment afterSaleFragment3 = AfterSale_3_Fragment.newInstance();

        fragments.add(afterSaleFragment1);
        fragments.add(afterSaleFragment2);
        fragments.add(afterSaleFragment3);

        // The adapter receives this list, so the fragment order fixed above is the page order.
        pagerAdapter = new MyFragmentPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);

        pageChangeListener = new PageChangeListener();
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        adjustTouchSlop();
    }

    /**
     * Reaches ViewPager2's private inner RecyclerView by reflection and multiplies its touch slop
     * by four, so a finger must travel four times as far before a horizontal drag starts paging;
     * for example, a slop of 16 px becomes 64 px. Any reflection failure, such as a missing field,
     * is caught and printed, and the default slop stays in place.
     */
    public final void adjustTouchSlop() {
        try {
            Field recyclerField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerField.get(viewPager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            Log.i("viewPager", touchSlop + "--初始灵敏度");
            touchSlop *= 4;  //4倍
            Log.i("viewPager", touchSlop + "--修改后灵敏度");
            touchSlopField.set(recyclerView, touchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the page callback, which as an inner class holds a reference to this activity.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentPosition = tab.getPosition();
        View line = tab.getCustomView().findViewById(R.id.v_line);
        line.setVisibility(View.VISIBLE);
        TextView tabView = tab.getCustomView().findViewById(R.id.tv_tab);
        tabView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Moves the pager only when it is not already on this page. When the selection came from
        // onPageSelected, the pager already shows the page, so this check stops the
        // tab-to-page-to-tab loop; passing true animates the swipe.
        if (viewPager.getCurrentItem() != currentPosition && currentPosition >= 0 && currentPosition <= fragments.size()) {
            viewPager.setCurrentItem(currentPosition, true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Returns early when the tab has no custom view, since there is no underline or text to
        // restyle.
        if (tab.getCustomView() == null) return;
        View line = tab.getCustomView().findViewById(R.id.v_line);
        line.setVisibility(View.INVISIBLE);
        TextView tabView = tab.getCustomView().findViewById(R.id.tv_tab);
        tabView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * Feeds pager movement back into the tab strip, the reverse direction of onTabSelected.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Called repeatedly during a drag with the leftmost visible page, so currentPosition
            // can change before a page settles.
            currentPosition = position;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The null check skips positions that have no matching tab.
            if (tabLayout.getTabAt(position) != null) {
                tabLayout.getTabAt(position).select();
            }
        }
    }


    @Override
    public void attachPopup(TitleBar navBar) {
        // The title is set from a string resource when the title bar is attached.
        navBar.setTitle(getString(R.string.mall_sb_131));
    }

}
