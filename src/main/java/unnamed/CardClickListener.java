/*
 * Routes a click on one profile menu card by the kind chosen at construction. Kinds 0 to 2 pass a
 * navigation action id to the companion's navigateSafely with the fragment, and every other kind
 * hands the fragment to a SwitchCallable of kind 7 instead.
 */
package unnamed;

import android.view.View;

import com.obvivel.momo.R;
import com.obvivel.momo.userprofile.ui.fragment.UserProfileMainFragment;

/**
 * The cards of the profile menu: 0 opens the profile form, 1 the password form, 2 the e-mail form,
 * and any other kind logs the user out.
 */
public final class CardClickListener implements View.OnClickListener {
    public final UserProfileMainFragment fragment;
    public final int kind;

    public CardClickListener(UserProfileMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so each listener instance always takes the same branch.
        switch (this.kind) {
            case 0:
                UserProfileMainFragment.Companion.navigateSafely(this.fragment, R.id.action_userProfileMainFragment_to_editUserProfileFragment);
                return;
            case 1:
                UserProfileMainFragment.Companion.navigateSafely(this.fragment, R.id.action_userProfileMainFragment_to_passwordUserProfileFragment);
                return;
            case 2:
                UserProfileMainFragment.Companion.navigateSafely(this.fragment, R.id.action_userProfileMainFragment_to_emailUserProfileFragment);
                return;
            default:
                // Any other value, negative ones included, lands here, and each click builds a
                // fresh SwitchCallable.
                new SwitchCallable(this.fragment, 7).invoke();
        }
    }
}
