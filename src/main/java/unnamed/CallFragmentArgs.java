package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.videocall.model.IceServerData;

import java.io.Serializable;

public final class CallFragmentArgs implements NavigationArgs {
    public final String typeId;

    public final String type;

    public final String contactName;

    public final String contactImage;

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
        bundle.setClassLoader(CallFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("typeId")) {
            ArgumentErrors.fail("Required argument \"typeId\" is missing and does not have an android:defaultValue");
            return null;
        }
        String typeId = bundle.getString("typeId");
        if (typeId == null) {
            ArgumentErrors.fail("Argument \"typeId\" is marked as non-null but was passed a null value.");
            return null;
        }
        if (!bundle.containsKey("type")) {
            ArgumentErrors.fail("Required argument \"type\" is missing and does not have an android:defaultValue");
            return null;
        }
        String type = bundle.getString("type");
        if (type == null) {
            ArgumentErrors.fail("Argument \"type\" is marked as non-null but was passed a null value.");
            return null;
        }
        // "isOutgoing" is optional and defaults to true
        boolean isOutgoing = bundle.containsKey("isOutgoing") ? bundle.getBoolean("isOutgoing") : true;
        if (!bundle.containsKey("contactName")) {
            ArgumentErrors.fail("Required argument \"contactName\" is missing and does not have an android:defaultValue");
            return null;
        }
        String contactName = bundle.getString("contactName");
        if (!bundle.containsKey("contactImage")) {
            ArgumentErrors.fail("Required argument \"contactImage\" is missing and does not have an android:defaultValue");
            return null;
        }
        String contactImage = bundle.getString("contactImage");
        if (!bundle.containsKey("iceServerData")) {
            ArgumentErrors.fail("Required argument \"iceServerData\" is missing and does not have an android:defaultValue");
            return null;
        }
        if (!Parcelable.class.isAssignableFrom(IceServerData.class)
                && !Serializable.class.isAssignableFrom(IceServerData.class)) {
            TypeErrors.fail(IceServerData.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        IceServerData iceServerData = (IceServerData) bundle.get("iceServerData");
        if (!bundle.containsKey("wearerDeviceId")) {
            ArgumentErrors.fail("Required argument \"wearerDeviceId\" is missing and does not have an android:defaultValue");
            return null;
        }
        String wearerDeviceId = bundle.getString("wearerDeviceId");
        if (wearerDeviceId == null) {
            ArgumentErrors.fail("Argument \"wearerDeviceId\" is marked as non-null but was passed a null value.");
            return null;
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
        return this.typeId.equals(args.typeId) && this.type.equals(args.type) && Intrinsics.areEqual(this.contactName, args.contactName)
                && Intrinsics.areEqual(this.contactImage, args.contactImage) && Intrinsics.areEqual(this.iceServerData, args.iceServerData)
                && this.wearerDeviceId.equals(args.wearerDeviceId) && this.isOutgoing == args.isOutgoing;
    }

    @Override
    public int hashCode() {
        int hash = HashUtils.hashStep(this.typeId.hashCode() * 31, 31, this.type);
        String str = this.contactName;
        String str2 = this.contactImage;
        IceServerData iceServerData = this.iceServerData;
        int combined = HashUtils.hashStep(
                (((hash + (str == null ? 0 : str.hashCode())) * 31 + (str2 == null ? 0 : str2.hashCode())) * 31 + (iceServerData != null ? iceServerData.hashCode() : 0))
                        * 31,
                31, this.wearerDeviceId);
        return Boolean.hashCode(this.isOutgoing) + combined;
    }

    @Override
    public String toString() {
        StringBuilder builder = ErrorLogger.builderOf("CallFragmentArgs(typeId=", this.typeId, ", type=", this.type, ", contactName=");
        TextAppender.appendAll(builder, this.contactName, ", contactImage=", this.contactImage, ", iceServerData=");
        builder.append(this.iceServerData);
        builder.append(", wearerDeviceId=");
        builder.append(this.wearerDeviceId);
        builder.append(", isOutgoing=");
        builder.append(this.isOutgoing);
        builder.append(")");
        return builder.toString();
    }

}
