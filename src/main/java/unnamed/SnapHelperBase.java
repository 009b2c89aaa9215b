/*
 * Base for snapping RecyclerView scrolling. Attaching detaches from any previous view, installs a
 * scroll listener and this object as the fling listener, creates a decelerating Scroller, and
 * snaps the view that is already on screen. Subclasses supply the snap view, the distance to it
 * and the target position for a fling. A view that already has a fling listener is refused with a
 * state failure.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SnapHelperBase extends FlingListener {
   public RecyclerView recyclerView;
   public Scroller scroller;
   public final ScrollListener scrollListener = new ScrollListener(this);

   public void attachToRecyclerView(RecyclerView recyclerView) {
      RecyclerView current = this.recyclerView;
      // Attaching the same view again does nothing; passing null only detaches from the current
      // view.
      if (current != recyclerView) {
         ScrollListener listener = this.scrollListener;
         if (current != null) {
            ArrayList scrollListeners = current.y0;
            if (scrollListeners != null) {
               scrollListeners.remove(listener);
            }

            // Clearing the old view's fling listener frees it for another helper.
            this.recyclerView.setOnFlingListener(null);
         }

         this.recyclerView = recyclerView;
         if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() == null) {
               this.recyclerView.j(listener);
               this.recyclerView.setOnFlingListener(this);
               this.scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
               // Snapping right after attach aligns whatever is already laid out, before any user
               // scroll.
               this.snapToTargetExistingView();
            } else {
               Logger3.failState("An instance of OnFlingListener already set.");
            }
         }

      }
   }

   public SmoothScrollerBase createSmoothScroller(RecyclerView.LayoutManager layoutManager) {
      // Only layout managers that provide scroll vectors get a smooth scroller; for others this
      // returns null.
      if (!(layoutManager instanceof ScrollVectorProvider)) {
         return null;
      }

      return new SnapSmoothScroller(this, this.recyclerView.getContext(), 1);
   }

   public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

   public final void snapToTargetExistingView() {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView != null) {
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         if (layoutManager != null) {
            View snapView = this.findSnapView(layoutManager);
            if (snapView != null) {
               int[] distance = this.calculateDistanceToFinalSnap(layoutManager, snapView);
               int dx = distance[0];
               // Scrolling happens only when at least one axis is non-zero; a distance of {0, 0}
               // means the view is already aligned.
               if (dx != 0 || distance[1] != 0) {
                  this.recyclerView.n0(dx, distance[1], false);
               }

            }
         }
      }
   }

   public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

   public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);
}
