/*
 * Wraps an ImmutableCborMap as a CBOR value with its nesting depth, ordering, equality, hash and
 * text form. The constructor measures depth once from every key and value and rejects maps nested
 * too deeply. compareTo, hashCode and majorType all use the same header passed through
 * CborValue.headerByte, so a map sorts apart from other kinds of value before its contents are
 * compared.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzhf;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CborMap extends CborValue {
  public final ImmutableCborMap map;
  /**
   * Cached by the constructor: 1 for an empty map, otherwise one more than the deepest key or
   * value.
   */
  public final int depth;

  public CborMap(ImmutableCborMap map) throws zzhf {
    if (map == null) {
      throw new NullPointerException();
    }
    this.map = map;
    // Keys and values count alike; e.g. a map holding a key of depth 1 and a value that is itself
    // a map of depth 2 gets depth 3.
    Iterator<Map.Entry<CborValue, CborValue>> entries = map.entrySet().elementIterator();
    int depth = 0;
    while (entries.hasNext()) {
      Map.Entry<CborValue, CborValue> entry = entries.next();
      depth = Math.max(depth, entry.getKey().getDepth());
      depth = Math.max(depth, entry.getValue().getDepth());
    }
    this.depth = depth + 1;
    // Depth 8 is accepted and 9 throws zzhf, so a value tree never nests past eight levels.
    if (this.depth > 8) {
      throw new zzhf("Exceeded cutoff limit for max depth of cbor value");
    }
  }

  @Override
  public final int getDepth() {
    return this.depth;
  }

  @Override
  public final int compareTo(Object o) {
    CborValue cborValue = (CborValue) o;
    int otherTypeValue = cborValue.majorType();
    int myTypeValue = CborValue.headerByte((byte) -96);
    // When major types differ, their difference alone decides the order, without looking at
    // contents.
    if (myTypeValue != otherTypeValue) {
      return myTypeValue - cborValue.majorType();
    }

    ImmutableCborMap otherMap = ((CborMap) cborValue).map;
    // Same type but different sizes: the smaller map sorts first whatever its entries hold.
    if (this.map.entries.size() != otherMap.entries.size()) {
      return this.map.entries.size() - otherMap.entries.size();
    }

    Iterator<Map.Entry<CborValue, CborValue>> myEntrySet = this.map.entrySet().elementIterator();
    Iterator<Map.Entry<CborValue, CborValue>> otherEntrySet = otherMap.entrySet().elementIterator();
    // Sizes are equal here, so both iterators run out together. Entries are compared pairwise in
    // iteration order, key before value, and the first nonzero result wins.
    while (true) {
      if (myEntrySet.hasNext() || otherEntrySet.hasNext()) {
        Map.Entry<CborValue, CborValue> myEntry = myEntrySet.next();
        Map.Entry<CborValue, CborValue> otherEntry = otherEntrySet.next();
        int keyResult = myEntry.getKey().compareTo(otherEntry.getKey());
        if (keyResult != 0) {
          return keyResult;
        }
        int i = myEntry.getValue().compareTo(otherEntry.getValue());
        if (i != 0) {
          return i;
        }
      } else {
        return 0;
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    return this.map.equals(((CborMap) obj).map);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{Integer.valueOf(CborValue.headerByte((byte) -96)), this.map});
  }

  @Override
  public final String toString() {
    if (this.map.isEmpty()) {
      return "{}";
    }
    Map<String, String> hashMap = new LinkedHashMap();
    Iterator<Map.Entry<CborValue, CborValue>> entries = this.map.entrySet().elementIterator();
    while (entries.hasNext()) {
      Map.Entry<CborValue, CborValue> entry = entries.next();
      // Nested newlines get two extra spaces so inner maps indent under this one. Because the
      // LinkedHashMap is keyed by text, two keys that print the same keep only the later value.
      hashMap.put(entry.getKey().toString().replace("\n", "\n  "), entry.getValue().toString().replace("\n", "\n  "));
    }
    SimCloudHelper joiner = new SimCloudHelper(14);
    StringBuilder stringBuilder = new StringBuilder("{\n  ");
    try {
      GradientFactory.appendEntries(stringBuilder, hashMap.entrySet().iterator(), joiner);
      return stringBuilder.append("\n}").toString();
    } catch (IOException e) {
      Logger3.logException(e);
      return null;
    }
  }

  @Override
  public final int majorType() {
    return CborValue.headerByte((byte) -96);
  }
}
