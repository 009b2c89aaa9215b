package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of StepsActivity.
 */
public interface StepsActivityInjector {
}
