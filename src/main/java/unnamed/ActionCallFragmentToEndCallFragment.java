/*
 * Carries the details of a finished call from the call screen to the end-call screen as a
 * navigation action. getArguments packs the fields into a fresh Bundle, with each key spelled like
 * its field, so the receiving screen must read those same keys. getActionId names the destination
 * through a fixed resource id. equals, hashCode and toString give the action value semantics over
 * all nine fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.R;

import java.io.Serializable;
import java.util.UUID;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable: every field is final and set only in the constructor, so one instance always yields
 * the same Bundle.
 */
public final class ActionCallFragmentToEndCallFragment implements NavDirections {
    public final String type;

    public final String typeId;

    public final String wearerDeviceId;

    public final String contactName;

    public final String contactImage;

    public final String reason;

    /**
     * Stored under the key "feedbackUuid". Unlike the String fields, it goes into the Bundle as a
     * Serializable.
     */
    public final UUID feedbackUuid;

    /**
     * The only primitive field, so it is the one value that can never be null.
     */
    public final boolean isOutgoing;

    public final String duration;

    /**
     * No argument is checked here. hashCode calls type.hashCode() and duration.hashCode() without
     * a null check, so those two must be non-null before the object is hashed.
     */
    public ActionCallFragmentToEndCallFragment(String type, String typeId, String wearerDeviceId, String contactName, String contactImage, String reason, UUID feedbackUuid, boolean isOutgoing, String duration) {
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

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers can change it without affecting this
        // object.
        Bundle __outArgs = new Bundle();
        __outArgs.putString("type", this.type);
        __outArgs.putString("typeId", this.typeId);
        __outArgs.putString("wearerDeviceId", this.wearerDeviceId);
        __outArgs.putString("contactName", this.contactName);
        __outArgs.putString("contactImage", this.contactImage);
        __outArgs.putBoolean("isOutgoing", this.isOutgoing);
        __outArgs.putString("duration", this.duration);
        __outArgs.putString("reason", this.reason);
        // java.util.UUID implements Serializable but not Parcelable, so the second branch is the
        // one taken and the UUID is stored with putSerializable.
        if (Parcelable.class.isAssignableFrom(UUID.class)) {
            __outArgs.putParcelable("feedbackUuid", (Parcelable) (Object) this.feedbackUuid);
        } else if (Serializable.class.isAssignableFrom(UUID.class)) {
            __outArgs.putSerializable("feedbackUuid", this.feedbackUuid);
        } else {
            throw new UnsupportedOperationException(UUID.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return __outArgs;
    }

    @Override
    public final int getActionId() {
        return R.id.action_callFragment_to_endCallFragment;
    }

    @Override
    public final boolean equals(Object other) {
        // Intrinsics.areEqual treats two nulls as equal, so optional strings compare safely.
        // Fields are checked in declaration order and the first mismatch returns false.
        if(this ==other)
            return true;
        if(!(other instanceof ActionCallFragmentToEndCallFragment))
            return false;
        ActionCallFragmentToEndCallFragment that = (ActionCallFragmentToEndCallFragment)other;
        if(!Intrinsics.areEqual(this.type, that.type))
            return false;
        else if(!Intrinsics.areEqual(this.typeId, that.typeId))
            return false;
        else if(!Intrinsics.areEqual(this.wearerDeviceId, that.wearerDeviceId))
            return false;
        else if(!Intrinsics.areEqual(this.contactName, that.contactName))
            return false;
        else if(!Intrinsics.areEqual(this.contactImage, that.contactImage))
            return false;
        else if(!Intrinsics.areEqual(this.reason, that.reason))
            return false;
        else if(!Intrinsics.areEqual(this.feedbackUuid, that.feedbackUuid))
            return false;
        else if(this.isOutgoing != that.isOutgoing)
            return false;
        else if(!Intrinsics.areEqual(this.duration, that.duration))
            return false;
        else
            return true;

    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 between steps.
        // For example, type "a" (hash 97) with a null typeId gives (97*31+0)*31 = 93217 before
        // wearerDeviceId is added.
        int result = (this.type.hashCode() * 31 + (this.typeId != null ? this.typeId.hashCode() : 0)) * 31;
        result = (result + (this.wearerDeviceId != null ? this.wearerDeviceId.hashCode() : 0)) * 31;
        result = (result + (this.contactName != null?this.contactName.hashCode():0)) * 31;
        result = (result + (this.contactImage != null?this.contactImage.hashCode():0)) * 31;
        result = (result + (this.reason != null?this.reason.hashCode():0)) * 31;
        result = (result + (this.feedbackUuid != null?this.feedbackUuid.hashCode():0)) * 31;
        result = (result + Boolean.hashCode(this.isOutgoing)) * 31;
        // duration is added last without a further multiply, so it shifts the hash by its own hash
        // code.
        return this.duration.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order in the form ClassName(field=value, ...), with
        // nulls shown as "null".
        StringBuilder builder = new StringBuilder("ActionCallFragmentToEndCallFragment(type=").append(this.type).append(", typeId=").append(this.typeId).append(", wearerDeviceId=");
        builder.append(this.wearerDeviceId).append(", contactName=").append(this.contactName).append(", contactImage=");
        builder.append(this.contactImage).append(", reason=").append(this.reason).append(", feedbackUuid=");
        return builder.append(this.feedbackUuid).append(", isOutgoing=").append(this.isOutgoing).append(", duration=").append(this.duration).append(")").toString();
    }
}
