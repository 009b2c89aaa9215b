/*
 * Animation property that reads and writes an ImageView's image matrix. get copies into a single
 * reused Matrix, so each returned value is overwritten by the next get call.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix tempMatrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.tempMatrix = new Matrix();
    }

    @Override
    public Object get(Object object) {
        this.tempMatrix.set(((ImageView) object).getImageMatrix());
        return this.tempMatrix;
    }

    @Override
    public void set(Object object, Object value) {
        ((ImageView) object).setImageMatrix((Matrix) value);
    }
}
