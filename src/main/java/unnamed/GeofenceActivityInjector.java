package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of GeofenceActivity.
 */
public interface GeofenceActivityInjector {
}
