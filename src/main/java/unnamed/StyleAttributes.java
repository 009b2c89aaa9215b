/*
 * Holds four values read from XML attributes. readAttributes builds a styled array from
 * Styleables.STYLE_ATTRIBUTES and stores each attribute in a field chosen by its index.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {
    public int type;
    public int span;
    public float weight;
    public float ratio;

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.STYLE_ATTRIBUTES);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes actually present are visited, so absent ones leave their fields
        // unchanged and the current values act as defaults. Indices other than 0, 1, 3 and 4 are
        // skipped.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.ratio = obtainStyledAttributes.getFloat(index, this.ratio);
            } else if (index == 0) {
                this.type = obtainStyledAttributes.getInt(index, this.type);
                // The raw value is mapped through StyleTypeTable.TYPES, so it must be a valid
                // index into that table or the lookup throws.
                this.type = StyleTypeTable.TYPES[this.type];
            } else if (index == 4) {
                this.span = obtainStyledAttributes.getInt(index, this.span);
            } else if (index == 3) {
                this.weight = obtainStyledAttributes.getFloat(index, this.weight);
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // point.
        obtainStyledAttributes.recycle();
    }
}
