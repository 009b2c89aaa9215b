package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of HeartsActivity.
 */
public interface HeartsActivityInjector {
}
