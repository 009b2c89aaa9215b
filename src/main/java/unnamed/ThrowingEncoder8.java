/*
 * Singleton encoder whose encode always throws EncoderUtils.unknownEncodeType for the data. At
 * class load it passes one EncodedTypeV2 entry, built with EncoderFactory(1), to
 * EncoderUtils.values.
 */
package unnamed;

public final class ThrowingEncoder8 implements Encoder {

    public static final ThrowingEncoder8 INSTANCE = new ThrowingEncoder8();

    static {
        EncoderUtils.values(
                EncoderUtils.ofSingle(EncodedTypeV2.class, new EncoderFactory(1))
        );
    }

    @Override
    public void encode(Object data, Object out) {
        throw EncoderUtils.unknownEncodeType(data);
    }
}
