/*
 * Forwards DRM events to a handler reached through the callback's lastModified object, posting the
 * event code as the message code and the session id as its object.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final ContactCallback handlerHolder;

    public DrmEventForwarder(com.google.android.exoplayer2.drm.f drm, ContactCallback contactCallback) {
        this.handlerHolder = contactCallback;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        Handler handler = ((com.google.android.exoplayer2.drm.b) this.handlerHolder.lastModified).x;
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
