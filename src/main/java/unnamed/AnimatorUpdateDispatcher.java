/*
 * Routes one ValueAnimator's update callbacks to a single target, chosen by the kind code given at
 * construction. Each update reads the animator's current value or fraction and pushes it into that
 * target: the labels of a slider, a ClockHandView, a view's animation value, a transition's
 * interpolated progress, a fragment view's alpha, a Lottie drawable's composition layer, or a fade
 * drawable's alpha. The target must be of the class its kind expects, or the cast fails on the
 * first update.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.timepicker.ClockHandView;

import java.util.ArrayList;

public final class AnimatorUpdateDispatcher
        implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the switch branch; 0 to 5 each have their own target type, and any other value
     * treats the target as a FadeDrawable.
     */
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                com.google.android.material.slider.BaseSlider slider = (com.google.android.material.slider.BaseSlider) this.target;
                // The animator must produce Float values; any other value type fails this cast.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                ArrayList labels = slider.labels;
                int size = labels.size();
                int index = 0;
                while (index < size) {
                    SliderLabelDrawable label = (SliderLabelDrawable) labels.get(index);
                    index++;
                    label.revealScaleX = floatValue;
                    label.revealScaleY = floatValue;
                    // Alpha is computed from the same animated value through AnimationMath.lerp
                    // instead of being set to it directly, so it need not track the scale.
                    label.revealAlpha = AnimationMath.lerp(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
                    label.invalidateSelf();
                }
                // After every label drawable is updated, the slider itself is invalidated so the
                // new label state is drawn on the next frame.
                slider.postInvalidateOnAnimation();
                return;
            case 1:
                ClockHandView clockHandView = (ClockHandView) this.target;
                int n = ClockHandView.K;
                clockHandView.c((Float) valueAnimator.getAnimatedValue(), true);
                return;
            case 2:
                AnimatedView animatedView = (AnimatedView) this.target;
                animatedView.animationValue = (Float) valueAnimator.getAnimatedValue();
                // Only the view's bounds region is invalidated, not the whole view.
                animatedView.invalidate(animatedView.bounds);
                return;
            case 3:
                InterpolatedTransition transition = (InterpolatedTransition) this.target;
                // Ignores the value passed to this callback and instead runs the transition's own
                // animator fraction through its interpolator.
                transition.state.progress = transition.interpolator.getInterpolation(transition.animator.getAnimatedFraction());
                return;
            case 4:
                BaseFragmentController controller = (CallFragmentController) this.target;
                controller.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 5:
                LottieDrawable drawable = (LottieDrawable) this.target;
                // A null asyncUpdates setting counts as AUTOMATIC; only ENABLED takes this
                // invalidate-only path, which skips the layer progress update below.
                if ((drawable.asyncUpdates == null ? AsyncUpdates.AUTOMATIC : drawable.asyncUpdates) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf();
                    return;
                }
                CompositionLayer layer = drawable.compositionLayer;
                // Without a composition layer there is nothing to advance, so the update is
                // dropped.
                if (layer != null) {
                    layer.setProgress(drawable.animator.getAnimatedValueAbsolute());
                    return;
                }
                return;
            default:
                FadeDrawable fade = (FadeDrawable) this.target;
                Float f = (Float) valueAnimator.getAnimatedValue();
                // Maps the 0..1 value to a 0..255 alpha by truncation, e.g. 0.5 * 255 = 127.5
                // gives 127.
                fade.fadeTarget.setAlpha((int) (f.floatValue() * 255.0f));
                fade.fadeFraction = f;
                return;
        }
    }
}
