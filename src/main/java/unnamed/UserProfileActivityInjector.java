package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of UserProfileActivity.
 */
public interface UserProfileActivityInjector {
}
