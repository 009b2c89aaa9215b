/*
 * Message type whose behaviour runs through dynamicMethod, which switches on an integer code. The
 * codes report the memoized initialization state, build schema information, create a new instance
 * or builder, or return the shared default instance. The default instance is registered with
 * GeneratedMessage2 when the class loads.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage2 implements MessageOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private int bitField1;
    private int flags = 17;
    private ProtoList defaultItems;
    private ProtoList items;
    private HeaderInfo header;
    private BodyInfo body;
    private TimestampInfo timestamp;
    private int count;
    /**
     * Holds 2 until dynamicMethod's default branch stores 0 or 1; code 1 returns it as it stands.
     */
    private byte memoizedIsInitialized = 2;

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered.
        GeneratedMessage2.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage() {
        // Both lists start as the same shared empty list.
        ProtoList emptyList = EmptyProtoList.EMPTY;
        this.items = emptyList;
        this.defaultItems = emptyList;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage2 arg) {
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                Object[] schemaArgs = {
                        "",
                        "",
                        SettingsKind.VERIFIER,
                        "",
                        SettingsEntry.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        SimpleMessage.class,
                        ""
                };
                String schema = "";
                return new SchemaInfo(DEFAULT_INSTANCE, schema, schemaArgs);
            case 4:
                return new SettingsMessage();
            case 5:
                return new MessageBuilder(13, DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any unlisted code records 1 when arg is non-null and 0 when it is null, then
                // returns null.
                memoizedIsInitialized = (arg == null) ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
