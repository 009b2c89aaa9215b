package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of WatchContactsActivity.
 */
public interface WatchContactsActivityInjector {
}
