/*
 * Wraps a view by passing it to its superclass constructor, nothing more.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.j {
    public ItemViewHolder2(View view) {
        super(view);
    }
}
