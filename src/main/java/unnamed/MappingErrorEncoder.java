/*
 * Singleton encoder whose encode always throws the exception built by
 * EncoderUtils.unknownEncodeType for the data and never writes to out. Its static initializer runs
 * once, at class load.
 */
package unnamed;

public final class MappingErrorEncoder implements Encoder {

    public static final MappingErrorEncoder INSTANCE = new MappingErrorEncoder();

    static {
        // Wraps EncoderFactoryV1(1) in four levels of of(DataButtonKt.class, ...), with withIndex
        // 2, 3 and 4 between them, and discards the result.
        EncoderUtils.values(
                EncoderUtils.of(DataButtonKt.class,
                        EncoderUtils.withIndex(
                                EncoderUtils.of(DataButtonKt.class,
                                        EncoderUtils.withIndex(
                                                EncoderUtils.of(DataButtonKt.class,
                                                        EncoderUtils.withIndex(
                                                                EncoderUtils.of(DataButtonKt.class, new EncoderFactoryV1(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public void encode(Object data, Object out) {
        throw EncoderUtils.unknownEncodeType(data);
    }
}
