/*
 * Turns the chat screen's navigation Bundle into an immutable value of three fields. fromBundle
 * reads the Bundle, and equals, hashCode and toString all work over the same wearer, groupId and
 * groupName, so two args holding equal values compare and hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.obvivel.momo.models.Wearer;

import java.util.Objects;

/** Arguments of the chat screen: a watch for a chat with that watch, or a group's id and name. */
public final class UnifiedChatFragmentArgs implements NavArgs {
    public final Wearer wearer;
    public final String groupId;
    public final String groupName;

    public UnifiedChatFragmentArgs(Wearer wearer, String groupId, String groupName) {
        this.wearer = wearer;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public static UnifiedChatFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before getParcelable so the Bundle can rebuild the Wearer
        // parcelable. A key missing from the Bundle leaves that field null rather than failing.
        bundle.setClassLoader(UnifiedChatFragmentArgs.class.getClassLoader());
        return new UnifiedChatFragmentArgs((Wearer) bundle.getParcelable("wearer"), bundle.getString("groupId"), bundle.getString("groupName"));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UnifiedChatFragmentArgs)) {
            return false;
        }
        UnifiedChatFragmentArgs that = (UnifiedChatFragmentArgs) object;
        return Objects.equals(wearer, that.wearer) && Objects.equals(groupId, that.groupId) && Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(wearer, groupId, groupName);
    }

    @Override
    public String toString() {
        return "UnifiedChatFragmentArgs(wearer=" + wearer + ", groupId=" + groupId + ", groupName=" + groupName + ")";
    }
}
