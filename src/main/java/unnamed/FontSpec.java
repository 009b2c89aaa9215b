/*
 * Result of a font request: either a typeface with status 0, or a null typeface with the given
 * status.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontSpec {
    public final Typeface typeface;
    public final int status;

    public FontSpec(int status) {
        this.typeface = null;
        this.status = status;
    }

    public FontSpec(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }
}
