/*
 * Shape content that can report its transformed bounds and draw itself under a parent matrix,
 * alpha and color filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends ShapeContent {
     void mapBounds(RectF transformedBounds, Matrix parentMatrix, boolean applyStrokePadding);

     void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ColorFilterWrapper colorFilterWrapper);
}
