/*
 * Keeps a FastScroller in step with a RecyclerView. Scroll events turn the list's scroll offset
 * into a 0-to-1 fraction that positions the scroller handle. State changes are tracked through
 * lastState so that work happens only when scrolling starts or stops.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScrollStateListener extends ScrollObserver {
  public final ArrayList entries;

  public final FastScroller scroller;

  public int lastState;

  public ScrollStateListener(FastScroller scroller) {
    this.scroller = scroller;
    this.entries = new ArrayList<>();
    this.lastState = 0;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // State 0 is RecyclerView.SCROLL_STATE_IDLE. The provider is queried only when the state
    // crosses between idle and non-idle, not on every change.
    if (newState == 0) {
      if (this.lastState != 0) {
        ViewProvider provider = this.scroller.getViewProvider();

        if (provider.getView() != null) {
          provider.getView();
        }
      }
    } else if (this.lastState == 0) {
      ViewProvider provider = this.scroller.getViewProvider();

      if (provider.getView() != null) {
        provider.getView();
      }
    }

    this.lastState = newState;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Updates are skipped while scroller.d is null, while scroller.A is set, or while scroller.b
    // has no children.
    if (this.scroller.d != null) {
      FastScroller scroller = this.scroller;

      if (!scroller.A &&
          scroller.b.getChildCount() > 0) {
        this.updateScrollerPosition(recyclerView);
      }
    }
  }

  public final void updateScrollerPosition(RecyclerView recyclerView) {
    int offset;
    int extent;
    int range;

    // When scroller.c() is true the vertical axis is used; otherwise the horizontal one.
    if (scroller.c()) {
      offset = recyclerView.computeVerticalScrollOffset();
      extent = recyclerView.computeVerticalScrollExtent();
      range = recyclerView.computeVerticalScrollRange();
    } else {
      offset = recyclerView.computeHorizontalScrollOffset();
      extent = recyclerView.computeHorizontalScrollExtent();
      range = recyclerView.computeHorizontalScrollRange();
    }

    // The fraction is the offset over the scrollable distance. For example, offset 300, extent 500
    // and range 1100 give 300 / 600 = 0.5. When range equals extent the float divisor is zero,
    // which yields NaN or infinity rather than an exception.
    float progress = (float) offset / (float) (range - extent);
    scroller.setScrollerPosition(progress);

    Iterator iterator = this.entries.iterator();

    if (iterator.hasNext()) {
      throw TextInputUtils.createIteratorError(iterator);
    }
  }
}
