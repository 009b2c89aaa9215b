/*
 * Message type with two string fields, both empty by default. It answers j46's generic numbered
 * requests through s.
 */
package unnamed;

public final class LegacyStringPairMessage extends j46 {
    private static final LegacyStringPairMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in s publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_ = "";
    private String label_ = "";

    static {
        LegacyStringPairMessage legacyStringPairMessage = new LegacyStringPairMessage();
        DEFAULT_INSTANCE = legacyStringPairMessage;
        // The shared default instance is created once and registered with j46 when the class
        // loads.
        j46.o(LegacyStringPairMessage.class, legacyStringPairMessage);
    }

    @Override
    public final Object s(int method) {
        // Requests are numbered from 1, so request 1 returns the byte 1. Request 2, values below 1
        // and values above 7 reach the default branch.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LegacyStringPairMessage();
            case 4:
                return new LegacyStringPairMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized(LegacyStringPairMessage.class) {
                        parser = PARSER;
                        // The second check runs under the class lock, so only one parser is ever
                        // built even when two threads race.
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // throw null raises a NullPointerException for any unhandled request.
                throw null;
        }
    }
}
