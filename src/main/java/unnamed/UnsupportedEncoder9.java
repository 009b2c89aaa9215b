/*
 * Encoder singleton that accepts no value: encode always throws the exception ClassRegistry builds
 * for the given value, while class loading builds a registry descriptor with tags 2 and 3.
 */
package unnamed;

public final class UnsupportedEncoder9 implements Encoder {
   public static final UnsupportedEncoder9 INSTANCE = new UnsupportedEncoder9();

   static {
      InnerEncoder9 property = new InnerEncoder9(1);
      ClassRegistry.build(ClassRegistry.withProperty(OptionsAnnotation.class, ClassRegistry.withTag(ClassRegistry.withProperty(OptionsAnnotation.class, ClassRegistry.withTag(ClassRegistry.withProperty(OptionsAnnotation.class, property), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ClassRegistry.unsupportedType(value);
   }
}
