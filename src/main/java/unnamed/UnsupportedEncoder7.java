/*
 * Its encode method never returns normally. Class initialization registers an OptionsAnnotation
 * entry built with EncoderFactoryV1(1).
 */
package unnamed;

public final class UnsupportedEncoder7 implements Encoder {
  public static final UnsupportedEncoder7 INSTANCE = new UnsupportedEncoder7();
  static {
    ClassRegistry.register(ClassRegistry.entry(OptionsAnnotation.class, new EncoderFactoryV1(1)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw ClassRegistry.unsupported(value);
  }
}
