/*
 * Holds four shared Options presets: every pairing of a null fallback or MultiTypeFactory.TYPE_SIX
 * with the second constructor flag false or true, the true pair being the strict variants.
 */
package unnamed;

public abstract class DefaultOptions {
    public static final Options DEFAULT;
    public static final Options DEFAULT_STRICT;
    public static final Options WITH_FALLBACK;
    public static final Options WITH_FALLBACK_STRICT;

    static {
        DEFAULT = new Options(null, false);
        DEFAULT_STRICT = new Options(null, true);
        WITH_FALLBACK = new Options(MultiTypeFactory.TYPE_SIX, false);
        WITH_FALLBACK_STRICT = new Options(MultiTypeFactory.TYPE_SIX, true);
    }
}
