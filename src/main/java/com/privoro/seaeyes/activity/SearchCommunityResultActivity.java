/*
 * Runs the community search screen: a search box, a list of suggested keywords, and four tabbed
 * result fragments in a ViewPager2. Typing sends a suggestion request, and onProtoResponse fills
 * mKeywordList and its adapter with the reply. Tapping a suggestion or pressing the keyboard's
 * search key submits the keyword, hides the suggestions and shows the results pane search_pl. Tabs
 * and pager stay in step through onTabSelected calling scrollToPage and
 * PageChangeListener.onPageSelected selecting the tab. onInitData uses views that only
 * initViewListeners assigns, so initViewListeners must run first.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.account.InformationRequester;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.google.android.material.tabs.TabLayout;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.event.SearchCommunityEvent;
import com.privoro.seaeyes.fragment.SearchFragment;
import com.privoro.seaeyes.fragment.SearchSubjectFragment;
import com.privoro.seaeyes.fragment.SearchTopicFragment;
import com.privoro.seaeyes.fragment.SearchUserFragment;
import com.privoro.seaeyes.model.SearchDiveKeywordModel;
import com.privoro.seaeyes.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果详情页/社区
 */
public class SearchCommunityResultActivity extends AppActivity implements View.OnClickListener, TextView.OnEditorActionListener, TabLayout.OnTabSelectedListener {
    public List<SearchDiveKeywordModel.SearchBean> mKeywordList = new ArrayList<>();//关键字列表
    public String TAG = this.getClass().getSimpleName();

    public RelativeLayout rl_parent;
    public EditText et_search;
    /**
     * Cancel button; clicking it finishes the activity through onClick.
     */
    public TextView tv_cancle;
    public ViewPager2 viewPager;
    public ImageButton ib_delete;
    public MyFragmentPagerAdapter myPagerAdapter;//ViewPager的适配器
    public List<Fragment> fragmentList; //Fragment的集合
    public PageChangeListener listener;
    public RecyclerView rv_keyword;
    /**
     * Index of the page in view, written both by pager scrolling and by tab selection.
     */
    public int mCurrentPager = 0;
    /**
     * Current search text, shared by every path: intent extra, typing, suggestion click and
     * keyboard search; the suggestion adapter reads it to decide what to highlight.
     */
    public String keyword;
    public TabLayout mLayoutTab;
    public Activity mActivity;
    public ProgressLinearLayout search_pl;
    public QuickRecyclerAdapter mBaseQRecyclerAdapterKeyword;

    /**
     * Set just before a suggestion click writes into et_search, so the TextWatcher skips that one
     * change and resets the flag.
     */
    public boolean isFromSearch = false;

    public UserApiClient mUserClient;
    public InformationRequester mInformationRequester;
	/**
	 * Read once in onInitData; it picks the text colour for unselected tabs in onTabSelected.
	 */
	public boolean isChangeSkin;


    /**
     * 获取活化后的布局
     */
    @Override
    public Object getContentLayout() {
        return R.layout.activity_search_commulity_result;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Read here rather than on each tab switch, so a skin change made while this screen is
        // open only shows after it is reopened.
        isChangeSkin = UserPrefs.getInstance(this).isChangeSkin();
        mUserClient = new UserApiClient(this, this);
         mInformationRequester = new InformationRequester(this, this);
         // The text watcher is only attached by bindListeners at the end of this method, so
         // prefilling the box here makes no suggestion request; the delete button is therefore
         // shown by hand.
         if (getIntent() != null) {
             this.keyword = getIntent().getStringExtra("keyword");
             if (!StringUtils2.isEmpty(keyword)) {
                 et_search.setText( keyword );
                 ib_delete.setVisibility( View.VISIBLE );
             }
         }

         /**
          * 搜索数据适配器
          */
         mBaseQRecyclerAdapterKeyword = new QuickRecyclerAdapter<SearchDiveKeywordModel.SearchBean>(this, mKeywordList, R.layout.item_rv_search_keyword_text) {

             @Override
             public void bindItem(QuickRecyclerViewHolder holder, final SearchDiveKeywordModel.SearchBean item, int position) {
                 if (!StringUtils2.isEmpty(item.getKeyword())) {
                     // indexOf is case-sensitive and finds the first match only, so for keyword
                     // "reef" and item "coral reef dive" start is 6 and end is 10, colouring
                     // characters 6 to 9; "Reef" in the item would not match and takes the plain
                     // branch.
                     int keywordStart = item.getKeyword().indexOf(keyword);
                     if (keywordStart != -1) {
                         int keywordEnd = keywordStart + keyword.length();
                         // 为'关键字'设置字体颜色
                         Log.i(TAG, "searchAdapter ---> convert() ---> 结果：content=" + item.getKeyword() + " 关键词：keyword=" + keyword +
                                 " 关键词在结果的开始位置：keywordStart=" + keywordStart + " 关键词在结果的结束位置：keywordEnd=" + keywordEnd);
                         SpannableStringBuilder builder = new SpannableStringBuilder(item.getKeyword());
                         ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                         builder.setSpan(fcs, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                         holder.setText(R.id.tv_name, builder);
                     } else {
                         // 未找到'关键字'
                         holder.setText(R.id.tv_name, item.getKeyword());
                     }
                 }

                 //发现频道搜索
                 holder.setItemClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         //点击搜索结果,显示搜索详情
                         isFromSearch = true;
                         // The clicked suggestion becomes the new keyword before setText, so the
                         // watcher sees isFromSearch, returns early, and neither re-requests
                         // suggestions nor hides the results pane shown below.
                         keyword = item.getKeyword();
                         et_search.setText( keyword );
                         EventBus.getDefault().post(new SearchCommunityEvent(keyword));
                         // Records the chosen keyword with type "1", the same type every call in
                         // this class uses.
                         mUserClient.addSearchKeyword("1", keyword);
                         rv_keyword.setVisibility(View.GONE);
                         search_pl.setVisibility(View.VISIBLE);
                     }
                 });
             }
         };



        // Each fragment receives the keyword the screen was opened with, which may be null when
        // the intent had none.
        SearchFragment searchFragment = SearchFragment.newInstance(keyword);
        SearchUserFragment searchUserFragment = SearchUserFragment.newInstance(keyword);
        SearchSubjectFragment searchSubjectFragment = SearchSubjectFragment.newInstance(keyword);
        SearchTopicFragment searchTopicFragment = SearchTopicFragment.newInstance(keyword);


        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(searchFragment);
        fragmentList.add(searchUserFragment);
        fragmentList.add(searchSubjectFragment);
        fragmentList.add(searchTopicFragment);
        // The fragment order here must match the tab order built in initTabs, since tab index and
        // page index are used interchangeably.
        myPagerAdapter = new MyFragmentPagerAdapter( (FragmentActivity)  mActivity, fragmentList);
        viewPager.setAdapter(myPagerAdapter);
        // A limit of 4 covers every page, so switching tabs keeps the other three fragments rather
        // than recreating them.
        viewPager.setOffscreenPageLimit(4);

        rv_keyword.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_keyword.setNestedScrollingEnabled(false);
        //为RecyclerView添加适配器
        rv_keyword.setAdapter(mBaseQRecyclerAdapterKeyword);

        bindListeners();
    }

    @Override
    public void onStart2(String url) {
        // Base handling of a request start runs only while the results pane is visible; while the
        // suggestion list is up (search_pl GONE) the call is dropped.
        if (search_pl.getVisibility() == View.VISIBLE) {  // 正在加载
            super.onStart2(url);
        }
    }

    /**
     * 点击任意位置隐藏键盘
     *
     * @return OnTouchListener
     */
    public final View.OnTouchListener createHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // Uses the decor view's window token, so the keyboard hides whichever view holds
                // focus.
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it normally.
                return false;
            }
        };
    }

    /**
     * 滑动联动
     *
     * @param isSmooth 滑动联动
     * @param position 查看位置
     */
    public void scrollToPage(boolean isSmooth, int position) {
        // Skipping when the pager is already on the position means a tab selection that came from
        // a swipe does not start a second scroll.
        if (isSmooth && viewPager.getCurrentItem() != position) {
            if (position >= 0 && position <= fragmentList.size()) {
                viewPager.setCurrentItem(position, true);
            }
        }
    }

    public final void initTabs() {
        // Tab index i here maps to fragmentList index i.
        String[] array = {getResources().getString(R.string.S0240), getResources().getString(R.string.S0241), getResources().getString(R.string.label_subject), getResources().getString(R.string.label_content)};
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = mLayoutTab.newTab();
            tab.setCustomView(R.layout.layout_tab_item);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
            View mVLine = tab.getCustomView().findViewById(R.id.v_line);
            textView.setText(array[i]);
            // The first tab is styled as selected by hand because the tab listener is not attached
            // yet when initTabs runs, so onTabSelected never fires for it.
            if (i == 0) {
                mVLine.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.color_blue));
            }
            mLayoutTab.addTab(tab);
        }
        mLayoutTab.setTabMode(TabLayout.MODE_FIXED);
        // Both the root layout and the search box hide the keyboard on touch.
        rl_parent.setOnTouchListener(createHideKeyboardListener());
        et_search.setOnTouchListener(createHideKeyboardListener());
    }

    public final void clearSearch() {
        // setText runs the TextWatcher synchronously: it hides the delete button and suggestions,
        // shows the results pane, sets keyword to "" and sends no request, so the event below
        // normally carries an empty keyword.
        et_search.setText("");
        mKeywordList.clear();
        mBaseQRecyclerAdapterKeyword.clear();
        EventBus.getDefault().post(new SearchCommunityEvent(keyword));
    }

    /**
     * Mirrors pager movement into mCurrentPager and the tab strip.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // While dragging, position is the left-hand page of the two in view, so mCurrentPager
            // can briefly lag the page being swiped to.
            mCurrentPager = position;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Selecting the tab fires onTabSelected, which calls scrollToPage; that does nothing
            // because the pager already shows this position.
            TabLayout.Tab table = mLayoutTab.getTabAt(position);
            if (table != null) {
                mLayoutTab.getTabAt(position).select();
            }
        }
    }

    /**
     * Called once from onInitData; the pager callback registered here is removed in onDestroy.
     */
    public final void bindListeners() {
        ib_delete.setOnClickListener(this);
        mLayoutTab.addOnTabSelectedListener(this);
        listener = new PageChangeListener();
        viewPager.registerOnPageChangeCallback(listener);

        et_search.setOnEditorActionListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Consumes the flag set by a suggestion click, so only that one programmatic
                // change is ignored.
                if (isFromSearch) {
                    isFromSearch = false;
                    return;
                }
                ib_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // For input "  shark " the keyword becomes "shark", suggestions show and a request
                // is sent; for only spaces the length is above zero, so suggestions show, but the
                // keyword is "" and no request is made.
                keyword = s.length() > 0 ? s.toString().trim() : "";
                rv_keyword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                search_pl.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                if (!keyword.equals("")) {
                    mUserClient.search("1", keyword);
                }
            }
        });
    }

    @Override
    public void initViewListeners(View v) {
        super.initViewListeners(v);
        // Stored for the FragmentActivity cast when onInitData builds the pager adapter.
        mActivity = this;
        // rl_parent is looked up on the activity while the other views come from v.
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        ib_delete = (ImageButton) v.findViewById(R.id.ib_delete);
        et_search = (EditText) v.findViewById(R.id.et_search);
        tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
        mLayoutTab = (TabLayout) v.findViewById(R.id.tab_layout);
        tv_cancle.setOnClickListener(this);
        search_pl = (ProgressLinearLayout) v.findViewById(R.id.search_pl);
        rv_keyword = (RecyclerView) v.findViewById(R.id.rv_search_keyword);
        viewPager = (ViewPager2) v.findViewById(R.id.viewPager);
        // initTabs needs mLayoutTab, rl_parent and et_search, so it must stay after those lookups.
        initTabs();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_delete:
                clearSearch();
                return;
            case R.id.tv_cancle:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerOnPageChangeCallback in bindListeners.
        viewPager.unregisterOnPageChangeCallback(listener);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.i(TAG, "===> onEditorAction() 111");
        // Only the keyboard's search action submits; every other action is ignored but still
        // consumed, since the method always returns true.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Log.i(TAG, "===> onEditorAction() 333");
            ib_delete.setVisibility(v.getText().length() > 0 ? View.VISIBLE : View.GONE);
            if (v.getText().length() > 0) {
                keyword = v.getText().toString().trim();
            } else {
                // An empty box searches for the hint text instead, or for "" when there is no
                // hint.
                if (et_search.getHint() != null) {
                    keyword = et_search.getHint().toString().trim();
                } else {
                    keyword = "";
                }
            }
            // Asks for page 1 of the "Comprehensive" results, records the keyword, then hides
            // suggestions in favour of the results pane.
            mInformationRequester.searchResult(keyword, "Comprehensive", 1);
            mUserClient.addSearchKeyword("1", keyword);
            EventBus.getDefault().post(new SearchCommunityEvent(keyword));
            rv_keyword.setVisibility(View.GONE);
            search_pl.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Set before styling so that scrollToPage below moves the pager to this tab.
        mCurrentPager = tab.getPosition();
        // Tabs without a custom view are skipped; all tabs made in initTabs have one.
        if (tab.getCustomView() == null) {
            return;
        }
        View mVLine = tab.getCustomView().findViewById(R.id.v_line);
        mVLine.setVisibility(View.VISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.color_blue));
        //1.获取到当前选中的tabLayoutPosition 2.遍历tab，setTextColor
        int selectPosition = mLayoutTab.getSelectedTabPosition();
        int mTabCount = mLayoutTab.getTabCount();
        for (int i = 0; i < mTabCount; i++) {
            if (selectPosition != i) {
                ((TextView) mLayoutTab.getTabAt(i).getCustomView().findViewById(R.id.tv_tab))
                        .setTextColor(getResources().getColor(isChangeSkin ? R.color.text_deep_color : R.color.text_deep_color_skin));
            }
        }
        // Drives the pager from the tab; when the selection came from onPageSelected the pager is
        // already there and scrollToPage does nothing.
        scrollToPage(true, mCurrentPager);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        View mVLine = tab.getCustomView().findViewById(R.id.v_line);
        // INVISIBLE rather than GONE keeps the underline's space, so the tab layout does not shift
        // between states.
        mVLine.setVisibility(View.INVISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Every response is converted to JSON and parsed as a keyword model, but only the
        // suggestion URL is acted on.
        String jsonStr = JsonUtil.toJson(response);
        SearchDiveKeywordModel model = JsonUtil.fromJson(jsonStr, SearchDiveKeywordModel.class);
        if (url.equals(UrlConstants.esSearchUrl)) {
            List<SearchDiveKeywordModel.SearchBean> mlist = new ArrayList<>();
            if (model.isSuccess()) {
                if (model.getData().getKeyword().size() > 0) {
                    // Copies the returned suggestions into a fresh list, which then replaces
                    // mKeywordList and the adapter contents entirely.
                    mlist.addAll(model.getData().getKeyword());
                } else {
                    rv_keyword.setVisibility(View.GONE);
                    search_pl.setVisibility(View.VISIBLE);
                }
                rv_keyword.setVisibility(View.VISIBLE);
                search_pl.setVisibility(View.GONE);
                if (mKeywordList != null) {
                    mKeywordList.clear();
                }
                mKeywordList.addAll(mlist);
                if (mBaseQRecyclerAdapterKeyword != null) {
                    mBaseQRecyclerAdapterKeyword.clear();
                }
                mBaseQRecyclerAdapterKeyword.addItems(mKeywordList);
                // Each successful suggestion reply also records the current keyword with type "1".
                mUserClient.addSearchKeyword("1", keyword);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }
}
