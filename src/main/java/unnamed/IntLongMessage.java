/*
 * Implements a message with one int field and one long field, each paired with a presence bit in
 * bitField0: bit 1 for the int and bit 2 for the long. dynamicMethod answers the runtime's
 * numbered requests for a flag byte, schema info, a new instance, a builder, the default instance
 * and a lazily created parser. The static block registers the default instance so those lookups
 * can find it.
 */
package unnamed;

public final class IntLongMessage extends MessageLiteBase {
    private static volatile MessageParser parser;
    private static final IntLongMessage DEFAULT_INSTANCE = new IntLongMessage();
    private int bitField0;
    private int intValue;
    private long longValue;

    static {
        MessageLiteBase.registerDefaultInstance(IntLongMessage.class, DEFAULT_INSTANCE);
    }

    public static IntLongMessageBuilder newBuilder() {
        return (IntLongMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        MessageParser created;
        // Requests are numbered from 1, so method - 1 picks the case; for example, method 7
        // reaches case 6 and returns the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                IntLongMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new IntLongMessage();
            case 4:
                return new IntLongMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser current = parser;
                // This is double-checked locking: the volatile field is re-read inside the lock,
                // so only one RawParser is ever stored even when threads race.
                if (current == null) {
                    synchronized (IntLongMessage.class) {
                        created = parser;
                        if (created == null) {
                            created = new RawParser(DEFAULT_INSTANCE);
                            parser = created;
                        }
                    }
                    return created;
                }
                return current;
            default:
                throw null;
        }
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final boolean hasIntValue() {
        // hasIntValue turns true only after setIntValue, even if the value set was 0; getIntValue
        // returns 0 both when unset and when set to 0.
        if ((this.bitField0 & 1) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasLongValue() {
        if ((this.bitField0 & 2) != 0) {
            return true;
        }
        return false;
    }

    public final void setIntValue(int intValue) {
        // Each setter marks presence before storing, and nothing here clears a bit, so once a
        // field is present it stays present.
        this.bitField0 |= 1;
        this.intValue = intValue;
    }

    public final void setLongValue(long longValue) {
        this.bitField0 |= 2;
        this.longValue = longValue;
    }
}
