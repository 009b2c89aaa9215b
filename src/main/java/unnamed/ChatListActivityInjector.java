package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of ChatListActivity.
 */
public interface ChatListActivityInjector {
}
