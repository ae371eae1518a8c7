/*
 * Drives a mixed list with two row kinds: type 1 is a booking entry with shop name, address, price
 * and cover, and type 2 is a dive shop entry laid out like DiveListAdapter's. The constructor maps
 * each type to its layout, and convert picks the branch from the item's type. buildPriceText
 * styles the price shown by type 1.
 */
package com.privoro.seaeyes.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.util.DensityUtil;
import app.util.StringUtils2;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DiveMultiItem;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 潜水列表
 */
public class DiveQuickAdapter extends BaseMultiItemQuickAdapter<DiveMultiItem, BaseViewHolder> {

    public DiveQuickAdapter(List<DiveMultiItem> data) {
        super(data);
        // Types 1 and 2 must match what DiveMultiItem.getItemType returns. convert treats any type
        // other than 1 as the dive shop layout.
        this.addItemType(1, R.layout.item_booking_info);
        this.addItemType(2, R.layout.item_rv_dive);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NotNull BaseViewHolder holder, DiveMultiItem item) {
        switch (item.getItemType()) {
            case 1:
                // Province, city and address are joined with no separator, unlike the other
                // branch.
                String addressText = item.getData().getProvince() + item.getData().getCity() + item.getData().getAddress();
                // The price view is hidden when the price is exactly 0, although its text is still
                // built.
                holder.setText(R.id.tv_title, item.getData().getShopName()).setText(R.id.tv_location, addressText)
                        .setText(R.id.tv_price, buildPriceText(StringUtils2.formatPrice(item.getData().getProductPrice())))
                        .setGone(R.id.tv_price, item.getData().getProductPrice() == 0);
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv_image);
                if (!TextUtils.isEmpty(item.getData().getShopCover()))
                    AppUtil.loadFrescoImage(simpleDraweeView, item.getData().getShopCover());
                else
                    simpleDraweeView.setImageURI((String) null);
                break;
            default:
                String locationText = AppUtil.concatNonEmpty(item.getData().getCountry(), item.getData().getProvince(),
                        item.getData().getCity(), item.getData().getAddress());
                String tagsText = StringUtils2.join(item.getData().getOrganList(), " ");
                String languageText = StringUtils2.join(item.getData().getLanguageList(), " ");
                holder.setText(R.id.tv_type, AppUtil.getPlanTitle(getContext(), item.getData().getType())).setText(R.id.tv_title, item.getData().getDivingShopName())
                        .setText(R.id.tv_location, locationText).setText(R.id.tv_tags, tagsText)
                        .setText(R.id.tv_language, languageText)
                        .setGone(R.id.v_line, getItemPosition(item) == 0)
                        .setGone(R.id.tv_language, item.getData().getLanguageList() == null);
                SimpleDraweeView draweeView = holder.getView(R.id.iv_image);
                if (!TextUtils.isEmpty(item.getData().getDivingShopCover()))
                    AppUtil.loadFrescoImage(draweeView, item.getData().getDivingShopCover());
                else
                    draweeView.setImageURI((String) null);
                break;
        }
    }

    /**
     * Builds "¥", then the price with the 16sp size and bold chained right after it, then the
     * S0462 suffix. A price of "99.00" reads "¥99.00" followed by S0462.
     */
    public final CharSequence buildPriceText(String price) {
        int textSize = DensityUtil.sp2px(getContext(), 16F);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils = spanUtils.append("¥").append(price).setFontSize(textSize).setBold()
                .append(getContext().getString(R.string.S0462));
        return spanUtils.create();
    }
}
