/*
 * Cleans up after a change animation ends. Kind 0 acts on the change's old holder and any other
 * kind on the new one. On end, it detaches the listener, resets alpha and translation, reports the
 * holder finished, drops it from changeAnimations and then calls dispatchFinishedWhenDone.
 * notifyStart, notifyEnd and onAnimationStart do nothing for any kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorEndListener extends AnimatorListenerAdapter {
   public final ListItemAnimator owner;
   public final ChangeInfo holder;
   public final ViewPropertyAnimator animator;
   public final View view;
   public final int kind;

   public ViewAnimatorEndListener(ListItemAnimator owner, ChangeInfo holder, ViewPropertyAnimator animator, View view, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.holder = holder;
      this.animator = animator;
      this.view = view;
   }

   private final void notifyStart(Animator animation) {
      switch (this.kind) {
         default:
            return;
      }
   }

   private final void notifyEnd(Animator animation) {
      switch (this.kind) {
         default:
      }
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      View view = this.view;
      ViewPropertyAnimator animator = this.animator;
      ListItemAnimator owner = this.owner;
      ChangeInfo holder = this.holder;
      switch (this.kind) {
         case 0:
            // Detaching first means later animations run on this same animator will not call this
            // listener again.
            animator.setListener((Animator.AnimatorListener)null);
            // Resets the view to fully opaque and untranslated, whatever state the animation left
            // it in.
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            // Order matters here: report finished, then remove from changeAnimations, so
            // dispatchFinishedWhenDone runs after the holder has left the map.
            owner.dispatchFinished(holder.oldHolder);
            owner.changeAnimations.remove(holder.oldHolder);
            owner.dispatchFinishedWhenDone();
            break;
         default:
            animator.setListener((Animator.AnimatorListener)null);
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            // Same steps as kind 0, but applied to newHolder.
            owner.dispatchFinished(holder.newHolder);
            owner.changeAnimations.remove(holder.newHolder);
            owner.dispatchFinishedWhenDone();
      }

   }

   @Override
   public final void onAnimationStart(Animator animation) {
      switch (this.kind) {
         default:
      }
   }
}
