/*
 * Protocol-buffer lite message holding a status code that defaults to 1, a repeated list of
 * ProtoItem entries and a presence bit field. The static block creates the shared default instance
 * and registers it for the class. The s method answers the runtime's requests by index, returning
 * schema info, new instances, builders, the default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int status;
    private ProtoFieldList fields;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        o(ProtoMessage.class, protoMessage);
    }

    public ProtoMessage() {
        this.status = 1;
        this.fields = ProtoUtil.EMPTY_LIST;
    }

    @Override
    public final Object s(int i) {
        // The index is shifted down by one, so i of 1 returns the byte 1 and i of 7 returns the
        // parser; unlisted indexes reach throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifiers.VERIFIER, "", ProtoItem.class});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking: the volatile field is read again under the class lock,
                // so racing callers end up sharing one parser.
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageLiteParser(DEFAULT_INSTANCE);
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
