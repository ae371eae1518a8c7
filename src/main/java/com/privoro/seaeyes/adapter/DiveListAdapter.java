/*
 * Lists dive shops, each row showing a plan type title, name, location, organisation tags,
 * languages and an optional cover, and opens the shop details on tap. The context kept from
 * construction feeds both the type title and the navigation.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.util.StringUtils2;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DiveShopListBean;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

public class DiveListAdapter extends QuickRecyclerAdapter<DiveShopListBean> {
    public Context context;

    public DiveListAdapter(Context context, List<DiveShopListBean> values) {
        super(context, values, R.layout.item_rv_dive);
        this.context = context;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, DiveShopListBean bean, int position) {
        // Location is built by AppUtil.concatNonEmpty from country, province, city and address in
        // that order. Tags and languages are joined with single spaces.
        String locationText = AppUtil.concatNonEmpty(bean.getCountry(), bean.getProvince(), bean.getCity(), bean.getAddress());
        String tagsText = StringUtils2.join(bean.getOrganList(), " ");
        String languageText = StringUtils2.join(bean.getLanguageList(), " ");
        // The divider is hidden only on the first row. The language line is hidden only when the
        // list is null, so an empty list keeps the view visible.
        holder.setText(R.id.tv_type, AppUtil.getPlanTitle(context, bean.getType())).setText(R.id.tv_title, bean.getDivingShopName())
                .setText(R.id.tv_location, locationText).setText(R.id.tv_tags, tagsText)
                .setText(R.id.tv_language, languageText)
                .setVisibility(R.id.v_line, position == 0 ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.tv_language, bean.getLanguageList() != null ? View.VISIBLE : View.GONE);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.iv_image);
        // With an empty cover path, the row's image is cleared instead of loaded.
        if (!TextUtils.isEmpty(bean.getDivingShopCover()))
            AppUtil.loadFrescoImage(simpleDraweeView, bean.getDivingShopCover());
        else
            simpleDraweeView.setImageURI((String) null);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageNavigator.openDiveShopDetails(context, bean.getDivingShopId());
            }
        });
    }
}
