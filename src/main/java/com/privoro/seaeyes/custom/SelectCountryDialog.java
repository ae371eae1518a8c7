/*
 * Shows a bottom-anchored list of countries, each with a flag image, a name in the app's language
 * and a dialing prefix, and reports the tapped country to a CountrySelectListener. The constructor
 * stores the list and a default code. onCreateView wires the close button and the list, then
 * initData builds the adapter over that same list, so each entry's isSelect flag decides how its
 * row is colored. A tap records the code, both names and the position, rewrites every flag through
 * refreshSelection, calls the listener and closes the dialog. onStart sizes the window to the full
 * screen width and 69% of the screen height.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.bumptech.glide.Glide;

import app.config.UrlConstants;
import app.util.StringUtils2;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.CountryModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.SdkInitUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryDialog extends DialogFragment implements View.OnClickListener {

    public RecyclerView recyclerView;

    public ImageView closeButton;

    public Context context;

    /**
     * Replaced by the constructor argument, and the adapter is built over this same list object.
     * Selection is stored by calling setIsSelect on its entries, so the caller's items are changed
     * as well.
     */
    public List<CountryModel.DataBean> countries = new ArrayList<>();

    public List<CountryModel.DataBean> tempCountries = new ArrayList<>();

    public String tag = this.getClass().getSimpleName();

    /**
     * Set only when StringUtils2.isEmpty reports false; otherwise it stays null. Since
     * equals(null) is false, no row is then forced into the selected state.
     */
    public String defaultCountryCode;

    /**
     * Filled by the row click handler just before the listener is called.
     */
    public String selectedCountryCode;

    public String selectedCountryName;
    public String selectedCountryEnglish;

    public interface CountrySelectListener {
        void onSelected(String countryCode, String countryName,String countryEnglish, String countryPic);
    }

    public CountrySelectListener listener;

    public QuickRecyclerAdapter adapter;

    /**
     * Adapter position of the last tapped row, passed to refreshSelection.
     */
    public int selectedPosition;

    public SelectCountryDialog() {
        super();
    }

    public SelectCountryDialog(Context context, List<CountryModel.DataBean> countries, String defaultCountryCode) {
        super();
        this.context = context;
        if (!StringUtils2.isEmpty(defaultCountryCode)) {
            this.defaultCountryCode = defaultCountryCode;
        }
        this.countries = countries;
    }

    /**
     * Leaves exactly one entry flagged. With five entries and selectedPosition 2, entries 0, 1, 3
     * and 4 get false and entry 2 gets true; a position outside the range clears them all. The
     * whole list is then redrawn. This needs initData to have run first, because adapter is null
     * before that.
     */
    public final void refreshSelection(int selectedPosition) {
        for (int i = 0; i < countries.size(); i++) {
            if (i == selectedPosition) {
                countries.get(i).setIsSelect(true);
            } else {
                countries.get(i).setIsSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Each row is bound from one DataBean into country_dialog_item_layout, which supplies
        // iv_country, tv_country_name and iv_country_item_locationName.
        adapter = new QuickRecyclerAdapter<CountryModel.DataBean>(context, countries, R.layout.country_dialog_item_layout) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, CountryModel.DataBean country, int position) {
                ImageView ivCountryPic = (ImageView) holder.getView(R.id.iv_country);
                // The flag path is appended to UrlConstants.ossBaseUrl. Glide is tied to this
                // fragment, so loads follow its lifecycle.
                Glide.with(SelectCountryDialog.this).load(UrlConstants.ossBaseUrl + country.getCountryPic()).into(ivCountryPic);
                String countryName = "";
                // The English name is used when AppUtil.isEnglishLocale is true; otherwise
                // getCountryName is used.
                if (AppUtil.isEnglishLocale()) {
                    countryName = country.getCountryEnglish();
                } else {
                    countryName = country.getCountryName();
                }
                holder.setText(R.id.tv_country_name, countryName);
                // The mobile area gets a plus sign, so 86 becomes "+86".
                holder.setText(R.id.iv_country_item_locationName, "+" + country.getMobileArea());

                // The color passed for the name and prefix views follows isSelect: color_app_blue
                // for the flagged entry, white for the others.
                if (country.getIsSelect()) {
                    holder.setTextColor(R.id.tv_country_name, recyclerView.getResources().getColor(R.color.color_app_blue));
                    holder.setTextColor(R.id.iv_country_item_locationName, recyclerView.getResources().getColor(R.color.color_app_blue));
                } else {
                    holder.setTextColor(R.id.tv_country_name, recyclerView.getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.iv_country_item_locationName, recyclerView.getResources().getColor(R.color.white));
                }

                // Until a row is tapped, the row whose code equals defaultCountryCode is flagged
                // on bind and given the blue color.
                if (country.getCountryCode().equals(defaultCountryCode)) {
                    country.setIsSelect(true);
                    holder.setTextColor(R.id.tv_country_name, recyclerView.getResources().getColor(R.color.color_app_blue));
                    holder.setTextColor(R.id.iv_country_item_locationName, recyclerView.getResources().getColor(R.color.color_app_blue));
                }

                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the local and English names are passed to the listener regardless
                        // of locale, together with the flag path.
                        selectedCountryCode = country.getCountryCode();
                        selectedCountryName = country.getCountryName();
                        selectedCountryEnglish = country.getCountryEnglish();
                        selectedPosition = position;

                        String countryPic = country.getCountryPic();
                        defaultCountryCode = null;
                        // Flags are rewritten before the callback, so the highlight moves even
                        // when no listener is set.
                        refreshSelection(selectedPosition);
                        // The dialog closes only when a listener is present; without one, a tap
                        // only moves the highlight.
                        if (listener != null) {
                            listener.onSelected(selectedCountryCode, selectedCountryName,selectedCountryEnglish, countryPic);
                            dismiss();
                        }
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (context == null) {
            context = getContext();
        }
        View view = inflater.inflate(R.layout.dialog_select_country, container, false);
        // bindViews must run before initData, because initData uses recyclerView.
        bindViews(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_camera));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Anchored to the bottom at the full width and 69% of
                    // SdkInitUtils.screenHeight; a 2000 px screen gives 1380 px.
                    params.gravity = Gravity.BOTTOM;
                    params.width = (int) (1.0 * SdkInitUtils.screenWidth);
                    params.height = (int) (SdkInitUtils.screenHeight * 0.69);
                    window.setAttributes(params);
                }
            }
        }
    }

    /**
     * Looks up the views in the inflated layout; close clicks go to this dialog's onClick.
     */
    public void bindViews(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recycler_view);
        closeButton.setOnClickListener(this);
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }
}
