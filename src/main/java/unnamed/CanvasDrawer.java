/*
 * Abstract drawing base: each instance owns its own Matrix, all share one static identity Matrix,
 * and subclasses implement draw onto a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class CanvasDrawer {
    public static final Matrix IDENTITY = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, DrawParams drawParams, int i, Canvas canvas);
}
