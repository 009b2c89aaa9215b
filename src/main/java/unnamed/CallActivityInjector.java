package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of CallActivity.
 */
public interface CallActivityInjector {
}
