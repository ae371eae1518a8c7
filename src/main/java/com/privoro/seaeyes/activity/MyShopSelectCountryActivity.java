/*
 * Lets the user pick a country from a list fetched from the server and returns the pick to the
 * calling screen. onInitData reads the source type and the initial country name from the intent,
 * builds an adapter over the shared list, and calls requestUserData. onProtoResponse fills that
 * list, marking the country that matches the initial name as selected. Tapping a row records its
 * code, name and area code and moves the selection to it. The title bar's right text then saves
 * these values to UserPrefs, sets them as an OK result and finishes. onInitData uses the recycler
 * view found in initViewListeners, so that method must run first.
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

import app.account.UserApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import app.titlebar.TitleBar;

public class MyShopSelectCountryActivity extends AppActivity {

    private String tag = getClass().getSimpleName();
    private Context context;
    private UserApiClient presenter;
    /**
     * Shared rows: filled by onProtoResponse, bound by the adapter and re-marked by
     * selectPosition. When sourceType is 5, index 0 is the extra leading entry.
     */
    private List<CountryModel.DataBean> list = new ArrayList<>();
    private QuickRecyclerAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Read from the AppConstants.pageFromValue extra; -1 when absent. With -1 a row binds only its
     * selected state, 5 adds the leading entry and hides flags, and any other value shows flags.
     */
    private int sourceType = -1;
    private String countryName = "";


    /**
     * Compared with each fetched country in markSelected.
     */
    private String initialCountryName; // Save initial countryName
    /**
     * Set only when a row is tapped. If the user confirms without tapping, countryCode and
     * areaCode are returned as null and countryName as the empty string.
     */
    private String countryCode;
    private String areaCode;

    private int selectedPosition;



    @Override
    public Object getContentLayout() {
        return R.layout.activity_select_country;
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        presenter = new UserApiClient(this, this);

        if (getIntent() != null) {
            sourceType = getIntent().getIntExtra(AppConstants.pageFromValue, -1);
            initialCountryName = getIntent().getStringExtra("countryName");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new QuickRecyclerAdapter<CountryModel.DataBean>(getActivity(), list, R.layout.country_item_layout) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, CountryModel.DataBean item, int position) {
                TextView textView = holder.getView(R.id.tv_country_name);

                if (sourceType != -1) {
                    // With sourceType 5, row 0 is the leading entry added in onProtoResponse and
                    // shows the S0013 string instead of a name. Other rows show the country name
                    // without a flag.
                    if (sourceType == 5) {
                        if (position == 0) {
                            textView.setText(getResources().getString(R.string.S0013));
                        } else {
                            textView.setText(item.getCountryName());
                        }
                    } else {
                        ImageView iconView = holder.getView(R.id.iv_country);
                        // The flag URL is ossBaseUrl followed by the country's picture path. The
                        // load is skipped once AppUtil.isActivityInvalid reports the activity gone.
                        if (!AppUtil.isActivityInvalid(MyShopSelectCountryActivity.this)) {
                            Glide.with(MyShopSelectCountryActivity.this).load(UrlConstants.ossBaseUrl + item.getCountryPic()).into(iconView);
                        }
                        textView.setText(item.getCountryName());
                    }
                }

                textView.setSelected(item.getIsSelect());

                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank fields fall back to "0" for the code and to empty strings for the
                        // name and area code, so after any tap the code is never blank.
                        countryCode = StringUtils2.isEmpty(item.getCountryCode()) ? "0" : item.getCountryCode();
                        countryName = StringUtils2.isEmpty(item.getCountryName()) ? "" : item.getCountryName();
                        areaCode = StringUtils2.isEmpty(item.getMobileArea()) ? "" : item.getMobileArea();
                        selectedPosition = position;

                        selectPosition(selectedPosition);

                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

        presenter.requestUserData();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        context = this;
        recyclerView = findViewById(R.id.recycler_view);
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.countryUrl)) {
            String json = JsonUtil.toJson(responseMessage);
            CountryModel countryResultModel = JsonUtil.fromJson(json, CountryModel.class);
            if (countryResultModel.isSuccess()) {

                // For source 5 an extra entry goes first, built from whether no initial country
                // name was passed. It does not go through markSelected.
                if (sourceType == 5) {
                    list.add(new CountryModel.DataBean(StringUtils2.isEmpty(initialCountryName)));
                }

                // Fetched countries are marked before being added, so the initial country appears
                // selected on first display.
                list.addAll(markSelected(countryResultModel.getData().getCountry()));

                adapter.addItems(list);
            }
        }
    }



    @Override
    public void attachPopup(TitleBar popup) {
        popup.setTitle(getResources().getString(R.string.S0062))
                .setRightText(getResources().getString(R.string.S0064)).setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));

        popup.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
    }

    private List<CountryModel.DataBean> markSelected(List<CountryModel.DataBean> listModel) {
        for (CountryModel.DataBean itemModel : listModel) {
            if (AppUtil.isEnglishLocale()) {
                // In English the initial name is compared with the English country name, otherwise
                // with the local name. For example, an initial "Japan" marks only rows whose
                // English name is exactly "Japan".
                itemModel.setIsSelect(initialCountryName != null && initialCountryName.equals(itemModel.getCountryEnglish()));
            } else {
                itemModel.setIsSelect(initialCountryName != null && initialCountryName.equals(itemModel.getCountryName()));
            }
        }
        return listModel;
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("countryName", countryName);
        intent.putExtra("areaCode", areaCode);

        // The choice is both returned to the caller and stored in UserPrefs, so it persists past
        // this screen.
        UserPrefs.getInstance(this).setCountryCode(countryCode);
        UserPrefs.getInstance(this).setCountryName(countryName);
        UserPrefs.getInstance(this).setAreaCode(areaCode);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Marks exactly one row selected and clears every other, then rebinds the whole list so each
     * text view's selected state follows.
     */
    private void selectPosition(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setIsSelect(true);
            } else {
                list.get(i).setIsSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


}
