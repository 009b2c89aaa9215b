/*
 * Runs one of two deferred SearchView actions chosen by variant: 0 calls the view's r method, and
 * any other value clears the data of the view's suggestions adapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final int variant;
    public final SearchView searchView;

    public SearchViewTask(SearchView searchView, int i) {
        this.variant = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        QueryResultAdapter adapter;
        int i = this.variant;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                searchView.r();
                return;
            default:
                adapter = searchView.h0;
                // The instanceof test also skips the call when h0 is null, so an unset adapter is
                // left alone.
                if (adapter instanceof QuerySuggestionsAdapter) {
                    adapter.changeData(null);
                }
                return;
        }
    }
}
