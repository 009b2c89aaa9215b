/*
 * Carries the one required navigation argument, a non-null group id, rebuilt from a Bundle by
 * fromBundle. Equality and hashing use only that id, so two instances with the same id are
 * interchangeable.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the screen: the group's objectId. */
public final class AddGroupMembersFragmentArgs implements NavArgs {
    public final String groupId;

    public AddGroupMembersFragmentArgs(String groupId) {
        this.groupId = groupId;
    }

    public static AddGroupMembersFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(AddGroupMembersFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("groupId")) {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        String groupId = bundle.getString("groupId");
        // A key that is present but mapped to null passes the containsKey check, so it is rejected
        // here; both failures throw IllegalArgumentException.
        if (groupId == null) {
            throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
        }
        return new AddGroupMembersFragmentArgs(groupId);
    }

    @Override
    public boolean equals(Object object) {
        return this == object || object instanceof AddGroupMembersFragmentArgs && groupId.equals(((AddGroupMembersFragmentArgs) object).groupId);
    }

    @Override
    public int hashCode() {
        return groupId.hashCode();
    }

    @Override
    public String toString() {
        return "AddGroupMembersFragmentArgs(groupId=" + groupId + ")";
    }
}
