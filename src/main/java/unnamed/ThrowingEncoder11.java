/*
 * Encoder whose encode throws the exception that ClassRegistry.unsupported builds for the given
 * value. Its static block registers an EncoderFactory setup for EncodedTypeV2.
 */
package unnamed;

public final class ThrowingEncoder11 implements ValueEncoder {
    public static final ThrowingEncoder11 INSTANCE;
    
    @Override
    public final void encode(final Object value, final Object context) {
        throw ClassRegistry.unsupported(value);
    }
    
    static {
        INSTANCE = new ThrowingEncoder11();
        ClassRegistry.register(ClassRegistry.attach(EncodedTypeV2.class, ClassRegistry.withIndex(ClassRegistry.attach(EncodedTypeV2.class, new EncoderFactory(1)), 2)));
    }
}
