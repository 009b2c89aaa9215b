/*
 * Transformation that returns its input unchanged at any requested size, shared through the single
 * INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final BufferSource transform(Context context, BufferSource input, int width, int height) {
        return input;
    }

    /**
     * Writes nothing to the digest, so this transformation adds no bytes to the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {}
}
