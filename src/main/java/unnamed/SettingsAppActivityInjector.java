package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of SettingsAppActivity.
 */
public interface SettingsAppActivityInjector {
}
