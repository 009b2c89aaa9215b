/*
 * Binds the phone book screen. inflate builds the layout, then looks up each required child by id
 * in a fixed order. Only when all nine are present does it wrap them, with the root, in one
 * immutable binding. The constructor is private, so inflate is the only way to get an instance.
 * The first id that finds nothing is named in a NullPointerException, so a layout that no longer
 * matches fails at once rather than later on a null field.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.R;

/** Views of activity_phone_book, the phone book of a watch. */
public final class ActivityPhoneBookBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final View menuOverlay;

    public final LinearLayout watchMenu;

    public final ExtendedFloatingActionButton fabAddFromContacts;

    public final ExtendedFloatingActionButton fabAddManual;

    public final FloatingActionButton actionButton;

    public final Toolbar toolbar;

    private ActivityPhoneBookBinding(CoordinatorLayout root, AppBarLayout appBar, RecyclerView recyclerView,
            TextView emptyText, View menuOverlay, LinearLayout watchMenu, ExtendedFloatingActionButton fabAddFromContacts,
            ExtendedFloatingActionButton fabAddManual, FloatingActionButton actionButton, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.menuOverlay = menuOverlay;
        this.watchMenu = watchMenu;
        this.fabAddFromContacts = fabAddFromContacts;
        this.fabAddManual = fabAddManual;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityPhoneBookBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's layout_ attributes are dropped until a parent assigns its own.
        View rootView = inflater.inflate(R.layout.activity_phone_book, null, false);
        // id always holds the view currently being sought, so when a lookup breaks out, the
        // message below names exactly that one. It must be set before each lookup, not after.
        int id = R.id.appbar;
        missingId:
        {
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            // break leaves the labelled block with id untouched and skips every later lookup. For
            // example, if recyclerView is found but the no_contacts_text view is not, id is
            // R.id.no_contacts_text when the throw runs.
            if (appBar == null) break missingId;
            id = R.id.contacts_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.no_contacts_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            id = R.id.fab_scrim;
            View menuOverlay = ViewBindings.findChildViewById(rootView, id);
            if (menuOverlay == null) break missingId;
            id = R.id.speed_dial;
            LinearLayout watchMenu = ViewBindings.findChildViewById(rootView, id);
            if (watchMenu == null) break missingId;
            id = R.id.fab_add_from_contacts;
            ExtendedFloatingActionButton fabAddFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (fabAddFromContacts == null) break missingId;
            id = R.id.fab_add_manual;
            ExtendedFloatingActionButton fabAddManual = ViewBindings.findChildViewById(rootView, id);
            if (fabAddManual == null) break missingId;
            id = R.id.fab_main;
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            // The root is cast without a check, so a layout whose top element is not a
            // CoordinatorLayout fails here with ClassCastException.
            return new ActivityPhoneBookBinding((CoordinatorLayout) rootView, appBar, recyclerView, emptyText, menuOverlay,
                    watchMenu, fabAddFromContacts, fabAddManual, actionButton, toolbar);
        }
        // Reached only by a break. getResourceName turns the int id into its package:id/name form
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
