/*
 * Shows the points screen with two sections the user switches between: a three-tab pager of
 * IntegralFragment pages, and a paged, refreshable list of exchange records. onInitData needs
 * initViewListeners to have bound tabLayout and viewPager first, because it builds the tabs, pager
 * and presenter on them. Tabs and pages drive each other: picking a tab calls changePage, and
 * swiping a page selects the matching tab. The shared page counter is reset by pull-to-refresh and
 * advanced by load-more. onProtoResponse reads it to decide whether to replace or append the
 * records. Tapping either header layout shows one section and hides the other.
 */
package com.privoro.seaeyes.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ExchangeRecordAdapter;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.PointsProductExchangeRecordBean;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.fragment.IntegralFragment;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.OrderRequest;
import app.account.UserSignService;
import app.config.UrlConstants;
import app.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends AppActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, OnRefreshLoadMoreListener {

    public UserSignService presenter;

    public RelativeLayout incomeExpenditureDetailsLayout;
    public RelativeLayout exchangeRecordLayout;
    public TextView incomeExpenditureDetailsText;
    public TextView exchangeRecordText;
    public View incomeExpenditureDetailsIndicator;
    public View exchangeRecordIndicator;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Three pages, added in the same order as the three titles built in initTabs, so a tab
     * position equals a pager index.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public LinearLayout incomeRecordLayout;

    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;
    public RecyclerView recordRecyclerView;
    public ExchangeRecordAdapter exchangeRecordAdapter;

    /**
     * Holds only the rows of the most recent response, not the whole list; each successful
     * exchange-record response overwrites it.
     */
    public List<PointsProductExchangeRecordBean.DataBean> exchangeRecords = new ArrayList<>();
    /**
     * 1-based number of the exchange-record page last requested; onRefresh, onLoadMore and
     * onProtoResponse all share it.
     */
    public int page = 1;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_integral;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        initTabs();
        // Arguments 0, 1 and 2 line up with the three titles added by initTabs.
        fragments.add(IntegralFragment.newInstance(0));
        fragments.add(IntegralFragment.newInstance(1));
        fragments.add(IntegralFragment.newInstance(2));
        pagerAdapter = new MyFragmentPagerAdapter((FragmentActivity) getActivity(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Keeps the tab strip in step with swipes. Selecting the tab reaches changePage,
            // which skips the move because the pager already shows that item, so the two callbacks
            // do not loop.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (tabLayout.getTabAt(position) != null) {
                    tabLayout.getTabAt(position).select();
                }
            }
        });
        presenter = new UserSignService(this, this);
        // The first request always asks for page 1; higher pages are requested only from
        // onLoadMore.
        presenter.getExchangeRecords(page);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        applyStatusBarTo(this);
        incomeExpenditureDetailsLayout = (RelativeLayout) view.findViewById(R.id.rl_income_expenditure_details);
        exchangeRecordLayout = (RelativeLayout) view.findViewById(R.id.rl_exchange_record);
        incomeExpenditureDetailsText = (TextView) view.findViewById(R.id.tv_income_expenditure_details);
        exchangeRecordText = (TextView) view.findViewById(R.id.tv_exchange_record);
        incomeExpenditureDetailsIndicator = view.findViewById(R.id.v_income_expenditure_details);
        exchangeRecordIndicator = view.findViewById(R.id.v_exchange_record);
        incomeRecordLayout = (LinearLayout) view.findViewById(R.id.ll_income_record);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager2) view.findViewById(R.id.viewPager);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        progressLayout = (ProgressLinearLayout) view.findViewById(R.id.progressLinearLayout);
        recordRecyclerView = (RecyclerView) view.findViewById(R.id.rv_exchange_record);
        incomeExpenditureDetailsLayout.setOnClickListener(this);
        exchangeRecordLayout.setOnClickListener(this);
        exchangeRecordLayout.setOnClickListener(this);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; rows arrive through onProtoResponse.
        exchangeRecordAdapter = new ExchangeRecordAdapter(new ArrayList<>());
        recordRecyclerView.setAdapter(exchangeRecordAdapter);
        exchangeRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which includes pages appended by
                // load-more, so the tapped row's order id is opened.
                PageNavigator.openPointsProductExchangeDetails(IntegralActivity.this, exchangeRecordAdapter.getData().get(position).getOrderId());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Builds one custom-view tab per title. The listener is attached only after every tab exists,
     * so the loop itself never reaches onTabSelected.
     */
    public final void initTabs() {
        String[] titles = new String[]{getResources().getString(R.string.S0415), getResources().getString(R.string.label_income), getResources().getString(R.string.label_expenditure)};
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_tab_integral_record);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setText(titles[i]);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes onProtoResponse replace the list instead of appending to it.
        page = 1;
        presenter.getExchangeRecords(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter advances before the response arrives, so onProtoResponse sees page > 1 and
        // appends.
        page++;
        presenter.getExchangeRecords(page);
    }

    /**
     * Does nothing when isNotice is false or the pager already shows position; that check stops
     * tab and page callbacks from re-triggering each other.
     */
    public void changePage(boolean isNotice, int position) {
        if (isNotice) {
            Log.i(tag, " changePage() ---> position=" + position);
            if (viewPager.getCurrentItem() != position) {
                if (position >= 0 && position <= fragments.size()) {
                    viewPager.setCurrentItem(position, true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The skin flag is read once per click and picks the colour for the inactive header:
        // text_deep_color_skin when it is false, text_deep_color when it is true.
        UserPrefs prefs = UserPrefs.getInstance(this);
        boolean changeSkin = prefs.isChangeSkin();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Shows the points pager and hides the exchange-record list. The active header gets
            // the visible indicator, bold blue text and the enabled state; the other header gets
            // the opposite.
            case R.id.rl_income_expenditure_details:
                incomeRecordLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                incomeExpenditureDetailsIndicator.setVisibility(View.VISIBLE);
                exchangeRecordIndicator.setVisibility(View.INVISIBLE);
                incomeExpenditureDetailsText.setEnabled(true);
                exchangeRecordText.setEnabled(false);
                incomeExpenditureDetailsText.setTypeface(null, Typeface.BOLD);
                incomeExpenditureDetailsText.setTextColor(getResources().getColor(R.color.color_blue));
                exchangeRecordText.setTypeface(Typeface.create(exchangeRecordText.getTypeface(), Typeface.NORMAL));
                exchangeRecordText.setTextColor(!changeSkin ? getResources().getColor(R.color.text_deep_color_skin) : getResources().getColor(R.color.text_deep_color));
                break;
            // Mirror of the case above: shows the exchange-record list and hides the points pager.
            case R.id.rl_exchange_record:
                incomeRecordLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                incomeExpenditureDetailsIndicator.setVisibility(View.INVISIBLE);
                exchangeRecordIndicator.setVisibility(View.VISIBLE);
                incomeExpenditureDetailsText.setEnabled(false);
                exchangeRecordText.setEnabled(true);
                exchangeRecordText.setTypeface(null, Typeface.BOLD);
                exchangeRecordText.setTextColor(getResources().getColor(R.color.color_blue));
                incomeExpenditureDetailsText.setTypeface(Typeface.create(exchangeRecordText.getTypeface(), Typeface.NORMAL));
                incomeExpenditureDetailsText.setTextColor(!changeSkin ? getResources().getColor(R.color.text_deep_color_skin) : getResources().getColor(R.color.text_deep_color));
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped; every tab built by initTabs has one.
        if (tab.getCustomView() == null) {
            return;
        }
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setSelected(true);
        // The tab position is used directly as the pager index, which relies on the fragments
        // having been added in tab order.
        changePage(true, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);
        // Only exchange-record responses are handled here; everything else is left to the super
        // call.
        if (url.equals(UrlConstants.exchangeRecordUrl)) {
            // The proto message is turned into JSON and parsed back into the bean, so the bean's
            // fields must match the JSON names produced from the proto.
            PointsProductExchangeRecordBean bean = JsonUtil.fromJson(
                    JsonUtil.toJson(result), PointsProductExchangeRecordBean.class);
            if (bean.isSuccess()) {
                exchangeRecords = bean.getData().getRes();
                // Page 1 means an initial load or pull-to-refresh, so the adapter data is replaced
                // and the empty or content view is chosen. Any later page is appended.
                if (page == 1) {
                    exchangeRecordAdapter.setList(exchangeRecords);
                    refreshLayout.finishRefresh();

                    // The empty view is decided only on page 1; an empty later page appends
                    // nothing and keeps the existing rows.
                    if (exchangeRecords.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_no_record));
                    } else {
                        progressLayout.showContent();
                    }
                } else {
                    exchangeRecordAdapter.addData(exchangeRecords);
                    refreshLayout.finishLoadMore();
                }
                // The argument is true only when this response held at least OrderRequest.pageSize
                // rows. For example, if pageSize were 10, a page of 10 rows gives true and a page
                // of 7 gives false.
                refreshLayout.setEnableLoadMore(bean.getData().getRes().size() >= OrderRequest.pageSize);
            } else if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                page--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_receive_payments_change_record));
    }
}
