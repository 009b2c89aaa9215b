package unnamed;

/**
 * Maps an OperationState ordinal to the lingo progress screen's case: 1 loading, 2 error, 3 loaded.
 * Other ordinals stay 0.
 */
public abstract class OperationStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$OperationState;

    static {
        int[] map = new int[OperationState.values().length];
        map[OperationState.LOADING.ordinal()] = 1;
        map[OperationState.LOAD_ERROR.ordinal()] = 2;
        map[OperationState.LOAD_SUCCESS.ordinal()] = 3;
        $SwitchMap$unnamed$OperationState = map;
    }
}
