/*
 * Singleton encoder that registers, once when the class loads, a descriptor for EncodedType with
 * field tag 1 and order 2. Every call to encode throws the exception that ClassRegistry builds for
 * the given value.
 */
package unnamed;

public final class UnsupportedEncoder5 implements ObjectEncoder {

    public static final UnsupportedEncoder5 INSTANCE = new UnsupportedEncoder5();

    static {
        Class<EncodedType> type = EncodedType.class;
        ClassRegistry.register(ClassRegistry.descriptor(EncodedType.class, ClassRegistry.withOrder(ClassRegistry.descriptor(type, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ClassRegistry.unsupportedOperation(value);
    }
}
