/*
 * Encoder whose encode always throws the error built from the value and writes nothing. Loading
 * the class also evaluates a nested chain of field-tag descriptors, with tags 1 through 5, and
 * discards the result.
 */
package unnamed;

/** An encoder that always throws. */
public final class ThrowingEncoderV2 implements Encoder {

  /**
   * Shared instance; the class keeps no state.
   */
  public static final ThrowingEncoderV2 INSTANCE = new ThrowingEncoderV2();

  static {
    // Evaluated for its side effects only; the result is discarded.
    DescriptorHelpers.build(
        DescriptorHelpers.withProperty(FieldTag.class,
            DescriptorHelpers.nextTag(
                DescriptorHelpers.withProperty(FieldTag.class,
                    DescriptorHelpers.nextTag(
                        DescriptorHelpers.withProperty(FieldTag.class,
                            DescriptorHelpers.nextTag(
                                DescriptorHelpers.withProperty(FieldTag.class,
                                    DescriptorHelpers.nextTag(
                                        DescriptorHelpers.withProperty(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public final void encode(Object value, Object writer) {
    // Throws the returned exception, so the writer is never used.
    throw DescriptorHelpers.encodingError(value);
  }
}
