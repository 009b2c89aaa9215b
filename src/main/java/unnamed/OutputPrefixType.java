/*
 * Labelled constants whose mode field decides how toString behaves. Modes 0, 1 and 2 return the
 * label, and any other mode falls back to Object.toString. The one-argument constructor uses mode
 * 3 and requires a non-empty label. toFormBody ignores the mode and puts the label into a JSON
 * body as a refresh token.
 */
package unnamed;

public final class OutputPrefixType implements FormBodyProvider {
    public static final OutputPrefixType CRUNCHY;
    public static final OutputPrefixType FOLD;
    public static final OutputPrefixType HINGE;
    public static final OutputPrefixType LEGACY;
    public static final OutputPrefixType NO_PREFIX;
    public static final OutputPrefixType NO_PREFIX_RAW;
    public static final OutputPrefixType TINK;
    public static final OutputPrefixType TINK_RAW;
    public final String label;
    public final int invokeSuspend;

    public OutputPrefixType(String label) {
        // Mode 3 is outside 0 to 2, so instances made here print through Object.toString rather
        // than their label.
        this.invokeSuspend = 3;
        Preconditions.checkNotEmpty(label);
        this.label = label;
    }

    static {
        // Labels repeat: TINK_RAW carries "TINK" and NO_PREFIX_RAW carries "NO_PREFIX". toString
        // cannot tell these pairs apart, so compare references.
        FOLD = new OutputPrefixType("FOLD", 0);
        HINGE = new OutputPrefixType("HINGE", 0);
        TINK = new OutputPrefixType("TINK", 1);
        NO_PREFIX = new OutputPrefixType("NO_PREFIX", 1);
        TINK_RAW = new OutputPrefixType("TINK", 2);
        CRUNCHY = new OutputPrefixType("CRUNCHY", 2);
        LEGACY = new OutputPrefixType("LEGACY", 2);
        NO_PREFIX_RAW = new OutputPrefixType("NO_PREFIX", 2);
    }

    public OutputPrefixType(String label, int invokeSuspend) {
        this.invokeSuspend = invokeSuspend;
        this.label = label;
    }

    @Override
    public String toString() {
        switch (this.invokeSuspend) {
            case 0:
            case 1:
            case 2: {
                return this.label;
            }
        }
        return super.toString();
    }

    @Override
    public String toFormBody() {
        // For label "abc" this yields a JSON object with grantType "refresh_token" and
        // refreshToken "abc".
        JsonObj jsonObj = new JsonObj();
        jsonObj.put("grantType", "refresh_token");
        jsonObj.put("refreshToken", this.label);
        return jsonObj.toString();
    }
}
