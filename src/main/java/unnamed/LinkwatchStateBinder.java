/*
 * Handles two events for the linkwatch main screen, chosen by kind. Kind 0 receives the back-press
 * callback and finishes the hosting activity. Any other kind receives the reached step as an
 * Integer and shows it on the screen. It checks and enables four step cards according to that
 * level, then swaps the vertical divider image to match it. Each use re-reads fragment.binding, so
 * the binding must be set before any state value arrives.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;
import com.obvivel.momo.linkwatch.ui.fragments.MainViewFragment;
import androidx.activity.OnBackPressedCallback;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkwatchStateBinder implements Function1 {

    /**
     * kind picks the branch in invoke; the same class serves both the back-press and the
     * step-update listeners.
     */
    public LinkwatchStateBinder(MainViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        MainViewFragment fragment = this.fragment;
        // kind 0 closes the screen; otherwise obj is the reached step, which updates cards and divider
        switch (kind) {
            // The getClass call on the callback is only a null check: a null callback throws
            // NullPointerException before the activity is finished.
            case 0: {
                ((OnBackPressedCallback) obj).getClass();
                fragment.requireActivity().finish();
                return result;
            }
            default: {
                Integer state = (Integer) obj;
                // A null step throws NullPointerException here, before any card is touched.
                state.getClass();
                int level = state;
                MainViewBinding binding = fragment.binding;
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the
                // following throw null is never reached; an unset binding aborts the update
                // part-way.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepOneCardBinding) ((LinkwatchStatesBinding) binding.states).stepOne).card).setChecked(level >= 1);
                // Card n is checked when level >= n. For level 2, cards one and two are checked
                // and cards three and four are not.
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepTwoCardBinding) ((LinkwatchStatesBinding) binding.states).stepTwo).card).setChecked(level >= 2);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepThreeCardBinding) ((LinkwatchStatesBinding) binding.states).stepThree).card).setChecked(level >= 3);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepFourCardBinding) ((LinkwatchStatesBinding) binding.states).stepFour).card).setChecked(level >= 4);
                // Card n is clickable when level >= n - 1, so the next step after the reached one
                // stays clickable. For level 2, cards one to three are clickable and card four is
                // not. A negative level leaves every card unchecked and unclickable.
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepOneCardBinding) ((LinkwatchStatesBinding) binding.states).stepOne).card).setClickable(level >= 0);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepTwoCardBinding) ((LinkwatchStatesBinding) binding.states).stepTwo).card).setClickable(level >= 1);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepThreeCardBinding) ((LinkwatchStatesBinding) binding.states).stepThree).card).setClickable(level >= 2);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) ((StepFourCardBinding) ((LinkwatchStatesBinding) binding.states).stepFour).card).setClickable(level >= 3);
                // The map is rebuilt on each call and links levels 0 to 4 to their divider
                // drawables.
                Pair[] pairs = new Pair[]{new Pair(0, R.drawable.vertical_divider_linkwatch_state0), new Pair(1, R.drawable.vertical_divider_linkwatch_state1), new Pair(2, R.drawable.vertical_divider_linkwatch_state2), new Pair(3, R.drawable.vertical_divider_linkwatch_state3), new Pair(4, R.drawable.vertical_divider_linkwatch_state4),};
                Integer drawableRes = (Integer) MapsKt.mapOf(pairs).get(state);
                // Any level outside 0..4 falls back to the state-0 divider. For example, level 5
                // checks all four cards but shows the state-0 divider.
                int resId = drawableRes != null ? drawableRes.intValue() : R.drawable.vertical_divider_linkwatch_state0;
                // requireContext throws if the fragment is detached when the update arrives.
                Drawable drawable = fragment.requireContext().getDrawable(resId);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) ((LinkwatchStatesBinding) binding.states).divider).setImageDrawable(drawable);
                return result;
            }
        }
    }

    public final int kind;
    public final MainViewFragment fragment;

}
