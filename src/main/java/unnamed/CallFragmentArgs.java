/*
 * Holds the seven navigation arguments for a call screen and rebuilds them from an Android Bundle.
 * fromBundle reads each key in a fixed order and checks it as it goes. It throws
 * IllegalArgumentException for the first required key that is absent, and for a null value in any
 * of the three non-null strings, then passes all values to the constructor. The fields are final
 * and public, and equals, hashCode and toString all cover the same seven fields in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.videocall.model.IceServerData;

import java.io.Serializable;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class CallFragmentArgs implements NavArgs {
    /**
     * typeId, type and wearerDeviceId are dereferenced without null checks in equals and hashCode,
     * so anyone calling the constructor directly must pass non-null values; fromBundle enforces
     * this.
     */
    public final String typeId;

    public final String type;

    /**
     * contactName and contactImage may be null, because fromBundle requires their keys to be
     * present but accepts null values.
     */
    public final String contactName;

    public final String contactImage;

    /**
     * Null when the bundle holds the key with a null value; equals treats two nulls as equal and
     * hashCode counts null as 0.
     */
    public final IceServerData iceServerData;

    public final String wearerDeviceId;
    public final boolean isOutgoing;

    public CallFragmentArgs(String typeId, String type, String contactName, String contactImage, IceServerData iceServerData, String wearerDeviceId,
            boolean isOutgoing) {
        this.typeId = typeId;
        this.type = type;
        this.contactName = contactName;
        this.contactImage = contactImage;
        this.iceServerData = iceServerData;
        this.wearerDeviceId = wearerDeviceId;
        this.isOutgoing = isOutgoing;
    }

    public static final CallFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so that a Parcelable or Serializable
        // IceServerData value can be unmarshalled with this app's classes.
        bundle.setClassLoader(CallFragmentArgs.class.getClassLoader());
        // Checks run in the key order typeId, type, contactName, contactImage, iceServerData,
        // wearerDeviceId, so a bundle missing both type and wearerDeviceId reports type.
        if (!bundle.containsKey("typeId")) {
            throw new IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue");
        }
        String typeId = bundle.getString("typeId");
        if (typeId == null) {
            throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        String type = bundle.getString("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        // "isOutgoing" is optional and defaults to true
        boolean isOutgoing = bundle.containsKey("isOutgoing") ? bundle.getBoolean("isOutgoing") : true;
        if (!bundle.containsKey("contactName")) {
            throw new IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue");
        }
        String contactName = bundle.getString("contactName");
        if (!bundle.containsKey("contactImage")) {
            throw new IllegalArgumentException("Required argument \"contactImage\" is missing and does not have an android:defaultValue");
        }
        String contactImage = bundle.getString("contactImage");
        if (!bundle.containsKey("iceServerData")) {
            throw new IllegalArgumentException("Required argument \"iceServerData\" is missing and does not have an android:defaultValue");
        }
        // The check is on the class, not on the stored value, so it gives the same outcome on
        // every call and only guards the untyped bundle.get below.
        if (!Parcelable.class.isAssignableFrom(IceServerData.class)
                && !Serializable.class.isAssignableFrom(IceServerData.class)) {
            throw new UnsupportedOperationException(IceServerData.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The value is read with get and cast, so a stored value of another type raises
        // ClassCastException, and a null value leaves the field null.
        IceServerData iceServerData = (IceServerData) bundle.get("iceServerData");
        if (!bundle.containsKey("wearerDeviceId")) {
            throw new IllegalArgumentException("Required argument \"wearerDeviceId\" is missing and does not have an android:defaultValue");
        }
        String wearerDeviceId = bundle.getString("wearerDeviceId");
        if (wearerDeviceId == null) {
            throw new IllegalArgumentException("Argument \"wearerDeviceId\" is marked as non-null but was passed a null value.");
        }
        return new CallFragmentArgs(typeId, type, contactName, contactImage, iceServerData, wearerDeviceId, isOutgoing);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof CallFragmentArgs))
            return false;
        CallFragmentArgs args = (CallFragmentArgs) object;
        // The non-null strings use equals directly, while the nullable fields go through
        // Intrinsics.areEqual, which returns true for two nulls.
        return this.typeId.equals(args.typeId) && this.type.equals(args.type) && Intrinsics.areEqual(this.contactName, args.contactName)
                && Intrinsics.areEqual(this.contactImage, args.contactImage) && Intrinsics.areEqual(this.iceServerData, args.iceServerData)
                && this.wearerDeviceId.equals(args.wearerDeviceId) && this.isOutgoing == args.isOutgoing;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over the fields in declaration order, with null
        // counted as 0. For example, isOutgoing adds Boolean.hashCode, which is 1231 for true and
        // 1237 for false, so two args that differ only in isOutgoing hash 6 apart.
        int hash = (this.typeId.hashCode() * 31 + this.type.hashCode()) * 31;
        String str = this.contactName;
        String str2 = this.contactImage;
        IceServerData iceServerData = this.iceServerData;
        int combined = ((((hash + (str == null ? 0 : str.hashCode())) * 31 + (str2 == null ? 0 : str2.hashCode())) * 31 + (iceServerData != null ? iceServerData.hashCode() : 0))
                        * 31 + this.wearerDeviceId.hashCode()) * 31;
        return Boolean.hashCode(this.isOutgoing) + combined;
    }

    @Override
    public String toString() {
        // Produces CallFragmentArgs(typeId=..., ..., isOutgoing=...), and StringBuilder prints any
        // null field as null.
        StringBuilder builder = new StringBuilder("CallFragmentArgs(typeId=").append(this.typeId).append(", type=").append(this.type).append(", contactName=");
        builder.append(this.contactName).append(", contactImage=").append(this.contactImage).append(", iceServerData=");
        builder.append(this.iceServerData);
        builder.append(", wearerDeviceId=");
        builder.append(this.wearerDeviceId);
        builder.append(", isOutgoing=");
        builder.append(this.isOutgoing);
        builder.append(")");
        return builder.toString();
    }

}
