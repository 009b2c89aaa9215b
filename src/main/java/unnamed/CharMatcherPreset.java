/*
 * Holds two fixed character matchers chosen by an integer type code. Type 0 matches ASCII
 * characters, those with code 0x7F or lower. Type 1 matches no character at all.
 */
package unnamed;

public final class CharMatcherPreset extends n40 {

    public static final CharMatcherPreset ASCII = new CharMatcherPreset("CharMatcher.ascii()", 0);
    public static final CharMatcherPreset NONE = new CharMatcherPreset("CharMatcher.none()", 1);
    public final int type;

    public CharMatcherPreset(String description, int type) {
        super(description);
        this.type = type;
    }

    @Override
    public int countIn(String sequence) {
        switch (type) {
            case 1:
                // This call throws NullPointerException on null input. Type 1 then reports zero
                // without scanning, because it never matches.
                sequence.getClass();
                return 0;
            default:
                return super.countIn(sequence);
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (type) {
            case 0:
                return c <= '\u007f';
            default:
                return false;
        }
    }
}
