/*
 * Helpers for shaped drawables. One maps a corner-type code to a corner shape. The other keeps a
 * drawable's recorded parent elevation in step with the view hierarchy.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class ElevationUtils {

  public static CornerShape createShapeModel(int shapeType) {
    switch (shapeType) {
      case 0:
        return new RoundCorner();
      case 1:
        return new CutCorner();
      // An unknown code falls back to a round corner, the same as 0.
      default:
        return new RoundCorner();
    }
  }

  public static void updateElevation(View child, ShapedDrawable shapeableDrawable) {
    ElevationOverlay overlay = shapeableDrawable.state.elevationOverlay;
    if (overlay == null || !overlay.enabled) {
      return;
    }

    float elevation = 0.0f;
    ViewParent ancestor = child.getParent();
    // Adds up the elevation of every View ancestor up to the root. For example, parents at 2 and 4
    // give 6.
    while (ancestor instanceof View) {
      View ancestorView = (View) ancestor;
      elevation += ancestorView.getElevation();
      ancestor = ancestorView.getParent();
    }

    // The drawable is refreshed only when the total has changed, so an unchanged hierarchy causes
    // no refresh.
    if (shapeableDrawable.state.parentElevation != elevation) {
      shapeableDrawable.state.parentElevation = elevation;
      shapeableDrawable.refreshElevation();
    }
  }
}
