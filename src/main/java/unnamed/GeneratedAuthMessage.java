/*
 * Message class with three stored values: an int version, an optional nested NestedAuthMessage and
 * a byte payload. A single default instance is built and registered with AdapterConfig when the
 * class loads. Parsing, builder creation and parser lookup all start from DEFAULT_INSTANCE and go
 * through dynamicMethod, which maps an operation code through AuthMessageMethods.cases to one of
 * six cases. The static setters change an instance in place, and bitField0 records whether the
 * nested message was set.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

public final class GeneratedAuthMessage extends AdapterConfig {
    private static final GeneratedAuthMessage DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    /**
     * Bit 0 is set by setSubMessage; no method shown here clears it.
     */
    private int bitField0;

    private int version;

    private NestedAuthMessage subMessage;

    private ByteStringSalt payload;

    static {
        // Created and registered once in the static initializer, so every use of the default
        // shares this one object.
        GeneratedAuthMessage androidAuthValidationMessage = new GeneratedAuthMessage();
        DEFAULT_INSTANCE = androidAuthValidationMessage;
        AdapterConfig.registerDefaultInstance(GeneratedAuthMessage.class, androidAuthValidationMessage);
    }

    public GeneratedAuthMessage() {
        // The payload starts as ByteStringSalt.EMPTY, so getPayload on a fresh instance does not
        // return null.
        this.payload = ByteStringSalt.EMPTY;
    }

    public static MessageParser parser() {
        // Operation code 7 is translated through AuthMessageMethods.cases[6], and whatever that
        // case returns is cast to MessageParser.
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    public static GeneratedAuthMessage parseFrom(ByteStringSalt data, ExtensionRegistry registry) throws zzale {
        return (GeneratedAuthMessage) AdapterConfig.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setPayload(GeneratedAuthMessage androidAuthValidationMessage, LiteralBytes payload) {
        // getClass() dereferences payload, so a null argument throws NullPointerException before
        // the field changes.
        payload.getClass();
        androidAuthValidationMessage.payload = payload;
    }

    public static void setSubMessage(GeneratedAuthMessage androidAuthValidationMessage, NestedAuthMessage subMessage) {
        androidAuthValidationMessage.subMessage = subMessage;
        androidAuthValidationMessage.bitField0 |= 1;
    }

    public static AuthMessageBuilder newBuilder() {
        return (AuthMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Codes are 1-based: n minus one indexes cases, so n of 0 throws
        // ArrayIndexOutOfBoundsException. A case value outside 1 to 6 falls through to throw null,
        // which raises NullPointerException.
        switch (AuthMessageMethods.cases[n - 1]) {
            case 1:
                return new GeneratedAuthMessage();
            case 2:
                return new AuthMessageBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] fields = new Object[] { "", "", "", "" };
                RawMessageInfoLite messageInfo = new RawMessageInfoLite(DEFAULT_INSTANCE, "", fields);
                return messageInfo;
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Because PARSER is volatile, this unlocked read lets later calls skip
                // synchronization once a parser has been published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    // lazily created once, guarded by the class lock
                    synchronized (GeneratedAuthMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new SessionKeyLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
        }
        throw null;
    }

    public final int getVersion() {
        return this.version;
    }

    public final NestedAuthMessage getSubMessage() {
        NestedAuthMessage message = this.subMessage;
        // An unset nested message reads as the shared default rather than null, so only bitField0
        // tells unset apart from default.
        if (message == null) {
            message = NestedAuthMessage.getDefaultInstance();
        }
        return message;
    }

    public final ByteStringSalt getPayload() {
        return this.payload;
    }
}
