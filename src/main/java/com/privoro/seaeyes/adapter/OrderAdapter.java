/*
 * Binds each OrderBean to one row of an order list, showing the cover, the shop and product names,
 * styled price texts and a pair of action buttons that depend on the status. bindItem fills the
 * row and then calls updateStatusViews, which picks texts and visibility by status code. For
 * status 5 it asks isEffective whether the left button appears. Left and right button taps go to
 * an optional OrderActionListener, while a tap on the row itself opens the order detail through
 * the stored fragment. buildPayPrice and buildPrice build the currency-sign-plus-amount spans for
 * the total and unit prices.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.OrderBean;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;

import java.util.Calendar;
import java.util.List;

import app.util.DensityUtil;
import app.util.StringUtils2;

public class OrderAdapter extends QuickRecyclerAdapter<OrderBean> {
    /**
     * Not read while binding; it is only passed on to the order detail screen when a row is
     * tapped.
     */
    public int orderType;
    /**
     * Host handed to PageNavigator so that the detail screen is opened from this fragment.
     */
    public Fragment fragment;
    /**
     * May stay null; both button handlers check it at tap time, so it can be set after rows are
     * already bound.
     */
    public OrderActionListener actionListener;

    public OrderAdapter(Context context, List<OrderBean> dataList, int orderType, Fragment fragment) {
        super(context, dataList, R.layout.item_order_list);
        this.fragment = fragment;
        this.orderType = orderType;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, OrderBean bean, int position) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        String cover = bean.getProductCover();
        // Only a non-empty cover is loaded; with an empty one the view is left untouched and may
        // still show an image from an earlier row.
        if (!TextUtils.isEmpty(cover)) {
            AppUtil.loadFrescoImage(imageView, cover);
        }

        //实付价格
        String payPrice = StringUtils2.formatPrice(bean.getOrderMoney() * bean.getBuyNum());
        // price is the unit amount, while payPrice above multiplies it by getBuyNum(); e.g. 12.5
        // and 3 give 37.5 before formatMoney.
        String price = StringUtils2.formatPrice(bean.getOrderMoney());
        String company = "";
        // The unit text is built only for counts above one, e.g. a count of 3 yields "x3" followed
        // by getCompany(); otherwise it stays empty and tv_count is hidden below.
        if (bean.getCount() > 1) {
            company = "x" + bean.getCount()
                    + bean.getCompany();
        }

        holder.setText(R.id.tv_pay_price, buildPayPrice(payPrice))
                .setText(R.id.tv_shop_name, bean.getShopName())
                .setText(R.id.tv_name, bean.getProductName())
                .setText(R.id.tv_count, company)
                .setVisibility(R.id.tv_count, bean.getCount() > 1 ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_buy_count, "x" + bean.getBuyNum())
                .setText(R.id.tv_price, buildPrice(price))
        ;
        // Only status 2 shows the right-hand date, made from getEffectiveDate(), a space and the
        // S0426 string.
        if (bean.getStatus() == 2) {
            holder.setVisibility(R.id.tv_right_date, View.VISIBLE)
                    .setText(R.id.tv_right_date, bean.getEffectiveDate() + " " + context.getString(R.string.S0426));
        } else {
            holder.setVisibility(R.id.tv_right_date, View.GONE);
        }

        TextView tvRight = (TextView) holder.getView(R.id.tv_right_control);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        TextView tvLeft = (TextView) holder.getView(R.id.tv_left_control);

        // The unit string is passed along so that, for status 5, isEffective can choose which date
        // comparison to apply.
        updateStatusViews(bean.getEffectiveDate(), bean.getStatus(), tvLeft, tvRight, tvStatus, bean.getCompany());

        // The listeners close over bean and the position captured during this bind; the left
        // button reports the status and order id, the right one the whole bean.
        holder.setChildClickListener(R.id.tv_left_control, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onLeftClick(bean.getStatus(), bean.getOrderId(), position);
                }

            }
        });
        holder.setChildClickListener(R.id.tv_right_control, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onRightClick(bean, position);
                }

            }
        });

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is the constant 2; position and orderType are passed through
                // unchanged.
                PageNavigator.openOrderDetailForResult(fragment, bean.getOrderId(), position, orderType, 2);
            }
        });
    }


    /**
     * Builds the total line: the S0425 label, a full-width colon, then the "¥" sign at 10 dp and
     * the amount at 16 dp in bold, both in white_alpha_80, with the dp sizes first converted to
     * pixels.
     */
    public final CharSequence buildPayPrice(String payPrice) {

        int pxTen = DensityUtil.dp2px(context, 10);
        int pxSixteen = DensityUtil.dp2px(context, 16);

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(context.getString(R.string.S0425))
                .append("：")
                .append("¥").setFontSize(pxTen).setForegroundColor(context.getResources().getColor(R.color.white_alpha_80))
                .append(payPrice).setFontSize(pxSixteen).setBold().setForegroundColor(context.getResources().getColor(R.color.white_alpha_80));

        return spanUtils.create();
    }

    /**
     * Same layout as buildPayPrice without the label; despite their names, pxTen holds 8 dp and
     * pxSixteen 13 dp converted to pixels.
     */
    public final CharSequence buildPrice(String price) {
        int pxTen = DensityUtil.dp2px(context, 8);
        int pxSixteen = DensityUtil.dp2px(context, 13);

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("¥").setFontSize(pxTen).setForegroundColor(context.getResources().getColor(R.color.white_alpha_80))
                .append(price).setFontSize(pxSixteen).setBold().setForegroundColor(context.getResources().getColor(R.color.white_alpha_80));
        return spanUtils.create();
    }

    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * onLeftClick receives the order status as op so the receiver can branch on the action shown;
     * onRightClick receives the full bean.
     */
    public interface OrderActionListener {
        void onLeftClick(int op, String orderUuid, int pos);

        void onRightClick(OrderBean bean, int pos);
    }

    public final void updateStatusViews(String effectiveDate, int status, TextView tvLeft, TextView tvRight, TextView tvStatus, String company) {
        // Status 1 and 6 always show the left button, 2 to 4 hide it, and 5 shows it only while
        // isEffective holds; the right button is selected only for 1 and 2. A status outside 1 to
        // 6 changes nothing, so the views keep what an earlier bind set.
        switch (status) {
            case 1:
                tvLeft.setText(context.getResources().getString(R.string.S0423));
                tvLeft.setSelected(false);
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setText(context.getResources().getString(R.string.S0422));
                tvRight.setSelected(true);
                tvStatus.setText(context.getResources().getString(R.string.S0416));
                break;
            case 2:
                tvLeft.setVisibility(View.GONE);
                tvRight.setText(context.getResources().getString(R.string.S0424));
                tvRight.setSelected(true);
                tvStatus.setText(context.getResources().getString(R.string.S0417));
                break;
            case 3:
                tvLeft.setVisibility(View.GONE);
                tvRight.setText(context.getResources().getString(R.string.S0421));
                tvRight.setSelected(false);
                tvStatus.setText(context.getResources().getString(R.string.S0418));
                break;
            case 4:
                tvLeft.setVisibility(View.GONE);
                tvRight.setText(context.getResources().getString(R.string.S0421));
                tvRight.setSelected(false);
                tvStatus.setText(context.getResources().getString(R.string.S0420));
                break;
            case 5:
                tvLeft.setVisibility(isEffective(effectiveDate, company) ? View.VISIBLE : View.GONE);
                tvLeft.setText(context.getResources().getString(R.string.S0428));
                tvRight.setText(context.getResources().getString(R.string.S0427));
                tvRight.setSelected(false);
                tvStatus.setText(context.getResources().getString(R.string.S0413));
                break;
            case 6:
                tvLeft.setText(context.getResources().getString(R.string.S0421));
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setText(context.getResources().getString(R.string.S0427));
                tvRight.setSelected(false);
                tvStatus.setText(context.getResources().getString(R.string.S0429));
                break;
        }
    }


    /*判断是否有效*/
    public final boolean isEffective(String origin, String company) {
        // An empty date or the literal text "null" counts as still effective, and no parsing is
        // attempted.
        if (TextUtils.isEmpty(origin) || origin.equals("null")) {
            return true;
        }
        // Removing hyphens turns a yyyy-MM-dd date into an eight-digit yyyyMMdd number; any other
        // non-numeric text makes parseInt throw NumberFormatException.
        int date = Integer.parseInt(origin.replace("-", ""));
        Calendar calendar = Calendar.getInstance();
        String year = "" + calendar.get(Calendar.YEAR);
        String moth = "";
        String day = "";
        // Month and day are zero-padded so that today's number also has eight digits and plain
        // integer comparison follows calendar order; MONTH is zero-based, hence the +1.
        if (calendar.get(Calendar.MONTH) + 1 < 10) {
            moth = "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            moth = "" + (calendar.get(Calendar.MONTH) + 1);
        }
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
            day = "0" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            day = "" + (calendar.get(Calendar.DAY_OF_MONTH));
        }
        int dateNow = Integer.parseInt(year + moth + day);

        // When company equals the R.string.day text, the date stays effective through today
        // itself; for any other unit it must be strictly after today. company must not be null.
        if (company.equals(context.getResources().getString(R.string.day))) {
            if (date < dateNow) {
                return false;
            }
        } else {
            if (date <= dateNow) {
                return false;
            }
        }

        return true;
    }
}
