/*
 * Callbacks a menu owner implements to build, prepare and react to a menu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuHandler {
    /**
     * Default does nothing, so implementers override it only when they need the close event.
     */
    default void onMenuClosed(Menu menu) {
    }

    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    void onPrepareMenu(Menu menu);

    boolean onMenuItemSelected(MenuItem menuItem);
}
