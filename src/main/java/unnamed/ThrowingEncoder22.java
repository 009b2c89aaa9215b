/*
 * Encoder that rejects every value: encode always throws the exception built by
 * CommonUtils.noEncoderFound.
 */
package unnamed;

public final class ThrowingEncoder22 implements ValueEncoder {
    public static final ThrowingEncoder22 INSTANCE = new ThrowingEncoder22();

    static {
        Class<MessageType> cls = MessageType.class;
        Class<MessageType> cls2 = MessageType.class;
        Class<MessageType> cls3 = MessageType.class;
        // Chains withAnnotation and withTag around the MessageType class with tags 1 to 4 and
        // describes the result; the return value is not stored.
        CommonUtils.describe(CommonUtils.withAnnotation(MessageType.class, CommonUtils.withTag(CommonUtils.withAnnotation(cls3, CommonUtils.withTag(CommonUtils.withAnnotation(cls2, CommonUtils.withTag(CommonUtils.withAnnotation(cls, new TagAnnotation(1)), 2)), 3)), 4)));
    }

    /**
     * Throws on every call, whatever the second argument is.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw CommonUtils.noEncoderFound(obj);
    }
}
