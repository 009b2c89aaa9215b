package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of AddFirstMomoActivity.
 */
public interface AddFirstMomoActivityInjector {
}
