package unnamed;

import android.view.View;

/**
 * Long click on a row of the watch users list (kind 0). The first commit keeps no action for it:
 * the press is not consumed, so releasing it runs the row's click.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ItemLongClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
