/*
 * Plain holder for the add-group-members screen. The caller finds the views and passes them in;
 * this class only stores them in final fields and returns the ConstraintLayout root from getRoot.
 * Nothing here checks for null, so a field is null exactly when the caller passed null.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class ChatAddGroupMembersFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button addButton;

    public final AppBarLayout appBarLayout;

    public final TextView emptyTextView;

    public final FrameLayout loadingOverlay;

    public final ProgressBar loadingSpinner;

    public final RecyclerView membersRecyclerView;

    public final SearchView searchView;

    public final TextView selectedCountTextView;

    /**
     * membersRecyclerView and selectedMembersRecyclerView have the same type, so the constructor
     * cannot catch them being passed in swapped order.
     */
    public final RecyclerView selectedMembersRecyclerView;

    public final Toolbar toolbar;

    public ChatAddGroupMembersFragmentBinding(ConstraintLayout rootView, Button addButton, AppBarLayout appBarLayout, TextView emptyTextView, FrameLayout loadingOverlay, ProgressBar loadingSpinner, RecyclerView membersRecyclerView, SearchView searchView, TextView selectedCountTextView, RecyclerView selectedMembersRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.appBarLayout = appBarLayout;
        this.emptyTextView = emptyTextView;
        this.loadingOverlay = loadingOverlay;
        this.loadingSpinner = loadingSpinner;
        this.membersRecyclerView = membersRecyclerView;
        this.searchView = searchView;
        this.selectedCountTextView = selectedCountTextView;
        this.selectedMembersRecyclerView = selectedMembersRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The narrower return type lets callers use the root as a ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
