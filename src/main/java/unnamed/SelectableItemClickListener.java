/*
 * Click handler for one item in a container of selectable items, with the host keeping two
 * independent selections. Slot 0 updates the host's primary selection, and any other slot updates
 * the secondary one. The previously selected child is deselected and made clickable again, the new
 * index is stored, the item's icon is marked selected and non-clickable, and the host is told
 * through onSelectionChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class SelectableItemClickListener implements View.OnClickListener {
    public final int slot;
    public final SelectableItemsHost owner;
    public final LinearLayout container;
    public final int index;
    public final ImageView icon;

    public SelectableItemClickListener(int i, SelectableItemsHost host, LinearLayout linearLayout, int i2, ImageView imageView) {
        this.slot = i;
        this.owner = host;
        this.container = linearLayout;
        this.index = i2;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.slot;
        SelectableItemsHost host = this.owner;
        ViewGroup viewGroup;
        View view2;
        if (i == 0) {
            viewGroup = this.container;
            // -1 means nothing is selected yet, so there is no previous view to reset. For
            // example, a first click on index 2 just stores 2.
            view2 = host.primarySelection != -1 ? viewGroup.getChildAt(host.primarySelection) : null;
            host.primarySelection = this.index;
        } else {
            viewGroup = this.container;
            view2 = host.secondarySelection != -1 ? viewGroup.getChildAt(host.secondarySelection) : null;
            host.secondarySelection = this.index;
        }
        if (view2 != null) {
            view2.setSelected(false);
            view2.setClickable(true);
        }
        // The stored icon, not the clicked view, gets the selected state. Making it non-clickable
        // stops the current item from being chosen again.
        view = this.icon;
        view.setClickable(false);
        view.setSelected(true);
        host.onSelectionChanged();
    }
}
