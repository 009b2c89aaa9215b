package unnamed;

public abstract class IndexConstants {
    public static final int ZERO;

    static {
        // reading the field makes SharedConstants initialize first
        int baseValue = SharedConstants.VALUE;
        ZERO = 0;
    }
}
