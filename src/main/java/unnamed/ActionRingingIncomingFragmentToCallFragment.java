/*
 * Navigation action, identified by R.id.action_ringingIncomingFragment_to_callFragment, that
 * carries seven call arguments to its destination. getArguments packs the fields into a Bundle
 * under fixed keys. It picks parcelable or serializable storage for iceServerData from that class
 * at runtime. equals, hashCode and toString cover all seven fields, so two actions built with the
 * same arguments compare equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.R;
import com.obvivel.momo.videocall.model.IceServerData;

import java.io.Serializable;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRingingIncomingFragmentToCallFragment implements NavDirections {
    public final String contactImage;

    public final String contactName;

    public final IceServerData iceServerData;

    public final boolean isOutgoing;

    public final String type;

    public final String typeId;

    public final String wearerDeviceId;

    public ActionRingingIncomingFragmentToCallFragment(String typeId, String type, String contactName, String contactImage, IceServerData iceServerData, String wearerDeviceId, boolean isOutgoing) {
        this.typeId = typeId;
        this.type = type;
        this.contactName = contactName;
        this.contactImage = contactImage;
        this.iceServerData = iceServerData;
        this.wearerDeviceId = wearerDeviceId;
        this.isOutgoing = isOutgoing;
    }

    @Override
    public Bundle getArguments() {
        // Each value goes in under its own field's name, and a null string is stored as a null
        // entry rather than left out.
        Bundle outBundle = new Bundle();
        outBundle.putString("typeId", this.typeId);
        outBundle.putString("type", this.type);
        outBundle.putBoolean("isOutgoing", this.isOutgoing);
        outBundle.putString("contactName", this.contactName);
        outBundle.putString("contactImage", this.contactImage);
        // The check looks at the declared class, not the instance, so a null iceServerData still
        // takes the chosen branch and is stored as a null value.
        if (Parcelable.class.isAssignableFrom(IceServerData.class)) {
            outBundle.putParcelable("iceServerData", (Parcelable) (Object) this.iceServerData);
        } else if (Serializable.class.isAssignableFrom(IceServerData.class)) {
            outBundle.putSerializable("iceServerData", (Serializable) (Object) this.iceServerData);
        } else {
            // If IceServerData is neither Parcelable nor Serializable, this throws rather than
            // returning a partial bundle.
            throw new UnsupportedOperationException(IceServerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        outBundle.putString("wearerDeviceId", this.wearerDeviceId);
        return outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_ringingIncomingFragment_to_callFragment;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the nullable
     * fields compare without separate null checks.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionRingingIncomingFragmentToCallFragment)) {
            return false;
        }
        ActionRingingIncomingFragmentToCallFragment otherType = (ActionRingingIncomingFragmentToCallFragment) other;
        if (!Intrinsics.areEqual(this.typeId, otherType.typeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, otherType.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactName, otherType.contactName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactImage, otherType.contactImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iceServerData, otherType.iceServerData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wearerDeviceId, otherType.wearerDeviceId)) {
            return false;
        }
        return this.isOutgoing == otherType.isOutgoing;
    }

    /**
     * Uses the usual 31-multiplier chain in field order. contactName, contactImage and
     * iceServerData add 0 when null, while typeId, type and wearerDeviceId are dereferenced and
     * must be non-null. Two actions that differ only in isOutgoing hash 6 apart, because
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public int hashCode() {
        int result = ((this.typeId.hashCode() * 31 + this.type.hashCode()) * 31 + (this.contactName == null ? 0 : this.contactName.hashCode())) * 31;
        String str = this.contactImage;
        int i = (result + (str == null ? 0 : str.hashCode())) * 31;
        IceServerData iceServerData = this.iceServerData;
        int partial = ((i + (iceServerData != null ? iceServerData.hashCode() : 0)) * 31 + this.wearerDeviceId.hashCode()) * 31;
        return Boolean.hashCode(this.isOutgoing) + partial;
    }

    /**
     * Fields appear in constructor order, with nulls printed as the text null.
     */
    public String toString() {
        StringBuilder sbk = new StringBuilder("ActionRingingIncomingFragmentToCallFragment(typeId=").append(this.typeId).append(", type=").append(this.type).append(", contactName=");
        sbk.append(this.contactName).append(", contactImage=").append(this.contactImage).append(", iceServerData=");
        sbk.append(this.iceServerData);
        sbk.append(", wearerDeviceId=");
        sbk.append(this.wearerDeviceId);
        sbk.append(", isOutgoing=");
        sbk.append(this.isOutgoing);
        sbk.append(")");
        return sbk.toString();
    }
}
