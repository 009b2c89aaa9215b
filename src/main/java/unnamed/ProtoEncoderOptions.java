/*
 * Singleton encoder whose static block registers one nested chain: OptionsAnnotation wraps
 * ProtoTag(1), then tag 2 and another annotation, then tag 3 and a third annotation. encode always
 * throws what ClassRegistry.unsupported returns.
 */
package unnamed;

public final class ProtoEncoderOptions implements ValueEncoder {

    public static final ProtoEncoderOptions INSTANCE = new ProtoEncoderOptions();

    static {
        ClassRegistry.register(ClassRegistry.withAnnotation(OptionsAnnotation.class, ClassRegistry.withTag(ClassRegistry.withAnnotation(OptionsAnnotation.class, ClassRegistry.withTag(ClassRegistry.withAnnotation(OptionsAnnotation.class, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}
