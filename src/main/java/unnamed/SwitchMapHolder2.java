package unnamed;

/**
 * Switch lookup table that maps OperationState ordinals to case labels.
 */
public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$OperationState;

    static {
        // The array is indexed by ordinal: ordinal 3 maps to label 1, ordinal 1 to 2, and ordinal
        // 2 to 3. Unset ordinals stay 0. Each write has its own guard, so one failed write leaves
        // the others in place.
        int[] operationStates = new int[OperationState.values().length];
        try {
            operationStates[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operationStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operationStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] contentStates = new int[ContentState.values().length];
        try {
            contentStates[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentStates[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentStates[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OperationState = operationStates;
    }
}
