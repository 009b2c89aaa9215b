/*
 * Binds the my-friends layout. inflate creates it with no parent, then looks up nine child views
 * one after another and stops at the first one missing. A missing view raises a
 * NullPointerException whose message names the resource of the id being looked up at that point.
 * When all nine are present, the root is cast to CoordinatorLayout and handed with the views to
 * the private constructor, and the final fields never change afterwards.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obvivel.momo.R;

/**
 * Views of activity_my_friends: the app bar, the friendship requests and friends of the watch, or
 * the add friend button when it has none.
 */
public final class ActivityMyFriendsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final ViewSwitcher viewSwitcher;
    public final TextView pendingFriendsTitle;
    public final RecyclerView pendingFriendsRecycler;
    public final TextView friendsTitle;
    public final RecyclerView friendsRecycler;
    public final MaterialButton addFriendButton;
    public final CircularProgressIndicator progressLoading;

    /**
     * Private, so inflate is the only way to get a binding, and every field it sets is non-null.
     */
    private ActivityMyFriendsBinding(CoordinatorLayout rootView, AppBarLayout appBar, Toolbar toolbar, ViewSwitcher viewSwitcher, TextView pendingFriendsTitle, RecyclerView pendingFriendsRecycler, TextView friendsTitle, RecyclerView friendsRecycler, MaterialButton addFriendButton, CircularProgressIndicator progressLoading) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.viewSwitcher = viewSwitcher;
        this.pendingFriendsTitle = pendingFriendsTitle;
        this.pendingFriendsRecycler = pendingFriendsRecycler;
        this.friendsTitle = friendsTitle;
        this.friendsRecycler = friendsRecycler;
        this.addFriendButton = addFriendButton;
        this.progressLoading = progressLoading;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMyFriendsBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so nothing is attached until the
        // caller adds getRoot.
        View rootView = inflater.inflate(R.layout.activity_my_friends, null, false);
        // id is updated before each lookup, so when a lookup fails it still holds that view's id.
        // For example, with no friends_title the chain stops after pending_friends_recycler, and
        // the message names the friends_title resource.
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.view_switcher;
                // The lookups follow this fixed order rather than the layout's, so only the first
                // missing view is reported even when several are absent.
                ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
                if (viewSwitcher != null) {
                    id = R.id.pending_friends_title;
                    TextView pendingFriendsTitle = ViewBindings.findChildViewById(rootView, id);
                    if (pendingFriendsTitle != null) {
                        id = R.id.pending_friends_recycler;
                        RecyclerView pendingFriendsRecycler = ViewBindings.findChildViewById(rootView, id);
                        if (pendingFriendsRecycler != null) {
                            id = R.id.friends_title;
                            TextView friendsTitle = ViewBindings.findChildViewById(rootView, id);
                            if (friendsTitle != null) {
                                id = R.id.friends_recycler;
                                RecyclerView friendsRecycler = ViewBindings.findChildViewById(rootView, id);
                                if (friendsRecycler != null) {
                                    id = R.id.add_friend_button;
                                    MaterialButton addFriendButton = ViewBindings.findChildViewById(rootView, id);
                                    if (addFriendButton != null) {
                                        id = R.id.progress_loading;
                                        CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
                                        if (progressLoading != null) {
                                            // The cast expects a CoordinatorLayout at the layout's
                                            // root; any other root type throws ClassCastException.
                                            return new ActivityMyFriendsBinding((CoordinatorLayout) rootView, appBar, toolbar, viewSwitcher, pendingFriendsTitle, pendingFriendsRecycler, friendsTitle, friendsRecycler, addFriendButton, progressLoading);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of id, as
        // given by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
