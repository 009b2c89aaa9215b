/*
 * Message type with name, title and description strings that start empty. dynamicMethod answers
 * integer codes with schema information, a new instance, a builder, or the shared default instance
 * registered at class load.
 */
package unnamed;

public final class SimpleMessage extends GeneratedMessage2 implements MessageOrBuilder {
    private static final SimpleMessage DEFAULT_INSTANCE = new SimpleMessage();
    private int bitField0;
    private String name = "";
    private String title = "";
    private String description = "";

    static {
        GeneratedMessage2.registerDefaultInstance(SimpleMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage2 arg) {
        switch (method) {
            case 1:
                // Code 1 always reports initialized, since no state is memoized here.
                return (byte) 1;
            case 3:
                Object[] fields = new Object[]{"", "", "", ""};
                String schema = "";
                return new SchemaInfo(DEFAULT_INSTANCE, schema, fields);
            case 4:
                return new SimpleMessage();
            case 5:
                return new MessageBuilder(7, DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Unlisted codes return null without side effects.
            default:
                return null;
        }
    }
}
