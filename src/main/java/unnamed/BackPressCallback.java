/*
 * Handles a back press in one of two ways chosen by the kind code given at construction. Kind 0
 * passes this callback to the login screen's animated back handler; kind 3 moves the onboarding
 * pager back one page, or on the first page disables itself and re-dispatches the press. Any other
 * kind ignores the press. The callback starts enabled because the constructor passes true to the
 * superclass.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.obvivel.momo.databinding.ActivityOnboardingBinding;
import com.obvivel.momo.onboarding.OnBoardingActivity;
import com.obvivel.momologin.MomoLogin;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Object owner = this.owner;
        // Kind 0 needs owner to be a MomoLogin and kind 3 an OnBoardingActivity; a mismatched pair
        // throws ClassCastException here.
        switch (kind) {
            case 0:
                ((MomoLogin) owner).handleBackPressWithAnimation(this);
                return;
            case 3: {
                OnBoardingActivity activity = (OnBoardingActivity) owner;
                ActivityOnboardingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int currentItem = ((ViewPager2) binding.tutorialViewPager).getCurrentItem();
                if (currentItem == 0) {
                    // on the first page, hand the back press to the activity
                    setEnabled(false);
                    // Disabling first matters: the dispatcher skips disabled callbacks, so this
                    // re-dispatch reaches the next handler instead of looping back into this one.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    ActivityOnboardingBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager = (ViewPager2) binding1.tutorialViewPager;
                    // Example: on page 2 the pager moves to page 1; page 0 never reaches this
                    // branch, so the index never goes below zero.
                    currentItem--;
                    viewPager.setCurrentItem(currentItem);
                }
                return;
            }
        }
    }

    /**
     * The kind chooses the branch in handleOnBackPressed, and owner must be of the type that
     * branch casts to.
     */
    public BackPressCallback(Object owner, int kind) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }
}
