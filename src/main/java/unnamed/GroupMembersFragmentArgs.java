/*
 * Carries the one required navigation argument of the group members screen, the group's id, and
 * rebuilds it from a Bundle. Because fromBundle rejects both a missing key and a null value, every
 * instance built from a bundle holds a non-null id, so equals, hashCode and toString use it
 * without null checks.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the screen: the group's objectId. */
public final class GroupMembersFragmentArgs implements NavArgs {
    public final String groupId;

    public GroupMembersFragmentArgs(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The absent key and the present but null value throw separate IllegalArgumentExceptions, each
     * naming groupId.
     */
    public static GroupMembersFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(GroupMembersFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("groupId")) {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        String groupId = bundle.getString("groupId");
        if (groupId == null) {
            throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
        }
        return new GroupMembersFragmentArgs(groupId);
    }

    @Override
    public boolean equals(Object object) {
        return this == object || object instanceof GroupMembersFragmentArgs && groupId.equals(((GroupMembersFragmentArgs) object).groupId);
    }

    @Override
    public int hashCode() {
        return groupId.hashCode();
    }

    @Override
    public String toString() {
        return "GroupMembersFragmentArgs(groupId=" + groupId + ")";
    }
}
