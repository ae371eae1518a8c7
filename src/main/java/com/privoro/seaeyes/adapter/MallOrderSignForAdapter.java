/*
 * Binds a list of logistics trace entries: the station text, the time with dashes turned into
 * slashes, and a status label taken from the entry's action code. Adapter position 1 is drawn
 * highlighted and every other row is dimmed. Actions are grouped into statuses (in transit,
 * transporting, signed, exception, return, and single-code ones). For the grouped statuses, only
 * the first row of each group in the list shows the label and tab1, while later rows of the same
 * group show tab2 instead. Five adapter-wide flags are cleared once a group's first row binds.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallOrderSignForDataResult;
import com.privoro.seaeyes.utils.UserPrefs;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

import res.ResUtil;

/**
 * 商城-我的发货-物流信息
 */
public class MallOrderSignForAdapter extends BaseQuickAdapter<MallOrderSignForDataResult.TracesData, BaseViewHolder> {

    /**
     * Used for colour resources; labels come from ResUtil instead.
     */
    public Context context;
    /**
     * Read once from isChangeSkin() in the constructor; true picks the colours without the _skin
     * suffix.
     */
    public boolean isDefaultSkin;

    public MallOrderSignForAdapter(Context context, List<MallOrderSignForDataResult.TracesData> data) {
        super(R.layout.item_mall_order_sign_for, data);
        this.context = context;
        this.isDefaultSkin = UserPrefs.getInstance(context).isChangeSkin();
    }

    /**
     * Fills one trace row; the group flags written here are shared by all rows.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, MallOrderSignForDataResult.TracesData item) {
        TextView tab1 = helper.getView(R.id.order_sign_for_tab_1);
        TextView tab2 = helper.getView(R.id.order_sign_for_tab_2);
        TextView state = helper.getView(R.id.order_sign_for_state);
        TextView title = helper.getView(R.id.order_sign_for_title);
        TextView time = helper.getView(R.id.order_sign_for_time);

        title.setText(item.getAcceptStation());
        // Every dash is replaced, so "a-b-c" is shown as "a/b/c"; times without dashes are shown
        // unchanged.
        if (item.getAcceptTime().contains("-")) {
            Log.i("MallOrderSignForAdapter", "111111");
            time.setText(item.getAcceptTime().replace("-", "/"));
        } else {
            Log.i("MallOrderSignForAdapter", "222222");
            time.setText(item.getAcceptTime());
        }
        int adapterPosition = helper.getAdapterPosition();
        // Only position 1 enables tab1 and uses the deep text colour; every other row gets the
        // light colour.
        if (adapterPosition == 1) {
            tab1.setEnabled(true);
            state.setTextColor(isDefaultSkin ? context.getResources().getColor(R.color.text_deep_color) : context.getResources().getColor(R.color.text_deep_color_skin));
            title.setTextColor(isDefaultSkin ? context.getResources().getColor(R.color.text_deep_color) : context.getResources().getColor(R.color.text_deep_color_skin));
        } else {
            tab1.setEnabled(false);
            state.setTextColor(isDefaultSkin ? context.getResources().getColor(R.color.text_light_color) : context.getResources().getColor(R.color.text_light_color_skin));
            title.setTextColor(isDefaultSkin ? context.getResources().getColor(R.color.text_light_color) : context.getResources().getColor(R.color.text_light_color_skin));
        }
        int action = item.getAction();
        // Single-code statuses (1, 5, 7, 8) always show the state label and tab1 and hide tab2.
        if (action == 1) {
            state.setText(ResUtil.getString(R.string.mall_sb_067));
            state.setVisibility(View.VISIBLE);
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
        }
        // The first row of this group in the list clears firstzhuanjian and shows the label and
        // tab1; later rows of the group hide both and show tab2.
        if (action == 2 || action == 201 || action == 204 || action == 205 || action == 206) {
            state.setText(ResUtil.getString(R.string.mall_sb_068));
            if (isFirstOfGroup(item)) {
                firstzhuanjian = false;
                state.setVisibility(View.VISIBLE);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.GONE);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
            }
        }
        if (action == 202 || action == 211) {
            state.setText(ResUtil.getString(R.string.mall_sb_069));
            if (isFirstOfGroup(item)) {
                firstYunshuzhong = false;
                state.setVisibility(View.VISIBLE);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.GONE);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
            }
        }
        // Same first-row rule for the signed group, clearing firstqianshou.
        if (action == 3 || action == 301 || action == 302 || action == 304 || action == 311) {
            Log.i("MallOrderSignForAdapter", "adapterPosition=" + adapterPosition);
            state.setText(ResUtil.getString(R.string.mall_sb_070));
            if (isFirstOfGroup(item)) {
                firstqianshou = false;
                state.setVisibility(View.VISIBLE);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.GONE);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
            }
        }
        // && binds tighter than ||, so this matches action 4 or any action from 400 to 499.
        if (action == 4 || action >= 400 && action <= 499) {
            state.setText(ResUtil.getString(R.string.mall_sb_071));
            if (isFirstOfGroup(item)) {
                firstyichang = false;
                state.setVisibility(View.VISIBLE);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.GONE);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
            }
        }
        if (action == 5) {
            state.setText(ResUtil.getString(R.string.mall_sb_072));
            state.setVisibility(View.VISIBLE);
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
        }
        // Same grouping as the exception branch: action 6 or 600 to 699, clearing firsttuihuo.
        if (action == 6 || action >= 600 && action <= 699) {
            state.setText(ResUtil.getString(R.string.mall_sb_073));
            if (isFirstOfGroup(item)) {
                firsttuihuo = false;
                state.setVisibility(View.VISIBLE);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.GONE);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
            }
        }
        if (action == 7) {
            state.setText(ResUtil.getString(R.string.mall_sb_075));
            state.setVisibility(View.VISIBLE);
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
        }
        if (action == 8) {
            state.setText(ResUtil.getString(R.string.mall_sb_076));
            state.setVisibility(View.VISIBLE);
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
        }
    }

    private static int statusGroup(int action) {
        if (action == 2 || action == 201 || action == 204 || action == 205 || action == 206) return 2;
        if (action == 202 || action == 211) return 202;
        if (action == 3 || action == 301 || action == 302 || action == 304 || action == 311) return 3;
        if (action == 4 || action >= 400 && action <= 499) return 4;
        if (action == 6 || action >= 600 && action <= 699) return 6;
        return action;
    }

    private boolean isFirstOfGroup(MallOrderSignForDataResult.TracesData item) {
        int group = statusGroup(item.getAction());
        for (MallOrderSignForDataResult.TracesData other : getData()) {
            if (other == item) return true;
            if (statusGroup(other.getAction()) == group) return false;
        }
        return true;
    }

    // 每组状态只有第一条显示状态文字和节点
    public boolean firstzhuanjian = true;
    /**
     * Public and initialised to true; each flag is set to false by the first matching row bound,
     * and nothing in this class sets it back.
     */
    public boolean firstYunshuzhong = true;
    public boolean firstqianshou = true;
    public boolean firstyichang = true;
    public boolean firsttuihuo = true;
}
