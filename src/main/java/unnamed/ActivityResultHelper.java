package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.transition.ChangeBounds;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.obvivel.momo.R;

/**
 * The animations of the login screens: the portrait moves between screens as a shared element and
 * plays on each screen; loading animations loop while they are shown.
 */
public final class ActivityResultHelper {
    public static final String PORTRAIT_TRANSITION = "momo_portrait";

    /** Names the portrait, so the next screen's portrait takes its place. */
    public static void prepareTransition(View portrait) {
        ViewCompat.setTransitionName(portrait, PORTRAIT_TRANSITION);
    }

    /** The navigation extras that carry the portrait of the screen under root to the next one. */
    public static FragmentNavigator.Extras extrasFor(View root) {
        FragmentNavigator.Extras.Builder builder = new FragmentNavigator.Extras.Builder();
        View portrait = root.findViewById(R.id.momo_portrait);
        if (portrait != null) {
            prepareTransition(portrait);
            builder.addSharedElement(portrait, PORTRAIT_TRANSITION);
        }
        return builder.build();
    }

    public final void applyTransitions(Fragment fragment) {
        fragment.setSharedElementEnterTransition(new ChangeBounds());
        fragment.setSharedElementReturnTransition(new ChangeBounds());
    }

    public final void startAnimation(LottieAnimationView portrait) {
        prepareTransition(portrait);
        portrait.playAnimation();
    }

    public final void prepareAnimation(LottieAnimationView loading) {
        loading.setRepeatCount(LottieDrawable.INFINITE);
        loading.playAnimation();
    }

    public final void animate(LottieAnimationView portrait) {
        portrait.playAnimation();
    }
}
