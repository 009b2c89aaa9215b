/*
 * An Encoder singleton whose encode always throws the error that ClassRegistry.encodingError
 * builds for the object. Its static initializer builds a ClassRegistry chain that registers
 * EncodedTypeV2 five times around an EncoderFactory(1), tagging the layers with indexes 2 through
 * 5.
 */
package unnamed;

public final class ThrowingEncoder12 implements Encoder {
    public static final ThrowingEncoder12 INSTANCE;

    static {
        INSTANCE = new ThrowingEncoder12();
        ClassRegistry.build(ClassRegistry.register(EncodedTypeV2.class,
                ClassRegistry.withIndex(ClassRegistry.register(EncodedTypeV2.class,
                        ClassRegistry.withIndex(ClassRegistry.register(EncodedTypeV2.class,
                                ClassRegistry.withIndex(ClassRegistry.register(EncodedTypeV2.class,
                                        ClassRegistry.withIndex(ClassRegistry.register(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        throw ClassRegistry.encodingError(object);
    }
}
