package unnamed;

import java.util.Comparator;
import java.util.Locale;

// Cases of ComparatorLambda written for another version of the location history screen (kind 26: TimelineItem
// rows by start time): nothing creates them; left out of the build, see README
// Also kinds 2, 6, 7, 8, 9, 12, 24, 25, 27 and the default branch: orderings of item types of other versions of their
// lists that are missing (a WatchListItem with a deviceCode, KeyedEntry, PositionedItem, NamedItem, ComparableEntry,
// SortableRecord, OrderedRecord, OrderedEntry, WeightedItem, RankedRecord); nothing creates them (the kinds created
// are 10, 16, 17 and 18). ComparatorLambda.compare returns 0 after its switch.
public final class ComparatorLambdaOtherVersionCases implements Comparator {
    public final int kind;

    public ComparatorLambdaOtherVersionCases(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 6:
                // Descending by key.
                return ((Comparable) ((KeyedEntry) obj2).key).compareTo((Comparable) ((KeyedEntry) obj).key);
            case 7:
                return ((PositionedItem) obj).position - ((PositionedItem) obj2).position;
            case 8:
                // Case-insensitive in the default locale. The getClass calls reject null names.
                String lowerCase = ((NamedItem) obj).name.toLowerCase(Locale.getDefault());
                lowerCase.getClass();
                String lowerCase2 = ((NamedItem) obj2).name.toLowerCase(Locale.getDefault());
                lowerCase2.getClass();
                return lowerCase.compareTo(lowerCase2);
            case 9:
                return ComparisonUtils.compareValues(((ComparableEntry) obj2).sortValue, ((ComparableEntry) obj).sortValue);
            case 12:
                return ((Comparable) ((SortableRecord) obj2).sortValue).compareTo((Comparable) ((SortableRecord) obj).sortValue);
            case 24:
                return ComparisonUtils.compareValues(((OrderedRecord) obj).sortValue, ((OrderedRecord) obj2).sortValue);
            case 25:
                return ComparisonUtils.compareValues(((OrderedEntry) obj).sortValue, ((OrderedEntry) obj2).sortValue);
            case 27:
                return ((WeightedItem) obj).weight - ((WeightedItem) obj2).weight;
            case 2:
                // Arguments are swapped, so higher deviceCode sorts first.
                return Long.valueOf(((WatchListItem) obj2).deviceCode).compareTo(Long.valueOf(((WatchListItem) obj).deviceCode));
            case 26:
                return ((TimelineItem) obj).fromTime.compareTo(((TimelineItem) obj2).fromTime);
            // Any kind not listed above falls through to ascending RankedRecord order.
            default:
                return ComparisonUtils.compareValues(((RankedRecord) obj).sortValue, ((RankedRecord) obj2).sortValue);
        }
    }
}
