/*
 * Shows a four-page welcome pager. Every page is inflated from the same layout and given its own
 * image and text, and an indicator is sized to the page count. Building the pager sets the guide
 * flag in UserPrefs and calls setSwipeBackEnable(false). The button on the last page is the only
 * listener that leaves, and it opens MainActivity.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.WelcomeViewPagerAdapter;
import com.privoro.seaeyes.base.BaseActivity;
import com.privoro.seaeyes.custom.ViewPagerIndicator;
import com.privoro.seaeyes.utils.UserPrefs;

import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 启动引导页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private ViewPagerIndicator indicator;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        applyStatusBarTo(this);
        viewPager = findViewById(R.id.vg_welcome);
        indicator = findViewById(R.id.viewPager_indicator);

        // Pages appear in the pager in the order they are added to this list, and the indicator
        // count comes from its size.
        List<View> pageViews = new ArrayList<>();

        //第一页
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_welcome, null);
        ImageView iv1 = (ImageView) view1.findViewById(R.id.iv_bg);
        iv1.setImageResource(R.mipmap.page_1);
        TextView tvTitle1 = (TextView) view1.findViewById(R.id.tv_title);
        TextView tvContent1 = (TextView) view1.findViewById(R.id.tv_content);
        tvTitle1.setText(getString(R.string.S0321));
        tvContent1.setText(getString(R.string.S0325));
        pageViews.add(view1);

        //第二页
        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_welcome, null);
        TextView tvTitle2 = (TextView) view2.findViewById(R.id.tv_title);
        TextView tvContent2 = (TextView) view2.findViewById(R.id.tv_content);
        ImageView iv2 = (ImageView) view2.findViewById(R.id.iv_bg);
        iv2.setImageResource(R.mipmap.page_2);
        tvTitle2.setText(getString(R.string.S0322));
        tvContent2.setText(getString(R.string.S0326));
        pageViews.add(view2);

        //第三页
        View view3 = LayoutInflater.from(this).inflate(R.layout.layout_welcome, null);
        TextView tvTitle3 = (TextView) view3.findViewById(R.id.tv_title);
        TextView tvContent3 = (TextView) view3.findViewById(R.id.tv_content);
        ImageView iv3 = (ImageView) view3.findViewById(R.id.iv_bg);
        iv3.setImageResource(R.mipmap.page_3);
        tvTitle3.setText(getString(R.string.S0323));
        tvContent3.setText(getString(R.string.S0327));
        pageViews.add(view3);

        //第四页
        View view4 = LayoutInflater.from(this).inflate(R.layout.layout_welcome, null);
        TextView tvTitle4 = (TextView) view4.findViewById(R.id.tv_title);
        TextView tvContent4 = (TextView) view4.findViewById(R.id.tv_content);
        ImageView iv4 = (ImageView) view4.findViewById(R.id.iv_bg);
        TextView tvGo = (TextView) view4.findViewById(R.id.tv_go);
        iv4.setImageResource(R.mipmap.page_4);
        tvTitle4.setText(getString(R.string.S0324));
        tvContent4.setText(getString(R.string.S0328));
        // Only the fourth page makes tv_go visible and clickable. The other pages keep whatever
        // visibility the shared layout gives it.
        tvGo.setVisibility(View.VISIBLE);
        tvGo.setOnClickListener(this);
        view4.findViewById(R.id.tv_go).setOnClickListener(this);
        pageViews.add(view4);

        WelcomeViewPagerAdapter adapter = new WelcomeViewPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);


        // The indicator gets 15 dp per page, converted to pixels; four pages give 60 dp.
        indicator.getLayoutParams().width = DensityUtil.dp2px(this, pageViews.size() * 15);
        indicator.bindViewPager(viewPager, pageViews.size());

        //引导页已经显示过一次
        UserPrefs.getInstance(this).setGuide(true);

        setSwipeBackEnable(false);
    }

    @Override
    public void onClick(View view) {
        // This listener is only attached to tv_go, so any click here means leaving the guide.
        // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and clears what sits
        // above it.
        finish();
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
