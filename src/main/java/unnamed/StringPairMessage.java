/*
 * A generated-style message with two string fields and one shared default instance created and
 * registered when the class loads. The runtime reaches this class through dynamicMethod, which by
 * code returns the memoized initialization state, the message layout info, a new instance, a
 * builder or the default instance.
 */
package unnamed;

public final class StringPairMessage extends GeneratedMessage2 implements MessageOrBuilder {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int flags;
    /**
     * 2 means not yet computed; dynamicMethod later stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String text = "";
    private String label = "";

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        // Registers the shared default with the base class, keyed by this class.
        GeneratedMessage2.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        // Codes 1, 3, 4, 5 and 6 return values. Any other code instead records 1 if the argument
        // is non-null and 0 if it is null, then returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] fields = {"", "", ""};
                StringPairMessage stringPairMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(stringPairMessage, "", fields);
            case 3:
                return new StringPairMessage();
            case 4:
                return new MessageBuilder(5, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessage2 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getText() {
        return this.text;
    }

    public final String getLabel() {
        return this.label;
    }
}
