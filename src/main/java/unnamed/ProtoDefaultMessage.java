/*
 * Defines an empty lite protobuf message. Its default instance is created and registered when the
 * class loads, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoDefaultMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int memoizedState = -1;

    static {
        ProtoDefaultMessage instance = new ProtoDefaultMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoDefaultMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Subtracting one maps the request numbers as follows: i = 1 gives byte 1, 3 gives the
        // schema info, 4 a new instance, 5 a builder, and 6 the default instance; any other i,
        // such as 2, gives null.
        int index = i - 1;
        if (index != 0) {
            if (index == 2) {
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (index == 3) {
                return new ProtoDefaultMessage();
            }
            if (index == 4) {
                return new MessageBuilder(17, DEFAULT_INSTANCE);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}
