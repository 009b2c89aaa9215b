/*
 * Generated message type holding three string ids and a kind number, with one shared default
 * instance created and registered when the class loads. dynamicMethod answers the base class's
 * numbered requests by returning a marker, the message info, a new instance, a builder or the
 * default instance.
 */
package unnamed;

public final class GeneratedMessage extends GeneratedMessage2 implements MessageOrBuilder {
    private static final GeneratedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int kind;
    /**
     * The id fields start as empty strings rather than null, so the getters of a fresh message
     * return "".
     */
    private String primaryId = "";
    private String secondaryId = "";
    private String tertiaryId = "";

    static {
        GeneratedMessage generatedMessage = new GeneratedMessage();
        DEFAULT_INSTANCE = generatedMessage;
        GeneratedMessage2.registerDefaultInstance(GeneratedMessage.class, generatedMessage);
    }

    @Override // unnamed.GeneratedMessage2
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        // Request codes are 1-based, which is why the switch subtracts one. Code 1 returns byte 1,
        // 3 the message info, 4 a new empty message, 5 a builder seeded with the default, 6 the
        // default itself; 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", FieldTypes.KIND, "", "", ""};
                GeneratedMessage generatedMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(generatedMessage, "", objArr);
            case 3:
                return new GeneratedMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getPrimaryId() {
        return this.primaryId;
    }

    public final String getTertiaryId() {
        return this.tertiaryId;
    }

    public final String getSecondaryId() {
        return this.secondaryId;
    }

    /**
     * Stored kinds 0, 1 and 2 map to cases 1, 2 and 3. Any other stored value maps to 0, which is
     * then returned as 1, so the result always lies between 1 and 3.
     */
    public final int getKindCase() {
        int i = this.kind;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                if (i != 2) {
                    i2 = 0;
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    public static GeneratedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
