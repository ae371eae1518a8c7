/*
 * Lets the user search for a weather city by name. Each edit sends the trimmed text to
 * InformationRequester.requestSearchSuggest and sets it as the adapter's keyword. The reply for
 * citySearchUrl comes back in onSuccess2 and fills WeatherCitySearchAdapter through setList. Choosing a
 * row writes a searching flag, the city id and the city name into UserPrefs, then opens
 * WeatherDetailsActivity. Cancel and back clear that flag.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.InformationRequester;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.WeatherCitySearchAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.WeatherSearchCityBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public
class SearchWeatherActivity extends AppActivity
        implements View.OnClickListener {
    public WeatherCitySearchAdapter cityAdapter;
    public EditText searchEditText;

    public ImageButton clearButton;

    public RecyclerView resultRecyclerView;

    public InformationRequester presenter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_weather_search;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        // The presenter reports back through onSuccess2 on this activity.
        presenter = new InformationRequester(this, getActivity());

        searchEditText = findViewById(R.id.et_search);
        searchEditText.setHint(getString(R.string.label_weather_search_city));

        AppUtil.showKeyboard(searchEditText);

        findViewById(R.id.tv_cancle).setOnClickListener(this);

        clearButton = view.findViewById(R.id.ib_delete);
        clearButton.setOnClickListener(this);

        resultRecyclerView = findViewById(R.id.recyclerView_selected);
        // 创建 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 将 LinearLayoutManager 设置给 RecyclerView
        resultRecyclerView.setLayoutManager(layoutManager);
        cityAdapter = new WeatherCitySearchAdapter(new ArrayList<>());

        resultRecyclerView.setAdapter(cityAdapter);

        // The tapped position indexes the adapter's current data. The selection is stored in
        // UserPrefs before WeatherDetailsActivity starts, and finish() removes this screen from
        // the back stack.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(
                    @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WeatherSearchCityBean.DataBean bean = cityAdapter.getData().get(position);
                String searchCityName = bean.getCity();
                String searchCityId = bean.getId();

                // 记录正在搜索城市信息
                UserPrefs.getInstance(getActivity())
                        .setWeatherIsSearch(true);
                // 记录选择搜索城市的id
                UserPrefs.getInstance(getActivity())
                        .setWeatherSearchCityId(searchCityId);
                // 记录选择搜索城市的name
                UserPrefs.getInstance(getActivity())
                        .setWeatherSearchCityName(searchCityName);

                Intent intent = new Intent();
                intent.setClass(SearchWeatherActivity.this,
                        WeatherDetailsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // 设置输入框文本变化监听器
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear button follows the raw length, while the query uses the trimmed text.
                // So "  " shows the button but trims to "" and clears the results with setList(null).
                clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                String keyword = "";
                if (editable.length() > 0) {
                    keyword = editable.toString()
                            .trim();
                }
                if (!keyword.equals("")) {
                    // The keyword is set before the request, so the adapter already has it when
                    // the results are applied.
                    cityAdapter.setKeyword(keyword);
                    // 请求接口
                    presenter.requestSearchSuggest(keyword);
                } else {
                    cityAdapter.setList(null);
                }
            }
        });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is hidden, although its title and back action are still set. That back
        // action goes through onBackPressed and so resets the search flag.
        titleBar.setVisible(false);
        titleBar.setTitle(getString(R.string.label_weather_search_city));
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The searching flag is set to false after the default back handling, and finish() then
        // closes the screen.
        super.onBackPressed();
        // 记录正在搜索城市信息
        UserPrefs.getInstance(this)
                .setWeatherIsSearch(false);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // 记录正在搜索城市信息
                UserPrefs.getInstance(this)
                        .setWeatherIsSearch(false);
                finish();
                break;
            case R.id.ib_delete:
                // setText("") already runs the watcher, which makes the button INVISIBLE and
                // clears the results. The next two lines then set it to GONE and clear again.
                searchEditText.setText("");
                clearButton.setVisibility(View.GONE);
                cityAdapter.setList(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess2(
            String instance, String result) {
        super.onSuccess2(instance, result);

        // Only citySearchUrl replies are parsed. A failed reply or null data leaves the current
        // list unchanged.
        if (instance.equals(UrlConstants.citySearchUrl)) {
            WeatherSearchCityBean searchCitySuggest = JsonUtil.fromJson(result,
                    WeatherSearchCityBean.class);
            if (searchCitySuggest.isSuccess()) {
                if (searchCitySuggest.getData() != null) {
                    List<WeatherSearchCityBean.DataBean> mList = searchCitySuggest.getData();
                    Log.i("000000location:", "data=" + mList.toString());
                    cityAdapter.setList(mList);
                }
            }
        }
    }
}
