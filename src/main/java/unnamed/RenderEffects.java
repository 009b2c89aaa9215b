/*
 * Static wrappers around Android framework constructors and Window calls, each passing its
 * arguments through unchanged. Every call here needs API level 29 or higher, so callers must check
 * the SDK version before using them.
 */
package unnamed;

import android.content.Context;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.Window;

public abstract class RenderEffects {
    public static RenderNode createShadowRenderNode() {
        // RenderNode names are debugging labels, and these two nodes differ only by name.
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static RenderNode createMainRenderNode() {
        return new RenderNode("OffscreenLayer.main");
    }

    /**
     * Describes a video performance point with the given frame size and frame rate.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionExtras) {
        return new MediaSession(context, tag, sessionExtras);
    }

    /**
     * Makes the system keep a contrasting scrim behind the navigation bar. The method below turns
     * the same enforcement off for the status bar.
     */
    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void noOp() {
    }
}
