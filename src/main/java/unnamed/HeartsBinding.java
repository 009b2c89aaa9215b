/*
 * Inflates activity_hearts and finds each required child view by id, failing at once when one is
 * missing. inflate looks the ids up in a fixed order and keeps the current id in one variable, so
 * the thrown exception names the first view it could not find. A binding therefore always holds
 * all nine views non-null, with the CoordinatorLayout as the root that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.R;

/**
 * Views of activity_hearts: the watch's hearts with the buttons that add and take one, the rewards
 * and the button that creates one (thirdFab).
 */
public final class HeartsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView heartsText;
    public final TextView infoText;
    public final FloatingActionButton firstFab;
    public final FloatingActionButton secondFab;
    public final FloatingActionButton thirdFab;
    public final RecyclerView recyclerView;

    /**
     * Private: only inflate builds a binding, after every view has been found.
     */
    private HeartsBinding(CoordinatorLayout root, AppBarLayout appBar, Toolbar toolbar, TextView heartsText, TextView infoText, FloatingActionButton firstFab, FloatingActionButton secondFab, FloatingActionButton thirdFab, RecyclerView recyclerView) {
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.heartsText = heartsText;
        this.infoText = infoText;
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.thirdFab = thirdFab;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static HeartsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached; the caller
        // decides where it goes.
        View rootView = inflater.inflate(R.layout.activity_hearts, null, false);
        // id is reassigned before each lookup, so at the throw it holds the first id not found. A
        // layout without third_fab, for example, ends with id equal to R.id.third_fab.
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.hearts_text;
                TextView heartsText = ViewBindings.findChildViewById(rootView, id);
                if (heartsText != null) {
                    id = R.id.info_text;
                    TextView infoText = ViewBindings.findChildViewById(rootView, id);
                    if (infoText != null) {
                        id = R.id.first_fab;
                        FloatingActionButton firstFab = ViewBindings.findChildViewById(rootView, id);
                        if (firstFab != null) {
                            id = R.id.second_fab;
                            FloatingActionButton secondFab = ViewBindings.findChildViewById(rootView, id);
                            if (secondFab != null) {
                                id = R.id.third_fab;
                                FloatingActionButton thirdFab = ViewBindings.findChildViewById(rootView, id);
                                if (thirdFab != null) {
                                    id = R.id.rewards_recycler;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        // The cast assumes the layout's root element is a
                                        // CoordinatorLayout.
                                        return new HeartsBinding((CoordinatorLayout) rootView, appBar, toolbar, heartsText, infoText, firstFab, secondFab, thirdFab, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
