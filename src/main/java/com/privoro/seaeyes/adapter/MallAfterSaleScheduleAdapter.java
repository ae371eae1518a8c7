/*
 * Renders the timeline of after-sale operations, showing each step's note, optional remark and
 * time. Row backgrounds join into one rounded card across the list. The row at adapter position 1
 * is highlighted with colors chosen by the state from setState, and all other rows are drawn
 * muted. Theme resources are picked once from UserPrefs at construction, and setState should be
 * called before binding for the highlight to match.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallAfterSaleScheduleResult;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

/**
 * 售后进度界面
 *
 */
public class MallAfterSaleScheduleAdapter extends BaseQuickAdapter<MallAfterSaleScheduleResult.AfterOperateArray, BaseViewHolder> {

    public Context context;
    /**
     * True picks the plain drawables and colors, false their _skin variants. It is read only in
     * the constructor, so a later skin change needs a new adapter.
     */
    public boolean useDefaultTheme;
    /**
     * Used only to style the highlighted row. States 4 and 5 get extra styling, and the value is 0
     * until setState is called.
     */
    public int state;
    public MallAfterSaleScheduleAdapter(Context mContext, List<MallAfterSaleScheduleResult.AfterOperateArray> itemList) {
        super(R.layout.item_mall_after_sale_schedule, itemList);
        this.context = mContext;
        useDefaultTheme = UserPrefs.getInstance(mContext).isChangeSkin();
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MallAfterSaleScheduleResult.AfterOperateArray item) {
        LinearLayout statusLayout = baseViewHolder.getView(R.id.after_sale_schedule_layout);
        TextView scheduleTabTV= baseViewHolder.getView(R.id.after_sale_schedule_tab);
        // Keep the tab's layout background so a recycled row can get it back after state 5.
        if(scheduleTabTV.getTag(R.id.after_sale_schedule_tab)==null){
            scheduleTabTV.setTag(R.id.after_sale_schedule_tab, new Drawable[]{scheduleTabTV.getBackground()});
        }
        scheduleTabTV.setBackground(((Drawable[]) scheduleTabTV.getTag(R.id.after_sale_schedule_tab))[0]);
        TextView scheduleStatusTV = baseViewHolder.getView(R.id.after_sale_schedule_state);
        TextView scheduleTitleTV = baseViewHolder.getView(R.id.after_sale_schedule_title);
        TextView scheduleTimeTV= baseViewHolder.getView(R.id.after_sale_schedule_time);
        scheduleStatusTV.setText(item.getNote());
        // An empty remark hides the title line. The else branch sets it visible again because rows
        // are recycled.
        if(item.getNoteRemark().isEmpty()){
            scheduleTitleTV.setVisibility(View.GONE);
        }else{
            scheduleTitleTV.setVisibility(View.VISIBLE);
            scheduleTitleTV.setText(item.getNoteRemark());
        }
        scheduleTimeTV.setText(item.getTime());

        int itemCount = getItemCount();//item总数量
        Log.i("MallAfterSaleScheduleAdapter","itemCount="+itemCount);
        int position = baseViewHolder.getAdapterPosition();
        // With more than three items, position 1 gets the top-rounded background, position
        // itemCount-2 the bottom-rounded one and every other position a flat color. For itemCount
        // 5 that gives 1 top, 3 bottom, and 0, 2 and 4 flat. Three or fewer items all take the
        // fully rounded drawable.
        if(itemCount>3){
            if(position==1){
                int drawable = useDefaultTheme?R.drawable.bg_color_deep_half_10:R.drawable.bg_color_deep_half_10_skin;
                statusLayout.setBackgroundResource(drawable);
            }else if(position==itemCount-2){
                int drawable = useDefaultTheme?R.drawable.bg_solid_white_half_bottom_radius_10:
                                                R.drawable.bg_solid_white_half_bottom_radius_10_skin;
                statusLayout.setBackgroundResource(drawable);
            }else{
                int color = useDefaultTheme?context.getResources().getColor(R.color.color_deep_bg)
                        :context.getResources().getColor(R.color.color_deep_bg_skin);
                statusLayout.setBackgroundColor(color);
            }
        }else{
            int drawable = useDefaultTheme?R.drawable.bg_color_deep_10:R.drawable.bg_color_skin_deep_dark_10;
            statusLayout.setBackgroundResource(drawable);
        }


        // Only position 1 is treated as the current step, with an enabled tab and dark text. Every
        // other row gets a disabled tab and light status and title colors.
        if(position==1){
            // always true: the defaults below are applied first and then overridden for states 4 and 5
            if(state !=4|| state !=5){
                scheduleTabTV.setEnabled(true);
                int statusColor = useDefaultTheme?context.getResources().getColor(R.color.text_deep_color)
                        :context.getResources().getColor(R.color.text_deep_color_skin);
                scheduleStatusTV.setTextColor(statusColor);
                int titleColor = useDefaultTheme?context.getResources().getColor(R.color.text_deep_color)
                        :context.getResources().getColor(R.color.text_deep_color_skin);
                scheduleTitleTV.setTextColor(titleColor);
            }

            // State 4 keeps the enabled tab but turns the status text blue.
            if(state ==4){
                scheduleTabTV.setEnabled(true);
                int statusColor = context.getResources().getColor(R.color.color_blue);
                scheduleStatusTV.setTextColor(statusColor);
                int titleColor = useDefaultTheme?context.getResources().getColor(R.color.text_deep_color)
                        :context.getResources().getColor(R.color.text_deep_color_skin);
                scheduleTitleTV.setTextColor(titleColor);

            }

            // State 5 gives the tab a red rounded background and turns the status text red. The
            // title keeps the dark theme color.
            if(state ==5){
                scheduleTabTV.setBackgroundResource(R.drawable.bg_btn_bg_red_radius_26);
                int statusColor = context.getResources().getColor(R.color.color_red);
                scheduleStatusTV.setTextColor(statusColor);
                int titleColor = useDefaultTheme?context.getResources().getColor(R.color.text_deep_color)
                        :context.getResources().getColor(R.color.text_deep_color_skin);
                scheduleTitleTV.setTextColor(titleColor);

            }
        }else{
            scheduleTabTV.setEnabled(false);
            int statusColor = useDefaultTheme?context.getResources().getColor(R.color.text_light_color)
                    :context.getResources().getColor(R.color.text_light_color_skin);
            scheduleStatusTV.setTextColor(statusColor);
            int titleColor = useDefaultTheme?context.getResources().getColor(R.color.text_light_color)
                    :context.getResources().getColor(R.color.text_light_color_skin);
            scheduleTitleTV.setTextColor(titleColor);
        }

    }


}
