/*
 * Each table is indexed by an enum constant's ordinal and holds the case number of that constant,
 * filled once when the class is initialised. Constants that are not listed keep Java's default
 * value of 0.
 */
package unnamed;

/** The switch maps of WatchSettingsV2Consumer: each enum's ordinal to the number of its branch. */
public final class WatchSettingsSwitchMaps {
    /**
     * Sizing each table by values().length makes every ordinal a valid index.
     */
    public static final int[] $SwitchMap$unnamed$RemoveAdminStatus = new int[RemoveAdminStatus.values().length];
    /**
     * Despite its name, this table is sized and indexed by CommandType.
     */
    public static final int[] $SwitchMap$unnamed$OperationState = new int[CommandType.values().length];
    public static final int[] $SwitchMap$unnamed$SettingType = new int[SettingType.values().length];

    static {
        $SwitchMap$unnamed$RemoveAdminStatus[RemoveAdminStatus.REMOVING_ADMIN_ERROR.ordinal()] = 1;
        $SwitchMap$unnamed$RemoveAdminStatus[RemoveAdminStatus.DELETE_ERROR.ordinal()] = 2;
        $SwitchMap$unnamed$OperationState[CommandType.FIND_PHONE.ordinal()] = 1;
        $SwitchMap$unnamed$OperationState[CommandType.TURN_OFF.ordinal()] = 2;
        // The position in this array fixes each case number. UPDATED_TIMEZONE gets 1 and
        // AUTO_ANSWER_ERROR gets 8, so reordering the array renumbers the cases.
        SettingType[] order = {SettingType.UPDATED_TIMEZONE, SettingType.UPDATED_LANGUAGE, SettingType.UPDATED_SOUND,
                SettingType.UPDATED_AUTO_ANSWER, SettingType.TIMEZONE_ERROR, SettingType.LANGUAGE_ERROR,
                SettingType.SOUND_ERROR, SettingType.AUTO_ANSWER_ERROR};
        for (int i = 0; i < order.length; i++) {
            $SwitchMap$unnamed$SettingType[order[i].ordinal()] = i + 1;
        }
    }
}
