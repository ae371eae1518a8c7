/*
 * Lists the bookable products of one booking with name, quantity and a price span, loading each
 * cover from the OSS base url plus its path. The buy button opens order confirmation with the
 * stored bookingId and the tapped product.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.BookingDetailBean;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.StringUtils2;

public class ProductAdapter  extends QuickRecyclerAdapter<BookingDetailBean.ProductList> {

    public String bookingId;


    public ProductAdapter(Context context, List<BookingDetailBean.ProductList> list, String bookingId) {
        super(context, list, R.layout.item_product);
        this.bookingId = bookingId;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, BookingDetailBean.ProductList item, int position) {
        //最低移动市场价格
        String marketPrice = StringUtils2.formatPrice(item.getMarketPrice());
        //最低商品价格
        String productPrice = StringUtils2.formatPrice(item.getProductPrice());
        holder
                .setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_count, formatCount(item.getCount(), item.getCompany()))
                .setText(R.id.tv_price, buildPriceSpan(marketPrice, productPrice));

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        if (!TextUtils.isEmpty(item.getProductCover())) {

            // Rows with an empty cover path skip loading entirely.
            AppUtil.loadFrescoImage(simpleDraweeView, UrlConstants.ossBaseUrl + item.getProductCover());
        } else {
            simpleDraweeView.setImageURI((String) null);
        }





        holder.setChildClickListener(R.id.tv_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openConfirmOrder(context, bookingId, item);
            }
        });


    }

    /**
     * Returns "*" plus the count plus the unit only when the count is above 1. A count of 3 gives
     * "*3" followed by the unit; a count of 1 or less gives an empty string.
     */
    public final String formatCount(int count, String company) {
        if (count > 1) {
            return "*" + count + company;
        }
        return "";
    }
    /**
     * Called with the market price as fullPrice and the product price as originalPrice. The
     * product price always comes first, with ¥ and a 16 sp pixel value in the chain. A second ¥
     * segment with the market price and the white_alpha_20 colour is added only when the market
     * price text is not "0".
     */
    public final CharSequence buildPriceSpan(String fullPrice,String originalPrice) {
        int priceSize = DensityUtil.sp2px(context, 16);

        SpanUtils spanUtils = new SpanUtils();
        if (fullPrice.equals("0")) {
            spanUtils
                    .append("¥")
                    .append(""+originalPrice)
                    .setFontSize(priceSize)
                    .setBold();
        }else{
            spanUtils
                    .append("¥")
                    .append(""+originalPrice)
                    .setFontSize(priceSize)
                    .setBold()
                    .append(" ")
                    .append("¥"+fullPrice)
                    .setForegroundColor(context.getResources().getColor(R.color.white_alpha_20))
                    .setStrikethrough();

        }



        return spanUtils.create();
    }

}
