/*
 * Protocol-buffer style message carrying a version, a salt and a key, with a shared default
 * instance, a lazily built parser and static setters. dynamicMethod maps one-based method numbers
 * through DispatchTable.actions to a case, so which case a number reaches depends on that table.
 * parseFrom and the builder both start from the default instance.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

public final class SessionKeyMessage extends AdapterConfig {
    private static volatile MessageParser PARSER;
    /**
     * Registered in the static block below, which runs after this initializer.
     */
    private static final SessionKeyMessage DEFAULT_INSTANCE = new SessionKeyMessage();
    private int bitField0;
    private int version;
    private ByteStringSalt salt;
    private ConfigMessage2 key;

    public SessionKeyMessage() {
        // The salt starts as the empty value, so getSalt returns non-null on a fresh message.
        this.salt = ByteStringSalt.EMPTY;
    }

    static {
        AdapterConfig.registerDefaultInstance(SessionKeyMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    public static SessionKeyMessage parseFrom(ByteStringSalt data, mc6 extensionRegistry) throws zzale {
        return (SessionKeyMessage) AdapterConfig.parseWith(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setSalt(SessionKeyMessage sessionKeyMessage, ByteStringSalt value) {
        // getClass() throws NullPointerException on null. The salt has no presence bit, unlike the
        // key.
        value.getClass();
        sessionKeyMessage.salt = value;
    }

    public static void setKey(SessionKeyMessage sessionKeyMessage, ConfigMessage2 value) {
        sessionKeyMessage.key = value;
        // Bit 1 records that a key was set. getKey does not check this bit; it tests the field for
        // null instead.
        sessionKeyMessage.bitField0 |= 1;
    }

    public static ArgsHolder newBuilder() {
        return (ArgsHolder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static SessionKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteStringSalt getSalt() {
        return salt;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The one-based number indexes DispatchTable.actions, and the entry chooses the case. Any
        // entry outside 1 to 6 throws NullPointerException through throw null.
        return switch (DispatchTable.actions[methodToInvoke - 1]) {
            case 1 -> new SessionKeyMessage();
            case 2 -> new ArgsHolder(DEFAULT_INSTANCE);
            case 3 -> {
                Object[] objects = new Object[]{"", "", "", ""};
                SessionKeyMessage defaultInstance = DEFAULT_INSTANCE;
                yield new RawMessageInfoLite(defaultInstance, "", objects);
            }
            case 4 -> DEFAULT_INSTANCE;
            case 5 -> {
                // Double-checked locking. PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built parser, and the lock lets only one SessionKeyLoader be
                // created.
                MessageParser parser = PARSER;

                if (parser == null) {
                    synchronized (SessionKeyMessage.class) {
                        // PARSER is read again inside the lock because another thread may have set
                        // it while this one waited.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new SessionKeyLoader();
                            PARSER = parser;
                        }
                    }
                }

                yield parser;
            }
            case 6 -> (byte) 1;
            default -> throw null;
        };
    }

    public final int getVersion() {
        return version;
    }

    public final ConfigMessage2 getKey() {
        ConfigMessage2 local = this.key;
        // A missing key reads as ConfigMessage2's default instance rather than null.
        return local == null ? ConfigMessage2.getDefaultInstance() : local;
    }
}
