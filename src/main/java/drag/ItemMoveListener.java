package drag;

/** Moves a list item from one adapter position to another while it is dragged. */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
