/*
 * An r08 subtype whose concrete subclasses must supply a zf8 scheduler.
 */
package unnamed;

public abstract class ScheduledAction2 extends r08 {
    public abstract zf8 getScheduler();
}
