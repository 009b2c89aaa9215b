/*
 * Resets the hello Lottie animation. It stops playback, then jumps to the progress stored for that
 * animation in the shared progress map, or to 0 when the map has no entry.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.obvivel.momo.R;

public final class HelloAnimationController {
   public final LottieAnimationView animationView;

   public HelloAnimationController(LottieAnimationView lottieAnimationView) {
      this.animationView = lottieAnimationView;
   }

   public final void resetAnimation() {
      LottieAnimationView animationView = this.animationView;
      animationView.cancelAnimation();
      Float progress = (Float) ActivityResultHelper.shared.progressMap.get(R.raw.momo_hello);
      animationView.setProgress(progress != null ? progress.floatValue() : 0.0F);
   }
}
