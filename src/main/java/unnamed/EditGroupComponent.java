package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the EditGroup screen.
 */
public interface EditGroupComponent {
}
