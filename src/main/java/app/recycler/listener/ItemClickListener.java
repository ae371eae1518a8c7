package app.recycler.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler Items 监听器封装接口
 */
public interface ItemClickListener {
    /**
     * 点击监听
     *
     * @param viewHolder viewHolder
     * @param position   item position
     * @param event      被点击的 View
     */
    void onItemClick(RecyclerView.ViewHolder viewHolder, int position, View event);
}
