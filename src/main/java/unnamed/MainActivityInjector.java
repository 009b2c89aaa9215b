package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of MainActivity.
 */
public interface MainActivityInjector {
}
