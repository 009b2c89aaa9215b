/*
 * Picks an animation implementation by platform level. On API 30 and above it wraps the animation
 * returned by Reporter.createAnimation in AnimationImpl30. Below that it builds AnimationImplBase
 * from the same type, interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimatorCompat
{
    /**
     * Set once by the constructor to one of the two implementations, but not final, so other code
     * can replace it.
     */
    public AnimationImpl
        impl;

    public AnimatorCompat(
        int
            type,
        Interpolator
            interpolator,
        long
            duration
    ) {
        // API 30 implementation
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new AnimationImpl30(
                Reporter.createAnimation(
                    type,
                    interpolator,
                    duration
                )
            );

        // Backported implementation
        } else {
            this.impl = new AnimationImplBase(
                type,
                interpolator,
                duration
            );
        }
    }
}
