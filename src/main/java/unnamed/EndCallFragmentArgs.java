/*
 * Carries the nine arguments for an end-of-call screen and rebuilds them from a navigation Bundle.
 * fromBundle reads the keys one by one. When a key is absent it sets isOutgoing to true and
 * duration to "00:00". It throws IllegalArgumentException for a missing required key, or for a
 * null in a key that must be non-null. The constructor stores values as given. equals, hashCode
 * and toString cover every field and allow contactName, contactImage, reason and feedbackUuid to
 * be null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.UUID;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class EndCallFragmentArgs implements NavArgs {
    /**
     * contactImage and contactName may be null, because fromBundle requires their keys but not a
     * value.
     */
    public final String contactImage;
    public final String contactName;
    /**
     * Never null when built by fromBundle, since an absent key gives "00:00".
     */
    public final String duration;
    /**
     * May be null. fromBundle reads it with a plain cast, so a non-UUID value under the key throws
     * ClassCastException.
     */
    public final UUID feedbackUuid;
    /**
     * Defaults to true when the bundle has no isOutgoing key.
     */
    public final boolean isOutgoing;
    /**
     * May be null, because only the presence of the key is checked.
     */
    public final String reason;
    public final String type;
    public final String typeId;
    public final String wearerDeviceId;

    /**
     * Does no validation. equals and hashCode call methods on type, typeId, wearerDeviceId and
     * duration, so these must be non-null.
     */
    public EndCallFragmentArgs(String type, String typeId, String wearerDeviceId, String contactName, String contactImage, String reason, UUID feedbackUuid, boolean isOutgoing, String duration) {
        this.type = type;
        this.typeId = typeId;
        this.wearerDeviceId = wearerDeviceId;
        this.contactName = contactName;
        this.contactImage = contactImage;
        this.reason = reason;
        this.feedbackUuid = feedbackUuid;
        this.isOutgoing = isOutgoing;
        this.duration = duration;
    }

    /**
     * Checks keys in a fixed order: type, typeId, wearerDeviceId, contactName, contactImage, then
     * the optional isOutgoing and duration, then reason and feedbackUuid. The first failing check
     * decides the message. For example, a bundle holding only type and typeId fails with the
     * wearerDeviceId message.
     */
    public static final EndCallFragmentArgs fromBundle(Bundle bundle) {
        boolean isOutgoing;
        // Set before any read so that stored values unpack with this class's loader.
        bundle.setClassLoader(EndCallFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            String type = bundle.getString("type");
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("typeId")) {
                String typeId = bundle.getString("typeId");
                if (typeId == null) {
                    throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("wearerDeviceId")) {
                    String wearerDeviceId = bundle.getString("wearerDeviceId");
                    if (wearerDeviceId == null) {
                        throw new IllegalArgumentException("Argument \"wearerDeviceId\" is marked as non-null but was passed a null value.");
                    } else if (bundle.containsKey("contactName")) {
                        // The key must exist, but a null value is accepted.
                        String contactName = bundle.getString("contactName");
                        if (bundle.containsKey("contactImage")) {
                            String contactImage = bundle.getString("contactImage");
                            if (bundle.containsKey("isOutgoing")) {
                                isOutgoing = bundle.getBoolean("isOutgoing");
                            } else {
                                isOutgoing = true;
                            }
                            String duration;
                            if (bundle.containsKey("duration")) {
                                duration = bundle.getString("duration");
                                // A duration key that is present but null is rejected; only an
                                // absent key gets the default.
                                if (duration == null) {
                                    throw new IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value.");
                                }
                            } else {
                                duration = "00:00";
                            }
                            if (bundle.containsKey("reason")) {
                                String reason = bundle.getString("reason");
                                if (bundle.containsKey("feedbackUuid")) {
                                    if (Parcelable.class.isAssignableFrom(UUID.class) || Serializable.class.isAssignableFrom(UUID.class)) {
                                        // A key that maps to null yields a null feedbackUuid,
                                        // because the cast passes null through.
                                        return new EndCallFragmentArgs(type, typeId, wearerDeviceId, contactName, contactImage, reason, (UUID) bundle.get("feedbackUuid"), isOutgoing, duration);
                                    } else {
                                        throw new UnsupportedOperationException(UUID.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"feedbackUuid\" is missing and does not have an android:defaultValue");
                                }
                            } else {
                                throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"contactImage\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"wearerDeviceId\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue");
            }
        }
        // Reached only when the type key is absent; every other path above either returns or
        // throws.
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndCallFragmentArgs)) {
            return false;
        }
        EndCallFragmentArgs other = (EndCallFragmentArgs) obj;
        // Non-null fields compare with equals. Nullable fields use Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (!this.type.equals(other.type) || !this.typeId.equals(other.typeId) || !this.wearerDeviceId.equals(other.wearerDeviceId) || !Intrinsics.areEqual(this.contactName, other.contactName) || !Intrinsics.areEqual(this.contactImage, other.contactImage) || !Intrinsics.areEqual(this.reason, other.reason) || !Intrinsics.areEqual(this.feedbackUuid, other.feedbackUuid) || this.isOutgoing != other.isOutgoing || !this.duration.equals(other.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration-like order with multiplier 31, and int overflow wraps
        // silently. Null fields add 0.
        int result = (((this.type.hashCode() * 31 + this.typeId.hashCode()) * 31) + this.wearerDeviceId.hashCode()) * 31;
        String contactName = this.contactName;
        int withContactName = (result + (contactName != null ? contactName.hashCode() : 0)) * 31;
        String contactImage = this.contactImage;
        int withContactImage = (withContactName + (contactImage != null ? contactImage.hashCode() : 0)) * 31;
        String reason = this.reason;
        int withReason = (withContactImage + (reason != null ? reason.hashCode() : 0)) * 31;
        UUID uuid = this.feedbackUuid;
        int withUuid = (withReason + (uuid != null ? uuid.hashCode() : 0)) * 31;
        // isOutgoing is folded after the UUID, and duration's hash is added last with no further
        // multiply. If every earlier term is 0 and isOutgoing is false (Boolean hash 1237), the
        // result is 38347 plus duration's hash.
        return this.duration.hashCode() + (withUuid + Boolean.hashCode(this.isOutgoing)) * 31;
    }

    @Override
    public String toString() {
        // Lists every field in order, and null fields print as "null".
        StringBuilder builder = new StringBuilder("EndCallFragmentArgs(type=");
        builder.append(this.type);
        builder.append(", typeId=");
        builder.append(this.typeId);
        builder.append(", wearerDeviceId=");
        builder.append(this.wearerDeviceId);
        builder.append(", contactName=");
        builder.append(this.contactName);
        builder.append(", contactImage=");
        builder.append(this.contactImage);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", feedbackUuid=");
        builder.append(this.feedbackUuid);
        builder.append(", isOutgoing=");
        builder.append(this.isOutgoing);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(")");
        return builder.toString();
    }
}
