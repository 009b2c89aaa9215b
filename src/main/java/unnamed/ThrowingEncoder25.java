/*
 * A singleton encoder that rejects every value, because encode always throws the exception built
 * by ClassRegistry.unsupported. Its static block runs a chain of ClassRegistry calls on
 * EncodedType9 once, when the class loads.
 */
package unnamed;

public final class ThrowingEncoder25
        implements ObjectEncoder {

    public static final ThrowingEncoder25 INSTANCE = new ThrowingEncoder25();

    static {
        int paramIndex = 1;
        Class<EncodedType9> encodedTypeClass = EncodedType9.class;
        ClassRegistry.finish(ClassRegistry.attach(encodedTypeClass, ClassRegistry.tagged(ClassRegistry.attach(encodedTypeClass, ClassRegistry.tagged(ClassRegistry.attach(encodedTypeClass, new EncoderFactory(paramIndex)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ClassRegistry.unsupported(value);
    }
}
