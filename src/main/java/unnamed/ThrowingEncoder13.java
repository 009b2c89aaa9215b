/*
 * Encoder whose encode always throws for the object it is given. Its static block builds a class
 * registry once when the class loads.
 */
package unnamed;

public final class ThrowingEncoder13 implements Encoder {
    public static final ThrowingEncoder13 INSTANCE = new ThrowingEncoder13();

    static {
        // Starting from an EncoderFactoryV1, the block registers OptionsAnnotation six times,
        // tagging each layer 1 to 6 from the inside out, and then builds the result.
        ClassRegistry.build(ClassRegistry.register(OptionsAnnotation.class,
                ClassRegistry.withTag(ClassRegistry.register(OptionsAnnotation.class,
                ClassRegistry.withTag(ClassRegistry.register(OptionsAnnotation.class,
                ClassRegistry.withTag(ClassRegistry.register(OptionsAnnotation.class,
                ClassRegistry.withTag(ClassRegistry.register(OptionsAnnotation.class,
                ClassRegistry.withTag(ClassRegistry.register(OptionsAnnotation.class,
                new EncoderFactoryV1(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Every call throws the exception built by unsupportedType for the given object, so
        // nothing is ever encoded.
        throw ClassRegistry.unsupportedType(obj);
    }
}
