/*
 * Wraps an OnActionExpandListener so each expand or collapse callback first passes its MenuItem
 * through itemMapper.map, then forwards the mapped item to the wrapped listener and returns that
 * listener's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemMapper itemMapper;

    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(MenuItemMapper itemMapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.itemMapper = itemMapper;
        this.listener = onActionExpandListener;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Both callbacks map the item the same way, so the wrapped listener only ever sees items
        // returned by map.
        return this.listener.onMenuItemActionCollapse(this.itemMapper.map(menuItem));
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.itemMapper.map(menuItem));
    }
}
