/*
 * Runs a customer-service screen with a header (avatar, name, greeting) filled from a server
 * reply, three tabs each backed by a fragment in a ViewPager2, and a button that opens a
 * peer-to-peer chat. initViewListeners finds the views and builds tabs and pages; onInitData then
 * wires listeners and sends the header request, so it depends on those views already being set.
 * Tab selection and page position are kept in step both ways through the shared currentTab field.
 * Replies come back through onProtoResponse, keyed by request URI. A custom message bean passed in
 * the intent is tracked with a UserPrefs flag until a chat is opened.
 */
package com.privoro.seaeyes.activity;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallFindCusJiqirenResult;
import com.privoro.seaeyes.bean.MallFindCusKaichanResult;
import com.privoro.seaeyes.fragment.Service_1_Fragment;
import com.privoro.seaeyes.fragment.Service_2_Fragment;
import com.privoro.seaeyes.fragment.Service_3_Fragment;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MallServiceActivity extends AppActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    public ImageView avatarView;
    public TextView nameView, greetingsView;
    public ImageView backView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public PageChangeListener pageChangeListener;
    public boolean isAvailable;
    public LinearLayout labourLayout;
    public CommerceApi labourHelper;

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab last selected or page last scrolled; written by onTabSelected and by
     * PageChangeListener.onPageScrolled.
     */
    public int currentTab = 0;

    public MyFragmentPagerAdapter pagerAdapter;

    public ChatCustomMessageBean customMessageBean;
    /**
     * Created in onInitData only to carry customMessageBean; the bean is cleared on it before a
     * chat opens unless the send flag was still set.
     */
    public ChatP2PActivity p2pChatActivity;

    /**
     * Tab index equals page index, so the titles array and the order fragments are added must stay
     * aligned; a fourth title needs a fourth fragment.
     */
    public final void setupTabsAndPages() {

        String[] titles = {getString(R.string.mall_sb_244), getString(R.string.mall_sb_245), getString(R.string.mall_sb_246)};
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.layout_tab_item_4);
            TextView titleView = tab.getCustomView().findViewById(R.id.tv_tab);
            View lineView = tab.getCustomView().findViewById(R.id.v_line);
            titleView.setText(titles[i]);
            // Only tab 0 shows its underline at first; afterwards onTabSelected and
            // onTabUnselected toggle it.
            if (i == 0) {
                lineView.setVisibility(View.VISIBLE);
            }
            tabLayout.addTab(tab);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Posted so it runs after the TabLayout has been attached and laid out; it selects tab 0
        // and gives tab 0 the deep colour and the others the light colour.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                getTabLayout(MallServiceActivity.this).selectTab(getTabLayout(MallServiceActivity.this).getTabAt(0));
                for (int i = 0; i < titles.length; i++) {
                    TextView titleView = getTabLayout(MallServiceActivity.this).getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                    if (i == 0) {
                        titleView.setTextColor(getResources().getColor(R.color.skin_text_deep_color));
                    } else {
                        titleView.setTextColor(getResources().getColor(R.color.skin_text_light_color_45));
                    }
                }
            }
        });

        Service_1_Fragment fragment1 = Service_1_Fragment.newInstance();
        Service_2_Fragment fragment2 = Service_2_Fragment.newInstance();
        Service_3_Fragment fragment3 = Service_3_Fragment.newInstance();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // The add order above fixes each fragment's page position: fragment1 is page 0, matching
        // the first title.
        pagerAdapter = new MyFragmentPagerAdapter(MallServiceActivity.this, fragments);
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener();
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        // With a limit of 3 and only three pages, every page stays created, so switching tabs
        // never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        adjustTouchSlop();
    }

    /**
     * Uses reflection to reach ViewPager2's internal RecyclerView and multiply its touch slop by
     * 4, so a drag must travel farther before paging starts. Any reflection failure is caught and
     * printed, leaving the default slop unchanged.
     */
    public final void adjustTouchSlop() {
        try {
            Field mRecyclerField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerField.get(viewPager);
            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(mRecyclerView);
            Log.i("viewPager", mTouchSlop + "--初始灵敏度");
            // For example, a slop of 8 px becomes 32 px.
            int newTouchSlop = mTouchSlop * 4;

            Log.i("viewPager", newTouchSlop + "--修改后灵敏度");
            mTouchSlopField.set(mRecyclerView, newTouchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_service;
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        customMessageBean = (ChatCustomMessageBean) getIntent().getSerializableExtra("chatCustomMessageBean");
        p2pChatActivity = new ChatP2PActivity();
        if (customMessageBean != null) {
            UserPrefs.getInstance(MallServiceActivity.this).setSendMallMessage(true);
            p2pChatActivity.setChatCustomMessageBean(customMessageBean);
        } else {
            UserPrefs.getInstance(MallServiceActivity.this).setSendMallMessage(false);
        }
        backView.setOnClickListener(this);
        labourLayout.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
        // Second listener that only recolours tab titles. It runs alongside this activity's own
        // listener, which handles the underline, typeface and pager position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(getResources().getColor(R.color.skin_text_deep_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(getResources().getColor(R.color.skin_text_light_color_45));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        labourHelper = new CommerceApi(this, this);
        // Requests the agent's avatar, name and greeting; the reply is matched on
        // findCusJiqirenUrl in onProtoResponse.
        labourHelper.findCusJiqiren(3);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        applyStatusBarTo(MallServiceActivity.this);
        avatarView = findViewById(R.id.service_avatar);
        nameView = findViewById(R.id.service_name);
        greetingsView = findViewById(R.id.service_greetings);
        backView = findViewById(R.id.service_back);
        tabLayout = findViewById(R.id.service_tab_layout);
        viewPager = findViewById(R.id.service_viewPager);

        // Swiping is off, so pages change only through tab selection.
        viewPager.setUserInputEnabled(false);
        labourLayout = findViewById(R.id.service_labour);
        isAvailable = UserPrefs.getInstance(MallServiceActivity.this).isChangeSkin();
        setupTabsAndPages();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_back:
                finish();
                break;

            case R.id.service_labour:
                // Clicks rejected by this gate are dropped, so rapid taps do not send repeated
                // requests.
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // The reply, matched on findCusKaichanUrl in onProtoResponse, opens the chat.
                labourHelper.findCusKaichan(3);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in setupTabsAndPages.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentTab = tab.getPosition();
        View customView = tab.getCustomView();
        View lineView = customView.findViewById(R.id.v_line);
        lineView.setVisibility(View.VISIBLE);
        TextView titleView = tab.getCustomView().findViewById(R.id.tv_tab);
        titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        int currentItem = viewPager.getCurrentItem();
        // The inequality check prevents a second page change when onPageSelected has just selected
        // this tab, because the pager is already on that index.
        if (currentItem != currentTab && currentTab >= 0 && currentTab <= fragments.size()) {
            viewPager.setCurrentItem(currentTab, false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are skipped, since the underline and title live in the custom
        // view.
        if (customView == null) {
            return;
        }
        View lineView = customView.findViewById(R.id.v_line);
        lineView.setVisibility(View.INVISIBLE);
        TextView titleView = tab.getCustomView().findViewById(R.id.tv_tab);
        titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Static accessors used by the anonymous Runnable and PageChangeListener to reach this
     * activity's fields.
     */
    public static TabLayout getTabLayout(MallServiceActivity activity) {
        return activity.tabLayout;
    }

    public static void setCurrentTab(MallServiceActivity activity, int currentTab) {
        activity.currentTab = currentTab;
    }

    @Override
    public void onProtoResponse(String uri, ResponseProto.responseMessage response) {
        super.onProtoResponse(uri, response);

        if (uri.equals(UrlConstants.findCusJiqirenUrl)) {
            MallFindCusJiqirenResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallFindCusJiqirenResult.class);
            Log.i("MallServiceActivity", "result=" + result);
            // On failure the header keeps its layout defaults.
            if (result.isSuccess()) {
                ((RequestBuilder) Glide.with(MallServiceActivity.this)
                        .load(result.getData().getAvatar())
                        .placeholder(R.mipmap.icon_mall_service_type))
                        .into(avatarView);
                nameView.setText(result.getData().getName());
                greetingsView.setText(result.getData().getGreetings());
            }
        }

        if (uri.equals(UrlConstants.findCusKaichanUrl)) {
            MallFindCusKaichanResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallFindCusKaichanResult.class);
            Log.i("MallServiceActivity", "result=" + result);
            if (result.isSuccess()) {
                String account = result.getData().getAccount();
                // An empty account opens no chat.
                if (!account.isEmpty()) {
                    // The send flag is used only once. If it is set, it is cleared and the bean
                    // stays on p2pChatActivity; otherwise the bean is cleared, so a plain visit
                    // opens the chat without it.
                    if (UserPrefs.getInstance(MallServiceActivity.this).isSendMallMessage()) {
                        UserPrefs.getInstance(MallServiceActivity.this).setSendMallMessage(false);
                    } else {
                        p2pChatActivity.setChatCustomMessageBean(null);
                    }
                    // Opens the chat page through the router, passing the returned account as
                    // chat_account_id.
                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                            .withParam("chat_account_id", account)
                            .withContext(MallServiceActivity.this)
                            .navigate();
                }
            } else {
                // Shows the server's message when the lookup fails.
                ToastUtils2.showInfoDialog(result.getMsg());
            }
        }
    }


    // 设置标题栏
    @Override
    public void attachPopup(TitleBar titleBar) {
        // Hides the back button because service_back already closes the screen.
        titleBar.clearLeftIcon();
        titleBar.setTitle(getString(R.string.mall_sb_243));
    }

    /**
     * Keeps the tab strip in step with the pager: scrolling updates currentTab, and page selection
     * selects the matching tab.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // position is the page currently shown while scrolling, so currentTab follows the
            // pager.
            setCurrentTab(MallServiceActivity.this, position);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Selecting the tab runs onTabSelected. Since the pager is already at this position
            // there, it does not call setCurrentItem again.
            if (getTabLayout(MallServiceActivity.this).getTabAt(position) != null) {
                getTabLayout(MallServiceActivity.this).getTabAt(position).select();
            }
        }
    }
}
