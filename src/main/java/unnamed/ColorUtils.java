package unnamed;

import android.graphics.Color;

import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;
import java.util.SortedSet;

public abstract class ColorUtils {

    /**
     * Converts a given color to a string usable in CSS.
     * @param color Given color
     * @return Color as CSS usable string
     */
    public static String toRgbaString(final int color) {
        // Locale.US keeps the decimal separator a period. Alpha 128 prints as 0.502.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), (double) Color.alpha(color) / 255);
    }

    /**
     * True only when the collection is a SortedSet or SortedCollectionWrapper whose ordering
     * equals comparator; any other collection gives false. getClass makes null arguments throw.
     */
    public static boolean hasSameComparator(Comparator<?> comparator, Collection<?> collection) {
        comparator.getClass();
        collection.getClass();
        Comparator<?> otherComparator;
        if (collection instanceof SortedSet) {
            otherComparator = ((SortedSet<?>) collection).comparator();
            // A sorted set without a comparator uses natural ordering.
            if (otherComparator == null) {
                otherComparator = NaturalComparator.INSTANCE;
            }
        } else if (collection instanceof SortedCollectionWrapper) {
            otherComparator = ((SortedCollectionWrapper) collection).comparator;
        } else {
            return false;
        }
        return comparator.equals(otherComparator);
    }
}
