/*
 * Base for popup menus. It sizes the popup by measuring list items and routes an item click back
 * to the presenter held by the list's adapter. Three interface callbacks are fixed as no-ops or
 * false, and subclasses supply the anchor, offset, gravity, menu and listener setters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements kn4, q73, AdapterView.OnItemClickListener {
    /**
     * Measures every item unconstrained and returns the widest width, stopping early once an item
     * reaches maxAllowedWidth.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxAllowedWidth) {
        // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so each item reports its natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int itemCount = listAdapter.getCount();
        int maxWidth = 0;
        View itemView = null;
        int previousItemViewType = 0;
        FrameLayout parentLayout = null;

        for (int position = 0; position < itemCount; position++) {
            int currentItemViewType = listAdapter.getItemViewType(position);
            // A convert view may be reused only for items of the same view type, so it is dropped
            // when the type changes. Example: types 0, 0, 1 reuse the first view for the second
            // item and build a new view for the third.
            if (currentItemViewType != previousItemViewType) {
                previousItemViewType = currentItemViewType;
                itemView = null;
            }

            if (parentLayout == null) {
                // One parent is created lazily and shared by every getView call. It is never added
                // to a window.
                parentLayout = new FrameLayout(context);
            }

            itemView = listAdapter.getView(position, itemView, parentLayout);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            int measuredItemWidth = itemView.getMeasuredWidth();
            // Returning at the cap skips the remaining items. Example: with a cap of 300 and
            // widths 120 then 340, the method returns 300 without measuring a third item.
            if (measuredItemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }

            if (measuredItemWidth > maxWidth) {
                maxWidth = measuredItemWidth;
            }
        }

        // An empty adapter yields 0.
        return maxWidth;
    }

    @Override
    public final boolean f(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean h(MenuItemModel item) {
        return false;
    }

    @Override
    public final void k(Context context, w63 menu) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        // A list with headers or footers wraps the menu adapter in HeaderViewListAdapter, so it is
        // unwrapped to reach menuPresenter. getItem still uses the outer adapter, whose positions
        // include the headers.
        MenuAdapterHolder menuAdapterHolder = listAdapter instanceof HeaderViewListAdapter
                ? (MenuAdapterHolder) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter()
                : (MenuAdapterHolder) listAdapter;
        MenuItem itemAtPosition = (MenuItem) listAdapter.getItem(position);
        // The last argument is 4 when this popup is a PopupMenuOwner and 0 otherwise.
        menuAdapterHolder.menuPresenter.onItemSelected(itemAtPosition, this, !(this instanceof PopupMenuOwner) ? 0 : 4);
    }

    public abstract void setAnchorView(View view);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(w63 menu);

    public abstract void setModal(boolean modal);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setVerticalOffset(int offset);

    public Rect epicenterBounds;
}
