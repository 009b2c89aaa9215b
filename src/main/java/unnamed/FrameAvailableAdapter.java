/*
 * Routes SurfaceTexture frame-available callbacks by variant: 0 sets a FrameSignal's
 * frameAvailable flag to true, and any other value hands the texture to SurfaceTextureHelper's
 * static d method.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import org.webrtc.SurfaceTextureHelper;

public final class FrameAvailableAdapter implements SurfaceTexture.OnFrameAvailableListener {
    public final int variant;
    /**
     * Stored as Object and cast per variant, so its type must match the variant or the callback
     * throws ClassCastException.
     */
    public final Object target;

    public FrameAvailableAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FrameSignal) obj).frameAvailable.set(true);
                return;
            default:
                SurfaceTextureHelper.d((SurfaceTextureHelper) obj, surfaceTexture);
                return;
        }
    }
}
