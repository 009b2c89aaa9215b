package unnamed;

/** A {@link Encoder} which throws an exception for any value. */
public final class ThrowingEncoder7 implements Encoder {
  public static final ThrowingEncoder7 INSTANCE = new ThrowingEncoder7();

  static {
    // This registration runs once, when the class is first initialised, for example on first
    // access to INSTANCE.
    Encoders.register(
        Encoders.forType(
            Message2.class, Encoders.withTag(Encoders.forType(Message2.class, new FieldDescriptor(1)), 2)));
  }

  @Override
  public final void encode(Object value, Object targetWriter) {
    throw Encoders.unsupported(value);
  }
}
