/*
 * Binds saved delivery addresses to swipeable list rows, showing the consignee, a one-line address
 * built by getFullAddress, and the phone with its area code. The editable flag, set before
 * binding, turns the swipe menu and the edit icon on or off for every row.
 */
package com.privoro.seaeyes.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.AddressBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public boolean editable = true;

    public AddressAdapter(List<AddressBean> data) {
        super(R.layout.recycler_address_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AddressBean item) {
        // The phone reads "+", area code, a space, then the number, so area code 44 and number
        // 7000 give "+44 7000". A default address shows the default tag and hides its set-default
        // button; other addresses do the reverse.
        holder
                .setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_address, getFullAddress(item))
                .setText(
                        R.id.tv_phone,
                        "+" + item.getMobileAreaCode() + " " + item.getMobile())
                .setGone(R.id.tv_default, !item.isDefault())
                .setGone(R.id.btn_set_default, item.isDefault());
        ((SwipeMenuLayout) holder.getView(R.id.swipe_menu)).setSwipeEnable(editable);
        ((ImageView) holder.getView(R.id.iv_edit)).setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins province, city and area, each followed by a space and skipped when empty, then appends
     * the street address. For example, province A, city 市辖区, area B and address C give "A B C",
     * because 市辖区, 市 and 县 are left out as city names.
     */
    public final String getFullAddress(AddressBean item) {
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(item.getProvinceName())) {
            address.append(item.getProvinceName()).append(" ");
        }
        if (!TextUtils.isEmpty(item.getCityName())) {
            String cityName = item.getCityName();
            if (!cityName.equals("市辖区") && !cityName.equals("市") && !cityName.equals("县")) {
                address.append(item.getCityName()).append(" ");
            }
        }
        if (!TextUtils.isEmpty(item.getAreaName())) {
            address.append(item.getAreaName()).append(" ");
        }
        address.append(item.getAddress());
        return address.toString();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
