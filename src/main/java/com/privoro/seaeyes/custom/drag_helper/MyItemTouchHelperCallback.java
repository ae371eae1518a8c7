/*
 * Connects RecyclerView drag gestures to an ItemMoveListener. A long press starts a drag in any of
 * the four directions. Each time the dragged row passes over another row, the listener receives
 * both adapter positions. A holder that implements DragStateHandler is told when it is picked up
 * and when it is released. Swiping is turned off, so onSwiped has nothing to do.
 */
package com.privoro.seaeyes.custom.drag_helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import drag.DragStateHandler;
import drag.ItemMoveListener;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback{

    public ItemMoveListener moveListener;

    public MyItemTouchHelperCallback(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DragStateHandler) {
            ((DragStateHandler) viewHolder).onItemClear();
        }
    }

    //指定拖拽方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }
    //是否可以拖拽
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //是否可以滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    //　当长按单个Item时被调用
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe notifies the holder here; the return to idle on
        // release is reported through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragStateHandler) {
                ((DragStateHandler) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    //交换数据
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true lets ItemTouchHelper treat the move as done, but nothing here reorders
        // data, so the listener has to move the item and notify the adapter.
        moveListener.onItemMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
        return true;
    }

}
