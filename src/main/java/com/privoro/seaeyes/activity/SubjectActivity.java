/*
 * Topic detail screen: a header with the topic name, post count and cover, above two pages, the
 * "hottest" and "newest" lists for one topic id, in a ViewPager2 that cannot be swiped, so only
 * tab selection changes page. initViewListeners binds views and reads the skin setting; onInitData
 * builds the fragments, requests the topic data, wires pull-to-refresh and builds the tabs. The
 * expand button opens a publish dialog whose choices go through startPublish, which checks login
 * and phone binding before opening the article page or a media picker. The pick is forwarded with
 * subjectId and subjectName, which are shared with onProtoResponse.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.account.InformationRequester;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.SubjectListBean;
import com.privoro.seaeyes.bean.SubjectListResult;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.custom.CustomLinearLayout;
import com.privoro.seaeyes.custom.PublishDialog;
import com.privoro.seaeyes.fragment.SubjectListFragment;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情页面
 */
public class SubjectActivity extends AppActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * mediaType sets both the picker mode and how the picked result is packed; startPublish
     * overwrites it for picture and video publishing.
     */
    public int mediaType = PictureMimeType.ofAll(), appBarOffset = 0;
    public ImageView expandButton;
    public TabLayout tabLayout;
    public CustomLinearLayout tabContainer;
    public SmartRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public SimpleDraweeView coverImage;
    public TextView titleText, countText;
    public ViewPager2 viewPager;
    /**
     * From the skin setting; picks the tab container background and the text color of unselected
     * tabs.
     */
    public boolean isDarkTheme;
    /**
     * Set by the click handlers; eventName is passed on to the login screen when the user is not
     * signed in.
     */
    public String eventName, eventLabel;
    /**
     * Activity started with the picked media; startPublish sets it only for picture and video,
     * never for articles.
     */
    public Class<?> targetClass;
    /**
     * List index equals both the pager page and the tab position: 0 is hottest, 1 is newest.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Start empty so intents built before the header response still carry strings; subjectName is
     * filled only by onProtoResponse.
     */
    public String subjectId = "", subjectName = "";
    public InformationRequester presenter;

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_subject;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initViewListeners(View root) {
        super.initViewListeners(root);
        applyStatusBarTo(this);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        titleText = findViewById(R.id.tv_subject_title);
        countText = findViewById(R.id.tv_subject_count);
        coverImage = findViewById(R.id.simpleDraweeView);
        appBarLayout = findViewById(R.id.appbar);
        refreshLayout = findViewById(R.id.refreshLayout);
        expandButton = findViewById(R.id.iv_expand);
        tabContainer = findViewById(R.id.ll_subject_tab);
        findViewById(R.id.iv_back).setOnClickListener(this);
        isDarkTheme = UserPrefs.getInstance(this).isChangeSkin();
        tabContainer.setBackgroundResource(isDarkTheme ? R.drawable.bg_solid_white_black_half_top_radius_20 :
                R.drawable.bg_solid_black_half_top_radius_20);
        // The flag starts false; the refresh listener below sets it true while the header moves
        // and false again one second after a footer move or any state change.
        tabContainer.setmIsIntercept(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Replaces the "" default; a missing extra leaves it null.
        subjectId = getIntent().getStringExtra("id");
        // Order must match the titles in initTabs (hot first, new second), because tab position
        // selects the page.
        fragments.add(SubjectListFragment.newInstance("hottest", subjectId));
        fragments.add(SubjectListFragment.newInstance("newest", subjectId));
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(this, fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 keeps both list pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // With swiping off, pages change only through selectTab from tab selection.
        viewPager.setUserInputEnabled(false);
        expandButton.setOnClickListener(this);

        //请求话题详情接口
        presenter = new InformationRequester(this, this);
        // The reply comes back through onProtoResponse, which fills the header.
        presenter.requestTopicList(subjectId, "hottest", 0);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The current pager item indexes fragments, so a pull reloads only the visible
                // list.
                int currPosition = viewPager.getCurrentItem();
                SubjectListFragment fragment = (SubjectListFragment) fragments.get(currPosition);
                fragment.resetAndLoad();
                // Qualified with SubjectActivity.this because the callback parameter shadows the
                // refreshLayout field.
                SubjectActivity.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Set true on every header move; it is set back to false only by the delayed posts
                // below.
                tabContainer.setmIsIntercept(true);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // Each footer move posts another delayed reset, so several can be pending at once;
                // each only sets the flag to false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabContainer.setmIsIntercept(false);

                    }
                }, 1000);
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

                // Any refresh state change also clears the flag, one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabContainer.setmIsIntercept(false);

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });

        // Runs after the adapter is set, so the first tab selection has a page to show.
        initTabs();
    }

    /**
     * 动态获取tabLayout里的标题
     */
    public final void initTabs() {
        // Title order must match fragment order: index 0 hottest, index 1 newest.
        String[] titleArray = new String[]{getResources().getString(R.string.label_hot), getResources().getString(R.string.label_news)};
        for (int i = 0; i < titleArray.length; i++) {
            // The tag stores the tab index; selection itself uses tab.getPosition.
            TabLayout.Tab tab = tabLayout.newTab().setTag(i);
            tab.setCustomView(R.layout.layout_tab_item);
            TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab);
            View tabLine = tab.getCustomView().findViewById(R.id.v_line);
            tabTitle.setText(titleArray[i]);
            tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // TabLayout selects the first tab added, but the listener is attached only after the
            // loop, so onTabSelected never runs for it; the selected look is applied here instead.
            if (i == 0) {
                tabLine.setVisibility(View.VISIBLE);
                tabTitle.setTextColor(getResources().getColor(R.color.color_blue));
            }
            tabLayout.addTab(tab);
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Attached last so that building the tabs does not trigger selection handling.
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 选中某页
     *
     * @param position 选中的位置索引
     */
    public void selectTab(int position) {
        // Scrolls with animation only when the requested page differs from the current one.
        if (viewPager.getCurrentItem() != position && position >= 0 && position <= fragments.size()) {
            viewPager.setCurrentItem(position, true);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_expand) {
            // eventName is shared by all three dialog choices; each choice sets its own
            // eventLabel.
            eventName = "埋点-发帖按钮";
            UmengStatistics.getInstance(this).trackUploadClick();
            PublishDialog publishDialog = new PublishDialog();
            publishDialog.setListener(new PublishDialog.PublishCallback() {
                @Override
                public void onPublishVideo() {
                    eventLabel = "埋点-视频还原";
                    UmengStatistics.getInstance(SubjectActivity.this).trackUploadVideoClick();
                    startPublish(VideoClipActivity.class, PictureMimeType.ofVideo(), 2, eventName, eventLabel);
                }

                @Override
                public void onPublishPicture() {
                    eventLabel = "埋点-图片还原";
                    UmengStatistics.getInstance(SubjectActivity.this).trackUploadPictureClick();
                    startPublish(PublishPhotoTopicActivity.class, PictureMimeType.ofImage(), 1, eventName, eventLabel);
                }

                @Override
                public void onPublishArticle() {
                    eventLabel = "埋点-发布文章";
                    UmengStatistics.getInstance(SubjectActivity.this).trackUploadArticleClick();
                    startPublish(PublishArticleActivity.class, 0, 3, eventName, eventLabel);
                }

                @Override
                public void onDismiss() {
                    expandButton.setVisibility(View.VISIBLE);
                }
            });
            publishDialog.show(getSupportFragmentManager(), null);
            // The button is hidden while the dialog is up and shown again from onDismiss.
            expandButton.setVisibility(View.GONE);
        }
    }

    public final void sharePhotosOrVideos() {
        PictureChooser chooser = PictureChooser.create(this, PictureSelector.create(this));
        // Images allow up to 9 picks; every other mode, video here, allows 1.
        chooser.setMaxSelectNum(mediaType == PictureMimeType.ofImage() ? 9 : 1);
        chooser.setCompressEnabled(false);
        chooser.setCropEnabled(false);
        chooser.setShowCamera(true);
        chooser.setMediaType(mediaType);
        chooser.setCallback(new PictureChooser.PictureSelectCallback() {
            @Override
            public void onSuccess(ArrayList<String> imageList, List<LocalMedia> localMediaList) {
                Intent intent = new Intent(SubjectActivity.this, targetClass);
                // Image picks go as a LocalMedia list under "mImagesList"; otherwise only the
                // first path is sent under "path".
                if (mediaType == PictureMimeType.ofImage()) {
                    intent.putParcelableArrayListExtra("mImagesList", AppUtil.copyToArrayList(localMediaList));
                } else {
                    intent.putExtra("path", imageList.get(0));
                }
                // subjectName is still empty if the header response has not arrived yet.
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("subjectName", subjectName);
                Log.i(tag, "sharePhotosOrVideos() imageList.size()=" + imageList.size());
                for (String videoPath : imageList) {
                    Log.i(tag, "sharePhotosOrVideos() videoPath=" + videoPath);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 点击发帖或发布文章
     *
     * @param className 要跳转的页面
     */
    public final void startPublish(Class<?> className, int mediaType, int type, String eventName, String eventLabel) {
        // Type values are 1 picture, 2 video and 3 article. An article leaves mediaType and
        // targetClass as the last picker call set them.
        if (type != 3) {
            this.mediaType = mediaType;
            this.targetClass = className;
        }
        // No user id sends the user to login; a user without a bound phone gets the bind dialog;
        // only a signed-in, bound user can publish.
        if (!TextUtils.isEmpty(UserPrefs.getInstance(this).getUserId())) {
            if (UserPrefs.getInstance(this).isBindPhoneNum()) {
                if (type == 3) { //跳转到文章发布页面
                    Intent intent = new Intent(this, className);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("subjectName", subjectName);
                    startActivity(intent);
                } else { //跳转到发布帖子页面
                    sharePhotosOrVideos();
                }
            } else {
                AppUtil.showBindPhoneDialog(this);
            }
        } else {
            PageNavigator.openLoginForResult(this, eventName);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are ignored, since styling needs the title and line views
        // inside it.
        if (tab.getCustomView() == null) return;
        TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab);
        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        View tabLine = tab.getCustomView().findViewById(R.id.v_line);
        tabLine.setVisibility(View.VISIBLE);
        TextView tabText = tab.getCustomView().findViewById(R.id.tv_tab);
        tabText.setTextColor(getResources().getColor(R.color.color_blue));
        // 获取所有tab数目，除去当前选中的tab之外全部设为未选中状态。
        int selectedTabIndex = tabLayout.getSelectedTabPosition();
        int tabSize = tabLayout.getTabCount();
        for (int i = 0; i < tabSize; i++) {
            if (selectedTabIndex != i) {
                TextView otherText = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                otherText.setTextColor(getResources().getColor(isDarkTheme ? R.color.text_deep_color : R.color.text_deep_color_skin));
            }
        }
        //设置当前需要显示的页
        selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) return;
        View tabLine = tab.getCustomView().findViewById(R.id.v_line);
        tabLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Only the topic response updates the header; other replies go to super alone.
        if (url.equals(UrlConstants.topicUrl)) {
            SubjectListResult subjectListResult = JsonUtil.fromJson(JsonUtil.toJson(response), SubjectListResult.class);
            // A failed reply or missing data leaves the header and subjectName unchanged.
            if (!subjectListResult.isSuccess()) return;
            SubjectListBean subjectListBean = subjectListResult.getData();
            if (subjectListBean == null) return;
            subjectName = subjectListBean.getSubjectName();
            titleText.setText(subjectListBean.getSubjectName());
            // The count number is prefixed to a string resource, so a topic count of 12 yields
            // "12" followed by that label.
            String countLabel = subjectListBean.getTopicNum() + getResources().getString(R.string.S0059);
            countText.setText(countLabel);
            // The cover path goes through AppUtil.toFullUrl before loading.
            coverImage.setImageURI(AppUtil.toFullUrl(subjectListBean.getSubjectCover()));
        }
    }
}
