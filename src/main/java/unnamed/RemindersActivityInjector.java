package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of RemindersActivity.
 */
public interface RemindersActivityInjector {
}
