/*
 * Holds the views of a subscription plan card and finds them in an inflated layout. bind looks up
 * the image, price, title and billing period by id, in that order, and builds the binding or fails
 * naming the first view it could not find. The constructor exposes each view under a second field
 * name as well, so both sets of fields refer to the same view objects.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;

public final class SubscriptionPlanBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView image;

    public final TextView price;

    public final TextView title;

    /** The billing period after the price ("/month"); left empty where a screen does not set it. */
    public final TextView billingPeriod;

    // The subscriber form names the card's views by their own names.
    public final AppCompatImageView ivPlanLogo;
    public final TextView tvPlanTitle;
    public final TextView tvPlanPrice;
    public final TextView tvBillingPeriod;
    public final ConstraintLayout constraintLayout;

    public SubscriptionPlanBinding(ConstraintLayout rootView, ImageView image, TextView price, TextView title, TextView billingPeriod) {
        this.rootView = rootView;
        this.image = image;
        this.price = price;
        this.title = title;
        this.billingPeriod = billingPeriod;
        // The cast requires the image view to be an AppCompatImageView; any other ImageView makes
        // construction fail with ClassCastException.
        this.ivPlanLogo = (AppCompatImageView) image;
        this.tvPlanTitle = title;
        this.tvPlanPrice = price;
        this.tvBillingPeriod = billingPeriod;
        this.constraintLayout = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SubscriptionPlanBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view being
        // sought. For example, if image and price are found but title is not, id is R.id.title and
        // the error names that view.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.billing_period;
            TextView billingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (billingPeriod == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout, or this cast throws even when all four
            // children exist.
            return new SubscriptionPlanBinding((ConstraintLayout) rootView, image, price, title, billingPeriod);
        }
        // getResourceName turns the numeric id back into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
