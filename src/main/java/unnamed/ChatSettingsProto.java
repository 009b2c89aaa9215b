/*
 * Protocol-buffer-lite style message with two byte-string fields, an int status and an optional
 * nested settings message. One default instance is registered with the base class when the class
 * loads. newBuilder, getParser and parseFrom all go through that instance. dynamicMethod answers
 * the base class's requests for a new instance, a builder, schema info, the default instance and
 * the parser. Fields are changed in place by static setters that take the target message.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

public final class ChatSettingsProto extends AdapterConfig {
    private static final ChatSettingsProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: bit 0 is set once setSettings has been called.
     */
    private int bitField0_;
    private ByteStringSalt extra_;
    private ByteStringSalt payload_;
    private int status_;
    private SettingsParams settings_;

    static {
        ChatSettingsProto chatSettingsProto = new ChatSettingsProto();
        DEFAULT_INSTANCE = chatSettingsProto;
        // Registering here makes the default instance available to the base class before any parse
        // or builder call.
        AdapterConfig.registerDefaultInstance(ChatSettingsProto.class, chatSettingsProto);
    }

    public ChatSettingsProto() {
        // Both byte fields start as the shared empty value, and the setters reject null, so
        // getPayload and getExtra never return null.
        ByteStringSalt byteStringSalt = ByteStringSalt.EMPTY;
        this.payload_ = byteStringSalt;
        this.extra_ = byteStringSalt;
    }

    public static ChatSettingsProtoBuilder newBuilder() {
        return (ChatSettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser getParser() {
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    public static ChatSettingsProto parseFrom(ByteStringSalt bytes, ExtensionRegistry registry) throws zzale {
        return (ChatSettingsProto) AdapterConfig.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void clearStatus(ChatSettingsProto proto) {
        proto.status_ = 0;
    }

    public static void setPayload(ChatSettingsProto proto, ByteStringSalt payload) {
        // getClass() acts as a null check: a null payload throws NullPointerException before the
        // field changes.
        payload.getClass();
        proto.payload_ = payload;
    }

    public static void setSettings(ChatSettingsProto proto, SettingsParams settings) {
        proto.settings_ = settings;
        // Marks settings as present in bit 0.
        proto.bitField0_ |= 1;
    }

    public static void setExtra(ChatSettingsProto proto, ByteStringSalt extra) {
        extra.getClass();
        proto.extra_ = extra;
    }

    public final ByteStringSalt getPayload() {
        return this.payload_;
    }

    public final ByteStringSalt getExtra() {
        return this.extra_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector goes through an ordinal table before the switch, so the case numbers are
        // table values, not the raw argument.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ChatSettingsProto();
            case 2:
                return new ChatSettingsProtoBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfoLite(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazy creation with double checking. PARSER is volatile, so the unlocked first
                // read sees a fully built parser, and the locked re-read stops two threads from
                // each creating one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ChatSettingsProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new SessionKeyLoader();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                // Any other mapped value throws NullPointerException.
                throw null;
        }
    }

    public final int getStatus() {
        return this.status_;
    }

    public final SettingsParams getSettings() {
        SettingsParams settings = this.settings_;
        // An unset settings field reads as the nested default instance, so callers never get null.
        return settings == null ? SettingsParams.getDefaultInstance() : settings;
    }

}
