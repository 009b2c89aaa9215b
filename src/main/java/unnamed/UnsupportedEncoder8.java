package unnamed;

/**
 * Default encoder to handle types without an encoder.
 */
public final class UnsupportedEncoder8 implements Encoder {

    public static final UnsupportedEncoder8 INSTANCE = new UnsupportedEncoder8();

    static {
        // Registers field annotation metadata with tag 1 and indexes 2 and 3 when the class loads.
        Class<FieldAnnotation> firstType = FieldAnnotation.class;
        Class<FieldAnnotation> secondType = FieldAnnotation.class;
        ClassRegistry.finish(ClassRegistry.annotate(FieldAnnotation.class, ClassRegistry.withIndex(ClassRegistry.annotate(secondType, ClassRegistry.withIndex(ClassRegistry.annotate(firstType, new FieldTag(1)), 2)), 3)));
    }

    /**
     * @param obj The object to encode.
     * @param context The encoding context.
     */
    @Override
    public final void encode(Object obj, Object context) {
        // Always throws, whatever the object.
        throw ClassRegistry.noEncoderFor(obj);
    }
}
