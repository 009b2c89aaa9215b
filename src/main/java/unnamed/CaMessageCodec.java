/*
 * Encoder singleton whose class initializer registers a chain of nested OptionsAnnotation entries
 * with ClassRegistry, and whose encode never writes anything. The registration runs once, when the
 * class is first initialized, for example on the first read of INSTANCE.
 */
package unnamed;

public final class CaMessageCodec implements Encoder {
  public static final CaMessageCodec INSTANCE = new CaMessageCodec();

  static {
    // The entries nest ten deep. The innermost entry wraps an EncoderFactoryV1 built with 1, and
    // each enclosing level tags the entry inside it with the next number from 2 up to 10. The
    // entry passed to register therefore wraps the level tagged 10.
    ClassRegistry.register(
        ClassRegistry.entry(
            OptionsAnnotation.class,
            ClassRegistry.withTag(
                ClassRegistry.entry(
                    OptionsAnnotation.class,
                    ClassRegistry.withTag(
                        ClassRegistry.entry(
                            OptionsAnnotation.class,
                            ClassRegistry.withTag(
                                ClassRegistry.entry(
                                    OptionsAnnotation.class,
                                    ClassRegistry.withTag(
                                        ClassRegistry.entry(
                                            OptionsAnnotation.class,
                                            ClassRegistry.withTag(
                                                ClassRegistry.entry(
                                                    OptionsAnnotation.class,
                                                    ClassRegistry.withTag(
                                                        ClassRegistry.entry(
                                                            OptionsAnnotation.class,
                                                            ClassRegistry.withTag(
                                                                ClassRegistry.entry(
                                                                    OptionsAnnotation.class,
                                                                    ClassRegistry.withTag(
                                                                        ClassRegistry.entry(
                                                                            OptionsAnnotation.class,
                                                                            ClassRegistry.withTag(
                                                                                ClassRegistry.entry(
                                                                                    OptionsAnnotation.class,
                                                                                    new EncoderFactoryV1(1)),
                                                                                2)),
                                                                        3)),
                                                                4)),
                                                        5)),
                                                6)),
                                        7)),
                                8)),
                        9)),
                10)));
  }

  /**
   * Every call builds an exception from the value through ClassRegistry.createException and throws
   * it, so no value is ever encoded here.
   */
  @Override
  public final void encode(Object value, Object context) {
    throw ClassRegistry.createException(value);
  }
}
