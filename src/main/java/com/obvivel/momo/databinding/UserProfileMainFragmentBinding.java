/*
 * Binds the user profile layout: six MaterialCardViews and a toolbar under a LinearLayout root. It
 * is created only through bind, which takes an already inflated root. bind looks up the seven
 * children by id in a fixed order and throws naming the first id it cannot find.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;

public final class UserProfileMainFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * All six cards share the MaterialCardView type, so a layout that swaps two of their ids still
     * binds without error. Only the ids decide which card each field holds.
     */
    public final MaterialCardView changeEmailCard;

    public final MaterialCardView changePasswordCard;

    public final MaterialCardView editProfileCard;

    public final MaterialCardView eraseAccountCard;

    public final MaterialCardView logOutCard;

    public final MaterialCardView socialMediaCard;

    public final Toolbar toolbar;

    public UserProfileMainFragmentBinding(LinearLayout rootView, MaterialCardView changeEmailCard, MaterialCardView changePasswordCard, MaterialCardView editProfileCard, MaterialCardView eraseAccountCard, MaterialCardView logOutCard, MaterialCardView socialMediaCard, Toolbar toolbar) {
        this.rootView = rootView;
        this.changeEmailCard = changeEmailCard;
        this.changePasswordCard = changePasswordCard;
        this.editProfileCard = editProfileCard;
        this.eraseAccountCard = eraseAccountCard;
        this.logOutCard = logOutCard;
        this.socialMediaCard = socialMediaCard;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate method here, so the caller inflates the layout and passes its root in.
     */
    public static UserProfileMainFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Order: change_email_card, change_password_card, edit_profile_card, erase_account_card,
        // log_out_card, social_media_card, toolbar. For example, with erase_account_card missing,
        // the fourth lookup breaks out and the three cards already found are dropped along with
        // the exception.
        missingId: {
            id = R.id.change_email_card;
            MaterialCardView changeEmailCard = ViewBindings.findChildViewById(rootView, id);
            if (changeEmailCard == null) {
                break missingId;
            }
            id = R.id.change_password_card;
            MaterialCardView changePasswordCard = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordCard == null) {
                break missingId;
            }
            id = R.id.edit_profile_card;
            MaterialCardView editProfileCard = ViewBindings.findChildViewById(rootView, id);
            if (editProfileCard == null) {
                break missingId;
            }
            id = R.id.erase_account_card;
            MaterialCardView eraseAccountCard = ViewBindings.findChildViewById(rootView, id);
            if (eraseAccountCard == null) {
                break missingId;
            }
            id = R.id.log_out_card;
            MaterialCardView logOutCard = ViewBindings.findChildViewById(rootView, id);
            if (logOutCard == null) {
                break missingId;
            }
            id = R.id.social_media_card;
            MaterialCardView socialMediaCard = ViewBindings.findChildViewById(rootView, id);
            if (socialMediaCard == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only with all seven views non-null; the root must be a LinearLayout or the
            // cast throws.
            return new UserProfileMainFragmentBinding((LinearLayout) rootView, changeEmailCard, changePasswordCard, editProfileCard, eraseAccountCard, logOutCard, socialMediaCard, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
