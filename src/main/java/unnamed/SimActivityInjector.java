package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of SimActivity.
 */
public interface SimActivityInjector {
}
