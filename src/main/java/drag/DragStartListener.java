package drag;

import androidx.recyclerview.widget.RecyclerView;

/** Told by a list row's drag handle that the user wants to start dragging that row. */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
