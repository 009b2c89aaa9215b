/*
 * Immutable key made of an enabled flag and a name, read from a ValueBox whose first slot is a
 * Boolean and second a String. DEFAULT sets only the flag, to false.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigOptions implements Key {
   public static final ConfigOptions DEFAULT;
   public final boolean enabled;
   public final String name;

   public ConfigOptions(ValueBox box) {
      // A null box.first throws NullPointerException when it is unboxed.
      this.enabled = ((Boolean)box.first).booleanValue();
      this.name = (String)box.second;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof ConfigOptions) {
            ConfigOptions other = (ConfigOptions)o;
            // The first check compares two nulls and always holds, so only enabled and name decide
            // equality.
            if (ObjectUtils.equal((String)null, (String)null) && this.enabled == other.enabled && ObjectUtils.equal(this.name, other.name)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equals compares, plus a constant null slot.
      return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.name});
   }

   static {
      ValueBox box = new ValueBox(8, false);
      box.first = Boolean.FALSE;
      DEFAULT = new ConfigOptions(box);
   }
}
