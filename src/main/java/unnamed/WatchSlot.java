package unnamed;

/** Which side of a friendship (WatchWearer) a watch is: watch1 or watch2. */
public enum WatchSlot {
    WATCH1,
    WATCH2
}
