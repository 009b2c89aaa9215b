/*
 * Encoder singleton whose encode always throws the result of ClassRegistry.unsupported(value).
 */
package unnamed;

public final class UnsupportedEncoder3 implements Encoder {
    public static final UnsupportedEncoder3 INSTANCE = new UnsupportedEncoder3();

    static {
        // Registers an EncoderFactory(1) for EncodedTypeV2 when the class loads, after INSTANCE is
        // created.
        ClassRegistry.register(ClassRegistry.encoderEntry(EncodedTypeV2.class, new EncoderFactory(1)));
    }

    @Override
    public final void encode(Object value, Object encoded) {
        throw ClassRegistry.unsupported(value);
    }

}
