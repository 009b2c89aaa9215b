package unnamed;

/**
 * A list that its rows can be dragged in (ContactMoveCallback): told of each move and of the end
 * of a drag.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onDragFinished();
}
