/*
 * Comparator whose behavior is chosen by an integer kind; four shared instances cover kinds 0, 1,
 * 7 and 8. Each kind casts both arguments to one type and orders them. Scopes go by b, features by
 * a then Y0(), encoded values by type tag then natural order, map entries by key, activity
 * transitions by a then b, and periods by the date from b().b(). Longs are compared numerically
 * for kind 8 and any kind not listed.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.libraries.places.api.model.LocalDate;
import com.google.android.libraries.places.api.model.Period;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class SortKeyComparator implements Comparator {
    public static final SortKeyComparator FEATURE_ORDER = new SortKeyComparator(1);
    public static final SortKeyComparator LONG_ORDER = new SortKeyComparator(8);
    public static final SortKeyComparator SCOPE_ORDER = new SortKeyComparator(0);
    public static final SortKeyComparator PERIOD_ORDER = new SortKeyComparator(7);

    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object composition, Object o) {
        switch (this.kind) {
            // Kinds 0 and 2 order scopes in the same way, by comparing the b strings.
            case 0: {
                Scope scope = (Scope) composition;
                Scope scope2 = (Scope) o;
                return scope.b.compareTo(scope2.b);
            }
            case 1: {
                // The local names are swapped, but feature2 is the first argument, so the order is
                // still ascending by a, then by Y0().
                Feature feature = (Feature) o;
                Feature feature2 = (Feature) composition;
                String str = feature2.a;
                String str2 = feature.a;
                if (!str.equals(str2)) {
                    return feature2.a.compareTo(str2);
                }
                return Long.compare(feature2.Y0(), feature.Y0());
            }
            case 2: {
                Scope scope = (Scope) composition;
                Scope scope2 = (Scope) o;
                return scope.b.compareTo(scope2.b);
            }
            case 3: {
                // Both values are tagged by Encoders.typeOf. When the tags match, HashUtil.kindOf
                // picks the natural order: 0 Boolean, 1 String, 2 Long, 3 Double. Any other kind
                // throws a NullPointerException through throw null.
                int key = Encoders.typeOf(composition);
                int key2 = Encoders.typeOf(o);
                int compareTo;
                if (key == key2) {
                    int ordinal = HashUtil.kindOf(key);
                    if (ordinal == 0) {
                        compareTo = ((Boolean) composition).compareTo((Boolean) o);
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                compareTo = ((Double) composition).compareTo((Double) o);
                            } else {
                                throw null;
                            }
                        } else {
                            compareTo = ((Long) composition).compareTo((Long) o);
                        }
                    } else {
                        compareTo = ((String) composition).compareTo((String) o);
                    }
                    return compareTo;
                }
                // Different tags order by their difference. Example: tags 2 and 5 give -3, so the
                // first value sorts first. A tag of 0 on either side throws instead.
                if (key != 0) {
                    if (key2 != 0) {
                        return key - key2;
                    }
                    throw null;
                }
                throw null;
            }
            case 4: {
                return ((String) ((Map.Entry) composition).getKey()).compareTo((String) ((Map.Entry) o).getKey());
            }
            case 5: {
                Map.Entry entry = (Map.Entry) composition;
                Map.Entry entry2 = (Map.Entry) o;
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                Object key3 = entry.getKey();
                Object key4 = entry2.getKey();
                ((Comparable) key3).getClass();
                ((Comparable) key4).getClass();
                return ((Comparable) key3).compareTo((Comparable) key4);
            }
            case 6: {
                ActivityTransition transition = (ActivityTransition) composition;
                ActivityTransition activityTransition = (ActivityTransition) o;
                zi6.i(transition);
                zi6.i(activityTransition);
                int i = transition.a;
                int i2 = activityTransition.a;
                // The order goes by a first, then b. Example: a values 1 and 2 return -1. A larger
                // a, or an equal a with a larger b, falls through to return 1.
                if (i != i2) {
                    if (i < i2) {
                        return -1;
                    }
                } else {
                    int i3 = transition.b;
                    int i4 = activityTransition.b;
                    if (i3 != i4) {
                        if (i3 < i4) {
                            return -1;
                        }
                    } else {
                        return 0;
                    }
                }
                return 1;
            }
            case 7: {
                Period period = (Period) o;
                // The first argument is again period2, so dates sort in ascending order. The
                // getClass calls below make a null date throw.
                Period period2 = (Period) composition;
                ModelConstants modelConstants = com.google.android.libraries.places.api.model.i0.a;
                LocalDate b = period2.b().b();
                b.getClass();
                LocalDate b2 = period.b().b();
                b2.getClass();
                return b.compareTo(b2);
            }
            default: {
                return Long.compare(((Long) composition).longValue(), ((Long) o).longValue());
            }
        }
    }
}
