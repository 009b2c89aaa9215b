/*
 * Holds direct references to the views of the upgrade-plan popup layout so callers reach them
 * without repeated id lookups. The inflate method builds the view tree and hands its root to bind,
 * which looks up each required child by id in a fixed order, wraps the three bullet rows in their
 * own binding objects, and only then builds the instance. If any required view is absent, bind
 * stops at the first one and throws with that view's resource name.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class DialogUpgradePlanPopupBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Each of the three bullet fields wraps a separate row of the same nested bullet layout, so
     * the same field names inside each row refer to different views.
     */
    public final ItemUpgradePopupBulletBinding upgradePopupBulletData;

    public final ItemUpgradePopupBulletBinding upgradePopupBulletVoice;

    public final ItemUpgradePopupBulletBinding upgradePopupBulletWarranty;

    public final ImageView upgradePopupClose;

    public final MaterialButton upgradePopupCtaButton;

    public final TextView upgradePopupSubtitle;

    /**
     * Stores the views exactly as passed and checks nothing; bind is the path that guarantees
     * every argument was found before this runs.
     */
    public DialogUpgradePlanPopupBinding(LinearLayout rootView, ItemUpgradePopupBulletBinding upgradePopupBulletData, ItemUpgradePopupBulletBinding upgradePopupBulletVoice, ItemUpgradePopupBulletBinding upgradePopupBulletWarranty, ImageView upgradePopupClose, MaterialButton upgradePopupCtaButton, TextView upgradePopupSubtitle) {
        this.rootView = rootView;
        this.upgradePopupBulletData = upgradePopupBulletData;
        this.upgradePopupBulletVoice = upgradePopupBulletVoice;
        this.upgradePopupBulletWarranty = upgradePopupBulletWarranty;
        this.upgradePopupClose = upgradePopupClose;
        this.upgradePopupCtaButton = upgradePopupCtaButton;
        this.upgradePopupSubtitle = upgradePopupSubtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding whose root is attached to parent only when attachToParent is true.
     */
    public static DialogUpgradePlanPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root with the parent's layout
        // params without adding it yet, so the add below happens once.
        View root = inflater.inflate(R.layout.dialog_upgrade_plan_popup, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUpgradePlanPopupBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the exact view that
        // failed; later lookups never run.
        missingId: {
            id = R.id.upgrade_popup_bullet_data;
            View upgradePopupBulletDataView = ViewBindings.findChildViewById(rootView, id);
            if (upgradePopupBulletDataView == null) {
                break missingId;
            }
            // The found view is handed on as the root of the nested bullet binding instead of
            // being stored as a bare view.
            ItemUpgradePopupBulletBinding upgradePopupBulletData = ItemUpgradePopupBulletBinding.bind(upgradePopupBulletDataView);
            id = R.id.upgrade_popup_bullet_voice;
            View upgradePopupBulletVoiceView = ViewBindings.findChildViewById(rootView, id);
            if (upgradePopupBulletVoiceView == null) {
                break missingId;
            }
            ItemUpgradePopupBulletBinding upgradePopupBulletVoice = ItemUpgradePopupBulletBinding.bind(upgradePopupBulletVoiceView);
            id = R.id.upgrade_popup_bullet_warranty;
            View upgradePopupBulletWarrantyView = ViewBindings.findChildViewById(rootView, id);
            if (upgradePopupBulletWarrantyView == null) {
                break missingId;
            }
            ItemUpgradePopupBulletBinding upgradePopupBulletWarranty = ItemUpgradePopupBulletBinding.bind(upgradePopupBulletWarrantyView);
            id = R.id.upgrade_popup_close;
            ImageView upgradePopupClose = ViewBindings.findChildViewById(rootView, id);
            if (upgradePopupClose == null) {
                break missingId;
            }
            id = R.id.upgrade_popup_cta_button;
            MaterialButton upgradePopupCtaButton = ViewBindings.findChildViewById(rootView, id);
            if (upgradePopupCtaButton == null) {
                break missingId;
            }
            id = R.id.upgrade_popup_subtitle;
            TextView upgradePopupSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (upgradePopupSubtitle == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new DialogUpgradePlanPopupBinding((LinearLayout) rootView, upgradePopupBulletData, upgradePopupBulletVoice, upgradePopupBulletWarranty, upgradePopupClose, upgradePopupCtaButton, upgradePopupSubtitle);
        }
        // For example, if the three bullet rows are found but upgrade_popup_close is not, id still
        // holds R.id.upgrade_popup_close and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
