package unnamed;

public abstract class VerificationUtils {
    /**
     * Holds only a shared tagged logger. The class is abstract, so it cannot be instantiated
     * directly.
     */
    public static final TagLogger LOGGER = new TagLogger("PhoneskyVerificationUtils");
}
