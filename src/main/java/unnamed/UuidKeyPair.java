package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class UuidKeyPair {
    public final KeyRef first;
    public final KeyRef second;
    public final UUID uuid;

    public UuidKeyPair(KeyRef first, KeyRef second, UUID uuid) {
        this.first = first;
        this.second = second;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof UuidKeyPair) {
            UuidKeyPair pair = (UuidKeyPair) other;
            return this.first.equals(pair.first) && this.second.equals(pair.second) && this.uuid.equals(pair.uuid);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields with multiplier 1000003, so pairs that are equal under equals get
        // equal hashes.
        return (((this.first.hashCode() ^ 1000003) * 1000003 ^ this.second.hashCode()) * 1000003 ^ this.uuid.hashCode()) * 1000003;
    }

    @Override
    public final String toString() {
        // Joins only first, as an iterable, with " -> ". The second key and the uuid do not
        // appear.
        return TextUtils.join(" -> ", this.first);
    }
}
