/*
 * Searchable country picker: it fetches the countries through UserApiClient, keeps them in
 * allCountries, and shows filteredCountries, which is rebuilt from the search text on every edit.
 * Tapping a row returns that country's name, English name, code and mobile area code as the
 * activity result at once, while the cancel button finishes without a result. The previous choice
 * comes through intent extras, read in both onInitData and onResume, and highlights the matching
 * row by local name. Touches on the root layout or search field, and any change in scroll state,
 * hide the soft keyboard. initViewListeners must find the views before onInitData builds the
 * adapter on them.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.model.CountryModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import app.account.UserApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

public class SelectCountryFilterActivity extends AppActivity {

    public String areaCode;
    public String countryCode;
    /** 国别全称 */
    public String countryName;
    /** 国别英文名称 */
    public String countryEnglish;
    /**
     * Set only in onResume from the source extra, and -1 when that extra is absent. When it is 5,
     * onProtoResponse adds a leading placeholder item.
     */
    public int sourceType;
    /** 根视图 */
    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;
    /** 取消按钮 */
    public TextView cancelButton;
    /** 搜索输入框 */
    public EditText searchInput;
    /** 清除输入框按钮 */
    public ImageView clearButton;
    /** 搜索关键字 */
    public String searchKeyword;
    /** 国家列表原始数据 */
    public List<CountryModel.DataBean> allCountries = new ArrayList<>();
    /**
     * The part of allCountries that matches the current search text. The adapter is constructed
     * over this list.
     */
    public List<CountryModel.DataBean> filteredCountries = new ArrayList<>();
    public QuickRecyclerAdapter adapter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_select_country_filter;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Each extra replaces its field only when non-empty, so an absent or empty extra leaves
        // the field null.
        if (getIntent() != null) {
            // 获取发起跳转页面传入的数据
            if (!StringUtils2.isEmpty(getIntent().getStringExtra("countryCode"))) {
                this.countryCode = getIntent().getStringExtra("countryCode");
            }
            if (!StringUtils2.isEmpty(getIntent().getStringExtra("countryName"))) {
                this.countryName = getIntent().getStringExtra("countryName");
            }
            if (!StringUtils2.isEmpty(getIntent().getStringExtra("countryEnglish"))) {
                this.countryEnglish = getIntent().getStringExtra("countryEnglish");
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickRecyclerAdapter<CountryModel.DataBean>(
                this.getActivity(), filteredCountries, R.layout.country_item_layout) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, final CountryModel.DataBean country, int position) {
                // 更新国家名称
                TextView countryNameView = holder.getView(R.id.tv_country_name);
                TextView locationName = holder.getView(R.id.iv_country_item_locationName);
                // The label follows getDisplayName, and the second line prefixes the area code
                // with a plus sign, so mobileArea "86" shows "+86".
                countryNameView.setText(getDisplayName(country));
                locationName.setText("+" + country.getMobileArea());

                // 设置数据是否被选中
                countryNameView.setSelected(country.getCountryName().equals(countryName));
                locationName.setSelected(country.getCountryName().equals(countryName));
                // 给Item根布局view设置点击监听器
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All four values are copied as they are, with no defaults for empty
                        // fields, and the screen closes right away.
                        countryName = country.getCountryName();
                        countryEnglish = country.getCountryEnglish();
                        countryCode = country.getCountryCode();
                        areaCode = country.getMobileArea();
                        Log.i(tag, "setOnClickListener() countryCode=" + countryCode);
                        // 点击item执行确定, 返回选中结果
                        returnResult();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The presenter is kept only in this local variable, and the reply reaches
        // onProtoResponse.
        UserApiClient presenter = new UserApiClient(this, this);
        presenter.requestUserData();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is hidden because this layout has its own search field and cancel button.
        titleBar.setVisible(false);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        // 获取布局里面的视图组件
        rootLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // 输入框
        searchInput = (EditText) findViewById(R.id.et_search);
        // 取消按钮
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        clearButton = (ImageView) findViewById(R.id.iv_clear_input);

        // 给TextView设置点击监听器
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 6: IME_ACTION_DONE
        searchInput.setImeOptions(6);
        // 为搜索输入框增加字符变化回调监听器
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, non-empty text rebuilds filteredCountries from allCountries using
                // case-sensitive substring matches on area code, country code, local name or
                // English name. For example, "86" keeps an item whose mobile area is "86" even if
                // neither name contains it. Empty or whitespace-only text shows all of
                // allCountries instead.
                if (!StringUtils2.isEmpty(s.toString().trim())) {
                    // 获取输入框搜索关键字
                    searchKeyword = searchInput.getText().toString().trim();
                    // 清空国家列表数据
                    filteredCountries.clear();
                    // 模糊匹配国家名称
                    for (CountryModel.DataBean country : allCountries) {
                        if (
                                // 匹配手机区号
                                country.getMobileArea().contains(searchKeyword) ||
                                        // 匹配国别代码
                                        country.getCountryCode().contains(searchKeyword) ||
                                        // 匹配国别
                                        country.getCountryName().contains(searchKeyword) ||
                                        // 匹配国别英文名称
                                        country.getCountryEnglish().contains(searchKeyword)) {
                            filteredCountries.add(country);
                        }
                    }
                    // 清空国家列表适配器之前的数据
                    adapter.clear();
                    // 向国家列表适配器加入匹配结果
                    adapter.addItems(filteredCountries);
                } else {
                    // 清空国家列表适配器之前的数据
                    adapter.clear();
                    // 向国家列表适配器加入所有数据
                    adapter.addItems(allCountries);
                }
                // The clear button is visible only while the trimmed text is non-empty.
                clearButton.setVisibility(!StringUtils2.isEmpty(s.toString().trim()) ? View.VISIBLE : View.GONE);
            }
        });

        // Each view gets its own listener instance from createTouchListener.
        rootLayout.setOnTouchListener(createTouchListener());
        searchInput.setOnTouchListener(createTouchListener());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hiding uses the decor view's window token, so it works whichever view holds
                // focus.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        applyStatusBarTo(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen resumes and re-reads the extras with the same non-empty rule
        // as onInitData. sourceType is read only here.
        sourceType = getIntent().getIntExtra(AppConstants.pageFromValue, -1);
        // 获取发起跳转页面传入的数据
        if (!StringUtils2.isEmpty(getIntent().getStringExtra("countryCode"))) {
            this.countryCode = getIntent().getStringExtra("countryCode");
        }
        if (!StringUtils2.isEmpty(getIntent().getStringExtra("countryName"))) {
            this.countryName = getIntent().getStringExtra("countryName");
        }
        if (!StringUtils2.isEmpty(getIntent().getStringExtra("countryEnglish"))) {
            this.countryEnglish = getIntent().getStringExtra("countryEnglish");
        }
    }

    @Override
    public void onProtoResponse(String threadCode, ResponseProto.responseMessage response) {
        super.onProtoResponse(threadCode, response);
        if (threadCode.equals(UrlConstants.countryUrl)) {
            String json = JsonUtil.toJson(response);
            CountryModel countryModel = JsonUtil.fromJson(json, CountryModel.class);
            if (countryModel.isSuccess()) {
                // Both lists are cleared before refilling, so a repeated response does not
                // duplicate entries. For sourceType 5 the placeholder, with isSelect false, goes
                // into allCountries only. It therefore appears only after the search text is
                // cleared, not in the first list shown.
                this.filteredCountries.clear();
                this.allCountries.clear();
                if (sourceType == 5) {
                    allCountries.add(new CountryModel.DataBean(false));
                }
                addCountries(countryModel.getData().getCountry());
                adapter.addItems(this.filteredCountries);
            }
        }
    }

    public final View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it; the search field still takes focus, for example.
                return false;
            }
        };
    }

    /**
     * Appends each item to both allCountries and filteredCountries in order and returns the input
     * list unchanged.
     */
    public final List<CountryModel.DataBean> addCountries(List<CountryModel.DataBean> countries) {
        for (CountryModel.DataBean item : countries) {
            allCountries.add(item);
            filteredCountries.add(item);
        }
        return countries;
    }

    /**
     * 返回选择结果
     */
    public final void returnResult() {
        // Carries the last tapped values. When they were never changed, these are the values read
        // from the extras, or null.
        Intent intent = new Intent();
        intent.putExtra("countryName", countryName);
        intent.putExtra("countryEnglish", countryEnglish);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("areaCode", areaCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 根据当前选择语言环境获取国别
     */
    public final String getDisplayName(CountryModel.DataBean item) {
        // Chooses the English name under an English locale and the local name otherwise.
        return AppUtil.isEnglishLocale() ? item.getCountryEnglish() : item.getCountryName();
    }

    public final void updateSelection(int clickPosition) {
        // 更新国家列表视图中数据的选中状态
        for (int i = 0; i < allCountries.size(); i++) {
            if (i == clickPosition) {
                allCountries.get(i).setIsSelect(true);
            } else {
                allCountries.get(i).setIsSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
