package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the MenuFragment screen.
 */
public interface MenuFragmentComponent {
}
