package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of DispatchActivity.
 */
public interface DispatchActivityInjector {
}
