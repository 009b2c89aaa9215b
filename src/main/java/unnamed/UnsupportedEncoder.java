/*
 * An encoder singleton whose encode always throws the exception built by ClassRegistry.unsupported
 * for its first argument. The static block runs once when the class loads and registers
 * OptionsAnnotation. It nests annotate and withTag calls, starting from an EncoderFactoryV1
 * created with 1 and tagged with 2, then 3.
 */
package unnamed;

public final class UnsupportedEncoder implements PayloadEncoder {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    static {
        Class<OptionsAnnotation> cls = OptionsAnnotation.class;
        Class<OptionsAnnotation> sameCls = OptionsAnnotation.class;
        ClassRegistry.register(ClassRegistry.annotate(OptionsAnnotation.class,
                ClassRegistry.withTag(ClassRegistry.annotate(sameCls,
                        ClassRegistry.withTag(ClassRegistry.annotate(cls, new EncoderFactoryV1(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}
