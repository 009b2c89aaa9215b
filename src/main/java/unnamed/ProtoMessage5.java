/*
 * Protocol-buffer-lite message with a kind number, an optional sub-message and a repeated list of
 * items. One default instance is registered with LiteMessageBase when the class loads, and
 * dispatch serves the runtime's requests for metadata, fresh instances, builders and the
 * initialization flag.
 */
package unnamed;

public final class ProtoMessage5 extends LiteMessageBase implements MessageContract {

    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private int presenceBits;
    private int kind;
    private SubMessage detail;
    /**
     * Starts at 2; the default branch of dispatch overwrites it with 0 for a null argument and 1
     * otherwise, and operation 1 returns it.
     */
    private byte initialized = 2;
    private MessageList items = MessageArrayList.EMPTY;

    static {
        LiteMessageBase.registerDefault(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime's requests, selected by the operation number.
    @Override
    public final Object dispatch(int i, LiteMessageBase message) {
        switch (i) {
            case 1:
                return initialized;
            case 3:
                Object[] objects = {"", "", EnumCheck.VERIFIER, "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ProtoMessage5();
            case 5:
                return new MessageBuilder(9, DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                initialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final MessageList getItems() {
        return items;
    }

    // Maps the stored kind to its number; unknown values fall back to 1.
    public final int getKind() {
        // Stored 0, 1 and 2 become 1, 2 and 3; e.g. a stored 5 leaves i at 0 and is returned as 1.
        int kind = this.kind;
        int i;
        if (kind != 0) {
            i = 2;
            if (kind != 1) {
                if (kind != 2) {
                    i = 0;
                } else {
                    i = 3;
                }
            }
        } else {
            i = 1;
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }
}
