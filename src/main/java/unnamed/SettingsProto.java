/*
 * Generated-style message with ten private fields, whose default instance is created and
 * registered with GeneratedMessage2 when the class loads. dynamicMethod answers numbered requests,
 * with the argument shifted down by one. Request 1 returns the byte 1, 3 a schema description, 4 a
 * new empty message, 5 a versioned default and 6 the shared default. Request 2 and any other value
 * return null.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage2 implements MessageContract {
    private static final SettingsProto DEFAULT_INSTANCE;

    /**
     * active_ starts as true, unlike enabled_, so a fresh message is active by default.
     */
    private boolean active_ = true;

    private int bitField0_;

    private String name_ = "";

    private String label_ = "";

    private boolean enabled_;

    private int mode_;

    private int count_;

    private int limit_;

    private int interval_;

    private int version_;

    static {
        // The default instance is registered during class loading, so it exists before any request
        // can return it.
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessage2.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldKind.FIRST_KIND, "", "", FieldKind.SECOND_KIND, "", FieldKind.THIRD_KIND, "", FieldKind.THIRD_KIND, "", FieldKind.THIRD_KIND, "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new VersionedDefault(26, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
