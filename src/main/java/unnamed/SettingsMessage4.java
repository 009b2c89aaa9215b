/*
 * Lite message with three enum-like int fields and a bit field that records which ones were set.
 * Setters store the caller's 1-based value minus one (frequency goes through FrequencyCodec) and
 * set that field's presence bit. Getters map the stored value back and return 1 for unknown
 * values. dispatch answers the runtime's numbered requests for the default instance, schema, new
 * instances, builders and a lazily created parser.
 */
package unnamed;

public final class SettingsMessage4 extends LiteMessage {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 for primaryMode, 2 for frequency, 4 for secondaryMode.
     */
    private int bitField0;
    private int frequency;
    private int primaryMode;
    private int secondaryMode;

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        LiteMessage.registerDefault(SettingsMessage4.class, settingsMessage4);
    }

    public static IndexedPresenterAdapter newBuilder() {
        return (IndexedPresenterAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getFrequency() {
        int value = FrequencyCodec.fromStored(this.frequency);
        return value == 0 ? 1 : value;
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getPrimaryMode() {
        int i = this.primaryMode;
        int mode;
        // Example: stored 2 reads as 3; stored values outside 0 to 4 fall to 0 and then read as 1.
        if (i == 0) {
            mode = 1;
        } else if (i == 1) {
            mode = 2;
        } else if (i == 2) {
            mode = 3;
        } else if (i == 3) {
            mode = 4;
        } else if (i == 4) {
            mode = 5;
        } else {
            mode = 0;
        }
        return mode == 0 ? 1 : mode;
    }

    public final void setFrequency(int i) {
        this.frequency = FrequencyCodec.toStored(i);
        this.bitField0 |= 2;
    }

    public final void setPrimaryMode(int i) {
        // setPrimaryMode(3) stores 2, which getPrimaryMode maps back to 3.
        this.primaryMode = i - 1;
        this.bitField0 |= 1;
    }

    public final void setSecondaryMode(int i) {
        this.secondaryMode = i - 1;
        this.bitField0 |= 4;
    }

    public final int getSecondaryMode() {
        int i = this.secondaryMode;
        // Stored 0 maps to 0 and so reads as 1, the same as an unknown value; stored 1 to 5 read
        // as 2 to 6.
        int mode = i == 0 ? 0 : i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? 0 : 6 : 5 : 4 : 3 : 2;
        return mode == 0 ? 1 : mode;
    }

    @Override
    public final Object dispatch(int i) {
        // Request codes are shifted down by one; code 2 and any code without a case reach throw
        // null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SettingsVerifiers.primaryMode, "", SettingsVerifiers.frequency, "", SettingsVerifiers.secondaryMode});
            case 3:
                return new SettingsMessage4();
            case 4:
                return new IndexedPresenterAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile PARSER is read again under the class lock,
                // so only one parser is stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
