package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the LoginFragment screen.
 */
public interface LoginFragmentComponent {
}
