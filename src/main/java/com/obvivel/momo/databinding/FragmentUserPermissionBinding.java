/*
 * Gives typed access to the views of fragment_user_permission, whose root is a CoordinatorLayout
 * holding an app bar, a toolbar, a permissions RecyclerView and a circular progress indicator.
 * inflate creates the tree and hands it to bind. bind resolves the four children one after another
 * and returns the binding only when all are present.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obvivel.momo.R;

/**
 * Views of fragment_user_permission: the app bar and the permissions of one user.
 */
public final class FragmentUserPermissionBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final RecyclerView permissionsRecycler;
    public final CircularProgressIndicator progressLoading;

    /**
     * Private, so instances come only from bind, which inflate goes through, and each child is
     * checked non-null before construction.
     */
    private FragmentUserPermissionBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar, RecyclerView permissionsRecycler, CircularProgressIndicator progressLoading) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.permissionsRecycler = permissionsRecycler;
        this.progressLoading = progressLoading;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentUserPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it shape layout params without adding the
        // view. Adding happens below only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_user_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserPermissionBinding bind(View rootView) {
        // id is updated before each lookup, so a failed check falls out of every enclosing if to
        // the throw with id still naming that view. For example, a missing toolbar gives a message
        // ending in id/toolbar.
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.permissions_recycler;
                RecyclerView permissionsRecycler = ViewBindings.findChildViewById(rootView, id);
                if (permissionsRecycler != null) {
                    id = R.id.progress_loading;
                    CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
                    if (progressLoading != null) {
                        // The cast requires the layout's root to be a CoordinatorLayout; otherwise
                        // ClassCastException is thrown rather than the missing-view error.
                        return new FragmentUserPermissionBinding((CoordinatorLayout) rootView, appBarLayout, toolbar, permissionsRecycler, progressLoading);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
