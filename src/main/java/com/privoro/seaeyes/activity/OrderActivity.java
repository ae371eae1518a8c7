/*
 * Shows the user's orders as five fragment pages in a ViewPager2, driven by a TabLayout with
 * custom tab views. The starting tab comes from the "order_type" intent extra, and tab colours
 * depend on the stored skin flag. Selecting a tab moves the pager and resets that page's fragment;
 * selecting a page re-selects the matching tab. Because the pager is already on that page, the two
 * never loop. The service button asks CommerceApi for a customer phone number and opens a call
 * dialog when the reply arrives.
 */
package com.privoro.seaeyes.activity;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.fragment.Order_1_Fragment;
import com.privoro.seaeyes.fragment.Order_2_Fragment;
import com.privoro.seaeyes.fragment.Order_3_Fragment;
import com.privoro.seaeyes.fragment.Order_4_Fragment;
import com.privoro.seaeyes.fragment.Order_5_Fragment;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends AppActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * Kept as a field so onDestroy can unregister the same callback instance that initTabs
     * registered.
     */
    public PageChangeListener pageChangeListener;
    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ImageView serviceTelButton;
    /**
     * Index of the tab to open first, from "order_type" (default 0). Expected to be within the
     * five tabs.
     */
    public int orderType;
    public CommerceApi serviceHelper;
    public String customerPhone;
    /**
     * Read from the stored skin flag; chooses between the two colour sets for tab text and
     * background.
     */
    public boolean nightMode;
    /**
     * Order matches the tab order; onTabSelected casts each entry by index, so the two lists must
     * stay aligned.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Last tab or page position, updated by tab selection and by page scrolling.
     */
    public int currentPosition = 0;

    /**
     * Builds the five tabs and the pager. Must run after tabLayout and viewPager are bound, which
     * initViewListeners does just before calling it.
     */
    public final void initTabs() {
        String[] tabTitles = new String[]{
                getString(R.string.S0415),
                getString(R.string.mall_sb_194),
                getString(R.string.mall_sb_088),
                getString(R.string.label_completed),
                getString(R.string.mall_sb_086)
        };
        for (int i = 0; i < tabTitles.length; i++) {
            // 选中
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.layout_tab_item_2);
            View customView = tab.getCustomView();
            TextView tv = customView.findViewById(R.id.tv_tab);
            View view = customView.findViewById(R.id.v_line);
            tv.setText(tabTitles[i]);
            // Only the requested tab starts with its underline shown. The rest get theirs from
            // onTabSelected.
            if (i == orderType) {
                view.setVisibility(View.VISIBLE);
            }
            tabLayout.addTab(tab);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Deferred to run after the current work on the main thread. Tab 0, which TabLayout
        // auto-selects as the first tab added, is coloured as selected. Then selectTab moves to
        // orderType. With order_type 2, tab 0 is unselected and tab 2 selected through the
        // listeners; with 0, it is only a reselect, which does nothing.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tabTitles.length; i++) {
                    View customView = getTabLayout(OrderActivity.this).getTabAt(i).getCustomView();
                    TextView tv = customView.findViewById(R.id.tv_tab);
                    if (i == 0) {
                        tv.setTextColor(isNightMode(OrderActivity.this) ? getResources().getColor(R.color.text_deep_color) :
                                getResources().getColor(R.color.text_deep_color_skin));
                    } else {
                        tv.setTextColor(isNightMode(OrderActivity.this) ? getResources().getColor(R.color.text_light_color) :
                                getResources().getColor(R.color.text_more_light_color_skin));
                    }
                }

                getTabLayout(OrderActivity.this).selectTab(getTabLayout(OrderActivity.this).getTabAt(getOrderType(OrderActivity.this)));
            }
        });
        Order_1_Fragment order_1_FragmentFragment = Order_1_Fragment.newInstance();
        Order_2_Fragment order_2_FragmentFragment = Order_2_Fragment.newInstance();
        Order_3_Fragment order_3_FragmentFragment = Order_3_Fragment.newInstance();
        Order_4_Fragment order_4_FragmentFragment = Order_4_Fragment.newInstance();
        Order_5_Fragment order_5_FragmentFragment = Order_5_Fragment.newInstance();
        fragments.add(order_1_FragmentFragment);
        fragments.add(order_2_FragmentFragment);
        fragments.add(order_3_FragmentFragment);
        fragments.add(order_4_FragmentFragment);
        fragments.add(order_5_FragmentFragment);
        pagerAdapter = new MyFragmentPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener();
        viewPager.registerOnPageChangeCallback(pageChangeListener); //注册事件
        //  设置ViewPager的预加载行为
        viewPager.setOffscreenPageLimit(fragments.size());

        // All five fragments are kept alive because the offscreen limit equals the page count.
        adjustTouchSlop();
    }

    /**
     * 修改viewpager2的灵敏度的方案
     */
    public final void adjustTouchSlop() {
        // Reads ViewPager2's internal RecyclerView and its private touch slop by reflection, then
        // multiplies the slop by 4. For example, 8 px becomes 32, so a longer drag is needed
        // before a scroll starts.
        try {
            //得到 ViewPager2 中的 RecyclerView
            Field fieldRecyclerView = ViewPager2.class.getDeclaredField("mRecyclerView");
            fieldRecyclerView.setAccessible(true);
            RecyclerView viewPagerRecyclerView = (RecyclerView) fieldRecyclerView.get(viewPager);

            // 改变 ViewPager2 滑动灵敏度
            Field fieldRecyclerViewTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            fieldRecyclerViewTouchSlop.setAccessible(true);
            int touchSlop = (int) fieldRecyclerViewTouchSlop.get(viewPagerRecyclerView);
            Log.i("viewPager", touchSlop + "--初始灵敏度");
            int sensitivity = touchSlop * 4;  //根据自己需求设置倍数 ,4刚好
            Log.i("viewPager", sensitivity + "--修改后灵敏度");
            fieldRecyclerViewTouchSlop.set(viewPagerRecyclerView, sensitivity);
        } catch (Exception e) {
            // If a field is missing or cannot be accessed, the default slop is left unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        backButton.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
        serviceTelButton.setOnClickListener(this);
        tabLayout.setBackgroundColor(nightMode ? getResources().getColor(R.color.color_deep_bg) : getResources().getColor(R.color.color_deep_bg_skin));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv = customView.findViewById(R.id.tv_tab);
                tv.setTextColor(isNightMode(OrderActivity.this) ? getResources().getColor(R.color.text_deep_color) :
                        getResources().getColor(R.color.text_deep_color_skin));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv = customView.findViewById(R.id.tv_tab);
                tv.setTextColor(isNightMode(OrderActivity.this) ? getResources().getColor(R.color.text_light_color) :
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
        backButton = findViewById(R.id.order_left_back);
        tabLayout = findViewById(R.id.order_tab_layout);
        viewPager = findViewById(R.id.order_viewPager);
        // Swiping is disabled, so pages change only through tab selection.
        viewPager.setUserInputEnabled(false);
        serviceTelButton = findViewById(R.id.order_right_service_tel);
        orderType = getIntent().getIntExtra("order_type", 0);
        serviceHelper = new CommerceApi(this, this);
        nightMode = UserPrefs.getInstance(this).isChangeSkin();
        initTabs();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_left_back:
                finish();
                break;
            case R.id.order_right_service_tel:
                //请求客服数据
                serviceHelper.findCustomerPhone();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.i("OrderActivity", "111111");
        currentPosition = tab.getPosition();
        View customView = tab.getCustomView();
        View view = customView.findViewById(R.id.v_line);
        view.setVisibility(View.VISIBLE);
        TextView tv = customView.findViewById(R.id.tv_tab);
        tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        if (currentPosition == 0) {
            //重置刷新控件
            Order_1_Fragment order_1_FragmentFragment = ((Order_1_Fragment) fragments.get(currentPosition));
            order_1_FragmentFragment.setRefreshEnabled(false);
        }
        if (currentPosition == 1) {
            //重置刷新控件
            Order_2_Fragment order_2_FragmentFragment = ((Order_2_Fragment) fragments.get(currentPosition));
            order_2_FragmentFragment.setHasMore(false);
        }
        if (currentPosition == 2) {
            Order_3_Fragment order_3_FragmentFragment = ((Order_3_Fragment) fragments.get(currentPosition));
            order_3_FragmentFragment.setHasMore(false);
        }
        if (currentPosition == 3) {
            Order_4_Fragment order_4_FragmentFragment = ((Order_4_Fragment) fragments.get(currentPosition));
            order_4_FragmentFragment.setReady(false);
        }
        if (currentPosition == 4) {
            Order_5_Fragment order_5_FragmentFragment = ((Order_5_Fragment) fragments.get(currentPosition));
            order_5_FragmentFragment.setReady(false);
        }
        // The pager moves without animation only when it is on a different page. A selection that
        // came from onPageSelected therefore does not set the page again.
        if (viewPager.getCurrentItem() != currentPosition && currentPosition >= 0 && currentPosition <= fragments.size()) {
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Log.i("OrderActivity", "222222");
        // Returns early when the tab has no custom view, since the underline and text live inside
        // it.
        if (tab.getCustomView() == null) {
            return;
        }
        View customView = tab.getCustomView();
        View view = customView.findViewById(R.id.v_line);
        view.setVisibility(View.INVISIBLE);
        TextView tv = customView.findViewById(R.id.tv_tab);
        tv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onProtoResponse(String command, ResponseProto.responseMessage data) {
        super.onProtoResponse(command, data);
        if (command.equals(UrlConstants.findCustomerPhoneUrl)) {
            MallFindCustomerPhoneResult response = JsonUtil.fromJson(JsonUtil.toJson(data), MallFindCustomerPhoneResult.class);
            if (response.isSuccess()) {
                MallFindCustomerPhoneResult.DataBean dataBean = response.getData();
                customerPhone = dataBean.getPhone();
                AppUtil.showCallPhoneDialog(this, customerPhone);
            }
        }
    }

    /**
     * Static accessors let the anonymous Runnable and the inner callback read this activity's
     * fields.
     */
    public static boolean isNightMode(OrderActivity o) {
        return o.nightMode;
    }

    public static TabLayout getTabLayout(OrderActivity o) {
        return o.tabLayout;
    }

    public static int getOrderType(OrderActivity o) {
        return o.orderType;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    public static void setCurrentPosition(OrderActivity orderActivity, int currentPosition) {
        orderActivity.currentPosition = currentPosition;
    }

    /**
     * Keeps the tabs in step with the pager's page.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // During a scroll this is the left-most visible page, so currentPosition can change
            // before a page is selected.
            setCurrentPosition(OrderActivity.this, position);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Selecting the matching tab runs onTabSelected, which resets that fragment but does
            // not move the pager, because it is already there.
            if (getTabLayout(OrderActivity.this).getTabAt(position) != null) {
                getTabLayout(OrderActivity.this).getTabAt(position).select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }
}
