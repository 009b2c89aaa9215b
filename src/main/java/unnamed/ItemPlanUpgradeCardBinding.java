/*
 * Holds the views of one plan upgrade card so callers can fill them without looking each one up.
 * getRoot returns the card the binding was built around.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_plan_upgrade_card. The root card has the id plan_card, so it is passed twice: as the root and as planCard.
 */
public final class ItemPlanUpgradeCardBinding implements ViewBinding {
    /**
     * The same card object as planCard, per the class comment; getRoot hands it out as the row's
     * view.
     */
    public final MaterialCardView rootView;

    public final TextView planCalls;

    public final TextView planData;

    public final ShapeableImageView planLogo;

    public final FrameLayout planLogoContainer;

    public final TextView planPrice;

    public final TextView planStrikePrice;

    public final TextView planTitle;

    public final MaterialCardView planCard;

    public final TextView planWarranty;

    /**
     * The constructor only stores what it is given and checks nothing for null, so the caller must
     * have found every view beforehand.
     */
    public ItemPlanUpgradeCardBinding(MaterialCardView rootView, TextView planCalls, TextView planData, ShapeableImageView planLogo, FrameLayout planLogoContainer, TextView planPrice, TextView planStrikePrice, TextView planTitle, MaterialCardView planCard, TextView planWarranty) {
        this.rootView = rootView;
        this.planCalls = planCalls;
        this.planData = planData;
        this.planLogo = planLogo;
        this.planLogoContainer = planLogoContainer;
        this.planPrice = planPrice;
        this.planStrikePrice = planStrikePrice;
        this.planTitle = planTitle;
        this.planCard = planCard;
        this.planWarranty = planWarranty;
    }

    /**
     * Narrows the return type to MaterialCardView, so callers get the card without a cast.
     */
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
