/*
 * List helpers plus an abstract contract for indexed entries. newArrayList builds an ArrayList
 * with spare capacity from varargs. unmodifiableView hands back the underlying form of known
 * wrapper types and wraps any other list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public abstract class ListFactory {

  public static ArrayList newArrayList(Object... elements) {
    int n = elements.length;
    ArgumentChecks.checkNonnegative(n, "arraySize");

    // Capacity is n + 5 + n/10, worked out in long and saturated to int. For example, 20 elements
    // give 27.
    int capacity = IntCasts.saturatedCast(n + 5L + n / 10);
    ArrayList list = new ArrayList(capacity);
    Collections.addAll(list, elements);
    return list;
  }

  public static List unmodifiableView(List list) {
    // Known wrapper types return their underlying form instead of being wrapped a second time.
    if (list instanceof WrappableList) {
      WrappableList richCollection = (WrappableList) list;
      return richCollection.wrapped();
    }
    if (list instanceof ListWrapper) {
      ListWrapper otherRichList = (ListWrapper) list;
      return otherRichList.source;
    }
    // The kind of wrapper depends on whether the list is RandomAccess.
    return (list instanceof RandomAccess)
        ? new RandomAccessListWrapper(list)
        : new ListWrapper(list);
  }

  public abstract Object indexOf(IndexedEntry entry);

  public abstract IndexedEntry entryAt(int index);

  public abstract int size();

  public abstract Object valueAt(int index);
}
