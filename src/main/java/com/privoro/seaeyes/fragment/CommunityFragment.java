/*
 * Hosts the community screen: a tab strip kept in step with a ViewPager2 of child fragments. It
 * starts with three fixed pages and adds one page per channel the server returns. initView builds
 * the tabs and pages, registers for EventBus events and starts requests through listController,
 * whose replies arrive in onSuccess2 and onProtoResponse. A red dot on the first tab is driven by
 * new-post events and hot-notes replies. AppConstants.newFollowPostsPending and
 * followPageLeaveTime are shared across calls and decide when the follow page scrolls back up. The
 * publish button checks login and phone binding before opening an editor or the media picker.
 */
package com.privoro.seaeyes.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.BindPhoneNumberActivity;
import com.privoro.seaeyes.activity.PublishArticleActivity;
import com.privoro.seaeyes.activity.PublishPhotoTopicActivity;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.ChannelResult;
import com.privoro.seaeyes.bean.DataResult;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.custom.PublishDialog;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.model.HotNotesResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.JsonUtil;
import app.config.AppConstants;
import app.config.ApiUrls;
import app.api.InformationRequester;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.PageNavigator;

/**
 * Acts as its own click listener for the search bar and publish button, and as its own tab
 * listener, so tab taps and page swipes drive each other.
 */
public class CommunityFragment extends BaseFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Log tag for most of this class's log output.
     */
    public static String tag = CommunityFragment.class.getName();

    public LinearLayout searchLayout;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Pages backing the pager, in tab order: index 0 is the follow page, 1 and 2 are topic pages,
     * and channel pages are appended after them; tabs are added in the same order so tab position
     * and page index match.
     */
    public List<Fragment> fragments;
    /**
     * Written both by onTabSelected and by every onPageScrolled frame.
     */
    public int currentTab = 0;
    /**
     * Red-dot view inside the first tab, looked up lazily by the event and visibility handlers; it
     * stays null until one of them runs, so later uses check for null.
     */
    public TextView pointView;
    public PageChangeListener pageChangeListener;
    /**
     * Login state cached on each onResume; publishing and first-tab selection read this cached
     * value.
     */
    public boolean isLogin;
    public InformationRequester listController;
    public MyFragmentPagerAdapter pagerAdapter;
    public Activity activity;
    /**
     * Media kind for the next picker launch, set by checkLoginAndPublish; until a media option is
     * chosen it allows all media.
     */
    public int mediaType = PictureMimeType.ofAll();
    /**
     * Activity that receives the picked media, set together with mediaType.
     */
    public Class<?> targetClass;
    public String uploadEntrance;
    public String trackEvent;

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_community;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Guarded because EventBus throws if the same subscriber registers twice, which would
        // happen if initView ran again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        activity = getActivity();

        //配置初始化
        listController = new InformationRequester(this, getActivity());

        //控件初始化
        searchLayout = rootView.findViewById(R.id.ll_search);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        // Three fixed titles; the third can later be replaced by a locality from updateCityTab or
        // the city response.
        String[] tabStrs = new String[3];
        tabStrs[0] = getResources().getString(R.string.S0097);
        tabStrs[1] = getResources().getString(R.string.label_recommend);
        tabStrs[2] = getResources().getString(R.string.S0243);

        // Only the first tab starts with its underline visible; afterwards onTabSelected and
        // onTabUnselected toggle the underlines.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.layout_tab_item);
            TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
            View tabLine = tab.getCustomView().findViewById(R.id.v_line);
            tvTab.setText(tabStrs[i]);
            if (i == 0) {
                tabLine.setVisibility(View.VISIBLE);
            }
            tabLayout.addTab(tab);
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        //默认定位到推荐
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(1).select();
            }
        }, 100);

        viewPager = rootView.findViewById(R.id.viewPager);

        fragments = new ArrayList<>();
        fragments.add(new CommunityFollowFragment());
        fragments.add(CommunityTopicFragment.newInstance(1));
        fragments.add(CommunityTopicFragment.newInstance(2));
        // addChannelTabs later appends to fragments and calls notifyDataSetChanged on this
        // adapter.
        pagerAdapter = new MyFragmentPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);

        rootView.findViewById(R.id.iv_publish).setOnClickListener(this);
        bindListeners();

        listController.requestChannelList();

        updateCityTab();

        //下降viewPager的灵敏度
        lowerPageSwipeSensitivity();
    }

    /**
     * Returns a cached last-known fix and never requests a fresh one. It tries GPS first, then the
     * network provider if GPS is unavailable or has no fix. It returns null when there is no host
     * activity, no fine-location permission, or no cached fix.
     */
    private Location getCurrentLocation() {
        Activity activity = getHostActivity();
        if (activity == null) {
            return null;
        }

        Location location = null;
        LocationManager locationManager = (LocationManager) getHostActivity().getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the list to enabled providers.
        List<String> providers = locationManager.getProviders(true); //获取可用的位置提供器
        String locationProvider;
        if (PermissionChecker.checkSelfPermission(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            //用户允许授权定位
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //使用GPS定位
                locationProvider = LocationManager.GPS_PROVIDER;
                location = locationManager.getLastKnownLocation(locationProvider);
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER) && location == null) {
                //网络定位
                locationProvider = LocationManager.NETWORK_PROVIDER;
                location = locationManager.getLastKnownLocation(locationProvider);
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER) && location == null) {
                //网络定位
                locationProvider = LocationManager.NETWORK_PROVIDER;
                location = locationManager.getLastKnownLocation(locationProvider);
            }
        }
        return location;
    }

    /**
     * Without fine-location permission this only requests the default list. Otherwise it
     * reverse-geocodes the last known location to title the third tab. Any exception, such as a
     * Geocoder I/O failure, is logged and leaves the title unchanged.
     */
    private void updateCityTab() {
        if (!PermissionChecker.checkSelfPermission(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            listController.requestDefaultList();
        } else {
            List<Address> addresses = new ArrayList<Address>();
            Location location = getCurrentLocation();
            try {
                if (location != null) {
                    Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                    // Asks for at most one address.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    Log.v("TAG", "获取地址信息：" + addresses.toString());
                }
                // With no location, addresses stays empty and the tab keeps its current title.
                if (addresses.size() > 0) {
                    String address = addresses.get(0).getLocality();
                    TextView tvTab = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_tab);
                    if (address != null) {
                        // Removes every 市 character from the locality before showing it; a
                        // locality of null falls back to the S0243 title.
                        tvTab.setText(address.replace("市", ""));
                    } else {
                        tvTab.setText(getResources().getString(R.string.S0243));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses reflection to reach ViewPager2's private inner RecyclerView and multiplies its touch
     * slop by four, so a drag must travel four times as far before paging starts. For example, a
     * slop of 16 px becomes 64 px. If either field cannot be read or set, the exception is logged
     * and the default slop stays.
     */
    private void lowerPageSwipeSensitivity() {
        try {
            Field mRecyclerView_field = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerView_field.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView)mRecyclerView_field.get(viewPager);
            Field mTouchSlop_field = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop_field.setAccessible(true);
            int mTouchSlop = (int) mTouchSlop_field.get(mRecyclerView);
            Log.i("viewPager",mTouchSlop+"--初始灵敏度");
            mTouchSlop*=4; //修改viewPager的灵敏度值
            Log.i("viewPager",mTouchSlop+"--修改后灵敏度");
            mTouchSlop_field.set(mRecyclerView, mTouchSlop);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                PageNavigator.openSearchTag(getHostActivity(), "1", "");
                break;
            case R.id.iv_publish:
                // Stored before the dialog opens so every dialog option can pass the same label to
                // checkLoginAndPublish, which uses it for the login screen.
                trackEvent = "埋点-发帖按钮";
                UmengStatistics.getInstance(activity).trackUploadClick();
                PublishDialog publishDialog = new PublishDialog();
                // Each option records its own uploadEntrance; on the media path launchMediaPicker
                // later puts it in the intent as upload_entrance.
                publishDialog.setListener(new PublishDialog.PublishCallback() {
                    @Override
                    public void onPublishArticle() {
                        uploadEntrance = "埋点-发布文章";
                        UmengStatistics.getInstance(activity).trackUploadArticleClick();
                        // The mediaType argument 0 has no effect here, because publishType 3 skips
                        // storing mediaType and targetClass.
                        checkLoginAndPublish(PublishArticleActivity.class, 0, 3, trackEvent,uploadEntrance);
                    }

                    @Override
                    public void onPublishPicture() {
                        uploadEntrance = "埋点-图片还原";
                        UmengStatistics.getInstance(activity).trackUploadPictureClick();
                        checkLoginAndPublish(PublishPhotoTopicActivity.class, PictureMimeType.ofImage(), 1, trackEvent,uploadEntrance);
                    }

                    @Override
                    public void onPublishVideo() {
                        uploadEntrance = "埋点-视频还原";
                        UmengStatistics.getInstance(activity).trackUploadVideoClick();
                        checkLoginAndPublish(VideoClipActivity.class, PictureMimeType.ofVideo(), 2, trackEvent,uploadEntrance);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                publishDialog.show(getFragmentManager(), null);
                break;
        }
    }

    /**
     * Reads mediaType, targetClass and uploadEntrance as set by checkLoginAndPublish and the
     * dialog, so it must run after them. Images allow up to nine picks and any other type allows
     * one, with cropping and the camera mode turned off.
     */
    private void launchMediaPicker() {
        if (mediaType == PictureMimeType.ofImage()) {
            UmengStatistics.getInstance(activity).trackUploadSelectPictureEnter();
        } else {
            UmengStatistics.getInstance(activity).trackUploadSelectVideoEnter();
        }

        PictureChooser helper = PictureChooser.create(getActivity(), PictureSelector.create(this));
        helper.setMaxSelectNum(mediaType == PictureMimeType.ofImage() ? 9 : 1);
        helper.setCropEnabled(false);
        helper.setCameraMode(false);
        helper.setCloseOnFinish(true);
        helper.setMediaType(mediaType);
        helper.setCallback(new PictureChooser.PictureSelectCallback() {
            @Override
            public void onSuccess(ArrayList<String> paths, List<LocalMedia> selectList) {
                // Images are sent as a parcelable list under mImagesList. Any other type is
                // treated as a video, and only the first path is sent under path.
                Intent intent = new Intent(getActivity(), targetClass);
                if (mediaType == PictureMimeType.ofImage()) { //图片
                    intent.putParcelableArrayListExtra("mImagesList", AppUtil.copyToArrayList(selectList));
                    UmengStatistics.getInstance(activity).trackUploadSelectPictureNext();
                } else { //视频
                    String path = paths.get(0);
                    File file = new File(path);
                    // For a path containing a space, the path returned by
                    // FileUtils.stripSpacesFromPath is used instead. A media-scanner broadcast is
                    // then sent for that file so the system media index picks it up, and the
                    // target activity receives the new path.
                    if (path.contains(" ")) {
                        path = FileUtils.stripSpacesFromPath(file);
                        Log.i(tag, "需要通知的文件---newFilePath=" + path);
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(new File(path)));
                        activity.sendBroadcast(scanIntent);
                    }
                    intent.putExtra("path", path);
                    UmengStatistics.getInstance(activity).trackUploadCutVideoNext();
                }
                intent.putExtra("upload_entrance", uploadEntrance);
                startActivity(intent);
            }
        });
    }

    /**
     * Wires both directions of the tab and pager sync: a tab selection moves the pager through
     * changePage, and a page selection selects the matching tab. changePage skips pages the pager
     * is already on, which stops the two callbacks from bouncing.
     */
    private void bindListeners() {
        searchLayout.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
        pageChangeListener = new PageChangeListener();
        viewPager.registerOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the page callback that bindListeners registered.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    /**
     * Runs when this fragment is shown or hidden among its siblings; hiding releases every video
     * player first.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.releaseAllVideos();
        }

        // An empty user id counts as logged out, so the first tab's dot is hidden.
        if (TextUtils.isEmpty(UserPrefs.getInstance(getActivity()).getUserId())) {
            if (tabLayout != null) {
                TabLayout.Tab followTab = tabLayout.getTabAt(0);
                if(followTab != null && followTab.getCustomView() != null ) {
                    pointView = followTab.getCustomView().findViewById(R.id.tv_point);
                    pointView.setVisibility(View.GONE);
                }
            }
        }

        if (fragments != null && fragments.size() > 0) {
            // The leave timer only matters when the follow fragment reports itself resumed.
            if (fragments.get(0).isResumed()) {
                if (hidden) {
                    if (AppConstants.newFollowPostsPending) {
                        // Stamps the moment the user left while new posts were pending.
                        AppConstants.followPageLeaveTime = System.currentTimeMillis();
                        Log.d(tag, "从底部tab离开了关注页");
                    }
                } else {
                    if (AppConstants.newFollowPostsPending) {
                        // Zero means no leave time was ever stamped, so the follow page scrolls at
                        // once.
                        if (AppConstants.followPageLeaveTime == 0) {
                            CommunityFollowFragment followFragment = (CommunityFollowFragment) fragments.get(0);
                            followFragment.scrollToTopOnResume(2);
                            return;
                        }
                        // Whole seconds away. For example, leaving at t and returning at t plus
                        // 75000 ms gives 75, which passes the check and hides the dot. 59999 ms
                        // truncates to 59 and does nothing.
                        long second = (System.currentTimeMillis() - AppConstants.followPageLeaveTime) / 1000;
                        int time = (int) second;
                        Log.d(tag, "回到关注页，总共离开了---》" + time + "秒");
                        if (time >= 60) {
                            if (pointView != null) {
                                pointView.setVisibility(View.GONE);
                            }
                            CommunityFollowFragment followFragment = (CommunityFollowFragment) fragments.get(0);
                            followFragment.scrollToTopOnResume(2);
                        }
                    } else {
                        //切换账号刷新关注列表
                        CommunityFollowFragment followFragment = (CommunityFollowFragment) fragments.get(0);
                        // With nothing pending, showing the fragment again still refreshes the
                        // follow page, using mode 1.
                        followFragment.scrollToTopOnResume(1);
                        Log.d(tag, "切换账号刷新");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //查询登录
        isLogin = UserPrefs.getInstance(getActivity()).isLogin();
    }

    /**
     * Handles only events with fromFlag 1 and type 8. It shows the first tab's dot for a logged-in
     * user, sets newFollowPostsPending, and starts the leave timer when the follow page is out of
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultEvent event) {
        if (event != null) {
            if (event.getFromFlag() != 1) {
                return;
            }
            if (event.getType() == 8) { //有新帖子
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if(tab != null && tab.getCustomView() != null ) {
                    pointView = tab.getCustomView().findViewById(R.id.tv_point);
                    if (!TextUtils.isEmpty(UserPrefs.getInstance(getActivity()).getUserId())) {
                        pointView.setVisibility(View.VISIBLE);
                    }

                    Log.d(tag, "有新帖子标记红点");
                    AppConstants.newFollowPostsPending = true;
                    Log.d(tag, fragments.get(0).isResumed() + "---isResumed()---isHidden()---" + fragments.get(0).isHidden());
                    Log.d(tag, "this.isHidden()---" + this.isHidden());

                    // Out of view means the follow fragment is not resumed, or it is resumed but
                    // this whole fragment is hidden.
                    if (!fragments.get(0).isResumed()) {
                        //在除首页或者关注Tab页，标记开始计时
                        AppConstants.followPageLeaveTime = System.currentTimeMillis();
                        Log.d(tag, "当前不在关注页 开始计时");
                    } else {
                        if (this.isHidden()) {  //在首页和其他Tab页，标记开始计时(注意Fragment的移除并不会导致Fragment被销毁)
                            AppConstants.followPageLeaveTime = System.currentTimeMillis();
                            Log.d(tag, "当前不在关注页 开始计时");
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives every String posted on EventBus; null is ignored, and only the exact text
     * refreshChatList requests hot recommended notes with argument 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessage(String result) {
        if (result == null) {
            return;
        }
        if (result.equals("refreshChatList")) {
            listController.requestHotRecommendNotes(0);
        }
    }

    // publishType 3 为发布文章，其余需先选择图片或视频
    private void checkLoginAndPublish(Class<?> targetClass, int mediaType, int publishType, String trackEvent,String uploadEntrance) {
        // Stored only for the media paths, so choosing an article leaves the previous picker
        // settings untouched.
        if(publishType != 3) {
            this.mediaType = mediaType;
            this.targetClass = targetClass;
        }

        // Uses isLogin as cached by the last onResume. Logged-out users go to login with
        // trackEvent. Logged-in users without a bound phone go to the binding screen. Otherwise
        // articles open directly and media choices open the picker.
        if (isLogin) {
            if (!UserPrefs.getInstance(activity).isBindPhoneNum()) {
                openActivity(BindPhoneNumberActivity.class);
            } else {
                if(publishType == 3) {
                   openActivity(targetClass);
                } else {
                    launchMediaPicker();
                }
            }
        } else {
            PageNavigator.openLoginForResult(this,trackEvent);
        }
    }

    @Override
    public void onSuccess2(String url, String response) {
        super.onSuccess2(url, response);
        // Routes each reply by the request URL it answers.
        if (url.equals(ApiUrls.sqlCodeSecondUrl)) {
            ChannelResult channelResult = JsonUtil.fromJson(response, ChannelResult.class);
            if (channelResult.isSuccess()) {
                addChannelTabs(channelResult.getData());
                // Keeps every page alive offscreen: the three fixed pages plus one per channel, so
                // five channels give a limit of 8.
                viewPager.setOffscreenPageLimit(channelResult.getData().size() + 3);
            }
        } else if (url.equals(ApiUrls.getCityInfoUrl)) {
            DataResult dataResult = JsonUtil.fromJson(response, DataResult.class);
            if (dataResult.isSuccess()) {
                TextView tvTab = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_tab);
                // Empty city text restores the S0243 title on the third tab.
                if (!TextUtils.isEmpty(dataResult.getData().toString())) {
                    tvTab.setText(dataResult.getData().toString());
                } else {
                    tvTab.setText(getResources().getString(R.string.S0243));
                }
            }
        }
    }

    /**
     * Appends one tab and one ChannelFragment per channel in matching order, so the first channel
     * becomes position 3 in both. Each channel page gets a callback that makes the search bar
     * visible. An empty list changes nothing.
     */
    private void addChannelTabs(List<ChannelResult.DataBean> channels) {
        if (channels.size() == 0) {
            return;
        }

        for (int i = 0; i < channels.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.layout_tab_item);
            TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
            tvTab.setText(channels.get(i).getChannelName());
            tabLayout.addTab(tab);

            fragments.add(ChannelFragment.newInstance(channels.get(i).getChannelId(), channels.get(i).getChannelName(), () -> searchLayout.setVisibility(View.VISIBLE)));
        }
        // Tells the adapter that pages were appended so the pager can show the new channel pages.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        if(url.equals(ApiUrls.hotRecommendNotesUrl)) {
            // Converts the proto message to JSON and back into HotNotesResult, so the model can be
            // read like the JSON replies.
            HotNotesResult hotNotesResult  = JsonUtil.fromJson(JsonUtil.toJson(response), HotNotesResult.class);
            if (hotNotesResult.isSuccess()) {
                if(hotNotesResult.getData() != null) {
                    // A followTips of "0" shows the dot, but only for a logged-in user; any other
                    // value hides it. Nothing changes while pointView has not yet been looked up.
                    if(hotNotesResult.getData().getFollowTips().equals("0")) {
                        if (!TextUtils.isEmpty(UserPrefs.getInstance(getActivity()).getUserId())) {
                            if (pointView != null) {
                                pointView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (pointView != null) {
                            pointView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when isOn is false or when the pager is already on position, which lets the tab
     * and page callbacks call each other without repeating.
     */
    public void changePage(boolean isOn, int position) {
        if (isOn) {
            Log.i(tag, " changePage() ---> position=" + position);
            if (viewPager.getCurrentItem() != position) {
                if (position >= 0 && position <= fragments.size()) {
                    viewPager.setCurrentItem(position, true);
                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the first tab while logged out opens login with its label, but the pager still
        // moves to that tab.
        if (tab.getPosition() == 0) {
            if (!isLogin) {
                PageNavigator.openLoginForResult(getHostActivity(), "埋点-首页-关注");
            }
        }
        currentTab = tab.getPosition();
        if (tab.getCustomView() == null) {
            return;
        }
        // Shows this tab's underline; onTabUnselected hides the one for the previous tab.
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        changePage(true, currentTab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the already-selected first tab while new posts are pending scrolls the follow
        // page with mode 3, clears the pending flag and hides the dot.
        if (tab.getPosition() == 0) {
            if (AppConstants.newFollowPostsPending) {
                List<Fragment> list = getChildFragmentManager().getFragments();
                if (list.size() > 0) {
                    // Casts the child manager's first fragment, so this relies on the follow page
                    // being the first entry there.
                    CommunityFollowFragment followFragment = (CommunityFollowFragment) (getChildFragmentManager().getFragments().get(0));
                    if (followFragment != null) {
                        followFragment.scrollToTopOnResume(3);
                        AppConstants.newFollowPostsPending = false;
                        if (tab.getCustomView() != null) {
                            pointView = tab.getCustomView().findViewById(R.id.tv_point);
                            pointView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps currentTab and the tab strip following swipes on the pager.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Called on every scroll frame; position is the leftmost visible page, so during a
            // drag currentTab can change before any page is selected.
            currentTab = position;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            if (tabLayout.getTabAt(position) != null) {
                // Selecting the tab calls back into onTabSelected, whose changePage finds the
                // pager already on this page and stops there.
                tabLayout.getTabAt(position).select();
            }
        }
    }
}
