/*
 * Binds a numbered list of customer-service questions, each of which can be expanded to show its
 * answer. The expanded state is kept on the item itself through isOpen/setOpen. convert restores
 * the answer's visibility and the arrow icon from that state on every bind, so recycled rows show
 * the right state. A tap flips the flag and updates the row's views directly instead of asking the
 * adapter to rebind.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.FindCusQuestionResult;

import java.util.List;

public class MallServiceAdapter extends BaseQuickAdapter<FindCusQuestionResult.CusQuestionArray, BaseViewHolder> {

    public Context context;
    public BaseViewHolder selectedHolder;
    public int expandedPosition = -1;

    public MallServiceAdapter(Context context, List<FindCusQuestionResult.CusQuestionArray> data) {
        super(R.layout.item_service_layout, data);
        this.context = context;
    }

    /**
     * Sets the question and answer text, restores the expanded state, numbers the row and attaches
     * the toggle handler.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, FindCusQuestionResult.CusQuestionArray item) {
        LinearLayout questionItem = (LinearLayout) helper.getView(R.id.question_item);
        TextView number = (TextView) helper.getView(R.id.question_number);
        TextView title = (TextView) helper.getView(R.id.question_title);
        TextView answer = (TextView) helper.getView(R.id.question_answer);
        ImageView right = (ImageView) helper.getView(R.id.iv_question_right);

        title.setText(item.getQuestion());
        answer.setText(item.getAnswer());
        // The open state drives both the answer's visibility and the arrow icon, so the two always
        // agree after a bind.
        if (item.isOpen()) {
            answer.setVisibility(View.VISIBLE);
            right.setImageResource(R.mipmap.icon_expansion_down_2);
        } else {
            answer.setVisibility(View.GONE);
            right.setImageResource(R.mipmap.icon_mall_right_2);
        }

        int adapterPosition = helper.getAdapterPosition();
        // The first three rows show 1, 2 and 3 in blue; every later row shows its position plus
        // one in the deep text colour, e.g. position 5 shows "6".
        if (adapterPosition == 0) {
            number.setText("1");
            number.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else if (adapterPosition == 1) {
            number.setText("2");
            number.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else if (adapterPosition == 2) {
            number.setText("3");
            number.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else {
            number.setText((adapterPosition + 1) + "");
            number.setTextColor(context.getResources().getColor(R.color.text_deep_color));
        }

        questionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the item's flag first and then shows or hides the answer from the new
                // value, so the stored state matches what is shown when the row is rebound.
                item.setOpen(!item.isOpen());
                if (item.isOpen()) {
                    answer.setVisibility(View.VISIBLE);
                    right.setImageResource(R.mipmap.icon_expansion_down_2);
                } else {
                    answer.setVisibility(View.GONE);
                    right.setImageResource(R.mipmap.icon_mall_right_2);
                }
            }
        });
    }

}
