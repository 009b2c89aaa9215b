/*
 * Lookup table from FieldValueType ordinals to compact case numbers 1 to 3 for switch statements.
 * Slots that are not assigned stay 0. Each assignment catches NoSuchFieldError, so an enum
 * constant that is missing at run time leaves its slot 0 instead of failing class initialization.
 */
package unnamed;

public abstract class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldValueType = new int[FieldValueType.values().length];

    static {
        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FieldValueType type = FieldValueType.VOID;
            $SwitchMap$unnamed$FieldValueType[6] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
