package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] mapping;

    static {
        // Maps enum ordinals to switch cases
        int[] values = new int[SharedUtils.enumValues(2).length];
        try {
            // Only ordinal 1 maps to case 1, and every other entry stays 0.
            values[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        mapping = values;
    }
}
