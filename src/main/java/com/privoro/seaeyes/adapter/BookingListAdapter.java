/*
 * Binds each booking shop to a list row and opens that shop's booking detail when the row is
 * tapped. The row shows the shop name, a joined address, a price line and an optional cover image.
 * buildPriceText turns the formatted price into styled text: a currency sign, then the number at
 * 16sp and bold, then a string-resource suffix. The price row is hidden when the raw price is
 * exactly zero.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.BookingInfoBean;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

import app.util.DensityUtil;
import app.util.StringUtils2;

public class BookingListAdapter extends QuickRecyclerAdapter<BookingInfoBean> {

    public BookingListAdapter(Context mContext, List<BookingInfoBean> datas) {
        super(mContext, datas, R.layout.item_booking_info);
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, BookingInfoBean bean, int position) {
        final BookingInfoBean data = bean;
        // The parts are joined in province, city, area, street order with no separator. Because
        // this is plain string concatenation, a null part appears as the text "null".
        String addressStr = data.getProvince() + data.getCity() + data.getArea() + data.getAddress();
        holder.setText(R.id.tv_title, data.getShopName())
                .setText(R.id.tv_location, addressStr)
                .setText(R.id.tv_price, buildPriceText(StringUtils2.formatPrice(data.getProductPrice())))
                .setVisibility(R.id.tv_price, data.getProductPrice() == 0.0 ? View.GONE : View.VISIBLE);

        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.iv_image);
        // With an empty cover string no load call is made, so the image view is left as it was.
        if (!TextUtils.isEmpty(data.getShopCover())) {
            AppUtil.loadFrescoImage(imageView, data.getShopCover());
        }

        // The click handler captures the final bean, so each row opens the detail for its own
        // shopId.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openBookingDetail(context, data.getShopId());
            }
        });
    }

    /**
     * 构造价格
     */
    public final CharSequence buildPriceText(String productPrice) {
        //价格数字的字体大小，16sp
        int diveBookingPriceSize = DensityUtil.sp2px(context, 16.0F);
        //字体大小不一致，用SpanUtils设置
        SpanUtils sb = new SpanUtils();
        // setFontSize and setBold come right after the price number is appended, so in this chain
        // they style that number. The sign before it and the suffix after it keep the default
        // size.
        sb.append("\u00a5")
                .append(productPrice)
                .setFontSize(diveBookingPriceSize).setBold().append(context.getString(R.string.S0462));
        return sb.create();
    }
}
