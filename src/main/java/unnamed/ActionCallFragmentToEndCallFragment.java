package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.R;

import java.io.Serializable;
import java.util.UUID;

/**
 * Navigation action to the end-call screen. Each field goes into the Bundle under a key with the
 * same name as the field.
 */
public final class ActionCallFragmentToEndCallFragment implements NavigationDirections {
    public final String type;

    public final String typeId;

    public final String wearerDeviceId;

    public final String contactName;

    public final String contactImage;

    public final String reason;

    public final UUID feedbackUuid;

    public final boolean isOutgoing;

    public final String duration;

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
        Bundle __outArgs = new Bundle();
        __outArgs.putString("type", this.type);
        __outArgs.putString("typeId", this.typeId);
        __outArgs.putString("wearerDeviceId", this.wearerDeviceId);
        __outArgs.putString("contactName", this.contactName);
        __outArgs.putString("contactImage", this.contactImage);
        __outArgs.putBoolean("isOutgoing", this.isOutgoing);
        __outArgs.putString("duration", this.duration);
        __outArgs.putString("reason", this.reason);
        // UUID implements Serializable but not Parcelable, so feedbackUuid is always stored with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(UUID.class)) {
            __outArgs.putParcelable("feedbackUuid", (Parcelable) (Object) this.feedbackUuid);
        } else if (Serializable.class.isAssignableFrom(UUID.class)) {
            __outArgs.putSerializable("feedbackUuid", this.feedbackUuid);
        } else {
            ErrorUtils.fail(UUID.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
        }
        return __outArgs;
    }

    @Override
    public final int getActionId() {
        return R.id.action_callFragment_to_endCallFragment;
    }

    /**
     * Compares the same nine fields that hashCode uses. Keep the two methods in step, or equal
     * actions could hash differently.
     */
    @Override
    public final boolean equals(Object other) {
        if(this ==other)
            return true;
        if(!(other instanceof ActionCallFragmentToEndCallFragment))
            return false;
        ActionCallFragmentToEndCallFragment that = (ActionCallFragmentToEndCallFragment)other;
        if(!Checks.areEqual(this.type, that.type))
            return false;
        else if(!Checks.areEqual(this.typeId, that.typeId))
            return false;
        else if(!Checks.areEqual(this.wearerDeviceId, that.wearerDeviceId))
            return false;
        else if(!Checks.areEqual(this.contactName, that.contactName))
            return false;
        else if(!Checks.areEqual(this.contactImage, that.contactImage))
            return false;
        else if(!Checks.areEqual(this.reason, that.reason))
            return false;
        else if(!Checks.areEqual(this.feedbackUuid, that.feedbackUuid))
            return false;
        else if(this.isOutgoing != that.isOutgoing)
            return false;
        else if(!Checks.areEqual(this.duration, that.duration))
            return false;
        else
            return true;

    }

    @Override
    public final int hashCode() {
        // type and duration are dereferenced directly, so a null type or duration throws
        // NullPointerException here. The other strings and feedbackUuid hash as 0 when null.
        int result = HashHelper.hashString(HashHelper.hashString(this.type.hashCode() * 31, 31, this.typeId), 31, this.wearerDeviceId);
        result = (result + (this.contactName != null?this.contactName.hashCode():0)) * 31;
        result = (result + (this.contactImage != null?this.contactImage.hashCode():0)) * 31;
        result = (result + (this.reason != null?this.reason.hashCode():0)) * 31;
        result = StringBuilderHelper.hashBoolean((result + (this.feedbackUuid != null?this.feedbackUuid.hashCode():0)) * 31, 31, this.isOutgoing);
        // duration is added last, with no further multiply by 31.
        return this.duration.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ErrorLogger.startBuilder("ActionCallFragmentToEndCallFragment(type=", this.type, ", typeId=", this.typeId, ", wearerDeviceId=");
        StringBuilderHelper.appendFields(builder, this.wearerDeviceId, ", contactName=", this.contactName, ", contactImage=");
        StringBuilderHelper.appendFields(builder, this.contactImage, ", reason=", this.reason, ", feedbackUuid=");
        return TextInputUtils.appendAndClose(builder.append(this.feedbackUuid).append(", isOutgoing=").append(this.isOutgoing).append(", duration="), this.duration, ")");
    }
}
