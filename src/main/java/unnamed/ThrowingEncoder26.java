package unnamed;

public final class ThrowingEncoder26 implements ValueEncoder {
    public static final ThrowingEncoder26 INSTANCE = new ThrowingEncoder26();

    static {
        // Runs once, when the class is initialized. It registers EncodedTypeV2 bindings nested
        // four deep: the innermost binds EncoderFactory(1), and each outer layer wraps the one
        // inside with tag 2, then 3, then 4.
        ClassRegistry.register(
                ClassRegistry.bind(
                        EncodedTypeV2.class,
                        ClassRegistry.withTag(
                                ClassRegistry.bind(
                                        EncodedTypeV2.class,
                                        ClassRegistry.withTag(
                                                ClassRegistry.bind(
                                                        EncodedTypeV2.class,
                                                        ClassRegistry.withTag(
                                                                ClassRegistry.bind(
                                                                        EncodedTypeV2.class,
                                                                        new EncoderFactory(1)
                                                                ),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void encode(final Object value, final Object context) {
        throw ClassRegistry.createException(value);
    }
}
