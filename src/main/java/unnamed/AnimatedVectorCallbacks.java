/*
 * Static helpers that cast their untyped arguments to AnimatedVectorDrawable and
 * Animatable2.AnimationCallback and forward them to the platform callback methods. An argument of
 * the wrong type fails with ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;

public abstract class AnimatedVectorCallbacks {

    public static void clearCallbacks(Object obj) {
        ((AnimatedVectorDrawable) obj).clearAnimationCallbacks();
    }

    public static void registerCallback(Object obj, Object obj2) {
        ((AnimatedVectorDrawable) obj).registerAnimationCallback((Animatable2.AnimationCallback) obj2);
    }

    public static boolean unregisterCallback(Object obj, Object obj2) {
        // Returns the platform result, which is true only when the callback was registered and has
        // now been removed.
        return ((AnimatedVectorDrawable) obj).unregisterAnimationCallback((Animatable2.AnimationCallback) obj2);
    }
}
