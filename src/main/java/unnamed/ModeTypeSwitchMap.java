/*
 * Maps ModeType positions to the case numbers used by switch statements over ModeType. The array
 * is sized to the number of ModeType values.
 */
package unnamed;

public abstract class ModeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ModeType = new int[ModeType.values().length];

    static {
        try {
            $SwitchMap$unnamed$ModeType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[4] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
