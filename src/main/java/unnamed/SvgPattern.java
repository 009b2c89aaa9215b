/*
 * SVG pattern node holding its href, unit flags, pattern transform, and position and size lengths;
 * its node name is pattern.
 */
package unnamed;

import android.graphics.Matrix;

public final class SvgPattern extends ViewBoxContainer implements NotDirectlyRendered {
    public String href;
    public Boolean unitsFlag;
    public Boolean contentUnitsFlag;
    public Matrix patternTransform;
    public Length x;
    public Length y;
    public Length width;
    public Length height;

    @Override
    public final String getNodeName() {
        return "pattern";
    }
}
