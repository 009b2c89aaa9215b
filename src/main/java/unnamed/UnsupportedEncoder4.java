/*
 * Encoder singleton whose encode never writes anything: it throws whatever
 * ClassRegistry.unsupported builds for the given object.
 */
package unnamed;

public final class UnsupportedEncoder4 implements Encoder {
    public static final UnsupportedEncoder4 INSTANCE = new UnsupportedEncoder4();

    static {
        // Runs once at class initialization. It registers an EncoderFactoryV1 built with 1,
        // wrapped in five OptionsAnnotation annotate layers alternating with tagged calls numbered
        // 2 to 5 from inside out.
        ClassRegistry.register(
                ClassRegistry.annotate(OptionsAnnotation.class,
                        ClassRegistry.tagged(ClassRegistry.annotate(OptionsAnnotation.class,
                                ClassRegistry.tagged(ClassRegistry.annotate(OptionsAnnotation.class,
                                        ClassRegistry.tagged(ClassRegistry.annotate(OptionsAnnotation.class,
                                                ClassRegistry.tagged(ClassRegistry.annotate(OptionsAnnotation.class,
                                                        new EncoderFactoryV1(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}
