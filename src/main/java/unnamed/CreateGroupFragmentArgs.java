/*
 * Carries the picked members between screens as a serializable TargetDescriptor array under the
 * key "members". fromBundle and toBundle use the same key, so a bundle written by one can be read
 * back by the other.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;

/** Arguments of the create-group screen: the members picked on the add-members screen. */
public final class CreateGroupFragmentArgs implements NavArgs {
    public final TargetDescriptor[] members;

    public CreateGroupFragmentArgs(TargetDescriptor[] members) {
        this.members = members;
    }

    public static CreateGroupFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set so the serialized TargetDescriptor array can be resolved when it
        // is read.
        bundle.setClassLoader(CreateGroupFragmentArgs.class.getClassLoader());
        Object members = bundle.getSerializable("members");
        // A missing key and a stored null both end here.
        if (members == null) {
            throw new IllegalArgumentException("Argument \"members\" is marked as non-null but was passed a null value.");
        }
        // The cast throws ClassCastException if the key holds anything other than a
        // TargetDescriptor array.
        return new CreateGroupFragmentArgs((TargetDescriptor[]) members);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("members", members);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        // Arrays.equals compares contents element by element, so two instances holding equal
        // members in the same order are equal even with different arrays; hashCode follows the
        // same rule.
        return this == object || object instanceof CreateGroupFragmentArgs && Arrays.equals(members, ((CreateGroupFragmentArgs) object).members);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(members);
    }

    @Override
    public String toString() {
        return "CreateGroupFragmentArgs(members=" + Arrays.toString(members) + ")";
    }
}
