/*
 * Builder-style wrapper that writes string, name and long values into a ProtoRecord. Each setter
 * calls copyOnWrite first so the base class can prepare the wrapped instance before it changes.
 * Each setter then casts the instance to ProtoRecord, which fails if the wrapper holds a different
 * message type.
 */
package unnamed;

public final class WriterWrapper extends BaseWrapper {

    public WriterWrapper(GeneratedMessageLite messageLite) {
        super(messageLite);
    }

    public final void writeString(String str) {
        copyOnWrite();
        ((ProtoRecord)instance).setStringValue(str);
    }

    public final void writeName(String str) {
        copyOnWrite();
        ((ProtoRecord)instance).setNameValue(str);

    }
    
    public final void writeLong(long value) {
        copyOnWrite();
        ((ProtoRecord)instance).setLongValue(value);
    }
}
