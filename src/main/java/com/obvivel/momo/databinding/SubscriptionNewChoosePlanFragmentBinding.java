/*
 * Binds the choose-plan layout under a LinearLayout root: two arrow images, a discount label, a
 * billing-period toggle group, a next button, a ViewPager2, a header image and a toolbar. The
 * class has no inflate method, so callers pass an already inflated view to bind. Its constructor
 * also hands four of those views to the NewSubscriptionChoosePlanBinding superclass and keeps them
 * in its own fields too.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

/**
 * Extending NewSubscriptionChoosePlanBinding and implementing ViewBinding means an instance can be
 * passed wherever either type is expected.
 */
public final class SubscriptionNewChoosePlanFragmentBinding extends unnamed.NewSubscriptionChoosePlanBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView arrowViewPagerBackward;

    public final ImageView arrowViewPagerForward;

    public final TextView billingDiscountLabel;

    public final MaterialButtonToggleGroup billingPeriodToggle;

    public final MaterialButton choosePlanButtonNext;

    public final ViewPager2 choosePlanViewPager;

    public final ShapeableImageView headerImage;

    public final Toolbar toolbar;

    public SubscriptionNewChoosePlanFragmentBinding(LinearLayout rootView, ImageView arrowViewPagerBackward, ImageView arrowViewPagerForward, TextView billingDiscountLabel, MaterialButtonToggleGroup billingPeriodToggle, MaterialButton choosePlanButtonNext, ViewPager2 choosePlanViewPager, ShapeableImageView headerImage, Toolbar toolbar) {
        // super must come first in a Java constructor, so the four shared views reach the
        // superclass before this class's fields are set. The order there (toggle, label, pager,
        // button) differs from this constructor's parameter order, so keep the two in step when
        // editing.
        super(billingPeriodToggle, billingDiscountLabel, choosePlanViewPager, choosePlanButtonNext);
        this.rootView = rootView;
        this.arrowViewPagerBackward = arrowViewPagerBackward;
        this.arrowViewPagerForward = arrowViewPagerForward;
        this.billingDiscountLabel = billingDiscountLabel;
        this.billingPeriodToggle = billingPeriodToggle;
        this.choosePlanButtonNext = choosePlanButtonNext;
        this.choosePlanViewPager = choosePlanViewPager;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes an inflated root. If any of the eight ids is absent it fails with the missing-view
     * error; a root that is not a LinearLayout fails at the final cast.
     */
    public static SubscriptionNewChoosePlanFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Lookups follow the ids alphabetically, from arrow_view_pager_backward to toolbar. For
        // example, if header_image and toolbar are both absent, the seventh lookup breaks out and
        // the message names header_image.
        missingId: {
            id = R.id.arrow_view_pager_backward;
            ImageView arrowViewPagerBackward = ViewBindings.findChildViewById(rootView, id);
            if (arrowViewPagerBackward == null) {
                break missingId;
            }
            id = R.id.arrow_view_pager_forward;
            ImageView arrowViewPagerForward = ViewBindings.findChildViewById(rootView, id);
            if (arrowViewPagerForward == null) {
                break missingId;
            }
            id = R.id.billing_discount_label;
            TextView billingDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (billingDiscountLabel == null) {
                break missingId;
            }
            id = R.id.billing_period_toggle;
            // The toggle group is found by id like any other view; its buttons are not bound one
            // by one here.
            MaterialButtonToggleGroup billingPeriodToggle = ViewBindings.findChildViewById(rootView, id);
            if (billingPeriodToggle == null) {
                break missingId;
            }
            id = R.id.choose_plan_button_next;
            MaterialButton choosePlanButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (choosePlanButtonNext == null) {
                break missingId;
            }
            id = R.id.choose_plan_view_pager;
            ViewPager2 choosePlanViewPager = ViewBindings.findChildViewById(rootView, id);
            if (choosePlanViewPager == null) {
                break missingId;
            }
            id = R.id.header_image;
            ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The same objects go to both the superclass and the fields, so either route refers to
            // one view.
            return new SubscriptionNewChoosePlanFragmentBinding((LinearLayout) rootView, arrowViewPagerBackward, arrowViewPagerForward, billingDiscountLabel, billingPeriodToggle, choosePlanButtonNext, choosePlanViewPager, headerImage, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
