/*
 * Holds final, typed references to the views of the chat list screen under a CoordinatorLayout
 * root, so callers read the public fields directly instead of calling findViewById for each view.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChatListFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final RecyclerView chatsRecyclerView;

    public final LinearLayout emptyStateLayout;

    public final FloatingActionButton fabNewChat;

    public final SearchView searchView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    /**
     * Stores each argument as given, with no null or hierarchy checks, so the caller must pass
     * views that all come from the one tree rooted at rootView.
     */
    public ChatListFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, RecyclerView chatsRecyclerView, LinearLayout emptyStateLayout, FloatingActionButton fabNewChat, SearchView searchView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.chatsRecyclerView = chatsRecyclerView;
        this.emptyStateLayout = emptyStateLayout;
        this.fabNewChat = fabNewChat;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
