/*
 * Encoder singleton whose encode always throws the error that ClassRegistry.encodingError builds
 * for the value.
 */
package unnamed;

public final class ThrowingEncoder implements Encoder {
    public static final ThrowingEncoder INSTANCE;

    static {
        final ThrowingEncoder throwingEncoder = new ThrowingEncoder();
        INSTANCE = throwingEncoder;
        // Loading this class also registers an EncoderFactoryV1 for OptionsAnnotation with
        // ClassRegistry.
        ClassRegistry.register(ClassRegistry.registration(OptionsAnnotation.class, new EncoderFactoryV1(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ClassRegistry.encodingError(value);
    }
}
