/*
 * Binds the choose-watch layout. bind looks up its four required children by id, in a fixed order,
 * and builds the binding, casting the root to LinearLayout. If any child is missing, it throws a
 * NullPointerException whose message names the resource of the first id that was not found. The
 * constructor only stores the views, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class WearerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton chooseWatchButtonNext;

    public final MaterialButton chooseWatchButtonReturn;

    public final RecyclerView chooseWatchRecyclerView;

    public final Toolbar toolbar;

    public WearerBinding(LinearLayout rootView, MaterialButton chooseWatchButtonNext, MaterialButton chooseWatchButtonReturn, RecyclerView chooseWatchRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.chooseWatchButtonNext = chooseWatchButtonNext;
        this.chooseWatchButtonReturn = chooseWatchButtonReturn;
        this.chooseWatchRecyclerView = chooseWatchRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated root of the choose-watch layout, since its children are
     * searched for by id.
     */
    public static WearerBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // This is a labelled block. A break skips the return and jumps to the throw below, and id
        // still holds the id whose lookup failed.
        missingId: {
            id = R.id.choose_watch_button_next;
            MaterialButton chooseWatchButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (chooseWatchButtonNext == null) {
                break missingId;
            }
            // The lookups run in order: next button, return button, list, toolbar. If both the
            // return button and the toolbar are missing, the message names only the return button.
            id = R.id.choose_watch_button_return;
            MaterialButton chooseWatchButtonReturn = ViewBindings.findChildViewById(rootView, id);
            if (chooseWatchButtonReturn == null) {
                break missingId;
            }
            id = R.id.choose_watch_recycler_view;
            RecyclerView chooseWatchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chooseWatchRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // four children were found.
            return new WearerBinding((LinearLayout) rootView, chooseWatchButtonNext, chooseWatchButtonReturn, chooseWatchRecyclerView, toolbar);
        }
        // Resources.getResourceName turns the numeric id into its "package:type/entry" name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
