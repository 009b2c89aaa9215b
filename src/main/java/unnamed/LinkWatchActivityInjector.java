package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of LinkWatchActivity.
 */
public interface LinkWatchActivityInjector {
}
