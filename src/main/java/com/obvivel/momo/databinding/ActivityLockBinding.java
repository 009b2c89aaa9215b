/*
 * Keeps the lock screen's views in mutable public fields, with no constructor arguments and no
 * inflate method. Every field starts null and stays null until outside code assigns it.
 */
package com.obvivel.momo.databinding;

import android.widget.ViewSwitcher;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of activity_lock. LockActivity looks the views up itself and fills the fields one by one.
 */
public final class ActivityLockBinding implements ViewBinding {
    public CoordinatorLayout root;

    public AppBarLayout appBar;

    public FloatingActionButton addButton;

    public MaterialButton emptyCreateButton;

    public CircularProgressIndicator progressIndicator;

    public RecyclerView recyclerView;

    public Toolbar toolbar;

    public ViewSwitcher viewSwitcher;

    @Override
    public CoordinatorLayout getRoot() {
        // Returns whatever root currently holds, which is null before it is assigned.
        return root;
    }
}
