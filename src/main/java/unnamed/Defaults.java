package unnamed;

public abstract class Defaults {
    /**
     * Holds the same instance as DefaultValue.DEFAULT.
     */
    public static final DefaultValue DEFAULT = DefaultValue.DEFAULT;

    static {
        // Reading the constant initializes its class
        int value = DefaultsConstants.VALUE;
    }
}
