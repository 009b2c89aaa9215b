/*
 * Walks every value of a NestedMultiMap as one flat sequence. It steps through the map's entries
 * and, inside each entry, through that entry's collection. remove deletes through the inner
 * iterator and drops the whole entry once its collection is empty. It also decrements the owner's
 * size counter so the count matches the remaining values.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final  class NestedCollectionIterator implements Iterator   {
    public final  NestedMultiMap owner;
    public final  Iterator entries;
    public Object currentKey;
    public Collection currentValues;
    public Iterator valueIterator;

    public NestedCollectionIterator(NestedMultiMap multiMap)   {
        this.owner  = multiMap;
        this.entries  = multiMap.map.entrySet().iterator();
        this.currentKey  = null;
        this.currentValues  = null;
        // Starting with an empty iterator makes the first next() advance straight to the first map
        // entry.
        this.valueIterator  = EmptyValueIterator.INSTANCE;
    }

    @Override // java.util.Iterator
    public final  boolean hasNext()   {
        return this.entries.hasNext() || this.valueIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final  Object next()   {
        // Moves to the next entry only when the current collection is used up. At the end, the
        // entry iterator's next() throws NoSuchElementException.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry  = (Map.Entry) this.entries.next();
            this.currentKey  = entry.getKey();
            Collection collection  = (Collection) entry.getValue();
            this.currentValues  = collection;
            this.valueIterator  = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override // java.util.Iterator
    public final  void remove()   {
        this.valueIterator.remove();
        Collection collection  = this.currentValues;
        collection.getClass();
        // An emptied collection is removed with its key, so the map keeps no keys without values.
        if (collection.isEmpty()) {
            this.entries.remove();
        }
        NestedMultiMap multiMap  = this.owner;
        multiMap.size--;
    }
}
