/*
 * Maps cache options to values and feeds them into a disk-cache key digest. Equality, hash code
 * and text all come from the map, so two Options with equal entries act as the same key.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final CachedHashArrayMap values = new CachedHashArrayMap(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // Entries go into the digest in map index order, so the digest depends on that order as
        // well as on each key and value.
        for (int i = 0; i < this.values.size; ++i) {
            CacheOption option = (CacheOption) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            CacheKeyUpdater updater = option.updater;
            // Key bytes are encoded lazily and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.keyBytes, value, digest);
        }
    }

    public final Object getOptionValue(CacheOption option) {
        ConstructorCache values = this.values;
        // containsKey is tested instead of checking get for null, so a value stored as null is
        // returned rather than the option's default.
        if (values.containsKey(option)) {
            return values.get(option);
        }
        return option.defaultValue;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;

        if (other instanceof Options) {
            Options options = (Options) other;
            result = this.values.equals(options.values);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
