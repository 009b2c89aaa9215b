package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of BatterySaveActivity.
 */
public interface BatterySaveActivityInjector {
}
