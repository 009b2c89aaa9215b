/*
 * Matcher that matches no target and returns its stored string from toString.
 */
package unnamed;

public final class StringMatcher implements ValueMatcher {
   public final String value;

   public StringMatcher(String value) {
      this.value = value;
   }

   @Override
   public final boolean matches(MatchTarget target) {
      return false;
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
