/*
 * Bottom-sheet picker that walks the user through three levels: province, city and area. Each
 * level is a CountryFragment page in a ViewPager2 that only code can switch. Picking a province or
 * city loads the next level's list from its code and moves to that page. Picking an area, or a
 * call to onStatusChanged, closes the sheet and hands names and codes to the AreaSelectListener.
 * Chosen names are read back from the tab labels, provinceCode and cityCode hold the chosen codes,
 * and constructor values preload an earlier choice for editing.
 */
package com.privoro.seaeyes.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyFragmentPagerAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.fragment.CountryFragment;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ResultCallback;

/**
 * 自定义 选择地区弹窗
 */
public class SelectAreaDialog extends BottomSheetDialogFragment implements View.OnClickListener, ResultCallback {
    public AppActivity activity;
    public ImageView closeButton;
    public ViewPager2 viewPager;
    public TextView provinceView, cityView, areaView;
    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Page order is fixed at 0 province, 1 city and 2 area; onSelectionChanged casts entries by
     * that index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * These start as the constructor values. provinceCode and cityCode are overwritten as the user
     * picks new levels, and they are what the listener receives.
     */
    public String provinceName, cityName, areaName, provinceCode, cityCode;
    public AreaSelectListener listener;

    /**
     * The fragment manager needs this to re-create the dialog; such an instance has no activity,
     * so onCreate closes it.
     */
    public SelectAreaDialog() {
    }

    public SelectAreaDialog(AppActivity activity, String provinceName, String cityName, String areaName, String provinceCode, String cityCode, AreaSelectListener listener) {
        this.activity = activity;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.listener = listener;
    }

    /**
     * Marks exactly one of the three tab labels selected; values other than 0 to 2 change nothing.
     */
    private void selectTab(int i) {
        switch (i) {
            case 0:
                areaView.setSelected(false);
                cityView.setSelected(false);
                provinceView.setSelected(true);
                break;
            case 1:
                areaView.setSelected(false);
                cityView.setSelected(true);
                provinceView.setSelected(false);
                break;
            case 2:
                areaView.setSelected(true);
                cityView.setSelected(false);
                provinceView.setSelected(false);
                break;
        }
    }


    public void initViews(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        viewPager = view.findViewById(R.id.viewpager);
        provinceView = view.findViewById(R.id.tv_select_province);
        cityView = view.findViewById(R.id.tv_select_city);
        areaView = view.findViewById(R.id.tv_select_area);

        closeButton.setOnClickListener(this);
        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        areaView.setOnClickListener(this);

        // Each page gets its level, the preselected name and the parent code its list depends on.
        // The province page has no parent, so it gets an empty code.
        fragments.add(CountryFragment.newInstance(0, this, provinceName, ""));
        fragments.add(CountryFragment.newInstance(1, this, cityName, provinceCode));
        fragments.add(CountryFragment.newInstance(2, this, areaName, cityCode));
        pagerAdapter = new MyFragmentPagerAdapter(activity, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, this keeps every page alive, so fragments.get(1) and get(2) stay
        // usable for requestRegions while other pages are shown.
        viewPager.setOffscreenPageLimit(3);
        // 设置不可切换
        viewPager.setUserInputEnabled(false);

        // A non-empty province means an earlier choice is being edited. All three tabs are shown,
        // and the pager opens on the deepest level that has a value: area if areaName is set,
        // otherwise city.
        if (!TextUtils.isEmpty(provinceName)) {
            // 修改的
            selectTab(TextUtils.isEmpty(areaName) ? 1 : 2);

            provinceView.setText(provinceName);
            cityView.setText(cityName);
            areaView.setText(areaName);

            cityView.setVisibility(View.VISIBLE);
            areaView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(areaName)) {
                viewPager.setCurrentItem(1, true);
            } else {
                viewPager.setCurrentItem(2, true);
            }
        } else {
            // For a fresh selection, only the province tab starts selected; city and area tab
            // visibility is left as the layout defines it.
            provinceView.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Tabs let the user go back to any level, and the page and tab highlight are switched
        // together.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_select_area:
                selectTab(2);
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.tv_select_city:
                selectTab(1);
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.tv_select_province:
                selectTab(0);
                viewPager.setCurrentItem(0, true);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager after rotation or process death, the dialog has lost
        // its activity and listener, so it closes.
        if (activity == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The layout is inflated and wired before setContentView, so its listeners exist by the
        // time the sheet is shown.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View customView = View.inflate(getContext(), R.layout.dialog_select_area, null);
        initViews(customView);
        bottomSheetDialog.setContentView(customView);

        // Clears the sheet container's background so the custom layout's own background shows
        // through.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        ViewGroup.LayoutParams lp = customView.getLayoutParams();
        // Fixes the sheet height at 70% of the screen height, for example 1400 px on a 2000 px
        // tall display.
        lp.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7);
        customView.setLayoutParams(lp);

        return bottomSheetDialog;
    }

    @Override
    public void onSelectionChanged(int position, String name, String code) {
        // position is the level of the page that reported the pick, and code is the picked item's
        // code.
        switch (position) {
            case 0:
                // When a province is chosen, the city page's previous choice is cleared and its
                // list is reloaded for the new province. The area tab is hidden until a city is
                // picked, and the city tab shows the S0450 string resource.
                provinceView.setText(name);
                selectTab(1);
                viewPager.setCurrentItem(1, true);
                cityView.setVisibility(View.VISIBLE);
                areaView.setVisibility(View.GONE);
                CountryFragment cityFragment = (CountryFragment) fragments.get(1);
                cityFragment.selectedName = "";
                cityFragment.areaName = "";
                cityFragment.requestRegions(code);
                provinceCode = code;
                cityView.setText(getResources().getString(R.string.S0450));
                break;
            case 1:
                // When a city is chosen, the area page gets the same reset, keyed by the city
                // code.
                cityView.setText(name);
                selectTab(2);
                viewPager.setCurrentItem(2, true);
                areaView.setVisibility(View.VISIBLE);
                CountryFragment countryFragment = (CountryFragment) fragments.get(2);
                countryFragment.selectedName = "";
                countryFragment.areaName = "";
                countryFragment.requestRegions(code);
                cityCode = code;
                areaView.setText(getResources().getString(R.string.S0450));
                break;
            case 2:
                areaView.setText(name);
                selectTab(2);
                // Names are read from the tab labels before dismissing. The area code is passed
                // straight from the callback argument and is never stored.
                String province = provinceView.getText().toString();
                String city = cityView.getText().toString();
                String area = areaView.getText().toString();
                dismiss();
                if (listener != null) {
                    listener.onAreaSelected(province, city, area, provinceCode, cityCode, code);
                }
                break;
        }
    }

    @Override
    public void onStatusChanged(int position) {
        // Reports the choice so far with an empty area name and area code, closing the sheet
        // without an area step.
        areaView.setText("");
        String province = provinceView.getText().toString();
        String city = cityView.getText().toString();
        dismiss();
        if (listener != null) {
            listener.onAreaSelected(province, city, "", provinceCode, cityCode, "");
        }
    }

    /**
     * Receives the final pick: three names taken from the tab labels plus three codes. areaCode is
     * empty when onStatusChanged ended the flow.
     */
    public interface AreaSelectListener {
        void onAreaSelected(String province, String city, String area, String provinceCode, String cityCode, String areaCode);
    }
}
