/*
 * Iterates one of eight sources, chosen by kind. Kind 0 is a FixedList, 1 an Object array, and 2
 * an IndexedCollection. Kinds 3 to 6 are byte, int, long and short arrays, whose elements are
 * returned wrapped as unsigned values. Any other kind walks a ViewGroup's children. position holds
 * the next index and is shared by hasNext, next and remove. Only the ViewGroup kind supports
 * remove.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public class CompositeIterator implements Iterator, ReadOnlyMarker {
   public final Object source;
   /**
    * Must match the runtime type of source; a mismatch throws ClassCastException on the first
    * call.
    */
   public final int kind;
   /**
    * Index of the next element to return, starting at 0.
    */
   public int position;

   public CompositeIterator(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         return this.position < ((FixedList)this.source).getSize();
      case 1:
         return this.position < ((Object[])this.source).length;
      case 2:
         return this.position < ((IndexedCollection)this.source).getCount();
      case 3:
         return this.position < ((byte[])this.source).length;
      case 4:
         return this.position < ((int[])this.source).length;
      case 5:
         return this.position < ((long[])this.source).length;
      case 6:
         return this.position < ((short[])this.source).length;
      default:
         return this.position < ((ViewGroup)this.source).getChildCount();
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0:
         // Past the end, noSuchElement is reported, and null is returned if that call returns.
         if (!this.hasNext()) {
            IteratorErrors.noSuchElement();
            return null;
         }

         return ((FixedList)this.source).get(this.position++);
      case 1:
         Object element = null;
         try {
            element = ((Object[])this.source)[this.position++];
         } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment, so a failed call leaves position at the array length.
            --this.position;
            ImmutableErrors.noSuchElement(e.getMessage());
         }

         return element;
      case 2:
         // No bounds check here: what happens past the end depends on getItem.
         return ((IndexedCollection)this.source).getItem(this.position++);
      case 3:
         // For example, a byte array of length 2 at position 2 reports noSuchElement("2"), and
         // position stays at 2.
         int index = this.position;
         byte[] bytes = (byte[])this.source;
         if (index < bytes.length) {
            this.position = index + 1;
            return new UnsignedByte(bytes[index]);
         } else {
            ImmutableErrors.noSuchElement(String.valueOf(index));
            return null;
         }
      case 4:
         index = this.position;
         int[] ints = (int[])this.source;
         if (index < ints.length) {
            this.position = index + 1;
            return new UnsignedInt(ints[index]);
         } else {
            ImmutableErrors.noSuchElement(String.valueOf(index));
            return null;
         }
      case 5:
         index = this.position;
         long[] longs = (long[])this.source;
         if (index < longs.length) {
            this.position = index + 1;
            return new UnsignedLong(longs[index]);
         } else {
            ImmutableErrors.noSuchElement(String.valueOf(index));
            return null;
         }
      case 6:
         index = this.position;
         short[] shorts = (short[])this.source;
         if (index < shorts.length) {
            this.position = index + 1;
            return new UnsignedShort(shorts[index]);
         } else {
            ImmutableErrors.noSuchElement(String.valueOf(index));
            return null;
         }
      default:
         // position advances before the null check, so a failed call still moves past that index.
         View child = ((ViewGroup)this.source).getChildAt(this.position++);
         if (child == null) {
            throw new IndexOutOfBoundsException();
         } else {
            return child;
         }
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 2:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 3:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 4:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 5:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 6:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         // Steps back to the child last returned by next and removes it, so the following next
         // returns the child that slid into its place. Calling remove before any next makes
         // position -1.
         --this.position;
         ((ViewGroup)this.source).removeViewAt(this.position);
      }
   }
}
