/*
 * Adapts the platform InputContentInfo to ContentInfoAccess by forwarding each getter and
 * requestPermission to the held instance. unwrap returns that same instance. It either wraps an
 * existing object or builds a new one from URIs and a description.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoAccess {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Object obj) {
        // Casts without a check, so an argument that is not an InputContentInfo throws
        // ClassCastException.
        this.info = (InputContentInfo) obj;
    }

    @Override
    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public Object unwrap() {
        return this.info;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
