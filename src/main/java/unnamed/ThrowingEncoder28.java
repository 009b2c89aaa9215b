/*
 * Singleton Binding whose encode always throws the error from ClassRegistry.encodingError(value).
 * Loading the class registers three nested EncodedTypeV2 encoders around EncoderFactory(1), with
 * levels 2 and 3 applied between them.
 */
package unnamed;

public final class ThrowingEncoder28 implements Binding {

    public static final ThrowingEncoder28 instance = new ThrowingEncoder28();

    @Override
    public final void encode(Object value, Object context) {
        throw ClassRegistry.encodingError(value);
    }

    static {
        ClassRegistry.register(ClassRegistry.encoderFor(EncodedTypeV2.class, ClassRegistry.withLevel(ClassRegistry.encoderFor(EncodedTypeV2.class, ClassRegistry.withLevel(ClassRegistry.encoderFor(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)));
    }
}
