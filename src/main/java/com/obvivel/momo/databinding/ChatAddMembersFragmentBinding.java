/*
 * Plain holder for the add-members screen. The constructor receives views the caller has already
 * found and keeps them in final fields. It does no lookups or checks of its own, so a null
 * argument becomes a null field.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class ChatAddMembersFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout;

    public final TextView emptyTextView;

    public final ProgressBar loadingSpinner;

    public final RecyclerView membersRecyclerView;

    /**
     * Three parameters are TextViews (emptyTextView, selectedCountTextView,
     * validationMessageTextView) and two are RecyclerViews. A call with any such pair swapped
     * still compiles and stores the wrong view.
     */
    public final Button nextButton;

    public final SearchView searchView;

    public final TextView selectedCountTextView;

    public final RecyclerView selectedMembersRecyclerView;

    public final Toolbar toolbar;

    public final TextView validationMessageTextView;

    public ChatAddMembersFragmentBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, TextView emptyTextView, ProgressBar loadingSpinner, RecyclerView membersRecyclerView, Button nextButton, SearchView searchView, TextView selectedCountTextView, RecyclerView selectedMembersRecyclerView, Toolbar toolbar, TextView validationMessageTextView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.emptyTextView = emptyTextView;
        this.loadingSpinner = loadingSpinner;
        this.membersRecyclerView = membersRecyclerView;
        this.nextButton = nextButton;
        this.searchView = searchView;
        this.selectedCountTextView = selectedCountTextView;
        this.selectedMembersRecyclerView = selectedMembersRecyclerView;
        this.toolbar = toolbar;
        this.validationMessageTextView = validationMessageTextView;
    }

    /**
     * Returns the ConstraintLayout passed as rootView, typed narrowly so no cast is needed.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
