package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the FirstContactFragment screen.
 */
public interface FirstContactFragmentInjector {
}
