/*
 * Holds a protobuf-style message with two strings, an integer state, a boolean flag and a presence
 * bit field, built on GeneratedMessage2. One default instance is created at class load and
 * registered with GeneratedMessage2. dynamicMethod answers the runtime's numbered requests with
 * that instance, a fresh message, a builder, the field layout or the cached initialization byte.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessage2 implements gw6 {
    private static final SettingsProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean flag;
    private String label_ = "";
    /**
     * The value 2 means not yet computed; the default branch of dynamicMethod overwrites it with 0
     * or 1.
     */
    private byte memoizedIsInitialized = (byte) 2;
    private int state_;
    private String value_ = "";

    static {
        SettingsProtoMessage settingsProtoMessage = new SettingsProtoMessage();
        DEFAULT_INSTANCE = settingsProtoMessage;
        GeneratedMessage2.registerDefaultInstance(SettingsProtoMessage.class, settingsProtoMessage);
    }

    public static SettingsProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        // The request number is shifted down by one: i of 1 returns the cached byte, 3 the layout,
        // 4 a new message, 5 a builder, 6 the default instance; 2 and every other value fall to
        // default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumVerifiers.STATE_VERIFIER, "", ""});
            case 3:
                return new SettingsProtoMessage();
            case 4:
                return new MessageBuilder(8, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessage2 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getValue() {
        return this.value_;
    }

    public final String getLabel() {
        return this.label_;
    }

    // Maps the stored state number to its enum value; unknown numbers fall back to 1.
    public final int getState() {
        int state = this.state_;
        int result;
        switch (state) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 4;
                break;
            case 4:
                result = 5;
                break;
            default:
                result = 0;
                break;
        }
        // For example, a state_ of 2 gives 3, while a state_ of 9 leaves result at 0, which this
        // line turns into 1.
        return result == 0 ? 1 : result;
    }
}
