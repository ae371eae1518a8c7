/*
 * Shows the user's bookings on five BookingFragment pages inside a ViewPager2. Custom tabs drive
 * the pages, and each tab's line view marks the selected one. onInitData builds the fragments,
 * then the tabs, then the adapter. Swiping is turned off, so selecting a tab is the only way to
 * change page. ResultEvents and new intents both look up pages by position in the fragment
 * manager's list and ask specific pages to reload.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;

import com.google.android.material.tabs.TabLayout;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.fragment.BookingFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBookingActivity extends AppActivity implements TabLayout.OnTabSelectedListener{

    public final String TAG = this.getClass().getSimpleName();

    /**
     * TabLayout
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;

    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * The order of this list sets the tab order and the indices used by onResultEvent and
     * onNewIntent. The fifth page is built with argument 6.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_booking;
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultEvent event){
        if (event != null){

            // Only events coming from bookings are handled here
            if(event.getFromFlag() != 2) {
                return;
            }

            // Pages are looked up by position in the fragment manager's list and cast to
            // BookingFragment, so that list must hold the booking pages in tab order.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // The event type picks the page: types 0 to 3 map to pages 0 to 3, and types 5 and 6
            // both map to the last page, index 4. Any other type reloads nothing.
            switch (event.getType()) {
                case 0:
                    ((BookingFragment) fragments.get(0)).reloadData();
                    break;
                case 1:
                    ((BookingFragment) fragments.get(1)).reloadData();
                    break;
                case 2:
                    ((BookingFragment) fragments.get(2)).reloadData();
                    break;
                case 3:
                    ((BookingFragment) fragments.get(3)).reloadData();
                    break;
                case 5:
                case 6:
                    ((BookingFragment) fragments.get(4)).reloadData();
                    break;
            }
        }
    }

    public void switchTab(int index){

        // Does nothing when the requested page is already showing; otherwise it scrolls to that
        // page with animation.
        if(mViewPager.getCurrentItem() != index){
            if(index <0 || index > fragments.size()){
                return;
            }
            mViewPager.setCurrentItem(index, true);
        }
    }

    public final void initTabs() {

        String [] titles = {getResources().getString(R.string.S0415),
                getResources().getString(R.string.S0416),
                getResources().getString(R.string.S0417),
                getResources().getString(R.string.S0418),
                getResources().getString(R.string.S0419)};

        for (int i = 0; i < titles.length; i++) {

            // Each tab's tag is its index. Only tab 0 starts with its line visible, because
            // TabLayout selects the first added tab while the listener is not yet attached, so
            // onTabSelected never runs for it.
            TabLayout.Tab tab = mTabLayout.newTab().setTag(i);
            tab.setCustomView(R.layout.layout_order_tab);
            TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
            View tv_line = (View) tab.getCustomView().findViewById(R.id.v_line);

            tv_tab.setText(titles[i]);
            if (i == 0) {
                tv_line.setVisibility(View.VISIBLE);
            }
            mTabLayout.addTab(tab);
        }

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is added only after every tab exists, so building the tabs does not trigger
        // page switches.
        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        fragments.add(BookingFragment.newInstance(0));
        fragments.add(BookingFragment.newInstance(1));
        fragments.add(BookingFragment.newInstance(2));
        fragments.add(BookingFragment.newInstance(3));
        fragments.add(BookingFragment.newInstance(6));

        initTabs();

        pagerAdapter = new MyFragmentPagerAdapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps all five pages in memory, so the pages that events reload are still
        // alive.
        mViewPager.setOffscreenPageLimit(5);
        // Pages are switched only through the tabs
        mViewPager.setUserInputEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        Log.i(TAG, "initNet()");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reloads only the first three pages; the size check skips the reload when no fragments
        // are attached yet.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            ((BookingFragment) fragments.get(0)).reloadData();
            ((BookingFragment) fragments.get(1)).reloadData();
            ((BookingFragment) fragments.get(2)).reloadData();
        }
    }

    @Override
    public void initViewListeners(@Nullable View rootView) {
        super.initViewListeners(rootView);
        setAutoRegisterNetwork(true);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0411));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        if (tab.getCustomView() == null) {
            return;
        }

        // Shows the selected tab's line and moves the pager; onTabUnselected hides the previous
        // tab's line, so only one line is visible at a time.
        View tv_line = tab.getCustomView().findViewById(R.id.v_line);
        tv_line.setVisibility(View.VISIBLE);
        switchTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        if (tab.getCustomView() == null) {
            return;
        }

        View tv_line = tab.getCustomView().findViewById(R.id.v_line);
        // INVISIBLE rather than GONE keeps the line's space in the tab layout, so the tab's size
        // does not change when selection moves.
        tv_line.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
