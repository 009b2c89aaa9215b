/*
 * Wraps the view tree of the new-chat layout. inflate builds the tree from chat_new_fragment and
 * hands it to bind, which finds four required child views by id. bind then either returns a
 * binding holding them or throws naming the first id it could not find. The layout root must be a
 * LinearLayout for the cast in bind to succeed.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.obvivel.momo.R;

public final class ChatNewFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppBarLayout appBarLayout;

    public final RecyclerView contactsRecyclerView;

    public final SearchView searchView;

    public final Toolbar toolbar;

    public ChatNewFragmentBinding(LinearLayout rootView, AppBarLayout appBarLayout, RecyclerView contactsRecyclerView, SearchView searchView, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contactsRecyclerView = contactsRecyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
     * layout params and addView attaches the view afterwards; parent must be non-null whenever
     * attachToParent is true, or addView throws.
     */
    public static ChatNewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_new_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches only the descendants of rootView, never rootView itself. The labeled
     * block is left at the first null, so ids are checked in the order written, which here is
     * alphabetical: if both search_view and toolbar are absent, only search_view is reported.
     */
    public static ChatNewFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.contacts_recycler_view;
            RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contactsRecyclerView == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a LinearLayout, even
            // when all four children were found.
            return new ChatNewFragmentBinding((LinearLayout) rootView, appBarLayout, contactsRecyclerView, searchView, toolbar);
        }
        // Turns the numeric id into its full resource name, in the form package:id/search_view, so
        // the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
