/*
 * Shows the signed-in user's topics in four swipeable pages (all, video, photo, article) with a
 * matching row of tabs. initViewListeners builds the four TopicFragment pages, wires the tabs and
 * a page callback, and opens on the page given by the topicType extra. currentPage is the shared
 * state: tab clicks and page callbacks write it, updateTabState mirrors it onto the tab texts and
 * indicators, and changePage scrolls the pager to it when the two differ. Jzvd is called on page
 * selection, pause and back press. The pager's touch slop is raised so a drag must travel further
 * before it counts as a swipe.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.fragment.TopicFragment;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import app.titlebar.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyTopicActivity  extends AppActivity implements View.OnClickListener{

    String tag = getClass().getSimpleName();

    /**
     * Index 0..3 of the selected page, in the order all, video, photo, article.
     */
    private int currentPage = 0;

    private ImageView backButton;

    private RelativeLayout allTab;
    private RelativeLayout videoTab;
    private RelativeLayout photoTab;
    private RelativeLayout articleTab;

    private TextView allText;
    private TextView videoText;
    private TextView photoText;
    private TextView articleText;

    private View allIndicator;
    private View videoIndicator;
    private View photoIndicator;
    private View articleIndicator;



    private ViewPager2 viewPager;
    private MyFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    private PageChangeListener pageListener;

    private Activity activity;

    /**
     * Login flag, refreshed in every onResume. The all-tab tracking event fires only while it is
     * false.
     */
    private boolean isMember;



    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_topic;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // as in AppActivity.initViews: EventBus refuses a subscriber without @Subscribe methods
        try {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {
        }

        activity = this;
        applyStatusBarTo(MyTopicActivity.this);

        backButton = (ImageView) view.findViewById(R.id.iv_back);
        allTab = (RelativeLayout) view.findViewById(R.id.rl_all);
        videoTab = (RelativeLayout) view.findViewById(R.id.rl_video);
        photoTab = (RelativeLayout) view.findViewById(R.id.rl_photo);
        articleTab = (RelativeLayout) view.findViewById(R.id.rl_article);

        allText = (TextView) view.findViewById(R.id.tv_all);
        videoText = (TextView) view.findViewById(R.id.tv_video);
        photoText = (TextView) view.findViewById(R.id.tv_photo);
        articleText = (TextView) view.findViewById(R.id.tv_article);

        allIndicator = (View) view.findViewById(R.id.v_all);
        videoIndicator = (View) view.findViewById(R.id.v_video);
        photoIndicator = (View) view.findViewById(R.id.v_photo);
        articleIndicator = (View) view.findViewById(R.id.v_article);

        String userId = UserPrefs.getInstance(MyTopicActivity.this).getUserId();

        viewPager = (ViewPager2) view.findViewById(R.id.viewPager);

        fragments = new ArrayList<>();

        // Fragment index matches the tab order used by currentPage: 0 all, 1 video, 2 photo, 3
        // article.
        fragments.add(TopicFragment.newInstance(0,16,userId));
        fragments.add(TopicFragment.newInstance(1,16,userId));
        fragments.add(TopicFragment.newInstance(2,16,userId));
        fragments.add(TopicFragment.newInstance(3,16,userId));



        pagerAdapter = new MyFragmentPagerAdapter((FragmentActivity) activity, fragments);
        viewPager.setAdapter(pagerAdapter);

        // A limit of 4 pages on each side covers every page, so all four fragments are kept alive.
        viewPager.setOffscreenPageLimit(4);

        initListeners();



        //用于视频控件灵敏度
        desensitizeViewPager();

        // topicType 1 and 2 swap places: 1 opens page 2 (photo) and 2 opens page 1 (video). 0, 3
        // or a missing extra (read as 0) open that index unchanged.
        int topic = getIntent().getIntExtra("topicType",0);
        if(topic == 1){
            topic = 2;
        }else if (topic ==2){
            topic = 1;
        }

        currentPage = topic;

        updateTabState();
        // Tabs are set before the pager moves. From item 0, a topic of 2 scrolls to page 2, while
        // a topic of 0 moves nothing.
        changePage(true);

    }

    @Override
    public void onBackPressed() {
        // When Jzvd.e() returns true, the back press ends here and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Every branch, the back icon included, falls through to updateTabState and changePage
        // below.
        if(id == R.id.iv_back){
            finish();
        }

        //根据ID设置当前页面
        else if(id == R.id.rl_all){
            // Tracking for the all tab runs only for users who are not logged in, based on
            // isMember from the last onResume.
            currentPage = 0;

            //登录状态埋点
            if (!isMember) PageNavigator.openLoginForResult(getActivity(), "埋点-我的作品");

        }
        else if(id==R.id.rl_video){
            currentPage = 1;
        }else if(id==R.id.rl_photo){
            currentPage = 2;
        }else if(id == R.id.rl_article){
            currentPage = 3;
        }


        updateTabState();
        changePage(true);

    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        allTab.setOnClickListener(this);
        videoTab.setOnClickListener(this);
        photoTab.setOnClickListener(this);
        articleTab.setOnClickListener(this);

        // 注册ViewPager2的OnPageChangeCallback接口
        pageListener = new PageChangeListener();
        viewPager.registerOnPageChangeCallback(pageListener);
    }
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback{

        /**
         * Fires repeatedly during a drag with the leftmost visible page, so currentPage can change
         * before any page is selected. Tabs are not updated here.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            currentPage = position;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // The pager is already at this position, so changePage finds nothing to move and only
            // the tab state changes.
            currentPage = position;
            updateTabState();

            changePage(true);
            Jzvd.releaseAllVideos();

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    private void updateTabState(){
        // For currentPage 0..3, exactly one tab is selected and shows its indicator. The rest use
        // INVISIBLE, so the row keeps its layout.
        allText.setSelected(currentPage == 0);
        videoText.setSelected(currentPage ==1);
        photoText.setSelected(currentPage==2);
        articleText.setSelected(currentPage == 3);

        allIndicator.setVisibility(currentPage == 0 ? View.VISIBLE : View.INVISIBLE);
        videoIndicator.setVisibility(currentPage == 1? View.VISIBLE : View.INVISIBLE);
        photoIndicator.setVisibility(currentPage == 2? View.VISIBLE: View.INVISIBLE);
        articleIndicator.setVisibility(currentPage==3? View.VISIBLE:View.INVISIBLE);

    }

    // 页面切换
    public void changePage(boolean smoothScroll) {

        // Passing false does nothing.
        if(smoothScroll){
            //切换页面
            Log.i(tag, " changePage() ---> targetPosition=" + currentPage);
            // count is 99 only when the pager shows another item and currentPage lies between 0
            // and fragments.size(). For example, pager on 0 and currentPage 3 gives 99 and a
            // smooth scroll. Pager already on 3 gives 1 and no call, which stops onPageSelected
            // from scrolling again.
            int count = viewPager.getCurrentItem() == currentPage ? 1 : (currentPage >= 0 && currentPage <= fragments.size() ? 99 : 1);
            if (count == 99) {
                viewPager.setCurrentItem(currentPage, true);
            }
        }

    }

    /**
     * 触摸移动模糊，触发防抖
     */
    private void desensitizeViewPager() {
        // Reflection reads ViewPager2's inner RecyclerView and multiplies its mTouchSlop by 4, so
        // a slop of 8 becomes 32. If either private field cannot be read, the exception is printed
        // and the default slop stays.
        try {
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(viewPager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            Log.i("viewPager",touchSlop+"--初始灵敏度");
            touchSlop = touchSlop * 4;
            Log.i("viewPager",touchSlop+"--修改后灵敏度");
            touchSlopField.set(recyclerView, touchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachPopup(TitleBar popup) {
        // The shared title bar is hidden; the layout's own back icon closes the screen instead.
        popup.setVisible(false);
    }

    @Override
    public void onDestroy() {
        // Removes the callback registered in initListeners.
        super.onDestroy();
        // 取消ViewPager2的OnPageChangeCallback接口
        viewPager.unregisterOnPageChangeCallback(pageListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a login made on another screen is seen by onClick.
        isMember = UserPrefs.getInstance(MyTopicActivity.this).isLogin();
    }
}
