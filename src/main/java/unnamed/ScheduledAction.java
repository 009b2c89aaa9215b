/*
 * Immutable pair of a name and a count, the count passed in as type.
 */
package unnamed;

public class ScheduledAction {
    public final String name;
    public final int count;

    public ScheduledAction(String name, int type) {
        this.name = name;
        this.count = type;
    }
}
