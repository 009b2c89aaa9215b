package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of GPSModeActivity.
 */
public interface GPSModeActivityInjector {
}
