/*
 * Wraps the request-SIM popup layout, which has eight required child views: four TextViews, a
 * close ImageView, a MaterialButton, a ProgressBar and a RecyclerView. inflate builds the tree
 * from dialog_request_sim_popup and hands it to bind. bind returns a binding only when every id is
 * found under a LinearLayout root, and otherwise throws naming the first id it could not find.
 * Callers then use the public fields directly; the binding adds no behavior beyond holding the
 * views.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class DialogRequestSimPopupBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView requestSimBottomText;

    public final TextView requestSimBulletBattery;

    public final TextView requestSimBulletCoverage;

    public final TextView requestSimBulletLocation;

    /**
     * Typed ImageView rather than a button class; reacting to taps relies on a click listener
     * being set on it.
     */
    public final ImageView requestSimClose;

    public final MaterialButton requestSimCtaButton;

    /**
     * The ProgressBar and the RecyclerView below are both always bound; nothing in this class sets
     * their visibility, so any switching between them happens wherever the binding is used.
     */
    public final ProgressBar requestSimPlansProgress;

    public final RecyclerView requestSimPlansRecycler;

    /**
     * Public and unchecked: only bind guarantees non-null fields and a single tree, so a binding
     * built here can carry nulls.
     */
    public DialogRequestSimPopupBinding(LinearLayout rootView, TextView requestSimBottomText, TextView requestSimBulletBattery, TextView requestSimBulletCoverage, TextView requestSimBulletLocation, ImageView requestSimClose, MaterialButton requestSimCtaButton, ProgressBar requestSimPlansProgress, RecyclerView requestSimPlansRecycler) {
        this.rootView = rootView;
        this.requestSimBottomText = requestSimBottomText;
        this.requestSimBulletBattery = requestSimBulletBattery;
        this.requestSimBulletCoverage = requestSimBulletCoverage;
        this.requestSimBulletLocation = requestSimBulletLocation;
        this.requestSimClose = requestSimClose;
        this.requestSimCtaButton = requestSimCtaButton;
        this.requestSimPlansProgress = requestSimPlansProgress;
        this.requestSimPlansRecycler = requestSimPlansRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and then calls addView when attachToParent is true, so a null
     * parent is only allowed together with false.
     */
    public static DialogRequestSimPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_request_sim_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in alphabetical order, and the block is left at the first absent one: if
     * request_sim_bullet_coverage and request_sim_close are both absent, the error names the
     * coverage view. The search covers descendants of rootView only, so an id placed on the root
     * itself counts as absent.
     */
    public static DialogRequestSimPopupBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.request_sim_bottom_text;
            TextView requestSimBottomText = ViewBindings.findChildViewById(rootView, id);
            if (requestSimBottomText == null) {
                break missingId;
            }
            id = R.id.request_sim_bullet_battery;
            TextView requestSimBulletBattery = ViewBindings.findChildViewById(rootView, id);
            if (requestSimBulletBattery == null) {
                break missingId;
            }
            id = R.id.request_sim_bullet_coverage;
            TextView requestSimBulletCoverage = ViewBindings.findChildViewById(rootView, id);
            if (requestSimBulletCoverage == null) {
                break missingId;
            }
            id = R.id.request_sim_bullet_location;
            TextView requestSimBulletLocation = ViewBindings.findChildViewById(rootView, id);
            if (requestSimBulletLocation == null) {
                break missingId;
            }
            id = R.id.request_sim_close;
            ImageView requestSimClose = ViewBindings.findChildViewById(rootView, id);
            if (requestSimClose == null) {
                break missingId;
            }
            id = R.id.request_sim_cta_button;
            // Typed MaterialButton, so a plain Button under this id throws ClassCastException at
            // this assignment rather than being reported as missing.
            MaterialButton requestSimCtaButton = ViewBindings.findChildViewById(rootView, id);
            if (requestSimCtaButton == null) {
                break missingId;
            }
            id = R.id.request_sim_plans_progress;
            ProgressBar requestSimPlansProgress = ViewBindings.findChildViewById(rootView, id);
            if (requestSimPlansProgress == null) {
                break missingId;
            }
            id = R.id.request_sim_plans_recycler;
            RecyclerView requestSimPlansRecycler = ViewBindings.findChildViewById(rootView, id);
            if (requestSimPlansRecycler == null) {
                break missingId;
            }
            // Reached only when all eight lookups passed; the cast then throws ClassCastException
            // unless the layout root is a LinearLayout.
            return new DialogRequestSimPopupBinding((LinearLayout) rootView, requestSimBottomText, requestSimBulletBattery, requestSimBulletCoverage, requestSimBulletLocation, requestSimClose, requestSimCtaButton, requestSimPlansProgress, requestSimPlansRecycler);
        }
        // Resolves the failed id to a name such as package:id/request_sim_plans_recycler for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
