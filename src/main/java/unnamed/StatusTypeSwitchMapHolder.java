/*
 * Switch table over StatusType ordinals in which only ordinal 8 maps to case 1; all other ordinals
 * stay 0.
 */
package unnamed;

public abstract class StatusTypeSwitchMapHolder {

    public static final int[] $SwitchMap$unnamed$StatusType;

    static {
        int[] is = new int[StatusType.values().length];
        try {
            is[8] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StatusType = is;
    }
}
