/*
 * Protobuf-lite style message with six optional fields. Each field has a presence bit in
 * bitField0: timestamp 1, title 2, description 4, duration 8, ratio 0x10, score 0x20. Setters set
 * the bit and store the value, clearers reset the bit and restore the default, and has-methods
 * test the bit. Builders, fresh instances, schema info and the parser all come from dynamicMethod,
 * anchored on the shared DEFAULT_INSTANCE.
 */
package unnamed;

public final class PlaybackMetrics2 extends LiteMessage {
    /**
     * Declared volatile so the double-checked initialisation in dynamicMethod publishes a fully
     * built parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final PlaybackMetrics2 DEFAULT_INSTANCE = new PlaybackMetrics2();
    private int bitField0;
    private float ratio;
    private String title = "";
    private double score;
    private String description = "";
    private long timestampMillis;
    private long durationMillis;

    static {
        // The default instance must be registered before builders or parsers are requested, so
        // this runs at class initialisation.
        LiteMessage.registerDefaultInstance(PlaybackMetrics2.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilderImpl newBuilder() {
        return (ProtoBuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasRatio() {
        return (bitField0 & 0x00000010) != 0;
    }

    public final float getRatio() {
        return ratio;
    }

    public final boolean hasScore() {
        return (bitField0 & 0x00000020) != 0;
    }

    public final double getScore() {
        return score;
    }

    public final void setTimestampMillis(final long value) {
        bitField0 |= 1;
        timestampMillis = value;
    }

    public final void setTitle(final String value) {
        // getClass is an early null check that throws NullPointerException before the presence bit
        // or the field changes.
        value.getClass();
        bitField0 |= 2;
        title = value;
    }

    public final void setDescription(final String value) {
        value.getClass();
        bitField0 |= 4;
        description = value;
    }

    public final void clearDescription() {
        bitField0 &= ~0x00000004;
        // Restores the value held by the untouched default instance, which matches a freshly
        // constructed message.
        description = DEFAULT_INSTANCE.description;
    }

    public final void setDurationMillis(final long value) {
        bitField0 |= 8;
        durationMillis = value;
    }

    public final void clearDurationMillis() {
        bitField0 &= ~0x00000008;
        // Getters do not consult the presence bit, so after clearing, getDurationMillis returns 0
        // and hasDurationMillis returns false.
        durationMillis = 0L;
    }

    public final void setScore(final double value) {
        bitField0 |= 0x00000020;
        score = value;
    }

    public final void clearScore() {
        bitField0 &= ~0x00000020;
        score = 0.0D;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch is on i minus one. An i of 1 returns the byte 1, and 3 returns schema info. An
        // i of 4 returns a new message, 5 a builder on the default instance, 6 the default
        // instance and 7 the shared parser. Any other i, including 2, reaches throw null, which
        // raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", "", "", "", "", "" });
            case 3:
                return new PlaybackMetrics2();
            case 4:
                return new ProtoBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking. The volatile field is read once, and only on a miss is
                // the class lock taken and the field re-read. Concurrent first callers therefore
                // still create one parser.
                if (parser == null) {
                    synchronized (PlaybackMetrics2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean hasTimestampMillis() {
        return (bitField0 & 0x00000001) != 0;
    }

    public final long getTimestampMillis() {
        return timestampMillis;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean hasDescription() {
        return (bitField0 & 0x00000004) != 0;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean hasDurationMillis() {
        return (bitField0 & 0x00000008) != 0;
    }

    public final long getDurationMillis() {
        return durationMillis;
    }

}
