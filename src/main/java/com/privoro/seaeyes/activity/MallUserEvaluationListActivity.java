/*
 * Shows a product's user evaluations as six tabs, each paired with a page fragment built for the
 * goods id passed in the intent along with the per-tab counts. initViewListeners reads the extras,
 * finds the views and builds the tabs and pages. onInitData then reads the skin flag and registers
 * the tab listeners, so it relies on tabLayout already being set. Tab selection drives the pager
 * through onTabSelected, and PageChangeListener pushes page changes back to the tab strip. Two
 * selection listeners run together: the activity switches typeface and page, and the anonymous one
 * recolors the text.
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
import com.privoro.seaeyes.fragment.Evaluation_1_Fragment;
import com.privoro.seaeyes.fragment.Evaluation_2_Fragment;
import com.privoro.seaeyes.fragment.Evaluation_3_Fragment;
import com.privoro.seaeyes.fragment.Evaluation_4_Fragment;
import com.privoro.seaeyes.fragment.Evaluation_5_Fragment;
import com.privoro.seaeyes.fragment.Evaluation_6_Fragment;
import com.privoro.seaeyes.utils.UserPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.titlebar.TitleBar;

public class MallUserEvaluationListActivity extends AppActivity implements TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;    // 标签导航
    private ViewPager2 viewPager;       // 标签页面

    /**
     * Kept as a field so onDestroy can unregister the same callback instance that initTabs
     * registered.
     */
    private PageChangeListener pageChangeCallback;

    private MyFragmentPagerAdapter pagerAdapter;

    /**
     * Defaults to 0 when the intent lacks the extra, and is passed unchanged to every page
     * fragment.
     */
    private int goodsDetailId;
    /**
     * Must hold at least six entries, one per tab in title order; initTabs reads index i directly,
     * so a shorter or absent list throws there.
     */
    private ArrayList<String> commentCounts;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Written by both onTabSelected and PageChangeListener.onPageScrolled, so it holds whichever
     * position was reported last.
     */
    private int currentTab = 0;     // 当前标签索引
    /**
     * Read from preferences in onInitData; it chooses between the deep and skin color sets in
     * every recoloring below.
     */
    private boolean isDarkMode;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_user_evaluation_list;
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        isDarkMode = UserPrefs.getInstance(this).isChangeSkin();
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setBackgroundColor(isDarkMode? getResources().getColor(R.color.color_deep_bg) : getResources().getColor(R.color.color_deep_bg_skin));
        // This second listener works alongside the activity's own callbacks: it only recolors the
        // title and count text, while the activity handles typeface and paging.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 更新标签选中状态
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(isDarkMode? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_content)).setTextColor(isDarkMode? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 更新标签未选中状态
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(isDarkMode? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_more_light_color_skin));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_content)).setTextColor(isDarkMode? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_more_light_color_skin));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        goodsDetailId = getIntent().getIntExtra("goods_detail_id", 0);
        commentCounts = getIntent().getStringArrayListExtra("comment_count_list");
        // 初始化 TabLayout 和 ViewPager2
        tabLayout = findViewById(R.id.evaluation_list_tab_layout);
        viewPager = findViewById(R.id.evaluation_list_viewPager);
        // With swiping off, pages change only when a tab is selected; the page callback still
        // mirrors any programmatic page change back to the tabs.
        viewPager.setUserInputEnabled(false); // 禁用用户滑动
        // 初始化标签
        initTabs();
    }

    // 初始化标签
    private void initTabs() {
        String[] tabTitles = {getString(R.string.S0415), getString(R.string.mall_sb_123), getString(R.string.mall_sb_124),getString(R.string.mall_sb_107), getString(R.string.mall_sb_126), getString(R.string.mall_sb_127)};
        // Titles and counts pair by index, so tab i shows tabTitles[i] and commentCounts.get(i).
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.layout_tab_item_3);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
            TextView tv_count = tab.getCustomView().findViewById(R.id.tv_tab_content);
            textView.setText(tabTitles[i]);
            tv_count.setText(commentCounts.get(i));
            // TabLayout selects the first tab added when none is selected yet, so tab 0 is already
            // selected here, before any selection listener has been registered.
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        // 将 TabLayout 的模式设置为可滚动
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


        // Tab 0 was selected before the listeners existed, and selecting it again only reports a
        // reselection, so the initial colors are set by hand here; isDarkMode is read when the
        // runnable runs, not when it is posted.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.selectTab(tabLayout.getTabAt(0));
                for (int i = 0; i < tabTitles.length; i++) {
                    TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                    TextView tv_count = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_content);
                    if (i == 0) {
                        textView.setTextColor(isDarkMode? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                        tv_count.setTextColor(isDarkMode? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                    } else {
                        textView.setTextColor(isDarkMode? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_more_light_color_skin));
                        tv_count.setTextColor(isDarkMode? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_more_light_color_skin));
                    }
                }
            }
        });
        // 初始化 Fragment 适配器，并关联 ViewPager2
        Evaluation_1_Fragment fragment1 = Evaluation_1_Fragment.newInstance(goodsDetailId);
        Evaluation_2_Fragment fragment2 = Evaluation_2_Fragment.newInstance(goodsDetailId);
        Evaluation_3_Fragment fragment3 = Evaluation_3_Fragment.newInstance(goodsDetailId);
        Evaluation_4_Fragment fragment4 = Evaluation_4_Fragment.newInstance(goodsDetailId);
        Evaluation_5_Fragment fragment5 = Evaluation_5_Fragment.newInstance(goodsDetailId);
        Evaluation_6_Fragment fragment6 = Evaluation_6_Fragment.newInstance(goodsDetailId);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragments.add(fragment6);
        pagerAdapter = new MyFragmentPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        pageChangeCallback = new PageChangeListener();
        // 添加页面切换监听器
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // A limit equal to the page count, six, keeps every page bound instead of rebuilding pages
        // when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size()); // 设置预加载的页面数
        reducePageTouchSensitivity();
    }

    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // position is the page at the left edge of the current scroll offset, so during a
            // scroll this can lag the page being moved to.
            currentTab = position;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (tabLayout.getTabAt(position) != null) {
                // Selecting the tab calls back into onTabSelected, which returns early because the
                // pager is already on this item, so the two sides do not loop.
                tabLayout.getTabAt(position).select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    /**
     * 降低 ViewPager2 滑动灵敏度（mTouchSlop 扩大为原来的 4 倍）
     * 该方法通过反射,修改RecyclerView内部成员 mTouchSlop 的值来实现
     * mTouchSlop: 判定为拖动的最小移动像素数
     */
    private void reducePageTouchSensitivity() {
        // Both lookups go by private field name, so if either field is absent the exception is
        // caught below and the default slop stays.
        try {
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerViewField.get(viewPager);

            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(mRecyclerView);
            Log.i("viewPager", mTouchSlop + "--初始灵敏度");
            // For example, an initial slop of 8 pixels becomes 32, meaning a drag must travel four
            // times as far before it counts as a swipe.
            mTouchSlop = mTouchSlop * 4;
            Log.i("viewPager", mTouchSlop + "--修改后灵敏度");
            mTouchSlopField.set(mRecyclerView, mTouchSlop);
        } catch (Exception e) {
            // A reflection failure only prints the stack trace; the pager keeps working with its
            // default sensitivity.
            e.printStackTrace();
        }
    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Set before the early return, so currentTab updates even when the pager is already on
        // this page.
        currentTab = tab.getPosition();
        // 设置标签被选中时的样式
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL));
        // This is already the shown page, as when PageChangeListener selected the tab in response
        // to a page change, so no jump is needed.
        if (viewPager.getCurrentItem() == currentTab) {
            return;
        }
        if (currentTab >= 0 && currentTab <= fragments.size()) {
            // Passing false jumps straight to the page without the scroll animation.
            viewPager.setCurrentItem(currentTab,false);
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Guards tabs without a custom view; every tab built in initTabs has one.
        if (tab.getCustomView() == null)return;
        // 设置标签未被选中时的样式
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the page callback so it no longer reaches this activity's tabLayout after
        // destruction.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.mall_sb_023));
    }
}
