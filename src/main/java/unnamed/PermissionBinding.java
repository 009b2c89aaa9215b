/*
 * One binding type serves two layouts: each constructor fills one group of fields and sets the
 * other group to null. Only the admin-screen variant comes from inflate, which wraps the generated
 * AddWatchHasAdminFragmentBinding. Plan cards come from the public constructor with views the
 * caller has already found. getRoot returns whichever root the chosen constructor stored, so code
 * that holds one of these must know which variant it has before it reads the field groups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.databinding.AddWatchHasAdminFragmentBinding;

/**
 * One binding class under one name for two layouts: a large SIM plan card (item_sim_plan_large, in
 * the choose-plan pager) and the add-watch "watch has an admin" screen. The fields of the layout
 * not bound stay null.
 */
public final class PermissionBinding implements ViewBinding {
    /**
     * For plan cards this is the view the caller passed in. For the admin screen it is the root of
     * the wrapped generated binding.
     */
    public final View root;

    /**
     * Plan-card group: set only by the public constructor and null on anything built by inflate.
     */
    public final MaterialCardView card;
    public final MaterialTextView description;
    public final ShapeableImageView logo;
    public final MaterialTextView price;
    public final MaterialTextView billingPeriod;
    public final MaterialTextView strikedPrice;
    public final MaterialTextView title;

    /**
     * Admin-screen group: copied from the generated binding by the private constructor and null on
     * plan cards.
     */
    public final MaterialButton buttonBackMenu;
    public final MaterialButton buttonSendRequest;
    public final LottieAnimationView hasAdminAnimation;
    public final TextView hasAdminMaskedInfoCardEmail;
    public final ShapeableImageView hasAdminMaskedInfoCardImage;
    public final TextView hasAdminMaskedInfoCardName;
    public final TextView hasAdminMaskedInfoCardPhone;

    /** A plan card of item_sim_plan_large. */
    public PermissionBinding(MaterialCardView card, View root, MaterialTextView description, ShapeableImageView logo,
            MaterialTextView price, MaterialTextView billingPeriod, MaterialTextView strikedPrice, MaterialTextView title) {
        // Root and card are separate arguments, so the root does not have to be the card; the
        // caller decides.
        this.root = root;
        this.card = card;
        this.description = description;
        this.logo = logo;
        this.price = price;
        this.billingPeriod = billingPeriod;
        this.strikedPrice = strikedPrice;
        this.title = title;
        this.buttonBackMenu = null;
        this.buttonSendRequest = null;
        this.hasAdminAnimation = null;
        this.hasAdminMaskedInfoCardEmail = null;
        this.hasAdminMaskedInfoCardImage = null;
        this.hasAdminMaskedInfoCardName = null;
        this.hasAdminMaskedInfoCardPhone = null;
    }

    /**
     * Private, so inflate is the only way to build this variant.
     */
    private PermissionBinding(AddWatchHasAdminFragmentBinding binding) {
        // The root comes from the wrapped binding, so whether it is attached to the parent follows
        // the attachToParent value given to inflate.
        this.root = binding.getRoot();
        this.card = null;
        this.description = null;
        this.logo = null;
        this.price = null;
        this.billingPeriod = null;
        this.strikedPrice = null;
        this.title = null;
        this.buttonBackMenu = binding.buttonBackMenu;
        this.buttonSendRequest = binding.buttonSendRequest;
        this.hasAdminAnimation = binding.hasAdminAnimation;
        this.hasAdminMaskedInfoCardEmail = binding.hasAdminMaskedInfoCardEmail;
        this.hasAdminMaskedInfoCardImage = binding.hasAdminMaskedInfoCardImage;
        this.hasAdminMaskedInfoCardName = binding.hasAdminMaskedInfoCardName;
        this.hasAdminMaskedInfoCardPhone = binding.hasAdminMaskedInfoCardPhone;
    }

    /** The add-watch "watch has an admin" screen. */
    public static PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generated binding does the inflating. The wrapper keeps only the views it copied and
        // holds no reference to that binding.
        return new PermissionBinding(AddWatchHasAdminFragmentBinding.inflate(inflater, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        // Both variants answer the ViewBinding contract through this one stored view.
        return root;
    }
}
