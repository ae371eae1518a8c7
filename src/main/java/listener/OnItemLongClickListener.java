package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A long press on an item of a photo grid, with its holder and adapter position.
 */
public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
