/*
 * Singleton encoder whose encode always throws the registry's unsupported exception for the given
 * value. Its static block nests five registrations of the same annotation class, starting from an
 * encoder factory built with 1 and wrapping each inner result in an option numbered 2 through 5,
 * then builds the result.
 */
package unnamed;

public final class ThrowingEncoder15 implements Encoder {
    public static final ThrowingEncoder15 INSTANCE;

    static {
        INSTANCE = new ThrowingEncoder15();
        Class<OptionsAnnotation> first = OptionsAnnotation.class;
        Class<OptionsAnnotation> second = OptionsAnnotation.class;
        Class<OptionsAnnotation> third = OptionsAnnotation.class;
        Class<OptionsAnnotation> fourth = OptionsAnnotation.class;
        ClassRegistry.build(ClassRegistry.register(OptionsAnnotation.class, ClassRegistry.option(ClassRegistry.register(fourth, ClassRegistry.option(ClassRegistry.register(third, ClassRegistry.option(ClassRegistry.register(second, ClassRegistry.option(ClassRegistry.register(first, new EncoderFactoryV1(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ClassRegistry.unsupported(value);
    }
}
