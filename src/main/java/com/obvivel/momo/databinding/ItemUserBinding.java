/*
 * Holder for a row's LinearLayout root and its name TextView, built only through the public
 * constructor, which stores both views without checking them.
 */
package com.obvivel.momo.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_user: one user of the watch, by name.
 */
public final class ItemUserBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView userName;

    public ItemUserBinding(LinearLayout rootView, TextView userName) {
        this.rootView = rootView;
        this.userName = userName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
