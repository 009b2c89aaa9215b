/*
 * Presents a sequence of items from one of three backing shapes, chosen by kind. For kind 0 the
 * data is a list of categories, and items are addressed by one flat index across all of them.
 * getItem and rangeOf both walk the categories in order, summing their counts, and iterator
 * flattens them in the same order. getItem and rangeOf cast data to a List, so they fit kind 0,
 * while kinds 1 and 2 are read only by iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CategorizedSources implements Iterable, IterableMarker {
    public final int kind;
    public final Object data;

    /**
     * An empty category list never yields an instance; the throw after fail ends the constructor
     * abruptly even if fail returns.
     */
    public CategorizedSources(CategoryList categories) {
        kind = 0;
        this.data = categories;
        if (categories.isEmpty()) {
            StateChecks.fail("Initialized with empty categorized sources");
            throw null;
        }
    }

    /**
     * Subtracts each category's count until the index falls inside one. For example, with counts 3
     * and 5, index 4 skips the first category and becomes index 1 in the second. An index past the
     * total throws IndexOutOfBoundsException.
     */
    public SourceItem getItem(int index) {
        for (SourceCategory category : (List<SourceCategory>) data) {
            if (index < category.getCount()) {
                return category.getItem(index);
            }
            index -= category.getCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Gives the flat range a category occupies, starting at the summed counts of the categories
     * before it; with counts 3 and 5, the second category gives until(3, 8). A category that is
     * not in the list fails the check, and null is returned if fail returns.
     */
    public IndexRange rangeOf(SourceCategory category) {
        List categories = (List) this.data;
        if (categories.contains(category)) {
            Iterator iterator = CollectionsKt.take(categories, categories.indexOf(category)).iterator();
            int start = 0;
            while (iterator.hasNext()) {
                start += ((SourceCategory) iterator.next()).getCount();
            }
            return MathUtils.until(start, category.getCount() + start);
        }
        StateChecks.fail("Check failed.");
        return null;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                {
                    // Flattens every category into one list of its items
                    ArrayList items = new ArrayList<>();
                    for (SourceCategory category : (Iterable<SourceCategory>) (List) data) {
                        Object companion = IndexRange.COMPANION;
                        int last = category.getCount() - 1;
                        IndexProgression indices = new IndexRange(0, last, 1);
                        int capacity = CollectionsMapper.collectionSizeOrDefault(indices, 10);
                        ArrayList categoryItems = new ArrayList<>(capacity);
                        Iterator iterator = indices.iterator();
                        while (((IndexProgressionIterator) iterator).hasMore) {
                            categoryItems.add(category.getItem(((IntIteratorBase) iterator).nextInt()));
                        }
                        CollectionsKt.addAll(items, categoryItems);
                    }
                    return items.iterator();
                }
            case 1:
                {
                    // Kind 1 expects a DispatchTask3 whose payload is an Object[]; any other data
                    // fails the cast with ClassCastException.
                    Object[] payload = (Object[]) ((DispatchTask3) data).payload;
                    ArrayView view = new ArrayView(payload, 1);
                    return new IteratorAdapter(view);
                }
            default:
                {
                    // Every kind other than 0 and 1 treats data as a NodeSequence.
                    NodeSequence sequence = (NodeSequence) data;
                    return new NodeSequenceIterator(sequence);
                }
        }
    }

    /**
     * Unlike the category constructor, this one checks neither kind nor data, so a mismatched pair
     * fails only when it is iterated or indexed.
     */
    public CategorizedSources(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }
}
