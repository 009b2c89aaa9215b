/*
 * Turns the SIM choice screen's layout into a typed holder of its views. inflate looks up each
 * required child in a fixed order. It returns the complete binding only when every lookup
 * succeeds, and otherwise throws naming the first view it could not find. There is no getRoot, so
 * callers take the screen's view from root and read the other fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

/**
 * View binding of the add-watch SIM choice screen (add_watch_configure_sim_fragment): the banner,
 * the three operator logo slots that SimLogoLoader fills and the two choices.
 */
public final class ItemRemindersBinding {
    /**
     * The inflated layout exactly as the inflater returned it; it is not yet attached to any
     * parent.
     */
    public final View root;
    public final MaterialCardView bannerCard;
    public final ShapeableImageView firstImage;
    public final ShapeableImageView secondImage;
    public final ShapeableImageView thirdImage;
    public final MaterialButton soymomoSimButton;
    public final MaterialButton otherOperatorButton;

    public ItemRemindersBinding(View root, MaterialCardView bannerCard, ShapeableImageView firstImage, ShapeableImageView secondImage,
            ShapeableImageView thirdImage, MaterialButton soymomoSimButton, MaterialButton otherOperatorButton) {
        this.root = root;
        this.bannerCard = bannerCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.soymomoSimButton = soymomoSimButton;
        this.otherOperatorButton = otherOperatorButton;
    }

    /** Inflates without attaching to parent; a missing view throws with its resource name. */
    public static ItemRemindersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.add_watch_configure_sim_fragment, parent, false);
        // missingId always holds the id of the view about to be searched for, so the throw at the
        // end names the lookup that failed. For example, a layout without logo_two stops with
        // missingId set to logo_two.
        int missingId = R.id.banner_card;
        // findChildViewById searches only below root; a null result skips every later lookup and
        // falls straight through to the throw.
        MaterialCardView bannerCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.banner_card);
        if (bannerCard != null) {
            missingId = R.id.logo_one;
            ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.logo_one);
            if (firstImage != null) {
                missingId = R.id.logo_two;
                ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.logo_two);
                if (secondImage != null) {
                    missingId = R.id.logo_three;
                    ShapeableImageView thirdImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.logo_three);
                    if (thirdImage != null) {
                        missingId = R.id.button_soymomo_sim;
                        MaterialButton soymomoSimButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.button_soymomo_sim);
                        if (soymomoSimButton != null) {
                            missingId = R.id.button_other_operator;
                            MaterialButton otherOperatorButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.button_other_operator);
                            if (otherOperatorButton != null) {
                                // Reached only when all six children were found, so no field of
                                // the result is null.
                                return new ItemRemindersBinding(root, bannerCard, firstImage, secondImage, thirdImage, soymomoSimButton, otherOperatorButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
