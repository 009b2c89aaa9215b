/*
 * The fields are mutable and there is no constructor, so each field starts null and stays null
 * until assigned. Nothing checks that all ten get set.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_watch_contacts. WatchContactsActivity looks the views up itself and fills the
 * fields one by one.
 */
public final class ActivityWatchContactsBinding implements ViewBinding {
    public CoordinatorLayout root;

    public AppBarLayout appbar;

    public RecyclerView contactsRecycler;

    public ExtendedFloatingActionButton fabAddFromContacts;

    public ExtendedFloatingActionButton fabAddManual;

    public FloatingActionButton fabMain;

    public View fabScrim;

    public Group noContactsGroup;

    public LinearLayout speedDial;

    public Toolbar toolbar;

    /**
     * Returns whatever root holds at the time of the call, which is null if it has not been
     * assigned yet, so root has to be set before anything calls getRoot.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
