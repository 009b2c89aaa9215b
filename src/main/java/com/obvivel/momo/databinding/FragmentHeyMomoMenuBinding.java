/*
 * Keeps references to the menu screen's toolbar and its two cards for facts and for history. The
 * constructor stores whatever views it receives, so each must already have been found under the
 * ConstraintLayout root.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHeyMomoMenuBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialCardView cardFacts;

    public final MaterialCardView cardHistory;

    public final Toolbar toolbar;

    /**
     * Stores the three child views and the root without checking them.
     */
    public FragmentHeyMomoMenuBinding(ConstraintLayout rootView, MaterialCardView cardFacts, MaterialCardView cardHistory, Toolbar toolbar) {
        this.rootView = rootView;
        this.cardFacts = cardFacts;
        this.cardHistory = cardHistory;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
