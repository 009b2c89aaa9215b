/*
 * Editor-action listener that calls the wrapped SearchView's p() on every action and consumes the
 * event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(
        TextView textView, int actionId, KeyEvent keyEvent
    ) {
        searchView.p();
        // Returning true reports the action as handled, whatever the actionId or key event.
        return true;
    }
}
