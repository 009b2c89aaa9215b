/*
 * Gives immutable set classes value equality and hashing that follow the java.util.Set contract,
 * so a set of this kind and any other Set holding the same elements compare equal and hash alike.
 * Both methods are final, so subclasses cannot change this behavior.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends ImmutableCollectionBase implements Set {
   public transient ImmutableSequence cachedView;

   public AbstractImmutableSet(int estimatedSize) {
      super(estimatedSize);
   }

   public final boolean equals(Object object) {
      if(object != this) {
         boolean equals;
         if(object instanceof Set) {
            Set that = (Set)object;

            boolean result;
            label31: {
               try {
                  // With sizes equal, finding every element of the other set here is enough,
                  // because sets hold no duplicates. If containsAll rejects a null or foreign
                  // element with an exception, the sets count as unequal and the exception does
                  // not propagate.
                  if(this.size() == that.size() && this.containsAll(that)) {
                     result = true;
                     break label31;
                  }
               } catch (NullPointerException e) {
                  result = false;
                  break label31;
               } catch (ClassCastException e) {
                  result = false;
                  break label31;
               }

               result = false;
            }

            if(result) {
               equals = true;
               return equals;
            }
         }

         equals = false;
         return equals;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      Iterator iterator = this.iterator();
      int hash = 0;
      while(iterator.hasNext()) {
         Object element = iterator.next();
         // A null element adds 0, and the int sum wraps on overflow; for example, {1, 2} hashes to
         // 3.
         hash += element != null ? element.hashCode() : 0;
      }
      return hash;
   }
}
