/*
 * kind 0 accepts any non-null String; any other kind accepts a Map.Entry whose key is non-null,
 * throwing NullPointerException on a null entry.
 */
package unnamed;

import java.util.Map;

public final class NotNullPredicate implements ObjectPredicate {

    public NotNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object object) {
        switch (this.kind) {
            case 0:
                return (String) object != null;
            default:
                return ((Map.Entry) object).getKey() != null;
        }
    }

    public final int kind;

}
