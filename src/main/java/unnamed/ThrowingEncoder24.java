/*
 * A value encoder whose encode always throws the exception built by
 * ClassRegistry.unsupportedValue; one shared INSTANCE is exposed.
 */
package unnamed;

public final class ThrowingEncoder24 implements ValueEncoder
{
  @Override
  public final void encode(Object t, Object ctx)
  {
    throw ClassRegistry.unsupportedValue(t);
  }

  public static final ThrowingEncoder24 INSTANCE = new ThrowingEncoder24();

  static
  {
    // Class loading also runs a ClassRegistry build over OptionsAnnotation descriptors, and the
    // built result is not kept.
    Class<OptionsAnnotation> annotationType = OptionsAnnotation.class;
    ClassRegistry.build(ClassRegistry.annotate(OptionsAnnotation.class, ClassRegistry.withTag(ClassRegistry.annotate(annotationType, new EncoderFactoryV1(1)), 2)));
  }


}
