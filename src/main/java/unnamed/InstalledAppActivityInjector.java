package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of InstalledAppActivity.
 */
public interface InstalledAppActivityInjector {
}
