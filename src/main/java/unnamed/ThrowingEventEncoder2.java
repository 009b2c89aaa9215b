/*
 * Singleton encoder that refuses every value: encode always throws the exception built by
 * ClassRegistry.unsupported. Loading the class also registers a nested withClass/withTag chain
 * over EncodedTypeV2, with tags 2 and 3, around EncoderFactory(1).
 */
package unnamed;

public final class ThrowingEventEncoder2 implements Encoder {
    public static final ThrowingEventEncoder2 INSTANCE = new ThrowingEventEncoder2();

    @Override
    public void encode(Object value, Object checker) {
        throw ClassRegistry.unsupported(value);
    }

    static {
        Class<EncodedTypeV2> innerType = EncodedTypeV2.class;
        Class<EncodedTypeV2> middleType = EncodedTypeV2.class;
        ClassRegistry.register(ClassRegistry.withClass(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.withClass(middleType, ClassRegistry.withTag(ClassRegistry.withClass(innerType, new EncoderFactory(1)),2)),3)));
    }


}
