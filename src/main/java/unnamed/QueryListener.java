package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * A search box listener that hears each change of the query (a submit does nothing more, as the
 * list is already filtered).
 */
public interface QueryListener extends SearchView.OnQueryTextListener {
    void onQueryTextChanged(String query);

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        onQueryTextChanged(newText);
        return true;
    }
}
