package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of MyFriendsActivity.
 */
public interface MyFriendsActivityInjector {
}
