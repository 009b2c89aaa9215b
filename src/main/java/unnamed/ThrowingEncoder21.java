/*
 * An encoder whose encode call always throws an unsupported error naming the object. When the
 * class loads, it builds a chain of EncodedTypeV2 class mappings tagged 2 to 4 on top of an
 * EncoderFactory and discards the result.
 */
package unnamed;

public final class ThrowingEncoder21 implements Encoder {
    public static final ThrowingEncoder21 INSTANCE = new ThrowingEncoder21();

    static {
        ClassRegistry.build(ClassRegistry.mapClass(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.mapClass(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.mapClass(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.mapClass(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.createUnsupported(obj);
    }
}
