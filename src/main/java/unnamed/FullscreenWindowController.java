/*
 * Switches a window in and out of a mode that changes two window flags and sets system UI flag 16.
 */
package unnamed;

import android.view.Window;

public final class FullscreenWindowController extends InsetsControllerBase {
    @Override // unnamed.InsetsControllerBase
    public final void setFullscreenMode(boolean enabled) {
        if (enabled) {
            Window window = this.window;
            // Window flags change only on enabling; disabling unsets the UI flag and leaves both
            // window flags as they are.
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(16);
            return;
        }
        unsetSystemUiFlag(16);
    }

    public FullscreenWindowController(Window window, TypedHolder typedHolder) {
        super(window, typedHolder);
    }
}
