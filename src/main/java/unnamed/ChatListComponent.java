package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ChatList screen.
 */
public interface ChatListComponent {
}
