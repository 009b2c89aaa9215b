/*
 * Singleton whose one method returns the total duration reported by the given AnimatorSet.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorDurations {
   public static final AnimatorDurations instance = new AnimatorDurations();

   public final long getTotalDuration(AnimatorSet set) {
      return set.getTotalDuration();
   }
}
