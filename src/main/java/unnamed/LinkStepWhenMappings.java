package unnamed;

/**
 * The case numbers that LambdaDispatcher case 0 gives each LinkStepStatus (1 searching, 2 and 3
 * linked, 5 and 6 not found, 8 the watch has an admin); a status left at 0 takes its default
 * branch.
 */
public final class LinkStepWhenMappings {
    public static final int[] $SwitchMap$unnamed$LinkStepStatus = new int[LinkStepStatus.values().length];

    static {
        $SwitchMap$unnamed$LinkStepStatus[LinkStepStatus.SEARCH_IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$unnamed$LinkStepStatus[LinkStepStatus.LINKED.ordinal()] = 2;
        $SwitchMap$unnamed$LinkStepStatus[LinkStepStatus.ALREADY_LINKED.ordinal()] = 3;
        $SwitchMap$unnamed$LinkStepStatus[LinkStepStatus.NOT_FOUND.ordinal()] = 5;
        $SwitchMap$unnamed$LinkStepStatus[LinkStepStatus.CONNECTION_ERROR.ordinal()] = 6;
        $SwitchMap$unnamed$LinkStepStatus[LinkStepStatus.HAS_ADMIN.ordinal()] = 8;
    }

    private LinkStepWhenMappings() {
    }
}
