package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;
import com.obvivel.momo.onboarding.OnBoardingActivity;
import com.obvivel.momologin.MomoLogin;

public final class BackPressCallback extends BackPressHandler {
    public final int kind;
    public final Object owner;

    public BackPressCallback(NavController2 navController) {
        super(false);
        this.kind = 1;
        this.owner = navController;
    }

    @Override
    public final void handleBackPressed() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((MomoLogin) owner).handleBackPressWithAnimation(this);
                return;
            case 1:
                ((NavController2) owner).handleBack();
                return;
            case 2:
                ((CallbackFunction) owner).invoke(this);
                return;
            case 3: {
                OnBoardingActivity activity = (OnBoardingActivity) owner;
                OnboardingBinding binding = activity.binding;
                if (binding == null) {
                    KotlinChecks.uninitializedProperty("binding");
                    throw null;
                }
                int currentItem = ((ViewPager2) binding.viewPager).getCurrentItem();
                if (currentItem == 0) {
                    // on the first page, hand the back press to the activity
                    setEnabled(false);
                    activity.getOnBackPressedDispatcher().c();
                } else {
                    OnboardingBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        KotlinChecks.uninitializedProperty("binding");
                        throw null;
                    }
                    ViewPager2 viewPager = (ViewPager2) binding1.viewPager;
                    currentItem--;
                    viewPager.setCurrentItem(currentItem);
                }
                return;
            }
            case 4:
                ((AutocompleteImplFragment) owner).e.j();
                return;
            default:
                ((BaseAutocompleteImplFragment) owner).f.j();
                return;
        }
    }

    public BackPressCallback(Object owner, int kind) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }
}
