/*
 * Encoder that accepts no value: encode always throws the exception that
 * ClassRegistry.notEncodable builds from the first argument, and the second argument is never
 * read.
 */
package unnamed;

public final class ThrowingEncoder3 implements Encoder {
    public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

    static {
        ClassRegistry.build(ClassRegistry.put(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.put(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.put(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.notEncodable(obj);
    }
}
