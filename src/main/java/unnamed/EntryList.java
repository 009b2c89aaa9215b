/*
 * Read-only list view over an ArrayBackedMap that shows its interleaved key/value array as
 * immutable entries, sized by the map's size field.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends BaseImmutableList {
   public final ArrayBackedMap source;

   public EntryList(ArrayBackedMap map) {
      this.source = map;
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.size());
      Object[] keysAndValues = this.source.keysAndValues;
      // Keys and values alternate, so entry i sits at slots 2i and 2i+1; index 3 reads slots 6 and
      // 7.
      int keyIndex = index + index;
      Object key = keysAndValues[keyIndex];
      Objects.requireNonNull(key);
      Object value = keysAndValues[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }

   @Override
   public final int size() {
      return this.source.size;
   }
}
