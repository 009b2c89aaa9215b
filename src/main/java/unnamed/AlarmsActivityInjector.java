package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of AlarmsActivity.
 */
public interface AlarmsActivityInjector {
}
