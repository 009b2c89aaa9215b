/*
 * Handles list-valued fields of messages reached through raw field offsets in MemoryAccess.
 * makeImmutable freezes the list stored at an offset, either in place or by storing an
 * unmodifiable replacement. mergeList appends the other message's list to this message's list,
 * first swapping in a writable list of suitable capacity when the current one is empty or frozen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends FieldMerger {
  /**
   * Class of the JDK's unmodifiable list wrapper, used to recognise lists that are already frozen.
   */
  public static final Class immutableListClass =
      Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

  @Override
  public final void makeImmutable(Object message, long offset) {
    List list =
        (List) MemoryAccess.accessor.getObject(message, offset);
    List immutable;
    if (list instanceof ConvertibleList) {
      immutable = ((ConvertibleList) list).toImmutable();
    } else if (immutableListClass.isAssignableFrom(list.getClass())) {
      return;
    } else if (list instanceof ProtoListMarker && list instanceof MutableList) {
      ProtoArrayList arrayList = (ProtoArrayList) (MutableList) list;
      if (arrayList.mutable) {
        arrayList.mutable = false;
      }
      return;
    } else {
      immutable = Collections.unmodifiableList(list);
    }
    MemoryAccess.putObject(message, offset, immutable);
  }

  @Override
  public final void mergeList(Object msg, long offset, Object otherMsg) {
    MemoryAccessor unsafe = MemoryAccess.accessor;
    List myList = (List) unsafe.getObject(otherMsg, offset);
    int size = myList.size();
    List mergeTo = (List) unsafe.getObject(msg, offset);

    // An empty target is replaced by a new list of the same family, sized for the incoming
    // elements.
    if (mergeTo.isEmpty()) {
      if (mergeTo instanceof ConvertibleList) {
        mergeTo = new LazyArrayList(size);
      } else if (mergeTo instanceof ProtoListMarker && mergeTo instanceof MutableList) {
        mergeTo = ((MutableList) mergeTo).copyWithCapacity(size);
      } else {
        mergeTo = new ArrayList(size);
      }

      MemoryAccess.putObject(msg, offset, mergeTo);
    } else {
      List resizedMergeTo;
      // A non-empty frozen target is copied into a writable list with room for both lists: 3
      // existing plus 2 incoming elements gives capacity 5.
      if (immutableListClass.isAssignableFrom(mergeTo.getClass())) {
        resizedMergeTo = new ArrayList(mergeTo.size() + size);
        resizedMergeTo.addAll(mergeTo);
        MemoryAccess.putObject(msg, offset, resizedMergeTo);
        mergeTo = resizedMergeTo;
      } else if (mergeTo instanceof SizedList) {
        resizedMergeTo = new LazyArrayList(mergeTo.size() + size);
        resizedMergeTo.addAll(mergeTo);
        MemoryAccess.putObject(msg, offset, resizedMergeTo);
        mergeTo = resizedMergeTo;
      } else if (mergeTo instanceof ProtoListMarker) {
        if (mergeTo instanceof MutableList) {
          MutableList ml = (MutableList) mergeTo;
          if (!((ProtoArrayList) ml).mutable) {
            mergeTo = ml.copyWithCapacity(mergeTo.size() + size);
            MemoryAccess.putObject(msg, offset, mergeTo);
          }
        }
      }
    }

    int mergeToSize = mergeTo.size();
    int myListSize = myList.size();
    // When the target is empty, the incoming list itself, not a copy, is what ends up stored at
    // the offset, so both messages then share one list object.
    if (mergeToSize > 0 && myListSize > 0) {
      mergeTo.addAll(myList);
    }

    mergeTo = mergeToSize > 0 ? mergeTo : myList;
    MemoryAccess.putObject(msg, offset, mergeTo);
  }
}
