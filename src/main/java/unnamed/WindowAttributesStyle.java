/*
 * Applies a helper's layout-parameter changes to a window's current attributes; a null window
 * throws.
 */
package unnamed;

import android.view.Window;

public class WindowAttributesStyle extends WindowStyleApplier {
    @Override
    public void apply(Window window) {
        window.getClass();
        PrecomputedTextHelper.applyLayoutParams(window.getAttributes());
    }
}
