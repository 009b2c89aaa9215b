package unnamed;

public abstract class DefaultConstants {
    /**
     * Set in the static block, so every reader after class load sees 0.
     */
    public static final int zero;

    static {
        zero = 0;
        // the value read here is not used
        int ignored = SharedConstants.value;
    }

}
