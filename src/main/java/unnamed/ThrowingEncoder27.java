/*
 * Encoder that never encodes: encode always throws what ClassRegistry.unsupported builds for the
 * object. Loading the class registers a chain of OptionsAnnotation bindings with indices 2 and 3.
 */
package unnamed;

public final class ThrowingEncoder27 implements Encoder {
    public static final ThrowingEncoder27 INSTANCE;

    static {
        ThrowingEncoder27 thr = new ThrowingEncoder27();
        INSTANCE = thr;
        ClassRegistry.register(ClassRegistry.bind(OptionsAnnotation.class, ClassRegistry.withIndex(ClassRegistry.bind(OptionsAnnotation.class, ClassRegistry.withIndex(ClassRegistry.bind(OptionsAnnotation.class, new EncoderFactoryV1(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}
