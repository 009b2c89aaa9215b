package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * Joins the name QueryTextListener, used by 2 files, to SearchView.OnQueryTextListener: a search box
 * listener that hears each change of the query (a submit does nothing more, as the list is already
 * filtered).
 */
public interface QueryTextListener extends SearchView.OnQueryTextListener {
    void onQueryChanged(String query);

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        onQueryChanged(newText);
        return true;
    }
}
