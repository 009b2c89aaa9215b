/*
 * Singleton labelled "null" whose serializer is the shared mk2.a value.
 */
package unnamed;

public final class NullLiteral extends LabeledValue2 {
   public static final NullLiteral INSTANCE = new NullLiteral();

   @Override
   public final String label() {
      return "null";
   }

   public final nl2 serializer() {
      return mk2.a;
   }
}
