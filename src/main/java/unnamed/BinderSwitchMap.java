/*
 * Builds a table with one slot per Binder constant, mapping slots 1, 4, 2 and 3 to switch cases 1
 * to 4. Every other slot stays 0.
 */
package unnamed;

public abstract class BinderSwitchMap {
    public static final int[] $SwitchMap$unnamed$Binder = new int[Binder.values().length];

    static {
        try {
            $SwitchMap$unnamed$Binder[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$Binder[4] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$Binder[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$Binder[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
    }
}
