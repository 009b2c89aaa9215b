package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of SessionActivity.
 */
public interface SessionActivityInjector {
}
