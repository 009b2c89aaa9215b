/*
 * Navigation directions for the action from the unified chat to the photo share screen, carrying
 * one share request. getArguments packs the request into a Bundle under the key shareRequest.
 * equals, hashCode and toString make two actions with equal requests interchangeable.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest;

import java.io.Serializable;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ChatPhotoShareAction implements NavDirections {
    public final ChatPhotoShareRequest shareRequest;

    public ChatPhotoShareAction(ChatPhotoShareRequest shareRequest) {
        this.shareRequest = shareRequest;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The check is on the declared request class, not on the instance, so every call takes the
        // same branch; Parcelable wins when both interfaces apply.
        if (Parcelable.class.isAssignableFrom(ChatPhotoShareRequest.class)) {
            ChatPhotoShareRequest request = this.shareRequest;
            arguments.putParcelable("shareRequest", (Parcelable)request);
        } else {
            if (!Serializable.class.isAssignableFrom(ChatPhotoShareRequest.class)) {
                // Reached only when the request class implements neither interface.
                throw new UnsupportedOperationException(ChatPhotoShareRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            ChatPhotoShareRequest request = this.shareRequest;
            arguments.putSerializable("shareRequest", (Serializable)(Object)request);
        }

        return arguments;
    }

    @Override
    public int getActionId() {
        return R.id.action_unifiedChat_to_chatPhotoShare;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatPhotoShareAction)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.shareRequest, ((ChatPhotoShareAction)other).shareRequest);
        }
    }

    public int hashCode() {
        // Requires a non-null request: equals tolerates null, but this call dereferences the
        // request.
        return this.shareRequest.hashCode();
    }

    public String toString() {
        return "ActionUnifiedChatToChatPhotoShare(shareRequest=" + this.shareRequest + ")";
    }
}
