package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of DisconnectionActivity.
 */
public interface DisconnectionActivityInjector {
}
