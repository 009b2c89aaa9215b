/*
 * Immutable value pairing an image Uri with a device id, comparing and hashing both fields so that
 * two instances with the same pair are interchangeable as map keys or in sets.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityParams {

    public final Uri imageUri;

    public final String deviceId;

    public ActivityParams(Uri imageUri, String deviceId) {
        this.imageUri = imageUri;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityParams)) {
            return false;
        }
        ActivityParams params = (ActivityParams)other;
        if (!Intrinsics.areEqual(imageUri, params.imageUri)) {
            return false;
        }
        return Intrinsics.areEqual(deviceId, params.deviceId);
    }

    @Override
    public final int hashCode() {
        // hashCode needs imageUri to be non-null, while deviceId may be null and then counts as 0.
        // For example, an imageHash of 10 with a null id gives 10 * 31 + 0 = 310.
        int imageHash = imageUri.hashCode();
        String id = deviceId;
        int idHash = id == null ? 0 : id.hashCode();
        return imageHash * 31 + idHash;
    }

    @Override
    public final String toString() {
        return "ActivityParams(imageUri=" + imageUri + ", deviceId=" + deviceId + ")";
    }
}
