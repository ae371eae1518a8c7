/*
 * Binds shipping addresses into swipeable rows of a bottom popup, each showing the consignee, a
 * formatted address, a phone number and either a default tag or a set-default button. Flags set
 * before binding decide whether rows can swipe and show the edit icon, and whether a checkmark
 * follows selectedPosition. Row taps go to the registered AddressClickListener with the formatted
 * address and the row's current position.
 */
package com.privoro.seaeyes.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.AddressBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PopBottomAddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressClickListener clickListener;
    /**
     * Read during binding, so a change made through setSwipeEnabled affects rows as they are next
     * bound.
     */
    public boolean swipeEnabled = true;//是否可以滑动
    public boolean selectable;
    /**
     * Adapter position of the checked row; it is used only when selectable is true.
     */
    public int selectedPosition;

    public PopBottomAddressListAdapter(List<AddressBean> data,
                                       boolean selectable, int selectedPosition) {
        super(R.layout.recycler_pop_bottom_address_item, data);
        this.selectable = selectable;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AddressBean item) {
        holder.setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_address, formatAddress(item))
                .setText(R.id.tv_phone, "+" + item.getMobileAreaCode() + " " + item.getMobile())
                .setGone(R.id.tv_default, !item.isDefault())
                .setGone(R.id.btn_set_default, item.isDefault());

        SwipeMenuLayout swipe_menu = holder.getView(R.id.swipe_menu);
        swipe_menu.setSwipeEnable(swipeEnabled);
        ImageView iv_edit = holder.getView(R.id.iv_edit);
        iv_edit.setVisibility(swipeEnabled ? View.VISIBLE : View.GONE);

        ImageView iv_checked = holder.getView(R.id.iv_checked);
        if (selectable) {
            // Compared with the holder's position at bind time, so moving the selection requires
            // the affected rows to be rebound.
            if (selectedPosition == holder.getAdapterPosition()) {
                iv_checked.setSelected(true);
            } else {
                iv_checked.setSelected(false);
            }
        } else {
            iv_checked.setSelected(false);
        }
        holder.getView(R.id.rl_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("popBottomAdapter", "position=" + holder.getAdapterPosition());

                if (clickListener != null) {

                    // The position is read at tap time, not at bind time, so it stays current
                    // after items are inserted or removed above.
                    clickListener.onAddressClick(formatAddress(item), true, holder.getAdapterPosition(), item);
                }
            }
        });

    }

    /**
     * Joins province, city and area, each followed by a space when non-empty, then appends the
     * street address. City names 市辖区, 市 and 县 are dropped; for example, province A, city 市, area B
     * and address C give "A B C".
     */
    public final String formatAddress(AddressBean remoteBean) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(remoteBean.getProvinceName())) {
            stringBuilder.append(remoteBean.getProvinceName()).append(" ");
        }
        if (!TextUtils.isEmpty(remoteBean.getCityName())) {
            String cityName = remoteBean.getCityName();
            if (!(cityName.equals("市辖区") || cityName.equals("市") || cityName.equals("县"))) {

                stringBuilder.append(remoteBean.getCityName()).append(" ");

            }

        }
        if (!TextUtils.isEmpty(remoteBean.getAreaName())) {
            stringBuilder.append(remoteBean.getAreaName()).append(" ");
        }
        stringBuilder.append(remoteBean.getAddress());
        return stringBuilder.toString();
    }

    public interface AddressClickListener {
        void onAddressClick(String address, boolean jumpToDetail, int position,
                            AddressBean remoteBean);
    }

    public void setClickListener(AddressClickListener listener) {
        this.clickListener = listener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
