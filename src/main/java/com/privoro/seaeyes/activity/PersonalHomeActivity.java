/*
 * A user's home page opened with the "followUserId" extra (from search, topic lists, comment and
 * reply avatars). A collapsing header shows the user's nickname and topic count, and two tabs
 * host that user's topics (TopicNewFragment) and articles (ArticleFragment). The header data and
 * topicCount come from one hotUserDetail request; the hosted fragments read headerView, tabLayout,
 * collapsedBar, floatView and isCollapsed to place their popups, and read or lower topicCount.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.fragment.ArticleFragment;
import com.privoro.seaeyes.fragment.TopicNewFragment;
import com.privoro.seaeyes.model.MyTopicModel;
import com.shop.protobuf.ResponseProto;

import java.util.ArrayList;
import java.util.List;

import app.account.InformationRequester;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

public class PersonalHomeActivity extends AppActivity {

    public String followUserId;
    /** The user's topic count from hotUserDetail; lowered by updateTopicCount after a delete. */
    public int topicCount;
    /** True while the header is scrolled fully out of sight. */
    public boolean isCollapsed;
    public View headerView, collapsedBar, floatView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TextView nickNameView, topicCountView, titleView;
    public InformationRequester presenter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_personal_home;
    }

    @Override
    public void attachPopup(TitleBar popup) {
        popup.setVisible(false);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        followUserId = getIntent().getStringExtra("followUserId");
        collapsedBar = view.findViewById(R.id.rl_collapsed_bar);
        headerView = view.findViewById(R.id.ll_header);
        floatView = view.findViewById(R.id.fl_pages);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        nickNameView = view.findViewById(R.id.tv_nickname);
        topicCountView = view.findViewById(R.id.tv_topic_counts);
        titleView = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        AppBarLayout appBar = view.findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
            isCollapsed = -offset >= bar.getTotalScrollRange();
            titleView.setVisibility(isCollapsed ? View.VISIBLE : View.INVISIBLE);
        });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TopicNewFragment.newInstance(0, 16, followUserId));
        fragments.add(ArticleFragment.newInstance(followUserId));
        viewPager.setAdapter(new MyFragmentPagerAdapter(this, fragments));
        final String[] titles = {getString(R.string.label_topic), getString(R.string.label_article)};
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();

        presenter = new InformationRequester(this, this);
        presenter.requestHotUserDetail(0, followUserId, 0);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);
        if (!url.equals(UrlConstants.hotUserDetailUrl) || !"0".equals(result.getCode())) return;
        MyTopicModel model = JsonUtil.fromJson(JsonUtil.toJson(result), MyTopicModel.class);
        if (model == null || model.getData() == null) return;
        nickNameView.setText(model.getData().getNickName());
        titleView.setText(model.getData().getNickName());
        topicCount = model.getData().getTopicCount();
        showTopicCount();
    }

    /** Called by a hosted list after it removed one of this user's topics. */
    public void updateTopicCount() {
        if (topicCount > 0) topicCount--;
        showTopicCount();
    }

    public void showTopicCount() {
        topicCountView.setText(topicCount + getString(R.string.S0330));
    }
}
