/*
 * Mutable list of ListItem backed by the items ArrayList. Each instance gets a distinct numeric
 * key from a counter shared by all instances. Index-based reads and writes go straight to items.
 * The Object-taking lookups report not-found for non-ListItem arguments, then fall back to
 * AbstractList's search, which walks the list through get and size. Nothing here reads or writes
 * handler or pending.
 */
package unnamed;

import android.os.Handler;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ItemList extends AbstractList {
  /**
   * incrementAndGet makes the first key "1", then "2" and so on, with no repeats even when lists
   * are built on several threads.
   */
  public static final AtomicInteger idCounter = new AtomicInteger();

  public final String instanceKey;

  public Handler handler;

  public final ArrayList<ListItem> items;

  public final ArrayList<ListItem> pending;

  public ItemList(ListItem... itemArray) {
    this.instanceKey = String.valueOf(
        idCounter.incrementAndGet()
    );
    this.pending = new ArrayList<>();
    // Copies the varargs into a new ArrayList, so later writes to the caller's array do not show
    // up in this list.
    ArrayList<ListItem> list = new ArrayList<>(Objects.requireNonNull(Arrays.asList(itemArray)));

    this.items = list;
  }

  public ItemList(List<? extends ListItem> list) {
    this.instanceKey = String.valueOf(
        idCounter.incrementAndGet()
    );
    this.pending = new ArrayList<>();
    // Copies the given list. A null list throws NullPointerException.
    this.items = new ArrayList<>(list);
  }

  @Override
  public boolean add(Object element) {
    return this.items.add((ListItem) element);
  }

  @Override
  public void add(int index, Object element) {
    this.items.add(index, (ListItem) element);
  }

  @Override
  public void clear() {
    this.items.clear();
  }

  @Override
  public boolean contains(Object element) {
    // A null argument skips the early return and reaches the super search, so contains(null) looks
    // for null elements.
    if (element == null ? false : !(element instanceof ListItem)) {
      return false;
    } else {
      return super.contains((ListItem) element);
    }
  }

  @Override
  public ListItem get(int index) {
    return (ListItem) this.items.get(index);
  }

  @Override
  public int indexOf(Object element) {
    if (element == null ? false : !(element instanceof ListItem)) {
      return -1;
    } else {
      return super.indexOf((ListItem) element);
    }
  }

  @Override
  public int lastIndexOf(Object element) {
    if (element == null ? false : !(element instanceof ListItem)) {
      return -1;
    } else {
      return super.lastIndexOf((ListItem) element);
    }
  }

  @Override
  public ListItem remove(int index) {
    return (ListItem) this.items.remove(index);
  }

  @Override
  public boolean remove(Object element) {
    if (element == null ? false : !(element instanceof ListItem)) {
      return false;
    } else {
      // AbstractCollection removes the first match through the iterator, and that removal ends in
      // this class's remove(int).
      return super.remove((ListItem) element);
    }
  }

  @Override
  public ListItem set(int index, Object element) {
    return (ListItem) this.items.set(index, (ListItem) element);
  }

  @Override
  public int size() {
    return this.items.size();
  }
}
