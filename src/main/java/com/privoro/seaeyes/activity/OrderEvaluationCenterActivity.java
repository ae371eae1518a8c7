/*
 * Shows two evaluation fragments in a ViewPager2 with swiping turned off, so pages change only
 * through the two custom-view tabs. initViewListeners must run before onInitData: it finds the
 * views, reads the skin flag and builds the tabs, adapter and page callback, and onInitData then
 * registers two tab listeners. The activity itself, as one listener, toggles underline and
 * typeface and moves the pager; the anonymous listener only recolours the tab text.
 * selectedPosition is shared by the page callback and the tab listener, and the page callback in
 * turn selects the matching tab, so tabs and pages follow each other both ways.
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
import com.privoro.seaeyes.fragment.EvaluationCenter_1_Fragment;
import com.privoro.seaeyes.fragment.EvaluationCenter_2_Fragment;
import com.privoro.seaeyes.utils.UserPrefs;

import app.titlebar.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物评价中心
 */
public class OrderEvaluationCenterActivity extends AppActivity implements TabLayout.OnTabSelectedListener {

    //fragments集合，切换页面fragment跳转时候选择用
    private List<Fragment> fragments = new ArrayList<>();

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Read once in initViewListeners; every colour choice in this class branches on it, so a later
     * preference change is not seen until the activity is rebuilt.
     */
    private boolean isSkin; //是否换肤

    private MyFragmentPagerAdapter pagerAdapter;//fragment适配器
    private EvaluationPageListener pageChangeListener;//viewPager滑动监听
    /**
     * Written by both onTabSelected and the page scroll callback, and compared with the pager's
     * current item before a jump.
     */
    private int selectedPosition = 0;//被选中的

    @Override
    public Object getContentLayout() {
        return R.layout.activity_order_evaluation_center;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The tabs were added in setupTabs before this listener existed, which is why setupTabs
        // sets the first underline and all text colours by hand.
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setBackgroundColor(isSkin ?
                getResources().getColor(R.color.color_deep_bg) : getResources().getColor(R.color.color_deep_bg_skin));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab must carry the custom view set in setupTabs, since getCustomView() is
                // dereferenced without a check.
                TextView text = tab.getCustomView().findViewById(R.id.tv_tab);
                //改变字体颜色
                text.setTextColor(isSkin ? getResources().getColor(R.color.text_deep_color) :
                        getResources().getColor(R.color.text_deep_color_skin));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = tab.getCustomView().findViewById(R.id.tv_tab);
                //改变字体颜色
                text.setTextColor(isSkin ? getResources().getColor(R.color.text_light_color) :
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
        tabLayout = findViewById(R.id.evaluation_center_tab_layout);
        viewPager = findViewById(R.id.evaluation_center_viewPager);
        // With swipe input off, only setCurrentItem in onTabSelected changes the page.
        viewPager.setUserInputEnabled(false);//禁止滑动
        isSkin = UserPrefs.getInstance(this).isChangeSkin();
        // Must come after viewPager and isSkin are set, because setupTabs uses both.
        setupTabs();//设置tab按钮和fragments
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callback added in setupTabs so the pager stops calling into this destroyed
        // activity.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);//取消原有的监听
    }

    //tab按钮和fragments
    private void setupTabs() {
        // Tab titles match the fragments added below by index; the two counts must stay equal for
        // the tab-to-page mapping.
        final String[] tabs = {getString(R.string.mall_sb_102),
                getString(R.string.mall_sb_103)};
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();//创建tab按钮
            //设置自定义布局
            tab.setCustomView(R.layout.layout_tab_item_2);
            TextView text = tab.getCustomView().findViewById(R.id.tv_tab);
            View lineView = tab.getCustomView().findViewById(R.id.v_line);
            text.setText(tabs[i]);
            //第一个tab显示下划线
            if (i == 0) {
                lineView.setVisibility(View.VISIBLE);
            }
            tabLayout.addTab(tab);
        }
        //等待布局加载完成，设置tab字体颜色
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.selectTab(tabLayout.getTabAt(0));
                for (int i = 0; i < tabs.length; i++) {
                    TextView text = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                    if (i == 0) {
                        text.setTextColor(
                                isSkin ? getResources().getColor(R.color.text_deep_color) :
                                        getResources().getColor(R.color.text_deep_color_skin));
                    } else {
                        text.setTextColor(
                                isSkin ? getResources().getColor(R.color.text_light_color) :
                                        getResources().getColor(R.color.text_more_light_color_skin));
                    }
                }
            }
        });
        EvaluationCenter_1_Fragment evaluationCenter_1_fragment = EvaluationCenter_1_Fragment.newInstance();
        EvaluationCenter_2_Fragment evaluationCenter_2_fragment = EvaluationCenter_2_Fragment.newInstance();
        fragments.add(evaluationCenter_1_fragment);
        fragments.add(evaluationCenter_2_fragment);
        pagerAdapter = new MyFragmentPagerAdapter(this, fragments);

        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new EvaluationPageListener();
        viewPager.registerOnPageChangeCallback(pageChangeListener);//添加监听
        // With two fragments the limit is 2, so both pages are created and kept instead of being
        // rebuilt on each switch.
        viewPager.setOffscreenPageLimit(fragments.size());//左右两边预加载页面数,取整个页面数量
        increaseViewPagerSensitivity();
    }

    private class EvaluationPageListener extends ViewPager2.OnPageChangeCallback {

        @Override//滚动状态改变时调用
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override//页面滚动时调用，记录当前位置
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // During a scroll this is the leftmost visible page, e.g. 0 while moving from page 0
            // to 1 until the scroll settles.
            selectedPosition = position;
        }

        @Override//页面被选中时调用
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            //选中tab
            if (tabLayout.getTabAt(position) != null) {
                tabLayout.getTabAt(position).select();
            }
        }
    }

    //通过反射将ViewPager2内部RecyclerView的触摸阈值放大4倍
    private void increaseViewPagerSensitivity() {
        try {
            Field mRecyclerView = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerView.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) mRecyclerView.get(viewPager);

            Field mTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            int touchSlop = (int) mTouchSlop.get(recyclerView);
            Log.i("viewPager", touchSlop + "--初始灵敏度");
            int newTouchSlop = touchSlop * 4;
            Log.i("viewPager", newTouchSlop + "--修改后灵敏度");
            mTouchSlop.set(recyclerView, newTouchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedPosition = tab.getPosition();
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).
                setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Jumps without animation and only when the pager is elsewhere, so a tab selected from
        // onPageSelected does not move the pager again.
        if (viewPager.getCurrentItem() != selectedPosition && selectedPosition >= 0 && selectedPosition <= fragments.size()) {
            viewPager.setCurrentItem(selectedPosition, false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped here, unlike in onTabSelected.
        if (tab.getCustomView() == null) {
            return;
        }
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).
                setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void attachPopup(final TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.mall_sb_101));
    }
}
