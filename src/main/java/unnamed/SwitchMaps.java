/*
 * Builds lookup tables from enum positions to small case numbers for switches over
 * SecondaryChoice, RequestKind and TertiaryChoice. Each array is sized to its enum's constant
 * count and starts as all zeros, so unset positions map to 0. For example, a RequestKind at
 * position 10 maps to 3 and one at position 4 maps to 0.
 */
package unnamed;

public abstract class SwitchMaps
{
    public static final int[] $SwitchMap$unnamed$SecondaryChoice;
    public static final int[] $SwitchMap$unnamed$RequestKind;
    public static final int[] $SwitchMap$unnamed$TertiaryChoice;

    static {
        int[] secondaryMap = new int[SecondaryChoice.values().length];
        try {
            secondaryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondaryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SecondaryChoice = secondaryMap;
        // RequestKind must have at least 13 constants. A shorter array makes the write at position
        // 12 throw ArrayIndexOutOfBoundsException, which these NoSuchFieldError handlers do not
        // catch, so class initialization fails.
        int[] requestMap = new int[RequestKind.values().length];
        try {
            requestMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[10] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[11] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[12] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            requestMap[9] = 9;
        } catch (NoSuchFieldError e) {}
        int[] primaryMap = new int[PrimaryChoice.values().length];
        try {
            primaryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            primaryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RequestKind = requestMap;
        // TertiaryChoice entries are filled even positions first, so position 1 maps to 5 and
        // position 7 maps to 8; the enum needs at least 8 constants.
        int[] tertiaryMap = new int[TertiaryChoice.values().length];
        try {
            tertiaryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tertiaryMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tertiaryMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tertiaryMap[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tertiaryMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tertiaryMap[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            tertiaryMap[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            tertiaryMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TertiaryChoice = tertiaryMap;
    }
}
