/*
 * Holds typed references to every view of one subscription-list card. It is built either by
 * inflating the item layout or by binding an already inflated root. bind looks the views up in a
 * fixed order and stops at the first missing one, reporting that view's resource name. The plan
 * section becomes its own nested binding. The constructor is public, so a caller can also assemble
 * an instance from views it already holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.R;

/** View binding of item_subscription: one card of the subscription list. */
public final class SubscriptionBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * This wraps the included plan layout as its own binding rather than a single view.
     */
    public final SubscriptionPlanBinding planInfo;
    public final TextView watchName;
    public final MaterialCardView primaryCard;
    public final TextView primaryStatus;
    public final MaterialCardView secondaryCard;
    public final ShapeableImageView iconImage;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialButton actionButton;

    /**
     * The constructor does no checks. Only bind guarantees that every field is non-null.
     */
    public SubscriptionBinding(LinearLayout root, SubscriptionPlanBinding planInfo, TextView watchName,
            MaterialCardView primaryCard, TextView primaryStatus, MaterialCardView secondaryCard,
            ShapeableImageView iconImage, MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialButton actionButton) {
        this.root = root;
        this.planInfo = planInfo;
        this.watchName = watchName;
        this.primaryCard = primaryCard;
        this.primaryStatus = primaryStatus;
        this.secondaryCard = secondaryCard;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the card's own root, which bind needs. Attaching through
        // addView afterwards keeps that root.
        View root = inflater.inflate(R.layout.item_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionBinding bind(View root) {
        // id always holds the ID currently being looked up. When a lookup fails, the exception
        // below names exactly that view.
        int id = R.id.subscription_plan_info;
        // The labeled block is a jump target. Each break skips the remaining lookups and the
        // return and lands on the throw.
        missing:
        {
            View planInfo = ViewBindings.findChildViewById(root, id);
            if (planInfo == null) break missing;
            id = R.id.subscription_watch_name;
            TextView watchName = ViewBindings.findChildViewById(root, id);
            if (watchName == null) break missing;
            id = R.id.primary_card;
            MaterialCardView primaryCard = ViewBindings.findChildViewById(root, id);
            if (primaryCard == null) break missing;
            id = R.id.primary_card_status;
            TextView primaryStatus = ViewBindings.findChildViewById(root, id);
            if (primaryStatus == null) break missing;
            id = R.id.secondary_card;
            MaterialCardView secondaryCard = ViewBindings.findChildViewById(root, id);
            if (secondaryCard == null) break missing;
            id = R.id.icon_image;
            ShapeableImageView iconImage = ViewBindings.findChildViewById(root, id);
            if (iconImage == null) break missing;
            id = R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missing;
            id = R.id.subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) break missing;
            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) break missing;
            // The root is cast to LinearLayout, so an item layout with another root type throws
            // ClassCastException here.
            return new SubscriptionBinding((LinearLayout) root, SubscriptionPlanBinding.bind(planInfo), watchName,
                    primaryCard, primaryStatus, secondaryCard, iconImage, titleText, subtitleText, actionButton);
        }
        // This is reached only through a break, with id set to the first missing view.
        // getResourceName turns that ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
