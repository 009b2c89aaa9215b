package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of LockActivity.
 */
public interface LockActivityInjector {
}
