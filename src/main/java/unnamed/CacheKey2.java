/*
 * Key identified by an int code: two keys are equal only when their codes match and two
 * ObjectUtils.equal checks on null pairs both pass, and the hash depends on the code alone.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey2 {
   public final int code;

   public CacheKey2(int code) {
      this.code = code;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof CacheKey2) {
            CacheKey2 key = (CacheKey2)other;
            if (this.code == key.code) {
               boolean firstEqual = ObjectUtils.equal((Object)null, (Object)null);
               boolean result = false;
               if (firstEqual && ObjectUtils.equal((Object)null, (Object)null)) {
                  result = true;
               }

               return result;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The other three array slots are fixed constants, so only code varies; two keys with code 5
      // give the same hash.
      return Arrays.hashCode(new Object[]{this.code, false, null, null});
   }
}
