/*
 * View binding for the finish screen of an add-watch flow. inflate builds the layout without
 * attaching it and checks that four required children exist: the button, the animation, the
 * description and the title. Only the root, button and animation are kept as fields; the two text
 * views are checked but not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;
import androidx.viewbinding.ViewBindings;

public final class AddWatchFinishBinding {

    public final MaterialButton buttonFinish;

    public final LottieAnimationView finishAnimation;

    public final ConstraintLayout rootView;

    public AddWatchFinishBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, LottieAnimationView lottieAnimationView) {
        this.rootView = constraintLayout;
        this.buttonFinish = materialButton;
        this.finishAnimation = lottieAnimationView;
    }

    public static AddWatchFinishBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false, so the caller must add rootView to the container itself.
        View viewInflate = layoutInflater.inflate(R.layout.add_watch_finish_fragment, viewGroup, false);
        // i holds the id currently being checked so the exception can name the first missing view;
        // e.g. if the button is found but the animation is not, the message names
        // finish_animation.
        int i = R.id.button_finish;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.button_finish);
        if (materialButton != null) {
            i = R.id.finish_animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, R.id.finish_animation);
            if (lottieAnimationView != null) {
                i = R.id.finish_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.finish_description);
                if (textView != null) {
                    i = R.id.finish_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.finish_title);
                    if (textView2 != null) {
                        // The root cast assumes the layout's top element is a ConstraintLayout.
                        return new AddWatchFinishBinding((ConstraintLayout) viewInflate, materialButton, lottieAnimationView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
