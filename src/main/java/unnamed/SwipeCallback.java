package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Swipe-to-delete for list rows: rows move only by a swipe to the left, and a swiped row's position
 * goes to onSwipe (lock hours). Reminder rows subclass it and handle the swipe themselves.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Function1 onSwipe;

    public SwipeCallback(int dragDirs) {
        super(dragDirs, ItemTouchHelper.LEFT);
        this.onSwipe = null;
    }

    public SwipeCallback(Context context, Function1 onSwipe) {
        super(0, ItemTouchHelper.LEFT);
        this.onSwipe = onSwipe;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwipe.invoke(viewHolder.getAdapterPosition());
    }
}
