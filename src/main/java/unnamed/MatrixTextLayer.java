/*
 * Layer node of type "text" that stores the matrix handed to it through Transformable.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixTextLayer extends LayerNode implements Transformable {
    public Matrix matrix;

    @Override
    public final void setMatrix(Matrix value) {
        this.matrix = value;
    }

    @Override
    public final String getTypeName() {
        return "text";
    }
}
