/*
 * Singleton ByteOutput whose class initialization registers one EncodedTypeV2 entry. The entry is
 * built by alternately wrapping an EncoderFactory with of and with, using the numbers 2 through 6.
 */
package unnamed;

public final class SchemaRegistry implements ByteOutput {
    public static final SchemaRegistry INSTANCE;

    static {
        SchemaRegistry schemaRegistry = new SchemaRegistry();
        INSTANCE = schemaRegistry;
        // The innermost pair holds EncoderFactory(1), and each outer with adds the next number up
        // to 6, so the nesting order sets the resulting chain.
        ClassRegistry.register(ClassRegistry.of(EncodedTypeV2.class, ClassRegistry.with(ClassRegistry.of(EncodedTypeV2.class, ClassRegistry.with(ClassRegistry.of(EncodedTypeV2.class, ClassRegistry.with(ClassRegistry.of(EncodedTypeV2.class, ClassRegistry.with(ClassRegistry.of(EncodedTypeV2.class, ClassRegistry.with(ClassRegistry.of(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.ByteOutput
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}
