package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of LingoProgressActivity.
 */
public interface LingoProgressActivityInjector {
}
