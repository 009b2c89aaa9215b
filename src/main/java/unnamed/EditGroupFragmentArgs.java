/*
 * Carries the required groupId and rebuilds it from a navigation Bundle, throwing
 * IllegalArgumentException when the key is absent or its value is null; equality, hash and text
 * all use groupId alone.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the screen: the group's objectId. */
public final class EditGroupFragmentArgs implements NavArgs {
    public final String groupId;

    public EditGroupFragmentArgs(String groupId) {
        this.groupId = groupId;
    }

    public static EditGroupFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any value is read, so the bundle unparcels with this app's
        // classes.
        bundle.setClassLoader(EditGroupFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("groupId")) {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        String groupId = bundle.getString("groupId");
        // A key present with a null value passes the check above, so it gets its own message here.
        if (groupId == null) {
            throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
        }
        return new EditGroupFragmentArgs(groupId);
    }

    @Override
    public boolean equals(Object object) {
        return this == object || object instanceof EditGroupFragmentArgs && groupId.equals(((EditGroupFragmentArgs) object).groupId);
    }

    @Override
    public int hashCode() {
        return groupId.hashCode();
    }

    @Override
    public String toString() {
        return "EditGroupFragmentArgs(groupId=" + groupId + ")";
    }
}
