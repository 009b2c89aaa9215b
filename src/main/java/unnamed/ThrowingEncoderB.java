package unnamed;

/* Encoder for a type that has no encoding; registering its descriptor and encoding both go through EncoderSupport. */
public final class ThrowingEncoderB implements ValueEncoder {
    public static final ThrowingEncoderB INSTANCE = new ThrowingEncoderB();

    static {
        // Registers EncodedTypeV1 with a single property at index 1 when this class is first
        // initialized.
        EncoderSupport.register(EncoderSupport.singleProperty(EncodedTypeV1.class, new PropertyIndex(1)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw EncoderSupport.missingEncoderError(obj);
    }
}
