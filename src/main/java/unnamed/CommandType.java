package unnamed;

/** The command sent to a watch from its settings screen. */
public enum CommandType {
    FIND_PHONE,
    TURN_OFF
}
