package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the AddSIM screen.
 */
public interface AddSIMComponent {
}
