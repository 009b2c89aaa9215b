/*
 * Holds one view, the values captured for it and a list of targets. Equality and hashing use only
 * the view and the values, never the targets.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final ArrayList targets;
    public final View view;
    public final HashMap values = new HashMap();

    public TransitionValues(View view) {
        this.targets = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        // The view is compared by reference and the values by map equality; targets play no part.
        if ((obj instanceof TransitionValues) && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same view and equal values give the same hash, which matches equals.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        StringBuilder builder = ExceptionFormatter.newBuilder(header, "    view = ");
        builder.append(this.view);
        builder.append("\n");
        String result = builder.toString().concat("    values:");
        // Each value is printed on its own line, indented four spaces.
        for (String key : (Set<String>) this.values.keySet()) {
            result = result + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return result;
    }
}
