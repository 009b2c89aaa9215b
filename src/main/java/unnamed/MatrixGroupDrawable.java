/*
 * Draws a list of child drawers in list order. Each child gets this group's stored matrix instead
 * of the matrix passed to draw, while the render context, the int argument and the canvas pass
 * through unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class MatrixGroupDrawable extends CanvasDrawer {
    public final ArrayList children;
    public final Matrix matrix2;

    public MatrixGroupDrawable(ArrayList matrixMutableList, Matrix matrix) {
        this.children = matrixMutableList;
        this.matrix2 = matrix;
    }

    @Override
    public final void draw(Matrix matrix, RenderContext readBuffer, int i, Canvas canvas) {
        ArrayList children = this.children;
        int size = children.size();
        int index = 0;
        while (index < size) {
            // Every element must be a CanvasDrawer, otherwise the cast below throws.
            Object child = children.get(index);
            index++;
            ((CanvasDrawer) child).draw(this.matrix2, readBuffer, i, canvas);
        }
    }
}
