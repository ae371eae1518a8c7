/*
 * Lists usage records, one row per entry showing its creation time and use count, with a divider
 * under every row but the last.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.view.View;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.UseRecordBean;

import java.util.List;

public class UseListAdapter extends QuickRecyclerAdapter<UseRecordBean.UseList> {

    public UseListAdapter(Context context, List<UseRecordBean.UseList> data) {
        super(context, data, R.layout.item_use_list);
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, UseRecordBean.UseList item,int position) {

        // The count is appended to an empty string so it is passed as text. The divider is gone
        // only when position is the last index of getData().
        holder.setText(R.id.tv_date,item.getCreatedTime())
                .setText(R.id.tv_count,item.getUseCount()+"")
                .setVisibility(R.id.v_line,position == getData().size()-1?View.GONE:View.VISIBLE);
    }


}
