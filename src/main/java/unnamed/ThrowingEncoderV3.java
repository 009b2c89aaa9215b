package unnamed;

/** An encoder that always throws. */
public final class ThrowingEncoderV3 implements Encoder {

  public static final ThrowingEncoderV3 INSTANCE = new ThrowingEncoderV3();

  static {
    // Evaluated for its side effects only; the result is discarded.
    DescriptorHelpers.build(
        DescriptorHelpers.withProperty(FieldTag.class,
            DescriptorHelpers.nextTag(
                DescriptorHelpers.withProperty(FieldTag.class,
                    DescriptorHelpers.nextTag(
                        DescriptorHelpers.withProperty(FieldTag.class, new FieldTagImpl(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object value, Object writer) {
    throw DescriptorHelpers.encodingError(value);
  }
}
