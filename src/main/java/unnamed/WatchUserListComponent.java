package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the WatchUserList screen.
 */
public interface WatchUserListComponent {
}
