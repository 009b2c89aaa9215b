/*
 * Applies each frame of a ValueAnimator to a holder's view. Case 0 drives alpha, and any other
 * case drives scale on both axes. The animated value is cast straight to Float, so the animator
 * must produce floats.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int caseIndex;
    public final AnimatedViewHolder holder;

    public AlphaScaleUpdateListener(AnimatedViewHolder animatedViewHolder, int i) {
        this.caseIndex = i;
        this.holder = animatedViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.caseIndex;
        AnimatedTarget animatedTarget = this.holder;
        switch (i) {
            case 0:
                float alpha = (Float) valueAnimator.getAnimatedValue();
                animatedTarget.view.setAlpha(alpha);
                break;
            default:
                Float animatedValue = (Float) valueAnimator.getAnimatedValue();
                float value = animatedValue.floatValue();
                View view = animatedTarget.view;
                view.setScaleX(value);
                // Both axes get the same value, so scaling stays uniform.
                view.setScaleY(animatedValue.floatValue());
                break;
        }
    }
}
