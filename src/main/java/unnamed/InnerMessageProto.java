/*
 * Message type holding one optional nested PayloadMessage, in the lite protobuf style. It keeps a
 * default instance registered at class load, and dynamicMethod is the dispatcher the base class
 * calls for new instances, builders, schema info, the default instance and the parser. Bit 0 of
 * bitField records whether the nested message was set. The parser is created lazily and then
 * shared by all callers.
 */
package unnamed;

public final class InnerMessageProto
        extends AdapterConfig
{
    private int         bitField;
    private PayloadMessage innerMessage;
    private static final InnerMessageProto DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod. volatile makes the published parser visible to
     * threads that read it without the lock.
     */
    private static volatile MessageParser parser;

    static {
        DEFAULT_INSTANCE = new InnerMessageProto();

        // Registration happens when the class loads, so lookups by class find the default instance
        // before any message is built.
        AdapterConfig.registerDefaultInstance(InnerMessageProto.class, DEFAULT_INSTANCE);
    }

    public static InnerMessageBuilder newBuilder() {
        InnerMessageBuilder builder = (InnerMessageBuilder)DEFAULT_INSTANCE.createBuilder();

        return builder;
    }

    public static void setInnerMessage(
            InnerMessageProto instance,
            PayloadMessage value)
    {
        // The getClass() call throws NullPointerException for a null value before the instance is
        // touched, so a null is never stored.
        value.getClass();

        instance.innerMessage = value;

        // Marks bit 0 so the field counts as present even if the value equals the default.
        instance.bitField |= 1;
    }

    public static InnerMessageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int dynamicType) {
        Object object;
        // dynamicType is 1-based and is mapped through methodOrdinals to the cases below. A result
        // with no case reaches default, which throws NullPointerException.
        switch (InnerMessageSwitchMap.methodOrdinals[dynamicType - 1]) {
            default:
                throw null;
            case 6: {
                byte byteValue = 1;
                return byteValue;
            }
            case 5: {
                // Fast path without the lock. The second read inside the synchronized block stops
                // two threads from each creating a parser.
                object = parser;
                if (object != null)
                    return object;

                object = InnerMessageProto.class;

                synchronized (object) {
                    object = parser;

                    if (object == null)
                    {
                        object = new SessionKeyLoader();

                        parser = (MessageParser)object;
                    }
                }

                return object;
            }
            case 4: {
                object = DEFAULT_INSTANCE;
                return object;
            }
            case 3: {
                String s0 = "";

                object = new Object[] {
                        "", s0
                };

                String s1 = "";

                return new RawMessageInfoLite(
                        DEFAULT_INSTANCE,
                        s1,
                        (Object[])object
                );
            }
            case 2: {
                object = DEFAULT_INSTANCE;

                return new InnerMessageBuilder((InnerMessageProto)object);
            }
            case 1: {
                return new InnerMessageProto();
            }
        }
    }

    public final PayloadMessage getInnerMessage() {
        // When nothing was set, this returns PayloadMessage's default instance instead of null, so
        // presence must be checked through bitField.
        return this.innerMessage == null ? PayloadMessage.getDefaultInstance() : this.innerMessage;
    }
}
