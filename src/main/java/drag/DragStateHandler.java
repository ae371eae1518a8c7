package drag;

/** A view holder that changes its look while it is picked up for a drag and back when dropped. */
public interface DragStateHandler {
    void onItemSelected();

    void onItemClear();
}
