/*
 * Navigation arguments for a photo-share screen that carry one required request. fromBundle
 * rebuilds them from a Bundle, and equality, hashing and the string form all rest on that single
 * request.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest;

import java.io.Serializable;
import androidx.navigation.NavArgs;

public final class ChatPhotoShareFragmentArgs implements NavArgs {
  public final ChatPhotoShareRequest shareRequest;

  public ChatPhotoShareFragmentArgs(ChatPhotoShareRequest shareRequest) {
    this.shareRequest = shareRequest;
  }

  public static final ChatPhotoShareFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set before any read so that a parcelled request can be unmarshalled into
    // this app's own classes.
    bundle.setClassLoader(ChatPhotoShareFragmentArgs.class.getClassLoader());

    if (!bundle.containsKey("shareRequest")) {
      throw new IllegalArgumentException("Required argument \"shareRequest\" is missing and does not have an android:defaultValue");
    }
    ChatPhotoShareRequest shareRequest;
    // The type check runs at run time. A request type that is neither Parcelable nor Serializable
    // cannot be read back, so it fails with UnsupportedOperationException.
    if (Parcelable.class.isAssignableFrom(ChatPhotoShareRequest.class) || Serializable.class.isAssignableFrom(ChatPhotoShareRequest.class)) {
      shareRequest = (ChatPhotoShareRequest) bundle.get("shareRequest");
    } else {
      throw new UnsupportedOperationException(ChatPhotoShareRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // A key that is present but holds null is still rejected, so an instance built by fromBundle
    // always has a non-null request.
    if (shareRequest == null) {
      throw new IllegalArgumentException("Argument \"shareRequest\" is marked as non-null but was passed a null value.");
    }
    return new ChatPhotoShareFragmentArgs(shareRequest);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof ChatPhotoShareFragmentArgs)) {
        return false;
    }
    ChatPhotoShareFragmentArgs that = (ChatPhotoShareFragmentArgs) object;
    // Assumes shareRequest is non-null, which fromBundle guarantees.
    if (!shareRequest.equals(that.shareRequest)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return shareRequest.hashCode();
  }

  @Override
  public final String toString() {
    return "ChatPhotoShareFragmentArgs(shareRequest=" + shareRequest + ")";
  }
}
