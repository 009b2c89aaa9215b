/*
 * Gives typed access to the views of fragment_watch_user_list: a CoordinatorLayout root with an
 * app bar and toolbar, two title-and-RecyclerView pairs, and a circular progress indicator. One
 * pair is for pending requests and one is for watch users. inflate creates the tree and hands it
 * to bind, which finds seven children in a fixed order. It returns a binding only when every child
 * is found; otherwise it throws naming the first id that failed.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obvivel.momo.R;

/**
 * Views of fragment_watch_user_list: the app bar, the pending requests and the users with access.
 */
public final class FragmentWatchUserListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    /**
     * Titles and lists are separate views, so a caller changing a whole section has to change both
     * fields.
     */
    public final TextView pendingRequestsTitle;
    public final RecyclerView pendingRequestsRecycler;
    public final TextView watchUsersTitle;
    public final RecyclerView watchUsersRecycler;
    public final CircularProgressIndicator progressLoading;

    /**
     * Private, and bind (reached through inflate) is the only caller, so all seven child fields
     * are non-null once an instance exists.
     */
    private FragmentWatchUserListBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar, TextView pendingRequestsTitle, RecyclerView pendingRequestsRecycler, TextView watchUsersTitle, RecyclerView watchUsersRecycler, CircularProgressIndicator progressLoading) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.pendingRequestsTitle = pendingRequestsTitle;
        this.pendingRequestsRecycler = pendingRequestsRecycler;
        this.watchUsersTitle = watchUsersTitle;
        this.watchUsersRecycler = watchUsersRecycler;
        this.progressLoading = progressLoading;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentWatchUserListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build layout params. The view is added to it
        // below solely when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_watch_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWatchUserListBinding bind(View rootView) {
        // Each lookup sets id first and nests the next one inside its null check. For example, if
        // pending_requests_recycler is absent, control leaves the fourth if with id equal to
        // R.id.pending_requests_recycler and reaches the throw.
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.pending_requests_title;
                TextView pendingRequestsTitle = ViewBindings.findChildViewById(rootView, id);
                if (pendingRequestsTitle != null) {
                    id = R.id.pending_requests_recycler;
                    RecyclerView pendingRequestsRecycler = ViewBindings.findChildViewById(rootView, id);
                    if (pendingRequestsRecycler != null) {
                        id = R.id.watch_users_title;
                        TextView watchUsersTitle = ViewBindings.findChildViewById(rootView, id);
                        if (watchUsersTitle != null) {
                            id = R.id.watch_users_recycler;
                            RecyclerView watchUsersRecycler = ViewBindings.findChildViewById(rootView, id);
                            if (watchUsersRecycler != null) {
                                id = R.id.progress_loading;
                                CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
                                if (progressLoading != null) {
                                    // The cast requires the layout's root to be a
                                    // CoordinatorLayout; otherwise ClassCastException is thrown
                                    // instead of the missing-view error.
                                    return new FragmentWatchUserListBinding((CoordinatorLayout) rootView, appBarLayout, toolbar, pendingRequestsTitle, pendingRequestsRecycler, watchUsersTitle, watchUsersRecycler, progressLoading);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name, so the message ends
        // in something like id/watch_users_title rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
