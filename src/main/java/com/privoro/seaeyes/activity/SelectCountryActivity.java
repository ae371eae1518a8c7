/*
 * Shows a vertical list of countries fetched through UserApiClient, lets the user tap one, and
 * returns the last tapped country through the title bar's right-hand action. The result carries
 * the country code, name and mobile area code, both as the activity result and in UserPrefs.
 * initViewListeners finds the RecyclerView, and onInitData relies on that view when it reads the
 * launching extras, builds the adapter over the shared countries list and sends the request.
 * onProtoResponse fills that list when the country response arrives. Tap results wait in the
 * countryCode, countryName, areaCode and selectedPosition fields until returnResult reads them.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.model.CountryModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import app.account.UserApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

/**
 * 选择国家页面
 */
public class SelectCountryActivity extends AppActivity {

    // 如：TAG = MainActivity
    public String tag23 = this.getClass().getSimpleName();
    public UserApiClient presenter;
    public String areaCode;
    public String countryCode;
    /**
     * Starts as "" rather than null, so confirming without a tap returns an empty name, while
     * countryCode and areaCode are still null.
     */
    public String countryName = "";
    /** 之前选择的国家的国别名称 */
    public String selectedCountryName;
    public RecyclerView recyclerView;
    public QuickRecyclerAdapter adapter;
    public List<CountryModel.DataBean> countries = new ArrayList<>();
    /**
     * Stays -1 when the source extra is absent, and bindItem then sets no text on any row.
     */
    public int sourceType = -1;
    /**
     * Index of the last tapped row, handed to updateSelection.
     */
    public int selectedPosition;
    public Context context;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_select_country;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        presenter = new UserApiClient(this, this);
        if (getIntent() != null) {
            // 从哪个页面发起跳转
            sourceType = getIntent().getIntExtra(AppConstants.pageFromValue, -1);
            selectedCountryName = getIntent().getStringExtra("countryName");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over the same countries list that onProtoResponse appends to.
        adapter = new QuickRecyclerAdapter<CountryModel.DataBean>(this.getActivity(), countries, R.layout.country_item_layout) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, final CountryModel.DataBean country, final int position) {
                TextView countryNameView = holder.getView(R.id.tv_country_name);
                // When sourceType is 5, the row at position 0 shows a fixed string resource in
                // place of a country name, and no flag is loaded. Any other known source loads the
                // flag from ossBaseUrl plus the item's picture path.
                if (sourceType != -1) {
                    if (sourceType == 5) {
                        if (position == 0) {
                            countryNameView.setText(getResources().getString(R.string.S0013));
                        } else {
                            countryNameView.setText(country.getCountryName());
                        }
                    } else {
                        // 国家国旗 ImageView
                        ImageView countrySmallIconView = holder.getView(R.id.iv_country);
                        // Glide is started only while the activity is still valid, so a row bound
                        // during teardown keeps its previous image.
                        if (!AppUtil.isActivityInvalid(SelectCountryActivity.this)) {
                            Glide.with(SelectCountryActivity.this /* context */)
                                    .load(UrlConstants.ossBaseUrl + country.getCountryPic())
                                    .into(countrySmallIconView);
                        }
                        // 更新国家名称
                        countryNameView.setText(country.getCountryName());
                    }
                }

                // 设置数据是否被选中
                countryNameView.setSelected(country.getIsSelect());
                // 给Item设置点击监听器
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty fields get defaults before they are stored: an item with an empty
                        // code yields "0", and an empty name or area code yields "".
                        countryCode = !StringUtils2.isEmpty(country.getCountryCode()) ? country.getCountryCode() : "0";
                        countryName = !StringUtils2.isEmpty(country.getCountryName()) ? country.getCountryName() : "";
                        areaCode = !StringUtils2.isEmpty(country.getMobileArea()) ? country.getMobileArea() : "";
                        selectedPosition = position;
                        // position is the value captured when this row was bound, and
                        // updateSelection makes it the only selected item.
                        updateSelection(selectedPosition);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // The answer arrives later in onProtoResponse under the countryUrl thread code.
        presenter.requestUserData();
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void onProtoResponse(String threadCode, ResponseProto.responseMessage response) {
        super.onProtoResponse(threadCode, response);
        // Responses to any other request are ignored here apart from the super call.
        if (threadCode.equals(UrlConstants.countryUrl)) {
            String json = JsonUtil.toJson(response);
            // The protobuf message is turned into JSON and parsed again into CountryModel.
            CountryModel countryModel = JsonUtil.fromJson(json, CountryModel.class);
            if (countryModel.isSuccess()) {
                if (sourceType == 5) {
                    // For sourceType 5 a leading item is added first, selected only when no
                    // previous country name was passed. This is the row bindItem labels with the
                    // fixed string.
                    countries.add(new CountryModel.DataBean(StringUtils2.isEmpty(selectedCountryName)));
                }
                countries.addAll(markSelected(countryModel.getData().getCountry()));
                adapter.addItems(countries);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // 设置标题
        titleBar.setTitle(getResources().getString(R.string.S0062))
                .setRightText(getResources().getString(R.string.S0064))
                .setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));
        // The right-hand title text is the only confirm action, and it returns whatever the last
        // tap stored.
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
    }

    /**
     * 根据以前选中的国家名称, 更新对应Item的选中状态
     */
    public final List<CountryModel.DataBean> markSelected(List<CountryModel.DataBean> countryList) {
        // Uses the English name when the app locale is English and the local name otherwise. With
        // selectedCountryName "China", only an item whose compared field equals it exactly is set
        // selected and all others are cleared. The list is changed in place and returned as is.
        for (CountryModel.DataBean country : countryList) {
            if (AppUtil.isEnglishLocale()) {
                country.setIsSelect(selectedCountryName != null && selectedCountryName.equals(country.getCountryEnglish()));
            } else {
                country.setIsSelect(selectedCountryName != null && selectedCountryName.equals(country.getCountryName()));
            }
        }
        return countryList;
    }

    /**
     * 返回选择结果
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("countryName", countryName);
        intent.putExtra("areaCode", areaCode);
        // The same three values are also saved to UserPrefs before the result is set and the
        // screen finishes.
        UserPrefs.getInstance(this).setCountryCode(countryCode);
        UserPrefs.getInstance(this).setCountryName(countryName);
        UserPrefs.getInstance(this).setAreaCode(areaCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With four items and clickPosition 2, items 0, 1 and 3 become unselected and item 2 selected.
     * notifyDataSetChanged then rebinds every row so setSelected shows the change.
     */
    public final void updateSelection(int clickPosition) {
        // 更新国家列表视图中数据的选中状态
        for (int i = 0; i < countries.size(); i++) {
            if (i == clickPosition) {
                countries.get(i).setIsSelect(true);
            } else {
                countries.get(i).setIsSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
