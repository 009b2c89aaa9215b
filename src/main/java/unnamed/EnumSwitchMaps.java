/*
 * Holds two lookup tables, one per enum. Each is sized to that enum's constant count and filled
 * once in the static initializer with small case numbers per slot.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$StateKind = new int[StateKind.values().length];
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        // Each write sits in its own try, so a NoSuchFieldError skips only that entry. Slot 0 is
        // never written and stays 0.
        try {
            $SwitchMap$unnamed$StateKind[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StateKind[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StateKind[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StateKind[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StateKind[4] = 5;
        } catch (NoSuchFieldError e) {}
        // This table is built after the first one is filled, and its slot 0 is also left at 0.
        $SwitchMap$unnamed$ModeKind = new int[ModeKind.values().length];
        try {
            $SwitchMap$unnamed$ModeKind[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeKind[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeKind[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeKind[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
