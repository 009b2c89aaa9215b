package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the CreateGroup screen.
 */
public interface CreateGroupComponent {
}
