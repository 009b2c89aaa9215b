/*
 * Binds the watch info screen. inflate builds the layout against an optional parent and hands the
 * root to bind. bind checks the three required children by id, then wraps them in an immutable
 * binding. A missing child stops the lookups at once and is named by its resource name in a
 * NullPointerException.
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
import com.obvivel.momo.R;

public final class ActivityWatchInfoBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final RecyclerView watchInfoList;

    public ActivityWatchInfoBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, Toolbar toolbar, RecyclerView watchInfoList) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.watchInfoList = watchInfoList;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityWatchInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the inflater give the root layout parameters from it, while
        // attaching is left to the step below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_watch_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWatchInfoBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // No lookup is needed for coordinatorLayout because it is the root itself, so this
            // field and rootView refer to one object.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.watch_info_list;
            RecyclerView watchInfoList = ViewBindings.findChildViewById(rootView, id);
            if (watchInfoList == null) {
                break missingId;
            }
            return new ActivityWatchInfoBinding((CoordinatorLayout) rootView, appBarLayout, coordinatorLayout, toolbar, watchInfoList);
        }
        // getResourceName gives the package:id/name form. For example, if only the list is absent,
        // id was last set to R.id.watch_info_list, so that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
