/*
 * Accepts text that is an android.text.PrecomputedText or a PrecomputedTextWrapper, and passes its
 * type code straight to MultiTypeFactory.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextCheck extends MultiTypeFactory {
   public PrecomputedTextCheck(int type) {
      super(type);
   }

   @Override
   public final boolean accepts(CharSequence text) {
      return text instanceof PrecomputedText || text instanceof PrecomputedTextWrapper;
   }
}
