/*
 * Hosts a two-page ViewPager2 screen whose page 0 is a MyFollowFragment and page 1 a
 * MyFansFragment, both built for the optional followUserId intent extra. initViewListeners looks
 * up the views and registers the tab clicks and page callback; onInitData then reads the intent
 * extras, builds the fragments and adapter, and opens the page named by "followOrFans". Every page
 * move, whether from a swipe, a tab click or the start page, reaches updateTabs through
 * PageChangeListener. updateTabs redraws the tab state and asks each fragment for its data the
 * first time its page shows. FollowStatusEvent posts are sent on to both fragments so their lists
 * stay in step.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.ThreadMode;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.event.FollowStatusEvent;
import com.privoro.seaeyes.fragment.MyFansFragment;
import com.privoro.seaeyes.fragment.MyFollowFragment;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;

public class FollowAndFansActivity extends AppActivity implements View.OnClickListener {
    public TextView searchView;
    public RelativeLayout titleFollowLayout;
    public RelativeLayout titleFansLayout;
    public TextView followTab, fansTab;
    public View fansIndicator;
    public View newFansPoint;
    public TitleBar titleBar;
    public View followIndicator;
    public LinearLayout searchLayout;
    public ViewPager2 viewPager;
    public MyFragmentPagerAdapter pagerAdapter;
    public List<Fragment> fragments;
    public String followUserId;
    public String nickName;
    public Activity hostActivity;
    public int newFansCount;

    /**
     * Index of the page last reported by a scroll or chosen by a tab click; onClick passes it to
     * changePage.
     */
    public int currentPage = 0;
    public FollowAndFansActivity.PageChangeListener pageListener;
    public String logTag = getClass().getSimpleName();
    /**
     * Set once each list has been requested, so updateTabs loads each page at most once for the
     * life of the activity.
     */
    public boolean fansLoaded = false;
    public boolean followLoaded = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(FollowStatusEvent event) {
        // Events with no follow id are dropped, so the fragments only ever get a non-empty user
        // id.
        if (event != null && !TextUtils.isEmpty(event.getFollowId())) {
            // The flag from the event is flipped before it is passed on: 1 becomes 0 and any other
            // value, such as 0, becomes 1. Both fragments get the same value, and the casts rely
            // on the list order set up in onInitData.
            int isFollow = event.isFollow() == 1 ? 0 : 1;
            String chatUserId = event.getFollowId();
            ((MyFollowFragment) fragments.get(0)).updateFollowState(isFollow, chatUserId);
            ((MyFansFragment) fragments.get(1)).updateFollowState(isFollow, chatUserId);
        }
    }


    /**
     * Scrolls with animation only when on is true, the position is in range and it differs from
     * the current item. Asking for the page already showing does nothing, so no scroll callback
     * fires for it.
     */
    public void changePage(boolean on, int position) {
        if (on) {
            Log.i(logTag, " changePage() ---> position=" + position);
            if (viewPager.getCurrentItem() != position && position >= 0 && position <= fragments.size()) {
                viewPager.setCurrentItem(position, true);
            }
        }
    }

    public void setNewFansPointVisible(boolean visible) {
        if (visible) {
            newFansPoint.setVisibility(View.VISIBLE);
        } else {
            newFansPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Position 0 selects the follow tab and any other value selects the fans tab. On the first
     * visit it calls requestFollowList or reloadData on that fragment and then sets the matching
     * loaded flag, so later swipes only change the selection, text colours and indicators.
     */
    public final void updateTabs(int position) {
        boolean isSkin = UserPrefs.getInstance(this).isChangeSkin();
        if (position == 0) {
            followTab.setSelected(true);
            followTab.setTextColor(getResources().getColor(R.color.color_blue));
            fansTab.setTextColor(isSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
            fansTab.setSelected(false);
            followIndicator.setVisibility(View.VISIBLE);
            fansIndicator.setVisibility(View.INVISIBLE);
            if (!followLoaded) {
                MyFollowFragment followFragment = (MyFollowFragment) fragments.get(position);
                followFragment.requestFollowList();
                followLoaded = true;
            }
        } else {
            followTab.setSelected(false);
            fansTab.setSelected(true);
            fansTab.setTextColor(getResources().getColor(R.color.color_blue));
            followTab.setTextColor(isSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
            followIndicator.setVisibility(View.INVISIBLE);
            fansIndicator.setVisibility(View.VISIBLE);
            if (!fansLoaded) {
                MyFansFragment fansFragment = (MyFansFragment) fragments.get(position);
                fansFragment.reloadData();
                fansLoaded = true;
            }
        }
    }

    /**
     * Registered in bindListeners and removed in onDestroy. Only onPageScrolled does work; the
     * other two overrides just call the base class.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // onPageScrolled fires many times while a page moves, and position is the left page of
            // the pair in view. Swiping from page 1 back to 0 reports 0 at once, so the tabs
            // switch before the swipe settles.
            currentPage = position;
            updateTabs(currentPage);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    /**
     * Needs the views found in initViewListeners to be non-null. The single pageListener instance
     * is kept so onDestroy can unregister the same object.
     */
    public final void bindListeners() {
        titleFollowLayout.setOnClickListener(this);
        titleFansLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
        pageListener = new FollowAndFansActivity.PageChangeListener();
        viewPager.registerOnPageChangeCallback(pageListener);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_follow_fans;
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Any value other than "follow" opens the fans page.
        String followOrFans = getIntent().getStringExtra("followOrFans");
        nickName = getIntent().getStringExtra("nickName");
        newFansCount = getIntent().getIntExtra("newFansCount", 0);
        // With no nickname extra, the stored nickname of the current user is used as the title.
        if (TextUtils.isEmpty(nickName)) {
            nickName = UserPrefs.getInstance(this).getNickName();
        }
        titleBar.setTitle(nickName);
        followUserId = getIntent().getStringExtra("followUserId");
        //为其他人时不能搜索
        if (TextUtils.isEmpty(followUserId)) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        fragments = new ArrayList<>();
        fragments.add(MyFollowFragment.newInstance(followUserId));
        fragments.add(MyFansFragment.newInstance(followUserId));
        // hostActivity is set in initViewListeners, so this code relies on that method having run
        // first. The same holds for viewPager and titleBar.
        pagerAdapter = new MyFragmentPagerAdapter((FragmentActivity) hostActivity, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments attached once they have been
        // created.
        viewPager.setOffscreenPageLimit(1);
        // The new-fans dot shows only for a positive count; a missing extra defaults to 0 and
        // hides it.
        setNewFansPointVisible(newFansCount > 0);
        boolean isSkin = UserPrefs.getInstance(this).isChangeSkin();
        // The selected tab text is blue. The other tab uses text_deep_color when the skin flag is
        // set and text_deep_color_skin when it is not.
        if ("follow".equals(followOrFans)) {
            changePage(true, 0);
            followTab.setTextColor(getResources().getColor(R.color.color_blue));
            fansTab.setTextColor(isSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
        } else {
            changePage(true, 1);
            fansTab.setTextColor(getResources().getColor(R.color.color_blue));
            followTab.setTextColor(isSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
        }

    }

    @Override
    public void initViewListeners(View root) {
        super.initViewListeners(root);
        hostActivity = this;
        searchView = (TextView) root.findViewById(R.id.tv_search);
        titleFollowLayout = (RelativeLayout) root.findViewById(R.id.rl_title_follow);
        followTab = (TextView) root.findViewById(R.id.tv_title_follow);
        searchLayout = (LinearLayout) root.findViewById(R.id.ll_search);
        followIndicator = root.findViewById(R.id.v_follow);
        titleFansLayout = (RelativeLayout) root.findViewById(R.id.rl_title_fans);
        fansTab = (TextView) root.findViewById(R.id.tv_title_fans);
        newFansPoint = root.findViewById(R.id.v_point);
        fansIndicator = root.findViewById(R.id.v_fans);
        viewPager = (ViewPager2) root.findViewById(R.id.viewPager);

        // Must come after the findViewById calls, since it attaches listeners to the views they
        // return.
        bindListeners();
        setAutoRegisterNetwork(false);
        Intent intent = getIntent();
        String loginSignUpEntrance = intent.getStringExtra("login_signup_entrance");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        boolean isSkin = UserPrefs.getInstance(this).isChangeSkin();
        // The tab cases update currentPage and the colours. The scroll itself happens through
        // changePage after the switch, so tab selection and data loading still go through
        // PageChangeListener.
        switch (v.getId()) {
            case R.id.rl_title_follow:
                currentPage = 0;
                // The new-fans dot is hidden only when the click moves away from the page that is
                // showing. Tapping the current tab leaves it as it is.
                if (viewPager.getCurrentItem() != 0) {
                    setNewFansPointVisible(false);
                }
                followTab.setTextColor(getResources().getColor(R.color.color_blue));
                fansTab.setTextColor(isSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                break;
            case R.id.rl_title_fans:
                currentPage = 1;
                if (viewPager.getCurrentItem() != 1) {
                    setNewFansPointVisible(false);
                }
                fansTab.setTextColor(getResources().getColor(R.color.color_blue));
                followTab.setTextColor(isSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                break;

            case R.id.tv_search://搜索
                // Page 0 passes "1" to the search screen and page 1 passes "2". A search click
                // also falls through to changePage with the unchanged currentPage.
                boolean isFans = viewPager.getCurrentItem() == 0 ? true : false;
                PageNavigator.openSearchUser(this, !isFans ? "2" : "1");
                overridePendingTransition(0, 0);
                break;
        }
        changePage(true, currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base onDestroy, using the instance stored by bindListeners.
        viewPager.unregisterOnPageChangeCallback(pageListener);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        this.titleBar = titleBar;
        // Sets a placeholder title of two strings joined by "/"; onInitData replaces it with
        // nickName through the stored titleBar.
        this.titleBar.setTitle(getResources().getString(R.string.S0534) + "/" + getResources().getString(R.string.S0098));
    }

}
