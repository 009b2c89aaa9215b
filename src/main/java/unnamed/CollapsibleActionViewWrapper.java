/*
 * Wraps a view that implements the platform CollapsibleActionView in a FrameLayout. The view
 * becomes the frame's only child, and collapse and expand callbacks are forwarded to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements CompatCollapsibleActionView {
  public final CollapsibleActionView actionView;

  public CollapsibleActionViewWrapper(View actionView) {
    super(actionView.getContext());
    // A view that is not a CollapsibleActionView throws ClassCastException here, before it is
    // added.
    this.actionView = (CollapsibleActionView) actionView;
    addView(actionView);
  }

  @Override
  public final void onActionViewCollapsed() {
    actionView.onActionViewCollapsed();
  }

  @Override
  public final void onActionViewExpanded() {
    actionView.onActionViewExpanded();
  }
}
