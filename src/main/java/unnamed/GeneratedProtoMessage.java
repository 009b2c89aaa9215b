/*
 * Protobuf-lite style message holding a category, an encoding, a sample rate and an optional
 * nested config. The static setters write fields directly, and only the config is tracked by a
 * presence bit. The getters map stored numbers back to enums or defaults. dynamicMethod answers
 * the runtime's requests by case: a new instance, a builder, message info, the shared default, a
 * lazily created parser, or a byte flag.
 */
package unnamed;

public final class GeneratedProtoMessage extends AdapterConfig {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so that the double-checked creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 records that a config was set. setConfig is the only code that writes this field.
     */
    private int bitField0;
    private int category;
    private ConfigMessage config;
    private int encoding;
    private int sampleRate;

    static {
        GeneratedProtoMessage defaultInstance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Runs once at class load, before newBuilder or dynamicMethod can read DEFAULT_INSTANCE.
        AdapterConfig.registerDefaultInstance(GeneratedProtoMessage.class, defaultInstance);
    }

    public static GeneratedProtoMessageBuilder newBuilder() {
        return (GeneratedProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(GeneratedProtoMessage message, ConfigMessage configMessage) {
        message.config = configMessage;
        message.bitField0 |= 1;
    }

    /**
     * No presence bit is set here, so a stored sample rate of 0 cannot be told apart from one that
     * was never set.
     */
    public static void setSampleRate(GeneratedProtoMessage message, int i) {
        message.sampleRate = i;
    }

    public static void setCategory(GeneratedProtoMessage message, Category categoryValue) {
        // Stores the enum's wire number rather than the enum itself, which is why getCategory must
        // handle unknown numbers.
        message.category = categoryValue.getNumber();
    }

    public static void setEncoding(GeneratedProtoMessage message, int i) {
        message.encoding = EncodingType.toNumber(i);
    }

    public final Category getCategory() {
        Category categoryValue = Category.forNumber(this.category);
        // A number with no matching constant comes back as UNRECOGNIZED rather than null.
        return categoryValue == null ? Category.UNRECOGNIZED : categoryValue;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        // Never returns null: an unset config reads as the shared default instance. Use hasConfig
        // to tell whether a config was set.
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming code is 1-based, hence i - 1, and is mapped through ProtoMethodSwitchMap
        // before a case is chosen.
        switch (ProtoMethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new GeneratedProtoMessage();
            case 2:
                return new GeneratedProtoMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] infoObjects = {"", "", "", "", ""};
                return new RawMessageInfoLite(DEFAULT_INSTANCE, "", infoObjects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The second read under the class lock ensures that racing threads create only
                    // one parser.
                    synchronized (GeneratedProtoMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            MessageParser defaultParser = new DefaultMessageParser();
                            PARSER = defaultParser;
                            messageParser = defaultParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                // throw null raises NullPointerException for any code outside the six cases.
                throw null;
        }
    }

    /**
     * Maps the stored number to a 1-based result: 0 gives 1, 1 gives 2, 2 gives 3 and 3 gives 4.
     * For example, a stored 7 fails every test, so result becomes 0, and 5 is returned instead.
     */
    public final int getEncoding() {
        int encoding = this.encoding;
        int result = 1;
        if (encoding != 0) {
            if (encoding != 1) {
                result = 3;
                if (encoding != 2) {
                    if (encoding != 3) {
                        result = 0;
                    } else {
                        result = 4;
                    }
                }
            } else {
                result = 2;
            }
        }
        if (result == 0) {
            return 5;
        }
        return result;
    }
}
