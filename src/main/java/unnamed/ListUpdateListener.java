package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Joins the name ListUpdateListener, used by 1 file, to androidx.recyclerview.widget.ListUpdateCallback,
 * whose four calls it forwards to the adapter notifications of the same meaning.
 */
public interface ListUpdateListener extends ListUpdateCallback {
    void onItemRangeInserted(int position, int count);

    void onItemRangeRemoved(int position, int count);

    void onItemMoved(int fromPosition, int toPosition);

    void onItemRangeChanged(int position, int count, Object payload);

    @Override
    default void onInserted(int position, int count) {
        onItemRangeInserted(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        onItemRangeRemoved(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        onItemMoved(fromPosition, toPosition);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        onItemRangeChanged(position, count, payload);
    }
}
