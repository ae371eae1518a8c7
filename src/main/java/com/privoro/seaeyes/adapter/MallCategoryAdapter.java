/*
 * Binds each category entry from the mall content result to a row of item_mall_category, showing
 * its name and loading its icon into a Fresco drawee from the full address that AppUtil.toFullUrl
 * builds from the stored icon path.
 */
package com.privoro.seaeyes.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallContentResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

/*
 *  分类适配器
 */
public class MallCategoryAdapter extends BaseQuickAdapter<MallContentResult.CategorydArray, BaseViewHolder> {

    public MallCategoryAdapter(List<MallContentResult.CategorydArray> list) {
        super(R.layout.item_mall_category, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallContentResult.CategorydArray subCateSecond) {
        helper.setText(R.id.tv_category_name, subCateSecond.getName());
        SimpleDraweeView pic = helper.getView(R.id.sd_category_picture);
        // The icon is set straight from its URL with no fixed size or resize options, unlike the
        // other mall adapters that make the view square first.
        pic.setImageURI(AppUtil.toFullUrl(subCateSecond.getIcon()));
    }

}
