/*
 * Generated-style message holding two double values. Its shared default instance is created and
 * registered with GeneratedMessage2 when the class loads, and dynamicMethod answers that base
 * class's requests by an integer code.
 */
package unnamed;

public final class ValuePair extends GeneratedMessage2 implements MessageOrBuilder {
    private static final ValuePair DEFAULT_INSTANCE;
    private int bitField0;
    private double firstValue_;
    /**
     * Starts at 2; dynamicMethod returns it for code 1 and sets it to 0 or 1 for any code it does
     * not match.
     */
    private byte memoizedIsInitialized = 2;
    private double secondValue_;

    static {
        ValuePair defaultInstance = new ValuePair();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefault(ValuePair.class, defaultInstance);
    }

    public static ValuePair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        // Dispatches on i - 1: code 1 returns the memoized flag, 3 the message info, 4 a fresh
        // empty ValuePair, 5 a builder on the default instance, and 6 the default itself. Any
        // other code, such as 2, records whether the argument was non-null and returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            default:
                this.memoizedIsInitialized = generatedMessage2 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ValuePair();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Nothing shown assigns the two values, so the default instance reports 0.0 for both.
     */
    public final double getFirstValue() {
        return this.firstValue_;
    }

    public final double getSecondValue() {
        return this.secondValue_;
    }
}
